/*
 * Shows the last screen of a cricket star registration, built from the CricketStarLandingPageData
 * passed in the "cricket_star_data" extra, and lays it out by registrationProgressFlag (2, 3 or
 * 4). Only in state 4 does it let the user pick one video, check its size, grab a thumbnail frame
 * and hand both to CricStarVideoUploadManager, then choose a trial location and submit for trial,
 * which opens a QR screen. The video's progress lives in cricketStarVideos.videoStatus (0 to 3):
 * upload callbacks, picker results and preview results change it, then call setVideoStatus, which
 * redraws the card from it. Every exit path sets RESULT_OK before finishing.
 */
package com.norvirex.norvirex.cricketstar

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.CricStarMediaUploadListener
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.cricketstar.adapter.CricketStarRegistrationStatusAdapterKt
import com.norvirex.norvirex.cricketstar.adapter.PhysicalTrialSpinnerAdapter
import com.norvirex.norvirex.databinding.ActivityCricketStarRegistrationCompletedBinding
import com.norvirex.norvirex.model.CricketStarLandingPageData
import com.norvirex.norvirex.model.CricketStarVideosModel
import com.norvirex.norvirex.model.TrialLocationModel
import com.norvirex.norvirex.scorecard.VideoThumSelectionDialogFragment
import com.norvirex.norvirex.user.ViewQRActivityKt
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import org.json.JSONException
import java.io.File

