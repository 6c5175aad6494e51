/*
 * A click listener holding a fragment and its binding that sends each click to a static
 * BattingInsightsFragment handler as fragment, binding, clicked view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View

import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentExternalSyntheticLambda9(
    @JvmField val `f$0`: BattingInsightsFragment,
    @JvmField val `f$1`: FragmentBattingInsightsBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        BattingInsightsFragment.`$r8$lambda$sGZjFIcp7NfSoaJn7wCdw8e6jQQ`(`f$0`, `f$1`, view)
    }
}
