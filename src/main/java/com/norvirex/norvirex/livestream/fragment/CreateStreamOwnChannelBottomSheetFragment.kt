/*
 * Runs a bottom sheet that signs the user into a Google account, lists their YouTube broadcasts
 * for the current match, and starts, resumes, ends or deletes one. onViewCreated builds the
 * Retrofit service, requests the ticker and match details, and launches Google sign-in. A
 * successful sign-in puts the account on the shared credential and then either presses the action
 * button or loads the list. Listing fetches upcoming events and then live events into one list
 * behind the adapter. A new stream chains three REST calls (broadcast insert, stream insert,
 * bind), each started from the previous success callback, and then opens
 * StreamingWebTickerActivity, whose result ends the event and reloads the list.
 */
package com.norvirex.norvirex.livestream.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.visible
import com.aminography.primedatepicker.utils.gone
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showErrorToast
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.NorviRexYoutubeClient
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.CreateStreamOwnChannelBottomSheetBinding
import com.norvirex.norvirex.livestream.activity.StreamingLandingActivityV1
import com.norvirex.norvirex.livestream.activity.StreamingWebTickerActivity
import com.norvirex.norvirex.livestream.adapter.LiveEventAdapterV1
import com.norvirex.norvirex.livestream.models.EventData
import com.norvirex.norvirex.livestream.models.LiveStreamStartRequestData
import com.norvirex.norvirex.livestream.models.YouTubeApi
import com.norvirex.norvirex.model.Summary
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Scope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.http.HttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.client.util.DateTime
import com.google.api.client.util.ExponentialBackOff
import com.google.api.services.youtube.YouTube
import com.google.api.services.youtube.YouTubeScopes
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Implements the GoogleApiClient callbacks so that the connect() in onResume leads to onConnected,
 * which tries a silent sign-in alongside the interactive one started in onViewCreated.
 */
