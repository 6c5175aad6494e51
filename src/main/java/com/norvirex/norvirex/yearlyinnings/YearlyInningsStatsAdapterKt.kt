package com.norvirex.norvirex.yearlyinnings

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

/**
 * The figures of a batting, bowling or fielding page of a player's year: each a value over its
 * title, wrapped in centred rows. The bowling page is dark, so its figures are white, as its other
 * texts are.
 */
class YearlyInningsStatsAdapterKt(layoutResId: Int, data: List<TitleValueModel>, private val type: String?) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
        val color = ContextCompat.getColor(mContext, if (type == "bowling") R.color.white else R.color.black_text)
        holder.setText(R.id.tvValue, item.value)
        holder.setText(R.id.tvTitle, item.title)
        holder.setTextColor(R.id.tvValue, color)
        holder.setTextColor(R.id.tvTitle, color)
    }
}
