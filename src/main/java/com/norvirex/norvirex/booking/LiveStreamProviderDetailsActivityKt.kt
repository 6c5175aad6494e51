/*
 * Shows the profile of one live stream provider: it loads the provider's details from a server
 * call and spreads them over a collapsing header and three tabs (about, reviews, match videos).
 * onCreate builds the pager and starts getServiceDetailsApi, whose callback parses the response
 * into jsonObject and streamProviderModel, fills the header and passes data to the about fragment.
 * The reviews and videos fragments are fed lazily through initFragment, both from that callback
 * and on each tab selection, and only once jsonObject is set. onStop cancels a pending details
 * call and onStart sends it again, with isDetailsLoading and reloadDetailsOnStart carrying that
 * state between them. The header can be shared as an image with the logo and a caption strip
 * added, and the message button opens a chat with the provider's user.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.DMOpenSources
import com.norvirex.android.util.DMOpenSubType
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.shareContent
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.ContactUsActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.databinding.ActivityServicesProfileBinding
import com.norvirex.norvirex.model.StreamProviderModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own listener for tab changes, button clicks and tooltip events; all four tooltip
 * callbacks are empty.
 */
class LiveStreamProviderDetailsActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener,
    View.OnClickListener,
    Tooltip.Callback {
    lateinit var binding: ActivityServicesProfileBinding
    /**
     * Read from the "ecosystemId" extra, defaulting to 0, then replaced by the id in the details
     * response; the share redirection and both tab fragments receive this value.
     */
    var serviceId: Int? = 0
    var serviceTypeId: Int? = 0
    var serviceType = ""
    /**
     * Both stay -1 until a response arrives; optInt then sets them to 0 when the keys are absent,
     * so only a userId above 0 turns on the message button.
     */
    private var createdById: Int? = -1
    private var userId: Int? = -1
    var isAwardWinner = false
    /**
     * Holds the tabs in the order onCreate adds them, so index 0 is about, 1 is reviews and 2 is
     * match videos; initFragment and the response callback depend on those indexes.
     */
    private var adapter: com.norvirex.norvirex.tournament.CommonPagerAdapter? = null
    var reviewsFragmentKt:ReviewsFragmentKt?=null
    private var matchVideosFragmentKt:ListFragmentKt?=null
    /**
     * Stays null until the first successful parse; initFragment treats a non-null value as the
     * sign that details have arrived.
     */
    var jsonObject: JSONObject? = null
    /**
     * Request code checked in onActivityResult, where a RESULT_OK result for it reloads the
     * details.
     */
    private val RC_UPDATE_ORGANISER = 10
    var streamProviderModel: StreamProviderModel? = null
    private val filterData = ArrayList<Any>()
    private var tfRegular: Typeface? = null
    /**
     * Bold-styled provider name, built by setTitleSpan and shown only while the app bar is
     * collapsed.
     */
    private var titleSpan: SpannableString? = null

    private var awardLink = ""
    /**
     * Kept so that onStop can hide the progress dialog of a call it cancels; isDetailsLoading is
     * true only between sending the call and its callback.
     */
    private var detailsDialog: Dialog? = null
    private var isDetailsLoading = false
    private var reloadDetailsOnStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityServicesProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.grayscale80))
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        serviceId = intent.getIntExtra("ecosystemId",0)
        binding.collapsingToolbar.title = " "
        // The adapter is sized from tabLayout.tabCount before setupWithViewPager runs, and the
        // three fragments added next fix the page order.
        binding.tabLayout.let {
            adapter =
                com.norvirex.norvirex.tournament.CommonPagerAdapter(supportFragmentManager, it.tabCount)
        }
        adapter?.addFragment(ServiceAboutFragmentKt(), getString(R.string.tab_title_about))
        adapter?.addFragment(ReviewsFragmentKt(), getString(R.string.tab_title_reviews))

        adapter?.addFragment(ListFragmentKt(), getString(R.string.title_matche_videos))

        // Keeps every page alive, so fragment references fetched by index stay valid when the user
        // swipes away and back.
        binding.viewPager.offscreenPageLimit = adapter?.count!!
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.addOnTabSelectedListener(this)
        // Links swipes back to tab selection, which drives initFragment through onTabSelected.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.viewPager.currentItem = 0
        val bottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up)
        binding.viewPager.startAnimation(bottomUp)
        tfRegular = ResourcesCompat.getFont(this, R.font.secondary_regular_400)

        binding.layoutNoInternet.root.visibility = View.GONE
        binding.btnCall.setOnClickListener(this)
        binding.layoutNoInternet.btnRetry.setOnClickListener(this)
        binding.btnEdit.setOnClickListener(this)
        binding.cardPartner.setOnClickListener(this)
        // Analytics failures are caught and printed, so they cannot stop the screen from opening.
        try {
            FirebaseHelper.getInstance(this).logEvent("live_stream_provider_profile_visit", "id", "$serviceId")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When offline, a retry view is shown and its button starts the same details call;
        // otherwise the call starts at once.
        if (!Utils.isNetworkAvailable(this@LiveStreamProviderDetailsActivityKt))
            loadNoInternetConnectionView(R.id.layoutNoInternet,
                R.id.container, View.OnClickListener { getServiceDetailsApi() })
        else
            getServiceDetailsApi()
    }

    /**
     * Returns the captured view framed with the app logo above it and a caption strip below it, or
     * null if decoding or drawing throws.
     */
    private fun getLogoBitmap(bitmap: Bitmap): Bitmap? {
        return try {
            val addImage = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            val cs: Bitmap
            // The caption strip is as wide as the captured view and 80 px tall; the text baseline
            // is at y 30 and its x anchor at the strip's middle, so its alignment depends on the
            // paint that getPaint returns.
            val b = Bitmap.createBitmap(bitmap.width, 80, Bitmap.Config.ARGB_8888)

            val comboImage = Canvas(b)
            val paint = getPaint(this, R.color.black, 40f, R.font.secondary_regular_400)

            comboImage.drawText(
                getString(R.string.website_link),
                (comboImage.width / 2).toFloat(),
                30f,
                paint
            )

            // The combined image stacks a top margin of 10, the logo, a gap of 10, the captured
            // view, a gap of 15 and an 80 px text strip. For example, a 1080x600 view with a 200 px
            // tall logo gives a 1080x915 canvas: the logo sits at y 10, the view at y 220 and the
            // strip at y 835.
            cs = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + addImage.height + b.height + 35,
                Bitmap.Config.ARGB_8888
            )
            val comboImage1 = Canvas(cs)
            comboImage1.drawColor(ContextCompat.getColor(this, R.color.white))
            comboImage1.drawBitmap(addImage,
                (bitmap.width / 2 - addImage.width / 2).toFloat(),
                10f,
                null)
            // The top margin of 10 plus the gap of 10 give the addImage.height + 20 offset used
            // here.
            comboImage1.drawBitmap(bitmap, 0f, (addImage.height + 20).toFloat(), null)
            comboImage1.drawBitmap(b,
                0f,
                (addImage.height + bitmap.height + 35).toFloat(),
                null)
            cs

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Each call shows a new progress dialog and stores it in detailsDialog, replacing any earlier
     * reference.
     */
    private fun getServiceDetailsApi() {
        val dialog = Utils.showProgress(this@LiveStreamProviderDetailsActivityKt, true)
        detailsDialog = dialog
        isDetailsLoading = true
        val call = NorviRex.apiClient.getLiveStreamProviderDetails(Utils.udid(this),
            NorviRex.getApp().accessToken,
            serviceId!!,
            0.0,
            0.0,
            1)
        // The call is registered under the tag "getLiveStreamProviderDetails", the same tag that
        // onStop cancels.
        ApiCallManager.enqueue("getLiveStreamProviderDetails", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // Cleared first, so that an onStop after this answer does not schedule a reload.
                isDetailsLoading = false
                // On error, the server message is shown and the title listener is still installed,
                // but no fields or views are updated.
                if (error != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("getLiveStreamProviderDetails err $error")
                    val message = error.message
                    showBottomErrorBar(this@LiveStreamProviderDetailsActivityKt,
                        message)
                    setTitleCollapse()
                    return
                }
                Logger.d("getLiveStreamProviderDetails $response")
                val data = response!!.jsonObject
                // A response without a JSON body hides the dialog and returns before
                // setTitleCollapse, so the collapsed title is not set up in that case.
                if (data == null) {
                    Utils.hideProgress(dialog)
                    showBottomErrorBar(this@LiveStreamProviderDetailsActivityKt,
                        "Please try again.")
                    return
                }
                try {
                    // The body is kept twice: as a JSONObject for keys read with optInt and
                    // optString, which give 0 or an empty string when a key is missing, and as a
                    // Gson model for the named fields.
                    jsonObject = JSONObject(data.toString())
                    val gson = Gson()
                    streamProviderModel = gson.fromJson(data.toString(), StreamProviderModel::class.java)
                    serviceId = streamProviderModel?.liveStreamProviderId
                    serviceTypeId = jsonObject!!.optInt("type_id")
                    createdById = jsonObject!!.optInt("created_by")
                    userId = jsonObject!!.optInt("user_id")
                    awardLink = jsonObject!!.optString("awards_link")
                    isAwardWinner = jsonObject!!.optInt("is_award_winner") == 1
                    // Records the visit in local recent-search storage; the provider id falls back
                    // to 0 when the model has none.
                    NorviRex.getApp().database.insertRecentSearchData("13",
                        streamProviderModel?.companyName,
                        streamProviderModel?.liveStreamProviderId ?: 0)

                    // Award styling is applied only when the flag is set; when it is not set, the
                    // name colour and wreath are left as they are.
                    if (isAwardWinner) {
                        binding.tvPlayerName.setTextColor(
                            ContextCompat.getColor(
                                this@LiveStreamProviderDetailsActivityKt,
                                R.color.color_F1E379
                            )
                        )
                        binding.ivAwardWreath.visibility = View.VISIBLE
                    }
                    if ((userId ?: 0) > 0) {
                        binding.btnCall.visibility = View.VISIBLE
                        binding.btnCall.text = getString(R.string.btn_message)
                        binding.btnCall.setBackgroundResource(R.drawable.ripple_btn_save_corner)
                        binding.btnCall.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_message_small,
                            0,
                            0,
                            0)
                    } else
                        binding.btnCall.visibility = View.GONE

                    binding.tvPlayerName.text = streamProviderModel?.companyName
                    binding.tvServiceType.text = getString(R.string.tab_live_stream_provider)

                    // For example, a price of "500" shows as the rupee string followed by 500, and
                    // an empty price shows a dash.
                    if (Utils.isEmptyString(jsonObject!!.optString("price")))
                        binding.tvCost.text = "-"
                    else
                        binding.tvCost.text =
                            "${getString(R.string.rupees)}${jsonObject!!.optString("price")}"


                    setRatings(jsonObject)

                    streamProviderModel?.companyName?.let { setTitleSpan(it) }
                    // If the about fragment is not yet added, this step is skipped and the about
                    // data is not delivered from here.
                    val fragmentAbout =
                        adapter?.getFragment(0) as ServiceAboutFragmentKt?
                    if (fragmentAbout != null && fragmentAbout.isAdded) {
                        fragmentAbout.setLiveStreamProviderAbout(streamProviderModel!!)
                    }

                    // Tapping the logo opens the award page for an award winner that has a link,
                    // and otherwise shows the logo full screen; tapping the name handles only the
                    // award case.
                    binding.imgPlayer.setOnClickListener {
                        if (isAwardWinner && !Utils.isEmptyString(awardLink)) {
                            Utils.openInAppBrowserWithOutActionbar(this@LiveStreamProviderDetailsActivityKt,
                                awardLink)
                            try {
                                FirebaseHelper.getInstance(this@LiveStreamProviderDetailsActivityKt)
                                    .logEvent("award_landing_page_visit", "source", "live_stream_provider_profile")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            Utils.showFullImage(this@LiveStreamProviderDetailsActivityKt, streamProviderModel!!.logo)
                        }
                    }
                    binding.tvPlayerName.setOnClickListener {
                        if (isAwardWinner && !Utils.isEmptyString(awardLink)) {
                            Utils.openInAppBrowserWithOutActionbar(this@LiveStreamProviderDetailsActivityKt,
                                awardLink)
                            try {
                                FirebaseHelper.getInstance(this@LiveStreamProviderDetailsActivityKt)
                                    .logEvent("award_landing_page_visit", "source", "live_stream_provider_profile")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // With no logo URL, a placeholder drawable is shown through the generic image
                    // loader; otherwise the logo URL is loaded directly.
                    if (Utils.isEmptyString(streamProviderModel?.logo)) {
                        Utils.setImageFromUrl(this@LiveStreamProviderDetailsActivityKt,
                            "",
                            binding.imgPlayer,
                            true,
                            true,
                            R.drawable.about,
                            false,
                            null,
                            "s",
                            "live_stream_provider_logo/")
                    } else {
                        Utils.setImageFromUrlWithTarget(this@LiveStreamProviderDetailsActivityKt,
                            streamProviderModel?.logo,
                            binding.imgPlayer,
                            false)
                    }

                    // The partner badge appears only when isPartner equals 1; null or any other
                    // value hides it.
                    binding.lnrPartner.visibility =
                        if (streamProviderModel?.isPartner != null && streamProviderModel?.isPartner == 1) View.VISIBLE else View.GONE

                    // This covers the tab that is visible when the details arrive.
                    initFragment(binding.viewPager.currentItem)
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs after success and after caught exceptions alike: parse or view errors are
                // only printed, and the dialog is still hidden and the title listener installed.
                Utils.hideProgress(dialog)
                setTitleCollapse()
            }

        })

    }

    /**
     * Hands data to the fragment at tabPosition, chosen by its type; any other type, including the
     * about fragment, is ignored here.
     */
    fun initFragment(tabPosition: Int) {
        when (adapter?.getFragment(tabPosition)) {
            is ReviewsFragmentKt -> {
                scrollToolbarOnDelay()
                // The fragment reference is cached only once the details have arrived. The
                // ratings call therefore runs at most once per activity, and a later reload does
                // not repeat it.
                if (reviewsFragmentKt == null && jsonObject != null) {
                    reviewsFragmentKt =
                        adapter?.getFragment(tabPosition) as ReviewsFragmentKt?
                    jsonObject?.let {
                        reviewsFragmentKt?.setAcademyRatingsData(serviceId,
                            createdById,
                            streamProviderModel?.companyName ?: "",
                            "LIVE_STREAM_PROVIDER",
                            false)
                    }
                }
            }
            is ListFragmentKt ->{
                // Only the page at index 2 is treated as the match videos list; like the reviews
                // tab, it is fed once, after details exist, with null as the third argument.
                if (tabPosition == 2) {
                    if (matchVideosFragmentKt == null && jsonObject != null) {
                        matchVideosFragmentKt =
                            adapter?.getFragment(tabPosition) as ListFragmentKt?
                        matchVideosFragmentKt?.setMatchesList(serviceId,
                            serviceTypeId,
                            null,
                            createdById)
                    }
                }
            }
        }
    }


    /**
     * Shows titleSpan in the collapsing toolbar once the app bar has scrolled to within one
     * toolbar height plus one tab strip height of full collapse, and shows a blank title
     * otherwise.
     */
    fun setTitleCollapse() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollRange = -appBarLayout.totalScrollRange
            // Example: totalScrollRange 500, toolbar 56 and tabs 48 give a threshold of -396, so
            // an offset of -400 shows the title and an offset of -300 shows a blank.
            val upperScrollRange = scrollRange + binding.toolbar.height

            if (verticalOffset <= upperScrollRange + binding.tabLayout.height) {
                binding.collapsingToolbar.title = titleSpan
                val font = ResourcesCompat.getFont(this@LiveStreamProviderDetailsActivityKt,
                    R.font.primary_bold_700)
                binding.collapsingToolbar.setCollapsedTitleTypeface(font)
            } else {
                binding.collapsingToolbar.title = " "
            }
        })
    }

    /**
     * Captures the view at its current size; a null view makes bitmap!! throw, the catch swallows
     * it, and nothing is shared.
     */
    private fun shareBitmap(view: View?) {
        try {
            val bitmap = view?.let {
                Bitmap.createBitmap(it.width,
                    view.height,
                    Bitmap.Config.ARGB_8888).apply {
                    val canvas = Canvas(this)
                    view.draw(canvas)
                }
            }

            val mBitmap = getLogoBitmap(bitmap!!)

            // The share is tagged with this provider's redirection type and serviceId, along with
            // the model's share message.
            this@LiveStreamProviderDetailsActivityKt.shareContent(mBitmap,
                ShareSheetSource.LIVE_STREAM_PROVIDER,
                "image/*",
                streamProviderModel?.shareMessage,
                autoShare = false,
                redirectionType = InAppRedirectionType.SPECIFIC_LIVE_STREAM_PROVIDER.type, redirectionId = "$serviceId")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With no number, the user is sent to the contact screen with the provider type instead of to
     * a dialer.
     */
    fun callIntent(number: String?) {
        if (Utils.isEmptyString(number)) {
            val intent = Intent(this, ContactUsActivity::class.java)
            intent.putExtra("extra_contact_type", "LIVE_STREAM_PROVIDER")
            startActivity(intent)
            return
        }

        try {
            // ACTION_DIAL only opens the dialer with the number filled in; if no app handles it,
            // startActivity throws and an error bar is shown.
            val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(dial)
        } catch (e: Exception) {
            e.printStackTrace()
            showBottomErrorBar(this,
                getString(R.string.error_device_not_supported))
        }
    }

    /**
     * Only logs the response body or the error; it changes no state.
     */
    class OtherLiveStreamProviderViewClickCallback : CallbackAdapter() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
            error?.let {
                Logger.d("err $it")
                return
            }
            try {
                val jsonObject = response!!.getJsonObject()
                Logger.json(jsonObject.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Hides the given dialog and then opens the dialer for mobile, whether or not the log call
     * failed.
     */
    class ServicesContactLogCallback(
        private val dialog: Dialog,
        private val mobile: String?,
        private val activity: LiveStreamProviderDetailsActivityKt,
    ) : CallbackAdapter() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
            Utils.hideProgress(dialog)
            error?.let {
                Logger.d("servicesContactLog err $it")
            }
            activity.callIntent(mobile)
        }
    }

    /**
     * Only a RESULT_OK result for RC_UPDATE_ORGANISER triggers a reload; the base class also
     * receives every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_UPDATE_ORGANISER) {
                getServiceDetailsApi()
            }

        }
    }

    /**
     * If nothing is beneath this screen in the task, the splash screen is started first so that
     * closing this one does not leave the app; the caller always gets RESULT_OK.
     */
    override fun onBackPressed() {

        if (Utils.isLastActivity(this)) {
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
        }
        setResult(Activity.RESULT_OK)

        Utils.finishActivitySlide(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCall -> onTapCall()
            // The partner card shows the help text from the model, or an empty tooltip if the
            // details have not loaded.
            R.id.cardPartner -> showToolTip(binding.cardPartner,
                streamProviderModel?.partnerHelpText ?: "",
                0)
            else -> {}
        }
    }

    /**
     * Guests only see a login warning; other users open a direct-message chat with the provider's
     * user id and a prefilled contact message, and the click is then logged.
     */
    private fun onTapCall() {
        if (NorviRex.getApp().isGuestUser) {
            val msg = getString(R.string.please_login_msg)
            showBottomWarningBar(this, msg)
            return
        }
        val intent = Intent(this, ChatActivity::class.java)
        intent.putExtra("playerId", userId)
        intent.putExtra("isFromSource", DMOpenSources.ECOSYSTEM.source)
        intent.putExtra("extra_dm_sub_type", DMOpenSubType.STREAMER.type)
        intent.putExtra("extra_message", streamProviderModel?.contactMessage)


        startActivity(intent)
        try {
            FirebaseHelper.getInstance(this)
                .logEvent("ecosystem_chat_click", "section name", "LIVE_STREAM_PROVIDER")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Home repeats the back-button handling, and both cases still return the base implementation's
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (Utils.isLastActivity(this)) {
                    val intent = Intent(this, SplashActivity::class.java)
                    startActivity(intent)
                }
                setResult(Activity.RESULT_OK)

                Utils.finishActivitySlide(this)
            }
            R.id.action_share -> {
                // The whole collapsing header is what gets captured for sharing.
                shareBitmap(binding.layoutcollapse)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Selecting a tab also rebuilds the menu and lazily feeds that tab's fragment.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        invalidateOptionsMenu()

        initFragment(tab.position)
        // With three tabs, tabCount - 1 is 2, so only position 1 reaches the delayed collapse
        // here; position 1 is also the reviews tab, which schedules a collapse inside initFragment
        // as well.
        if (tab.position > 0 && tab.position != binding.tabLayout.tabCount - 1) {
            Logger.d("Pos ${tab.position}")
            Logger.d("count  ${binding.tabLayout.tabCount}")
            scrollToolbarOnDelay()
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.d("PlayerProfile", "on new intent : " + intent.extras!!)
    }

    /**
     * The Handler uses the calling thread's looper, here the UI thread, and collapses the app bar
     * with animation after 100 ms, giving the page change that long first.
     */
    fun scrollToolbarOnDelay() {
        Handler().postDelayed({
            binding.appBarLayout.setExpanded(false, true)
        }, 100)
    }

    /**
     * Reuses a shared menu layout, hides its filter action and keeps only share; itemFilter holds
     * the share item.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_book_ground, menu)
        val itemFilter = menu.findItem(R.id.action_share)
        menu.findItem(R.id.action_filter).isVisible = false
        itemFilter.isVisible = true

        return true
    }

    override fun onStop() {
        // An in-flight details request is cancelled when the screen stops, so its callback cannot
        // touch views afterwards. It is sent again when the screen starts.
        ApiCallManager.cancelCall("getLiveStreamProviderDetails")
        // Only a call that had not yet answered marks the screen for reload; its dialog is hidden
        // here because the cancelled callback will not hide it.
        if (isDetailsLoading) {
            isDetailsLoading = false
            reloadDetailsOnStart = true
            detailsDialog?.let { Utils.hideProgress(it) }
        }
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before the call, so one stop leads to one reload.
        if (reloadDetailsOnStart) {
            reloadDetailsOnStart = false
            getServiceDetailsApi()
        }
    }

    /**
     * Shows the rating text, count and stars only when total_rating is above 0; the text uses
     * "rating_new" and the stars use "rating". Otherwise the values are reset, but the views'
     * visibility is left unchanged.
     */
    fun setRatings(jsonObject: JSONObject?) {
        if (jsonObject != null && jsonObject.optInt("total_rating") > 0) {
            binding.tvRatings.visibility = View.VISIBLE
            binding.tvRatingsCount.visibility = View.VISIBLE
            binding.ratingBar.visibility = View.VISIBLE
            binding.tvRatings.text = jsonObject.optDouble("rating_new").toString()
            binding.tvRatingsCount.text = "(${jsonObject.optInt("total_rating")})"
            binding.ratingBar.rating = jsonObject.optDouble("rating").toFloat()
        } else {
            binding.tvRatings.text = ""
            binding.tvRatingsCount.text = "(0)"
            binding.ratingBar.rating = 0F
        }
    }

    /**
     * The bold typeface covers the whole name, from index 0 to its length.
     */
    fun setTitleSpan(title: String) {
        titleSpan = SpannableString(title)
        val customTypeFace = ResourcesCompat.getFont(this,
            R.font.primary_bold_700)
        val customTypefaceSpan = TypefaceSpan(customTypeFace)
        titleSpan?.setSpan(customTypefaceSpan, 0, titleSpan?.length!!, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun onTooltipShown(tooltipView: Tooltip.TooltipView) {

    }

    override fun onTooltipHidden(tooltipView: Tooltip.TooltipView) {
    }

    override fun onTooltipClose(
        tooltipView: Tooltip.TooltipView,
        fromUser: Boolean,
        containsTouch: Boolean,
    ) {
    }

    override fun onTooltipFailed(tooltipView: Tooltip.TooltipView) {
    }

    /**
     * Anchors the tooltip below the view and closes it on any touch; id 101 and timeOutMs go
     * straight to the builder.
     */
    fun showToolTip(view: View, msg: String, timeOutMs: Long) {
        val builder = Tooltip.Builder(101)
            .withStyleId(R.style.ToolTipLayoutShop)
            .anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, timeOutMs)
            .fitToScreen(true)
            .text(msg)
            .withCallback(this)
            .withOverlay(false)
            .withArrow(true)
            .typeface(tfRegular)

        Tooltip.make(this, builder.build()).show()
    }

}
