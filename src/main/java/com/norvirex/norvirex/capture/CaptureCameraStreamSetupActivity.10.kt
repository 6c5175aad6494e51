package com.norvirex.norvirex.capture

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aminography.primedatepicker.utils.gone
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.getProgressDialog
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.ActivityCaptureCameraSetupStreamBinding
import com.norvirex.norvirex.livestream.models.EventData
import com.norvirex.norvirex.model.MobileStreamTheme
import com.norvirex.norvirex.model.YoutubeLiveStream
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONObject
import unnamed.CameraControlUtils
import unnamed.CaptureCameraControl

@SuppressLint("LogNotTimber")
class CaptureCameraStreamSetupActivity : BaseActivity() {
    lateinit var binding: ActivityCaptureCameraSetupStreamBinding

    private var isLoadList: Boolean = false

    var channelNumber: Int? = null
    var dialog1: Dialog? = null
    var mMessageReceiver: MessageBroadcastReceiver? = null
    var matchId: Int = 0
    var selectedDeviceId: String? = null
    var smashMatchId: String = ""
    var cameraDeviceId: String? = null

    var streamTheme: MobileStreamTheme? = null
    var tickerUrl: String? = ""
    var mqttManager: MqttManager? = null
    val PERMISSIONS_REQUEST: Int = 0

    var matchData: String? = null
    var matchDataJson: JSONObject? = null

    private var mqttStatusReqCount: Int = 0

    var handlerGoLive: Handler = Handler()
    var handlerGetStatusMqtt: Handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCustomTheme()
        binding = ActivityCaptureCameraSetupStreamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        dialog1 = getProgressDialog(this@CaptureCameraStreamSetupActivity, this@CaptureCameraStreamSetupActivity, false)
        title = getString(R.string.title_stream_setup)

        //Initiate mqtt connection manager
        mqttManager = MqttManager.getInstance(applicationContext)
        channelNumber =
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .getInteger("pref_key_channel_number_capture")

        bindWidgetEventHandler()

        mMessageReceiver = MessageBroadcastReceiver()
        matchId = intent.getIntExtra("matchId", 0)
        // For a smash match with a non-empty id, the channel change option is hidden.
        if (intent.hasExtra("extra_smash_match_id")) {
            smashMatchId = intent.getStringExtra("extra_smash_match_id") ?: ""
            if (!Utils.isEmptyString(smashMatchId)) {
                binding.tvChannelChange.gone()
            }
        }

        //Receive match data from intent
        matchData = intent.extras?.getString("extra_live_streaming_data", "")
        matchDataJson = JSONObject(matchData ?: "")

        Logger.d("USER ID  " + NorviRex.getApp().currentUser.userId)
        Logger.d("matchId $matchId")
        Logger.d("matchData JSON $matchDataJson")

        //check for selected theme
        if (intent.hasExtra("extra_mobile_stream_theme")) {
            streamTheme =
                intent.getParcelableExtra("extra_mobile_stream_theme")
            Logger.d("CAPTURE SCREEN TICKER URL $streamTheme")
        }
        tickerUrl = streamTheme?.url

        Logger.d("tickerUrl $tickerUrl")

        addLogToView(getString(R.string.selected_theme_name, streamTheme?.name))

