/*
 * Click listener that passes the FragmentBattingComparisonBinding captured at construction and the
 * clicked view to onBindingClick on the held object.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding

/** Lambda 32 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda32(private val battingKt: BattingComparisonFragmentKt, private val binding: FragmentBattingComparisonBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        battingKt.onBindingClick(binding, view)
    }
}
