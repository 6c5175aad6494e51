/*
 * Turns a click into a call to BattingInsightsFragment.lambda42, passing the stored fragment
 * first, then the binding and the clicked view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentLambda42(
    private val fragment: BattingInsightsFragment,
    private val binding: FragmentBattingInsightsBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        BattingInsightsFragment.lambda42(fragment, binding, view)
    }
}
