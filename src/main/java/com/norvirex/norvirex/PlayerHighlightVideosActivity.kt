/*
 * Plays one player's highlight clips for a match: it fetches the clips from the API, shows them in
 * a selectable list under the video view, and shows a commentary panel for the current clip.
 * onCreate reads the intent extras, sets up the player and the buttons, then calls
 * getPlayerHighlightVideos; a non-empty response fills highlightVideos and leads to
 * checkPayWallCondition, which binds the list and calls startPlay. The field position is shared by
 * list clicks, auto-advance on completion, and the share, download and scorecard buttons. When
 * opened from watch, non-pro users who have used up the free play count see a locked thumbnail
 * instead of the video. Each play by a non-pro user adds to a persisted play count.
 */
package com.norvirex.norvirex

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View

import androidx.core.content.ContextCompat

import butterknife.ButterKnife

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DownloadVideo
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPlayerHighlightVideosBinding
import com.norvirex.norvirex.insights.GoProBottomSheetFragmentKt
import com.norvirex.norvirex.login.PlayerHighlightVideoAdapterKt
import com.norvirex.norvirex.model.PlayerHighlight
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.shots.widget.component.FullScreenVodControlView
import com.norvirex.norvirex.shots.widget.component.PrepareView
import com.norvirex.norvirex.shots.widget.controller.StandardVideoController
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.io.File

import org.json.JSONArray
import org.json.JSONException

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

class PlayerHighlightVideosActivity : ScreenCaptureActivity() {

    lateinit var binding: ActivityPlayerHighlightVideosBinding

    /**
     * Both come from the intent extras; Bundle.getInt returns 0 for a missing key, so these are
     * null only when the intent has no extras at all.
     */
    private var playerId: Int? = null
    private var matchId: Int? = null

    /**
     * Shared with the list adapter and indexed by position; each non-empty API response clears it
     * and refills it.
     */
    val highlightVideos: ArrayList<PlayerHighlight> = ArrayList()
    private var ballByBallVideoAdaperKt: PlayerHighlightVideoAdapterKt? = null
    /**
     * Stays -1 until checkPayWallCondition loads the persisted value; startPlay then increments it
     * and writes it back for non-pro plays.
     */
    private var playVideoCount: Int = -1
    private var isWatch = false
    /**
     * Sent to analytics and to the go-pro sheet; type is sent to the API and defaults to "all"
     * when the extra is absent.
     */
    private var source = ""
    private var type = "all"
    private var shareText: String? = null

    /**
     * Position of the video being played
     */
    var position: Int = 0

    /**
     * Video player controller.
     */
    private var mController: StandardVideoController? = null

    private var mPrepareView: PrepareView? = null

    /**
     * hide the action bar
     */
    private fun hide() {
        supportActionBar?.hide()
    }

    /**
     * Initializing StandardVideoController
     */
    private fun initVideoView() {
        // The controller is built and attached before the listeners, so each clip started by
        // startPlay reuses this controller.
        binding.mVideoView!!.setLooping(false)
        binding.mVideoView!!.setScreenScaleType(5)
        mController = StandardVideoController(this)
        mController!!.setEnableOrientation(false)
        mController!!.addControlComponent(FullScreenVodControlView(this))
        binding.mVideoView!!.setVideoController(mController)

        //video Listeners
        binding.mVideoView!!.addOnStateChangeListener(object :
            BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayerStateChanged(playerState: Int) {
                Logger.d("onPlayerStateChanged $playerState")
                when (playerState) {
                    // normal screen
                    10 -> {
                        binding.mVideoView.setScreenScaleType(1)
                        Logger.d("enter normal screen")
                    }
                    // full screen
                    11 -> {
                        Logger.d("enter full screen")
                        binding.mVideoView.setScreenScaleType(1)
                    }
                }
            }

            override fun onPlayStateChanged(state: Int) {
                Logger.d("onPlayStateChanged $state")
                when (state) {
                    // idle
                    0 -> {
                        Utils.removeViewFormParent(binding.mVideoView)
                    }
                    // playback completed
                    5 -> {
                        // Auto-advance: with 4 clips, finishing index 2 selects and plays index 3;
                        // finishing index 3, the last one, stops and forces portrait if the screen
                        // is not already portrait.
                        if (position < highlightVideos.size - 1) {
                            position++

                            ballByBallVideoAdaperKt!!.selectedPosition = position
                            ballByBallVideoAdaperKt!!.notifyDataSetChanged()
                            startPlay(position)
                        } else {
                            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                    }
                }
            }
        })
    }

