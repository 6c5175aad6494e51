package com.norvirex.norvirex.capture

import android.app.Dialog
import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Handler
import androidx.core.content.ContextCompat
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityCaptureCameraSetupStreamBinding
import com.norvirex.norvirex.livestream.models.EventData
import com.norvirex.norvirex.livestream.models.YouTubeApi
import com.norvirex.norvirex.model.YoutubeLiveStream
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.http.HttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.youtube.YouTube
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Screen for setting up and controlling a capture camera's live stream. It covers YouTube streams
 * and own-channel events, device status over HTTP or MQTT, and the web ticker.
 */
class CaptureCameraStreamSetupActivity : BaseActivity() {
    private var currentStream: YoutubeLiveStream? = null
    private var credential: GoogleAccountCredential? = null
    internal var streamAdapter: YoutubeLiveStreamAdapter? = null
    internal var ownChannelStreamAdapter: LiveEventAdapterCaptureV1? = null

    private var channelNumber: Int? = null
    internal var rtmp: String? = null
    var dialog1: Dialog? = null
    var smashMatchId: String? = null
    private var resumedStream: EventData? = null
    var matchId: Int = 0

    var accountName: String? = null
    private lateinit var binding: ActivityCaptureCameraSetupStreamBinding
    var mqttManager: MqttManager? = null
    private var ssidFromApi: String? = null  // Store SSID from API
    private var deviceSSID: String? = null
    private var cameraDeviceId: String? = null
    lateinit var transport: HttpTransport
    lateinit var jsonFactory: GsonFactory
    lateinit var handlerGoLive: Handler
    lateinit var handlerGetStatusMqtt: Handler
    private lateinit var getStatusViaMqtt: Runnable
    lateinit var matchDataJson: JSONObject

    /**
     * Shared by every instance of this activity. authToken throws if read before it is assigned.
     */
    companion object {
        var youtube: YouTube? = null
        lateinit var authToken: String
    }


    /**
     * Asks the server to delete a saved stream and drops its row from the adapter on success.
     */
    fun deleteStream(stream: YoutubeLiveStream, position: Int) {
        // With no dialog set, the request still runs without a progress indicator.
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
                // Dismiss before branching so the progress dialog closes on both the error and
                // success paths.
                dialog1?.dismiss()
                if (errorResponse != null) {
                    Logger.d("delete_match_live_streams err $errorResponse")
                    showBottomErrorBar(errorResponse.message)
                } else {
                    Logger.d("delete_match_live_streams response $data")

                    try {
                        val jsonObj = data?.jsonObject

                        // The row is removed only when the server reports status "deleted", in any
                        // letter case. Any other reply leaves the list unchanged.
                        if (jsonObj != null && jsonObj.optString("status").equals("deleted", ignoreCase = true)) {
                            if (streamAdapter != null) {
                                // position is the row index at the moment the delete started.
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
                    // Reload so the list reflects the server after the video is gone.
                    loadData()

                }
            }
        })


    }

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
        ApiCallManager.enqueue("email_send", matchObj, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, data: BaseResponse?) {
                // Failures are only logged, and the user sees nothing.
                if (errorResponse != null) {
                    Logger.d("web ticker enable err $errorResponse")
                    return
                }
                Logger.d("web ticker enable response $data")
            }
        })
    }

    /**
     * Asks the server to complete the current stream and marks it ended in the UI.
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

        // These run as soon as the request is queued, not in the callback, so the buttons reset
        // whether or not the server ends the stream.
        setCreateButtonMode(true)
        setResumeButtonMode(false)
        setStopButtonMode(false)
        setEndButtonMode(false)
    }

    /**
     * The YouTube client calls block on the network, so this runs on the IO dispatcher. The shared
     * client is rebuilt each time with the current credential.
     */
    suspend fun endOwnChannelStream(youtubeId: String?) = withContext(Dispatchers.IO) {
        youtube = YouTube.Builder(transport, jsonFactory, credential)
            .setApplicationName("norviRex").build()

        try {
            YouTubeApi.endEvent(youtube!!, youtubeId)
            loadData()

        } catch (userRecoverableException: UserRecoverableAuthIOException) {
            // The user has to grant access to the account. Request code 3 lets the activity result
            // be matched to this retry.
            startActivityForResult(userRecoverableException.intent, 3)
        } catch (e: IOException) {
            Logger.e("norviRex", "", e)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Shows the chosen device and picks how to fetch its status from the phone's current Wi-Fi
     * network.
     */
    fun getCaptureDeviceInfo(deviceId: String?) {
        deviceId?.let {
            binding.tvCameraId.text = it

            // Add to log
            addLogToView("Selected Device: $it")

            // Reading the SSID needs location permission and location services turned on. Without
            // either, the SSID check is skipped and status is fetched directly.
            if (hasLocationPermission()) {
                if (isGpsEnabled(this)) {
                    // Get SSID once
                    val wifiManager =
                        applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo: WifiInfo = wifiManager.connectionInfo
                    // Assumed non-null here; it is not checked before replace().
                    var ssid = wifiInfo.ssid
                    // WifiInfo returns a UTF-8 SSID wrapped in double quotes, so they are stripped
                    // before it is compared with the device id or the SSID from the API.
                    deviceSSID = ssid.replace("\"", "").trim()


                    // Check SSID
                    if (it == deviceSSID || deviceSSID == ssidFromApi) {
                        // The direct status call is used only when the phone's network name
                        // matches the selected device id or the SSID from the API. Any other
                        // network falls back to the MQTT status runnable.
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
                }
            }
        )
    }

}
