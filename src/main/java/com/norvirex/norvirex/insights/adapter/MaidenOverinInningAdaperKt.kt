package com.norvirex.norvirex.insights.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphDataMaidenOverInInning

/**
 * The maiden overs bowled to one side in a past match: the over number and its bowler.
 */
class MaidenOverinInningAdaperKt(context: Context, layoutResId: Int, data: MutableList<GraphDataMaidenOverInInning>) :
    BaseQuickAdapter<GraphDataMaidenOverInInning, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: GraphDataMaidenOverInInning) {
        helper.setText(R.id.tvOver, "${item.over ?: 0}")
        helper.setText(R.id.tvBowlerName, item.bowlerName)
    }
}
