/*
 * Shows a paged list of teams that match a team name and city passed in the launch intent, and
 * returns the team the user picks to the calling screen through setResult. onCreate reads the
 * extras in initData, wires the click handlers and fetches the first page; onLoadMoreRequested
 * then fetches later pages using the page cursor from the last response. A picked team is returned
 * at once only when the current user is its admin-creator or its id is in teamIds; otherwise a
 * server check (checkTeamAdmin) or a player-list lookup (getTeamPlayers) decides. If no player
 * match is found, a TeamVerificationFragment dialog opens instead. The loadingData and loadmore
 * flags are shared between the fetch callback and the load-more listener so that page requests
 * never overlap.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.CheckUserCreateMatchRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityListBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.norvirex.norvirex.search.TeamVerificationFragment
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class SimilarTeamsActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener, InsightsFilter {
    private var isAddOption: Boolean = true
    private var isAddScorer: Boolean = false
    private lateinit var binding: ActivityListBinding
    private var baseResponse: BaseResponse? = null
    private var teamAdapter: SearchTeamAdapter? = null
    /**
     * True from the start of getSimilarTeams until its callback finishes; onLoadMoreRequested
     * refuses to start another page while it is set.
     */
    private var loadingData: Boolean = false
    private var isAddTeamsInTournament: Boolean = false
    /**
     * Id from the "teamId" extra, 0 when absent; a non-zero value routes item clicks through
     * checkTeamAdmin and removes that team from the results.
     */
    private var teamId: Int = 0
    private var tournamentId: Int = 0
    private val teamDataSet = ArrayList<Team>()
    private val playerNorviRexDataSet = ArrayList<Player>()
    private var searchNamePlayer = ""
    private var searchTeamName = ""
    private var isSelectTeam: Boolean = false
    /**
     * False until the first response (success or failure) arrives, and false again while each page
     * request is in flight. After the first response it also suppresses the full-screen progress
     * bar, because the adapter's own load-more footer shows progress instead.
     */
    private var loadmore: Boolean = false
    var teamsId = ArrayList<Int>()
    /**
     * A team whose id appears here is returned directly on click, without the player verification
     * step.
     */
    internal var teamIds: ArrayList<Int> = ArrayList()
    private var teamName: String? = ""
    /**
     * The request passes this with !!, so the activity must be started with extras; getInt then
     * gives 0 for a missing "city_id", replacing the -1 default.
     */
    private var cityId: Int? = -1


    /**
     * initData must run before getSimilarTeams because the request reads teamName and cityId from
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val title = getString(R.string.similar_team_exists)
        setTitle(title)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        initData()
        bindWidgetEventHandler()

        getSimilarTeams(null, null, false)
    }

    /**
     * Confirmation used when teams are being added to a tournament. Only the action button is
     * handled, so cancelling just closes the alert. On confirm, an admin-creator's team is
     * returned immediately; any other team goes through getTeamPlayers with verification.
     */
    fun addTeamConfirmation(team: Team) {
        Utils.showAlertNew(this, getString(R.string.add_teams), getString(R.string.alert_msg_confirmed_add_team, team.name), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), { v ->
            when (v.id) {
                R.id.btnAction -> {
                    if (!isAdminORCreator(team)) {
                        getTeamPlayers(team, true)
                        return@showAlertNew
                    }
                    val intentResult = Intent()
                    intentResult.putExtra("Selected Team", team)
                    intentResult.putExtra("from_search", true)
                    setResult(Activity.RESULT_OK, intentResult)
                    finish()
                }
            }
        }, false)

    }

    /**
     * Asks the server whether the user may create a match between teamId and the picked team. An
     * error response does not always block the pick: with tournamentId 0 an alert is shown and the
     * screen stays open, otherwise the admin/teamIds check decides. On success, only the
     * admin-creator check applies before falling back to player verification.
     */
    fun checkTeamAdmin(teamId: Int, team: Team, tournamentId: Int) {
        val progressDialog = Utils.showProgress(this, false)
        ApiCallManager.enqueue("check_user_create_match", NorviRex.apiClient.checkUserCreateMatch(Utils.udid(this), NorviRex.getApp().getAccessToken(), CheckUserCreateMatchRequest(teamId, team.pk_teamID, 0)), object : CallbackAdapter() {

            override fun onApiResponse(norviRexResponse: ErrorResponse?, result: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (norviRexResponse != null) {
                    Logger.d("err " + norviRexResponse)
                    if (tournamentId == 0) {
                        Utils.showAlertNew(this@SimilarTeamsActivity, getString(R.string.msg_team_selection), norviRexResponse.message, "", true, 3, getString(R.string.btn_another_team), "", null, false)
                    } else {
                        if (isAdminORCreator(team) || teamIds.contains(team.pk_teamID)) {
                            val intentResult = Intent()
                            intentResult.putExtra("Selected Team", team)
                            intentResult.putExtra("from_search", true)
                            setResult(Activity.RESULT_OK, intentResult)
                            finish()
                        } else {
                            getTeamPlayers(team, true)
                        }
                    }
                } else {
                    Logger.d("Response  " + result!!.data)
                    if (isAdminORCreator(team)) {
                        val intentResult = Intent()
                        intentResult.putExtra("Selected Team", team)
                        intentResult.putExtra("from_search", true)
                        setResult(Activity.RESULT_OK, intentResult)
                        finish()
                    } else {
                        getTeamPlayers(team, true)
                    }
                }
            }
        })
    }

    /**
     * Loads one page of at most 12 similar teams. Passing null for both the cursor and the time
     * fetches the first page. The "my_team" tag is the one onDestroy cancels.
     */
    fun getSimilarTeams(nextPage: Long?, datetime: Long?, isRefresh: Boolean) {
        if (!loadmore)
            binding.progressBar.visibility = View.VISIBLE
        loadmore = false
        loadingData = true
        ApiCallManager.enqueue("my_team", NorviRex.apiClient.getSimilarTeamsExists(Utils.udid(this), NorviRex.getApp().getAccessToken(), teamName, cityId!!, nextPage, datetime, 12), object : CallbackAdapter() {

            override fun onApiResponse(norviRexResponse: ErrorResponse?, result: BaseResponse?) {
                binding.progressBar.visibility = View.GONE
                // If a request fails before anything has been shown, the screen exits through
                // onBackPressed, so the caller gets RESULT_OK with no selected team.
                if (norviRexResponse != null) {
                    loadmore = true
                    loadingData = false
                    if (teamAdapter != null)
                        teamAdapter!!.loadMoreFail()
                    if (teamDataSet.size == 0) {
                        onBackPressed()
                    }
                } else {
                    baseResponse = result
                    Logger.d("JSON " + result)
                    try {

                        val jsonArray = result!!.jsonArray
                        // This local list shadows the field of the same name; the
                        // this@SimilarTeamsActivity-qualified references below reach the field.
                        val teamDataSet = ArrayList<Team>()

                        if (jsonArray != null && jsonArray.length() > 0) {
                            val len = jsonArray.length()
                            for (i in 0 until len) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                val team = Team(jsonObject)
                                // Drops the team being matched against itself. For example, with
                                // teamId 42, a result with id 42 is skipped; with teamId 0 nothing
                                // is dropped unless a team has id 0.
                                if (teamId != team.pk_teamID) {
                                    teamDataSet.add(team)
                                }
                            }
                        }
                        // The first response builds the layout manager, the adapter, the header
                        // and the load-more listener; later responses only append or replace rows.
                        if (teamAdapter == null) {
                            this@SimilarTeamsActivity.teamDataSet.clear()
                            this@SimilarTeamsActivity.teamDataSet.addAll(teamDataSet)

                            val layoutManager = LinearLayoutManager(
                                    this@SimilarTeamsActivity,
                                    LinearLayout.VERTICAL, false
                            )
                            binding.rvList.layoutManager = layoutManager


                            teamAdapter = SearchTeamAdapter(R.layout.raw_team_search, this@SimilarTeamsActivity.teamDataSet, this@SimilarTeamsActivity, true)
                            teamAdapter!!.setEnableLoadMore(true)
                            binding.rvList.adapter = teamAdapter
                            teamAdapter!!.addHeaderView(getHeaderView())

                            teamAdapter!!.setOnLoadMoreListener(this@SimilarTeamsActivity, binding.rvList)
                            // A first response with no paging block has no further pages, so the
                            // footer is ended right away.
                            if (baseResponse != null && !baseResponse!!.hasPage()) {
                                teamAdapter!!.loadMoreEnd(true)
                            }
                        } else {
                            // Every caller in this class passes false, so responses after the
                            // first are appended and the footer is marked complete.
                            if (isRefresh) {
                                teamAdapter!!.data.clear()
                                this@SimilarTeamsActivity.teamDataSet.clear()
                                this@SimilarTeamsActivity.teamDataSet.addAll(teamDataSet)
                                teamAdapter!!.setNewData(teamDataSet)
                                teamAdapter!!.setEnableLoadMore(true)
                            } else {
                                teamAdapter!!.addData(teamDataSet)
                                teamAdapter!!.loadMoreComplete()
                            }

                            // A nextPage of 0 marks the last page, after which load-more is
                            // switched off.
                            if (baseResponse != null && baseResponse!!.hasPage()) {
                                if (baseResponse!!.page.nextPage == 0L) {
                                    teamAdapter!!.loadMoreEnd(true)
                                }
                            }
                        }


                        // Resetting both flags here is what lets the next onLoadMoreRequested
                        // start a request.
                        loadmore = true
                        loadingData = false

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        loadmore = true
                        loadingData = false
                        teamAdapter?.loadMoreFail()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        loadmore = true
                        loadingData = false
                        teamAdapter?.loadMoreFail()
                    }

                }
            }
        })
    }

    /**
     * Fetches the team's players. With isVarification true it decides whether the current user may
     * take the team. With false, as from the members link, it only shows the members in the
     * verification dialog. On error it shows a warning whose text depends on the mode and on
     * whether teams are being added to a tournament.
     */
    fun getTeamPlayers(team: Team, isVarification: Boolean) {
        ApiCallManager.enqueue("getTeamPlayer", NorviRex.apiClient.getTeamPlayer(Utils.udid(this), NorviRex.getApp().getAccessToken(), team.pk_teamID.toString(), 0, 100), object : CallbackAdapter() {
            override fun onApiResponse(norviRexResponse: ErrorResponse?, result: BaseResponse?) {
                if (norviRexResponse != null) {
                    Logger.d("getTeamPlayer err " + norviRexResponse)
                    if (isVarification) {
                        if (isAddTeamsInTournament) {
                            showBottomWarningBar(this@SimilarTeamsActivity, getString(R.string.not_team_player_add_tournament))
                        } else {
                            showBottomWarningBar(this@SimilarTeamsActivity, getString(R.string.not_team_player_start_match))
                        }
                    } else
                        showBottomWarningBar(this@SimilarTeamsActivity, getString(R.string.no_team_players))

                } else {
                    val playerJsonArray = result!!.data as JsonArray
                    try {
                        Logger.d("getTeamPlayer " + playerJsonArray)

                        // The loop stops at the first match, so players holds entries only up to
                        // and including the current user. That partial list is used only when
                        // isPlayer is false, in which case it holds every player.
                        var isPlayer = false

                        val players = ArrayList<Player>()
                        val jsonArray = JSONArray(playerJsonArray.toString())
                        val norvirexId = NorviRex.getApp().getCurrentUser().userId
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val player = Player(jsonObject, false)
                            players.add(player)
                            if (player.pkPlayerId == norvirexId) {
                                isPlayer = true
                                break
                            }
                        }

                        if (isVarification) {
                            // Being listed among the team's players is enough to return the team
                            // without the dialog.
                            if (isPlayer) {
                                val intentResult = Intent()
                                intentResult.putExtra("Selected Team", team)
                                intentResult.putExtra("from_search", true)
                                setResult(Activity.RESULT_OK, intentResult)
                                finish()
                            } else {
                                // Any dialog already shown under the "verify" tag is removed
                                // first, so only one is on screen; the back-stack entry lets the
                                // back key dismiss it.
                                val ft = supportFragmentManager.beginTransaction()
                                val prev = supportFragmentManager.findFragmentByTag(getString(R.string.verify))
                                if (prev != null) {
                                    ft.remove(prev)
                                }
                                ft.addToBackStack(null)

                                // Create and show the dialog.
                                val newFragment = TeamVerificationFragment.newInstance(team, players, isVarification)
                                newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                                newFragment.show(ft, getString(R.string.verify))
                            }
                        } else {

                            val ft = supportFragmentManager.beginTransaction()
                            val prev = supportFragmentManager.findFragmentByTag(getString(R.string.verify))
                            if (prev != null) {
                                ft.remove(prev)
                            }
                            ft.addToBackStack(null)

                            // Create and show the dialog.
                            val newFragment = TeamVerificationFragment.newInstance(team, players, isVarification)
                            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            newFragment.show(ft, getString(R.string.verify))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        })

    }

    /**
     * Both conditions are required. For example, a team with isCreatorTeamAdmin 1 that was created
     * by a different user id returns false.
     */
    fun isAdminORCreator(team: Team): Boolean {
        if (team.isCreatorTeamAdmin == 1 && team.fk_createdBy == NorviRex.getApp().getCurrentUser().userId)
            return true
        return false
    }

    /**
     * Item clicks are resolved in this order: tournament-add confirmation, direct return when
     * isSelectTeam is set, the server check when teamId is non-zero, and otherwise the local
     * admin/teamIds check with player verification as the fallback.
     */
    private fun bindWidgetEventHandler() {

        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Guards against clicks arriving while the adapter is empty or has a negative
                // position.
                if (adapter != null && adapter.data.size > 0 && position >= 0) {
                    val team = teamAdapter!!.data[position] as Team

                    if (isAddTeamsInTournament) {
                        addTeamConfirmation(team)
                    } else if (isSelectTeam) {
                        val intentResult = Intent()
                        intentResult.putExtra("Selected Team", team)
                        intentResult.putExtra("from_search", true)
                        setResult(Activity.RESULT_OK, intentResult)
                        finish()
                    } else {
                        if (teamId != 0) {
                            checkTeamAdmin(teamId, team, tournamentId)
                        } else {
                            if (isAdminORCreator(team) || teamIds.contains(team.pk_teamID)) {
                                val intentResult = Intent()
                                intentResult.putExtra("Selected Team", team)
                                intentResult.putExtra("from_search", true)
                                setResult(Activity.RESULT_OK, intentResult)
                                finish()
                            } else {
                                getTeamPlayers(team, true)
                            }
                        }

                    }
                }
            }

            // The members link opens the player list without verification, so it never returns a
            // team.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view.id) {
                    R.id.tvMembers -> {
                        val team = teamAdapter!!.data[position] as Team
                        getTeamPlayers(team, false)
                    }
                }
            }

        })

        // The add button leaves without a selection, exactly like back, returning RESULT_OK with
        // an empty intent.
        binding.btnAddTeam.visibility = View.VISIBLE
        binding.btnAddTeam.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * Builds the note row placed above the list. It is inflated with no parent because the adapter
     * attaches it as a header.
     */
    private fun getHeaderView(): View {
        //init the item view
        val view = LayoutInflater.from(this@SimilarTeamsActivity).inflate(R.layout.raw_title_note, null)
        val tvNote = view.findViewById<TextView>(R.id.tvNote)
        tvNote.text = Utils.getLocaleString(this, R.string.similar_team_note)
        tvNote.visibility = View.VISIBLE

        return view

    }

    /**
     * Flags and ids read under a hasExtra guard keep their defaults (false and 0) when the key is
     * missing.
     */
    private fun initData() {
        if (intent != null) {
            teamName = intent.extras?.getString("team_name")
            cityId = intent.extras?.getInt("city_id")

            if (intent.hasExtra("is_tournament_match"))
                isAddTeamsInTournament = intent.extras!!.getBoolean("is_tournament_match")

            if (intent.hasExtra("teamId"))
                teamId = intent.extras!!.getInt("teamId")

            if (intent.hasExtra("tournament_id"))
                tournamentId = intent.extras!!.getInt("tournament_id")
        }
    }

    /**
     * Every exit without a pick returns RESULT_OK with no extras, so the caller can tell the two
     * cases apart only by whether "Selected Team" is present.
     */
    override fun onBackPressed() {
        val intentResult = Intent()
        setResult(Activity.RESULT_OK, intentResult)
        finish()
    }


    /**
     * Hides the info action and shows the language switcher from the shared menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        val itemInfo = menu.findItem(R.id.action_info)
        val itemMultiLang = menu.findItem(R.id.action_multilang)
        itemInfo.isVisible = false
        itemMultiLang.isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both the up arrow and skip exit through onBackPressed, so they return the same empty result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_skip) {
            onBackPressed()
        } else if (item.itemId == R.id.action_multilang) {
            Utils.openMultiLanguagePopup(this)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Pages only when idle and after at least one response, using nextPage and datetime from the
     * last response. While a request is in flight, loadmore is false, so neither branch runs and
     * the footer is left alone.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                getSimilarTeams(baseResponse!!.page.nextPage, baseResponse!!.page.datetime, false)
            } else if (loadmore && teamAdapter != null)
                teamAdapter!!.loadMoreEnd(true)
        } else if (loadmore && teamAdapter != null)
            teamAdapter!!.loadMoreEnd(true)
    }

    /**
     * Switches the display language; type must be non-null. Clearing teamAdapter makes the next
     * response rebuild the list and header from scratch, so the header note is re-read in the new
     * language.
     */
    override fun onApplyFilter(type: Int?, bUnit: String?) {
        Utils.setMultiLang(this, type!!)
        teamAdapter = null
        getSimilarTeams(null, null, false)
    }

    /**
     * Cancels calls under these two tags when the activity stops.
     */
    override public fun onStop() {
        ApiCallManager.cancelCall("search_player")
        ApiCallManager.cancelCall("search_team")
        super.onStop()
    }

    /**
     * Cancels, by tag, each of the three request kinds this class enqueues.
     */
    override fun onDestroy() {
        ApiCallManager.cancelCall("my_team")
        ApiCallManager.cancelCall("check_user_create_match")
        ApiCallManager.cancelCall("getTeamPlayer")
        super.onDestroy()
    }
}