        selectedDeviceId = intent.getStringExtra("selected_device_id")
        getCaptureDeviceInfo(selectedDeviceId)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_squd_refresh, menu)
        val refresh = menu!!.findItem(R.id.action_refresh)
        refresh.isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }

            // Refresh always re-fetches device info, but it only restarts MQTT and broadcasts when
            // a device id was passed in and the activity is not finishing.
            R.id.action_refresh -> {
                getCaptureDeviceInfo(selectedDeviceId)
                if (!isFinishing) {
                    if (selectedDeviceId != null) {
                        initMqttAndBroadcast()
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()

        // Receiver registration waits 2000 ms and is skipped while the screen is locked, so a
        // locked screen gets no MQTT broadcasts on this resume.
        Handler().postDelayed({
            if (!NorviRex.getApp()
                    .isScreenLock(this@CaptureCameraStreamSetupActivity)
            ) {
                val intentFilter = IntentFilter()
                intentFilter.addAction(AppConstants.MQTT_SUBSCRIBED)
                intentFilter.addAction(AppConstants.MQTT_RECEIVED_MESSAGE)
                intentFilter.addAction(AppConstants.CAPTURE_DEVICE_UNBIND)
                intentFilter.addAction(AppConstants.MQTT_DECLARED_TOPIC_SUBSCRIBED)
                intentFilter.addAction(AppConstants.MQTT_UNSUBSCRIBED)
                LocalBroadcastManager.getInstance(this@CaptureCameraStreamSetupActivity)
                    .registerReceiver(
                        mMessageReceiver!!, intentFilter
                    )
            }

        }, 2000)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending go-live and MQTT status runnables so they cannot run against a
        // destroyed activity.
        handlerGoLive.removeCallbacks(goLive)
        handlerGetStatusMqtt.removeCallbacks(getStatusViaMqtt)
    }

    override fun onStop() {
        super.onStop()
        // Cancels the request tagged "get_capture_device_info" so its callback does not arrive
        // after the screen has stopped.
        ApiCallManager.cancelCall("get_capture_device_info")
    }

    override fun onPause() {
        super.onPause()
        // Paired with the delayed registration in onResume.
        stopMqttAndBroadcast()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Matches the request code 0 used when asking for permissions.
            PERMISSIONS_REQUEST -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {

                    // After location permission is granted, the preview click is replayed only if
                    // GPS is on. Otherwise the user is sent to the location settings.
                    if (isGpsEnabled(this)) {
                        binding.tvTitlePreview.callOnClick()
                    } else {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(intent)
                    }

                }
            }
        }
    }


    /**
     * Broadcast receiver for mqtt events
     */
    inner class MessageBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

        }
    }

    /**
     * Dismisses the progress dialog before the toast so the screen is not left blocked.
     */
    fun setError() {
        dialog1?.dismiss()
        Utils.showToast("SEEMS SOMETHING NOT GOOD", this)
    }

    /**
     * A null event is a no-op. Nothing is unbound, called or published.
     */
    suspend fun resumeOwnChannelStream(data: EventData?) {
        if (data == null)
            return

        // Runs before the start-event API call and the MQTT publish.
        unbindFromNetwork()

        callStartEventTaskApi()

        if (mqttManager != null) {
            // The resume command is only published when the manager has a command topic. Otherwise
            // it is silently skipped.
            mqttManager!!.topicChAppCommand?.let {
                mqttManager!!.publishMessage(
                    it,
                    CaptureCameraControl.RESUME_STREAM_COMMAND.command
                )
            }
        }
    }

    fun resumeStream(liveStreamDetails: YoutubeLiveStream?) {
        if (liveStreamDetails != null) {

            unbindFromNetwork()

            val json = JsonObject()
            val uriUrl = Uri.parse(liveStreamDetails.rtmpUrl)
            val lastDigitStartingAfterLastSlash = uriUrl.lastPathSegment
            json.addProperty("youtube", lastDigitStartingAfterLastSlash)
            // A non-empty smash match id takes precedence over matchId in the ticker URL. With the
            // default scale this appends "?zoom=0.5&&isCapture=1&captureDeviceId=…".
            if (smashMatchId.isNotEmpty()) {
                json.addProperty("url", tickerUrl + smashMatchId + "?zoom=" + initilScal + "&&isCapture=1&captureDeviceId=" + cameraDeviceId)
            } else {
                json.addProperty("url", tickerUrl + matchId + "?zoom=" + initilScal + "&&isCapture=1&captureDeviceId=" + cameraDeviceId)
            }
            json.addProperty("match_id", matchId)
            json.addProperty("smash_match_id", smashMatchId)

            // The ticker and stream settings are published before goLiveStream and the resume
            // command, so the device gets its destination before it is told to resume.
            if (mqttManager != null) {
                mqttManager!!.topicChAppCommand?.let {
                    mqttManager?.publishMessage(
                        it,
                        json.toString()
                    )
                }
            }

            goLiveStream(liveStreamDetails, false)

            //resume stream
            if (mqttManager != null) {
                mqttManager!!.topicChAppCommand?.let {
                    mqttManager!!.publishMessage(
                        it,
                        CaptureCameraControl.RESUME_STREAM_COMMAND.command
                    )
                }
            }
        }
    }

    /**
     * The progress dialog is handed to the callback, which is left to dismiss it.
     */
    fun saveCaptureCameraControls(json: JsonObject?) {

        Logger.d(json.toString())
        val dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue(
            "save_capture_device_controls", NorviRex.apiClient.savetUpCaptureCameraControl(
                Utils.udid(this),
                NorviRex.getApp()
                    .accessToken,
                cameraDeviceId, json
            ), SaveCaptureCameraControlsCallback(dialog, this)
        )

    }

    /**
     * Sent as the zoom query parameter of the ticker URL in resumeStream.
     */
    var initilScal: Double? = 0.5

    fun sendZoomCommandViaMqtt() {
        val scaleApp = 20f
        val bySeekBar = 128f
        val progress = binding.seekBarZoom.value
        // Maps the seek bar value onto the device zoom range as 20 × progress / 128, so 64 gives
        // 10.0 and 128 gives 20.0. toInt() truncates, so 70 gives 10.9375 and sends 10.
        val deviceZoom = scaleApp * progress / bySeekBar

        if (mqttManager != null) {
            // Skipped when there is no command topic, but the local zoom below is still updated.
            mqttManager!!.topicChAppCommand?.let {
                mqttManager!!.publishMessage(
                    it,
                    CameraControlUtils.getZoomCommand(deviceZoom.toInt())
                )
            }
        }

        // The local zoom gets the raw seek bar value, while the device got the scaled value above.
        setZoom(binding.seekBarZoom.value.toInt())
    }

    fun setMuteUnMute(command: String?) {
        if (mqttManager != null) {
            mqttManager!!.topicChAppCommand?.let {
                mqttManager!!.publishMessage(
                    it,
                    CameraControlUtils.getMicCommand(command)
                )
            }
        }
    }

    /**
     * A disabled button gets a flat gray background in place of the ripple drawable. The text
     * stays white in both states.
     */
    fun setEndButtonMode(state: Boolean) {
        if (state) {
            binding.btnEndStream.isEnabled = true
            binding.btnEndStream.setBackgroundResource(R.drawable.ripple_btn_save_corner)
            binding.btnEndStream.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        } else {
            binding.btnEndStream.isEnabled = false
            binding.btnEndStream.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.grayscale20
                )
            )
            binding.btnEndStream.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        }
    }


    /**
     * This uses the same enabled and disabled styling as the end button, applied to the start
     * button.
     */
    fun setCreateButtonMode(state: Boolean) {
        if (state) {
            binding.btnStartStream.isEnabled = true
            binding.btnStartStream.setBackgroundResource(R.drawable.ripple_btn_save_corner)
            binding.btnStartStream.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        } else {
            binding.btnStartStream.isEnabled = false
            binding.btnStartStream.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.grayscale20
                )
            )
            binding.btnStartStream.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        }
    }

    /**
     * Lets the status callbacks reset or advance the request counter.
     */
    fun setMqttStatusReqCount(count: Int) {
        this.mqttStatusReqCount = count
    }


    fun setLoadList(loadList: Boolean) {
        this.isLoadList = loadList
    }
}
