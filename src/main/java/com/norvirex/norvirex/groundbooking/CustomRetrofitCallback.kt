package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import android.content.Context
import com.google.gson.JsonObject
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

/**
 * A booking call's answer, boiled down: the progress dialog closes, then onSuccess gets the data
 * object and the server's message, or onFailure the error text. With dataRequired, a success that
 * carries no object counts as a failure; without it onSuccess gets an empty object.
 */
abstract class CustomRetrofitCallback(
    private val dialog: Dialog?,
    protected val context: Context,
    private val dataRequired: Boolean = true
) : CallbackAdapter() {

    abstract fun onSuccess(jsonObject: JsonObject, message: String)

    abstract fun onFailure(error: String)

    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (error != null) {
            Logger.d("booking call err $error")
            onFailure(error.message ?: "")
            return
        }
        val data = response?.data as? JsonObject
        if (data == null && dataRequired) {
            onFailure(response?.message ?: "")
            return
        }
        onSuccess(data ?: JsonObject(), response?.message ?: "")
    }
}
