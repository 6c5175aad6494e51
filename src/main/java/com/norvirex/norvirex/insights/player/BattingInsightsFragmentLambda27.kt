/*
 * Click listener that hands the captured binding and the clicked view to the fragment's onLambda27
 * every time it fires.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentLambda27(
    val fragment: BattingInsightsFragment,
    val binding: FragmentBattingInsightsBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onLambda27(binding, view)
    }
}
