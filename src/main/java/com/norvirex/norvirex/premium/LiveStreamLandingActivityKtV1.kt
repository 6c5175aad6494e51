/*
 * Shows a screen for buying a live-stream plan for one match, or for viewing and renewing a plan
 * the user already has. It reads the match extras, then fetches the landing content through an
 * enqueued API call whose callback gets this activity. The public section setters fill the layouts
 * from JSON, and the plan list drives a shared selection (liveSteamPlan) that btnDone routes to
 * one of four paths: start free streaming, contact by WhatsApp or dial, pick a date and time, or
 * pay. buyLiveStream builds a PaymentRequestDetails and starts the payment screen for a result. An
 * OK result from that screen is passed back to this activity's caller, and the activity then
 * finishes.
 */
package com.norvirex.norvirex.premium

import android.animation.AnimatorSet
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.style.ClickableSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.compose.runtime.external.kotlinx.collections.immutable.adapters.constants.DisplayStrings

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.BillingCategory
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.GoogleProductManager
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.view.CarouselEffectTransformer
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.ActivityLiveStreamLandingV1Binding
import com.norvirex.norvirex.faq.LiveStreamFAQsAdapter
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt
import com.norvirex.norvirex.model.FaqsQueAnsModel
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.LiveSteamPlan
import com.norvirex.norvirex.model.LiveStreamLandingModelV1
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProChildABTesting
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.scorecard.LiveStreamNeedAdapter
import com.norvirex.norvirex.scorecard.LiveStreamTermsBottomSheetFragmentKt
import com.norvirex.norvirex.scorecard.SelectDateTimeBottomSheetFragmentKt
import com.norvirex.norvirex.scorecard.StreamHelpVideoAdapter
import com.google.android.gms.common.internal.constants.SharedStrings
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import kotlin.math.abs

import org.json.JSONObject

/**
 * Holds the selected plan, the active plan, the match count and the chosen daily date between the
 * plan list, the buttons and the payment launch, so these fields must be set before buyLiveStream
 * reads them.
 */
