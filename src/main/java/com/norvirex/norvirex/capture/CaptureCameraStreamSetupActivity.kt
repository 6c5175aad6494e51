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

class CaptureCameraStreamSetupActivity : BaseActivity() {
    private var accountName: String? = null
    private var bitrateCount = 0
    private var channelNumber: Int? = null
    private var credential: GoogleAccountCredential? = null
    private var currentStream: YoutubeLiveStream? = null
    private var dialog1: Dialog? = null
    private var fatchStreamCount = 0
    private var isLoadList = false
    private var isSetSignIn = false
    private var jsonError: String? = null
    private var matchDataJson: JSONObject? = null
    private lateinit var binding: ActivityCaptureCameraSetupStreamBinding
    private var ownChannelStreamAdapter: LiveEventAdapterCaptureV1? = null
    private var service: NorviRexCaptureClient? = null
    private var serviceYoutube: NorviRexYoutubeClient? = null
    private var streamAdapter: YoutubeLiveStreamAdapter? = null
    private var streamStatusScope: Job? = null
    private var streamTheme: MobileStreamTheme? = null
    private var tickerThemeId: Int? = null
    private var initilScal: Double? = 0.5
    private var tickerUrl: String? = ""
    private val format = "1080p"
    private var smashMatchId: String = ""
    private var matchData: String = ""
    private var matchId: Int = 0
    private var videoId: String = ""
    private var rtmp: String = ""
    private var streamId: String = ""
    private var resolution: String = ""
    private var youtubeLiveStreamList: MutableList<YoutubeLiveStream> = arrayListOf()
    /**
     * LinkedHashMap keeps keys in insertion order, so the logs read back in the order they were
     * added. Putting an existing key replaces its value but keeps its original position.
     */
    private val temporaryLogs: MutableMap<String, String> = LinkedHashMap()
    private val permanentLogs: MutableList<String> = arrayListOf()
    private var deviceSSID: String = ""
    private var selectedDeviceId: String? = null
    private var mMessageReceiver: MessageBroadcastReceiver? = null
    private var mqttStatusReqCount = 0
    private var resumedStream: EventData? = null
    /**
     * The HTTP transport and JSON factory are created once per activity instance, for use with the
     * YouTube API client.
     */
    private val transport: HttpTransport = AndroidHttp.newCompatibleTransport()
    private val jsonFactory = GsonFactory()
    private var youtubeOwnLiveStreamList: MutableList<Any> = arrayListOf()
    private var personName: String = ""
    private var mqttManager: MqttManager? = null
    private var handlerGoLive = Handler()
    /**
     * Both runnables call getStatus, but as separate instances. Handler.removeCallbacks matches by
     * instance, so cancelling one pending call leaves the other queued.
     */
    private val goLive = Runnable {
        getStatus()
    }
    private var handlerGetStatusMqtt = Handler()
    private val getStatusViaMqtt = Runnable {
        getStatus()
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
     * Any screen started through this launcher also triggers a status reload, but only on
     * RESULT_OK.
     */
    private val intentResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                getStatus()
            }
        }


    /**
     * This receiver takes no action for any broadcast it receives.
     */
    private inner class MessageBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

        }
    }

    private var ssidFromApi = ""
    private var ssidFromApiValue = ""

    /**
     * This request code must match the one checked when the permission result comes back.
     */
    private val PERMISSIONS_REQUEST = 55
    var cameraDeviceId = ""

    /**
     * These are held in the companion object, so every instance shares them and they outlive this
     * activity.
     */
    companion object {
        var youtube: YouTube? = null
        var authToken: String? = null
    }

    private fun bindWidgetEventHandler() {
        Logger.d("${mqttManager?.isMqttConnected()}12")

        binding.btnStartStream.setOnClickListener {
            // The stream starts only if onStartStreamClick reports the input as valid.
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

        binding.rvStreamingList.addOnItemTouchListener(StreamingListTouchListener())

        binding.btnCameraSetUp.setOnClickListener {
            navigateToSetupScreen()
        }

        binding.tvTitlePreview.setOnClickListener {
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (binding.cardPreview.visibility == View.GONE) {
                // Android hides the real SSID unless location permission is granted and location
                // services are on. Without both, the comparison below would always fail.
                if (hasLocationPermission() && isGpsEnabled(this)) {
                    val wifiInfo = wifiManager.connectionInfo
                    // WifiManager reports the SSID wrapped in double quotes when it is valid
                    // UTF-8, so the quotes are stripped before comparing it with the stored device
                    // ids.
                    val ssidname = wifiInfo.ssid.replace("\"", "").trim()
                    deviceSSID = ssidname
                    Logger.d("SSID While Getting from WIFI ${deviceSSID}")

                    Logger.d("SSID While Compare ${deviceSSID}   ->>  $selectedDeviceId")
                    // The warning appears only when the SSID matches neither selectedDeviceId nor
                    // ssidFromApi. A match with either one opens the preview.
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
                        // This binds the whole process to Wi-Fi, so the preview request goes to
                        // the camera's network even if another network is the default. Its result
                        // is not checked, and the preview loads even when no Wi-Fi network was
                        // found.
                        bindToWifiNetwork()

                        binding.cardPreview.visibility = View.VISIBLE
                        binding.webViewPreview.loadUrl(AppConstants.VIDEO_PREVIEW_URL, true)
                    }
                } else {
                    // After either branch the preview stays closed, and the user has to tap the
                    // title again once permission or location is on.
                    if (!hasLocationPermission()) {
                        requestPermission()
                    } else {
                        // Location is turned off. Returning from settings does not reopen the
                        // preview by itself.
                        val intent = Intent(ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(intent)
                    }
                }

            } else {
                binding.cardPreview.visibility = View.GONE
                // Hiding the preview releases the process binding, so later requests use the
                // system default network again.
                unbindFromNetwork()
            }

        }


        // The zoom and camera buttons send the same request and differ only in the action string:
        // "increase", "decrease" or "camera". A null service gives a null response and shows the
        // lens-change error.
        binding.ivPlusZoom.setOnClickListener {

            lifecycleScope.launch {
                try {
                    isLoaderVisible(true)
                    val response = service?.startStreamMobile(matchId, "increase")
                    if (response != null && response.isSuccessful) {
                        val responseBody = response.body()?.string()
                        if (responseBody != null) {
                            Logger.d("response of Plus Icon  -> $responseBody")
                            // A body that is not a JSON object throws, and so does a missing
                            // "status", "message" or "error_message" key. The catch below turns
                            // any of these into the generic lens-change error.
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
                    // This runs on every path, so the loader is hidden whether the call succeeded,
                    // failed or threw.
                    isLoaderVisible(false)
                }
            }

        }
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

    private fun bindToWifiNetwork(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // bindProcessToNetwork affects every socket in the process, not only the preview. The
        // first Wi-Fi network in allNetworks wins.
        for (network in connectivityManager.allNetworks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                // Bind to the Wi-Fi network
                connectivityManager.bindProcessToNetwork(network)
                return true
            }
        }
        // No Wi-Fi network exists, so any earlier process binding is left as it was.
        return false
    }

}
