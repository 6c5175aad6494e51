/*
 * Binds sample-video upload slots into cards built from the raw_cric_star_video layout. Each bind
 * sizes the card to 87% of the screen width and loads a thumbnail. It then writes a detail note
 * from the angle, duration, size and format, and registers child clicks on every action view.
 * Finally, the item's videoStatus, together with whether a local media file is attached, decides
 * which of the select, status, name, upload, progress, success and preview views are visible. The
 * owning screen receives all taps through the item-child click listener and tells them apart by
 * view id.
 */
package com.norvirex.norvirex.cricketstar.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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

class CricketStarSampleVideoAdapterKt(
    mContext: Context,
    layoutResId: Int,
    data: List<CricketStarVideosModel>?
) :
    BaseQuickAdapter<CricketStarVideosModel, CricketStarSampleVideoAdapterKt.CustomViewHolder>(layoutResId, data) {

    var displayMetrics: DisplayMetrics? = null
    var context: Context? = null

    /**
     * Holder type for this adapter; it adds nothing to BaseViewHolder.
     */
    inner class CustomViewHolder(view: View) : BaseViewHolder(view)

    init {
        context = mContext
    }

    /**
     * Row views are always inflated from raw_cric_star_video, whatever the view type, rather than
     * from the layoutResId given to the constructor; the view's tag points back to its holder.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view = getItemView(R.layout.raw_cric_star_video, parent)
        val viewHolder = CustomViewHolder(view)
        view.tag = viewHolder
        return viewHolder
    }

    override fun convert(holder: CustomViewHolder, cricketStarVideosSample: CricketStarVideosModel?) {
        // The tag is set again on every bind, so it stays pointed at the holder currently using
        // this view.
        holder.itemView.tag = holder
        val rtlVideoPreview = holder.getView<RelativeLayout>(R.id.rtlVideoPreview)
        val lnrMain = holder.getView<LinearLayout>(R.id.lnrMain)
        val prepareView: PrepareView = holder.getView<PrepareView>(R.id.prepareView)
        val ivThumbnail = prepareView.findViewById<ImageView>(R.id.thumb)

        displayMetrics = mContext.resources.displayMetrics

        // Item takes 87% of the screen width
        val layoutParams = lnrMain.layoutParams
        // Multiplying before dividing keeps integer division from losing the percentage: a
        // widthPixels of 1080 gives 1080 * 87 = 93960, and dividing by 100 gives 939 px. A null
        // displayMetrics yields a width of 0.
        layoutParams.width = (displayMetrics?.widthPixels?.times(87) ?: 0) /100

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
            Utils.setImageFromUrl(
                mContext, cricketStarVideosSample?.videoThumbnailUrl, ivThumbnail, true, true, -1, false, null, "l",
                "video_thumbnail/"
            )
        }

        // set video detail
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
        spannableTextList.add(
            SpannableTextKt(
                "${cricketStarVideosSample?.formatType}",
                ContextCompat.getColor(mContext, R.color.pie_text),1f
            )
        )
        // The note is formatted from video_selection_details with angle, time, size and format in
        // that order. The span list holds the same four values in the same order, each paired with
        // the pie_text color and 1f. A missing field turns into the text "null" in the span list
        // through the string template.
        holder.setText(R.id.tvVideoNote, Utils.getMultiSpanText(mContext,mContext.getString(R.string.video_selection_details,
            cricketStarVideosSample?.angle,
            cricketStarVideosSample?.timeText,
            cricketStarVideosSample?.sizeText,
            cricketStarVideosSample?.formatType),spannableTextList))

        // Each action view in the card is registered, so a tap on any of them reports its own id
        // to the item-child click listener.
        holder.addOnClickListener(R.id.imgPlay)
        holder.addOnClickListener(R.id.start_play)
        holder.addOnClickListener(R.id.tvSelectVideo)
        holder.addOnClickListener(R.id.tvVideoName)
        holder.addOnClickListener(R.id.tvUploadVideo)
        holder.addOnClickListener(R.id.tvPreview)
        holder.addOnClickListener(R.id.tvReUpload)
        holder.addOnClickListener(R.id.rtlProgress)

        // status 1: selected, 2: uploading, 3: uploaded, 0: not selected
        if (cricketStarVideosSample?.localMedia != null
            && (cricketStarVideosSample.videoStatus == 1 || cricketStarVideosSample.videoStatus == 2)) {
            // Layout shared by statuses 1 and 2 (only when a local file is attached): the select
            // button, success mark and preview buttons are hidden, and the status row and file
            // name are shown.
            holder.setGone(R.id.tvSelectVideo,false)
            holder.setGone(R.id.lnrVideoStatus,true)
            holder.setGone(R.id.tvVideoName,true)
            holder.setGone(R.id.imgSuccess,false)
            holder.setGone(R.id.lnrPreviewButtons,false)

            // Status 1 offers the upload button and hides the progress view; status 2 does the
            // reverse while the upload is in progress.
            if (cricketStarVideosSample.videoStatus == 1){
                holder.setText(R.id.tvVideoStatus,mContext.getString(R.string.video_selected))
                holder.setGone(R.id.tvUploadVideo,true)
                holder.setGone(R.id.rtlProgress,false)
            }else if (cricketStarVideosSample.videoStatus == 2){
                holder.setText(R.id.tvVideoStatus,mContext.getString(R.string.uploading))
                holder.setGone(R.id.rtlProgress,true)
                holder.setGone(R.id.tvUploadVideo,false)
            }

            // File name is the part of the path after the last "/"
            var videoName: String? = null
            val path = cricketStarVideosSample.localMedia?.path
            path?.let {
                // For a path such as /storage/DCIM/clip.mp4 this yields clip.mp4; a path with no
                // slash gives lastIndexOf -1 + 1 = 0, which keeps the whole path, and a null path
                // leaves the name null.
                videoName = it.substring((cricketStarVideosSample.localMedia?.path?.lastIndexOf("/") ?: -1) + 1)
            }
            holder.setText(R.id.tvVideoName, videoName)

        }else if (cricketStarVideosSample?.videoStatus == 3){
            // Uploaded: the status row shows success with the check mark and preview buttons, and
            // the file name, upload button and progress view are hidden.
            holder.setGone(R.id.tvSelectVideo,false)
            holder.setGone(R.id.lnrVideoStatus,true)
            holder.setText(R.id.tvVideoStatus,mContext.getString(R.string.uploaded_successful))
            holder.setGone(R.id.tvVideoName,false)
            holder.setGone(R.id.tvUploadVideo,false)
            holder.setGone(R.id.imgSuccess,true)
            holder.setGone(R.id.lnrPreviewButtons,true)
            holder.setGone(R.id.rtlProgress,false)
        }else if (cricketStarVideosSample?.videoStatus == 0){
            // Not selected: only the select button is offered, and the status row is hidden. Any
            // other case, such as status 1 with no local media, changes no visibility, so the
            // views keep whatever state they were last given.
            holder.setGone(R.id.tvSelectVideo,true)
            holder.setGone(R.id.lnrVideoStatus,false)
        }
    }
}
