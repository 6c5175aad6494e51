/*
 * Binds short-video cards that show a play count and a thumbnail loaded from a URL, sizing each
 * card from displayMetrics. displayMetrics is force-unwrapped, so it must be set before the first
 * bind. isFeedAdapter chooses between a fixed feed size and a random height for a staggered grid.
 */
package com.norvirex.norvirex.newsfeed

import android.util.DisplayMetrics
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ShotsVideoModel

class ShotsVideoAdapter protected constructor() : BaseQuickAdapter<ShotsVideoModel, BaseViewHolder>(0) {
    var displayMetrics: DisplayMetrics? = null
    var isFeedAdapter = false
    override fun convert(helper: BaseViewHolder, item: ShotsVideoModel) {
        helper.setText(R.id.tvPlayCount, item.totalView)
        val cardView = helper.getView<View>(R.id.cardView)
        if (isFeedAdapter) {
            // Integer math truncates, so on a 1080×2400 screen the card is 410×672 pixels.
            cardView.layoutParams.width = (displayMetrics!!.widthPixels * 38) / 100
            cardView.layoutParams.height = (displayMetrics!!.heightPixels * 28) / 100
        } else {
            // Random height between 30% and 42% of the screen for a staggered look
            val height = (30..42).random()
            // Width is left to the layout here. A new height is drawn on every bind, so a rebound
            // card can change size; a draw of 35 on a 2400-pixel screen gives 840 pixels.
            cardView.layoutParams.height = (displayMetrics!!.heightPixels * height) / 100
        }
        Utils.setImageFromUrl(mContext, item.thumbnailUrl, helper.getView(R.id.ivThumbnail), true, true, -1, false, null, "pt", "ch_shots_thumbnail/")
    }

}
