package com.norvirex.norvirex.capture

import android.app.Dialog
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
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
import com.norvirex.norvirex.model.YoutubeLiveStream
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

// Members used below that are declared elsewhere in this class:
//   internal var streamAdapter: YoutubeLiveStreamAdapter?
//   internal ownChannelStreamAdapter: LiveEventAdapterCaptureV1?
//   val handlerGoLive: Handler
//   private suspend fun callStartEventTaskApi()
//   private fun createLiveStream(format: String)
//   fun addLogToView(String, Boolean, String)
//   fun setCreateButtonMode(Boolean)
//   fun setEndButtonMode(Boolean)
//   fun setLoadList(isLoadList: Boolean)
//   fun setResumeButtonMode(Boolean)
//   fun setStopButtonMode(Boolean)
//   fun setYoutubeUrlToMatch()
//   fun showAlertGoBack()
//   fun warningStreamStreamCreateError(String)
class CaptureCameraStreamSetupActivity : BaseActivity() {

    lateinit var binding: ActivityCaptureCameraSetupStreamBinding
    private var bitrateCount: Int = 0
    private lateinit var currentStream: YoutubeLiveStream
    var dialog1: Dialog? = null
    private var jsonError: String? = null
    private var matchDataJson: JSONObject? = null
    var matchId: Int = 0
    var mqttManager: MqttManager? = null
    private var selectedDeviceId: String? = null
    private var initilScal: Double? = 0.5
    private var tickerUrl: String = ""
    private val format: String
    var smashMatchId: String
    private var resolution: String? = null
    internal var youtubeLiveStreamList: MutableList<YoutubeLiveStream>
    private var cameraDeviceId: String? = null
    internal var youtubeOwnLiveStreamList: MutableList<YoutubeLiveStream>
    private val goLive: Runnable

    /**
     * Loads this match's streams for the selected device and sets the create/resume/stop/end
     * buttons from the first stream's status.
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
                        // On any API error the screen is reset to a "nothing created" state:
                        // bitrate counter zeroed, both lists emptied and only Create enabled.
                        bitrateCount = 0
                        setCreateButtonMode(true)
                        setResumeButtonMode(false)
                        setStopButtonMode(false)
                        setEndButtonMode(false)
                        youtubeLiveStreamList.clear()
                        streamAdapter?.notifyDataSetChanged()
                        // The own-channel list is cleared only when its adapter exists, so an
                        // unbound list is never touched.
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
                        // A null or empty array leaves the current list, adapter and buttons
                        // exactly as they were.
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
                                // A new adapter is bound on every successful response instead of
                                // refreshing the old one.
                                streamAdapter = YoutubeLiveStreamAdapter(
                                    this@CaptureCameraStreamSetupActivity,
                                    R.layout.raw_youtube_stream_capture,
                                    youtubeLiveStreamList
                                )
                                binding.rvStreamingList.adapter = streamAdapter
                                setCreateButtonMode(false)
                                setEndButtonMode(true)
                                // Only the first stream decides the buttons. The status compare
                                // ignores case, so "Active" and "ACTIVE" both count as active.
                                if (!stream.streamStatus.equals("active", true)) {
                                    setResumeButtonMode(true)
                                    setStopButtonMode(false)
                                } else {
                                    setResumeButtonMode(false)
                                    setStopButtonMode(true)
                                    // isStart is false here, so no progress dialog is shown and
                                    // nothing is published over MQTT.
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
     * Asks the server to go live with the given stream, updates status and health views, and
     * schedules goLive again.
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
                    // The dialog is shown only when isStart is true, so it is dismissed only if it
                    // is showing.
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
                            // Status is lowercased before the compare, so "Live" and "LIVE" both
                            // match "live".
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

                                // While live, goLive is posted again after 60000 ms (one minute).
                                handlerGoLive.postDelayed(goLive, 60000)

                                // The go-back alert appears only for a non-empty smashMatchId and
                                // when health is not "noData".
                                if (!Utils.isEmptyString(smashMatchId) && health != "noData") {
                                    showAlertGoBack()
                                }
                            } else {
                                // An "Inactive" status (any case) keeps the previous status and
                                // health text but still turns it grey.
                                if (!status.equals("Inactive", true)) {
                                    binding.tvStreamStatus.text = getString(R.string.txt_stopped)
                                    binding.tvStreamHealth.text = "- -"
                                }
                                binding.tvStreamStatus.setTextColor(ContextCompat.getColor(this@CaptureCameraStreamSetupActivity, R.color.grayscale80))
                                addLogToView("Message: $message\nStatus: $status", true, "status")
                                // When not live, goLive is posted again sooner, after 10000 ms
                                // (ten seconds).
                                handlerGoLive.postDelayed(goLive, 10000)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // The MQTT command and match URL update run only for an explicit start. They
                    // run even if the response body failed to parse.
                    if (isStart) {
                        val jsonData = JsonObject().apply {
                            addProperty("youtube", Uri.parse(stream.rtmpUrl).lastPathSegment)
                            if (smashMatchId.isNotEmpty()) {
                                // Uses smashMatchId when present, otherwise matchId. With
                                // initilScal 0.5 the suffix is
                                // "?zoom=0.5&&isCapture=1&captureDeviceId=..."; a null scale is
                                // written as "null".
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
                        setYoutubeUrlToMatch()
                    }
                }
            }
        )
    }


    /**
     * Starts the event task when an event title appears in the match name; otherwise shows the
     * saved creation error.
     */
    fun handelCreateLiveEvent(eventData: List<EventData>?) {
        dialog1?.dismiss()

        if (eventData != null && eventData.size > 0) {
            for (i in eventData.indices) {
                // A null title becomes "", which every name contains. A null matchDataJson makes
                // the result null, which also passes "!= false".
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
            // A non-empty list with no matching title returns without any message.
            return
        }

        // Drops everything before the first "{" so the remainder can be parsed as JSON. For
        // example, "403 Forbidden {\"message\":\"x\"}" becomes "{\"message\":\"x\"}".
        if (jsonError != null && jsonError!!.isNotEmpty()) {
            jsonError = jsonError!!.takeIf { it.contains("{") }?.run {
                substring(indexOf("{"))
            } ?: jsonError
            Logger.d(jsonError)
            jsonError = jsonError?.replace("403 Forbidden", "")
            try {
                // optString returns "" when there is no "message" key, so the warning can be
                // blank.
                val errorMsg = JSONObject(jsonError!!).optString("message")
                Utils.showToast(errorMsg, this)
                warningStreamStreamCreateError(errorMsg)
            } catch (e: JSONException) {
                e.printStackTrace()
                warningStreamStreamCreateError("")
                // If parsing fails, the raw trimmed error text is shown instead.
                Utils.showToast(jsonError, this)
            } catch (e: Exception) {
                e.printStackTrace()
                warningStreamStreamCreateError("")
                Utils.showToast(jsonError, this)
            }
        }
    }


}
