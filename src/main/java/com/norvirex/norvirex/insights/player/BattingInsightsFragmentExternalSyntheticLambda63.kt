/*
 * Forwards clicks to a static BattingInsightsFragment handler, passing the stored binding first,
 * then the fragment, then the view that was clicked.
 */
package com.norvirex.norvirex.insights.player

import android.view.View

import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentExternalSyntheticLambda63(
    @JvmField val `f$0`: FragmentBattingInsightsBinding,
    @JvmField val `f$1`: BattingInsightsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        BattingInsightsFragment.`$r8$lambda$wkMrPz868hDW5PpDY_8zTuq7IdQ`(`f$0`, `f$1`, view)
    }
}
