/*
 * Pages through a list of Media items in a ViewPager, building each page from the preview_image
 * layout. A page shows the image with pinch zoom, a caption, and a play icon for videos that opens
 * VideoStreamingActivity. Each page's view is used as its own key, so pages are added and removed
 * as plain views. updateData appends further items to the shared list and refreshes the pager.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoStreamingActivity;
import com.norvirex.norvirex.model.Media;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ImageSlideAdapter extends PagerAdapter {
    public Context context;
    public ArrayList photoList;

    public ImageSlideAdapter(Context context, ArrayList photoList) {
        this.context = context;
        this.photoList = photoList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned, so removing it is enough to
        // free the page.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page counts as matching only when it is the same view instance that instantiateItem
        // returned as the key.
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.preview_image, container,
                false);

        PhotoView imgDisplay = (PhotoView) viewLayout.findViewById(R.id.iv_preview_image);
        final ImageView ivPlay = viewLayout.findViewById(R.id.ivPlay);
        ProgressBar progress = viewLayout.findViewById(R.id.progress);
        final TextView tvTitle = (com.norvirex.android.view.TextView) viewLayout.findViewById(R.id.tvTitle);
        final TextView tvDescription = (com.norvirex.android.view.TextView) viewLayout.findViewById(R.id.tvDescription);

        // When team A is set, the title shows the uploader and the upload date reformatted, for
        // example "2020-05-01T10:00:00" as "01 May, 2020". A sponsor item shows only its
        // description. Otherwise both texts keep their layout defaults.
        if(!Utils.isEmptyString(((Media) photoList.get(position)).getTeamA())) {

            tvTitle.setText("By " +((Media) photoList.get(position)).getUploadedBy() + " on "+Utils.changeDateformate(((Media) photoList.get(position)).getUploadedDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
            tvDescription.setText(((Media) photoList.get(position)).getTeamA() + " vs " + ((Media) photoList.get(position)).getTeamB());

        } else if(((Media) photoList.get(position)).isSponsor()){
            tvDescription.setText(((Media) photoList.get(position)).getDescription());
        }

        // The play icon shows only when getIsPhoto() is 0 and the video URL is not empty. For
        // example, isPhoto 0 with a URL makes it VISIBLE, and isPhoto 1 makes it GONE.
        ivPlay.setVisibility((((Media) photoList.get(position)).getIsPhoto() != 0 || Utils.isEmptyString(((Media) photoList.get(position)).getVideoUrl())) ? View.GONE : View.VISIBLE);

        // A null media URL falls back to a bundled drawable, so the page is never left without an
        // image.
        if (((Media) photoList.get(position)).getMediaUrl() == null) {
            imgDisplay.setImageResource(R.drawable.about);
        } else {
            Utils.setImageFromUrl(context, ((Media) photoList.get(position)).getMediaUrl(), imgDisplay, true, false, -1, false, null, "", "match_media/");
        }

        // The listener looks up the item by position at click time and checks isPhoto again. The
        // cast to Activity means the adapter must be built with an Activity as its context.
        ivPlay.setOnClickListener(v -> {
            if (((Media) photoList.get(position)).getIsPhoto() == 0) {
                Intent iVideo = new Intent(context, VideoStreamingActivity.class);
                iVideo.putExtra("extra_video_url", ((Media) photoList.get(position)).getVideoUrl());
                context.startActivity(iVideo);
                Utils.activityChangeAnimationSlide((Activity)context, true);
            }
        });
        container.addView(viewLayout);

        return viewLayout;
    }

    /**
     * New items are added to the end of the existing list, so pages already shown keep their
     * positions.
     */
    public void updateData(ArrayList arrayList) {
        try {
            Logger.d("photoList "+ photoList.size());
            notifyDataSetChanged();
            photoList.addAll(arrayList);
            notifyDataSetChanged();
            Logger.d("photoList >> "+ photoList.size());
        }catch (Exception e){

        }
    }
}
