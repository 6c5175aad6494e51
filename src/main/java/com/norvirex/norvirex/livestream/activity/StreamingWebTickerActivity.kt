/*
 * Sets up the camera and RTMP client, loads the ticker page into the web view, and starts
 * streaming at once if both audio and video prepare. Connection events from the client only update
 * the status text, though a failed connection also stops the stream and leaves the screen open.
 * The end button and back both stop the stream and finish with RESULT_OK and the video id. A
 * missing RTMP url finishes the screen at once with no result set.
 */
package com.norvirex.norvirex.livestream.activity

import android.content.Intent
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityStreamingWebTickerBinding
import com.norvirex.norvirex.livestream.models.LiveStreamStartRequestData
import com.orhanobut.logger.Logger
import com.pedro.common.ConnectChecker
import com.pedro.library.rtmp.RtmpCamera1

/**
 * Streams the phone camera to the stream's RTMP url ("extra_streaming_request_data") with the
 * chosen theme's score ticker page over it. Ending returns the stream's video id as
 * "extra_video_id", so the screen that opened it ends the broadcast.
 */
class StreamingWebTickerActivity : AppCompatActivity(), ConnectChecker, SurfaceHolder.Callback {

    lateinit var binding: ActivityStreamingWebTickerBinding
    var rtmpCamera1: RtmpCamera1? = null
    private var requestData: LiveStreamStartRequestData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStreamingWebTickerBinding.inflate(layoutInflater)
        // Keeps the display on for the whole broadcast.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(binding.root)
        requestData = intent.extras?.getParcelable("extra_streaming_request_data")

        // The camera draws into the surface view, and its preview follows that surface through the
        // callbacks below.
        rtmpCamera1 = RtmpCamera1(binding.surfaceView, this)
        binding.surfaceView.holder.addCallback(this)
        // The ticker page of the theme, for this match (as the capture camera gets it).
        requestData?.mobileStreamTheme?.url?.let { binding.webTicker.loadUrl("$it${requestData?.matchId}") }
        binding.btnEndStream.setOnClickListener { endStream() }

        val url = requestData?.rtmpUrl
        // Finishes without setResult, so the caller gets the default cancelled result and no video
        // id.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        // If either prepare call fails, nothing streams and the status text stays unchanged. The
        // user can still end the screen.
        if (rtmpCamera1?.prepareAudio() == true && rtmpCamera1?.prepareVideo() == true) {
            rtmpCamera1?.startStream(url)
        }
    }

    override fun onDestroy() {
        // Stops only a stream that is still running, for example when the screen is destroyed
        // without going through endStream.
        if (rtmpCamera1?.isStreaming == true) {
            rtmpCamera1?.stopStream()
        }
        super.onDestroy()
    }

    private fun endStream() {
        // Stops the stream unconditionally, then returns the video id even if the stream never
        // connected.
        rtmpCamera1?.stopStream()
        setResult(RESULT_OK, Intent().putExtra("extra_video_id", requestData?.videoId))
        finish()
    }

    override fun onBackPressed() = endStream()

    override fun surfaceCreated(holder: SurfaceHolder) {
        rtmpCamera1?.startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The preview stops with the surface and starts again in surfaceCreated when the surface
        // returns.
        rtmpCamera1?.stopPreview()
    }

    override fun onConnectionStarted(url: String) {
        // The client's callbacks go through runOnUiThread, so the status view is only changed on
        // the main thread.
        runOnUiThread { binding.tvStreamStatus.text = getString(R.string.stream_connecting) }
    }

    override fun onConnectionSuccess() {
        runOnUiThread { binding.tvStreamStatus.text = getString(R.string.live) }
    }

    override fun onConnectionFailed(reason: String) {
        Logger.d("stream connection failed $reason")
        runOnUiThread {
            binding.tvStreamStatus.text = getString(R.string.stream_connection_failed)
            // After a failure the stream is stopped, and the user leaves with the end button or
            // back.
            rtmpCamera1?.stopStream()
        }
    }

    override fun onDisconnect() {
        runOnUiThread { binding.tvStreamStatus.text = getString(R.string.streaming_ended_message) }
    }

    override fun onAuthError() {
        runOnUiThread { binding.tvStreamStatus.text = getString(R.string.stream_connection_failed) }
    }

    override fun onAuthSuccess() {
    }
}
