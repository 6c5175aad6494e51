package com.norvirex.norvirex.capture

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import com.norvirex.android.util.showErrorToast
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.NorviRexYoutubeClient
import com.norvirex.norvirex.livestream.models.EventData
import com.norvirex.norvirex.livestream.models.YouTubeApi
import com.google.android.exoplayer2.metadata.subtitle.fwZFSQGdk
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.util.DateTime
import com.google.api.services.youtube.YouTube
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import kotlin.reflect.DEh.VLiikE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.Date

/**
 * Broadcast setup runs as a chain: createBroadcast, then createStream with the broadcast's JSON,
 * then createBind with both results; any failed step shows a toast and calls setError.
 */
class CaptureCameraStreamSetupActivity : BaseActivity() {

    var dialog1: Dialog? = null
    val REQUEST_AUTHORIZATION = 3
    var credential: GoogleAccountCredential? = null // authentication with youtube account
    var serviceYoutube: NorviRexYoutubeClient? = null
    var matchDataJson: JSONObject? = null
    val format: String? = null
    /**
     * These are shared by every instance and outlive the activity, so the last client and token
     * built stay visible.
     */
    companion object {
        var youtube: com.google.api.services.youtube.YouTube? = null
        var authToken: String? = null
    }


    var jsonError: String? = ""

    var mqttManager: MqttManager? = null

    fun createLiveStreamOnOwnChannel() {
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed; token
        // failures are only logged.
        lifecycleScope.launch {
            val isMqttConnected = mqttManager?.isMqttConnected() ?: false
            Logger.d("MQTT connected: $isMqttConnected")
            try {
                callGetAuthTokenApi()
            } catch (e: Exception) {
                Logger.e("Failed to get auth token: ${e.message}")
            }
        }
    }


