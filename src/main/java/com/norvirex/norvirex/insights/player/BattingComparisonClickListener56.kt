/*
 * Forwards each click to onViewClick56 with the stored function, fragment and target view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View

/** Click-listener wrapper that runs a BattingComparisonFragmentKt handler. */
class BattingComparisonClickListener56(
    val function: () -> Any?,
    val fragment: BattingComparisonFragmentKt,
    val target: View
) : View.OnClickListener {
    /**
     * The target is fixed at construction and passed separately from v, the clicked view.
     */
    override fun onClick(v: View) = BattingComparisonFragmentKt.onViewClick56(function, fragment, target, v)
}
