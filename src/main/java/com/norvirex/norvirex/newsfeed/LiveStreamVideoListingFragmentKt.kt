/*
 * Shows a paged, scrollable list of match live streams fetched from the API, with pull-to-refresh
 * and load-more paging. After onViewCreated wires the list and buttons, an outside call to setData
 * loads the first page. Each response goes through getLiveStreams' callback, which creates the
 * adapter on the first non-empty page and later appends pages or replaces them on refresh. The
 * flags loadmore and loadingData gate paging and refreshing, and baseResponse keeps the last page
 * cursor that the next request reuses. When nothing can be listed, an empty view offers a button
 * to start streaming.
 */
package com.norvirex.norvirex.newsfeed

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.dashboard.LiveStreamVideoAdapter
import com.norvirex.norvirex.databinding.FragmentShotsBinding
import com.norvirex.norvirex.model.MatchLiveStreamModel
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException

class LiveStreamVideoListingFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Time of the last accepted pull-to-refresh, in epoch milliseconds; 0 means no refresh has run
     * yet, which lets the first one through at once.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Last successful response; its page data (nextPage, datetime) is the cursor for the next
     * load-more request.
     */
    var baseResponse: BaseResponse? = null
    /**
     * False from the start of a request until its response is handled, so it is also false before
     * the first response; it suppresses load-more and decides whether the progress bar shows.
     */
    private var loadmore: Boolean = false
    /**
     * True while a request is in flight; onRefresh and onLoadMoreRequested skip work while it is
     * set.
     */
    private var loadingData: Boolean = false
    /**
     * Backing list handed to the adapter when it is first built; onRefresh clears it before
     * reloading.
     */
    internal var liveStreamVideoList = ArrayList<MatchLiveStreamModel>()
    var liveStreamVideoAdapter: LiveStreamVideoAdapter? = null
    var tournamentId: Int? = 0
    var matchId: Int? = -1
    private var binding: FragmentShotsBinding? = null
    internal var dialog: Dialog? = null

    fun setData(
    ) {
        // Loads the first page with no cursor; because loadmore is still false, the full-screen
        // progress bar is shown.
        getLiveStreams(null,null,false)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentShotsBinding.inflate(inflater, container, false)
        return binding?.root

    }

    private fun bindWidgetEventHandler() {
        // The empty-view button and btnDone open the same streaming-option screen with match_id
        // -1, overs 0 and inning 1, but only this one adds the slide animation.
        binding?.viewEmpty?.btnAction?.setOnClickListener {
            var intent = Intent(activity, LiveStreamingOptionSelectionActivityKt::class.java)
            intent.putExtra("match_id", -1)
            intent.putExtra("overs", 0)
            intent.putExtra("current_inning", 1)
            intent.putExtra("isFromSource", "LIVE_VIDEO_LISTING")

            startActivity(intent)
            Utils.activityChangeAnimationSlide(this.activity, true)
        }
        val llManager = LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false)
        binding?.recyclerView?.layoutManager = llManager
        binding?.swipeLayout?.setOnRefreshListener(this)
        binding?.swipeLayout?.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent)
        binding?.recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Items come from the adapter's own data, so positions stay aligned with what was
                // appended or replaced through the adapter.
                val obj = adapter.data[position] as MatchLiveStreamModel
                val startIntent = ScoreBoardActivity.getStartIntent(requireActivity(), obj.matchId, null)
                startActivity(startIntent)

            }
        })
        binding?.btnDone?.visibility = View.VISIBLE
        binding?.btnDone?.text = getString(R.string.live_stream_your_matches)
        binding?.btnDone?.setOnClickListener {
            var intent = Intent(activity, LiveStreamingOptionSelectionActivityKt::class.java)
            intent.putExtra("match_id", -1)
            intent.putExtra("overs", 0)
            intent.putExtra("current_inning", 1)
            intent.putExtra("isFromSource", "LIVE_VIDEO_LISTING")

            startActivity(intent)
        }
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // Rejects load-more while a request is running or before any has finished. The footer is
        // reset after 1500 ms only if a response has arrived by then.
        if (loadingData || !loadmore) {
            Handler().postDelayed({
                if (loadmore)
                    liveStreamVideoAdapter!!.loadMoreComplete()
            }, 1500)
            return
        }
        // Requests the next page only when the last response carried page info saying another page
        // exists, reusing its nextPage and datetime as the cursor.
        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage())
            getLiveStreams(baseResponse!!.page.nextPage, baseResponse!!.page.datetime,false)
        else
            Handler().postDelayed({
                if (loadmore)
                    liveStreamVideoAdapter!!.loadMoreEnd(true)
            }, 1500)
    }

    /**
     * Fetches one page of 10 items; null nextPage and datetime ask for the first page, and
     * isRefresh tells the callback to replace rather than append.
     */
    fun getLiveStreams(nextPage: Long?, datetime: Long?, isRefresh: Boolean) {
        if (!loadmore)
            // Only shown when loadmore is false, in practice the first load; later pages and
            // refreshes rely on the footer or swipe spinner instead.
            binding?.progressBar!!.visibility = View.VISIBLE
        loadmore = false
        loadingData = true

        ApiCallManager.enqueue(
            "get-notifications-settings",
            NorviRex.apiClient.getLiveStreamVideos(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                nextPage,
                datetime,
                10
            ), object : CallbackAdapter() {

                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // Responses that arrive after the fragment is detached are dropped, leaving
                    // the flags as they were set at request start.
                    if (isAdded) {
                        binding?.progressBar?.visibility = View.GONE
                        if (error != null) {
                            Logger.d("err $error")
                            binding?.swipeLayout?.isRefreshing = false
                            loadmore = true
                            loadingData = false
                            Utils.hideProgress(dialog)
                            // On error the existing items stay on screen; the empty view with the
                            // error message appears only when nothing has been loaded.
                            if (liveStreamVideoList.size == 0)
                                emptyViewVisibility(true, error.message)
                        } else {
                            binding?.swipeLayout?.isRefreshing = false
                            baseResponse = response
                            try {
                                // The data payload is expected to be a JSON array; it is re-parsed
                                // as org.json so each element can build a MatchLiveStreamModel.
                                val jsonObject = response!!.data as JsonArray
                                Logger.d("getAllRounds $jsonObject")
                                val data = JSONArray(jsonObject.toString())
                                val len = data.length()
                                var list = ArrayList<MatchLiveStreamModel>()
                                if (len > 0) {
                                    emptyViewVisibility(false, "")
                                    for (i in 0 until len) {
                                        val matchLiveStreamModel =
                                            MatchLiveStreamModel(data.getJSONObject(i))
                                        list.add(matchLiveStreamModel)
                                    }

                                    // First non-empty page: the adapter is built around
                                    // liveStreamVideoList and registers this fragment as its
                                    // load-more listener on the recycler view.
                                    if (liveStreamVideoAdapter == null) {
                                        liveStreamVideoList.addAll(list)

                                        liveStreamVideoAdapter = LiveStreamVideoAdapter(
                                            R.layout.raw_news_feed_match_video, requireActivity(),
                                            liveStreamVideoList, false
                                        )

                                        liveStreamVideoAdapter?.setEnableLoadMore(true)

                                        binding?.recyclerView?.adapter = liveStreamVideoAdapter
                                        liveStreamVideoAdapter!!.setOnLoadMoreListener(
                                            this@LiveStreamVideoListingFragmentKt,
                                            binding?.recyclerView
                                        )
                                        // A response without page info means no paging, so the
                                        // footer is ended right away.
                                        if (baseResponse != null && !baseResponse!!.hasPage())
                                            liveStreamVideoAdapter?.loadMoreEnd(true)

                                    } else {

                                        // Refresh replaces all shown items and re-enables
                                        // load-more, which an earlier loadMoreEnd may have turned
                                        // off; a normal page is appended and the footer reset.
                                        if (isRefresh) {
                                            liveStreamVideoList.clear()
                                            liveStreamVideoList.addAll(list)
                                            liveStreamVideoAdapter!!.setNewData(list)
                                            liveStreamVideoAdapter!!.setEnableLoadMore(true)
                                        } else {
                                            liveStreamVideoAdapter!!.addData(list)
                                            liveStreamVideoAdapter!!.loadMoreComplete()
                                        }

                                        // A nextPage of 0 marks the last page, so the footer is
                                        // put into its end state.
                                        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                            liveStreamVideoAdapter!!.loadMoreEnd(true)

                                        }


                                    }
                                } else if (liveStreamVideoList.size == 0) {
                                    emptyViewVisibility(true, "")
                                } else {
                                    liveStreamVideoAdapter?.loadMoreEnd(true)
                                }
                                // Both flags are released here so that further refresh and
                                // load-more calls are accepted.
                                loadmore = true
                                loadingData = false
                                // The adapter is only created once a non-empty page arrives
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    liveStreamVideoAdapter?.loadMoreEnd(true)

                                }

                            } catch (e: JSONException) {
                                e.printStackTrace()
                                // A parse failure releases the flags but leaves the list and
                                // adapter as they were.
                                loadmore = true
                                loadingData = false
                            }

                        }
                    }
                }
            })
    }

    override fun onRefresh() {
        if (Utils.isNetworkAvailable(activity)) {
            if ((!loadingData)) {
                // Refresh is throttled to once every 20000 ms: e.g. an accepted refresh at 0 s
                // sets lastRefreshTime, one at 12 s only stops the spinner, and one at 25 s
                // reloads.
                if (lastRefreshTime > 0 && (System.currentTimeMillis() - lastRefreshTime) >= 20000) {
                    lastRefreshTime = System.currentTimeMillis()
                    liveStreamVideoList.clear()
                    // The list is cleared and the adapter notified before reloading, so old items
                    // vanish while the first page is fetched.
                    liveStreamVideoAdapter?.notifyDataSetChanged()
                    getLiveStreams(null, null, true)
                } else if (lastRefreshTime == 0L) {
                    lastRefreshTime = System.currentTimeMillis()
                    liveStreamVideoList.clear()
                    liveStreamVideoAdapter?.notifyDataSetChanged()
                    getLiveStreams(null, null, true)

                } else {
                    // Too soon since the last accepted refresh; the spinner is stopped and nothing
                    // is requested.
                    binding?.swipeLayout?.isRefreshing = false
                }
            } else {
                // A request is already running, so this refresh is ignored and only the spinner is
                // stopped.
                binding?.swipeLayout?.isRefreshing = false
            }
        } else {
            // Without a network the spinner is stopped and a bottom error bar is shown instead of
            // making a request.
            binding?.swipeLayout?.isRefreshing = false
            CommonUtilsKt.showBottomErrorBar(
                this.activity,
                getString(R.string.alert_no_internet_found)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // List, swipe and button wiring happen only after the view exists, since they all go
        // through binding.
        bindWidgetEventHandler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding; callbacks that arrive afterwards find it null, and their ?.
        // calls do nothing.
        binding = null
    }

    /**
     * Swaps between the swipe list and the empty view; msg becomes the empty-view title and is
     * only used when show is true.
     */
    private fun emptyViewVisibility(show: Boolean, msg: String) {
        if (isAdded) {

            try {
                if (show) {
                    binding?.swipeLayout?.visibility = View.GONE
                    binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
                    binding?.viewEmpty?.root?.visibility = View.VISIBLE
                    binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.blank_stat_live_grahic)
                    binding?.viewEmpty?.tvTitle?.text = msg
                    // Showing the empty view hides btnDone, and the hide branch below does not
                    // make it visible again.
                    binding?.btnDone?.visibility = View.GONE
                    binding?.viewEmpty?.tvDetail?.visibility = View.GONE
                    binding?.viewEmpty?.btnAction?.text = getString(R.string.menu_go_live)

                } else {
                    binding?.viewEmpty?.root?.visibility = View.GONE
                    binding?.swipeLayout?.visibility = View.VISIBLE

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