class CricketStarRegistrationCompletedActivityKt : MultiLingualBaseActivity(), View.OnClickListener,
    CricStarMediaUploadListener, VideoThumSelectionDialogFragment.ThumbSelection {

    /**
     * Inflated in onCreate before any other method runs, since every method reads views through
     * it.
     */
    private lateinit var binding: ActivityCricketStarRegistrationCompletedBinding
    /**
     * Set only when the flag is 2 and the progress list has at least one step; otherwise it stays
     * null.
     */
    private var cricketStarRegistrationStatusAdapterKt: CricketStarRegistrationStatusAdapterKt? =
        null
    /**
     * Parsed from the intent in initData; its registrationProgressFlag picks both the layout and
     * what btnNext does. If the extra is missing it stays null, and btnNext just finishes the
     * screen.
     */
    var cricketStarLandingPageData: CricketStarLandingPageData? = null
    /**
     * Created only in the flag 4 branch of initData; in other states it is null, so the ?. call in
     * onThumbnailSelection sends nothing.
     */
    private var cricStarVideoUploadManager: CricStarVideoUploadManager? = null
    /**
     * The single video tracked on this screen, changed in place by the callbacks. Each videoStatus
     * value from 0 to 3 has its own layout in setVideoStatus.
     */
    private var cricketStarVideos: CricketStarVideosModel? = null
    /**
     * Request code for the preview screen, kept apart from 188, which the picker uses, so
     * onActivityResult can tell the two results apart.
     */
    private val REQUEST_PREVIEW: Int = 3
    /**
     * Holds the picker's result; only the element at index 0 is ever used.
     */
    var selectList: ArrayList<LocalMedia?>? = ArrayList()
    /**
     * Starts at -1 and holds the spinner's chosen locationId; submitForTrial sends it as
     * location_id.
     */
    var selectedTrialLocation: Int? = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCricketStarRegistrationCompletedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if the activity's theme gives no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // May be replaced in initData by the server's webPageScreenTitle.
        title = getString(R.string.cricket_star)
        initData()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        // The body is empty, so taps on progress steps do nothing.
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            }
        })

        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }

        binding.btnNext.setOnClickListener {
            // Flag 4 is the video and trial stage, where the button submits; in every other state
            // it returns RESULT_OK to the caller.
            if (cricketStarLandingPageData?.registrationProgressFlag == 4) {
                try {
                    // Analytics errors are caught so they can never stop the submission.
                    FirebaseHelper.getInstance(this).logEvent("entering_trials_final_submission")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                submitForTrial()
            } else {
                try {
                    FirebaseHelper.getInstance(this).logEvent("returning_on_feed")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Sends the star id and chosen location. btnNext is dimmed and disabled when videoStatus is 0
     * and enabled again by a spinner selection, so location_id is normally a real locationId
     * rather than -1.
     */
    fun submitForTrial() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("cricket_star_id", cricketStarLandingPageData?.cricketStarId)
        jsonObject.addProperty("location_id", selectedTrialLocation)

        Logger.d("submitForTrial Request $jsonObject")

        // The dialog is hidden at the start of the callback, so both the error and success paths
        // dismiss it.
        val dialog: Dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("update_user",
            NorviRex.apiClient.submitForTrial(Utils.udid(this), NorviRex.getApp().accessToken, jsonObject),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("submitForTrialerr $err")

                        // On error the message goes to the bottom bar and the screen stays open so
                        // the user can retry.
                        val message: String = err.message
                        CommonUtilsKt.showBottomErrorBar(
                            this@CricketStarRegistrationCompletedActivityKt,
                            message
                        )
                    } else {
                        // If the response has no JSON object, the optString calls below give null,
                        // and the QR screen gets null URL and note extras.
                        val json = response?.jsonObject
                        Logger.d("submitForTrial JSON $json")

                        try {
                            // The QR screen is told the scan type and gets the star id, QR image
                            // URL and note from the response.
                            val intent = Intent(
                                this@CricketStarRegistrationCompletedActivityKt,
                                ViewQRActivityKt::class.java
                            )
                            intent.putExtra("barcodeScanType", "RR_CRICKET_STAR")
                            intent.putExtra(
                                "cricket_star_user_id",
                                cricketStarLandingPageData?.cricketStarId
                            )
                            intent.putExtra("barcodeScanURL", json?.optString("qr_code_url"))
                            intent.putExtra("barcodeNote", json?.optString("qr_code_note"))
                            startActivity(intent)

                            // The result is set before finish so the caller sees RESULT_OK.
                            setResult(RESULT_OK)
                            finish()
                            Utils.activityChangeAnimationBottom(
                                this@CricketStarRegistrationCompletedActivityKt,
                                true
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    fun initData() {
        // Without the extra nothing is configured and the layout keeps its XML defaults.
        if (intent != null && intent.hasExtra("cricket_star_data")) {
            cricketStarLandingPageData =
                intent.extras?.get("cricket_star_data") as CricketStarLandingPageData?
            val applicationProgress = cricketStarLandingPageData?.applicationProgress

            // The !! below holds because isNullOrEmpty has just returned false for the same value.
            if (!applicationProgress?.successUrl.isNullOrEmpty()) {
                Utils.setLottieAnimation(
                    this,
                    binding.lottieUnlockTap,
                    applicationProgress?.successUrl!!
                )
            }
            title = applicationProgress?.webPageScreenTitle
            // Html.fromHtml renders the server's markup in the head and success texts.
            binding.tvTitle.text = Html.fromHtml(applicationProgress?.headText)
            binding.tvDescription.text = Html.fromHtml(applicationProgress?.successText)
            binding.btnNext.text = applicationProgress?.buttonText

            // Flag 2 shows the animation and, when steps exist, the list of registration steps.
            if (cricketStarLandingPageData?.registrationProgressFlag == 2) {
                binding.lottieUnlockTap.visibility = View.VISIBLE
                binding.imgSuccessImage.visibility = View.GONE
                binding.cardAction.visibility = View.GONE
                Logger.d("applicationProgress ------" + applicationProgress?.progress?.size)

                if (applicationProgress?.progress?.isNotEmpty() == true) {
                    cricketStarRegistrationStatusAdapterKt =
                        CricketStarRegistrationStatusAdapterKt(
                            R.layout.raw_cric_star_reg_steps,
                            applicationProgress?.progress
                        )
                    binding.recyclerView.adapter = cricketStarRegistrationStatusAdapterKt
                    binding.imgDivider.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.VISIBLE
                }
            } else if (cricketStarLandingPageData?.registrationProgressFlag == 3) {
                binding.lottieUnlockTap.visibility = View.GONE
                binding.imgDivider.visibility = View.GONE
                binding.imgSuccessImage.visibility = View.GONE
                binding.cardAction.visibility = View.GONE

            } else if (cricketStarLandingPageData?.registrationProgressFlag == 4) {
                // Flag 4 path: the upload manager gets this activity as listener and uses star id
                // 0 when the id is missing.
                cricStarVideoUploadManager =
                    CricStarVideoUploadManager(this, "CRIC_STAR_VIDEO", cricketStarLandingPageData?.cricketStarId ?: 0)

                binding.lottieUnlockTap.visibility = View.GONE
                binding.imgDivider.visibility = View.GONE
                binding.imgSuccessImage.visibility = View.VISIBLE
                binding.cardAction.visibility = View.VISIBLE

                // The five text views and the stop icon all go to onClick, which tells them apart
                // by id.
                binding.tvSelectVideo.setOnClickListener(this)
                binding.tvVideoName.setOnClickListener(this)
                binding.tvUploadVideo.setOnClickListener(this)
                binding.tvPreview.setOnClickListener(this)
                binding.tvReUpload.setOnClickListener(this)

                binding.imgStop.setOnClickListener(this)

                cricketStarVideos = cricketStarLandingPageData?.cricketStarVideosModel

                // setVideoStatus runs before setSpinnerAdapter: status 0 hides the location views,
                // and a non-empty location list then shows the divider, spinner and label again.
                setVideoStatus()
                setSpinnerAdapter(cricketStarLandingPageData?.trialLocation)
            }
        }
    }

    /**
     * Chooses the card layout from videoStatus. States 1 and 2 also need localMedia; with no media
     * they match no branch and the views stay as they were.
     */
    fun setVideoStatus() {
        if (cricketStarVideos?.localMedia != null && (cricketStarVideos?.videoStatus == 1 || cricketStarVideos?.videoStatus == 2)) {
            binding.tvSelectVideo.visibility = View.GONE
            binding.lnrVideoStatus.visibility = View.VISIBLE
            binding.tvVideoName.visibility = View.VISIBLE
            binding.imgSuccess.visibility = View.GONE
            binding.lnrPreviewButtons.visibility = View.GONE

            if (cricketStarVideos?.videoStatus == 1) {
                binding.tvVideoStatus.text = getString(R.string.video_selected)
                binding.tvUploadVideo.visibility = View.VISIBLE
                binding.rtlProgress.visibility = View.GONE
            } else if (cricketStarVideos?.videoStatus == 2) {
                binding.tvVideoStatus.text = getString(R.string.uploading)
                binding.tvUploadVideo.visibility = View.GONE
                binding.rtlProgress.visibility = View.VISIBLE
            }

            // Shows only the file name: for "/sdcard/DCIM/clip.mp4" lastIndexOf("/") is 12, so
            // substring(13) gives "clip.mp4". With no slash, -1 + 1 = 0 and the whole path is
            // shown.
            binding.tvVideoName.text =
                cricketStarVideos?.localMedia?.path?.substring(cricketStarVideos?.localMedia?.path?.lastIndexOf(
                    "/"
                )?.plus(1) ?: 0)
        } else if (cricketStarVideos?.videoStatus == 3) {
            binding.tvSelectVideo.visibility = View.GONE
            binding.lnrVideoStatus.visibility = View.VISIBLE
            binding.tvVideoName.visibility = View.GONE
            binding.tvUploadVideo.visibility = View.GONE
            binding.imgSuccess.visibility = View.VISIBLE
            binding.lnrPreviewButtons.visibility = View.VISIBLE
            binding.tvVideoStatus.text = getString(R.string.uploaded_successful)
            binding.rtlProgress.visibility = View.GONE
        } else if (cricketStarVideos?.videoStatus == 0) {
            binding.tvSelectVideo.text = getString(R.string.upload_video)
            binding.tvSelectVideo.visibility = View.VISIBLE
            binding.lnrVideoStatus.visibility = View.GONE
            binding.rtlProgress.visibility = View.GONE
            binding.imgDivider.visibility = View.GONE
            binding.spinnerTrialLocation.visibility = View.GONE
            binding.tvSelectLocationTrial.visibility = View.GONE
            binding.tvLocationDetails.visibility = View.GONE

            binding.btnNext.isEnabled = false
            // Alpha 45 of 255 makes the disabled button look faded; the spinner listener sets it
            // back to 240 when it enables the button.
            binding.btnNext.background.alpha = 45
        }
    }

    /**
     * The null-safe check is false for null, so a null or empty list leaves the location views as
     * setVideoStatus left them.
     */
    fun setSpinnerAdapter(filterList: ArrayList<TrialLocationModel>?) {
        if (filterList?.isNullOrEmpty() == false) {
            binding.imgDivider.visibility = View.VISIBLE
            binding.spinnerTrialLocation.visibility = View.VISIBLE
            binding.tvSelectLocationTrial.visibility = View.VISIBLE

            val spinnerLocpantionAdapter1 = PhysicalTrialSpinnerAdapter(
                this,
                R.layout.raw_spinner_item_chart,
                R.layout.raw_spinner_item_chart,
                filterList
            )

            spinnerLocpantionAdapter1.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerTrialLocation.adapter = spinnerLocpantionAdapter1

            try {
                // Defaults to the first location when no earlier choice matches.
                var selectedItemPosition = 0
                binding.spinnerTrialLocation.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            arg0: AdapterView<*>?,
                            arg1: View?,
                            arg2: Int,
                            arg3: Long
                        ) {
                            // Reads the spinner's selectedItem rather than the position argument,
                            // stores its locationId, shows its description and enables btnNext.
                            if (binding.spinnerTrialLocation.selectedItem != null) {
                                val locationModel =
                                    binding.spinnerTrialLocation.selectedItem as TrialLocationModel?
                                selectedTrialLocation = locationModel?.locationId
                                binding.tvLocationDetails.visibility = View.VISIBLE
                                binding.tvLocationDetails.text =
                                    (binding.spinnerTrialLocation.selectedItem as TrialLocationModel?)?.locationDescription
                                binding.btnNext.isEnabled = true
                                binding.btnNext.background.alpha = 240
                            }
                        }

                        override fun onNothingSelected(arg0: AdapterView<*>) {
                        }
                    }

                // Restores an earlier choice by matching locationId; if more than one entry
                // matches, the last match wins.
                for (i in filterList.indices) {
                    if (selectedTrialLocation?.equals(filterList[i].locationId)!!) {
                        selectedItemPosition = i
                    }
                }
                // Any exception above is caught, so a failed restore leaves the spinner on its
                // default item.
                binding.spinnerTrialLocation.setSelection(selectedItemPosition)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The Up arrow goes through onBackPressed, so it returns RESULT_OK like the back key; super
     * still runs afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Always returns RESULT_OK, so the caller gets the same result for leaving and for finishing.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Wraps the title in a SpannableString carrying the Roboto Slab font over its whole length;
     * without an action bar the platform title is used.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular),
                0,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvSelectVideo, R.id.tvVideoName, R.id.tvReUpload -> {
                // Selecting, tapping the name and re-uploading all reopen the picker for one
                // video, capped at timeValue seconds or 60 if unset.
                openSelector(1, cricketStarVideos?.timeValue ?: 60)
            }
            R.id.tvUploadVideo -> {
                // Retries the upload of the stored video: it takes the nearest sync frame at
                // 1,000,000 µs (1 second) as the thumbnail and starts the upload.
                val mediaMetadataRetriever = MediaMetadataRetriever()
                mediaMetadataRetriever.setDataSource(cricketStarVideos?.localMedia?.path)
                onThumbnailSelection(
                    cricketStarVideos?.localMedia?.path,
                    mediaMetadataRetriever.getFrameAtTime(
                        1000000,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                    )
                )
                // Released after the frame is taken so the retriever's native resources are freed.
                mediaMetadataRetriever.release()

                try {
                    FirebaseHelper.getInstance(this).logEvent("ckt_intro_upload_video")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.tvPreview -> {
                val intent = Intent(this, CricketStarVideoPreviewActivityKt::class.java)
                // The preview screen gets the whole video model; its result comes back under
                // REQUEST_PREVIEW.
                intent.putExtra("CRIC_STAR_VIDEO", cricketStarVideos)
                intent.putExtra("cricket_star_user_id", cricketStarLandingPageData?.cricketStarId)
                startActivityForResult(intent, REQUEST_PREVIEW)
                Utils.activityChangeAnimationSlide(this, true)
            }

            R.id.imgStop -> {
                // Cancels the in-flight upload call whose tag is the video's angle.
                ApiCallManager.forceCancelCall(cricketStarVideos?.angle)
            }
        }
    }

    /**
     * Clears the old list and seeds it with the current video before opening the gallery for
     * videos only, with the camera allowed and the recording length capped. The result returns to
     * onActivityResult under request code 188.
     */
    fun openSelector(selectionLimit: Int, videoMaxSecond: Int) {
        selectList?.clear()
        cricketStarVideos?.localMedia?.let { selectList?.add(it) }
        // Single
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofVideo())
            .theme(R.style.picture_style_pink)
            .maxSelectNum(selectionLimit)// 你想要获得的图片或视频的最大值
            .minSelectNum(1)// 你想要获得的图片或视频的最小值
            .imageSpanCount(3)// 你想要一行显示的图片或视频数
            .selectionMode(1)// 选择模式：多选-PictureConfig.MULTIPLE  或单选-PictureConfig.SINGLE
            .previewImage(false)// 是否可以预览图片
            .previewVideo(false)// 是否可以预览视频
            .enablePreviewAudio(false) // 是否可以预览音频
            .isCamera(true)// 是否显示拍照按钮
            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
            .imageFormat(".png")// 图片类型
            .enableCrop(false)// 是否裁剪
            .compress(true)// 是否压缩
            .synOrAsy(true)//同步false或异步true 压缩 默认同步
            .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
            .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
            .isGif(false)// 是否显示gif图片
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
            .circleDimmedLayer(false)// 是否圆形裁剪
            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .openClickSound(false)// 是否开启点击声音
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .videoMaxSecond(videoMaxSecond)
            .recordVideoSecond(videoMaxSecond)
            .setSelectorType(1)
            .forResult(188);
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled picker or preview changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片、视频、音频选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia?>?

                if (!selectList.isNullOrEmpty()) {
                    // Size check: with sizeValue unset the limit is 50, so a 72 MB clip shows the
                    // error with sizeText and is not kept.
                    val fileSize =
                        CommonUtilsKt.getSizeInMb(File(selectList!![0]?.path))
                    if (fileSize > (cricketStarVideos?.sizeValue ?: 50)) {
                        val errorMessage = getString(R.string.video_size_error, cricketStarVideos?.sizeText)
                        CommonUtilsKt.showBottomErrorBar(this, errorMessage)
                    } else {
                        // A video that fits is stored and shown as selected (status 1);
                        // onThumbnailSelection below then moves it to 2 and starts the upload at
                        // once.
                        cricketStarVideos?.videoStatus = 1
                        cricketStarVideos?.localMedia = selectList!![0]
                        setVideoStatus()

                        val mediaMetadataRetriever = MediaMetadataRetriever()
                        mediaMetadataRetriever.setDataSource(cricketStarVideos?.localMedia?.path)
                        onThumbnailSelection(
                            cricketStarVideos?.localMedia?.path,
                            mediaMetadataRetriever.getFrameAtTime(
                                1000000,
                                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                            )
                        )
                        mediaMetadataRetriever.release()
                    }
                }
            } else if (requestCode == REQUEST_PREVIEW && data?.hasExtra("VIDEOS") == true) {
                val dataList = data.extras?.getParcelableArrayList<CricketStarVideosModel>("VIDEOS")
                for (i in dataList!!.indices) {
                    val vid = dataList[i]?.videoOrder?.toInt()
                    if (vid != null) {
                        cricketStarVideos?.videoStatus = 0
                        setVideoStatus()
                    }
                }
            }
        }
    }

    /**
     * Success moves the video to status 3, which shows the preview and re-upload buttons.
     */
    override fun onMediaUploaded(cricketStarVideosModel: CricketStarVideosModel?) {
        cricketStarVideos?.videoStatus = 3
        setVideoStatus()
    }

    /**
     * A cancelled upload goes back to status 0, as if no video had been picked.
     */
    override fun onMediaUploadCancel(cricketStarVideosModel: CricketStarVideosModel?) {
        cricketStarVideos?.videoStatus = 0
        setVideoStatus()
    }

    /**
     * Failure returns to status 1, so the Upload button shows again for a retry; the server
     * message, if any, is shown below.
     */
    override fun onUploadFailure(cricketStarVideosModel: CricketStarVideosModel?, errorMessage: String?) {
        cricketStarVideos?.videoStatus = 1
        setVideoStatus()
        if (errorMessage != null) {
            CommonUtilsKt.showBottomErrorBar(this, errorMessage)
        }
    }

    /**
     * Last step before the upload: it sets status 2 and redraws before asking the manager for an
     * upload URL. If the manager is null, nothing is sent, but the status stays 2.
     */
    override fun onThumbnailSelection(filePath: String?, thumb: Bitmap?) {
        Logger.d("upload video --- thumb Selected")
        val file = File(filePath)
        cricketStarVideos?.videoStatus = 2
        setVideoStatus()
        cricStarVideoUploadManager?.getVideoUploadUrl(cricketStarVideos, file, thumb)
    }
}
