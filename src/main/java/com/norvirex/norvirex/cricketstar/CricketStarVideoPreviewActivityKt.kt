/*
 * Shows a player's preview videos fetched from the server in a list, plays one of them inline at a
 * time, and lets the user delete videos. onCreate calls initData, which reads the intent extras,
 * starts the fetch and builds a single shared VideoView and controller. When the fetch succeeds,
 * the adapter is created from the returned list. Row child clicks lead either to startPlay, which
 * moves the shared VideoView into the tapped row, or to a confirmation that ends in
 * removeUserVideoData. mCurPos records which row hosts the playing view and is -1 when none does;
 * deleted videos are collected and handed back as the activity result when the user leaves.
 */
package com.norvirex.norvirex.cricketstar

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.cricketstar.adapter.CricketStarPreviewVideoAdapterKt
import com.norvirex.norvirex.databinding.ActivityCricketStarVideoPreviewBinding
import com.norvirex.norvirex.model.CricketStarVideosModel
import com.norvirex.norvirex.shots.widget.component.PrepareView
import com.norvirex.norvirex.shots.widget.component.VodControlView
import com.norvirex.norvirex.shots.widget.controller.StandardVideoController
import com.norvirex.norvirex.shots.widget.render.ShotsPlayerRenderViewFactory
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import retrofit2.Call

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * There is one VideoView for the whole screen, and it is moved between the rows' player containers
 * rather than created per row.
 */
