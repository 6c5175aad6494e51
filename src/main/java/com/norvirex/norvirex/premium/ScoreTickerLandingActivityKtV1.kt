/*
 * Shows a match's score-ticker plan landing screen and starts the purchase of a plan. initData
 * reads the match extras and calls getLandingDetail, which enqueues the landing request with a
 * callback that holds this activity. The section setters (setPlanData, setHowIntegrateSectionData,
 * setGetSectionData, setCurrentPlanData and setData) fill the views from JSON. The user picks a
 * plan through onPlanSelect, which stores it in liveSteamPlan. The btnDone handler checks login,
 * terms and plan type before buyLiveStream builds a PaymentRequestDetails and opens the payment
 * screen for a result. Two embedded video players start lazily, and each records its current
 * second so fullscreen playback can resume in another activity. setPlanData must run before any
 * plan can be selected, because it creates the plan adapter.
 */
package com.norvirex.norvirex.premium

import android.animation.AnimatorSet
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.style.ClickableSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.view.CarouselEffectTransformer
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.databinding.ActivityScoreTickerLandingV1Binding
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.LiveSteamPlan
import com.norvirex.norvirex.model.LiveStreamLandingModelV1
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProChildABTesting
import com.norvirex.norvirex.model.TickerThemeVideoModel
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.scorecard.SelectDateTimeBottomSheetFragmentKt
import com.norvirex.norvirex.scorecard.SelectMatchCountBottomSheetFragmentKt
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.rommansabbir.animationx.animationXAttention
import java.util.Calendar
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

class ScoreTickerLandingActivityKtV1 : BaseActivity() {

    lateinit var binding: ActivityScoreTickerLandingV1Binding
    /**
     * Rebuilt by setUpTickerRecyclerView on every setData call. Its selected ticker supplies the
     * video id handed to the fullscreen player.
     */
    var tickerAdapter: TickerLendingThemeSelectionAdapterKt? = null
    var integrationVideoAdapter: TickerIntegrationVideoAdapterKt? = null
    /**
     * Read for texts, the autoplay flag, the payment-enable flag and contact details. Every read
     * is null-safe, so an unset model leaves texts empty and makes flag comparisons false.
     */
    var liveStreamLanding: LiveStreamLandingModelV1? = null
    /**
     * The plan the user is buying. onPlanSelect sets it, and so does the renew button (from
     * activePlan). btnDone and buyLiveStream read it.
     */
    var liveSteamPlan: LiveSteamPlan? = null
    /**
     * Parsed from the current plan card's active_plan_data by setCurrentPlanData. It is used only
     * by the renew button.
     */
    var activePlan: LiveSteamPlan? = null
    private var liveStreamPlanAdapter: LiveStreamPlanAdapterV1? = null

    /**
     * Request code for the payment screen. onActivityResult forwards a result only when this code
     * comes back.
     */
    private val REQUEST_LIVE_STREAM: Int = 3
    private var matchId: Int = 0
    private var matchOvers = 0
    /**
     * Starts at 1 and changes through updateMatchCount. For bulk plans, buyLiveStream multiplies
     * the plan price by it and puts it in the payment title and request.
     */
    private var matchCount = 1
    /**
     * The initial 1 is overwritten in initData, which falls back to 0 when the extra is absent.
     */
    private var currentInning: Int = 1

    /**
     * Filled only from the isFromSource extra and sent as an analytics parameter.
     */
    private var source = ""
    /**
     * Taken from the plan section's button_text. onPlanSelect restores this label first and then
     * may override it for free or bulk plans.
     */
    private var purchaseButtonText = ""
    /**
     * -1 means no preselection. setPlanData reapplies the check only for values above -1.
     */
    private var planPosition = -1
    /**
     * Every assignment, including null, immediately calls buyLiveStream(false). Assign it only
     * once a plan has been chosen and the terms accepted.
     */
    var dailyPlanDateTime: Calendar? = null
        set(value) {
            field = value
            buyLiveStream(false)
        }

    /**
     * Assigned only in onReady of the ticker player. Until then, taps on ticker items update the
     * list but play nothing.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * Assigned in the integration player's onReady. The scroll listener uses null here to decide
     * whether to start that player.
     */
    private var youTubePlayerIntegration: YouTubePlayer? = null
    /**
     * Set before the integration player is initialized, so repeated scroll events during loading
     * do not initialize it a second time.
     */
    private var isIntegrationPlayerInitialized = false
    /**
     * Last playback second reported by the ticker player. It is sent as text to the fullscreen
     * player so playback resumes near the same point.
     */
    var seconds = 0F
    /**
     * Same as seconds, but for the integration video player.
     */
    var integrationVideoSec = 0F
    /**
     * Becomes true only when the coupon button is tapped. Only then does buyLiveStream send the
     * coupon text.
     */
    private var isCouponCodeCopied = false
    /**
     * Tracks the language of the loaded content. The menu label always offers the other language.
     */
    private var isHindi = false
    private val planList = ArrayList<LiveSteamPlan>()
    private val whatYouGetSection = ArrayList<ProChildABTesting>()
    val mediaHowToIntegrateList: ArrayList<InsightVideos> =
        ArrayList()
    var tickerOptionList: ArrayList<TickerThemeVideoModel> =
        ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the toolbar inset handling before the content view is set.
        applyInsetsForContentWithToolbar()
        binding = ActivityScoreTickerLandingV1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0.0F
        title = ""

