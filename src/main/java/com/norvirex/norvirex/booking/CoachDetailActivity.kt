/*
 * Shows a coaching center's detail screen. It reads the center id and title from the launching
 * intent and builds four tabs (about, coaches, photos, reviews) in a pager. It then gets a
 * position, either from stored preferences or from location updates, and fetches the center detail
 * with it. getCoachDetail is the single loading path: its response fills the header views, hands
 * the parsed JSON to each tab fragment that is already added, and makes the contact button either
 * a message button or a promote button. The fields it fills (phone number, title, partner flag,
 * creator id) are read later by the click handlers, by sharing and by ServicesContactLogCallback.
 * A load still running when the screen stops is cancelled and started again in onRestart.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvirex.android.easylocation.LocationBaseV1Activity
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DMOpenSources
import com.norvirex.android.util.DMOpenSubType
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.shareContent
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.databinding.ActivityCoachDetailScreenBinding
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.premium.PremiumFeatureActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.moloco.sdk.acm.eventprocessing.messages.MessageStrings
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class CoachDetailActivity : LocationBaseV1Activity(), View.OnClickListener, TabLayout.OnTabSelectedListener,
    Tooltip.Callback {
    /**
     * Assigned in onCreate before init or any listener touches a view, so every later member can
     * use it directly.
     */
    lateinit var binding: ActivityCoachDetailScreenBinding

    /**
     * Defaults to 0 when the intent has no "centerId" extra; the same id keys the detail request,
     * the recent-search entry, the reviews data and the shared content.
     */
    var centerId = 0
    /**
     * Filled from "contact_number" by the detail response; ServicesContactLogCallback dials it
     * first and falls back to secondaryNo.
     */
    internal var primaryNo: String? = ""
    internal var secondaryNo: String? = null
    internal var name = ""
    internal var title: String? = ""
    internal var address: String? = ""
    /**
     * Map coordinates used by the location click until a response supplies a non-empty latitude or
     * longitude.
     */
    internal var latitude = 23.13128
    internal var longitude = 72.5384
    /**
     * Position sent with the detail request; it stays 0.0 when location is denied, because
     * onLocationDined fetches without setting it.
     */
    var currentLatitude = 0.0
    var currentLongitude = 0.0
    private var tfRegular: Typeface? = null
    /**
     * Bold copy of title that is only shown while the app bar is fully collapsed; it stays null
     * while title is empty.
     */
    var titleSpan: SpannableString? = null
    /**
     * The value 1 from the response makes the partner card visible.
     */
    var isPartner: Int? = 0
    var shareMessage: String? = null
    private var partnerHelpText: String? = null
    internal var imagePagerAdapter: ImagePagerAdapter? = null
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    internal lateinit var adapter: CommonPagerAdapter
    /**
     * Compared with the signed-in user's id to decide between the message button and the promote
     * button, both here and in onClick.
     */
    var createdById: Int? = 0
    /**
     * Media entries built from the response's "media" array and handed to the image pager.
     */
    private val arrayList: ArrayList<Media> = arrayListOf()
    /**
     * Cached the first time the reviews tab is selected, so the ratings data is passed to it only
     * once.
     */
    var reviewsFragmentKt: ReviewsFragmentKt? = null

    /**
     * Stays -1 until a response arrives; only a value above 0 keeps the message button visible for
     * non-creators.
     */
    private var userId = -1

    private var contactMessage = ""
    /**
     * True from the start of a request until its reply; onStop copies it into
     * reloadDetailOnRestart so a cancelled request runs again.
     */
    private var isDetailLoading = false
    private var reloadDetailOnRestart = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityCoachDetailScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The intent title feeds the recent-search entry and the first title span; the response
        // later replaces it with "center_name".
        title = intent.getStringExtra("title")
        centerId = intent.getIntExtra("centerId", 0)

        val window = window
        // Android applies statusBarColor only while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#80000000")

        // Gives the app bar a transition name so a shared-element transition can target it.
        binding.appBarLayout.transitionName = getString(R.string.activity_image_trans)

        /*add search data*/
        NorviRex.getApp().database.insertRecentSearchData("7", title, centerId)

        // Sets up the toolbar, the title span and the click listeners before the tabs and the
        // request exist.
        init()

        val fragmentManager = supportFragmentManager
        val tabLayoutCount = binding.tabLayout.tabCount
        adapter = CommonPagerAdapter(fragmentManager, tabLayoutCount)

        // Insertion order fixes the positions that getCoachDetail reads by index: 0 overview, 1
        // coaches list, 2 media list, 3 reviews.
        adapter.addFragment(OverviewFragmentKt(), getString(R.string.tab_title_about))
        adapter.addFragment(ListFragmentKt(), getString(R.string.tab_coaches))
        adapter.addFragment(ListFragmentKt(), getString(R.string.tab_title_photos))
        adapter.addFragment(ReviewsFragmentKt(), getString(R.string.tab_title_reviews))

        // Keeps every page alive, so fragments 0 to 2 are added and can take response data before
        // the user visits them.
        binding.viewPager.offscreenPageLimit = adapter.count
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.addOnTabSelectedListener(this)
        // Swipes move the tab indicator through this listener, while tab taps go through
        // onTabSelected, which also calls initFragment.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.viewPager.currentItem = 0


        // Offline, the no-internet view's retry click calls getLocation, which leads to the detail
        // request once a position is available.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(
                R.id.layoutNoInternet,
                R.id.layCoordinate,
                View.OnClickListener {
                    getLocation()
                }
            )
        } else {
            getLocation()
        }

        setTitleCollapse()
    }

    /**
     * Uses the stored ecosystem location when the screen was opened with one, otherwise asks for location updates.
     */
    private fun getLocation() {
        // Both extras act only as a flag; the coordinates themselves come from preferences under
        // the same keys, and the fetch waits 400 ms.
        if (intent.hasExtra("key_eco_latitude") && intent.hasExtra("key_eco_longitude")) {
            currentLatitude = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!.getDouble("key_eco_latitude")
            currentLongitude = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!.getDouble("key_eco_longitude")
            Handler().postDelayed({ getCoachDetail() }, 400)
        } else {
            // The progress bar stays up until onLocationUpdate or onLocationDined calls
            // getCoachDetail.
            binding.progressBar.visibility = View.VISIBLE
            startLocationUpdates()
        }
    }

    /**
     * Acts only for the reviews tab: it collapses the app bar on every selection, and on the first
     * selection it passes the center id, creator id and title with type "ACADEMY".
     */
    private fun initFragment(position: Int) {
        if (adapter.getFragment(position) is ReviewsFragmentKt) {
            scrollToolbarOnDelay()
            if (reviewsFragmentKt == null) {
                reviewsFragmentKt = (adapter.getFragment(position) as ReviewsFragmentKt)
                reviewsFragmentKt?.setAcademyRatingsData(centerId, createdById, title, "ACADEMY", false)
            }
        }
    }

    /**
     * Shows the promote guide once per install; the preference it checks is set by
     * showPromoteHelp, and the guide is shown after a one-second delay.
     */
    private fun displayPromoteHelp() {
        val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
        if (preferenceUtil.getBoolean("pref_key_promote_edit_help", false)) {
            return
        }
        try {
            Handler().postDelayed({ showPromoteHelp(binding.tvContact) }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides any earlier guide before building a new one, so only one overlay shows. The language
     * button reapplies the guide language and shows the guide again for the same view. A tap on
     * the target, Next or Skip hides it. The preference is written after show so the guide is not
     * offered again.
     */
    private fun showPromoteHelp(view: View?) {
        if (view == null) return

        val showCaseListener = ShowcaseListener { listenerType, _ ->
            if (listenerType == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(this)
                hideShowCase()
                showPromoteHelp(view)
                return@ShowcaseListener
            }

            if (listenerType == view.id || listenerType == R.id.btnNext) {
                hideShowCase()
                return@ShowcaseListener
            }

            if (listenerType == R.id.btnSkip) {
                hideShowCase()
            }
        }

        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, view).apply {
            setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this@CoachDetailActivity, R.string.btn_promote))
                .setDescription(Utils.getLocaleString(this@CoachDetailActivity, R.string.promote_help))
                .setLanguage(Utils.getLocaleString(this@CoachDetailActivity, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showCaseListener)
                .setHideOnTargetClick(view.id, showCaseListener)
                .setShowcaseMargin(Utils.convertDp2Pixels(this@CoachDetailActivity, 1))
        }
        showcaseViewBuilder!!.show()

        val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
        preferenceUtil.putBoolean("pref_key_promote_edit_help", true)
    }


    /**
     * verticalOffset runs from 0 down to minus totalScrollRange. For example, with a range of 600,
     * an offset of -600 gives 0, so the bold title appears and the views count hides. isShow
     * ensures the title is blanked only once when the bar starts to expand, not on every scroll
     * event.
     */
    private fun setTitleCollapse() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var isShow = false
            var scrollRange = -1

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange != appBarLayout.totalScrollRange) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                if (scrollRange + verticalOffset == 0) {
                    binding.collapsingToolbar.title = titleSpan
                    binding.tvToolBarTitle.text = titleSpan
                    binding.tvTotalViews.visibility = View.GONE
                    val font = ResourcesCompat.getFont(this@CoachDetailActivity, R.font.primary_bold_700)
                    binding.collapsingToolbar.setCollapsedTitleTypeface(font)
                    isShow = true
                } else if (isShow) {
                    binding.collapsingToolbar.title = " "
                    binding.tvToolBarTitle.text = " "
                    binding.tvTotalViews.visibility = View.VISIBLE
                    isShow = false
                }
            }
        })
    }

    /**
     * With an empty title, titleSpan keeps its previous value, which is null on the first call.
     */
    private fun setTitleSpan() {
        if (!Utils.isEmptyString(title)) {
            titleSpan = SpannableString(title)
            titleSpan!!.setSpan(
                TypefaceSpan(
                    ResourcesCompat.getFont(this, R.font.primary_bold_700)
                ),
                0, titleSpan!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun init() {
        tfRegular = ResourcesCompat.getFont(this, R.font.secondary_regular_400)
        binding.collapsingToolbar.title = " "
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        setTitleSpan()

        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.tvLocation.setOnClickListener(this)
        binding.tvContact.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.cardPartner.setOnClickListener(this)
    }

    /**
     * Hides the content, shows progress and clears any earlier error before sending. The call is
     * tagged "get_coach_detail" so onStop can cancel it by tag.
     */
    fun getCoachDetail() {
        isDetailLoading = true
        binding.lnrMain.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        emptyViewVisibility(false, "")
        val callGetCoachingDetail = NorviRex.apiClient.getCoachingDetail(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            centerId,
            currentLatitude,
            currentLongitude,
            1
        )

        ApiCallManager.enqueue("get_coach_detail", callGetCoachingDetail, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // Runs first for both outcomes, so the loading flag and progress bar are reset
                // even on error.
                isDetailLoading = false
                binding.progressBar.visibility = View.GONE
                binding.lnrMain.visibility = View.VISIBLE
                // On error the server message goes into the empty view and the content is hidden
                // again.
                if (error != null) {
                    Logger.d("getCoachDetail $error")
                    val message = error.message
                    emptyViewVisibility(true, message)
                    binding.lnrMain.visibility = View.GONE
                    return
                }

                Logger.d("getCoachDetail $response")
                // The Gson data is turned into an org.json object through its string, so missing
                // keys read as "" from optString and 0 from optInt.
                val jsonObject = response!!.data as JsonObject
                emptyViewVisibility(false, "")
                try {
                    val jsonObjOverview = JSONObject(jsonObject.toString())

                    try {
                        contactMessage = jsonObjOverview.optString("contact_message")
                        address = jsonObjOverview.optString("address")
                        title = jsonObjOverview.optString("center_name")
                        createdById = jsonObjOverview.optInt("created_by")
                        isPartner = jsonObjOverview.optInt("is_partner")
                        partnerHelpText = jsonObjOverview.optString("partner_help_text")
                        shareMessage = jsonObjOverview.optString("share_message")
                        userId = jsonObjOverview.optInt("user_id")

                        binding.tvCenterTitle.text = title
                        binding.tvAddress.text = address
                        // An empty price shows "-"; otherwise the price is prefixed with the rupee
                        // string.
                        if (Utils.isEmptyString(jsonObjOverview.optString("price")))
                            binding.tvCost.text = "-"
                        else
                            binding.tvCost.text = resources.getString(R.string.rupees) + jsonObjOverview.optString("price")

                        setRatings(jsonObjOverview)
                        primaryNo = jsonObjOverview.optString("contact_number")
                        name = jsonObjOverview.optString("contact_person_name")

                        // Coordinates are replaced only when present, so the defaults stay for the
                        // map intent.
                        if (!Utils.isEmptyString(jsonObjOverview.optString("latitude"))) {
                            latitude = jsonObjOverview.optDouble("latitude")
                        }
                        if (!Utils.isEmptyString(jsonObjOverview.optString("longitude"))) {
                            longitude = jsonObjOverview.optDouble("longitude")
                        }

                        // Distance is hidden when empty or zero; for example, "3.2" is shown as
                        // "3.2Km".
                        if (Utils.isEmptyString(jsonObjOverview.optString("distance")) || jsonObjOverview.optDouble("distance") == 0.0) {
                            binding.tvKms.visibility = View.GONE
                        } else {
                            binding.tvKms.visibility = View.VISIBLE
                            binding.tvKms.text = jsonObjOverview.optString("distance") + "Km"
                        }

                        binding.tvTotalViews.text = "${jsonObjOverview.optInt("total_views")} Views"

                        // Only fragments already added receive the data; the offscreen page limit
                        // keeps all of them added.
                        var overviewFragment = adapter.getFragment(0) as OverviewFragmentKt?
                        if (overviewFragment != null && overviewFragment.isAdded) {
                            overviewFragment.setCoachOverviewData(jsonObjOverview, false)
                        }

                        var coachesFragment = adapter.getFragment(1) as ListFragmentKt?
                        if (coachesFragment != null && coachesFragment.isAdded) {
                            coachesFragment.setCoachesList(jsonObjOverview)
                        }

                        var mediaFragment = adapter.getFragment(2) as ListFragmentKt?
                        if (mediaFragment != null && mediaFragment.isAdded) {
                            mediaFragment.setMediaList(jsonObjOverview, "coaching_center/")
                        }

                        // Guests and non-creators get a message button when userId is above 0, and
                        // no button otherwise. The creator gets the promote button and the
                        // once-only guide.
                        if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser?.userId != createdById) {
                            if (userId > 0) {
                                binding.tvContact.text = getString(R.string.btn_message)
                                binding.tvContact.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    R.drawable.ic_chat_message_white,
                                    0,
                                    0
                                )
                            } else {
                                binding.tvContact.visibility = View.GONE
                            }
                        } else {
                            binding.tvContact.text = getString(R.string.btn_promote)
                            binding.tvContact.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_light, 0, 0)
                            displayPromoteHelp()
                        }

                        // getJSONArray throws when "media" is absent, which jumps to the inner
                        // catch and skips the title span and image pager setup below.
                        val jsonArray = jsonObjOverview.getJSONArray("media")
                        if (jsonArray != null) {
                            val len = jsonArray.length()
                            for (i in 0 until len) {
                                val jsonObjMedia = jsonArray.getJSONObject(i)
                                val media = Media(
                                        jsonObjMedia.optInt("media_id"),
                                        jsonObjMedia.optString("media_type"),
                                        jsonObjMedia.optString("media"),
                                        jsonObjMedia.optString("uploaded_by"),
                                        "",
                                        jsonObjMedia.optString("orientation")
                                )
                                arrayList.add(media)
                            }
                        }

                        // Rebuilds the bold title from "center_name" now that title has been
                        // replaced.
                        setTitleSpan()

                        // With no media the image pager is hidden; otherwise the adapter and page
                        // indicator are attached.
                        if (arrayList.size > 0) {
                            imagePagerAdapter = ImagePagerAdapter(this@CoachDetailActivity, arrayList)
                            binding.pagerImages.adapter = imagePagerAdapter
                            binding.indicator.attachToPager(binding.pagerImages)
                            binding.pagerImages.clipToPadding = false
                        } else {
                            binding.pagerImages.visibility = View.GONE
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // Lies outside the inner try, so the partner card still shows when parsing
                    // failed after is_partner was read.
                    if (isPartner == 1) {
                        binding.cardPartner.visibility = View.VISIBLE
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Returns RESULT_OK to the caller, the same as back does.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(RESULT_OK)
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Fetches even when location is denied, using whatever currentLatitude and currentLongitude
     * already hold.
     */
    override fun onLocationDined() {
        super.onLocationDined()
        getCoachDetail()
    }

    override fun onLocationUpdate(currentLatitude: Double, currentLongitude: Double) {
        super.onLocationUpdate(currentLatitude, currentLongitude)
        Logger.d("Found location $currentLatitude $currentLongitude")
        this.currentLatitude = currentLatitude
        this.currentLongitude = currentLongitude
        getCoachDetail()
    }

    /**
     * Remembers whether a request was in flight before cancelling it, so onRestart knows whether
     * to reload.
     */
    override fun onStop() {
        reloadDetailOnRestart = isDetailLoading
        ApiCallManager.cancelCall("get_coach_detail")
        super.onStop()
    }

    /**
     * Reloads only a request that onStop cancelled; the flag is cleared first so it reloads once.
     */
    override fun onRestart() {
        super.onRestart()
        if (reloadDetailOnRestart) {
            reloadDetailOnRestart = false
            getCoachDetail()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvLocation -> {
                Logger.d("FAB CLICK")
                // For example, 23.1, 72.5 and the title X give "geo:23.1,72.5?q=23.1,72.5(X)". The
                // explicit Maps class makes startActivity throw when that app is absent, and the
                // catch then ignores the click.
                val uri =
                   "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + title + ")"
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.tvShare, R.id.ivShare -> {
                // Shares a snapshot of the image pager's first child, which is null when the pager
                // has no pages.
                shareBitmap(binding.pagerImages.getChildAt(0))
            }

            R.id.tvContact -> {
                // Guests only get a login warning; no chat or promote screen opens.
                if (NorviRex.getApp().isGuestUser) {
                    val errorMessage = resources.getString(R.string.please_login_msg)
                    showBottomWarningBar(this, errorMessage)
                    return
                }
                // The creator's button reads Promote: it opens the promote offer, not a chat.
                if (NorviRex.getApp().currentUser?.userId == createdById) {
                    startActivity(Intent(this, PremiumFeatureActivity::class.java).putExtra("PREMIUM_FEATURE_TYPE", "POWER_PROMOTE"))
                    return
                }
                // Opens a chat with the response's user_id and prefills the server's
                // contact_message; the analytics call is wrapped so a logging failure cannot undo
                // the navigation.
                val openChatScreen = Intent(this, ChatActivity::class.java)
                openChatScreen.putExtra("playerId", userId)
                openChatScreen.putExtra("isFromSource", DMOpenSources.ECOSYSTEM.source)
                openChatScreen.putExtra("extra_dm_sub_type", DMOpenSubType.COACH.type)
                openChatScreen.putExtra("extra_message", contactMessage)
                startActivity(openChatScreen)
                try {
                    FirebaseHelper.getInstance(this)
                        .logEvent("ecosystem_chat_click", "section name", "ACADEMY")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.cardPartner -> {
                // The card becomes visible only after a response, which has already set
                // partnerHelpText; optString gives "" rather than null for a missing key.
                showToolTip(binding.cardPartner, partnerHelpText!!, 0)
            }
        }
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of the same size. A view with zero width or height
     * makes createBitmap throw, and the catch then skips the share.
     */
    private fun shareBitmap(view: View?) {
        try {
            var bitmap: Bitmap? = null
            if (view != null) {
                bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                view.draw(canvas)
            }

            shareContent(
                bitmap,
                ShareSheetSource.ACADEMY_DETAILS,
                MessageStrings.anyImageMimeType,
                shareMessage,
                true,
                InAppRedirectionType.PROMOTE_ACADEMY.type,
                centerId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Only the error path shows the empty view, with the image hidden and the message text shown.
     */
    private fun emptyViewVisibility(isVisible: Boolean, errorMsg: String?) {
        if (isVisible) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.visibility = View.INVISIBLE
            binding.viewEmpty.tvDetail.visibility = View.VISIBLE
            binding.viewEmpty.tvDetail.text = errorMsg
        } else
            binding.viewEmpty.root.visibility = View.GONE
    }

    /**
     * The Tooltip.Callback methods are empty; they are needed because showToolTip registers this
     * activity as the callback.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView) {
    }

    override fun onTooltipHidden(view: Tooltip.TooltipView) {
    }

    override fun onTooltipClose(
        view: Tooltip.TooltipView,
        fromUser: Boolean,
        containsTouch: Boolean
    ) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView) {
    }

    /**
     * Builds tooltip id 101 anchored below the view, with an arrow and no overlay; a touch
     * anywhere closes it after closePolicyDelay, which is 0 from the partner card.
     */
    fun showToolTip(view: View, msg: String, closePolicyDelay: Long) {
        val builder = Tooltip.Builder(101)
            .withStyleId(R.style.ToolTipLayoutShop)
            .anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, closePolicyDelay)
            .fitToScreen(true)
            .text(msg)
            .withCallback(this)
            .withOverlay(false)
            .withArrow(true)
            .typeface(tfRegular)

        val tooltip = Tooltip.make(this, builder.build())
        tooltip.show()
    }

    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        initFragment(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    /**
     * Ratings show only when total_rating is above 0; for example, rating 4.5 with 12 reviews
     * shows "4.5/5" and "12 " followed by the review label.
     */
    fun setRatings(jsonObject: JSONObject?) {
        if (jsonObject != null && jsonObject.optInt("total_rating") > 0) {
            binding.tvRatings.visibility = View.VISIBLE
            binding.lnrRating.visibility = View.VISIBLE
            binding.tvRatings.text = "${jsonObject.optDouble("rating")}/5"
            binding.tvTotalRatings.text = "${jsonObject.optInt("total_rating")} ${resources.getString(R.string.label_review)}"
        } else {
            binding.tvRatings.visibility = View.GONE
            binding.tvTotalRatings.text = getString(R.string.no_reviews)
        }
    }

    /**
     * Waits 100 ms, then collapses the app bar with animation.
     */
    fun scrollToolbarOnDelay() {
        Handler().postDelayed({
            binding.appBarLayout.setExpanded(false, true)
        }, 100)
    }
}
