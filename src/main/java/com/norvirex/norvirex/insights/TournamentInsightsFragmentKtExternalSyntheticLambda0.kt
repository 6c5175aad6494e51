/*
 * Supplies a span size for each grid position by handing the captured list, the GridLayoutManager
 * and the position to a TournamentInsightsFragmentKt helper.
 */
package com.norvirex.norvirex.insights

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

class `TournamentInsightsFragmentKt$$ExternalSyntheticLambda0`(
    @JvmField val `f$0`: List<*>
) : BaseQuickAdapter.SpanSizeLookup {

    override fun getSpanSize(gridLayoutManager: GridLayoutManager, i: Int): Int {
        // The helper's span count is returned unchanged, so any span rule lives there.
        return TournamentInsightsFragmentKt.`$r8$lambda$l3Qdd96poOF_xDmp2uuCWjzrIpE`(`f$0`, gridLayoutManager, i)
    }
}