        // initData reads the extras and starts the landing fetch. bindWidgetEventHandler wires
        // click handlers that read fields filled later by the section setters.
        initData()
        bindWidgetEventHandler()
    }

    /**
     * The language item is visible only while the landing layout is shown. Switching layouts calls
     * invalidateOptionsMenu, which rebuilds the menu so this check runs again.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        val hindiItem = menu!!.findItem(R.id.action_lang)
        hindiItem.isVisible = binding.layLanding.isVisible
        // The label names the language the user would switch to: English while Hindi is active,
        // otherwise an underlined Hindi.
        if (isHindi) {
            hindiItem!!.title = getString(R.string.english)
        } else {
            hindiItem!!.title =
                Utils.getUnderLineText(
                    this,
                    getString(R.string.hindi),
                    getString(R.string.hindi)
                )
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            // Flips isHindi, updates the label and refetches the landing data with isLangChange
            // true. The codes sent are "hn" and "en".
            R.id.action_lang -> {
                if (!isHindi) {
                    isHindi = true
                    item.title = getString(R.string.english)
                    getLandingDetail("hn", true)
                } else {
                    isHindi = false
                    item.title =
                        Utils.getUnderLineText(
                            this,
                            getString(R.string.hindi),
                            getString(R.string.hindi)
                        )
                    getLandingDetail("en", true)
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        // Cancels the enqueued call tagged "getInsightsWhatYouGetData" when the screen stops.
        ApiCallManager.cancelCall("getInsightsWhatYouGetData")
        super.onStop()
    }

    /**
     * Builds player options with controls and a fullscreen button. The listener setup and
     * initialization run only while youTubePlayer is still null.
     */
    private fun bindVideoToPlayer() {
        val fullScreenOption = IFramePlayerOptions.Builder()
            .controls(1)
            .fullscreen(1) // enable full screen button
            .build()
        binding.root.visibility = View.VISIBLE


        if (youTubePlayer == null) {
            // Instead of expanding inline, fullscreen opens VideoYouTubePlayerActivity with the
            // selected ticker's video id and the current second as text. It then calls
            // exitFullscreen so the embedded view returns to normal size.
            binding.youTubePlayerView.addFullscreenListener(object : FullscreenListener {
                override fun onEnterFullscreen(
                    fullscreenView: View,
                    exitFullscreen: () -> Unit
                ) {
                    try {
                        val intent = Intent(
                            this@ScoreTickerLandingActivityKtV1,
                            VideoYouTubePlayerActivity::class.java
                        )
                        intent.putExtra(
                            "extra_video_id",
                            tickerAdapter?.getSelectedTicker()?.videoId
                        )
                        intent.putExtra("video_seek_seconds", seconds.toString())
                        startActivity(intent)

                        // Runs after startActivity, so the embedded player leaves fullscreen while
                        // the new screen opens.
                        exitFullscreen()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onExitFullscreen() {
                }
            })
            binding.youTubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
                override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                    super.onCurrentSecond(youTubePlayer, second)
                    // Updated on every tick, so the value handed off is the latest reported
                    // position.
                    seconds = second
                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                    super.onError(youTubePlayer, error)
                }

                // Stores the ready player and starts the first ticker theme. tickerOptionList must
                // hold at least one entry by then, because index 0 is read.
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    super.onReady(youTubePlayer)
                    this@ScoreTickerLandingActivityKtV1.youTubePlayer = youTubePlayer

                    if (this@ScoreTickerLandingActivityKtV1.youTubePlayer != null) {
                        // With the autoplay flag set to 1, loadVideo starts playback. Otherwise
                        // cueVideo prepares the video without playing it.
                        if (liveStreamLanding?.isAutoplayTickerThemeVideo == 1) {
                            this@ScoreTickerLandingActivityKtV1.youTubePlayer!!.loadVideo(
                                tickerOptionList[0].videoId ?: "", 0F
                            )
                        } else {
                            this@ScoreTickerLandingActivityKtV1.youTubePlayer!!.cueVideo(
                                tickerOptionList[0].videoId ?: "", 0F
                            )
                        }
                    }
                }
            }, fullScreenOption)
        }
        // Registers the player view as a lifecycle observer so it follows this activity's
        // lifecycle.
        lifecycle.addObserver(binding.youTubePlayerView)
    }

    private fun bindWidgetEventHandler() {
        // The checks run in order: guest users get a login warning, unchecked terms an error, and
        // no selected plan a "select plan" error. Only after all three pass does the plan type
        // decide the next step.
        binding.btnDone.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                CommonUtilsKt.showBottomWarningBar(
                    this,
                    getString(R.string.please_login_msg)
                )
            } else if (!binding.cbTerms.isChecked) {
                CommonUtilsKt.showBottomWarningBar(
                    this,
                    getString(R.string.error_term_condition)
                )
            } else if (liveSteamPlan != null) {
                // A free plan skips payment. It returns the plan's transaction id and a
                // start-streaming flag to the caller with RESULT_OK, then closes.
                if (liveSteamPlan?.isFreePlan == 1) {
                    val resultIntent = Intent()
                    resultIntent.putExtra(
                        "extra_transaction_id",
                        liveSteamPlan?.transactionId
                    )
                    resultIntent.putExtra(
                        "extra_is_start_streaming",
                        true
                    )
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                } else if (liveSteamPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_UNLIMITED_DAILY)) {
                    val fragment = SelectDateTimeBottomSheetFragmentKt.newInstance(liveSteamPlan)
                    fragment.show(supportFragmentManager, fragment.tag)
                } else if (liveSteamPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_BULK)) {
                    Utils.showAlertBottomSheet(
                        this,
                        getString(R.string.please_note),
                        getString(R.string.warning_purchase_live_streaming),
                        "",
                        false,
                        3,
                        getString(R.string.yes_i_want_to_buy),
                        getString(R.string.no_take_me_back),
                        {
                            when (it.id) {
                                R.id.btnAction -> {
                                    buyLiveStream(false)
                                }
                            }
                        }, false
                    )
                } else {
                    // Any other plan type, including a null type (equals returns false), buys
                    // directly.
                    buyLiveStream(false)
                }
            } else {
                CommonUtilsKt.showBottomErrorBar(
                    this,
                    getString(R.string.error_select_plan)
                )
            }
        }
        // Only the background changes with the checkbox. The button stays clickable, and its
        // handler checks isChecked itself.
        binding.cbTerms.setOnCheckedChangeListener { compoundButton, b ->
            binding.btnDone.setBackgroundResource(
                if (b) R.drawable.ripple_btn_save_corner else R.drawable.ripple_btn_from_grey_corner
            )
        }

        setSpannedTextForTeamAndService()

        // Hides the sticky header once the app bar is within 20 pixels of fully expanded, where
        // the offset is 0. For example, offset -15 hides it and -40 leaves it as it is.
        binding.appBarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (Math.abs(verticalOffset) <= 20) {
                    binding.lnrStickyHeader.visibility = View.GONE
                }
            }

        })
        binding.btnViewPlans.setOnClickListener {
            // Adds the top of btnDone's grandparent to btnDone's top within its own parent. For
            // example, 1200 + 40 scrolls to y 1240.
            val y = ((binding.btnDone.parent.parent as View).top + binding.btnDone.top)
            binding.nestedScrollView.smoothScrollTo(0, y)
        }

        binding.tvWhatsAppNow.setOnClickListener {
            // First tries the share helper with the landing message and number. Only when it
            // returns false does the code open the dialer with a tel: URI for the same number.
            if (!Utils.startShareWhatsAppStatus(
                    this,
                    liveStreamLanding?.whatsAppContactMessage,
                    liveStreamLanding?.whatsAppContactNumber
                )
            ) {
                try {
                    val intent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + liveStreamLanding?.whatsAppContactNumber)
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    CommonUtilsKt.showBottomErrorBar(
                        this,
                        getString(R.string.error_device_not_supported)
                    )
                }
            }
        }

        binding.btnInquireNow.setOnClickListener {
            // Reuses the contact path of tvWhatsAppNow, so both buttons behave the same.
            binding.tvWhatsAppNow.callOnClick()
        }

        // Switches from the current-plan card to the landing layout, fills it and preselects plan
        // 0. Nothing is selected when the adapter is null or empty. It then scrolls to btnDone and
        // rebuilds the menu so the language item shows.
        binding.btnUpgradePlan.setOnClickListener {
            binding.layLanding.visibility = View.VISIBLE
            setData()
            binding.layCurrentPlan.visibility = View.GONE
            onPlanSelect(liveStreamPlanAdapter, 0)
            scrollView(binding.btnDone)
            invalidateOptionsMenu()
        }

        // Renews the active plan with the terms box ticked. This path skips btnDone's guest, terms
        // and plan-type checks, and isRenewPlan true makes the payment use renewPlanNote.
        binding.btnRenewPlan.setOnClickListener {
            binding.cbTerms.isChecked = true
            liveSteamPlan = activePlan
            buyLiveStream(true)
        }
        // Same layout switch as the upgrade button, but no plan is preselected and the view does
        // not scroll.
        binding.btnPurchaseLiveStream.setOnClickListener {
            binding.layLanding.visibility = View.VISIBLE
            setData()
            binding.layCurrentPlan.visibility = View.GONE
            invalidateOptionsMenu()
        }
        // Opens NewsFeedActivity with a deep-link URI and returns RESULT_OK without data to the
        // caller before closing.
        binding.btnLiveStreamNow.setOnClickListener {
            var url = "https://app-link.example/my-cricket/my-matches/streamer"

            val intent = Intent(this, NewsFeedActivity::class.java)
            intent.data = Uri.parse(url)
            startActivity(intent)
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding.btnCouponCode.setOnClickListener {
            try {
                // Set before the clipboard attempt, so the coupon text is still sent even if
                // copying throws. Failures here show no message.
                isCouponCodeCopied = true
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText("Copied", binding.btnCouponCode.text)
                clipboard!!.setPrimaryClip(clip)
                CommonUtilsKt.showBottomSuccessBar(this, getString(R.string.code_copied))
            } catch (e: java.lang.Exception) {

            }
            // After copying, the view scrolls to the plans through the view-plans button handler.
            binding.btnViewPlans.callOnClick()
        }
    }

    internal fun buyLiveStream(isRenewPlan: Boolean) {
        // Bulk price is the integer plan price times matchCount, with non-numeric prices counting
        // as 0. For example, "99" with 3 matches gives 297. Other plans use the offer price when
        // it is non-empty and the plan price otherwise, kept as text.
        val price =
            if (liveSteamPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_BULK)) {
                (liveSteamPlan?.planPrice?.toIntOrNull() ?: 0) * matchCount
            } else {
                if (Utils.isEmptyString(liveSteamPlan?.planOfferPrice)) liveSteamPlan?.planPrice else liveSteamPlan?.planOfferPrice
            }
        try {
            FirebaseHelper.getInstance(this)
                .logEvent("ch_score_ticker_pay_now_button_click", "price", price.toString())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        /*Buy Live stream*/
        if (liveStreamLanding?.isEnableForPayment == 0 && liveSteamPlan?.planType.equals(
                AppConstants.LIVE_STREAM_PLAN_MATCH
            )
        ) {
            val errorMsg = liveStreamLanding?.errorMessage

            errorMsg?.let {
                CommonUtilsKt.showBottomErrorBar(this, it)
            }
        } else {
            val paymentRequest = PaymentRequestDetails().apply {
                title = getString(R.string.title_score_ticker_payment)

                // For daily plans with a chosen time, the time is sent in UTC with a numeric
                // offset. getPlanNote shows the same moment in the device time zone.
                if (this@ScoreTickerLandingActivityKtV1.dailyPlanDateTime != null && liveSteamPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_UNLIMITED_DAILY)) {
                    this@ScoreTickerLandingActivityKtV1.dailyPlanDateTime?.let {
                        this.dailyPlanDateTime =
                            Utils.getFormatedDateFromDate(
                                it.time,
                                "yyyy-MM-dd'T'HH:mm:ssZ",
                                TimeZone.getTimeZone("UTC")
                            )
                    }
                }
                planNote = getPlanNote(isRenewPlan)

                // The title depends on the plan type. A match plan gets the one-match text, and a
                // bulk plan of 1 the singular text with the count. A larger bulk plan gets the
                // plural text, and every other type the unlimited text.
                this.planTitle = if (liveSteamPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_MATCH)) {
                    getString(R.string.score_ticker_for_one_match)
                } else if (liveSteamPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_BULK) && this@ScoreTickerLandingActivityKtV1.matchCount == 1) {
                    getString(R.string.score_ticker_for_more_match, this@ScoreTickerLandingActivityKtV1.matchCount)
                } else if (liveSteamPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_BULK)) {
                    getString(R.string.score_ticker_for_more_matches, this@ScoreTickerLandingActivityKtV1.matchCount)
                } else {
                    getString(R.string.live_stream_unlimited)
                }
                paymentFor = "SCORE_TICKER"
                this.planId = liveSteamPlan?.planId
                this.price = price.toString()
                this.currency = liveSteamPlan?.currency
                this.planType = liveSteamPlan?.planType
                // The match count is sent only for bulk plans and is 0 for every other type.
                this.matchCount =
                    if (liveSteamPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_BULK)) this@ScoreTickerLandingActivityKtV1.matchCount else 0
                this.couponCode =
                    if (isCouponCodeCopied) binding.btnCouponCode.text.toString() else ""
                tagForEvent = "SCORE_TICKER"
                paymentSuccessFullEventName = "ch_score_ticker_purchase_successful"
                paymentCancelEventName = "ch_score_ticker_cancel_payment"
                paymentGatewaySelectionEventName = "ch_score_ticker_payment_gateway"
            }
            // Started for a result with REQUEST_LIVE_STREAM. onActivityResult passes a successful
            // payment back to this screen's caller.
            val intent = Intent(this, MakePaymentAlternatePaymentActivityKt::class.java)
            intent.putExtra("extra_payment_details", paymentRequest)
            intent.putExtra("match_id", matchId)
            startActivityForResult(intent, REQUEST_LIVE_STREAM)
            Utils.activityChangeAnimationSlide(this, true)
        }
    }

    private fun initData() {
        // The content stays hidden until the landing data has been applied.
        binding.nestedScrollView.visibility = View.GONE
        // Missing extras, or a missing extras bundle, leave matchId, matchOvers and currentInning
        // at 0.
        matchId = intent.extras?.getInt("match_id") ?: 0
        matchOvers = intent.extras?.getInt("overs") ?: 0
        currentInning = intent.extras?.getInt("current_inning") ?: 0

        // The first load is always English, with isLangChange false. The menu toggle requests
        // other languages later.
        getLandingDetail("en", false)

        if (intent.hasExtra("isFromSource")) {
            source = (intent.extras?.getString("isFromSource")).toString()
        }

        try {
            // Logs the landing view with match id, source and user id. Any exception here,
            // including one from reading the current user, is caught and printed.
            FirebaseHelper.getInstance(this)
                .logEvent("ch_score_ticker_plans_landing",
                    "matchid", matchId.toString(),
                    "source", source,
                    "userid", NorviRex.getApp().currentUser.userId.toString()
                )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a progress dialog and enqueues the landing request under the tag
     * "getTickerStreamingLandingData". The callback gets this activity, the dialog and the
     * language-change flag.
     */
    private fun getLandingDetail(language: String, isLangChange: Boolean) {
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getTickerStreamingLandingData",
            NorviRex.apiClient.getTickerStreamingLandingData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId,
                language
            ),
            ScoreTickerLandingDetailCallback(this, progressDialog, isLangChange)
        )
    }

    /**
     * Fills the header texts and rebuilds the ticker list and player, so tickerOptionList must
     * already be filled. The offer note is only ever shown here and never hidden again.
     */
    fun setData() {
        binding.tvMainTitle.text = liveStreamLanding?.title
        binding.tvDesc.text = liveStreamLanding?.description
        binding.btnInquireNow.text = liveStreamLanding?.buttonText
        setUpTickerRecyclerView()

        if (!Utils.isEmptyString(liveStreamLanding?.offerNote)) {
            binding.tvOfferNote.visibility = View.VISIBLE
            binding.tvOfferNote.text = liveStreamLanding?.offerNote
        }

        // Replaces any earlier scroll listener. On each scroll it walks the children of
        // mainLnrLayout's second child and reacts only to children that are fully visible.
        binding.nestedScrollView.setOnScrollChangeListener { nestedSrollView, _, scrollY, _, oldScrollY ->
            val parentViewGroup: ViewGroup? = binding.mainLnrLayout.getChildAt(1) as? ViewGroup
            if (parentViewGroup != null) {
                for (i in 0 until parentViewGroup.childCount) {
                    val childView: View = parentViewGroup.getChildAt(i)
                    val childVisibleBounds = Rect()
                    if (childView.getLocalVisibleRect(childVisibleBounds)) {
                        // A child counts as fully visible when its visible rectangle is as tall as
                        // the child itself. A partly clipped section triggers nothing.
                        if (childView.height == childVisibleBounds.height()) {
                            // The child is fully visible
                            Logger.d("FullyVisibleView ID: ${childView.id}")

                            if (childView.id == binding.lnrIntegration.id) {
                                Logger.d("FullyVisibleView ID: INTEGRATION")

                                // When the integration section is fully visible, the ticker video
                                // pauses and the integration player starts on first sight. A fully
                                // visible ticker section pauses the integration video, so the two
                                // players pause each other by scrolling.
                                youTubePlayer?.pause()
                                if (youTubePlayerIntegration == null) {
                                    bindVideoToPlayerOfTickerIntegration()
                                }
                            } else if (childView.id == binding.rlTickerVideo.id) {
                                Logger.d("FullyVisibleView ID: TICKER")
                                youTubePlayerIntegration?.pause()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns the terms text inside tvTermOfService into a link. The link opens the in-app browser
     * at the base URL plus the terms path.
     */
    private fun setSpannedTextForTeamAndService() {
        val tosClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openInAppBrowser(GlobalConstant.BASE_URL + getString(R.string.term_of_service_url))
            }
        }
        Utils.makeLinks(
            binding.tvTermOfService,
            arrayOf(
                getString(R.string.terms_conditions)
            ),
            arrayOf(tosClick)
        )


    }

    /**
     * Waits 300 ms, then animates the scroll view's scrollY to the view's top over 1000 ms. The
     * top is measured relative to the view's own parent.
     */
    private fun scrollView(v: View) {
        Handler().postDelayed({
            val scrollTo = ViewPropertyObjectAnimator.animate(binding.nestedScrollView)
                .scrollY(v.top)
                .get()

            val set = AnimatorSet()
            set.play(scrollTo)
            set.duration = 1000
            set.start()
        }, 300)

    }

    /**
     * Returns without changes when the passed adapter is null or empty or the position is
     * negative. The selection itself is made on liveStreamPlanAdapter, which supplies the chosen
     * plan.
     */
    private fun onPlanSelect(adapter: BaseQuickAdapter<*, *>?, position: Int) {
        if (adapter == null || adapter.data == null || (adapter.data?.size ?: 0) <= 0) {
            return
        }
        if (position < 0) {
            return
        }
        liveStreamPlanAdapter?.setSingleCheckItem(position)
        liveSteamPlan = liveStreamPlanAdapter!!.selectedPlan

        // Resets the label to the section's button text first, so a free-plan label from an
        // earlier pick does not stay.
        binding.btnDone.text = purchaseButtonText
        if (liveSteamPlan?.isFreePlan == 1) {
            binding.btnDone.text = getString(R.string.start_streaming)
        } else {
            // Choosing a bulk plan opens the match-count sheet, seeded with the current
            // matchCount, plan price and currency.
            if (liveSteamPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_BULK)) {
                val fragment = SelectMatchCountBottomSheetFragmentKt.newInstance(
                    matchCount,
                    liveSteamPlan?.planPrice,
                    liveSteamPlan?.currency,
                    false
                )
                fragment.show(supportFragmentManager, fragment.tag)
            }
        }

        // Shows the selected plan's note and its features, then scrolls to the purchase button.
        binding.tvPriceNote.text = liveSteamPlan?.note

        val planFeatureArray: java.util.ArrayList<String> = liveSteamPlan?.planFeatures ?: ArrayList()
        setNoteOfPlan(planFeatureArray)

        scrollView(binding.btnDone)
    }

    /**
     * Stores the count that buyLiveStream uses for price and title, and sets a singular or plural
     * button label. For example, 1 gives the match text and 4 the matches text with "4".
     */
    fun updateMatchCount(count: Int) {
        matchCount = count
        binding.btnDone.text = if (count == 1) {
            getString(R.string.purchase_score_ticker_for_match, count.toString())
        } else {
            getString(R.string.purchase_score_ticker_for_matches, count.toString())
        }
    }

    fun emptyViewVisibility(isVisible: Boolean, string: String?) {

    }

    /**
     * Both choices close the screen. "Not now" records the current time under the nudge-time
     * preference key. "Sure" opens the notification settings and logs an analytics event.
     */
    private fun showNotificationEnableNudge() {
        Utils.ShowPermissionAlertCustom(
            this, R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_from_live_stream),
            getString(R.string.sure),
            getString(R.string.not_now)
        ) {
            when (it.id) {
                R.id.btnNegative -> {
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putLong(
                        "key_last_notification_dialog_nudge_time",
                        System.currentTimeMillis()
                    )
                    finish()
                }
                R.id.btnPositive -> {
                    Utils.startNotiSettingsScreen(this)
                    finish()
                    try {
                        FirebaseHelper.getInstance(this)
                            .logEvent("turn_on_noti_live_stream")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    }

    /**
     * For a daily plan with a chosen time, the note is the daily-plan text with that time in the
     * device zone and a 12-hour format. Otherwise it is the plan's renew note when renewing and
     * its normal note when not.
     */
    private fun getPlanNote(isRenewPlan: Boolean): String? {
        return if (dailyPlanDateTime != null && liveSteamPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_UNLIMITED_DAILY)) {
            dailyPlanDateTime?.let {
                getString(
                    R.string.daily_plan_note,
                    Utils.getFormatedDateFromDate(
                        it.time,
                        "dd MMM, yyyy, hh:mm:ss a",
                        TimeZone.getDefault()
                    )
                )
            }
        } else {
            if (isRenewPlan) liveSteamPlan?.renewPlanNote else liveSteamPlan?.planNote
        }
    }

    /**
     * Fills the plan header from HTML. An empty description hides its view, and this method never
     * shows it again.
     */
    fun setPlanData(jsonObject: JSONObject?) {
        binding.tvTitlePlan.text = jsonObject?.optString("title")
        val desc = jsonObject?.optString("description")
        binding.tvDescPlan.text = Html.fromHtml(desc)
        binding.tvPriceNote.text = Html.fromHtml(jsonObject?.optString("note"))
        if (Utils.isEmptyString(desc)) binding.tvDescPlan.visibility = View.GONE
        purchaseButtonText = jsonObject?.optString("button_text").toString()

        // The list is cleared first, so a language reload replaces the plans instead of adding to
        // them.
        planList.clear()
        var jsonArray: JSONArray? = jsonObject?.optJSONArray("data")
        if (jsonArray != null && jsonArray.length() > 0) {
            val gson = Gson()
            val len = jsonArray.length()
            for (i in 0 until len) {
                val liveSteamPlan: LiveSteamPlan =
                    gson.fromJson(jsonArray[i].toString(), LiveSteamPlan::class.java)
                // Each free plan schedules a tap on the view-plans button after 1 second, which
                // scrolls down to btnDone.
                if (liveSteamPlan.isFreePlan == 1) {
                    try {
                        Handler().postDelayed({
                            binding.btnViewPlans.callOnClick()
                        }, 1000)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                planList.add(liveSteamPlan)
            }


            if (planList.isNotEmpty()) {
                /*Plan Adapter*/
                liveStreamPlanAdapter = LiveStreamPlanAdapterV1(
                    this, R.layout.raw_live_stream_v1_plan_item,
                    planList, false, false
                )
                // The adapter starts with no selection (-1). A plan is chosen only by a tap, the
                // upgrade button or a planPosition above -1.
                liveStreamPlanAdapter?.setSelectionIndex(-1)
                binding.recyclerViewPlan.adapter = liveStreamPlanAdapter

                if (planPosition > -1) {
                    liveStreamPlanAdapter!!.setSingleCheckItem(planPosition)
                }
                binding.recyclerViewPlan.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>, view: View,
                        position: Int
                    ) {

                        // A tap forwards the library's adapter and position to onPlanSelect.
                        onPlanSelect(adapter, position)
                    }
                })
            }
        } else {
            // A missing or empty plan array hides the plan section, the purchase button and the
            // divider.
            binding.lnrPlanSection.visibility = View.GONE
            binding.btnPurchaseLiveStream.visibility = View.GONE
            binding.imgPlanDivider.visibility = View.GONE
        }
    }

    /**
     * Fills the integration section. The description view shows only when the raw description text
     * is non-empty.
     */
    fun setHowIntegrateSectionData(jsonObject: JSONObject?) {
        binding.tvTitleHowIntegrateSection.text = jsonObject?.optString("title")
        binding.tvDescHowIntegrateSection.text = Html.fromHtml(jsonObject?.optString("description"))

        var desc = jsonObject?.optString("description")
        binding.tvDescHowIntegrateSection.visibility =
            if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Cleared before parsing, so reloads replace the list.
        mediaHowToIntegrateList.clear()
        var jsonArray: JSONArray? = jsonObject?.optJSONArray("media_list")
        if (jsonArray != null && jsonArray.length() > 0) {
            val gson = Gson()
            val len = jsonArray.length()
            for (i in 0 until len) {
                val videos = gson.fromJson(jsonArray[i].toString(), InsightVideos::class.java)
                mediaHowToIntegrateList.add(videos)
            }
        }

        // The first video starts selected, and the counter reads "1/N". For example, 5 videos show
        // "1/5".
        if (mediaHowToIntegrateList.isNotEmpty()) {
            /*Video Adapter*/
            integrationVideoAdapter =
                TickerIntegrationVideoAdapterKt(R.layout.raw_search_filter, mediaHowToIntegrateList)
            integrationVideoAdapter?.setSelectedItem(0)
            binding.rvIntegrationVideo.adapter = integrationVideoAdapter
            binding.tvItemCountIntegration.text = "1/${integrationVideoAdapter?.getData()?.size}"
            binding.rvIntegrationVideo.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>, view: View,
                    position: Int
                ) {

                    if (integrationVideoAdapter != null) {
                        val size = integrationVideoAdapter?.getData()?.size ?: 0
                        // A tap loads the video into the integration player only if that player is
                        // ready. The counter and selection always update, so tapping index 2 of 5
                        // shows "3/5".
                        if (size > 0) {
                            val item: InsightVideos? =
                                integrationVideoAdapter?.getData()?.get(position) as InsightVideos?
                            Logger.d("Type " + item?.id)
                            if (youTubePlayerIntegration != null) {
                                youTubePlayerIntegration!!.loadVideo(item?.id ?: "", 0F)
                            }
                            binding.tvItemCountIntegration.text =
                                "${position + 1}/${integrationVideoAdapter?.getData()?.size}"
                            integrationVideoAdapter?.setSelectedItem(position)
                        }
                    }
                }

            })
        }
    }

    /**
     * Rebuilds the "what you get" pager. The title view is hidden when the title is empty.
     */
    fun setGetSectionData(jsonObject: JSONObject?) {
        whatYouGetSection.clear()
        binding.tvTitleGetSection.visibility =
            if (jsonObject?.optString("title").isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTitleGetSection.text = jsonObject?.optString("title")

        var jsonArray: JSONArray? = jsonObject?.optJSONArray("data")
        if (jsonArray != null && jsonArray.length() > 0) {
            val gson = Gson()
            val len = jsonArray.length()
            for (i in 0 until len) {
                val jsonObj = jsonArray!!.optJSONObject(i)
                val newItem = gson.fromJson(jsonObj.toString(), ProChildABTesting::class.java)
                // Items without media get item type 1 and items with media type 2. The adapter
                // receives the whole list with these types set.
                if (newItem.media.isNullOrEmpty()) {
                    newItem.setItemType(1)
                } else {
                    newItem.setItemType(2)
                }
                whatYouGetSection.add(newItem)
            }

            val whatYouGetAdapter =
                LiveStreamWhatYouGetAdapterKt(whatYouGetSection, this, false)
            binding.viewPager.adapter = whatYouGetAdapter
            // The offscreen limit equals the item count, so every page stays created while
            // swiping.
            binding.viewPager.offscreenPageLimit = whatYouGetSection.size
            binding.viewPager.clipToPadding = false

            binding.viewPager.setPageTransformer(
                false,
                CarouselEffectTransformer(this, false)
            )

            try {
                // Plays the swipe-hint animation. Any exception it throws is dropped.
                binding.animationView?.setLottiAnimation(R.raw.swipe_hand_right_to_left_green)
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * Shows the current-plan card in place of the landing layout. Plan types are compared without
     * regard to case.
     */
    fun setCurrentPlanData(
        currentPlanCard: JSONObject?,
        currentPlanType: String?,
        renewCard: JSONObject?
    ) {
        binding.layLanding.visibility = View.GONE

        binding.tvHeaderTitleCurrentPlan.text = currentPlanCard?.optString("header_title")
        binding.tvTitleCurrentPlan.text = Html.fromHtml(currentPlanCard?.optString("title"))
        binding.tvNoteCurrentPlan.text = Html.fromHtml(currentPlanCard?.optString("note"))

        // A bulk plan shows the remaining-matches card. An unlimited plan shows start and end
        // dates converted from "yyyy-MM-dd'T'HH:mm:ss" to a weekday, month, day, year and 12-hour
        // time. Any other type leaves both cards as they were.
        if (currentPlanType.equals(AppConstants.LIVE_STREAM_PLAN_BULK, true)) {
            binding.cardBulkPlanDetails.visibility = View.VISIBLE
            binding.cardUnlimitedPlanDetails.visibility = View.GONE
            binding.tvRemainingMatches.text = currentPlanCard?.optString("remaining_matches_text")
        } else if (currentPlanType.equals(AppConstants.LIVE_STREAM_PLAN_UNLIMITED, true)) {
            binding.cardBulkPlanDetails.visibility = View.GONE
            binding.cardUnlimitedPlanDetails.visibility = View.VISIBLE

            binding.tvStartDate.text =
                "Start Date:  ${
                    Utils.changeDateformate(
                        currentPlanCard?.optString("start_date"),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "EE, MMM dd yyyy hh:mm a"
                    )
                }"
            binding.tvEndDate.text =
                "End Date:  ${
                    Utils.changeDateformate(
                        currentPlanCard?.optString("end_date"),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "EE, MMM dd yyyy hh:mm a"
                    )
                }"
        }

        // The renew section shows only when is_display is exactly 1. A missing card or key hides
        // it.
        binding.lnrRenewSection.visibility = if (renewCard?.optInt("is_display") == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.tvHeaderTitleRenew.text = Html.fromHtml(renewCard?.optString("title"))
        binding.tvDescriptionRenew.text = Html.fromHtml(renewCard?.optString("description"))

        binding.btnRenewPlan.text = renewCard?.optString("primary_button_text");
        binding.btnUpgradePlan.text = renewCard?.optString("secondary_button_text");

        // org.json returns "" for a missing key, so each renew button is hidden whenever its text
        // is absent or empty.
        binding.btnRenewPlan.visibility =
            if (renewCard?.optString("primary_button_text")
                    .isNullOrEmpty()
            ) View.GONE else View.VISIBLE
        binding.btnUpgradePlan.visibility =
            if (renewCard?.optString("secondary_button_text")
                    .isNullOrEmpty()
            ) View.GONE else View.VISIBLE

        // activePlan changes only when the key exists. If the value is not an object, the empty
        // string passed to Gson makes activePlan null.
        if (currentPlanCard != null) {
            if (currentPlanCard.has("active_plan_data")) {
                val gson = Gson()
                activePlan = gson.fromJson(
                    currentPlanCard.optJSONObject("active_plan_data")?.toString() ?: "",
                    LiveSteamPlan::class.java
                )
            }
        }


    }

    /**
     * Creates a new adapter from tickerOptionList with the first item selected and the counter at
     * "1/N". It then calls bindVideoToPlayer, whose null check keeps the player from being set up
     * twice once it is ready.
     */
    fun setUpTickerRecyclerView() {

        /*Video Adapter*/
        tickerAdapter =
            TickerLendingThemeSelectionAdapterKt(R.layout.raw_search_filter, tickerOptionList)
        tickerAdapter?.setSelectedItem(0)
        binding.rvTicker.adapter = tickerAdapter
        binding.tvItemCount.text = "1/${tickerAdapter?.getData()?.size}"
        bindVideoToPlayer()
        binding.rvTicker.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>, view: View,
                position: Int
            ) {

                // A tap loads or cues the chosen theme, following the same autoplay flag as
                // onReady. The counter shows position + 1, so tapping index 0 of 3 shows "1/3".
                val len = tickerAdapter?.getData()?.size ?: 0
                if (len > 0) {
                    val item = tickerAdapter?.getData()?.get(position) as TickerThemeVideoModel?
                    Logger.d("Type " + item?.videoId)
                    if (youTubePlayer != null) {
                        if (liveStreamLanding?.isAutoplayTickerThemeVideo == 1) {
                            youTubePlayer!!.loadVideo(item?.videoId ?: "", 0F)
                        } else {
                            youTubePlayer!!.cueVideo(item?.videoId ?: "", 0F)
                        }
                    }
                    binding.tvItemCount.text = "${position + 1}/${tickerAdapter?.getData()?.size}"
                    tickerAdapter?.setSelectedItem(position)
                }
            }

        })
    }

    /**
     * Starts the integration player once per screen. Unlike onReady of the ticker player, its
     * onReady always autoplays the first how-to video.
     */
    fun bindVideoToPlayerOfTickerIntegration() {
        val fullScreenOption = IFramePlayerOptions.Builder()
            .controls(1)
            .fullscreen(1) // enable full screen button
            .build()



        if (!isIntegrationPlayerInitialized) {
            isIntegrationPlayerInitialized = true
            // Fullscreen hands off to VideoYouTubePlayerActivity with the selected integration
            // video's id and last second, then leaves embedded fullscreen.
            binding.youTubePlayerViewIntegration.addFullscreenListener(object : FullscreenListener {
                override fun onEnterFullscreen(
                    fullscreenView: View,
                    exitFullscreen: () -> Unit
                ) {
                    try {
                        val intent = Intent(
                            this@ScoreTickerLandingActivityKtV1,
                            VideoYouTubePlayerActivity::class.java
                        )
                        intent.putExtra(
                            "extra_video_id",
                            integrationVideoAdapter?.getSelectedVideo()?.getId()
                        )
                        intent.putExtra("video_seek_seconds", integrationVideoSec.toString())
                        startActivity(intent)

                        exitFullscreen()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onExitFullscreen() {

                }
            })
            binding.youTubePlayerViewIntegration.initialize(object : AbstractYouTubePlayerListener() {
                override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                    super.onCurrentSecond(youTubePlayer, second)
                    integrationVideoSec = second
                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                    super.onError(youTubePlayer, error)
                }

                override fun onReady(youTubePlayer: YouTubePlayer) {
                    super.onReady(youTubePlayer)
                    this@ScoreTickerLandingActivityKtV1.youTubePlayerIntegration = youTubePlayer

                    if (this@ScoreTickerLandingActivityKtV1.youTubePlayerIntegration != null) {
                        // mediaHowToIntegrateList must hold at least one item when the player
                        // becomes ready, because index 0 is read.
                        this@ScoreTickerLandingActivityKtV1.youTubePlayerIntegration!!.loadVideo(
                            mediaHowToIntegrateList[0].id ?: "", 0F
                        )
                    }
                }
            }, fullScreenOption)
        }
        lifecycle.addObserver(binding.youTubePlayerViewIntegration)
    }

    /**
     * Shows at most the first three features in three fixed text views and ignores any beyond
     * them. An empty list hides the block.
     */
    fun setNoteOfPlan(planFeatureArray: java.util.ArrayList<String>) {
        if (planFeatureArray.isEmpty()) {
            binding.lnrPlanDescription.visibility = View.GONE
        } else {
            binding.lnrPlanDescription.visibility = View.VISIBLE
            planFeatureArray.forEachIndexed { index, text ->
                when (index) {
                    0 -> {
                        binding.tvNoteOne.text = Html.fromHtml(planFeatureArray[0])
                    }
                    1 -> {
                        binding.tvNoteTwo.text = Html.fromHtml(planFeatureArray[1])
                    }
                    2 -> {
                        binding.tvNoteThree.text = Html.fromHtml(planFeatureArray[2])
                    }
                }
            }
        }
        // Runs a 1000 ms bounce on the feature block every time, even when the block was just
        // hidden.
        binding.lnrPlanDescription.animationXAttention("ATTENTION_BOUNCE",1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful payment result for REQUEST_LIVE_STREAM is forwarded to the caller,
        // with its data, before closing. A cancel leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LIVE_STREAM) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * The toolbar's home button also comes here. When Utils asks for the notification nudge, the
     * dialog's buttons close the screen. Otherwise the screen closes with a slide animation.
     */
    override fun onBackPressed() {
        if (Utils.isNotificationNudge(this)) {
            showNotificationEnableNudge()
        } else {
            Utils.finishActivitySlide(this)
        }
    }
}
