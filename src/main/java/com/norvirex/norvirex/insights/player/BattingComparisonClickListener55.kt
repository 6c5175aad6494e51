/*
 * Forwards each click to onHeaderClick55 with the stored function, fragment and header, followed
 * by the clicked view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.android.view.InsightsCardHeaderView

/** Click-listener wrapper that runs a BattingComparisonFragmentKt handler. */
class BattingComparisonClickListener55(
    val function: () -> Any?,
    val fragment: BattingComparisonFragmentKt,
    val header: InsightsCardHeaderView
) : View.OnClickListener {
    /**
     * Here fragment comes before header, the reverse of listener 54's order.
     */
    override fun onClick(v: View) = BattingComparisonFragmentKt.onHeaderClick55(function, fragment, header, v)
}
