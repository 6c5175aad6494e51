/*
 * Fetches the streaming options for one match from the API, lists them vertically, and sends a tap
 * to a follow-up screen chosen by the option's type and afterSelectionScreenFlag. Child screens
 * report back through onActivityResult: a live-stream purchase goes on to theme selection, and the
 * other OK results are passed to this screen's caller before it finishes. isOptionsRequestPending
 * and dialog tie the request to the lifecycle: onStop hides the progress and cancels the call, and
 * onRestart sends it again if it was still pending. When permissions must be asked first, the
 * tapped option is kept in a field so the permission callback can continue with passResult.
 */
package com.norvirex.norvirex.premium

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.visibleGone
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import com.norvirex.norvirex.databinding.ActivityMarketPostPlansBinding
import com.norvirex.norvirex.model.LiveStreamOptionSelectionModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import org.json.JSONException

class LiveStreamingOptionSelectionActivityKt : BaseActivity() {

    /**
     * Request codes 1 to 4 tell onActivityResult which child screen answered; the permission code
     * 6 in the companion object stays clear of them.
     */
    private val REQUEST_BUY_LIVE_STREAM = 1

    private var dialog: Dialog? = null
    /**
     * Set when the options call is enqueued and cleared first thing in its callback, so it is true
     * only while a response is outstanding.
     */
    private var isOptionsRequestPending = false
    private val REQUEST_BUY_SCORE_TICKER = 2
    private val REQUEST_SELECT_TICKER_THEME = 3
    private val REQUEST_SELECT_MOBILE_THEME = 4
    /**
     * Stays -1 when the launching intent has no "match_id", and is sent to the API as is.
     */
    private var matchId: Int = -1
    private var streamingOptionList: ArrayList<LiveStreamOptionSelectionModel>? = ArrayList()
    private var source = ""

    var liveStreamOptionSelectionAdapterKt: LiveStreamOptionSelectionAdapterKt? = null

    /**
     * Assigned in onCreate before initControl and bindWidgetEventHandler run, because both of them
     * read views from it.
     */
    lateinit var binding: ActivityMarketPostPlansBinding

