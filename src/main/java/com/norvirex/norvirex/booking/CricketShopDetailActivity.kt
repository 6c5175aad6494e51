/*
 * Shows one cricket shop's detail screen. It reads the shop id and title from the intent, gets the
 * user's coordinates from stored preferences or from location updates, and then requests the shop
 * detail with those coordinates. The response fills the header, contact cards, image pager and
 * rating line, and is handed to the overview and media tabs of a three-page pager. The reviews tab
 * is set up lazily the first time it is selected. A detail request still outstanding when the
 * screen stops is cancelled and sent again on start, tracked by two flags; contact, share, map and
 * partner-badge taps all go through one click handler.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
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
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.core.content.res.ResourcesCompat

import butterknife.ButterKnife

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
import com.norvirex.norvirex.databinding.ActivityCricketShopDetailScreenBinding
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.premium.PremiumFeatureActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.constants.ScreenStrings
import com.orhanobut.logger.Logger

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class CricketShopDetailActivity : LocationBaseV1Activity(), View.OnClickListener, TabLayout.OnTabSelectedListener, CallDialogFragmentKt.ActionCallListener, Tooltip.Callback {
    var adapter: CommonPagerAdapter? = null
        private set
    private lateinit var binding: ActivityCricketShopDetailScreenBinding
    internal lateinit var title: String
    /**
     * Shop id from the intent, 0 when the extra is absent; it is sent with the detail request and
     * reused for the reviews tab, recent searches and the share payload.
     */
    private var shopId = 0
    internal lateinit var address: String
    private var reviewsFragmentKt: ReviewsFragmentKt? = null

    /**
     * Coordinates sent with the detail request; they stay 0.0 when the request fires from
     * onLocationDined without any earlier location.
     */
    private var currentLatitude = 0.0
    private var currentLongitude = 0.0
    internal var imagePagerAdapter: ImagePagerAdapter? = null
    private val arrayList = ArrayList<Media>()
    private var landLineNo: String? = null
    private var primaryMobile: String? = null
    private var secondaryMobile: String? = null
    /**
     * Creator id from the response, compared with the signed-in user's id to choose between the
     * Promote and Message actions.
     */
    private var createdById: Int? = 0
    internal var cityName: String = ""
    /**
     * Shop coordinates used for the map intent; these defaults remain unless the response carries
     * non-empty latitude and longitude values.
     */
    internal var latitude: Double = 23.13128
    internal var longitude: Double = 72.5384
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    private var isPartner: Int? = 0
    private var tfRegular: Typeface? = null
    private var partnerHelpText: String? = null
    private var shareMessage: String? = null
    private var titleSpan: SpannableString? = null
    /**
     * Stays -1 until the response arrives; a value above 0 enables the Message button and is
     * passed to the chat screen as the player id.
     */
    private var userId = -1
    /**
     * isDetailLoading is true from enqueueing the detail request until its callback runs; onStop
     * copies it into restartDetail so onStart knows whether to resend.
     */
    private var isDetailLoading = false
    private var restartDetail = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityCricketShopDetailScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)
        FirebaseHelper.getInstance(this)
        // The intent title is used for the toolbar span until the response replaces it with the
        // shop name.
        title = intent.extras?.getString("activity_title", "") ?: ""
        shopId = intent.extras?.getInt("extra_shop_id", 0) ?: 0

        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#80000000")
        binding.appBarLayout.transitionName = getString(R.string.activity_image_trans)
        init()
        setTitleCollapse()
        tfRegular = ResourcesCompat.getFont(this, R.font.secondary_regular_400)
        adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)

        // Fragment order fixes the positions 0 overview, 1 media list and 2 reviews, which
        // getGroundDetail relies on when it casts getFragment(0) and getFragment(1).
        adapter?.addFragment(OverviewFragmentKt(), getString(R.string.tab_title_about))
        adapter?.addFragment(ListFragmentKt(), getString(R.string.tab_title_photos))
        adapter?.addFragment(ReviewsFragmentKt(), getString(R.string.tab_title_reviews))


        // A limit equal to the page count keeps all three tab fragments alive while paging, so the
        // overview and list fragments remain added when the response arrives.
        binding.viewPager.offscreenPageLimit = adapter!!.count
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.addOnTabSelectedListener(this)
        // Swipes update the tab strip through this listener, and tab taps move the pager through
        // onTabSelected, so the two stay in sync either way.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.viewPager.currentItem = 0

        // When offline, getLocation is handed to the no-internet view as a lambda instead of
        // running immediately.
        if (!Utils.isNetworkAvailable(this))
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layCoordinate) {
                getLocation()
            }
        else {
            getLocation()
        }
    }

    /**
     * The intent extras only gate the source: when both keys are present, the coordinates are read
     * from preferences under the same key names and the request is posted after 400 ms. Otherwise
     * the progress bar is shown and the request fires from onLocationUpdate or onLocationDined.
     */
    private fun getLocation() {
        if (intent.hasExtra("key_eco_latitude") && intent.hasExtra("key_eco_longitude")) {
            currentLatitude = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getDouble("key_eco_latitude")
            currentLongitude = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getDouble("key_eco_longitude")

            Handler().postDelayed({
                getGroundDetail()
            }, 400)
        } else {
            binding.progressBar.visibility = View.VISIBLE
            startLocationUpdates()
        }
    }

    private fun init() {
        // A single-space title keeps the collapsing toolbar blank while expanded; the offset
        // listener swaps in the bold span once it collapses.
        binding.collapsingToolbar.title = " "
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // At this point the span is built from the intent title, because the response has not
        // arrived yet.
        setTitleSpan()
        binding.tvLocation.setOnClickListener(this)
        binding.tvContact.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.cardPartnerShop.setOnClickListener(this)
    }

    /**
     * Runs on every tab selection, but only the reviews tab does work. The app bar collapses each
     * time, while the fragment receives the shop id, creator id, title and SHOP only on first
     * selection, because reviewsFragmentKt is cached. If that happens before the response,
     * createdById is still 0 and the title is the intent's.
     */
    private fun initFragment(position: Int) {

        if (adapter!!.getFragment(position) is ReviewsFragmentKt) {
            scrollToolbarOnDelay()
            if (reviewsFragmentKt == null) {
                reviewsFragmentKt = adapter!!.getFragment(position) as ReviewsFragmentKt?
                reviewsFragmentKt?.setAcademyRatingsData(shopId, createdById, title, "SHOP", false)
            }
        }
    }

    private fun scrollToolbarOnDelay() {
        // Collapses the app bar with animation after 100 ms.
        Handler().postDelayed({ binding.appBarLayout.setExpanded(false, true) }, 100)
    }

    private fun setTitleCollapse() {

        // scrollRange caches totalScrollRange, and a sum of zero means fully collapsed. For
        // example, with a range of 420 and an offset of -420 the title span appears and the view
        // count hides; at -419 with isShow true the blank title and view count return. isShow
        // makes each swap happen once per transition.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var scrollRange = -1
            var isShow = false
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange != appBarLayout.totalScrollRange) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                if (scrollRange + verticalOffset == 0) {
                    binding.collapsingToolbar.title = titleSpan
                    binding.tvToolBarTitle.text = titleSpan
                    binding.tvTotalViews.visibility = View.GONE
                    val typeface = ResourcesCompat.getFont(this@CricketShopDetailActivity, R.font.primary_bold_700)

                    binding.collapsingToolbar.setCollapsedTitleTypeface(typeface)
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
     * Wraps the whole title in a bold typeface span; when the title is empty, titleSpan keeps its
     * previous value, which is null on the first call.
     */
    private fun setTitleSpan() {
        if (!Utils.isEmptyString(title)) {
            titleSpan = SpannableString(title)
            val typefaceSpan = TypefaceSpan(ResourcesCompat.getFont(this, R.font.primary_bold_700))
            titleSpan!!.setSpan(typefaceSpan, 0, titleSpan!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Hides content, shows progress and sets the loading flag before enqueueing under the tag
     * get_shop_detail, the same tag onStop cancels.
     */
    private fun getGroundDetail() {
        binding.lnrMain.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        emptyViewVisibility(false, "")
        isDetailLoading = true
        ApiCallManager.enqueue("get_shop_detail", NorviRex.apiClient.getCricketShopDetail(Utils.udid(this), NorviRex.getApp()?.accessToken, shopId, currentLatitude, currentLongitude, 1), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // The flag is cleared first, so an onStop after a completed response does not
                // trigger a resend.
                isDetailLoading = false
                binding.progressBar.visibility = View.GONE
                binding.lnrMain.visibility = View.VISIBLE
                if (errorResponse != null) {
                    Logger.d("getGroundDetail $errorResponse")
                    // On error the server message is shown in the empty view and the content stays
                    // hidden.
                    emptyViewVisibility(true, errorResponse.message)
                    binding.lnrMain.visibility = View.GONE
                } else {
                    Logger.d("getGroundDetail $baseResponse")
                    // The Gson JsonObject is reparsed into an org.json JSONObject through its
                    // string form, so the opt accessors can be used; these return an empty string
                    // or 0 for missing keys instead of throwing.
                    val responseData = baseResponse!!.data
                    val data = responseData as JsonObject
                    emptyViewVisibility(false, "")
                    try {
                        val resData = JSONObject(data.toString())
                        try {
                            address = resData.optString("address")
                            cityName = resData.optString("city_name")
                            createdById = resData.optInt("created_by")
                            // The response's shop name replaces the intent title and is then used
                            // by the span, map label, share payload and analytics.
                            title = resData.optString("shop_name")
                            primaryMobile = resData.optString("primary_mobile")
                            secondaryMobile = resData.optString("secondary_mobile")
                            landLineNo = resData.optString("land_line_no")
                            isPartner = resData.optInt("is_partner")
                            partnerHelpText = resData.optString("partner_help_text")
                            shareMessage = resData.optString("share_message")
                            userId = resData.optInt("user_id")

                            binding.txtLocation.text = address
                            binding.tvName.text = title
                            binding.tvAddress.text = address
                            NorviRex.getApp().database.insertRecentSearchData("9", title, shopId)
                            setRatings(resData)
                            if (Utils.isEmptyString(resData.optString("description"))) {
                                binding.webDesc.visibility = View.GONE
                            } else {
                                val data: String = resData.optString("description")
                                // The HTML description is Base64-encoded and loaded with the
                                // base64 encoding, so characters such as # or % in the markup are
                                // not read as URL syntax by loadData.
                                val encodedString = Base64.encodeToString(data.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                                binding.webDesc.loadData(encodedString, "text/html; charset=UTF-8", "base64")
                            }

                            binding.tvTotalViews.text = resData.optString("total_views") + " Views"
                            // Distance shows only when its string is non-empty and its numeric
                            // value is not 0.0; for example 2.5 becomes 2.5Km, while 0 hides the
                            // label.
                            if (!Utils.isEmptyString(resData.optString("distance")) && resData.optDouble("distance") != 0.0) {//distance
                                binding.tvKms.visibility = View.VISIBLE
                                binding.tvKms.text = resData.optString("distance") + "Km"
                            } else {
                                binding.tvKms.visibility = View.GONE
                            }

                            // Each tab fragment gets the data only if it is already added; one
                            // that is not added receives nothing from this call.
                            val overViewFrag: OverviewFragmentKt? = adapter!!.getFragment(0) as OverviewFragmentKt?
                            if (overViewFrag != null && overViewFrag.isAdded) {
                                overViewFrag.setShopOverviewData(resData)
                            }

                            val listFrag: ListFragmentKt? = adapter!!.getFragment(1) as ListFragmentKt?
                            if (listFrag != null && listFrag.isAdded) {
                                listFrag.setMediaList(resData, "shop/")
                            }
                            // A missing key gives an empty string from optString, so the default
                            // coordinates are kept.
                            if (!Utils.isEmptyString(resData.optString("latitude"))) {
                                latitude = resData.optDouble("latitude")
                            }

                            if (!Utils.isEmptyString(resData.optString("longitude"))) {
                                longitude = resData.optDouble("longitude")
                            }

                            // Each contact card is made visible only for a non-empty number;
                            // nothing here hides a card again.
                            if (!Utils.isEmptyString(primaryMobile)) {
                                binding.cardPrimary.visibility = View.VISIBLE
                                binding.tvContactPrimary.text = primaryMobile
                            }
                            if (!Utils.isEmptyString(secondaryMobile)) {
                                binding.cardSecondary.visibility = View.VISIBLE
                                binding.tvContactSecondary.text = secondaryMobile
                            }
                            if (!Utils.isEmptyString(landLineNo)) {
                                binding.cardLandLine.visibility = View.VISIBLE
                                binding.tvContactLandLine.text = landLineNo
                            }

                            // Each media entry becomes a Media object in arrayList, which feeds
                            // the image pager below.
                            val jsonArray = resData.getJSONArray("media")
                            if (jsonArray != null) {
                                for (i in 0 until jsonArray.length()) {
                                    val obj = jsonArray.getJSONObject(i)
                                    val media = Media(obj.optInt("media_id"), obj.optString("media_type"), obj.optString("media"), obj.optString("uploaded_by"), "", obj.optString("orientation"))
                                    arrayList.add(media)
                                }
                            }

                            // The title span is rebuilt from the shop name returned by the
                            // response.
                            setTitleCollapse()
                            setTitleSpan()

                            // Button choice: a signed-in owner gets Promote plus one-time help,
                            // another user gets Message with a chat icon when the shop has a user
                            // id above 0, and otherwise the button is hidden. onClick repeats the
                            // owner check to pick the action.
                            if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser?.userId == createdById) {
                                binding.tvContact.text = getString(R.string.btn_promote)
                                displayPromoteHelp()
                            } else {
                                if (userId > 0) {
                                    binding.tvContact.text = getString(R.string.btn_message)
                                    binding.tvContact.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_chat_message_white, 0, 0)
                                } else {
                                    binding.tvContact.visibility = View.GONE
                                }
                            }

                            // With media, the image pager and indicator are set up; without it,
                            // the default image replaces the pager.
                            if (arrayList.size > 0) {
                                imagePagerAdapter = ImagePagerAdapter(this@CricketShopDetailActivity, arrayList)
                                binding.pagerImages.adapter = imagePagerAdapter
                                binding.indicator.attachToPager(binding.pagerImages)
                                binding.pagerImages.clipToPadding = false
                            } else {
                                binding.ivDefault.visibility = View.VISIBLE
                                binding.pagerImages.visibility = View.GONE
                            }

                            // The partner badge is shown only when is_partner equals 1.
                            if (isPartner != null && isPartner == 1) {
                                binding.cardPartnerShop.visibility = View.VISIBLE
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                    }
                }
            }
        })
    }

    private fun emptyViewVisibility(visibility: Boolean, msg: String) {
        if (visibility) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            // INVISIBLE hides the image but keeps its space in the layout, so only the message
            // text shows.
            binding.viewEmpty.ivImage.visibility = View.INVISIBLE
            binding.viewEmpty.tvDetail.visibility = View.VISIBLE
            binding.viewEmpty.tvDetail.text = msg
        } else {
            binding.viewEmpty.root.visibility = View.GONE
        }
    }

    /**
     * Each call stores the new coordinates and sends a new detail request with them.
     */
    override fun onLocationUpdate(latitude: Double, longitude: Double) {
        super.onLocationUpdate(latitude, longitude)
        Logger.d("Found location $latitude $longitude")
        currentLatitude = latitude
        currentLongitude = longitude
        getGroundDetail()
    }

    /**
     * The request goes out with whatever coordinates are stored, which is 0.0 if no update has
     * arrived.
     */
    override fun onLocationDined() {
        super.onLocationDined()
        getGroundDetail()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val i = item.itemId
        // The home button finishes with RESULT_OK, like onBackPressed; the item is still passed to
        // super.
        if (i == android.R.id.home) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvLocation -> {
                // The ENGLISH locale keeps the decimal point a dot, and %f prints six decimals,
                // for example geo:23.131280,72.538400?z=17&q=23.131280,72.538400(title).
                // setClassName targets the Maps activity directly.
                val strUri = String.format(Locale.ENGLISH, "geo:%f,%f?z=17&q=%f,%f(%s)", latitude, longitude, latitude, longitude, title)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(strUri))
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                startActivity(intent)
            }
            R.id.tvContact -> {
                // Guests get a login warning bar instead of any action.
                if (NorviRex.getApp().isGuestUser) {
                    val message = resources.getString(R.string.please_login_msg)
                    showBottomWarningBar(this, message)
                    return
                }
                // The creator's button reads Promote: it opens the promote offer, not a chat.
                if (NorviRex.getApp().currentUser?.userId == createdById) {
                    startActivity(Intent(this, PremiumFeatureActivity::class.java).putExtra("PREMIUM_FEATURE_TYPE", "POWER_PROMOTE"))
                    return
                }
                // The chat opens with the shop's user id, tagged with the ecosystem source and the
                // shop-owner sub-type.
                val intent = Intent(this, ChatActivity::class.java)
                intent.putExtra("playerId", userId)
                intent.putExtra("isFromSource", DMOpenSources.ECOSYSTEM.source)
                intent.putExtra("extra_dm_sub_type", DMOpenSubType.SHOP_OWNER.type)
                startActivity(intent)

                //event
                try {
                    // Analytics runs inside its own try, so a logging failure cannot affect the
                    // chat launch that already happened.
                    FirebaseHelper.getInstance(this).logEvent("ecosystem_chat_click", "section name", "SHOP")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.tvShare, R.id.ivShare -> {
                shareView()
            }
            R.id.cardPartnerShop -> {
                // partnerHelpText is set by the response before the partner card can become
                // visible.
                showToolTip(binding.cardPartnerShop, partnerHelpText!!, 0)
            }
        }
    }

    /**
     * No action on reselect; selection is handled in onTabSelected.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        initFragment(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    /**
     * Cancels the detail request so its callback does not update this screen after it stops.
     * onStart sends it again if it was still loading.
     */
    override fun onStop() {
        // The flag is read before cancelling, because it records whether a response was still
        // outstanding.
        restartDetail = isDetailLoading
        ApiCallManager.cancelCall("get_shop_detail")
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        if (restartDetail) {
            // The flag is cleared before resending, so a later onStart does not send a duplicate
            // unless a new stop happens mid-load.
            restartDetail = false
            getGroundDetail()
        }
    }

    /**
     * With total_rating above 0, the average and count are shown; for example 4.5 and 12 give
     * 4.5/5 and 12 followed by the review label. Otherwise the rating text hides and the count
     * shows the no-reviews string, while lnrRating is left as it was.
     */
    fun setRatings(data: JSONObject?) {
        if (data != null && data.optInt("total_rating") > 0) {
            binding.tvRatings.visibility = View.VISIBLE
            binding.lnrRating.visibility = View.VISIBLE
            binding.tvRatings.text = data.optDouble(ScreenStrings.ratingKey).toString() + "/5"
            binding.tvTotalRatings.text = data.optInt("total_rating").toString() + " " + resources.getString(R.string.label_review)
        } else {
            binding.tvRatings.visibility = View.GONE
            binding.tvTotalRatings.text = getString(R.string.no_reviews)
        }
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Invoked by the call dialog's listener when the call action is tapped; it only records
     * analytics.
     */
    override fun onTapCall() {
        logEvent()
    }

    fun logEvent() {
        try {
            // Logs the category, shop name and partner flag as a string; any failure is caught so
            // the call flow continues.
            FirebaseHelper.getInstance(this).logEvent("ecosystem_call_button_clicks", "ecosystem_category", "SHOP", "ecosystem_name", title, "is_partner", "" + isPartner)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws the view into an ARGB_8888 bitmap at its current size and shares it with the
     * response's share message and a shop deep-link type and id. A null view shares a null bitmap,
     * and a view with zero width or height makes createBitmap throw, so the catch skips sharing.
     */
    private fun shareBitmap(view: View?) {
        try {
            var bitmap: Bitmap? = null
            if (view != null) {
                bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                view.draw(canvas)
            }
            shareContent(bitmap, ShareSheetSource.SHOP_DETAILS, "image/*", shareMessage, true, "shop", title, InAppRedirectionType.SPECIFIC_SHOP_DETAILS.type, shopId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shareView() {
        // The first child of the image pager is captured; with no media the pager has no adapter
        // and no children, so a null bitmap is shared.
        shareBitmap(binding.pagerImages.getChildAt(0))
    }

    /**
     * The promote help appears at most once per app preferences: it checks the flag here, waits
     * 1000 ms so the button is laid out, and showPromoteHelp writes the flag after showing.
     */
    private fun displayPromoteHelp() {
        val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        val isDisplayed = preferenceUtil.getBoolean("pref_key_promote_edit_help", false)

        // return if already displayed once
        if (isDisplayed) return

        try {
            Handler().postDelayed({
                showPromoteHelp(binding.tvContact)
            }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun showPromoteHelp(view: View?) {
        if (view == null) return
        // The language button reapplies the guide language and shows the help again; a tap on the
        // target, Next or Skip hides it.
        val showcaseListener = ShowcaseListener { buttonId, _ ->
            when (buttonId) {
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(this)
                    // re-show the current showcase in a new language
                    hideShowCase()
                    showPromoteHelp(view)
                }

                view.id -> hideShowCase()

                R.id.btnNext, R.id.btnSkip -> {
                    hideShowCase()
                }
            }
        }
        // Any earlier showcase is hidden before its builder reference is replaced, so no orphaned
        // overlay stays on screen.
        showcaseViewBuilder?.hide()

        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder!!.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.btn_promote))
                .setDescription(Utils.getLocaleString(this, R.string.promote_help))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .setHideOnTargetClick(view.id, showcaseListener)
                .setShowcaseMargin(Utils.convertDp2Pixels(this, 1))

        showcaseViewBuilder!!.show()

        val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        preferenceUtil.putBoolean("pref_key_promote_edit_help", true)
    }

    fun hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
    }

    /**
     * Tooltip.Callback members this screen implements without any action.
     */
    override fun onTooltipHidden(tooltipView: Tooltip.TooltipView?) {
    }

    override fun onTooltipShown(tooltipView: Tooltip.TooltipView?) {
    }

    override fun onTooltipFailed(tooltipView: Tooltip.TooltipView?) {
    }

    override fun onTooltipClose(tooltipView: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    /**
     * Builds a tooltip anchored below the view, closed by a touch anywhere that the tooltip
     * consumes, fitted to the screen with an arrow, no overlay and the regular font loaded in
     * onCreate.
     */
    fun showToolTip(view: View, msg: String, delayToDismiss: Long) {
        val guestCallback: Tooltip.Callback = this

        val callback = Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayoutShop)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, delayToDismiss)
                .fitToScreen(true)
                .text(msg)
                .withCallback(guestCallback)
                .withOverlay(false).withArrow(true).typeface(tfRegular)
                .build()

        Tooltip.make(this, callback).show()
    }
}
