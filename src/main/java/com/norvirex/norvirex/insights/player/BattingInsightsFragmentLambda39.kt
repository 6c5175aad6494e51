/*
 * Turns a click into a call to BattingInsightsFragment.lambda39, passing the fragment first, then
 * the binding and the view that was clicked.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentLambda39(
    private val fragment: BattingInsightsFragment,
    private val binding: FragmentBattingInsightsBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        BattingInsightsFragment.lambda39(fragment, binding, view)
    }
}
