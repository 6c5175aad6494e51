/*
 * Supplies a BaseQuickAdapter span-size lookup. It keeps only a list that is fixed at construction
 * and holds no reference to the fragment.
 */
package com.norvirex.norvirex.insights.ground

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

class `GroundInsightsFragment$$ExternalSyntheticLambda18`(list: List<*>?) : BaseQuickAdapter.SpanSizeLookup {
    @JvmField
    val `f$0`: List<*>? = list

    override fun getSpanSize(gridLayoutManager: GridLayoutManager?, i: Int): Int {
        // The captured list, the grid layout manager and the item position go to a static
        // GroundInsightsFragment method, and that method's return value is used as the span size.
        return GroundInsightsFragment.`$r8$lambda$EI0aeqMNFfPm6vzuwFn4XJYlDeg`(`f$0`, gridLayoutManager, i)
    }
}
