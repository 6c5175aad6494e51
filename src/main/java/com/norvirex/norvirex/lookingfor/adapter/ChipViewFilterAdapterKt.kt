package com.norvirex.norvirex.lookingfor.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModelV1

/**
 * A row of filter chips (post types on the looking-for board); a tap selects or clears one.
 */
class ChipViewFilterAdapterKt(layoutResId: Int, data: List<FilterModelV1.FilterOption>?) :
    BaseQuickAdapter<FilterModelV1.FilterOption, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: FilterModelV1.FilterOption) {
        val selected = item.selected == 1
        holder.setText(R.id.tvFilter, item.text)
        holder.setBackgroundRes(R.id.tvFilter, if (selected) R.drawable.border_background_green else R.drawable.border_background_e7e8ea)
        holder.setTextColor(R.id.tvFilter, ContextCompat.getColor(mContext, if (selected) R.color.white else R.color.grayscale80))
    }

    fun onItemClick(position: Int) {
        val item = data.getOrNull(position) ?: return
        item.selected = if (item.selected == 1) 0 else 1
        notifyItemChanged(position)
    }

    /** Clears every chip. */
    fun reset() {
        data.forEach { it.selected = 0 }
        notifyDataSetChanged()
    }
}
