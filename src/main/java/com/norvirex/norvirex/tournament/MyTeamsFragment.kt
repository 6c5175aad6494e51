/*
 * Shows the signed-in user's teams in a paged, pull-to-refresh list, lets the user pick several of
 * them, and returns the picks to the host activity as its result. getMyTeams fills teamAdapter one
 * page at a time through onLoadMoreRequested and setLoadMoreListener. Typing in the search box
 * starts a delayed searchTeam, which fills a second adapter shown in rvTeamsSearch in place of the
 * main list. The flags loadmore and loadingData are shared by both lists and gate every new
 * request, and emptyViewVisibility switches between the list area and the empty state. Tapping a
 * row's members view loads that team's players into a TeamVerificationFragment dialog, and onStop
 * cancels both request tags.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMyMatchBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.TeamVerificationFragment
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger

import java.util.Timer
import java.util.TimerTask

import org.json.JSONArray
import org.json.JSONException

/**
 * Implements the refresh and load-more listener interfaces itself, so the swipe layout calls back
 * into onRefresh and teamAdapter calls back into onLoadMoreRequested.
 */
class MyTeamsFragmentKt : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Last successful main-list response. Its page data supplies the nextPage and datetime cursor
     * for onLoadMoreRequested, and setLoadMoreListener ends paging at once when it has no page
     * data.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Backing list handed to teamAdapter when it is created. A refresh clears and refills it, and
     * its size after each main load decides whether the empty state is shown.
     */
    internal var teamDataSet = ArrayList<Team>()
    /**
     * Starts false, becomes true once any answer (success or error) arrives, and goes false again
     * when the next request starts. A request started while it is false shows the full progress
     * bar, so the first load does and later refreshes and pages do not. The load-more handlers
     * only end paging while it is true.
     */
    var loadmore = false
    /**
     * True from the start of a request until its answer is handled. onRefresh and both load-more
     * handlers start nothing while it is set, and both lists share it.
     */
    private var loadingData = false
    /**
     * Stays null until the first successful main load creates it. The row-click handlers below use
     * it with !!, which is only reached once rows, and so the adapter, exist.
     */
    internal var teamAdapter: SearchTeamAdapter? = null

    /**
     * Dropped to null before each new search term is run, so that the next searchTeam answer
     * builds a fresh adapter with its own load-more listener.
     */
    var teamAdapterSearch: SearchTeamAdapter? = null
    var teamDataSetSearch = ArrayList<Team>()
    /**
     * True while a search term is active. emptyViewVisibility then keeps viewTop visible and
     * leaves the create-team button as it is.
     */
    private var isSearch: Boolean = false
    private var searchKey: String? = null
    /**
     * Last search response. The search load-more listener reads its page data when it fires, so
     * each page request uses the newest cursor.
     */
    private var baseResponseSearch: BaseResponse? = null
    var binding: FragmentMyMatchBinding? = null

    /**
     * Rows whose pk_teamID equals this value are dropped from both lists. It is reset to 0
     * whenever the view is built, and with 0 the filter only removes a team whose id is 0.
     */
    var teamId = 0
    var tournamentId = 0
    private var selectedTeam: Team? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment instance can outlive its view, so the fields below are reset on every view
        // creation rather than once per instance.
        binding = FragmentMyMatchBinding.inflate(inflater, container, false)
        val root = binding?.root
        teamId = 0
        tournamentId = 0
        selectedTeam = null
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding holds the views, so it is released with them. Later callbacks reach views
        // through the nullable binding, so they do nothing to a destroyed layout.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.swipeLayout.setOnRefreshListener(this)
            binding.swipeLayout.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorAccent
            )

            // The Done button stays hidden until a row is tapped. Both row-click handlers show it,
            // and clearing the search field hides it again.
            binding.btnDone.visibility = View.GONE
            binding.viewSearch.root.visibility = View.VISIBLE

            // The extra add-team button in the search bar only appears when the host is
            // AddTeamInTournamentFromMyTeamsActivityKt.
            if (activity is AddTeamInTournamentFromMyTeamsActivityKt) {
                binding.viewSearch.btnAddTeam.visibility = View.VISIBLE
            }
            binding.btnAdd.visibility = View.VISIBLE

            val layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL, false
            )
            binding.rvTeams.layoutManager = layoutManager
            binding.rvTeamsSearch.layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL, false
            )

            // The first load only starts when a network is available. Otherwise the error text is
            // shown and nothing is requested until a pull-to-refresh.
            if (Utils.isNetworkAvailable(activity)) {
                getMyTeams(null, null, false)
            } else {
                binding.tvError.visibility = View.VISIBLE
                binding.tvError.text = getString(R.string.alert_no_internet_found)
            }

            // The main adapter's selection wins: the search adapter's selection is only returned
            // when nothing is selected in the main list, so picks made in both lists are not
            // merged. Either list travels back under the "Selected Team" extra with RESULT_OK.
            binding.btnDone.setOnClickListener {
                if ((teamAdapter?.selectedTeams?.size ?: 0) > 0) {
                    Logger.d("Selected data ${teamAdapter!!.selectedTeams.size}")
                    val intent = Intent()
                    intent.putExtra("Selected Team", teamAdapter!!.selectedTeams)
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                } else if ((teamAdapterSearch?.selectedTeams?.size ?: 0) > 0) {
                    Logger.d("Selected teamAdapterSearch data ${teamAdapterSearch!!.selectedTeams.size}")
                    val intent = Intent()
                    intent.putExtra("Selected Team", teamAdapterSearch!!.selectedTeams)
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                } else {
                    activity?.showBottomWarningBar(getString(R.string.msg_select_teams))
                }
            }

            binding.btnAddOrSearch.setOnClickListener {
                requireActivity().findViewById<View>(R.id.tabLayout)
            }

            // In the add-team activity, the empty state's action finishes with RESULT_OK and
            // addTeam = true, the same result that btnAdd returns.
            binding.viewEmpty?.btnAction?.setOnClickListener {
                if (isAdded) {
                    if (activity is AddTeamInTournamentFromMyTeamsActivityKt) {
                        val intent = Intent()
                        intent.putExtra("addTeam", true)
                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    } else {
                        try {
                            requireActivity().findViewById<View>(R.id.tabLayout)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // A child click on the tvMembers view opens the players dialog with isVerification
            // false. Clicks on other child views fall through the when and do nothing.
            binding.rvTeams.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    val match = adapter!!.data[position] as Team
                    when (view!!.id) {
                        R.id.tvMembers -> {
                            getTeamPlayers(match, false)
                        }
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View,
                                               position: Int) {
                    // Hands the position and tapped team to the adapter's own selection logic,
                    // then shows Done. Done is not hidden again here if the selection becomes
                    // empty, but the Done handler checks the counts itself.
                    teamAdapter!!.onTeamClick(position, adapter!!.data[position] as Team)
                    binding.btnDone.visibility = View.VISIBLE
                }
            })

            binding.rvTeamsSearch.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    val match = adapter!!.data[position] as Team
                    when (view!!.id) {
                        R.id.tvMembers -> {
                            getTeamPlayers(match, false)
                        }
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View,
                                               position: Int) {
                    teamAdapterSearch!!.onTeamClick(position, adapter!!.data[position] as Team)
                    binding.btnDone.visibility = View.VISIBLE
                }
            })

            // Debounces the search box. Each edit cancels the pending Timer and schedules a new
            // task 1500 ms later, so only the last edit in a burst starts a search. Typing "abc"
            // with 200 ms gaps cancels the tasks for "a" and "ab", and only one search runs, 1500
            // ms after the "c".
            binding.viewSearch?.edtToolSearch?.addTextChangedListener(object : TextWatcher {
                private var timer = Timer()
                private val delay: Long = 1500

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Clearing the field switches back to the main list at once, without waiting
                    // for the delayed task.
                    if (s.toString().isEmpty()) {
                        isSearch = false
                        binding.swipeLayout.visibility = View.VISIBLE
                        binding.rvTeamsSearch.visibility = View.GONE
                        Utils.hideKeyboard(activity, binding.viewSearch?.edtToolSearch)
                        binding.btnDone.visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                               after: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // A cancelled java.util.Timer cannot schedule again, so a new one is made
                    // after every cancel.
                    timer.cancel()
                    timer = Timer()
                    // Old search rows are emptied right away, so stale results are not shown
                    // during the 1500 ms wait.
                    if ("$s".isNotEmpty()) {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.swipeLayout.visibility = View.GONE
                        binding.rvTeamsSearch.visibility = View.VISIBLE
                        if (teamAdapterSearch != null) {
                            teamAdapterSearch?.data?.clear()
                            teamAdapterSearch?.notifyDataSetChanged()
                        }
                    } else {
                        emptyViewVisibility(false, "")
                        binding.swipeLayout.visibility = View.VISIBLE
                        binding.rvTeamsSearch.visibility = View.GONE
                        binding.progressBar.visibility = View.GONE
                    }
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // The task runs on the Timer's background thread. It returns if the
                            // fragment is detached, and otherwise posts its work to the UI thread
                            // because it touches views and adapters.
                            if (!isAdded)
                                return

                            activity!!.runOnUiThread {
                                if ("$s".isNotEmpty()) {
                                    isSearch = true
                                    searchKey = binding.viewSearch?.edtToolSearch?.text.toString()
                                    teamDataSetSearch.clear()
                                    teamAdapterSearch?.notifyDataSetChanged()
                                    // Both flags are reset and the adapter is dropped, so
                                    // searchTeam treats this as a first load: it shows the
                                    // progress bar and builds a new adapter over the emptied
                                    // teamDataSetSearch.
                                    loadingData = false
                                    loadmore = false
                                    teamAdapterSearch = null
                                    searchTeam(null, null, false)
                                } else {
                                    Utils.hideKeyboard(activity, binding.viewSearch?.edtToolSearch)
                                    emptyViewVisibility(false, "")
                                    isSearch = false
                                    binding.swipeLayout.visibility = View.VISIBLE
                                    binding.rvTeamsSearch.visibility = View.GONE
                                }
                            }
                        }
                    }, delay)
                }
            })

            // Both add buttons finish the activity with RESULT_OK and addTeam = true, the same
            // result as the empty state's action in the add-team activity.
            binding.btnAdd.setOnClickListener {
                val intent = Intent()
                intent.putExtra("addTeam", true)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }

            binding.viewSearch?.btnAddTeam?.setOnClickListener {
                val intent = Intent()
                intent.putExtra("addTeam", true)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels by tag. searchTeam also enqueues under "my_team", so a pending search is
        // cancelled here along with the main list request.
        ApiCallManager.cancelCall("my_team")
        ApiCallManager.cancelCall("get_team_player")
    }

    override fun onRefresh() {
        // Ignored while any request, main or search, is running. In that case the spinner keeps
        // turning until that request's answer sets isRefreshing to false. Null cursors fetch the
        // first page, and isRefresh = true replaces the rows.
        if (!loadingData) {
            getMyTeams(null, null, true)
        }
    }

    /**
     * API to get my team
     */
    private fun getMyTeams(fromId: Long?, toID: Long?, isRefresh: Boolean) {
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        ApiCallManager.enqueue(
            "my_team",
            NorviRex.apiClient.getMyTeam(
                Utils.udid(activity), NorviRex.getApp().accessToken, "", fromId, toID, 8
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    try {
                        // The binding is null once the view is destroyed. The !! then throws and
                        // is caught, so the flag updates below still run.
                        binding?.progressBar!!.visibility = View.GONE
                        binding?.swipeLayout!!.isRefreshing = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // On error both flags are re-armed, so refresh and paging can retry, and the
                    // error message appears in the empty state.
                    if (error != null) {
                        loadmore = true
                        loadingData = false
                        emptyViewVisibility(true, error.message)
                        return
                    }

                    this@MyTeamsFragmentKt.baseResponse = baseResponse
                    Logger.d("JSON $baseResponse")
                    // Re-armed before parsing too, so an answer that fails to parse does not block
                    // later refreshes and pages.
                    loadmore = true
                    loadingData = false
                    try {
                        val jsonArray = baseResponse!!.jsonArray
                        // An empty array still reaches the adapter, so a refresh clears the old
                        // rows and the empty state shows "no team found".
                        if (jsonArray != null) {
                            val list = ArrayList<Team>()
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                val team = Team(jsonObject)

                                // Example: if teamId is 5 and the page holds teams 5, 7 and 9,
                                // only 7 and 9 are shown.
                                if (teamId != team.pk_teamID) {
                                    list.add(team)
                                }
                            }

                            // The first successful load builds a multi-select adapter over
                            // teamDataSet and attaches paging. On this branch the nextPage == 0
                            // check below is skipped, and only setLoadMoreListener's no-page check
                            // can end paging.
                            if (teamAdapter == null) {
                                teamDataSet.addAll(list)

                                teamAdapter = SearchTeamAdapter(
                                    R.layout.raw_team_search, teamDataSet, activity,
                                    true
                                )

                                teamAdapter!!.hasMultipleSelection = true
                                binding?.rvTeams?.adapter = teamAdapter
                                setLoadMoreListener()
                            } else {
                                // A refresh replaces every row with the new first page and turns
                                // paging back on. Any other load appends the page and closes the
                                // loading footer.
                                if (isRefresh) {
                                    teamAdapter!!.data.clear()
                                    teamDataSet.clear()
                                    teamDataSet.addAll(list)
                                    teamAdapter!!.setNewData(list)
                                    teamAdapter!!.setEnableLoadMore(true)
                                    setLoadMoreListener()
                                } else {
                                    teamAdapter!!.addData(list)
                                    teamAdapter!!.loadMoreComplete()
                                }
                                // A nextPage of 0 marks the last page. loadMoreEnd(true) then
                                // stops further load-more calls and hides the end footer.
                                if (this@MyTeamsFragmentKt.baseResponse != null && this@MyTeamsFragmentKt.baseResponse!!.hasPage() && this@MyTeamsFragmentKt.baseResponse!!.page.nextPage == 0L)
                                    teamAdapter!!.loadMoreEnd(true)
                            }
                            binding?.swipeLayout?.isRefreshing = false
                            // Example: if the only team returned equals teamId, the list is empty,
                            // teamDataSet stays at size 0, and "no team found" is shown.
                            if (teamDataSet.size == 0) {
                                emptyViewVisibility(true, getString(R.string.no_team_found))
                            } else {
                                emptyViewVisibility(false, "")
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Method for getting team players
     *
     * @param team a [Team]
     */
    private fun getTeamPlayers(team: Team, isVerification: Boolean) {
        // Requests the players of team.pk_teamID under the "get_team_player" tag, which onStop
        // cancels.
        ApiCallManager.enqueue("get_team_player", NorviRex.apiClient.getTeamPlayer(Utils.udid(activity),
            NorviRex.getApp().accessToken, team.pk_teamID.toString(), 0, 100), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                // The answer is dropped when the fragment is detached, because the code below
                // needs activity!! and its fragment manager.
                if (isAdded) {
                    if (error == null) {
                        // The response data is a Gson JsonArray. It is reparsed through its string
                        // form into an org.json JSONArray because Player is built from an org.json
                        // object.
                        val data = baseResponse!!.data as JsonArray

                        try {
                            Logger.d("getTeamPlayer " + data)
                            val list = ArrayList<Player>()
                            val arr = JSONArray(data.toString())
                            val user = NorviRex.getApp().currentUser
                            val currentUserId = user!!.userId
                            for (i in 0 until arr.length()) {
                                val transObj = arr.getJSONObject(i)
                                val players = Player(transObj, false)
                                list.add(players)
                            }

                            // Any dialog already shown under the R.string.verify tag is removed in
                            // the same transaction. Adding the transaction to the back stack lets
                            // Back undo the show.
                            val ft = activity!!.supportFragmentManager.beginTransaction()
                            val prev = activity!!.supportFragmentManager.findFragmentByTag(getString(R.string.verify))
                            if (prev != null) {
                                ft.remove(prev)
                            }
                            ft.addToBackStack(null)

                            //Create and show DialogFragment
                            val dialogFragment = TeamVerificationFragment.newInstance(team, list, isVerification)
                            // Theme 0 keeps the style's default theme, with the title area
                            // removed.
                            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            dialogFragment.show(
                                ft,
                                getString(R.string.verify)
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    } else {
                        // On error only a warning bar appears. No dialog is opened.
                        Logger.d("getTeamPlayer err $error")
                        activity?.showBottomWarningBar(getString(R.string.no_team_players))
                    }
                }
            }
        })
    }

    /**
     * Search team for tournament
     *
     */
    private fun searchTeam(fromId: Long?, toId: Long?, isRefresh: Boolean) {
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        val call = NorviRex.apiClient.getMyTeamSearch(
            Utils.udid(activity),
            NorviRex.getApp().accessToken, searchKey, fromId, toId, 12
        )
        ApiCallManager.enqueue("my_team", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (isAdded) {
                    binding?.progressBar?.visibility = View.GONE
                    binding?.swipeLayout?.isRefreshing = false
                    // The keyboard is hidden after every answer, both errors and results.
                    Utils.hideKeyboard(activity, binding?.viewSearch?.edtToolSearch)

                    if (error != null) {
                        loadmore = true
                        loadingData = false
                        emptyViewVisibility(true, error.message)
                        return
                    }

                    baseResponseSearch = baseResponse
                    binding?.swipeLayout?.visibility = View.GONE
                    binding?.rvTeamsSearch?.visibility = View.VISIBLE
                    Logger.d("JSON $baseResponse")
                    try {
                        val jsonArray = baseResponse!!.jsonArray
                        val list = ArrayList<Team>()
                        // A missing or empty array yields an empty list. Unlike getMyTeams, that
                        // list still goes through the adapter update below, so "no team found" is
                        // shown for a search with no matches.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                val team = Team(jsonObject)

                                if (teamId != team.pk_teamID) {
                                    list.add(team)
                                }
                            }
                        }
                        // A new search term always arrives here, because the text watcher nulls
                        // teamAdapterSearch first. The backing list is refilled, and the new
                        // adapter gets its own load-more listener on rvTeamsSearch.
                        if (teamAdapterSearch == null) {
                            teamDataSetSearch.clear()
                            teamDataSetSearch.addAll(list)

                            teamAdapterSearch = SearchTeamAdapter(
                                R.layout.raw_team_search,
                                teamDataSetSearch,
                                activity,
                                true
                            )

                            teamAdapterSearch!!.hasMultipleSelection = true
                            binding?.rvTeamsSearch?.adapter = teamAdapterSearch
                            teamAdapterSearch?.run {
                                setEnableLoadMore(true)
                                // Pages the search, not the main list that onLoadMoreRequested pages.
                                setOnLoadMoreListener({
                                    val page = baseResponseSearch
                                    // While a request runs, loadmore is false, so neither branch
                                    // fires and the footer keeps loading. Once an answer re-arms
                                    // it, a response without a next page ends paging instead.
                                    if (!loadingData && loadmore && page != null && page.hasPage() && page.page.hasNextPage())
                                        searchTeam(page.page.nextPage, page.page.datetime, false)
                                    else if (loadmore)
                                        loadMoreEnd(true)
                                }, binding?.rvTeamsSearch)
                                // A first response with no page data ends search paging at once.
                                if (baseResponseSearch != null && !baseResponseSearch!!.hasPage())
                                    teamAdapterSearch?.loadMoreEnd(true)
                            }
                        } else {
                            // Later answers for the same term either replace all rows (refresh) or
                            // append the page and close the loading footer.
                            if (isRefresh) {
                                teamAdapterSearch?.data?.clear()
                                teamDataSetSearch.clear()
                                teamDataSetSearch.addAll(list)
                                teamAdapterSearch?.setNewData(list)
                                teamAdapterSearch?.setEnableLoadMore(true)
                            } else {
                                teamAdapterSearch?.run {
                                    addData(list)
                                    loadMoreComplete()
                                }
                            }
                            // As in the main list, a nextPage of 0 marks the last page and ends
                            // load-more.
                            if (this@MyTeamsFragmentKt.baseResponseSearch != null && this@MyTeamsFragmentKt.baseResponseSearch!!.hasPage() && this@MyTeamsFragmentKt.baseResponseSearch!!.page.nextPage == 0L)
                                teamAdapterSearch?.loadMoreEnd(true)
                        }

                        binding?.swipeLayout?.isRefreshing = false
                        // Here the flags are re-armed only after the adapter update succeeds.
                        loadmore = true
                        loadingData = false
                        if (isAdded) {
                            if (teamDataSetSearch.size == 0) {
                                emptyViewVisibility(true, getString(R.string.no_team_found))
                            } else {
                                emptyViewVisibility(false, "")
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Passing true hides the list area and shows the empty view titled mgs. Outside a search it
     * also hides viewTop and sets the create-team button's visibility. Passing false shows the
     * list area and hides the empty view.
     */
    private fun emptyViewVisibility(visibility: Boolean, mgs: String) {
        // Returns while the fragment is detached, because getString below needs an attached
        // context.
        if (!isAdded) {
            return
        }

        if (visibility) {
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.layoutTeamData?.visibility = View.GONE

            if (!isSearch) {
                binding?.viewTop?.visibility = View.GONE
            }
            binding?.viewEmpty?.tvTitle?.text = mgs
            binding?.viewEmpty?.tvDetail?.visibility = View.GONE
            binding?.viewEmpty?.btnActionSecondary?.visibility = View.GONE
            if (!isSearch)
                binding?.viewEmpty?.btnAction?.visibility =
                    if ("0".equals("0", true)) View.VISIBLE else View.GONE
            binding?.viewEmpty?.btnAction?.text = getString(R.string.create_your_team)
            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_my_teams_blank_state_graphic)

            if (!isSearch)
                binding?.viewEmpty?.btnAction?.visibility =
                    if ("0".equals("0", true)) View.VISIBLE else View.GONE
            binding?.viewEmpty?.btnAction?.text = getString(R.string.create_your_team)
            binding?.viewEmpty?.btnActionSecondary?.text = getString(R.string.help)

            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_my_teams_blank_state_graphic)
        } else {
            binding?.layoutTeamData?.visibility = View.VISIBLE
            binding?.viewEmpty?.root?.visibility = View.GONE
        }
    }

    /**
     * Asks for the next main page only when no request is running, loadmore is re-armed, and the
     * last response reports a next page, using its nextPage and datetime as the cursor.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData) {
            if (loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                getMyTeams(baseResponse!!.page.nextPage, baseResponse!!.page.datetime, false)
                return
            }
        }
        // When no page is requested, paging is ended 1500 ms later, but only if loadmore is true
        // at that moment. If a request is still running, loadmore is false and paging is not
        // ended.
        Handler().postDelayed({
            if (loadmore)
                // setLoadMoreListener registers this listener only on teamAdapter, so teamAdapter
                // is already set when this runs.
                teamAdapter!!.loadMoreEnd(true)
        }, 1500)
    }

    /**
     * Set load more listener to get teams
     *
     */
    private fun setLoadMoreListener() {
        teamAdapter?.setEnableLoadMore(true)
        teamAdapter?.setOnLoadMoreListener(this, binding?.rvTeams)
        // A response without page data means there is only one page, so paging ends right away.
        if (baseResponse != null && !baseResponse!!.hasPage())
            teamAdapter?.loadMoreEnd(true)

        teamAdapter?.notifyDataSetChanged()
    }
}
