/*
 * Binds live-stream match cards for a quick-adapter list, filling each row from one
 * MatchLiveStreamModel. The adapter is built either for a horizontal feed (isFeed true) or a
 * vertical list, and convert switches the card's width and margins to match. For each item it sets
 * the title and venue text, loads a video thumbnail or a fallback image, and colours a status
 * badge. The blinking dot is cleared on every bind and restarted only for "Live" items, because
 * holders are reused across items.
 */
package com.norvirex.norvirex.dashboard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchLiveStreamModel

class LiveStreamVideoAdapter(layoutId: Int, var context: Context, data: List<MatchLiveStreamModel>, var isFeed: Boolean)
    : BaseQuickAdapter<MatchLiveStreamModel, BaseViewHolder>(layoutId, data) {

    // Card width in feed mode: 90% of the screen width
    var width = context.resources.displayMetrics.widthPixels * 90 / 100

    /**
     * Attaches the blink animation to the view. It is stopped again in convert before each rebind.
     */
    private fun setAnimation(viewToAnimate: View) {
        viewToAnimate.animation = AnimationUtils.loadAnimation(context, R.anim.blink)
    }

    override fun convert(holder: BaseViewHolder, videoModel: MatchLiveStreamModel) {

        val cardView = holder.getView<View>(R.id.cardView)!!

        // The same layout params object is changed in place, so requestLayout below is needed for
        // the new size and margins to take effect.
        val params = cardView.layoutParams as ViewGroup.MarginLayoutParams
        if (isFeed) {
            // The 90% width is only applied when there is more than one item. For example, on a
            // 1080 px screen each card becomes 972 px, so part of the next card stays visible; a
            // single card keeps its layout width.
            if (data.size > 1) {
                params.width = width
            }
            params.setMargins(Utils.convertDp2Pixels(context, 5), 0,
                Utils.convertDp2Pixels(context, 5), 0)
            cardView.requestLayout()
        } else {
            params.setMargins(0, Utils.convertDp2Pixels(context, 5), 0, 0)
            cardView.requestLayout()
        }

        val cardView_Status = holder.getView<CardView>(R.id.cardStatus)

        holder.setText(R.id.tvMatchName, videoModel.matchName)
        // The venue line reads like "Ground, City | Ov.20" when overs is 20.
        holder.setText(R.id.tvGroundCity, videoModel.ground + ", " + videoModel.city + " | Ov." + videoModel.overs)

        if (!Utils.isEmptyString(videoModel.videoId)) {
            // The video id is formatted into a string resource to build the thumbnail URL. Items
            // without an id get the bundled fallback image.
            val videoThumbUrl = context.getString(R.string.youtube_thumb_url, videoModel.videoId)
            Utils.setImageFromUrl(context, videoThumbUrl, holder.getView<ImageView>(R.id.ivThumbnail)!!, true, true, -1, false, null, "", "")
        } else {
            holder.setImageResource(R.id.ivThumbnail, R.drawable.fb_live_stream_thumb_01)
        }

        // The badge depends only on whether the status is empty.
        holder.setGone(R.id.cardStatus, !Utils.isEmptyString(videoModel.status))
        // The dot is reset and its animation cleared here, because a reused holder may still carry
        // the blink from an earlier Live item.
        holder.setGone(R.id.ivDot, false)
        holder.getView<View>(R.id.ivDot)!!.clearAnimation()
        // The status match ignores case, so "live" and "LIVE" also take the Live branch.
        if (videoModel.status.equals("Scheduled", ignoreCase = true)) {
            cardView_Status!!.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orange_light))
            holder.setText(R.id.tvStreamStatus, videoModel.status)
        } else if (videoModel.status.equals("Completed", ignoreCase = true)) {
            cardView_Status!!.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grayscale90))
            holder.setText(R.id.tvStreamStatus, videoModel.status)
        } else if (videoModel.status.equals("Live", ignoreCase = true)) {
            cardView_Status!!.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.setText(R.id.tvStreamStatus, videoModel.status)
            holder.setGone(R.id.ivDot, true)
            setAnimation(holder.getView(R.id.ivDot)!!)
        }
    }
}
