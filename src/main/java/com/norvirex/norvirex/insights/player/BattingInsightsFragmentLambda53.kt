/*
 * Turns a click into a call to BattingInsightsFragment.lambda53, passing the binding first, then
 * the stored fragment and the clicked view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentLambda53(
    private val binding: FragmentBattingInsightsBinding,
    private val fragment: BattingInsightsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        BattingInsightsFragment.lambda53(binding, fragment, view)
    }
}
