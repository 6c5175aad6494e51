/*
 * Click listener that forwards each clicked view to onClick34 on the held object.
 */
package com.norvirex.norvirex.insights.player

import android.view.View

/** Lambda 34 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda34(private val battingKt: BattingComparisonFragmentKt) : View.OnClickListener {
    override fun onClick(view: View) {
        battingKt.onClick34(view)
    }
}
