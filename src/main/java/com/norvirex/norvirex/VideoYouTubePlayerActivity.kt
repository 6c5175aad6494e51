package com.norvirex.norvirex

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Plays a YouTube video full screen: "extra_video_id" (an id or a YouTube link) from
 * "video_seek_seconds". A video with no YouTube id but a "extra_facebook_video_url" opens that link
 * instead. Going back returns RESULT_OK with the second reached in "video_seek_seconds", so the
 * screen that opened it can carry on from there.
 */
class VideoYouTubePlayerActivity : AppCompatActivity() {

    private var currentSecond = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoId = videoIdOf(intent.getStringExtra("extra_video_id"))
        if (videoId.isNullOrEmpty()) {
            val facebookUrl = intent.getStringExtra("extra_facebook_video_url")
            if (!facebookUrl.isNullOrEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)))
            }
            finish()
            return
        }
        currentSecond = intent.extras?.get("video_seek_seconds")?.toString()?.toFloatOrNull() ?: 0f
        setContentView(R.layout.activity_video_you_tube_player)
        val playerView: YouTubePlayerView = findViewById(R.id.youTubePlayerView)!!
        lifecycle.addObserver(playerView)
        playerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.loadVideo(videoId, currentSecond)
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                currentSecond = second
            }
        })
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_OK, Intent().putExtra("video_seek_seconds", currentSecond))
                finish()
            }
        })
    }

    companion object {
        private val ID_IN_LINK = Regex("(?:v=|youtu\\.be/|/live/|/embed/|/shorts/)([A-Za-z0-9_-]{6,})")

        /** The video id in a YouTube link, or the text itself when it is no link. */
        @JvmStatic
        fun videoIdOf(video: String?): String? {
            if (video.isNullOrBlank()) return null
            if (!video.contains("/")) return video.trim()
            return ID_IN_LINK.find(video)?.groupValues?.get(1)
        }
    }
}
