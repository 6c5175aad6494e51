/*
 * Click listener that forwards its stored binding and the clicked view to the fragment's
 * onLambda11; it holds both references as long as it lives.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentLambda11(
    val fragment: BattingInsightsFragment,
    val binding: FragmentBattingInsightsBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onLambda11(binding, view)
    }
}
