/*
 * Calls a TournamentInsightsFragmentKt helper on every scroll change in the observed view tree;
 * unlike the click handlers, it passes the binding first and the fragment object second.
 */
package com.norvirex.norvirex.insights

import android.view.ViewTreeObserver
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding

class `TournamentInsightsFragmentKt$$ExternalSyntheticLambda13`(
    @JvmField val `f$0`: FragmentTournamentInsigtsBinding,
    @JvmField val `f$1`: TournamentInsightsFragmentKt
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        TournamentInsightsFragmentKt.`$r8$lambda$FABdycsb7IR1EgXGtEwtxh_AV6g`(`f$0`, `f$1`)
    }
}