class LiveStreamLandingActivityKtV1 : BaseActivity() {
    /**
     * Request code for the payment screen; onActivityResult forwards a result only when it matches
     * this value and is RESULT_OK.
     */
    private val REQUEST_LIVE_STREAM = 3
    lateinit var binding: ActivityLiveStreamLandingV1Binding
    private var matchId = 0
    private var currentInning = 1
    var matchOvers = 0
    /**
     * Bulk plans multiply their parsed price by this count; it starts at 1, so a bulk plan costs
     * one unit until updateMatchCount changes it.
     */
    var matchCount = 1
    var liveStreamLanding: LiveStreamLandingModelV1? = null
    var isHindi = false
    var source = ""
    /**
     * A value above -1 is re-checked in the plan adapter each time setPlanData rebuilds it; -1
     * means no preselection.
     */
    var planPosition = -1
    var mediaExampleList = ArrayList<InsightVideos>()
    var mediaNeedList = ArrayList<InsightVideos>()
    var planList = ArrayList<LiveSteamPlan>()
    var faqsList = ArrayList<FaqsQueAnsModel>()
    var whatYouGetSection = ArrayList<ProChildABTesting>()
    /**
     * Plan parsed from the current-plan JSON; the renew button copies it into liveSteamPlan before
     * paying.
     */
    var activePlan: LiveSteamPlan? = null
    var liveStreamPlanAdapter: LiveStreamPlanAdapterV1? = null
    /**
     * Set only by setDailyPlanDateTime; nothing here resets it, so once chosen it is sent with
     * every later purchase in this activity and overrides the plan note.
     */
    private var dailyPlanDateTime: Calendar? = null
    /**
     * The plan the user picked in the list; btnDone, getPlanNote and buyLiveStream all read it,
     * and null means nothing is selected yet.
     */
    var liveSteamPlan: LiveSteamPlan? = null
    /**
     * Becomes true once the coupon button is pressed, and only then does the coupon text go into
     * the payment request.
     */
    private var isCouponCodeCopied: Boolean = false
    /**
     * Inflates the binding before initData and the handlers, because both touch binding and would
     * fail on the uninitialised lateinit otherwise.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyInsetsForContentWithToolbar()
        binding = ActivityLiveStreamLandingV1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        title = ""
        // initData starts the network fetch; the click handlers are bound right after, so they are
        // live while the content is still loading.
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Wires every button on the landing and current-plan layouts; the order of checks in the
     * btnDone handler decides which purchase path a plan takes.
     */
    private fun bindWidgetEventHandler() {
        // Checks run in order: a guest gets a login warning, an unchecked terms box gets a
        // warning, no selected plan gets an error, and only then does the plan type pick the path.
        binding.btnDone.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                CommonUtilsKt.showBottomWarningBar(
                    this,
                    getString(R.string.please_login_msg)
                )
                return@setOnClickListener
            }
            // When the box is unchecked only the warning shows; the branch below runs only once
            // the terms are accepted.
            if (!binding.cbTerms.isChecked)
                CommonUtilsKt.showBottomWarningBar(
                    this,
                    getString(R.string.error_term_condition)
                )
            else if (liveSteamPlan != null) {
                // Free plan: start streaming directly
                if (liveSteamPlan?.isFreePlan == 1) {
                    // For a free plan no payment happens: the caller gets RESULT_OK with the
                    // plan's transaction id and a start-streaming flag, and the activity closes.
                    val intent = Intent()
                    intent.putExtra(
                        "extra_transaction_id",
                        liveSteamPlan?.transactionId
                    )
                    intent.putExtra("extra_is_start_streaming", true)
                    setResult(RESULT_OK, intent)
                    finish()
                } else if (liveSteamPlan?.isDisableForPayment == 1) {
                    // Plans blocked for payment go to the inquiry path, which clicks
                    // tvWhatsAppNow.
                    binding.btnInquireNow.callOnClick()
                } else {
                    // The equals calls are case sensitive, so a plan type only matches if its case
                    // is exactly that of the AppConstants value.
                    if (liveSteamPlan?.planType.equals(
                            AppConstants.LIVE_STREAM_PLAN_UNLIMITED_DAILY,
                            ignoreCase = false
                        )
                    ) {
                        // Daily unlimited plans first need a date and time from the bottom sheet;
                        // setDailyPlanDateTime stores the choice and then starts the purchase.
                        val bottomSheet =
                            SelectDateTimeBottomSheetFragmentKt.newInstance(liveSteamPlan)
                        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
                    } else if (liveSteamPlan?.planType.equals(
                            AppConstants.LIVE_STREAM_PLAN_BULK,
                            ignoreCase = false
                        )
                    ) {
                        // Bulk plans show a confirmation sheet first, and the purchase starts only
                        // from its btnAction button.
                        Utils.showAlertBottomSheet(
                            this@LiveStreamLandingActivityKtV1,
                            getString(R.string.please_note),
                            getString(R.string.warning_purchase_live_streaming),
                            "",
                            false,
                            3,
                            getString(R.string.yes_i_want_to_buy),
                            getString(R.string.no_take_me_back),
                            View.OnClickListener { view ->
                                when (view.id) {
                                    // Any other button id in the sheet does nothing here.
                                    R.id.btnAction -> {
                                        this@LiveStreamLandingActivityKtV1.buyLiveStream(false)
                                    }
                                }
                            },
                            false
                        )
                    } else {
                        // Any other paid plan type goes straight to payment with isRenew false.
                        buyLiveStream(false)
                    }
                }
            } else {
                // Reached when terms are accepted but no plan has been picked from the list.
                CommonUtilsKt.showBottomErrorBar(
                    this,
                    getString(R.string.error_select_plan)
                )
            }
        }
        // Only swaps the button background to match the checkbox; the real terms check happens in
        // the btnDone handler.
        binding.cbTerms.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.btnDone.setBackgroundResource(
                if (isChecked) R.drawable.ripple_btn_save_corner else R.drawable.ripple_btn_from_grey_corner
            )
        }

        setSpannedTextForTeamAndService()
        // Hides the sticky header once the app bar is within 20 pixels of fully expanded; nothing
        // in this class makes it visible again.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) <= 20) {
                binding.lnrStickyHeader.visibility = View.GONE
            }
        })
        binding.btnViewPlans.setOnClickListener {
            // btnDone's top is relative to its own parent, so the grandparent's top is added to
            // get an offset the scroll view can use; this depends on that exact nesting in the
            // layout.
            val parentTop = (binding.btnDone.parent.parent as View).top
            val y = parentTop + binding.btnDone.top
            binding.nestedScrollView.smoothScrollTo(0, y)
        }

        // Tries WhatsApp with the landing's message and number first; only when that helper
        // returns false does it open the dialer with the same number.
        binding.tvWhatsAppNow.setOnClickListener {
            if (!Utils.startShareWhatsAppStatus(
                    this,
                    liveStreamLanding?.whatsAppContactMessage,
                    liveStreamLanding?.whatsAppContactNumber
                )
            ) {
                // If no app can handle the dial intent, startActivity throws, and the catch shows
                // a not-supported error instead of crashing.
                try {
                    val openURL = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + liveStreamLanding?.whatsAppContactNumber)
                    )
                    openURL.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(openURL)
                } catch (e: Exception) {
                    e.printStackTrace()
                    CommonUtilsKt.showBottomErrorBar(
                        this,
                        getString(R.string.error_device_not_supported)
                    )
                }
            }
        }

        // Inquiry reuses the WhatsApp handler, so both buttons go through the same contact path.
        binding.btnInquireNow.setOnClickListener {
            binding.tvWhatsAppNow.callOnClick()
        }

        binding.btnCouponCode.setOnClickListener {
            try {
                // The flag is set before the copy, so a clipboard failure, which the empty catch
                // hides, still leaves the code marked for the payment request.
                isCouponCodeCopied = true
                val clipboard =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied", binding.btnCouponCode.text)
                clipboard.setPrimaryClip(clip)
                CommonUtilsKt.showBottomSuccessBar(this, getString(R.string.code_copied))
            } catch (e: Exception) {

            }
            // After copying, it scrolls to the plan section by reusing the View Plans handler.
            binding.btnViewPlans.callOnClick()
        }

        // Switches from the current-plan layout to the landing layout and selects the first plan;
        // invalidateOptionsMenu is needed so the language item, shown only with the landing
        // layout, appears.
        binding.btnUpgradePlan.setOnClickListener {
            binding.layLanding.visibility = View.VISIBLE
            binding.layCurrentPlan.visibility = View.GONE
            // If setPlanData never built an adapter, onPlanSelect gets null and selects nothing.
            onPlanSelect(liveStreamPlanAdapter, 0)
            scrollView(binding.btnDone)
            invalidateOptionsMenu()
        }

        binding.btnRenewPlan.setOnClickListener {
            // The terms box is ticked by code because renewal skips the btnDone checks and goes
            // straight to buyLiveStream.
            binding.cbTerms.isChecked = true
            // Renews the plan parsed from active_plan_data; if that key was absent, activePlan is
            // still null at this point.
            liveSteamPlan = activePlan
            buyLiveStream(true)
        }

        // Shows the landing layout without preselecting a plan, unlike btnUpgradePlan.
        binding.btnPurchaseLiveStream.setOnClickListener {
            binding.layLanding.visibility = View.VISIBLE
            binding.layCurrentPlan.visibility = View.GONE
            invalidateOptionsMenu()
        }

        // Opens the news feed screen with a fixed web URL as its intent data, then finishes this
        // activity.
        binding.btnLiveStreamNow.setOnClickListener {
            val webUrl = "https://home-screen.example/my-cricket/my-matches/streamer"
            val intent = Intent(this, NewsFeedActivity::class.java)
            intent.data = Uri.parse(webUrl)
            startActivity(intent)
            // Returns RESULT_OK with no extras, unlike the free-plan path, which adds a
            // transaction id and the start flag.
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Makes the terms text in tvTermOfService a link that opens the terms bottom sheet with the
     * landing model.
     */
    private fun setSpannedTextForTeamAndService() {
        //for terms and condition
        val terms = object : ClickableSpan() {
            // The landing model is read when the link is clicked, not when the span is made, so it
            // carries whatever the latest fetch stored, or null before any fetch has finished.
            override fun onClick(widget: View) {
                val bottomSheetTourTermsConditionFragment =
                    LiveStreamTermsBottomSheetFragmentKt()
                val mBundle = Bundle()
                mBundle.apply {
                    this.putParcelable(
                        "extra_live_streaming_data",
                        liveStreamLanding
                    )
                }
                bottomSheetTourTermsConditionFragment.arguments = mBundle
                bottomSheetTourTermsConditionFragment.show(supportFragmentManager, "")
            }
        }
        // Utils.makeLinks gets the terms string and its span as matching arrays, so the same index
        // links each text to its span.
        Utils.makeLinks(
            binding.tvTermOfService,
            arrayOf(getString(R.string.terms_conditions)),
            arrayOf(terms)
        )
    }

    /**
     * Reads the match extras, starts the English fetch and logs a landing-view event.
     */
    private fun initData() {
        // Bundle.getInt returns 0 for a missing key and the elvis covers missing extras, so each
        // value falls back to 0; for currentInning this replaces the field's starting value of 1.
        matchId = intent.extras?.getInt("match_id") ?: 0
        matchOvers = intent.extras?.getInt("overs") ?: 0
        currentInning = intent.extras?.getInt("current_inning") ?: 0
        getLandingDetail("en", false)
        // source stays at its default unless the caller passed isFromSource; it is read after the
        // fetch has started, but that fetch does not use it.
        if (intent.hasExtra("isFromSource")) {
            source = intent.extras?.getString("isFromSource").toString()
        }
        // Any error while logging, including one from reading the current user, is caught so the
        // screen still opens.
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "ch_live_stream_plans_landing",
                "matchid",
                matchId.toString(),
                "source", source,
                "userid", NorviRex.getApp().currentUser.userId.toString(),
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the header texts from liveStreamLanding; the offer note is only made visible here and
     * is never hidden again.
     */
    internal fun setData() {
        binding.tvMainTitle.text = liveStreamLanding?.title
        binding.tvDesc.text = liveStreamLanding?.description
        // An empty or missing offer note keeps whatever visibility the layout gave tvOfferNote.
        if (!Utils.isEmptyString(liveStreamLanding?.offerNote)) {
            binding.tvOfferNote.visibility = View.VISIBLE
            binding.tvOfferNote.text = liveStreamLanding?.offerNote
        }
    }

    /**
     * Builds the payment request from liveSteamPlan and the current screen state, then opens the
     * payment screen for a result; any exception on the way is printed, and no payment screen
     * opens.
     */
    fun buyLiveStream(isRenew: Boolean) {
        try {
            Logger.e("PlanPriceBefore  ${liveSteamPlan?.planPrice}")
            // Despite its name, this flag only marks a bulk plan, whose price is multiplied by
            // matchCount.
            var planPrice = false;
            if (liveSteamPlan?.planType.equals(
                    AppConstants.LIVE_STREAM_PLAN_BULK,
                    ignoreCase = false
                )
            ) {
                planPrice = true;
            }
            // The price string may be a formatted store price (see setPlanData), so each character
            // that is not a digit or dot is replaced with DisplayStrings.emptyFallback before
            // parsing. For example, a bulk plan that parses to 499.0 with matchCount 3 gives
            // 1497.0.
            val price: Double? = if (planPrice) {
                liveSteamPlan?.planPrice?.replace(
                    "[^\\d.]".toRegex(),
                    DisplayStrings.emptyFallback
                )?.toDoubleOrNull()?.times(matchCount) ?: 0.0
            } else {
                // Non-bulk prices have no fallback, so an unparsable price leaves price null here.
                liveSteamPlan?.planPrice?.replace(
                    "[^\\d.]".toRegex(),
                    DisplayStrings.emptyFallback
                )?.toDoubleOrNull()
            }
            Logger.e("PlanPriceAfter  $price")
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent(
                        "ch_live_stream_pay_now_button_click",
                        "price",
                        price.toString()
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Match plans are blocked when the landing says payment is off (isEnableForPayment ==
            // 0); the server error message shows if there is one, and nothing is launched either
            // way.
            if (liveStreamLanding != null) {
                if (liveStreamLanding!!.isEnableForPayment == 0 && liveSteamPlan?.planType.equals(
                        AppConstants.LIVE_STREAM_PLAN_MATCH,
                        ignoreCase = false
                    )
                ) {
                    if (liveStreamLanding?.errorMessage != null) {
                        CommonUtilsKt.showBottomErrorBar(
                            this@LiveStreamLandingActivityKtV1,
                            liveStreamLanding?.errorMessage!!
                        )
                    }
                    return
                }
            }
            // Fields are set from liveSteamPlan one by one; every optional field stays null when
            // no plan is selected.
            var paymentDetails = PaymentRequestDetails()
            paymentDetails.title = getString(R.string.title_live_stream_payment)
            // The chosen daily slot is sent in UTC in the pattern yyyy-MM-dd'T'HH:mm:ssZ, while
            // getPlanNote shows the same instant in the device time zone.
            dailyPlanDateTime?.let {
                paymentDetails.dailyPlanDateTime =
                    Utils.getFormatedDateFromDate(
                        it.time, "yyyy-MM-dd'T'HH:mm:ssZ", TimeZone.getTimeZone("UTC")
                    )
            }
            // isRenew only matters when no daily date is set; see getPlanNote.
            paymentDetails.planNote = getPlanNote(isRenew)
            paymentDetails.planTitle = liveSteamPlan?.productTitle
            paymentDetails.paymentFor = "LIVE_STREAM"
            paymentDetails.planId = liveSteamPlan?.planId
            paymentDetails.isDiscount = liveSteamPlan?.isDiscount

            // "%.2f" rounds to two decimals with a dot, so 1497.0 becomes "1497.00" on any device.
            paymentDetails.price = String.format(Locale.US, "%.2f", price)

            paymentDetails.productId = liveSteamPlan?.productId
            paymentDetails.productDescription =
                if (liveSteamPlan?.planType.equals(
                        AppConstants.LIVE_STREAM_PLAN_BULK,
                        ignoreCase = false
                    )
                ) getString(R.string.live_stream_for_more_match, matchCount) else liveSteamPlan?.productDescription
            paymentDetails.currency = liveSteamPlan?.currency
            paymentDetails.planType = liveSteamPlan?.planType
            // The server gets 0 for any non-bulk plan, so matchCount is sent only for bulk
            // purchases.
            paymentDetails.matchCount =
                if (!liveSteamPlan?.planType.equals(
                        AppConstants.LIVE_STREAM_PLAN_BULK,
                        ignoreCase = false
                    )
                ) 0 else matchCount
            // The coupon text goes in only after the user has pressed the coupon button in this
            // activity.
            paymentDetails.couponCode =
                if (isCouponCodeCopied) binding.btnCouponCode.text.toString() else DisplayStrings.emptyFallback
            paymentDetails.tagForEvent = "LIVE_STREAM"
            paymentDetails.paymentSuccessFullEventName =
                "ch_live_stream_purchase_successful"
            paymentDetails.paymentCancelEventName = "ch_live_stream_cancel_payment"
            paymentDetails.paymentGatewaySelectionEventName =
                "ch_live_stream_payment_gateway"
            paymentDetails.isEligibleForFiftyOff = liveSteamPlan?.isEligibleForFiftyOff ?: 0
            // Store-formatted prices come from GoogleProductManager, looked up by productId for
            // the offer and by actualProductId for the original price; with no plan, the lookup
            // uses DisplayStrings.emptyFallback as the id.
            paymentDetails.formattedPrice = GoogleProductManager.getInAppProductPriceByCategory(
                BillingCategory.LIVE_STREAM,
                liveSteamPlan?.productId ?: DisplayStrings.emptyFallback
            )
            paymentDetails.actualPrice = GoogleProductManager.getInAppProductPriceByCategory(
                BillingCategory.LIVE_STREAM,
                liveSteamPlan?.actualProductId ?: DisplayStrings.emptyFallback
            )

            // The payment screen gets the details and the match id; its OK result ends this
            // activity through onActivityResult.
            val paymentIntent = Intent(this, MakePaymentAlternatePaymentActivityKt::class.java)
            paymentIntent.putExtra(
                "extra_payment_details",
                paymentDetails
            )
            paymentIntent.putExtra("match_id", matchId)
            // startActivityForResult with REQUEST_LIVE_STREAM ties the reply to the check in
            // onActivityResult.
            startActivityForResult(paymentIntent, REQUEST_LIVE_STREAM)
            Utils.activityChangeAnimationSlide(this, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches landing content for the given language code ("en" or "hn" here); the progress dialog
     * and flag b go to LandingDetailCallback, which gets this activity to fill.
     */
    fun getLandingDetail(language: String, b: Boolean) {
        val dialog = Utils.showProgress(this, true)
        val call = NorviRex.apiClient.getLiveStreamingLandingData(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            matchId,
            language
        )
        // The call is enqueued under a shared tag, so ApiCallManager can find it by that tag
        // later.
        ApiCallManager.enqueue(
            SharedStrings.liveStreamLandingDetailCall,
            call,
            LandingDetailCallback(this, dialog, b)
        )
    }

    /**
     * Returns the note shown on the payment screen: the daily-slot note when a date was chosen,
     * otherwise the plan's renew note or its normal note.
     */
    fun getPlanNote(isRenew: Boolean): String? {
        // The date check comes first, so a chosen daily slot overrides the renew note even when
        // isRenew is true.
        return if (dailyPlanDateTime != null) {
            getString(
                R.string.daily_plan_note, Utils.getFormatedDateFromDate(
                    dailyPlanDateTime!!.time,
                    "dd MMM, yyyy, hh:mm:ss a",
                    TimeZone.getDefault()
                )
            )
        } else {
            // Both notes come straight from the plan, so the result is null when no plan is
            // selected.
            if (isRenew) {
                liveSteamPlan?.renewPlanNote
            } else {
                liveSteamPlan?.planNote
            }
        }
    }

    /**
     * Forwards a successful payment result, with its data, to whoever started this activity and
     * closes; cancelled or other results leave the screen open.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_LIVE_STREAM) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    /**
     * Back may show the notification nudge, whose buttons finish the activity; otherwise it closes
     * with the slide animation.
     */
    override fun onBackPressed() {
        if (Utils.isNotificationNudge(this)) {
            showNotificationEnableNudge()
        } else {
            Utils.finishActivitySlide(this)
        }
    }

    /**
     * Inflates the language menu every time the menu is rebuilt; invalidateOptionsMenu calls
     * elsewhere trigger that rebuild.
     */
    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        val item = menu.findItem(R.id.action_lang)
        // The language item shows only while the landing layout is visible, so it is hidden on the
        // current-plan view.
        item.isVisible = binding.layLanding.visibility == View.VISIBLE
        // The title always names the other language: "English" while in Hindi, and an underlined
        // "Hindi" otherwise.
        if (isHindi) {
            val color_underline = getString(R.string.english)
            item.title = color_underline
        } else {
            val color_underline = Utils.getUnderLineText(
                this,
                getString(R.string.hindi),
                getString(R.string.hindi)
            )
            item.title = color_underline
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Home acts like back; the language item switches isHindi and refetches all landing content in
     * the new language.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_lang -> {
                // Switching fetches with flag true, unlike the first load in initData, which
                // passes false.
                if (!isHindi) {
                    isHindi = true
                    item.title = getString(R.string.english)
                    getLandingDetail("hn", true)
                } else {
                    isHindi = false
                    val color_underline = Utils.getUnderLineText(
                        this,
                        getString(R.string.hindi),
                        getString(R.string.hindi)
                    )
                    item.title = color_underline
                    getLandingDetail("en", true)
                }
                Logger.d("isHindi $isHindi")
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Selects a plan in the list and updates btnDone's label for it; nothing happens with a null
     * or empty adapter or a negative position.
     */
    fun onPlanSelect(adapter: BaseQuickAdapter<*, *>?, position: Int) {
        // The checks use the passed adapter, but the selection and the plan read below use
        // liveStreamPlanAdapter.
        if (adapter != null && adapter.data.size > 0 && position >= 0) {
            liveStreamPlanAdapter?.setSingleCheckItem(position)
            // The adapter's selectedPlan becomes the shared selection that btnDone and
            // buyLiveStream read.
            liveSteamPlan = liveStreamPlanAdapter!!.selectedPlan
            binding.btnDone.text = getString(R.string.purchase_live_stream)
            // Free plans and plans eligible for the fifty-off offer show "start streaming"; all
            // others keep the purchase label unless the branch below applies.
            if (liveSteamPlan?.isFreePlan == 1 || liveSteamPlan?.isEligibleForFiftyOff == 1) {
                binding.btnDone.text = getString(R.string.start_streaming)
            } else if (!liveSteamPlan?.planType.equals(
                    AppConstants.LIVE_STREAM_PLAN_BULK,
                    ignoreCase = false
                ) && liveSteamPlan?.isDisableForPayment == 1
            ) {
                // A non-bulk plan blocked for payment ticks the terms and clicks btnDone for the
                // user; since it is neither free nor eligible here, btnDone routes it to the
                // inquiry path (a guest still gets the login warning).
                binding.btnDone.text = getString(R.string.contact_us)
                binding.cbTerms.isChecked = true
                binding.btnDone.callOnClick()
            }
            binding.tvPriceNote.text = liveSteamPlan?.note
            scrollView(binding.btnDone)
        }

    }

    /**
     * Cancels the queued call with this tag before the activity stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getInsightsWhatYouGetData");
        super.onStop()
    }

    /**
     * Waits 300 ms, then animates the scroll view's scrollY to the view's top over one second. The
     * top is relative to the view's parent, so the target is right only when that parent starts at
     * the top of the scroll content.
     */
    fun scrollView(mode: View) {
        // A Handler() made without a Looper uses the current thread's Looper, so this must be
        // called on a thread that has one, such as the main thread.
        Handler().postDelayed(Runnable {
            val objectAnimator = ViewPropertyObjectAnimator.animate(binding.nestedScrollView).scrollY(mode.top).get()
            val animatorSet = AnimatorSet()
            animatorSet.play(objectAnimator)
            animatorSet.duration = 1000L
            animatorSet.start()
        }, 300)
    }

    /**
     * Fills the current-plan layout from JSON and hides the landing layout; missing keys give
     * empty strings through optString.
     */
    public fun setCurrentPlanData(planData: JSONObject?, purchaseType: String?, renewData: JSONObject?) {
        binding.layLanding.visibility = View.GONE
        binding.tvHeaderTitleCurrentPlan.text = planData?.optString("header_title")
        binding.btnLiveStreamNow.text = planData?.optString("button_text")
        binding.tvTitleCurrentPlan.text = Html.fromHtml(planData?.optString("title"))
        binding.tvNoteCurrentPlan.text = Html.fromHtml(planData?.optString("note"))
        // Bulk plans show the remaining-matches card; both unlimited types show start and end
        // dates instead; any other type leaves both cards as they were.
        if (purchaseType.equals(AppConstants.LIVE_STREAM_PLAN_BULK, ignoreCase = true)) {
            binding.cardBulkPlanDetails.visibility = View.VISIBLE
            binding.cardUnlimitedPlanDetails.visibility = View.GONE
            binding.tvRemainingMatches.text = planData?.optString("remaining_matches_text")
        } else if (purchaseType.equals(AppConstants.LIVE_STREAM_PLAN_UNLIMITED, ignoreCase = true) ||
            purchaseType.equals(AppConstants.LIVE_STREAM_PLAN_UNLIMITED_PREMIUM, ignoreCase = true)
        ) {
            binding.cardBulkPlanDetails.visibility = View.GONE
            binding.lnrCurrentPlanSectionDivider.visibility = View.GONE
            binding.cardUnlimitedPlanDetails.visibility = View.VISIBLE
            // Dates arrive as yyyy-MM-dd'T'HH:mm:ss and are shown as EE, MMM dd yyyy hh:mm a after
            // the fixed English label.
            binding.tvStartDate.text =
                "Start Date:  ${
                    Utils.changeDateformate(
                        planData?.optString("start_date"),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "EE, MMM dd yyyy hh:mm a"
                    )
                }"
            binding.tvEndDate.text = "End Date:  ${
                Utils.changeDateformate(
                    planData?.optString("end_date"),
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "EE, MMM dd yyyy hh:mm a"
                )
            }"
        }
        // The renew section shows only when is_display is exactly 1; a missing key gives 0 and
        // hides it.
        binding.lnrRenewSection.visibility =
            if (renewData?.optInt("is_display") == 1) View.VISIBLE else View.GONE
        binding.tvHeaderTitleRenew.text = Html.fromHtml(renewData?.optString("title"))
        binding.tvDescriptionRenew.text = Html.fromHtml(renewData?.optString("description"))
        binding.btnRenewPlan.text = renewData?.optString("primary_button_text")
        binding.btnUpgradePlan.text = renewData?.optString("secondary_button_text")
        // Each renew button is hidden when its text is empty, so a missing key hides that button.
        binding.btnRenewPlan.visibility =
            if (renewData?.optString("primary_button_text")
                    .isNullOrEmpty()
            ) View.GONE else View.VISIBLE
        binding.btnUpgradePlan.visibility =
            if (renewData?.optString("secondary_button_text")
                    .isNullOrEmpty()
            ) View.GONE else View.VISIBLE
        // activePlan is replaced only when the key is present; otherwise it keeps any earlier
        // value, which the renew button then uses.
        if (planData?.has("active_plan_data") == true) {
            activePlan = Gson().fromJson(
                planData.optJSONObject(
                    "active_plan_data"
                )?.toString() ?: "", LiveSteamPlan::class.java
            )
        }
    }

    /**
     * Stores the slot from the date picker and starts payment at once, so it is the second step of
     * the daily-plan path.
     */
    public fun setDailyPlanDateTime(calendar: Calendar?) {
        this.dailyPlanDateTime = calendar
        buyLiveStream(false)
    }

    /**
     * Fills the example section; the video pager is given an adapter only when at least one media
     * item parses.
     */
    public fun setExampleData(jsonObject: JSONObject?) {
        binding.tvTitleExample.text = jsonObject?.optString("title")
        binding.tvDescExample.text = Html.fromHtml(jsonObject?.optString("description"))

        // An empty description hides the text view; this is re-checked on every call, so the view
        // can be shown again.
        binding.tvDescExample.visibility =
            if (jsonObject?.optString("description")
                    .isNullOrEmpty()
            ) View.GONE else View.VISIBLE

        mediaExampleList.clear()
        val mediaArray = jsonObject?.optJSONArray("youtube_media")
        // Each array element is turned back into a JSON string and parsed with Gson into
        // InsightVideos.
        if (mediaArray != null && mediaArray.length() > 0) {
            val gson = Gson()
            for (i in 0 until mediaArray.length()) {
                val insightVideos =
                    gson.fromJson(mediaArray.get(i).toString(), InsightVideos::class.java)
                mediaExampleList.add(insightVideos)
            }
        }

        // With an empty list, the old pager adapter and indicator stay as they are.
        if (mediaExampleList.isNotEmpty()) {
            val adapter = StreamHelpVideoAdapter(mediaExampleList, this, true)
            binding.pagerHelpVideos.adapter = adapter
            // The off-screen limit equals the item count, so every page stays loaded.
            binding.pagerHelpVideos.setOffscreenPageLimit(mediaExampleList.size)
            binding.pagerHelpVideos.clipToPadding = false
            binding.indicatorHelpVideos.setViewPager(binding.pagerHelpVideos)
        }
    }

    /**
     * Rebuilds the FAQ list from the data array; when the array is empty or missing, no new
     * adapter is set.
     */
    public fun setFaqData(jsonObject: JSONObject?) {
        faqsList.clear()
        binding.tvTitleFaq.text = jsonObject?.optString("title")
        val dataArray = jsonObject?.optJSONArray("data")
        if (dataArray != null && dataArray.length() > 0) {
            for (i in 0 until dataArray.length()) {
                faqsList.add(FaqsQueAnsModel(dataArray.optJSONObject(i)))
            }
            // Each entry is built with the FaqsQueAnsModel JSONObject constructor rather than
            // Gson.
            val faqAdapter = LiveStreamFAQsAdapter(faqsList)
            binding.recyclerViewFaq.adapter = faqAdapter
        }
    }

    /**
     * Fills the "what you get" carousel; item type 1 marks entries with no media and type 2 marks
     * entries with media.
     */
    public fun setGetSectionData(jsonObject: JSONObject?) {
        whatYouGetSection.clear()
        val mediaArray = jsonObject?.optJSONArray("data")
        if (mediaArray != null && mediaArray.length() > 0) {
            val gson = Gson()

            for (i in 0 until mediaArray.length()) {
                val childABTesting =
                    gson.fromJson(
                        mediaArray.optJSONObject(i).toString(),
                        ProChildABTesting::class.java
                    )
                val media = childABTesting.media
                // A null or empty media value both give type 1.
                if (media == null || media.isEmpty()) {
                    childABTesting.setItemType(1)
                } else {
                    childABTesting.setItemType(2)
                }
                whatYouGetSection.add(childABTesting)
            }
            // The carousel uses the carousel page transformer, and every page is kept off-screen
            // through the limit below.
            val listingAdapter = LiveStreamWhatYouGetAdapterKt(
                whatYouGetSection, this,
                false
            )
            binding.viewPager.adapter = listingAdapter
            binding.viewPager.setOffscreenPageLimit(whatYouGetSection.size)
            binding.viewPager.clipToPadding = false
            binding.viewPager.setPageTransformer(false, CarouselEffectTransformer(this, false))
            // Swipe-hint animation; any failure is swallowed, leaving the carousel without the
            // hint.
            try {
                binding.animationView?.setLottiAnimation(
                    R.raw.swipe_hand_right_to_left_green
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Fills the "need" section from the cards array; the recycler gets a new adapter only when at
     * least one card parses.
     */
    public fun setNeedData(jsonObject: JSONObject?) {
        binding.tvTitleNeed.text = jsonObject?.optString("title")
        binding.tvDescNeed.text = Html.fromHtml(jsonObject?.optString("description"))

        binding.tvDescNeed.visibility =
            if (jsonObject?.optString("description")
                    .isNullOrEmpty()
            ) View.GONE else View.VISIBLE

        mediaNeedList.clear()
        // This section reads its media from "cards", while the example section reads
        // "youtube_media".
        val mediaArray = jsonObject?.optJSONArray("cards")
        if (mediaArray != null && mediaArray.length() > 0) {
            val gson = Gson()
            for (i in 0 until mediaArray.length()) {
                val insightVideos =
                    gson.fromJson(mediaArray.get(i).toString(), InsightVideos::class.java)
                mediaNeedList.add(insightVideos)
            }
            if (mediaNeedList.isNotEmpty()) {
                val needAdapter = LiveStreamNeedAdapter(
                    this,
                    R.layout.raw_live_stream_need,
                    mediaNeedList
                )
                binding.recyclerViewNeed.adapter = needAdapter
            }
        }

    }

    /**
     * Fills the plan section, swaps server prices for store prices where GoogleProductManager has
     * them, and installs the plan adapter with nothing selected.
     */
    public fun setPlanData(jsonObject: JSONObject?) {
        binding.tvTitlePlan.text = jsonObject?.optString("title")
        val description = jsonObject?.optString("description")

        binding.tvDescPlan.text = Html.fromHtml(description)
        binding.tvPriceNote.text = Html.fromHtml(jsonObject?.optString("note"))

        // The description is only ever hidden here, never shown again by this method.
        if (Utils.isEmptyString(description)) {
            binding.tvDescPlan.visibility = View.GONE
        }
        planList.clear()

        val dataArray = jsonObject?.optJSONArray("data")
        if (dataArray != null && dataArray.length() > 0) {
            val gson = Gson()
            for (i in 0 until dataArray.length()) {
                // Each plan is parsed with Gson from its JSON string before its prices are
                // replaced.
                val plan = gson.fromJson(dataArray.get(i).toString(), LiveSteamPlan::class.java)

                // For each free plan in the list, a scroll to the plan section is posted one
                // second later; several free plans post several scrolls.
                if (plan.isFreePlan == 1) {
                    try {
                        Handler().postDelayed({
                            binding.btnViewPlans.callOnClick()
                        }, 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Plans with actualProductId get the original price from that product and the
                // offer price from productId; planPrice takes the offer price, so payment uses the
                // discounted amount.
                if (!plan.actualProductId.isNullOrEmpty()) {
                    val originalPrice = GoogleProductManager.getInAppProductPriceByCategory(
                        BillingCategory.LIVE_STREAM,
                        plan.actualProductId ?: ""
                    )
                    originalPrice?.let {
                        plan.planActualPrice = it
                        Logger.e("Original_Price: ${plan.planActualPrice}")
                    }

                    val offerPrice =
                        GoogleProductManager.getInAppProductPriceByCategory(
                            BillingCategory.LIVE_STREAM,
                            plan.productId ?: ""
                        )
                    offerPrice?.let {
                        plan.planOfferPrice = it
                        plan.planPrice = it
                        Logger.e("Offer_Price: ${plan.planPrice}")
                    }
                } else {
                    // Without actualProductId, both the price and the actual price come from
                    // productId; a null store price keeps the server strings.
                    val planPrice =
                        GoogleProductManager.getInAppProductPriceByCategory(
                            BillingCategory.LIVE_STREAM,
                            plan.productId ?: ""
                        )
                    planPrice?.let {
                        plan.planPrice = it
                        plan.planActualPrice = it
                        Logger.e("Original_Price: ${plan.planActualPrice}")
                    }
                }
                planList.add(plan)
            }
            // A new adapter is built on every call, replacing the previous one along with its
            // selection.
            if (planList.isNotEmpty()) {
                liveStreamPlanAdapter = LiveStreamPlanAdapterV1(
                    this,
                    R.layout.raw_live_stream_v1_plan_item,
                    planList,
                    false,
                    true
                )
                // Selection -1 starts with no plan checked, so btnDone reports "select plan" until
                // the user taps one.
                liveStreamPlanAdapter!!.setSelectionIndex(-1)
                binding.recyclerViewPlan.adapter = liveStreamPlanAdapter
                // Restores a preselected plan when planPosition has been set; this checks the item
                // but does not set liveSteamPlan.
                if (planPosition > -1) {
                    liveStreamPlanAdapter!!.setSingleCheckItem(planPosition)
                }
                // Taps go to onPlanSelect, which updates the shared selection and the button. A
                // new listener is added on each call with plans.
                binding.recyclerViewPlan.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        onPlanSelect(adapter, position)
                    }
                })
            }
        } else {
            // With no plans, the plan section, the purchase button and the divider are all hidden.
            binding.lnrPlanSection.visibility = View.GONE
            binding.btnPurchaseLiveStream.visibility = View.GONE
            binding.imgPlanSectionDivider.visibility = View.GONE
        }
    }

    /**
     * Sets only the label of the button that opens the landing layout from the current-plan view.
     */
    fun setPurchaseStreamData(jsonObject: JSONObject?) {
        binding.btnPurchaseLiveStream.text = jsonObject?.optString("button_text")
    }

    /**
     * Asks the user to turn on notifications; both buttons finish this activity, so the nudge is
     * the last thing shown.
     */
    fun showNotificationEnableNudge() {
        Utils.ShowPermissionAlertCustom(this,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_from_live_stream),
            getString(R.string.sure),
            getString(R.string.not_now),
            View.OnClickListener {
                when (it.id) {
                    // Opens the system notification settings and logs the event; logging errors
                    // are caught after the activity has already been told to finish.
                    R.id.btnPositive -> {
                        Utils.startNotiSettingsScreen(this)
                        finish()
                        try {
                            FirebaseHelper.getInstance(this@LiveStreamLandingActivityKtV1)
                                .logEvent(
                                    "turn_on_noti_live_stream"
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Saves the current time under the nudge key in the app preferences before
                    // closing.
                    R.id.btnNegative -> {
                        with(PreferenceUtil.getInstance(this, AppConstants.APP_PREF)) {
                            putLong(
                                "key_last_notification_dialog_nudge_time",
                                System.currentTimeMillis()
                            )
                        }
                        finish()
                    }
                }
            })
    }

    /**
     * Stores the match count for bulk pricing and sets the button label, singular for exactly 1
     * and plural otherwise.
     */
    fun updateMatchCount(matchCount: Int) {
        this.matchCount = matchCount
        // Both labels take the count as a string; 1 uses the single-match text and any other
        // value, 0 included, uses the plural one.
        binding.btnDone.text =
            if (matchCount == 1) getString(R.string.purchase_live_stream_for_match, matchCount.toString())
            else getString(R.string.purchase_live_stream_for_matches, matchCount.toString())
    }

    fun emptyViewVisibility(isEmpty: Boolean, msg: String?) {
    }
}
