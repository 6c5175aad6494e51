/*
 * Implements OnTooltipCallback by passing the captured activity and menu item to a static method
 * of TournamentMatchesActivity when onEvent fires.
 */
package com.norvirex.norvirex.tournament;

import android.view.MenuItem;

import com.norvirex.android.util.OnTooltipCallback;

@lombok.RequiredArgsConstructor
public final class TournamentMatchesActivity$$ExternalSyntheticLambda0 implements OnTooltipCallback {

    public final TournamentMatchesActivity activity;

    public final MenuItem item;

    @Override
    public final void onEvent() {
        TournamentMatchesActivity.$r8$lambda$STzgEsc5Brf2898ZoiYxas3bfms(this.activity, this.item);
    }
}
