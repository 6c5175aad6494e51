/*
 * Click listener that forwards the binding and the clicked view to the fragment's onLambda23; its
 * constructor takes the binding first, then the fragment.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentLambda23(
    val binding: FragmentBattingInsightsBinding,
    val fragment: BattingInsightsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onLambda23(binding, view)
    }
}
