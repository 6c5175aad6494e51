/*
 * Plays one AI highlight video from a file stored on the device, downloading the file first when
 * it is not there yet. onCreate reads a highlight purchase from the intent extras and uses its
 * first highlight. When the extras carry no highlights, getHighlightsPurchase asks the server for
 * the purchase and then takes the same route. setData either starts playback at once or shows the
 * thumbnail and calls startDownload; that method shows progress and, at 100%, plays the file and
 * reports the download to the server. The aiHighlightsPurchase and aiHighlight fields are shared
 * by all these steps, and every file path is built as "matchId/localFileName" from aiHighlight.
 */
package com.norvirex.norvirex

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.Utils
import com.norvirex.android.util.VideoDownloader
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityHighlightVideoPlayerBinding
import com.norvirex.norvirex.model.AiHighlight
import com.norvirex.norvirex.model.AiHighlightsPurchase
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.shots.widget.component.FullScreenVodControlView
import com.norvirex.norvirex.shots.widget.component.PrepareView
import com.norvirex.norvirex.shots.widget.controller.StandardVideoController
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.chromium.support_lib_boundary.util.constants.SharedStrings
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

class HighlightVideoPlayerActivity : ScreenCaptureActivity() {
    private var source = ""
    var playVideoCount = -1
    /**
     * Comes either from the intent extra or from the parsed server response. Its ids feed the
     * access check, the download call, the analytics event and the download-status report.
     */
    var aiHighlightsPurchase: AiHighlightsPurchase? = null
    /**
     * Once set, always the first entry of the purchase's aiHighlights list. Its matchId and local
     * file name locate the video for the existence check, playback and sharing.
     */
    var aiHighlight: AiHighlight? = null
    /**
     * Created in initVideoView. startPlay dereferences it with !!, so initVideoView has to run
     * before any playback starts.
     */
    private var mController: StandardVideoController? = null
    private lateinit var binding: ActivityHighlightVideoPlayerBinding
    /**
     * Created in onCreate. startDownload uses it both to begin a download and to read the progress
     * flow.
     */
    private lateinit var downloader: VideoDownloader

    /**
     * Hiding the action bar works together with FEATURE_NO_TITLE and FLAG_FULLSCREEN in onCreate
     * to give the video the whole window.
     */
    private fun hide() {
        supportActionBar?.hide()
    }

