/*
 * Renders tab-like items for head-to-head phases: each item shows its title parsed from HTML. The
 * item whose adapter position equals selectedPosition gets the green background and white text,
 * and every other item gets the gray background and gray text. Styling is applied only when a row
 * is bound, so rows must be rebound after selectedPosition changes.
 */
package com.norvirex.norvirex.scorecard

import android.text.Html

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.AutofitTextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PastMatchHeadToHead

class HeadToHeadPhasesAdapterKt(
    layoutResId: Int,
    data: MutableList<PastMatchHeadToHead>?
) : BaseQuickAdapter<PastMatchHeadToHead, BaseViewHolder>(layoutResId, data) {

    /**
     * Adapter position of the highlighted item. It starts on the first item; a value outside the
     * list highlights none.
     */
    var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: PastMatchHeadToHead) {

        helper.setText(R.id.tvTabText, Html.fromHtml(item.title))

        val tvTitle = helper.getView<AutofitTextView>(R.id.tvTabText)

        // Both branches set the background and the text color, because a recycled view would
        // otherwise keep the style of the row it showed before.
        if (helper.adapterPosition == selectedPosition) {
            helper.itemView.setBackgroundResource(R.drawable.round_corner_green_fill)
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            helper.itemView.setBackgroundResource(R.drawable.round_corner_gray_fill)
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.grayscale80))
        }
    }

}
