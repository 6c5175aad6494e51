/*
 * Sends each click to a TournamentInsightsFragmentKt helper along with the captured fragment
 * object and view binding, giving the handler access to the screen's views.
 */
package com.norvirex.norvirex.insights

import android.view.View
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding

class `TournamentInsightsFragmentKt$$ExternalSyntheticLambda20`(
    @JvmField val `f$0`: TournamentInsightsFragmentKt,
    @JvmField val `f$1`: FragmentTournamentInsigtsBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        TournamentInsightsFragmentKt.`$r8$lambda$0w3O_sR0I4tbi_oHV4VZzqc4Hrw`(`f$0`, `f$1`, view)
    }
}
