/*
 * Adapter for a list of mobile stream theme cards in which one position is highlighted. convert
 * draws each row by comparing its adapter position with selectedIndex: the selected row loads and
 * expands its preview image and uses a dark card, and every other row shows its banner image on a
 * white card. Each bind writes isSelected back into the data list, so the models reflect the
 * highlight once they are drawn. onItemSelect changes the index and redraws everything.
 */
package com.norvirex.norvirex.premium

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MobileStreamTheme

class MobileStreamThemeSelectionAdapterKt(layoutResId: Int, data: List<MobileStreamTheme>) :
    BaseQuickAdapter<MobileStreamTheme, BaseViewHolder>(layoutResId, data) {
    /**
     * Starts at 0, so the first theme is highlighted before the user taps anything.
     */
    internal var selectedIndex = 0

    private fun deselectTeamView(helper: BaseViewHolder) {
        val view = helper.itemView as CardView
        view.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        view.cardElevation = 4F
        helper.setTextColor(R.id.tvThemeTitle, ContextCompat.getColor(mContext, R.color.grayscale80))
    }

    private fun selectTeamView(helper: BaseViewHolder) {
        val view = helper.itemView as CardView
        view.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.grayscale80))
        view.cardElevation = 10F
        helper.setTextColor(R.id.tvThemeTitle, ContextCompat.getColor(mContext, R.color.white))
    }

    override fun convert(helper: BaseViewHolder, team: MobileStreamTheme) {
        helper.setText(R.id.tvThemeTitle, team.name)

        // For example, with selectedIndex 2, row 2 shows its expanded preview and gets isSelected
        // = 1, while rows 0 and 1 show banners and get 0.
        if (selectedIndex == helper.adapterPosition) {
            val ivImage = helper.getView<AppCompatImageView>(R.id.ivPreviewTheme)
            Utils.setImageFromUrl(mContext, team.previewImage, ivImage, true, true, -1, false, null, "", "")
            Utils.expand(helper.getView(R.id.ivPreviewTheme))
            // Hides the banner, so only the preview image shows in the selected card.
            helper.setGone(R.id.imgBanner, false)
            data[helper.adapterPosition].isSelected = 1
            selectTeamView(helper)
        } else {
            val ivImage = helper.getView<AppCompatImageView>(R.id.imgBanner)
            Utils.setImageFromUrl(mContext, team.image, ivImage, true, true, -1, false, null, "", "")
            // Hides the preview and shows the banner, so a recycled view that was selected before
            // does not keep its preview.
            helper.setGone(R.id.ivPreviewTheme, false)
            helper.setGone(R.id.imgBanner, true)
            data[helper.adapterPosition].isSelected = 0
            deselectTeamView(helper)
        }
        helper.setImageResource(
            R.id.imgSelected,
            if (selectedIndex == helper.adapterPosition)
                R.drawable.tick_active
            else
                R.drawable.ic_round_tick_unselected
        )
    }

    fun getSelectedIndex(): Int = selectedIndex

    /**
     * Uses a full refresh, so the row that lost the highlight is redrawn along with the new one.
     */
    fun onItemSelect(position: Int) {
        selectedIndex = position
        notifyDataSetChanged()
    }
}
