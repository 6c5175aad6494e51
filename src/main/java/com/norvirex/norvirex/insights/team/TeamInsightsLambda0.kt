/*
 * Supplies grid span sizes for a BaseQuickAdapter by passing the captured item list, the
 * GridLayoutManager and the position to a static TeamInsightsFragment method, whose return value
 * is used directly as the span count.
 */
package com.norvirex.norvirex.insights.team

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

class TeamInsightsLambda0(val list: List<*>) : BaseQuickAdapter.SpanSizeLookup {
	override fun getSpanSize(manager: GridLayoutManager, i: Int): Int = TeamInsightsFragment.`$r8$lambda$jhr1u6maT3K74WVLzQo15KBxhEY`(
		list,
		manager,
		i
	)
}
