/*
 * Binds highlight cards, sizing each one to a fixed share of the screen width and loading the
 * highlight's thumbnail into it.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AiHighlight

class AiMatchHighlightAdapterKt(
    private val context: Context, layoutResId: Int, data: List<AiHighlight>?
) : BaseQuickAdapter<AiHighlight, BaseViewHolder>(layoutResId, data) {

    // Card width is 43% of the screen width
    private val width: Int =
        context.resources.displayMetrics.widthPixels * 43 / 100


    override fun convert(holder: BaseViewHolder, data: AiHighlight?) {

        holder.setGone(R.id.tvTitle, false)
        holder.setGone(R.id.ivBottomShadow, false)

        // The width is set on every bind because recycled views keep their layout params;
        // requestLayout applies the change.
        val cardView = holder.getView<View>(R.id.cardView)
        val param = cardView.layoutParams as ViewGroup.MarginLayoutParams
        param.width = width
        cardView.requestLayout()
        // data may be null, and then a null URL is passed to the loader.
        val thumbnailUrl = data?.thumbnailUrl
        Utils.setImageFromUrl(
            mContext, thumbnailUrl, holder.getView(R.id.ivThumbnail),
            withCrop = true,
            withPlaceHolder = false,
            drawableIcon = -1,
            isBlur = false,
            blurPlaceHolder = null, width = "l", imagePath = "video_thumbnail/"
        )

    }
}
