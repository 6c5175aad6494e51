/*
 * Shows a player's ball-by-ball highlight videos for one match as a vertical list and plays one
 * clip at a time in a single shared VideoView that is moved from row to row. The host calls
 * setBattingData or setBowlingData. The response fills ballList, setData decides whether the
 * paywall lock applies, and bindAdapter binds the list and starts playback at the row given by the
 * intent extra "position". After that, playback moves when a scroll comes to rest (autoPlayVideo
 * picks the first fully visible row) or when a row is tapped, and both paths go through startPlay.
 * mCurPos, playVideoCount and the shared mVideoView carry state between these paths, and startPlay
 * relies on initWidgetControl having already created the player, controller and layout manager.
 */
package com.norvirex.norvirex

import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchHighlightBinding
import com.norvirex.norvirex.insights.GoProBottomSheetFragmentKt
import com.norvirex.norvirex.model.CommentaryModel
import com.norvirex.norvirex.shots.OnItemChildClickListener
import com.norvirex.norvirex.shots.OnItemClickListener
import com.norvirex.norvirex.shots.VideoRecyclerViewAdapter
import com.norvirex.norvirex.shots.widget.component.VodControlView
import com.norvirex.norvirex.shots.widget.controller.StandardVideoController
import com.orhanobut.logger.Logger

import org.json.JSONException

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.util.L

class PlayerMatchHighlightVideoFragment : Fragment(), OnItemChildClickListener, OnItemClickListener {

