/*
 * Each click calls the fragment's onLambda15, passing the binding supplied at construction and the
 * view that received the click.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentLambda15(
    val fragment: BattingInsightsFragment,
    val binding: FragmentBattingInsightsBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onLambda15(binding, view)
    }
}
