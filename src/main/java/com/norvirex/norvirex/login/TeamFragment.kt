/*
 * Shows a paged list of teams fetched in one of four modes: a player's teams, a club's teams,
 * teams near the current user's city with match filters, or an association season's teams. Callers
 * pick the mode through setData, setClubTeams, setTeamsAroundYou or setAssociationsTeamData. Each
 * of these prepares state and calls a fetch whose callback builds the adapter on the first
 * response and appends to it on later ones. onLoadMoreRequested uses the paging info of the last
 * stored baseResponse and the loadmore and loadingData flags to ask the nearby, club or player
 * endpoint for the next page. The TeamData modes share teamList and teamRecycleAdapter with a name
 * filter from the search box, while the nearby mode keeps its own list and adapter and can show a
 * one-time guide over its first row.
 */
package com.norvirex.norvirex.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.model.ArrangeMatchTeamData
import com.norvirex.norvirex.model.TeamData
import com.norvirex.norvirex.team.ArrangeMatchActivityKt
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException

/**
 * Implements RequestLoadMoreListener so that both adapters can hand their scroll-to-end events to
 * onLoadMoreRequested once they are registered with setOnLoadMoreListener.
 */
class TeamFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Adapter for the TeamData modes, built from teamList on the first page. It is set to null by
     * setData and setAssociationsTeamData so that the next response builds a fresh one.
     */
    var teamRecycleAdapter: TeamRecycleAdapter? = null
    private var binding: FragmentPlayerMatchesBinding? = null
    var playerId: Int = 0
    /**
     * Last successful response from any fetch. Its page info (hasPage, nextPage, datetime) drives
     * paging and the end-of-list checks.
     */
    var baseResponse: BaseResponse? = null
    /**
     * When true, the nearby-teams adapter and endpoint are used for paging, and the empty view
     * shows its share row.
     */
    private var isTeamsAroundYou: Boolean = false
    private var associationId: String? = null
    private var associationYearId: String? = null
    private var clubId: String? = null
    /**
     * Backing list for teamRecycleAdapter. It holds every loaded team, whatever the search text,
     * so the filter can be reapplied at any time.
     */
    private val teamList: ArrayList<TeamData> = arrayListOf()
    /**
     * False while a request is in flight and before the first response arrives, true after any
     * response. Fetches show the full-screen progress bar only when it is false.
     */
    var loadmore = false
    /**
     * True from the start of a paged fetch until its response is handled. onLoadMoreRequested
     * ignores scroll events while it is set.
     */
    private var loadingData = false
    private var groundIds: String? = null
    private var ballType: String? = null
    private var overs: String? = null
    private var winPerIds: String? = null
    private var arrangeMatchTeamAdapter: ArrangeMatchTeamListAdapter? = null
    /**
     * Field list behind arrangeMatchTeamAdapter for the nearby mode, kept apart from teamList.
     */
    private val arrangeMatchTeamData: ArrayList<ArrangeMatchTeamData> = arrayListOf()
    /**
     * Set only by setTeamsAroundYou. It makes item clicks read the team id from the nearby adapter
     * instead of teamRecycleAdapter.
     */
    private var isArrangeMatch: Boolean = false
    /**
     * Extra query parameters passed unchanged to the player-teams endpoint on every page.
     */
    private var queryMap: Map<String, String> = mutableMapOf()
    /**
     * Guide overlay currently shown, kept so that a rebuild can hide the previous one first.
     */
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPlayerMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Fetch callbacks and delayed tasks can run after the view is gone; because they reach
        // views through binding?., nulling it here makes their view updates no-ops.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
        // Rows are read from the adapter's own data. With a search filter active, position indexes
        // the filtered list, not teamList.
        binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Skips clicks that arrive while the list is empty or with a negative position.
                if (!(adapter?.data.isNullOrEmpty()) && position >= 0) {
                    if (activity != null) {
                        val intent = Intent(activity, TeamDetailProfileActivity::class.java)
                        // In the nearby mode the id is converted to a String, so the detail screen
                        // receives the teamId extra as a String in both branches.
                        if (isArrangeMatch) {
                            intent.putExtra("teamId", arrangeMatchTeamAdapter!!.data[position].teamId.toString())
                        } else {
                            intent.putExtra("teamId", teamRecycleAdapter!!.data[position].teamId)
                        }
                        intent.putExtra("isArrangeMatch", isArrangeMatch)
                        intent.putExtra("association_id", associationId)
                        intent.putExtra("associations_years", associationYearId)
                        startActivity(intent)
                    }
                }
            }
        })
        binding?.edtToolSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Each edit scrolls the list by 50 px on both axes and swaps the adapter data between
            // the full and filtered list.
            override fun afterTextChanged(s: Editable) {
                binding?.rvMatches?.smoothScrollBy(50, 50)
                updateAdapter()
                // When the last response carries no paging info, load-more is ended again after
                // the data swap so no footer appears for a list that cannot grow.
                if (baseResponse != null && !baseResponse!!.hasPage()) {
                    teamRecycleAdapter!!.loadMoreEnd(true)
                }
            }
        })

        // Only the IME search action is consumed, and it just hides the keyboard because filtering
        // already happened on each keystroke. Other actions return false and fall through to the
        // default handling.
        binding?.edtToolSearch?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyboard(context, binding?.edtToolSearch)
                return@setOnEditorActionListener true
            }
            false
        }

        binding?.viewEmpty?.imgFacebook?.setOnClickListener {
            try {
                // A non-null launch intent means the target app is installed, so the share text
                // goes straight to it as text/plain. Otherwise its store page is opened through a
                // market: URI.
                if (requireActivity().packageManager.getLaunchIntentForPackage("com.facebook.katana") != null) {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text))
                    shareIntent.setPackage("com.facebook.katana")
                    startActivity(shareIntent)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.parse("market://details?id=com.facebook.katana")
                    startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding?.viewEmpty?.imgTwitter?.setOnClickListener {
            try {
                val tweetIntent = Intent(Intent.ACTION_SEND)
                // Targets a fixed activity class of the sharing app. If it cannot be started, the
                // catch below opens a web compose page with ACTION_VIEW instead.
                tweetIntent.setClassName(
                    "com.twitter.android",
                    "com.twitter.android.PostActivity"
                )
                tweetIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text))
                startActivity(tweetIntent)
            } catch (e: Exception) {
                val tweetIntent = Intent()
                tweetIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text))
                tweetIntent.action = Intent.ACTION_VIEW
                tweetIntent.data = Uri.parse("https://mobile.twitter.com/compose/tweet")
                startActivity(tweetIntent)
            }
        }
        binding?.viewEmpty?.imgInsta?.setOnClickListener {
            try {
                val packageManager = activity?.packageManager

                // The package manager is read only while attached. A detached fragment counts as
                // not installed and takes the store-page branch.
                val isInstalled = if (activity != null && packageManager != null) {
                    packageManager.getLaunchIntentForPackage("com.instagram.android")
                } else {
                    null

                }
                if (isInstalled != null) {
                    val share = Intent()
                    share.setAction(Intent.ACTION_SEND)
                    share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text))
                    share.setPackage("com.instagram.android")
                    share.setType("text/plain")
                    startActivity(share)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.parse("market://details?id=com.instagram.android")
                    startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /**
     * Hides the empty view when visibility is false. Otherwise it shows the empty view with an
     * image picked by mode and uses displayMessage as its title, while the detail line stays
     * hidden.
     */
    internal fun emptyViewVisibility(visibility: Boolean, displayMessage: String?) {
        when {
            !visibility -> binding?.viewEmpty?.root?.visibility = View.GONE
            visibility -> {
                binding?.viewEmpty?.root?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
                // Only the nearby mode shows the share row inside the empty view. The other modes
                // just get the team-card image.
                if (isTeamsAroundYou) {
                    binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.arrange_teams_blank_state)
                    binding?.viewEmpty?.root?.findViewById<View>(R.id.lnrShareApp)?.visibility = View.VISIBLE
                } else
                    binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.team_member_card_empty)
                binding?.viewEmpty?.tvTitle?.text = displayMessage
                binding?.viewEmpty?.tvDetail?.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing until the first page has built an adapter. After that, any search text shows a
     * filtered copy and empty text shows teamList itself.
     */
    private fun updateAdapter() {
        if (teamRecycleAdapter != null) {
            if (!binding?.edtToolSearch?.text.isNullOrEmpty()) {
                teamRecycleAdapter?.setNewData(filteredData)
            } else {
                teamRecycleAdapter?.setNewData(teamList)
            }
        }
    }

    /**
     * New teams must end up in teamList so they survive a change of the filter.
     */
    private fun appendTeams(players: ArrayList<TeamData>) {
        // An identity check, not equality. When the adapter shows teamList itself, addData adds to
        // it and updates the rows; when it shows a filtered copy, the teams go into teamList and
        // the filter is re-run.
        if (teamRecycleAdapter?.data === teamList) {
            teamRecycleAdapter?.addData(players)
        } else {
            teamList.addAll(players)
            updateAdapter()
        }
    }

    /**
     * Called by the adapter when the user scrolls to the footer.
     */
    override fun onLoadMoreRequested() {
        Logger.d("LOAD MORE ${baseResponse!!.page.hasNextPage()}")
        // A new page is requested only when no fetch is running, a response has arrived since the
        // last request, and that response reports a next page. The request reuses that response's
        // nextPage and datetime.
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            if (isTeamsAroundYou) {
                getTeamsAroundYou(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
            } else if (!Utils.isEmptyString(clubId)) {
                getClubTeams(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
            } else
                getPlayerTeams(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
            return
        }
        // When no page can be requested, the footer is ended after 1.5 s. loadmore is checked when
        // the task runs, so a fetch started in the meantime, which clears it, keeps the footer.
        Handler().postDelayed({
            if (loadmore) {
                if (isTeamsAroundYou)
                    arrangeMatchTeamAdapter!!.loadMoreEnd(true)
                else teamRecycleAdapter!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    /**
     * Matches case-insensitively with Locale.ROOT on a substring of teamName. With teams "Lions",
     * "Tigers" and "Lion Kings" and the search "LION", it returns a new list of "Lions" and "Lion
     * Kings".
     */
    val filteredData: ArrayList<TeamData>
        get() = if (teamList.size > 0) {
            val filterList = ArrayList<TeamData>()
            for (i in teamList.indices) {
                // An empty teamList is returned as itself, not copied, so appendTeams sees it as
                // the unfiltered list.
                val text = teamList[i].teamName.lowercase(Locale.ROOT)
                if (text.contains(binding?.edtToolSearch!!.text.toString().lowercase(Locale.ROOT))) {
                    filterList.add(teamList[i])
                }
            }
            filterList
        } else {
            teamList
        }

    /**
     * All four fetches enqueue under the same "get_teams" tag, so stopping the fragment cancels
     * whichever one is pending.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("get_teams")
        super.onStop()
    }

    /**
     * Stores the player and query for later pages, then shows the progress bar at once, because
     * loadmore may already be true from an earlier fetch and would stop getPlayerTeams from
     * showing it.
     */
    fun setData(playerId: Int, queryMap: Map<String, String>) {
        this.playerId = playerId
        this.queryMap = queryMap
        binding?.progressBar?.visibility = View.VISIBLE
        // After 400 ms the empty view is hidden and the adapter and list are cleared, so the fetch
        // that follows takes the first-page branch.
        Handler().postDelayed({
            emptyViewVisibility(false, "")
            teamRecycleAdapter = null
            teamList.clear()
            getPlayerTeams(null, null)
        }, 400)
    }

    /**
     * Pass null for both arguments to load the first page. onLoadMoreRequested passes the nextPage
     * and datetime of the last response.
     */
    fun getPlayerTeams(nextPage: Long?, datetime: Long?) {
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        // Clearing loadmore here makes a second scroll event, or the delayed end in
        // onLoadMoreRequested, do nothing until this request answers.
        loadmore = false
        loadingData = true
        binding?.txtError?.visibility = View.GONE
        ApiCallManager.enqueue(
            "get_teams",
            NorviRex.apiClient.getPlayerTeams(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId,
                queryMap,
                NorviRex.getApp().yourAppConfig.childAssociationIds,
                nextPage,
                datetime
            ),
            object : CallbackAdapter() {
                // Runs for both success and error. Because both branches set loadmore true and
                // loadingData false, paging can resume after a failure.
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // A response that arrives after the fragment is detached is dropped, since
                    // getString and the adapter need an attached fragment.
                    if (isAdded) {
                        binding?.progressBar?.visibility = View.GONE
                        binding?.rvMatches?.visibility = View.VISIBLE
                        if (errorResponse == null) {
                            // Stored before parsing so that onLoadMoreRequested and the end checks
                            // below read this response's page info.
                            this@TeamFragment.baseResponse = baseResponse
                            val players = ArrayList<TeamData>()

                            // The cast expects a Gson JsonArray. The catch below covers only
                            // JSONException from the org.json conversion, and such an error stops
                            // parsing with the rest of the page unused.
                            val data = baseResponse!!.data as JsonArray
                            try {
                                val jsonArray = JSONArray(data.toString())
                                Logger.d("getPlayerTeams $data")
                                var i = 0
                                val len = jsonArray.length()
                                while (i < len) {
                                    val jObject = jsonArray.getJSONObject(i)
                                    players.add(TeamData(jObject))
                                    i++
                                }

                                // A null adapter marks the first page after a reset. The adapter
                                // is built on teamList, with team stats shown in this mode.
                                if (teamRecycleAdapter == null) {

                                    teamList.addAll(players)
                                    teamRecycleAdapter =
                                        TeamRecycleAdapter(activity, R.layout.raw_association_team, teamList)
                                    teamRecycleAdapter?.isShowTeamStats = true
                                    teamRecycleAdapter?.setEnableLoadMore(true)
                                    binding?.rvMatches?.adapter = teamRecycleAdapter

                                    teamRecycleAdapter?.setOnLoadMoreListener(this@TeamFragment, binding?.rvMatches)
                                    // No paging info means the whole list came in one response, so
                                    // the footer is ended at once.
                                    if (this@TeamFragment.baseResponse != null && !this@TeamFragment.baseResponse!!.hasPage()) {
                                        teamRecycleAdapter?.loadMoreEnd(true)
                                    }
                                } else {
                                    // Later pages go through appendTeams so that an active filter
                                    // is reapplied. The footer then closes with loadMoreComplete,
                                    // or ends when the server sends a nextPage of 0.
                                    appendTeams(players)
                                    teamRecycleAdapter?.loadMoreComplete()
                                    if (this@TeamFragment.baseResponse != null && this@TeamFragment.baseResponse!!.hasPage()) {
                                        if (this@TeamFragment.baseResponse!!.page.nextPage == 0L) {
                                            teamRecycleAdapter?.loadMoreEnd(true)
                                        }
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            // Set after the try, so a parse failure still lets the next scroll
                            // request another page.
                            loadmore = true

                            // When nothing was loaded, the empty view shows the no-teams text and
                            // the search bar is hidden, since there is nothing to filter.
                            if (teamList.size == 0) {
                                emptyViewVisibility(true, getString(R.string.no_teams_found))
                                binding?.viewSearch?.visibility = View.GONE
                            }
                            loadingData = false
                        } else {
                            // Errors that arrive after some teams are already shown only mark the
                            // footer as failed. The server's message replaces the list only when
                            // teamList is empty.
                            loadmore = true
                            loadingData = false
                            Logger.d("getPlayerTeams err $errorResponse")
                            if (teamRecycleAdapter != null) {
                                teamRecycleAdapter?.loadMoreFail()
                            }
                            if (teamList.size <= 0) {
                                emptyViewVisibility(true, errorResponse.message)
                                binding?.rvMatches?.visibility = View.GONE
                            }
                        }
                    }
                }
            })
    }

    /**
     * Stores the association and club and fetches the first club page right away, without the 400
     * ms reset that setData uses. The non-empty clubId also routes later pages here.
     */
    fun setClubTeams(associationId: String?, clubId: String?) {
        this.associationId = associationId
        this.clubId = clubId
        getClubTeams(null, null)
    }

    /**
     * Follows the same flag, first-page and append rules as getPlayerTeams against the club
     * endpoint.
     */
    fun getClubTeams(nextPage: Long?, datetime: Long?) {
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        binding?.txtError?.visibility = View.GONE
        ApiCallManager.enqueue("get_teams", NorviRex.apiClient.getClubTeams(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            associationId,
            clubId,
            nextPage,
            datetime
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (isAdded) {
                    binding?.progressBar?.visibility = View.GONE
                    binding?.rvMatches?.visibility = View.VISIBLE
                    if (errorResponse == null) {
                        this@TeamFragment.baseResponse = baseResponse
                        val players = ArrayList<TeamData>()

                        val data = baseResponse!!.data as JsonArray
                        try {
                            val jsonArray = JSONArray(data.toString())
                            Logger.d("getPlayerTeams $data")
                            var i = 0
                            val len = jsonArray.length()
                            while (i < len) {
                                val jObject = jsonArray.getJSONObject(i)
                                players.add(TeamData(jObject))
                                i++
                            }

                            if (teamRecycleAdapter == null) {
                                teamList.addAll(players)
                                teamRecycleAdapter =
                                    TeamRecycleAdapter(activity, R.layout.raw_association_team, teamList)
                                // Club rows are built with team stats hidden. The player mode sets
                                // the same flag to true.
                                teamRecycleAdapter?.isShowTeamStats = false
                                teamRecycleAdapter?.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = teamRecycleAdapter

                                teamRecycleAdapter?.setOnLoadMoreListener(this@TeamFragment, binding?.rvMatches)
                                if (this@TeamFragment.baseResponse != null && !this@TeamFragment.baseResponse!!.hasPage()) {
                                    teamRecycleAdapter?.loadMoreEnd(true)
                                }

                            } else {
                                appendTeams(players)
                                teamRecycleAdapter?.loadMoreComplete()
                                if (this@TeamFragment.baseResponse != null && this@TeamFragment.baseResponse!!.hasPage()) {
                                    if (this@TeamFragment.baseResponse!!.page.nextPage == 0L) {
                                        teamRecycleAdapter?.loadMoreEnd(true)
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        loadmore = true

                        if (teamList.size == 0) {
                            emptyViewVisibility(true, getString(R.string.no_teams_found))
                            binding?.viewSearch?.visibility = View.GONE
                        }

                        loadingData = false
                    } else {
                        loadmore = true
                        loadingData = false
                        Logger.d("getPlayerTeams err $errorResponse")
                        if (teamRecycleAdapter != null) {
                            teamRecycleAdapter?.loadMoreFail()
                        }
                        if (teamList.isEmpty()) {

                            emptyViewVisibility(true, errorResponse.message)
                            binding?.rvMatches?.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    /**
     * Switches to the nearby mode and stores the match filters that each nearby page request
     * resends. isArrangeMatch is set so that item clicks read from the nearby adapter.
     */
    fun setTeamsAroundYou(
        isTeamsAroundYou: Boolean,
        groundIds: String?,
        ballType: String?,
        overs: String?,
        winPerIds: String?
    ) {
        // Pads the list by 8 dp on every side, converted to pixels for the current screen.
        val padding = Utils.convertDp2Pixels(activity, 8)
        binding?.rvMatches?.setPadding(padding, padding, padding, padding)
        this.isTeamsAroundYou = isTeamsAroundYou
        this.groundIds = groundIds
        this.ballType = ballType
        this.overs = overs
        this.winPerIds = winPerIds
        arrangeMatchTeamData.clear()
        isArrangeMatch = true
        getTeamsAroundYou(null, null)
    }

    /**
     * Uses the same loadmore and loadingData handshake as the other fetches, but reads and fills
     * arrangeMatchTeamData and arrangeMatchTeamAdapter.
     */
    fun getTeamsAroundYou(nextPage: Long?, datetime: Long?) {
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        binding?.txtError?.visibility = View.GONE
        // The request needs the user's city id, so nothing is sent when no user is signed in.
        if (NorviRex.getApp().currentUser == null) {
            return
        }
        ApiCallManager.enqueue("get_teams", NorviRex.apiClient.getTeamsAroundYou(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            NorviRex.getApp().currentUser.cityId,
            groundIds,
            ballType,
            overs,
            winPerIds,
            nextPage,
            datetime
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (isAdded) {
                    binding?.progressBar?.visibility = View.GONE
                    binding?.rvMatches?.visibility = View.VISIBLE
                    if (errorResponse == null) {
                        this@TeamFragment.baseResponse = baseResponse
                        // The empty view is hidden on each successful page and shown again below
                        // only if the list is still empty.
                        emptyViewVisibility(false, "")
                        val arrangeMatchTeamData = ArrayList<ArrangeMatchTeamData>()

                        val data = baseResponse?.data as JsonArray
                        try {
                            val jsonArray = JSONArray(data.toString())
                            Logger.d("getPlayerTeams $data")

                            val gson = Gson()
                            // The TypeToken lets Gson build ArrayList<ArrangeMatchTeamData>
                            // straight from the JSON text, with no per-object parsing as in the
                            // TeamData modes.
                            val userListType = object : TypeToken<ArrayList<ArrangeMatchTeamData>?>() {}.type
                            @Suppress("UNCHECKED_CAST")
                            val team = gson.fromJson<Any>(
                                jsonArray.toString(),
                                userListType
                            ) as ArrayList<ArrangeMatchTeamData>

                            if (arrangeMatchTeamAdapter == null) {

                                // Qualified with this@TeamFragment to reach the field, because a
                                // local list with the same name is declared above.
                                this@TeamFragment.arrangeMatchTeamData.clear()
                                this@TeamFragment.arrangeMatchTeamData.addAll(team)
                                arrangeMatchTeamAdapter =
                                    ArrangeMatchTeamListAdapter(R.layout.raw_challange_match_team, this@TeamFragment.arrangeMatchTeamData)
                                arrangeMatchTeamAdapter?.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = arrangeMatchTeamAdapter

                                arrangeMatchTeamAdapter?.setOnLoadMoreListener(this@TeamFragment, binding?.rvMatches)
                                if (this@TeamFragment.baseResponse != null && !this@TeamFragment.baseResponse!!.hasPage()) {
                                    arrangeMatchTeamAdapter?.loadMoreEnd(true)
                                }

                                // After 500 ms the view of the first row, if one has been laid
                                // out, is passed to displayHelp. Any failure while looking it up
                                // is logged and the guide is skipped.
                                if (NorviRex.getApp().currentUser != null) {
                                    Handler().postDelayed({
                                        try {
                                            displayHelp(
                                                binding?.rvMatches!!.layoutManager!!.findViewByPosition(
                                                    0
                                                )
                                            )

                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }, 500)
                                }
                            } else {
                                // Later pages are added to the adapter data, and the footer ends
                                // when the server sends a nextPage of 0.
                                arrangeMatchTeamAdapter?.addData(team)
                                arrangeMatchTeamAdapter?.loadMoreComplete()
                                if (this@TeamFragment.baseResponse != null && this@TeamFragment.baseResponse!!.hasPage()) {
                                    if (this@TeamFragment.baseResponse!!.page.nextPage == 0L) {
                                        arrangeMatchTeamAdapter?.loadMoreEnd(true)
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        loadmore = true

                        // Checks the field list. When it is empty after this page, the no-teams
                        // message is shown.
                        if (this@TeamFragment.arrangeMatchTeamData.size == 0) {
                            emptyViewVisibility(true, getString(R.string.no_teams_found))
                        }

                        loadingData = false
                    } else {
                        loadmore = true
                        loadingData = false
                        Logger.d("getPlayerTeams err $errorResponse")
                        if (arrangeMatchTeamAdapter != null) {
                            arrangeMatchTeamAdapter?.loadMoreFail()
                        }
                        if (arrangeMatchTeamData.size <= 0) {
                            emptyViewVisibility(true, errorResponse.message)
                            binding?.rvMatches?.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    /**
     * Sets up the association mode: shows the progress bar and search bar now, then after 400 ms
     * clears the adapter and teamList and fetches the season's teams.
     */
    fun setAssociationsTeamData(associationId: String?, associationYearId: String?) {
        this.associationId = associationId
        this.associationYearId = associationYearId
        binding?.progressBar?.visibility = View.VISIBLE
        binding?.viewSearch?.visibility = View.VISIBLE
        Handler().postDelayed({
            emptyViewVisibility(false, "")
            teamRecycleAdapter = null
            teamList.clear()
            getAssociationTeamsApi(associationYearId)
        }, 400)
    }

    /**
     * Sends no page arguments and leaves loadmore and loadingData unchanged when it starts. Its
     * callback still sets them, like the paged fetches.
     */
    fun getAssociationTeamsApi(associationsYears: String?) {
        ApiCallManager.enqueue("get_teams", NorviRex.apiClient.getAssociationTeams(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            associationId,
            associationsYears
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (isAdded) {
                    binding?.progressBar?.visibility = View.GONE
                    binding?.rvMatches?.visibility = View.VISIBLE
                    if (errorResponse == null) {
                        this@TeamFragment.baseResponse = baseResponse
                        val players = ArrayList<TeamData>()

                        // This endpoint's rows come from the response's jsonArray. A null array
                        // skips parsing, and the empty view is then shown below.
                        val data = baseResponse?.jsonArray
                        if (data != null) {
                            try {
                                var i = 0
                                val len = data.length()
                                while (i < len) {
                                    val jObject = data.getJSONObject(i)
                                    players.add(TeamData(jObject))
                                    i++
                                }

                                if (teamRecycleAdapter == null) {
                                    teamList.addAll(players)
                                    teamRecycleAdapter =
                                        TeamRecycleAdapter(activity, R.layout.raw_association_team, teamList)
                                    teamRecycleAdapter?.setEnableLoadMore(true)
                                    binding?.rvMatches?.adapter = teamRecycleAdapter
                                    // Applies any search text that is already typed to the first
                                    // page as soon as the adapter is attached.
                                    updateAdapter()
                                    teamRecycleAdapter?.setOnLoadMoreListener(this@TeamFragment, binding?.rvMatches)

                                    if (this@TeamFragment.baseResponse != null && !this@TeamFragment.baseResponse!!.hasPage()) {
                                        teamRecycleAdapter?.loadMoreEnd(true)
                                    }
                                } else {
                                    appendTeams(players)
                                    teamRecycleAdapter?.loadMoreComplete()
                                    if (this@TeamFragment.baseResponse != null && this@TeamFragment.baseResponse!!.hasPage()) {
                                        if (this@TeamFragment.baseResponse!!.page.nextPage == 0L) {
                                            teamRecycleAdapter?.loadMoreEnd(true)
                                        }
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }

                        loadmore = true

                        // Uses a fixed English message rather than the no_teams_found string used
                        // by the other modes.
                        if (teamList.isEmpty()) {
                            emptyViewVisibility(true, "No teams found")
                        }

                        loadingData = false
                    } else {
                        loadmore = true
                        loadingData = false
                        Logger.d("getPlayerTeams err $errorResponse")
                        if (teamRecycleAdapter != null) {
                            teamRecycleAdapter?.loadMoreFail()
                        }
                        if (teamList.size <= 0) {
                            emptyViewVisibility(true, errorResponse.message)
                            binding?.rvMatches?.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    /**
     * Shows the nearby-teams guide over the given row at most once. The stored key_arrage_match
     * flag is set as soon as the guide is scheduled, so it stays set even if the delayed show
     * fails.
     */
    fun displayHelp(viewLocation: View?) {
        if (viewLocation == null) {
            Logger.d("VIEW NULL")
            return
        }

        // A true flag means the guide was already scheduled once, so no new one is shown.
        if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getBoolean("key_arrage_match", false)) {
            return
        }
        try {
            // The guide is built 1 s later, and showTeamsAroundYouHelp checks itself that the
            // fragment is still attached.
            Handler().postDelayed({
                showTeamsAroundYouHelp(viewLocation)
            }, 1000)

            //setting to store that user open it and don't show it again
            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("key_arrage_match", true)
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * Builds and shows the guide over viewLocation, with a description that names the user's city.
     * Any exception, including a missing user, is only logged.
     */
    fun showTeamsAroundYouHelp(viewLocation: View?) {
        try {
            if (!isAdded || viewLocation == null) return

            // Hides an earlier overlay so that a rebuild after a language change does not stack
            // two of them.
            if (showcaseViewBuilder != null) {
                showcaseViewBuilder?.hide()
            }
            val user = NorviRex.getApp().currentUser
            showcaseViewBuilder = ShowcaseViewBuilder(activity, viewLocation)
            showcaseViewBuilder!!.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(activity, R.string.fr_teams_around_you))
                .setDescription(
                    Utils.getLocaleString(
                        activity,
                        R.string.help_arrange_match, NorviRex.database.getCityFromId(user.cityId)
                    )
                )
                .setLanguage(Utils.getLocaleString(activity, R.string.guide_language)).hasSkipButton(true)
                .hasNextButton(true)
                .addClickListenerOnView(viewLocation.id, object : ShowcaseListener {
                    override fun onViewClick(id: Int, view: View?) {
                        // Tapping the highlighted row acts like Next. It closes this step and,
                        // when the host is ArrangeMatchActivityKt, chains to that screen's filter
                        // guide.
                        if (id == viewLocation.id) {
                            showcaseViewBuilder!!.hide()
                            if (activity is ArrangeMatchActivityKt) {
                                (activity as ArrangeMatchActivityKt?)!!.showFilterHelp()
                            }
                        } else if (id == R.id.tvShowCaseLanguage) {
                            Utils.setAppGuideLanguage(activity)
                            showcaseViewBuilder?.hide()
                            showTeamsAroundYouHelp(viewLocation)
                        } else if (id == R.id.btnNext) {
                            showcaseViewBuilder?.hide()
                            if (activity is ArrangeMatchActivityKt) {
                                (activity as ArrangeMatchActivityKt?)!!.showFilterHelp()
                            }
                        } else if (id == R.id.btnSkip) {
                            // Skip only closes the overlay and does not chain to the filter guide.
                            showcaseViewBuilder?.hide()
                        }
                    }
                })
            showcaseViewBuilder!!.show()
        } catch (eg: Exception) {
            eg.printStackTrace()
        }
    }
}
