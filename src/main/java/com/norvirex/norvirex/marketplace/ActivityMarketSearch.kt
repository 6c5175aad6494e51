/*
 * Runs the marketplace search screen: a text query and an optional sub-category chip are sent to
 * the marketSearch endpoint, and the pages that come back fill a two-column grid. On start it
 * loads recent searches and category data in parallel. Every new search goes through
 * performSearch, whether it comes from the keyboard, the toolbar button, a recent-search row or a
 * chip; that method waits 500 ms and then calls searchApiCall. searchApiCall and
 * onLoadMoreRequested share baseResponse, loadingData and loadmore to decide whether a response
 * starts a new list, replaces it or adds a page. Grid clicks open details, toggle likes or
 * bookmarks through the API, or share a rendered image of the card, and onStop cancels each of the
 * five request tags used here.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMarketSearchScreenBinding
import com.norvirex.norvirex.marketplace.adapter.CategoryAdapterKt
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.adapter.RecentSearchAdapterKt
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.marketplace.model.MarketPlaceFormData
import com.norvirex.norvirex.marketplace.model.SubCategoryData
import com.norvirex.norvirex.newsfeed.ViewAllPlayerActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Timer
import java.util.TimerTask
import org.json.JSONException

/**
 * Serves as its own click, load-more, feed-item and chip-selection listener, so the adapters and
 * views call back straight into these methods.
 */
class ActivityMarketSearchKt : MultiLingualBaseActivity(), View.OnClickListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.MarketPlaceItemClickListener, CategoryAdapterKt.ChipSelectListener {
    private var marketPlaceFormData: MarketPlaceFormData? = null
    var categoryAdapterKt: CategoryAdapterKt? = null
    /**
     * Holds the most recent search response, which carries the paging info. Null means the next
     * successful response starts a fresh list and a new adapter instead of adding to the current
     * one.
     */
    private var baseResponse: BaseResponse? = null
    internal var marketPlaceFeedAdapter: MarketPlaceFeedAdapter? = null
    private val REQUEST_POST_DETAILS = 2
    var recentSearchAdapterKt: RecentSearchAdapterKt? = null
    /**
     * Debounce delay in milliseconds between a search trigger and the network call in
     * performSearch.
     */
    private val DELAY = (500).toLong()
    /**
     * True while a search request is in flight. onLoadMoreRequested will not ask for another page
     * while it is set.
     */
    private var loadingData = false
    /**
     * Set false when a request starts and true once it ends, whether it succeeds or fails.
     * Next-page requests and the delayed loadMoreEnd both depend on it.
     */
    private var loadmore = false
    /**
     * Recreated on every performSearch. Cancelling the old timer first drops any search still
     * waiting in its delay.
     */
    private var timer: Timer? = Timer()
    /**
     * Decides what the toolbar right-hand button does: true runs a search, false clears the query.
     * Typing sets it true and a search request sets it false, and the icon is swapped to match.
     */
    internal var isEnableSearch = false
    /**
     * Backing list handed to the feed adapter. It is cleared and refilled for a new or refreshed
     * search, while appended pages go through the adapter's addData.
     */
    internal val marketPlaceFeedList = ArrayList<MarketPlaceFeed>()
    private val REQUEST_ADD_UPDATE_POST = 3
    /**
     * Chooses the WhatsApp path in openShareIntent. The share click always sets it to false before
     * sharing.
     */
    internal var isShareOnWhatsApp: Boolean = false
    private var linkText = ""
    private var shareView: View? = null
    private var shareTitle = ""
    private lateinit var binding: ActivityMarketSearchScreenBinding
    /**
     * -1 means no sub-category is selected. performSearch only proceeds with an empty text query
     * when a sub-category is set.
     */
    private var subCategoryId: Int? = -1
    /**
     * Name of the selected chip, shown in the "showing results for" label. It is reset to an empty
     * string when the chip is deselected.
     */
    var resultFor: String? = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketSearchScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Layout managers must be attached here, before the recent-search and form-data callbacks
        // set their adapters. The two requests below run independently and may finish in either
        // order.
        initControls()

