/*
 * Turns a click into a call to BattingInsightsFragment.lambda37, passing the fragment first, then
 * the stored binding and the clicked view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentLambda37(
    private val fragment: BattingInsightsFragment,
    private val binding: FragmentBattingInsightsBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        BattingInsightsFragment.lambda37(fragment, binding, view)
    }
}
