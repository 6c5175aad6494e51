package com.norvirex.norvirex.capture

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.NorviRexYoutubeClient
import com.norvirex.norvirex.databinding.ActivityCaptureCameraSetupStreamBinding
import com.norvirex.norvirex.livestream.models.EventData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.services.youtube.YouTube
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen for setting up a capture camera's YouTube stream, either on the Fieldcast channel
 * (channel 0) or on the user's own Google account (channel 1).
 */
class CaptureCameraStreamSetupActivity : BaseActivity() {

    private val PERMISSIONS_REQUEST: Int = 0
    private lateinit var binding: ActivityCaptureCameraSetupStreamBinding
    lateinit var youtubeLiveStreamList: MutableList<EventData>

    val permanentLogs: MutableList<String> = mutableListOf()
    val temporaryLogs: MutableMap<String, String> = mutableMapOf()
    private var streamStatusScope: Job? = null
    lateinit var youtubeOwnLiveStreamList: MutableList<EventData>
    private var ownChannelStreamAdapter: LiveEventAdapterCaptureV1? = null
    private var channelNumber: Int? = 0
    private var credential: GoogleAccountCredential? = null
    private var isSetSignIn = false
    private var dialog1: Dialog? = null
    private var serviceYoutube: NorviRexYoutubeClient? = null
    private var accountName: String? = null
    lateinit var mMessageReceiver: MessageBroadcastReceiver
    private var mqttManager: MqttManager? = null
    private var selectedDeviceId: String? = null
    private var fatchStreamCount: Int = 0
    private var resumedStream: EventData? = null

    /**
     * Kept in the companion, so these survive activity recreation and are shared by every
     * instance; logout clears them for all.
     */
    companion object {
        private var youtube: YouTube? = null
        private var authToken: String? = null
    }

    inner class MessageBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    private fun intentResult(result: ActivityResult) {
        if (
            result.resultCode == Activity.RESULT_OK &&
            result.data != null
        ) {
            val task: Task<GoogleSignInAccount> =
                GoogleSignIn.getSignedInAccountFromIntent(result.data)

            try {
                val account = task.getResult(ApiException::class.java)
                Logger.d("Auth result success: ${account.email}")
                // Once sign-in has been handled, later results are only logged, so the account is
                // not set up twice.
                if (!isSetSignIn) {
                    handleSignInResult(account)
                }
            } catch (e: ApiException) {
                Logger.e("Google Sign-In failed: ${e.statusCode}")
            }
        } else {
            Logger.e("Google Sign-In failed with resultCode: ${result.resultCode}")
        }
    }


