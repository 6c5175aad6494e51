/*
 * Shows a table toppers leaderboard as two tabs, leather ball and tennis ball, each backed by a
 * TableToppersFragmentKt, with filters, sharing, a promotion banner and ads. onCreate reads the
 * launch extras and the user's city into default country, state and city filters, then requests
 * the filter options from the API. The pager and tabs are built only when that response arrives
 * with isOpenFilter false. The first time a tab is shown, its fragment receives the eight current
 * filter values; later visits only refresh its banner. Choosing filters in
 * TableTopperFilterActivity replaces those values and clears both fragment references, so the next
 * initFragment call sends them again.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.handlePromotionRedirection
import com.norvirex.android.util.setBrandPromotionViewAndClick
import com.norvirex.android.util.shareContent
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdPlacementType
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.ads.OnAdListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityChLeaderBoardBinding
import com.norvirex.norvirex.filter.TableTopperFilterActivity
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger
import org.json.JSONException

class TableToppersActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener, InsightsFilter {
    /**
     * Tab to open, from the "position" extra. 0 is leather ball and 1 is tennis ball, matching the
     * order initPageControls adds the fragments.
     */
    private var position = 0
    /**
     * Location filters. initData builds defaults from the city, and onActivityResult replaces them
     * with the filter screen's result.
     */
    private var countyFilter: FilterModel? = null
    private var stateFilter: FilterModel? = null
    private var cityFilter: FilterModel? = null
    /**
     * Created lazily by initFullScreenAd or initTableTopperAd and shared by the interstitial and
     * banner ads.
     */
    private var adsManager: AdsManager? = null
    private lateinit var binding: ActivityChLeaderBoardBinding
    private var linkText: String? = null
    private var adapter: CommonPagerAdapter? = null
    /**
     * Cached tab fragments, null until initFragment first configures that tab. Setting one back to
     * null makes the next initFragment send it the filters again.
     */
    private var leatherBall: TableToppersFragmentKt? = null
    private var tennisBall: TableToppersFragmentKt? = null
    /**
     * Request code for the filter screen; onActivityResult reads results only under this code.
     */
    val RC_FILTER = 501
    /**
     * Current selections, picked from the server lists in getTableTopperFilter, then sent to and
     * returned from the filter screen.
     */
    var typeFilter: FilterModel? = null
    var timeFilter: FilterModel? = null
    var monthFilter: FilterModel? = null
    var overSlotFilter: FilterModel? = null
    var yearFilter: FilterModel? = null
    private var isQuiz: Boolean = true
    /**
     * Option lists filled from the filter response; they are only ever appended to.
     * onFilterActivity treats all five being empty as "not fetched yet".
     */
    var filterTypeData = ArrayList<FilterModel>()
    var filterTimeData = ArrayList<FilterModel>()
    var filterMonthlyData = ArrayList<FilterModel>()
    var filterYearData = ArrayList<FilterModel>()
    var filterOverSlotData = ArrayList<FilterModel>()
    /**
     * Preselection values from the launch extras; empty or null means the server's is_default
     * entry is used instead.
     */
    private var year = ""
    private var month: String? = ""
    private var overSlot: String? = ""
    var rankOf = ""
    /**
     * From "extra_field"; preselects the type option whose value matches it, ignoring case.
     */
    var field = ""
    /**
     * Last promotion given to setBanner; the banner tap handler and impression logging read it.
     */
    private var promotionAdModel: PromotionAdModel? = null

    /**
     * Reports only for brand promotions (isBrandPromotion == 1). Callers pass (1, 0) when the
     * banner is shown and (0, 1) when it is tapped.
     */
    private fun checkIsLogImpression(impression: Int, click: Int) {
        if (promotionAdModel != null && promotionAdModel?.isBrandPromotion == 1) {
            setBrandPromotionViewAndClick(this, promotionAdModel, "table_topper", impression, click)
        }
    }

    /**
     * Every launch extra is read only when a "year" extra exists, so a launch with "position" but
     * no "year" opens tab 0 with server defaults.
     */
    private fun initData() {
        var cityId = 0
        if (intent.hasExtra("year")) {
            year = intent.extras?.getString("year") ?: ""
            month = intent.extras?.getString("extra_months")
            overSlot = intent.extras?.getString("overSlot")
            position = intent.extras?.getInt("position") ?: 0
            cityId = intent.extras?.getInt("city_id") ?: 0
            field = intent.extras?.getString("extra_field") ?: ""
            Logger.d("MONTH $month YEAR $year")
        }

        var source = ""
        if (intent.hasExtra("isFromSource")) {
            source = intent.extras?.getString("isFromSource", "") ?: ""
        }
        val currentUser = NorviRex.getApp().currentUser
        // With no city_id extra, falls back to the logged-in user's city, or to the saved
        // pref_city_id when there is no user.
        if (cityId == 0) {
            cityId = currentUser?.cityId ?: PreferenceUtil.getInstance(
                this,
                AppConstants.APP_PREF
            )!!
                .getInteger("pref_city_id")
        }

        // If no city row exists, cityFilter stays null, and the country and state lookups below
        // receive the result of repeating this lookup.
        var city = NorviRex.getApp().database.getCityFromCityId(cityId)
        if (city != null) {
            //default city filter
            cityFilter = FilterModel()
            cityFilter?.id = city.pkCityId.toString()
            cityFilter?.name = city.cityName.toString()
        }

        // default country filter
        var country = NorviRex.getApp().database.getCountryFromCity(
            city
                ?: NorviRex.getApp().database.getCityFromCityId(cityId)
        )
        if (country != null) {
            countyFilter = FilterModel()
            countyFilter?.id = country.pk_CountryId.toString()
            countyFilter?.name = country.countryName.toString()
        }

        //default filter state
        var state = NorviRex.getApp().database.getStateFromCity(
            city
                ?: NorviRex.getApp().database.getCityFromCityId(cityId)
        )
        if (state != null) {
            //default state filter
            stateFilter = FilterModel()
            stateFilter?.id = state.pkStateId.toString()
            // Parent ids link the chain: the state points to the country and the city to the
            // state. For example, country id "5" and state id "12" give stateFilter.parentId 5 and
            // cityFilter.parentId 12; a missing parent gives 0.
            stateFilter?.parentId = countyFilter?.id?.toInt() ?: 0
            stateFilter?.name = state.stateName.toString()
            cityFilter?.parentId = stateFilter?.id?.toInt() ?: 0
        }
        // Analytics failures are caught so they cannot stop screen setup.
        try {
            FirebaseHelper.getInstance(this).logEvent("tabletopper_visit", "source", source)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Gives the fragment at index its filters the first time it is seen; on later calls it only
     * refreshes that fragment's banner media. The bottom banner ad is reloaded on every call,
     * which means each tab selection and each applied filter result.
     */
    private fun initFragment(index: Int) {
        when (index) {
            0 -> {
                if (leatherBall == null) {

                    // The fragment comes from the adapter by tab index. The eight filters are
                    // pushed only while the cached reference is null.
                    leatherBall = adapter!!.getFragment(index) as TableToppersFragmentKt?
                    leatherBall?.setFilterType(
                        typeFilter,
                        timeFilter,
                        monthFilter,
                        yearFilter,
                        overSlotFilter,
                        countyFilter,
                        stateFilter,
                        cityFilter
                    )
                } else {
                    leatherBall?.setBannerMedia()
                }
            }
            1 -> {
                if (tennisBall == null) {

                    tennisBall = adapter!!.getFragment(index) as TableToppersFragmentKt?
                    tennisBall?.setFilterType(
                        typeFilter,
                        timeFilter,
                        monthFilter,
                        yearFilter,
                        overSlotFilter,
                        countyFilter,
                        stateFilter,
                        cityFilter
                    )
                } else {
                    tennisBall?.setBannerMedia()
                }
            }

        }

        initTableTopperAd()
    }

    /**
     * Shows an interstitial only when ads are allowed and app ad settings have loaded. It runs
     * both at creation and when leaving via back.
     */
    private fun initFullScreenAd() {
        if (checkAllowToDisplayAds() && NorviRex.getApp().appAdsSetting != null) {
            if (adsManager == null) {
                adsManager = AdsManager(this@TableToppersActivityKt)
            }
            adsManager?.showInterstitialAd(AdPlacementType.LEADERBOARD)
        }
    }

    /**
     * Called once from the first filter response, or from onActivityResult if the adapter is still
     * null. It builds the two-tab pager and wires the tabs, banner tap and start tab.
     */
    fun initPageControls() {
        binding.layoutNoInternet.root.visibility = View.GONE

        adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED

        adapter!!.addFragment(
            TableToppersFragmentKt.newInstance("LEATHER"),
            getString(R.string.leather_ball)
        )
        adapter!!.addFragment(
            TableToppersFragmentKt.newInstance("TENNIS"),
            getString(R.string.tennis_ball)
        )
        // Keeps the tab indicator in step when the user swipes pages.
        binding.pager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            )
        )
        binding.pager.adapter = adapter
        // Retains every page, so the cached fragment references stay attached to live views.
        binding.pager.offscreenPageLimit = adapter!!.count
        // Makes tab taps call onTabSelected, which configures the fragment and logs the visit.
        binding.tabLayout.addOnTabSelectedListener(this)


        binding.tabLayout.setupWithViewPager(binding.pager)

        // Tapping does nothing until setBanner has stored a promotion.
        binding.ivBanner.setOnClickListener {
            promotionAdModel?.let { promotion->
                handlePromotionRedirection(this@TableToppersActivityKt, promotion, "TABLE_TOPPER")
                checkIsLogImpression(0, 1)
                try {
                    FirebaseHelper.getInstance(this@TableToppersActivityKt)
                        .logEvent("table_topper_banner_tap")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Selects the start tab after 500 ms and configures it directly, because re-selecting tab
        // 0 fires no tab listener. With position 1, onTabSelected also runs initFragment(1), and
        // whichever call comes second only refreshes the banner.
        Handler().postDelayed({
            binding.pager.currentItem = position
            initFragment(position)

        }, 500)

    }

    /**
     * Takes the image and message from the fragment on the current page. Nothing is shared if that
     * fragment is not cached yet or returns a null bitmap.
     */
    private fun shareBitmap() {
        try {
            var bmpShare: Bitmap? = null
            var shareMessage: String? = ""

            if (binding.pager.currentItem == 1) {
                if (tennisBall != null) {
                    bmpShare = tennisBall?.getShareBitmap()
                    shareMessage = tennisBall?.shareMessage
                }
            } else {
                if (binding.pager.currentItem == 0) {
                    if (leatherBall != null) {
                        bmpShare = leatherBall?.getShareBitmap()
                        shareMessage = leatherBall?.shareMessage
                    }
                }
            }

            if (bmpShare != null) {

                // The share sheet opens after 200 ms, using the same string for both title
                // arguments.
                Handler().postDelayed({
                    shareContent(
                        bmpShare,
                        ShareSheetSource.TABLE_TOPPERS,
                        "image/*",
                        shareMessage,
                        true,
                        getString(R.string.title_daily_top_performers), getString(R.string.title_daily_top_performers),
                        InAppRedirectionType.TABLE_TOPPER.type
                    )
                }, 200)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shareView() {
        shareBitmap()
    }

    /**
     * Logs the info action; analytics errors are ignored so the dialog still shows.
     */
    private fun showInfo() {
        try {
            FirebaseHelper.getInstance(this)
                .logEvent("tabletopper_action", "action", "Info")
        } catch (_: Exception) {
        }
        Utils.showAlertNew(
            this,
            getString(R.string.title_table_toppers),
            getString(R.string.info_msg_table_topper),
            "",
            true,
            4,
            getString(R.string.btn_ok),
            "",
            null,
            false
        )
    }

    /**
     * isOpenFilter true opens the filter screen after parsing, and false builds the pager. The
     * option lists are appended on each call, so callers only pass true while all lists are empty.
     */
    fun getTableTopperFilter(isOpenFilter: Boolean) {
        binding.appBarLayout.visibility = View.VISIBLE
        // Without a logged-in user no request is made, so the pager is not built from this path.
        if (NorviRex.getApp().currentUser == null) {
            return
        }

        // The progress dialog is hidden at the start of the callback, for both error and success
        // responses.
        val dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue(
            "getGlobalLeaderboardFilter",
            NorviRex.apiClient.getTableTopperFilter(Utils.udid(this), NorviRex.getApp().accessToken),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    // On error, only a message is shown; the lists and selections are left as they
                    // were.
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        val message = errorResponse.message
                        showBottomErrorBar(this@TableToppersActivityKt, message)

                        return
                    } else {
                        try {
                            val jsonObject = response?.jsonObject
                            Logger.d("getGlobalLeaderboardFilter $jsonObject")
                            if (jsonObject != null) {
                                try {
                                    // Elvis binds tighter than ">", so a missing "type" array
                                    // counts as length 0 and its block is skipped.
                                    if (jsonObject.optJSONArray("type")?.length() ?: 0 > 0) {
                                        val length = jsonObject.optJSONArray("type").length()
                                        for (i in 0 until length) {
                                            val filterModel = FilterModel()
                                            filterModel.name = jsonObject.optJSONArray("type")
                                                .optJSONObject(i).optString("text")
                                            filterModel.id = jsonObject.optJSONArray("type")
                                                .optJSONObject(i).optString("value")
                                            filterModel.isCheck =
                                                jsonObject.optJSONArray("type")
                                                    .optJSONObject(i).optInt("is_default") == 1

                                            filterTypeData.add(filterModel)
                                            // A non-empty field overrides server defaults; if it
                                            // matches no value, typeFilter keeps its earlier
                                            // value. Without field, the last entry with is_default
                                            // 1 wins, because each match overwrites.
                                            if (field.isNotEmpty()) {
                                                if (filterModel.id.equals(field, true)) {
                                                    typeFilter = filterModel
                                                }
                                            } else if (filterModel.isCheck) {
                                                typeFilter =
                                                    filterModel
                                            }
                                        }
                                    }
                                    if (jsonObject.optJSONArray("time")?.length() ?: 0 > 0) {
                                        val length = jsonObject.optJSONArray("time").length()
                                        for (i in 0 until length) {
                                            val filterModel = FilterModel()
                                            filterModel.name = jsonObject.optJSONArray("time")
                                                .optJSONObject(i).optString("text")
                                            filterModel.id = jsonObject.optJSONArray("time")
                                                .optJSONObject(i).optString("value")
                                            filterModel.isCheck =
                                                jsonObject.optJSONArray("time")
                                                    .optJSONObject(i).optInt("is_default") == 1

                                            filterTimeData.add(filterModel)
                                            // A month extra forces the time option whose value is
                                            // "Monthly", ignoring is_default.
                                            if (!month.isNullOrEmpty()) {
                                                if (filterModel.id.equals("Monthly", true)) {
                                                    timeFilter = filterModel
                                                }
                                            } else if (filterModel.isCheck) {
                                                timeFilter =
                                                    filterModel
                                            }
                                        }
                                    }
                                    if (jsonObject.optJSONArray("month")?.length() ?: 0 > 0) {
                                        val length = jsonObject.optJSONArray("month").length()
                                        for (i in 0 until length) {
                                            val filterModel = FilterModel()
                                            filterModel.name = jsonObject.optJSONArray("month")
                                                .optJSONObject(i).optString("text")
                                            filterModel.id = jsonObject.optJSONArray("month")
                                                .optJSONObject(i).optString("value")
                                            filterModel.isCheck =
                                                jsonObject.optJSONArray("month")
                                                    .optJSONObject(i).optInt("is_default") == 1

                                            filterMonthlyData.add(filterModel)
                                            // The month extra is matched against each entry's
                                            // display text; year and over slot are matched against
                                            // value instead.
                                            if (!month.isNullOrEmpty()) {
                                                if (month.equals(
                                                        filterModel.name,
                                                        true
                                                    )
                                                ) {
                                                    monthFilter = filterModel
                                                }
                                            } else if (filterModel.isCheck) {
                                                monthFilter =
                                                    filterModel
                                            }
                                        }
                                    }
                                    if (jsonObject.optJSONArray("year")?.length() ?: 0 > 0) {
                                        val length = jsonObject.optJSONArray("year").length()
                                        for (i in 0 until length) {
                                            val filterModel = FilterModel()
                                            filterModel.name = jsonObject.optJSONArray("year")
                                                .optJSONObject(i).optString("text")
                                            filterModel.id = jsonObject.optJSONArray("year")
                                                .optJSONObject(i).optString("value")
                                            filterModel.isCheck =
                                                jsonObject.optJSONArray("year")
                                                    .optJSONObject(i).optInt("is_default") == 1

                                            filterYearData.add(filterModel)
                                            if (year.isNotEmpty()) {
                                                if (year.equals(filterModel.id, true)) {
                                                    yearFilter = filterModel
                                                }
                                            } else if (filterModel.isCheck) {
                                                yearFilter =
                                                    filterModel
                                            }
                                        }
                                    }
                                    if (jsonObject.optJSONArray("over_slot")?.length() ?: 0 > 0) {
                                        val length = jsonObject.optJSONArray("over_slot").length()
                                        for (i in 0 until length) {
                                            val filterModel = FilterModel()
                                            filterModel.name = jsonObject.optJSONArray("over_slot")
                                                .optJSONObject(i).optString("text")
                                            filterModel.id = jsonObject.optJSONArray("over_slot")
                                                .optJSONObject(i).optString("value")
                                            filterModel.isCheck =
                                                jsonObject.optJSONArray("over_slot")
                                                    .optJSONObject(i).optInt("is_default") == 1

                                            filterOverSlotData.add(filterModel)
                                            if (!overSlot.isNullOrEmpty()) {
                                                if (overSlot.equals(filterModel.id, true)) {
                                                    overSlotFilter = filterModel
                                                }
                                            } else if (filterModel.isCheck) {
                                                overSlotFilter =
                                                    filterModel
                                            }
                                        }
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                            if (isOpenFilter) {
                                // Opens the filter screen only if at least one list got entries.
                                // Calling onFilterActivity with all lists empty would request
                                // again, so this check stops a loop.
                                if (filterMonthlyData.size > 0 || filterOverSlotData.size > 0 || filterTimeData.size > 0 || filterYearData.size > 0 || filterTypeData.size > 0) {
                                    onFilterActivity()
                                }
                            } else {
                                initPageControls()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }


                }
            })
    }

    /**
     * Loads the bottom sticky banner using the "table_topper_bottom_sticky" placement config when
     * ads are allowed.
     */
    fun initTableTopperAd() {
        if (checkAllowToDisplayAds()) {
            if (adsManager == null) adsManager = AdsManager(this)
            val adPlacementConfig =
                NorviRex.getApp().database.getAdPlacementConfig("table_topper_bottom_sticky")
            adsManager?.showBannerAds(
                binding.viewAd.root,
                adPlacementConfig,
                object : OnAdListener {
                    override fun onAdLoaded() {
                        try {
                            // Posted so the holder's height is measured first. Bottom padding
                            // becomes that height plus 4 dp; for example, a 100 px holder with 4
                            // dp converting to 12 px gives 112 px, so list content is not hidden
                            // under the ad.
                            binding.viewAd.lnrAdHolder.post {
                                binding.mainLayoutForTab.setPadding(
                                    0,
                                    0,
                                    0,
                                    binding.viewAd.lnrAdHolder.height + Utils.convertDp2Pixels(
                                        this@TableToppersActivityKt,
                                        4
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // A failed ad leaves the padding unchanged.
                    override fun onAdFail() {

                    }

                })
        }
    }

    /**
     * Acts only on RESULT_OK for RC_FILTER with data. Each selection is read under the key
     * onFilterActivity sent it with, and a missing key sets that filter to null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_FILTER && data != null) {
                countyFilter = data.extras?.getParcelable("extra_country_id")
                stateFilter = data.extras?.getParcelable("extra_state_id")
                cityFilter = data.extras?.getParcelable("city_id")
                timeFilter = data.extras?.getParcelable("extra_selected_time")
                typeFilter = data.extras?.getParcelable("extra_selected_type")
                monthFilter = data.extras?.getParcelable("extra_selected_month")
                yearFilter = data.extras?.getParcelable("yearSelected")
                overSlotFilter = data.extras?.getParcelable("overSlotSelected")
                // Clearing both references forces initFragment to push the new filters instead of
                // only refreshing the banner.
                tennisBall = null
                leatherBall = null
                // If the pager was never built, building it applies the filters through the
                // delayed initFragment. Otherwise only the current tab is reconfigured now, and
                // the other gets the filters when it is next selected.
                if (adapter == null) {
                    initPageControls()
                } else {
                    initFragment(binding.pager.currentItem)
                }

            }
        }
    }

    override fun onApplyFilter(position: Int?, name: String?) {
        // position must be non-null, or !! throws. The info dialog is then shown.
        Utils.setMultiLang(this, position!!)
        showInfo()
    }

    override fun onBackPressed() {
        // Sets RESULT_OK for the caller, finishes with a slide, and then requests the
        // interstitial.
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
        initFullScreenAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns before the binding is inflated, so no view, data or request setup happens on
        // that path.
        if (checkAndStartSplashIfNeeded()) {
            return
        }
        setCustomThemeNoActionBar()
        binding = ActivityChLeaderBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Uses the "extraTitle" extra when present; with extras but no such key, the default title
        // string is returned.
        title = if (intent.extras != null) {
            intent.extras?.getString("extraTitle", getString(R.string.title_table_toppers))
        } else {
            getString(R.string.title_table_toppers)
        }
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // initData must run before the request, because the response's preselection reads year,
        // month, overSlot and field set there.
        initData()
        getTableTopperFilter(false)
        initFullScreenAd()

    }

    /**
     * Makes share and filter visible on every build; onTabSelected rebuilds the menu through
     * invalidateOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        val itemShare = menu.findItem(R.id.action_share)
        itemShare.isVisible = true

        val itemFilter = menu.findItem(R.id.action_filter_simple)
        itemFilter.isVisible = true
        itemFilter.setIcon(R.drawable.ic_filter_orange_20)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Lazy entry point for filters. With all lists empty, it fetches them with isOpenFilter true,
     * and that callback calls back here once any list is filled.
     */
    fun onFilterActivity() {
        if (filterMonthlyData.size == 0 && filterOverSlotData.size == 0 && filterTimeData.size == 0 && filterYearData.size == 0 && filterTypeData.size == 0) {
            getTableTopperFilter(true)
        } else {
            val intent = Intent(this, TableTopperFilterActivity::class.java)
            // Each list is paired with its current selection. The selection keys ("yearSelected",
            // "extra_selected_month" and so on) are the ones onActivityResult reads back.
            intent.putExtra("year", filterYearData)
            intent.putExtra("yearSelected", yearFilter)

            intent.putExtra("extra_months", filterMonthlyData)
            intent.putExtra("extra_selected_month", monthFilter)

            intent.putExtra("overSlot", filterOverSlotData)
            intent.putExtra("overSlotSelected", overSlotFilter)


            intent.putExtra("extra_time_filter", filterTimeData)
            intent.putExtra("extra_selected_time", timeFilter)


            intent.putExtra("extra_type_filter", filterTypeData)
            intent.putExtra("extra_selected_type", typeFilter)

            intent.putExtra("extra_country_id", countyFilter)
            intent.putExtra("extra_state_id", stateFilter)
            intent.putExtra("city_id", cityFilter)

            startActivityForResult(intent, RC_FILTER)
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("tabletopper_action", "action", "Filter")
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Every branch falls through to the superclass's return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_info -> {
                showInfo()
            }

            R.id.action_filter_simple -> {
                onFilterActivity()
            }

            R.id.action_share -> {
                linkText =
                    "https://leaderboard.example/table-topper"
                // Spaces become hyphens. The share itself takes its text from the current
                // fragment's shareMessage.
                linkText = linkText!!.replace(" ", "-")

                shareView()

                try {
                    FirebaseHelper.getInstance(this).logEvent("tabletopper_action", "action", "Share")
                } catch (_: Exception) {
                }

            }

            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Uses the same tag the filter request was enqueued with, so a pending request is
        // cancelled before teardown.
        ApiCallManager.cancelCall("getGlobalLeaderboardFilter")
        super.onDestroy()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * tab must be non-null (!!). Moving the pager, configuring the fragment and rebuilding the
     * menu happen in that order.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.pager.currentItem = tab!!.position
        initFragment(tab.position)
        invalidateOptionsMenu()
        try {
            // The tab's label is logged uppercased as tabName.
            FirebaseHelper.getInstance(this).logEvent("tabletopper_tab_visit", "tabName", tab.text.toString().uppercase())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }


    /**
     * Stores the promotion for the tap handler and shows the banner only when its media is
     * non-empty. An empty media hides the banner and logs no impression.
     */
    fun setBanner(promotionAdModel: PromotionAdModel?) {
        this.promotionAdModel = promotionAdModel
        Logger.d(" bannerUrl ${promotionAdModel?.media} redirectionUrl ${promotionAdModel?.redirectionUrl}")
        if (!Utils.isEmptyString(promotionAdModel?.media)) {
            binding.ivBanner.visibility = View.VISIBLE
            Utils.setImageFromUrl(
                this, promotionAdModel?.media, binding.ivBanner, true, true, -1, false,
                null, "", ""
            )
            checkIsLogImpression(1, 0)
        } else {
            binding.ivBanner.visibility = View.GONE
        }
    }
}
