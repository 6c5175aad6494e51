/*
 * Binds each option row in a BaseQuickAdapter list by rendering the title, with any purchase plan
 * text appended, as HTML into tvTitle. It loads the banner from the option's media, or sets a
 * fixed drawable when there is none.
 */
package com.norvirex.norvirex.premium

import android.text.Html
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LiveStreamOptionSelectionModel

class LiveStreamOptionSelectionAdapterKt(layoutResId: Int, data: List<LiveStreamOptionSelectionModel>) :
    BaseQuickAdapter<LiveStreamOptionSelectionModel, BaseViewHolder>(layoutResId, data) {

    public override fun convert(holder: BaseViewHolder, liveStreamOptionSelectionModel: LiveStreamOptionSelectionModel) {
        val item = liveStreamOptionSelectionModel
        // When purchasePlanText is not blank it is appended in parentheses, so "Gold" with
        // "Monthly" shows "Gold (Monthly)". The whole string is then parsed as HTML, so markup in
        // either part is rendered.
        holder.setText(
            R.id.tvTitle,
            Html.fromHtml(
                "${item.title}${if (!item.purchasePlanText.isNullOrBlank()) " (" + item.purchasePlanText + ")" else ""}"
            )
        )
        if (item.media != null) {
            val imgBanner = holder.getView<AppCompatImageView>(R.id.imgBanner)
            Utils.setImageFromUrl(
                mContext,
                item.media,
                imgBanner,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        } else {
            // The else branch sets the image on every bind, so a recycled row never keeps the
            // previous option's banner.
            holder.setImageResource(R.id.imgBanner, R.drawable.about)
        }
    }
}
