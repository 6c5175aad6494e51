/*
 * Click listener that calls the fragment's onLambda14 with the captured binding and the clicked
 * view; its constructor takes the binding first, then the fragment.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentLambda14(
    val binding: FragmentBattingInsightsBinding,
    val fragment: BattingInsightsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onLambda14(binding, view)
    }
}
