/*
 * Fills one card per InsightVideos item with its title, and loads the item's media url into the
 * card's image through Utils.setImageFromUrl.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.InsightVideos

/** What a live stream needs (phone, tripod, internet...): each card's picture and title. */
class LiveStreamNeedAdapter(private val context: Context, layoutResId: Int, data: List<InsightVideos>) :
    BaseQuickAdapter<InsightVideos, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: InsightVideos) {
        holder.setText(R.id.tvTitle, item.title)
        // No image is requested when the media url is empty, and the view keeps what it last held.
        if (!Utils.isEmptyString(item.media)) {
            Utils.setImageFromUrl(context, item.media, holder.getView<ImageView>(R.id.imgMedia), true, true, -1, false, null, "", "")
        }
    }
}
