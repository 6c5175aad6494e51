/*
 * Builds the two ball-type pages at once (Leather at 0, Tennis at 1) and, half a second later,
 * opens the page named by the extras. The filter choices live on the activity in eight FilterModel
 * fields. There is one type filter per inner list (batting, bowling, fielding), plus a year, an
 * over slot and a place filter that both pages share. onFilterActivity loads the filter options
 * once, openFilter passes them with the current choices to CHLeaderBoardFilterActivity, and
 * onActivityResult stores what comes back. loadedTabs records which pages already have the current
 * filters; it is emptied on every filter result, so each page picks up the new filters the next
 * time initFragment runs for it.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.ads.OnAdListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityChLeaderBoardBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject

/**
 * The global leaderboard: a Leather and a Tennis tab (GlobalLeaderBoardBallTypeFragmentKt, each
 * with batting, bowling and fielding lists). The filter screen (CHLeaderBoardFilterActivity) gets
 * the options of leaderboard/global/get-global-leaderboard-filter and its choice goes to both tabs.
 * Extras: isFromSource, position (0 leather, 1 tennis), year and overSlot (preselected filters).
 */
class GlobalLeaderBoardActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {
    lateinit var binding: ActivityChLeaderBoardBinding
    private var adapter: CommonPagerAdapter? = null
    private var adsManager: AdsManager? = null
    private var position = 0
    /**
     * Indexes of the pages that already have the current filters. It is cleared in
     * onActivityResult.
     */
    private val loadedTabs = HashSet<Int>()
    /**
     * Options for the filter screen, filled in place by readOptions. They are reused for as long
     * as either the type list or the year list is non-empty.
     */
    private val leaderBoardTypeData = ArrayList<FilterModel>()
    private val yearData = ArrayList<FilterModel>()
    private val overSlotData = ArrayList<FilterModel>()
    /**
     * One type filter per inner list, picked by the inner tab position: 0 batting, 1 bowling, 2
     * fielding.
     */
    private var battingTypeFilter: FilterModel? = null
    private var bowlingTypeFilter: FilterModel? = null
    private var fieldingTypeFilter: FilterModel? = null
    /**
     * These filters are shared by both pages and by all three inner lists.
     */
    private var yearFilter: FilterModel? = null
    private var overSlotFilter: FilterModel? = null
    private var countryFilter: FilterModel? = null
    private var stateFilter: FilterModel? = null
    private var cityFilter: FilterModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the splash starts, setup returns here, so the pager is never built.
        if (checkAndStartSplashIfNeeded()) return
        setCustomThemeNoActionBar()
        binding = ActivityChLeaderBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.title_leaderboard)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        position = intent.getIntExtra("position", 0)
        // A preselected year or over slot becomes a FilterModel that uses the same string as both
        // id and name. Any such filter makes the first page load through setFilterType instead of
        // only showing its banner.
        intent.getStringExtra("year")?.let { yearFilter = FilterModel().apply { id = it; name = it } }
        intent.getStringExtra("overSlot")?.let { overSlotFilter = FilterModel().apply { id = it; name = it } }
        // Logging is wrapped so that an exception from the analytics helper does not stop the
        // screen. A missing source is logged as an empty string.
        try {
            FirebaseHelper.getInstance(this).logEvent("ch_leaderboard_visit", "source", intent.getStringExtra("isFromSource") ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        initPageControls()
    }

    private fun initPageControls() {
        binding.layoutNoInternet.root.visibility = View.GONE
        adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        adapter?.addFragment(GlobalLeaderBoardBallTypeFragmentKt.newInstance("LEATHER", -1), getString(R.string.leather_ball))
        adapter?.addFragment(GlobalLeaderBoardBallTypeFragmentKt.newInstance("TENNIS", -1), getString(R.string.tennis_ball))
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.pager.adapter = adapter
        // Keeps both pages in memory, so switching tabs does not recreate them.
        binding.pager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.pager)
        binding.tabLayout.addOnTabSelectedListener(this)
        // Gives the pages time to attach before switching to the page from the extras.
        // initFragment returns early, without marking the page, if it is not added yet.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.pager.currentItem = position
            initFragment(position)
        }, 500)
    }

    /** Hands the filters to the tab the first time it shows after they changed. */
    private fun initFragment(index: Int) {
        // A page that already has the current filters is left alone, so switching tabs back and
        // forth does not reload it.
        if (loadedTabs.contains(index)) return
        val page = adapter?.getFragment(index) as? GlobalLeaderBoardBallTypeFragmentKt ?: return
        // A page that is not yet added is not recorded in loadedTabs, so the next call for it
        // tries again.
        if (!page.isAdded) return
        loadedTabs.add(index)
        // With any filter set, the page gets all eight filters, including all three type filters,
        // and a null last argument. With none set, it only shows its banner.
        if (battingTypeFilter != null || bowlingTypeFilter != null || fieldingTypeFilter != null || yearFilter != null ||
            overSlotFilter != null || countryFilter != null || stateFilter != null || cityFilter != null) {
            page.setFilterType(battingTypeFilter, bowlingTypeFilter, fieldingTypeFilter, yearFilter, overSlotFilter,
                countryFilter, stateFilter, cityFilter, null)
        } else {
            page.setCurrentTabBanner()
        }
    }

    /** The sticky banner at the bottom, when ads may show. */
    fun initLeaderBoardAd() {
        // Shows no ad when checkAllowToDisplayAds says ads may not display.
        if (!checkAllowToDisplayAds()) return
        // The manager is created on the first call and reused on later ones.
        if (adsManager == null) adsManager = AdsManager(this)
        // Without a placement config for the sticky slot, nothing is shown.
        val config = NorviRex.getApp().database.getAdPlacementConfig("ch_leaderboard_bottom_sticky") ?: return
        // The listener does nothing on load or failure, so the ad area stays as AdsManager leaves
        // it.
        adsManager?.showBannerAds(binding.viewAd.root, config, object : OnAdListener {
            override fun onAdLoaded() {}
            override fun onAdFail() {}
        })
    }

    fun setBanner(promotionAdModel: PromotionAdModel?) {
        // A null model or empty media hides the banner.
        if (Utils.isEmptyString(promotionAdModel?.media)) {
            binding.ivBanner.visibility = View.GONE
        } else {
            binding.ivBanner.visibility = View.VISIBLE
            Utils.setImageFromUrl(this, promotionAdModel?.media, binding.ivBanner, true, true, -1, false, null, "", "")
        }
    }

    /** Opens the filter screen, after loading its options if they are not there yet. */
    fun onFilterActivity() {
        // Options are fetched once. After a load where either the type or the year list is
        // non-empty, later calls open the filter screen at once. If both come back empty, each
        // call fetches again.
        if (leaderBoardTypeData.isNotEmpty() || yearData.isNotEmpty()) {
            openFilter()
            return
        }
        ApiCallManager.enqueue("getGlobalLeaderboardFilter",
            NorviRex.apiClient.getGlobalLeaderboardFilter(Utils.udid(this), NorviRex.getApp().accessToken),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response is dropped once the screen is finishing.
                    if (isFinishing) return
                    if (err != null) {
                        Utils.showErrorResponse(this@GlobalLeaderBoardActivityKt, err.message)
                        return
                    }
                    // A response without a JSON object leaves the options unchanged and opens
                    // nothing.
                    val json = response?.jsonObject ?: return
                    readOptions(json, "type", leaderBoardTypeData)
                    readOptions(json, "year", yearData)
                    readOptions(json, "over_slot", overSlotData)
                    openFilter()
                }
            })
    }

    private fun readOptions(json: JSONObject, key: String, into: ArrayList<FilterModel>) {
        // The list is cleared first, so a repeated fetch replaces the options instead of adding to
        // them. A missing key leaves the list empty.
        into.clear()
        val array = json.optJSONArray(key) ?: return
        for (i in 0 until array.length()) {
            val item = array.optJSONObject(i) ?: continue
            into.add(FilterModel().apply {
                name = item.optString("text")
                id = item.optString("value")
                // Only an is_default of exactly 1 marks the default option.
                isCheck = item.optInt("is_default") == 1
            })
        }
    }

    private fun openFilter() {
        // The current page's inner list position (0 batting, 1 bowling, 2 fielding). It is 0 when
        // the page is not ready.
        val child = (adapter?.getFragment(binding.pager.currentItem) as? GlobalLeaderBoardBallTypeFragmentKt)?.getCurrentTabPosition() ?: 0
        val intent = Intent(this, CHLeaderBoardFilterActivity::class.java)
        intent.putExtra("leaderboardType", leaderBoardTypeData)
        intent.putExtra("year", yearData)
        intent.putExtra("overSlot", overSlotData)
        // Only the current inner list's type filter is preselected. For example, on the bowling
        // list (child 1) the screen gets bowlingTypeFilter.
        intent.putExtra("leaderboardTypeSelected", when (child) {
            1 -> bowlingTypeFilter
            2 -> fieldingTypeFilter
            else -> battingTypeFilter
        })
        intent.putExtra("yearSelected", yearFilter)
        intent.putExtra("overSlotSelected", overSlotFilter)
        intent.putExtra("extra_country_id", countryFilter)
        intent.putExtra("extra_state_id", stateFilter)
        intent.putExtra("city_id", cityFilter)
        // Tells the filter screen which inner list it is filtering.
        intent.putExtra("child_position", child)
        startActivityForResult(intent, RC_FILTER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, or one without data, leaves every filter as it was.
        if (requestCode != RC_FILTER || resultCode != Activity.RESULT_OK || data == null) return
        // The inner list is read again when the result arrives, and the returned type is stored
        // for that list only. For example, child 2 sets fieldingTypeFilter, and the other two type
        // filters keep their values.
        val child = (adapter?.getFragment(binding.pager.currentItem) as? GlobalLeaderBoardBallTypeFragmentKt)?.getCurrentTabPosition() ?: 0
        val type: FilterModel? = data.getParcelableExtra("leaderboardTypeSelected")
        when (child) {
            1 -> bowlingTypeFilter = type
            2 -> fieldingTypeFilter = type
            else -> battingTypeFilter = type
        }
        // An extra that is missing sets its filter to null, which clears that choice.
        yearFilter = data.getParcelableExtra("yearSelected")
        overSlotFilter = data.getParcelableExtra("overSlotSelected")
        countryFilter = data.getParcelableExtra("extra_country_id")
        stateFilter = data.getParcelableExtra("extra_state_id")
        cityFilter = data.getParcelableExtra("city_id")
        // Every page must reload with the new filters: the current one now, the other when its tab
        // is next selected.
        loadedTabs.clear()
        initFragment(binding.pager.currentItem)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Keeps the pager in step with the tab. initFragment acts only on a page's first display
        // after a filter change.
        binding.pager.currentItem = tab.position
        initFragment(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        // Cancels by the tag used in onFilterActivity. This runs on every stop, including when the
        // filter screen opens on top of this one.
        ApiCallManager.cancelCall("getGlobalLeaderboardFilter")
        super.onStop()
    }

    companion object {
        /**
         * The request code that onActivityResult checks to recognise the filter screen's result.
         */
        const val RC_FILTER = 501
    }
}
