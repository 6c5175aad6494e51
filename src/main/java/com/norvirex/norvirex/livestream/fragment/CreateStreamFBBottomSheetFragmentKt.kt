/*
 * Shows a bottom sheet where the user signs in to Facebook, picks the profile or one of their
 * pages, and opens a live video through the Graph API before starting the streaming screen.
 * initData sets up the login button and checks the login status, which shows or hides the action
 * button. The action button runs accountDetail, which either opens the page picker (answered
 * through setFacebookPageDetail) or goes straight to createBroadcast. Both broadcast paths write
 * the stream URL and video id into liveStreamStartRequestData and then run startStreaming. The
 * result of the streaming screen can close the sheet and ask the host for feedback.
 */
package com.norvirex.norvirex.livestream.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.CreateStreamFbBottomSheetBinding
import com.norvirex.norvirex.livestream.FacebookCallback
import com.norvirex.norvirex.livestream.activity.StreamingLandingActivityV1
import com.norvirex.norvirex.livestream.activity.StreamingWebTickerActivity
import com.norvirex.norvirex.livestream.dialog.FacebookPagesDialogFragmentKt
import com.norvirex.norvirex.livestream.models.FacebookPage
import com.norvirex.norvirex.livestream.models.LiveStreamStartRequestData
import com.norvirex.norvirex.model.Summary
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoginStatusCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the app's FacebookCallback so that the page picker can report the chosen entry back
 * through setFacebookPageDetail.
 */
