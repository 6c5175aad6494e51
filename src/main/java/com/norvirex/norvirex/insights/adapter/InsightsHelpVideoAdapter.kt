/*
 * Binds a list of help videos, where each row shows the video name and either a thumbnail loaded
 * from its URL or a fixed drawable.
 */
package com.norvirex.norvirex.insights.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.alpha.R
import com.norvirex.norvirex.model.YoutubeVideoModel

/**
 * The context passed in here, not the superclass's, is the one used for image loading.
 */
class InsightsHelpVideoAdapter(layoutResId: Int, context: Context, data: List<YoutubeVideoModel>) :
    BaseQuickAdapter<YoutubeVideoModel, BaseViewHolder>(layoutResId, data) {

    internal var context: Context
    internal var data: List<YoutubeVideoModel>

    init {
        this.context = context
        this.data = data
    }


    override fun convert(helper: BaseViewHolder, liveStreamModel: YoutubeVideoModel) {

        helper.setText(R.id.tvName, liveStreamModel.name)

        // The thumbnail URL is loaded only when videoId is non-empty; thumbUrl itself is not
        // checked before loading.
        if (!Utils.isEmptyString(liveStreamModel.videoId)) {
            val thumbUrl = liveStreamModel.thumbUrl
            Utils.setImageFromUrl(context, thumbUrl, helper.getView<View>(R.id.ivThumbnail) as ImageView, true, true, -1, false, null, "", "")
        } else {
            helper.setImageResource(R.id.ivThumbnail, com.norvirex.norvirex.R.drawable.about)
        }
    }
}
