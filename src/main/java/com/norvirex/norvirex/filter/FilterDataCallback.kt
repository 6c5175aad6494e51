package com.norvirex.norvirex.filter

import android.content.Context
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer to a filter-options request: the whole envelope when the server answered with data,
 * the server's error otherwise, or the failure when no answer came. A cancelled call reports
 * nothing.
 */
abstract class FilterDataCallback : Callback<JsonObject> {

    abstract fun onSuccess(jsonObject: JsonObject)

    abstract fun onError(error: ErrorResponse)

    abstract fun onFailure(throwable: Throwable)

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (call.isCanceled) return
        val body = response.body()
        if (response.isSuccessful && body != null && !body.has("error")) onSuccess(body)
        else onError(ErrorResponse.fromEnvelope(body, response.code(), response.message()))
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        if (!call.isCanceled) onFailure(t)
    }

    fun showNoInternetError(context: Context) = showBottomErrorBar(context, context.getString(R.string.alert_no_internet_found))

    fun showFailureError(context: Context) = showBottomErrorBar(context, context.getString(R.string.filter_load_failed))
}
