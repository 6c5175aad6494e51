package com.norvirex.norvirex.insights.player

import android.view.View

/** Click-listener wrapper that runs a BattingComparisonFragmentKt handler. */
class BattingComparisonClickListener40(
    val fragment: BattingComparisonFragmentKt
) : View.OnClickListener {
    /**
     * Forwards only the fragment and clicked view; no binding is passed.
     */
    override fun onClick(v: View) = BattingComparisonFragmentKt.onFragmentClick40(fragment, v)
}