        getRecentSearch()
        getMarketPlaceFormData()

        bindWidgetEventHandler()
    }

    fun initControls() {
        val padding = resources.getDimensionPixelSize(R.dimen.dp_4)
        binding.rvDashboard.setPadding(padding, padding, padding, padding)
        // Two columns for the result grid. Item animations are turned off so that
        // notifyItemChanged after a like or bookmark redraws the card without a crossfade.
        binding.rvDashboard.layoutManager = GridLayoutManager(this, 2)
        binding.rvDashboard.itemAnimator = null

        binding.viewSearch.imgToolBack.setImageResource(R.drawable.ic_back_arrow_dark)
        binding.viewSearch.imgToolCross.visibility = View.VISIBLE

        binding.viewSearch.imgToolBack.setOnClickListener(this)
        binding.viewSearch.imgToolCross.setOnClickListener(this)

        binding.viewSearch.imgToolCross.setImageResource(R.drawable.search_btn)
        binding.viewSearch.edtToolSearch.hint = getString(R.string.market_search_hint)
        binding.txtError.text = getString(R.string.search_error)
        binding.rvRecentSearch.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvCategory.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    /**
     * to bind the click event listeners
     */
    fun bindWidgetEventHandler() {
        binding.viewSearch.edtToolSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                val count = binding.viewSearch.edtToolSearch.text!!.toString().length
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                val value = charSequence.toString()
                // At two characters or fewer the old results and the error text are hidden. Longer
                // text leaves them on screen until the next search.
                if (value.length <= 2) {
                    binding.mainLayoutForTab.setVisibility(View.GONE)
                    binding.txtError.setVisibility(View.GONE)
                }
                // Any edit switches the button back to search mode, so a later tap searches again
                // instead of clearing.
                binding.viewSearch.imgToolCross.setImageResource(R.drawable.search_btn)
                isEnableSearch = true
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Only the keyboard's search action is consumed (true is returned). Other actions fall
        // through to the default handling.
        binding.viewSearch.edtToolSearch.setOnEditorActionListener({ v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                true
            } else {
                false
            }
        })
        binding.rvDashboard.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (marketPlaceFeedAdapter == null) {
                    return
                }
                // The item is read from the adapter's own data at the clicked position, so it
                // reflects any pages appended after the first response.
                val newsFeed = marketPlaceFeedAdapter?.data?.get(position) as MarketPlaceFeed?
                val intent = Intent(this@ActivityMarketSearchKt, MarketPlacePostDetailActivity::class.java)
                // The non-null assertion throws if the row has no marketplace id. The detail
                // screen is started for a result using request code 2.
                intent.putExtra("market_place_id", newsFeed?.marketPlaceId!!)
                startActivityForResult(intent, REQUEST_POST_DETAILS)
                Utils.activityChangeAnimationSlide(this@ActivityMarketSearchKt, true)
            }

            // Child-view clicks are told apart by view id. Likes and bookmarks are refused for
            // guest users before any request is sent.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (marketPlaceFeedAdapter == null) {
                    return
                }
                val newsFeed = marketPlaceFeedAdapter?.data?.get(position) as MarketPlaceFeed?

                when (view!!.id) {
                    R.id.rtlSavedCollection -> {
                        onYouClick()
                    }

                    R.id.imgBookMark -> {
                        if (NorviRex.getApp().isGuestUser) {
                            showBottomWarningBar(getString(R.string.please_login_msg))
                            return
                        }
                        setMarketPlaceFeedBookMark(newsFeed, position, view)
                    }

                    R.id.layLike -> {
                        if (NorviRex.getApp().isGuestUser) {
                            showBottomWarningBar(getString(R.string.please_login_msg))
                            return
                        }
                        setAsLikeFeed(newsFeed, position, view)
                    }

                    R.id.layLikes -> {
                        // The list of likers is opened only when the like count is above zero. A
                        // null count is treated as zero.
                        if ((newsFeed?.totalLikes ?: 0) > 0) {
                            val intent = Intent(this@ActivityMarketSearchKt, ViewAllPlayerActivity::class.java)
                            intent.putExtra("is_suggested", false)
                            intent.putExtra("is_market_place", true)
                            intent.putExtra("extra_news_feed_id", newsFeed?.id)
                            startActivity(intent)
                        }
                    }

                    // Tapping the city list collapses it, and tapping the city card expands it.
                    // Both do so only when there is more than one city, then redraw that single
                    // row.
                    R.id.rvCities -> {
                        if (newsFeed?.marketPlaceData?.cities != null && newsFeed!!.marketPlaceData!!.cities!!.size > 1) {
                            newsFeed.setShowAllCities(false)
                            marketPlaceFeedAdapter?.notifyItemChanged(position)
                        }
                    }

                    R.id.cvCity -> {
                        if (newsFeed?.marketPlaceData?.cities != null && newsFeed!!.marketPlaceData!!.cities!!.size > 1) {
                            newsFeed.setShowAllCities(true)
                            marketPlaceFeedAdapter?.notifyItemChanged(position)
                        }
                    }

                    R.id.layShare -> {
                        // The share link is built from the marketplace id and the title. Spaces in
                        // it are replaced by hyphens only after a card view has been found.
                        linkText = "https://share.example/market-place/" + newsFeed?.marketPlaceId + "/" + newsFeed?.marketPlaceData?.title
                        isShareOnWhatsApp = false
                        // The card's centre view is looked up by position and becomes the image
                        // that is shared. If that view is not currently laid out (for example,
                        // scrolled away), nothing is shared.
                        shareView = adapter!!.getViewByPosition(binding.rvDashboard, position, R.id.layCenterCard)
                        shareTitle = newsFeed?.marketPlaceData?.title ?: ""
                        if (shareView != null) {
                            Utils.clickViewScalAnimation(this@ActivityMarketSearchKt, view.findViewById(R.id.tvShare))
                            linkText = linkText.replace(" ", "-")
                            shareView(shareView!!)
                        }
                    }

                }
            }
        })

        binding.rvRecentSearch.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (recentSearchAdapterKt == null) {
                    return
                }
                // Fills the search field with the tapped past query and puts the cursor at its
                // end, then searches as if the user had typed it.
                val query = recentSearchAdapterKt!!.getData()[position] as String
                binding.viewSearch.edtToolSearch.setText(query)
                binding.viewSearch.edtToolSearch.setSelection(binding.viewSearch.edtToolSearch.text?.length ?: 0)
                performSearch()
            }
        })
    }

    /**
     * Fetches the form data only to build the category chip list. The progress bar is shown until
     * the callback runs, and the category block is hidden on error or when there are no
     * categories.
     */
    fun getMarketPlaceFormData() {
        binding.progressBar.visibility = View.VISIBLE
        ApiCallManager.enqueue(
            "getMarketPlaceFormData",
            NorviRex.apiClient.getMarketPlaceFormData(
                Utils.udid(this),
                NorviRex.getApp().accessToken, -1, -1
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        binding.progressBar.visibility = View.GONE
                        Logger.d("err $err")
                        binding.rtlCategories.visibility = View.GONE
                        return
                    }
                    binding.progressBar.visibility = View.GONE
                    Logger.d("Response  " + response!!.data)
                    val jsonObject = response.data as JsonObject
                    Logger.d("getMarketPlaceFormData $jsonObject")
                    val gson = Gson()
                    marketPlaceFormData = gson.fromJson(jsonObject.toString(), MarketPlaceFormData::class.java)
                    // isNullOrEmpty covers both a missing categoryData field and an empty list, so
                    // the non-null assertion in the else branch cannot fail.
                    if (marketPlaceFormData?.categoryData.isNullOrEmpty()) {
                        binding.rtlCategories.visibility = View.GONE
                    } else {
                        binding.rtlCategories.visibility = View.VISIBLE
                        categoryAdapterKt =
                            CategoryAdapterKt(this@ActivityMarketSearchKt, R.layout.raw_post_category, marketPlaceFormData?.categoryData!!, 1)
                        binding.rvCategory.adapter = categoryAdapterKt
                        binding.rvCategory.isNestedScrollingEnabled = false
                    }
                }
            })
    }

    /**
     * Guests never see recent searches: the section is hidden and no request is made. The
     * close-button reset in onClick calls this again to refresh the list.
     */
    fun getRecentSearch() {
        if (NorviRex.getApp().isGuestUser) {
            binding.rtlRecentSearch.visibility = View.GONE
            return
        }
        ApiCallManager.enqueue(
            "getRecentSearch",
            NorviRex.apiClient.getRecentSearch(Utils.udid(this), NorviRex.getApp().accessToken),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        binding.rtlRecentSearch.visibility = View.GONE
                        return
                    }
                    Logger.d("getRecentSearch  " + response!!.data)
                    val jsonArray = response.jsonArray

                    val data = ArrayList<String>()
                    // Each array entry is read with optString, so an entry that is not a string
                    // becomes its string form or an empty string, and no exception is thrown.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (i in 0 until jsonArray.length()) {
                            data.add(jsonArray.optString(i))
                        }
                    }

                    if (data.isNotEmpty()) {
                        binding.rtlRecentSearch.visibility = View.VISIBLE
                        recentSearchAdapterKt = RecentSearchAdapterKt(R.layout.raw_recent_search, data)
                        binding.rvRecentSearch.adapter = recentSearchAdapterKt
                        binding.rvRecentSearch.isNestedScrollingEnabled = false
                    } else {
                        binding.rtlRecentSearch.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Opens the seller profile for signed-in users with request code 3. Guests get a login prompt
     * instead.
     */
    fun onYouClick() {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(getString(R.string.please_login_msg))
        } else {
            startActivityForResult(Intent(this, SellerProfileActivityKt::class.java), REQUEST_ADD_UPDATE_POST)
            Utils.activityChangeAnimationSlide(this, true)
        }
    }

    /**
     * Sends "unlike" when the item is currently liked (isLike == 1) and "like" in every other
     * case, including a null item. The local state changes only after the server answers without
     * an error.
     */
    fun setAsLikeFeed(newsFeed: MarketPlaceFeed?, position: Int, view: View) {
        Logger.d("is like " + newsFeed?.isLike)
        val type = if (newsFeed?.isLike == 1) {
            "unlike"
        } else {
            "like"
        }
        ApiCallManager.enqueue(
            "setMarketPlaceFeedLike",
            NorviRex.apiClient.setMarketPlaceFeedLike(Utils.udid(this), NorviRex.getApp().accessToken, newsFeed?.id, type),

            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err " + err)
                        return
                    }
                    try {
                        val jsonObject = response!!.jsonObject
                        if (jsonObject != null) {
                            Logger.d("setMarketPlaceFeedLike $jsonObject")
                            Logger.d("POSITION  $position")
                            Utils.clickViewScalAnimation(this@ActivityMarketSearchKt, view.findViewById(R.id.tvLike))
                            val feed = marketPlaceFeedAdapter?.data?.get(position)
                            if (feed != null) {
                                // The count is taken from newsFeed before its isLike is flipped
                                // below. For example, isLike 1 with totalLikes 5 sends "unlike"
                                // and stores 4, while isLike 0 with 5 stores 6. This order matters
                                // because newsFeed usually is the same object as the list entry at
                                // this position.
                                feed.totalLikes = if (newsFeed?.isLike == 1) {
                                    newsFeed?.totalLikes!! - 1
                                } else {
                                    newsFeed?.totalLikes!! + 1
                                }
                            }

                            // Flips the flag after the count update, so the count above is based
                            // on the state from before the toggle.
                            marketPlaceFeedAdapter?.data?.get(position)?.isLike = if (newsFeed!!.isLike != 1) 1 else 0
                            marketPlaceFeedAdapter?.notifyItemChanged(position)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Same flow as setAsLikeFeed: "unbookmark" is sent for a bookmarked item (isBookmark == 1) and
     * "bookmark" otherwise, and the row changes only on a response without an error.
     */
    fun setMarketPlaceFeedBookMark(newsFeed: MarketPlaceFeed?, position: Int, view: View) {
        Logger.d("is Bookmark " + newsFeed?.isBookmark)
        val type = if (newsFeed?.isBookmark == 1) "unbookmark" else "bookmark"
        ApiCallManager.enqueue(
            "setMarketPlaceFeedBookMark",
            NorviRex.apiClient.setMarketPlaceFeedBookMark(
                Utils.udid(this), NorviRex.getApp().accessToken, newsFeed?.id, type
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err " + err)
                        return
                    }
                    try {
                        val jsonObject = response!!.jsonObject
                        if (jsonObject != null) {
                            Logger.d("setMarketPlaceFeedBookMark $jsonObject")
                            Logger.d("POSITION  $position")
                            Utils.clickViewScalAnimation(this@ActivityMarketSearchKt, view.findViewById(R.id.imgBookMark))
                            // Flips the bookmark flag at this position. For example, 0 becomes 1,
                            // and 1 or null becomes 0.
                            marketPlaceFeedAdapter?.data?.get(position)?.isBookmark = if (newsFeed?.isBookmark == 1) 0 else 1
                            // Runs after the flip above. When newsFeed is the same object as the
                            // list entry, this reads the new value, so it is true right after
                            // bookmarking and false right after unbookmarking.
                            marketPlaceFeedAdapter?.data?.get(position)?.isViewSavedCollection = newsFeed?.isBookmark == 1
                            marketPlaceFeedAdapter?.notifyItemChanged(position)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Entry point for every new search. It checks the input, resets paging, hides old results and
     * the keyboard, and then runs searchApiCall after DELAY.
     */
    fun performSearch() {
        // Blocks only when the text is empty and no sub-category chip is selected. Either one
        // alone is enough to search.
        if (Utils.isEmptyString(binding.viewSearch.edtToolSearch.text!!.toString()) && subCategoryId == -1) {
            showBottomErrorBar(getString(R.string.market_search_validation))
            return
        }

        // Clearing the response makes the next successful searchApiCall build a new adapter and
        // list instead of appending.
        baseResponse = null

        if (timer != null) {
            timer!!.cancel()
        }
        timer = Timer()
        binding.progressBar.visibility = View.VISIBLE
        binding.txtError.visibility = View.GONE
        binding.mainLayoutForTab.setVisibility(View.GONE)
        Utils.hideSoftKeyboard(this)
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on a background thread, so the call is posted to the UI thread,
                // where the views and the request setup must run. The query is read again at that
                // moment, so edits made during the delay are included.
                runOnUiThread(Runnable {
                    searchApiCall(binding.viewSearch.edtToolSearch.text!!.toString(), null, null, false)
                })
            }
        }, DELAY)
    }

    /**
     * A null page means a first-page search, and a non-null page is a load-more request. isRefresh
     * is only read when a previous response exists, and it must then be non-null or the assertion
     * throws.
     */
    fun searchApiCall(searchStr: String, page: Long?, dateTime: Long?, isRefresh: Boolean?) {
        // The spinner is shown only when there is no adapter yet. Load-more requests rely on the
        // adapter's own footer instead.
        if (marketPlaceFeedAdapter == null) {
            binding.progressBar.setVisibility(View.VISIBLE)
        } else {
            binding.progressBar.setVisibility(View.GONE)
        }

        loadmore = false
        loadingData = true
        isEnableSearch = false
        binding.viewSearch.imgToolCross.setImageResource(R.drawable.ic_clear_enabled)
        // An empty query is sent as a single space, which happens when searching by sub-category
        // alone. The request is tagged so that onStop can cancel it.
        ApiCallManager.enqueue(
            "getMarketPlaceFeed",
            NorviRex.apiClient.marketSearch(Utils.udid(this), NorviRex.getApp().accessToken, searchStr.ifEmpty {
                " "
            }, subCategoryId!!, page, dateTime),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // On failure the flags are reset so that later load-more requests are not
                    // blocked. If a further page fails, the results shown stay and no error bar
                    // appears. A failed new search, or an empty list, shows the error bar.
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        if (marketPlaceFeedAdapter != null) {
                            marketPlaceFeedAdapter!!.loadMoreEnd(true)
                        }
                        if (page != null && marketPlaceFeedList.size > 0) {
                            return
                        }
                        binding.progressBar.visibility = View.GONE
                        binding.mainLayoutForTab.visibility = View.GONE
                        showBottomErrorBar(err.message)
                        return
                    }

                    // Only a first-page response rewrites the "showing results for" label. It uses
                    // the typed text when no chip is selected and otherwise builds the label from
                    // the chip name, with the typed text added in the Utils.isEmpty branch.
                    if (page == null) {
                        val searchChips = if (resultFor.isNullOrEmpty()) {
                            binding.viewSearch.edtToolSearch.text.toString()
                        } else if (Utils.isEmpty(binding.viewSearch.edtToolSearch)) {
                            "$resultFor, ${binding.viewSearch.edtToolSearch.text}"
                        } else {
                            "$resultFor"
                        }
                        binding.tvSearchResultFor.text = Utils.getSpanTextSingle(
                            this@ActivityMarketSearchKt,
                            getString(R.string.showing_results_for, searchChips),
                            searchChips
                        )
                    }

                    val mList = ArrayList<MarketPlaceFeed>()
                    try {
                        val data = response!!.jsonArray
                        Logger.d(data.toString())
                        binding.mainLayoutForTab.visibility = View.VISIBLE
                        binding.laySearchSuggestion.visibility = View.GONE

                        for (i in 0 until data.length()) {
                            val jsonObject = data.getJSONObject(i)
                            val model = MarketPlaceFeed(jsonObject)
                            // Entries whose itemType is 0 are left out of the list.
                            if (model.itemType != 0) {
                                mList.add(model)
                            }
                        }

                        // First response after performSearch: the shared list is refilled, a new
                        // adapter is attached with load-more wired to this activity, and paging is
                        // ended at once if the response has no page info.
                        if (baseResponse == null) {
                            marketPlaceFeedList.clear()
                            baseResponse = response
                            marketPlaceFeedList.addAll(mList)
                            marketPlaceFeedAdapter = MarketPlaceFeedAdapter(this@ActivityMarketSearchKt, marketPlaceFeedList)
                            marketPlaceFeedAdapter?.isSearch = true
                            marketPlaceFeedAdapter!!.setHasStableIds(true)
                            marketPlaceFeedAdapter!!.setEnableLoadMore(true)
                            binding.rvDashboard.adapter = marketPlaceFeedAdapter
                            marketPlaceFeedAdapter!!.setOnLoadMoreListener(this@ActivityMarketSearchKt, binding.rvDashboard)
                            if (baseResponse != null) {
                                if (!baseResponse!!.hasPage()) {
                                    marketPlaceFeedAdapter!!.loadMoreEnd(true)
                                }
                            }
                        } else {
                            // Later responses replace baseResponse, so onLoadMoreRequested always
                            // reads the newest page numbers.
                            baseResponse = response
                            // A refresh replaces both the adapter data and the backing list. A
                            // normal page is appended, and the load-more footer is released with
                            // loadMoreComplete.
                            if (isRefresh!!) {
                                marketPlaceFeedAdapter!!.data.clear()
                                marketPlaceFeedList.clear()
                                marketPlaceFeedList.addAll(mList)
                                marketPlaceFeedAdapter!!.setNewData(mList)
                                marketPlaceFeedAdapter!!.setEnableLoadMore(true)
                            } else {
                                marketPlaceFeedAdapter!!.addData(mList)
                                marketPlaceFeedAdapter!!.loadMoreComplete()
                            }

                            // A nextPage of 0 in the page info is taken as the last page, and
                            // loading more is turned off for the rest of this search.
                            if (baseResponse != null && baseResponse!!.hasPage()) {
                                if (baseResponse?.page?.nextPage == 0L) {
                                    marketPlaceFeedAdapter!!.loadMoreEnd(true)
                                }
                            }
                        }
                        // The flags are reset only after the list has been updated. If parsing
                        // throws, they keep their values from the start of the request, so
                        // onLoadMoreRequested will not start a new page.
                        loadmore = true
                        loadingData = false
                        binding.progressBar.visibility = View.GONE
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        binding.progressBar.visibility = View.GONE
                        showBottomErrorBar(getString(R.string.something_wrong))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding.progressBar.visibility = View.GONE
                        showBottomErrorBar(getString(R.string.something_wrong))
                    }
                }
            })
    }

    /**
     * Called by the adapter when the grid nears its end. It asks for the next page only when no
     * request is running, the last one finished, and the page info reports a next page.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                // Passes the next page number and the datetime from the last response, so the
                // request continues from the same point in the results.
                searchApiCall(
                    binding.viewSearch.edtToolSearch.text!!.toString(),
                    baseResponse!!.page.nextPage?.toLong(), baseResponse!!.page.datetime, false
                )
                return
            }
        }

        // When no page is requested, the footer is ended after 1.5 s, but only if loadmore is
        // still true then, so a request started in the meantime is not cut off.
        Handler().postDelayed({
            if (loadmore) {
                marketPlaceFeedAdapter!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    /**
     * The back arrow hides the keyboard before leaving, so it does not stay open over the previous
     * screen.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgToolBack -> {
                Utils.hideKeyboard(this@ActivityMarketSearchKt, v)
                onBackPressed()
            }

            R.id.imgToolCross -> {

                // The same button either searches or clears, depending on isEnableSearch.
                if (isEnableSearch) { // market search button
                    performSearch()

                } else {
                    // Clearing resets paging, empties the field, reloads recent searches and shows
                    // the suggestion layout again. The keyboard is forced open so the user can
                    // type a new query.
                    baseResponse = null
                    binding.viewSearch.edtToolSearch.setText("")
                    isEnableSearch = true
                    getRecentSearch()
                    binding.laySearchSuggestion.visibility = View.VISIBLE
                    binding.viewSearch.imgToolCross.setImageResource(R.drawable.search_btn)
                    Utils.showKeyboardForce(this, v)

                }
            }

            R.id.layNoData -> Utils.hideKeyboard(this@ActivityMarketSearchKt, v)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Utils.finishActivitySlide(this@ActivityMarketSearchKt)
    }

    /**
     * Each tag matches a name passed to ApiCallManager.enqueue above, so any request still running
     * is cancelled when the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("setMarketPlaceFeedLike")
        ApiCallManager.cancelCall("setMarketPlaceFeedBookMark")
        ApiCallManager.cancelCall("getMarketPlaceFeed")
        ApiCallManager.cancelCall("getMarketPlaceFormData")
        ApiCallManager.cancelCall("getRecentSearch")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * For the toolbar home button the slide-out finish runs first, and then the event is still
     * passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            Utils.finishActivitySlide(this@ActivityMarketSearchKt)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When there is an action bar, the title is wrapped in a span over the whole text with the
     * app's font before it is set. Without an action bar, the default behaviour is used.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            // special code to change the font of action bar title
            val s = SpannableString(title)
            s.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)
                , 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Does nothing for a null view. Otherwise it hands the view to openShareIntent, which renders
     * and shares it.
     */
    fun shareView(view: View?) {
        if (view == null) {
            return
        }
        openShareIntent(view)
    }

    fun openShareIntent(view: View?) {
        if (view == null) {
            return
        }
        // An empty title is passed as an empty string, so the share text is built from the same
        // format with only the link filled in.
        val shareLink = if (Utils.isEmptyString(shareTitle)) {
            getString(R.string.share_market_place_post, "", linkText)
        } else {
            getString(R.string.share_market_place_post, shareTitle, linkText)
        }
        // The WhatsApp path shares the image and text directly. Otherwise a share bottom sheet is
        // added with the bitmap and text, and commitAllowingStateLoss lets it commit even after
        // the activity state has been saved.
        if (isShareOnWhatsApp) {
            Utils.startShareOnWhatsApp(this, getBitmap(view), shareLink)
        } else {
            val contentName = getString(R.string.market_place)
            val instance: ShareBottomSheetFragment = ShareBottomSheetFragment.newInstance(getBitmap(view))
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareLink)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "NewsFeed share")
            bundle.putString("extra_share_content_name", contentName)

            instance.arguments = bundle
            val supportFragmentManager = supportFragmentManager
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.add(instance, instance.tag)
            beginTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Returns an image of the view with the app logo above it and a strip with the website text
     * below it. It returns null if anything throws, for example when the view has zero width or
     * height, because Bitmap.createBitmap then rejects the size.
     */
    fun getBitmap(view: View): Bitmap? {
        try {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val norvirexLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            view.draw(canvas)

            // Create a blank bitmap with the width of the canvas
            val websiteLinkBitmap = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val websiteLinkCanvas = Canvas(websiteLinkBitmap)

            val sourceSansPro = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))
            val paint = Paint()
            paint.color = ContextCompat.getColor(this, R.color.black_text)
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = sourceSansPro
            paint.textSize = 40F

            websiteLinkCanvas.drawText(getString(R.string.website_link), (websiteLinkCanvas.width / 2).toFloat(), 30F, paint)

            // Create the final bitmap with room for the logo and the website link
            val finalBitmap =
                Bitmap.createBitmap(bitmap.width, bitmap.height + norvirexLogo.height + websiteLinkBitmap.height, Bitmap.Config.ARGB_8888)
            // The final height is snapshot height plus logo height plus 80. For example, a 600 px
            // card with a 100 px logo gives 780 px.
            val finalCanvas = Canvas(finalBitmap)

            // Draw the background and logo
            finalCanvas.drawColor(ContextCompat.getColor(this, R.color.white))
            // The logo is centred horizontally, 10 px from the top.
            finalCanvas.drawBitmap(norvirexLogo, (bitmap.width / 2 - norvirexLogo.width / 2).toFloat(), 10f, null)
            // The snapshot starts 20 px below the logo's height. In the example above, that is y =
            // 120.
            finalCanvas.drawBitmap(bitmap, 0F, (norvirexLogo.height + 20).toFloat(), null)
            // The strip starts at logo height plus snapshot height plus 30. In the example, that
            // is y = 730.
            finalCanvas.drawBitmap(
                websiteLinkBitmap,
                0F,
                (norvirexLogo.height + bitmap.height + 30).toFloat(),
                null
            )

            return finalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun onFeedView(id: String?, type: String?, item: MarketPlaceFeed?) {

    }

    override fun onFeaturedBrandClick(marketBrandDataModel: MarketBrandDataModel?) {

    }

    /**
     * Selecting a chip stores its id and name and starts a search right away, combined with any
     * typed text.
     */
    override fun onChipSelect(subCategory: SubCategoryData?) {
        subCategoryId = subCategory?.subCategoryMasterId
        resultFor = subCategory?.subCategoryName
        performSearch()
    }

    /**
     * Deselecting only resets the filter and does not search. With an empty query, the next
     * performSearch will refuse to run until text is typed or another chip is selected.
     */
    override fun onChipDeselected(subCategory: SubCategoryData?) {
        resultFor = ""
        subCategoryId = -1
    }

    override fun chipMaximumLimitExceed() {


    }
}
