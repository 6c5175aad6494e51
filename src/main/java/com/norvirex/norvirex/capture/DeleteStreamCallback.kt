/*
 * Handles the server reply to deleting one of the user's streams and removes the list row at the
 * position captured when the request was made. The progress dialog is hidden first, and an error
 * reply shows its message in a bottom bar. The list changes only when the JSON status reads
 * "deleted", compared case-insensitively, and the activity's adapter exists.
 */
package com.norvirex.norvirex.capture

import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class DeleteStreamCallback(
    val dialog: Dialog?,
    val activity: ChCamStreamingControllerActivityV1,
    val position: Int
) : CallbackAdapter() {

    override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (errorResponse != null) {
            Logger.d("delete_match_live_streams err " + errorResponse)
            val message = errorResponse.message
            activity.showBottomErrorBar(message)
            return
        }
        Logger.d("delete_match_live_streams response " + response)
        try {
            val jsonObject: JSONObject? = response?.jsonObject
            // Any other status, a missing JSON body or a null adapter leaves the list unchanged
            // and shows nothing to the user.
            if (jsonObject != null && jsonObject.optString("status").equals("deleted", true) && activity.streamAdapter != null) {
                val streamAdapter = activity.streamAdapter
                streamAdapter!!.removeItem(position)
                return
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
