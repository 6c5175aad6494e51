/*
 * Binds ball-by-ball highlight clips into rows showing ball number, outcome badge, commentary text
 * and a video thumbnail; each clip is a CommentaryModel cast from the untyped list. Rows sit
 * behind a blurred lock when the adapter is built with lock view on and the match flag is 0. A
 * download icon appears only for balls involving the current user or for flagged matches.
 * VideoHolder records each row's position at bind time and forwards taps to the child-click
 * listener, which has to be set before any holders exist.
 */
package com.norvirex.norvirex.shots;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CommentaryModel;
import com.norvirex.norvirex.shots.widget.component.PrepareView;

import java.util.List;

public class VideoRecyclerViewAdapter extends RecyclerView.Adapter<VideoRecyclerViewAdapter.VideoHolder> {
    public List videos;
    public OnItemClickListener mOnItemClickListener;
    public OnItemChildClickListener mOnItemChildClickListener;
    public boolean isShowLockView;
    /**
     * Zero for guests, otherwise the signed-in user's id. It is compared against each ball's
     * batter, dismissed player and bowler ids to decide whether the download icon shows.
     */
    public int userPlayerId;

    public VideoRecyclerViewAdapter(@NonNull List videos, boolean isShowLockView) {
        this.videos = videos;
        this.isShowLockView = isShowLockView;
        userPlayerId = NorviRex.getApp().isGuestUser() ? 0 : NorviRex.getApp().getCurrentUser().getUserId();
    }

    /**
     * Rewrites a ball number whose part after the dot is "0" as the previous over's sixth ball, so
     * "12.0" becomes "11.6". Input without a dot, or with any other part after the dot such as
     * "12.3", is returned unchanged.
     */
    private String getBall(String ballInput) {
        String[] arr = ballInput.split("\\.");
        if (arr.length > 1) {
            if (arr[1].equalsIgnoreCase("0")) {
                ballInput = ((Integer.parseInt(arr[0])) - 1) + ".6";
            }
        }
        return ballInput;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        int mPosition = position;
        CommentaryModel model = (CommentaryModel) videos.get(mPosition);

        // The download icon shows when the user took part in this ball as batter, dismissed player
        // or bowler, or when the match flag is 1.
        if (userPlayerId == model.getPlayerId() || userPlayerId == model.getDismissPlayerId() || userPlayerId == model.getBowlerId() ||  model.getIsMatchActiveYearlyStreamer() == 1) {
            holder.ivDownload.setVisibility(View.VISIBLE);
        } else {
            holder.ivDownload.setVisibility(View.GONE);
        }

        // Locked rows get a dimmed unlock panel and the blurred overlay, and they skip thumbnail
        // loading. Otherwise the overlay is hidden, which matters because a recycled holder may
        // still be showing it.
        if (isShowLockView && model.getIsMatchActiveYearlyStreamer() == 0) {
            holder.lnrUnlockPro.setBackgroundResource(R.color.black_40_opacity);
            setLockView(holder.mPrepareView, holder.viewLock);
        } else {
            holder.viewLock.setVisibility(View.GONE);
            // With no thumbnail URL, Glide loads the video URL itself into the thumbnail view.
            if (Utils.isEmptyString(model.getThumbUrl())) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.isMemoryCacheable();
                Glide.with(holder.mThumb.getContext()).setDefaultRequestOptions(requestOptions).load(model.getVideoUrl()).into(holder.mThumb);

            } else {
                Utils.setImageFromUrl(holder.mThumb.getContext(), model.getThumbUrl(), holder.mThumb, true, true, -1, false, null, "l", "video_thumbnail/");
            }
        }
        // Stored on the holder so its click handler can report which row was tapped.
        holder.mPosition = mPosition;

        holder.tvBall.setText(getBall(model.getBall()));
        holder.tvOutDetail.setText(model.getHowOut());

