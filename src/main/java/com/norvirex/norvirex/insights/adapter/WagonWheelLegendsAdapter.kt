package com.norvirex.norvirex.insights.adapter

import com.norvirex.android.util.toColorIntOrNull
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModelKt

/**
 * The legend under a wagon wheel: one chip per run type (out, dots, 1s, 2s, 4s, 6s) in the colour
 * of its lines. The chip's value is the run type a tap filters the wheel by.
 */
class WagonWheelLegendsAdapter(layoutResId: Int, data: List<TitleValueModelKt>?) :
    BaseQuickAdapter<TitleValueModelKt, BaseViewHolder>(layoutResId, data?.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: TitleValueModelKt) {
        holder.setText(R.id.tvLegend, item.title)
        item.itemColor.toColorIntOrNull()?.let { holder.setBackgroundColor(R.id.tvLegend, it) }
        item.fontColor.toColorIntOrNull()?.let { holder.setTextColor(R.id.tvLegend, it) }
    }

}
