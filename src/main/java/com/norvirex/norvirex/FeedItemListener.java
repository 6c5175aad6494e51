package com.norvirex.norvirex;

import android.view.View;

import com.norvirex.norvirex.model.MainNewsFeed;

/** Hears taps on a news feed card and on its parts. */
public interface FeedItemListener {
    void onItemClick(View view, MainNewsFeed newsFeed, int position);

    void onItemChildClick(View view, MainNewsFeed newsFeed, int position);

    void onItemChildLongClick(View view, MainNewsFeed newsFeed, int position);
}
