package com.norvirex.norvirex.capture

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getRetrofitForCapture
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.NorviRexCaptureClient
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityCaptureCameraSetupStreamBinding
import com.norvirex.norvirex.livestream.models.EventData
import com.norvirex.norvirex.livestream.models.YouTubeApi
import com.norvirex.norvirex.login.LoginActivity
import com.norvirex.norvirex.model.YoutubeLiveStream
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.util.ExponentialBackOff
import com.google.api.services.youtube.YouTube
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CaptureCameraStreamSetupActivity : BaseActivity() {
  private var matchId = 0
  internal var videoId: String = ""
  private var tickerThemeId: Int? = null
  var selectedDeviceId: String? = null
  internal var rtmp: String = ""
  internal var streamId: String = ""
  internal var resolution: String = ""
  var dialog1: Dialog? = null
  private var smashMatchId: String? = ""
  private var credential: GoogleAccountCredential? = null
  var accountName: String? = null
  private val temporaryLogs = mapOf<Int, String>()
  private val permanentLogs = listOf<String>()

  lateinit var binding: ActivityCaptureCameraSetupStreamBinding
  private var currentStream: YoutubeLiveStream? = null
  var tickerUrl: String? = ""
  internal var streamAdapter: YoutubeLiveStreamAdapter? = null
  var service: NorviRexCaptureClient? = null

  private var resumedStream: EventData? = null
  inner class MessageBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }
  }
  fun updateLogView() {
    for (log in temporaryLogs.values) {
    }
    permanentLogs.joinToString(separator = "\n")
  }

