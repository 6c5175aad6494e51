/*
 * Shows a paged list of matches for one player badge, fetched from the API with the gamification
 * and player ids of the badge passed in the launching intent. initData reads the badge and asks
 * for the first page. getPlayerBadgeMatches saves its arguments, sends the request tagged
 * "getPlayerBadgeMatches" and parses the returned JSON array into MultipleMatchItem rows. The
 * first successful response builds the adapter and its click routing, and later responses replace
 * or append rows. Load-more, pull refresh and return from scoring call the same method, guarded by
 * the loadingData and loadmore flags. onStop cancels a pending call and onStart repeats it with
 * the saved arguments.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.util.gotoMatchTypeApi
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MyMatchesAdapter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.PlayerBadgeData
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKtV1
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

/**
 * Also serves as the adapter's load-more listener and as a swipe-refresh listener, so paging and
 * refresh both go through getPlayerBadgeMatches.
 */
class MatchesInsightsOrderActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener
,SwipeRefreshLayout.OnRefreshListener{
    // Set in onCreate before initData runs, so every method that touches views depends on onCreate
    // having run first.
    lateinit var binding: FragmentPlayerMatchesBinding
    // Rows shown in the list; this same list object goes to the adapter on first load and again
    // through setNewData on refresh, and child-view clicks index into it by position.
    var itemArrayList: ArrayList<MultipleMatchItem?> = ArrayList<MultipleMatchItem?>()
    var adapter: MyMatchesAdapter? = null
    // False from the start of a request until its response arrives, then true. A request starting
    // while it is false shows the full progress bar, so only the very first load (or a replay
    // after onStop) shows it; load-more only proceeds when it is true.
    private var loadmore = false
    // Last successful response; its page block supplies the nextPage and datetime cursor for the
    // following request and tells whether paging has ended.
    private var baseResponse: BaseResponse? = null
    // True while a request is pending; onLoadMoreRequested, onRefresh and the resume reload all
    // skip their request while it is set.
    private var loadingData = false
    private var playerBadgeData: PlayerBadgeData? = null
    // Arguments of the latest request, kept so onStart can send the same request again after
    // onStop cancelled it.
    private var lastNextPage: Long? = null
    private var lastDatetime: Long? = null
    private var lastRefresh = false
    // Set by onStop only when a request was still pending, and cleared by onStart before replaying
    // it.
    private var reloadOnStart = false

    // When visible, the empty view is stretched to fill its parent with no margins, a white
    // background, 25dp side padding on the detail text, gray text and a fixed title and image;
    // only the detail text follows the message argument. When not visible it is simply set to
    // GONE.
    private fun emptyViewVisibility(visible: Boolean, message: String) {
        if (visible) {
            // The cast assumes the empty view sits inside a RelativeLayout; any other parent type
            // throws ClassCastException here.
            val params = binding.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.viewEmpty.root.layoutParams =
                    params
            binding.viewEmpty.tvDetail.setPadding(
                Utils.convertDp2Pixels(
                    this,
                    25
                ), 0, Utils.convertDp2Pixels(
                    this,
                    25
                ), 0
            )
            binding.viewEmpty.root.setBackgroundResource(R.color.white)
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.tvDetail.text = message
            binding.viewEmpty.tvTitle.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.grayscale80
                )
            )
            binding.viewEmpty.tvDetail.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.grayscale80
                )
            )
            binding.viewEmpty.tvTitle.text = Utils.getSpanTextSingle(
                this, getString(R.string.no_insights_viewed), getString(R.string.no_insights_viewed)
            )

            binding.viewEmpty.ivImage.setImageResource(
                R.drawable.team_insights_blank_state)
        } else {
            binding.viewEmpty.root.visibility = View.GONE
        }
    }
    // Turns on the Up arrow, attaches a vertical list layout, reads the badge from the intent and
    // starts the first request.
    private fun initData() {
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        binding.rvMatches.layoutManager = LinearLayoutManager(this)
        // If "extra_badge" is absent, playerBadgeData stays null, the title becomes null and the
        // request falls back to -1 for both ids.
        playerBadgeData = intent.extras?.get("extra_badge") as PlayerBadgeData?
        title = playerBadgeData?.badgeName
        // Null cursor and no refresh means a first-page load that will create the adapter.
        getPlayerBadgeMatches(null, null, false)
    }

    // Null nextPage and datetime ask for the first page; refresh true makes a successful response
    // replace all rows instead of appending them.
    fun getPlayerBadgeMatches(nextPage: Long?, datetime: Long?, refresh: Boolean) {
        if(!loadmore){
            binding.progressBar.visibility = View.VISIBLE
        }
        // Flags and arguments are recorded before the call is queued, so onStop can see the
        // request as pending and onStart can repeat it.
        loadmore = false
        loadingData = true
        lastNextPage = nextPage
        lastDatetime = datetime
        lastRefresh = refresh
        binding.txtError.visibility = View.GONE

        // The tag given here is the same one onStop passes to cancelCall, which is how a pending
        // request is cancelled when the screen stops.
        ApiCallManager.enqueue("getPlayerBadgeMatches", NorviRex.apiClient.getPlayerBadgeMatches(
            Utils.udid(this), NorviRex.getApp().accessToken,
            playerBadgeData?.gamificationId ?: -1, playerBadgeData?.playerId ?: -1,
            nextPage, datetime, 12 ), object
            : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, mResponse: BaseResponse?) {
                // Both the error and the success path hide the progress bar and show the list
                // first; the error path may hide the list again below.
                binding.progressBar.visibility = View.GONE
                binding.rvMatches.visibility = View.VISIBLE
                // On error the flags are reset so the next request can run, the adapter's
                // load-more footer shows a failure, and the empty view with the error message
                // appears only if no rows have been loaded yet; existing rows stay on screen.
                if (errorResponse != null) {
                    loadmore = true
                    loadingData = false
                    Logger.d("getPlayerBadgeMatches $errorResponse")
                   if (adapter != null) {
                        adapter!!.loadMoreFail()
                    }
                   if (itemArrayList.size <= 0) {
                        binding.txtError.text = errorResponse.message
                        binding.rvMatches.visibility = View.GONE
                        emptyViewVisibility(true, errorResponse.message ?: "")
                    }

                } else {
                    // A missing error is taken to mean a non-null response whose data is a
                    // JsonArray; otherwise the !! or the cast throws.
                    baseResponse = mResponse!!
                    val responsePlayerBadge = mResponse.data as JsonArray
                    Logger.d("getPlayerBadgeMatches $mResponse")
                    val matchEmptyStateArrayList =
                            ArrayList<MultipleMatchItem?>()
                    try {
                        // The Gson array is converted to org.json through its string form because
                        // MultipleMatchItem is built from a JSONObject. An element that is not an
                        // object throws JSONException, and the whole page is then dropped, since
                        // the adapter is only updated after the loop.
                        val json = JSONArray(responsePlayerBadge.toString())
                        val N = json.length()
                        var index = 0
                        while (index < N) {
                            val jsonObject = json.getJSONObject(index)
                            matchEmptyStateArrayList.add(
                                MultipleMatchItem(
                                    jsonObject
                                )
                            )
                            index++
                        }
                        // The adapter and its listeners are created once, on the first successful
                        // response; if the first response was an error, adapter stays null and the
                        // next success creates it.
                        if (adapter == null) {
                            itemArrayList.addAll(matchEmptyStateArrayList)
                            adapter = MyMatchesAdapter(this@MatchesInsightsOrderActivity, itemArrayList,false,null)
                            adapter?.setEnableLoadMore(true)
                            binding.rvMatches.adapter = adapter

                            binding.rvMatches.addOnItemTouchListener(object :
                                OnItemClickListener() {
                                // Handles taps on buttons inside a row, reading the row from
                                // itemArrayList by position; only the squad button needs a
                                // non-null item.
                                override fun onItemChildClick(
                                    adapter: BaseQuickAdapter<*, *>?,
                                    view: View?,
                                    position: Int
                                ) {
                                    super.onItemChildClick(adapter, view, position)
                                    val item = itemArrayList[position]
                                    when {
                                        view?.id == R.id.tvLeaderBoard -> {
                                            openTournamentActivity(item, "leaderboard")
                                        }
                                        view?.id == R.id.tvSquad -> {
                                            if (item != null) {
                                                startScoreCard(item, Utils.SelectedTabs.SQUAD)
                                            }
                                        }
                                        view?.id == R.id.tvPointsTable -> {
                                            openTournamentActivity(item, "pointsTable")
                                        }
                                        view?.id == R.id.tvInsights -> {
                                            gotoMatchTypeApi(this@MatchesInsightsOrderActivity, item?.matchId,true,"", "")
                                        }
                                    }
                                }

                                // Tap on a whole row, read from the adapter's data. Type 3 opens
                                // the scoreboard unless the result matches the abandoned string or
                                // the win method matches the walkover string; such a match opens
                                // the scoreboard only if either team has innings, otherwise the
                                // upcoming-match screen. Type 1 opens the scoreboard, type 2 the
                                // upcoming-match screen, and other types do nothing. Example: type
                                // 3, result abandoned, no team A innings and one team B innings,
                                // opens the scoreboard.
                                override fun onSimpleItemClick(
                                    adapter: BaseQuickAdapter<*, *>?,
                                    view: View,
                                    i: Int
                                ) {
                                    if(adapter != null && adapter.data.size > 0) {
                                        val item = adapter.data[i] as MultipleMatchItem
                                        if (item.type == 3) {
                                            if (item.matchResult.equals(
                                                    getString(R.string.abandoned),
                                                    ignoreCase = true
                                                ) || item.winby.equals(
                                                    getString(R.string.walkover), ignoreCase = true
                                                )) {
                                                if (item.teamAInnings != null && item.teamAInnings.size > 0) {
                                                    startActivity(
                                                        ScoreBoardActivity.getStartIntent(
                                                            this@MatchesInsightsOrderActivity,
                                                            item.matchId,
                                                            null
                                                        ))
                                                    Utils.activityChangeAnimationSlide(this@MatchesInsightsOrderActivity, true)
                                                } else if(item.teamBInnings != null && item.teamBInnings.size > 0){
                                                    startActivity(
                                                        ScoreBoardActivity.getStartIntent(
                                                            this@MatchesInsightsOrderActivity,
                                                            item.matchId,
                                                            null
                                                        ))
                                                    Utils.activityChangeAnimationSlide(this@MatchesInsightsOrderActivity, true)
                                                } else {
                                                    // The upcoming-match screen is started without the
                                                    // slide animation used for the scoreboard.
                                                    val intent =
                                                        Intent(this@MatchesInsightsOrderActivity, UpcomingMatchInfoActivityKtV1::class.java)
                                                    intent.putExtra("matchId", item.matchId)
                                                    intent.putExtra("team1", item.teamA)
                                                    intent.putExtra("team2", item.teamB)
                                                    intent.putExtra("team_A", item.teamAId)
                                                    intent.putExtra("team_B", item.teamBId)
                                                    intent.putExtra("tournament_id", item.getTournamentId())
                                                    startActivity(intent)
                                                }
                                            }
                                            else {
                                                startActivity(
                                                    ScoreBoardActivity.getStartIntent(
                                                        this@MatchesInsightsOrderActivity,
                                                        item.matchId,
                                                        null
                                                    ))
                                                Utils.activityChangeAnimationSlide(this@MatchesInsightsOrderActivity, true)
                                            }
                                        } else if (item.type == 1) {
                                            startActivity(
                                                ScoreBoardActivity.getStartIntent(
                                                    this@MatchesInsightsOrderActivity,
                                                    item.matchId,
                                                    null
                                                ))
                                            Utils.activityChangeAnimationSlide(this@MatchesInsightsOrderActivity, true)
                                        } else if (item.type == 2) {
                                            val intent = Intent(this@MatchesInsightsOrderActivity, UpcomingMatchInfoActivityKtV1::class.java)
                                            intent.putExtra("matchId", item.matchId)
                                            intent.putExtra("team1", item.teamA)
                                            intent.putExtra("team2", item.teamB)
                                            intent.putExtra("team_A", item.teamAId)
                                            intent.putExtra("team_B", item.teamBId)
                                            intent.putExtra("tournament_id", item.getTournamentId())
                                            startActivity(intent)
                                        }
                                    }
                                }

                            })


                            // Registered only after the first rows are in place, so load-more
                            // cannot fire before the adapter has data.
                            adapter?.setOnLoadMoreListener(this@MatchesInsightsOrderActivity, binding.rvMatches)

                            // A first response with no page block ends load-more at once, so no
                            // further page requests are made.
                            if (baseResponse != null && !baseResponse!!.hasPage()) {
                                adapter!!.loadMoreEnd(true)
                            }
                        } else {
                            // Refresh clears and refills the rows and re-enables load-more, which
                            // an earlier loadMoreEnd may have turned off.
                            if(refresh) {
                                adapter?.data?.clear()
                                itemArrayList.clear()
                                itemArrayList.addAll(matchEmptyStateArrayList)
                                adapter?.setNewData(itemArrayList)
                                adapter?.setEnableLoadMore(true)
                            } else {
                                // A later page is appended and the load-more footer is returned to
                                // its idle state.
                                adapter?.addData(matchEmptyStateArrayList)
                                adapter?.loadMoreComplete()
                            }
                            // A nextPage of 0L in the page block marks the last page, so load-more
                            // is ended for this list.
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                adapter!!.loadMoreEnd(true)
                            }
                        }
                    }
                    catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // Reached even when parsing failed, so the flags are always reset after a
                    // successful call.
                    loadmore = true
                    loadingData = false

                    // Whether the empty view shows depends only on itemArrayList, so an
                    // append-only update that never touches that list leaves the view as it was.
                    if (itemArrayList.size == 0) {
                        emptyViewVisibility(true, getString(R.string.no_data))
                    } else {
                        emptyViewVisibility(false, "")
                    }
                }
            }
        })
    }

    // Only logs; no request code or result is handled here.
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.e("My matches", "onActivityResult")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()

        binding = FragmentPlayerMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
    }

    // Asks for the next page only when no request is pending, at least one response has arrived
    // and the last page block reports a next page. In every other case load-more is ended after
    // 1500 ms, but only if loadmore is still true then.
    override fun onLoadMoreRequested() {
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                getPlayerBadgeMatches(
                    baseResponse!!.page.nextPage,
                    baseResponse!!.page.datetime,
                    false
                )
                return
            }
        }
        Handler().postDelayed({ if (loadmore) adapter!!.loadMoreEnd(true) }, 1500)
    }

    // Up returns RESULT_OK and closes with a slide animation; the item is still passed on to the
    // superclass.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(RESULT_OK)
            Utils.finishActivitySlide(this)
        }
        return super.onOptionsItemSelected(item)
    }

    // Ignored while a request is pending or for guest users; otherwise it reloads from the first
    // page and replaces the rows.
    override fun onRefresh() {
        if (!loadingData && !NorviRex.getApp().isGuestUser) {
            getPlayerBadgeMatches(null, null, true)
        }
    }

    // When AppConstants.isBackFromScoring is set, the first page is reloaded after a 300 ms delay
    // unless a request is pending then; the flag is not cleared here.
    override fun onResume() {
        super.onResume()
        if (AppConstants.isBackFromScoring) {
            Handler().postDelayed({
                if (!loadingData) {
                    println("Resume call")
                    getPlayerBadgeMatches(null, null, true)
                }
            }, 300)
        }
    }

    // loadingData is cleared before replaying, because onStop cancelled the pending call and the
    // guard in other callers would otherwise block requests.
    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            reloadOnStart = false
            loadingData = false
            getPlayerBadgeMatches(lastNextPage, lastDatetime, lastRefresh)
        }
    }

    // reloadOnStart is captured before the call is cancelled, because only a request still pending
    // at this point needs to be repeated in onStart.
    override fun onStop() {
        if (loadingData) {
            reloadOnStart = true
        }
        ApiCallManager.cancelCall("getPlayerBadgeMatches")
        super.onStop()
    }

    // Opens the tournament screen on the given tab with a fixed source label; a null item sends
    // null title and id extras.
    fun openTournamentActivity(item: MultipleMatchItem?, selectedTabName: String?) {
        val intent = Intent(this, TournamentMatchesActivity::class.java)
        intent.putExtra("title", item?.getTournamentName())
        intent.putExtra("tournamentId", item?.getTournamentId())
        intent.putExtra("extra_selected_tab_name", selectedTabName)
        intent.putExtra("extra_from_scource", "matches insights")
        startActivity(intent)
        Utils.activityChangeAnimationSlide(this, true)
    }

    // Used for the squad button with the SQUAD tab. Types 1 and 3 open the scoreboard on that tab
    // unless the result is "abandoned" or the win method is "walkover" (compared ignoring case)
    // and neither team has innings; those cases and every other type open the upcoming-match
    // screen with extra_check_type false, and extra_squad_tab_selected true whenever a tab is
    // given.
    fun startScoreCard(item: MultipleMatchItem, selectedTabs: Utils.SelectedTabs?) {
        if (item.type == 1 || item.type == 3) {
            if (item.matchResult.equals("abandoned", ignoreCase = true) || item.winby.equals(
                    "walkover", ignoreCase = true
                )
            ) {
                if (item.teamAInnings != null && item.teamAInnings.size > 0) {
                    startActivity(ScoreBoardActivity.getStartIntent(this, item.matchId, selectedTabs))
                    Utils.activityChangeAnimationSlide(this, true)
                } else if (item.teamBInnings != null && item.teamBInnings.size > 0) {
                    startActivity(ScoreBoardActivity.getStartIntent(this, item.matchId, selectedTabs))
                    Utils.activityChangeAnimationSlide(this, true)
                } else {
                    val intent = Intent(this, UpcomingMatchInfoActivityKtV1::class.java)
                    intent.putExtra("matchId", item.matchId)
                    intent.putExtra("extra_check_type", false)
                    if (selectedTabs != null) {
                        intent.putExtra("extra_squad_tab_selected", true)
                    }
                    startActivity(intent)
                }
            } else {
                startActivity(ScoreBoardActivity.getStartIntent(this, item.matchId, selectedTabs))
                Utils.activityChangeAnimationSlide(this, true)
            }
        } else {
            val intent = Intent(this, UpcomingMatchInfoActivityKtV1::class.java)
            intent.putExtra("matchId", item.matchId)
            intent.putExtra("extra_check_type", false)
            if (selectedTabs != null) {
                intent.putExtra("extra_squad_tab_selected", true)
            }
            startActivity(intent)
        }
    }

    companion object{
        const val RC_SELECT_BATSMAN = 5
        const val RQ_START_MATCH = 3
    }
}
