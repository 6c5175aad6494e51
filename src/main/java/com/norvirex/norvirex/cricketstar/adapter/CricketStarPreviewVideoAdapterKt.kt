/*
 * Binds each CricketStarVideosModel into a preview row. The angle fills the select label, and a
 * thumbnail is loaded into the thumb image inside the row's PrepareView. The thumbnail comes from
 * the model's thumbnail URL through Utils.setImageFromUrl, or, when that URL is null or empty,
 * from the video URL itself through Glide. The row's other views are then switched to a
 * preview-only arrangement. Taps on the play, start and delete views are registered as child
 * clicks, so they reach the adapter's item-child click listener along with the tapped view's id.
 */
package com.norvirex.norvirex.cricketstar.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.CricketStarVideosModel
import com.norvirex.norvirex.model.SpannableTextKt
import com.norvirex.norvirex.shots.widget.component.PrepareView

class CricketStarPreviewVideoAdapterKt(
    mContext: Context,
    layoutResId: Int,
    data: MutableList<CricketStarVideosModel>
) :
    BaseQuickAdapter<CricketStarVideosModel, BaseViewHolder>(layoutResId, data) {

    var displayMetrics: DisplayMetrics? = null
    /**
     * Holds the constructor context, but convert does not read it; inside convert, mContext is the
     * base adapter's field.
     */
    var context: Context? = null

    init {
        context = mContext
    }

    override fun convert(holder: BaseViewHolder, cricketStarVideosSample: CricketStarVideosModel?) {
        val rtlVideoPreview = holder.getView<RelativeLayout>(R.id.rtlVideoPreview)
        val prepareView: PrepareView = holder.getView<PrepareView>(R.id.prepareView)
        val ivThumbnail = prepareView.findViewById<ImageView>(R.id.thumb)

        displayMetrics = mContext.resources.displayMetrics

        // The upload_video string is formatted with the angle as its argument; a null item or
        // angle is passed through as null.
        holder.setText(R.id.tvSelectVideo, mContext.getString(R.string.upload_video, cricketStarVideosSample?.angle))

        // Without a thumbnail URL, let Glide load a frame from the video itself
        if (cricketStarVideosSample?.videoThumbnailUrl.isNullOrEmpty()) {
            Glide.with(mContext)
                .setDefaultRequestOptions(
                    RequestOptions().apply {
                        isMemoryCacheable
                    })
                .load(cricketStarVideosSample?.videoUrl)
                .into(ivThumbnail)
        } else {
            // A non-empty thumbnail URL is handed to the shared image helper together with the
            // target view; the remaining flags and the video_thumbnail/ path are passed through
            // unchanged.
            Utils.setImageFromUrl(
                mContext, cricketStarVideosSample?.videoThumbnailUrl, ivThumbnail, true, true, -1, false, null, "l",
                "video_thumbnail/"
            )
        }

        // video detail parts
        val spannableTextList = ArrayList<SpannableTextKt>()
        spannableTextList.add(
            SpannableTextKt(
                "${cricketStarVideosSample?.angle}",
                ContextCompat.getColor(mContext, R.color.pie_text), 1f
            )
        )
        spannableTextList.add(
            SpannableTextKt(
                "${cricketStarVideosSample?.timeText}",
                ContextCompat.getColor(mContext, R.color.pie_text), 1f
            )
        )
        spannableTextList.add(
            SpannableTextKt(
                "${cricketStarVideosSample?.sizeText}",
                ContextCompat.getColor(mContext, R.color.pie_text),1f
            )
        )
        holder.addOnClickListener(R.id.imgPlay)
        holder.addOnClickListener(R.id.start_play)

        // setGone shows a view when its flag is true and removes it from layout when false, so
        // preview rows drop the action card and note text and show the overlay image.
        holder.setGone(R.id.cardAction, false)
        holder.setGone(R.id.tvVideoNote, false)
        holder.setGone(R.id.imgOverlay, true)

        // The delete icon is shown and registered, so its taps reach the item-child click listener
        // with the imgDelete id.
        holder.setGone(R.id.imgDelete, true)
        holder.addOnClickListener(R.id.imgDelete)
    }
}
