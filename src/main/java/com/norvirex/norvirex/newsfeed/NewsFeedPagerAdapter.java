/*
 * Shows a banner card's images in a ViewPager, one full-size, center-cropped ImageView a page,
 * loaded from each Media's URL. The page view is itself the key object ViewPager tracks, so
 * instantiateItem adds it to the container and destroyItem removes it. Taps on a page reach the
 * FeedItemListener with the card and its feed position. The listener fields are read at tap time,
 * so setClickListenr may run before or after the pages exist.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.FeedItemListener;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.MainNewsFeed;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of a banner card in the feed, one page an image. A tap on a page is the card's item
 * click ({@link FeedItemListener#onItemClick}) once {@link #setClickListenr} has named the card.
 */
public class NewsFeedPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<Media> mediaList;
    private FeedItemListener listener;
    private MainNewsFeed newsFeed;
    private int position;

    public NewsFeedPagerAdapter(Context context, List<Media> mediaList) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.mediaList = mediaList == null ? new ArrayList<>() : mediaList;
    }

    /** The card these pages belong to, and where taps go. */
    public void setClickListenr(FeedItemListener listener, MainNewsFeed newsFeed, int position) {
        this.listener = listener;
        this.newsFeed = newsFeed;
        this.position = position;
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the ImageView itself as the
        // page key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int page) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Media media = mediaList.get(page);
        // A null Media or an empty URL skips loading and leaves the ImageView empty.
        if (media != null && !Utils.isEmptyString(media.getMediaUrl())) {
            Utils.setImageFromUrl(context, media.getMediaUrl(), imageView, true, true, -1, false, null, "", "");
        }
        imageView.setOnClickListener(v -> {
            // Taps are ignored until both the listener and the card are stored; the position
            // passed is the card's, not the page index.
            if (listener != null && newsFeed != null) {
                listener.onItemClick(v, newsFeed, position);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
        container.removeView((View) object);
    }
}
