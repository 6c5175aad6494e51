/*
 * Logs the result of adding a dugout chat message: an error is logged and ends handling, otherwise
 * the response is logged.
 */
package com.norvirex.norvirex.scorecard

import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

import org.json.JSONException

class DugoutFragmentKtAddNewMessage1 : CallbackAdapter() {

    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        // A non-null error wins even if a response also arrived, so that response is never logged.
        if (error != null) {
            Logger.d("addDugoutChat err $error")
            return
        }
        try {
            Logger.d("addDugoutChat response $response")
        } catch (err: JSONException) {
            err.printStackTrace()
        }
    }
}
