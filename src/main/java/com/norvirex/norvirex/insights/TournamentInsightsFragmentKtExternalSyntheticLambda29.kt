/*
 * Routes each click to a TournamentInsightsFragmentKt helper with the captured fragment object,
 * its view binding and the clicked view, so the helper can reach the screen's views.
 */
package com.norvirex.norvirex.insights

import android.view.View
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding

class `TournamentInsightsFragmentKt$$ExternalSyntheticLambda29`(
    @JvmField val `f$0`: TournamentInsightsFragmentKt,
    @JvmField val `f$1`: FragmentTournamentInsigtsBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        TournamentInsightsFragmentKt.`$r8$lambda$N_ArkTMXlGF6cg8iWWLJNjApwCg`(`f$0`, `f$1`, view)
    }
}