class CreateStreamFBBottomSheetFragmentKt(): BottomSheetDialogFragment(),
    FacebookCallback {

    private lateinit var callbackManager: CallbackManager
    /**
     * These permission names are handed to the login button in initData.
     */
    private val EMAIL = "email"
    private val PUBLISH_VIDEO = "publish_video"
    private val MANAGE_PAGES = "manage_pages"
    private val PAGES_READ_ENGAGEMENT = "pages_read_engagement"
    private val PAGES_MANAGE_POSTS = "pages_manage_posts"
    /**
     * accountDetail fills this list. Index 0 is the profile entry and the rest are pages, so the
     * picker's index maps straight onto the branch taken in setFacebookPageDetail.
     */
    private var facebookPages: ArrayList<FacebookPage>? = ArrayList()
    /**
     * Nothing in this class sets it to false, so when the list has fewer than two entries
     * accountDetail always creates the profile broadcast.
     */
    private var isAutoCreate = true
    private var binding: CreateStreamFbBottomSheetBinding? = null
    /**
     * newInstance sets this object, which supplies the title, description, privacy and match id.
     * The broadcast callbacks write rtmpUrl and videoId into it before it is handed to the
     * streaming activity.
     */
    private var liveStreamStartRequestData: LiveStreamStartRequestData? = null
    /**
     * getMatchScoreDetail fills this and emailAPICall reads it to find the current innings
     * summary.
     */
    var matchDetail: UpcomingMatchDetail? = null
    private lateinit var loginManager: LoginManager
    private var facebookPage: FacebookPage? = null

    companion object {
        /**
         * The request data is assigned straight to the field and is not put into the fragment
         * arguments.
         */
        fun newInstance(liveStreamStartRequestData: LiveStreamStartRequestData) =
            CreateStreamFBBottomSheetFragmentKt().apply {
                this.liveStreamStartRequestData = liveStreamStartRequestData
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because onCreateDialog reads `theme` afterwards when it builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
         // Dragging is turned off and the sheet opens fully expanded, so the user cannot swipe it
         // away and leave it half shown.
         dialog.behavior.isDraggable = false
         dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
         // Only ACTION_UP is handled, so one back press is not acted on twice for the down and up
         // events. The sheet closes and the back press is then passed on to the host activity.
         dialog.setOnKeyListener { _, keyCode, event ->
             if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                 dismiss()
                 requireActivity().onBackPressed()
                 return@setOnKeyListener true
             } else {
                 return@setOnKeyListener false
             }
         }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding is cleared in onDestroyView. That is why every use goes through `binding?`,
        // since async SDK and API callbacks can arrive after the view is gone.
        binding = CreateStreamFbBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initData must run before the click handlers are bound, because the login button needs
        // its permissions and callback registered before it is used.
        initData()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding?.btnAction?.setOnClickListener {
            // A null or empty privacy sends the user back to the host's channel options, passing
            // true, instead of creating a broadcast.
            if ((liveStreamStartRequestData?.privacy == null) || (liveStreamStartRequestData?.privacy.isNullOrEmpty())) {
                (activity as StreamingLandingActivityV1).openChangeChannelOptions(true)
                dialog?.dismiss()
                return@setOnClickListener
            }
            // With an active token the flow moves on to fetching the accounts. Otherwise initData
            // runs again to re-register the login callback and check the login status again.
            if (AccessToken.isCurrentAccessTokenActive()) {
                accountDetail(AccessToken.getCurrentAccessToken())
            } else {
                initData()
            }
        }
        binding?.tvLogout?.setOnClickListener {
            // Clearing the SDK's current token logs the user out locally. The host then reopens
            // the channel options with false.
            AccessToken.setCurrentAccessToken(null)
            dialog?.dismiss()
            (activity as StreamingLandingActivityV1).openChangeChannelOptions(false)
        }

        binding?.btnFbLogin?.setOnClickListener {
            Logger.d("Login button click")
            // An existing token only hides the action button here. The actual login is carried out
            // by the SDK's login button itself.
            if (AccessToken.getCurrentAccessToken() != null) {
                Logger.d("Already Login")
                binding?.btnAction?.gone()
                return@setOnClickListener
            } else {
                Logger.d("Already not Login")
            }
        }
    }

    private fun initData() {
        // Each call makes a new CallbackManager, and the login callback below is registered on it.
        callbackManager = CallbackManager.Factory.create()

        binding?.btnFbLogin?.setPermissions(
            listOf(
                EMAIL,
                MANAGE_PAGES,
                PUBLISH_VIDEO,
                PAGES_READ_ENGAGEMENT,
                PAGES_MANAGE_POSTS
            )
        )

        binding?.btnFbLogin?.registerCallback(callbackManager,
            object : com.facebook.FacebookCallback<LoginResult> {
                override fun onCancel() {
                    Logger.d("onCancel ")
                }

                override fun onError(error: FacebookException) {
                    error.printStackTrace()
                    Logger.d("exception ${error.message}")
                }

                override fun onSuccess(loginResult: LoginResult) {
                    Logger.d("loginResult ${loginResult.accessToken.userId}")
                    Logger.d("loginResult granted permissions" + loginResult.recentlyGrantedPermissions)
                    Logger.d("loginResult deny permissions" + loginResult.recentlyDeniedPermissions)

                    loginManager = LoginManager.getInstance()
                    // Denied permissions are only logged. The button state below still depends
                    // only on whether the current token is active.
                    if (loginResult.recentlyDeniedPermissions?.size!! > 0) {
                        Logger.d("Again permission")
                    }
                    // The action button is shown only while the SDK reports an active token. This
                    // keeps the broadcast flow from starting without a usable token.
                    if (AccessToken.isCurrentAccessTokenActive()) {
                        binding?.btnAction?.visible()
                    } else {
                        binding?.btnAction?.gone()
                    }
                }
            })

        val loginManager: LoginManager = LoginManager.getInstance()
        // retrieveLoginStatus asks the SDK for an existing login. Completion shows or hides the
        // action button by token state, and both error and failure hide it.
        loginManager.retrieveLoginStatus(requireActivity(),
            object : LoginStatusCallback {

                override fun onCompleted(accessToken: AccessToken) {
                    Logger.d("onCompleted ")
                    if (AccessToken.isCurrentAccessTokenActive()) {
                        binding?.btnAction?.visible()
                    } else {
                        binding?.btnAction?.gone()
                    }
                }

                override fun onError(exception: Exception) {
                    Logger.d("onError ")
                    binding?.btnAction?.gone()
                }

                override fun onFailure() {
                    Logger.d("onFailure ")
                    binding?.btnAction?.gone()
                    // User is not Logged In
                }
            })
    }

    /**
     * This is registered as a property initializer, so registration happens while the fragment is
     * being constructed, as the Activity Result API requires before the fragment is started.
     */
    private val intentResultStream =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK || result.data == null) {
                return@registerForActivityResult
            }
            result.data?.let {
                if (it.hasExtra("extra_is_match_end")) {
                    // Only an explicit true for the match-end extra closes the sheet and asks the
                    // host activity to show the feedback popup.
                    if (result.data?.getBooleanExtra("extra_is_match_end", false) == true) {
                        dialog?.dismiss()
                        (activity as StreamingLandingActivityV1).showFeedbackPopup()
                    }
                }
            }
        }

    /**
     * Issues an async GET to `/{userId}/accounts` with the current token and branches on the size
     * of the resulting page list.
     */
    private fun accountDetail(token: AccessToken?) {
        Logger.d("Account id " + token?.userId)

        val request: GraphRequest = GraphRequest(
            AccessToken.getCurrentAccessToken(),
            "/" + token?.userId + "/accounts",
            null,
            HttpMethod.GET,
            GraphRequest.Callback { response ->
                Logger.d("Response Account Detail " + response.rawResponse)
                Logger.d("Response Account Detail erro" + response.error)
                // The response arrives asynchronously. If the fragment is no longer attached,
                // getString and requireActivity would fail, so nothing is done.
                if (!isAdded) {
                    return@Callback
                }
                if (response.rawResponse != null) {
                    val jsonObject = JSONObject(response.rawResponse)
                    val jsonArray: JSONArray? = jsonObject.optJSONArray("data")
                    // When "data" is missing or empty, the list stays empty.
                    facebookPages?.clear()
                    if (jsonArray != null && jsonArray.length() > 0) {
                        val gson = Gson()
                        // The profile entry is added only when at least one page came back. For
                        // example, 2 pages give a list of 3 and open the picker, while 0 pages
                        // leave the list empty and create the profile broadcast.
                        facebookPages?.add(FacebookPage("My FB Profile", token?.userId))

                        for (i in 0 until jsonArray.length()) {
                            val jsonInner = jsonArray.getJSONObject(i)
                            facebookPages?.add(
                                gson.fromJson(
                                    jsonInner.toString(),
                                    FacebookPage::class.java
                                )
                            )
                        }
                    }

                    when {
                        (facebookPages?.size ?: 0) > 1 -> {
                            openPageSelection()
                        }
                        isAutoCreate -> {
                            createBroadcast(AccessToken.getCurrentAccessToken())
                        }
                    }
                } else {
                    // A missing raw response shows an error and clears the SDK token, so the next
                    // tap of the action button goes through initData again.
                    Utils.showToast(getString(R.string.error_fb_login_errror), requireActivity())
                    AccessToken.setCurrentAccessToken(null)
                }
            })
        request.executeAsync()
    }

    override fun setFacebookPageDetail(which: Int, facebookPage: FacebookPage?) {
        Logger.d("setFacebookPageDetail ")
        // `which` is the picker's index into facebookPages. Index 0 is the profile entry added in
        // accountDetail, and any higher index is a page.
        if (which > 0) {
            createBroadcastForPage(AccessToken.getCurrentAccessToken(), facebookPage)
        } else {
            createBroadcast(AccessToken.getCurrentAccessToken())
        }
    }

    private fun openPageSelection() {
        val fbPages = FacebookPagesDialogFragmentKt.newInstance()
        // Configures the page picker: it gets a frameless style and receives the title and the
        // page list through its arguments.
        fbPages.setStyle(
            DialogFragment.STYLE_NO_FRAME,
            0
        )
        val args = Bundle()
        args.putString("dialog_title", getString(R.string.where_to_stream))
        args.putParcelableArrayList("filter_data", facebookPages)
        fbPages.arguments = args
        fbPages.isCancelable = true
        // The picker reports back to this fragment, and it is shown in the child fragment manager
        // so that it is tied to this sheet.
        fbPages.setCallBack(this)
        fbPages.show(childFragmentManager, "fragment_alert")
    }

    private fun createBroadcast(token: AccessToken?) {
        // The progress indicator is hidden in the response callback on both the success and the
        // error branch.
        val bar = Utils.showProgress(requireActivity(), true)
        val privacy = JSONObject()
        // The privacy object is added to the query string in its JSON string form, alongside
        // status LIVE_NOW. The title and description go in the POST body.
        privacy.put("value", "EVERYONE")
        val body = JSONObject()
        // Calling toString on a null value gives the text "null", so a missing title or
        // description is sent as that word.
        body.put("title", liveStreamStartRequestData?.matchTitle.toString())
        body.put("description", liveStreamStartRequestData?.matchDescWithoutLink.toString())
        GraphRequest.newPostRequest(
            token,
            "/" + token?.userId + "/live_videos?status=LIVE_NOW&privacy=" + privacy,
            body
        ) { response ->
            Logger.d("Response " + response.rawResponse)
            Logger.d("Response " + response.error)
            Utils.hideProgress(bar)

            // On success, secure_stream_url becomes the RTMP target and id becomes the video id.
            // Both go to the streaming activity inside the request data.
            if (response.error == null) {
                val responseForVideo = response.jsonObject
                if (responseForVideo != null) {
                    // Only the profile path starts this lookup. It fetches the match detail and
                    // then sends the support email event.
                    getMatchScoreDetail(
                        "NEW_STREAMING_STARTED"
                    )
                    liveStreamStartRequestData?.rtmpUrl =
                        responseForVideo.optString("secure_stream_url")
                    liveStreamStartRequestData?.videoId = responseForVideo.optString("id")
                    // On the profile path no page is the target.
                    liveStreamStartRequestData?.facebookPage = null
                    startStreaming()
                }
            } else {
                val error = response.error.toString()
                // Shows the part of the error's string form that starts at the "errorMessage:"
                // label, with the label itself removed.
                val message = error.substring(error.indexOf("errorMessage:"))
                Utils.showToast(message.replace("errorMessage:", ""), requireActivity())
            }
        }.executeAsync()
    }

    private fun startStreaming() {
        // Launching through intentResultStream means the streaming activity's result comes back to
        // the handler above.
        intentResultStream.launch(
            Intent(requireActivity(), StreamingWebTickerActivity::class.java)
                .putExtra(
                    "extra_streaming_request_data",
                    liveStreamStartRequestData
                )
        )
        // Passing 0 for both animations makes the switch to the streaming screen happen without a
        // transition.
        requireActivity().overridePendingTransition(0, 0)
    }

    private fun createBroadcastForPage(token: AccessToken?, page: FacebookPage?) {
        // Builds a page token from the page's own access token, the user token's application id
        // and user id, and the same granted and declined permissions. The page live video is
        // posted with this token instead of the user token.
        val newToken = AccessToken(
            page?.accessToken!!,
            token?.applicationId!!,
            token?.userId!!,
            token?.permissions,
            token?.declinedPermissions,
            null, null, null, null, null
        )
        val bar = Utils.showProgress(requireActivity(), true)
        val privacy = JSONObject()
        privacy.put("value", "EVERYONE")
        val body = JSONObject()
        body.put("title", liveStreamStartRequestData?.matchTitle.toString())
        body.put("description", liveStreamStartRequestData?.matchDescWithoutLink.toString())
        GraphRequest.newPostRequest(
            newToken,
            "/" + page?.id + "/live_videos?status=LIVE_NOW&privacy=" + privacy,
            body
        ) { response ->
            Logger.d("Response " + response.rawResponse)
            Logger.d("Response " + response.error)
            Utils.hideProgress(bar)

            if (response.error == null) {
                val responseForVideo = response.jsonObject
                // The chosen page is kept on the fragment. The request data's facebookPage field
                // is not changed on this path.
                facebookPage = page
                if (responseForVideo != null) {
                    liveStreamStartRequestData?.rtmpUrl =
                        responseForVideo.optString("secure_stream_url")
                    liveStreamStartRequestData?.videoId = responseForVideo.optString("id")
                    startStreaming()
                }
            } else {
                val error = response.error.toString()
                val message = error.substring(error.indexOf("errorMessage:"))
                Utils.showToast(message.replace("errorMessage:", ""), requireActivity())
            }
        }.executeAsync()
    }

    /**
     * commitAllowingStateLoss lets the sheet be added even after the host has saved its state,
     * where a normal commit would throw. Any other exception is only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a support event with the match id, event name, connection type, resolution and
     * current score, then sends it in the background. The result is only logged.
     */
    private fun emailAPICall(event: String) {
        if (!isAdded) {
            return
        }

        var summary: Summary? = null
        // Finds the summary of currentInning in team A's innings first, then in team B's. For
        // example, if currentInning is 2 and team A has only innings 1, the team B loop supplies
        // the summary.
        matchDetail?.apply {
            for (j in 0 until teamAScore!!.innings.size) {
                if (currentInning == teamAScore!!.innings[j].inning) {
                    summary = teamAScore!!.innings[j].summary
                    break
                }
            }
            if (summary == null) {
                //Team B innings
                for (j in 0 until teamBScore!!.innings.size) {
                    if (currentInning == teamBScore!!.innings[j].inning) {
                        summary = teamBScore!!.innings[j].summary
                        break
                    }
                }
            }
        }

        val params = JsonObject()
        params.addProperty("match_id", liveStreamStartRequestData?.matchId)
        params.addProperty("event", event)
        params.addProperty("connection_type", Utils.getConnectivityStatusString(requireActivity()))
        params.addProperty("resolution", liveStreamStartRequestData?.resolution)
        // With no matchDetail or no matching innings, summary stays null, and score and overs are
        // sent as empty strings.
        params.addProperty("score", summary?.score ?: "")
        params.addProperty("overs", summary?.over ?: "")

        Logger.d("send email request $params")
        ApiCallManager.enqueue(
            "email_send", NorviRex.apiClient.emailSendToSupport(
                Utils.udid(activity), NorviRex.getApp().accessToken, params
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (errorResponse != null) {
                        Logger.d("email_send err $errorResponse")
                    } else {
                        Logger.d("email_send response $baseResponse")
                    }
                }
            }
        )
    }

    /**
     * Fetches the live match detail for the request's match id, stores it in matchDetail, and then
     * sends the event through emailAPICall.
     */
    private fun getMatchScoreDetail(event: String) {
        ApiCallManager.enqueue(
            "get_live_match_detail", NorviRex.apiClient.getLiveMatchDetail(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                liveStreamStartRequestData?.matchId!!
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    // An API error still sends the event. In that case matchDetail is left as it
                    // was, which may give an empty score.
                    if (errorResponse != null) {
                        Logger.d("get_live_match_detail err $errorResponse")
                        emailAPICall(event)
                        return
                    } else {
                        // The response data is turned into a JSON string and then parsed into
                        // UpcomingMatchDetail with Gson.
                        val jsonObjectDetail = baseResponse!!.data as JsonObject
                        Logger.d("get_live_match_detail jsonObject $jsonObjectDetail")
                        try {
                            val response = JSONObject(jsonObjectDetail.toString())
                            val gson = Gson()

                            matchDetail = gson.fromJson(
                                response.toString(),
                                UpcomingMatchDetail::class.java
                            )
                            emailAPICall(event)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
    }
}