    private fun bindWidgetEventHandler() {
        binding.rvPostPlans.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {

                // Only LIVE_STREAM, SCORE_TICKER and CAPTURE are handled; any other type, or a
                // null list or item, makes the tap do nothing.
                if (streamingOptionList?.get(i)?.type.equals("LIVE_STREAM")) {
                    startLiveStreamingFlow(streamingOptionList?.get(i))
                } else if (streamingOptionList?.get(i)?.type.equals("SCORE_TICKER")) {
                    startScoreTickerFlow(streamingOptionList?.get(i))
                } else if (streamingOptionList?.get(i)?.type.equals("CAPTURE")) {
                    // For CAPTURE no child screen is opened: the caller gets back its own extras
                    // plus a transaction id of -1 and both streaming flags, and this screen
                    // closes.
                    val intent = Intent()

                    getIntent().extras?.let {
                        intent.putExtras(it)
                    }

                    intent.putExtra("extra_transaction_id", -1)
                    intent.putExtra("extra_is_start_streaming", true)
                    intent.putExtra("extra_is_ch_cam_streaming", true)

                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        })

        // Opens the provider listing as a plain activity, not for a result, so this screen stays
        // as it was when the user comes back.
        binding.btnFind.setOnClickListener {
            val intent = Intent(this, EcosystemListingActivityKt::class.java)
            intent.putExtra("ecosystemType", "LIVE_STREAM_PROVIDER")
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)

        }
    }

    private fun initControl() {
        binding.rvPostPlans.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.btnCancel.visibility = View.GONE
        // getInt falls back to -1, which matches the field's default when the key exists but holds
        // no int.
        if (intent != null && intent.hasExtra("match_id"))
            matchId = intent.extras!!.getInt("match_id", -1)

        val title = getString(R.string.live_streaming_option_title)
        setTitle(title)

        binding.tvNote.visibility = View.GONE
        binding.layBottom.visibility = View.GONE
        binding.cardBottom.visibleGone("0".equals("0",true))

        getLiveStreamingOptionsData()
        if (intent.hasExtra("isFromSource")) {
            source = intent.extras?.getString("isFromSource").toString()
        }
        // An analytics failure, for example with no current user, is caught so that screen setup
        // still completes.
        try {
            FirebaseHelper.getInstance(this@LiveStreamingOptionSelectionActivityKt).logEvent("ch_live_stream_options", "matchid", matchId.toString(), "source", source, "userid", NorviRex.getApp().currentUser.userId.toString())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the progress dialog from the latest options request, or null if no request has been
     * made yet.
     */
    fun getDialog(): Dialog? {
        return dialog
    }

    /**
     * The call is enqueued under the same name that onStop cancels, so at most one options request
     * is tied to this screen's lifecycle.
     */
    fun getLiveStreamingOptionsData() {
        dialog = Utils.showProgress(this@LiveStreamingOptionSelectionActivityKt, true)
        isOptionsRequestPending = true

        ApiCallManager.enqueue("getLiveStreamingOptionsData",
                NorviRex.apiClient.getLiveStreamingOptionsData(
                        Utils.udid(this@LiveStreamingOptionSelectionActivityKt),
                        NorviRex.getApp().accessToken,
                        matchId
                ), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, `object`: BaseResponse?) {
                isOptionsRequestPending = false
                // Progress is hidden on both the error and success branches, so the dialog never
                // outlives the response.
                if (error != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("err $error")
                    showBottomErrorBar(error.message)
                } else {

                    Utils.hideProgress(dialog)

                    val json = `object`!!.jsonObject
                    Logger.d("getLiveStreamingOptionsData $json")
                    try {
                        // A response without an "options" array leaves the list and adapter
                        // untouched, so the screen shows whatever it held before.
                        val plansArray = json.optJSONArray("options")
                        if (plansArray != null) {
                            val g = Gson()
                            // The TypeToken carries the generic element type, so Gson builds
                            // LiveStreamOptionSelectionModel items rather than plain maps.
                            val type = object : TypeToken<ArrayList<LiveStreamOptionSelectionModel>>() {

                            }.type
                            streamingOptionList = g.fromJson<Any>(plansArray.toString(), type) as ArrayList<LiveStreamOptionSelectionModel>
                            // Only the first successful response creates the adapter and attaches
                            // it to the RecyclerView.
                            if (liveStreamOptionSelectionAdapterKt==null) {
                                liveStreamOptionSelectionAdapterKt = LiveStreamOptionSelectionAdapterKt(R.layout.raw_live_stream_option_selection, streamingOptionList!!)
                                binding.rvPostPlans.adapter = liveStreamOptionSelectionAdapterKt
                            }
                        }


                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed child result is ignored and the option list stays on screen for
        // another choice.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_BUY_LIVE_STREAM) {
                // Uses the extras the purchase screen returned, not this screen's own, and sends
                // them on to theme selection; the later OK from that screen is forwarded in the
                // last branch.
                data?.let {
                    val intent = Intent(this, LiveStreamingThemeSelectionActivityKt::class.java)
                    it.extras?.let {
                        intent.putExtras(it)
                    }
                    startActivityForResult(intent, REQUEST_SELECT_MOBILE_THEME)
                }
            } else if (requestCode == REQUEST_BUY_SCORE_TICKER) {
                setResult(RESULT_OK, data)
                finish()
            } else if (requestCode == REQUEST_SELECT_TICKER_THEME) {
                setResult(RESULT_OK, data)
                finish()
            } else if (requestCode == REQUEST_SELECT_MOBILE_THEME) {
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        Utils.finishActivitySlide(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityMarketPostPlansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initControl()
        bindWidgetEventHandler()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    fun startScoreTickerFlow(streamingOption: LiveStreamOptionSelectionModel?) {

        // With flag 0 or 1 the ticker landing screen opens, and flag 1 also turns on plan-select
        // mode there.
        if (streamingOption?.afterSelectionScreenFlag == 0 || streamingOption?.afterSelectionScreenFlag == 1
        ) {
            val intent = Intent(this, ScoreTickerLandingActivityKtV1::class.java)
            getIntent().extras?.let {
                intent.putExtras(it)
            }
            if (streamingOption?.afterSelectionScreenFlag==1)
                intent.putExtra("is_plan_select_mode", true)

            startActivityForResult(intent, REQUEST_BUY_SCORE_TICKER)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (streamingOption?.afterSelectionScreenFlag != 2) {
            val intent = Intent(this, HowToUseScoreTickerActivityKt::class.java)
            getIntent().extras?.let {
                intent.putExtras(it)
            }
            intent.putExtra("tickerTheme", streamingOption?.themeType)
            intent.putExtra("afterSelectionScreenFlag",streamingOption?.afterSelectionScreenFlag)
            startActivityForResult(intent, REQUEST_SELECT_TICKER_THEME)
            Utils.activityChangeAnimationSlide(this, true)
        } else {
            // Flag 2 skips the landing and how-to screens and goes straight to ticker theme
            // selection, under the same request code as the how-to path.
            val intent = Intent(this, ScoreTickerThemeSelectionActivityKt::class.java)
            getIntent().extras?.let {
                intent.putExtras(it)
            }
            startActivityForResult(intent, REQUEST_SELECT_TICKER_THEME)
            Utils.activityChangeAnimationSlide(this, true)
        }
    }

    fun startLiveStreamingFlow(streamingOption: LiveStreamOptionSelectionModel?) {
        // Stored before any branch so that onRequestPermissionsResult can resume with the same
        // option after the system dialog.
        liveStreamOptionSelectionModel = streamingOption
        if (streamingOption != null && streamingOption.afterSelectionScreenFlag != null && streamingOption.afterSelectionScreenFlag == 3) {

            // The explanation dialog comes first, and the system permission request runs only when
            // its action button is pressed.
            if (!Utils.hasPermissions(this, *PERMISSIONS)) {
                val listener = View.OnClickListener { v ->
                    when (v.id) {
                        R.id.btnAction                         -> {
                            requestPermissions(PERMISSIONS, REQUEST_CODE_ASK_PERMISSIONS)
                        }
                    }
                }
                Utils.showNewPermission(this, R.drawable.microphone_camera_files, getString(R.string.permission_title), getString(R.string.stream_permission_msg, NorviRex.getApp().currentUser.name), getString(R.string.ok_allow), "", listener, false)
            } else
                passResult(streamingOption)
        } else {
            // Every flag other than 3 lands here, and a null option opens the landing screen in
            // normal mode.
            val intent = Intent(this, LiveStreamLandingActivityKtV1::class.java)
            getIntent().extras?.let {
                intent.putExtras(it)
            }
            if (streamingOption != null && streamingOption.afterSelectionScreenFlag != null && streamingOption.afterSelectionScreenFlag==1) {
                intent.putExtra("is_plan_select_mode", true)
            }
            // Marks the landing screen as opened from this option list.
            intent.putExtra("isFromSource", "LIVE_STREAM_OPTION")

            startActivityForResult(intent, REQUEST_BUY_LIVE_STREAM)
            Utils.activityChangeAnimationSlide(this, true)
        }
    }

    private var liveStreamOptionSelectionModel: LiveStreamOptionSelectionModel? = null
    private var PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.INTERNET)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_ASK_PERMISSIONS -> {
                Logger.d("grand permissions " + grantResults.size)
                // Checks the full permission set again instead of reading grantResults, so
                // passResult runs only once every permission is held; otherwise the user stays on
                // this screen.
                if (Utils.hasPermissions(this, *PERMISSIONS)) {
                    liveStreamOptionSelectionModel?.let { passResult(it) }
                }
                return
            }
            else                         -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        }
    }

    companion object {
        private const val REQUEST_CODE_ASK_PERMISSIONS = 6
    }

    /**
     * Sends the options request again only if onStop cut it off before a response arrived.
     */
    override fun onRestart() {
        super.onRestart()
        if (isOptionsRequestPending) {
            getLiveStreamingOptionsData()
        }
    }

    override fun onStop() {

        super.onStop()
        // The pending options request is cancelled when the screen stops, so its callback does not
        // run against a stopped screen. It is sent again when the screen restarts.
        if (isOptionsRequestPending) {
            // The progress dialog is open only while a request is pending, so it is hidden only in
            // that case.
            Utils.hideProgress(dialog)
        }
        ApiCallManager.cancelCall("getLiveStreamingOptionsData")
    }

    fun passResult(streamingOption: LiveStreamOptionSelectionModel) {
        // A remote-config switch picks the short path: when true, the transaction id goes straight
        // back to the caller; when false, the mobile theme screen comes first.
        if (Utils.getRemoteConfigDate().getBoolean("is_enable_streaming_flow_easy")) {
            val intent = Intent()
            intent.putExtra("extra_transaction_id", streamingOption.streamingPaidTransactionId)
            intent.putExtra("extra_is_start_streaming", true)

            setResult(RESULT_OK, intent)
            finish()
        } else {
            val intent = Intent(this, LiveStreamingThemeSelectionActivityKt::class.java)
            getIntent().extras?.let {
                intent.putExtras(it)
            }
            intent.putExtra("extra_transaction_id", streamingOption.streamingPaidTransactionId)
            intent.putExtra("extra_is_start_streaming", true)

            // The OK result from theme selection reaches onActivityResult under
            // REQUEST_SELECT_MOBILE_THEME and is forwarded to the caller there.
            startActivityForResult(intent, REQUEST_SELECT_MOBILE_THEME)
        }
    }
}
