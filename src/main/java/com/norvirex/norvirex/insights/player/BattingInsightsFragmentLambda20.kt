/*
 * Click listener that forwards the captured binding and the clicked view to the fragment's
 * onLambda20 on each click.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentLambda20(
    val fragment: BattingInsightsFragment,
    val binding: FragmentBattingInsightsBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onLambda20(binding, view)
    }
}
