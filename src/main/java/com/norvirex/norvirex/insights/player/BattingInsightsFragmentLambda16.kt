/*
 * Click listener that hands the stored binding and the clicked view to the fragment's onLambda16
 * and does no other work.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentLambda16(
    val fragment: BattingInsightsFragment,
    val binding: FragmentBattingInsightsBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onLambda16(binding, view)
    }
}
