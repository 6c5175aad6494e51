/*
 * Forwards each click to onHeaderClick54 with the stored function, header and fragment, followed
 * by the clicked view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.android.view.InsightsCardHeaderView

/** Click-listener wrapper that runs a BattingComparisonFragmentKt handler. */
class BattingComparisonClickListener54(
    val function: () -> Any?,
    val header: InsightsCardHeaderView,
    val fragment: BattingComparisonFragmentKt
) : View.OnClickListener {
    /**
     * The order is function, header, fragment, while listener 55 passes fragment before header.
     */
    override fun onClick(v: View) = BattingComparisonFragmentKt.onHeaderClick54(function, header, fragment, v)
}
