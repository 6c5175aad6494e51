package com.norvirex.norvirex.marketplace.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

/**
 * The marketplace's post plans: each its name (title), price (value) and what it gives (text). Where
 * a plan is to be picked, the picked one (selectedPos) is ticked.
 */
class MarketPlanAdapterKt(data: MutableList<TitleValueModel>, private val isSelectable: Boolean) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(R.layout.raw_pro_payment_plan, data) {

    var selectedPos = -1

    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
        holder.setText(R.id.tvPlanName, item.title)
        holder.setText(R.id.tvPrice, item.value)
        holder.setText(R.id.tvOriginalPrice, item.text ?: "")
        holder.setGone(R.id.imgTick, isSelectable)
        holder.setImageResource(R.id.imgTick,
            if (holder.layoutPosition == selectedPos) R.drawable.ic_round_tick_accent else R.drawable.ic_round_tick_unselected)
    }
}
