package com.norvirex.norvirex.capture

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.NorviRexYoutubeClient
import com.norvirex.norvirex.databinding.ActivityCaptureCameraSetupStreamBinding
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.slider.Slider
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.services.youtube.model.LiveBroadcast
import com.google.firebase.auth.FirebaseAuth
import com.orhanobut.logger.Logger
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.CameraControlUtils

@SuppressLint("SetTextI18n")
class CaptureCameraStreamSetupActivity : BaseActivity() {

    lateinit var intentCaptureSetupLauncher: ActivityResultLauncher<Intent>
    var selectedDeviceId: String? = null
    lateinit var binding: ActivityCaptureCameraSetupStreamBinding
    var dialog1: Dialog? = null
    lateinit var handlerGetStatusMqtt: Handler
    var ssidFromApi: String? = null
    var ssidFromApiValue: String? = null
    var mqttManager: MqttManager? = null
    var channelNumber: Int? = -1
    var bitrateCount: Int = 0
    var personName: String? = ""
    var accountName: String? = ""
    var isSetSignIn = false
    var serviceYoutube: NorviRexYoutubeClient? = null

    var credential: GoogleAccountCredential? = null

    var isLoadList = false

    var youtubeOwnLiveStreamList: MutableList<LiveBroadcast> =
        ArrayList()
    val format: String = ""


    var jsonError: String? = null


