/*
 * Retrofit callback that reads a stream status response and updates the activity's status and
 * health labels, its button modes and its next poll. It converts the Gson body to org.json, takes
 * the first item's status and healthStatus objects, and branches on isBitrateOnly and
 * streamStatus. Most outcomes hand control back to the activity in one of two ways: through
 * callGetStreamStatusWithInterval with a different interval, or through refreshLiveStatusAfterLoad
 * or retryStreamStatusCheck in the activity's lifecycleScope.
 */
package com.norvirex.norvirex.capture

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckYoutubeStreamStatusCallback(
    private val isBitrateOnly: Boolean,
    private val activity: CaptureCameraStreamSetupActivity
) : Callback<JsonObject> {
    /**
     * On a transport failure the user sees a generic error toast, and this callback schedules no
     * further poll.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        t.printStackTrace()
        Logger.d("YOUTUBE------LIVE---7")
        call.cancel()
        Utils.showToast(activity.getString(R.string.something_went_wrong), activity)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Logger.d("response code ${response.code()}")
        // Only an exact 200 is parsed; any other code, including other 2xx codes, goes to
        // retryStreamStatusCheck.
        if (response.code() == 200) {
            try {
                Logger.d("YOUTUBE------LIVE---2")
                val successRes = response.body()
                val jsonObjectStreamStatus =
                    JSONObject(successRes.toString()) //convert String to JsonObject
                Logger.d(jsonObjectStreamStatus)
                val jsonArrayItems = jsonObjectStreamStatus.optJSONArray("items")
                // A missing or empty items array leaves the screen unchanged and schedules nothing
                // from here.
                if (jsonArrayItems != null && jsonArrayItems.length() > 0) {
                    val objItems = jsonArrayItems.getJSONObject(0)
                    val objStatus = objItems.optJSONObject("status")
                    val objHealth = objStatus?.optJSONObject("healthStatus")
                    Logger.d(objStatus)
                    // Without a status object nothing below runs.
                    objStatus?.let {
                        // isBitrateOnly selects the branch that also drives the create, stop,
                        // resume and end buttons.
                        if (isBitrateOnly) {
                            if (it.optString("streamStatus").equals("active", true)) {
                                activity.binding.tvStreamStatus.text =
                                    activity.getString(R.string.live)
                                activity.binding.tvStreamStatus.setTextColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.colorPrimary
                                    )
                                )
                                activity.binding.tvStreamHealth.text =
                                    objHealth?.getString("status")

                                // The null-safe equals treats a missing healthStatus as not
                                // "noData". For example, an active stream with no health object
                                // still switches to the stop and end buttons.
                                if (!(objHealth?.getString("status"))
                                        .equals("noData", true)
                                ) {
                                    activity.setCreateButtonMode(false)
                                    activity.setStopButtonMode(true)
                                    activity.setResumeButtonMode(false)
                                    activity.setEndButtonMode(true)
                                }
                                activity.callGetStreamStatusWithInterval(60000)
                            } else {
                                Logger.d("YOUTUBE------LIVE---4")
                                activity.binding.tvStreamStatus.text = "- -"
                                activity.binding.tvStreamHealth.text = "- -"
                                activity.binding.tvStreamStatus.setTextColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.grayscale80
                                    )
                                )
                                // Here a missing healthStatus compares as not equal, so only an
                                // explicit "noData" status, in any case, sets resume and end; the
                                // return leaves onResponse early.
                                if ((objHealth?.getString("status"))
                                        .equals("noData", true)
                                ) {
                                    activity.setCreateButtonMode(false)
                                    activity.setStopButtonMode(false)
                                    activity.setResumeButtonMode(true)
                                    activity.setEndButtonMode(true)
                                    return
                                }
                            }
                        } else {
                            Logger.d("YOUTUBE------LIVE---3")

                            if (it.optString("streamStatus").equals("active", true)) {
                                activity.binding.tvStreamStatus.text =
                                    activity.getString(R.string.live)
                                activity.binding.tvStreamStatus.setTextColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.colorPrimary
                                    )
                                )
                                activity.binding.tvStreamHealth.text =
                                    objHealth?.getString("status")
                                // When the activity reports a loaded list, the refresh runs
                                // through refreshLiveStatusAfterLoad in a coroutine instead of the
                                // 60000 poll.
                                if (activity.isLoadList()) {
                                    activity.lifecycleScope.launch {
                                        activity.refreshLiveStatusAfterLoad(activity)
                                    }
                                } else {
                                    activity.callGetStreamStatusWithInterval(60000)
                                }
                            } else {
                                // An "inactive" stream keeps its current labels and is only
                                // greyed. Any other non-active value, such as "ready", shows the
                                // stopped text and clears the health label.
                                if (!it.optString("streamStatus").equals("inactive", true)) {
                                    activity.binding.tvStreamStatus.text =
                                        activity.getString(R.string.txt_stopped)
                                    activity.binding.tvStreamHealth.text = "- -"
                                }
                                Logger.d("YOUTUBE------LIVE---4")

                                activity.binding.tvStreamStatus.setTextColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.grayscale80
                                    )
                                )
                                // Non-active streams are polled with 10000, a shorter interval
                                // than the 60000 used for live ones.
                                activity.callGetStreamStatusWithInterval(10000)
                            }
                        }
                    }
                }
            } catch (ex: JSONException) {
                ex.printStackTrace()
                Logger.d("YOUTUBE------LIVE---5")
                // Parse errors fall back to polling with 30000, and this includes getString on a
                // health object that has no "status".
                activity.callGetStreamStatusWithInterval(30000)
            }
        } else {
            Logger.d("YOUTUBE------LIVE---6")
            activity.lifecycleScope.launch {
                activity.retryStreamStatusCheck(activity)
            }
        }
    }
}
