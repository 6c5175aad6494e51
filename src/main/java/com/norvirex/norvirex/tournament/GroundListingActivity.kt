/*
 * Shows a paged, searchable list of grounds for one association and opens a booking detail screen
 * when a row is tapped. onCreate loads the first page through getAssociationGrounds. Typing three
 * or more characters waits 1500 ms and then calls searchGround, and clearing the box reloads the
 * unfiltered list. Both loaders store the latest BaseResponse, and onLoadMoreRequested passes its
 * page cursor (nextPage, datetime) to whichever loader matches searchNamePlayer. The loadingData
 * and loadmore flags gate paging, and setting groundListingAdapter to null makes the next response
 * build a new adapter instead of appending.
 */
package com.norvirex.norvirex.tournament

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.model.BookGroundModel
import com.orhanobut.logger.Logger
import java.util.Timer
import java.util.TimerTask
import org.json.JSONArray

/**
 * The activity is its own load-more listener, registered on each adapter it builds, so the adapter
 * calls onLoadMoreRequested as the list nears its end.
 */
class GroundListingActivityKt : ScreenCaptureActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Null means no list has been built yet. Both loaders treat null as the signal to create an
     * adapter and attach it to the RecyclerView, so the search and clear paths null it to force a
     * fresh list.
     */
    var groundListingAdapter: GroundListingAdapterKt? = null
    lateinit var binding: FragmentPlayerMatchesBinding
    /**
     * getAssociationGrounds sets this true while its request is in flight, and searchGround only
     * ever sets it false. onLoadMoreRequested will not fetch while it is true.
     */
    var loadingData: Boolean = false
    /**
     * Set false when a request starts and true once its response is handled, errors included.
     * Load-more therefore only fetches after the previous page has settled, and this flag also
     * gates the delayed loadMoreEnd calls.
     */
    var loadmore = false
    /**
     * getAssociationGrounds builds its adapter on this list. searchGround appends to it but gives
     * its own adapter a separate list.
     */
    val itemArrayList: ArrayList<BookGroundModel> = ArrayList()
    /**
     * Holds the latest response, whose page supplies the nextPage and datetime for the next
     * request.
     */
    var baseResponse: BaseResponse? = null
    /**
     * When this is non-empty the list shows search results, so onLoadMoreRequested pages through
     * searchGround. onTextChanged resets it to empty when the box is cleared.
     */
    var searchNamePlayer: String = ""
    override fun onBackPressed() {
        super.onBackPressed()
        Utils.finishActivitySlide(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = FragmentPlayerMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Shows the layout's search bar and hides its own back icon, because the action bar's up
        // arrow is enabled just below.
        binding.viewSearch.visibility = View.VISIBLE
        binding.imgToolBack.visibility = View.GONE
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        title = getString(R.string.grounds)

        initcontrol()

        // First load, with no cursor and no refresh, so the response takes the branch that builds
        // a new adapter.
        getAssociationGrounds(null, null, false)

        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding.rvMatches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                Logger.d("Data is:" + groundListingAdapter?.data?.getOrNull(position)?.groundId)
                // The row is read from groundListingAdapter, and the adapter passed in is only
                // checked for being non-empty.
                if (adapter != null && adapter.data.isNotEmpty()) {
                    if (position >= 0) {
                        val intent = Intent(this@GroundListingActivityKt, BookGroundDetailActivity::class.java)
                        intent.putExtra("groundId", groundListingAdapter?.data!![position].groundId)
                        intent.putExtra("title", groundListingAdapter?.data!![position].name)
                        // Latitude and longitude are sent as 0.0, so this screen passes no
                        // location to the detail screen.
                        intent.putExtra("key_eco_latitude", 0.0)
                        intent.putExtra("key_eco_longitude", 0.0)
                        startActivity(intent)
                    }
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow behaves like back, and the result still comes from super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun initcontrol() {
        binding.edtToolSearch.addTextChangedListener(object : TextWatcher {
            // Each edit cancels the pending search and schedules a fresh one, so only the last
            // edit within 1500 ms runs. A cancelled Timer cannot schedule again, which is why a
            // new one is created on every change.
            private var timer = Timer()
            private val DELAY: Long = 1500 // Milliseconds
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                timer.cancel()
                timer = Timer()
                // For example, with "ab" the list stays visible, while "abc" hides it and shows
                // the spinner until the delayed search answers.
                if (s.toString().length > 2) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.rvMatches.visibility = View.GONE
                } else {
                    binding.rvMatches.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
                // Debounce typing before searching
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's own thread, so the view and adapter
                        // changes are posted back to the UI thread.
                        runOnUiThread {
                            // A search runs only for three or more characters. The spinner above
                            // follows the same rule.
                            if (s.toString().length > 2) {
                                // Storing the query makes later load-more calls page through
                                // searchGround.
                                searchNamePlayer = binding.edtToolSearch.text.toString()
                                groundListingAdapter?.notifyDataSetChanged()
                                loadingData = false
                                loadmore = false
                                // Nulling the adapter and clearing both flags makes searchGround's
                                // response build a new adapter holding only the results, instead
                                // of appending them to the current list.
                                groundListingAdapter = null
                                searchGround(null, null)
                            }
                        }
                    }
                }, DELAY)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Logger.d("OnTextChanged --> " + s.toString().length)
                // Clearing the box drops the search at once and reloads the full list. Because the
                // adapter is nulled first, the response takes the new-adapter branch rather than
                // the isRefresh one. The timer scheduled afterwards still fires but does nothing,
                // since the length is 0.
                if (Utils.isEmptyString(s.toString())) {
                    groundListingAdapter = null
                    searchNamePlayer = ""
                    if (Utils.isEmptyString(s.toString())) {
                        getAssociationGrounds(null, null, true)
                    }
                }
            }
        })
    }

    override fun onLoadMoreRequested() {
        // A page is fetched only when no request is in flight, the last response has settled, and
        // that response reports a next page. In every other case, after 1500 ms the list is marked
        // ended if loadmore is still true.
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page!!.hasNextPage()) {
                if (searchNamePlayer.isNotEmpty()) {
                    // The cursor from the last response goes in as offset and sinceId.
                    searchGround(baseResponse!!.page!!.nextPage, baseResponse!!.page!!.datetime)
                } else {
                    getAssociationGrounds(
                        baseResponse!!.page!!.nextPage,
                        baseResponse!!.page!!.datetime,
                        false
                    )
                }
            } else {
                Handler().postDelayed({
                    if (loadmore) {
                        // loadMoreEnd(true) finishes paging with the load-more footer hidden.
                        groundListingAdapter!!.loadMoreEnd(true)
                    }
                }, 1500)
            }
        } else {
            Handler().postDelayed({
                if (loadmore) {
                    groundListingAdapter!!.loadMoreEnd(true)
                }
            }, 1500)
        }
    }

    fun searchGround(offset: Long?, sinceId: Long?) {
        // With no braces, the if covers only the next line. The spinner shows for a first load or
        // a new search (loadmore false), but not for a next page.
        if(!loadmore)
        binding.progressBar.visibility = View.VISIBLE
        // Cleared so that no second load-more starts until this response is handled.
        loadmore = false
        val call = NorviRex.apiClient.searchGrounds(
            Utils.udid(this), NorviRex.getApp().accessToken,
            GlobalConstant.ASSOCIATION_ID, binding.edtToolSearch.text.toString(), offset, sinceId
        )

        ApiCallManager.enqueue("get-association-grounds", call, object : CallbackAdapter() {
            override fun onApiResponse(
                errorResponse: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                binding.progressBar.visibility = View.GONE
                binding.rvMatches.visibility = View.VISIBLE
                if (errorResponse != null) {
                    // On error, loadmore is restored so paging can be tried again, and the list is
                    // hidden behind the error bar.
                    loadmore = true
                    Logger.e("searchGroundListing Error:$errorResponse")
                    showBottomErrorBar(errorResponse.message)
                    binding.rvMatches.visibility = View.GONE
                    return
                }

                // Stored before parsing, so the page cursor is kept even when parsing fails.
                this@GroundListingActivityKt.baseResponse = baseResponse
                try {
                    val data = JSONArray(baseResponse!!.data.toString())
                    Logger.d("searchGround:$data")
                    val list: ArrayList<BookGroundModel> = ArrayList()

                    // Each JSON object becomes one BookGroundModel. For example, a data array of 3
                    // objects yields 3 rows.
                    for (i in 0 until data.length()) {
                        val award = data.getJSONObject(i)
                        list.add(BookGroundModel(award, true))
                    }
                    // A null adapter means a new search, so a fresh adapter is built on list. If
                    // the response carries no page info, paging ends at once.
                    if (groundListingAdapter == null) {
                        itemArrayList.addAll(list)
                        binding.rvMatches.layoutManager =
                            LinearLayoutManager(
                                this@GroundListingActivityKt,
                                RecyclerView.VERTICAL,
                                false
                            )
                        groundListingAdapter = GroundListingAdapterKt(
                            this@GroundListingActivityKt,
                            R.layout.raw_book_ground,
                            list
                        )
                        binding.rvMatches.adapter = groundListingAdapter
                        groundListingAdapter?.setOnLoadMoreListener(
                            this@GroundListingActivityKt,
                            binding.rvMatches
                        )
                        if (this@GroundListingActivityKt.baseResponse != null && !this@GroundListingActivityKt.baseResponse!!.hasPage()) {
                            groundListingAdapter?.loadMoreEnd(true)
                        }
                    } else {
                        // For a later page, rows are appended and the footer is reset for another
                        // load.
                        groundListingAdapter?.addData(list)
                        groundListingAdapter?.loadMoreComplete()
                        if (this@GroundListingActivityKt.baseResponse != null && !this@GroundListingActivityKt.baseResponse!!.hasPage()) {
                            groundListingAdapter?.loadMoreEnd(true)
                        }
                    }
                } catch (e: Exception) {
                    // Any parse failure hides the list and shows the generic error. The flags are
                    // still reset below, so paging and searching keep working.
                    e.printStackTrace()
                    showBottomErrorBar(getString(R.string.error_book_ground))
                    binding.rvMatches.visibility = View.GONE
                }
                // Reset after both success and parse failure.
                loadingData = false
                loadmore = true
            }
        })
    }

    fun getAssociationGrounds(offset: Long?, sinceId: Long?, isRefresh: Boolean) {
        // The if again covers only the next line, so the spinner is skipped for a next-page load.
        if(!loadmore)
        binding.progressBar.visibility = View.VISIBLE
        loadmore = false
        // Marks a request in flight so onLoadMoreRequested won't fetch again.
        loadingData = true
        val call = NorviRex.apiClient.getAssociationGrounds(
            Utils.udid(this), NorviRex.getApp().accessToken,
            GlobalConstant.ASSOCIATION_ID, offset, sinceId
        )

        ApiCallManager.enqueue("get-award-list", call, object : CallbackAdapter() {
            override fun onApiResponse(
                errorResponse: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                binding.progressBar.visibility = View.GONE
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    showBottomErrorBar(errorResponse.message)
                    loadingData = false
                    loadmore = true
                    // Puts the footer into its failed state, and has no effect when no adapter
                    // exists yet.
                    groundListingAdapter?.loadMoreFail()
                    return
                }

                try {
                    val data = JSONArray(baseResponse!!.data.toString())
                    // Stored only after the JSON array parses, so a malformed body leaves the
                    // previous cursor in place.
                    this@GroundListingActivityKt.baseResponse = baseResponse
                    val list: ArrayList<BookGroundModel> = ArrayList()
                    Logger.d("JSON DATA:$data")

                    if (data.length() > 0) {
                        for (i in 0 until data.length()) {
                            val award = data.getJSONObject(i)

                            list.add(BookGroundModel(award, true))
                        }

                        if (groundListingAdapter == null) {
                            // For a new list, the shared itemArrayList is cleared and refilled,
                            // and the adapter is built on it.
                            itemArrayList.clear()
                            itemArrayList.addAll(list)
                            binding.rvMatches.layoutManager =
                                LinearLayoutManager(
                                    this@GroundListingActivityKt,
                                    RecyclerView.VERTICAL,
                                    false
                                )
                            groundListingAdapter = GroundListingAdapterKt(
                                this@GroundListingActivityKt,
                                R.layout.raw_book_ground,
                                itemArrayList
                            )
                            groundListingAdapter?.setEnableLoadMore(true)
                            binding.rvMatches.adapter = groundListingAdapter
                            groundListingAdapter?.setOnLoadMoreListener(
                                this@GroundListingActivityKt,
                                binding.rvMatches
                            )
                            if (this@GroundListingActivityKt.baseResponse != null && !this@GroundListingActivityKt.baseResponse!!.hasPage()) {
                                groundListingAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            // When isRefresh is true, the rows are replaced with the fresh first
                            // page and paging is re-enabled. Otherwise the page is appended.
                            if (isRefresh) {
                                groundListingAdapter?.data?.clear()
                                itemArrayList.clear()
                                itemArrayList.addAll(list)
                                groundListingAdapter?.setNewData(list)
                                groundListingAdapter?.setEnableLoadMore(true);
                            } else {
                                groundListingAdapter?.addData(list)
                                groundListingAdapter?.loadMoreComplete()
                            }

                            // Here the end is signalled by nextPage being 0 rather than by missing
                            // page info. For example, a page reporting nextPage 0 ends the footer
                            // after its rows are added.
                            if (this@GroundListingActivityKt.baseResponse != null && this@GroundListingActivityKt.baseResponse!!.hasPage() && this@GroundListingActivityKt.baseResponse!!.page!!.nextPage == 0L) {
                                groundListingAdapter?.loadMoreEnd(true)
                            }
                        }
                        loadmore = true
                        loadingData = false
                    } else {
                        // An empty page adds no rows and ends paging, and does nothing when no
                        // adapter exists yet.
                        groundListingAdapter?.loadMoreEnd(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Set here as well, so an empty page or a parse failure still allows later loads.
                loadmore = true
                // The empty view shows only when an adapter exists with zero rows. If there is no
                // adapter, for example because the first load returned nothing, it stays hidden.
                if (groundListingAdapter != null && groundListingAdapter!!.data.size == 0) {
                    emptyViewVisibility(true, getString(R.string.error_book_ground))
                } else {
                    emptyViewVisibility(false, "")
                }
                loadingData = false
            }
        })
    }

    private fun emptyViewVisibility(visibility: Boolean, errorText: String?) {
        if (visibility) {
            // The cast requires the empty view's parent to be a RelativeLayout. Any other parent
            // type throws ClassCastException here.
            val params =
                binding.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
            // setMargins takes raw pixels, so this is a 10 px top margin.
            params.setMargins(0, 10, 0, 0)
            binding.viewEmpty.root.layoutParams = params
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.ecosystem_blank_state)

            binding.viewEmpty.tvTitle.text = errorText
            binding.viewEmpty.tvDetail.visibility = View.GONE
            binding.viewEmpty.btnAction.visibility = View.VISIBLE
            // Only the label is set here, and no click handler is attached in this file.
            binding.viewEmpty.btnAction.text = getString(R.string.reset_filter)
        } else {
            binding.viewEmpty.root.visibility = View.GONE
        }
    }
}
