package com.norvirex.norvirex.shots.util.cache;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The list of videos to load ahead in a scrolling list (the home feed's video banners): a card
 * adds its video when it is bound and removes it when it leaves the screen. The app's player
 * streams straight from the network (there is no caching proxy in front of it), so a task is
 * kept as a record of what is on screen and in which position; nothing is fetched early.
 */
public final class PreloadManager {

    private static PreloadManager sInstance;

    /** url → the list position of the card that showed it, in the order they were added. */
    private final Map<String, Integer> mTasks = new LinkedHashMap<>();

    private PreloadManager() {
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) sInstance = new PreloadManager();
        return sInstance;
    }

    public synchronized void addPreloadTask(String rawUrl, int position) {
        if (rawUrl == null || rawUrl.isEmpty()) return;
        mTasks.put(rawUrl, position);
    }

    public synchronized void removePreloadTask(String rawUrl) {
        if (rawUrl != null) mTasks.remove(rawUrl);
    }
}
