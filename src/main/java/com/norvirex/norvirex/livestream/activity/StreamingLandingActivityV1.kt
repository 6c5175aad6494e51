/*
 * Shows a full-screen RTMP camera preview and, the first time its surface appears, opens the
 * bottom sheet for the streaming channel saved in preferences. The start request data is read once
 * in onCreate and handed to the channel sheets, and updateTheme writes the picked theme back into
 * that shared object. The feedback flow runs from showFeedbackPopup to onSubmitFeedback, whose API
 * reply always closes the activity. rtmpCamera1 must be built before the surface callback is
 * registered, so surfaceCreated has a camera to preview with.
 */
package com.norvirex.norvirex.livestream.activity

import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityStreamingLandingV1Binding
import com.norvirex.norvirex.livestream.FeedBackCallback
import com.norvirex.norvirex.livestream.fragment.CreateStreamChChannelBottomSheetFragmentKt
import com.norvirex.norvirex.livestream.fragment.CreateStreamFBBottomSheetFragmentKt
import com.norvirex.norvirex.livestream.fragment.CreateStreamOwnChannelBottomSheetFragmentKt
import com.norvirex.norvirex.livestream.fragment.LiveStreamingOptionSelectionBottomSheetFragmentKt
import com.norvirex.norvirex.livestream.fragment.WriteStreamingFeedbackBottomSheetFragment
import com.norvirex.norvirex.livestream.models.LiveStreamStartRequestData
import com.norvirex.norvirex.model.MobileStreamTheme
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.pedro.common.ConnectChecker
import com.pedro.library.rtmp.RtmpCamera1

