package com.norvirex.norvirex.capture

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getRetrofitForCapture
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.NorviRexCaptureClient
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.databinding.ActivityCaptureCameraSetupStreamBinding
import com.norvirex.norvirex.livestream.models.EventData
import com.norvirex.norvirex.livestream.models.YouTubeApi
import com.norvirex.norvirex.model.YoutubeLiveStream
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.services.youtube.YouTube
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.CaptureCameraControl

// Activity that sets up the stream of the capture camera: it polls the stream status over the
// network and over MQTT and loads the upcoming YouTube events.
@SuppressLint("SetTextI18n")
class CaptureCameraStreamSetupActivity : BaseActivity() {

    //norvirex
    lateinit var binding: ActivityCaptureCameraSetupStreamBinding
    var service: NorviRexCaptureClient? = null
    var dialog1: Dialog? = null
    var matchDataJson: JSONObject? = null
    var mqttManager: MqttManager? = null
    var currentStream: YoutubeLiveStream? = null

    //mqtt
    var mqttStatusReqCount = 0
    var handlerGetStatusMqtt: Handler = Handler(Looper.getMainLooper())
    /**
     * Polls posted before the activity finishes may still fire; this check makes them do nothing
     * once it is closing.
     */
    val getStatusViaMqtt = Runnable { if (!isFinishing) getStatusViaMqtt() }

    //youtube
    var credential: GoogleAccountCredential? = null
    var jsonError: String? = null

    val format = ""

    private fun getStatus() {
        dialog1?.show()
        service = getRetrofitForCapture(this, GlobalConstant.BASE_URL).create(NorviRexCaptureClient::class.java)
        val call = service?.getWifiStatus(AppConstants.WIFI_STATUS_URL)
        call?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Logger.e("Request failed: " + t.message)
                handelErrorStatusResponse(t)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Logger.d("Response successful: " + response.isSuccessful)
                Logger.d("Response code: " + response.code())
                Logger.d("Response message: " + response.message())
                Logger.d("Response message2: " + response.body())

                try {
                    // A null body becomes the text "null", which fails to parse and takes the
                    // JSONException branch.
                    val jsonObject = JSONObject(response.body().toString())
                    val objMsg = jsonObject.optJSONObject("message")
                    Logger.d("objMsg " + jsonObject)
                    // A reply with no "message" object is handled as an empty status.
                    handelGetStatusSuccessResponse(objMsg?:JSONObject())

                } catch (e: JSONException) {
                    dialog1?.dismiss()
                    binding.tvConnectedNetwork.setText("- -")
                }
            }
        })
    }

    private fun getStatusViaMqtt() {
        dialog1?.show()
        // Gives up on the fourth call, after three GET_STATUS commands about 3000 ms apart, by
        // clearing the UI and showing a warning.
        if (mqttStatusReqCount > 2) {
            // Drops any poll still queued so the loop ends here.
            handlerGetStatusMqtt.removeCallbacks(getStatusViaMqtt)
            setCreateButtonMode(false)
            setResumeButtonMode(false)
            setStopButtonMode(false)
            setEndButtonMode(false)
            binding.tvTitlePreview.visibility = View.GONE
            val alert = View.OnClickListener { }
            binding.tvConnectedNetwork.setText(getString(R.string.not_connected))
            binding.tvStreamStatus.setText("- -")
            binding.tvStreamHealth.setText("- -")
            binding.cardZoom.visibility = View.GONE
            binding.tvTitleZoomCamera.visibility = View.GONE
            dialog1?.dismiss()
            Utils.showAlertBottomSheet(
                this,
                getString(R.string.warning),
                getString(R.string.err_get_status),
                "",
                false, 3,
                getString(R.string.btn_ok),
                getString(R.string.btn_cancel),
                alert, false, ""
            )
            return
        }
        // With no manager or topic nothing is sent, but the counter still rises and the retry is
        // still scheduled.
        mqttManager?.let {
            it.topicChAppCommand?.let { topicChAppCommand ->
                it.publishMessage(topicChAppCommand, CaptureCameraControl.GET_STATUS_COMMAND.command)
            }
        }
        ++mqttStatusReqCount
        handlerGetStatusMqtt.postDelayed(getStatusViaMqtt, 3000L)
    }

    /**
     * Runs on the IO dispatcher because building the client, reading the token and listing events
     * block.
     */
    private suspend fun getUpcomingEventTask(): List<EventData>? = withContext(Dispatchers.IO) {
        Logger.e("norviRexDo in " + credential?.selectedAccountName)
        // The stored account is filled in only when the credential has none selected.
        if (credential?.selectedAccountName == null) {
            credential?.selectedAccountName = accountName
        }
        return@withContext try {
            youtube = YouTube.Builder(transport, jsonFactory, credential)
                .setApplicationName("norviRex")
                .build()
            authToken = credential?.token
            val events = YouTubeApi.getAllUpcomingEvents(youtube!!, matchDataJson?.optString("match_name") ?: "")
            events
        } catch (e: UserRecoverableAuthIOException) {
            e.printStackTrace()
            // Opens the consent screen with request code 3. jsonError is not set here.
            startActivityForResult(e.intent, 3)
            null
        } catch (e: Exception) {
            e.printStackTrace()
            // Capture any other exceptions
            jsonError = e.message
            null
        }
    }

    private suspend fun handelUpComingEventTask(events: List<EventData>?) {
        dialog1?.dismiss()
        var code = 0
        if (events == null) {
            if (jsonError != null) {
                try {
                    // Clean the error string
                    jsonError = jsonError?.replace("403 Forbidden", "")
                    if (jsonError?.contains("{") == true) {
                        jsonError = jsonError?.substring(jsonError!!.indexOf("{"))
                    }

                    // Text with no JSON object fails here and is shown as it is by the catch
                    // below.
                    val json = JSONObject(jsonError ?: getString(R.string.something_went_wrong))
                    val msg = json.optString("message")
                    // Stays 0 when the error is not JSON or has no code, so only an explicit 403
                    // leads to setError.
                    code = json.optInt("code")

                    Utils.showToast(msg, this)
                } catch (e: org.json.JSONException) {
                    e.printStackTrace()
                    // If it's not JSON, show it directly
                    Utils.showToast(jsonError ?: getString(R.string.something_went_wrong), this)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Utils.showToast(jsonError ?: getString(R.string.something_went_wrong), this)
                }
            }
        }
        if (code == 403) {
            setError()
        } else {
            setEventsDataUpcoming(events)
            Logger.d("Upcoming Events: ${events?.size}")
        }
        // Load the live events next
        handelLiveEventTask(getLiveEventTask())
    }


    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Held in the companion, so one client is shared by every instance and replaced on each
     * request.
     */
    companion object Companion {
        var youtube: YouTube? = null
    }


}
