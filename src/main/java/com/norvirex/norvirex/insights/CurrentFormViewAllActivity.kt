/*
 * Reads the card's type, id, filters and filter count from the extras, then pages through one of
 * three current-form calls chosen by type. getCurrentForm fetches a page, showRows either builds
 * the adapter from the first page or appends a later one, and onLoadMoreRequested asks for the
 * next page with the cursor of the last answer kept in baseResponse. The loading flag stops a
 * second request from starting while one is in flight. An empty first page, or a failed first
 * call, shows the empty view in place of the list.
 */
package com.norvirex.norvirex.insights

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityCurrentFormViewAllBinding
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.model.TeamLastMatches
import com.norvirex.norvirex.model.LastMatch
import com.orhanobut.logger.Logger

/**
 * The whole current form behind an insight card's "view all": every innings of a player (batting
 * or bowling) or every match of a team, page by page, under the same filters as the card.
 */
class CurrentFormViewAllActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var binding: ActivityCurrentFormViewAllBinding
    private var type: CurrentFormType = CurrentFormType.BATTING_INSIGHTS
    private var contentId = 0
    /**
     * Keeps insertion order; it is filled once from the query bundle and sent unchanged with every
     * page.
     */
    private val queryMap: MutableMap<String, String> = LinkedHashMap()
    private var adapter: BaseQuickAdapter<*, *>? = null
    /**
     * Holds only the most recent answer; its page cursor drives the next request.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * True from the moment a call is enqueued until its answer arrives, whatever the outcome.
     */
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCurrentFormViewAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = intent.getStringExtra(EXTRA_TITLE)

        // A missing or unrecognised type falls back to batting.
        type = intent.getSerializableExtra(EXTRA_TYPE) as? CurrentFormType ?: CurrentFormType.BATTING_INSIGHTS
        contentId = intent.getIntExtra(EXTRA_CONTENT_ID, 0)
        // Only string values in the bundle are copied; values of other types are skipped.
        intent.getBundleExtra(EXTRA_QUERY_PARAMS)?.let { params ->
            params.keySet().forEach { key -> params.getString(key)?.let { queryMap[key] = it } }
        }
        val filterCount = intent.getIntExtra(EXTRA_FILTER_COUNT, 0)
        // A count of zero or less leaves the label in its layout state.
        if (filterCount > 0) {
            binding.tvFilterCount.visibility = View.VISIBLE
            binding.tvFilterCount.text = getString(R.string.insights_filters_applied, filterCount)
        }
        binding.rvCurrentForm.layoutManager = LinearLayoutManager(this)
        // Null page and datetime ask for the first page.
        getCurrentForm(null, null)
    }

    private fun getCurrentForm(page: Long?, datetime: Long?) {
        loading = true
        // Only the first page shows the full-screen spinner; later pages rely on the adapter's
        // load-more footer.
        if (page == null) binding.progressBar.visibility = View.VISIBLE
        val udid = Utils.udid(this)
        val token = NorviRex.getApp().accessToken
        val call = when (type) {
            CurrentFormType.BATTING_INSIGHTS -> NorviRex.apiClient.getBattingInsightsAllCurrentForm(udid, token, contentId, queryMap, page, datetime, PAGE_SIZE)
            CurrentFormType.BOWLING_INSIGHTS -> NorviRex.apiClient.getBowlingInsightsAllCurrentForm(udid, token, contentId, queryMap, page, datetime, PAGE_SIZE)
            // The team call takes the id as a string, while the player calls take the int.
            CurrentFormType.TEAM_INSIGHTS -> NorviRex.apiClient.getTeamInsightsAllCurrentForm(udid, token, contentId.toString(), queryMap, page, datetime, PAGE_SIZE)
        }
        ApiCallManager.enqueue("getAllCurrentForm", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                loading = false
                // The flag is cleared before this check, so a finishing screen still ends up not
                // loading, but its views are left alone.
                if (isFinishing) return
                binding.progressBar.visibility = View.GONE
                if (err != null) {
                    Logger.d("getAllCurrentForm err $err")
                    // After a later page fails, the footer is ended for good and scrolling asks
                    // for nothing more. On the first page there is no adapter yet, so the empty
                    // view shows the server's message.
                    adapter?.loadMoreEnd(true)
                    if (adapter == null) showEmpty(err.message)
                    return
                }
                baseResponse = response
                // An answer without an array parses as an empty list.
                val array = response?.jsonArray?.toString() ?: "[]"
                if (type == CurrentFormType.TEAM_INSIGHTS) {
                    val rows: List<TeamLastMatches> = Gson().fromJson(array, object : TypeToken<List<TeamLastMatches>>() {}.type)
                    showRows(rows) { TeamLastMatchesAdapter(contentId.toString(), R.layout.raw_last_matches, ArrayList(rows)) }
                } else {
                    val rows: List<LastMatch> = Gson().fromJson(array, object : TypeToken<List<LastMatch>>() {}.type)
                    showRows(rows) {
                        LastMatchesAdapter(R.layout.raw_last_matches, ArrayList(rows), type == CurrentFormType.BOWLING_INSIGHTS)
                    }
                }
            }
        })
    }

    /** The first page builds the list; later pages are added to it. */
    private fun <T> showRows(rows: List<T>, newAdapter: () -> BaseQuickAdapter<T, *>) {
        // The adapter is only ever made through newAdapter for the current type, and type is fixed
        // after onCreate, so its row type matches T.
        @Suppress("UNCHECKED_CAST")
        val current = adapter as BaseQuickAdapter<T, *>?
        if (current == null) {
            // An empty first page never creates an adapter, so load-more is never wired and no
            // further page is requested.
            if (rows.isEmpty()) {
                showEmpty(getString(R.string.insights_no_chart_data))
                return
            }
            val created = newAdapter()
            adapter = created
            created.setEnableLoadMore(true)
            binding.rvCurrentForm.adapter = created
            // The listener is set only after the adapter is attached to the list.
            created.setOnLoadMoreListener(this, binding.rvCurrentForm)
        } else {
            current.addData(rows)
            current.loadMoreComplete()
        }
        // Load-more ends when the answer has no page block or its page has no next page, however
        // many rows that page held.
        if (baseResponse?.hasPage() != true || baseResponse?.page?.hasNextPage() != true) {
            adapter?.loadMoreEnd(true)
        }
    }

    private fun showEmpty(message: String?) {
        binding.rvCurrentForm.visibility = View.GONE
        binding.viewEmpty.root.visibility = View.VISIBLE
        binding.viewEmpty.tvTitle.text = message
        binding.viewEmpty.btnAction.visibility = View.GONE
    }

    override fun onLoadMoreRequested() {
        val response = baseResponse
        // A busy request or a missing next page stops here. Otherwise the cursor's nextPage and
        // datetime are passed straight through as the next query.
        if (!loading && response != null && response.hasPage() && response.page.hasNextPage()) {
            getCurrentForm(response.page.nextPage, response.page.datetime)
        } else if (!loading) {
            adapter?.loadMoreEnd(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Utils.finishActivitySlide(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_TITLE = "activity_title"
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_FILTER_COUNT = "extra_filter_count"
        // The cards put the player or team id under this key.
        const val EXTRA_CONTENT_ID = "Conntent Id"
        const val EXTRA_QUERY_PARAMS = "extra_query_params"
        /**
         * The number of rows asked for on each page.
         */
        private const val PAGE_SIZE = 20
    }
}
