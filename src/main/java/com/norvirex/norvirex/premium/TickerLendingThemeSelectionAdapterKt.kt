/*
 * Draws each theme title as a chip, green-bordered at the selected position and gray elsewhere.
 * setSelectedItem moves the highlight, and getSelectedTicker returns that theme.
 */
package com.norvirex.norvirex.premium

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TickerThemeVideoModel

/** The score-ticker themes as chips: the one whose video plays is highlighted. */
class TickerLendingThemeSelectionAdapterKt(layoutResId: Int, data: List<TickerThemeVideoModel>) :
    BaseQuickAdapter<TickerThemeVideoModel, BaseViewHolder>(layoutResId, data) {

    /**
     * -1 means no chip is selected; getSelectedTicker then returns null.
     */
    private var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: TickerThemeVideoModel) {
        holder.setText(R.id.tvContentTitle, item.title)
        holder.setBackgroundRes(
            R.id.tvContentTitle,
            if (holder.adapterPosition == selectedPosition) R.drawable.round_border_green_trans_bg else R.drawable.round_border_gray_trans_bg
        )
    }

    fun setSelectedItem(position: Int) {
        selectedPosition = position
        // All rows are redrawn so the previously highlighted chip turns gray.
        notifyDataSetChanged()
    }

    /**
     * Null when the stored position is -1 or past the end of the data.
     */
    fun getSelectedTicker(): TickerThemeVideoModel? = data.getOrNull(selectedPosition)
}
