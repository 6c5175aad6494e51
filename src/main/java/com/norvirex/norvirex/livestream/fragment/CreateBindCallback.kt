/*
 * Reacts to the reply of a Retrofit call using two JSON objects captured at construction, one for
 * the broadcast and one for the live stream. On status 200 it builds an EventData from their ids,
 * ingestion address and thumbnail URL. Then, in the fragment's lifecycle scope, it stores that
 * EventData as the resumed stream and asks the fragment to create the live event. A transport
 * failure or any other status hides the progress dialog, shows the own-channel error toast and
 * calls setError on the fragment.
 */
package com.norvirex.norvirex.livestream.fragment

import androidx.lifecycle.lifecycleScope
import com.norvirex.android.util.Utils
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
    private val fragment: CreateStreamOwnChannelBottomSheetFragmentKt
) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        t.printStackTrace()
        call.cancel()
        Utils.hideProgress(fragment.dialogg)
        showErrorToast(
            fragment.requireActivity(),
            fragment.getString(R.string.error_msg_own_channel_stream)
        )
        fragment.setError()
    }

    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
        Logger.d("response " + response.isSuccessful)
        Logger.d("response code " + response.code())
        Logger.d("response msg " + response.message())
        Logger.d("response body " + response.body())

        // Only exactly 200 counts as success; a 201, for example, takes the error branch below.
        if (response.code() == 200) {
            val objEvent = EventData()
            objEvent.id = objBroadCast.optString("id")
            objEvent.streamId = objLiveStream.optString("id")
            // The address is read from cdn.ingestionInfo.ingestionAddress of the live stream
            // object.
            objEvent.ingestionAddress = objLiveStream.optJSONObject("cdn")
                .optJSONObject("ingestionInfo")
                .optString("ingestionAddress")
            // The thumbnail is the URL of the default entry under the broadcast's snippet
            // thumbnails.
            objEvent.thumbUri = objBroadCast.optJSONObject("snippet")
                .optJSONObject("thumbnails").optJSONObject("default").optString("url")

            // Bound stream becomes the resumed one before the live event is created
            fragment.lifecycleScope.launch {
                fragment.resumedStream = objEvent
                fragment.callCreateLiveEventTaskApi(objEvent)
            }
        } else {
            Utils.hideProgress(fragment.dialogg)
            showErrorToast(
                fragment.requireActivity(),
                fragment.getString(R.string.error_msg_own_channel_stream)
            )
            fragment.setError()
        }
    }
}
