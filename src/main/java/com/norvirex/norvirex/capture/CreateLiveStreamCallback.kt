/*
 * Handles the server reply to a create-live-stream request made from the streaming controller
 * activity. The progress dialog is hidden first, and an error reply shows its message in a bottom
 * bar. On success the chosen format and the RTMP URL, video id, stream id and other-stream-live
 * flag from the JSON data are copied onto the activity. Only when an RTMP URL is present does it
 * start streaming with the Gson-parsed stream and then reload the user's stream list.
 */
package com.norvirex.norvirex.capture

import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.YoutubeLiveStream
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class CreateLiveStreamCallback(
    val dialog: Dialog?,
    val activity: ChCamStreamingControllerActivityV1,
    val format: String
) : CallbackAdapter() {

    override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (errorResponse != null) {
            Logger.d("create_live_stream err " + errorResponse)
            val message = errorResponse.message
            activity.showBottomErrorBar(message)
            return
        }
        Logger.d("create_live_stream response " + response)
        try {
            // A null response becomes the text "null", which JSONObject rejects, so that case ends
            // in the catch block with the generic error message.
            val jsonObject = JSONObject(response?.data.toString())
            activity.resolution = format
            val liveStream = Gson().fromJson(jsonObject.toString(), YoutubeLiveStream::class.java)
            // optString gives an empty string and optInt gives 0 for missing keys, so absent
            // fields overwrite the activity's earlier values instead of throwing.
            activity.rtmp = jsonObject.optString("rtmp_url")
            activity.videoId = jsonObject.optString("video_id")
            activity.streamId = jsonObject.optString("stream_id")
            activity.isAnyOtherStreamLive = jsonObject.optInt("is_any_other_stream_live")
            // With an empty RTMP URL the fields are still updated but no stream starts and no
            // message is shown.
            if (!Utils.isEmptyString(activity.rtmp)) {
                activity.goLiveStream(liveStream!!, true)
                activity.getUserLiveStreams()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            activity.showBottomErrorBar(activity.getString(R.string.something_wrong))
        }
    }
}
