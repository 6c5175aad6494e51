/*
 * Click listener that calls the fragment's onLambda21 with the binding and the clicked view; its
 * constructor takes the binding before the fragment.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentLambda21(
    val binding: FragmentBattingInsightsBinding,
    val fragment: BattingInsightsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onLambda21(binding, view)
    }
}
