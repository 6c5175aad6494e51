/*
 * RecyclerView adapter that shows video items as thumbnails and passes taps on a row's player
 * container to a child-click listener, together with that row's position. The adapter keeps the
 * list object the caller passed in. addData appends to that same list and notifies only the
 * inserted range. Each bind loads a thumbnail, using the video URL as the image source when no
 * thumbnail URL is present, and stores the position in the holder for its click handler.
 */
package com.norvirex.norvirex.cricketstar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CricketStarVideosModel;
import com.norvirex.norvirex.shots.OnItemChildClickListener;
import com.norvirex.norvirex.shots.OnItemClickListener;
import com.norvirex.norvirex.shots.widget.component.PrepareView;

import java.util.List;

public class CricketStarVideoAdapter extends RecyclerView.Adapter<CricketStarVideoAdapter.VideoHolder> {
    /**
     * The same list object given to the constructor, so changes to it made through addData are
     * also visible to the caller.
     */
    public List<CricketStarVideosModel> videoList;
    public OnItemClickListener onItemClickListener;
    /**
     * Must be set before any holders are created: the holder constructor attaches its click
     * handler only if this listener is non-null at that moment.
     */
    public OnItemChildClickListener onItemChildClickListener;

    public CricketStarVideoAdapter(List<CricketStarVideosModel> answerList) {
        this.videoList = answerList;

    }

    public void addData(List<CricketStarVideosModel> answerList) {
        // The size is taken before addAll, so the inserted range starts at the first new item.
        // With 10 existing and 5 new items it is 5 items from 10.
        int size = videoList.size();
        videoList.addAll(answerList);
        notifyItemRangeInserted(size, answerList.size());
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int mPosition) {
        CricketStarVideosModel item = videoList.get(mPosition);
        // When the thumbnail URL is empty, Glide is given the video URL itself as the image
        // source; otherwise the shared image helper loads the thumbnail URL.
        if (Utils.isEmptyString(item.getVideoThumbnailUrl())) {
            RequestOptions options = new RequestOptions();
            options.isMemoryCacheable();

            Glide.with(holder.mThumb.getContext()).setDefaultRequestOptions(options)
                    .load(item.getVideoUrl()).into(holder.mThumb);
        } else {
            Utils.setImageFromUrl(holder.mThumb.getContext(), item.getVideoThumbnailUrl(), holder.mThumb, true, true, -1, false, null, "", "");
        }

        // Saved so onClick can report the tapped row. This is the position at bind time and is not
        // updated if items move without being rebound.
        holder.mPosition = mPosition;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself; the
        // parent is passed only so layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_cric_star_video, parent, false);
        return new VideoHolder(view);
    }

    /**
     * Inner, not static, so its click handler can read the adapter's current
     * onItemChildClickListener.
     */
    public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public FrameLayout mPlayerContainer;
        public ImageView mThumb;
        public PrepareView mPrepareView;
        public int mPosition;
        public RelativeLayout rtlVideoPreview;
        public AppCompatImageView imgPlay;
        public TextView tvVideoNote, tvSelectVideo, tvVideoStatus, tvReUpload, tvPreview, tvUploadVideo, tvVideoName;
        public CardView cardAction;
        public LinearLayout lnrVideoStatus, lnrPreviewButtons;
        public ProgressBar progressBar;
        public AppCompatImageView imgSuccess, imgPreview;

        public VideoHolder(View itemView) {
            super(itemView);
            mPlayerContainer = itemView.findViewById(R.id.playerContainer);
            mPrepareView = itemView.findViewById(R.id.prepareView);
            // The thumbnail view sits inside the PrepareView, so it is looked up there rather than
            // on the whole item view.
            mThumb = mPrepareView.findViewById(R.id.thumb);
            rtlVideoPreview = itemView.findViewById(R.id.rtlVideoPreview);
            imgPlay = itemView.findViewById(R.id.imgPlay);
            tvVideoNote = itemView.findViewById(R.id.tvVideoNote);

            cardAction = itemView.findViewById(R.id.cardAction);
            tvSelectVideo = itemView.findViewById(R.id.tvSelectVideo);
            lnrVideoStatus = itemView.findViewById(R.id.lnrVideoStatus);
            tvVideoStatus = itemView.findViewById(R.id.tvVideoStatus);
            tvVideoName = itemView.findViewById(R.id.tvVideoName);
            lnrPreviewButtons = itemView.findViewById(R.id.lnrPreviewButtons);
            tvPreview = itemView.findViewById(R.id.tvPreview);
            tvReUpload = itemView.findViewById(R.id.tvReUpload);
            progressBar = itemView.findViewById(R.id.progressBar);
            tvUploadVideo = itemView.findViewById(R.id.tvUploadVideo);
            imgSuccess = itemView.findViewById(R.id.imgSuccess);

            // Only the player container gets this click handler. Setting the listener after a
            // holder exists does not attach it to that holder, so taps on it are not reported.
            if (onItemChildClickListener != null) {
                mPlayerContainer.setOnClickListener(this);
            }
                // Tagging the item view with its holder lets code that has only the view get back
                // the holder and its position.
                itemView.setTag(this);
        }

        @Override
        public void onClick(View v) {
            // All three ids are handled the same way: if a child listener is set, it receives the
            // tapped view and the bind-time position; otherwise the tap is dropped.
            if (v.getId() == R.id.playerContainer) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(v, mPosition);
                }
            }else if(v.getId()==R.id.lnrUnlockPro){
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(v, mPosition);
                }
            }else if(v.getId()==R.id.ivDownload){
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(v, mPosition);
                }
            }
        }
    }
}