    /**
     * Initialize widget
     */
    private fun initWidgetControl() {
        // The download button is hidden when the lock view applies, and also when a signed-in user
        // views another player's highlights; guests keep it unless locked.
        if (isShowLockView()) {
            binding.ivDownloadVideo.visibility = View.GONE
        }
        if (!NorviRex.getApp().isGuestUser && playerId != NorviRex.getApp().currentUser.userId) {
            binding.ivDownloadVideo.visibility = View.GONE
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.ivFullScreen.setOnClickListener {
            Logger.d("requestedOrientation $requestedOrientation")
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding.ivDownloadVideo.setOnClickListener {
            // Downloads the clip at the current position; videoUrl!! throws if that clip has no
            // URL.
            Utils.downloadVideo(this, highlightVideos[position].videoUrl!!)
            showBottomSuccessBar(getString(R.string.downloading_title))
            // The analytics call is wrapped so that a logging failure cannot undo the download
            // already started.
            try {
                val mFirebaseHelper = FirebaseHelper.getInstance(this)
                mFirebaseHelper.logEvent(
                    "highlights_download",
                    "userid",
                    playerId.toString(),
                    "matchid",
                    matchId.toString(),
                    "source",
                    "player_highlight_detail"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.ivShare.setOnClickListener {
            // The guard is needed because shareVideo indexes highlightVideos[position].
            if (highlightVideos.size > 0)
                shareVideo()
        }

        binding.ivScoreCard.setOnClickListener {
            // Opens the scorecard for the match of the current clip, not the matchId extra.
            intent = ScoreBoardActivity.getStartIntent(
                this,
                highlightVideos[position].matchId!!,
                null
            )
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)
        }

        binding.ivMuteUnMute.setOnClickListener {
            // The mute state is flipped first, so the icon chosen below shows the new state.
            binding.mVideoView.isMute = !binding.mVideoView.isMute
            binding.ivMuteUnMute.setImageResource(
                if (binding.mVideoView.isMute)
                    R.drawable.ic_mute_icon
                else
                    R.drawable.ic_unmute_icon
            )
        }

        binding.viewThumb.root.setOnClickListener {
            openBottomSheetForBecomePro()
        }
    }

    private fun openBottomSheetForBecomePro() {
        val bottomSheetFragment = GoProBottomSheetFragmentKt.newInstance(source)
        bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
    }

    private fun shareVideo() {
        // The share text combines the current clip's player name with a link whose path holds
        // "watch" or "other" (from isWatch), playerId and the clip's matchId, followed by the
        // share_via_app string.
        shareText =
            getString(
                R.string.player_highlight_share,
                highlightVideos[position].playerName,
                "${"https://sports.example/highlight-video/"}${if (isWatch) "watch" else "other"}/$playerId/${highlightVideos[position].matchId}"
            ) + " " + getString(R.string.share_via_app)
        Utils.startShare(
            this,
            null,
            "text/plain",
            "",
            shareText,
            true,
            "Share Highlight Video",
            "Share Highlight Video"
        )
    }


    /**
     * Start playing the video
     */
    private fun startPlay(position: Int) {
        // Chooses between two branches: a locked thumbnail, or real playback. The commentary and
        // the analytics event run in both branches.
        val playerHighlight = highlightVideos[position]
        // Locking needs both the free-count limit reached from watch and a non-pro user; pro users
        // always reach the play branch.
        if (isShowLockView() && isNonProUser()) {
            binding.viewThumb.root.visibility = View.VISIBLE
            binding.mVideoView.visibility = View.GONE
            binding.ivDownloadVideo.visibility = View.GONE

            binding.viewThumb.tvTitle.text = getTitleText(playerHighlight)
            binding.viewThumb.ivPlay.setImageResource(R.drawable.ic_lock_white)
            Utils.setImageFromUrl(
                this,
                playerHighlight.thumbnailUrl,
                binding.viewThumb.ivThumbnail,
                false,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        } else {
            binding.viewThumb.root.visibility = View.GONE
            binding.mVideoView.visibility = View.VISIBLE

            ballByBallVideoAdaperKt?.selectedPosition = position
            Logger.d("URL ${playerHighlight.videoUrl}")
            binding.mVideoView!!.setUrl(playerHighlight.videoUrl)
            // The view is detached from any parent, and the previous PrepareView is swapped for a
            // fresh one, so the controller holds at most one prepare component at a time.
            Utils.removeViewFormParent(binding.mVideoView)
            if (mPrepareView != null) mController!!.removeControlComponent(mPrepareView)
            val prepareView = PrepareView(this)
            mPrepareView = prepareView
            prepareView.setClickStart()
            mController!!.addControlComponent(prepareView)
            // Registered under the tag "list"; onDestroy removes the same tag.
            VideoViewManager.instance().add(binding.mVideoView, "list")
            binding.mVideoView!!.start()

            // Only non-pro plays count: a stored value of 2 becomes 3, and with a free count of 3
            // the next isShowLockView call returns true when isWatch is set.
            if (isNonProUser()) {
                playVideoCount++
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                    .putInteger("pref_key_ch_highlight_play_video_count", playVideoCount)
            }
        }
        setCommentaryData(playerHighlight)
        try {
            val mFirebaseHelper = FirebaseHelper.getInstance(this)
            mFirebaseHelper.logEvent(
                "ch_highlight_video_played",
                "ballType",
                playerHighlight.type,
                "source",
                source
            )
        } catch (e: Exception) {

            e.printStackTrace()
        }

    }

    /**
     * Creates a new adapter over highlightVideos on each call, selects the current position and
     * scrolls to it, so the chosen row is visible on first bind.
     */
    fun bindAdapter() {
        ballByBallVideoAdaperKt =
            PlayerHighlightVideoAdapterKt(
                this,
                R.layout.raw_over_commentary_ball,
                highlightVideos
            )
        ballByBallVideoAdaperKt?.selectedPosition = position
        ballByBallVideoAdaperKt?.notifyDataSetChanged()

        binding.recyclerviewBallVideos?.adapter = ballByBallVideoAdaperKt

        binding.recyclerviewBallVideos?.scrollToPosition(position)


        binding.recyclerviewBallVideos?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The callback's position parameter shadows the field, so the qualified this is
                // needed to store the tapped index before playing it.
                this@PlayerHighlightVideosActivity.position = position
                if (ballByBallVideoAdaperKt != null) {
                    ballByBallVideoAdaperKt!!.selectedPosition = this@PlayerHighlightVideosActivity.position
                    ballByBallVideoAdaperKt!!.notifyDataSetChanged()
                }
                startPlay(this@PlayerHighlightVideosActivity.position)
            }
        })
    }


    private fun emptyViewVisibility(isVisible: Boolean, errorMsg: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns before binding is inflated when the splash screen is started; this is why
        // onDestroy checks isInitialized.
        if (checkAndStartSplashIfNeeded()) {
            return
        }
        setIsAllowToTakeScreenshot(this)
        binding = ActivityPlayerHighlightVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)
        hide()

        playerId = intent.extras?.getInt("playerId")
        matchId = intent.extras?.getInt("match_id")

        isWatch = intent.extras?.getBoolean("extra_from_watch", false) ?: false
        source = intent.extras?.getString("extra_from_scource", "") ?: ""
        type = intent.extras?.getString("extra_tyep", "all") ?: "all"
        initVideoView()
        initWidgetControl()
        // The fetch runs only with a playerId; matchId!! inside the fetch still throws if matchId
        // is null.
        if (playerId != null)
            getPlayerHighlightVideos()
    }

    /**
     * Builds "summary vs opponent" plus the match date, converted from the pattern
     * yyyy-MM-dd'T'HH:mm:ss to dd-MM-yyyy.
     */
    fun getTitleText(playerHighlight: PlayerHighlight): String {
        return playerHighlight.summary + " vs " + playerHighlight.opponentTeam + " " + Utils.changeDateformate(
            playerHighlight.matchDate,
            "yyyy-MM-dd'T'HH:mm:ss",
            "dd-MM-yyyy"
        )
    }

    var download: DownloadVideo? = null

    /**
     * On message what == 0, with a download set, logs the saved file's size and path and shows the
     * save location in a bottom bar.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                if (download != null) {
                    val size = File(download!!.fileOutPath).length()

                    Logger.d("File lenth $size")
                    Logger.e("download----   " + download!!.fileOutPath)
                    showBottomSuccessBar(
                        getString(R.string.downloaded_at),
                        download!!.fileOutPath
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // Skipped when onCreate returned early for the splash screen, because binding was never
        // inflated then.
        if (::binding.isInitialized) {
            binding.mVideoView.release()
            VideoViewManager.instance().remove("list")
        }
        super.onDestroy()

    }

    override fun onPause() {
        super.onPause()
        // A playing video is paused so that it can resume; a video that is not playing is released
        // instead.
        if (binding.mVideoView.isPlaying)
            binding.mVideoView.pause()
        else
            binding.mVideoView.release()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onBackPressed() {
        // Returns RESULT_OK with a data URI: a watch-highlight URI when isWatch is set, otherwise
        // a scorecard URI for matchId.
        val intent = Intent()
        if (isWatch)
            intent.data = Uri.parse("https://sports.example/watch/highlight")
        else
            intent.data = Uri.parse("https://sports.example/scorecard/$matchId")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Hides the commentary in landscape and shows it in portrait, using the same rule as
        // setCommentaryData.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.viewCommentary.root.visibility = View.GONE

            }
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.viewCommentary.root.visibility = View.VISIBLE

            }
        }
    }

    fun checkPayWallCondition() {
        // The persisted count is loaded before the first play, so the increment in startPlay
        // continues from the saved value and not from -1.
        playVideoCount = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .getInteger("pref_key_ch_highlight_play_video_count")

        this.bindAdapter()
        startPlay(position)
    }

    fun setCommentaryData(playerHighlight: PlayerHighlight) {
        Logger.d("requestedOrientation $requestedOrientation")
        // The visibility is set here as well as in onConfigurationChanged, because a clip can
        // start while the screen is already landscape.
        binding.viewCommentary.root.visibility =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) View.GONE else View.VISIBLE
        binding.viewCommentary.tvBall.text = getBall(playerHighlight.ball!!)
        binding.viewCommentary.tvBallLabel.text = playerHighlight.type

        // "4" and "6" each get their own colour and background; any other type, wickets included,
        // uses the wicket styling.
        if (playerHighlight.type == "4" || playerHighlight.type == "6") {
            if (playerHighlight.type == "4") {
                binding.viewCommentary.tvBallLabel.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.ball_four
                    )
                )
                binding.viewCommentary.tvBallLabel.setBackgroundResource(R.drawable.commentary_four_background)

            } else {
                binding.viewCommentary.tvBallLabel.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.ball_six
                    )
                )
                binding.viewCommentary.tvBallLabel.setBackgroundResource(R.drawable.commentary_six_background)
            }
        } else {
            binding.viewCommentary.tvBallLabel.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary30
                )
            )
            binding.viewCommentary.tvBallLabel.setBackgroundResource(R.drawable.commentary_wicket_background)
        }
        binding.viewCommentary.tvBallDetail.text = ""
        binding.viewCommentary.tvBallDetailExtra.text =
            playerHighlight.commentary
    }

    /**
     * Shows an over boundary as the end of the previous over: "12.0" becomes "11.6", while "12.3"
     * and "5" (no dot) come back unchanged. A first part that is not a number throws
     * NumberFormatException.
     */
    fun getBall(ball: String): String {
        val balls = ball.split("\\.".toRegex()).toTypedArray()
        return if (balls.size > 1 && balls[1].equals("0", ignoreCase = true)) {
            val overNumber = balls[0].toInt() - 1
            "$overNumber.6"
        } else ball
    }

    fun isShowLockView(): Boolean {
        // Reads the persisted count fresh on each call; the local name shadows the field.
        val playVideoCount = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .getInteger("pref_key_ch_highlight_play_video_count")
        // chHighlightFreeVideoCount!! throws if the premium settings carry no free count.
        return isWatch && playVideoCount >= NorviRex.getApp().premiumFeaturesSetting.chHighlightFreeVideoCount!!
    }

    /**
     * True for guests and for signed-in users whose isPro is 0.
     */
    fun isNonProUser() = (NorviRex.getApp().isGuestUser
            || (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 0))


    /**
     * Failed calls are only logged. A non-empty array replaces the list, parsing each object with
     * Gson, then shows the bottom layout and calls checkPayWallCondition; a null or empty array
     * goes to emptyViewVisibility.
     */
    fun getPlayerHighlightVideos() {
        Logger.d("getPlayerHighlightVideos")
        ApiCallManager.enqueue(
            "get_player_highlight",
            NorviRex.apiClient.getPlayerHighlightVideos(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                playerId!!,
                matchId!!,
                type
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (error != null) {
                        Logger.d("get_player_highlight $error")
                        return
                    }
                    try {
                        // baseResponse!! throws when the call returns neither an error nor a
                        // response.
                        val data: JSONArray? = baseResponse!!.jsonArray
                        Logger.d("get_player_highlight $data")
                        if (data != null && data.length() > 0) {
                            highlightVideos.clear()
                            val gson = Gson()
                            for (i in 0 until data.length()) {
                                highlightVideos.add(
                                    gson.fromJson(
                                        data.getJSONObject(i).toString(),
                                        PlayerHighlight::class.java
                                    )
                                )
                            }
                            Logger.d("ballList size ${highlightVideos.size}")
                            if (highlightVideos.size > 0) {
                                binding.layBottom.visibility = View.VISIBLE
                                checkPayWallCondition()
                            }
                        } else {
                            emptyViewVisibility(true, "")
                        }
                    } catch (e: JSONException) {
                        // Only JSON errors are caught here; any other exception thrown while
                        // parsing passes through this handler.
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    companion object
}
