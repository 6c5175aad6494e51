/*
 * Runs the capture-device side of a match's live stream. Startup asks the backend for the user's
 * capture devices; once one is chosen in the selection dialog, the activity connects MQTT for that
 * device and requests both the device's Wi-Fi status and the match's live streams. The start,
 * resume, pause and end buttons make backend calls through ApiCallManager and publish JSON
 * commands on the MQTT command topic, and the enabled state of the buttons follows each step. A
 * separate Retrofit client talks directly to the device's local HTTP endpoints for Wi-Fi setup and
 * zoom, and a WebView shows its video preview while the process is bound to a Wi-Fi network. Log
 * entries are kept in memory and re-rendered, newest first, into a text view.
 */
package com.norvirex.norvirex.capture

import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.NorviRexCaptureClient
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.WifiOnlyInterceptor
import com.norvirex.norvirex.databinding.ActivityChCamStreamingControllerV1Binding
import com.norvirex.norvirex.model.CaptureDevice
import com.norvirex.norvirex.model.MobileStreamTheme
import com.norvirex.norvirex.model.YoutubeLiveStream
import com.google.android.material.slider.Slider
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds per-screen state for the whole flow: the match from the intent, the chosen theme, the
 * selected capture device and the stream currently being driven.
 */
class ChCamStreamingControllerActivityV1 : BaseActivity() {

    val REQUEST_LOCATION_PERMISSION = 1
    lateinit var binding: ActivityChCamStreamingControllerV1Binding

    /**
     * Comes from the "matchId" extra and is 0 when that extra is absent. It is sent as match_id on
     * the backend requests and is also appended to the ticker URL.
     */
    private var matchId = 0
    private var currentStream: YoutubeLiveStream? = null
    private var matchData: String? = ""
    /**
     * Parsed in onCreate from the "extra_live_streaming_data" string. Its "matchName" and
     * "matchDesc" become the stream title and description, and optString returns "" for a missing
     * key.
     */
    private var matchDataJson: JSONObject? = null
    private var streamTheme: MobileStreamTheme? = null
    /**
     * Replaced in onCreate by the theme's androidScale plus 0.2, and it becomes null when there is
     * no theme. For example, a scale of 0.3 gives 0.5, which is sent as the zoom query value in
     * goLiveStream.
     */
    private var initilScal: Double? = 0.5
    private var tickerUrl: String? = ""
    private var captureDevice: CaptureDevice? = null

    /**
     * These four device endpoints and the preview URL are absolute URLs built on the capture API
     * base. They are passed whole into the NorviRexCaptureClient calls and into the WebView.
     */
    val SET_WIFI_URL = AppConstants.CAPTURE_API_BASE_URL + "network/wifi/connect"
    val GET_WIFI_STATUS_RESULT_URL = AppConstants.CAPTURE_API_BASE_URL + "network/wifi/status"
    val GET_WIFI_SCAN_RESULT_URL = AppConstants.CAPTURE_API_BASE_URL + "network/wifi/scan"
    val SET_CAMERA_CONTROL = AppConstants.CAPTURE_API_BASE_URL + "camera/control"
    val VIDEO_PREVIEW_URL = AppConstants.CAPTURE_API_BASE_URL + "video_feed"
    /**
     * Created in onCreate and registered or unregistered for "intent_filter_mqtt_data". onPause
     * unregisters it on every pause.
     */
    var mMessageReceiver: MessageBroadcastReceiver? = null

    val ssidList = ArrayList<String>()

    /**
     * Holds the shared instance obtained from the application context. Every publish goes to its
     * topicChAppCommand, and if that topic is null the publish is silently skipped.
     */
    var mqttManager: MqttManager? = null
        private set

    /**
     * Recreated from retrofit before each local device call, so it always uses the Wi-Fi-only
     * OkHttp client.
     */
    var service: NorviRexCaptureClient? = null

    internal var isAnyOtherStreamLive = 0
    internal var videoId = ""
    internal var rtmp = ""
    internal var streamId = ""
    internal var resolution = ""

