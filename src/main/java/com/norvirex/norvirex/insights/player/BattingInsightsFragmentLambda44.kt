/*
 * Turns a click into a call to BattingInsightsFragment.lambda44, passing the stored fragment, then
 * the binding, then the clicked view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentLambda44(
    private val fragment: BattingInsightsFragment,
    private val binding: FragmentBattingInsightsBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        BattingInsightsFragment.lambda44(fragment, binding, view)
    }
}
