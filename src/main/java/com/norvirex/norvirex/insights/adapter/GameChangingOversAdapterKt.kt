package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphDataOver

/**
 * The overs that changed a past match, one row each: the over, the runs and wickets in it, the
 * score after it, and its batters and bowlers.
 */
class GameChangingOversAdapterKt(layoutResId: Int, data: MutableList<GraphDataOver>?) :
    BaseQuickAdapter<GraphDataOver, BaseViewHolder>(layoutResId, data ?: ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: GraphDataOver) {
        helper.setText(R.id.tvOver, "${item.currentOver ?: 0}")
        helper.setText(R.id.tvRuns, "${item.totalRun ?: 0}")
        helper.setText(R.id.tvWickets, "${item.wickets ?: 0}")
        helper.setText(R.id.tvScore, item.score)
        helper.setText(R.id.tvBatters, item.batters.orEmpty().joinToString(", "))
        helper.setText(R.id.tvBowlers, item.bowlers.orEmpty().joinToString(", "))
    }
}
