/*
 * A generic paged list whose subclasses turn each JSON row into T, build the adapter, and open a
 * tapped row. load picks the trial call or the history call. On the first answer it creates the
 * adapter and wires load-more; on a refresh it replaces the data; otherwise it appends.
 * onLoadMoreRequested feeds the last answer's cursor back into load with the same trial flag. Each
 * call is tagged by type, so onStop cancels the call in flight for this kind of row.
 */
package com.norvirex.norvirex.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import org.json.JSONObject

/**
 * A page of the insights history (InsightsHistoryActivityKt) for one kind of row, "match" or
 * "tournament": the rows of the history call, or the sample rows of the trial call, 12 a page,
 * further pages by the cursors of the last answer. A tap opens that row's insights.
 */
abstract class InsightsViewedListFragment<T>(private val type: String) : Fragment(),
    BaseQuickAdapter.RequestLoadMoreListener {

    var binding: FragmentPlayerMatchesBinding? = null
    /**
     * The adapter outlives onDestroyView, unlike binding, so a recreated view gets back the rows
     * already loaded.
     */
    var adapter: BaseQuickAdapter<T, *>? = null
    /**
     * Remembered from the last load so that later pages keep using the same call.
     */
    private var isTrial = false
    private var loadingData = false
    private var baseResponse: BaseResponse? = null

    abstract fun rowOf(json: JSONObject): T
    abstract fun newAdapter(rows: ArrayList<T>): BaseQuickAdapter<T, *>
    abstract fun openInsights(row: T)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlayerMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
        // This is null the first time; when the view is recreated, it reattaches the existing
        // adapter.
        binding?.rvMatches?.adapter = adapter
        binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The row comes from the fragment's own adapter, not from the listener's
                // parameter, and a position beyond its data is ignored.
                val row = this@InsightsViewedListFragment.adapter?.data?.getOrNull(position) ?: return
                openInsights(row)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_${type}_insights_history")
    }

    /** The history rows; refresh replaces the rows shown. */
    fun load(page: Long?, datetime: Long?, refresh: Boolean, trial: Boolean) {
        isTrial = trial
        // The trial flag is recorded even when there is no network; the call itself is skipped and
        // loadingData stays false.
        if (!Utils.isNetworkAvailable(activity)) return
        loadingData = true
        // The spinner shows only while no adapter exists yet.
        if (adapter == null) binding?.progressBar?.visibility = View.VISIBLE
        val token = NorviRex.getApp().accessToken
        val call = if (trial) NorviRex.apiClient.getInsightTrialData(Utils.udid(activity), token, type, page, datetime, 12)
        else NorviRex.apiClient.getInsightHistory(Utils.udid(activity), token, type, page, datetime, 12)
        ApiCallManager.enqueue("get_${type}_insights_history", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                loadingData = false
                // A detached fragment drops the answer, with loadingData already cleared.
                if (!isAdded) return
                binding?.progressBar?.visibility = View.GONE
                if (err != null) {
                    // Rows already shown stay in place on an error; the empty view appears only
                    // when there are none.
                    adapter?.loadMoreFail()
                    if (adapter?.data.isNullOrEmpty()) showEmpty(err.message)
                    return
                }
                baseResponse = response
                val array = response?.jsonArray
                val rows = ArrayList<T>()
                // A missing array yields zero rows, and each element is handed to the subclass's
                // rowOf in order.
                for (i in 0 until (array?.length() ?: 0)) rows.add(rowOf(array!!.getJSONObject(i)))
                val shown = adapter
                if (shown == null) {
                    adapter = newAdapter(rows).also {
                        it.setEnableLoadMore(true)
                        binding?.rvMatches?.adapter = it
                        it.setOnLoadMoreListener(this@InsightsViewedListFragment, binding?.rvMatches)
                    }
                } else if (refresh) {
                    // A refresh replaces every row with this page, while later pages append.
                    shown.setNewData(rows)
                } else {
                    shown.addData(rows)
                    shown.loadMoreComplete()
                }
                // Applies after every branch above: no page block, or no next page, ends
                // load-more.
                if (response?.hasPage() != true || !response.page.hasNextPage()) adapter?.loadMoreEnd(true)
                if (adapter?.data.isNullOrEmpty()) showEmpty(getString(R.string.insights_history_blank_state))
                else binding?.viewEmpty?.root?.visibility = View.GONE
            }
        })
    }

    private fun showEmpty(message: String?) {
        val empty = binding?.viewEmpty ?: return
        empty.root.visibility = View.VISIBLE
        // The title is fixed, and the message goes to the detail line instead.
        empty.tvTitle.text = getString(R.string.no_insights_viewed)
        empty.tvDetail.text = message
        empty.ivImage.setImageResource(R.drawable.team_insights_blank_state)
    }

    override fun onLoadMoreRequested() {
        val page = baseResponse?.page
        // The next page keeps the trial flag of the last load; in every other case the footer is
        // ended.
        if (!loadingData && page != null && page.hasNextPage()) load(page.nextPage, page.datetime, false, isTrial)
        else adapter?.loadMoreEnd(true)
    }
}
