/*
 * Implements OnTooltipCallback by passing the captured activity to a static method of
 * TournamentMatchesActivity when onEvent fires.
 */
package com.norvirex.norvirex.tournament;

import com.norvirex.android.util.OnTooltipCallback;

@lombok.RequiredArgsConstructor
public final class TournamentMatchesActivity$$ExternalSyntheticLambda1 implements OnTooltipCallback {

    public final TournamentMatchesActivity activity;

    @Override
    public final void onEvent() {
        TournamentMatchesActivity.$r8$lambda$6Uhs6q060PR_3IXDTLwON_idIbQ(this.activity);
    }
}