    private fun initWidgetControl() {
        binding.apply {
            ivBack.setOnClickListener { onBackPressed() }

            // Any requested orientation other than landscape, including unspecified, switches to
            // landscape. Landscape switches back to portrait, so repeated taps alternate between
            // the two.
            ivFullScreen.setOnClickListener {
                Logger.d("requestedOrientation $requestedOrientation")
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }

            ivShare.setOnClickListener {
                shareVideo()
            }

            // Opens the scorecard for the purchase's match, using match id 0 when there is no
            // purchase or no id. The activity's own intent property is overwritten with the new
            // intent.
            ivScoreCard.setOnClickListener {
                intent = ScoreBoardActivity.getStartIntent(
                    this@HighlightVideoPlayerActivity,
                    aiHighlightsPurchase?.matchId ?: 0,
                    null
                )
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this@HighlightVideoPlayerActivity, true)
            }

            // The icon is chosen from the player's state after the flip, so the icon and the mute
            // state stay in step across taps.
            ivMuteUnMute.setOnClickListener {
                mVideoView.isMute = !mVideoView.isMute
                ivMuteUnMute.setImageResource(
                    if (mVideoView.isMute) R.drawable.ic_mute_icon else R.drawable.ic_unmute_icon
                )
            }
            // Tapping the thumbnail calls startDownload again for the same highlight.
            viewThumb?.apply {
                root.setOnClickListener{
                    startDownload()
                }
            }
        }
    }

    private fun setData() {
        // Stays true unless a stored copy is found. When aiHighlight or its fileName is null, the
        // isEmpty check yields null, which is not true, so the file lookup still runs.
        var resetPlayer = true
        // The local file is only looked up unless the highlight has an empty file name
        if (aiHighlight?.fileName?.isEmpty() != true &&
            Utils.isFileExist("${aiHighlight?.matchId}/${aiHighlight?.getLocalFileName()}")) {
            resetPlayer = false
            startPlay()
        }

        // The thumbnail is shown without its play and shade icons while the video view stays
        // hidden; startPlay later swaps the two views.
        if (resetPlayer) {
            binding.apply {
                viewThumb.root.visibility = View.VISIBLE
                mVideoView.visibility = View.GONE
                viewThumb.ivPlay.gone()
                viewThumb.ivShade.gone()
                Utils.setImageFromUrl(
                    this@HighlightVideoPlayerActivity,
                    aiHighlight?.thumbnailUrl,
                    viewThumb.ivThumbnail,
                    false,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
                startDownload()
            }
        }


        // Type is "my" only when the purchase's playerId is non-null and equals the current user's
        // id; otherwise, or with no purchase, it is "other". Any exception thrown here is printed
        // and swallowed, so logging cannot stop playback.
        try {
            val type = aiHighlightsPurchase?.let {
                val userId = NorviRex.getApp().currentUser.userId
                if (it.playerId != null && it.playerId == userId) "my" else "other"
            } ?: "other"
            val status = if (isProUser()) " pro" else "non-pro"
            FirebaseHelper.getInstance(this).logEvent(
                "highlight_videoplayer_open",
                "type",
                aiHighlightsPurchase?.highlightType,
                "player",
                type,
                "pro status",
                status
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Needs a purchase with non-null matchId, playerId and inning, because the !! dereferences
     * throw otherwise. On success the response replaces the whole purchase, and its first
     * highlight goes through setData; an empty list leaves the screen unchanged.
     */
    fun getHighlightsPurchase() {
        ApiCallManager.enqueue(
            "checkPlayerHighlightsAccess",
            NorviRex.apiClient.checkPlayerHighlightsAccess(
                Utils.udid(this@HighlightVideoPlayerActivity),
                NorviRex.getApp().accessToken,
                aiHighlightsPurchase!!.matchId!!,
                aiHighlightsPurchase!!.highlightType,
                aiHighlightsPurchase!!.playerId!!,
                aiHighlightsPurchase!!.inning!!,
                aiHighlightsPurchase!!.highlightSubType
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // Responses that arrive after the activity started finishing are ignored, so a
                    // closing screen's views are not touched.
                    if (isFinishing) {
                        return
                    }
                    // On error the server message is shown in a bottom bar and the current
                    // purchase is kept.
                    if (error != null) {
                        Logger.d("err checkPlayerHighlightsAccess $error")
                        showBottomErrorBar(this@HighlightVideoPlayerActivity, error.message)
                        return
                    }
                    Logger.d("checkPlayerHighlightsAccess Response ${response?.jsonObject}")
                    // The response JSON is turned into a string and mapped onto
                    // AiHighlightsPurchase with Gson.
                    aiHighlightsPurchase = Gson().fromJson(
                        response?.jsonObject.toString(),
                        AiHighlightsPurchase::class.java
                    )
                    if ((aiHighlightsPurchase?.aiHighlights?.size ?: 0) > 0) {
                        aiHighlight = aiHighlightsPurchase?.aiHighlights?.get(0)
                        setData()
                    }
                }
            }
        )
    }

    /**
     * Attaches a controller with a full-screen VOD control. The controller's own orientation
     * handling is switched off, because ivFullScreen sets orientation directly.
     */
    fun initVideoView() {
        binding.apply {
            mVideoView!!.setLooping(false)
            mVideoView!!.setScreenScaleType(5)
            mController = StandardVideoController(this@HighlightVideoPlayerActivity)
            mController!!.setEnableOrientation(false)
            val control = FullScreenVodControlView(this@HighlightVideoPlayerActivity)
            mController!!.addControlComponent(control)
            mVideoView!!.setVideoController(mController)

            // Both full-screen and normal modes set scale type 1. An idle player is detached from
            // its parent, and completed playback finishes the activity, so the screen closes when
            // the clip ends.
            mVideoView!!.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
                override fun onPlayerStateChanged(playerState: Int) {
                    Logger.d("onPlayerStateChanged $playerState")
                    when (playerState) {
                        // full screen
                        11 -> {
                            Logger.d("enter full screen")
                            mVideoView!!.setScreenScaleType(1)
                        }
                        // normal screen
                        10 -> {
                            mVideoView!!.setScreenScaleType(1)
                            Logger.d("enter normal screen")
                        }
                    }
                }

                override fun onPlayStateChanged(playState: Int) {
                    Logger.d("onPlayStateChanged $playState")
                    when (playState) {
                        // idle
                        0 -> {
                            Utils.removeViewFormParent(mVideoView)
                        }
                        // playback completed
                        5 -> {
                            finish()
                        }
                    }
                }
            })
        }
    }

    /**
     * Back always finishes this activity directly, skipping the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, which runs a few lines below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setIsAllowToTakeScreenshot()
        binding = ActivityHighlightVideoPlayerBinding.inflate(
            layoutInflater
        ).also {
          setContentView(it.root)
      }
        hide()

        downloader = VideoDownloader(this)

        // The purchase is read as a Parcelable under EXTRA_PLAYER_HIGHLIGHT, and is null when the
        // intent has no extras.
        aiHighlightsPurchase = if (intent.extras != null)
            intent.extras?.getParcelable<AiHighlightsPurchase>(EXTRA_PLAYER_HIGHLIGHT)
        else
            null

        source = intent.extras?.getString(EXTRA_FROM_SOURCE, "") ?: ""
        // Must come before setData, because setData may call startPlay, which needs mController.
        initVideoView()
        initWidgetControl()
        // A purchase that already carries highlights plays its first one directly. No purchase, or
        // an empty or null list, triggers the server lookup instead.
        if ((aiHighlightsPurchase?.aiHighlights?.size ?: 0) > 0) {
            aiHighlight = aiHighlightsPurchase?.aiHighlights?.get(0)
            setData()
        } else {
            getHighlightsPurchase()
        }

        setCustomTheme()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // A playing video is only paused, so its position is kept. A player that is not playing is
        // released.
        if (binding.mVideoView!!.isPlaying) {
            binding.mVideoView!!.pause()
        } else {
            binding.mVideoView!!.release()
        }
    }

    override fun onResume() {
        super.onResume()
    }


    fun shareVideo() {
        if (!Utils.isEmptyString(aiHighlight?.getLocalFileName())) {
            val uri = Utils.getLocalFilePath("${aiHighlight?.matchId}/${aiHighlight?.getLocalFileName()}")
            Utils.shareWithFile(
                this,
                "video/*",
                uri,
                "Share via",
                aiHighlight?.shareMessage,
                true,
                "Highlight video",
                ""
            )
        }
    }


    /**
     * Requires a non-null videoUrl and purchase matchId, since !! throws otherwise. The name
     * passed is "matchId_videoName"; for example, match 42 and videoName clip.mp4 give
     * "42_clip.mp4".
     */
    fun startDownload() {
        downloader.downloadVideo(
            aiHighlight?.videoUrl!!,
            "${aiHighlight?.matchId}_${aiHighlight?.videoName}",
            aiHighlightsPurchase?.matchId!!
        )
        binding.apply {
            donutProgress.visible()
            // Collection runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed. collectLatest drops work on an older progress value when a newer one
            // arrives.
            lifecycleScope.launch {
                downloader.downloadProgress.collectLatest { progress ->
                    println("Download progress: $progress%")
                    donutProgress.setProgress(progress)
                    donutProgress.setText("$progress%")

                    // At 100% the ring is hidden after a one-second delay, then playback starts
                    // from the local file and the server is told the download has completed.
                    if (progress == 100) {
                        donutProgress.postDelayed({
                            donutProgress.gone()
                            startPlay()
                            updateDownloadStatus()

                        },1000)
                    }
                }
            }
        }


    }

    /**
     * Hides the thumbnail and points the player at the local file. It then detaches the view from
     * any parent, adds a PrepareView set to start on click, registers the view with
     * VideoViewManager under the tag "list", and starts playback.
     */
    fun startPlay() {
        binding.apply {
            viewThumb.root.visibility = View.GONE
            mVideoView.visibility = View.VISIBLE

            mVideoView!!.setUrl(Utils.getLocalFilePath("${aiHighlight?.matchId}/${aiHighlight?.getLocalFileName()}"))
            Utils.removeViewFormParent(mVideoView)
            val localView = PrepareView(this@HighlightVideoPlayerActivity)
            localView.setClickStart()
            mController!!.addControlComponent(localView)
            VideoViewManager.instance().add(
                mVideoView!!, "list"
            )
            mVideoView!!.start()

        }
    }

    fun updateDownloadStatus() {

        // The request carries the payment transaction id, the highlight id and the local file
        // path.
        val request = JsonObject().apply {
            addProperty(
                "payment_transaction_id",
                aiHighlightsPurchase?.paymentTransactionId
            )
            addProperty("match_highlights_id", aiHighlight?.matchHighlightsId)
            addProperty(
                SharedStrings.localFilePathKey, Utils.getLocalFilePath("${aiHighlight?.matchId}/${aiHighlight?.getLocalFileName()}")
            )
        }
        Logger.d("updateDownloadStatus request $request")
        ApiCallManager.enqueue(
            "checkPlayerHighlightsAccess",
            NorviRex.apiClient.setHighlightsDownloadStatus(
                Utils.udid(this@HighlightVideoPlayerActivity),
                NorviRex.getApp().accessToken,
                request
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // Same guard as the access check: callbacks are ignored once the activity is
                    // finishing.
                    if (isFinishing) {
                        return
                    }
                    // Errors are only logged; the user sees nothing whether the report fails or
                    // succeeds.
                    if (error != null) {
                        Logger.d("err checkPlayerHighlightsAccess $error")
                    }
                    Logger.d("checkPlayerHighlightsAccess Response ${response?.jsonObject}")

                }
            }
        )
    }

    companion object {
        private const val EXTRA_PLAYER_HIGHLIGHT = "extra_player_highlight"
        private const val EXTRA_FROM_SOURCE = "extra_from_scource"
    }
}
