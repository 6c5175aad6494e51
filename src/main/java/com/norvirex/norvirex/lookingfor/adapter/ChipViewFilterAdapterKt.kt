package com.norvirex.norvirex.lookingfor.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterModelV1

/**
 * A row of filter chips (post types on the looking-for board, products in the marketplace); a tap
 * selects or clears one. The chips are the board's filter options or the market's filter models.
 */
class ChipViewFilterAdapterKt<T : Any>(layoutResId: Int, data: List<T>?) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: T) {
        val selected = isSelected(item)
        holder.setText(R.id.tvFilter, if (item is FilterModel) item.name else (item as FilterModelV1.FilterOption).text)
        holder.setBackgroundRes(R.id.tvFilter, if (selected) R.drawable.border_background_green else R.drawable.border_background_e7e8ea)
        holder.setTextColor(R.id.tvFilter, ContextCompat.getColor(mContext, if (selected) R.color.white else R.color.grayscale80))
    }

    private fun isSelected(item: Any) = if (item is FilterModel) item.isCheck else (item as FilterModelV1.FilterOption).selected == 1

    private fun select(item: Any, on: Boolean) {
        if (item is FilterModel) item.isCheck = on else (item as FilterModelV1.FilterOption).selected = if (on) 1 else 0
    }

    fun onItemClick(position: Int) {
        val item = data.getOrNull(position) ?: return
        select(item, !isSelected(item))
        notifyItemChanged(position)
    }

    /** Clears every chip. */
    fun reset() {
        data.forEach { select(it, false) }
        notifyDataSetChanged()
    }
}
