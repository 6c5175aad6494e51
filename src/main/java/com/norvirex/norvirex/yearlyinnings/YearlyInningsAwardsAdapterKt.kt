package com.norvirex.norvirex.yearlyinnings

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

/**
 * The awards page of a player's year: one row an award (title) with how many (value). The rows
 * share the height the page leaves under its trophy, so a short list still fills it.
 */
class YearlyInningsAwardsAdapterKt(layoutResId: Int, data: MutableList<TitleValueModel>, private val height: Int) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvValue, item.value)
        if (height > 0 && data.isNotEmpty()) {
            holder.itemView.minimumHeight = height / data.size
        }
    }
}
