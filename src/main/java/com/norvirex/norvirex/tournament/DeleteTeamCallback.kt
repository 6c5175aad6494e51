/*
 * Result handler for a team delete request that only logs: an error response is logged and ends
 * the call, and on success a JSON value is logged without reading baseResponse.
 */
package com.norvirex.norvirex.tournament

import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class DeleteTeamCallback : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        if (errorResponse != null) {
            Logger.d("err $errorResponse")
            return
        }

        try {
            val jsonObject: JSONObject? = null
            Logger.d("jsonObject $jsonObject")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
