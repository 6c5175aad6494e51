/*
 * Adapter for theme rows on a dark rounded background, where the row at selectedIndex gets the
 * selected background and premium themes get a premium icon. The row at layout position 2 also
 * shows a looping "tap" Lottie hint until isHideAnimation is set. onItemSelect moves the highlight
 * and redraws all rows.
 */
package com.norvirex.norvirex.premium

import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MobileStreamTheme

class MobileStreamThemeSelectionAdapterV1Kt(layoutResId: Int, data: List<MobileStreamTheme>) :
    BaseQuickAdapter<MobileStreamTheme, BaseViewHolder>(layoutResId, data) {

    /**
     * -1 matches no position, so no row is highlighted at first.
     */
    var selectedIndex = -1
    /**
     * When true, the tap hint is hidden on every row the next time rows are bound.
     */
    var isHideAnimation = false

    override fun convert(helper: BaseViewHolder, item: MobileStreamTheme) {
        helper.setText(R.id.tvContentTitle, item.name)
        helper.setTextColor(R.id.tvContentTitle, ContextCompat.getColor(mContext, R.color.white))
        helper.setBackgroundRes(
            R.id.lnrRawMain,
            if (selectedIndex == helper.adapterPosition) {
                R.drawable.ripple_round_corner_black_selected
            } else {
                R.drawable.ripple_round_corner_black
            }
        )

        // A theme with isPremium 1 gets ic_premium on the left; any other value sets 0, which
        // clears an icon left over from a recycled view.
        helper.getView<TextView>(R.id.tvContentTitle).setCompoundDrawablesWithIntrinsicBounds(
            if (item.isPremium == 1) {
                R.drawable.ic_premium
            } else {
                0
            }, 0, 0, 0
        )
        // Layout position 2 is the third row, the only one that plays the tap hint.
        if (helper.layoutPosition == 2 && !isHideAnimation) {
            helper.setGone(R.id.lottieTap, true)
            helper.getView<LottieAnimationView>(R.id.lottieTap).setLottiAnimation(R.raw.tap)
        } else {
            // Hides the hint on all other rows, so a recycled holder does not keep showing it.
            helper.setGone(R.id.lottieTap, false)
        }
    }

    fun onItemSelect(position: Int) {
        selectedIndex = position
        notifyDataSetChanged()
    }
}
