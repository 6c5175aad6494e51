/*
 * A grid span-size lookup for a quick adapter; it gets each position's span count from a static
 * BattingInsightsFragment method, passing the stored list, the layout manager and the position.
 */
package com.norvirex.norvirex.insights.player

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter

class BattingInsightsFragmentExternalSyntheticLambda65(
    @JvmField val `f$0`: List<*>
) : BaseQuickAdapter.SpanSizeLookup {

    override fun getSpanSize(gridLayoutManager: GridLayoutManager, i: Int): Int {
        return BattingInsightsFragment.`$r8$lambda$0ICUICZhqhIoq4DtZT_QRwq9MC4`(`f$0`, gridLayoutManager, i)
    }
}
