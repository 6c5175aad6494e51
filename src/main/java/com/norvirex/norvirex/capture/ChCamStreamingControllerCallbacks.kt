/*
 * Every callback hides its progress dialog first, then writes into the controller activity's
 * public views and fields or calls its methods. Two of them keep loops going by reposting the
 * activity's runnables. GetStatusCallback reposts getStatus on handlerGetStatus after every
 * answer: 3 s after a failure, 30 s after a response. GoLiveStreamCallback reposts goLive on
 * handlerGoLive 60 s later, but only while the server reports the stream as live.
 * EndLiveStreamCallback finishes by calling getUserLiveStreams, whose answer reaches
 * GetUserLiveStreamsCallback and rebuilds the stream list. GetStatusCallback is a plain Retrofit
 * Callback; the others go through CallbackAdapter.
 */
package com.norvirex.norvirex.capture

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.CaptureDevice
import com.norvirex.norvirex.model.YoutubeLiveStream
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answers of ChCamStreamingControllerActivityV1's calls: the camera's Wi-Fi status, the
 * user's capture devices, the match's live streams, going live and ending a stream.
 */

/** The camera's Wi-Fi state ("message": {"ssid", "wpa_state", "internet"}); polled while the screen is open. */
class GetStatusCallback(
    private val dialog: Dialog?,
    private val activity: ChCamStreamingControllerActivityV1,
    private val isInitialCall: Boolean
) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Utils.hideProgress(dialog)
        Logger.d("get wifi status err " + t.message)
        // The camera cannot be reached: on the first check the Wi-Fi form is offered.
        if (isInitialCall) activity.binding.layWifiSetup.visibility = View.VISIBLE
        // A failed check is retried after 3 s, faster than the 30 s used after an answer.
        activity.handlerGetStatus.postDelayed(activity.getStatus, 3000L)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Utils.hideProgress(dialog)
        try {
            // A missing body becomes the text "null", which fails to parse and lands in the catch.
            // A body without "message" reads as an empty object, so internet is false and the
            // Wi-Fi form is shown.
            val status = JSONObject(response.body().toString()).optJSONObject("message") ?: JSONObject()
            val ssid = status.optString("ssid", "")
            val online = status.optBoolean("internet")
            // The form shows whenever the camera reports no internet, not only on the first check.
            activity.binding.layWifiSetup.visibility = if (online) View.GONE else View.VISIBLE
            if (isInitialCall && ssid.isNotEmpty()) Logger.d("camera network $ssid")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The next check is queued 30 s later even when the body could not be read.
        activity.handlerGetStatus.postDelayed(activity.getStatus, 30000L)
    }
}

/** The user's capture devices: the user picks the one to control. */
class GetCaptureDeviceInfoCallback(
    private val dialog: Dialog?,
    private val activity: ChCamStreamingControllerActivityV1
) : CallbackAdapter() {

    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (error != null) {
            Logger.d("get_capture_device_info err $error")
            activity.showBottomErrorBar(error.message)
            return
        }
        val devices = ArrayList<CaptureDevice>()
        try {
            // An array gives one device per element; when there is no array, a single object is
            // read as one device.
            val data = response?.jsonArray
            if (data != null) {
                for (i in 0 until data.length()) {
                    devices.add(Gson().fromJson(data.getJSONObject(i).toString(), CaptureDevice::class.java))
                }
            } else {
                response?.jsonObject?.let { devices.add(Gson().fromJson(it.toString(), CaptureDevice::class.java)) }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // A null response with no error also ends here, with the "no device" message and no
        // dialog.
        if (devices.isEmpty()) {
            activity.showBottomErrorBar(activity.getString(R.string.no_capture_device_found))
            return
        }
        // Even a single device goes through the selection dialog.
        activity.showDeviceSelectionDialog(devices)
    }
}

/** The match's streams: the newest one can be resumed, stopped or ended. */
class GetUserLiveStreamsCallback(
    private val dialog: Dialog?,
    private val activity: ChCamStreamingControllerActivityV1
) : CallbackAdapter() {

    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (error != null) {
            // On error nothing is shown, and the stream list and buttons stay as they were.
            Logger.d("get_match_live_streams err $error")
            return
        }
        val streams = ArrayList<YoutubeLiveStream>()
        try {
            // A response without an array returns from onApiResponse without touching the list or
            // buttons.
            val data = response?.jsonArray ?: return
            for (i in 0 until data.length()) {
                streams.add(Gson().fromJson(data.getJSONObject(i).toString(), YoutubeLiveStream::class.java))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Every answer replaces both the list and the adapter rather than updating them.
        activity.youtubeLiveStreamList = streams
        activity.streamAdapter = YoutubeLiveStreamAdapter(activity, R.layout.raw_youtube_stream_capture, streams)
        activity.binding.recyclerView.adapter = activity.streamAdapter
        // A stream already made for this match can be resumed instead of starting another.
        activity.binding.btnResumeStream.isEnabled = streams.isNotEmpty()
        // Ending follows the same rule as resuming: it is enabled only when the match has at least
        // one stream.
        activity.binding.btnEndStream.isEnabled = streams.isNotEmpty()
    }
}

/** The server's answer to going live; while live, the stream is pushed live again every minute. */
class GoLiveStreamCallback(
    private val dialog: Dialog?,
    private val activity: ChCamStreamingControllerActivityV1,
    private val isResume: Boolean
) : CallbackAdapter() {

    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (error != null) {
            Logger.d("go_live_stream err $error")
            // Only a failed resume shows the error; a failed first go-live is just logged.
            if (isResume) activity.showBottomErrorBar(error.message)
            return
        }
        Logger.d("go_live_stream response $response")
        val status = try {
            // The status is lowercased, so "LIVE" and "Live" both match. Data that cannot be
            // parsed, including a null response, gives an empty status.
            JSONObject(response?.data.toString()).optString("status").lowercase()
        } catch (e: JSONException) {
            ""
        }
        if (status == "live") {
            // Any status other than live posts nothing, which stops the one-minute loop.
            activity.handlerGoLive.postDelayed(activity.goLive, 60000L)
        }
    }
}

/** The server completed the stream: the list is read again. */
class EndLiveStreamCallback(
    private val dialog: Dialog?,
    private val activity: ChCamStreamingControllerActivityV1
) : CallbackAdapter() {

    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (error != null) {
            Logger.d("end_live_stream err $error")
            activity.showBottomErrorBar(error.message)
            return
        }
        Logger.d("end_live_stream response $response")
        // Reloading the list makes it show the stream's new state and updates the resume and end
        // buttons.
        activity.getUserLiveStreams()
    }
}
