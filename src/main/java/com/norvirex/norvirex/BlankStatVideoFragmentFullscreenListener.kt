/*
 * Handles the player's fullscreen request by launching a separate player activity through the
 * fragment's result launcher, passing the video id and current position; exitFullscreen is never
 * called.
 */
package com.norvirex.norvirex

import android.content.Intent
import android.view.View
import com.orhanobut.logger.Logger
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener

class BlankStatVideoFragmentFullscreenListener(private val fragment: BlankStatVideoFragment) :
    FullscreenListener {

    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {

        val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
        // Reads the fragment's videoItem, which must already be set.
        intent.putExtra("extra_video_id", fragment.videoItem!!.videoId)
        intent.putExtra("video_seek_seconds", fragment.seconds.toString())
        fragment.intentFullScreenResult.launch(intent)
    }

    override fun onExitFullscreen() {
        Logger.d("Exit full screen")
    }
}