//send youtube streaming data of the match to the server
  fun setYoutubeUrlToMatch() {

    val jsonData = JsonObject()
    jsonData.addProperty("match_id", matchId)
    jsonData.addProperty("smash_match_id", smashMatchId)
    jsonData.addProperty("steaming_url", currentStream?.videoId)

    // With no current stream, stream_name is sent as an empty string and steaming_url as JSON
    // null.
    val broadCastId = currentStream?.streamId ?: ""
    jsonData.addProperty("stream_name", broadCastId)
    jsonData.addProperty("is_capture", 1)
    jsonData.addProperty("capture_device_id", selectedDeviceId)

    Logger.d("jsonData $jsonData")
    // The theme id is tied to tickerUrl being non-null; a null tickerThemeId is sent by Gson as
    // JSON null.
    if (tickerUrl != null) {
      jsonData.addProperty("ticker_theme_id", tickerThemeId)
    }

    // Shown before the request and dismissed in the callback on both the error and success paths.
    dialog1?.show()

    Logger.d("setYoutubeUrlToMatch request $jsonData")
    ApiCallManager.enqueue(
        "set_match_video_id",
        NorviRex.apiClient.uploadYoutubeIdRequest(
            Utils.udid(this),
            NorviRex.getApp().accessToken, jsonData
        ),
        object : CallbackAdapter() {
          override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
            dialog1?.dismiss()
            if (error != null) {
              Logger.d("set_match_video_id err $error")
              return
            }
            Logger.d("set_match_video_id response $baseResponse")
          }
        }
    )

  }

  fun warningStreamStreamCreateError(descriptiveMessage: String?) {
    // Negative ("logout") signs out of Google; positive ("change channel") hides the link preview
    // and requests a token again.
    val warningListener = DialogInterface.OnClickListener { _, which ->

      if (which == DialogInterface.BUTTON_NEGATIVE) {
        YouTubeApi.signOutRequest(LoginActivity.mGoogleSignInClient, this, null)
      } else if (which == DialogInterface.BUTTON_POSITIVE) {
        binding.layoutChooseStream.llLinkPreview.visibility = View.GONE
        getAccessToken(true)
      }

    }
    Utils.showAlert(
        this,
        getString(R.string.error_live_stream),
        if (Utils.isEmptyString(descriptiveMessage)) getString(R.string.error_youtube_live_stream_msg) else descriptiveMessage,
        getString(R.string.logout),
        getString(R.string.change_channel), warningListener, false
    )
  }

  fun setUpSignIn() {
    // Lets credential calls retry with growing delays; the account name is set only when one is
    // known.
    credential?.setBackOff(ExponentialBackOff())
    if (accountName != null) {
      credential?.setSelectedAccountName(accountName)
    }

    // The youtube.force-ssl scope is requested so the signed-in account can be used to manage
    // YouTube live events.
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .requestScopes(Scope("https://www.googleapis.com/auth/youtube.force-ssl"))
        .build()


    val client = GoogleSignIn.getClient(this, gso)

    val signInIntent = client.signInIntent
    intentResult.launch(signInIntent)
  }

  /**
   * Registered as a field initializer because registerForActivityResult must be called before the
   * activity is started; the sign-in result is not used here.
   */
  private val intentResult: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }


  suspend fun startEventTask() {

    // The YouTube client calls block on network I/O, so they run on the IO dispatcher and not the
    // main thread.
    withContext(Dispatchers.IO) {

      // Rebuilt on every call from the current credential and stored in the companion, so all
      // instances share the latest client.
      youtube = YouTube.Builder(getTransport(), getJsonFactory(), credential)
          .setApplicationName("norviRex")
          .build_3()
      try {

        // If starting the event throws, the next line is skipped, so the server is told about the
        // stream only after the event has started.
        YouTubeApi.startEvent(youtube!!, resumedStream?.id)

        setOwnChannelYoutubeUrlToMatch(resumedStream)
      } catch (e: UserRecoverableAuthIOException) {
        startActivityForResult(e.intent, REQUEST_AUTHORIZATION)
      } catch (e: IOException) {
        Logger.e("norviRex" + e.message)
      } catch (e: Exception) {
        e.printStackTrace()
      }


    }
  }

  /**
   * Same payload as setYoutubeUrlToMatch for a resumed own-channel event, but without
   * smash_match_id and without the progress dialog.
   */
  fun setOwnChannelYoutubeUrlToMatch(data: EventData?) {
    val jsonData = JsonObject()
    jsonData.addProperty("match_id", matchId)
    jsonData.addProperty("steaming_url", data?.id)

    val broadCastId = data?.streamId ?: ""
    jsonData.addProperty("stream_name", broadCastId)
    jsonData.addProperty("is_capture", 1)
    jsonData.addProperty("capture_device_id", selectedDeviceId)

    Logger.d("jsonData $jsonData")
    if (tickerUrl != null) {
      jsonData.addProperty("ticker_theme_id", tickerThemeId)
    }

    Logger.d("setYoutubeUrlToMatch request $jsonData")
    ApiCallManager.enqueue(
        "set_match_video_id",
        NorviRex.apiClient.uploadYoutubeIdRequest(
            Utils.udid(this),
            NorviRex.getApp().accessToken, jsonData
        ),
        object : CallbackAdapter() {
          override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
            if (error != null) {
              Logger.d("setYoutubeUrlToMatch err $error")
              return
            }
            Logger.d("setYoutubeUrlToMatch response $baseResponse")
          }
        }
    )

  }

  fun unbindFromNetwork(){

    val connManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    // Passing null clears any network the whole process was bound to, so later sockets fall back
    // to the system default network.
    connManager.bindProcessToNetwork(null)
  }

  companion object {
    var youtube: YouTube? = null
    var authToken: String? = null
    private const val REQUEST_AUTHORIZATION = 3
  }

  /**
   * When enabled the button gets the ripple background; when disabled it gets a flat gray color.
   * The text stays white in both states.
   */
  fun setStopButtonMode(isOn: Boolean) {
    if (isOn) {
      binding.btnStopStream.isEnabled = true
      binding.btnStopStream.setBackgroundResource(R.drawable.ripple_btn_save_corner)
      binding.btnStopStream.setTextColor(ContextCompat.getColor(this, R.color.white))

    } else {
      binding.btnStopStream.isEnabled = false
      binding.btnStopStream.setBackgroundColor(
          ContextCompat.getColor(
              this, R.color.grayscale20
          )
      )
      binding.btnStopStream.setTextColor(ContextCompat.getColor(this, R.color.white))

    }
  }

  fun setResumeButtonMode(isOn: Boolean) {
    if (isOn) {
      binding.btnResumeStream.isEnabled = true
      binding.btnResumeStream.setBackgroundResource(R.drawable.ripple_btn_save_corner)
      binding.btnResumeStream.setTextColor(ContextCompat.getColor(this, R.color.white))

    } else {
      binding.btnResumeStream.isEnabled = false
      binding.btnResumeStream.setBackgroundColor(
          ContextCompat.getColor(
              this, R.color.grayscale20
          )
      )
      binding.btnResumeStream.setTextColor(ContextCompat.getColor(this, R.color.white))

    }
  }

  /**
   * Sends the level as "command" to the camera control URL; a null level goes out as JSON null,
   * and the reply is only logged.
   */
  fun setZoom(level: Int?) {
    val jsonData = JsonObject()
    jsonData.addProperty("command", level)

    Logger.d("request $jsonData")
    // A new Retrofit service is created on every zoom call.
    service = getRetrofitForCapture(this, GlobalConstant.BASE_URL).create(
        NorviRexCaptureClient::class.java
    )

    val callbackCharacteristicRead: Call<Any?>? =
      service?.setCommandData(AppConstants.CAMERA_CONTROL_URL, jsonData)

    callbackCharacteristicRead?.enqueue(object : Callback<Any?> {
      override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        Logger.d("setZoom $level response ${response.body()}")
      }

      override fun onFailure(call: Call<Any?>, t: Throwable) {
        Logger.d("setZoom $level err ${t.message}")
      }
    })
  }

  /**
   * Offers only an OK action, which finishes the activity.
   */
  fun showAlertGoBack() {
    val listener = View.OnClickListener { finish() }
    Utils.showAlertBottomSheet(
        this,
        getString(R.string.title_live_video),
        getString(R.string.msg_video_live_go_back),
        "",
        true, 2,
        getString(R.string.ok),
        "",
        listener, false
    )
  }

}