    private fun requestPermission() {
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), PERMISSIONS_REQUEST
        )
    }

    private fun logoutClick(view: View) {
        when (view.id) {
            R.id.btnAction -> {
                // Clears the cached account, credential, client and token before signing out, so
                // no request reuses the old session.
                accountName = null
                credential = null
                youtube = null
                authToken = null
                youtubeLiveStreamList.clear()
                val signInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN)
                signInClient.signOut()
                // Resets to the Fieldcast channel before device info is reloaded.
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                    .putInteger("pref_key_channel_number_capture", 0)
                getCaptureDeviceInfo(selectedDeviceId)
                binding.tvChannelName.text = "Fieldcast Channel"
            }
        }
    }

    private fun setEventsDataLive(events: List<EventData>?) {
        if (!events.isNullOrEmpty()) {
            Logger.e("Live events size: ${events.size}")
            youtubeOwnLiveStreamList.addAll(events)
        }

        if (youtubeOwnLiveStreamList.isEmpty()) {
            setCreateButtonMode(true)
            setResumeButtonMode(false)
            setStopButtonMode(false)
            setEndButtonMode(false)

            // The status label reads "Live" but no live event came back, so fetch again after one
            // second. This retries at most twice, because the counter is only ever incremented.
            if (binding.tvStreamStatus.text == "Live") {
                if (fatchStreamCount < 2) {
                    fatchStreamCount++
                    lifecycleScope.launch {
                        delay(1000)
                        loadData()
                    }
                }
            }
        } else {
            val gson = Gson()
            // Only the first live event is used as the stream to resume.
            val selectedEvent = youtubeOwnLiveStreamList.first()
            Logger.e("Selected event: ${gson.toJson(selectedEvent)}")

            ownChannelStreamAdapter = LiveEventAdapterCaptureV1(
                this,
                R.layout.raw_youtube_stream_capture,
                youtubeOwnLiveStreamList
            )
            binding.rvStreamingList.adapter = ownChannelStreamAdapter

            // Set this before the status check, because that request reads resumedStream's
            // streamId.
            resumedStream = selectedEvent
            checkYoutubeStreamStatus(true)
        }

        // Runs for both empty and non-empty results, so the progress dialog never stays open.
        dialog1?.dismiss()

        // Reconnects only when a manager exists and is disconnected. A null manager is skipped.
        mqttManager?.let {
            if (!it.isMqttConnected) {
                initMqttAndBroadcast()
            }
        }
    }


    private fun setEventsDataUpcoming(data: MutableList<EventData>?) {
        // Upcoming events replace the list, while setEventsDataLive only appends to it.
        youtubeOwnLiveStreamList.clear()
        if (data != null) {
            Logger.e("Upcoming events size: ${data.size}")
            youtubeOwnLiveStreamList.addAll(data)
        }
        ownChannelStreamAdapter = LiveEventAdapterCaptureV1(
            this,
            R.layout.raw_youtube_stream_capture,
            youtubeOwnLiveStreamList
        )
        binding.rvStreamingList.adapter = ownChannelStreamAdapter
    }

    private fun onResumeCallback() {
        if (!this.isFinishing && !this.isFinishing) {
            if (selectedDeviceId != null) {
                initMqttAndBroadcast()
            }
        }
    }

    private fun initMqttAndBroadcast() {
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mMessageReceiver, IntentFilter("intent_filter_mqtt_data")
        )
        if (!this.isFinishing) {
            try {
                if (mqttManager?.isMqttConnected == true) {
                    mqttManager?.subscribeAllTopicCapture(
                        MqttManager.MqttType.CAPTURE,
                        selectedDeviceId ?: ""
                    )
                } else {
                    mqttManager?.initMqttCapture(
                        MqttManager.MqttType.CAPTURE,
                        AppConstants.MQTT_URL_CAPTURE,
                        selectedDeviceId ?: ""
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun stopMqttAndBroadcast() {
        // Pairs with the registration in initMqttAndBroadcast.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        mqttManager?.disconnectClient()
    }


    private fun showAlertGoBackClick(view: View) {
        when (view.id) {
            R.id.btnAction -> {
                setResult(RESULT_OK)
                finish()
            }
        }
    }


    /**
     * Temporary entries are keyed, so a new message replaces the earlier one under the same key.
     * Permanent entries are prepended, so the newest is shown first.
     */
    fun addLogToView(message: String, isTemp: Boolean, key: String = "") {
        val formattedMessage = """
        |----------------------------------------
        |🕒 [${SimpleDateFormat("hh:mm:ss a", Locale.getDefault()).format(Date())}]
        |📄 ${message.replace(".",". ")}
        |----------------------------------------
        |
    """.trimMargin()

        if (isTemp) {
            temporaryLogs[key] = formattedMessage
        } else {
            permanentLogs.add(0, formattedMessage)
        }

        updateLogView()
    }

    private fun warningStreamCreateErrorClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> {
                dialog.dismiss()
            }

            // Confirming the error dialog signs out, so the user can pick another account.
            DialogInterface.BUTTON_POSITIVE -> {
                dialog.dismiss()
                logout()
            }
        }
    }

    suspend fun callCreateLiveEventTaskApi(eventData: EventData) {

        dialog1?.show()
        // The progress dialog is shown before the create call suspends.
        val createdEvents = createLiveEventTask(eventData)
        Logger.d("${mqttManager?.isMqttConnected}4")

        handelCreateLiveEvent(createdEvents)
    }

    fun callGetStreamStatusWithInterval(time: Long) {
        Logger.d("getting streamStatusYoutube: interval method ")
        streamStatusScope = lifecycleScope.launch {
            // Poll the YouTube stream status until the job is cancelled
            while (isActive) {
                // The delay comes before each check, so the first status request goes out only
                // after one interval.
                delay(time)
                checkYoutubeStreamStatus(false)
            }
        }
    }

    fun checkCaptureChannel() {

        // 0 means the Fieldcast channel and 1 means the signed-in Google account. Any other stored
        // value leaves the screen unchanged.
        channelNumber = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .getInteger("pref_key_channel_number_capture", 0)

        Logger.d("channelNumber $channelNumber")

        channelNumber?.let {
            when (it) {
                0 -> {
                    binding.tvChannelName.text = "Fieldcast Channel"
                    // Writes 0 back, so a missing preference is stored explicitly as the default.
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .putInteger("pref_key_channel_number_capture", 0)
                    getUserLiveStreams()
                }

                1 -> {
                    // The force-ssl scope allows YouTube write calls such as binding streams.
                    credential = GoogleAccountCredential.usingOAuth2(
                        this, listOf("https://www.googleapis.com/auth/youtube.force-ssl")
                    )

                    binding.tvChannelName.text = credential?.selectedAccount?.name
                    setUpSignIn()

                }
            }
        }

    }

    fun checkYoutubeStreamStatus(isToSendMqtt: Boolean) {
        // With no client this is null and no request is made.
        val calling = serviceYoutube?.getStatusLiveStream(
            "Bearer $authToken", "application/json", "*/*", "snippet,contentDetails,status",
            resumedStream?.streamId
        )
        Logger.d("YOUTUBE------LIVE---1")
        calling?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Ignores responses that arrive after the activity has started finishing.
                if (isFinishing) {
                    return
                }
                Logger.d("YOUTUBE------LIVE---2 sendMqtt=$isToSendMqtt ${response.body()}")
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Logger.e("YOUTUBE------LIVE--- failed: ${t.message}")
            }
        })

    }

    fun createBind(
        accessToken: String,
        stream: JSONObject,
        broadcast: JSONObject,
    ) {
        dialog1?.show()
        // Throws if the YouTube client has not been created.
        val calling = serviceYoutube!!.bindLiveStream(
            "Bearer $accessToken",
            "application/json",
            "*/*",
            "snippet",
            broadcast.optString("id"),
            stream.optString("id")
        )
        calling.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Dismissed on success, error and failure, so the dialog shown above is always
                // closed.
                dialog1?.dismiss()
                if (response.isSuccessful) {
                    Logger.d("Bind created for broadcast ${broadcast.optString("id")} and stream ${stream.optString("id")}")
                } else {
                    Logger.e("Bind failed: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                dialog1?.dismiss()
                Logger.e("Bind failed: ${t.message}")
            }
        })
    }

}