class CricketStarVideoPreviewActivityKt : MultiLingualBaseActivity() {
    lateinit var binding: ActivityCricketStarVideoPreviewBinding
    /**
     * Read from the "cricket_star_user_id" extra; when it is null, the fetch sends 0.
     */
    private var cricketStarId: Int? = null
    /**
     * Only its playingRole is used here, uppercased, as a fetch parameter.
     */
    private var cricketStarVideos: CricketStarVideosModel? = null
    var cricketStarSampleVideoAdapterKt: CricketStarPreviewVideoAdapterKt? = null
    /**
     * Set after any successful delete; onBackPressed attaches the result intent only when it is
     * true.
     */
    var isUpdate = false
    /**
     * Adapter position of the row hosting the VideoView, or -1 when nothing plays; kept by
     * startPlay, releaseVideoView and the STATE_IDLE branch.
     */
    var mCurPos = -1
    var cricketStarVideosModels: ArrayList<CricketStarVideosModel> = arrayListOf()
    var mVideoView: VideoView? = null
    private lateinit var mController: StandardVideoController
    /**
     * Initialised from mCurPos at construction, so it starts at -1; it changes only in the
     * STATE_IDLE branch.
     */
    var mLastPos = mCurPos
    /**
     * Collects every model removed after a successful delete and is returned under "VIDEOS".
     */
    val cricketStarDeletedVideos: ArrayList<CricketStarVideosModel> = arrayListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCricketStarVideoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Assumes the theme supplies an action bar; the non-null assertion throws otherwise.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // This assignment goes through the overridden setTitle below, which applies the font span.
        title = getString(R.string.preview_your_video)
        // initData creates mVideoView, which onBackPressed, onPause and releaseVideoView
        // dereference later.
        initData()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        // Handles clicks on child views inside rows; the item is read from the adapter data at the
        // clicked position. Only the imgDelete and start_play ids act, and other ids fall through.
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val item = cricketStarSampleVideoAdapterKt?.data?.get(position) as CricketStarVideosModel?
                if (item != null) {
                    when (view!!.id) {
                        R.id.imgDelete -> {
                            deleteVideoConfirmation(item, position)
                        }

                        R.id.start_play -> {
                            startPlay(position)
                        }
                    }
                }
            }

            // Taps on a row outside its child views do nothing.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }
        })

        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }

        // Returns RESULT_OK without data, unlike the back path, which adds "VIDEOS" after a
        // deletion.
        binding.btnNext.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    fun deleteVideoConfirmation(cricketStarVideosModel: CricketStarVideosModel, position: Int) {
        // Deletion runs only when the dialog's btnAction is clicked; any other clicked id does
        // nothing here.
        val listener: View.OnClickListener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> {
                    removeUserVideoData(cricketStarVideosModel, position)
                }
            }
        }
        Utils.showAlertNew(
            this, getString(R.string.mnu_title_delete),
            getString(R.string.alert_msg_confirmed_delete_video),
            "", true, 1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel),
            listener, false
        )
    }

    fun removeUserVideoData(cricketStarVideosModel: CricketStarVideosModel?, position: Int) {
        // A null model sends video id 0; playingRole is passed as-is, not uppercased as in
        // getPreviewVideoData.
        val call: Call<JsonObject> = NorviRex.apiClient.removeUserVideoData(
            Utils.udid(
                this@CricketStarVideoPreviewActivityKt
            ), NorviRex.getApp().accessToken, cricketStarVideosModel?.cricStarVideoId ?: 0,
            cricketStarVideosModel?.playingRole
        )
        // The progress dialog is hidden in both the error and the success branch.
        val dialog = Utils.showProgress(this@CricketStarVideoPreviewActivityKt, true)
        ApiCallManager.enqueue("deleteTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                when {
                    err != null -> {
                        Logger.d("err $err")
                        showBottomErrorBar(err.message)
                        Utils.hideProgress(dialog)
                    }

                    else -> {
                        // The model is re-read from the adapter at the position captured when the
                        // dialog opened, so whatever sits at that position when the response
                        // arrives is recorded as deleted.
                        val deletedVideo = cricketStarSampleVideoAdapterKt?.data?.get(position) as CricketStarVideosModel?
                        if (deletedVideo != null) {
                            cricketStarDeletedVideos.add(deletedVideo)
                        }
                        // The row is released before it is removed, so the shared view is not left
                        // in a vanishing container; releaseVideoView also resets mCurPos to -1.
                        if (mCurPos == position) {
                            releaseVideoView()
                        }
                        cricketStarSampleVideoAdapterKt?.data?.removeAt(position)
                        isUpdate = true
                        // With 3 rows, deleting one leaves 2, so only that row is animated out.
                        // Deleting the last row leaves 0, so the list is refreshed and
                        // onBackPressed returns the deleted list, because isUpdate is now true.
                        if ((cricketStarSampleVideoAdapterKt?.data?.size ?: 0) > 0) {
                            cricketStarSampleVideoAdapterKt?.notifyItemRemoved(position)
                        } else {
                            cricketStarSampleVideoAdapterKt?.notifyDataSetChanged()
                            onBackPressed()
                        }
                        Utils.hideProgress(dialog)
                        // An analytics failure is caught so it cannot affect the already completed
                        // deletion.
                        try {
                            FirebaseHelper.getInstance(this@CricketStarVideoPreviewActivityKt)
                                .logEvent("video_delete")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        )
    }

    fun initData() {
        // The fetch only starts when the CRIC_STAR_VIDEO extra is present; otherwise no adapter is
        // ever set.
        if (intent != null && intent.hasExtra("CRIC_STAR_VIDEO")) {
            cricketStarVideos = intent.extras?.get("CRIC_STAR_VIDEO") as CricketStarVideosModel?
            cricketStarId = intent.extras?.getInt("cricket_star_user_id")
            getPreviewVideoData()
        }
        // The player is built whether or not the extras exist, so the later non-null assertions on
        // mVideoView hold.
        mVideoView = VideoView(this)
        mVideoView!!.setLooping(false)
        mVideoView!!.setRenderViewFactory(ShotsPlayerRenderViewFactory.create())
        mVideoView!!.setScreenScaleType(VideoView.SCREEN_SCALE_16_9)
        // VodControlView is added once here; each row's PrepareView is attached later in
        // startPlay.
        mController = StandardVideoController(this)
        mController.addControlComponent(VodControlView(this))
        mController.setEnableOrientation(true)
        mVideoView!!.setVideoController(mController)

        mVideoView!!.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    // These intermediate states need no action.
                    VideoView.STATE_PREPARING,
                    VideoView.STATE_PLAYING,
                    VideoView.STATE_PREPARED,
                    VideoView.STATE_BUFFERING,
                    VideoView.STATE_BUFFERED,
                    VideoView.STATE_PAUSED -> {

                    }

                    // On completion, full screen is left and orientation is freed unless portrait
                    // is requested; then playback is released.
                    VideoView.STATE_PLAYBACK_COMPLETED -> {
                        Logger.d("Video Completed $mCurPos")
                        if (mVideoView!!.isFullScreen) {
                            mVideoView!!.stopFullScreen()
                            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                            }
                        }
                        releaseVideoView()
                    }

                    // When idle, the view is detached from its row container and the last position
                    // is remembered before mCurPos is reset.
                    VideoView.STATE_IDLE -> {
                        Utils.removeViewFormParent(mVideoView)
                        mLastPos = mCurPos
                        mCurPos = -1
                    }
                }
            }
        })
    }

    fun startPlay(position: Int) {
        Logger.d(" startPlay $position and $mCurPos")

        // Tapping the start control of the row already playing is a no-op.
        if (mCurPos == position) {
            return
        }
        // Any other playing row is released first, so only one row plays at a time.
        if (mCurPos != -1) {
            releaseVideoView()
        }
        // Bounds check against the adapter size; the non-null assertion throws if no adapter was
        // set.
        if (position < cricketStarSampleVideoAdapterKt?.data?.size!!) {
            val cricketStarVideosModel = cricketStarSampleVideoAdapterKt?.data!![position] as CricketStarVideosModel
            Logger.d("Video URL ${cricketStarVideosModel.videoUrl}")
            mVideoView?.setUrl(cricketStarVideosModel.videoUrl)
            // The tapped row's PrepareView and player container are looked up by id inside the
            // RecyclerView.
            val prepareView = cricketStarSampleVideoAdapterKt?.getViewByPosition(
                binding.recyclerView,
                position,
                R.id.prepareView
            ) as PrepareView
            val playerContainer = cricketStarSampleVideoAdapterKt?.getViewByPosition(
                binding.recyclerView,
                position,
                R.id.playerContainer
            ) as FrameLayout
            Logger.d("Video URL ---- 1${cricketStarVideosModel.videoUrl}")
            // The row's PrepareView is attached to the shared controller alongside VodControlView.
            mController.addControlComponent(prepareView, true)
            Logger.d("Video URL ---- 2${cricketStarVideosModel.videoUrl}")
            // A view can have only one parent, so it is detached from its previous row before
            // being added.
            Utils.removeViewFormParent(mVideoView)
            // Index 0 puts the video beneath the container's other children, so they draw on top
            // of it.
            playerContainer.addView(mVideoView, 0)
            // Registered with the library's VideoViewManager under the tag "list".
            VideoViewManager.instance().add(mVideoView, "list")
            mVideoView?.start()
            // mCurPos is recorded only after playback has started on a row that exists.
            mCurPos = position
        }
    }

    /**
     * Called on pause, before another row plays, on completion, and when the playing row is
     * deleted.
     */
    fun releaseVideoView() {
        mVideoView?.release()
        if (mVideoView?.isFullScreen == true) {
            mVideoView?.stopFullScreen()
        }
        // Orientation is freed only when portrait is not requested; onBackPressed instead forces
        // portrait.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        mCurPos = -1
    }

    fun getPreviewVideoData() {
        val dialog = Utils.showProgress(this@CricketStarVideoPreviewActivityKt, true)
        // The role is uppercased here, and a missing id is sent as 0.
        val call = NorviRex.apiClient.getPreviewVideoData(
            Utils.udid(this@CricketStarVideoPreviewActivityKt),
            NorviRex.getApp().accessToken, cricketStarId ?: 0,
            cricketStarVideos?.playingRole?.uppercase()
        )

        ApiCallManager.enqueue("getPreviewVideoData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                when {
                    err != null -> {
                        Utils.hideProgress(dialog)
                        Logger.d("err $err")
                        showBottomErrorBar(err.message)
                    }

                    else -> {
                        Utils.hideProgress(dialog)
                        val jsonArray = response?.jsonArray
                        Logger.d("getPreviewVideoData $jsonArray")
                        val gson = Gson()
                        // A TypeToken carries the generic list type that Gson needs to build
                        // CricketStarVideosModel elements.
                        val type = object : TypeToken<ArrayList<CricketStarVideosModel>>() {}.type
                        cricketStarVideosModels = gson.fromJson<ArrayList<CricketStarVideosModel>>(
                            jsonArray.toString(),
                            type
                        )
                        // Each successful response builds a new adapter over the parsed list;
                        // deletions later remove from adapter.data.
                        cricketStarSampleVideoAdapterKt = CricketStarPreviewVideoAdapterKt(
                            this@CricketStarVideoPreviewActivityKt,
                            R.layout.raw_cric_star_video, cricketStarVideosModels
                        )
                        binding.recyclerView.adapter = cricketStarSampleVideoAdapterKt
                    }
                }
            }


        })
    }

    /**
     * Only the fetch tagged "getPreviewVideoData" is cancelled; a pending delete call keeps
     * running.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getPreviewVideoData")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home runs the same back logic and is then still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * While in full screen, back only exits it and forces portrait; a further back finishes the
     * activity.
     */
    override fun onBackPressed() {
        if (mVideoView!!.isFullScreen) {
            mVideoView!!.stopFullScreen()
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else {
            // The deleted videos are returned only after at least one successful delete.
            if (isUpdate) {
                val intent = Intent()
                intent.putParcelableArrayListExtra("VIDEOS", cricketStarDeletedVideos)
                setResult(RESULT_OK, intent)
            }
            Utils.finishActivitySlide(this)
        }
    }

    /**
     * Leaving the screen always stops and releases playback, so nothing resumes on return.
     */
    override fun onPause() {
        super.onPause()
        releaseVideoView()
    }

    /**
     * Applies the Roboto Slab font span across the whole title, and falls back to the platform
     * title when there is no action bar.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                ResourcesCompat.getFont(
                    applicationContext,
                    R.font.roboto_slab_regular
                ), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }
}
