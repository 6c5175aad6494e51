package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.model.TopBattersData

/**
 * The batters of one side to pick for the face-off; the picked one (setSelectedIndex) is marked.
 * No row is marked until a tap.
 */
class PastMatchPlayerFaceOffAdapterKt(layoutResId: Int, data: MutableList<TopBattersData>?) :
    BaseQuickAdapter<TopBattersData, BaseViewHolder>(layoutResId, data ?: ArrayList()) {

    private var selectedIndex = -1

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    override fun convert(helper: BaseViewHolder, item: TopBattersData) {
        helper.setText(R.id.tvPlayerName, item.playerName)
        helper.setText(R.id.tvRuns, "${item.totalRuns ?: 0} (${item.balls ?: 0})")
        helper.itemView.isSelected = helper.adapterPosition == selectedIndex
        helper.setGone(R.id.ivSelected, helper.adapterPosition == selectedIndex)
    }
}
