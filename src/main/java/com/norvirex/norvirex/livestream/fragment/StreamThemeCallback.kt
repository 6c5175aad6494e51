/*
 * Handles the reply of the stream-theme API call, hiding the progress dialog first in both
 * outcomes. On error it has the hosting StreamingLandingActivityV1 open its change-channel options
 * with false and dismisses the fragment's dialog. On success it parses the response JSON with Gson
 * into a MobileStreamTheme, stores it on the fragment's start-request data and re-runs the
 * fragment's pre-streaming checks.
 */
package com.norvirex.norvirex.livestream.fragment

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.livestream.activity.StreamingLandingActivityV1
import com.norvirex.norvirex.model.MobileStreamTheme
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

class StreamThemeCallback(
    private val dialog: Dialog,
    private val fragment: CreateStreamOwnChannelBottomSheetFragmentKt
) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("get_match_streams_theme err $err")
            (fragment.getActivity() as StreamingLandingActivityV1).openChangeChannelOptions(false)
            fragment.getDialog()?.dismiss()
        } else {
            Logger.d("get_match_streams_theme response $response")

            // Only JSONException is caught here; any other exception thrown while parsing
            // propagates to the caller.
            try {
                val responseData = response?.jsonObject
                val jsonArray = Gson()
                // If liveStreamStartRequestData is null, the ?. call skips the assignment, but
                // checkPreRequirementForStreaming below still runs.
                fragment.liveStreamStartRequestData?.mobileStreamTheme =
                    jsonArray.fromJson(responseData.toString(), MobileStreamTheme::class.java)

                fragment.checkPreRequirementForStreaming()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
