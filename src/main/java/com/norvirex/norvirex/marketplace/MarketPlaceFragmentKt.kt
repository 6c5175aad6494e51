/*
 * Shows the marketplace feed as a two-column grid that loads page by page, with pull-to-refresh, a
 * location and category filter, like, bookmark and share actions on cards, and first-run guide
 * overlays. Loading starts in setData or getMatchFilterCities, which fetch the filter options and
 * then call getMarketPlaceFeed. While baseResponse is null, a feed response builds a new adapter,
 * caches the raw JSON in preferences and asks for the featured-shop card. Once baseResponse is
 * set, a response appends a page or, on refresh, replaces the rows. The three filter lists, the
 * comma-joined id strings built from them and marketPlaceFilterCount are shared state;
 * getFilterIds raises the count as a side effect, so callers zero it before rebuilding the ids.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkMarketCountryEnable
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMarketPlaceBinding
import com.norvirex.norvirex.home.ExploreHomeActivityKt
import com.norvirex.norvirex.lookingfor.adapter.ChipViewFilterAdapterKt
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.newsfeed.ViewAllPlayerActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import java.lang.reflect.Type

import org.json.JSONArray
import org.json.JSONException

/**
 * Registers itself as the swipe-refresh listener and the adapter's load-more listener, and
 * receives card callbacks for feed views and featured-shop taps from MarketPlaceFeedAdapter.
 */
