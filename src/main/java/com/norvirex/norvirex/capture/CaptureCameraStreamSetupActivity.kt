/*
 * Drives a capture camera's live stream to YouTube. It reads the camera's network state, lets the
 * user pick a ticker theme, creates or resumes a stream, and sends stream, zoom and mute commands
 * to the camera. When channelNumber is 0, the app's server creates the stream and reports its
 * state; when it is 1, the user signs in with Google and the code calls the YouTube Data API
 * directly. Status comes over HTTP when the phone shares the camera's Wi-Fi, and otherwise from
 * MQTT GET_STATUS commands. onCreate starts the chain getCaptureDeviceInfo, getStatus,
 * handelGetStatusSuccessResponse, checkCaptureChannel, and the companion functions read and write
 * the activity's fields directly.
 */
package com.norvirex.norvirex.capture

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Handler
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.NorviRexCaptureClient
import com.norvirex.norvirex.api.NorviRexYoutubeClient
import com.norvirex.norvirex.databinding.ActivityCaptureCameraSetupStreamBinding
import com.norvirex.norvirex.livestream.models.EventData
import com.norvirex.norvirex.model.MobileStreamTheme
import com.norvirex.norvirex.model.YoutubeLiveStream
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.HttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.youtube.YouTube
import com.google.gson.JsonParser
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import androidx.core.content.ContextCompat
import android.net.Uri
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.livestream.models.YouTubeApi
import com.norvirex.norvirex.model.CaptureDevice
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Looper
import com.norvirex.android.util.getRetrofitForCapture
import com.norvirex.norvirex.api.GlobalConstant
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.app.Activity
import android.content.DialogInterface
import android.content.IntentFilter
import androidx.activity.result.ActivityResult
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.PreferenceUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import com.norvirex.android.util.showErrorToast
import com.google.android.exoplayer2.metadata.constants.MiscStrings
import com.google.api.client.util.DateTime
import kotlin.reflect.constants.SharedStrings
import java.io.IOException
import android.net.wifi.WifiInfo
import android.location.LocationManager
import com.google.android.material.slider.Slider
import com.google.api.services.youtube.model.LiveBroadcast
import com.google.firebase.auth.FirebaseAuth
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import com.aminography.primedatepicker.utils.gone
import com.norvirex.android.util.getProgressDialog
import com.norvirex.norvirex.login.LoginActivity
import com.google.android.gms.common.api.Scope
import com.google.api.client.util.ExponentialBackOff

/**
 * Holds every piece of state for one streaming session. The companion functions take this activity
 * as a parameter and change its fields and views directly, so a field set there is seen at once by
 * the instance methods.
 */
class CaptureCameraStreamSetupActivity : BaseActivity() {
    /**
     * Email from the last Google sign-in. getLiveEventTask and getUpcomingEventTask copy it into
     * credential when no account is selected there. logoutClick sets it back to null.
     */
    private var accountName: String? = null
    private var bitrateCount = 0
    /**
     * 0 selects streams created by the app's server and 1 selects the user's own YouTube channel.
     * onCreate and checkCaptureChannel read it from the preference
     * "pref_key_channel_number_capture". handleSignInResult writes it as 1 and logoutClick writes
     * it as 0.
     */
    var channelNumber: Int? = null
    /**
     * OAuth2 credential for the youtube.force-ssl scope, made in checkCaptureChannel or
     * handleSignInResult. Every YouTube.Builder call passes it, and its token becomes the Bearer
     * header for the Retrofit YouTube calls.
     */
    private var credential: GoogleAccountCredential? = null
    /**
     * Server-created stream that resume, end, setYoutubeUrlToMatch and the theme lookup act on.
     * goLiveStream sets it, and resume and end fall back to the first list entry while it is still
     * null.
     */
    private var currentStream: YoutubeLiveStream? = null
    /**
     * Progress dialog built in onCreate. Most requests show it before enqueueing and dismiss it
     * first thing in their callback, so a callback that returns early still closes it.
     */
    var dialog1: Dialog? = null
    /**
     * Counts the reloads that setEventsDataLive makes while the status reads "Live" but no event
     * was found. It only grows, so at most two such reloads happen during the life of the screen.
     */
    private var fatchStreamCount = 0
    private var isLoadList = false
    /**
     * Set once handleSignInResult has run. While it is true, intentResult ignores further sign-in
     * results. signInOnButton clears it before starting a new sign-in.
     */
    private var isSetSignIn = false
    /**
     * Message of the last failing YouTube Data API call. The handlers strip "403 Forbidden", keep
     * the text from the first brace on, and parse it as JSON to read "message" and "code".
     */
    private var jsonError: String? = null
    /**
     * Match details parsed from the "extra_live_streaming_data" extra. Its "matchName" and
     * "matchDesc" become stream titles and descriptions and are passed along when YouTube events
     * are requested.
     */
    private var matchDataJson: JSONObject? = null
    lateinit var binding: ActivityCaptureCameraSetupStreamBinding
    private var ownChannelStreamAdapter: LiveEventAdapterCaptureV1? = null
    /**
     * Capture-device client, rebuilt by getStatus and setZoom. The zoom and camera buttons use
     * whatever instance is here, so before the first getStatus it is null and those buttons show
     * the lens-change error.
     */
    private var service: NorviRexCaptureClient? = null
    /**
     * Retrofit client for the YouTube Data API, built only in handleSignInResult. createBroadcast,
     * createStream and createBind dereference it with !!, so they need a finished sign-in.
     * checkYoutubeStreamStatus does nothing while it is null.
     */
    private var serviceYoutube: NorviRexYoutubeClient? = null
    private var streamAdapter: YoutubeLiveStreamAdapter? = null
    /**
     * Job of the polling loop started by callGetStreamStatusWithInterval. onStopClicked and the
     * own-channel end path cancel it when it is active.
     */
    private var streamStatusScope: Job? = null
    private var streamTheme: MobileStreamTheme? = null
    private var tickerThemeId: Int? = null
    /**
     * Zoom factor written into the ticker URL as "zoom=". Choosing a theme sets it to androidScale
     * plus 0.2, so a scale of 0.8 gives 1.0. It stays 0.5 until a theme is chosen.
     */
    private var initilScal: Double? = 0.5
    /**
     * Base ticker URL. The match id, or the smash match id when one is set, is appended before the
     * query. When it is empty, resume fetches the stream's theme first.
     */
    private var tickerUrl: String? = ""
    /**
     * Resolution sent to the server in createLiveStream and to YouTube as the cdn resolution in
     * createStream.
     */
    private val format = "1080p"
    /**
     * Set from "extra_smash_match_id". When it is not empty, the ticker URL uses it instead of
     * matchId, the channel change control is hidden, and the theme picker receives 1 instead of 0.
     */
    private var smashMatchId: String = ""
    private var matchData: String = ""
    private var matchId: Int = 0
    /**
     * videoId, rtmp, streamId and resolution are filled from the "create_live_stream" reply. rtmp
     * decides whether goLiveStream runs.
     */
    private var videoId: String = ""
    private var rtmp: String = ""
    private var streamId: String = ""
    private var resolution: String = ""
    private var youtubeLiveStreamList: MutableList<YoutubeLiveStream> = arrayListOf()
    /**
     * Log entries that a later entry with the same key replaces, such as the "status" line written
     * by goLiveStream. LinkedHashMap keeps the order in which keys were first inserted.
     */
    private val temporaryLogs: MutableMap<String, String> = LinkedHashMap()
    /**
     * Lasting log entries, newest first, because addLogToView inserts at index 0.
     */
    private val permanentLogs: MutableList<String> = arrayListOf()
    /**
     * The phone's current Wi-Fi SSID with quotes removed. It is compared with selectedDeviceId and
     * ssidFromApi to decide whether the camera is reachable over the local network.
     */
    private var deviceSSID: String = ""
    /**
     * Device id from the "selected_device_id" extra. It names the MQTT topics for the device, is
     * sent with stream requests, and is compared as it stands with the phone's SSID.
     */
    private var selectedDeviceId: String? = null
    /**
     * Registered for local broadcasts in initMqttAndBroadcast and onResume, and unregistered in
     * onPause through stopMqttAndBroadcast.
     */
    private var mMessageReceiver: MessageBroadcastReceiver? = null
    /**
     * Number of GET_STATUS commands sent by getStatusViaMqtt; once it is above 2, that method
     * gives up. Only getStatusViaMqtt and setMqttStatusReqCount change it.
     */
    private var mqttStatusReqCount = 0
    /**
     * Own-channel YouTube event that status checks, resume, end and the theme lookup act on.
     * setEventsDataLive sets it to the first listed event.
     */
    var resumedStream: EventData? = null
    /**
     * This HTTP transport and the JSON factory below are shared by every YouTube.Builder made in
     * this activity.
     */
    private val transport: HttpTransport = AndroidHttp.newCompatibleTransport()
    private val jsonFactory = GsonFactory()
    /**
     * Holds EventData objects for the own channel. setEventsDataUpcoming replaces the contents and
     * setEventsDataLive appends to them, so upcoming events come before live ones. Readers cast
     * entries back to EventData.
     */
    private var youtubeOwnLiveStreamList: MutableList<Any> = arrayListOf()
    private var personName: String = ""
    /**
     * MQTT connection manager from MqttManager.getInstance, set in onCreate. Commands go to its
     * topicChAppCommand and are skipped while that topic is null.
     */
    var mqttManager: MqttManager? = null
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so the runnables posted to it run on the UI thread.
     */
    private var handlerGoLive = Handler()
    /**
     * The first runnable calls getStatus and the second getStatusViaMqtt, as separate instances.
     * Handler.removeCallbacks matches by instance, so cancelling one pending call leaves the other
     * queued.
     */
    private val goLive = Runnable {
        getStatus()
    }
    /**
     * Schedules getStatusViaMqtt, which reposts itself on this handler until its attempt limit is
     * reached.
     */
    private var handlerGetStatusMqtt = Handler()
    private val getStatusViaMqtt = Runnable {
        getStatusViaMqtt()
    }