    /**
     * Sent as the "format" field when a stream is created, and also handed to
     * CreateLiveStreamCallback.
     */
    private val format = "720p"

    /**
     * Serves as the fallback source for currentStream: when no stream has been selected, the
     * resume and end buttons take element 0 from this list.
     */
    internal var youtubeLiveStreamList: List<YoutubeLiveStream> = ArrayList()
    internal var streamAdapter: YoutubeLiveStreamAdapter? = null
    private var bitrateCount = 0

    /**
     * Every request on this client passes through WifiOnlyInterceptor. Connect timeout is one
     * minute, and read and write timeouts are 60 seconds each.
     */
    val okHttpClient =
        OkHttpClient.Builder().addInterceptor(WifiOnlyInterceptor(this)).connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)
            .build()

    /**
     * The base URL is required by Retrofit. The device calls supply their own absolute URLs.
     */
    val builder = Retrofit.Builder()
        .baseUrl(GlobalConstant.BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())

    /**
     * Built once when the activity is constructed and reused for every local device call.
     */
    val retrofit = builder.build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before bindWidgetEventHandler runs, because every listener there
        // reaches views through it.
        binding = ActivityChCamStreamingControllerV1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.capture_setup)

        // Initialize MQTT Manager
        mqttManager = MqttManager.getInstance(applicationContext)


        bindWidgetEventHandler()

        // Created before getCaptureDeviceInfo so that the receiver exists by the time the selected
        // device triggers initMqttAndBroadcast.
        mMessageReceiver = MessageBroadcastReceiver()
        matchId = intent.getIntExtra("matchId", 0)
        matchData = intent.extras?.getString("extra_live_streaming_data")
        // Assumes the streaming-data extra is always present and holds valid JSON.
        matchDataJson = JSONObject(matchData)


        Logger.d("USER ID  " + NorviRex.getApp().currentUser.userId)
        Logger.d("matchId " + matchId)
        Logger.d("matchData JSON " + matchDataJson)

        // get selected theme mobile streaming scale value
        streamTheme = intent.getParcelableExtra("extra_mobile_stream_theme")
        // The +0.2 offset is applied once here, and the result is reused on every go-live publish.
        initilScal = streamTheme?.androidScale?.plus(0.2)
        tickerUrl = streamTheme?.url
        Logger.d("tickerUrl " + tickerUrl)
        addLogToView(getString(R.string.selected_theme_name, streamTheme?.name))

        // Starts the device → MQTT → status → streams chain; nothing else on the screen is driven
        // until a device is chosen.
        getCaptureDeviceInfo()
    }

    override fun onStop() {
        super.onStop()

        // Only the device-info request is cancelled by tag; other tagged calls that were started
        // keep running after the screen stops.
        ApiCallManager.cancelCall("get_capture_device_info")
    }

    private fun bindWidgetEventHandler() {
        binding.btnStartStream.setOnClickListener {
            // Ignores taps that arrive while the button is disabled.
            if (!binding.btnStartStream.isEnabled)
                return@setOnClickListener

            // Releases any Wi-Fi binding made for preview so that process traffic is no longer
            // forced onto that network. This also closes the preview.
            unbindFromNetwork()
            createLiveStream(format)

            // After start, Start and Resume are disabled and Stop and End are enabled, so the
            // stream can be paused or ended but not started twice.
            binding.btnStartStream.isEnabled = false
            binding.btnStartStream.setBackgroundColor(resources.getColor(R.color.medium_grey))
            binding.btnStartStream.setTextColor(resources.getColor(R.color.white))

            val logMsg = getString(R.string.streaming_started_message)
            addLogToView(logMsg)

            binding.btnResumeStream.isEnabled = false
            binding.btnResumeStream.setBackgroundColor(resources.getColor(R.color.medium_grey))
            binding.btnResumeStream.setTextColor(resources.getColor(R.color.white))

            binding.btnStopStream.isEnabled = true
            binding.btnStopStream.setBackgroundResource(R.drawable.ripple_btn_save)
            binding.btnStopStream.setTextColor(resources.getColor(R.color.white))

            binding.btnEndStream.isEnabled = true
            binding.btnEndStream.setBackgroundResource(R.drawable.ripple_btn_save)
            binding.btnEndStream.setTextColor(resources.getColor(R.color.white))
        }

        binding.btnResumeStream.setOnClickListener {
            // If currentStream is null, fall back to the first stream in the list
            if (currentStream == null && youtubeLiveStreamList.isNotEmpty()) {
                currentStream = youtubeLiveStreamList[0]
            }

            val sel = currentStream ?: return@setOnClickListener

            // resumeStream re-sends the stream key and ticker URL, calls go-live with a progress
            // dialog, and then publishes the resume command.
            resumeStream(sel)
            val logMsg = getString(R.string.streaming_resumed_message)
            addLogToView(logMsg)

            // After resume, only Stop is re-enabled. End keeps whatever state it already had.
            binding.btnResumeStream.isEnabled = false
            binding.btnResumeStream.setBackgroundColor(resources.getColor(R.color.medium_grey))
            binding.btnResumeStream.setTextColor(resources.getColor(R.color.white))

            binding.btnStopStream.isEnabled = true
            binding.btnStopStream.setBackgroundResource(R.drawable.ripple_btn_save)
            binding.btnStopStream.setTextColor(resources.getColor(R.color.white))
        }

        binding.btnStopStream.setOnClickListener {
            // Unbind from the device network, then pause the stream
            unbindFromNetwork()

            mqttManager?.let {
                val topic = it.topicChAppCommand
                topic?.let { topicStr ->
                    mqttManager?.publishMessage(
                        topicStr,
                        "{\"stop\":\"true\"}"
                    )
                }
            }

            // Drops any go-live or status runnables still pending on the handlers, so a paused
            // stream is not pushed live again.
            handlerGoLive.removeCallbacks(goLive)
            handlerGetStatus.removeCallbacks(getStatus)
            val logMsg = getString(R.string.streaming_paused_message)
            addLogToView(logMsg)

            binding.btnResumeStream.isEnabled = true
            binding.btnResumeStream.setBackgroundResource(R.drawable.ripple_btn_save)
            binding.btnResumeStream.setTextColor(resources.getColor(R.color.white))

            binding.btnStopStream.isEnabled = false
            binding.btnStopStream.setBackgroundColor(resources.getColor(R.color.medium_grey))
            binding.btnStopStream.setTextColor(resources.getColor(R.color.white))
        }


        binding.btnEndStream.setOnClickListener {
            // Uses the same fallback as Resume, because endLiveStream reads the video and stream
            // ids from currentStream.
            if (currentStream == null && youtubeLiveStreamList.isNotEmpty()) {
                currentStream = youtubeLiveStreamList[0]
            }

            if (currentStream == null){
                return@setOnClickListener
            }

            unbindFromNetwork()
            mqttManager?.let {
                val topic = it.topicChAppCommand
                topic?.let { topicStr ->
                    mqttManager?.publishMessage(
                        topicStr,
                        "{\"stop\":\"true\"}"
                    )
                }
            }
            // endLiveStream re-enables Start and disables the other three buttons. The lines below
            // disable those three again, so the final state is Start only.
            endLiveStream()

            handlerGoLive.removeCallbacks(goLive)
            handlerGetStatus.removeCallbacks(getStatus)
            val logMsg = getString(R.string.streaming_ended_message)
            addLogToView(logMsg)

            binding.btnResumeStream.isEnabled = false
            binding.btnResumeStream.setBackgroundColor(resources.getColor(R.color.medium_grey))
            binding.btnResumeStream.setTextColor(resources.getColor(R.color.white))

            binding.btnStopStream.isEnabled = false
            binding.btnStopStream.setBackgroundColor(resources.getColor(R.color.medium_grey))
            binding.btnStopStream.setTextColor(resources.getColor(R.color.white))

            binding.btnEndStream.isEnabled = false
            binding.btnEndStream.setBackgroundColor(resources.getColor(R.color.medium_grey))
            binding.btnEndStream.setTextColor(resources.getColor(R.color.white))
        }


        binding.btnPreview.setOnClickListener {
            // Turn off preview
            if (binding.webViewPreview.visibility == View.VISIBLE) {
                unbindFromNetwork()
                binding.btnPreview.setText(R.string.btn_preview)
                binding.webViewPreview.gone()
                binding.seekBarZoom.gone()
                binding.zoomLabelsLayout.gone()
                binding.tvZoomValue.gone()
                binding.webViewPreview.invalidate()
                binding.tvLoadingMessage.gone()
                return@setOnClickListener
            }

            binding.tvLoadingMessage.visible()
            // Binds the process to the first Wi-Fi network so the preview URL reaches the device.
            // The result is only logged, and the preview loads either way.
            Logger.d("isBind "+bindToWifiNetwork())
            binding.webViewPreview.visible()
            binding.seekBarZoom.visible()
            binding.zoomLabelsLayout.visible()
            binding.tvZoomValue.visible()
            binding.webViewPreview.loadUrl(VIDEO_PREVIEW_URL, true)

            binding.btnPreview.setText(R.string.stop_preview)
            // Shows the raw slider integer until the slider moves. After that, the change listener
            // shows the converted zoom.
            binding.tvZoomValue.setText(binding.seekBarZoom.value.toInt().toString())
            binding.seekBarZoom.addOnChangeListener { _, value, _ ->
                val zoomValue = (value * 20f) / 128
                val formattedValue = String.format(Locale.US, "%.1fx", zoomValue) // Format value
                binding.tvZoomValue.setText(formattedValue)
            }
        }

        // The loading message is hidden as soon as a page starts or finishes.
        binding.webViewPreview.setWebViewClient(webViewClient)

        binding.btnSend.setOnClickListener {
            // Sends the SSID and password to the device only when isValidate passes.
            if (isValidate()) {
                try {
                    val params = JsonObject()
                    params.addProperty("ssid", binding.edtSSID.text.toString())
                    params.addProperty("password", binding.edtPassword.text.toString())
                    setCaptureWifi(params)
                    // The setup panel is hidden right after the request is enqueued, without
                    // waiting for the device to answer. It is nullable because the view may be
                    // missing from some layout variants.
                    binding.layWifiSetup?.let {
                        it.gone()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding.recyclerView.addOnItemTouchListener(
            RecyclerTouchListener(
                this

            )
        )

        binding.seekBarZoom.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            // Zoom is sent only when the finger lifts, not while dragging. The same integer goes
            // both over MQTT as {"camera":"n"} and to the device's camera/control endpoint through
            // setZoom.
            override fun onStopTrackingTouch(slider: Slider) {
                mqttManager?.let {
                    val topic = it.topicChAppCommand
                    topic?.let { topicStr ->
                        mqttManager?.publishMessage(
                            topicStr,
                            "{\"camera\":\"${slider.value.toInt()}\"}"
                        )
                    }
                }
                val value = slider.value.toInt()
                setZoom(value)
            }
        })


        // Format the label text
        binding.seekBarZoom.setLabelFormatter { value ->
            val zoomValue = (value * 20) / 128f
            String.format(Locale.US, "%.1f", zoomValue)
        }

    }


    /**
     * Formats a message with a 12-hour timestamp and stores it as either temporary or permanent.
     * It then redraws the whole log view.
     */
    fun addLogToView(
        message: String,
        isTemporary: Boolean = false,
        logId: String? = "default"
    ) {
        val timestamp = SimpleDateFormat("hh:mm:ss a", Locale.getDefault()).format(Date())
        val formattedLog = """
        |----------------------------------------
        |🕒 [$timestamp]
        |📄 ${message.replace(".", ". ")}
        |----------------------------------------
        |
    """.trimMargin()

        if (isTemporary) {
            // Temporary entries are keyed by logId, so a new entry with the same id replaces the
            // old one instead of stacking up.
            temporaryLogs[logId] = formattedLog
        } else {
            // Inserting at index 0 keeps permanent entries newest first.
            permanentLogs.add(0, formattedLog)
        }

        updateLogView()
    }

    private fun updateLogView() {
        // Temporary entries come first, in insertion order because mutableMapOf keeps insertion
        // order, followed by the permanent entries joined with newlines. The full text is rebuilt
        // on every call.
        val combinedLogs = buildString {
            temporaryLogs.values.forEach { append(it) }
            append(permanentLogs.joinToString("\n"))
        }
        binding.tvLogView.setText(combinedLogs)
    }

    /**
     * Both collections are only in memory and are lost when the activity is recreated.
     */
    private val temporaryLogs = mutableMapOf<String?, String>()
    private val permanentLogs = mutableListOf<String>()

    /**
     * Queries the device's local Wi-Fi status. The progress dialog and isInitialCall are handed to
     * GetStatusCallback, which owns the result.
     */
    fun getStatus(isInitialCall: Boolean) {
        val progress = Utils.showProgress(this, true)
        service = retrofit.create(NorviRexCaptureClient::class.java)
        val call = service?.getWifiStatus(GET_WIFI_STATUS_RESULT_URL)
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        call?.enqueue(GetStatusCallback(progress, this, isInitialCall))
    }

    fun getUserLiveStreams() {

        val progress = Utils.showProgress(this, true)
        // Lists the streams already created for this match. The result goes to
        // GetUserLiveStreamsCallback together with the progress dialog.
        ApiCallManager.enqueue(
            "get_match_live_streams",
            NorviRex.apiClient.getMatchLiveStreams(Utils.udid(this), NorviRex.getApp().accessToken, matchId),
            GetUserLiveStreamsCallback(progress, this)
        )
    }


    /**
     * Requires a non-empty SSID and a password of at least 8 characters; the isEmpty test is
     * already covered by the length check. A missing SSID shows the bottom error bar, while a bad
     * password is only written to the log view.
     */
    fun isValidate(): Boolean {
        if (binding.edtSSID.text.toString().length == 0) {
            showBottomErrorBar(this, getString(R.string.please_select_ssid))
            return false
        }

        val password = binding.edtPassword.text.toString()
        if (password.isEmpty() || password.length < 8) {
            val logMsg = getString(R.string.wifi_credentials_invalid_missing)
            addLogToView(logMsg)
            return false
        }
        return true
    }

    fun setCaptureWifi(params: JsonObject) {
        // Hides the keyboard before showing the progress dialog, which is then passed to
        // CaptureWifiCallback.
        Utils.hideSoftKeyboard(this)
        val progress = Utils.showProgress(this, true)
        service = retrofit.create(NorviRexCaptureClient::class.java)
        service?.setWifiData(SET_WIFI_URL, params)
            ?.enqueue(CaptureWifiCallback(progress, this))
    }

    /**
     * These vals have no initializer and are assigned in the init block below.
     */
    val getStatus: Runnable
    val goLive: Runnable
    var handlerGetStatus: Handler
        private set
    var handlerGoLive: Handler
        private set

    init {
        // Handler() with no Looper binds to the thread that constructs the activity, so posted
        // runnables run on that thread.
        handlerGoLive = Handler()
        handlerGetStatus = Handler()

        // Create The Runnable
        // Task To Perform
        goLive = Runnable {
            // A go-live run does nothing once the activity is finishing. It re-sends go-live for
            // currentStream without a progress dialog, so currentStream must be set before it is
            // posted.
            if (!isFinishing) {
                goLiveStream(currentStream!!, false)
            }
        }

        // Create The Runnable
        // Task To Perform
        getStatus = Runnable {
            if (!isFinishing) {
                // Status polls from this runnable pass false, which distinguishes them from the
                // first check made after device selection.
                getStatus(false)
            }
        }
    }

    /**
     * Asks the backend to create a new official stream for the match. The title and description
     * come from the match JSON, and handling of the response is left to CreateLiveStreamCallback.
     */
    fun createLiveStream(format: String) {
        Logger.d("Match Id  $matchId")

        val progress = Utils.showProgress(this, true)
        val params = JsonObject()
        params.addProperty("match_id", matchId)
        params.addProperty("title", matchDataJson?.optString("matchName"))
        params.addProperty("description", matchDataJson?.optString("matchDesc"))
        params.addProperty("format", format)
        params.addProperty("is_official", 1)

        Logger.d("request $params")

        ApiCallManager.enqueue(
            "create_live_stream",
            NorviRex.apiClient.createLiveStream(Utils.udid(this), NorviRex.getApp().accessToken, params),
            CreateLiveStreamCallback(progress, this, format)
        )

    }

    public override fun onResume() {
        super.onResume()
        // Reconnects MQTT only after a device has been chosen. The first connection is made by
        // proceedWithSelectedDevice instead.
        if (!isFinishing && captureDevice != null)
            initMqttAndBroadcast()
    }


    // Stop listening for MQTT data
    override fun onPause() {
        super.onPause()
        // Unregisters the receiver and disconnects the shared MQTT client. onResume reconnects it
        // when a device is known.
        stopMqttAndBroadcast()
    }

    fun goLiveStream(youtubeLiveStream: YoutubeLiveStream, isResume: Boolean) {
        // Recording the stream here is what lets the go-live runnable, Resume and End act on it
        // later.
        currentStream = youtubeLiveStream

        val jsonData = JsonObject()
        jsonData.addProperty("youtube", Uri.parse(youtubeLiveStream.rtmpUrl).lastPathSegment)
        // Builds the ticker page address. For example, a ticker URL ending in "/score/" with match
        // 42 and scale 0.5 becomes ".../score/42?zoom=0.5".
        jsonData.addProperty("url", "${tickerUrl}${matchId}?zoom=${initilScal}")

        mqttManager?.let {
            val topic = it.topicChAppCommand
            topic?.let { topicStr ->
                mqttManager?.publishMessage(
                    topicStr,
                    jsonData.toString()
                )
            }
        }

        Logger.d("Match Id  $matchId")
        var progress: Dialog? = null
        // A progress dialog is shown only for user-triggered resumes. Automatic re-sends pass null
        // to the callback.
        if (isResume)
            progress = Utils.showProgress(this, true)

        val params = JsonObject()
        params.addProperty("match_id", matchId)
        params.addProperty("video_id", youtubeLiveStream.videoId)
        params.addProperty("stream_id", youtubeLiveStream.streamId)
        Logger.d("go live request $params")

        ApiCallManager.enqueue(
            "go_live_stream", NorviRex.apiClient.goLiveMatchLiveStream(Utils.udid(this), NorviRex.getApp().accessToken, params),
            GoLiveStreamCallback(progress, this, isResume)
        )

    }

    /**
     * Completes the current stream on the backend and resets the buttons to the initial state
     * without waiting for the response.
     */
    private fun endLiveStream() {

        val progress = Utils.showProgress(this, true)

        val params = JsonObject()
        params.addProperty("match_id", matchId)
        params.addProperty("video_id", currentStream?.videoId)
        params.addProperty("stream_id", currentStream?.streamId)
        val call = NorviRex.apiClient.comppleteLiveStream(
            Utils.udid(this), NorviRex.getApp().accessToken, params
        )

        ApiCallManager.enqueue("end_live_stream", call, EndLiveStreamCallback(progress, this))

        // From here only Start is enabled, so a new stream has to be created before streaming
        // again.
        binding.btnStartStream.isEnabled = true
        binding.btnStartStream.setBackgroundResource(R.drawable.ripple_btn_save)
        binding.btnStartStream.setTextColor(resources.getColor(R.color.white))

        binding.btnResumeStream.isEnabled = false
        binding.btnResumeStream.setBackgroundColor(resources.getColor(R.color.medium_grey))
        binding.btnResumeStream.setTextColor(resources.getColor(R.color.white))

        binding.btnStopStream.isEnabled = false
        binding.btnStopStream.setBackgroundColor(resources.getColor(R.color.medium_grey))
        binding.btnStopStream.setTextColor(resources.getColor(R.color.white))

        binding.btnEndStream.isEnabled = false
        binding.btnEndStream.setBackgroundColor(resources.getColor(R.color.medium_grey))
        binding.btnEndStream.setTextColor(resources.getColor(R.color.white))

    }


    private fun setYoutubeUrlToMatch() {
        val jsonData = JsonObject()
        jsonData.addProperty("match_id", matchId)
        jsonData.addProperty("steaming_url", currentStream?.videoId)
        jsonData.addProperty("stream_name", currentStream?.streamName ?: "")
        Logger.d("jsonData $jsonData")
        var progress = Utils.showProgress(this, true)
        Logger.d("setYoutubeUrlToMatch request $jsonData")
        ApiCallManager.enqueue(
            "set_match_video_id",
            NorviRex.apiClient.uploadYoutubeIdRequest(Utils.udid(this), NorviRex.getApp().accessToken, jsonData),
            YoutubeUrlMatchCallback(progress)
        )

    }

    var webViewClient: WebViewClient = object : WebViewClient() {

        // The loading message is hidden in both callbacks, so it usually disappears as soon as
        // loading begins.
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            binding.tvLoadingMessage.gone()
            Logger.d(" onPageFinished $url")
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.tvLoadingMessage.gone()
            Logger.d(" onPageStarted $url")
        }
    }

    private fun resumeStream(stream: YoutubeLiveStream?) {
        // Order matters: unbind from Wi-Fi, re-send the stream configuration with go-live, then
        // publish {"resume":"true"} to the device.
        if (stream != null) {
            unbindFromNetwork()
            goLiveStream(stream, true)
            mqttManager?.let {
                val topic = it.topicChAppCommand
                topic?.let { topicStr ->
                    mqttManager?.publishMessage(
                        topicStr,
                        "{\"resume\":\"true\"}"
                    )
                }
            }
        }
    }

    /**
     * Uses the stream's own matchId rather than the activity's. The list position is forwarded to
     * DeleteStreamCallback.
     */
    fun deleteStream(stream: YoutubeLiveStream, position: Int) {
        val progress = Utils.showProgress(this, true)

        val params = JsonObject()
        params.addProperty("match_id", stream.matchId)
        params.addProperty("video_id", stream.videoId)
        params.addProperty("stream_id", stream.streamId)
        ApiCallManager.enqueue(
            "delete_match_live_streams", NorviRex.apiClient.deleteYoutubeLiveStream(
                Utils.udid(this), NorviRex.getApp().accessToken, params
            ), DeleteStreamCallback(progress, this, position)
        )

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_squd_refresh, menu)
        // Assumes the framework passes a non-null menu.
        val refreshItem = menu!!.findItem(R.id.action_refresh)
        refreshItem.isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.action_refresh -> {
                getWifiScanResult()
            }

            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun getWifiScanResult() {
    }

    /**
     * Removes pending runnables so none are left queued after destruction, in addition to their
     * own isFinishing checks.
     */
    override fun onDestroy() {
        super.onDestroy()
        handlerGoLive.removeCallbacks(goLive)
        handlerGetStatus.removeCallbacks(getStatus)
    }

    /**
     * Binds the whole process to the first network that reports Wi-Fi transport, so all sockets
     * use it until unbindFromNetwork. Returns false when no Wi-Fi network exists.
     */
    fun bindToWifiNetwork(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks = connectivityManager.allNetworks
        for (network in networks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                connectivityManager.bindProcessToNetwork(network)
                return true
            }
        }
        return false
    }
    fun unbindFromNetwork() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Unbind the network by setting it to null
        connectivityManager.bindProcessToNetwork(null)
        // Also closes the preview and slider but leaves the zoom labels and value text as they
        // were.
        binding.btnPreview.setText(R.string.btn_preview)
        binding.webViewPreview.gone()
        binding.seekBarZoom.gone()
        binding.webViewPreview.invalidate()
    }

    private fun setZoom(interger: Int?) {
        val params = JsonObject()
        // The integer is sent as a string command.
        params.addProperty("command", interger.toString())
        Logger.d("request $params")
        service = retrofit.create(NorviRexCaptureClient::class.java)
        val call = service?.setCommandData(SET_CAMERA_CONTROL, params)

        call?.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {

                Logger.d("response " + response.isSuccessful)
                Logger.d("response code " + response.code())
                Logger.d("response msg " + response.message())
                // Only HTTP 200 counts as success and its body is just logged. Any other code
                // shows a toast with the response message.
                if (response.code() == 200) {
                    try {
                        Logger.d("response body " + JSONObject(response.body().toString()))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    Utils.showToast(this@ChCamStreamingControllerActivityV1, response.message(), 1, true)
                }
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                Logger.d("error " + t.message)
                t.printStackTrace()
                // Failures are only logged, and the user sees nothing.
                call.cancel()
            }
        })

    }

    fun showDeviceSelectionDialog(devices: ArrayList<CaptureDevice>) {
        // Devices without a productDeviceId are listed as "Unknown Device".
        val deviceNames = devices.map { it.productDeviceId ?: "Unknown Device" }.toTypedArray()

        // The first device is preselected, and the choice is committed only when Select is
        // pressed. Cancel leaves captureDevice null, so MQTT, the status check and the stream
        // listing never start.
        var selectedDeviceIndex = 0 // Default to the first one

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select a Device")
            .setSingleChoiceItems(deviceNames, 0) { _, which ->
                selectedDeviceIndex = which
            }
            .setPositiveButton("Select") { _, _ ->
                captureDevice = devices[selectedDeviceIndex]
                proceedWithSelectedDevice()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }

        val dialog = builder.create()
        dialog.show()
    }

    private fun getCaptureDeviceInfo() {

        val progress = Utils.showProgress(this, true)

        // The tag "get_capture_device_info" matches the call cancelled in onStop.
        // GetCaptureDeviceInfoCallback receives the result.
        ApiCallManager.enqueue(
            "get_capture_device_info",
            NorviRex.apiClient.getCaptureDeviceInfo(Utils.udid(this), NorviRex.getApp().accessToken),
            GetCaptureDeviceInfoCallback(progress, this)
        )

    }

    /**
     * Runs after a device is committed. MQTT is set up first, then the initial status check, then
     * the stream list.
     */
    fun proceedWithSelectedDevice() {


        val deviceId = captureDevice?.productDeviceId
        deviceId?.let {
            addLogToView("Selected Device: $deviceId")
        }

        initMqttAndBroadcast()
        getStatus(true)
        getUserLiveStreams()
    }


    fun initMqttAndBroadcast() {
        // The receiver is registered before the isFinishing check, so it is registered even when
        // the method returns early.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mMessageReceiver!!, IntentFilter(
                "intent_filter_mqtt_data"
            )
        )

        if (isFinishing)
            return

        try {
            // An existing connection is reused by subscribing the capture topics for this device.
            // Otherwise a new capture connection is opened on the capture MQTT URL. A missing
            // device id is sent as "".
            if (mqttManager?.isMqttConnected == true) {
                mqttManager?.subscribeAllTopicCapture(
                    MqttManager.MqttType.CAPTURE,
                    captureDevice?.productDeviceId ?: ""
                )
            } else {
                mqttManager?.initMqttCapture(
                    MqttManager.MqttType.CAPTURE,
                    AppConstants.MQTT_URL_CAPTURE,
                    captureDevice?.productDeviceId ?: ""
                )
            }
        } catch (e: Exception) {
            // Connection errors are only printed, and the screen continues without MQTT.
            e.printStackTrace()
        }
    }


    fun stopMqttAndBroadcast() {
        // The unregister call must pair with the registration in initMqttAndBroadcast.
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(mMessageReceiver!!)

        // Disconnects the shared MqttManager client.
        mqttManager?.disconnectClient()
    }

    /**
     * Receiver registered for MQTT data broadcasts.
     */
    inner class MessageBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }
}
