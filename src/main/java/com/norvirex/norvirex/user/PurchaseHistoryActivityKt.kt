/*
 * Shows the user's purchase history as a paged list, and tapping a row's download icon opens that
 * row's link in a browser. onCreate sets up the list and fetches the first page, or shows a retry
 * view when offline. Each response is parsed with Gson into models; the first creates the adapter
 * over purchaseHistoryList, and later ones append through addData. The loadmore and loadingData
 * flags, with the page info kept in baseResponse, let onLoadMoreRequested ask for the next page
 * only when no request is running. onStop cancels any pending call by its tag.
 */
package com.norvirex.norvirex.user

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityNotificationBinding
import com.norvirex.norvirex.model.PurchaseHistoryModel
import com.norvirex.norvirex.user.adapter.PurchaseHistoryAdapter
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.lang.reflect.Type
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException

class PurchaseHistoryActivityKt : MultiLingualBaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    lateinit var binding: ActivityNotificationBinding
    var adapterBatting: PurchaseHistoryAdapter? = null
    /**
     * The adapter is built on this list, so addData grows it, and the download click reads rows
     * from it by position.
     */
    internal val purchaseHistoryList = ArrayList<PurchaseHistoryModel>()
    /**
     * Last successful response, kept so its page info (nextPage, datetime) can drive the next
     * request.
     */
    var baseResponse: BaseResponse? = null
    /**
     * Set false when a request starts and true when its response arrives. It hides the full-screen
     * progress bar for paging requests.
     */
    var loadmore: Boolean = false
    var loadingData: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.purchase_history)
        initControl()
        if (!Utils.isNetworkAvailable(this)) {
            binding.progressBar.visibility = View.GONE
            // The retry reloads the first page with null cursors.
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.swipeLayout) { getPurchaseHistory(null, null) }
        } else {
            getPurchaseHistory(null, null)
        }
    }

    private fun emptyViewVisibility(visibile: Boolean, message: String) {
        if (visibile) {
            binding.layoutEmptyView.root.visibility = View.VISIBLE
            binding.layoutEmptyView.ivImage.visibility = View.VISIBLE
            binding.layoutEmptyView.ivImage.setImageResource(R.drawable.tournament_match_empty_card)
            binding.layoutEmptyView.tvTitle.text = message
            binding.layoutEmptyView.tvDetail.visibility = View.GONE

        } else {
            binding.layoutEmptyView.root.visibility = View.GONE
        }
    }

    private fun initControl() {
        binding.recycleNotification.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )

        // Swipe-to-refresh is turned off; the layout is only passed to the no-internet view.
        binding.swipeLayout.isEnabled = false
        binding.recycleNotification.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view?.id == R.id.ivDownload) {
                    // The click position indexes the shared purchaseHistoryList.
                    Utils.openDefaultAppBrowser(this@PurchaseHistoryActivityKt, (purchaseHistoryList[position] as PurchaseHistoryModel).downloadLink)
                }

            }
        })
    }

    /**
     * Null cursors ask for the first page. Otherwise the values come from the last response's page
     * info. Each request asks for 10 items.
     */
    fun getPurchaseHistory(nextPage: Long?, dateTime: Long?) {
        // The bar shows on the first call, when loadmore is still false. A paging call from
        // onLoadMoreRequested finds loadmore true, so the bar stays hidden.
        if (!loadmore)
            binding.progressBar.visibility = View.VISIBLE
        loadmore = false
        loadingData = true
        ApiCallManager.enqueue(
            "get-purchase-history",
            NorviRex.apiClient.getPurchaseHistory(
                Utils.udid(
                    this@PurchaseHistoryActivityKt
                ), NorviRex.getApp().accessToken, nextPage, dateTime, 10
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, responseData: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE

                    // On error, the empty view appears only if nothing has loaded yet. The flags
                    // are reset so scrolling can request again, and loadMoreFail lets the adapter
                    // show its failed-load state.
                    if (err != null) {
                        Logger.d("err " + err)

                        if (purchaseHistoryList.size == 0)
                            emptyViewVisibility(true, err.message)

                        loadmore = true
                        loadingData = false
                        if (adapterBatting != null)
                            adapterBatting?.loadMoreFail()
                        return

                    }
                    // The response data is read as a JSON array of purchase records.
                    val array = responseData!!.data as JsonArray
                    Logger.d("purchase history " + array)
                    try {
                        emptyViewVisibility(false, "")

                        baseResponse = responseData
                        val gson = Gson()
                        var detailsArray = ArrayList<PurchaseHistoryModel>()
                        // The array's text is parsed with org.json and then handed to Gson as a
                        // typed list. A JSONException is caught below.
                        val jsonArray = JSONArray(array.toString())
                        val typeListWagon: Type = object : TypeToken<ArrayList<PurchaseHistoryModel>>() {}.type
                        detailsArray = gson.fromJson(
                            jsonArray.toString(),
                            typeListWagon
                        )
                        // The first successful response creates the adapter and attaches the
                        // load-more listener. Later responses only append rows.
                        if (adapterBatting == null) {
                            purchaseHistoryList.clear()
                            purchaseHistoryList.addAll(detailsArray)

                            adapterBatting = PurchaseHistoryAdapter(purchaseHistoryList)
                            binding.recycleNotification.adapter = adapterBatting
                            adapterBatting?.setEnableLoadMore(true)
                            adapterBatting?.setOnLoadMoreListener(
                                this@PurchaseHistoryActivityKt,
                                binding.recycleNotification
                            )

                        } else {
                            adapterBatting?.addData(detailsArray)
                            adapterBatting?.loadMoreComplete()
                            // A nextPage of 0 marks the last page, so the adapter stops asking for
                            // more.
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L)
                                adapterBatting?.loadMoreEnd(true)

                        }
                        loadmore = true
                        loadingData = false


                        // A successful but empty result shows the error_book_ground message in the
                        // empty view.
                        if (purchaseHistoryList.size == 0)
                            emptyViewVisibility(true, getString(R.string.error_book_ground))
                        else
                            emptyViewVisibility(false, "")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")

        // Example: a response with a next page sets loadmore true and loadingData false, so
        // scrolling fetches with the saved nextPage and datetime. While a request runs, loadmore
        // is false, so neither branch acts.
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            getPurchaseHistory(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
        } else if (loadmore)
            // With no next page, or no page info at all, the adapter is told loading has ended.
            adapterBatting?.loadMoreEnd(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Uses the same tag as the enqueue call in getPurchaseHistory, so a response never arrives
        // after the activity stops.
        ApiCallManager.cancelCall("get-purchase-history")
    }
}
