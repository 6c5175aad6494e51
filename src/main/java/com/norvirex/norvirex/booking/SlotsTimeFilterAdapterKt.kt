package com.norvirex.norvirex.booking

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel

/**
 * The slot-time chips above a ground's slot list (morning, evening, ...); a tap checks or unchecks
 * one, and the checked ones filter the list.
 */
class SlotsTimeFilterAdapterKt(layoutResId: Int, data: List<FilterModel>) :
    BaseQuickAdapter<FilterModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: FilterModel) {
        holder.setText(R.id.tvFilter, item.name)
        holder.setBackgroundRes(R.id.tvFilter, if (item.isCheck) R.drawable.border_background_green else R.drawable.border_background_e7e8ea)
        holder.setTextColor(R.id.tvFilter, ContextCompat.getColor(mContext, if (item.isCheck) R.color.white else R.color.grayscale80))
    }

    fun onItemClick(position: Int) {
        val item = data.getOrNull(position) ?: return
        item.isCheck = !item.isCheck
        notifyItemChanged(position)
    }
}