class CreateStreamOwnChannelBottomSheetFragmentKt : BottomSheetDialogFragment(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Filled by getMatchScoreDetail from the match-detail response. emailAPICall reads the current
     * innings' score from it and sends empty score data while it is null.
     */
    var matchDetail: UpcomingMatchDetail? = null
    /**
     * Set by newInstance. When true, a successful sign-in presses btnAction instead of loading the
     * event list.
     */
    private var isAutoStartStream = false
    /**
     * When true, setEventsDataLive resumes the last event in the combined list. A stream result
     * without a video id clears it so the following reload does not restart a stream.
     */
    private var isAutoResume = false
    /**
     * Overs from the match-detail response, where "-1" becomes 20 or 99.
     * checkPreRequirementForStreaming multiplies it into the storage estimate and treats null as
     * 0.
     */
    var matchOvers: Float? = 0.0f
    /**
     * Request object handed to StreamingWebTickerActivity. Broadcast creation reads its title,
     * description, privacy, audience and resolution, and createBind or startEventTask fill in
     * rtmpUrl, videoId and streamId before the launch.
     */
    var liveStreamStartRequestData: LiveStreamStartRequestData? = null
    /**
     * Rebuilt on every setEventsData call over youtubeLiveStreamList. callDeleteEventTaskApi
     * removes rows through it by position.
     */
    var streamAdapter: LiveEventAdapterV1? = null
    private var resolution: String? = null

    /**
     * API client
     */
    private lateinit var service: NorviRexYoutubeClient
    /**
     * Progress dialog handle shared by most flows. Each showProgress call overwrites it, and
     * hideProgress on the success and error paths closes whichever dialog it holds at that moment.
     */
    var dialogg: Dialog? = null
    /**
     * Event chosen for resuming. While it is non-null, checkPreRequirementForStreaming restarts
     * this event instead of creating a new broadcast, and startEventTask copies its ingestion
     * address and ids into the request data.
     */
    var resumedStream: EventData? = null
    /**
     * OAuth2 credential for the YouTube force-SSL scope, built in setUpSignIn. Every YouTube
     * client below is built from it, and its token is read on the IO dispatcher because obtaining
     * a token can block.
     */
    var credential: GoogleAccountCredential? = null
    /**
     * Email of the signed-in account. loadData returns at once while it is null, and logout clears
     * it.
     */
    var accountName: String? = null
    /**
     * Transport and JSON factory reused by every YouTube.Builder call in this class; each task
     * builds a fresh client from them and the current credential.
     */
    val transport: HttpTransport = AndroidHttp.newCompatibleTransport()
    val jsonFactory: GsonFactory = GsonFactory()
    /**
     * Message of the last IOException from a YouTube call. The handlers cut it down to its JSON
     * part and show that part's message field.
     */
    private var jsonError: String? = null
    /**
     * Becomes true on the first successful handleSignInResult. The interactive and the silent
     * sign-in paths both check it, so account setup and the list load run once even when both
     * paths succeed.
     */
    private var isSetSignIn = false
    /**
     * Built in setUpSignIn. onResume connects it and onPause disconnects it, and each connection
     * triggers a silent sign-in.
     */
    private var mGoogleApiClient: GoogleApiClient? = null
    private var result: GoogleSignInResult? = null
    /**
     * Single backing list for the adapter. loadData clears it, then upcoming events are appended
     * first and live events after, so the last element is the last live event whenever any came
     * back.
     */
    private var youtubeLiveStreamList: ArrayList<EventData> = ArrayList()

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started. Only RESULT_OK is turned into a sign-in result; any other
     * code is just logged.
     */
    private val intentResult = registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { activityResult: ActivityResult ->
            Logger.d("on resonse login")

            if (activityResult.resultCode == Activity.RESULT_OK) {
                // Handle login response
                result = Auth.GoogleSignInApi.getSignInResultFromIntent(activityResult.data!!)
                Logger.d("Auth result " + result?.isSuccess)
                Logger.d("Auth result Status " + result?.status)
                // A failed sign-in is only logged. The isSetSignIn check skips the hand-over when
                // the silent sign-in already succeeded.
                if (result!!.isSuccess) {
                    Logger.d("numis 5")
                    if (!isSetSignIn)
                        handleSignInResult(result)
                }
            } else {
                Logger.d("result " + activityResult.resultCode)
            }
        })

    /**
     * Receives the result of StreamingWebTickerActivity. A returned video id means the stream
     * finished there, so the YouTube event is ended and the host activity shows its feedback
     * popup. With no id, auto-resume is switched off. A result other than RESULT_OK is ignored.
     */
    val intentResultStream = registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val videoId = data?.getStringExtra("extra_video_id")
                if (videoId != null) {
                    lifecycleScope.launch { callEndEventTaskApi(videoId) }
                    (activity as StreamingLandingActivityV1).showFeedbackPopup()
                } else {
                    isAutoResume = false
                }

                // Both cases rebuild the event list so that it reflects the ended or still-running
                // broadcast.
                loadData()
            }
        })

    /**
     * youtube and authToken live in the companion, so they outlive this fragment and are shared by
     * every instance. logout nulls both.
     */
    companion object {
        var youtube: YouTube? = null
        var authToken: String? = null

        // Copies the three values straight into fields. The returned sheet still has to be shown,
        // and it starts sign-in once its view is created.
        fun newInstance(
            liveStreamStartRequestData: LiveStreamStartRequestData,
            isAutoStartStream: Boolean,
            isAutoResume: Boolean,
        ): CreateStreamOwnChannelBottomSheetFragmentKt {
            val fragment = CreateStreamOwnChannelBottomSheetFragmentKt()
            fragment.liveStreamStartRequestData = liveStreamStartRequestData
            fragment.isAutoStartStream = isAutoStartStream
            fragment.isAutoResume = isAutoResume
            return fragment
        }
    }

    var binding: CreateStreamOwnChannelBottomSheetBinding? = null

    private fun bindWidgetEventHandler() {
        binding?.run {
            btnAction.setOnClickListener {
                // Without a stream theme the channel options are reopened and this sheet is
                // closed. With a theme, the token fetch and the broadcast flow start.
                if (liveStreamStartRequestData?.mobileStreamTheme == null) {
                    (activity as StreamingLandingActivityV1).openChangeChannelOptions(true)
                    this@CreateStreamOwnChannelBottomSheetFragmentKt.dialog?.dismiss()
                } else
                    createLiveStream()
            }

            tvLogout.setOnClickListener {
                logout()
            }

            tvRevokePermission.setOnClickListener {
                // Opens the access-revocation page, taken from a string resource, in the default
                // browser.
                Utils.openDefaultAppBrowser(
                    requireActivity(),
                    getString(R.string.youtube_revoke_access_link)
                )
            }

            // This listener never intercepts and ignores every touch. The row actions come from
            // the handler added next.
            recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }
            })
            // A row's resume and delete buttons, and a tap on the row, act on its stream.
            recyclerView.addOnItemTouchListener(WidgetEventItemClickHandler(this@CreateStreamOwnChannelBottomSheetFragmentKt))
        }
    }

    /**
     * Asks for confirmation first, and only a tap on the view with id btnAction clears state.
     * Clearing dismisses the sheet, drops the account, credential, shared YouTube client and
     * token, empties the list, shows the empty state, signs out of Google, and reopens the channel
     * options with false.
     */
    private fun logout() {
        Utils.showAlertBottomSheetTransperant(
            requireActivity(),
            getString(R.string.title_logout),
            getString(R.string.msg_log_out),
            "",
            false,
            3,
            getString(R.string.ok),
            getString(R.string.cancel), {
                if (it.id == R.id.btnAction) {
                    this@CreateStreamOwnChannelBottomSheetFragmentKt.dialog?.dismiss()
                    resumedStream = null
                    accountName = null
                    credential = null
                    youtube = null
                    authToken = null
                    youtubeLiveStreamList.clear()
                    setError()
                    GoogleSignIn.getClient(
                        requireActivity(), GoogleSignInOptions.DEFAULT_SIGN_IN
                    ).signOut()

                    (activity as StreamingLandingActivityV1).openChangeChannelOptions(false)
                }
            }, false)
    }

    /**
     * First of three chained REST calls. It inserts a liveBroadcast and, on a 200 reply, passes
     * the parsed broadcast to createStream, which later binds the two. Every failure path hides
     * the progress dialog, shows the same error toast and switches to the empty state.
     */
    private fun createBroadcast(auth: String?) {

        val monitorStream = JsonObject()
        val request = JsonObject()
        val contentDetails = JsonObject()
        val snippet = JsonObject()
        val status = JsonObject()
        // The monitor stream is disabled, and this is the only content detail sent for the
        // broadcast.
        monitorStream.addProperty("enableMonitorStream", false)
        status.addProperty("privacyStatus", liveStreamStartRequestData?.privacy)
        // Only an audience string containing "not made for kids" yields false. Any other value,
        // null included, declares the broadcast made for kids.
        status.addProperty(
            "selfDeclaredMadeForKids",
            if (liveStreamStartRequestData?.audience?.contains("not made for kids") == true) false else true
        )
        contentDetails.add("monitorStream", monitorStream)

        // The scheduled start is the current moment, written in the RFC 3339 form that the API
        // client's DateTime produces.
        snippet.addProperty("scheduledStartTime", "${DateTime(Date())}")

        snippet.addProperty("description", liveStreamStartRequestData?.matchDesc)

        // Titles of 100 characters or more are cut to their first 99, so a 120-character title is
        // sent as 99 characters and a 60-character title passes unchanged. matchTitle must be
        // non-null here or the !! throws.
        snippet.addProperty(
            "title",
            if (liveStreamStartRequestData?.matchTitle?.length!! >= 100)
                liveStreamStartRequestData?.matchTitle?.substring(0, 99)
            else liveStreamStartRequestData?.matchTitle
        )

        request.add("snippet", snippet)
        request.add("contentDetails", contentDetails)
        request.add("status", status)
        Logger.d("reqest " + request)
        // The token from getAuthToken goes in as a Bearer header. The part list names the sections
        // of the body the API should store and return.
        val call = service.insertBroadcast(
            "Bearer " + auth, "application/json", "*/*", "snippet,contentDetails,status", request
        )

        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Logger.d("response " + response.isSuccessful)
                Logger.d("response code " + response.code())
                Logger.d("response msg " + response.message())
                Logger.d("response body " + response.body())
                // Only an exact 200 counts as success. Any other status, other 2xx codes included,
                // takes the error branch.
                if (response.code() == 200) {
                    try {
                        val obj = response.body()
                        Logger.d("OBJ $obj")
                        val jsonObject = JSONObject(obj.toString())
                        Logger.d(jsonObject)
                        // The stream resolution defaults to 720p when the request data has none.
                        createStream(auth, jsonObject, liveStreamStartRequestData?.resolution ?: "720p")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Utils.hideProgress(dialogg)
                        showErrorToast(
                            requireActivity(),
                            getString(R.string.error_msg_own_channel_stream)
                        )
                        setError()
                    }
                } else {
                    try {
                        val gson = Gson()
                        // The error body is parsed only for the log. A missing or non-JSON body
                        // falls into the catch, and the toast still appears.
                        val err = gson.fromJson(response.errorBody()!!.string(), JsonObject::class.java)
                        Logger.d(err)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    showErrorToast(requireActivity(), getString(R.string.error_msg_own_channel_stream))
                    Utils.hideProgress(dialogg)
                    setError()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                t.printStackTrace()
                showErrorToast(requireActivity(), getString(R.string.error_msg_own_channel_stream))
                Utils.hideProgress(dialogg)
                call.cancel()
                setError()
            }
        })
    }

    /**
     * Inserts a non-reusable RTMP liveStream with resolution s and the same title rule as the
     * broadcast. On a 200 reply it hands both parsed objects to createBind.
     */
    private fun createStream(auth: String?, objBroadcast: JSONObject, s: String) {
        val request = JsonObject()
        val contentDetails = JsonObject()
        val cdn = JsonObject()
        val snippet = JsonObject()
        contentDetails.addProperty("isReusable", false)
        cdn.addProperty("resolution", s)
        cdn.addProperty("ingestionType", "rtmp")
        // Any resolution except "variable" (case-insensitive) gets 30fps. For example, "720p"
        // yields "30fps", while "variable" keeps "variable" as the frame rate.
        cdn.addProperty("frameRate", if (!s.equals("variable", true)) "30fps" else s)
        snippet.addProperty("description", liveStreamStartRequestData?.matchDesc)
        if (liveStreamStartRequestData?.matchTitle!!.length >= 100) snippet.addProperty("title",
            liveStreamStartRequestData?.matchTitle?.substring(0, 99)
        ) else snippet.addProperty(
            "title", liveStreamStartRequestData?.matchTitle
        )

        request.add("cdn", cdn)
        request.add("snippet", snippet)
        request.add("contentDetails", contentDetails)
        Logger.d("reqest" + request)
        val call = service.insertLiveStream(
            "Bearer $auth", "application/json", "*/*", "snippet,cdn,contentDetails,status", request
        )

        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Logger.d("response " + response.isSuccessful)
                Logger.d("response code " + response.code())
                Logger.d("response msg " + response.message())
                Logger.d("response body " + response.body())
                if (response.code() == 200) {
                    try {
                        val obj = response.body()
                        Logger.d("OBJ $obj")
                        val jsonObject = JSONObject(obj.toString())
                        Logger.d(jsonObject)

                        createBind(auth, objBroadcast, jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Utils.hideProgress(dialogg)
                        showErrorToast(
                            requireActivity(),
                            getString(R.string.error_msg_own_channel_stream)
                        )
                        setError()
                    }
                } else {
                    Utils.hideProgress(dialogg)
                    showErrorToast(requireActivity(), getString(R.string.error_msg_own_channel_stream))
                    setError()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                t.printStackTrace()
                call.cancel()
                Utils.hideProgress(dialogg)
                showErrorToast(requireActivity(), getString(R.string.error_msg_own_channel_stream))
                setError()
            }
        })
    }

    /**
     * Binds the stream to the broadcast by their ids. optString gives an empty string when an id
     * is missing. On 200 it completes the request data and opens the streaming activity.
     */
    private fun createBind(auth: String?, objBroadcast: JSONObject, objStream: JSONObject) {
        val call = service.bindLiveStream(
            "Bearer $auth",
            "application/json",
            "*/*",
            "snippet",
            objStream.optString("id"),
            objBroadcast.optString("id")
        )

        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Logger.d("response " + response.isSuccessful)
                Logger.d("response code " + response.code())
                Logger.d("response msg " + response.message())
                Logger.d("response body " + response.body())
                if (response.code() == 200) {
                    Utils.hideProgress(dialogg)
                    // Start streaming to the bound broadcast
                    val ingestionInfo = objStream.optJSONObject("cdn")?.optJSONObject("ingestionInfo")
                    // The ingestion URL is the address and stream name joined by a slash, so
                    // address ADDR and name KEY give ADDR/KEY. A missing ingestionInfo yields the
                    // literal text null/null.
                    liveStreamStartRequestData?.rtmpUrl =
                        "${ingestionInfo?.optString("ingestionAddress")}/${ingestionInfo?.optString("streamName")}"
                    liveStreamStartRequestData?.videoId = objBroadcast.optString("id")
                    liveStreamStartRequestData?.streamId = objStream.optString("id")

                    val intent = Intent(requireActivity(), StreamingWebTickerActivity::class.java)
                    intent.putExtra("extra_streaming_request_data", liveStreamStartRequestData)

                    // Launching through intentResultStream brings the end of the stream back to
                    // this sheet, which then ends the event and reloads.
                    intentResultStream.launch(intent)
                    // Passing 0 and 0 suppresses the activity transition animation.
                    requireActivity().overridePendingTransition(0, 0)
                } else {
                    try {
                        val gson = Gson()
                        val err = gson.fromJson(response.errorBody()!!.string(), JsonObject::class.java)
                        Logger.d(err)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    Utils.hideProgress(dialogg)
                    showErrorToast(requireActivity(), getString(R.string.error_msg_own_channel_stream))
                    setError()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                t.printStackTrace()
                showErrorToast(requireActivity(), getString(R.string.error_msg_own_channel_stream))
                Utils.hideProgress(dialogg)
                call.cancel()
                setError()
            }
        })
    }

    /**
     * Entry point for the action button. The token fetch suspends, so it runs in lifecycleScope
     * and is cancelled with the fragment's lifecycle.
     */
    fun createLiveStream() {
        lifecycleScope.launch { callGetAuthTokenApi() }
    }

    /**
     * Shows the progress dialog before the token fetch, because the checks and the REST chain hide
     * it at every end. A failed fetch leaves authToken null and the checks still run.
     */
    suspend fun callGetAuthTokenApi() {
        dialogg = Utils.showProgress(requireActivity(), true)
        authToken = getAuthToken()
        checkPreRequirementForStreaming()
    }

    /**
     * Gates every start. The device memory must reach 3.5 or a requirement sheet appears and
     * nothing starts. It then branches on resumedStream between restarting an event and building a
     * new broadcast, reporting the event to support first. Any exception inside is only printed.
     */
    fun checkPreRequirementForStreaming() {
        try {
            val requiredRam: Double = 3.5
            val availableStorage = Utils.getAvailableFreeSpace()
            // The storage estimate per over is 100 for 480, 200 for 720 and 300 otherwise, times
            // matchOvers, divided by 1024. For example, 720p with 20 overs gives 200*20/1024 =
            // 3.90625. The value is logged, and no branch below reads it.
            val requiredStorage =
                (((if (liveStreamStartRequestData?.resolution?.contains("480") == true) 100f else if (liveStreamStartRequestData?.resolution?.contains(
                        "720"
                    ) == true
                ) 200f else if (liveStreamStartRequestData?.resolution?.contains(
                        "1080"
                    ) == true
                ) 300f else 300f) * (matchOvers ?: 0f)) / 1024).toDouble()
            Logger.d("format ${liveStreamStartRequestData?.resolution} matchOvers $matchOvers availableStorage $availableStorage requiredStorage $requiredStorage")

            val deviceRam: Double = Utils.getDeviceMemory(requireActivity())
            Logger.d("deviceRam $deviceRam" + "requiredRam $requiredRam")
            if (deviceRam < requiredRam) {
                Utils.hideProgress(dialogg)
                Utils.showAlertBottomSheetTransperant(requireActivity(),
                    getString(R.string.streaming_requirement),
                    getString(R.string.error_msg_ram),
                    "",
                    false,
                    3,
                    getString(R.string.ok),
                    "",
                    { },
                    false
                )

                return
            }

            if (resumedStream != null) {
                // The dialog is replaced by a fresh one for the resume, and callStartEventTaskApi
                // hides it once startEventTask returns.
                Utils.hideProgress(dialogg)
                dialogg = Utils.showProgress(requireActivity(), true)
                emailAPICall("RESUME_STREAMING")
                lifecycleScope.launch { callStartEventTaskApi() }

            } else {
                // A new broadcast uses the token fetched in callGetAuthTokenApi.
                emailAPICall("NEW_STREAMING_STARTED")
                createBroadcast(authToken)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * A null item deletes with an empty id. position must match the row in streamAdapter, because
     * callDeleteEventTaskApi removes that index after the YouTube call returns.
     */
    fun deleteStream(item: EventData?, position: Int) {
        dialogg = Utils.showProgress(requireActivity(), true)
        lifecycleScope.launch { callDeleteEventTaskApi(item?.id ?: "", position) }
    }

    /**
     * Removes the row whether or not the deletion succeeded, since deleteEventTask catches its own
     * errors. When the list becomes empty it switches to the empty state.
     */
    suspend fun callDeleteEventTaskApi(params: String?, i: Int) {
        deleteEventTask(params ?: "")
        Utils.hideProgress(dialogg)
        streamAdapter?.removeItem(i)
        if (streamAdapter?.data?.size == 0)
            setError()
    }

    /**
     * Must run before any REST call uses service, which is why onViewCreated calls it first. Both
     * timeouts are 60 seconds, and bodies are converted with Gson.
     */
    private fun initData() {
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS).build()
        val retrofit = Retrofit.Builder().baseUrl("https://www.googleapis.com/youtube/v3/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        service = retrofit.create(NorviRexYoutubeClient::class.java)

    }

    /**
     * Runs on IO because reading the token can block. On any exception it hides the progress
     * dialog and returns null.
     */
    suspend fun getAuthToken(): String? {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                credential?.token

            } catch (ex: Exception) {
                Logger.e("norviRex", ex)
                Utils.hideProgress(dialogg)

                null
            }

        }
    }

    /**
     * Builds a fresh YouTube client from the current credential, asks the backend to drop its
     * video record, then deletes the event on YouTube. A recoverable auth error launches the
     * consent intent it carries with request code 3; other errors are only logged.
     */
    private suspend fun deleteEventTask(params: String) {
        withContext(Dispatchers.IO) {
            youtube = YouTube.Builder(transport, jsonFactory, credential)
                .setApplicationName("norviRex").build()
            try {
                updateYoutubeId(params)
                YouTubeApi.deleteEvent(youtube!!, params)
            } catch (e: UserRecoverableAuthIOException) {
                startActivityForResult(e.intent, 3)
            } catch (e: IOException) {
                Logger.e("norviRex", e)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Enqueued through ApiCallManager, so it returns before the backend replies. An error reply is
     * shown as a toast, and success is only logged.
     */
    private fun updateYoutubeId(params: String) {
        val call = NorviRex.apiClient.deleteYoutubeVideo(
            Utils.udid(requireActivity()), NorviRex.getApp().accessToken, params
        )

        ApiCallManager.enqueue("delete_video_upload_url", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("delete_video_upload_url err $errorResponse")
                    Utils.showToast(errorResponse.message, requireActivity())
                } else {
                    Logger.d("delete_video_upload_url response $baseResponse")
                }
            }
        })


    }

    /**
     * Ends the broadcast named by the video id that the streaming activity returned.
     */
    suspend fun callEndEventTaskApi(params: String) {
        endEventTask(params)
    }

    /**
     * After the end call, whether it succeeded or not, it hides progress and dismisses this sheet.
     */
    private suspend fun endEventTask(params: String) {
        withContext(Dispatchers.IO) {
            youtube = YouTube.Builder(transport, jsonFactory, credential)
                .setApplicationName("norviRex").build()
            try {
                YouTubeApi.endEvent(youtube!!, params)
            } catch (e: UserRecoverableAuthIOException) {
                startActivityForResult(e.intent, 3)
            } catch (e: IOException) {
                Logger.e("norviRex", "", e)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            Utils.hideProgress(dialogg)
            this@CreateStreamOwnChannelBottomSheetFragmentKt.dialog?.dismiss()
        }
    }


    /**
     * Hides the progress dialog once startEventTask returns, which is after the streaming activity
     * was launched and the start request was made.
     */
    suspend fun callStartEventTaskApi() {
        startEventTask()
        Utils.hideProgress(dialogg)
    }

    /**
     * Public entry for resuming. Without a theme it first fetches one, and that fetch's success
     * path calls checkPreRequirementForStreaming; with a theme it checks at once.
     */
    fun resumeStream() {
        if (liveStreamStartRequestData?.mobileStreamTheme == null) {
            getStreamTheme()
        } else
            checkPreRequirementForStreaming()
    }

    /**
     * Copies the chosen event's ingestion address and ids into the request data, opens the
     * streaming activity, then asks YouTube to start the event. resumedStream must be set, or the
     * request data receives null values.
     */
    private suspend fun startEventTask() {
        withContext(Dispatchers.IO) {
            youtube = YouTube.Builder(transport, jsonFactory, credential)
                .setApplicationName("norviRex").build()
            try {
                authToken = credential?.token
                liveStreamStartRequestData?.rtmpUrl = resumedStream?.ingestionAddress
                liveStreamStartRequestData?.videoId = resumedStream?.id
                liveStreamStartRequestData?.streamId = resumedStream?.streamId

                val intent = Intent(requireActivity(), StreamingWebTickerActivity::class.java)
                intent.putExtra("extra_streaming_request_data", liveStreamStartRequestData)

                intentResultStream.launch(intent)
                requireActivity().overridePendingTransition(0, 0)

                YouTubeApi.startEvent(youtube!!, resumedStream?.id)
            } catch (e: UserRecoverableAuthIOException) {
                startActivityForResult(e.intent, 3)
            } catch (e: IOException) {
                Logger.e("norviRex", "", e)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reuses an existing progress dialog when there is one. It fetches upcoming events for
     * eventData.id and resumes a matching one.
     */
    suspend fun callCreateLiveEventTaskApi(eventData: EventData) {
        if (dialogg == null)
            dialogg = Utils.showProgress(requireActivity(), true)
        val fetchedEvents = createLiveEventTask(eventData)
        handelCreateLiveEvent(fetchedEvents)
    }

    /**
     * Returns null on any exception and keeps the message in jsonError for handelCreateLiveEvent.
     */
    private suspend fun createLiveEventTask(eventData: EventData): List<EventData>? {
        return withContext(Dispatchers.IO) {
            youtube = YouTube.Builder(transport, jsonFactory, credential)
                .setApplicationName("norviRex").build()
            try {
                authToken = credential?.token
                YouTubeApi.getUpcomingEvents(youtube!!, eventData.id)
            } catch (e: Exception) {
                Logger.e("norviRex", e)
                jsonError = e.message
                null
            }
        }
    }

    /**
     * With events, the first one whose title is contained in the match title becomes resumedStream
     * and is started. An event with no title compares as the empty string, which every title
     * contains, and a null match title matches too. With no events, a stored jsonError is shown as
     * a toast.
     */
    private fun handelCreateLiveEvent(fetchedEvents: List<EventData>?) {
        if (fetchedEvents != null && fetchedEvents.size > 0) {
            for (i in fetchedEvents.indices) {
                // Resume the first event whose title is part of the match title
                if (liveStreamStartRequestData?.matchTitle?.contains(fetchedEvents[i].title ?: "") != false) {
                    lifecycleScope.launch {
                        resumedStream = fetchedEvents[i]
                        callStartEventTaskApi()
                    }
                    return
                }
            }
            return
        }
        if (jsonError != null) {
            Utils.hideProgress(dialogg)
            // The message is trimmed to its JSON part and the status text is removed, so "403
            // Forbidden {...}" becomes "{...}" and that object's message field is shown. Text that
            // does not parse is shown as it is.
            val jsonStart = jsonError!!.indexOf("{")
            if (jsonStart >= 0)
                jsonError = jsonError!!.substring(jsonStart)
            Logger.d(jsonError)
            jsonError = jsonError!!.replace("403 Forbidden", "")
            try {
                Utils.showToast(JSONObject(jsonError).optString("message"), requireActivity())
            } catch (ex: JSONException) {
                ex.printStackTrace()
                Utils.showToast(jsonError, requireActivity())
            }
        }
    }


    /**
     * The sheet opens fully expanded and cannot be dragged away. Back is handled on key release:
     * it dismisses the sheet and forwards back to the activity, returning true so the dialog does
     * not act on it again. The key-down event returns false.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.isDraggable = false
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setOnKeyListener { dialogI, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                this@CreateStreamOwnChannelBottomSheetFragmentKt.dismiss()
                requireActivity().onBackPressed()

                true
            } else false
        }

        return dialog
    }


    /**
     * Clears the binding so the destroyed view is not held. Code above uses binding?., so
     * callbacks that arrive late leave the UI alone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = CreateStreamOwnChannelBottomSheetBinding.inflate(inflater, container, false)

        return binding?.root
    }

    /**
     * Order matters here. service must exist before any button or sign-in path can reach the REST
     * calls, and sign-in comes last because its success loads the list into the bound views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()

        enableWebTicker()

        setUpSignIn()
    }

    /**
     * Posts the match id to enable the web ticker. Whatever the reply, it then fetches match
     * details, which set matchDetail and matchOvers.
     */
    private fun enableWebTicker() {

        val request = JsonObject()
        request.addProperty("match_id", liveStreamStartRequestData?.matchId)
        Logger.d("web ticker enable request " + request)

        ApiCallManager.enqueue("email_send",
            NorviRex.apiClient.enableWebTicker(
                Utils.udid(activity), NorviRex.getApp().accessToken, request
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (errorResponse != null) {
                        Logger.d("enable web ticker err $errorResponse")
                    }
                    Logger.d("enable web ticker response $baseResponse")

                    getMatchScoreDetail()
                }
            })
    }

    /**
     * Sends a support event with the match, connection type, resolution and current score. The
     * current innings summary is searched in team A's innings first, then team B's, and the first
     * innings whose number equals currentInning wins. With no details or no match, score and overs
     * go out as empty strings.
     */
    private fun emailAPICall(eventType: String?) {
        var summary: Summary? = null
        if (matchDetail != null) {
            // teamAScore and teamBScore must be non-null whenever matchDetail is set, or the !!
            // throws.
            for (i in matchDetail!!.teamAScore!!.innings.indices) {
                if (matchDetail!!.currentInning == matchDetail!!.teamAScore!!.innings[i].inning) {
                    summary = matchDetail!!.teamAScore!!.innings[i].summary
                    break
                }
            }

            if (summary == null) {
                for (i in matchDetail!!.teamBScore!!.innings.indices) {
                    if (matchDetail!!.currentInning == matchDetail!!.teamBScore!!.innings[i].inning) {
                        summary = matchDetail!!.teamBScore!!.innings[i].summary
                        break
                    }
                }
            }
        }

        val request = JsonObject()
        request.addProperty("match_id", liveStreamStartRequestData?.matchId)
        request.addProperty("event", eventType)
        request.addProperty("connection_type", Utils.getConnectivityStatusString(requireActivity()))
        request.addProperty("resolution", resolution)
        request.addProperty("score", summary?.score ?: "")
        request.addProperty("overs", summary?.over ?: "")
        Logger.d("send email request " + request)

        ApiCallManager.enqueue(
            "email_send", NorviRex.apiClient.emailSendToSupport(
                Utils.udid(activity), NorviRex.getApp().accessToken, request
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    Logger.d("email_send response $baseResponse")
                }
            })
    }

    /**
     * Does nothing until an account is known. It clears the list before refetching so upcoming and
     * live results are not appended to old rows. handelLiveEventTask hides the progress dialog.
     */
    private fun loadData() {
        accountName ?: return
        youtubeLiveStreamList.clear()
        dialogg = Utils.showProgress(requireActivity(), true)
        getUpcomingEvents()
    }

    /**
     * First half of a load: it appends upcoming events and shows them, while visibility and the
     * empty state are settled later by setEventsDataLive. It returns early when the fragment is
     * detached, because results can arrive after dismissal.
     */
    fun setEventsDataUpcoming(youtubeLiveStreamList: List<EventData>?) {
        if (!isAdded)
            return
        youtubeLiveStreamList?.let {
            Logger.e("events size Upcomingis ${youtubeLiveStreamList.size}")
            this.youtubeLiveStreamList.addAll(youtubeLiveStreamList as MutableList<EventData>)
        }


        streamAdapter = LiveEventAdapterV1(
            requireActivity(), R.layout.raw_youtube_stream_horizontal, this.youtubeLiveStreamList
        )
        binding?.recyclerView?.adapter = streamAdapter
    }

    /**
     * Second half of a load: it appends live events after the upcoming ones, rebuilds the adapter,
     * and then shows the empty state, auto-resumes, or reveals the list.
     */
    fun setEventsDataLive(youtubeLiveStreamList: List<EventData>?) {
        if (!isAdded)
            return
        youtubeLiveStreamList?.let {
            Logger.e("events size Upcomingis ${youtubeLiveStreamList.size}")
            this.youtubeLiveStreamList.addAll(youtubeLiveStreamList as MutableList<EventData>)
        }


        streamAdapter = LiveEventAdapterV1(
            requireActivity(), R.layout.raw_youtube_stream_horizontal, this.youtubeLiveStreamList
        )
        binding?.recyclerView?.adapter = streamAdapter
        Logger.e("events size Allis ${this.youtubeLiveStreamList.size}")

        //set error if empty
        if (this.youtubeLiveStreamList.size == 0) {
            setError()
            return
        }

        //Show Recycler view
        binding?.viewEmpty?.root?.gone()
        binding?.recyclerView?.visible()

        if (isAutoResume) {
            // This is the last live event fetched, or the last upcoming one when no live events
            // came back. The theme fetch then leads into checkPreRequirementForStreaming.
            resumedStream = this.youtubeLiveStreamList[this.youtubeLiveStreamList.size - 1]
            getStreamTheme()
            return
        }
        binding?.tvLoading?.gone()
        binding?.layData?.visible()
    }

    /**
     * Empty-state layout: it shows viewEmpty and layData and hides the list and the loading text.
     * Every failure in the REST chain ends here.
     */
    fun setError() {
        if (!isAdded)
            return
        binding?.viewEmpty?.root?.visible()
        binding?.recyclerView?.gone()
        binding?.layData?.visible()
        binding?.tvLoading?.gone()
    }

    /**
     * Parses the response data into matchDetail and derives matchOvers. An overs value of "-1"
     * becomes 20 for a 100-ball match type and 99 otherwise, "50" becomes 50.0, and a value that
     * does not parse as a float leaves matchOvers unchanged.
     */
    private fun getMatchScoreDetail() {

        ApiCallManager.enqueue("get_live_match_detail", NorviRex.apiClient.getLiveMatchDetail(
            Utils.udid(activity), NorviRex.getApp().accessToken, liveStreamStartRequestData?.matchId ?: 0
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("get_live_match_detail err $errorResponse")
                } else {
                    // Assumes a response body whose data is a JsonObject whenever no error is
                    // reported.
                    val jsonObject = baseResponse!!.data as JsonObject
                    Logger.d("get_live_match_detail jsonObject $jsonObject")
                    try {
                        val objBody = JSONObject(jsonObject.toString())
                        val gson = Gson()
                        matchDetail = gson.fromJson(
                            objBody.toString(), UpcomingMatchDetail::class.java
                        )

                        val overs =
                            if (matchDetail?.overs != null && matchDetail?.overs?.equals("-1") == true) {
                                if (Utils.is100BallsMatch(matchDetail?.matchType)) "20" else "99"
                            } else "${matchDetail?.overs}"
                        if (!Utils.isEmptyString(overs)) {
                            overs.toFloatOrNull()?.let { matchOvers = it }
                        }
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    }
                }

            }
        })
    }

    /**
     * Requests the stream ticker theme for the match and the resumed event, with its own progress
     * dialog rather than dialogg. The reply body is only logged. On success it continues to
     * checkPreRequirementForStreaming, and on an error it stops.
     */
    private fun getStreamTheme() {
        val dialog = Utils.showProgress(requireActivity(), true)

        ApiCallManager.enqueue("get_match_streams_theme", NorviRex.apiClient.getMatchStreamTickerTheme(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            liveStreamStartRequestData?.matchId ?: 0,
            resumedStream?.id ?: "",
            ""
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (errorResponse != null) {
                    Logger.d("get_match_streams_theme err $errorResponse")
                    return
                }
                Logger.d("get_match_streams_theme response $baseResponse")
                checkPreRequirementForStreaming()
            }
        })
    }

    /**
     * Builds the credential with exponential backoff, then sign-in options asking for the email
     * and the YouTube force-SSL scope, and launches the interactive sign-in at once. The
     * GoogleApiClient built here is connected later by onResume.
     */
    private fun setUpSignIn() {
        credential = GoogleAccountCredential.usingOAuth2(
            requireActivity(), Arrays.asList(YouTubeScopes.YOUTUBE_FORCE_SSL)
        )
        credential?.backOff = ExponentialBackOff()
        // accountName is still null on a first creation, so the account is normally set later by
        // handleSignInResult.
        if (accountName != null) credential?.selectedAccountName = accountName
        val gso: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .requestScopes(Scope(YouTubeScopes.YOUTUBE_FORCE_SSL))
                .build()


        mGoogleApiClient = GoogleApiClient.Builder(requireActivity())
            .addConnectionCallbacks(this).addOnConnectionFailedListener(this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso).build()

        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient!!)
        Logger.d("lauch flow login")
        intentResult.launch(signInIntent)
    }


    /**
     * Silent sign-in. A cached result is handled at once; otherwise the callback handles it, and
     * the callback is ignored once the fragment is detached.
     */
    fun getSingInCredentials() {
        val opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient!!)
        if (opr.isDone) {
            // If the user's cached credentials are valid, the OptionalPendingResult will be "done"
            // and the GoogleSignInResult will be available instantly.
            Logger.d("Got cached sign-in")
            result = opr.get()
            Logger.d("numis 1")
            if (!isSetSignIn) handleSignInResult(result)
        } else {
            // If the user has not previously signed in on this device or the sign-in has expired,
            // this asynchronous branch will attempt to sign in the user silently. Cross-device
            // single sign-on will occur in this branch.
            opr.setResultCallback { googleSignInResult ->
                if (!isAdded) return@setResultCallback
                result = googleSignInResult
                Logger.d("numis 3")
                if (!isSetSignIn) handleSignInResult(result)
            }
        }
    }

    /**
     * result must not be null. On success it records the account email on the credential, sets
     * isSetSignIn, and then presses btnAction for auto-start or loads the event list. A failed
     * result does nothing.
     */
    fun handleSignInResult(result: GoogleSignInResult?) {
        Logger.d("handleSignInResult:" + result?.isSuccess)
        if (result!!.isSuccess) {
            // Signed in successfully, show authenticated UI.
            val acct = result.signInAccount
            Logger.e("display name: " + acct?.displayName)

            val personName = acct?.displayName
            val personPhoto =
                if (acct?.photoUrl != null) acct.photoUrl.toString() else ""
            val email = acct?.email

            isSetSignIn = true
            accountName = email
            Logger.e("ConnectLiveStream")
            credential?.selectedAccountName = accountName

            credential?.let {
                if (isAutoStartStream)
                    // callOnClick runs the same listener as a tap, so a missing stream theme still
                    // leads to the channel options.
                    binding?.btnAction?.callOnClick()
                else
                    loadData()
            }

            Logger.e("Name: $personName, email: $email, Image: $personPhoto")
        }
    }

    /**
     * Each connect from onResume retries the silent sign-in, and isSetSignIn stops repeated
     * successes from reloading.
     */
    override fun onConnected(p0: Bundle?) {
        getSingInCredentials()
    }

    override fun onConnectionSuspended(p0: Int) {

    }

    /**
     * Only failures that carry a resolution are acted on: a toast, a log line, and the Play
     * Services resolution started with request code 0. Other failures are ignored.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        val message = String.format(
            "Connection to Play Services Failed, error: %d, reason: %s", result.errorCode, result.toString()
        )
        if (result.hasResolution()) {
            Toast.makeText(
                requireActivity(), R.string.connection_to_google_play_failed, Toast.LENGTH_SHORT
            ).show()
            Logger.e(message)
            try {
                result.startResolutionForResult(requireActivity(), 0)
            } catch (e: IntentSender.SendIntentException) {
                Logger.e(e.toString(), e)
            }
        }
    }

    /**
     * Adds the sheet with commitAllowingStateLoss so showing works even after the activity saved
     * its state. Any exception from the transaction is printed, and the sheet then stays hidden.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ax: Exception) {
            ax.printStackTrace()
        }
    }

    /**
     * setStyle must run before onCreateDialog, which passes theme into the BottomSheetDialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Give your fragment a style that uses the main and bottom sheet themes
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    /**
     * Fetches live broadcasts matching the match title on IO, after copying the credential's
     * account into accountName. A recoverable auth error starts its consent intent with request
     * code 3 and yields null. An IOException stores its message in jsonError, and other errors are
     * printed.
     */
    suspend fun getLiveEventTask(): List<EventData>? {
        return withContext(Dispatchers.IO) {

            var broadcastId: List<EventData>? = null
            Logger.e("norviRexDo in ${credential?.selectedAccountName}")
            accountName = credential?.selectedAccountName
            if (credential?.selectedAccountName == null) {
                credential?.selectedAccountName = accountName
            }
            youtube = YouTube.Builder(transport, jsonFactory, credential)
                .setApplicationName("norviRex").build()
            try {
                authToken = credential?.token
                broadcastId = YouTubeApi.getLiveEvents(youtube!!, liveStreamStartRequestData?.matchTitle ?: "")
            } catch (e: UserRecoverableAuthIOException) {
                e.printStackTrace()
                startActivityForResult(e.intent, 3)
            } catch (e: IOException) {
                Logger.e("norviRex$e")
                jsonError = e.message
                broadcastId = null
            } catch (e: Exception) {
                e.printStackTrace()
            }

            broadcastId
        }
    }

    /**
     * Launched in lifecycleScope, so a fetch still running when the fragment is destroyed is
     * cancelled.
     */
    fun getLiveEvents() {
        lifecycleScope.launch { callGetLiveEventApi() }
    }

    fun getUpcomingEvents() {
        lifecycleScope.launch { callGetUpcomingEventApi() }
    }

    suspend fun callGetLiveEventApi() {
        Logger.d("callGetLiveEventApi")
        val logEventList = getLiveEventTask()
        handelLiveEventTask(logEventList)
    }

    /**
     * Upcoming events load first, and handelUpComingEventTask starts the live fetch, so the two
     * requests run one after the other.
     */
    suspend fun callGetUpcomingEventApi() {
        Logger.d("callGetUpcomingEventApi")
        val logEventList = getUpcomingEventTask()
        handelUpComingEventTask(logEventList)
    }

    /**
     * Switches to Main for view work and hides the progress dialog that loadData opened. Error
     * text is shown only when the fetch returned null and jsonError is set, trimmed the same way
     * as in handelCreateLiveEvent.
     */
    suspend fun handelLiveEventTask(logEventList: List<EventData>?) {
        withContext(Dispatchers.Main) {
            Utils.hideProgress(dialogg)
            if (logEventList == null && jsonError != null) {
                val jsonStart = jsonError!!.indexOf("{")
                if (jsonStart >= 0)
                    jsonError = jsonError!!.substring(jsonStart)
                Logger.d(jsonError)
                jsonError = jsonError!!.replace("403 Forbidden", "")
                try {
                    val jsonObject = JSONObject(jsonError)
                    val message = jsonObject.optString("message")
                    jsonObject.optInt("code")
                    Utils.showToast(message, requireActivity())
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                    Utils.showToast(jsonError, requireActivity())
                }
            }
            setEventsDataLive(logEventList)

        }
    }

    /**
     * Shows the upcoming rows, then starts the live fetch without waiting for it.
     */
    suspend fun handelUpComingEventTask(logEventList: List<EventData>?) {
        withContext(Dispatchers.Main) {

            setEventsDataUpcoming(logEventList)
            getLiveEvents()

        }
    }

    /**
     * Works like getLiveEventTask but for upcoming broadcasts. It also catches the Play Services
     * UserRecoverableAuthException, and it does not overwrite accountName; a credential without an
     * account receives accountName instead.
     */
    suspend fun getUpcomingEventTask(): List<EventData>? {
        return withContext(Dispatchers.IO) {

            var broadcastId: List<EventData>? = null
            Logger.e("norviRexDo in ${credential?.selectedAccountName}")
            if (credential?.selectedAccountName == null) {
                credential?.selectedAccountName = accountName
            }
            youtube = YouTube.Builder(transport, jsonFactory, credential)
                .setApplicationName("norviRex")
                .build()
            try {
                authToken = credential?.token
                broadcastId = YouTubeApi.getAllUpcomingEvents(
                    youtube!!, liveStreamStartRequestData?.matchTitle ?: ""
                )
            } catch (e: UserRecoverableAuthIOException) {
                e.printStackTrace()
                startActivityForResult(e.intent, 3)
            } catch (e: UserRecoverableAuthException) {
                e.printStackTrace()
                startActivityForResult(e.intent, 3)
            } catch (e: IOException) {
                e.printStackTrace()
                jsonError = e.message
                broadcastId = null
            } catch (e: Exception) {
                e.printStackTrace()
            }

            broadcastId
        }
    }

    override fun onPause() {
        super.onPause()
        // Disconnecting here pairs with the connect in onResume, so the client is connected only
        // while the fragment is resumed.
        mGoogleApiClient?.disconnect()
    }

    override fun onResume() {
        super.onResume()
        mGoogleApiClient?.connect()
    }

}
