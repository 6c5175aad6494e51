package com.norvirex.norvirex.capture

import android.app.Dialog
import android.net.Uri
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityCaptureCameraSetupStreamBinding
import com.norvirex.norvirex.livestream.models.EventData
import com.norvirex.norvirex.livestream.models.YouTubeApi
import com.norvirex.norvirex.model.CaptureDevice
import com.norvirex.norvirex.model.YoutubeLiveStream
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.services.youtube.YouTube
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class CaptureCameraStreamSetupActivity : BaseActivity() {

    var matchId: Int = 0
    lateinit var binding: ActivityCaptureCameraSetupStreamBinding
    var credential: GoogleAccountCredential? = null
    var matchDataJson: JSONObject? = null
    var dialog1: Dialog? = null
    var jsonError: String? = null
    var selectedDeviceId: String? = null
    var mqttManager: MqttManager? = null
    var resumedStream: EventData? = null
    var initilScal: Double? = 0.5
    var tickerUrl: String = ""
    var smashMatchId: String? = null
    var cameraDeviceId: String? = null

    private suspend fun callGetAuthTokenApi() {
        val token = getAuthToken()
        Logger.d("Token fetched")
        authToken = token
        Logger.d("${mqttManager?.isMqttConnected()}9")
        // The broadcast is created even when the token came back null.
        createBroadcast(authToken)
    }

    private suspend fun callStartEventTaskApi() {
        withContext(Dispatchers.IO) {
            Logger.d(mqttManager?.isMqttConnected() .toString()+ " - MQTT Check 2")
            // Create a new JsonObject and populate it with data
            val jsonData = JsonObject()
            // Falls back to the last path segment of the ingestion address when the stream name is
            // empty, e.g. ".../live2/key" gives "key".
            jsonData.addProperty("youtube", if (Utils.isEmptyString(resumedStream?.streamName)) Uri.parse(resumedStream?.ingestionAddress).lastPathSegment else resumedStream?.streamName)
            // With matchId 42 and initilScal 0.5 the ticker URL continues "42?zoom=0.5" after
            // tickerUrl, followed by the capture flag and camera device id.
            jsonData.addProperty("url", "$tickerUrl$matchId?zoom=${initilScal.toString()}&&isCapture=1&captureDeviceId=$cameraDeviceId")
            jsonData.addProperty("match_id", matchId)
            Logger.d("jsonData: $jsonData")

            Logger.d("${mqttManager?.isMqttConnected() .toString()} - MQTT Check 1")
            // Nothing is published when there is no manager or no command topic; the stream list
            // and status check still run.
            mqttManager?.topicChAppCommand?.let { mqttManager?.publishMessage(it, jsonData.toString()) }

            // Fetch the user livestream list
            withContext(Dispatchers.Default) {
                getUserLiveStreams()
            }
            checkYoutubeStreamStatus(false)
        }
    }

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
                    // Dismissed before either branch so the progress dialog closes on error and on
                    // success.
                    dialog1?.dismiss()
                    // The return leaves onApiResponse, so the success path below only runs when
                    // errorResponse is null.
                    errorResponse?.run {
                        Logger.d("create_live_stream err $errorResponse")
                        this@CaptureCameraStreamSetupActivity.showBottomErrorBar(message)
                        return
                    }
                    Logger.d("create_live_stream response $baseResponse")

                    try {
                        if (baseResponse?.data != null) {
                            val data = JSONObject(baseResponse.data.toString())
                            // Resolution is recorded even when no RTMP URL comes back.
                            resolution = format
                            val stream: YoutubeLiveStream = Gson().fromJson(data.toString(), YoutubeLiveStream::class.java)
                            rtmp = data.optString("rtmp_url")
                            videoId = data.optString("video_id")
                            streamId = data.optString("stream_id")
                            // Going live and refreshing the stream list both need a non-empty RTMP
                            // URL.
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

    private suspend fun getAuthToken(): String? {
        return withContext(Dispatchers.IO) {
            try {
                // Fetching the token can block on the network, hence the IO dispatcher; any
                // failure yields null.
                credential?.token
            } catch (e: Exception) {
                Logger.e("norviRex", e)
                null
            }
        }
    }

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
                    // A missing zoom level resets the slider to 0.
                    binding.seekBarZoom.value = deviceObject.zoomLevel?.toFloat() ?: 0.0f
                    cameraDeviceId = deviceObject.captureDeviceId.toString()
                }
            }
        )
    }

    private suspend fun getLiveEventTask(): List<EventData>? {
        return withContext(Dispatchers.IO) {
            Logger.e("norviRexDo in ${credential?.selectedAccountName}")
            // Only fills in the account when none is selected, so an existing selection is kept.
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
     * Held in the companion, so the client and token are shared across activity instances and
     * outlive any one of them.
     */
    companion object {
        var youtube: YouTube? = null
        var authToken: String? = null
    }
}
