package com.norvirex.norvirex.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

/**
 * The strip of a player's yearly stories on a profile: one tile a year (the title) with its
 * caption (the value). isSelected marks every tile as chosen, as inside a story.
 */
class YearlyInningsListAdapterKt(layoutResId: Int, data: List<TitleValueModel>?, private val isSelected: Boolean) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvValue, item.value)
        holder.itemView.isSelected = isSelected
    }
}
