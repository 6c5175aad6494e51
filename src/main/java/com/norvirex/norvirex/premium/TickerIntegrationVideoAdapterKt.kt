/*
 * Draws each video title as a chip, green-bordered at the selected position and gray elsewhere.
 * setSelectedItem moves the highlight and getSelectedVideo returns that item.
 */
package com.norvirex.norvirex.premium

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.InsightVideos

/** The how-to-integrate videos of the score ticker as chips: the one that plays is highlighted. */
class TickerIntegrationVideoAdapterKt(layoutResId: Int, data: List<InsightVideos>) :
    BaseQuickAdapter<InsightVideos, BaseViewHolder>(layoutResId, data) {

    /**
     * -1 means nothing is selected; getSelectedVideo then returns null.
     */
    private var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: InsightVideos) {
        holder.setText(R.id.tvContentTitle, item.title)
        holder.setBackgroundRes(
            R.id.tvContentTitle,
            if (holder.adapterPosition == selectedPosition) R.drawable.round_border_green_trans_bg else R.drawable.round_border_gray_trans_bg
        )
    }

    fun setSelectedItem(position: Int) {
        selectedPosition = position
        // Redraws every row so the old chip loses its border colour.
        notifyDataSetChanged()
    }

    /**
     * Null for -1 or any position outside the data.
     */
    fun getSelectedVideo(): InsightVideos? = data.getOrNull(selectedPosition)
}
