/*
 * Handles the response for T-shirt data that has already been claimed. It hides the progress
 * dialog before anything else. On an error it shows the message in a bottom error bar and returns.
 * Otherwise it passes the response's JSON object to the activity's showPreview.
 */
package com.norvirex.norvirex.user

import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

import org.json.JSONException

class TShirtClaimedDataCallback(val dialog: Dialog, val activity: ClaimTShirtActivityKt) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        Utils.hideProgress(dialog)

        if (errorResponse != null) {
            Logger.d("getTshirtClaimedData err $errorResponse")
            val err = errorResponse.message
            showBottomErrorBar(activity, err)
            return
        }

        try {
            // Because of the safe call, showPreview gets null when the response or its JSON object
            // is missing.
            val jsonObject = baseResponse?.jsonObject
            Logger.d("getTshirtClaimedData $jsonObject")
            activity.showPreview(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
