package com.norvirex.norvirex.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

/**
 * The stat rows of the last-week performance card: each the stat's value over its title
 * (matches, runs, wickets, ...).
 */
class LastWeekPerformanceAdapterKt(layoutResId: Int, data: List<TitleValueModel>) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
        holder.setText(R.id.tvValue, item.value)
        holder.setText(R.id.tvTitle, item.title)
    }
}
