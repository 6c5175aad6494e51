/*
 * Retrofit callback for a JsonObject request that closes the given progress dialog on every
 * outcome and then schedules the activity's getStatus runnable again on its handlerGetStatus. A
 * failure schedules that runnable after 1 second. Any response schedules it after 2 seconds, and
 * any code other than 200 also shows the server's message as a toast.
 */
package com.norvirex.norvirex.capture

import android.app.Dialog
import android.widget.Toast

import com.norvirex.android.util.Utils
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Below Added Code use for Callback Capture Wifi Status */

class CaptureWifiCallback(private val dialog: Dialog,private val activity : ChCamStreamingControllerActivityV1) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        Logger.d("error " + t.message)
        t.printStackTrace()
        call.cancel()
        dialog.dismiss()
        // The failure path schedules the next status check one second sooner than the response
        // path, which waits 2000 ms.
        activity.handlerGetStatus.postDelayed(activity.getStatus, 1000L)
    }

    override fun onResponse(call: Call<JsonObject?>,response: Response<JsonObject?>) {
        Logger.d("response " + response.isSuccessful)
        Logger.d("response code " + response.code())
        Logger.d("response msg " + response.message())
        dialog.dismiss()
        // Only an exact 200 logs the body; every other code, including other 2xx codes, shows
        // response.message() in a long toast.
        if (response.code() == 200) {
            try {
                // The body is turned back into a string and parsed again. A null body becomes the
                // text "null", which throws JSONException and is caught, so nothing is logged.
                Logger.d("response body " +JSONObject("${response.body()}"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        else Utils.showToast(activity, response.message(),Toast.LENGTH_LONG,true)
        activity.handlerGetStatus.postDelayed(activity.getStatus, 2000L)
    }
}
