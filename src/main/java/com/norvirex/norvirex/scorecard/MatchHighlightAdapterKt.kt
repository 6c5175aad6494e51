/*
 * Binds commentary highlight items into fixed-width cards that show a title and a thumbnail. Each
 * card's width comes from a value computed once when the adapter is built. The thumbnail comes
 * from the item's thumbUrl through Utils.setImageFromUrl or, when that is empty, from its videoUrl
 * through Glide.
 */
package com.norvirex.norvirex.scorecard

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.CommentaryModel

class MatchHighlightAdapterKt(
    mContext: Context,
    layoutResId: Int,
    data: MutableList<CommentaryModel>?
) : BaseQuickAdapter<CommentaryModel, BaseViewHolder>(layoutResId, data) {
    var context: Context? = mContext
    /**
     * 40 percent of the screen width in pixels, using integer arithmetic: a screen 1080 px wide
     * gives 1080 * 40 / 100 = 432. It is computed once per adapter.
     */
    val width = mContext.resources.displayMetrics.widthPixels * 40 / 100

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: CommentaryModel?) {
        holder.setText(R.id.tvTitle, item?.commentry)

        val cardView: View = holder.getView(R.id.cardView)
        val params: ViewGroup.MarginLayoutParams = cardView.layoutParams as ViewGroup.MarginLayoutParams
        // The width is applied on every bind, and requestLayout makes the changed params take
        // effect.
        params.width = width
        cardView.requestLayout()
        // With no thumbnail URL, Glide is given the video URL itself to render into the image
        // view.
        if (Utils.isEmptyString(item?.thumbUrl)) {
            val options = RequestOptions()
            options.isMemoryCacheable()
            Glide.with(mContext).setDefaultRequestOptions(options).load(item?.videoUrl).into(holder.getView<ImageView>(R.id.ivThumbnail))
        } else {
            Utils.setImageFromUrl(
                mContext,
                item?.thumbUrl,
                holder.getView(R.id.ivThumbnail),
                true,
                true,
                -1,
                false,
                null,
                "l",
                "video_thumbnail/"
            )
        }
    }
}
