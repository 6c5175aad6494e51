/*
 * Lets a player fill each sample video slot for their playing role, upload the chosen clips, and
 * then complete the Cricket Star registration. initData reads the landing and player data from the
 * intent, picks the sample slots that match the player's role, and marks slots that already have
 * uploads as status 3. Each slot then moves through statuses in this order: picking a clip sets 1,
 * onThumbnailSelection sets 2 and hands the file to CricStarVideoUploadManager, and the upload
 * callbacks set 3 on success, 1 on failure or 0 on cancel. currentVideoPosition is the shared
 * cursor that ties a row click to the later picker result and upload. Next works only when every
 * slot is at 3; it then optionally shows the terms dialog and calls the completion API. A single
 * VideoView is moved between rows for inline sample playback, and mCurPos tracks which row holds
 * it.
 */
package com.norvirex.norvirex.cricketstar

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getSizeInMb
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.CricStarMediaUploadListener
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoStreamingActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.cricketstar.adapter.CricketStarSampleVideoAdapterKt
import com.norvirex.norvirex.databinding.ActivityCricketStarVideoUploadBinding
import com.norvirex.norvirex.model.CricStarRegistrationStatusModel
import com.norvirex.norvirex.model.CricketStarLandingPageData
import com.norvirex.norvirex.model.CricketStarPlayerInfoData
import com.norvirex.norvirex.model.CricketStarVideosModel
import com.norvirex.norvirex.scorecard.VideoThumSelectionDialogFragment
import com.norvirex.norvirex.shots.widget.component.PrepareView
import com.norvirex.norvirex.shots.widget.component.VodControlView
import com.norvirex.norvirex.shots.widget.controller.StandardVideoController
import com.norvirex.norvirex.shots.widget.render.ShotsPlayerRenderViewFactory
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger

import java.io.File

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * Acts as the upload manager's listener, the thumbnail dialog's callback target and the terms
 * dialog's ActionListener, so the results of all three flows land in this activity.
 */