        holder.tvOutDetail.setVisibility(Utils.isEmptyString(model.getHowOut()) ? View.GONE : View.VISIBLE);
        // Badge priority: a wicket beats a boundary, a boundary beats an extra, and plain runs
        // come last. A wicket shows its dismissal code, or "W" when none is given.
        if (model.getIsOut() == 1) {
            holder.tvBallLabel.setText(Utils.isEmptyString(model.getDismissTypeCode()) ? "W" : model.getDismissTypeCode());
            holder.tvBallLabel.setTextColor(holder.tvBallLabel.getContext().getResources().getColor(R.color.colorPrimary30));
            holder.tvBallLabel.setBackgroundResource(R.drawable.commentary_wicket_background);

        } else if (model.getIsBoundry() == 1) {
            // A four in either run or extra run gets the four style, and any other boundary gets
            // the six style. The number shown prefers run when it is positive, so run 0 with
            // extraRun 4 shows "4".
            if (model.getRun() == 4 || model.getExtraRun() == 4) {
                holder.tvBallLabel.setText("" + (model.getRun() > 0 ? model.getRun() : model.getExtraRun()));
                holder.tvBallLabel.setTextColor(holder.tvBallLabel.getContext().getResources().getColor(R.color.ball_four));
                holder.tvBallLabel.setBackgroundResource(R.drawable.commentary_four_background);
            } else {
                holder.tvBallLabel.setText("" + (model.getRun() > 0 ? model.getRun() : model.getExtraRun()));
                holder.tvBallLabel.setTextColor(holder.tvBallLabel.getContext().getResources().getColor(R.color.ball_six));
                holder.tvBallLabel.setBackgroundResource(R.drawable.commentary_six_background);
            }

        } else if (!Utils.isEmptyString(model.getExtraTypeCode())) {
            holder.tvBallLabel.setText(model.getExtraTypeCode());
            holder.tvBallLabel.setTextColor(holder.tvBallLabel.getContext().getResources().getColor(R.color.ball_wide_no));
            holder.tvBallLabel.setBackgroundResource(R.drawable.commentary_extra_background);

        } else {
            holder.tvBallLabel.setText("" + (model.getRun() > 0 ? model.getRun() : model.getExtraRun()));
            holder.tvBallLabel.setTextColor(holder.tvBallLabel.getContext().getResources().getColor(R.color.grayscale40));
            holder.tvBallLabel.setBackgroundResource(R.drawable.commentary_run_background);
        }

        // Wickets and boundaries put the full commentary in the extra text view. Other balls use
        // the main view, styling text that contains "#" through Utils.getMultiSpanHasText. Each
        // branch clears the other view, so a recycled row does not keep stale text.
        if (model.getIsOut() == 1 || model.getIsBoundry() == 1) {
            String[] commentaryText = model.getCommentry().split(",");

            holder.tvBallDetail.setText("");
            holder.tvBallDetailExtra.setText(model.getCommentry());

        } else {
            if (model.getCommentry().contains("#")) {
                holder.tvBallDetail.setText(Utils.getMultiSpanHasText(holder.tvBallDetail.getContext(), model.getCommentry()));
            } else {
                holder.tvBallDetail.setText(model.getCommentry());
            }
            holder.tvBallDetailExtra.setText("");
        }
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_match_highlight_video_player, parent, false);
        return new VideoHolder(view);
    }

    /**
     * Gives the lock view its blurred background and makes it visible through
     * Utils.animateVisible.
     */
    public final void setLockView(View mPrepareView, View viewLock) {
        viewLock.setBackgroundResource(R.drawable.blur_img);
        Utils.animateVisible(viewLock);
    }

    /**
     * Must be set before any holders are created, because VideoHolder attaches its click listeners
     * only if this listener already exists when it is constructed.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Looks up its views once and forwards taps on the player area, the unlock panel and the
     * download icon to the child-click listener, together with the bound position.
     */
    public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public FrameLayout mPlayerContainer;
        public PrepareView mPrepareView;
        public ImageView mThumb;
        public int mPosition;
        public TextView tvOutDetail, tvBall, tvBallLabel, tvBallDetail, tvBallDetailExtra;
        public View viewLock;
        public LinearLayout lnrUnlockPro;
        public ImageView ivDownload;

        public VideoHolder(View v) {
            super(v);
            mPlayerContainer = (FrameLayout) v.findViewById(R.id.player_container);
            mPrepareView = (PrepareView) v.findViewById(R.id.prepare_view);
            tvBall = (TextView) v.findViewById(R.id.tvBall);
            tvOutDetail = (TextView) v.findViewById(R.id.tvOutDetail);
            tvBallLabel = (TextView) v.findViewById(R.id.tvBallLabel);
            tvBallDetail = (TextView) v.findViewById(R.id.tvBallDetail);
            tvBallDetailExtra = (TextView) v.findViewById(R.id.tvBallDetailExtra);
            // The thumbnail lives inside the prepare view, so it is looked up there rather than on
            // the row.
            mThumb = (ImageView) mPrepareView.findViewById(R.id.thumb);
            viewLock = v.findViewById(R.id.viewPlayingStyleLock);
            lnrUnlockPro = (LinearLayout) v.findViewById(R.id.lnrUnlockPro);
            ivDownload = (ImageView) v.findViewById(R.id.ivDownload);

            if (mOnItemChildClickListener != null) {
                mPlayerContainer.setOnClickListener(this);
                lnrUnlockPro.setOnClickListener(this);
                ivDownload.setOnClickListener(this);
            }
            v.setTag(this);
        }

        @Override
        public void onClick(View v) {
            // All three targets report through the same callback; the receiver tells them apart by
            // the view's id.
            if (v.getId() == R.id.player_container) {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(v, mPosition);
                }
            } else if (v.getId() == R.id.lnrUnlockPro) {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(v, mPosition);
                }
            } else if (v.getId() == R.id.ivDownload) {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(v, mPosition);
                }
            }
        }
    }
}
