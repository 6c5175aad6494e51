/*
 * Click listener that calls the fragment's onLambda33 with the captured binding and the clicked
 * view; its constructor takes the binding first, then the fragment.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentLambda33(
    val binding: FragmentBattingInsightsBinding,
    val fragment: BattingInsightsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onLambda33(binding, view)
    }
}
