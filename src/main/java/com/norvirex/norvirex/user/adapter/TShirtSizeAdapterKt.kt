package com.norvirex.norvirex.user.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TShirtSize

/**
 * The T-shirt sizes of the claim form. selectedPos is -1 until a size is tapped; tapping the
 * picked size again leaves it picked.
 */
class TShirtSizeAdapterKt(layoutResId: Int, data: List<TShirtSize>) :
    BaseQuickAdapter<TShirtSize, BaseViewHolder>(layoutResId, data) {

    var selectedPos = -1

    fun setSelection(position: Int) {
        selectedPos = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: TShirtSize) {
        holder.setText(R.id.tvSize, item.size)
        val selected = holder.adapterPosition == selectedPos
        holder.setBackgroundColor(R.id.tvSize, ContextCompat.getColor(mContext, if (selected) R.color.colorAccent else R.color.grayscale10))
        holder.setTextColor(R.id.tvSize, ContextCompat.getColor(mContext, if (selected) R.color.white else R.color.black))
    }
}