    // Launcher for the camera setup screen; the status is reloaded when it returns OK
    private var intentCaptureSetupLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                getStatus()
            }
        }

    /**
     * Any screen started through this launcher has its result handled by intentResult, but only
     * on RESULT_OK.
     */
    private val intentResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                intentResult(result)
            }
        }


    private inner class MessageBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

        }
    }

    /**
     * SSID that the camera reports in its HTTP status. A phone SSID equal to it also counts as
     * being on the camera's network.
     */
    private var ssidFromApi = ""
    private var ssidFromApiValue = ""

    /**
     * Request code that onRequestPermissionsResult matches for the location request.
     */
    private val PERMISSIONS_REQUEST = 55
    /**
     * Capture device id from the device details reply. It goes into ticker URLs, server requests
     * and the theme picker, which gets "-1" while the id is empty.
     */
    var cameraDeviceId = ""

    /**
     * Functions here take the activity explicitly and reach its private members. youtube and
     * authToken live here, so every instance of the screen shares them.
     */
    companion object {
        /**
         * YouTube client, rebuilt from credential before each Data API call and cleared by
         * logoutClick.
         */
        var youtube: YouTube? = null
        /**
         * OAuth access token, set from credential during Data API calls and by
         * callGetAuthTokenApi. checkYoutubeStreamStatus sends it as the Bearer token.
         */
        var authToken: String? = null
        /**
         * Raises the zoom slider by 0.5 while it is below 100, for example from 64.0 to 64.5, then
         * sends the zoom over MQTT and HTTP.
         */
        fun zoomIn(activity: CaptureCameraStreamSetupActivity, view: View?) {
            if (activity.binding.seekBarZoom.value < 100) {
                activity.binding.seekBarZoom.value = activity.binding.seekBarZoom.value + 0.5F
                activity.sendZoomCommandViaMqtt()
            }
        }

        /**
         * Lowers the slider by 0.5 only while it is above 0.5, for example from 1.0 to 0.5. After
         * that, further taps do nothing.
         */
        fun zoomOut(activity: CaptureCameraStreamSetupActivity, view: View?) {
            if (activity.binding.seekBarZoom.value > 0.5) {
                activity.binding.seekBarZoom.value = activity.binding.seekBarZoom.value - 0.5F
                activity.sendZoomCommandViaMqtt()
            }
        }

        /**
         * Asks for confirmation. finishOnButton finishes the screen only when the tapped view is
         * btnAction.
         */
        fun confirmChangeCamera(activity: CaptureCameraStreamSetupActivity, view: View?) {
            Utils.showAlertBottomSheet(activity, activity.getString(R.string.warning), activity.getString(R.string.warning_change_camera), "", false, 3, activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no), { v ->
                finishOnButton(activity, v)
            }, false, "")
        }

        fun finishOnButton(activity: CaptureCameraStreamSetupActivity, v: View) {
            when (v.id) {
                R.id.btnAction -> {
                    activity.finish()
                }
            }
        }

        /**
         * Without a selected Google account, the user is offered sign-in. With one, logout() shows
         * the full app logout confirmation.
         */
        fun changeChannelAccount(activity: CaptureCameraStreamSetupActivity, view: View?) {
            if (activity.credential?.selectedAccountName == null) {
                Utils.showAlertBottomSheet(activity, activity.getString(R.string.warning_change_channel_capture), "", "", false, 3, activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no), { v ->
                    signInOnButton(activity, v)
                }, false, "")

            } else {
                activity.logout()
            }
        }

        /**
         * isSetSignIn is cleared first, otherwise intentResult would ignore the new account.
         */
        fun signInOnButton(activity: CaptureCameraStreamSetupActivity, v: View) {
            when (v.id) {
                R.id.btnAction -> {
                    activity.isSetSignIn = false
                    activity.setUpSignIn()
                }
            }
        }

        /**
         * Taps are ignored while the start button is disabled, which is the case during a stream.
         * The picker gets 1 for a smash match, plus the device id or "-1".
         */
        fun selectTheme(activity: CaptureCameraStreamSetupActivity, view: View?) {
            if (!activity.binding.btnStartStream.isEnabled) {
                return
            }
            val selectThemeForCaptureStreamingBottomSheetFragment = SelectThemeForCaptureStreamingBottomSheetFragment.newInstance({ data: MobileStreamTheme ->
                onThemeSelected(activity, data)
            }, if (activity.smashMatchId.isNotEmpty()) 1 else 0, if (activity.cameraDeviceId.isNotEmpty()) activity.cameraDeviceId else "-1")
            selectThemeForCaptureStreamingBottomSheetFragment.show(activity.supportFragmentManager, "")
        }

        /**
         * Stores the chosen theme, then creates the stream on the selected channel. The buttons
         * and status text switch to the streaming state at once, before any reply arrives.
         */
        fun onThemeSelected(activity: CaptureCameraStreamSetupActivity, data: MobileStreamTheme) {
            Logger.d(data.toString())
            activity.tickerUrl = data.url
            activity.tickerThemeId = data.tickerThemeId
            // A theme with androidScale 1.0 gives 1.2. A theme without a scale leaves the field
            // null.
            activity.initilScal = data.androidScale?.plus(0.2)
            // The preview may have bound process traffic to the camera's Wi-Fi. Releasing it lets
            // the following internet requests use the default network.
            activity.unbindFromNetwork()
            // A null channel is treated like the own channel here: the web ticker is enabled and a
            // YouTube broadcast is built. Only 0 uses the server's create_live_stream.
            if (activity.channelNumber == null || activity.channelNumber != 0) {
                Logger.d(activity.mqttManager?.isMqttConnected().toString() + "11")
                activity.enableWebTicker()
                activity.createLiveStreamOnOwnChannel()

            } else {
                activity.createLiveStream(activity.format)
            }
            activity.setCreateButtonMode(false)
            var streaming = activity.getString(R.string.streaming_started_message)
            activity.addLogToView(streaming)
            activity.setResumeButtonMode(false)
            activity.setStopButtonMode(true)
            activity.setEndButtonMode(true)
            activity.binding.tvStreamStatus.setTextColor(ContextCompat.getColor(activity, R.color.grayscale80))
            activity.binding.tvStreamStatus.setText(activity.getString(R.string.text_creating))
        }

        /**
         * Resumes the current stream of the active channel, taking the first listed stream when
         * none is selected. With no ticker URL it first fetches the stream's theme and returns,
         * and the theme reply then performs the resume.
         */
        fun onResumeClicked(activity: CaptureCameraStreamSetupActivity, view: View?) {
            activity.unbindFromNetwork()
            // Here null counts as the server channel; only 1 takes the own-channel branch.
            if (activity.channelNumber == null || activity.channelNumber != 1) {
                if (activity.currentStream == null && (activity.youtubeLiveStreamList.isNotEmpty())) {
                    activity.currentStream = activity.youtubeLiveStreamList[0] as YoutubeLiveStream
                }
                if (activity.currentStream != null) {
                    if (Utils.isEmptyString(activity.tickerUrl)) {
                        activity.getResumeStreamTheme()
                        return
                    }
                    // resumeStream publishes the target and overlay to the camera, asks the server
                    // to go live, and then sends RESUME_STREAM_COMMAND.
                    activity.resumeStream(activity.currentStream!!)
                    var streaming_resumed = activity.getString(R.string.streaming_resumed_message)
                    activity.addLogToView(streaming_resumed)
                    activity.setResumeButtonMode(false)
                    activity.setStopButtonMode(true)
                    activity.binding.tvStreamStatus.setTextColor(ContextCompat.getColor(activity, R.color.grayscale80))
                    activity.binding.tvStreamStatus.setText(activity.getString(R.string.txt_resuming))
                }


            } else {
                if (activity.resumedStream == null && activity.youtubeOwnLiveStreamList.isNotEmpty()) {
                    activity.resumedStream = activity.youtubeOwnLiveStreamList[0] as EventData
                }

                if (activity.resumedStream != null) {
                    if (Utils.isEmptyString(activity.tickerUrl)) {
                        activity.getResumeStreamTheme()
                        return
                    }
                    // Runs on lifecycleScope, so leaving the screen cancels it.
                    activity.lifecycleScope.launch { resumeOwnStreamBlock(activity) }
                    var streaming_resumed = activity.getString(R.string.streaming_resumed_message)
                    activity.addLogToView(streaming_resumed)
                    activity.setResumeButtonMode(false)
                    activity.setStopButtonMode(true)
                    activity.binding.tvStreamStatus.setTextColor(ContextCompat.getColor(activity, R.color.grayscale80))
                    activity.binding.tvStreamStatus.setText(activity.getString(R.string.txt_resuming))
                }
            }
        }

        /**
         * Sends STOP_STREAM_COMMAND to the camera, cancels the queued go-live status check, and
         * sets the buttons for a paused stream. It then stops the YouTube polling job if that job
         * is running.
         */
        fun onStopClicked(activity: CaptureCameraStreamSetupActivity, view: View?) {
            activity.unbindFromNetwork()
            val topicChAppCommand = activity.mqttManager?.topicChAppCommand
            if (topicChAppCommand != null) {
                activity.mqttManager?.publishMessage(topicChAppCommand, CaptureCameraControl.STOP_STREAM_COMMAND.command)
            }
            // Removes only the pending goLive runnable. A getStatusViaMqtt poll that is already
            // queued keeps running.
            activity.handlerGoLive.removeCallbacks(activity.goLive)
            var streaming_resumed = activity.getString(R.string.streaming_paused_message)
            activity.addLogToView(streaming_resumed)
            activity.setResumeButtonMode(true)
            activity.setStopButtonMode(false)
            activity.binding.tvStreamStatus.setTextColor(ContextCompat.getColor(activity, R.color.grayscale80))
            activity.binding.tvStreamStatus.setText(activity.getString(R.string.txt_stopping))

            activity.lifecycleScope.launch { stopStreamBlock(activity) }
            if (activity.streamStatusScope != null && activity.streamStatusScope!!.isActive) {
                activity.streamStatusScope?.cancel()
            }
        }

        /**
         * Marks the stream as ending in the UI first, then ends it on the channel in use. When no
         * stream is known at all, only the status text changes.
         */
        fun onEndClicked(activity: CaptureCameraStreamSetupActivity, view: View?) {
            var streaming_resumed = activity.getString(R.string.streaming_ended_message)
            activity.addLogToView(streaming_resumed)
            activity.binding.tvStreamStatus.setTextColor(ContextCompat.getColor(activity, R.color.grayscale80))
            activity.binding.tvStreamStatus.setText(activity.getString(R.string.txt_ending))
            activity.binding.tvStreamHealth.text = "- -"
            // Server channel: END_STREAM_COMMAND goes to the camera, endLiveStream tells the
            // server, and all three action buttons are disabled.
            if (activity.channelNumber == null || activity.channelNumber != 1) {
                if (activity.currentStream == null && activity.youtubeLiveStreamList.isNotEmpty()) {
                    activity.currentStream = activity.youtubeLiveStreamList[0] as YoutubeLiveStream
                }
                if (activity.currentStream != null) {
                    activity.unbindFromNetwork()
                    val topicChAppCommand = activity.mqttManager?.topicChAppCommand
                    if (topicChAppCommand != null) {
                        activity.mqttManager?.publishMessage(topicChAppCommand, CaptureCameraControl.END_STREAM_COMMAND.command)
                    }
                    // endLiveStream itself re-enables the start button once its request is
                    // enqueued.
                    activity.endLiveStream()
                    activity.handlerGoLive.removeCallbacks(activity.goLive)
                    activity.setResumeButtonMode(false)
                    activity.setStopButtonMode(false)
                    activity.setEndButtonMode(false)
                }

            } else {

                // Own channel: the first listed event is used when none was resumed.
                if (activity.resumedStream == null && activity.youtubeOwnLiveStreamList.isNotEmpty()) {
                    activity.resumedStream = activity.youtubeOwnLiveStreamList[0] as EventData
                }

                if (activity.resumedStream != null) {
                    activity.unbindFromNetwork()
                    val topicChAppCommand = activity.mqttManager?.topicChAppCommand
                    if (topicChAppCommand != null) {
                        activity.mqttManager?.publishMessage(topicChAppCommand, CaptureCameraControl.END_STREAM_COMMAND.command)
                    }
                    // endOwnStreamBlock ends the resumed event. The status reads ended right away,
                    // without waiting for it.
                    activity.lifecycleScope.launch { endOwnStreamBlock(activity) }
                    activity.setResumeButtonMode(false)
                    activity.setStopButtonMode(false)
                    activity.setEndButtonMode(false)
                    activity.binding.tvStreamStatus.text = activity.getString(R.string.txt_ended)
                    activity.binding.tvStreamHealth.text = "- -"
                    activity.binding.tvStreamStatus.setTextColor(ContextCompat.getColor(activity, R.color.grayscale80))
                
                    // Stops the YouTube status loop so it does not keep polling an ended event.
                    if (activity.streamStatusScope != null && activity.streamStatusScope!!.isActive) {
                                activity.streamStatusScope?.cancel()

                    }
                }
            }
        }
        private const val REQUEST_AUTHORIZATION = 3

        // The stream buttons' background steps, whose bodies stand in the capture helper files.
        private suspend fun resumeOwnStreamBlock(activity: CaptureCameraStreamSetupActivity) =
            resumeOwnChannelStreamOnApiResponse(activity)
        private suspend fun stopStreamBlock(activity: CaptureCameraStreamSetupActivity) =
            activity.checkStreamStatusAfterDelay(10000)
        private suspend fun endOwnStreamBlock(activity: CaptureCameraStreamSetupActivity) = activity.endResumedStream()
    }
    /**
     * Wires every click and touch handler once from onCreate, before the intent extras are read.
     * The handlers read fields such as matchId and selectedDeviceId only when tapped.
     */
    private fun bindWidgetEventHandler() {
        Logger.d("${mqttManager?.isMqttConnected()}12")

        binding.btnStartStream.setOnClickListener {
            // The stream starts only when onStartStreamClick returns true.
            val validText = onStartStreamClick()
            if (validText) {
                startCameraStream()
            }
        }
        binding.btnResumeStream.setOnClickListener {
            resumeStream()
        }
        binding.btnStopStream.setOnClickListener {
            stopStream()
        }
        binding.btnEndStream.setOnClickListener {
            endStream()
        }

        binding.rvStreamingList.addOnItemTouchListener(StreamItemClickListener(this))

        binding.btnCameraSetUp.setOnClickListener {
            navigateToSetupScreen()
        }

        // Toggles the camera preview. Reading the SSID needs fine location permission and location
        // turned on, so without them the user is asked for permission or sent to the location
        // settings instead.
        binding.tvTitlePreview.setOnClickListener {
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (binding.cardPreview.visibility == View.GONE) {
                if (hasLocationPermission() && isGpsEnabled(this)) {
                    // WifiInfo returns a decodable SSID wrapped in double quotes, so a quoted name
                    // such as "Cam-7" is reduced to Cam-7 before the comparison.
                    val wifiInfo = wifiManager.connectionInfo
                    val ssidname = wifiInfo.ssid.replace("\"", "").trim()
                    deviceSSID = ssidname
                    Logger.d("SSID While Getting from WIFI ${deviceSSID}")

                    Logger.d("SSID While Compare ${deviceSSID}   ->>  $selectedDeviceId")
                    // The preview is refused only when the SSID matches neither the device id nor
                    // the SSID the camera reported.
                    if (selectedDeviceId != deviceSSID && deviceSSID != ssidFromApi) {
                        // The phone is not on the camera's Wi-Fi network
                        Utils.showAlertBottomSheet(
                            this@CaptureCameraStreamSetupActivity,
                            getString(R.string.warning),
                            getString(R.string.err_get_preview),
                            "",
                            false,
                            3,
                            getString(R.string.btn_ok),
                            getString(R.string.btn_cancel),
                            null,
                            false, ""
                        )

                    } else {
                        // Routes the whole process over Wi-Fi, so the preview URL on the camera is
                        // reachable even when another network is the default. The result is not
                        // checked.
                        bindToWifiNetwork()

                        binding.cardPreview.visibility = View.VISIBLE
                        binding.webViewPreview.loadUrl(AppConstants.VIDEO_PREVIEW_URL, true)
                    }
                } else {
                    if (!hasLocationPermission()) {
                        requestPermission()
                    } else {
                        val intent = Intent(ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(intent)
                    }
                }

            } else {
                // Closing the preview also releases the Wi-Fi binding, which restores default
                // routing for the app's other requests.
                binding.cardPreview.visibility = View.GONE
                unbindFromNetwork()
            }

        }


        // Sends "increase" for the current match through the capture client and shows the server's
        // message or error_message in a dialog. A failed or missing HTTP reply shows
        // err_lens_change, and a missing body is only logged.
        binding.ivPlusZoom.setOnClickListener {

            lifecycleScope.launch {
                try {
                    isLoaderVisible(true)
                    val response = service?.startStreamMobile(matchId, "increase")
                    if (response != null && response.isSuccessful) {
                        val responseBody = response.body()?.string()
                        if (responseBody != null) {
                            Logger.d("response of Plus Icon  -> $responseBody")
                            val json = JsonParser.parseString(responseBody).asJsonObject
                            // A reply without "status" makes json["status"] null, so asString
                            // throws and the catch below shows the lens-change error.
                            if (json["status"].asString == "success") {
                                val message = json["message"].asString
                                Utils.showErrorDialog(
                                    this@CaptureCameraStreamSetupActivity,
                                    message,
                                    getString(R.string.btn_ok),
                                    true
                                )
                            } else {
                                val errorMessage = json["error_message"].asString
                                Utils.showErrorDialog(
                                    this@CaptureCameraStreamSetupActivity,
                                    errorMessage,
                                    getString(R.string.btn_ok),
                                    true
                                )
                            }
                        } else {
                            Logger.d("Response body is null")
                        }
                    } else {
                        Logger.d("Response unsuccessful or null")
                        Utils.showErrorDialog(
                            this@CaptureCameraStreamSetupActivity,
                            getString(R.string.err_lens_change),
                            getString(R.string.btn_ok),
                            true
                        )
                    }
                } catch (e: Exception) {
                    Logger.d("Exception -> ${e.toString()}")
                    // The finally block hides the loader as well, so every path ends with it
                    // dismissed.
                    isLoaderVisible(false)
                    Utils.showErrorDialog(
                        this@CaptureCameraStreamSetupActivity,
                        getString(R.string.err_lens_change),
                        getString(R.string.btn_ok),
                        true
                    )
                } finally {
                    isLoaderVisible(false)
                }
            }

        }
        // Same flow as the plus button, with "decrease" as the action.
        binding.ivMinusZoom.setOnClickListener {

            lifecycleScope.launch {
                try {
                    isLoaderVisible(true)
                    val response = service?.startStreamMobile(matchId, "decrease")
                    if (response != null && response.isSuccessful) {
                        val responseBody = response.body()?.string()
                        if (responseBody != null) {
                            Logger.d("response of Plus Icon  -> $responseBody")
                            val json = JsonParser.parseString(responseBody).asJsonObject
                            if (json["status"].asString == "success") {
                                val message = json["message"].asString
                                Utils.showErrorDialog(
                                    this@CaptureCameraStreamSetupActivity,
                                    message,
                                    getString(R.string.btn_ok),
                                    true
                                )
                            } else {
                                val errorMessage = json["error_message"].asString
                                Utils.showErrorDialog(
                                    this@CaptureCameraStreamSetupActivity,
                                    errorMessage,
                                    getString(R.string.btn_ok),
                                    true
                                )
                            }
                        } else {
                            Logger.d("Response body is null")
                        }
                    } else {
                        Logger.d("Response unsuccessful or null")
                        Utils.showErrorDialog(
                            this@CaptureCameraStreamSetupActivity,
                            getString(R.string.err_lens_change),
                            getString(R.string.btn_ok),
                            true
                        )
                    }
                } catch (e: Exception) {
                    Logger.d("Exception -> ${e.toString()}")
                    isLoaderVisible(false)
                    Utils.showErrorDialog(
                        this@CaptureCameraStreamSetupActivity,
                        getString(R.string.err_lens_change),
                        getString(R.string.btn_ok),
                        true
                    )
                } finally {
                    isLoaderVisible(false)
                }
            }

        }

        // Same flow as the zoom buttons, with "camera" as the action.
        binding.tvCameraChange.setOnClickListener {

            lifecycleScope.launch {
                try {
                    isLoaderVisible(true)
                    val response = service?.startStreamMobile(matchId, "camera")
                    if (response != null && response.isSuccessful) {
                        val responseBody = response.body()?.string()
                        if (responseBody != null) {
                            Logger.d("response of Plus Icon  -> $responseBody")
                            val json = JsonParser.parseString(responseBody).asJsonObject
                            if (json["status"].asString == "success") {
                                val message = json["message"].asString
                                Utils.showErrorDialog(
                                    this@CaptureCameraStreamSetupActivity,
                                    message,
                                    getString(R.string.btn_ok),
                                    true
                                )
                            } else {
                                val errorMessage = json["error_message"].asString
                                Utils.showErrorDialog(
                                    this@CaptureCameraStreamSetupActivity,
                                    errorMessage,
                                    getString(R.string.btn_ok),
                                    true
                                )
                            }
                        } else {
                            Logger.d("Response body is null")
                        }
                    } else {
                        Logger.d("Response unsuccessful or null")
                        Utils.showErrorDialog(
                            this@CaptureCameraStreamSetupActivity,
                            getString(R.string.err_lens_change),
                            getString(R.string.btn_ok),
                            true
                        )
                    }
                } catch (e: Exception) {
                    Logger.d("Exception -> ${e.toString()}")
                    isLoaderVisible(false)
                    Utils.showErrorDialog(
                        this@CaptureCameraStreamSetupActivity,
                        getString(R.string.err_lens_change),
                        getString(R.string.btn_ok),
                        true
                    )
                } finally {
                    isLoaderVisible(false)
                }
            }

        }


        binding.tvChannelChange.setOnClickListener {

            showChannelListDialog()
        }
    }

    /**
     * Binds the process to the first network that has Wi-Fi transport and returns true. When no
     * such network exists, it returns false and leaves the binding unchanged.
     */
    private fun bindToWifiNetwork(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        for (network in connectivityManager.allNetworks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                // Bind to the Wi-Fi network
                connectivityManager.bindProcessToNetwork(network)
                return true
            }
        }
        return false
    }




    /**
     * Gets an OAuth token off the main thread and starts the own-channel chain: createBroadcast,
     * then createStream, then createBind. A null token is sent as an empty string.
     */
    private suspend fun callGetAuthTokenApi() {
        val token = getAuthToken()
        Logger.d("Token fetched")
        authToken = token
        Logger.d("${mqttManager?.isMqttConnected()}9")
        createBroadcast(authToken ?: "")
    }

    /**
     * Sends the camera the start payload for the resumed own-channel event on the IO dispatcher.
     * It then reloads the server stream list and checks the event's YouTube status.
     */
    private suspend fun callStartEventTaskApi() {
        withContext(Dispatchers.IO) {
            Logger.d(mqttManager?.isMqttConnected() .toString()+ " - MQTT Check 2")
            // Create a new JsonObject and populate it with data
            val jsonData = JsonObject()
            // Uses the event's stream name, or, when that is empty, the last path segment of its
            // ingestion address.
            jsonData.addProperty("youtube", if (Utils.isEmptyString(resumedStream?.streamName)) Uri.parse(resumedStream?.ingestionAddress).lastPathSegment else resumedStream?.streamName)
            // With matchId 42, scale 0.7 and device 9, the url is the ticker URL followed by
            // "42?zoom=0.7&&isCapture=1&captureDeviceId=9".
            jsonData.addProperty("url", "$tickerUrl$matchId?zoom=${initilScal.toString()}&&isCapture=1&captureDeviceId=$cameraDeviceId")
            jsonData.addProperty("match_id", matchId)
            Logger.d("jsonData: $jsonData")

            Logger.d("${mqttManager?.isMqttConnected() .toString()} - MQTT Check 1")
            // Nothing is published while the command topic is null.
            mqttManager?.topicChAppCommand?.let { mqttManager?.publishMessage(it, jsonData.toString()) }

            // Fetch the user livestream list
            withContext(Dispatchers.Default) {
                getUserLiveStreams()
            }
            checkYoutubeStreamStatus(false)
        }
    }

    /**
     * Asks the app's server to create a stream for the match and device. On a reply with a
     * non-empty rtmp_url, it starts the stream with goLiveStream(isStart = true) and reloads the
     * list. An error reply shows a bottom bar, and a reply without an rtmp URL stops there.
     */
    private fun createLiveStream(format: String) {
        Logger.d("Match Id  " + matchId)
        dialog1?.show()
        val jsonObject = JsonObject()
        jsonObject.addProperty("match_id", matchId)
        jsonObject.addProperty("smash_match_id", smashMatchId)
        jsonObject.addProperty("title", matchDataJson?.optString("matchName"))
        jsonObject.addProperty("description", matchDataJson?.optString("matchDesc"))
        jsonObject.addProperty("format", format)
        jsonObject.addProperty("is_official", 1)
        jsonObject.addProperty("capture_device_id", selectedDeviceId)
        jsonObject.addProperty("capture_device_obj_id", cameraDeviceId)
        Logger.d("request $jsonObject")
        ApiCallManager.enqueue(
            "create_live_stream", NorviRex.apiClient.createLiveStream(Utils.udid(this), NorviRex.getApp().accessToken, jsonObject),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    dialog1?.dismiss()
                    errorResponse?.run {
                        Logger.d("create_live_stream err $errorResponse")
                        this@CaptureCameraStreamSetupActivity.showBottomErrorBar(message)
                        return
                    }
                    Logger.d("create_live_stream response $baseResponse")

                    try {
                        if (baseResponse?.data != null) {
                            val data = JSONObject(baseResponse.data.toString())
                            resolution = format
                            val stream: YoutubeLiveStream = Gson().fromJson(data.toString(), YoutubeLiveStream::class.java)
                            rtmp = data.optString("rtmp_url")
                            videoId = data.optString("video_id")
                            streamId = data.optString("stream_id")
                            if (!Utils.isEmptyString(rtmp)) {
                                goLiveStream(stream, true)
                                getUserLiveStreams()
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * credential.token can block on the network, hence the IO dispatcher. Any exception is logged
     * and yields null.
     */
    private suspend fun getAuthToken(): String? {
        return withContext(Dispatchers.IO) {
            try {
                credential?.token
            } catch (e: Exception) {
                Logger.e("norviRex", e)
                null
            }
        }
    }

    /**
     * Entry point of the status chain. It shows the device id, then uses HTTP when the phone is on
     * the camera's Wi-Fi and MQTT otherwise. Without location permission, or with GPS off, the
     * SSID cannot be checked, so HTTP is tried and a failure falls back to MQTT through
     * handelErrorStatusResponse. A null id does nothing.
     */
    fun getCaptureDeviceInfo(deviceId: String?) {
        deviceId?.let {
            binding.tvCameraId.text = it

            // Add to log
            addLogToView("Selected Device: $it")

            if (hasLocationPermission()) {
                if (isGpsEnabled(this)) {
                    // Get SSID once
                    val wifiManager =
                        applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo: WifiInfo = wifiManager.connectionInfo
                    var ssid = wifiInfo.ssid
                    deviceSSID = ssid.replace("\"", "").trim()


                    // Check SSID
                    if (it == deviceSSID || deviceSSID == ssidFromApi) {
                        getStatus()
                    } else {

                        // SSID mismatch → Use MQTT once
                        handlerGetStatusMqtt.postDelayed(
                            getStatusViaMqtt,
                            0
                        )
                    }
                } else {
                    getStatus()
                }
            } else {
                getStatus()
            }
        }
    }


    /**
     * Reads the device record from the app's server. The zoom listeners are attached before the
     * slider value is set, so the label follows the stored zoomLevel (0 when absent) without
     * sending a command, because the touch listener reacts only to user drags. An error reply is
     * only logged.
     */
    private fun getCaptureDeviceInfo() {
        dialog1?.show()
        ApiCallManager.enqueue(
            "get_capture_device_info",
            NorviRex.apiClient.getCaptureDeviceDetails(Utils.udid(this), NorviRex.getApp().accessToken, selectedDeviceId),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    dialog1?.dismiss()
                    errorResponse?.run {
                        Logger.d("err $this")
                        return
                    }

                    val gson = Gson()
                    Logger.d("User device info ${baseResponse?.data}")
                    handelZoomSeekBarValue()
                    val deviceObject = gson.fromJson(baseResponse?.data.toString(), CaptureDevice::class.java)
                    binding.seekBarZoom.value = deviceObject.zoomLevel?.toFloat() ?: 0.0f
                    // This id is then used in ticker URLs, the theme picker and server requests.
                    cameraDeviceId = deviceObject.captureDeviceId.toString()
                }
            }
        )
    }

    /**
     * Fetches the own channel's live events, passing matchName. A missing consent returns null
     * without setting jsonError. Other failures store their message there for handelLiveEventTask.
     */
    private suspend fun getLiveEventTask(): List<EventData>? {
        return withContext(Dispatchers.IO) {
            Logger.e("norviRexDo in ${credential?.selectedAccountName}")
            if (credential?.selectedAccountName == null) {
                credential?.selectedAccountName = accountName
            }
            try {
                youtube = YouTube.Builder(transport, jsonFactory, credential).setApplicationName("norviRex").build()
                authToken = credential?.token
                // Fetch the list of live events from YouTube API
                YouTubeApi.getLiveEvents(youtube!!, matchDataJson?.optString("matchName") ?: "")
            } catch (e: UserRecoverableAuthIOException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                e.printStackTrace()
                jsonError = e.message
                null
            }
        }
    }

    /**
     * Asks the camera over HTTP for its network status, rebuilding the capture client each time. A
     * query is appended after "?", so "is_mute=true" gives the status URL plus "?is_mute=true". A
     * transport failure hands over to the MQTT poll.
     */
    private fun getStatus(query: String? = null) {
        dialog1?.show()
        service = getRetrofitForCapture(this, GlobalConstant.BASE_URL).create(NorviRexCaptureClient::class.java)
        val call = service?.getWifiStatus(AppConstants.WIFI_STATUS_URL + (query?.let { "?$it" } ?: ""))
        call?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Logger.e("Request failed: " + t.message)
                handelErrorStatusResponse(t)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Logger.d("Response successful: " + response.isSuccessful)
                Logger.d("Response code: " + response.code())
                Logger.d("Response message: " + response.message())
                Logger.d("Response message2: " + response.body())

                try {
                    // A null body becomes the text "null", which JSONObject rejects, so the catch
                    // dismisses the dialog and shows "- -".
                    val jsonObject = JSONObject(response.body().toString())
                    val objMsg = jsonObject.optJSONObject("message")
                    Logger.d("objMsg " + jsonObject)
                    // A reply without a "message" object passes an empty object, to which
                    // handelGetStatusSuccessResponse responds only by dismissing the dialog.
                    handelGetStatusSuccessResponse(objMsg?:JSONObject())

                } catch (e: JSONException) {
                    dialog1?.dismiss()
                    binding.tvConnectedNetwork.setText("- -")
                }
            }
        })
    }

    /**
     * Asks the camera for its status over MQTT every 3000 ms. Started with no delay from
     * getCaptureDeviceInfo, it publishes at 0, 3 and 6 s and gives up at 9 s. Giving up disables
     * all four buttons, hides preview and zoom, and shows not connected.
     */
    private fun getStatusViaMqtt() {
        dialog1?.show()
        // The count is not reset here, so after one give-up every later call gives up at once
        // until setMqttStatusReqCount lowers it.
        if (mqttStatusReqCount > 2) {
            handlerGetStatusMqtt.removeCallbacks(getStatusViaMqtt)
            setCreateButtonMode(false)
            setResumeButtonMode(false)
            setStopButtonMode(false)
            setEndButtonMode(false)
            binding.tvTitlePreview.visibility = View.GONE
            val alert = View.OnClickListener { }
            binding.tvConnectedNetwork.setText(getString(R.string.not_connected))
            binding.tvStreamStatus.setText("- -")
            binding.tvStreamHealth.setText("- -")
            binding.cardZoom.visibility = View.GONE
            binding.tvTitleZoomCamera.visibility = View.GONE
            dialog1?.dismiss()
            Utils.showAlertBottomSheet(
                this,
                getString(R.string.warning),
                getString(R.string.err_get_status),
                "",
                false, 3,
                getString(R.string.btn_ok),
                getString(R.string.btn_cancel),
                alert, false, ""
            )
            return
        }
        // Nothing is published when the manager or its topic is missing, but the attempt still
        // counts.
        mqttManager?.let {
            it.topicChAppCommand?.let { topicChAppCommand ->
                it.publishMessage(topicChAppCommand, CaptureCameraControl.GET_STATUS_COMMAND.command)
            }
        }
        ++mqttStatusReqCount
        handlerGetStatusMqtt.postDelayed(getStatusViaMqtt, 3000L)
    }

    /**
     * Works like getLiveEventTask, but for upcoming events, and a missing consent opens the
     * consent screen.
     */
    private suspend fun getUpcomingEventTask(): List<EventData>? = withContext(Dispatchers.IO) {
        Logger.e("norviRexDo in " + credential?.selectedAccountName)
        if (credential?.selectedAccountName == null) {
            credential?.selectedAccountName = accountName
        }
        return@withContext try {
            youtube = YouTube.Builder(transport, jsonFactory, credential)
                .setApplicationName("norviRex")
                .build()
            authToken = credential?.token
            val events = YouTubeApi.getAllUpcomingEvents(youtube!!, matchDataJson?.optString("matchName") ?: "")
            events
        } catch (e: UserRecoverableAuthIOException) {
            e.printStackTrace()
            // Opens the consent screen with REQUEST_AUTHORIZATION. jsonError is not set here.
            startActivityForResult(e.intent, REQUEST_AUTHORIZATION)
            null
        } catch (e: Exception) {
            e.printStackTrace()
            // Capture any other exceptions
            jsonError = e.message
            null
        }
    }

    /**
     * Turns the upcoming-event result into the list, then always loads live events. On null events
     * with a stored error, the cleaned error text is parsed. A code of 403 runs setError instead
     * of touching the list; any other outcome replaces the list, which is emptied when events is
     * null.
     */
    private suspend fun handelUpComingEventTask(events: List<EventData>?) {
        dialog1?.dismiss()
        var code = 0
        if (events == null) {
            if (jsonError != null) {
                try {
                    // Clean the error string
                    jsonError = jsonError?.replace("403 Forbidden", "")
                    if (jsonError?.contains("{") == true) {
                        jsonError = jsonError?.substring(jsonError!!.indexOf("{"))
                    }

                    // A message like "403 Forbidden {"code":403,"message":"x"}" yields code 403.
                    // Text that is not JSON goes to the catch and is shown as it stands.
                    val json = JSONObject(jsonError ?: getString(R.string.something_went_wrong))
                    val msg = json.optString("message")
                    code = json.optInt("code")

                    Utils.showToast(msg, this)
                } catch (e: org.json.JSONException) {
                    e.printStackTrace()
                    // If it's not JSON, show it directly
                    Utils.showToast(jsonError ?: getString(R.string.something_went_wrong), this)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Utils.showToast(jsonError ?: getString(R.string.something_went_wrong), this)
                }
            }
        }
        if (code == 403) {
            setError()
        } else {
            setEventsDataUpcoming(events?.toMutableList())
            Logger.d("Upcoming Events: ${events?.size}")
        }
        // Load the live events next
        handelLiveEventTask(getLiveEventTask())
    }


    /**
     * Only fine location is checked, because reading the Wi-Fi SSID needs it.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Reads the Google account from the sign-in result and hands it to handleSignInResult once. A
     * failed sign-in is only logged.
     */
    private fun intentResult(result: ActivityResult) {
        if (
            result.resultCode == Activity.RESULT_OK &&
            result.data != null
        ) {
            val task: Task<GoogleSignInAccount> =
                GoogleSignIn.getSignedInAccountFromIntent(result.data)

            try {
                val account = task.getResult(ApiException::class.java)
                Logger.d("Auth result success: ${account.email}")
                if (!isSetSignIn) {
                    handleSignInResult(account)
                }
            } catch (e: ApiException) {
                Logger.e("Google Sign-In failed: ${e.statusCode}")
            }
        } else {
            Logger.e("Google Sign-In failed with resultCode: ${result.resultCode}")
        }
    }


    /**
     * Asks for fine and coarse location. The answer arrives in onRequestPermissionsResult under
     * PERMISSIONS_REQUEST.
     */
    private fun requestPermission() {
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), PERMISSIONS_REQUEST
        )
    }

    /**
     * Clears the Google account, client and token, signs out, and stores channel 0. It then
     * reloads the device status, whose chain runs checkCaptureChannel with channel 0.
     */
    private fun logoutClick(view: View) {
        when (view.id) {
            R.id.btnAction -> {
                accountName = null
                credential = null
                youtube = null
                authToken = null
                // Only the server stream list is cleared here.
                youtubeLiveStreamList.clear()
                val signInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN)
                signInClient.signOut()
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                    .putInteger("pref_key_channel_number_capture", 0)
                getCaptureDeviceInfo(selectedDeviceId)
                binding.tvChannelName.text = "Fieldcast Channel"
            }
        }
    }

    /**
     * Appends live events to the own-channel list. With nothing listed, the start button is
     * enabled. Otherwise the first entry becomes resumedStream and its YouTube status is checked.
     * MQTT is reconnected when it is down.
     */
    private fun setEventsDataLive(events: List<EventData>?) {
        if (!events.isNullOrEmpty()) {
            Logger.e("Live events size: ${events.size}")
            youtubeOwnLiveStreamList.addAll(events)
        }

        if (youtubeOwnLiveStreamList.isEmpty()) {
            setCreateButtonMode(true)
            setResumeButtonMode(false)
            setStopButtonMode(false)
            setEndButtonMode(false)

            // When no event exists but the status still reads exactly "Live", the data is reloaded
            // after 1 s, at most twice.
            if (binding.tvStreamStatus.text == "Live") {
                if (fatchStreamCount < 2) {
                    fatchStreamCount++
                    lifecycleScope.launch {
                        delay(1000)
                        loadData()
                    }
                }
            }
        } else {
            val gson = Gson()
            // When upcoming events are present, this first entry is an upcoming event rather than
            // a live one.
            val selectedEvent = youtubeOwnLiveStreamList.first() as EventData
            Logger.e("Selected event: ${gson.toJson(selectedEvent)}")

            ownChannelStreamAdapter = LiveEventAdapterCaptureV1(
                this,
                R.layout.raw_youtube_stream_capture,
                youtubeOwnLiveStreamList
            )
            binding.rvStreamingList.adapter = ownChannelStreamAdapter

            resumedStream = selectedEvent
            checkYoutubeStreamStatus(true)
        }

        dialog1?.dismiss()

        mqttManager?.let {
            if (!it.isMqttConnected) {
                initMqttAndBroadcast()
            }
        }
    }


    /**
     * Replaces the list contents and installs a fresh adapter. A null argument shows an empty
     * list.
     */
    private fun setEventsDataUpcoming(data: MutableList<EventData>?) {
        youtubeOwnLiveStreamList.clear()
        if (data != null) {
            Logger.e("Upcoming events size: ${data.size}")
            youtubeOwnLiveStreamList.addAll(data)
        }
        ownChannelStreamAdapter = LiveEventAdapterCaptureV1(
            this,
            R.layout.raw_youtube_stream_capture,
            youtubeOwnLiveStreamList
        )
        binding.rvStreamingList.adapter = ownChannelStreamAdapter
    }

    private fun onResumeCallback() {
        if (!this.isFinishing && !this.isFinishing) {
            if (selectedDeviceId != null) {
                initMqttAndBroadcast()
            }
        }
    }

    /**
     * Registers the local receiver, then subscribes to the device's capture topics when MQTT is
     * connected, or opens a connection for them when it is not. Exceptions are logged and dropped.
     * A null device id is sent as "".
     */
    private fun initMqttAndBroadcast() {
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mMessageReceiver, IntentFilter("intent_filter_mqtt_data")
        )
        if (!this.isFinishing) {
            try {
                if (mqttManager?.isMqttConnected == true) {
                    mqttManager?.subscribeAllTopicCapture(
                        MqttManager.MqttType.CAPTURE,
                        selectedDeviceId ?: ""
                    )
                } else {
                    mqttManager?.initMqttCapture(
                        MqttManager.MqttType.CAPTURE,
                        AppConstants.MQTT_URL_CAPTURE,
                        selectedDeviceId ?: ""
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called from onPause, so the shared MQTT client disconnects whenever the screen leaves the
     * foreground.
     */
    private fun stopMqttAndBroadcast() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        mqttManager?.disconnectClient()
    }


    private fun showAlertGoBackClick(view: View) {
        when (view.id) {
            R.id.btnAction -> {
                setResult(RESULT_OK)
                finish()
            }
        }
    }


    /**
     * Adds a framed, timestamped entry and refreshes the log view. A space is put after every
     * period, so "Done.Next" becomes "Done. Next". Temporary entries are stored by key and replace
     * older ones.
     */
    fun addLogToView(message: String, isTemp: Boolean = false, key: String = "") {
        // "hh:mm:ss a" gives a 12-hour time such as 03:07:09 PM, formatted for the device locale.
        val formattedMessage = """
        |----------------------------------------
        |🕒 [${SimpleDateFormat("hh:mm:ss a", Locale.getDefault()).format(Date())}]
        |📄 ${message.replace(".",". ")}
        |----------------------------------------
        |
    """.trimMargin()

        if (isTemp) {
            temporaryLogs[key] = formattedMessage
        } else {
            permanentLogs.add(0, formattedMessage)
        }

        updateLogView()
    }

    private fun warningStreamCreateErrorClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> {
                dialog.dismiss()
            }

            DialogInterface.BUTTON_POSITIVE -> {
                dialog.dismiss()
                logout()
            }
        }
    }

    /**
     * Looks up the events for eventData.id and passes them to handelCreateLiveEvent, which
     * dismisses the dialog shown here.
     */
    suspend fun callCreateLiveEventTaskApi(eventData: EventData) {

        dialog1?.show()
        val createdEvents = createLiveEventTask(eventData)
        Logger.d("${mqttManager?.isMqttConnected}4")

        handelCreateLiveEvent(createdEvents)
    }

    /**
     * Checks the YouTube status every time milliseconds, starting only after one full interval.
     * The loop ends when streamStatusScope is cancelled or the lifecycle scope closes.
     */
    fun callGetStreamStatusWithInterval(time: Long) {
        Logger.d("getting streamStatusYoutube: interval method ")
        streamStatusScope = lifecycleScope.launch {
            // Poll the YouTube stream status until the job is cancelled
            while (isActive) {
                delay(time)
                checkYoutubeStreamStatus(false)
            }
        }
    }

    /**
     * Loads the stored channel, with 0 as the default. Channel 0 shows the default label and loads
     * the server streams; channel 1 makes a new credential and starts Google sign-in; any other
     * value does nothing.
     */
    fun checkCaptureChannel() {

        channelNumber = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .getInteger("pref_key_channel_number_capture", 0)

        Logger.d("channelNumber $channelNumber")

        channelNumber?.let {
            when (it) {
                0 -> {
                    binding.tvChannelName.text = "Fieldcast Channel"
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .putInteger("pref_key_channel_number_capture", 0)
                    getUserLiveStreams()
                }

                1 -> {
                    credential = GoogleAccountCredential.usingOAuth2(
                        this, listOf("https://www.googleapis.com/auth/youtube.force-ssl")
                    )

                    // A new credential has no selected account yet, so handleSignInResult fills
                    // this label later.
                    binding.tvChannelName.text = credential?.selectedAccount?.name
                    setUpSignIn()

                }
            }
        }

    }

    /**
     * Requests the snippet, contentDetails and status of the resumed event's stream with the
     * stored token and only logs the reply; the flag appears only in the log. Nothing happens
     * before sign-in, while serviceYoutube is null.
     */
    fun checkYoutubeStreamStatus(isToSendMqtt: Boolean) {
        val calling = serviceYoutube?.getStatusLiveStream(
            "Bearer $authToken", "application/json", "*/*", "snippet,contentDetails,status",
            resumedStream?.streamId
        )
        Logger.d("YOUTUBE------LIVE---1")
        calling?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (isFinishing) {
                    return
                }
                Logger.d("YOUTUBE------LIVE---2 sendMqtt=$isToSendMqtt ${response.body()}")
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Logger.e("YOUTUBE------LIVE--- failed: ${t.message}")
            }
        })

    }

    /**
     * Last step of the own-channel chain: binds the created broadcast to the created stream by
     * their "id" fields. The result is only logged.
     */
    fun createBind(
        accessToken: String,
        stream: JSONObject,
        broadcast: JSONObject,
    ) {
        dialog1?.show()
        val calling = serviceYoutube!!.bindLiveStream(
            "Bearer $accessToken",
            "application/json",
            "*/*",
            "snippet",
            broadcast.optString("id"),
            stream.optString("id")
        )
        calling.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                dialog1?.dismiss()
                if (response.isSuccessful) {
                    Logger.d("Bind created for broadcast ${broadcast.optString("id")} and stream ${stream.optString("id")}")
                } else {
                    Logger.e("Bind failed: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                dialog1?.dismiss()
                Logger.e("Bind failed: ${t.message}")
            }
        })
    }

    val REQUEST_AUTHORIZATION = 3
    /**
     * Starts the own-channel chain on lifecycleScope. A token failure is only logged, and no
     * broadcast is made.
     */
    fun createLiveStreamOnOwnChannel() {
        lifecycleScope.launch {
            val isMqttConnected = mqttManager?.isMqttConnected() ?: false
            Logger.d("MQTT connected: $isMqttConnected")
            try {
                callGetAuthTokenApi()
            } catch (e: Exception) {
                Logger.e("Failed to get auth token: ${e.message}")
            }
        }
    }


    /**
     * Asks YouTube for the events that belong to data.id. Any failure stores its message in
     * jsonError and returns null for handelCreateLiveEvent.
     */
    suspend fun createLiveEventTask(data: EventData): List<EventData>? {
        return withContext(Dispatchers.IO) {
            youtube = YouTube.Builder(
                transport,
                jsonFactory,
                credential
            ).setApplicationName("norviRex")
                .build()
            try {
                authToken = credential?.token
                Logger.d("${mqttManager?.isMqttConnected()}5")
                return@withContext YouTubeApi.getUpcomingEvents(youtube!!, data.id)
            } catch (e: Exception) {
                Logger.e("norviRex", e)
                jsonError = e.message
                return@withContext null
            }
        }
    }
    /**
     * Deletes the video on the app's server first, which reloads the data on success, then deletes
     * the event on YouTube. A missing consent opens the consent screen.
     */
    suspend fun deleteOwnChannelStream(id: String) {
        withContext(Dispatchers.IO) {
            youtube = YouTube.Builder(
                transport,
                jsonFactory,
                credential
            ).setApplicationName("norviRex")
                .build()
            try {
                deleteYoutubeId(id)
                YouTubeApi.deleteEvent(youtube!!, id)
            } catch (userRecover: UserRecoverableAuthIOException) {
                startActivityForResult(userRecover.intent, REQUEST_AUTHORIZATION)
            } catch (e: IOException) {
                Logger.e("norviRex", e)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Inserts a YouTube broadcast scheduled to start now, public, marked as made for kids and
     * without a monitor stream, then passes the reply to createStream. Titles of 100 or more
     * characters are cut to their first 99, so 120 characters become 99, and 99 stay whole.
     */
    fun createBroadcast(token: String) {
        dialog1?.show()
        val jsonObject = JsonObject()
        val contentDetails = JsonObject()
        val liveStream = JsonObject()
        val status = JsonObject()
        val stringStructure = JsonObject()
        liveStream.addProperty("enableMonitorStream", false)
        status.addProperty("privacyStatus", "public")
        status.addProperty("selfDeclaredMadeForKids", true)

        contentDetails.add("monitorStream", liveStream)
        stringStructure.addProperty(
            "scheduledStartTime",
            DateTime(Date()).toString() + MiscStrings.scheduledStartTimeSuffix
        )
        stringStructure.addProperty("description", matchDataJson?.optString("matchDesc"))
        val des =
            if (matchDataJson?.optString("matchName")!!.length >= 100) matchDataJson?.optString("matchName")!!
                .substring(
                    0,
                    99
                ) else matchDataJson?.optString("matchName")
        stringStructure.addProperty("title", des)
        jsonObject.add("snippet", stringStructure)
        jsonObject.add("contentDetails", contentDetails)
        jsonObject.add("status", status)
        Logger.d("reqest $jsonObject")
        val createBroadcast =
            serviceYoutube!!.insertBroadcast(
                "Bearer $token",
                "application/json",
                "*/*",
                "snippet,contentDetails,status", jsonObject
            )
        createBroadcast.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                t.printStackTrace()
                showErrorToast(getString(R.string.error_msg_own_channel_stream))
                call.cancel()
                setError()
            }

            override fun onResponse(call: Call<JsonObject?>, responses: Response<JsonObject?>) {

                Logger.d("response " + responses.isSuccessful)
                Logger.d("response code " + responses.code())
                Logger.d("response msg " + responses.message())
                Logger.d("response body " + responses.body())
                // Only code 200 counts as success. Any other code shows the error toast and runs
                // setError.
                if (responses.code() == 200) {
                    try {
                        val result = responses.body()
                        Logger.d("OBJ $result")
                        val objCrate = JSONObject("$result")
                        Logger.d(objCrate)
                        Logger.d("${mqttManager?.isMqttConnected()}8")
                        createStream(token, objCrate, format?:"1080p")
                        dialog1?.dismiss()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        showErrorToast(getString(R.string.error_msg_own_channel_stream))
                        setError()
                    }
                } else {
                    try {
                        val gson = Gson()
                        val list =
                            gson.fromJson(
                                responses.errorBody()!!.string(),
                                JsonObject::class.java
                            )
                        Logger.d(list)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    showErrorToast(getString(R.string.error_msg_own_channel_stream))
                    setError()
                }
            }
        })
    }

    /**
     * Inserts a non-reusable RTMP stream at the given resolution. frameRate is "variable" when
     * format is "variable" in any letter case, and "30fps" otherwise, so "1080p" gets 30fps. The
     * reply and the broadcast then go to createBind.
     */
    fun createStream(token: String, objBroadcast: JSONObject, format: String) {
        dialog1?.show()
        val jsonObject = JsonObject()
        val contentDetails = JsonObject()
        val cdn = JsonObject()
        val stringStructure = JsonObject()
        //region region insert live stream
        contentDetails.addProperty("isReusable", false)
        cdn.addProperty("resolution", format)
        cdn.addProperty("ingestionType", "rtmp")
        cdn.addProperty("frameRate", if (format.equals("variable", true)) format else "30fps")
        stringStructure.addProperty("description", matchDataJson?.optString("matchDesc"))

        val des =
            if (matchDataJson?.optString("matchName")!!.length >= 100) matchDataJson?.optString("matchName")!!
                .substring(0, 99) else matchDataJson?.optString("matchName")
        stringStructure.addProperty("title", des)
        jsonObject.add("cdn", cdn)
        jsonObject.add("snippet", stringStructure)
        jsonObject.add("contentDetails", contentDetails)
        Logger.d("reqest$jsonObject")
        val insertLiveStream =
            serviceYoutube!!.insertLiveStream(
                "Bearer $token", SharedStrings.jsonContentType,
                "*/*",
                "snippet,cdn,contentDetails,status", jsonObject
            )
        insertLiveStream.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                t.printStackTrace()
                call.cancel()
                showErrorToast(getString(R.string.error_msg_own_channel_stream))
                setError()
            }

            override fun onResponse(call: Call<JsonObject?>, responses: Response<JsonObject?>) {
                Logger.d("response " + responses.isSuccessful)
                Logger.d("response code " + responses.code())
                Logger.d("response msg " + responses.message())
                Logger.d("response body " + responses.body())
                if (responses.code() == 200) {
                    try {
                        val result = responses.body()
                        Logger.d("OBJ $result")
                        val obj = JSONObject("$result")
                        Logger.d(obj)
                        Logger.d("${mqttManager?.isMqttConnected()}7")
                        // The stream reply comes first and the broadcast second, matching
                        // createBind's parameter order.
                        createBind(token, obj, objBroadcast)
                        dialog1?.dismiss()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        showErrorToast(getString(R.string.error_msg_own_channel_stream))
                        setError()
                    }
                } else {
                    showErrorToast(getString(R.string.error_msg_own_channel_stream))
                    setError()
                }
            }
        })
    }
    /**
     * Asks the server to delete a stream. The row at position is removed only when the reply's
     * status is "deleted" in any letter case, and an error shows a bottom bar.
     */
    fun deleteStream(stream: YoutubeLiveStream, position: Int) {
        if (dialog1 != null) {
            dialog1?.show()
        }
        var jsonObject = JsonObject()
        jsonObject.addProperty("match_id", stream.matchId)
        jsonObject.addProperty("smash_match_id", stream.smashMatchId)
        jsonObject.addProperty("video_id", stream.videoId)
        jsonObject.addProperty("stream_id", stream.streamId)

        val profileCall = NorviRex.apiClient.deleteYoutubeLiveStream(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            jsonObject
        )
        ApiCallManager.enqueue("delete_match_live_streams", profileCall, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, data: BaseResponse?) {
                dialog1?.dismiss()
                if (errorResponse != null) {
                    Logger.d("delete_match_live_streams err $errorResponse")
                    showBottomErrorBar(errorResponse.message)
                } else {
                    Logger.d("delete_match_live_streams response $data")

                    try {
                        val jsonObj = data?.jsonObject

                        if (jsonObj != null && jsonObj.optString("status").equals("deleted", ignoreCase = true)) {
                            if (streamAdapter != null) {
                                streamAdapter?.removeItem(position)
                            }

                            return
                        }
                    } catch (je: JSONException) {
                        je.printStackTrace()

                    }
                }
            }
        })
    }

    /**
     * Asks the app's server to delete the video. Success reloads the data, and an error shows a
     * toast.
     */
    fun deleteYoutubeId(videoId: String?) {
        val profileCall =
            NorviRex.apiClient.deleteYoutubeVideo(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                videoId
            )
        ApiCallManager.enqueue("delete_video_upload_url", profileCall, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, data: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("delete_video_upload_url err $errorResponse")
                    Utils.showToast(errorResponse.message, this@CaptureCameraStreamSetupActivity)
                } else {
                    Logger.d("delete_video_upload_url response $data")
                    loadData()

                }
            }
        })


    }

    /**
     * Asks the server to enable the web ticker for the match and device. The reply is only logged,
     * and the flow does not wait for it.
     */
    fun enableWebTicker() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("match_id", matchId)
        jsonObject.addProperty("capture_device_id", cameraDeviceId)

        Logger.d("web ticker enable request $jsonObject")

        val matchObj = NorviRex.apiClient.enableWebTicker(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            jsonObject
        )
        // The first argument is the call's tag, the same kind of key that onStop passes to
        // ApiCallManager.cancelCall.
        ApiCallManager.enqueue("email_send", matchObj, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, data: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("web ticker enable err $errorResponse")
                    return
                }
                Logger.d("web ticker enable response $data")
            }
        })
    }

    /**
     * Tells the server the current stream is complete. A reply with data marks the status as ended
     * and reloads the list, and an error shows a bottom bar.
     */
    fun endLiveStream() {
        if (dialog1 != null) {
            dialog1?.show()
        }
        var jsonObject = JsonObject()
        jsonObject.addProperty("match_id", matchId)
        jsonObject.addProperty("smash_match_id", smashMatchId)
        jsonObject.addProperty("video_id", currentStream?.videoId)
        jsonObject.addProperty(
            "stream_id", currentStream?.streamId
        )

        val profileCall = NorviRex.apiClient.comppleteLiveStream(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            jsonObject
        )
        ApiCallManager.enqueue("end_live_stream", profileCall, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, data: BaseResponse?) {
                dialog1?.dismiss()
                if (errorResponse != null) {
                    Logger.d("end_live_stream err $errorResponse")
                    showBottomErrorBar(errorResponse.message)
                } else {
                    Logger.d("end_live_stream response $data")

                    try {
                        if (data?.data != null) {
                            val jsonObject =
                                JSONObject(data.data.toString())

                            binding.tvStreamStatus.text = getString(R.string.txt_ended)
                            binding.tvStreamHealth.text = "- -"
                            binding.tvStreamStatus.setTextColor(
                                ContextCompat.getColor(
                                    this@CaptureCameraStreamSetupActivity,
                                    R.color.grayscale80
                                )
                            )

                            getUserLiveStreams()

                            return
                        }
                    } catch (je: JSONException) {
                        je.printStackTrace()

                    }
                }
            }
        })

        // Runs right after the request is enqueued, not in its callback, so the buttons return to
        // the create state before the reply arrives.
        setCreateButtonMode(true)
        setResumeButtonMode(false)
        setStopButtonMode(false)
        setEndButtonMode(false)
    }

    /**
     * Ends the YouTube event and reloads the data. A missing consent opens the consent screen, and
     * other failures are logged.
     */
    suspend fun endOwnChannelStream(youtubeId: String?) = withContext(Dispatchers.IO) {
        youtube = YouTube.Builder(transport, jsonFactory, credential)
            .setApplicationName("norviRex").build()

        try {
            YouTubeApi.endEvent(youtube!!, youtubeId)
            loadData()

        } catch (userRecoverableException: UserRecoverableAuthIOException) {
            // The user has to grant access to the account. REQUEST_AUTHORIZATION lets the activity
            // result be matched to this retry.
            startActivityForResult(userRecoverableException.intent, REQUEST_AUTHORIZATION)
        } catch (e: IOException) {
            Logger.e("norviRex", "", e)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Asks the server for the ticker theme of the stream being resumed. On channel 1 it sends the
     * resumed event's id; otherwise the current stream's video id, or an empty string. The parsed
     * theme goes to ResumeStreamThemeLambda.
     */
    fun getResumeStreamTheme() {
        if (dialog1 != null) {
            dialog1?.show()
        }

        val resumeObj = NorviRex.apiClient.getMatchStreamTickerTheme(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            matchId, (
                    if (channelNumber != null && channelNumber == 1) resumedStream?.id
                    else (currentStream?.videoId ?: "")), smashMatchId
        )
        ApiCallManager.enqueue(
            "get_match_streams_theme",
            resumeObj,
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, data: BaseResponse?) {
                    dialog1?.dismiss()
                    if (errorResponse != null) {
                        Logger.d("get_match_streams_theme err $errorResponse")
                        showBottomErrorBar(errorResponse.message)
                        return
                    }
                    Logger.d("get_match_streams_theme response $data")
                    data?.jsonObject?.let { ResumeStreamThemeLambda(this@CaptureCameraStreamSetupActivity)(Gson().fromJson(it.toString(), MobileStreamTheme::class.java)) }
                }
            }
        )
    }

    /**
     * Loads the server streams for this match, device and smash match. An error clears both lists
     * and returns the buttons to the create state. A non-empty reply rebuilds the list and lets
     * its first stream set the buttons; an empty or missing array leaves everything as it was.
     */
    fun getUserLiveStreams() {
        dialog1?.show()
        ApiCallManager.enqueue(
            "get_match_live_streams",
            NorviRex.apiClient.getMatchLiveStreamsForCapture(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId,
                selectedDeviceId,
                smashMatchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    dialog1?.dismiss()
                    if (error != null) {
                        Logger.d("get_match_live_streams err " + error)
                        bitrateCount = 0
                        setCreateButtonMode(true)
                        setResumeButtonMode(false)
                        setStopButtonMode(false)
                        setEndButtonMode(false)
                        youtubeLiveStreamList.clear()
                        streamAdapter?.notifyDataSetChanged()
                        if (ownChannelStreamAdapter != null) {
                            youtubeOwnLiveStreamList.clear()
                            ownChannelStreamAdapter?.notifyDataSetChanged()
                        }
                        return
                    }
                    Logger.d("get_match_live_streams response " + response)

                    try {

                        val responseData = response?.jsonArray
                        val gson = Gson()
                        if (responseData != null && responseData.length() > 0) {
                            youtubeLiveStreamList.clear()
                            val len = responseData.length()
                            for (i in 0 until len) {
                                val `object` = responseData.getJSONObject(i)
                                val youtubeLiveStream =
                                    gson.fromJson(`object`.toString(), YoutubeLiveStream::class.java)
                                youtubeLiveStreamList.add(youtubeLiveStream)
                            }
                            if (youtubeLiveStreamList.size > 0) {
                                val stream = youtubeLiveStreamList[0]
                                streamAdapter = YoutubeLiveStreamAdapter(
                                    this@CaptureCameraStreamSetupActivity,
                                    R.layout.raw_youtube_stream_capture,
                                    youtubeLiveStreamList
                                )
                                binding.rvStreamingList.adapter = streamAdapter
                                setCreateButtonMode(false)
                                setEndButtonMode(true)
                                // A stream whose status is not "active" can be resumed. An active
                                // one can be stopped, and goLiveStream starts its status polling
                                // without resending the start payload.
                                if (!stream.streamStatus.equals("active", true)) {
                                    setResumeButtonMode(true)
                                    setStopButtonMode(false)
                                } else {
                                    setResumeButtonMode(false)
                                    setStopButtonMode(true)
                                    goLiveStream(stream, false)
                                }
                            } else {
                                setCreateButtonMode(true)
                                setResumeButtonMode(false)
                                setStopButtonMode(false)
                                setEndButtonMode(false)
                                createLiveStream(format)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )

    }

    /**
     * Asks the server to take the stream live and shows the returned status and health. The check
     * repeats through goLive after 60 s when live and after 10 s otherwise. With isStart it also
     * sends the camera the start payload and registers the video with the match, even when the
     * reply could not be parsed.
     */
    fun goLiveStream(stream: YoutubeLiveStream, isStart: Boolean) {
        currentStream = stream

        Logger.d("Match Id  $matchId")
        this.resolution = resolution

        if (isStart) {
            dialog1?.show()
        }

        // Build JSON Request
        val goLiveExtraValues = JsonObject().apply {
            addProperty("match_id", matchId)
            addProperty("smash_match_id", smashMatchId)
            addProperty("video_id", stream.videoId)
            addProperty("stream_id", stream.streamId)
        }

        Logger.d("go live request $goLiveExtraValues")

        // API Call

        ApiCallManager.enqueue(
            "go_live_stream",
            NorviRex.apiClient.goLiveMatchLiveStream(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                goLiveExtraValues
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // With isStart false the dialog was not shown here, hence the isShowing check.
                    dialog1?.takeIf { it.isShowing }?.dismiss()

                    if (error != null) {
                        Logger.d("go_live_stream err $error")
                        showBottomErrorBar(error.message)
                        return
                    }

                    Logger.d("go_live_stream response $response")

                    try {
                        response?.data?.let { responseData ->
                            val responseDataJson = JSONObject(responseData.toString())
                            val responseStatus = responseDataJson.optString("status", "")
                            val status = responseStatus.lowercase()
                            val message = responseDataJson.optString("message", "No message available")
                            val health = responseDataJson.optString("health_status", "--")

                            if (status == "live") {
                                binding.tvStreamStatus.text = getString(R.string.live)
                                binding.tvStreamStatus.setTextColor(ContextCompat.getColor(this@CaptureCameraStreamSetupActivity, R.color.colorPrimary))
                                binding.tvStreamHealth.text = health
                                addLogToView("Message: $message\nStatus: $status", true, "status")
                                setCreateButtonMode(false)
                                setResumeButtonMode(false)
                                setStopButtonMode(true)
                                setEndButtonMode(true)

                                // For channel 0, goLive runs getStatus, whose chain reaches
                                // getUserLiveStreams and comes back here while the stream stays
                                // active.
                                handlerGoLive.postDelayed(goLive, 60000)

                                // For a smash match, once health is anything other than "noData",
                                // the user is offered the option to leave the screen.
                                if (!Utils.isEmptyString(smashMatchId) && health != "noData") {
                                    showAlertGoBack()
                                }
                            } else {
                                // An "inactive" status keeps the previous status text. Other
                                // non-live statuses show stopped and clear the health.
                                if (!status.equals("Inactive", true)) {
                                    binding.tvStreamStatus.text = getString(R.string.txt_stopped)
                                    binding.tvStreamHealth.text = "- -"
                                }
                                binding.tvStreamStatus.setTextColor(ContextCompat.getColor(this@CaptureCameraStreamSetupActivity, R.color.grayscale80))
                                addLogToView("Message: $message\nStatus: $status", true, "status")
                                handlerGoLive.postDelayed(goLive, 10000)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    if (isStart) {
                        val jsonData = JsonObject().apply {
                            // The stream key is the last path segment of the RTMP URL.
                            addProperty("youtube", Uri.parse(stream.rtmpUrl).lastPathSegment)
                            if (smashMatchId.isNotEmpty()) {
                                // Same URL format as in callStartEventTaskApi, with the smash
                                // match id in place of the match id when it is present.
                                addProperty("url", tickerUrl + smashMatchId + "?zoom=" + initilScal.toString()+"&&isCapture=1&captureDeviceId=$cameraDeviceId")
                            } else {
                                addProperty("url", tickerUrl + matchId + "?zoom=" + initilScal.toString()+"&&isCapture=1&captureDeviceId=$cameraDeviceId")
                            }
                            addProperty("match_id", matchId)
                            addProperty("smash_match_id", smashMatchId)
                        }
                        Logger.d("jsonData $jsonData")
                        mqttManager?.topicChAppCommand?.let { topic ->
                            mqttManager?.publishMessage(topic, jsonData.toString())
                        }
                        // setYoutubeUrlToMatch reads currentStream, which was set at the top of
                        // this method.
                        setYoutubeUrlToMatch()
                    }
                }
            }
        )
    }


    /**
     * Starts the first returned event whose title appears in the match name. A non-empty list
     * without such an event returns without action. An empty or null list with a stored error
     * shows its message and the create-error dialog.
     */
    fun handelCreateLiveEvent(eventData: List<EventData>?) {
        dialog1?.dismiss()

        if (eventData != null && eventData.size > 0) {
            for (i in eventData.indices) {
                // A null title becomes "", which every name contains. A null matchDataJson also
                // passes, because null is not equal to false.
                if (matchDataJson?.optString("matchName")
                        ?.contains(eventData[i].title ?: "") != false
                ) {
                    lifecycleScope.launch {
                        Logger.d("${mqttManager?.isMqttConnected()}3")
                        setLoadList(true)
                        callStartEventTaskApi()
                    }
                    return
                }
            }
            return
        }

        if (jsonError != null && jsonError!!.isNotEmpty()) {
            // Keeps the text from the first brace on, so "403 Forbidden {...}" becomes "{...}".
            jsonError = jsonError!!.takeIf { it.contains("{") }?.run {
                substring(indexOf("{"))
            } ?: jsonError
            Logger.d(jsonError)
            jsonError = jsonError?.replace("403 Forbidden", "")
            try {
                val errorMsg = JSONObject(jsonError!!).optString("message")
                Utils.showToast(errorMsg, this)
                warningStreamStreamCreateError(errorMsg)
            } catch (e: JSONException) {
                e.printStackTrace()
                warningStreamStreamCreateError("")
                Utils.showToast(jsonError, this)
            } catch (e: Exception) {
                e.printStackTrace()
                warningStreamStreamCreateError("")
                Utils.showToast(jsonError, this)
            }
        }
    }


    /**
     * Handles a camera status that has "wpa_state". An empty SSID only shows "- -". Otherwise the
     * network name gets a GSM icon when internet is on, Wi-Fi is DISCONNECTED and is_gsm is set; a
     * Wi-Fi icon when internet is on in any other case; and no icon change when internet is off.
     * The controls are then shown, and device details, mute handling and channel loading follow.
     */
    fun handelGetStatusSuccessResponse(body: JSONObject?) {
        if (body != null && body.has("wpa_state")) {
            ssidFromApiValue = body.optString("ssid", "")
            ssidFromApi = ssidFromApiValue
            if (Utils.isEmptyString(ssidFromApi)) {
                binding.tvConnectedNetwork.text = "- -"
            } else {

                if (!body.optBoolean("internet")) {
                    binding.tvConnectedNetwork.text = ssidFromApi
                } else {
                    if (body.optString("wpa_state")
                            .equals("DISCONNECTED", true) && body.optBoolean("is_gsm")
                    ) {
                        binding.tvConnectedNetwork.text = ssidFromApi
                        binding.tvConnectedNetwork.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_gsm_capture,
                            0,
                            0,
                            0
                        );
                    } else {
                        binding.tvConnectedNetwork.text = ssidFromApi
                        binding.tvConnectedNetwork.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_wifi_capture,
                            0,
                            0,
                            0
                        )
                    }
                }
                binding.tvStreamStatus.text = "- -"
                binding.tvStreamHealth.text = "- -"
                binding.tvTitlePreview.visibility = View.VISIBLE
                binding.tvTitleZoomCamera.visibility = View.VISIBLE
                binding.cardZoom.visibility = View.VISIBLE
                // The switch is set before handelMuteUnMuteAudio attaches its listener, so the
                // first status does not send a mute command.
                binding.audioSwitch.isChecked = body.optBoolean("mute")

                getCaptureDeviceInfo()

                handelMuteUnMuteAudio()
                checkCaptureChannel()
            }
        }
        // Runs for every body, including ones without "wpa_state".
        dialog1?.dismiss()

    }

    /**
     * Each failure schedules the MQTT status poll after 3000 ms, which gives up after three
     * GET_STATUS commands.
     */
    fun handelErrorStatusResponse(error: Throwable) {
        handlerGetStatusMqtt.postDelayed(
            getStatusViaMqtt,
            3000
        )
        addLogToView(
            getString(R.string.failed_to_retrieve_internet_state)
        )
    }


    /**
     * Shows the stored error when no live events came back, then passes the result to
     * setEventsDataLive either way.
     */
    fun handelLiveEventTask(list: List<EventData>?) {
        dialog1?.dismiss()
        if (list == null && jsonError != null) {
            try {
                // Drop the HTTP status prefix so only the JSON body is parsed
                jsonError =
                    jsonError!!.replace("403 Forbidden", "")

                if (jsonError!!.contains("{")) {
                    val index = jsonError!!.indexOf("{")
                    if (index != -1) jsonError =
                        jsonError!!.substring(index)
                }

                val jsonObject =
                    JSONObject(jsonError ?: getString(R.string.something_went_wrong))
                Utils.showToast(jsonObject.optString("message"), this)

            } catch (e: JSONException) {
                e.printStackTrace()
                Utils.showToast(jsonError ?: getString(R.string.something_went_wrong), this)
            } catch (e: Exception) {
                e.printStackTrace()
                Utils.showToast(jsonError ?: getString(R.string.something_went_wrong), this)
            }
        }
        setEventsDataLive(list)

        Logger.d("Live Events: ${list?.size}")
    }


    /**
     * On each toggle it waits 1 s. It then sends toggle_mute with the new value over MQTT when
     * connected, or otherwise asks the camera over HTTP with "is_mute=true" or "is_mute=false" as
     * the status query.
     */
    fun handelMuteUnMuteAudio() {
        binding.audioSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            lifecycleScope.launch {
                dialog1?.show()
                delay(1000)
                if(mqttManager?.isConnected()==true){
                    mqttManager?.let {
                        it.publishMessage(
                            topic =it.topicChAppCommand ?: "",
                            JSONObject().also { it2 ->
                                it2.put("temp_$ONLINE_STATUS", 0)
                                it2.put("action", "toggle_mute")
                                it2.put("value", isChecked)
                            }
                        )
                    }
                    dialog1?.dismiss()
                }else{
                    getStatus("is_mute=${isChecked}")
                }
            }
        }
    }

    /**
     * Shows zoom as the integer slider value times 20 divided by 128, so 64 gives "10.0x" and 100
     * gives "15.6x". Old listeners are cleared first, because this runs on every device details
     * reply and would otherwise stack.
     */
    fun handelZoomSeekBarValue() {
        binding.tvZoomValue.text = String.format(
            Locale.US,
            "%.1fx",
            (binding.seekBarZoom.value.toInt() * 20.0f / 128)
        )
        binding.seekBarZoom.clearOnChangeListeners()
        binding.seekBarZoom.clearOnSliderTouchListeners()
        binding.seekBarZoom.addOnChangeListener { _, value, _ ->
            binding.tvZoomValue.text =
                String.format(Locale.US, "%.1fx", (value.toInt() * 20.0f / 128))
        }
        binding.seekBarZoom.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {

            }


            // On release, the integer slider value, not the value scaled by 20/128, goes out both
            // as an MQTT zoom command and through setZoom.
            override fun onStopTrackingTouch(slider: Slider) {
                mqttManager?.let {
                    if (mqttManager?.topicChAppCommand != null) {
                        mqttManager?.publishMessage(
                            it.topicChAppCommand!!,
                            CameraControlUtils.getZoomCommand(slider.value.toInt())
                        )

                    }
                }
                setZoom(slider.value.toInt())
            }
        })

        // The slider's bubble label uses the same 20/128 scale, but without truncating the value
        // first.
        binding.seekBarZoom.setLabelFormatter {
            return@setLabelFormatter String.format(Locale.US, "%.1fx", (it * 20.0f / 128))
        }
    }

    /**
     * Stores the account as the credential's selected account, saves channel 1, and builds the
     * YouTube Retrofit client with 60 s connect and read timeouts. It then loads the own-channel
     * data. A null account is only logged.
     */
    fun handleSignInResult(
        account: GoogleSignInAccount?
    ) {
        Logger.d("handleSignInResult: ${account != null}")
        if (account != null) {
            personName = account.displayName ?: "Unknown"
            val email = account.email
            val profileImageUrl = account.photoUrl?.toString() ?: ""

            Logger.e("Display Name: $personName")
            Logger.e("Email: $email")
            Logger.e("Profile Image: $profileImageUrl")
            isSetSignIn = true
            accountName = email
            Logger.e("ConnectLiveStream")
            if (credential == null) {
                credential = GoogleAccountCredential.usingOAuth2(
                    this,
                    listOf("https://www.googleapis.com/auth/youtube.force-ssl")
                )
            }
            credential?.selectedAccountName = accountName



            binding.tvChannelName.text = personName
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .putInteger("pref_key_channel_number_capture", 1)
            channelNumber = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .getInteger("pref_key_channel_number_capture", 0)
            val client =
                OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build()

            val retroFitYoutube =
                Retrofit.Builder().baseUrl("https://www.googleapis.com/youtube/v3/")
                    .addConverterFactory(GsonConverterFactory.create()).client(client)
                    .build()

            serviceYoutube = retroFitYoutube.create(NorviRexYoutubeClient::class.java)
            loadData()
        } else {
            Logger.e("Google Sign-In failed: Account is null")
        }
    }

    /**
     * Checks only the GPS provider, so network-based location alone counts as off.
     */
    fun isGpsEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Runs loadDataOnMain on the main dispatcher. Then, when a Google account is selected, it
     * clears the own-channel list and loads upcoming events, then live events.
     */
    fun loadData() {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                loadDataOnMain(this@CaptureCameraStreamSetupActivity)
            }
        }

        if (credential?.selectedAccountName == null) {
            return
        }
        youtubeOwnLiveStreamList.clear()
        lifecycleScope.launch {
            val list = getUpcomingEventTask()
            handelUpComingEventTask(list)
        }
    }

    /**
     * Asks the user to confirm an app logout. On OK it tells the camera over MQTT when connected,
     * disconnects, drops the topics, clears the stored tokens and login flag, signs out of
     * Firebase, and opens the sign-in screen.
     */
    fun logout() {

        val listene = DialogInterface.OnClickListener { dialog, which ->
            val actionType = which
            when (actionType) {

                DialogInterface.BUTTON_POSITIVE -> {
                    dialog.dismiss()
                    mqttManager?.let {
                        if (mqttManager?.mqttClient?.isConnected == true) {
                            mqttManager?.publishMessage(
                                it.topicChAppCommand.toString(),
                                JSONObject().also { it2 ->
                                    it2.put("temp_$ONLINE_STATUS", 0)
                                    it2.put("action", "logout_user")
                                }
                            )
                            it.disconnect()
                        }
                    }
                    logoutRemoveMqttTopics(this)
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .putBoolean(isCaptureLogin, false)
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .putString(KEY_REFRESH_TOKEN, "")
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .putString(KEY_ACCESS_TOKEN, "")
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .putInteger(KEY_TOKEN_EXPIRY_TIME, 0)

                    val mAuth = FirebaseAuth.getInstance()
                    mAuth.signOut()

                    val intent = Intent(
                        this,
                        SigninActivity::class.java
                    )
                    intent.putExtra(KEY_REFRESH_TOKEN, "")
                    intent.putExtra("device_id", getDeviceId())
                    startActivity(intent)
                    finish()
                    // finishAffinity also finishes the activities below this one in the task.
                    finishAffinity()
                }

                DialogInterface.BUTTON_NEGATIVE -> {
                    dialog.dismiss()
                }
            }
        }

        Utils.showAlertBottomSheetTransperant(
            this,
            getString(R.string.title_logout),
            getString(R.string.msg_log_out),
            "",
            false,
            3,
            getString(R.string.ok),
            getString(R.string.cancel),
            listene,
            false
        )
    }

    /**
     * Opens the camera setup screen for this device. An OK result reloads the status through
     * intentCaptureSetupLauncher.
     */
    fun navigateToSetupScreen() {
        bitrateCount = 0
        val intent = Intent(this, SetUpCaptureCameraActivity::class.java).apply {
            putExtra("selected_device_id", selectedDeviceId)
        }
        intentCaptureSetupLauncher.launch(intent)
    }
    /**
     * The order matters here: the binding must exist before bindWidgetEventHandler, mqttManager
     * must be set before any handler publishes, and the match and device extras must be read
     * before getCaptureDeviceInfo starts the status chain.
     */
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
        // Read without a default here. checkCaptureChannel reads it again with 0 as the default
        // when the status chain reaches it.
        channelNumber =
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .getInteger("pref_key_channel_number_capture")

        bindWidgetEventHandler()

        mMessageReceiver = MessageBroadcastReceiver()
        matchId = intent.getIntExtra("matchId", 0)
        if (intent.hasExtra("extra_smash_match_id")) {
            smashMatchId = intent.getStringExtra("extra_smash_match_id") ?: ""
            if (!Utils.isEmptyString(smashMatchId)) {
                binding.tvChannelChange.gone()
            }
        }

        //Receive match data from intent
        matchData = intent.extras?.getString("extra_live_streaming_data", "") ?: ""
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
        // Without a theme extra, the ticker URL starts as null.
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

            // Re-reads the device status and, when a device is selected, reconnects MQTT.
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


    /**
     * Registers for the MQTT and unbind broadcasts 2 s after resuming, and only if the screen is
     * still resumed and not locked. A pause within those 2 s therefore skips the registration that
     * onPause would undo.
     */
    override fun onResume() {
        super.onResume()

        Handler().postDelayed({
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !NorviRex.getApp()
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

    /**
     * Drops the pending go-live and MQTT status runnables, so neither runs after the screen is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        handlerGoLive.removeCallbacks(goLive)
        handlerGetStatusMqtt.removeCallbacks(getStatusViaMqtt)
    }

    /**
     * Cancels the device details request by its tag when the screen stops.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_capture_device_info")
    }

    override fun onPause() {
        super.onPause()
        stopMqttAndBroadcast()
    }

    /**
     * Only the first result, which is fine location, is checked. With GPS on, the preview tap is
     * replayed; otherwise the location settings open.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSIONS_REQUEST -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {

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
     * Closes the progress dialog and shows a fixed toast. createBroadcast and createStream call it
     * on failure, and so does a 403 from the upcoming events.
     */
    fun setError() {
        dialog1?.dismiss()
        Utils.showToast("SEEMS SOMETHING NOT GOOD", this)
    }

    /**
     * Resumes the own-channel event: releases the Wi-Fi binding, sends the start payload and
     * refreshes, then publishes RESUME_STREAM_COMMAND. A null event does nothing.
     */
    suspend fun resumeOwnChannelStream(data: EventData?) {
        if (data == null)
            return

        unbindFromNetwork()

        callStartEventTaskApi()

        if (mqttManager != null) {
            mqttManager!!.topicChAppCommand?.let {
                mqttManager!!.publishMessage(
                    it,
                    CaptureCameraControl.RESUME_STREAM_COMMAND.command
                )
            }
        }
    }

    /**
     * Resumes a server stream. The stream key and ticker URL are published first, goLiveStream
     * then updates the status without resending them, and RESUME_STREAM_COMMAND follows. A null
     * stream does nothing.
     */
    fun resumeStream(liveStreamDetails: YoutubeLiveStream?) {
        if (liveStreamDetails != null) {

            unbindFromNetwork()

            val json = JsonObject()
            val uriUrl = Uri.parse(liveStreamDetails.rtmpUrl)
            val lastDigitStartingAfterLastSlash = uriUrl.lastPathSegment
            json.addProperty("youtube", lastDigitStartingAfterLastSlash)
            if (smashMatchId.isNotEmpty()) {
                json.addProperty("url", tickerUrl + smashMatchId + "?zoom=" + initilScal + "&&isCapture=1&captureDeviceId=" + cameraDeviceId)
            } else {
                json.addProperty("url", tickerUrl + matchId + "?zoom=" + initilScal + "&&isCapture=1&captureDeviceId=" + cameraDeviceId)
            }
            json.addProperty("match_id", matchId)
            json.addProperty("smash_match_id", smashMatchId)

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
     * Sends the given control settings for cameraDeviceId to the server. The progress dialog and
     * the reply are handled by SaveCaptureCameraControlsCallback.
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
     * Sends the MQTT zoom command on the device scale, 20 × value / 128 truncated, so 64 gives 10
     * and 100 gives 15. setZoom receives the raw integer value.
     */
    fun sendZoomCommandViaMqtt() {
        val scaleApp = 20f
        val bySeekBar = 128f
        val progress = binding.seekBarZoom.value
        val deviceZoom = scaleApp * progress / bySeekBar

        if (mqttManager != null) {
            mqttManager!!.topicChAppCommand?.let {
                mqttManager!!.publishMessage(
                    it,
                    CameraControlUtils.getZoomCommand(deviceZoom.toInt())
                )
            }
        }

        setZoom(binding.seekBarZoom.value.toInt())
    }

    /**
     * Publishes the mic command built from command. Nothing happens without a command topic.
     */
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
     * When on, the button is enabled with the ripple background; when off, it is disabled on a
     * grey background. The text stays white either way, and the other three button mode methods
     * work the same way.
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
     * selectTheme checks this button's enabled state before starting a stream.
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
     * Apart from getStatusViaMqtt, this is the only way to change the MQTT attempt count; for
     * example, setting 0 lets the poll run again.
     */
    fun setMqttStatusReqCount(count: Int) {
        this.mqttStatusReqCount = count
    }


    fun setLoadList(loadList: Boolean) {
        this.isLoadList = loadList
    }
    /**
     * Reports the flag that handelCreateLiveEvent sets before starting an event.
     */
    fun isLoadList() = isLoadList

    // The stream buttons' handlers, whose bodies the companion holds.
    private fun startCameraStream() = selectTheme(this, null)
    private fun resumeStream() = onResumeClicked(this, null)
    private fun stopStream() = onStopClicked(this, null)
    private fun endStream() = onEndClicked(this, null)
    /**
     * Shows or hides the shared progress dialog.
     */
    private fun isLoaderVisible(visible: Boolean) = if (visible) dialog1?.show() else dialog1?.dismiss()

    /** The theme of the stream being resumed: kept for the ticker, then the stream resumes. */
    fun handleResumeStreamTheme(theme: MobileStreamTheme) {
        // Applies the resumed stream's theme the same way onThemeSelected does, so androidScale
        // 0.8 gives 1.0.
        tickerUrl = theme.url
        tickerThemeId = theme.tickerThemeId
        initilScal = theme.androidScale?.plus(0.2)
        // Channel 1 resumes the own-channel event. Every other value resumes currentStream, which
        // does nothing while that is null.
        if (channelNumber == 1) lifecycleScope.launch { resumeOwnChannelStreamOnThemeSelected(this@CaptureCameraStreamSetupActivity) }
        else resumeStream(currentStream)
    }

    suspend fun refreshLiveStatusAfterLoad(activity: CaptureCameraStreamSetupActivity) = activity.reloadStreamsAfterDelay()
    suspend fun retryStreamStatusCheck(activity: CaptureCameraStreamSetupActivity) = activity.recheckStreamStatusAfterDelay()
    fun updateLogView() {
        for (log in temporaryLogs.values) {
        }
        permanentLogs.joinToString(separator = "\n")
    }

//send youtube streaming data of the match to the server
    fun setYoutubeUrlToMatch() {

        // Registers the server stream with the match: steaming_url carries the video id, and
        // stream_name carries the stream id, or "" when none is known.
        val jsonData = JsonObject()
        jsonData.addProperty("match_id", matchId)
        jsonData.addProperty("smash_match_id", smashMatchId)
        jsonData.addProperty("steaming_url", currentStream?.videoId)

        val broadCastId = currentStream?.streamId ?: ""
        jsonData.addProperty("stream_name", broadCastId)
        jsonData.addProperty("is_capture", 1)
        jsonData.addProperty("capture_device_id", selectedDeviceId)

        Logger.d("jsonData $jsonData")
        // ticker_theme_id is added only while tickerUrl is not null.
        if (tickerUrl != null) {
            jsonData.addProperty("ticker_theme_id", tickerThemeId)
        }

        dialog1?.show()

        Logger.d("setYoutubeUrlToMatch request $jsonData")
        ApiCallManager.enqueue(
                "set_match_video_id",
                NorviRex.apiClient.uploadYoutubeIdRequest(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken, jsonData
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                        dialog1?.dismiss()
                        if (error != null) {
                            Logger.d("set_match_video_id err $error")
                            return
                        }
                        Logger.d("set_match_video_id response $baseResponse")
                    }
                }
        )

    }

    /**
     * After a failed event creation, offers either to sign out of Google through
     * LoginActivity.mGoogleSignInClient, or to hide the link preview and call
     * getAccessToken(true). An empty message falls back to error_youtube_live_stream_msg.
     */
    fun warningStreamStreamCreateError(descriptiveMessage: String?) {
        val warningListener = DialogInterface.OnClickListener { _, which ->

            if (which == DialogInterface.BUTTON_NEGATIVE) {
                YouTubeApi.signOutRequest(LoginActivity.mGoogleSignInClient, this, null)
            } else if (which == DialogInterface.BUTTON_POSITIVE) {
                binding.layoutChooseStream.llLinkPreview.visibility = View.GONE
                getAccessToken(true)
            }

        }
        Utils.showAlert(
                this,
                getString(R.string.error_live_stream),
                if (Utils.isEmptyString(descriptiveMessage)) getString(R.string.error_youtube_live_stream_msg) else descriptiveMessage,
                getString(R.string.logout),
                getString(R.string.change_channel), warningListener, false
        )
    }

    /**
     * Prepares the credential with exponential backoff and the saved account, then launches Google
     * sign-in asking for email and the youtube.force-ssl scope. The result arrives in
     * intentResult.
     */
    fun setUpSignIn() {
        credential?.setBackOff(ExponentialBackOff())
        if (accountName != null) {
            credential?.setSelectedAccountName(accountName)
        }

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(Scope("https://www.googleapis.com/auth/youtube.force-ssl"))
                .build()


        val client = GoogleSignIn.getClient(this, gso)

        val signInIntent = client.signInIntent
        intentResult.launch(signInIntent)
    }

    /**
     * Starts the resumed event on YouTube, then registers it with the match. A missing consent
     * opens the consent screen.
     */
    suspend fun startEventTask() {

        withContext(Dispatchers.IO) {

            youtube = YouTube.Builder(transport, jsonFactory, credential)
                    .setApplicationName("norviRex")
                    .build()
            try {

                YouTubeApi.startEvent(youtube!!, resumedStream?.id)

                setOwnChannelYoutubeUrlToMatch(resumedStream)
            } catch (e: UserRecoverableAuthIOException) {
                startActivityForResult(e.intent, REQUEST_AUTHORIZATION)
            } catch (e: IOException) {
                Logger.e("norviRex" + e.message)
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

    /**
     * Own-channel version of setYoutubeUrlToMatch: steaming_url is the event id, no smash match id
     * is sent, and no progress dialog is shown.
     */
    fun setOwnChannelYoutubeUrlToMatch(data: EventData?) {
        val jsonData = JsonObject()
        jsonData.addProperty("match_id", matchId)
        jsonData.addProperty("steaming_url", data?.id)

        val broadCastId = data?.streamId ?: ""
        jsonData.addProperty("stream_name", broadCastId)
        jsonData.addProperty("is_capture", 1)
        jsonData.addProperty("capture_device_id", selectedDeviceId)

        Logger.d("jsonData $jsonData")
        if (tickerUrl != null) {
            jsonData.addProperty("ticker_theme_id", tickerThemeId)
        }

        Logger.d("setYoutubeUrlToMatch request $jsonData")
        ApiCallManager.enqueue(
                "set_match_video_id",
                NorviRex.apiClient.uploadYoutubeIdRequest(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken, jsonData
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                        if (error != null) {
                            Logger.d("setYoutubeUrlToMatch err $error")
                            return
                        }
                        Logger.d("setYoutubeUrlToMatch response $baseResponse")
                    }
                }
        )

    }

    /**
     * Clears any process binding, so later requests use the system's default network again. The
     * stream actions call it before contacting the servers.
     */
    fun unbindFromNetwork(){

        val connManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        connManager.bindProcessToNetwork(null)
    }

    fun setStopButtonMode(isOn: Boolean) {
        if (isOn) {
            binding.btnStopStream.isEnabled = true
            binding.btnStopStream.setBackgroundResource(R.drawable.ripple_btn_save_corner)
            binding.btnStopStream.setTextColor(ContextCompat.getColor(this, R.color.white))

        } else {
            binding.btnStopStream.isEnabled = false
            binding.btnStopStream.setBackgroundColor(
                    ContextCompat.getColor(
                            this, R.color.grayscale20
                    )
            )
            binding.btnStopStream.setTextColor(ContextCompat.getColor(this, R.color.white))

        }
    }

    fun setResumeButtonMode(isOn: Boolean) {
        if (isOn) {
            binding.btnResumeStream.isEnabled = true
            binding.btnResumeStream.setBackgroundResource(R.drawable.ripple_btn_save_corner)
            binding.btnResumeStream.setTextColor(ContextCompat.getColor(this, R.color.white))

        } else {
            binding.btnResumeStream.isEnabled = false
            binding.btnResumeStream.setBackgroundColor(
                    ContextCompat.getColor(
                            this, R.color.grayscale20
                    )
            )
            binding.btnResumeStream.setTextColor(ContextCompat.getColor(this, R.color.white))

        }
    }

    /**
     * Posts the zoom level as "command" to the camera control URL over HTTP, rebuilding the
     * capture client first. The reply is only logged.
     */
    fun setZoom(level: Int?) {
        val jsonData = JsonObject()
        jsonData.addProperty("command", level)

        Logger.d("request $jsonData")
        service = getRetrofitForCapture(this, GlobalConstant.BASE_URL).create(
                NorviRexCaptureClient::class.java
        )

        val callbackCharacteristicRead: Call<Any?>? =
            service?.setCommandData(AppConstants.CAMERA_CONTROL_URL, jsonData)

        callbackCharacteristicRead?.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                Logger.d("setZoom $level response ${response.body()}")
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                Logger.d("setZoom $level err ${t.message}")
            }
        })
    }

    /**
     * Tells the user the video is live. Its single OK button finishes the screen.
     */
    fun showAlertGoBack() {
        val listener = View.OnClickListener { finish() }
        Utils.showAlertBottomSheet(
                this,
                getString(R.string.title_live_video),
                getString(R.string.msg_video_live_go_back),
                "",
                true, 2,
                getString(R.string.ok),
                "",
                listener, false
        )
    }

}
