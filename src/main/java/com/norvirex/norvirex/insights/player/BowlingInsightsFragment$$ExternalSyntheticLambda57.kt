/*
 * Supplies grid span sizes by passing the captured list, the GridLayoutManager and the item
 * position to a static method, returning its result unchanged.
 */
package com.norvirex.norvirex.insights.player

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

public class `BowlingInsightsFragment$$ExternalSyntheticLambda57`(
    @JvmField public val `f$0`: List<*>
) : BaseQuickAdapter.SpanSizeLookup {

    override fun getSpanSize(gridLayoutManager: GridLayoutManager, i: Int): Int {
        return BowlingInsightsFragment.`$r8$lambda$s8Wo0fRGJyEFH3lWLBTuQtvy5l0`(this.`f$0`, gridLayoutManager, i)
    }
}
