/*
 * Shows a marketing page for one premium feature, picked by the PREMIUM_FEATURE_TYPE intent extra.
 * onCreate hands the live-streaming and score-ticker types straight to their own landing screens.
 * Every other type goes to apiCalls, which shows a spinner and starts the fetch for that type.
 * Each fetch callback parses the JSON into premiumFeatureDetailsData with Gson and calls setData
 * to fill the views. Click handlers and callContactQuery read that shared field, and the language
 * menu item runs apiCalls again with en or hn.
 */
package com.norvirex.norvirex.premium

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.BillingCategory
import com.norvirex.android.util.GoogleProductManager
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.ContactUsActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.NewsDetailActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPremiumFeatureBinding
import com.norvirex.norvirex.model.Content
import com.norvirex.norvirex.model.PremiumFeatureDetailsData
import com.norvirex.norvirex.scorecard.LiveStreamFeatureAdapter
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.norvirex.norvirex.user.adapter.ProPlanAdapter
import com.norvirex.norvirex.user.adapter.YourAppPlanGridAdapter
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * The result is returned to the caller as RESULT_OK on every exit path through back or the
 * notification nudge.
 */
class PremiumFeatureActivity : BaseActivity() {

    private lateinit var binding: ActivityPremiumFeatureBinding
    /**
     * False means the last fetch asked for en and true means hn. Only the language menu item flips
     * it.
     */
    private var isHindi = false
    /**
     * Null until the first parsed response, then replaced by each later response, including ones
     * after a language switch. setData, the plan setup and callContactQuery all read it.
     */
    internal var premiumFeatureDetailsData: PremiumFeatureDetailsData? = null
    /**
     * This adapter and planAdapter are built only by the white-label fetch. For other types they
     * stay null, so the plan click handlers' safe calls do nothing.
     */
    var proPlanFeaturesGridAdapter: YourAppPlanGridAdapter? = null
    internal var planAdapter: ProPlanAdapter? = null
    /**
     * onCreate overwrites this default with the intent extra, which may be null. A null type is
     * not equal to any name below, and apiCalls returns early for it.
     */
    private var featureType: String? = "SUPER_SPONSOR"
    private val REQ_NOTI_SETTING: Int = 2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyInsetsForContentWithToolbar()
        binding = ActivityPremiumFeatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window: Window = window
        // statusBarColor only takes effect once the window draws its own system bar backgrounds,
        // so this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0.0f
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Type matching here is case-insensitive.
        featureType = intent.getStringExtra("PREMIUM_FEATURE_TYPE")

        // These two types have no detail page in this activity. It forwards to the landing screen
        // with match_id -1, overs 0 and current_inning 1, then finishes. The return stops apiCalls
        // and listener binding from running on a finishing activity.
        if (featureType.equals("LIVE_STREAMING", true)) {
            val intent = Intent(this, LiveStreamLandingActivityKtV1::class.java)
            intent.putExtra("match_id", -1)
            intent.putExtra("overs", 0)
            intent.putExtra("isFromSource", "PREMIUM_FEATURE")
            intent.putExtra("current_inning", 1)
            startActivity(intent)
            finish()
            return
        } else if (featureType.equals("SCORE_TICKER", true)) {
            val intent = Intent(this, ScoreTickerLandingActivityKtV1::class.java)
            intent.putExtra("match_id", -1)
            intent.putExtra("overs", 0)
            intent.putExtra("current_inning", 1)
            startActivity(intent)
            finish()
            return
        }


        // English is fetched first, which matches isHindi starting as false.
        apiCalls("en")
        // Rebuilds the options menu so onCreateOptionsMenu can show the language item.
        invalidateOptionsMenu()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding.btnHeader.setOnClickListener {
            // For super sponsor the header button opens tournament selection, with heroes shown
            // and the live-match flag off. For every other type it goes to the contact flow.
            if (featureType.equals("SUPER_SPONSOR", true)) {
                val i = Intent(this, SelectTournamentForAddSponsorActivityKt::class.java)
                i.putExtra("isLiveMatch", false)
                i.putExtra("showHeroes", true)
                startActivity(i)
            } else {
                callContactQuery()
            }
        }
        binding.btnContact.setOnClickListener {
            callContactQuery()
        }

        binding.tvContactWhatsApp.setOnClickListener {
            callContactQuery()
        }

