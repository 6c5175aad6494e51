package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PastMatchFaceOffData

/**
 * How a batter fared against each bowler in a past match (or a bowler against each batter): the
 * opponent, runs off balls and outs. isBatter tells which name is the opponent.
 */
class PastMatchFaceOffAdapterKt(layoutResId: Int, data: MutableList<PastMatchFaceOffData>, private val isBatter: Boolean) :
    BaseQuickAdapter<PastMatchFaceOffData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: PastMatchFaceOffData) {
        helper.setText(R.id.tvPlayerName, if (isBatter) item.bowlerName else item.batsmanName)
        helper.setText(R.id.tvRuns, "${item.runs ?: 0} (${item.balls ?: 0})")
        helper.setText(R.id.tvOuts, item.outs ?: "0")
    }
}
