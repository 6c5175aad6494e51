/*
 * Binds video stream items to rows in one of two layouts chosen by isThumb. The thumbnail layout
 * shows a name, a YouTube thumbnail or a fallback image, a colored status badge and a duration.
 * The other layout shows only the name. Both layouts show the play icon.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StreamDetails;
import com.orhanobut.logger.Logger;

import java.util.List;

public class MatchYoutubeVideAdapter extends BaseQuickAdapter<StreamDetails, BaseViewHolder> {
    public Context context;
    /**
     * Picks the layout branch in convert and must match the layout id passed in, since each branch
     * looks up different view ids.
     */
    public boolean isThumb;

    public MatchYoutubeVideAdapter(Context context, List<StreamDetails> data, int layoutId, boolean isThumb) {
        super(layoutId, data);
        this.context = context;
        this.isThumb = isThumb;
    }

    /**
     * Loads the blink animation and attaches it to the view, where it is used for the live dot.
     */
    private void setAnimation(View viewToAnimate) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.blink);
        viewToAnimate.setAnimation(animation);
    }

    @Override
    public void convert(BaseViewHolder holder, StreamDetails media) {

        if (isThumb) {
            CardView cardView = holder.getView(R.id.cardStatus);
            holder.setText(R.id.tvTitle, "");
            // An empty stream name falls back to the numbered "video stream" string, counting from
            // 1: the third row becomes stream 3.
            holder.setText(R.id.tvDescription, Utils.isEmptyString(media.getStreamName()) ? context.getString(R.string.video_stream, String.valueOf(holder.getLayoutPosition() + 1)) : media.getStreamName());
            if (!Utils.isEmptyString(media.getStreamingUrl())) {
                // The stream URL is placed into a YouTube thumbnail URL template.
                Utils.setImageFromUrl(context, context.getString(R.string.youtube_thumb_url, media.getStreamingUrl()), (ImageView) holder.getView(R.id.imgMedia), true, true, -1, false, null, "", "");
            } else {
                holder.setImageResource(R.id.imgMedia, R.drawable.fb_live_stream_thumb_01);
            }

            Logger.d("media.getStatus() " + media.getStatus());
            // Rows are recycled, so the dot is hidden and its animation cleared before the status
            // decides whether to show it again. setGone(id, true) shows a view; false hides it.
            holder.setGone(R.id.ivDot, false);
            holder.getView(R.id.ivDot).clearAnimation();
            if (media.getStatus().equalsIgnoreCase("Scheduled")) {
                holder.setGone(R.id.cardStatus, true);
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orange_light));
                holder.setText(R.id.tvStreamStatus, media.getStatus());
            } else if (media.getStatus().equalsIgnoreCase("Completed")) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grayscale90));
                holder.setText(R.id.tvStreamStatus, media.getStatus());
                holder.setGone(R.id.cardStatus, true);
            } else if (media.getStatus().equalsIgnoreCase("Live")) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                holder.setText(R.id.tvStreamStatus, media.getStatus());
                holder.setGone(R.id.ivDot, true);
                setAnimation(holder.getView(R.id.ivDot));
                holder.setGone(R.id.cardStatus, true);
            }

            Logger.d("IS VISISBLE " + (cardView.getVisibility() == 0));
            // The duration label is shown only when a duration is present.
            holder.setGone(R.id.tvZone, !Utils.isEmptyString(media.getDuration()));
            holder.setText(R.id.tvZone, media.getDuration());
        } else {
            holder.setText(R.id.tvStreamName, Utils.isEmptyString(media.getStreamName()) ? context.getString(R.string.video_stream, String.valueOf(holder.getLayoutPosition() + 1)) : media.getStreamName());
        }
        holder.setGone(R.id.ivPlay, true);
    }
}