class MarketPlaceFragmentKt : Fragment(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.MarketPlaceItemClickListener {
    /**
     * Sent as the page size with every feed request. Whether more pages exist is decided by the
     * server's page object, not by comparing this number with the row count.
     */
    private val PAGINATION_SIZE = 20
    /**
     * Set in onCreateView and cleared in onDestroyView. Most code reaches it through safe calls,
     * but emptyViewVisibility dereferences it directly, so that method must only run while the
     * view exists.
     */
    var binding: FragmentMarketPlaceBinding?=null

    /**
     * -1 means not yet resolved; initData fills it. The feed callback compares it with
     * marketPlaceCityIds to detect an empty first page when the filter holds only this city.
     */
    internal var cityId: Int = -1
        private set
    /**
     * The list handed to the adapter when it is built from a first-page response. The span lookup
     * indexes it by adapter position, so its rows have to line up with the adapter's data.
     */
    internal val marketPlaceFeedList: ArrayList<MarketPlaceFeed> = ArrayList()
    /**
     * Cached featured-brand data. A non-empty list lets getMarketPlaceBrandData skip the network
     * call, and clearing it during a refresh makes the next call fetch it again.
     */
    internal var marketBrandList: ArrayList<MarketBrandDataModel> = ArrayList()
    /**
     * True from the moment a feed request is queued until its response is handled. onRefresh,
     * onLoadMoreRequested and scrollToTop all check it, so two feed requests are not started
     * together.
     */
    private var loadingData: Boolean = false
    /**
     * Null means the next feed response is treated as a fresh first page. Otherwise it holds the
     * latest response, whose page object supplies nextPage and datetime for the following request.
     */
    var baseResponse: BaseResponse? = null
    /**
     * False while a feed request is in flight and true once it is handled. The delayed load-more
     * end in onLoadMoreRequested only fires when it is true.
     */
    private var loadmore = false
    internal var marketPlaceFeedAdapter: MarketPlaceFeedAdapter? = null
    /**
     * Filter option lists filled by getMatchFilterCities and replaced by the lists returned from
     * the filter screen. Each item's isCheck flag marks whether it is selected.
     */
    internal var marketPlaceCities: ArrayList<FilterModel> = ArrayList()
        private set
    internal var cricketServices: ArrayList<FilterModel> = ArrayList()
        private set
    internal var cricketProducts: ArrayList<FilterModel> = ArrayList()
        private set
    /**
     * Comma-joined ids of the checked cities, or null when none is checked. The value is passed
     * as-is to the feed request.
     */
    var marketPlaceCityIds: String? = null
    /**
     * Service ids followed by product ids; for example, services "3,7" and products "12" give
     * "3,7,12". It is null when nothing in either list is checked.
     */
    var allSubCategoryIds: String? = null
    var chipViewFilterAdapterKt: ChipViewFilterAdapterKt<FilterModel>? = null
    var cricketServicesIds: String? = null
    var cricketProductsIds: String? = null
    /**
     * Number of checked items across all three lists, counted by getFilterIds. It drives the
     * badge, the location label and the empty-view button text.
     */
    var marketPlaceFilterCount = 0
    var filterView: View? = null
    /**
     * Zero means no refresh has run yet. After that, onRefresh and scrollToTop only reload when at
     * least 20 seconds have passed since this time.
     */
    private var lastRefreshTime: Long = 0
    /**
     * While true, storeViewFeedData sends no view or click reports. scrollToTop sets it, and a
     * first-page refresh through getMarketPlaceFeed clears it.
     */
    private var scrollTop = false
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    private var txtViewCountFilter: TextView? = null
    var shareView: View? = null
    /**
     * Rebuilt on each share tap from the card's id and title. Spaces are turned into hyphens
     * before the share text is built.
     */
    var linkText: String = ""
    internal var isShareOnWhatsApp = false
    var shareTitle: String = ""
    /**
     * Index of the tapped card among post-type cards only, not among all adapter rows.
     * getMarketPostIds sets it.
     */
    var currentItemPosition = 0
        private set
    /**
     * Cached feed JSON read by setOldFeedData. Whether it is empty is sent as the last argument of
     * every feed request.
     */
    private var oldData: String = ""
    /**
     * Progress dialog from the most recent filter-options request, kept so onDestroyView can hide
     * it.
     */
    private var filterDialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMarketPlaceBinding.inflate(inflater,container,false)
        // Valid only between this call and onDestroyView.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onStop cancels the filter options call, so its callback no longer hides this dialog.
        Utils.hideProgress(filterDialog)
        // Cleared so the view hierarchy is not held after destruction. Late callbacks then find
        // null and skip their view updates.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first: it sets the grid layout and cityId before the listeners are
        // bound and the label is set.
        initData()
        bindWidgetEventHandler()
        // Restores the location label from a count kept across view recreation, since the
        // fragment's fields outlive its view.
        updateFilterCount(marketPlaceFilterCount)
        // As a home tab the feed loads at once; the explore screen calls setData itself.
        if (activity is NewsFeedActivity) {
            setData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setHasOptionsMenu is called only for these two hosts. Under any other host, filterView
        // and txtViewCountFilter stay null, and the badge updates do nothing.
        if (activity is NewsFeedActivity || activity is ExploreHomeActivityKt) {
            setHasOptionsMenu(true)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_home_seach_filter_white, menu)
        // The filter item uses a custom action view, so its taps arrive through this click
        // listener rather than onOptionsItemSelected.
        menu.findItem(R.id.action_info).isVisible = true
        filterView = menu.findItem(R.id.action_filter).actionView
        txtViewCountFilter = filterView!!.findViewById(R.id.txtCount)
        filterView?.setOnClickListener {
            onFilterClicked()
        }
        // The menu may be created after filters were already chosen, so the badge is synced here
        // as well.
        updateFilterCount(marketPlaceFilterCount)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only the search branch reports the event as handled. The info branch opens its
            // screen and then falls through to the superclass result.
            R.id.action_search -> {
                startActivity(Intent(activity, ActivityMarketSearchKt::class.java))
                Utils.activityChangeAnimationBottom(activity, true)
                try {
                    FirebaseHelper.getInstance(activity).logEvent("global_search_visit", "type", "Market")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
            R.id.action_info -> {
                startActivity(Intent(activity, ActivityWhatsInMarketKt::class.java))
                Utils.activityChangeAnimationSlide(activity, true)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Left empty, so the menu is shown exactly as inflated.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
    }

    /**
     * An empty city list is taken as "options not loaded". In that case the options are fetched
     * first, with isOpenFilter true so the filter screen opens when they arrive.
     */
    fun onFilterClicked() {
        if (marketPlaceCities.size == 0) {
            getMatchFilterCities(true)
        } else {
            openMarketPlaceFilter()
        }
    }

    /**
     * Passes the current lists, including their check states, to the filter screen. The result
     * comes back through intentFilterActivityResultLauncher, which reads the locations under
     * "extra_location" rather than "location".
     */
    private fun openMarketPlaceFilter() {
        val intent = Intent(activity, MarketPlaceFilterActivity::class.java)
            intent.putExtra("location", marketPlaceCities)
            intent.putExtra("cricket_service", cricketServices)
            intent.putExtra("cricket_product", cricketProducts)

        intentFilterActivityResultLauncher.launch(intent)

        requireActivity().overridePendingTransition(
            R.anim.activity_in,
            R.anim.activity_out
        )
    }

    /**
     * Fallback used when a feed request fails before any rows exist. With a cached feed it shows
     * the cached rows; without one, and with isError true, it shows the empty view for the error
     * code.
     */
    private fun setOldFeedData(code: Int, isError: Boolean) {
        val appPref = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        oldData = appPref.getString("pref_market_feed_data")

        if (!Utils.isEmptyString(oldData)) {
            try {
                // This local list shadows the field, so marketPlaceFeedList stays empty. The
                // adapter built here has no span lookup or load-more listener. baseResponse also
                // stays null, so the next successful response rebuilds the adapter from scratch.
                val marketPlaceFeedList: ArrayList<MarketPlaceFeed> = ArrayList()
                val dataArray = JSONArray(oldData)
                Logger.d("old data $dataArray")
                for (i in 0 until dataArray.length()) {
                    val dataObject = dataArray.getJSONObject(i)
                    val data = MarketPlaceFeed(dataObject)
                    // Rows with item type 0 are dropped, the same filter the live feed applies.
                    if (data.itemType != 0) {
                        marketPlaceFeedList.add(data)
                    }
                }
                marketPlaceFeedAdapter = MarketPlaceFeedAdapter(this, marketPlaceFeedList)
                binding?.rvDashboard?.adapter = marketPlaceFeedAdapter
            } catch (e1: JSONException) {
                e1.printStackTrace()
            }
        } else {
            if (isError) {
                emptyViewVisibility(code, true)
            }
        }
    }

    fun setData() {
        // Skipped when the fragment is not attached, because the calls below need the activity and
        // resources.
        if (isAdded) {
            // An empty product list is taken to mean the filter options have not been fetched.
            // Fetching them with isOpenFilter false loads the feed afterwards.
            if (cricketProducts.isEmpty()) {
                getMatchFilterCities(false)
            } else {
                getMarketPlaceFeed(null, null, false)
                updateFilterCount(marketPlaceFilterCount)
            }

        }
    }

    /**
     * The two guides run in order, ad-post first and then locations. Once the ad-post guide has
     * been seen, this goes straight to the locations guide, which itself returns when already
     * seen.
     */
    fun displayAdPostHelp() {
        val appPref = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        if (appPref.getBoolean("pref_kay_ad_options_help", false)) {
            displayLocationsHelp()
            return
        }

        try {
            // Shown 100 ms later on the current thread's looper. By then binding may be null, and
            // showAdPostHelp then only records the guide as seen.
            Handler().postDelayed({
                showAdPostHelp(binding?.layPostOptions)
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showAdPostHelp(view: View?) {
        val appPref = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        // The seen flag is written before the null check, so a missing target view still counts as
        // shown and this guide is not offered again.
        appPref.putBoolean("pref_kay_ad_options_help", true)

        view?: return

        var listener: ShowcaseListener? = null
        listener = ShowcaseListener { viewId, _ ->
            if (viewId == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(activity)
                showcaseViewBuilder!!.hide()
                showAdPostHelp(view)
            } else if (viewId == view.id) {
                hideShowCase()
                displayLocationsHelp()
            } else if (viewId == R.id.btnNext) {
                hideShowCase()
            } else if (viewId == R.id.btnSkip) {
                hideShowCase()
            }
        }

        // Hides any overlay still showing, so at most one guide is visible.
        showcaseViewBuilder?.hide()

        showcaseViewBuilder = ShowcaseViewBuilder(activity, view).setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(activity, R.string.ad_post)).setDescription(Utils.getLocaleString(activity, R.string.ad_post_help))
            .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            .setHideOnTargetClick(view.id, listener).hasNextButton(true)
            .hasSkipButton(true)
            .setShowcaseMargin(Utils.convertDp2Pixels(activity, 4))
        showcaseViewBuilder!!.show()
    }

    private fun displayLocationsHelp() {
        val appPref = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        // Last guide in the chain; once seen, nothing more is shown.
        if (appPref.getBoolean("pref_kay_ad_locations_help", false)) {
            return
        }

        try {
            Handler().postDelayed({
                showLocationsHelp(binding?.tvCity)
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showLocationsHelp(view: View?) {
        val appPref = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        // Marked as seen before the view check, for the same reason as the ad-post guide.
        appPref.putBoolean("pref_kay_ad_locations_help", true)

        view?: return

        var listener: ShowcaseListener? = null
        // Only the language option and the target tap are handled; this overlay has no Next or
        // Skip buttons.
        listener = ShowcaseListener { viewId, _ ->
            if (viewId == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(activity)
                hideShowCase()
                showLocationsHelp(view)
            } else if (viewId == view.id) {
                hideShowCase()
            }
        }

        // Hides a still-visible ad-post overlay before this one replaces the shared builder.
        showcaseViewBuilder?.hide()

        showcaseViewBuilder =
            ShowcaseViewBuilder(activity, view).setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(activity, R.string.location_change_market))
                .setDescription(Utils.getLocaleString(activity, R.string.location_change_market_help))
                .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                .setHideOnTargetClick(view.id, listener)
                .setShowcaseMargin(Utils.convertDp2Pixels(activity, -4))
        showcaseViewBuilder!!.show()
    }

    private fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    /**
     * A null page with a null dateTime asks for the first page, and isRefresh tells an
     * already-loaded list to replace its rows instead of appending. The full-screen progress bar
     * appears only while baseResponse is null, that is, for a fresh load.
     */
    fun getMarketPlaceFeed(page: Long?, dateTime: Long?, isRefresh: Boolean) {
        if (baseResponse == null) {
            binding?.progressBar?.visibility = View.VISIBLE
        } else {
            binding?.progressBar?.visibility = View.GONE
        }
        loadmore = false
        // Only a top-level refresh clears scrollTop, which lets view and click reports resume.
        if (page == null && dateTime == null && isRefresh) {
            scrollTop = false
        }

        loadingData = true
        // Queued under a tag so onStop can cancel it. The last argument is true when no cached
        // feed exists in preferences.
        ApiCallManager.enqueue(
            "getMarketPlaceFeed", NorviRex.apiClient.getMarketPlaceFeed(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                marketPlaceCityIds,
                allSubCategoryIds,
                null,
                page,
                dateTime,
                PAGINATION_SIZE,
                    Utils.isEmptyString(oldData)
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The response can arrive after the fragment is detached; then it is dropped
                    // and loadingData stays true until another load resets it.
                    if (!isAdded) {
                        return
                    }

                    if (error == null) {
                        var marketPlaceData: ArrayList<MarketPlaceFeed> = ArrayList()
                        try {
                            val dataArray: JSONArray = baseResponse!!.jsonArray
                            Logger.d("getMarketPlaceFeed response $dataArray")

                            // If the first page comes back empty while the filter holds only the
                            // user's own city and no category, the empty view's button is clicked
                            // from code. The action it runs depends on the label the button
                            // currently shows. For example, with cityId 5, marketPlaceCityIds "5"
                            // and allSubCategoryIds null, an empty array triggers it.
                            if (page == null && marketPlaceCityIds != null && marketPlaceCityIds == cityId.toString()
                                    && allSubCategoryIds == null && dataArray != null && dataArray.length() == 0) {
                                binding?.viewEmpty?.btnAction?.callOnClick()
                            }

                            for (i in 0 until dataArray.length()) {
                                val dataObject = dataArray.getJSONObject(i)
                                val data = MarketPlaceFeed(dataObject)
                                if (data.itemType != 0) {
                                    marketPlaceData.add(data)
                                }
                            }

                            // First-page branch, taken after onRefresh, scrollToTop or any load
                            // with baseResponse still null. It builds a new adapter instead of
                            // reusing the old one.
                            if (this@MarketPlaceFragmentKt.baseResponse == null) {
                                marketPlaceFeedList.clear()
                                val appPref = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                                // Only first-page responses are cached, and the whole array is
                                // stored before type-0 rows are filtered out. setOldFeedData reads
                                // this value back.
                                appPref.putString("pref_market_feed_data", dataArray.toString())
                                this@MarketPlaceFragmentKt.baseResponse = baseResponse
                                marketPlaceFeedList.addAll(marketPlaceData)
                                marketPlaceFeedAdapter = MarketPlaceFeedAdapter(this@MarketPlaceFragmentKt, marketPlaceFeedList)
                                marketPlaceFeedAdapter?.setHasStableIds(true)
                                marketPlaceFeedAdapter?.setEnableLoadMore(true)
                                // The grid has two columns, set in initData. Each row's spanSize
                                // decides its width, so a full-span card such as the featured-shop
                                // row fills the whole line.
                                val spanSizeLookup = BaseQuickAdapter.SpanSizeLookup { _, position ->
                                    marketPlaceFeedList[position].spanSize
                                }
                                marketPlaceFeedAdapter?.setSpanSizeLookup(spanSizeLookup)
                                binding?.rvDashboard?.adapter = marketPlaceFeedAdapter
                                // Load-more requests arrive in onLoadMoreRequested once the user
                                // scrolls near the end of this RecyclerView.
                                marketPlaceFeedAdapter?.setOnLoadMoreListener(this@MarketPlaceFragmentKt, binding?.rvDashboard)
                                // A response without a page object is treated as the only page, so
                                // load-more is closed at once.
                                if (this@MarketPlaceFragmentKt.baseResponse != null && !this@MarketPlaceFragmentKt.baseResponse!!.hasPage()) {
                                    marketPlaceFeedAdapter?.loadMoreEnd(true)
                                }
                                // The guide and the featured-shop card are started only on this
                                // branch. addFeaturedShop then puts that card at index 0, ahead of
                                // the first post.
                                displayAdPostHelp()

                                getMarketPlaceBrandData()
                            } else {
                                // Replaced on every later page, so the next request uses the
                                // newest nextPage and datetime values.
                                this@MarketPlaceFragmentKt.baseResponse = baseResponse
                                // Reached by filter changes, chip taps and launcher results while
                                // baseResponse is still set. The rows are replaced and load-more
                                // is re-enabled. Clearing marketBrandList makes the next
                                // getMarketPlaceBrandData call fetch the brands again.
                                if (isRefresh) {
                                    this@MarketPlaceFragmentKt.marketBrandList.clear()
                                    marketPlaceFeedAdapter?.data?.clear()
                                    marketPlaceFeedList.clear()
                                    marketPlaceFeedList.addAll(marketPlaceData)
                                    marketPlaceFeedAdapter?.setNewData(marketPlaceFeedList)
                                    marketPlaceFeedAdapter?.setEnableLoadMore(true)
                                } else {
                                    // A normal page is appended and the adapter's load-more footer
                                    // is reset for the next request.
                                    marketPlaceFeedAdapter?.addData(marketPlaceData)
                                    marketPlaceFeedAdapter?.loadMoreComplete()
                                }
                                // A nextPage of 0 marks the last page; for example, page 3
                                // answering with nextPage 0 closes load-more.
                                if (this@MarketPlaceFragmentKt.baseResponse != null
                                    && this@MarketPlaceFragmentKt.baseResponse!!.hasPage()
                                    && this@MarketPlaceFragmentKt.baseResponse!!.page
                                        .nextPage == 0L
                                ) {
                                    marketPlaceFeedAdapter?.loadMoreEnd(true)
                                }
                            }
                            loadmore = true
                            loadingData = false
                            binding?.progressBar?.visibility =
                                View.GONE
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            loadmore = true
                            loadingData = false
                            binding?.progressBar?.visibility =
                                View.GONE
                            binding?.mSwipeRefreshLayout?.isRefreshing = false
                            activity?.showBottomErrorBar(
                                getString(R.string.something_wrong)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            loadmore = true
                            loadingData = false
                            binding?.progressBar?.visibility =
                                View.GONE
                            binding?.mSwipeRefreshLayout?.isRefreshing = false
                            activity?.showBottomErrorBar(
                                getString(R.string.something_wrong)
                            )
                        }
                        // Evaluated after success or a caught failure; code 0 selects the generic
                        // empty texts.
                        if (marketPlaceFeedList == null || marketPlaceFeedList.size == 0) {
                            emptyViewVisibility(0, true)
                        } else {
                            emptyViewVisibility(0, false)
                        }
                    } else {
                        // Request-level error: flags and spinners are reset first, so a retry is
                        // possible.
                        loadmore = true
                        loadingData = false
                        binding?.progressBar?.visibility = View.GONE
                        binding?.mSwipeRefreshLayout?.isRefreshing = false

                        // 1998: marketplace server is down
                        if (error.code != 1998) {
                            activity?.showBottomErrorBar(error.message)
                        }
                        Logger.d("getMarketPlaceFeed err " + error.message)
                        // With no rows yet, the cached feed is tried. With rows and a page
                        // request, load-more is marked failed so the footer can retry. A failed
                        // refresh with rows keeps the old rows.
                        if (marketPlaceFeedList.isEmpty()) {
                            setOldFeedData(error.code, true)
                        } else if (page != null) {
                            marketPlaceFeedAdapter?.loadMoreFail()
                        }
                    }
                    // The swipe spinner is stopped in every outcome, including the early failure
                    // paths above.
                    binding?.mSwipeRefreshLayout?.isRefreshing = false
                }
            })
    }

    fun getMarketPlaceBrandData() {
        // Brands are fetched only when the cache is empty; otherwise the featured card is rebuilt
        // from the cached list. This callback has no isAdded check, and onStop cancels it by tag.
        if(marketBrandList.isEmpty()) {
            ApiCallManager.enqueue(
                "getMarketPlaceBrandData", NorviRex.apiClient.getMarketPlaceBrandData(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken
                ), object : CallbackAdapter() {
                    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                        if (error == null) {
                            var feedData: JSONArray? = null
                            val response = baseResponse?.jsonObject
                            Logger.d("getMarketPlaceBrandData $response")
                            try {
                                if (response != null) {
                                    feedData = response.optJSONArray("data")
                                }

                                if (feedData != null) {
                                    // A TypeToken is needed because Gson cannot learn the element
                                    // type of a generic ArrayList at runtime.
                                    val typeData: Type = object : TypeToken<ArrayList<MarketBrandDataModel?>?>() {}.type
                                    marketBrandList = Gson().fromJson(feedData.toString(), typeData)
                                    // An empty or missing brand list adds no featured card.
                                    if (marketBrandList.isNotEmpty()) {
                                        addFeaturedShop()
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            Logger.d("getMarketPlaceBrandData err $error")
                        }
                    }

                })
        } else {
            addFeaturedShop()
        }
    }

    /**
     * Each call inserts a new synthetic full-width card at index 0 holding the current brand list,
     * then redraws the whole list. Calls come only from the brand-data path after a first-page
     * load.
     */
    fun addFeaturedShop() {
        val marketPlaceFeed: MarketPlaceFeed = MarketPlaceFeed()
        marketPlaceFeed.itemType = MarketPlaceFeed.TYPE_FEATURES_BRAND
        marketPlaceFeed.marketBrandList = marketBrandList
        marketPlaceFeed.cardTitle = getString(R.string.featured_shops)
        marketPlaceFeed.spanSize = MarketPlaceFeed.SPAN_SIZE_FULL
        marketPlaceFeedList.add(0, marketPlaceFeed)
        marketPlaceFeedAdapter?.notifyDataSetChanged()
    }

    /**
     * Switches between the feed and the empty view. The button's label is set here, and its click
     * handler decides what to do by comparing that label text.
     */
    private fun emptyViewVisibility(code: Int, visibility: Boolean) {
        if (!visibility) {
            binding!!.viewEmpty.root.visibility = View.GONE
            binding!!.mSwipeRefreshLayout.visibility = View.VISIBLE
            binding!!.layHeader.visibility = View.VISIBLE
        } else {
            binding!!.mSwipeRefreshLayout.visibility = View.GONE
            binding!!.layHeader.visibility = View.GONE
            binding!!.viewEmpty.root.visibility = View.VISIBLE
            binding!!.viewEmpty.btnAction.visibility = View.VISIBLE

            // 1998: marketplace server is down
            if (code == 1998) {
                // Here the button label becomes the go-to-matches text, which the click handler
                // matches word for word to open the matches screen.
                binding!!.viewEmpty.ivImage.visibility =  View.GONE
                binding!!.viewEmpty.btnAction.text = getString(R.string.go_to_my_match)
                binding!!.viewEmpty.tvDetail.text = getString(R.string.market_server_down_msg)
            } else {
                binding!!.viewEmpty.ivImage.visibility =  View.VISIBLE
                // With active filters the button offers a reset; otherwise it offers posting. For
                // example, a count of 2 gives the reset label, and the click handler then calls
                // resetFilter.
                if (marketPlaceFilterCount > 0) {
                    binding!!.viewEmpty.btnAction.text = getString(R.string.reset_filter)
                } else {
                    binding!!.viewEmpty.btnAction.text = getString(R.string.post)
                }
            }
        }
    }

    /**
     * Requests the next page with page.nextPage and page.datetime, but only when no load is
     * running, the last load finished and the server reported a next page. Otherwise, after 1.5 s,
     * it closes load-more, but only if no request is in flight then.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData) {
            if (loadmore && baseResponse != null && baseResponse!!.hasPage()
                && baseResponse!!.page.hasNextPage()
            ) {
                getMarketPlaceFeed(
                    baseResponse!!.page.nextPage, baseResponse!!.page.datetime, false
                )
                return
            }
        }
        Handler().postDelayed({
            if (loadmore) {
                marketPlaceFeedAdapter!!.loadMoreEnd(true)
            }
        }, 1500)
    }


    /**
     * Throttled to one reload per 20 seconds. For example, a first pull always loads, a pull 12 s
     * later just stops the spinner, and one 25 s later loads again. Nulling baseResponse sends the
     * response down the first-page branch.
     */
    override fun onRefresh() {
        if (Utils.isNetworkAvailable(activity)) {
            if (!loadingData) {
                if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 20 * 1000) {
                    lastRefreshTime = System.currentTimeMillis()
                    baseResponse = null
                    getMarketPlaceFeed(null, null, true)
                } else if (lastRefreshTime == 0L) {
                    lastRefreshTime = System.currentTimeMillis()
                    baseResponse = null
                    getMarketPlaceFeed(null, null, true)
                } else {
                    binding?.mSwipeRefreshLayout?.isRefreshing = false
                }
            } else {
                binding?.mSwipeRefreshLayout?.isRefreshing = false
            }
        } else {
            binding?.mSwipeRefreshLayout?.isRefreshing = false
            activity?.showBottomErrorBar(getString(R.string.alert_no_internet_found))
        }
    }

    /**
     * Guests get the sign-in popup. Others open the seller profile through the launcher, so a
     * result can refresh the feed.
     */
    fun onYouClick() {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(activity)
        } else {
            val intent = Intent(activity, SellerProfileActivityKt::class.java)
            intentPostUpdateActivityResultLauncher.launch(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

    /**
     * Reuses the post card's click path, including its guest and country checks.
     */
    fun postAd() {
        binding?.cardPost?.callOnClick()
    }

    private fun bindWidgetEventHandler() {
        binding?.cardPost?.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                Utils.openGusetUserPopup(activity)
            } else {
                // The category chooser opens only when the country check passes. It is started
                // without the launcher, so returning from it does not refresh the feed.
                activity?.checkMarketCountryEnable({
                    startActivity(Intent(activity, ActivityChooseCategoryKt::class.java))
                    Utils.activityChangeAnimationSlide(activity, true)
                }, true)
            }
        }

        binding?.cardYou?.setOnClickListener {
            onYouClick()
        }

        binding?.tvCity?.setOnClickListener { onFilterClicked() }

        binding?.viewEmpty?.btnAction?.setOnClickListener {
            // Dispatches on the label text set by emptyViewVisibility. Any label other than
            // go-to-matches either resets active filters or opens posting.
            if (binding?.viewEmpty?.btnAction?.text.toString() == getString(R.string.go_to_my_match)) {
                val homeIntent = Intent(activity, ExploreHomeActivityKt::class.java)
                homeIntent.putExtra(
                    "Content Type",
                    ExploreHomeActivityKt.ContentType.MATCHES
                )
                startActivity(homeIntent)
                Utils.activityChangeAnimationSlide(activity, true)
            } else {
                if (marketPlaceFilterCount > 0) {
                    resetFilter()
                } else {
                    binding?.cardPost?.callOnClick()
                }
            }
        }

        // Tapping the image always resets the filters, whatever the button shows.
        binding?.viewEmpty?.ivImage?.setOnClickListener { resetFilter() }

        binding?.rvDashboard?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (null == marketPlaceFeedAdapter) {
                    return
                }
                // The position counts every adapter row, including the featured-shop and
                // start-selling cards.
                val marketPlaceFeed: MarketPlaceFeed? = marketPlaceFeedAdapter?.data?.get(position) as MarketPlaceFeed
                val type = marketPlaceFeed?.itemType
                when (type) {
                    MarketPlaceFeed.TYPE_POST -> {
                        val intent = Intent(activity, MarketMultiplePostActivityKt::class.java)
                        intent.putExtra("market_place_data", marketPlaceFeed)
                        // This argument is evaluated before the "position" extra below. It sets
                        // currentItemPosition, so the index passed is the one computed for this
                        // tap.
                        intent.putExtra(
                            "market_place_ids",
                            getMarketPostIds(position)
                        )
                        intent.putExtra("position", currentItemPosition)
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                    MarketPlaceFeed.TYPE_START_SELLING -> {
                        try {
                            FirebaseHelper.getInstance(activity).logEvent("market_feed_start_selling")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        binding?.cardPost?.callOnClick()
                    }
                }
            }

            override fun onItemChildClick(
                adapter1: BaseQuickAdapter<*, *>?, view: View?, position: Int
            ) {
                if (null == marketPlaceFeedAdapter) {
                    return
                }

                val marketPlaceFeed: MarketPlaceFeed? = marketPlaceFeedAdapter?.data?.get(position) as MarketPlaceFeed
                // Child clicks are told apart by the id of the tapped view inside the card.
                when (view!!.id) {
                    R.id.layLike -> if (NorviRex.getApp().isGuestUser) {
                        Utils.openGusetUserPopup(activity)
                    } else {
                        setAsLikeFeed(marketPlaceFeed, position, view)
                    }
                    R.id.layShare -> {
                        // The share link is built from the card's id and title. Spaces are
                        // replaced only when the card view is found.
                        this@MarketPlaceFragmentKt.linkText = "https://app.example/market-place/" + marketPlaceFeed?.marketPlaceId + "/" + marketPlaceFeed?.marketPlaceData?.title

                        isShareOnWhatsApp = false
                        // The center card view is captured so getBitmap can render it into the
                        // shared image.
                        shareView = adapter1!!.getViewByPosition(binding?.rvDashboard, position, R.id.layCenterCard)
                        shareTitle = marketPlaceFeed?.marketPlaceData?.title ?: ""
                        if (shareView != null) {
                            Utils.clickViewScalAnimation(activity, view.findViewById(R.id.tvShare))
                            linkText = linkText.replace(" ".toRegex(), "-")
                            shareView(shareView)
                        }
                        // The share event is logged even when the card view could not be found.
                        marketPlaceEvent("Share", marketPlaceFeed)
                    }

                    // The list of people who liked the card opens only when the count is above
                    // zero.
                    R.id.layLikes -> if ((marketPlaceFeed?.totalLikes ?: 0) > 0) {
                        val intent = Intent(activity, ViewAllPlayerActivity::class.java)
                        intent.putExtra("is_suggested", false)
                        intent.putExtra("is_market_place", true)
                        intent.putExtra("extra_news_feed_id", marketPlaceFeed?.id)
                        startActivity(intent)
                    }
                    R.id.imgBookMark -> if (NorviRex.getApp().isGuestUser) {
                        Utils.openGusetUserPopup(activity)
                    } else {
                        setMarketPlaceFeedBookMark(marketPlaceFeed, position, view)
                    }

                    R.id.cvCity->{
                        // Tapping the city chip expands the list when a card has more than one
                        // city; tapping the expanded list collapses it again.
                        if(marketPlaceFeed?.marketPlaceData?.cities!=null && marketPlaceFeed.marketPlaceData?.cities?.size?:0>1) {
                            marketPlaceFeed.showAllCities = true
                            marketPlaceFeedAdapter?.notifyItemChanged(position)
                        }
                    }

                    R.id.rvCities->{
                        if(marketPlaceFeed?.marketPlaceData?.cities!=null && marketPlaceFeed.marketPlaceData?.cities?.size?:0>1) {
                            marketPlaceFeed.showAllCities = false
                            marketPlaceFeedAdapter?.notifyItemChanged(position)
                        }
                    }

                    R.id.tvChangeLocation ->{
                        onFilterClicked()
                    }

                    R.id.tvWhatsInMarketPlace ->{
                        startActivity(Intent(activity, ActivityWhatsInMarketKt::class.java))
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                    R.id.rtlSavedCollection ->{
                        onYouClick()
                    }
                    R.id.tvPost ->{
                        if (NorviRex.getApp().isGuestUser) {
                            Utils.openGusetUserPopup(activity)
                        } else {
                            // Posting from this button is allowed only when the user's country
                            // code equals the literal checked here. The launcher is used so a
                            // draft can open the profile and a posted ad can refresh the feed.
                            if (NorviRex.getApp().currentUser.countryCode.equals("+91", ignoreCase = true)) {
                                val intent = Intent(activity, ActivityChooseCategoryKt::class.java)
                                intentPostUpdateActivityResultLauncher.launch(intent)
                                Utils.activityChangeAnimationSlide(activity, true)
                            } else {
                                activity?.showBottomWarningBar(getString(R.string.market_not_available_in_country_msg))
                            }
                        }
                    }

                    R.id.tvYou -> {
                        onYouClick()
                    }
                }
            }
        })

        // After the chip adapter handles the tap, all three lists are read again to rebuild the
        // ids and count. The count starts from zero because getFilterIds adds to it.
        binding?.recyclerViewProductFilter?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                chipViewFilterAdapterKt?.onItemClick(position)
                marketPlaceFilterCount = 0
                marketPlaceCityIds = getFilterIds(marketPlaceCities)
                cricketServicesIds = getFilterIds(cricketServices)
                cricketProductsIds = getFilterIds(cricketProducts)

                // Same joining rule as setFilterDataWithCount: services first, products after a
                // comma, or just products when no service is checked.
                allSubCategoryIds = if (cricketServicesIds.isNullOrEmpty()) {
                    cricketProductsIds
                } else {
                    "$cricketServicesIds" + if (cricketProductsIds.isNullOrEmpty()) {
                        ""
                    } else {
                        ",$cricketProductsIds"
                    }

                }

                if (marketPlaceFilterCount > 0) {
                    updateFilterCount(marketPlaceFilterCount)
                } else {
                    updateFilterCount(0)
                }

                // Replaces the rows when a list is loaded, or loads it fresh when baseResponse is
                // null.
                getMarketPlaceFeed(null, null, true)
                try {
                    // Logs the label of the chip at the tapped position.
                    FirebaseHelper.getInstance(requireActivity()).logEvent("market_list_filter", "category",
                        chipViewFilterAdapterKt?.data?.get(position)?.labelValue)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Collects the ids of post-type cards in adapter order and notes where the tapped one falls
     * among them. For example, rows [featured, post 11, start-selling, post 14] with position 3
     * give [11, 14] and currentItemPosition 1.
     */
    fun getMarketPostIds(position: Int): ArrayList<Int> {
        val marketPlaceIds: ArrayList<Int> = ArrayList()
        marketPlaceFeedAdapter?.let {
            for (i in 0 until it.data.size) {
                if ((it.data[i] as MarketPlaceFeed).itemType == MarketPlaceFeed.TYPE_POST) {
                    val id: Int = (it.data[i] as MarketPlaceFeed).marketPlaceId
                    if (position == i) {
                        currentItemPosition = marketPlaceIds.size
                    }
                    marketPlaceIds.add(id)
                }
            }
        }
        return marketPlaceIds
    }

    /**
     * Unchecks every option, clears the id filters and the badge, then reloads. cricketServicesIds
     * and cricketProductsIds keep their old text until the next rebuild.
     */
    fun resetFilter() {
        for (i in 0 until marketPlaceCities.size) {
            marketPlaceCities[i].isCheck = false
        }

        for (i in 0 until cricketServices.size) {
            cricketServices[i].isCheck = false
        }

        for (i in 0 until cricketProducts.size) {
            cricketProducts[i].isCheck = false
        }

        marketPlaceFilterCount = 0
        updateFilterCount(0)

        marketPlaceCityIds = null
        allSubCategoryIds = null
        getMarketPlaceFeed(null, null, true)
    }

    /**
     * Logs a card action with its id, title, seller and city names. Any failure is swallowed,
     * including getSelectedCities throwing when the card has no city list.
     */
    private fun marketPlaceEvent(actionType: String, marketPlaceFeed: MarketPlaceFeed?) {
        try {
            FirebaseHelper.getInstance(activity).logEvent("market_feed_card_action",
                "actionType", actionType,
                "cardId",
                    marketPlaceFeed?.marketPlaceId.toString(),
                "cardTitle", marketPlaceFeed?.marketPlaceData?.title,
                "sellerID", marketPlaceFeed?.marketPlaceData?.sellerId.toString(),
                "locations",getSelectedCities(marketPlaceFeed?.marketPlaceData?.cities))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun shareView(view: View?) {
        if (view != null) {
            openShareIntent(view)
        }
    }

    /**
     * An empty title is passed as an empty string into the share text. When isShareOnWhatsApp is
     * false, which the share tap in this file always sets, the bottom share sheet is used.
     */
    private fun openShareIntent(view: View?) {
        view?: return
        val shareMessage = if (Utils.isEmptyString(shareTitle)) {
            getString(R.string.share_market_place_post, "", linkText) + " " + getString(R.string.share_via_app)
        } else {
            getString(R.string.share_market_place_post, shareTitle, linkText) + " " + getString(R.string.share_via_app)
        }

        if (isShareOnWhatsApp) {
            Utils.startShareOnWhatsApp(activity, getBitmap(view), shareMessage)
        } else {
            val contentName = getString(R.string.market_place)
            val sheetFragment = ShareBottomSheetFragment.newInstance(getBitmap(view))
            val args = Bundle()
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", shareMessage)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", "NewsFeed share")
            args.putString("extra_share_content_name", contentName)
            sheetFragment.arguments = args
            // The sheet is added only while attached. commitAllowingStateLoss lets the transaction
            // run even after the state has been saved.
            if (isAdded) {
                val ft = childFragmentManager.beginTransaction()
                ft.add(sheetFragment, sheetFragment.tag)
                ft.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Builds a white image with the logo centered at y 10, the card snapshot 20 px below the
     * logo's top edge offset, and an 80 px strip with the website text at baseline 30. For
     * example, a 100 px logo and a 600 px card give a 780 px canvas; the strip starts at 730, so
     * its text baseline lands at 760. Any failure returns null; for instance, a view of width 0
     * makes createBitmap throw.
     */
    fun getBitmap(view: View): Bitmap? {
        try {
            val b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)

            val bmLogo =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            view.draw(c)
            val textSize = 40f
            val text = getString(R.string.website_link)

            val b2 = Bitmap.createBitmap(
                c.width,
                80,
                Bitmap.Config.ARGB_8888
            )

            val c2 = Canvas(b2)
            val mustang =
                Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))
            val paintText = Paint()
            paintText.color = ContextCompat.getColor(requireActivity(), R.color.black_text)
            paintText.textAlign = Paint.Align.CENTER
            paintText.typeface = mustang
            paintText.textSize = textSize

            c2.drawText(text, (c2.width / 2).toFloat(), 30f, paintText)
            val mergedBitmap: Bitmap = Bitmap.createBitmap(
                b.width,
                b.height + bmLogo.height + b2.height,
                Bitmap.Config.ARGB_8888
            )

            val mergedImage = Canvas(mergedBitmap)
            mergedImage.drawColor(ContextCompat.getColor(requireActivity(), R.color.white))

            mergedImage.drawBitmap(bmLogo, (b.width / 2 - bmLogo.width / 2).toFloat(), 10f, null)
            mergedImage.drawBitmap(b, 0f, (bmLogo.height + 20).toFloat(), null)
            mergedImage.drawBitmap(b2, 0f, (bmLogo.height + b.height + 30).toFloat(), null)

            return mergedBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Sends unlike when the card's isLike is 1, otherwise like. On success the row at the tapped
     * position gets its count moved by one and its flag flipped, both computed from the card
     * passed in. For example, isLike 1 with 8 likes becomes 7 likes with isLike 0.
     */
    fun setAsLikeFeed(marketPlaceFeed: MarketPlaceFeed?, position: Int, view: View?) {
        Logger.d("is like ${marketPlaceFeed?.isLike}")
        ApiCallManager.enqueue(
            "setMarketPlaceFeedLike", NorviRex.apiClient.setMarketPlaceFeedLike(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                marketPlaceFeed?.id,
                if (marketPlaceFeed?.isLike == 1) "unlike" else "like"
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (error == null) {
                        try {
                            val response = baseResponse!!.jsonObject
                            if (response != null) {
                                Logger.d("setMarketPlaceFeedLike $response")
                                Logger.d("POSITION  $position")
                                Utils.clickViewScalAnimation(activity, view?.findViewById(R.id.tvLike))
                                val marketPlaceFeedUpdated: MarketPlaceFeed? = marketPlaceFeedAdapter?.data?.get(position) as MarketPlaceFeed
                                marketPlaceFeedUpdated?.let {
                                    it.totalLikes = if (marketPlaceFeed?.isLike == 1) { // was liked, so this is an unlike
                                        marketPlaceFeed?.totalLikes!! - 1
                                    } else {
                                        marketPlaceFeed?.totalLikes!! + 1
                                    }
                                }

                                // Flips the flag based on the state before the tap, not on
                                // anything in the response.
                                marketPlaceFeedAdapter?.data?.get(position)?.isLike = if (marketPlaceFeed?.isLike!=1) {
                                        1
                                    } else {
                                        0
                                    }
                                marketPlaceFeedAdapter?.notifyItemChanged(position)
                                marketPlaceEvent("Like", marketPlaceFeed)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        Logger.d("err $error")
                    }
                }
            })
    }

    /**
     * Sends unbookmark when isBookmark is 1, otherwise bookmark. It is queued under the same tag
     * as the like request, and onStop does not cancel either of them.
     */
    fun setMarketPlaceFeedBookMark(marketPlaceFeed: MarketPlaceFeed?, position: Int, view: View?) {
        Logger.d("is Bookmark ${marketPlaceFeed?.isBookmark}")
        ApiCallManager.enqueue(
            "setMarketPlaceFeedLike", NorviRex.apiClient.setMarketPlaceFeedBookMark(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                marketPlaceFeed?.id,
                if (marketPlaceFeed?.isBookmark == 1) "unbookmark" else "bookmark"
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (error == null) {
                        try {
                            val response = baseResponse!!.jsonObject
                            if (response != null) {
                                Logger.d("setMarketPlaceFeedLike $response")
                                Logger.d("POSITION  $position")
                                Utils.clickViewScalAnimation(activity, view)
                                val marketPlaceFeedUpdated: MarketPlaceFeed? = marketPlaceFeedAdapter?.data?.get(position) as MarketPlaceFeed
                                marketPlaceFeedUpdated?.let {
                                    // Computed from the card's state before the tap; for example,
                                    // isBookmark 1 sets bookmark to 0.
                                    it.bookmark = if (marketPlaceFeed?.isBookmark==1) {
                                         0
                                    } else {
                                         1
                                    }

                                }
                                // Set to true only when the card was bookmarked before this tap.
                                marketPlaceFeedAdapter?.data?.get(position)?.viewSavedCollection = if (marketPlaceFeed?.isBookmark==1) {
                                         true
                                    } else {
                                         false
                                    }
                                marketPlaceFeedAdapter?.notifyItemChanged(position)
                                marketPlaceEvent("Bookmark", marketPlaceFeed)

                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        Logger.d("err $error")
                    }
                }
            })
    }

    fun initData() {
        if (activity is ExploreHomeActivityKt) {
            // Only the explore host takes its title from this fragment.
            activity?.title = getString(R.string.market_place)
        }

        binding?.tvPost?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            Utils.setVectorForPreLollipop(R.drawable.ic_plus_button_14, activity),
            null,
            null,
            null
        )
        binding?.tvYou?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            Utils.setVectorForPreLollipop(R.drawable.ic_user_icon_14, activity),
            null,
            null,
            null
        )


        binding?.rvDashboard?.layoutManager = GridLayoutManager(activity, 2)
        // With no item animator, notifyItemChanged after a like or bookmark redraws the row
        // without a change animation.
        binding?.rvDashboard?.itemAnimator = null
        val padding = resources.getDimensionPixelSize(R.dimen.dp_4)
        binding?.rvDashboard?.setPadding(padding, padding, padding, padding)

        // On the first view creation for a signed-in user, the city comes from the user profile.
        // Guests, and any later view creation (where cityId is no longer -1), read the stored
        // "pref_city_id".
        cityId = if (this@MarketPlaceFragmentKt.cityId == -1 && !NorviRex.getApp().isGuestUser) {
                NorviRex.getApp().currentUser!!.cityId
            } else {
                val appPref = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                appPref.getInteger("pref_city_id")
            }

        binding?.mSwipeRefreshLayout?.setOnRefreshListener(this)
        binding?.mSwipeRefreshLayout?.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.green_background_color,
            R.color.orange_dark,
            R.color.blue
        )

        // The feed container is shown up front; emptyViewVisibility may hide it after the first
        // response.
        binding?.mSwipeRefreshLayout?.visibility = View.VISIBLE

        binding?.tvCity?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onStop() {
        // Cancels the feed, impression, filter-option and brand requests by tag. Like and bookmark
        // requests are left running and rely on their isAdded checks.
        ApiCallManager.cancelCall("getMarketPlaceFeed")
        ApiCallManager.cancelCall("set-market-place-feed-view-and-click")
        ApiCallManager.cancelCall("getMarketPlaceCitiesData")
        ApiCallManager.cancelCall("getMarketPlaceBrandData")
        super.onStop()
    }

    private fun getMatchFilterCities(isOpenFilter: Boolean) {
        // The dialog is stored so onDestroyView can still hide it if the callback is cancelled.
        val dialog = Utils.showProgress(activity, true)
        filterDialog = dialog

        ApiCallManager.enqueue(
            "getMarketPlaceCitiesData",
            NorviRex.apiClient.getMarketPlaceFilterData(
                Utils.udid(activity),
                if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser!!.accessToken,
                0
            ), object : CallbackAdapter() {

                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {

                    // Hidden before the isAdded check, so the dialog is closed even when the
                    // fragment has gone.
                    Utils.hideProgress(dialog)
                    if (!isAdded) {
                        return
                    }

                    if (error == null) {
                        try {
                            val response = baseResponse!!.jsonObject
                            Logger.d("", "onApiResponse: $response")

                            // The lists are cleared before parsing, so earlier check states are
                            // lost and a parse error leaves them partly filled.
                            marketPlaceCities.clear()
                            cricketServices.clear()
                            cricketProducts.clear()

                            if (response != null) {
                                try {
                                    val citiesData = response.optJSONArray("cities")
                                    if (citiesData != null) {
                                        for (i in 0 until citiesData.length()) {
                                            val model = FilterModel()
                                            model.id = citiesData.getJSONObject(i).optString("city_id")
                                            model.name = citiesData.getJSONObject(i).optString("city_name")
                                            model.isCheck = false
                                            marketPlaceCities.add(model)
                                        }
                                    }

                                    val categoryDataArray = response.optJSONArray("category_data")
                                    if (categoryDataArray != null) {
                                        for (i in 0 until categoryDataArray.length()) {
                                            // Sub-categories under category id 1 go to services;
                                            // every other category id goes to products.
                                            var optInt = categoryDataArray.optJSONObject(i).optInt("category_id")
                                            val subCategory = categoryDataArray.optJSONObject(i).optJSONArray("sub_category_data")
                                            if (subCategory != null) {
                                                for (j in 0 until subCategory.length()) {
                                                    val model = FilterModel()
                                                    model.id =
                                                        subCategory.getJSONObject(j).optString("sub_category_master_id")
                                                    model.name =
                                                        subCategory.getJSONObject(j).optString("sub_category_name")
                                                    // labelValue copies the name; the chip analytics
                                                    // event reads it.
                                                    model.labelValue =
                                                        subCategory.getJSONObject(j).optString("sub_category_name")
                                                    if (optInt == 1) {
                                                        cricketServices.add(model)
                                                    } else {
                                                        cricketProducts.add(model)
                                                    }

                                                }
                                            }

                                        }
                                    }
                                    // The chip row is rebuilt over the new product list, so chip
                                    // taps act on these same FilterModel objects.
                                    chipViewFilterAdapterKt =
                                        ChipViewFilterAdapterKt(R.layout.raw_slots_time_filter, cricketProducts)
                                    binding?.recyclerViewProductFilter?.adapter = chipViewFilterAdapterKt

                                    // With isOpenFilter true, the filter screen opens and no feed
                                    // load happens. Otherwise the feed loads with whatever filters
                                    // are set.
                                    if (isOpenFilter) {
                                        openMarketPlaceFilter()
                                    } else {
                                        getMarketPlaceFeed(null, null, false)
                                        updateFilterCount(marketPlaceFilterCount)
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        } catch (e1: JSONException) {
                            e1.printStackTrace()
                        }
                    } else {
                        Logger.d("err $error")
                        activity?.showBottomErrorBar(error.message)
                        // On failure the feed still loads without options, unless the user was
                        // trying to open the filter.
                        if (!isOpenFilter) {
                            getMarketPlaceFeed(null, null, false)
                        }
                    }
                }
            })
    }

    override fun onFeedView(id: String?, type: String, item: MarketPlaceFeed) {
        // Called by the adapter for card views and clicks; the id and type are passed through
        // unchanged.
        storeViewFeedData(id, type, item)
    }

    override fun onFeaturedBrandClick(marketBrandDataModel: MarketBrandDataModel?) {
        val intent = Intent(activity, MarketBrandDetailsActivityKt::class.java)
        intent.putExtra("market_place_brand_id", marketBrandDataModel?.marketplaceBrandId)
        startActivity(intent)
        Utils.activityChangeAnimationSlide(activity, true)
    }

    private fun storeViewFeedData(id: String?, type: String?, item: MarketPlaceFeed?) {
        // Empty ids and "-1" are ignored, so those cards produce no report.
        if (Utils.isEmptyString(id) || "-1".equals(id, ignoreCase = true)) {
            return
        }

        // Reports start only once a feed response is held and stop while scrollTop is set. A click
        // also logs an analytics event on a new background thread.
        if (baseResponse != null) {
            Logger.d("SET- SCROLL $scrollTop")
            if (!scrollTop) {
                newsFeedImpressionCall(id, type, item)
                val thread = Thread(Runnable {
                    try {
                        if (type == "NEWS_FEED_CLICK") {
                            marketPlaceEvent("Card Click", item)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })
                thread.start()
            }
        }
    }

    /**
     * Joins city names with commas; for example, names "X" and "Y" give "X,Y". A null list throws
     * at once.
     */
    fun getSelectedCities(cities : List<City>?) : String{
        var selectedCities = ""
        for (i in 0 until cities!!.size) {
            selectedCities = if(selectedCities.isBlank()) {
                "$selectedCities${cities[i].cityName}"
            } else{
                "$selectedCities,${cities[i].cityName}"
            }
        }
        return selectedCities
    }

    private fun newsFeedImpressionCall(id: String?, type: String?, item: MarketPlaceFeed?) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)
        // Each flag is 1 only when the type matches its name, ignoring case. Any other type sends
        // all three as 0.
        jsonObject.addProperty("is_viewed", if ("NEWS_FEED_VIEW".equals(type, ignoreCase = true)) 1 else 0)
        jsonObject.addProperty("is_clicked", if ("NEWS_FEED_CLICK".equals(type, ignoreCase = true)) 1 else 0)
        jsonObject.addProperty("is_called", if ("FEED_CALL_YES".equals(type, ignoreCase = true)) 1 else 0)
        Logger.d("request $jsonObject")
        setSponsoredClickNewsfeedApi(jsonObject)
    }


    private fun setSponsoredClickNewsfeedApi(jsonObject: JsonObject) {
        // Tagged so onStop can cancel it; the response is only logged.
        ApiCallManager.enqueue(
            "set-market-place-feed-view-and-click",
            NorviRex.apiClient.setMarketPlaceClickView(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                jsonObject
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (error == null) {
                        try {
                            Logger.json(baseResponse?.jsonObject.toString())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        Logger.d("err $error")
                    }
                }
            })
    }

    /**
     * Replaces the three list references with those returned by the filter screen; a missing extra
     * throws. The count is zeroed first because the three getFilterIds calls below add to it.
     */
    private fun setFilterDataWithCount(data: Intent) {
        marketPlaceFilterCount = 0

        marketPlaceCities = data.getParcelableArrayListExtra("extra_location")!!
        cricketServices = data.getParcelableArrayListExtra("cricket_service")!!
        cricketProducts = data.getParcelableArrayListExtra("cricket_product")!!

        marketPlaceCityIds = getFilterIds(marketPlaceCities)
        cricketServicesIds = getFilterIds(cricketServices)
        cricketProductsIds = getFilterIds(cricketProducts)
        allSubCategoryIds = if (cricketServicesIds.isNullOrEmpty()) {
            cricketProductsIds
        } else {
            "$cricketServicesIds" + if (cricketProductsIds.isNullOrEmpty()) {
                ""
            } else {
                ",$cricketProductsIds"
            }

        }
        if (marketPlaceFilterCount > 0) {
            updateFilterCount(marketPlaceFilterCount)
        } else {
            updateFilterCount(0)
        }

        // The chip row is pointed at the new product list, since the old list object was replaced
        // above.
        chipViewFilterAdapterKt?.setNewData(cricketProducts)
    }

    private fun updateFilterCount(count: Int) {
        // Zero restores the default location label and hides the menu badge. Any other value shows
        // a city summary and the number.
        if (count == 0) {
            binding?.tvCity?.text = getString(R.string.location_in_square)
            txtViewCountFilter?.visibility = View.GONE
        } else {
            binding?.tvCity?.text = getCityString(count)
            txtViewCountFilter?.visibility = View.VISIBLE
            txtViewCountFilter?.text = "" + count
        }
    }

    /**
     * Names the first selected city, looked up first in the local city database and then in the
     * filter list. The rest of the count, categories included, is shown as "more". For example,
     * ids "12,40" with count 3 and a name found give "name + 2 more"; a count of 1 gives just the
     * name. No name gives the default label plus the whole count.
     */
    private fun getCityString(count: Int): String {
        var selectedCityName = ""
        if (marketPlaceCityIds != null) {
            val selectedCityIds = marketPlaceCityIds?.split(",").orEmpty()
            selectedCityName = if (selectedCityIds.isNotEmpty()) {
                val selectedCityId = selectedCityIds[0]
                val database = NorviRex.getApp().database
                database.getCityFromId(selectedCityId.toInt())
            } else {
                ""
            }

            // city not in the local database, fall back to the filter list
            if (selectedCityIds.isNotEmpty() && selectedCityName.isEmpty()) {
                for (i in 0 until marketPlaceCities.size) {
                    // When several entries share the id, the last match wins.
                    if (marketPlaceCities[i].id.toInt() == selectedCityIds[0].toInt()) {
                        selectedCityName = marketPlaceCities[i].name
                    }
                }
            }
        }

        return if (selectedCityName.isBlank()) {
            "${getString(R.string.location_in_square)} + $count more"
        } else {
            "$selectedCityName" + if (count > 1) {
                " + " + (count - 1) + " more"
            } else {
                ""
            }
        }
    }

    /**
     * Returns null when nothing is checked. Each checked item adds one to marketPlaceFilterCount;
     * for example, checked ids "4" and "9" return "4,9" and add 2.
     */
    fun getFilterIds(arrayList: ArrayList<FilterModel>?): String? {
        var ids: String? = null
        if (arrayList != null && arrayList.isNotEmpty()) {
            for (i in 0 until arrayList.size) {
                val model = arrayList[i]
                if (model.isCheck) {
                    marketPlaceFilterCount++
                    ids = if (Utils.isEmptyString(ids)) {
                        model.id
                    } else {
                        "$ids,${model.id}"
                    }
                }
            }
        }
        return ids
    }

    fun scrollToTop() {
        if (binding?.rvDashboard != null && isAdded) {
            // Reports pause from here. If the throttle blocks the reload below, they stay paused
            // until the next first-page refresh.
            scrollTop = true
            binding?.rvDashboard?.scrollToPosition(0)
            // Posted to the refresh layout so the spinner is set after the scroll. The same
            // 20-second throttle as onRefresh applies, but here the spinner is turned on from
            // code.
            binding?.mSwipeRefreshLayout?.post {
                if (!loadingData) {
                    if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 20 * 1000) {
                        binding?.mSwipeRefreshLayout?.isRefreshing = true
                        lastRefreshTime = System.currentTimeMillis()
                        baseResponse = null
                        getMarketPlaceFeed(null, null, true)
                    } else if (lastRefreshTime == 0L) {
                        binding?.mSwipeRefreshLayout?.isRefreshing = true
                        lastRefreshTime = System.currentTimeMillis()
                        baseResponse = null
                        getMarketPlaceFeed(null, null, true)
                    }
                }
            }
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the result
     * API requires. A confirmed filter result updates the filter state and reloads the rows.
     */
    private val intentFilterActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        if (result!!.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                setFilterDataWithCount(it)
                getMarketPlaceFeed(null, null, true)
            }
        }
    }

    private val intentPostUpdateActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        if (result!!.resultCode == Activity.RESULT_OK) {
            // A result marked as an ad draft opens the seller profile; any other confirmed result
            // reloads the feed.
            if (result.data != null && result.data!!.hasExtra("is_ad_draft") && result.data!!.extras != null && result.data!!.extras!!.getBoolean(
                    "is_ad_draft",
                    false
                )
            ) {
                onYouClick()
            } else {
                getMarketPlaceFeed(null, null, true)
            }
        }
    }

    companion object
}
