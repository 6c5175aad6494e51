package com.norvirex.norvirex.livestream.fragment

import com.norvirex.android.util.Utils
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

fun CreateStreamOwnChannelBottomSheetFragmentKt.handleUpcomingEvents(fetchedEvents: List<LiveStreamingEvent>?) {
    Utils.hideProgress(dialogg)
    var errorCode = 0

    if (fetchedEvents == null && jsonError != null) {
        // Drop the HTTP status prefix so only the JSON error body is parsed
        jsonError = jsonError!!.replace("403 Forbidden", "")
        // Keeps the text from the first brace onward. A body with no brace is kept whole and
        // handled by the catch below.
        jsonError = jsonError!!.substring(jsonError!!.indexOf("{").coerceAtLeast(0))
        Logger.d(jsonError)
        try {
            val `object` = JSONObject(jsonError)
            errorCode = `object`.optInt("code")

            Utils.showToast(
                `object`.optString("message"),
                requireActivity()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
            Utils.showToast(jsonError, requireActivity())
        }
    }

    // errorCode stays 0 unless the parsed error body carries code 403, so every other outcome,
    // including null events, goes to setEventsDataUpcoming.
    if (errorCode == 403) {
        setError()
    } else {
        setEventsDataUpcoming(fetchedEvents)
    }

    // Runs on both the error and success paths.
    getLiveEvents()
}