    /**
     * Created in initWidgetControl; being lateinit, any use before that call throws.
     */
    private lateinit var mController: StandardVideoController
    /**
     * Height of the last row measured by autoPlayVideo. When a clip completes, the list scrolls by
     * this amount, so it stays 0 (no scroll) until a scroll has settled at least once.
     */
    var height: Int = 0
    /**
     * True only when the highlight paywall is on and the user is a guest or not pro; every
     * free-play limit check is skipped otherwise.
     */
    private var isCheckPayWall = false
    /**
     * Number of highlight plays, loaded from preferences in setData and saved again after each
     * counted play. It stays -1 when the paywall check is off.
     */
    var playVideoCount = -1
    /**
     * Adapter position of the row that currently holds the player, or -1 when no row does.
     */
    var mCurPos: Int = -1
    var mLastPos = mCurPos
    private var mLinearLayoutManager: LinearLayoutManager? = null
    var mVideoView: VideoView? = null
    var mAdapter: VideoRecyclerViewAdapter? = null
    /**
     * Reused across responses; it is cleared only when a response brings a non-empty array.
     */
    var ballList: ArrayList<CommentaryModel> = ArrayList()
    private var playerId: Int = 0
    private var matchId: Int = 0
    /**
     * Row to scroll to and autoplay first, read from the activity intent; it defaults to 0.
     */
    private var position: Int = 0
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through
     * safe calls.
     */
    private var binding: FragmentPlayerMatchHighlightBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentPlayerMatchHighlightBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment stops referencing the destroyed views; late callbacks then see
        // null and their safe calls do nothing.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come after onCreateView, because initWidgetControl dereferences binding with !!.
        initWidgetControl()
        position = requireActivity().intent.getIntExtra("position", 0)
        Logger.d(" chHighlightFreeVideoCount " + NorviRex.getApp().premiumFeaturesSetting.chHighlightFreeVideoCount)
    }

    /**
     * Switches between the list and the empty state. Hiding the empty state does not touch the
     * progress bar, so callers hide it themselves. A null or empty message falls back to the
     * default no-highlight text.
     */
    private fun emptyViewVisibility(showemptyview: Boolean, message: String?) {
        // Network callbacks can arrive after the fragment is detached, when its views and
        // resources are no longer usable.
        if (!isAdded) {
            return
        }
        if (!showemptyview) {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.recyclerViewHighlight?.visibility = View.VISIBLE
        } else {
            binding?.progressBar?.visibility = View.GONE
            binding?.recyclerViewHighlight?.visibility = View.GONE
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_stream_blank_state_icon)

            if (Utils.isEmptyString(message)) {
                binding?.viewEmpty?.tvTitle?.setText(R.string.error_no_highlight_data)
            } else {
                binding?.viewEmpty?.tvTitle?.text = message
            }
            binding?.viewEmpty?.tvDetail?.visibility = View.GONE
        }
    }

    /**
     * Requests the "batting" highlights for the match and player, and keeps both ids for the
     * download analytics event. An error response shows its message in the empty state, and an
     * empty array shows the default text. A non-empty array replaces ballList and calls setData.
     * If a JSONException is thrown, it is only logged: ballList keeps the items parsed before the
     * bad entry, and no adapter is bound.
     */
    fun setBattingData(matchId: Int, playerId: Int) {

        this.playerId = playerId
        this.matchId = matchId
        Logger.d("getHighlightApiCall $matchId And PLayer id $playerId")
        ApiCallManager.enqueue("get_commentary",
            NorviRex.apiClient.getPLayerBattingBowlingHighlight(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, matchId, playerId, "batting"
            ), object : CallbackAdapter() {
                override fun onApiResponse(resp: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    binding?.progressBar?.visibility = View.GONE
                    if (resp != null) {
                        Logger.d("getHighlightApiCall " + resp)
                        emptyViewVisibility(true, resp.message)
                        return
                    }
                    // The list is shown before parsing; the empty-array branch below hides it
                    // again.
                    emptyViewVisibility(false, "")
                    try {
                        val jsonArray = baseResponse!!.jsonArray
                        Logger.d("get_player_highlight $jsonArray")
                        if (jsonArray != null && jsonArray.length() > 0) {
                            ballList.clear()
                            for (i in 0 until jsonArray.length()) {
                                val commentaryModel = CommentaryModel()
                                commentaryModel.setVideoHighLight(jsonArray.getJSONObject(i))
                                ballList.add(commentaryModel)
                            }
                            Logger.d("ballList size " + ballList.size)

                            setData()
                        } else
                            emptyViewVisibility(true, "")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }


            })
    }

    /**
     * Same flow as setBattingData, but it asks for the "bowling" highlights.
     */
    fun setBowlingData(matchId: Int, playerId: Int) {
        this.playerId = playerId
        this.matchId = matchId
        Logger.d("getHighlightApiCall")
        ApiCallManager.enqueue("get_commentary",
            NorviRex.apiClient.getPLayerBattingBowlingHighlight(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, matchId, playerId, "bowling"
            ), object : CallbackAdapter() {
                override fun onApiResponse(resp: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    binding?.progressBar?.visibility = View.GONE
                    if (resp != null) {
                        Logger.d("getHighlightApiCall " + resp)
                        emptyViewVisibility(true, resp.message)
                        return
                    }
                    emptyViewVisibility(false, "")
                    try {
                        val jsonArray = baseResponse!!.jsonArray
                        Logger.d("get_player_highlight $jsonArray")
                        if (jsonArray != null && jsonArray.length() > 0) {
                            ballList.clear()
                            for (i in 0 until jsonArray.length()) {
                                val commentaryModel = CommentaryModel()
                                commentaryModel.setVideoHighLight(jsonArray.getJSONObject(i))
                                ballList.add(commentaryModel)
                            }
                            Logger.d("ballList size " + ballList.size)

                            setData()
                        } else
                            emptyViewVisibility(true, "")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }


    /**
     * Binds the adapter, locked or unlocked. The lock is only considered when chHighlight is 1 and
     * the user is a guest or not pro. In that case the stored play count is compared with the free
     * count: with a free count of 5, a stored 3 binds unlocked and a stored 5 binds locked. In
     * every other case the adapter is bound unlocked and playVideoCount is left as it is.
     */
    private fun setData() {

        if (NorviRex.getApp().premiumFeaturesSetting != null
            && NorviRex.getApp().premiumFeaturesSetting.chHighlight != null
            && NorviRex.getApp().premiumFeaturesSetting.chHighlight == 1
        ) {
            if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1) {
                // Non-pro users only get a limited number of free plays
                isCheckPayWall = true
                playVideoCount = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                    .getInteger("pref_key_ch_highlight_play_video_count")
                Logger.d("playVideoCount $playVideoCount")
                if (playVideoCount
                    < NorviRex.getApp().premiumFeaturesSetting.chHighlightFreeVideoCount!!
                ) {
                    bindAdapter(false)
                } else
                    bindAdapter(true)

            } else {
                isCheckPayWall = false
                bindAdapter(false)
            }
        } else {
            bindAdapter(false)
        }
    }

    /**
     * Creates a new adapter on every call. The scroll and first play are posted so they run after
     * the list lays out its rows; otherwise startPlay would find no view for the position and
     * return early. A locked list only scrolls and does not autoplay.
     */
    fun bindAdapter(isShowLock: Boolean) {
        mAdapter = VideoRecyclerViewAdapter(ballList, isShowLock)
        binding?.recyclerViewHighlight?.adapter = mAdapter
        mAdapter!!.setOnItemChildClickListener(this)
        mAdapter!!.setOnItemClickListener(this)
        binding?.recyclerViewHighlight?.post {
            binding?.recyclerViewHighlight?.scrollToPosition(position)
            if (!isShowLock)
                startPlay(position)
        }
    }

    /**
     * Sets up the list's layout manager, a detach listener, a scroll listener, the single
     * VideoView and its controller. startPlay and releaseVideoView depend on all of these.
     */
    fun initWidgetControl() {
        mLinearLayoutManager = LinearLayoutManager(activity)
        binding?.recyclerViewHighlight!!.layoutManager = mLinearLayoutManager
        binding?.recyclerViewHighlight!!.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            // When the row holding the player scrolls out of the window, playback is released,
            // unless it is full screen, in which case it keeps playing.
            override fun onChildViewDetachedFromWindow(view: View) {
                val frameLayout = view.findViewById<FrameLayout>(R.id.player_container)
                // startPlay always inserts the player at index 0 of player_container, so only that
                // child needs checking.
                val v = frameLayout.getChildAt(0)
                if (v != null && v == mVideoView) {
                    if (!mVideoView!!.isFullScreen) {
                        releaseVideoView()
                    }
                }
            }
        })
        binding?.recyclerViewHighlight?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only once scrolling settles. The lock check uses strictly greater than:
                // with a free count of 5, a count of 5 still autoplays and a count of 6 shows the
                // lock instead.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    Logger.d("isCheckPayWall $isCheckPayWall  playVideoCount $playVideoCount" + " config count " + NorviRex.getApp().premiumFeaturesSetting.chHighlightFreeVideoCount!!)
                    if (isCheckPayWall && NorviRex.getApp().premiumFeaturesSetting != null
                        && playVideoCount > NorviRex.getApp().premiumFeaturesSetting.chHighlightFreeVideoCount!!
                    ) {
                        mAdapter?.isShowLockView = true
                        mAdapter?.notifyDataSetChanged()
                        return
                    }
                    autoPlayVideo(recyclerView)
                }
            }
        })

        // One player instance is shared by every row; startPlay moves it into whichever row is
        // playing.
        mVideoView = VideoView(requireActivity())
        mVideoView!!.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    // idle
                    0 -> {
                        Utils.removeViewFormParent(mVideoView)
                        mLastPos = mCurPos
                        mCurPos = -1
                    }
                    // playback completed
                    5 -> {
                        Logger.d("Video Completed $mCurPos")

                        if (mVideoView!!.isFullScreen) {
                            mVideoView!!.stopFullScreen()
                            if (activity!!.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                activity!!.requestedOrientation =
                                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            }
                        }
                        binding?.recyclerViewHighlight?.smoothScrollBy(0, height)
                    }
                }
            }
        })
        // VodControlView is added once here; each row's prepare view is added to the same
        // controller in startPlay.
        mController = StandardVideoController(requireActivity())
        mController.addControlComponent(VodControlView(requireActivity()))
        mController.setEnableOrientation(false)
        mVideoView!!.setVideoController(mController)
    }

    /**
     * Stops the shared player, leaves full screen, and turns any non-portrait orientation back to
     * unspecified. mCurPos is reset to -1 so the next startPlay treats the player as free. It runs
     * on pause, on row detach, and before switching rows.
     */
    private fun releaseVideoView() {
        mVideoView!!.release()
        if (mVideoView!!.isFullScreen) {
            mVideoView!!.stopFullScreen()
        }
        if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        mCurPos = -1
    }


    /**
     * Plays the highlight at position in that row. It first enforces the free-play limit in the
     * same way as the scroll listener. Asking for the row already playing does nothing. If the row
     * has no view yet, the method returns after setting the URL, without starting playback and
     * without changing mCurPos.
     */
    fun startPlay(position: Int) {

        if (isCheckPayWall && NorviRex.getApp().premiumFeaturesSetting != null
            && playVideoCount > NorviRex.getApp().premiumFeaturesSetting.chHighlightFreeVideoCount!!
        ) {
            mAdapter?.isShowLockView = true
            mAdapter?.notifyDataSetChanged()
            return
        }
        if (mCurPos == position) {
            return
        }
        if (mCurPos != -1) {
            releaseVideoView()
        }
        val highlight = ballList[position]
        mVideoView!!.setUrl(highlight.getVideoUrl())
        val itemView = mLinearLayoutManager?.findViewByPosition(position) ?: return
        val viewHolder = itemView.tag as VideoRecyclerViewAdapter.VideoHolder
        mController.addControlComponent(viewHolder.mPrepareView, true)
        // The player may still sit in another row's container, and a view can have only one
        // parent.
        Utils.removeViewFormParent(mVideoView)
        viewHolder.mPlayerContainer.addView(mVideoView, 0)
        // Registers the player with the library's manager under the "list" tag.
        VideoViewManager.instance().add(mVideoView, "list")
        mVideoView!!.start()
        mCurPos = position

        // Only counted plays are persisted, so pro users never change the stored count; it is
        // written on every play so the limit survives restarts.
        if (isCheckPayWall) {
            playVideoCount += 1
            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                .putInteger("pref_key_ch_highlight_play_video_count", playVideoCount)
        }

        try {
            FirebaseHelper.getInstance(requireActivity()).logEvent(
                "video_played",
                "ballType",
                getBallType(highlight)
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Scans the attached rows from top to bottom and plays the first one that is fully visible.
     * getLocalVisibleRect gives the visible part in the row's own coordinates. For a 600 px row, a
     * rect of top 0 and bottom 600 plays; a row clipped at the top (top 120) or at the bottom
     * (bottom 450) is skipped. height is overwritten for each row scanned.
     */
    private fun autoPlayVideo(recyclerView: RecyclerView?) {

        if (recyclerView != null) {
            val count = recyclerView.childCount
            L.d("ChildCount:$count")
            for (i in 0 until count) {
                val itemView = recyclerView.getChildAt(i)
                if (itemView != null) {
                    val holder = itemView.tag as VideoRecyclerViewAdapter.VideoHolder
                    val rect = Rect()
                    holder.itemView.getLocalVisibleRect(rect)
                    height = holder.itemView.height
                    Logger.d("height $height")
                    // Only start playing an item that is fully visible
                    val playTop = rect.top == 0
                    val playBottom = rect.bottom == height
                    if (playTop && playBottom) {
                        startPlay(holder.mPosition)
                        break
                    }
                }
            }
        }

    }

    /**
     * Leaving the screen always stops playback. Nothing resumes it here; a later scroll or tap
     * starts it again.
     */
    override fun onPause() {
        super.onPause()
        releaseVideoView()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Opens the upgrade sheet with the highlight nudge source.
     */
    private fun openBottomSheetForBecomePro() {
        val becomeProBottomSheetDialog = GoProBottomSheetFragmentKt.newInstance("CH_HIGHLIGHT_NUDGE")
        becomeProBottomSheetDialog.show(childFragmentManager, becomeProBottomSheetDialog.tag)
    }

    /**
     * Handles clicks on the row's children. Download is allowed for a logged-in pro user, or when
     * the highlight's match flag is 1. Without that flag, the user must also be the batter or the
     * bowler. For example, a pro user with id 10 on a ball where the batter is 12 and the bowler
     * is 15 gets a warning. A non-pro user without the flag sees the upgrade sheet.
     */
    override fun onItemChildClick(view: View, position: Int) {
        if (view.id == R.id.ivDownload) {
            Logger.d("Download click")
            val highlight = ballList[position]
            if (((NorviRex.getApp().isGuestUser.not() && NorviRex.getApp().currentUser.isPro == 1) || (highlight.getIsMatchActiveYearlyStreamer() == 1))) {
                if (NorviRex.getApp().currentUser.userId != highlight.getPlayerId() && NorviRex.getApp().currentUser.userId != highlight.bowlerId && highlight.getIsMatchActiveYearlyStreamer() != 1) {
                    requireActivity().showBottomWarningBar(getString(R.string.download_warning))
                } else {
                    Utils.downloadVideo(requireActivity(), highlight.getVideoUrl()!!)
                    requireActivity().showBottomSuccessBar(getString(R.string.downloading_title))
                    try {
                        FirebaseHelper.getInstance(requireActivity()).logEvent(
                            "highlights_download",
                            "userid",
                            playerId.toString(),
                            "matchid",
                            matchId.toString(),
                            "source",
                            "player_match_highlight_detail"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                openBottomSheetForBecomePro()
            }
        } else if (view.id == R.id.lnrUnlockPro) {
            if (isCheckPayWall && NorviRex.getApp().premiumFeaturesSetting != null
                && playVideoCount > NorviRex.getApp().premiumFeaturesSetting.chHighlightFreeVideoCount!!
                && mAdapter?.isShowLockView == false
            ) {
                mAdapter?.isShowLockView = true
                mAdapter?.notifyDataSetChanged()
                openBottomSheetForBecomePro()
            } else if (isCheckPayWall && NorviRex.getApp().premiumFeaturesSetting != null
                && playVideoCount > NorviRex.getApp().premiumFeaturesSetting.chHighlightFreeVideoCount!!
            ) {
                openBottomSheetForBecomePro()
            }
        } else {
            // Any other child click plays that row, which is subject to the same limit check.
            startPlay(position)
        }

    }

    /**
     * Returns the ball type label for analytics, checking the cases in order. A boundary gives its
     * run count, so a six gives "6". A dismissal gives "wicket". Any non-empty extra code gives
     * that code. Everything else gives the run count.
     */
    fun getBallType(commentaryModel: CommentaryModel): String {
        return when {
            commentaryModel.isBoundry == 1 -> {
                commentaryModel.run.toString()
            }
            commentaryModel.isOut == 1 -> {
                "wicket"
            }
            Utils.isEmptyString(commentaryModel.extraTypeCode).not() -> {
                commentaryModel.extraTypeCode
            }
            else -> {
                commentaryModel.run.toString()
            }
        }
    }
}