class StreamingLandingActivityV1 : AppCompatActivity(),
    ConnectChecker,
    SurfaceHolder.Callback , FeedBackCallback {

    /**
     * Set in onCreate before anything else reads it, because the camera surface and the banner
     * image both come from this binding.
     */
    private lateinit var binding: ActivityStreamingLandingV1Binding
    /**
     * surfaceCreated runs again whenever the surface is rebuilt, for example after the activity
     * returns to the foreground, and this flag keeps the channel popup to the first time only.
     */
    private var isStart = true

    /**
     * Tied to binding.surfaceView, with this activity receiving its ConnectChecker callbacks;
     * every use goes through ?. because it is nullable.
     */
    var rtmpCamera1: RtmpCamera1? = null

    /**
     * Shared with every channel sheet and with updateTheme, and null only when the intent has no
     * extras at all: any bundle without the parcelable is built through requestDataFrom.
     */
    var liveStreamStartRequestData:LiveStreamStartRequestData?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStreamingLandingV1Binding.inflate(layoutInflater)

        // Full screen and keep-screen-on are set before setContentView, so the preview fills the
        // display and the device does not sleep during a stream.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setContentView(binding.root)
        FirebaseApp.initializeApp(applicationContext)
        title = getString(R.string.title_live_streams)


        // The key must match the one the launching screen uses, or the request data stays null.
        // The older landing and the Facebook screen hand on their own extras instead.
        liveStreamStartRequestData = intent.extras?.getParcelable("extra_streaming_request_data")
            ?: intent.extras?.let { requestDataFrom(it) }

        Logger.d("title ${liveStreamStartRequestData?.matchTitle}")
        Logger.d("desc ${liveStreamStartRequestData?.matchDesc}")

        initWidgetControl()

        // Built before the holder callback is added, so the first surfaceCreated finds a camera
        // and can start the preview.
        rtmpCamera1 = RtmpCamera1(binding.surfaceView,this)
        binding.surfaceView.holder.addCallback(this)

    }

    /**
     * The match, its title and description, the streaming purchase and the chosen theme from the
     * older landing's extras.
     */
    private fun requestDataFrom(extras: Bundle) = LiveStreamStartRequestData().apply {
        // Bundle.getInt gives 0 for a missing key, and getString gives null, so absent extras
        // become 0 or null here.
        matchId = extras.getInt("matchId")
        matchTitle = extras.getString("matchName")
        matchDesc = extras.getString("matchDesc")
        // Unlike the other ints, a missing official flag defaults to 1, not 0.
        isOfficial = extras.getInt("extra_is_official", 1)
        paymentTransactionId = extras.getInt("extra_transaction_id")
        currentInning = extras.getInt("current_inning")
        mobileStreamTheme = extras.getParcelable("extra_mobile_stream_theme")
    }

    private fun initWidgetControl() {

    }

    override fun onConnectionStarted(url: String) {
        TODO("Not yet implemented")
    }

    override fun onConnectionSuccess() {
        TODO("Not yet implemented")
    }

    override fun onConnectionFailed(reason: String) {
        TODO("Not yet implemented")
    }

    override fun onDisconnect() {
        TODO("Not yet implemented")
    }

    override fun onAuthError() {
        TODO("Not yet implemented")
    }

    override fun onAuthSuccess() {
        TODO("Not yet implemented")
    }

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        // The preview is started on every surface creation and stopped in surfaceDestroyed, so it
        // follows the surface's lifetime.
        rtmpCamera1?.startPreview()

        // Show the channel popup only the first time the surface is created
        if(isStart) {
            isStart = false
            // The first popup is always a fresh start (isResume false) and marked as a switch
            // (isSwitch true).
            openRelavantPopup(isResume = false, isSwitch = true)
        }
    }

    override fun surfaceChanged(p0: SurfaceHolder, p1: Int, p2: Int, p3: Int) {
    }

    override fun surfaceDestroyed(p0: SurfaceHolder) {
        rtmpCamera1?.stopPreview()
    }

    fun openChangeChannelOptions(isResume:Boolean){
        val liveStreamingOptionSelectionBottomSheetFragment: LiveStreamingOptionSelectionBottomSheetFragmentKt= LiveStreamingOptionSelectionBottomSheetFragmentKt.newInstance(isResume)
        // The sheet cannot be closed with back or an outside tap, so the user has to choose an
        // option.
        liveStreamingOptionSelectionBottomSheetFragment.isCancelable = false
        liveStreamingOptionSelectionBottomSheetFragment.show(supportFragmentManager, "fragment_alert")
    }

    fun openChChannelStreaming(isResume: Boolean, isSwitch: Boolean) {
        // The three channel sheets share the tag "fragment_alert" with the option sheet and the
        // feedback sheets.
        val createStreamChChannelBottomSheetFragment: CreateStreamChChannelBottomSheetFragmentKt= CreateStreamChChannelBottomSheetFragmentKt.newInstance(liveStreamStartRequestData!!,isResume, isSwitch)
        createStreamChChannelBottomSheetFragment.isCancelable = false
        createStreamChChannelBottomSheetFragment.show(supportFragmentManager, "fragment_alert")
    }

    fun openOwnChannelStreaming(isResume: Boolean, isSwitch: Boolean) {
        val createStreamOwnChannelBottomSheetFragment: CreateStreamOwnChannelBottomSheetFragmentKt= CreateStreamOwnChannelBottomSheetFragmentKt.newInstance(liveStreamStartRequestData!!,isResume,isSwitch)
        createStreamOwnChannelBottomSheetFragment.isCancelable = false
        createStreamOwnChannelBottomSheetFragment.show(supportFragmentManager, "fragment_alert")
    }

    fun openFacebookStreaming() {
        val createStreamFBBottomSheetFragment: CreateStreamFBBottomSheetFragmentKt= CreateStreamFBBottomSheetFragmentKt.newInstance(liveStreamStartRequestData!!)
        createStreamFBBottomSheetFragment.isCancelable = false
        createStreamFBBottomSheetFragment.show(supportFragmentManager, "fragment_alert")
    }

    fun openRelavantPopup(isResume: Boolean, isSwitch: Boolean){
        // The saved channel defaults to 0, so a user with no stored choice gets the channel sheet
        // opened by the first branch.
        val channelNumber = PreferenceUtil.getInstance(this
            , AppConstants.APP_PREF).getInteger("pref_key_channel_number", 0)
        Logger.d("channelNumber $channelNumber")
        // For example, 2 opens the Facebook sheet, which gets only the request data, while 3 or -1
        // opens the option list with isResume false, whatever isResume was passed in.
        when (channelNumber) {
            0 -> {
                openChChannelStreaming(isResume, isSwitch)
            }
            1 -> {
                openOwnChannelStreaming(isResume, isSwitch)
            }
            2 -> {
                openFacebookStreaming()
            }
            else -> {
                openChangeChannelOptions(isResume = false)
            }
        }
    }

    fun showFeedbackPopup(){
        // This is a lambda, not an object expression, so the this passed to the feedback sheet
        // below is the activity acting as its FeedBackCallback.
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> {
                        // submit feedback api call
                        onSubmitFeedback("")
                }

                R.id.btnCancel -> {
                    val writeStreamingFeedbackBottomSheetFragment: WriteStreamingFeedbackBottomSheetFragment =
                        WriteStreamingFeedbackBottomSheetFragment.newInstance(this)
                    writeStreamingFeedbackBottomSheetFragment.isCancelable = true
                    writeStreamingFeedbackBottomSheetFragment.show(
                        supportFragmentManager,
                        "fragment_alert"
                    )
                }
                else -> {

                }
            }
        }
        // One listener serves both buttons of the alert sheet, and only btnAction and btnCancel
        // ids trigger anything.
        Utils.showAlertBottomSheetTransperant(this, "",getString(
            R.string.feedback_desc_msg), "",false,
            2,getString(R.string.yes),getString(R.string.no), listener,false)

    }

    override fun onSubmitFeedback(comment:String) {
        // Gson stores a null Number as JSON null, so a missing request sends "match_id": null
        // rather than leaving the key out.
        val jsonObject = JsonObject()
        jsonObject.addProperty("match_id", liveStreamStartRequestData?.matchId)
        jsonObject.addProperty("comment", comment)

        // The device id and the app's access token go with the body to identify the caller.
        val call = NorviRex.apiClient.submitStreamingFeedback(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                jsonObject
            )

        ApiCallManager.enqueue("submit_feedback", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // Both the error and success paths finish the activity, so the screen closes
                // whatever the server says; only the log line differs.
                if (error != null) {
                    Logger.d("submit_feedback err $error")
                    finish()
                    return
                }

                Logger.d("submit_feedback response $response")
                finish()
            }
        })
    }

    fun updateTheme(theme: MobileStreamTheme?,showBanner:Boolean) {
        // The theme is stored whether or not the banner is shown, so sheets that read the request
        // data later see it; with null data nothing is kept.
        liveStreamStartRequestData?.mobileStreamTheme = theme
        if(showBanner){
            // A null theme gives a null URL to setImageFromUrl.
            val bannerImageUrl = theme?.image
            Utils.setImageFromUrl(this,bannerImageUrl,binding.imgBanner, false, true, -1, false, null, "", "")
        }
    }
}
