/*
 * Runs a debounced, paged server search for players or teams and hands the tapped result back to
 * the caller. Typing updates searchText and restarts a 500 ms timer, and when the timer fires,
 * search asks for the first page. The load-more callback then asks for later pages, using the page
 * number and datetime kept in lastPage. Replies for text the user has since changed are dropped; a
 * first page replaces the lists and later pages append to them. The players and teams lists are
 * handed to the adapters once, then cleared and filled in place, with a notify after each change.
 */
package com.norvirex.norvirex.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySearchBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * Picks a player or a team by name ("extra_search_type": "player" or "team") and returns it to the
 * caller under "Selected Player" or "Selected Team". With "hasAddOption" the typed name can be
 * returned instead under "search", for the caller to add a new one. "extra_only_my_network" limits
 * players to the user's own network; "searchMassage" is the hint.
 */
class SearchActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var binding: ActivitySearchBinding
    /**
     * Anything other than "team" is searched as players, including an unknown extra value.
     */
    private var searchType = "player"
    private var hasAddOption = false
    private var onlyMyNetwork = false
    private val players = ArrayList<Player>()
    private val teams = ArrayList<Team>()
    /**
     * Created on first use by showResults. Only the adapter for the current searchType is made,
     * since searchType is set once in onCreate.
     */
    private var playerAdapter: SearchPlayerAdapter? = null
    private var teamAdapter: SearchTeamAdapter? = null
    /**
     * The last successful reply. Its page info decides whether load-more asks for another page or
     * stops.
     */
    private var lastPage: BaseResponse? = null
    /**
     * The trimmed search text, read when a request starts and again when its reply arrives.
     */
    private var searchText = ""
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A null page and datetime mean a fresh first-page search.
     */
    private val searchRunnable = Runnable { search(null, null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        searchType = intent.getStringExtra("extra_search_type") ?: "player"
        hasAddOption = intent.getBooleanExtra("hasAddOption", false)
        onlyMyNetwork = intent.getBooleanExtra("extra_only_my_network", false)

        // A caller-supplied hint wins; otherwise the hint follows the search type.
        binding.viewSearch.edtToolSearch.hint = intent.getStringExtra("searchMassage")
            ?: getString(if (searchType == "team") R.string.search_team else R.string.search_player)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The add button, the spinner and the empty view all stay hidden until typing or a reply
        // shows them.
        binding.btnAddNew.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.viewEmpty.root.visibility = View.GONE
        bindWidgetEventHandler()
        binding.viewSearch.edtToolSearch.requestFocus()
    }

    private fun bindWidgetEventHandler() {
        binding.viewSearch.imgToolBack.setOnClickListener {
            Utils.hideKeyboard(this, it)
            onBackPressed()
        }
        binding.viewSearch.imgToolCross.setOnClickListener {
            binding.viewSearch.edtToolSearch.setText("")
        }
        binding.viewSearch.edtToolSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each change restarts the 500 ms wait, so only the text the user stopped at is searched.
            override fun afterTextChanged(s: Editable?) {
                // Trimming means "  ab " counts as "ab": two characters, so a search is scheduled.
                searchText = s.toString().trim()
                binding.viewSearch.imgToolCross.visibility = if (searchText.isEmpty()) View.GONE else View.VISIBLE
                // The add option appears only with non-empty text, so the caller never receives an
                // empty name under "search".
                binding.btnAddNew.visibility = if (hasAddOption && searchText.isNotEmpty()) View.VISIBLE else View.GONE
                binding.btnAddNew.text = getString(
                    if (searchType == "team") R.string.add_new_team_named else R.string.add_new_player_named, searchText)
                handler.removeCallbacks(searchRunnable)
                // One character or none never reaches the server; the old results are cleared at
                // once instead.
                if (searchText.length >= 2) {
                    handler.postDelayed(searchRunnable, 500)
                } else {
                    clearResults()
                }
            }
        })
        binding.btnAddNew.setOnClickListener {
            val result = Intent()
            result.putExtra("search", searchText)
            setResult(Activity.RESULT_OK, result)
            finish()
        }
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val result = Intent()
                if (searchType == "team") {
                    // The position indexes straight into the list behind the shown adapter, so the
                    // two must stay in step.
                    result.putExtra("Selected Team", teams[position])
                } else {
                    result.putExtra("Selected Player", players[position])
                }
                Utils.hideSoftKeyboard(this@SearchActivity)
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        })
    }

    /**
     * Empties both lists and hides the spinner and empty view. An adapter not yet created is
     * skipped.
     */
    private fun clearResults() {
        players.clear()
        teams.clear()
        playerAdapter?.notifyDataSetChanged()
        teamAdapter?.notifyDataSetChanged()
        binding.viewEmpty.root.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * One page of players or teams whose name matches searchText (page null: the first page).
     */
    private fun search(page: Long?, datetime: Long?) {
        // Captured so that the reply can be checked against the text current when it arrives.
        val text = searchText
        // Also guards load-more calls, which do not pass through the length check in
        // afterTextChanged.
        if (text.length < 2) {
            return
        }
        // Only the first page shows the full-screen spinner; later pages do not.
        if (page == null) {
            binding.progressBar.visibility = View.VISIBLE
        }
        val udid = Utils.udid(this)
        val token = NorviRex.getApp().accessToken
        // A team search ignores onlyMyNetwork. Every request asks for 20 results.
        val call = when {
            searchType == "team" -> NorviRex.apiClient.searchTeam(udid, token, text, page, datetime, 20)
            onlyMyNetwork -> NorviRex.apiClient.getMyPlayerSearch(udid, token, text, page, datetime, 20)
            else -> NorviRex.apiClient.searchPlayer(udid, token, text, page, datetime, 20)
        }
        ApiCallManager.enqueue("search_$searchType", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // Drops replies for a finishing screen or for stale text, e.g. a page for "ro"
                // arriving after "rob" was typed.
                if (isFinishing || text != searchText) {
                    return
                }
                binding.progressBar.visibility = View.GONE
                if (errorResponse != null) {
                    Logger.d("search err $errorResponse")
                    playerAdapter?.loadMoreEnd(true)
                    teamAdapter?.loadMoreEnd(true)
                    // A failed first page clears the lists and shows the server's message. A
                    // failed later page keeps what is already loaded.
                    if (page == null) {
                        clearResults()
                        showEmpty(errorResponse.message)
                    }
                    return
                }
                // Stored before parsing, so load-more uses this reply's page info even if parsing
                // fails.
                lastPage = baseResponse
                try {
                    val array = baseResponse?.jsonArray
                    if (page == null) {
                        players.clear()
                        teams.clear()
                    }
                    // A missing array gives zero rows, and showResults then shows the "not found"
                    // message.
                    for (i in 0 until (array?.length() ?: 0)) {
                        if (searchType == "team") {
                            teams.add(Team(array!!.getJSONObject(i)))
                        } else {
                            players.add(Player(array!!.getJSONObject(i), true))
                        }
                    }
                    showResults()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun showResults() {
        val adapter: BaseQuickAdapter<*, *>
        if (searchType == "team") {
            if (teamAdapter == null) {
                teamAdapter = SearchTeamAdapter(R.layout.raw_team_search, teams, this, false)
                binding.recyclerView.adapter = teamAdapter
            }
            adapter = teamAdapter!!
        } else {
            if (playerAdapter == null) {
                playerAdapter = SearchPlayerAdapter(R.layout.raw_player_search, players, this, false)
                binding.recyclerView.adapter = playerAdapter
            }
            adapter = playerAdapter!!
        }
        adapter.setEnableLoadMore(true)
        adapter.setOnLoadMoreListener(this, binding.recyclerView)
        adapter.notifyDataSetChanged()
        adapter.loadMoreComplete()
        // Load-more stops when the reply has no page info or no next page, so a single short page
        // triggers no further request.
        if (lastPage?.hasPage() != true || lastPage?.page?.hasNextPage() != true) {
            adapter.loadMoreEnd(true)
        }
        // Both lists are checked, but only the one for the current type is ever filled.
        if (players.isEmpty() && teams.isEmpty()) {
            showEmpty(getString(if (searchType == "team") R.string.no_team_found else R.string.no_player_found))
        } else {
            binding.viewEmpty.root.visibility = View.GONE
        }
    }

    private fun showEmpty(message: String?) {
        binding.viewEmpty.root.visibility = View.VISIBLE
        binding.viewEmpty.ivImage.visibility = View.GONE
        binding.viewEmpty.tvTitle.text = message
        binding.viewEmpty.tvDetail.visibility = View.GONE
    }

    /**
     * Continues from the page and datetime of the last reply; with no next page it ends load-more
     * on whichever adapter exists.
     */
    override fun onLoadMoreRequested() {
        val page = lastPage?.page
        if (lastPage?.hasPage() == true && page != null && page.hasNextPage()) {
            search(page.nextPage, page.datetime)
        } else {
            playerAdapter?.loadMoreEnd(true)
            teamAdapter?.loadMoreEnd(true)
        }
    }

    override fun onDestroy() {
        // Cancels a pending debounced search so it cannot run after the screen is gone.
        handler.removeCallbacks(searchRunnable)
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling, so the slide transition applies to the finishing
        // screen.
        Utils.finishActivitySlide(this)
    }
}
