/*
 * Click listener that forwards the clicked view, together with the list and wagon-wheel binding
 * captured at construction, to onWagonWheelClick.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.RawWagonWheelBinding

/** Lambda 1 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda1(private val battingKt: BattingComparisonFragmentKt, private val list: List<*>, private val binding: RawWagonWheelBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        battingKt.onWagonWheelClick(list, binding, view)
    }
}
