/*
 * Turns a click into a call to BattingInsightsFragment.lambda34, passing the stored binding, then
 * the fragment, then the clicked view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentLambda34(
    private val binding: FragmentBattingInsightsBinding,
    private val fragment: BattingInsightsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        BattingInsightsFragment.lambda34(binding, fragment, view)
    }
}
