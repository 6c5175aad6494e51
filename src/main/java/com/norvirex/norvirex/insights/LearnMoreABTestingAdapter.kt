package com.norvirex.norvirex.insights

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProLearnMoreData

/**
 * The learn-more cards of Pro: each card's picture, title, text and note on its own colour, with
 * the sample button (secondary text) and the Go Pro button (primary text), whose taps reach the
 * screen as child clicks.
 */
class LearnMoreABTestingAdapter(
    private val context: Context,
    layoutResId: Int,
    data: ArrayList<ProLearnMoreData>
) : BaseQuickAdapter<ProLearnMoreData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ProLearnMoreData) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvDescription, item.description)
        holder.setText(R.id.tvNote, item.note)
        holder.setGone(R.id.tvNote, !item.note.isNullOrBlank())
        holder.setText(R.id.btnGoPro, item.primaryButtonText)
        holder.setText(R.id.btnSample, item.secondaryButtonText)
        holder.setGone(R.id.btnSample, !item.secondaryButtonText.isNullOrBlank())
        if (!item.mediaUrl.isNullOrEmpty()) {
            Utils.setImageFromUrl(context, item.mediaUrl, holder.getView<ImageView>(R.id.ivImage), false, false, -1, false, null, "", "")
        }
        if (Utils.isValidHex(item.cardBackgroundColor)) {
            holder.setBackgroundColor(R.id.card, Color.parseColor(item.cardBackgroundColor))
        }
        holder.addOnClickListener(R.id.btnGoPro)
        holder.addOnClickListener(R.id.btnSample)
    }
}