    suspend fun createLiveEventTask(data: EventData): List<EventData>? {
        // The client is rebuilt on the IO dispatcher for each call, so it uses the current
        // credential.
        return withContext(Dispatchers.IO) {
            youtube = YouTube.Builder(
                transport,
                jsonFactory,
                credential
            ).setApplicationName("norviRex")
                .build()
            try {
                authToken = credential?.token
                Logger.d("${mqttManager?.isMqttConnected()}5")
                // Any exception yields null, with its message kept in jsonError for the caller.
                return@withContext YouTubeApi.getUpcomingEvents(youtube!!, data.id)
            } catch (e: Exception) {
                Logger.e("norviRex", e)
                jsonError = e.message
                return@withContext null
            }
        }
    }
    suspend fun deleteOwnChannelStream(id: String) {
        withContext(Dispatchers.IO) {
            youtube = YouTube.Builder(
                transport,
                jsonFactory,
                credential
            ).setApplicationName("norviRex")
                .build()
            try {
                // The id is removed on this side before the event is deleted on YouTube.
                deleteYoutubeId(id)
                YouTubeApi.deleteEvent(youtube!!, id)
            } catch (userRecover: UserRecoverableAuthIOException) {
                startActivityForResult(userRecover.intent, REQUEST_AUTHORIZATION)
            } catch (e: IOException) {
                Logger.e("norviRex", e)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun createBroadcast(token: String) {
        dialog1?.show()
        val jsonObject = JsonObject()
        val contentDetails = JsonObject()
        val liveStream = JsonObject()
        val status = JsonObject()
        val stringStructure = JsonObject()
        liveStream.addProperty("enableMonitorStream", false)
        status.addProperty("privacyStatus", "public")
        status.addProperty("selfDeclaredMadeForKids", true)

        contentDetails.add("monitorStream", liveStream)
        stringStructure.addProperty(
            "scheduledStartTime",
            DateTime(Date()).toString() + fwZFSQGdk.brmqvgJWVerg
        )
        stringStructure.addProperty("description", matchDataJson?.optString("matchDesc"))
        // Titles of 100 or more characters are cut to 99, so a 120-character name becomes 99
        // characters and a 99-character name is unchanged; a missing matchName gives "", while a
        // null matchDataJson throws.
        val des =
            if (matchDataJson?.optString("matchName")!!.length >= 100) matchDataJson?.optString("matchName")!!
                .substring(
                    0,
                    99
                ) else matchDataJson?.optString("matchName")
        stringStructure.addProperty("title", des)
        jsonObject.add("snippet", stringStructure)
        jsonObject.add("contentDetails", contentDetails)
        jsonObject.add("status", status)
        Logger.d("reqest $jsonObject")
        // The part list must name the top-level keys sent in jsonObject.
        val createBroadcast =
            serviceYoutube!!.insertBroadcast(
                "Bearer $token",
                "application/json",
                "*/*",
                "snippet,contentDetails,status", jsonObject
            )
        // Retrofit delivers these callbacks on the main thread, so toasts and the dialog can be
        // used directly.
        createBroadcast.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                t.printStackTrace()
                showErrorToast(getString(R.string.error_msg_own_channel_stream))
                call.cancel()
                setError()
            }

            override fun onResponse(call: Call<JsonObject?>, responses: Response<JsonObject?>) {

                Logger.d("response " + responses.isSuccessful)
                Logger.d("response code " + responses.code())
                Logger.d("response msg " + responses.message())
                Logger.d("response body " + responses.body())
                // Only 200 counts as success; any other code, including other 2xx codes, takes the
                // error path.
                if (responses.code() == 200) {
                    try {
                        val result = responses.body()
                        Logger.d("OBJ $result")
                        val objCrate = JSONObject("$result")
                        Logger.d(objCrate)
                        Logger.d("${mqttManager?.isMqttConnected()}8")
                        // format is a val initialised to null, so this always requests 1080p.
                        createStream(token, objCrate, format?:"1080p")
                        // The dialog is dismissed after the next step has already called show()
                        // again.
                        dialog1?.dismiss()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        showErrorToast(getString(R.string.error_msg_own_channel_stream))
                        setError()
                    }
                } else {
                    // The error body is parsed only for logging; any failure here, including a
                    // missing body, is caught so the toast and setError still run.
                    try {
                        val gson = Gson()
                        val list =
                            gson.fromJson(
                                responses.errorBody()!!.string(),
                                JsonObject::class.java
                            )
                        Logger.d(list)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    showErrorToast(getString(R.string.error_msg_own_channel_stream))
                    setError()
                }
            }
        })
    }

    fun createStream(token: String, objBroadcast: JSONObject, format: String) {
        dialog1?.show()
        val jsonObject = JsonObject()
        val contentDetails = JsonObject()
        val cdn = JsonObject()
        val stringStructure = JsonObject()
        //region region insert live stream
        contentDetails.addProperty("isReusable", false)
        cdn.addProperty("resolution", format)
        cdn.addProperty("ingestionType", "rtmp")
        // Only a "variable" resolution is also sent as the frame rate; every other resolution gets
        // 30fps.
        cdn.addProperty("frameRate", if (format.equals("variable", true)) format else "30fps")
        stringStructure.addProperty("description", matchDataJson?.optString("matchDesc"))

        val des =
            if (matchDataJson?.optString("matchName")!!.length >= 100) matchDataJson?.optString("matchName")!!
                .substring(0, 99) else matchDataJson?.optString("matchName")
        stringStructure.addProperty("title", des)
        jsonObject.add("cdn", cdn)
        jsonObject.add("snippet", stringStructure)
        jsonObject.add("contentDetails", contentDetails)
        Logger.d("reqest$jsonObject")
        val insertLiveStream =
            serviceYoutube!!.insertLiveStream(
                "Bearer $token", VLiikE.YNarhJmOKfzmtyP,
                "*/*",
                "snippet,cdn,contentDetails,status", jsonObject
            )
        insertLiveStream.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                t.printStackTrace()
                call.cancel()
                showErrorToast(getString(R.string.error_msg_own_channel_stream))
                setError()
            }

            override fun onResponse(call: Call<JsonObject?>, responses: Response<JsonObject?>) {
                Logger.d("response " + responses.isSuccessful)
                Logger.d("response code " + responses.code())
                Logger.d("response msg " + responses.message())
                Logger.d("response body " + responses.body())
                if (responses.code() == 200) {
                    try {
                        val result = responses.body()
                        Logger.d("OBJ $result")
                        val obj = JSONObject("$result")
                        Logger.d(obj)
                        Logger.d("${mqttManager?.isMqttConnected()}7")
                        // The broadcast from the first step is passed on so both objects can be
                        // bound together.
                        createBind(token, objBroadcast, obj)
                        dialog1?.dismiss()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        showErrorToast(getString(R.string.error_msg_own_channel_stream))
                        setError()
                    }
                } else {
                    showErrorToast(getString(R.string.error_msg_own_channel_stream))
                    setError()
                }
            }
        })
    }
}
