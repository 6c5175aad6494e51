/*
 * Loads one shop's details, then pages through its posts in a two-column grid, reloading from the
 * first page whenever the filter changes. The details reply goes to MarketBrandDetailsCallback and
 * the filter-data reply to MarketBrandFilterCallback, each given this activity. getAllPostList is
 * the one path for posts: it records the request, marks loading, and either rebuilds the adapter
 * or appends to it. onLoadMoreRequested asks for the next page using the last reply. onStop
 * cancels a running page call, and onResume sends it again.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMarketBrandDetailsBinding
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.FilterModel

/**
 * A featured shop of the marketplace ("market_place_brand_id"): its photos, logo, country, views and
 * what it is, then its posts for sale, which can be narrowed to cities and categories with the
 * marketplace filter and liked, saved or shared as in the feed.
 */
class MarketBrandDetailsActivityKt : MultiLingualBaseActivity(), MarketPlaceFeedAdapter.MarketPlaceItemClickListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    lateinit var binding: ActivityMarketBrandDetailsBinding
    /**
     * setTitleSpan reads the shop name from this; while it is null no title span is made.
     */
    var marketBrandDataModel: MarketBrandDataModel? = null
    var marketPlaceFeedAdapter: MarketPlaceFeedAdapter? = null
    /**
     * The filter lists; empty cities counts as not fetched yet, and onFilterClick fetches the
     * filter data then.
     */
    val marketPlaceCities = ArrayList<FilterModel>()
    val cricketServices = ArrayList<FilterModel>()
    val cricketProducts = ArrayList<FilterModel>()
    /** A sub-category to start the filter checked on; none unless a caller names one. */
    var selectedSubCategoryId: Int? = null
    /**
     * Read from market_place_brand_id, 0 when missing; it goes with the details request and every
     * page request.
     */
    private var brandId = 0
    /**
     * The checked ids joined with commas, or null for no filter on that field.
     */
    private var marketPlaceCityIds: String? = null
    private var allSubCategoryIds: String? = null
    /**
     * The last successful page reply; onLoadMoreRequested takes the next page number and datetime
     * from it.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * True from the start of a page call until its reply; it blocks overlapping load-more calls
     * and tells onStop to mark the call for a repeat.
     */
    private var loadingData = false
    /** The page last asked for (page, datetime, refresh); one the screen stops during is asked again on resume. */
    private var postsRequest: Triple<Long?, Long?, Boolean>? = null
    private var reloadPostsOnResume = false
    private var titleSpan: SpannableString? = null
    /**
     * Request code for the filter screen's answer.
     */
    private val REQUEST_FILTER = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketBrandDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The bar starts with no visible title; setTitleCollapse changes it as the header scrolls.
        binding.collapsingToolbar.title = " "
        brandId = intent.getIntExtra("market_place_brand_id", 0)
        // Until a city filter is applied, the location line shows the default text.
        binding.tvPostLocation.text = getString(R.string.location_in_square)
        // Two columns; each post's spanSize, read by the span lookup set in getAllPostList,
        // decides how many columns it takes.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // With no item animator, notifyItemChanged after a city tap redraws the row without an
        // animation.
        binding.recyclerView.itemAnimator = null
        binding.viewLocation.setOnClickListener { onFilterClick() }
        binding.tvChangeLocation.setOnClickListener { onFilterClick() }
        bindFeedEvents()
        getBrandDetails()
    }

    private fun getBrandDetails() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getMarketPlaceBrandDetails",
            NorviRex.apiClient.getMarketPlaceBrandDetails(Utils.udid(this), NorviRex.getApp().accessToken, brandId),
            MarketBrandDetailsCallback(dialog, this))
    }

    /** The shop's name shows in the bar once the header is scrolled away. */
    fun setTitleCollapse() {
        // verticalOffset runs from 0 down to minus the scroll range, so a sum of 0 means fully
        // collapsed, e.g. range 400 and offset -400; then the bold name shows, and otherwise the
        // title is blank.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.collapsingToolbar.title = if (appBarLayout.totalScrollRange + verticalOffset == 0) titleSpan else " "
        })
    }

    fun setTitleSpan() {
        // Without a model or a name no span is made, so the collapsed bar has no name to show.
        val name = marketBrandDataModel?.marketplaceBrandName ?: return
        titleSpan = SpannableString(name)
        // The bold font covers the whole name.
        titleSpan!!.setSpan(TypefaceSpan(ResourcesCompat.getFont(this, R.font.primary_bold_700)), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The shop's posts, page by page; a refresh (a new filter) starts again from the first. */
    fun getAllPostList(page: Long?, datetime: Long?, isRefresh: Boolean) {
        // Only a first-page load (page null) shows the full progress bar; later pages rely on the
        // adapter's load-more row.
        if (page == null) binding.progressBar.visibility = View.VISIBLE
        loadingData = true
        // Saved before the call so onResume can repeat exactly this request if onStop cancels it.
        postsRequest = Triple(page, datetime, isRefresh)
        // Each request carries the filters, the shop id, the page and the datetime, with 20 posts
        // a page; all page calls share one tag so onStop can cancel whichever is running.
        ApiCallManager.enqueue("getMarketPlaceBrandPosts", NorviRex.apiClient.getMarketPlaceFeed(Utils.udid(this), NorviRex.getApp().accessToken,
            marketPlaceCityIds, allSubCategoryIds, brandId, page, datetime, PAGE_SIZE, false), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // A reply that arrives while the activity is finishing is ignored, and loadingData
                // stays set.
                if (isFinishing) return
                binding.progressBar.visibility = View.GONE
                loadingData = false
                if (err != null) {
                    // An error ends load-more; the empty view with the server message shows only
                    // when no posts are shown yet, so an error on a later page keeps the posts
                    // already loaded.
                    marketPlaceFeedAdapter?.loadMoreEnd(true)
                    if (marketPlaceFeedAdapter?.data.isNullOrEmpty()) showEmpty(err.message)
                    return
                }
                baseResponse = response
                val posts = ArrayList<MarketPlaceFeed>()
                val array = response?.jsonArray
                for (i in 0 until (array?.length() ?: 0)) {
                    // Rows whose itemType is 0 are dropped; only the rest reach the grid.
                    val feed = MarketPlaceFeed(array!!.getJSONObject(i))
                    if (feed.itemType != 0) posts.add(feed)
                }
                val adapter = marketPlaceFeedAdapter
                // A refresh or a first page replaces the adapter outright, so a new filter throws
                // away every page loaded before; a later page is appended and its load-more row
                // closed.
                if (adapter == null || isRefresh || page == null) {
                    marketPlaceFeedAdapter = MarketPlaceFeedAdapter(this@MarketBrandDetailsActivityKt, posts)
                    // The span lookup reads the current adapter's rows, so it still matches after
                    // pages are appended.
                    marketPlaceFeedAdapter!!.setSpanSizeLookup { _, position -> marketPlaceFeedAdapter!!.data[position].spanSize }
                    marketPlaceFeedAdapter!!.setEnableLoadMore(true)
                    binding.recyclerView.adapter = marketPlaceFeedAdapter
                    // This activity becomes the load-more listener, so reaching the end of the
                    // grid calls onLoadMoreRequested.
                    marketPlaceFeedAdapter!!.setOnLoadMoreListener(this@MarketBrandDetailsActivityKt, binding.recyclerView)
                } else {
                    adapter.addData(posts)
                    adapter.loadMoreComplete()
                }
                // No page info, or a nextPage of 0, means this was the last page, so load-more
                // stops.
                if (response?.hasPage() != true || response.page.nextPage == 0L) marketPlaceFeedAdapter?.loadMoreEnd(true)
                // The empty view follows the whole adapter after appending, so an empty later page
                // does not hide earlier posts.
                if (marketPlaceFeedAdapter!!.data.isEmpty()) showEmpty(getString(R.string.no_data)) else binding.viewEmpty.root.visibility = View.GONE
            }
        })
    }

    private fun showEmpty(message: String?) {
        binding.viewEmpty.root.visibility = View.VISIBLE
        binding.viewEmpty.tvDetail.text = message
        // The empty view's action button stays hidden on this screen.
        binding.viewEmpty.btnAction.visibility = View.GONE
    }

    override fun onLoadMoreRequested() {
        val response = baseResponse
        // The next page is asked for only when no call is running and the last reply says there is
        // one; it carries that reply's datetime with the page number, and in every other case
        // load-more ends.
        if (!loadingData && response != null && response.hasPage() && response.page.hasNextPage()) {
            getAllPostList(response.page.nextPage, response.page.datetime, false)
        } else {
            marketPlaceFeedAdapter?.loadMoreEnd(true)
        }
    }

    /** The filter's cities and categories come with the first opening of the filter. */
    private fun onFilterClick() {
        // The first click fetches the filter data through MarketBrandFilterCallback with true;
        // later clicks reuse the cached lists, checks included, and open the filter at once.
        if (marketPlaceCities.isEmpty()) {
            val dialog = Utils.showProgress(this, true)
            ApiCallManager.enqueue("getMarketPlaceFilterData", NorviRex.apiClient.getMarketPlaceFilterData(Utils.udid(this),
                NorviRex.getApp().accessToken, 0), MarketBrandFilterCallback(dialog, this, true))
        } else {
            setMareketFilterData()
        }
    }

    fun setMareketFilterData() {
        // The three lists go out with their current checks, so the filter screen shows the last
        // choice.
        val intent = Intent(this, MarketPlaceFilterActivity::class.java)
        intent.putExtra("location", marketPlaceCities)
        intent.putExtra("cricket_service", cricketServices)
        intent.putExtra("cricket_product", cricketProducts)
        startActivityForResult(intent, REQUEST_FILTER)
    }

    /** The posts again for the checked cities and categories (none checked: all). */
    fun applyCategoryFilter() {
        // Example: cities 3 and 7 checked give "3,7"; no service but product 12 checked give "12",
        // since listOfNotNull drops the null; nothing checked anywhere sends null for both.
        marketPlaceCityIds = checkedIds(marketPlaceCities)
        allSubCategoryIds = listOfNotNull(checkedIds(cricketServices), checkedIds(cricketProducts)).joinToString(",").ifEmpty { null }
        val cities = marketPlaceCities.filter { it.isCheck }.map { it.name }
        // The location line lists the checked city names, or shows the default text when none is
        // checked.
        binding.tvPostLocation.text = if (cities.isEmpty()) getString(R.string.location_in_square) else cities.joinToString(", ")
        // Starts again from the first page as a refresh, which replaces the adapter.
        getAllPostList(null, null, true)
    }

    /** The filter hands back the lists with their new checks (a copy first: they may be these very lists). */
    private fun replace(list: ArrayList<FilterModel>, checked: ArrayList<FilterModel>?) {
        val copy = ArrayList(checked ?: arrayListOf())
        list.clear()
        list.addAll(copy)
    }

    /**
     * The ids of checked items joined with commas; none checked gives null, not an empty string.
     */
    private fun checkedIds(list: List<FilterModel>): String? = list.filter { it.isCheck }.joinToString(",") { it.id }.ifEmpty { null }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data replaces the lists; a cancelled filter keeps the old checks
        // and posts.
        if (requestCode == REQUEST_FILTER && resultCode == RESULT_OK && data != null) {
            // Cities come back under extra_location, not the location key they went out under; all
            // three lists are replaced before applyCategoryFilter reads them.
            replace(marketPlaceCities, data.getParcelableArrayListExtra("extra_location"))
            replace(cricketServices, data.getParcelableArrayListExtra("cricket_service"))
            replace(cricketProducts, data.getParcelableArrayListExtra("cricket_product"))
            applyCategoryFilter()
        }
    }

    private fun bindFeedEvents() {
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // A position beyond the adapter's rows is ignored.
                val feed = marketPlaceFeedAdapter?.data?.getOrNull(position) ?: return
                // Only post rows open the post detail; other row types do nothing on tap.
                if (feed.itemType == MarketPlaceFeed.TYPE_POST) {
                    startActivity(Intent(this@MarketBrandDetailsActivityKt, MarketPlacePostDetailActivity::class.java)
                        .putExtra("market_place_id", feed.marketPlaceId))
                    Utils.activityChangeAnimationSlide(this@MarketBrandDetailsActivityKt, true)
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val feed = marketPlaceFeedAdapter?.data?.getOrNull(position) ?: return
                when (view?.id) {
                    // Guests get the popup for both like and bookmark, and no call is made.
                    R.id.layLike, R.id.imgBookMark -> if (NorviRex.getApp().isGuestUser) {
                        Utils.openGusetUserPopup(this@MarketBrandDetailsActivityKt)
                    } else if (view.id == R.id.layLike) {
                        // The action flips the current state: isLike 1 sends unlike, any other
                        // value sends like; the callback gets the position, view and feed.
                        ApiCallManager.enqueue("setMarketPlaceFeedLike", NorviRex.apiClient.setMarketPlaceFeedLike(Utils.udid(this@MarketBrandDetailsActivityKt),
                            NorviRex.getApp().accessToken, feed.id, if (feed.isLike == 1) "unlike" else "like"),
                            MarketFeedLikeCallback(position, this@MarketBrandDetailsActivityKt, view, feed))
                    } else {
                        // Same flip for bookmarks: isBookmark 1 sends unbookmark, any other value
                        // sends bookmark.
                        ApiCallManager.enqueue("setMarketPlaceFeedBookMark", NorviRex.apiClient.setMarketPlaceFeedBookMark(Utils.udid(this@MarketBrandDetailsActivityKt),
                            NorviRex.getApp().accessToken, feed.id, if (feed.isBookmark == 1) "unbookmark" else "bookmark"),
                            MarketFeedBookmarkCallback(position, this@MarketBrandDetailsActivityKt, view, feed))
                    }
                    R.id.layShare -> {
                        // The share link ends with the post id and title, and every space in it
                        // becomes a hyphen, e.g. a title "Bat Kit" ends the link in "Bat-Kit".
                        val link = "https://app.example/market-place/${feed.marketPlaceId}/${feed.marketPlaceData?.title}".replace(" ", "-")
                        Utils.startShare(this@MarketBrandDetailsActivityKt, null, "text/plain", getString(R.string.share_via),
                            getString(R.string.share_market_place_post, feed.marketPlaceData?.title ?: "", link), true, "Market share", getString(R.string.market_place))
                        // The share is logged after the share sheet is started.
                        marketPlaceEvent("Share", feed)
                    }
                    R.id.cvCity, R.id.rvCities -> {
                        // A tap on cvCity turns the full city list on and a tap on rvCities turns
                        // it off; then only that row redraws.
                        feed.showAllCities = view.id == R.id.cvCity
                        marketPlaceFeedAdapter?.notifyItemChanged(position)
                    }
                    // The saved-collection row opens the seller profile with no extras.
                    R.id.rtlSavedCollection -> startActivity(Intent(this@MarketBrandDetailsActivityKt, SellerProfileActivityKt::class.java))
                }
            }
        })
    }

    fun marketPlaceEvent(actionType: String, marketPlaceFeed: MarketPlaceFeed?) {
        // A logging failure is caught and printed so it does not stop the share.
        try {
            FirebaseHelper.getInstance(this).logEvent("market_brand_card_action", "actionType", actionType,
                "cardId", marketPlaceFeed?.marketPlaceId.toString(), "cardTitle", marketPlaceFeed?.marketPlaceData?.title,
                "brandId", brandId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFeedView(id: String?, type: String, item: MarketPlaceFeed) {
    }

    override fun onFeaturedBrandClick(marketBrandDataModel: MarketBrandDataModel?) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) Utils.finishActivitySlide(this)
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first, then the last recorded request is sent again with the same
        // page, datetime and refresh values.
        if (reloadPostsOnResume) {
            reloadPostsOnResume = false
            postsRequest?.let { getAllPostList(it.first, it.second, it.third) }
        }
    }

    override fun onStop() {
        // A page call still running when the screen stops is cancelled and marked, so onResume
        // sends it again; a call that was already answered is not repeated.
        if (loadingData) reloadPostsOnResume = true
        ApiCallManager.cancelCall("getMarketPlaceBrandPosts")
        super.onStop()
    }

    companion object {
        /**
         * Posts asked for per page.
         */
        private const val PAGE_SIZE = 20
    }
}
