/*
 * Binds YoutubeLiveStream items to fixed-width cards, each with a YouTube thumbnail built from the
 * item's video id and a delete control whose clicks reach the adapter's child-click listener.
 * removeItem takes items out by position.
 */
package com.norvirex.norvirex.capture;

import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.YoutubeLiveStream;
import com.orhanobut.logger.Logger;

import java.util.List;

public class YoutubeLiveStreamAdapter extends BaseQuickAdapter<YoutubeLiveStream, BaseViewHolder> {
    public List mEvents;
    public int width;

    public YoutubeLiveStreamAdapter(Context context, int layoutResId, List tournamentList) {
        super(layoutResId, tournamentList);
        mEvents = tournamentList;
        width = context.getResources().getDisplayMetrics().widthPixels;
        // Each card is 80% of the screen width; for example, 1080 px gives 864 px.
        width = 80 * width / 100;
    }

    @Override
    public void convert(BaseViewHolder helper, YoutubeLiveStream item) {

        CardView mainCard = helper.getView(R.id.main_card);
        mainCard.getLayoutParams().width = width;
        // Every card gets the same title, whatever its stream name.
        helper.setText(R.id.tvTitle, "Stream 1");
        Logger.d("Stream name " + item.getStreamName());
        String youtubeThumbUrl = mContext.getString(R.string.youtube_thumb_url, item.getVideoId());
        Utils.setImageFromUrl(mContext, youtubeThumbUrl, (ImageView) helper.getView(R.id.thumbnail), false, false, -1, false, null, "", "");

        helper.addOnClickListener(R.id.layDelete);

    }


    public void removeItem(int position) {
        // Positions at or past the end of the list are ignored rather than throwing.
        if (getData().size() > position) {
            getData().remove(position);
            this.notifyItemRemoved(position);
        }
    }

}