class CricketStarChooseVideoActivityKt : MultiLingualBaseActivity(), CricStarMediaUploadListener,
    VideoThumSelectionDialogFragment.ThumbSelection, CricketStarAcceptTermsFragmentKt.ActionListener {
    lateinit var binding: ActivityCricketStarVideoUploadBinding
    /**
     * Built in initVideoView with the player's cricketStarId, so it exists only after initData has
     * run.
     */
    var cricStarVideoUploadManager: CricStarVideoUploadManager? = null
    var cricketStarLandingPageData: CricketStarLandingPageData? = null
    var cricketStarPlayerInfoData: CricketStarPlayerInfoData? = null
    var cricketStarSampleVideoAdapterKt: CricketStarSampleVideoAdapterKt? = null
    /**
     * Index of the row last clicked; the picker result, the size check and onThumbnailSelection
     * all act on this row, so it must be set before openSelector or an upload starts.
     */
    var currentVideoPosition: Int = 0
    private var mController: StandardVideoController? = null
    var mVideoView: VideoView? = null
    /**
     * Request code for the registration completed screen; its OK result is passed back to this
     * activity's caller.
     */
    val REQUEST_FORM = 2
    val REQUEST_PREVIEW = 3
    /**
     * Replaced in initData by the role's sampleData list, which is the same list the adapter
     * shows, so changing videoStatus and then calling notifyItemChanged redraws that row.
     */
    var cricketStarVideos: List<CricketStarVideosModel>? = mutableListOf()
    private var selectList: ArrayList<LocalMedia>? = ArrayList()
    /**
     * -1 means no row currently holds the player; startPlay and releaseVideoView keep this value
     * in sync.
     */
    var mCurPos = -1
    var mLastPos = mCurPos

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCricketStarVideoUploadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(getString(R.string.cricket_star))
        // initData must run before initVideoView, because the upload manager takes cricketStarId
        // from the player data that initData reads.
        initData()
        initVideoView()
        bindWidgetEventHandler()
    }

    fun initVideoView() {
        // If no player data arrived, the manager is created with cricketStarId 0.
        cricStarVideoUploadManager = CricStarVideoUploadManager(
            this,
            "CRIC_STAR_VIDEO",
            cricketStarPlayerInfoData?.cricketStarId ?: 0
        )
        mVideoView = VideoView(this).apply {
            setLooping(false)
        }
        mVideoView?.setRenderViewFactory(ShotsPlayerRenderViewFactory.create())
        // center crop
        mVideoView?.setScreenScaleType(5)

        //create controller
        mController = StandardVideoController(this)
        mController?.addControlComponent(VodControlView(this))
        mController?.setEnableOrientation(true)
        mVideoView?.setVideoController(mController)
        // When playback completes, the listener leaves fullscreen and releases the player; on
        // STATE_IDLE it detaches the view from its row and resets mCurPos, so the same row can be
        // started again.
        mVideoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
                    Logger.d("Video Completed " + mCurPos)
                    if (mVideoView!!.isFullScreen) {
                        mVideoView!!.stopFullScreen()
                        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        }
                    }
                    releaseVideoView()
                } else if (playState == BaseVideoView.STATE_IDLE) {
                    Utils.removeViewFormParent(mVideoView)
                    mLastPos = mCurPos
                    mCurPos = -1
                }
            }
        })
    }

    fun bindWidgetEventHandler() {
        // Only child views are handled, dispatched by id; the position is stored in
        // currentVideoPosition before dispatch so that the later async callbacks target this row.
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {

            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                val dataItem = cricketStarVideos?.get(position)
                currentVideoPosition = position
                if (dataItem != null) {
                    when (view.id) {
                        R.id.imgPlay -> {
                            val streamIntent =
                                Intent(this@CricketStarChooseVideoActivityKt, VideoStreamingActivity::class.java)
                            streamIntent.putExtra("extra_video_url", dataItem.videoUrl)
                            startActivity(streamIntent)
                            Utils.activityChangeAnimationSlide(this@CricketStarChooseVideoActivityKt, true)
                        }

                        R.id.start_play -> {
                            startPlay(position)
                        }

                        R.id.tvPreview -> {
                            val mIntent =
                                Intent(this@CricketStarChooseVideoActivityKt, CricketStarVideoPreviewActivityKt::class.java)
                            mIntent.putExtra("CRIC_STAR_VIDEO", dataItem)
                            mIntent.putExtra(
                                "cricket_star_user_id",
                                cricketStarPlayerInfoData?.cricketStarId
                            )
                            startActivityForResult(mIntent, REQUEST_PREVIEW)
                            Utils.activityChangeAnimationSlide(this@CricketStarChooseVideoActivityKt, true)
                        }

                        R.id.tvVideoName, R.id.tvReUpload, R.id.tvSelectVideo -> {
                            // The picker allows one video, capped at the slot's timeValue seconds,
                            // or 60 seconds when that value is missing.
                            openSelector(1, dataItem.timeValue ?: 60)
                        }

                        R.id.rtlProgress -> {
                            // Cancels pending API calls whose tags are built from this row's
                            // angle.
                            ApiCallManager.forceCancelCall("get_video_upload_url" + dataItem.angle)
                            ApiCallManager.forceCancelCall(dataItem.angle)
                            ApiCallManager.forceCancelCall("upload_thumb" + dataItem.angle)
                        }

                        R.id.tvUploadVideo -> {
                            // Retry path that reuses the clip already picked for the row, takes
                            // the nearest sync frame at 1,000,000 µs (1 second) as the thumbnail,
                            // and restarts the upload through onThumbnailSelection.
                            val myMediaMetadataRetriever = MediaMetadataRetriever()
                            myMediaMetadataRetriever.setDataSource(dataItem.localMedia?.path)
                            onThumbnailSelection(
                                dataItem.localMedia?.path,
                                myMediaMetadataRetriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                            )
                            myMediaMetadataRetriever.release()
                            try {
                                FirebaseHelper.getInstance(this@CricketStarChooseVideoActivityKt)
                                    .logEvent("video_upload_try_again")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        })
        // Leaving through cancel still reports RESULT_OK to the caller.
        binding.btnCancel.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
            try {
                FirebaseHelper.getInstance(this).logEvent("video_submit_later")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.btnNext.setOnClickListener {
            if (validate()) {
                // The terms dialog appears only when the settings flag equals 1; otherwise
                // registration completes at once. The dialog reports back through the
                // ActionListener methods below.
                if ((NorviRex.getApp().cricketStarSettings != null && NorviRex.getApp().cricketStarSettings.isRRCricketStarTermsEnable != null) && (NorviRex.getApp().cricketStarSettings.isRRCricketStarTermsEnable == 1)) {
                    CricketStarAcceptTermsFragmentKt.newInstance(
                        cricketStarLandingPageData,
                        true
                    ).apply {
                        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        isCancelable = true
                    }.show(supportFragmentManager, "fragment_alert")
                } else {
                    onAcceptTerms()
                }
            } else {
                showBottomErrorBar(this, getString(R.string.upload_video_err))

            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Releasing in onPause stops inline playback whenever the screen is left, including when a
        // streaming or preview screen opens.
        releaseVideoView()
    }

    /**
     * Moves the shared VideoView into the tapped row and starts it. For example, if row 0 is
     * playing and row 2 is tapped, mCurPos is 0, not 2, so the player is released (mCurPos becomes
     * -1), attached to row 2, and mCurPos becomes 2. Tapping the row that is already playing
     * returns at once.
     */
    fun startPlay(position: Int) {

        Logger.d(" startPlay $position and $mCurPos")
        if (mCurPos == position) return
        if (mCurPos != -1) {
            releaseVideoView()
        }
        if (position < cricketStarSampleVideoAdapterKt!!.data.size) {
            val cricketStarVideosModel = cricketStarSampleVideoAdapterKt!!.data[position]
            Logger.d("Video URL " + cricketStarVideosModel.videoUrl)
            mVideoView?.setUrl(cricketStarVideosModel.videoUrl)
            val prepareView: PrepareView = cricketStarSampleVideoAdapterKt!!.getViewByPosition(
                binding.recyclerView,
                position,
                R.id.prepareView
            ) as PrepareView
            val frameWrapper: FrameLayout = cricketStarSampleVideoAdapterKt!!.getViewByPosition(
                binding.recyclerView,
                position,
                R.id.playerContainer
            ) as FrameLayout
            Logger.d("Video URL ---- 1" + cricketStarVideosModel.videoUrl)
            // Adds the row's own PrepareView to the controller, so each row shows its own prepare
            // overlay.
            mController!!.addControlComponent(prepareView, true)
            Logger.d("Video URL ---- 2" + cricketStarVideosModel.videoUrl)

            // A view can have only one parent, so the player is removed from its previous row
            // before being added here, at index 0 beneath the row's other children.
            Utils.removeViewFormParent(mVideoView)
            frameWrapper.addView(mVideoView, 0)

            //store player instance
            VideoViewManager.instance().add(mVideoView, "list")

            //start player
            mVideoView?.start()
            mCurPos = position
        }
    }

    /**
     * Besides releasing the player, this undoes fullscreen and any non-portrait orientation, and
     * clears mCurPos so the next startPlay does not skip the row.
     */
    fun releaseVideoView() {
        mVideoView?.release()
        if (mVideoView?.isFullScreen == true) {
            mVideoView?.stopFullScreen()
        }
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        mCurPos = -1
    }

    override fun onAcceptTerms() {
        completedRegistration()
    }

    /**
     * Returns true only when the list is non-empty and every slot has videoStatus 3. For example,
     * statuses [3, 2] give false, and an empty or null list also gives false.
     */
    fun validate(): Boolean {
        var result = true
        if (cricketStarVideos != null && cricketStarVideos!!.isNotEmpty()) {
            cricketStarVideos!!.forEachIndexed { index, cricketStarVideos ->
                if (cricketStarVideos.videoStatus == null || cricketStarVideos.videoStatus != 3
                ) {
                    result = false
                }
            }
        } else {
            result = false
        }
        return result
    }


    fun initData() {
        if (intent != null && intent.hasExtra("cricket_star_data")) {
            cricketStarLandingPageData =
                intent.extras?.get("cricket_star_data") as CricketStarLandingPageData?
        }

        if (intent != null && intent.hasExtra("cricket_star_user_data")) {
            cricketStarPlayerInfoData =
                intent.extras?.get("cricket_star_user_data") as CricketStarPlayerInfoData?
        }

        // Fills {{playing_skill}} with the batting or bowling text for BATTER or BOWLER, and with
        // an empty string for any other role; a missing title leaves the text null.
        binding.tvDescription.text =
            cricketStarLandingPageData
                ?.uploadScreenTitle
                ?.replace(
                    "{{playing_skill}}",
                    if (cricketStarPlayerInfoData?.playingRole.equals("BATTER")) {
                        getString(R.string.batting)
                    } else if (cricketStarPlayerInfoData?.playingRole.equals(
                            "BOWLER"
                        )
                    ) {
                        getString(R.string.bowling)
                    } else {
                        ""
                    }
                )

        if (cricketStarLandingPageData?.playingRole != null && cricketStarLandingPageData?.playingRole?.isNotEmpty() == true) {
            // Uses the first role entry equal to the player's role and stops there, even if that
            // entry has no sample data; in that case the list stays empty and no adapter is set.
            for (i in cricketStarLandingPageData?.playingRole!!.indices) {
                if (cricketStarLandingPageData?.playingRole!![i].role.equals(cricketStarPlayerInfoData?.playingRole)) {
                    if (cricketStarLandingPageData?.playingRole!![i].sampleData != null && cricketStarLandingPageData?.playingRole!![i].sampleData?.isNotEmpty() == true) {
                        cricketStarVideos = cricketStarLandingPageData?.playingRole!![i].sampleData
                        cricketStarSampleVideoAdapterKt = CricketStarSampleVideoAdapterKt(
                            this,
                            R.layout.raw_cric_star_video,
                            cricketStarVideos
                        )
                        binding.recyclerView.adapter = cricketStarSampleVideoAdapterKt
                    }
                    break
                }
            }
        }

        // Each existing upload's videoOrder is used directly as a list index and that slot is
        // marked 3, so the Next check already counts it as done.
        cricketStarPlayerInfoData?.videos!!.forEach { playerVideo ->
            playerVideo.videoOrder?.toInt()?.let { videoOrder ->
                cricketStarVideos?.get(videoOrder)?.videoStatus = 3
                cricketStarSampleVideoAdapterKt?.notifyItemChanged(videoOrder)
            }
        }
    }


    /**
     * Shows a progress dialog and calls the completion API. On success it parses the response JSON
     * into the registration status model, sets registrationProgressFlag to 2, and opens the
     * completed screen with the updated landing data.
     */
    fun completedRegistration() {
        var dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "completedRegistration",
            NorviRex.apiClient.completedRegistration(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                cricketStarPlayerInfoData?.cricketStarId ?: 0,
                Utils.getAppGuideLanguage(this)
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (err != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("err $err")
                        showBottomErrorBar(this@CricketStarChooseVideoActivityKt, err.message)
                    } else {

                        Utils.hideProgress(dialog)
                        val data = baseResponse?.jsonObject
                        Logger.d("completedRegistration $data")
                        val cricketRegistrationStatusModel =
                            Gson().fromJson(
                                data.toString(),
                                CricStarRegistrationStatusModel::class.java
                            )
                        cricketStarLandingPageData?.applicationProgress =
                            cricketRegistrationStatusModel
                        cricketStarLandingPageData?.registrationProgressFlag = 2

                        val intent = Intent(
                            this@CricketStarChooseVideoActivityKt,
                            CricketStarRegistrationCompletedActivityKt::class.java
                        )
                        intent.putExtra(
                            "cricket_star_data",
                            cricketStarLandingPageData
                        )
                        startActivityForResult(intent, REQUEST_FORM)
                        Utils.activityChangeAnimationSlide(this@CricketStarChooseVideoActivityKt, true)
                    }
                }
            })
    }

    /**
     * Pre-fills selectList with the row's current clip, then opens a single-selection video
     * gallery with the camera enabled. The same second limit applies to picking and recording, and
     * the result returns under CHOOSE_REQUEST.
     */
    fun openSelector(selectionLimit: Int, videoMaxSecond: Int) {
        selectList?.clear()
        if (cricketStarVideos?.get(currentVideoPosition)?.localMedia != null && selectList != null) {
            selectList?.add(cricketStarVideos?.get(currentVideoPosition)?.localMedia!!)
        }
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofVideo())

            .theme(R.style.picture_style_pink)
            .maxSelectNum(selectionLimit)
            .minSelectNum(1)
            .imageSpanCount(3)
            .selectionMode(PictureConfig.SINGLE)
            .previewImage(false)
            .previewVideo(false)
            .enablePreviewAudio(false)
            .isCamera(true)
            .isZoomAnim(true)
            .imageFormat(".png")
            .enableCrop(false)
            .compress(true)
            .synOrAsy(true)
            .glideOverride(160, 160)
            .withAspectRatio(1, 1)
            .hideBottomControls(true)
            .isGif(false)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(false)
            .showCropFrame(true)
            .showCropGrid(true)
            .openClickSound(false)
            .minimumCompressSize(100)
            .videoMaxSecond(videoMaxSecond)
            .recordVideoSecond(videoMaxSecond)
            .setSelectorType(1)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }


    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getMarketPlaceFormData")
        ApiCallManager.cancelCall("removePhotoFromPost")
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                // Routes the toolbar up arrow through the same back handling as the device back
                // button.
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onBackPressed() {
        // In fullscreen, the first back press only exits fullscreen and forces portrait; the leave
        // confirmation appears on a later press.
        if (mVideoView!!.isFullScreen) {
            mVideoView!!.stopFullScreen()
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            return
        }
        backConfirmation()
    }

    fun backConfirmation() {
        // Only the dialog's action button finishes the screen; any other button leaves the user
        // here.
        val listener = View.OnClickListener { view ->
            if (view.id == R.id.btnAction) {
                Utils.finishActivitySlide(this@CricketStarChooseVideoActivityKt)
            }
        }
        Utils.showAlertNew(
            this, resources.getString(R.string.go_back),
            resources.getString(R.string.alert_msg_confirmed_back), "",
            true,
            1, resources.getString(R.string.btn_yes), resources.getString(R.string.btn_no), listener, false
        )
    }

    /**
     * Applies the font span across the whole title when an action bar exists; otherwise it falls
     * back to the default title handling.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            val typeface = ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)

            s.setSpan(typeface, 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = s

            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else super.setTitle(title)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>?
                if (cricketStarSampleVideoAdapterKt != null && selectList != null && selectList!!.isNotEmpty()) {

                    // Compares the clip's size in MB with the slot's sizeValue, which defaults to
                    // 50. For example, a 42 MB clip passes a 50 limit, while a 60 MB clip shows
                    // the slot's sizeText error and leaves the row unchanged.
                    val videoSize = getSizeInMb(File(selectList!![0].path))
                    val sizeValue = cricketStarVideos?.get(currentVideoPosition)?.sizeValue?:50

                    if (videoSize <= sizeValue) {
                        // Sets status 1 and stores the clip; the upload then begins at once, and
                        // onThumbnailSelection raises the status to 2.
                        cricketStarVideos?.get(currentVideoPosition)?.videoStatus = 1
                        cricketStarVideos?.get(currentVideoPosition)?.localMedia =selectList!![0]

                        cricketStarSampleVideoAdapterKt?.notifyItemChanged(currentVideoPosition)
                        val myMediaMetadataRetriever = MediaMetadataRetriever()
                        myMediaMetadataRetriever.setDataSource(selectList!![0].path)
                        onThumbnailSelection(
                            selectList!![0].path,
                            myMediaMetadataRetriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                        )
                        myMediaMetadataRetriever.release()

                        try {
                            FirebaseHelper.getInstance(this)
                                .logEvent(
                                    "upload_video",
                                    "angel",
                                    cricketStarVideos?.get(currentVideoPosition)?.angle
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        showBottomErrorBar(
                            this,
                            getString(
                                R.string.video_size_error,
                                cricketStarVideos?.get(currentVideoPosition)?.sizeText
                            )
                        )
                    }
                }
            } else if (requestCode == REQUEST_FORM) {
                // Passes the completed screen's result and data on to this activity's caller and
                // closes.
                setResult(Activity.RESULT_OK, data)
                finish()
            } else if (requestCode == REQUEST_PREVIEW) {
                // Every video returned from preview has its slot reset to 0, so validate fails
                // until those slots are uploaded again.
                if (data != null && data.hasExtra("VIDEOS")) {
                    val mListVideoSaved: ArrayList<CricketStarVideosModel> =
                        data.extras?.getParcelableArrayList<CricketStarVideosModel>("VIDEOS")!!
                    mListVideoSaved.forEachIndexed { index, playerVideo ->
                        playerVideo?.videoOrder?.toInt()?.let { videoOrder ->
                            cricketStarVideos?.get(videoOrder)?.videoStatus = 0
                            cricketStarSampleVideoAdapterKt?.notifyItemChanged(videoOrder)
                        }
                    }
                }
            }
        }
    }


    /**
     * videoOrder from the callback is used as the list index; a successful upload sets 3, the only
     * status validate accepts.
     */
    override fun onMediaUploaded(cricketStarVideosModel: CricketStarVideosModel?) {
        cricketStarVideosModel?.videoOrder?.toInt()?.let { videoOrder ->
            cricketStarVideos?.get(videoOrder)?.videoStatus = 3
            cricketStarSampleVideoAdapterKt?.notifyItemChanged(videoOrder)
        }
    }

    override fun onMediaUploadCancel(cricketStarVideosModel: CricketStarVideosModel?) {
        cricketStarVideosModel?.videoOrder?.toInt()?.let { videoOrder ->
            cricketStarVideos?.get(videoOrder)?.videoStatus = 0
            cricketStarSampleVideoAdapterKt?.notifyItemChanged(videoOrder)
        }
    }

    /**
     * On failure the status returns to 1, the same value as right after picking, and the stored
     * clip stays in place for the retry path.
     */
    override fun onUploadFailure(cricketStarVideosModel: CricketStarVideosModel?, errorMessage: String?) {
        cricketStarVideosModel?.videoOrder?.toInt()?.let { videoOrder ->
            cricketStarVideos?.get(videoOrder)?.videoStatus = 1
            cricketStarSampleVideoAdapterKt?.notifyItemChanged(videoOrder)
        }

        if (errorMessage != null) {
            showBottomErrorBar(this, errorMessage)
        }

    }

    /**
     * Always acts on currentVideoPosition rather than on the row the path came from. It marks that
     * row 2 and passes the row's model, the file and the thumbnail to the upload manager.
     */
    override fun onThumbnailSelection(filePath: String?, thumb: Bitmap?) {
        Logger.d("upload video --- thumb Selected")
        val videoFile = File(filePath!!)
        cricketStarVideos?.get(currentVideoPosition)?.videoStatus = 2
        cricketStarSampleVideoAdapterKt?.notifyItemChanged(currentVideoPosition)
        cricStarVideoUploadManager?.getVideoUploadUrl(cricketStarVideos?.get(currentVideoPosition), videoFile, thumb)
    }

    /**
     * Declining the terms does nothing, so the user stays on this screen.
     */
    override fun onCancelTerms() {}

}