        // Each example item carries a target in action, read according to actionType. Items with
        // an empty action are ignored.
        binding.recyclerViewExample.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val content = adapter.data[position] as Content
                if (!Utils.isEmptyString(content.action)) {
                    Logger.d(content.action)
                    // actionType is compared case-sensitively, unlike featureType. pdf and app
                    // targets are handed to whatever app handles ACTION_VIEW for the URI.
                    if (content.actionType.equals("pdf") || content.actionType.equals("app")) {
                        val browse = Intent(Intent.ACTION_VIEW, Uri.parse(content.action))
                        startActivity(browse)
                        return
                    } else if (content.actionType.equals("match")) {

                        // For match, tournament and news_details the action must be a numeric id,
                        // because toInt throws on any other text.
                        val intent =
                            ScoreBoardActivity.getStartIntent(this@PremiumFeatureActivity, content.action.toInt(), null)
                        startActivity(intent)
                        return
                    } else if (content.actionType.equals("tournament")) {
                        val intent = Intent(this@PremiumFeatureActivity, TournamentMatchesActivity::class.java)
                        intent.putExtra("tournamentId", content.action.toInt())
                        // Asks the tournament screen to open on its sponsored tab.
                        intent.putExtra("extra_selected_tab_name", "sponsered")
                        startActivity(intent)
                        return
                    } else if (content.actionType.equals("news_details")) {
                        val intent = Intent(this@PremiumFeatureActivity, NewsDetailActivity::class.java)
                        intent.putExtra("newsId", content.action.toInt())
                        startActivity(intent)
                        return
                    } else if (content.actionType.equals("url") && !Utils.isEmptyString(content.action)) {
                        // Plain links open in the in-app browser. Any actionType not listed falls
                        // through and does nothing.
                        openInAppBrowser(content.action)
                        return
                    } else {
                        return
                    }
                }
            }
        })

        // Tapping a plan selects the same index in both adapters, so the plan row and the feature
        // grid highlight together.
        binding.recyclerViewPlan.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                planAdapter?.onPlanSelect(position)
                proPlanFeaturesGridAdapter?.onPlanSelect(position)
            }
        })

        // The grid rows have three column views that map to plan indexes 0, 1 and 2. Only those
        // three columns can change the selection from here.
        binding.recyclerViewPlanGrid.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                when (view?.id) {

                    R.id.lnrRawOne -> {

                        planAdapter?.onPlanSelect(0)
                        proPlanFeaturesGridAdapter?.onPlanSelect(0)
                    }

                    R.id.lnrRawTwo -> {

                        planAdapter?.onPlanSelect(1)
                        proPlanFeaturesGridAdapter?.onPlanSelect(1)
                    }

                    R.id.lnrRawThree -> {

                        planAdapter?.onPlanSelect(2)
                        proPlanFeaturesGridAdapter?.onPlanSelect(2)
                    }
                }
            }

            // Left empty, so tapping a grid row outside its column views changes nothing.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }
        })


    }

    /**
     * Must run only after premiumFeatureDetailsData is set. Missing nested sections give null
     * text, which a TextView shows as empty.
     */
    private fun setData() {

        binding.tvMainTitle.text = premiumFeatureDetailsData?.mainTitle
        binding.tvDescription.text = premiumFeatureDetailsData?.description
        binding.btnHeader.text = premiumFeatureDetailsData?.buttonText
        binding.tvSubTitle.text = premiumFeatureDetailsData?.subTitle
        binding.tvPriceTitle.text = premiumFeatureDetailsData?.premiumFeaturesContactUsSection?.title
        binding.tvTopPriceTitle.text = premiumFeatureDetailsData?.premiumFeaturesContactUsSection?.title
        binding.tvPrice.text = premiumFeatureDetailsData?.premiumFeaturesContactUsSection?.price
        binding.tvTopPrice.text = premiumFeatureDetailsData?.premiumFeaturesContactUsSection?.price
        // The strike price starts equal to the regular price. The super sponsor block below may
        // replace it or hide it.
        binding.tvTopStrikePrice.text = premiumFeatureDetailsData?.premiumFeaturesContactUsSection?.price
        binding.tvPriceText.text = premiumFeatureDetailsData?.premiumFeaturesContactUsSection?.priceText
        binding.tvPriceNote.text = premiumFeatureDetailsData?.premiumFeaturesContactUsSection?.note
        binding.btnContact.text = premiumFeatureDetailsData?.premiumFeaturesContactUsSection?.whatsAppButtonText
        binding.tvContactWhatsApp.text = premiumFeatureDetailsData?.premiumFeaturesContactUsSection?.whatsAppButtonText

        // The strike-through flag is OR-ed in so other paint flags survive. Running it again on a
        // later fetch leaves the flags unchanged.
        binding.tvTopStrikePrice.paintFlags = binding.tvTopStrikePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // The !! makes the cards list required. A null list throws, the fetch callback's catch
        // absorbs it, and every field set after this point keeps its old value.
        if (premiumFeatureDetailsData?.cards?.isNotEmpty()!!) {
            val liveStreamFeatureAdapter =
                LiveStreamFeatureAdapter(this, R.layout.raw_live_stream_landing, premiumFeatureDetailsData?.cards!!)
            binding.recyclerView.adapter = liveStreamFeatureAdapter
        }

        binding.tvExampleTitle.setText(premiumFeatureDetailsData?.premiumFeaturesExampleSection?.title)

        // The photos list is held to the same rule: null throws, and empty skips setting the
        // adapter.
        if (premiumFeatureDetailsData?.premiumFeaturesExampleSection?.photos?.isNotEmpty()!!) {
            val premiumFeatureExampleAdapter = PremiumFeatureExampleAdapter(
                this,
                R.layout.raw_premium_feature_example,
                premiumFeatureDetailsData?.premiumFeaturesExampleSection?.photos
            )
            binding.recyclerViewExample.adapter = premiumFeatureExampleAdapter
        }
        // White-label shows the top pricing layout and hides the lower price block and contact
        // button. The header button and WhatsApp text stay available for contact.
        if (featureType.equals("WHITE_LABEL_APP", true)) {
            binding.lnrLayPricing.visibility = View.VISIBLE
            binding.tvPriceTitle.visibility = View.GONE
            binding.tvPrice.visibility = View.GONE
            binding.tvPriceText.visibility = View.GONE
            binding.tvPriceNote.visibility = View.GONE
            binding.btnContact.visibility = View.GONE
        }
        // Super sponsor prices come from the store product list when available. Example: a store
        // price of 500 with an offer price of 300 shows 300 as the main price and 500 struck
        // through. With no offer found, 500 is shown and the struck view is hidden.
        if (featureType.equals("SUPER_SPONSOR", true)) {
            // A null productId is passed as an empty string. When no store price comes back, the
            // price text from the API response is used instead.
            var productPrice = GoogleProductManager.getInAppProductPriceByCategory(BillingCategory.SUPER_SPONSOR, premiumFeatureDetailsData?.productId ?: "")
            if (productPrice == null) {
                productPrice = premiumFeatureDetailsData?.premiumFeaturesContactUsSection?.price ?: ""
            }
            val offerPrice = GoogleProductManager.getInAppProductPriceByCategory(BillingCategory.SUPER_SPONSOR, premiumFeatureDetailsData?.offerProductId ?: "")
            // Both null and empty count as no offer.
            if (offerPrice.isNullOrEmpty()) {
                binding.tvTopPrice.text = "$productPrice"
                binding.tvTopStrikePrice.visibility = View.GONE
            } else {
                binding.tvTopPrice.text = "$offerPrice"
                binding.tvTopStrikePrice.text = "$productPrice"
                binding.tvTopStrikePrice.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Both buttons end the activity with RESULT_OK, so the nudge only delays the exit that back
     * would have done.
     */
    private fun showNotificationEnableNudge() {
        Utils.ShowPermissionAlertCustom(
            this,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_from_premium),
            getString(R.string.sure),
            getString(R.string.not_now),

            ) { v ->
            when (v.id) {
                R.id.btnNegative -> {
                    // Saves when the nudge was declined under this preference key. Utils decides
                    // from stored data when to nudge again.
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .putLong(
                            "key_last_notification_dialog_nudge_time",
                            System.currentTimeMillis()
                        )
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                R.id.btnPositive -> {
                    // Opens the system notification settings before finishing. The analytics event
                    // is logged afterwards, and any exception it throws is only printed.
                    Utils.startNotiSettingsScreen(this)
                    setResult(Activity.RESULT_OK)
                    finish()
                    try {
                        // firebase event
                        FirebaseHelper.getInstance(this).logEvent("turn_on_noti_comments")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {

        // When Utils wants a nudge, the dialog replaces the immediate exit and its buttons do the
        // finishing. Otherwise the activity finishes at once.
        if (Utils.isNotificationNudge(this)) {
            showNotificationEnableNudge()
            return
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow goes through onBackPressed, so the nudge applies to it as well.
            android.R.id.home -> {
                // back button
                onBackPressed()

                return true
            }

            // The item title always names the language the user can switch to. Switching to Hindi
            // sets the label to English and fetches hn. Switching back sets an underlined Hindi
            // label and fetches en.
            R.id.action_lang -> {
                if (!isHindi) {
                    isHindi = true
                    item.title = getString(R.string.english)
                    apiCalls("hn")
                } else {
                    isHindi = false
                    val word = Utils.getUnderLineText(
                        this@PremiumFeatureActivity,
                        getString(R.string.hindi), getString(R.string.hindi)
                    )!!
                    item.title = word
                    apiCalls("en")
                }
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reuses a menu that also has a share item, which is hidden here. Only the language toggle is
     * shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        val item = menu.findItem(R.id.action_share)
        val itemLang = menu.findItem(R.id.action_lang)
        item.isVisible = false
        itemLang.isVisible = true
        return super.onPrepareOptionsMenu(menu)
    }


    /**
     * Hides the content and shows the spinner before dispatching. Only a fetch callback shows the
     * content again, so a null or unmatched type leaves the spinner on screen.
     */
    fun apiCalls(language: String) {
        binding.lnrMainContent.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        if (featureType.isNullOrEmpty()) {
            return
        }
        if (featureType.equals("LIVE_STREAM", true)) {
            setLiveStreamApiData(language)
        } else if (featureType.equals("WHITE_LABEL_APP", true)) {
            setYourAppApiData(language)
        } else if (featureType.equals("SUPER_SPONSOR", true)) {
            setSuperSponserData(language)
        } else if (featureType.equals("POWER_PROMOTE", true)) {
            setPowerPromoteApiData(language)
        }
        // The visit event is sent for any non-empty type, matched or not. Logging failures are
        // printed and ignored.
        try {
            // firebase event
            FirebaseHelper.getInstance(this).logEvent(
                "premium_feature_visit",
                "type",
                featureType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setLiveStreamApiData(language: String) {}

    /**
     * Sends the device id, the app access token and the language code to the super sponsor
     * endpoint. ApiCallManager runs the call and reports back through the callback.
     */
    fun setSuperSponserData(language: String) {
        val getSuperSponsor = NorviRex.apiClient.getSuperSponsor(
            Utils.udid(this@PremiumFeatureActivity),
            NorviRex.getApp().accessToken,
            language
        )
        ApiCallManager.enqueue(
            "setSuperSponserData",
            getSuperSponsor,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    // The content is shown before the error check, so the spinner goes away on
                    // both success and failure.
                    binding.lnrMainContent.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE

                    if (err != null) {
                        Logger.d("setSuperSponserData err $err")
                        // On error, the message is shown in a bottom bar and the previous data and
                        // views are kept.
                        showBottomErrorBar(this@PremiumFeatureActivity, err.message)
                        return
                    }
                    val jsonObject = response?.jsonObject
                    Logger.d("setSuperSponserData $jsonObject")
                    try {
                        if (jsonObject != null) {
                            val gson = Gson()
                            // A parse failure or exception in setData is caught and printed. The
                            // views may then be only partly updated.
                            premiumFeatureDetailsData =
                                gson.fromJson(jsonObject.toString(), PremiumFeatureDetailsData::class.java)
                            setData()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Same request flow as the super sponsor fetch, using the white-label endpoint. It also builds
     * the plan chooser and the feature grid.
     */
    fun setYourAppApiData(language: String) {
        val getSuperSponsor = NorviRex.apiClient.getYourApp(
            Utils.udid(this@PremiumFeatureActivity),
            NorviRex.getApp().accessToken,
            language
        )
        ApiCallManager.enqueue(
            "getYourApp",
            getSuperSponsor,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    binding.lnrMainContent.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE

                    if (err != null) {
                        Logger.d("getYourApp err $err")
                        showBottomErrorBar(this@PremiumFeatureActivity, err.message)
                        return
                    }
                    val jsonObject = response?.jsonObject
                    Logger.d("getYourApp $jsonObject")
                    try {
                        if (jsonObject != null) {
                            val gson = Gson()
                            premiumFeatureDetailsData =
                                gson.fromJson(jsonObject.toString(), PremiumFeatureDetailsData::class.java)
                            setData()
                            // These are hidden after setData so the white-label view shows only
                            // its plan section and top price.
                            binding.tvPriceText.visibility = View.GONE
                            binding.tvPriceNote.visibility = View.GONE
                            binding.tvTopStrikePrice.visibility = View.GONE
                            binding.lnrYourAppPlans.visibility = View.VISIBLE

                            if (premiumFeatureDetailsData?.proPlanData?.plans?.isNotEmpty()!!) {
                                // The span count equals the number of plans, so all plans sit in
                                // one row. The fallback of 2 applies only if the list were null.
                                binding.recyclerViewPlan.setLayoutManager(
                                    GridLayoutManager(
                                        this@PremiumFeatureActivity,
                                        premiumFeatureDetailsData?.proPlanData?.plans?.size ?: 2
                                    )
                                )

                                // The second-to-last plan is selected by default. With three plans
                                // the index is 1.
                                val index = premiumFeatureDetailsData?.proPlanData?.plans!!.size - 2
                                planAdapter = ProPlanAdapter(
                                    R.layout.raw_pro_plan_item,
                                    ArrayList(premiumFeatureDetailsData?.proPlanData?.plans!!),
                                    false
                                )
                                planAdapter?.selectedPos = index
                                binding.recyclerViewPlan.setAdapter(planAdapter)

                                if (premiumFeatureDetailsData?.proPlanData?.featuresList?.isNotEmpty()!!) {
                                    proPlanFeaturesGridAdapter = YourAppPlanGridAdapter(
                                        R.layout.raw_pro_plan_feature_grid_item,
                                        premiumFeatureDetailsData?.proPlanData?.featuresList!!,
                                        premiumFeatureDetailsData?.proPlanData?.plans!!
                                    )
                                    // The grid starts on the same plan as the plan row, or on -1
                                    // when planAdapter is missing.
                                    proPlanFeaturesGridAdapter?.setSelectedPos(planAdapter?.selectedPos ?: -1)
                                    binding.recyclerViewPlanGrid.setAdapter(proPlanFeaturesGridAdapter)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Same flow as the super sponsor fetch, using the power promote endpoint. Afterwards it hides
     * the price text, note and strike price.
     */
    fun setPowerPromoteApiData(language: String) {
        val getSuperSponsor = NorviRex.apiClient.getPowerPromote(
            Utils.udid(this@PremiumFeatureActivity),
            NorviRex.getApp().accessToken,
            language
        )
        ApiCallManager.enqueue(
            "get Power Promote Data",
            getSuperSponsor,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    binding.lnrMainContent.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE

                    if (err != null) {
                        Logger.d("get Power Promote Data err $err")
                        showBottomErrorBar(this@PremiumFeatureActivity, err.message)
                        return
                    }
                    val jsonObject = response?.jsonObject
                    Logger.d("setSuperSponserData $jsonObject")
                    try {
                        if (jsonObject != null) {
                            val gson = Gson()
                            premiumFeatureDetailsData =
                                gson.fromJson(jsonObject.toString(), PremiumFeatureDetailsData::class.java)
                            setData()
                            binding.tvPriceText.visibility = View.GONE
                            binding.tvPriceNote.visibility = View.GONE
                            binding.tvTopStrikePrice.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Tries to open WhatsApp with the message and number from the contact section, passing nulls
     * if no data has loaded. If Utils reports failure, it opens the in-app contact screen tagged
     * with the feature type.
     */
    fun callContactQuery() {

        val whatsappUrl = premiumFeatureDetailsData?.premiumFeaturesContactUsSection?.whatsAppContactMessage

        if (!Utils.startShareWhatsAppStatus(
                this,
                whatsappUrl,
                premiumFeatureDetailsData?.premiumFeaturesContactUsSection?.whatsAppContactNumber
            )
        ) {
            val intent = Intent(this, ContactUsActivity::class.java)
            intent.putExtra("extra_contact_type", featureType)
            startActivity(intent)
        }

        // The helpline event is logged whether WhatsApp or the contact screen opened.
        try {
            // firebase event
            FirebaseHelper.getInstance(this).logEvent("premium_feature_call_helpline")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
