/*
 * Binds each theme card. The row at selectedIndex shows its preview picture on a dark card with
 * white title and an active tick; the others show their banner on a white card. onItemSelect moves
 * selectedIndex and redraws every row, and binding writes the selection back into each bound
 * model.
 */
package com.norvirex.norvirex.premium

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LiveStreamOptionSelectionModel

/**
 * The score ticker themes to pick from: the row at selectedIndex is highlighted and shows its
 * preview, the others their banner.
 */
class TickerThemeSelectionAdapterKt(layoutResId: Int, data: List<LiveStreamOptionSelectionModel>) :
    BaseQuickAdapter<LiveStreamOptionSelectionModel, BaseViewHolder>(layoutResId, data) {
    /**
     * -1 means no row is selected, so every row draws unselected.
     */
    var selectedIndex = -1

    override fun convert(helper: BaseViewHolder, theme: LiveStreamOptionSelectionModel) {
        val selected = selectedIndex == helper.adapterPosition
        helper.setText(R.id.tvThemeTitle, theme.title)
        // The selected row loads previewImage into ivPreviewTheme, and the others load media into
        // imgBanner.
        Utils.setImageFromUrl(mContext, if (selected) theme.previewImage else theme.media,
            helper.getView<AppCompatImageView>(if (selected) R.id.ivPreviewTheme else R.id.imgBanner), true, true, -1, false, null, "", "")
        // The setGone(id, visible) calls show whichever view got the picture and hide the other.
        helper.setGone(R.id.ivPreviewTheme, selected)
        helper.setGone(R.id.imgBanner, !selected)
        // Each bound row writes 1 or 0 into its model, so the chosen theme can be read from the
        // list itself.
        theme.isSelected = if (selected) 1 else 0
        // The row layout's root must be a CardView, or this cast throws.
        val card = helper.itemView as CardView
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, if (selected) R.color.grayscale80 else R.color.white))
        helper.setTextColor(R.id.tvThemeTitle, ContextCompat.getColor(mContext, if (selected) R.color.white else R.color.grayscale80))
        helper.setImageResource(R.id.imgSelected, if (selected) R.drawable.tick_active else R.drawable.ic_round_tick_unselected)
    }

    fun onItemSelect(position: Int) {
        selectedIndex = position
        notifyDataSetChanged()
    }
}
