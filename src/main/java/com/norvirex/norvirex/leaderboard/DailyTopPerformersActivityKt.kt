/*
 * Loads the top-performer filter options for the current calendar year, then builds a two-page
 * pager (Tennis at 0, Leather at 1). Half a second later it moves to the page the screen was
 * opened with. Each page gets its data lazily: the first time a page is shown, initFragment stores
 * its fragment in fragments and calls setDTPData with the ball type and the filters the activity
 * holds, and later visits only refresh that page's banner. The share and filter menu items act on
 * the stored fragment of the current page, so they do nothing on a page that has never been shown.
 * setBanner keeps the promotion that a tap on the banner opens.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityChLeaderBoardBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import org.json.JSONArray
import java.util.Calendar

/**
 * The top performers of a day, week or month, with a Tennis and a Leather tab (each a
 * DailyTopPerformersFragmentKt). The over slots, weeks and months to choose from come from the
 * server first; each tab gets the ball type, the over slots, the date, over slot and period the
 * screen was opened with the first time it is shown.
 */
class DailyTopPerformersActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {
    private lateinit var binding: ActivityChLeaderBoardBinding
    private var adapter: CommonPagerAdapter? = null
    /**
     * One slot per page, filled by initFragment the first time that page is shown. A null slot
     * means the page has not been given its data yet.
     */
    private val fragments = arrayOfNulls<DailyTopPerformersFragmentKt>(2)
    /**
     * The page to open on, from the "position" extra: 0 is tennis and 1 is leather. The default is
     * 0.
     */
    private var position = 0
    /**
     * These three values come from the extras and pass unchanged to each page through setDTPData.
     * If selectedOver is empty, it is replaced by the server's default over slot once the filters
     * load.
     */
    private var selectedDate: String? = null
    private var selectedOver: String? = null
    private var timeFilter: String? = null
    /**
     * The last model given to setBanner. A tap on the banner does nothing while this is null.
     */
    private var promotionAdModel: PromotionAdModel? = null
    /**
     * Each of these lists is replaced as a whole by the filter response. Only the over slots are
     * passed to the pages here.
     */
    var filterOverSlotData = ArrayList<FilterModel>()
    var filterWeeklyData = ArrayList<FilterModel>()
    var filterMonthlyData = ArrayList<FilterModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this returns true, setup stops here, before the layout, the toolbar and the filter
        // request.
        if (checkAndStartSplashIfNeeded()) {
            return
        }
        setCustomThemeNoActionBar()
        binding = ActivityChLeaderBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.title_daily_top_performers)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Extras that are missing leave the defaults in place: null filters and page 0.
        intent.extras?.let {
            timeFilter = it.getString("extra_time_filter")
            selectedDate = it.getString("extra_init_date")
            selectedOver = it.getString("overs")
            position = it.getInt("position", 0)
        }
        binding.ivBanner.setOnClickListener {
            promotionAdModel?.let { promotion ->
                com.norvirex.android.util.handlePromotionRedirection(this, promotion, "TOP_PERFORMERS")
            }
        }
        // The pager is built only when this request succeeds. On an error only the error bar
        // shows.
        getTopPerformersFilter()
    }

    /** The over slots, weeks and months on offer; the pager is built once they are in. */
    private fun getTopPerformersFilter() {
        // The progress dialog is hidden first thing in the callback, whatever the outcome.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getTopPerformersFilter",
            NorviRex.apiClient.getTopPerformersFilter(Utils.udid(this), NorviRex.getApp().accessToken,
                Calendar.getInstance().get(Calendar.YEAR).toString()),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    // This check comes after hiding the progress, so the dialog is dismissed even
                    // when the screen is closing.
                    if (isFinishing) return
                    if (error != null) {
                        showBottomErrorBar(this@DailyTopPerformersActivityKt, error.message)
                        return
                    }
                    val json = response?.jsonObject
                    // A missing key gives an empty list rather than null.
                    filterOverSlotData = toFilters(json?.optJSONArray("over_slot"))
                    filterWeeklyData = toFilters(json?.optJSONArray("week"))
                    filterMonthlyData = toFilters(json?.optJSONArray("month"))
                    // For example, over slots A (is_default 0) and B (is_default 1) set
                    // selectedOver to B's id. If no slot is flagged, it stays null.
                    if (selectedOver.isNullOrEmpty()) {
                        selectedOver = filterOverSlotData.firstOrNull { it.isCheck }?.id
                    }
                    setPager()
                }
            })
    }

    private fun toFilters(array: JSONArray?): ArrayList<FilterModel> {
        val list = ArrayList<FilterModel>()
        // A null array counts as length 0 and gives an empty list. Entries that are not JSON
        // objects are skipped.
        for (i in 0 until (array?.length() ?: 0)) {
            val item = array!!.optJSONObject(i) ?: continue
            val filter = FilterModel()
            filter.name = item.optString("text")
            filter.id = item.optString("value")
            // Only an is_default of exactly 1 marks the default. A missing key reads as 0, which
            // gives false.
            filter.isCheck = item.optInt("is_default") == 1
            list.add(filter)
        }
        return list
    }

    private fun setPager() {
        binding.layoutNoInternet.root.visibility = View.GONE
        adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        adapter!!.addFragment(DailyTopPerformersFragmentKt(), getString(R.string.tennis_ball))
        adapter!!.addFragment(DailyTopPerformersFragmentKt(), getString(R.string.leather_ball))
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.pager.adapter = adapter
        // Keeps both pages in memory, so a fragment stored in fragments is not destroyed when the
        // other page is shown.
        binding.pager.offscreenPageLimit = adapter!!.count
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.setupWithViewPager(binding.pager)
        // The pages are attached on the next frames; they get their data half a second later.
        Handler().postDelayed({
            // Skips the page switch if the screen closed during the delay.
            if (!isFinishing) {
                binding.pager.currentItem = position
                initFragment(position)
            }
        }, 500)
    }

    /** Position 0 is the tennis ball page, 1 the leather ball page. */
    private fun initFragment(index: Int) {
        // Indexes outside the two pages are ignored.
        if (index !in 0..1) return
        val fragment = fragments[index]
        if (fragment == null) {
            // If the adapter has no fragment at this index yet, nothing is stored, and a later
            // selection of the tab tries again.
            val page = adapter?.getFragment(index) as DailyTopPerformersFragmentKt? ?: return
            fragments[index] = page
            page.setDTPData(if (index == 0) "TENNIS" else "LEATHER", filterOverSlotData, selectedDate, selectedOver, timeFilter)
        } else {
            // A page that already has its data only refreshes its banner when it is shown again.
            fragment.setBannerMedia()
        }
    }

    fun setBanner(promotionAdModel: PromotionAdModel?) {
        // The model is stored before the check, so a null model also clears the promotion the
        // banner tap used.
        this.promotionAdModel = promotionAdModel
        if (!Utils.isEmptyString(promotionAdModel?.media)) {
            binding.ivBanner.visibility = View.VISIBLE
            Utils.setImageFromUrl(this, promotionAdModel?.media, binding.ivBanner, true, true, -1, false, null, "", "")
        } else {
            binding.ivBanner.visibility = View.GONE
        }
    }

    private fun shareView() {
        // Uses the current page's stored fragment. If the page was never initialised, or it gives
        // no bitmap, nothing is shared.
        val page = fragments.getOrNull(binding.pager.currentItem) ?: return
        val bitmap = page.getShareBitmap() ?: return
        Utils.startShare(this, bitmap, "image/*", getString(R.string.title_daily_top_performers),
            page.getShareMessage(), true, getString(R.string.title_daily_top_performers),
            getString(R.string.title_daily_top_performers))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        // The shared menu resource is trimmed for this screen: share and filter are shown, info is
        // hidden.
        menu.findItem(R.id.action_share).isVisible = true
        menu.findItem(R.id.action_filter_simple)?.let {
            it.isVisible = true
            it.setIcon(R.drawable.ic_filter_orange_20)
        }
        menu.findItem(R.id.action_info)?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Filtering is handled by the current page's fragment, not by the activity.
            R.id.action_filter_simple -> fragments.getOrNull(binding.pager.currentItem)?.onFilterActivity()
            R.id.action_share -> shareView()
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back always returns RESULT_OK with no data.
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    override fun onDestroy() {
        // Cancels the request by the same tag it was enqueued under.
        ApiCallManager.cancelCall("getTopPerformersFilter")
        super.onDestroy()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Keeps the pager in step with the chosen tab and hands that page its data the first time
        // it is shown.
        binding.pager.currentItem = tab!!.position
        initFragment(tab.position)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
