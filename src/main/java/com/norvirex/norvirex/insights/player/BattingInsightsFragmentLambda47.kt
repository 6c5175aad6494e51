/*
 * Turns a click into a call to BattingInsightsFragment.lambda47, passing the stored binding first,
 * then the fragment and the clicked view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentLambda47(
    private val binding: FragmentBattingInsightsBinding,
    private val fragment: BattingInsightsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        BattingInsightsFragment.lambda47(binding, fragment, view)
    }
}