    /**
     * The UI only updates when the payload carries "wpa_state"; any other body skips straight to
     * closing the progress dialog, which happens in every case.
     */
    fun handelGetStatusSuccessResponse(body: JSONObject?) {
        if (body != null && body.has("wpa_state")) {
            ssidFromApiValue = body.optString("ssid", "")
            ssidFromApi = ssidFromApiValue
            // An empty SSID shows the "- -" placeholder and stops there: the preview, zoom card,
            // device info and mute handling stay untouched.
            if (Utils.isEmptyString(ssidFromApi)) {
                binding.tvConnectedNetwork.text = "- -"
            } else {

                // Without internet the SSID is shown but the leading icon is left as it was.
                if (!body.optBoolean("internet")) {
                    binding.tvConnectedNetwork.text = ssidFromApi
                } else {
                    // A disconnected Wi-Fi state together with is_gsm means the device is online
                    // over mobile data, so the GSM icon replaces the Wi-Fi one.
                    if (body.optString("wpa_state")
                            .equals("DISCONNECTED", true) && body.optBoolean("is_gsm")
                    ) {
                        binding.tvConnectedNetwork.text = ssidFromApi
                        binding.tvConnectedNetwork.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_gsm_capture,
                            0,
                            0,
                            0
                        );
                    } else {
                        binding.tvConnectedNetwork.text = ssidFromApi
                        binding.tvConnectedNetwork.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_wifi_capture,
                            0,
                            0,
                            0
                        )
                    }
                }
                binding.tvStreamStatus.text = "- -"
                binding.tvStreamHealth.text = "- -"
                binding.tvTitlePreview.visibility = View.VISIBLE
                binding.tvTitleZoomCamera.visibility = View.VISIBLE
                binding.cardZoom.visibility = View.VISIBLE
                // This runs before handelMuteUnMuteAudio attaches its listener, so the first
                // status response does not echo a toggle_mute command back.
                binding.audioSwitch.isChecked = body.optBoolean("mute")

                getCaptureDeviceInfo()

                handelMuteUnMuteAudio()
                checkCaptureChannel()
            }
        }
        dialog1?.dismiss()

    }

    /**
     * Each failure schedules exactly one more getStatus after 3000 ms, so polling continues until
     * a status call succeeds.
     */
    fun handelErrorStatusResponse(error: Throwable) {
        handlerGetStatusMqtt.postDelayed(
            getStatusViaMqtt,
            3000
        )
        addLogToView(
            getString(R.string.failed_to_retrieve_internet_state)
        )
    }


    fun handelLiveEventTask(list: MutableList<LiveBroadcast>?) {
        dialog1?.dismiss()
        // The error body is parsed only when the fetch produced no list and recorded an error.
        if (list == null && jsonError != null) {
            try {
                // Drop the HTTP status prefix so only the JSON body is parsed
                jsonError =
                    jsonError!!.replace("403 Forbidden", "")

                // Everything before the first "{" is cut. For example, "403
                // Forbidden\n{\"message\":\"x\"}" becomes "{\"message\":\"x\"}".
                if (jsonError!!.contains("{")) {
                    val index = jsonError!!.indexOf("{")
                    if (index != -1) jsonError =
                        jsonError!!.substring(index)
                }

                val jsonObject =
                    JSONObject(jsonError ?: getString(R.string.something_went_wrong))
                Utils.showToast(jsonObject.optString("message"), this)

            } catch (e: JSONException) {
                e.printStackTrace()
                Utils.showToast(jsonError ?: getString(R.string.something_went_wrong), this)
            } catch (e: Exception) {
                e.printStackTrace()
                Utils.showToast(jsonError ?: getString(R.string.something_went_wrong), this)
            }
        }
        // This runs even when the list is null, so the list UI is refreshed on failure too.
        setEventsDataLive(list)

        Logger.d("Live Events: ${list?.size}")
    }


    /**
     * Setting a new listener replaces the previous one, so repeated calls do not stack handlers.
     */
    fun handelMuteUnMuteAudio() {
        binding.audioSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            lifecycleScope.launch {
                dialog1?.show()
                // Each toggle waits 1 s behind the progress dialog before sending the command.
                delay(1000)
                if(mqttManager?.isConnected()==true){
                    mqttManager?.let {
                        it.publishMessage(
                            topic =it.topicChAppCommand ?: "",
                            JSONObject().also { it2 ->
                                it2.put("temp_$ONLINE_STATUS", 0)
                                it2.put("action", "toggle_mute")
                                it2.put("value", isChecked)
                            }
                        )
                    }
                }else{
                    // When MQTT is not connected, the mute state is sent through the status
                    // request instead, as "is_mute=true" or "is_mute=false".
                    getStatus("is_mute=${isChecked}")
                }
            }
        }
    }

    fun handelZoomSeekBarValue() {
        // The slider value is truncated to an int and scaled by 20/128. For example, 64 shows as
        // "10.0x" and 128 as "20.0x".
        binding.tvZoomValue.text = String.format(
            Locale.US,
            "%.1fx",
            (binding.seekBarZoom.value.toInt() * 20.0f / 128)
        )
        binding.seekBarZoom.addOnChangeListener { _, value, _ ->
            binding.tvZoomValue.text =
                String.format(Locale.US, "%.1fx", (value.toInt() * 20.0f / 128))
        }
        binding.seekBarZoom.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {

            }


            // Zoom is sent only when the finger lifts, not on every drag step. setZoom runs
            // whether or not an MQTT command was published.
            override fun onStopTrackingTouch(slider: Slider) {
                mqttManager?.let {
                    if (mqttManager?.topicChAppCommand != null) {
                        mqttManager?.publishMessage(
                            it.topicChAppCommand!!,
                            CameraControlUtils.getZoomCommand(slider.value.toInt())
                        )

                    }
                }
                setZoom(slider.value.toInt())
            }
        })

        binding.seekBarZoom.setLabelFormatter {
            // The floating label uses the raw slider value without truncating it to an int.
            return@setLabelFormatter String.format(Locale.US, "%.1fx", (it * 20.0f / 128))
        }
    }

    /**
     * This is the Runnable reposted by handelErrorStatusResponse for delayed status retries.
     */
    val getStatusViaMqtt = object : Runnable {
        override fun run() {
            getStatus()
        }
    }
    fun handleSignInResult(
        account: GoogleSignInAccount?
    ) {
        Logger.d("handleSignInResult: ${account != null}")
        if (account != null) {
            personName = account.displayName ?: "Unknown"
            val email = account.email
            val profileImageUrl = account.photoUrl?.toString() ?: ""

            Logger.e("Display Name: $personName")
            Logger.e("Email: $email")
            Logger.e("Profile Image: $profileImageUrl")
            isSetSignIn = true
            accountName = email
            Logger.e("ConnectLiveStream")
            // The credential is created once and reused. Only the selected account changes on a
            // later sign-in.
            if (credential == null) {
                credential = GoogleAccountCredential.usingOAuth2(
                    this,
                    listOf("https://www.googleapis.com/auth/youtube.force-ssl")
                )
            }
            credential?.selectedAccountName = accountName



            binding.tvChannelName.text = personName
            // The channel number is written as 1 and then read back, so channelNumber is 1 after a
            // successful sign-in.
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .putInteger("pref_key_channel_number_capture", 1)
            channelNumber = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .getInteger("pref_key_channel_number_capture", 0)
            val client =
                OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build()

            // Retrofit requires the base URL to end with "/" so that relative endpoint paths
            // resolve under v3.
            val retroFitYoutube =
                Retrofit.Builder().baseUrl("https://www.googleapis.com/youtube/v3/")
                    .addConverterFactory(GsonConverterFactory.create()).client(client)
                    .build()

            serviceYoutube = retroFitYoutube.create(NorviRexYoutubeClient::class.java)
            loadData()
        } else {
            Logger.e("Google Sign-In failed: Account is null")
        }
    }

    fun isGpsEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun loadData() {
        // This is queued before the account check, so it runs even when loadData returns early.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                loadDataOnMain(this@CaptureCameraStreamSetupActivity)
            }
        }

        if (credential?.selectedAccountName == null) {
            return
        }
        // The cached broadcasts are cleared before fetching, so upcoming events start from an
        // empty list.
        youtubeOwnLiveStreamList.clear()
        lifecycleScope.launch {
            val list = getUpcomingEventTask()
            handelUpComingEventTask(list)
        }
    }

    fun logout() {

        val listene = DialogInterface.OnClickListener { dialog, which ->
            val actionType = which
            when (actionType) {

                DialogInterface.BUTTON_POSITIVE -> {
                    dialog.dismiss()
                    mqttManager?.let {
                        // The logout_user command is published before disconnecting, and only
                        // while the client is connected.
                        if (mqttManager?.mqttClient?.isConnected == true) {
                            mqttManager?.publishMessage(
                                it.topicChAppCommand.toString(),
                                JSONObject().also { it2 ->
                                    it2.put("temp_$ONLINE_STATUS", 0)
                                    it2.put("action", "logout_user")
                                }
                            )
                            it.disconnect()
                        }
                    }
                    // Topics, capture login flag, tokens and expiry are reset before leaving, so
                    // the sign-in screen starts without stored credentials.
                    logoutRemoveMqttTopics(this)
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .putBoolean(isCaptureLogin, false)
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .putString(KEY_REFRESH_TOKEN, "")
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .putString(KEY_ACCESS_TOKEN, "")
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .putInteger(KEY_TOKEN_EXPIRY_TIME, 0)

                    val mAuth = FirebaseAuth.getInstance()
                    mAuth.signOut()

                    val intent = Intent(
                        this,
                        SigninActivity::class.java
                    )
                    intent.putExtra(KEY_REFRESH_TOKEN, "")
                    intent.putExtra("device_id", getDeviceId())
                    startActivity(intent)
                    finish()
                    // finishAffinity also closes the activities below this one in the task, so
                    // Back cannot return to a logged-out session.
                    finishAffinity()
                }

                DialogInterface.BUTTON_NEGATIVE -> {
                    dialog.dismiss()
                }
            }
        }

        Utils.showAlertBottomSheetTransperant(
            this,
            getString(R.string.title_logout),
            getString(R.string.msg_log_out),
            "",
            false,
            3,
            getString(R.string.ok),
            getString(R.string.cancel),
            listene,
            false
        )
    }

    fun navigateToSetupScreen() {
        // The bitrate counter restarts whenever the setup screen is opened.
        bitrateCount = 0
        val intent = Intent(this, SetUpCaptureCameraActivity::class.java).apply {
            putExtra("selected_device_id", selectedDeviceId)
        }
        intentCaptureSetupLauncher.launch(intent)
    }
}
