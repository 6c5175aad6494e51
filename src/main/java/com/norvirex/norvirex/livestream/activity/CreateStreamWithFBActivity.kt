/*
 * Lets a user log in to Facebook, create a live video on their profile or on a page they manage,
 * and then start StreamingWebTickerActivity with the returned stream URL. The create buttons call
 * accountDetail, which lists the pages. When pages exist, FacebookPagesDialogFragmentKt opens and
 * setFacebookPageDetail picks createBroadcastForPage or createBroadcast; otherwise createBroadcast
 * runs directly. A successful broadcast stores rtmpUrl and videoId, then checkStreamingPermissions
 * leads to the format dialog, and setVideoFormat launches streaming. Alongside this, the web
 * ticker is enabled from onCreate, a support email goes out on profile broadcasts, and an
 * AccessTokenTracker closes the screen on logout.
 */
package com.norvirex.norvirex.livestream.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityFacebookLoginBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.livestream.dialog.FacebookPagesDialogFragmentKt
import com.norvirex.norvirex.livestream.dialog.FormatSelectionDialogFragment
import com.norvirex.norvirex.livestream.models.FacebookPage
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.MobileStreamTheme
import com.norvirex.norvirex.model.Summary
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.LoginStatusCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * The two interfaces are implemented by onApplyFilter, which switches to another channel screen,
 * and setFacebookPageDetail, which creates the broadcast for the chosen page or the profile.
 */
