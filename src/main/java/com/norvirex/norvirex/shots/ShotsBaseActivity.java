package com.norvirex.norvirex.shots;

import com.norvirex.norvirex.BaseActivity;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * The base of screens that play videos in a list (DKPlayer). Those screens register their one
 * shared player with {@code VideoViewManager.instance().add(videoView, "list")}; this base pauses
 * it when the screen leaves the foreground, resumes it on return, lets Back leave full screen
 * first, and releases it when the screen goes.
 */
public class ShotsBaseActivity<T extends VideoView> extends BaseActivity {

    public static final String TAG_LIST = "list";

    /** The player the screen registered under "list", or null. */
    @SuppressWarnings("unchecked")
    protected T getVideoView() {
        return (T) VideoViewManager.instance().get(TAG_LIST);
    }

    @Override
    protected void onPause() {
        super.onPause();
        T videoView = getVideoView();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        T videoView = getVideoView();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public void onBackPressed() {
        if (!VideoViewManager.instance().onBackPress(TAG_LIST)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoViewManager.instance().releaseByTag(TAG_LIST);
    }
}
