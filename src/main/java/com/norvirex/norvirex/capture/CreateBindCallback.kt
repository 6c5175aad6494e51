/*
 * Retrofit callback for the bind request that, on a 200, builds an EventData from the broadcast
 * and live-stream JSON given at construction and hands it to the activity. Failures and non-200
 * codes show the same error toast and call setError.
 */
package com.norvirex.norvirex.capture

import androidx.lifecycle.lifecycleScope
import com.norvirex.android.util.showErrorToast
import com.norvirex.norvirex.R
import com.norvirex.norvirex.livestream.models.EventData
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateBindCallback(
    private val objBroadCast: JSONObject,
    private val objLiveStream: JSONObject,
    private val activity: CaptureCameraStreamSetupActivity
) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        t.printStackTrace()
        call.cancel()
        showErrorToast(activity, activity.getString(R.string.error_msg_own_channel_stream))
        activity.setError()
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Logger.d("response ${response.isSuccessful}")
        Logger.d("response code ${response.code()}")
        Logger.d("response msg ${response.message()}")
        Logger.d("response body ${response.body()}")

        // Only an exact 200 counts as success; every other code takes the error path.
        if (response.code() == 200) {
            val eventData = EventData()
            eventData.id = objBroadCast.optString("id")
            eventData.streamId = objLiveStream.optString("id")
            // Each optJSONObject is forced with !!, so objLiveStream must contain
            // cdn.ingestionInfo and objBroadCast must contain snippet.thumbnails.default, or this
            // throws instead of reporting an error.
            eventData.ingestionAddress =
                objLiveStream.optJSONObject("cdn")!!.optJSONObject("ingestionInfo")!!
                    .optString("ingestionAddress")
            eventData.thumbUri = objBroadCast.optJSONObject("snippet")!!.optJSONObject("thumbnails")!!
                .optJSONObject("default")!!.optString("url")
            eventData.streamName =
                objLiveStream.optJSONObject("cdn")!!.optJSONObject("ingestionInfo")!!
                    .optString("streamName")
            activity.lifecycleScope.launch {
                // resumedStream is stored before the create call, so the resume helpers that read
                // activity.resumedStream see this event.
                activity.resumedStream = eventData
                Logger.d("${activity.mqttManager?.isMqttConnected()}6")
                activity.callCreateLiveEventTaskApi(eventData)
            }
            activity.dialog1?.dismiss()
        } else {
            showErrorToast(activity, activity.getString(R.string.error_msg_own_channel_stream))
            activity.setError()
        }
    }
}