class CreateStreamWithFBActivity : AppCompatActivity(), InsightsFilter,
  com.norvirex.norvirex.livestream.FacebookCallback {

  /**
   * Request code for StreamingWebTickerActivity. onActivityResult only forwards results to
   * callbackManager and super, so no streaming result is handled here.
   */
  private val REQUEST_STREAMER = 4
  private lateinit var binding: ActivityFacebookLoginBinding
  private lateinit var callbackManager: CallbackManager

  /**
   * This field and the ones below it up to transactionId are read from the launching intent in
   * onCreate and passed on to the streaming, local video and landing screens.
   */
  private var matchId: Int = 0
  private var userId: Int = 0
  private var userName: String? = null
  /**
   * The app's own API token, a String from the extras. It is separate from the Facebook
   * AccessToken used by the Graph requests.
   */
  private var accessToken: String? = null
  private var matchName: String? = null
  private var matchDesc: String? = null
  /**
   * Facebook live video id, set when a broadcast is created. It stays empty until then.
   */
  var videoId: String = ""
  private var dialog: Dialog? = null
  /**
   * Defaults to 1 when the extra is missing.
   */
  private var isOfficial: Int = 1
  /**
   * Filled by getMatchScoreDetail. emailAPICall reads it for the current inning's score.
   */
  var matchDetail: UpcomingMatchDetail? = null
  private var uuid: String? = null
  private var filterTypes: ArrayList<FilterModel>? = null
  private var transactionId: Int = 0
  private var mobileStreamTheme: MobileStreamTheme? = null
  /**
   * Non-null only after a page broadcast succeeds. The profile broadcast sets it back to null.
   */
  private var facebookPage: FacebookPage? = null
  /**
   * Compared against each innings' inning number to pick the summary to report.
   */
  private var currentInning: Int = 0
  private var liveStreamingPurchasedPlanInning: Int = 0

  /**
   * Reports a streaming event to support with the match, connection type, resolution, score and
   * overs. Team A's innings are searched first, then team B's, and the first inning equal to
   * currentInning wins. Example: currentInning 2, team A has only inning 1, team B has inning 2,
   * so team B's summary is used. With no match, or with matchDetail null, score and overs are sent
   * as empty strings.
   */
  private fun emailAPICall(event: String) {
    Logger.d("Match Id  " + matchId)
    var summary: Summary? = null

    matchDetail?.apply {
      for (innings in teamAScore!!.innings) {
        if (currentInning == innings.inning) {
          summary = innings.summary
          break
        }
      }
      if (summary == null) {
        for (innings in teamBScore!!.innings) {
          if (currentInning == innings.inning) {
            summary = innings.summary
            break
          }
        }
      }
    }

    val mBundle = JsonObject()
    mBundle.addProperty("match_id", matchId)
    mBundle.addProperty("event", event)
    mBundle.addProperty("connection_type", Utils.getConnectivityStatusString(this))
    // Holds the last format set through setVideoFormat, or an empty string if none has been chosen
    // yet in this activity.
    mBundle.addProperty("resolution", resolution)
    mBundle.addProperty("score", if (summary != null) summary!!.score else "")
    mBundle.addProperty("overs", if (summary != null) summary!!.over else "")
    Logger.d("send email request $mBundle")
    val call = NorviRex.apiClient.emailSendToSupport(uuid, accessToken, mBundle)
    // The result is only logged, and a failure does not affect streaming.
    ApiCallManager.enqueue("email_send", call, object : CallbackAdapter() {
      override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        if (error != null) {
          Logger.d("email_send err $error")
          return
        }
        Logger.d("email_send response $response")
      }
    })
  }

  /**
   * Called once per onCreate with only the match id. Its response is logged and nothing waits on
   * it.
   */
  private fun enableWebTicker() {
    Logger.d("Match Id  " + matchId)

    val mBundle = JsonObject()
    mBundle.addProperty("match_id", matchId)
    Logger.d("web ticker enable request $mBundle")
    val call = NorviRex.apiClient.enableWebTicker(uuid, accessToken, mBundle)
    ApiCallManager.enqueue("email_send", call, object : CallbackAdapter() {
      override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        if (error != null) {
          Logger.d("enable web ticker err $error")
          return
        }
        Logger.d("enable web ticker response $response")
      }
    })
  }

  /**
   * Fetches live match detail and then sends the email for event. On an API error the email is
   * still sent, using whatever matchDetail already holds (null the first time, which gives an
   * empty score). event must be non-null; the only caller passes "START_STREAMING".
   */
  private fun getMatchScoreDetail(event: String?) {
    val apiCall =
      NorviRex.apiClient.getLiveMatchDetail(uuid, accessToken, matchId)
    ApiCallManager.enqueue("get_live_match_detail", apiCall, object : CallbackAdapter() {
      override fun onApiResponse(
        error: ErrorResponse?,
        baseResponse: BaseResponse?
      ) {
        if (error != null) {
          Logger.d("get_live_match_detail err $error")
          emailAPICall(event!!)
          return
        }

        val jsonObject = baseResponse!!.data as JsonObject
        Logger.d("get_live_match_detail jsonObject $jsonObject")
        try {
          // The response is converted JsonObject to String, then to JSONObject, then back to a
          // String for Gson. A JSONException in this chain skips the email.
          val object1 = JSONObject(jsonObject.toString())
          val gson = Gson()
          matchDetail = gson.fromJson(
            object1.toString(),
            UpcomingMatchDetail::class.java
          )
          emailAPICall(event!!)
        } catch (e: JSONException) {
          e.printStackTrace()
        }
      }
    })
  }

  /**
   * Set by setVideoFormat, then sent as extra_stream_resolution and in the support email.
   */
  private var resolution: String = ""

  /**
   * Both callers pass eventType 2. The dialog can be cancelled, in which case no stream starts and
   * the user stays here.
   */
  private fun getVideoFormat(eventType: Int) {
    val newFragment = FormatSelectionDialogFragment.newInstance()
    val mBundle = Bundle()
    mBundle.putInt("eventType", eventType)
    mBundle.putInt("match_id", matchId)
    newFragment.arguments = mBundle
    newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    newFragment.isCancelable = true

    newFragment.show(
      supportFragmentManager, "fragment_alert"
    )
  }


  /**
   * Rebuilds the channel list first, so the Facebook entry follows the current preference. The
   * stored pref_key_channel_number is passed as the selected entry.
   */
  private fun openChangeChannelOptions() {
    setFilterData()
    val instance = FilterDialogFragmentKt.newInstance()
    instance.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    val mBundle = Bundle()
    mBundle.putString("dialog_title", getString(R.string.change_channel))
    mBundle.putString("filterType", "")
    mBundle.putParcelableArrayList("filter_data", filterTypes)

    val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
    mBundle.putInt("selectedFilter", preferenceUtil.getInteger("pref_key_channel_number"))
    instance.arguments = mBundle
    instance.isCancelable = true

    instance.show(
      supportFragmentManager, "fragment_alert"
    )
  }

  /**
   * Rebuilt on every open so the Facebook entry follows the current preference (default true).
   * Order: NorviRex channel, your channel, then the Facebook profile only when enabled.
   */
  private fun setFilterData() {
    // The list is created once and cleared on each call, so repeated opens do not add duplicate
    // entries.
    if (filterTypes == null) {
      filterTypes = ArrayList()
    }
    filterTypes?.clear()
    filterTypes?.apply {
      add(FilterModel(getString(R.string.norvirex_channel), true))
      add(FilterModel(getString(R.string.your_channel), false))
      val preferenceUtil = PreferenceUtil.getInstance(this@CreateStreamWithFBActivity, AppConstants.APP_PREF)
      val isFacebookEnable = preferenceUtil.getBoolean("key_enable_facebook_streaming", true)
      if (isFacebookEnable) {
        add(FilterModel(getString(R.string.your_facebook_profile), false))
      }
    }
  }

  /**
   * Reads rtmpUrl and videoId from the last successful broadcast. Stream id and name are sent
   * empty, the page is null for profile broadcasts, and the theme is added only when the launching
   * intent carried one.
   */
  private fun startStreaming() {
    val intent = Intent(applicationContext, StreamingWebTickerActivity::class.java)
    intent.putExtra("rtmpUrl", rtmpUrl)
    intent.putExtra("extra_video_id", videoId)
    intent.putExtra("extra_stream_id", "")
    intent.putExtra("matchId", matchId)
    intent.putExtra("userId", userId)
    intent.putExtra("userName", userName)
    intent.putExtra("accessToken", accessToken)
    intent.putExtra("matchName", matchName)
    intent.putExtra("matchDesc", matchDesc)
    intent.putExtra("extra_stream_resolution", resolution)
    intent.putExtra("udid", uuid)
    intent.putExtra("extra_stream_name", "")
    intent.putExtra("extra_is_official", isOfficial)
    intent.putExtra("extra_transaction_id", transactionId)
    intent.putExtra("extra_facebook_page", facebookPage)
    if (mobileStreamTheme != null) {
      intent.putExtra("extra_mobile_stream_theme", mobileStreamTheme)
    }
    startActivityForResult(intent, REQUEST_STREAMER)
  }

  /**
   * Lists the pages this user manages. The profile entry goes first, with the user id as its id,
   * and the list is emptied first, then filled only when at least one page comes back. With more
   * than one entry the user picks a target; otherwise the broadcast goes to the profile.
   */
  fun accountDetail(accessToken: AccessToken?) {
    // The request is signed with the current token, but the path uses the userId of the token
    // passed in; both callers pass the current token.
    val request = GraphRequest(
      AccessToken.getCurrentAccessToken(),
      "/" + accessToken?.userId + "/accounts",
      null,
      HttpMethod.GET,
      GraphRequest.Callback { response ->
        Logger.d("Response Account Detail erro" + response.error)
        // A null raw response shows an error toast and clears the Facebook token, which the
        // tracker in onCreate treats as a logout.
        if (response.rawResponse != null) {
          val result = JSONObject(response.rawResponse).optJSONArray("data")

          facebookPages.clear()
          // Example: two pages come back, so the list holds the profile entry plus two pages and
          // the picker opens. With zero pages, or no data array, the list stays empty and the
          // profile broadcast starts.
          if (result != null && result.length() > 0) {
            val gson = Gson()
            facebookPages.add(FacebookPage("My FB Profile", accessToken?.userId))

            for (i in 0 until result.length()) {
              val json = result.getJSONObject(i)
              val pageObject = gson.fromJson(json.toString(), FacebookPage::class.java)
              facebookPages.add(pageObject)
            }
          }
          if (facebookPages.size > 1) {
            openPageSelection()
          } else {
            createBroadcast(AccessToken.getCurrentAccessToken())
          }
        } else {
          Utils.showToast(getString(R.string.error_fb_login_errror), this)
          AccessToken.setCurrentAccessToken(null)
        }
      })

    request.executeAsync()
  }

  /**
   * Creates a LIVE_NOW video on the user's own profile with public privacy. A progress dialog is
   * shown until the callback runs.
   */
  fun createBroadcast(accessToken: AccessToken?) {
    dialog = Utils.showProgress(this, true)
    val privacy = JSONObject()
    privacy.put("value", "EVERYONE")
    val params = JSONObject()
    // String templates turn a null match name or description into the text "null".
    params.put("title", "$matchName")
    params.put("description", "$matchDesc")

    // The privacy JSONObject is added to the query string as its JSON text.
    val request = GraphRequest.newPostRequest(
      accessToken, "/" + accessToken?.userId + "/live_videos?status=LIVE_NOW&privacy=" + privacy, params,
      GraphRequest.Callback { response ->
        Logger.d("Response " + response.error)
        Utils.hideProgress(dialog)
        if (response.error == null) {
          val result = response.jsonObject
          if (result != null) {
            // The support email for START_STREAMING runs in parallel with the steps below. Only
            // the profile path sends it.
            getMatchScoreDetail("START_STREAMING")
            // Stored in the companion object, so every instance sees the latest URL.
            rtmpUrl = result.optString("secure_stream_url")
            videoId = result.optString("id")
            // Clears any page left over from an earlier page broadcast, so startStreaming sends
            // none.
            facebookPage = null
            checkStreamingPermissions()
          }
        } else {
          // The toast shows only the text after "errorMessage:" in the error's string form.
          val error = response.error.toString()
          val data = error.substring(error.indexOf("errorMessage:"))
          Utils.showToast(data.replace("errorMessage:", ""), this)
        }
      })
    request.executeAsync()
  }

  fun createBroadcastForPage(accessToken: AccessToken?, facebookPage: FacebookPage?) {
    // The page's own token, carrying over the app, user and permissions of the logged-in user
    val accessToken2 = AccessToken(
      facebookPage?.accessToken!!,
      accessToken?.applicationId!!,
      accessToken.userId,
      accessToken?.permissions,
      accessToken?.declinedPermissions,
      null,
      null,
      null, null, null
    )
    // The dialog is kept in a field so the callback can hide it, whether the request succeeds or
    // fails.
    dialog = Utils.showProgress(this, true)
    val privacy = JSONObject()
    privacy.put("value", "EVERYONE")
    val params = JSONObject()
    params.put("title", "$matchName")
    params.put("description", "$matchDesc")

    // The video is posted to the page's id with the page token, not to the user id.
    val request = GraphRequest.newPostRequest(
      accessToken2,
      "/" + facebookPage.id + "/live_videos?status=LIVE_NOW&privacy=" + privacy,
      params,
      GraphRequest.Callback { response ->
        Logger.d("Response " + response.error)
        Utils.hideProgress(dialog)
        if (response.error == null) {
          val result = response.jsonObject
          // Stored only on success, so startStreaming passes the page along. The profile path
          // clears it.
          this.facebookPage = facebookPage
          if (result != null) {
            rtmpUrl = result.optString("secure_stream_url")
            videoId = result.optString("id")
            checkStreamingPermissions()
          }
        } else {
          val error = response.error.toString()
          val data = error.substring(error.indexOf("errorMessage:"))
          Utils.showToast(data.replace("errorMessage:", ""), this)
        }
      })
    request.executeAsync()
  }

  /**
   * Permission names requested by the login button in onCreate.
   */
  private val EMAIL = "email"
  private val PUBLISH_VIDEO = "publish_video"
  private val MANAGE_PAGES = "manage_pages"
  private val PAGES_READ_ENGAGEMENT = "pages_read_engagement"
  private val PAGES_MANAGE_POSTS = "pages_manage_posts"
  private var loginManager: LoginManager? = null
  private var accessTokenTracker: AccessTokenTracker? = null

  /**
   * Forwarding to callbackManager lets the login button's registered callback receive the Facebook
   * login result.
   */
  public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    callbackManager.onActivityResult(requestCode, resultCode, data)
    super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * 1 opens the own-channel screen and 0 the NorviRex-channel screen. Both store the choice and
   * replace this activity, passing on the same extras. -1 opens the help page. Any other id does
   * nothing, leaving the user here.
   */
  override fun onApplyFilter(id: Int?, key: String?) {
    // Ids 0 and 1 differ only in the value stored. Both need the launching intent to carry extras,
    // which onCreate already requires.
    if (id == 1) {
      val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
      preferenceUtil.putInteger("pref_key_channel_number", id)
      val intent = Intent(this, StreamingLandingActivityV1::class.java)
      intent.putExtras(getIntent().extras!!)
      startActivity(intent)
      finish()
    } else if (id == 0) {
      val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
      preferenceUtil.putInteger("pref_key_channel_number", id)
      val intent = Intent(this, StreamingLandingActivityV1::class.java)
      intent.putExtras(getIntent().extras!!)
      startActivity(intent)
      finish()
    } else if (id == -1) {
      Utils.openDefaultAppBrowser(this, getString(R.string.learn_more_youtube_chennal))
    }
  }

  /**
   * Every extra read below uses extras!!, so the activity needs a launching intent with extras.
   * The UI has two states. With an active Facebook token the login button is hidden and the empty
   * view offers a create action; otherwise only the login button shows.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    FirebaseApp.initializeApp(applicationContext)
    binding = ActivityFacebookLoginBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setSupportActionBar(binding.toolbar)
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    supportActionBar!!.elevation = 0.0f

    title = getString(R.string.title_live_streams)

    matchId = intent.extras!!.getInt("matchId")
    isOfficial = intent.extras!!.getInt("extra_is_official", 1)
    userId = intent.extras!!.getInt("userId")
    userName = intent.extras!!.getString("userName")
    accessToken = intent.extras!!.getString("accessToken")
    uuid = intent.extras!!.getString("udid")
    matchName = intent.extras!!.getString("matchName")
    Logger.d("matchName " + matchName)
    matchDesc = intent.extras!!.getString("matchDesc")

    transactionId = intent.extras!!.getInt("extra_transaction_id")
    currentInning = intent.extras!!.getInt("current_inning")
    liveStreamingPurchasedPlanInning = intent.extras!!.getInt("extra_streaming_purchased_plan_inning")
    if (intent.hasExtra("extra_mobile_stream_theme")) {
      mobileStreamTheme = intent.getParcelableExtra("extra_mobile_stream_theme")
      Logger.d("mobileStreamTheme ${mobileStreamTheme?.name}")
    }
    // callbackManager must exist before registerCallback below and before onActivityResult can
    // forward to it.
    callbackManager = CallbackManager.Factory.create()
    binding.btnFbLogin.setPermissions(listOf(EMAIL, MANAGE_PAGES, PUBLISH_VIDEO, PAGES_READ_ENGAGEMENT, PAGES_MANAGE_POSTS))

    if (AccessToken.isCurrentAccessTokenActive()) {
      binding.btnFbLogin.visibility = View.GONE
      binding.viewEmpty.root.visibility = View.VISIBLE
      binding.viewEmpty.tvDetail.text = getString(R.string.no_stream_msg_fb)
    } else {
      binding.btnFbLogin.visibility = View.VISIBLE
      binding.viewEmpty.root.visibility = View.GONE
    }

    binding.btnFbLogin.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
      override fun onSuccess(loginResult: LoginResult?) {
        Logger.d("loginResult " + loginResult?.accessToken?.userId)
        Logger.d("loginResult granted permissions" + loginResult?.recentlyGrantedPermissions)
        Logger.d("loginResult deny permissions" + loginResult?.recentlyDeniedPermissions)
        loginManager = LoginManager.getInstance()
        // Denied permissions are only logged. The UI still switches if the token is active.
        if (loginResult?.recentlyDeniedPermissions!!.size > 0) {
          Logger.d("Again permission")
        }

        if (AccessToken.isCurrentAccessTokenActive()) {
          binding.btnFbLogin.visibility = View.GONE
          binding.viewEmpty.root.visibility = View.VISIBLE
          binding.viewEmpty.tvDetail.text = getString(R.string.no_stream_msg_fb)
        }
      }

      override fun onCancel() {
        Logger.d("onCancel ")
      }

      override fun onError(exception: FacebookException) {
        exception.printStackTrace()
        Logger.d("exception " + exception.message)
      }

    })

    binding.btnCreateStream.setOnClickListener {
      accountDetail(AccessToken.getCurrentAccessToken())
    }

    binding.viewEmpty.btnAction.setOnClickListener {
      accountDetail(AccessToken.getCurrentAccessToken())
    }

    binding.tvChangeChannel.text =
      Utils.getSpanTextSingleNormal(
        getString(R.string.current_facebook_channel),
        getString(R.string.change),
        ContextCompat.getColor(this, R.color.colorAccent), 1.0f
      )

    binding.tvChangeChannel.setOnClickListener {
      openChangeChannelOptions()
    }

    // Restores an earlier Facebook session and switches the UI to the same logged-in state as a
    // fresh login. Failure and error leave the login button showing.
    LoginManager.getInstance().retrieveLoginStatus(this@CreateStreamWithFBActivity, object : LoginStatusCallback {
      override fun onCompleted(accessToken: AccessToken) {
        // User was previously logged in
        if (AccessToken.isCurrentAccessTokenActive()) {
          binding.btnFbLogin.visibility = View.GONE
          binding.viewEmpty.root.visibility = View.VISIBLE
          binding.viewEmpty.tvDetail.text = getString(R.string.no_stream_msg_fb)
        }
      }

      override fun onFailure() {
        // No access token could be retrieved for the user
      }

      override fun onError(exception: Exception) {
        // An error occurred
      }
    })

    // Reacts to any change of the current Facebook token. The channel preference is reset to 0
    // before logging out and finishing.
    accessTokenTracker = object : AccessTokenTracker() {
      override fun onCurrentAccessTokenChanged(
        oldAccessToken: AccessToken?,
        newAccessToken: AccessToken?
      ) {
        // Logged out or token expired: reset the channel choice and leave
        if (newAccessToken == null || newAccessToken.isExpired) {
          val preferenceUtil = PreferenceUtil.getInstance(this@CreateStreamWithFBActivity, AppConstants.APP_PREF)
          preferenceUtil.putInteger("pref_key_channel_number", 0)

          LoginManager.getInstance().logOut()
          AccessToken.setCurrentAccessToken(null)

          finish()
        }
      }
    }

    val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    binding.recyclerView.layoutManager = linearLayoutManager
    // Runs on every onCreate, including when the activity is recreated.
    enableWebTicker()
  }

  /**
   * Shows facebookPages, with the profile entry first, as the stream targets.
   */
  fun openPageSelection() {
    val newFragment = FacebookPagesDialogFragmentKt.newInstance()
    newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    val mBundle = Bundle()
    mBundle.putString("dialog_title", getString(R.string.where_to_stream))
    mBundle.putParcelableArrayList("filter_data", facebookPages)

    newFragment.arguments = mBundle
    newFragment.isCancelable = true

    newFragment.show(
      supportFragmentManager, "fragment_alert"
    )
  }

  /**
   * Logout is visible only with an active token. onResume rebuilds the menu so it follows login
   * changes.
   */
  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    val inflater = menuInflater
    inflater.inflate(R.menu.create_event_main, menu)
    val logout = menu.findItem(R.id.menu_logout)
    val changeChannel = menu.findItem(R.id.menu_change_channel)
    val upload = menu.findItem(R.id.menu_local_video)
    logout.setVisible(AccessToken.isCurrentAccessTokenActive())
    upload.isVisible = true
    return super.onCreateOptionsMenu(menu)
  }

  /**
   * Every item also falls through to super.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.menu_change_channel -> {
        openChangeChannelOptions()
      }

      R.id.menu_logout -> {
        // Only the token is cleared here. The tracker's handler then logs out, resets the channel
        // and finishes.
        AccessToken.setCurrentAccessToken(null)
      }

      R.id.menu_local_video -> {
        val intent = Intent(this, LocalVideoActivity::class.java)
        intent.putExtra("matchId", matchId)
        intent.putExtra("title", matchName)
        intent.putExtra("accessToken", accessToken)
        startActivity(intent)
      }
      android.R.id.home -> {
        finish()
      }
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Refreshes the logout item after returning from login or from streaming.
   */
  override fun onResume() {
    super.onResume()
    invalidateOptionsMenu()
  }

  /**
   * Stops the tracker so token changes no longer reach this activity after it is destroyed.
   */
  override fun onDestroy() {
    accessTokenTracker?.stopTracking()
    super.onDestroy()
  }

  override fun onStart() {
    super.onStart()
    val accessToken = AccessToken.getCurrentAccessToken()
    if (accessToken != null) {
      accessToken.isExpired
    }
  }

  private val PERMISSIONS = arrayOf(
    Manifest.permission.RECORD_AUDIO,
    Manifest.permission.CAMERA,
    Manifest.permission.INTERNET
  )
  /**
   * Refilled by accountDetail on each create attempt and handed to the page picker through its
   * arguments.
   */
  private var facebookPages: ArrayList<FacebookPage> = ArrayList()
  /**
   * If any permission is missing, a prompt opens whose action button requests them, and the flow
   * continues in onRequestPermissionsResult. Otherwise the format dialog opens at once.
   */
  fun checkStreamingPermissions() {

    if (!Utils.hasPermissions(this, *PERMISSIONS)) {
      val listener = View.OnClickListener { v ->
        if (v.id == R.id.btnAction) {
          requestPermissions(PERMISSIONS, REQUEST_CODE_ASK_PERMISSIONS)
        }
      }

      Utils.showNewPermission(
        this,
        R.drawable.microphone_camera_files,
        getString(R.string.permission_title),
        getString(R.string.stream_permission_msg, userName),
        getString(R.string.ok_allow), "", listener, false
      )

      return
    }

    getVideoFormat(2)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Continues only when all permissions are now granted. A denial leaves the user here with no
    // further prompt.
    if (requestCode == REQUEST_CODE_ASK_PERMISSIONS && Utils.hasPermissions(this, *PERMISSIONS)) {
      getVideoFormat(2)
    }
  }

  /**
   * The last step of the flow: it stores the chosen format and then launches streaming with it.
   */
  fun setVideoFormat(type: String) {
    resolution = type
    startStreaming()
  }


  /**
   * Any selectionMethod above 0 streams to the given page. Zero or a negative value ignores
   * facebookPage and streams to the profile.
   */
  override fun setFacebookPageDetail(selectionMethod: Int, facebookPage: FacebookPage?) {
    if (selectionMethod > 0) {
      createBroadcastForPage(AccessToken.getCurrentAccessToken(), facebookPage)
    } else {
      createBroadcast(AccessToken.getCurrentAccessToken())
    }
  }

  companion object {
    /**
     * Shared by all instances. Each successful broadcast overwrites it.
     */
    var rtmpUrl = ""
    const val REQUEST_CODE_ASK_PERMISSIONS = 6
    const val RQ_START_STREAMING = 9
  }
}
