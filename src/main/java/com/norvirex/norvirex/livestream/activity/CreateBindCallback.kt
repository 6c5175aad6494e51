/*
 * Retrofit callback for the bind request that either hands off to the activity's next API call or
 * reports an error. On failure it hides the progress dialog, logs a "streaming_error" analytics
 * event and shows a toast with the throwable's message. On HTTP 200 it builds an EventData from
 * the broadcast and live stream JSON, then launches the next call in the activity's lifecycle
 * scope. Any other status hides the progress and shows a generic error toast.
 */
package com.norvirex.norvirex.livestream.activity

import androidx.lifecycle.lifecycleScope

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.livestream.models.EventData
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the bind response: on success builds the event data and continues with
 * the upcoming events call or the live event creation.
 */
class CreateBindCallback(
    private val objBroadCast: JSONObject,
    private val objLiveStream: JSONObject,
    private val eventType: Int,
    private val activity: CreateStreamOwnChannelActivity,
) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        t.printStackTrace()
        call.cancel()
        Utils.hideProgress(activity.dialog)
        FirebaseHelper.getInstance(activity.applicationContext).logEvent("streaming_error", t.message)
        Utils.showToast("${activity.getString(R.string.something_went_wrong)} ${t.message}", activity)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Logger.d("response ${response.isSuccessful}")
        Logger.d("response code ${response.code()}")
        Logger.d("response msg ${response.message()}")
        Logger.d("response body ${response.body()}")
        // Only code 200 counts as success, so another 2xx status such as 204 takes the error path
        // below.
        if (response.code() == 200) {
            val eventData = EventData()
            eventData.id = objBroadCast.optString("id")
            eventData.streamId = objLiveStream.optString("id")
            // The ingestion address comes from cdn.ingestionInfo.ingestionAddress of the live
            // stream object.
            val cdn = objLiveStream.optJSONObject("cdn").optJSONObject("ingestionInfo")
            eventData.ingestionAddress = cdn.optString("ingestionAddress")
            val thumbnails = objBroadCast.optJSONObject("snippet").optJSONObject("thumbnails")
            val url = thumbnails.optJSONObject("default").optString("url")
            eventData.thumbUri = url

            // eventType 1 fetches the upcoming events and does not pass the built eventData on;
            // any other value creates the live event with it.
            if (eventType == 1) {
                activity.lifecycleScope.launch { activity.callGetUpcomingEventApi() }
            } else {
                activity.lifecycleScope.launch { activity.callCreateLiveEventTaskApi(eventData) }
            }
            // Returning here skips hiding the progress dialog, so it stays visible while the
            // launched call runs.
            return
        }
        Utils.hideProgress(activity.dialog)
        Utils.showToast(activity.getString(R.string.something_went_wrong), activity)
    }
}
