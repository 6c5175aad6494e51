/*
 * Click listener that forwards the binding and the clicked view to the fragment's onLambda26; its
 * constructor takes the binding before the fragment.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentLambda26(
    val binding: FragmentBattingInsightsBinding,
    val fragment: BattingInsightsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onLambda26(binding, view)
    }
}
