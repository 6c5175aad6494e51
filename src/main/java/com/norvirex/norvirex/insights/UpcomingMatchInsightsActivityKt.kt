/*
 * Sets up a two-page pager, batters at index 0 and bowlers at index 1, and fills each page when
 * its list request answers by handing the parsed players to the fragment at that index. For a
 * scheduled match the match detail is fetched first, only to set the title from the two team
 * names, and both list requests follow whether or not it succeeded. In the curated flow the title
 * comes from the passed teams and both lists are requested straight away. The team, overs, city,
 * ground and ball-type values are sent only in the curated flow; otherwise each is null.
 */
package com.norvirex.norvirex.insights

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityNewsListingBinding
import com.norvirex.norvirex.insights.model.TopBattersData
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.orhanobut.logger.Logger

/**
 * Match insights before a match: the batters (MatchBatsmanAnalysisFragmentKt) and the bowlers
 * (MatchBowlerAnalysisFragmentKt) to analyse. Opened for a scheduled match ("match_id"), or in the
 * curated flow (match id -1, isCuratedInsightsFlow) with the two teams, overs, city, ground and
 * ball type picked on GenerateCuratedInsightsMatchDetailsActivity; the lists are asked for with
 * those details.
 */
class UpcomingMatchInsightsActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {
    lateinit var binding: ActivityNewsListingBinding
    var adapter: CommonPagerAdapter? = null
    /**
     * Read from match_id with 0 as the default, and sent with every list request in both flows.
     */
    var matchId = 0
    var isCuratedInsightsFlow = false
    var teamA: Team? = null
    var teamB: Team? = null
    /**
     * The pro_from_tag extra, logged as the source of the analytics event.
     */
    var tagForEvent: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setIsAllowToTakeScreenshot(this)
        binding = ActivityNewsListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        applyInsetsForContentWithToolbar()
        title = getString(R.string.title_match_insight, "(Upcoming)")
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        matchId = intent.getIntExtra("match_id", 0)
        isCuratedInsightsFlow = intent.getBooleanExtra("isCuratedInsightsFlow", false)
        teamA = intent.getParcelableExtra("team_A")
        teamB = intent.getParcelableExtra("team_B")
        tagForEvent = intent.getStringExtra("pro_from_tag")
        binding.layoutNoInternet.root.visibility = View.GONE
        binding.lnrSampleNote.visibility = View.GONE

        // Page order: 0 batters, 1 bowlers.
        binding.tabLayoutTournament.addTab(binding.tabLayoutTournament.newTab().setText(getString(R.string.batters)))
        binding.tabLayoutTournament.addTab(binding.tabLayoutTournament.newTab().setText(getString(R.string.bowlers)))
        binding.tabLayoutTournament.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayoutTournament.tabMode = TabLayout.MODE_FIXED
        // Made for the tab count, so the fragments added next must match the tabs in number and
        // order; getPlayers reaches them by index.
        adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayoutTournament.tabCount)
        adapter?.fragments?.add(MatchBatsmanAnalysisFragmentKt())
        adapter?.fragments?.add(MatchBowlerAnalysisFragmentKt())
        binding.pagerNews.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayoutTournament))
        // A limit equal to the page count keeps both pages created, so a list response can fill
        // the page that is not on screen.
        binding.pagerNews.offscreenPageLimit = adapter!!.count
        binding.pagerNews.adapter = adapter
        binding.tabLayoutTournament.addOnTabSelectedListener(this)

        if (isCuratedInsightsFlow) {
            title = teamA?.name + " vs " + teamB?.name
            // The two lists are independent requests, each filling its own page whenever it
            // answers.
            getPlayers(false)
            getPlayers(true)
        } else {
            getMatchDetail()
        }
        try {
            // Wrapped in try so an exception from logging does not end onCreate.
            FirebaseHelper.getInstance(this).logEvent("pro_upcoming_match_insights_activity", "matchId", matchId.toString(), "source", tagForEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** A scheduled match: the two sides for the title, then the players. */
    private fun getMatchDetail() {
        ApiCallManager.enqueue("get_upcoming_match_detail", NorviRex.apiClient.getUpcomingMatchDetail(Utils.udid(this), NorviRex.getApp().accessToken, matchId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("get_upcoming_match_detail err $err")
                        showBottomErrorBar(this@UpcomingMatchInsightsActivityKt, err.message)
                    } else {
                        val json = response?.jsonObject
                        if (json != null) {
                            val score = Gson().fromJson(json.toString(), MatchScoreModel::class.java)
                            title = score?.teamA?.name + " vs " + score?.teamB?.name
                        }
                    }
                    // Runs after failure as well as success, so only the title is lost when the
                    // match detail fails.
                    getPlayers(false)
                    getPlayers(true)
                }
            })
    }

    /**
     * Gives the text form of a value in the curated flow and null otherwise. For example, city_id
     * 12 gives "12" when curated; an absent city_id gives "0", not null, while an absent overs
     * extra gives null.
     */
    private fun curated(value: Any?): String? = if (isCuratedInsightsFlow) value?.toString() else null

    /** The batters (or bowlers) to analyse; the page loads the first one's analysis. */
    private fun getPlayers(bowlers: Boolean) {
        val udid = Utils.udid(this)
        val token = NorviRex.getApp().accessToken
        val teamAId = curated(teamA?.pk_teamID)
        val teamBId = curated(teamB?.pk_teamID)
        val overs = curated(intent.getStringExtra("overs"))
        val cityId = curated(intent.getIntExtra("city_id", 0))
        val groundId = curated(intent.getIntExtra("extra_ground_id", 0))
        val ballType = curated(intent.getStringExtra("ball_type"))
        // Both endpoints take the same arguments; only the call and its tag follow the bowlers
        // flag.
        val call = if (bowlers) NorviRex.apiClient.getAnalyzeBowlersList(udid, token, matchId, teamAId, teamBId, curated(teamA?.name), curated(teamB?.name), overs, cityId, groundId, ballType)
        else NorviRex.apiClient.getAnalyzeBattersList(udid, token, matchId, teamAId, teamBId, curated(teamA?.name), curated(teamB?.name), overs, cityId, groundId, ballType)
        val tag = if (bowlers) "get_analyze_bowlers_list" else "get_analyze_batters_list"
        ApiCallManager.enqueue(tag, call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("$tag err $err")
                    // Errors are only logged, and the page keeps what it already showed.
                    return
                }
                val json = response?.jsonArray ?: return
                val players: List<TopBattersData> = Gson().fromJson(json.toString(), object : TypeToken<List<TopBattersData>>() {}.type)
                // The team id is taken from the first player; an empty list passes 0.
                val teamId = players.firstOrNull()?.teamId ?: 0
                // Index 1 is the bowler page and 0 the batter page, in the order they were added
                // in onCreate; a null fragment skips the update.
                if (bowlers) {
                    (adapter?.getFragment(1) as MatchBowlerAnalysisFragmentKt?)?.setData(players, matchId, teamId)
                } else {
                    (adapter?.getFragment(0) as MatchBatsmanAnalysisFragmentKt?)?.setData(players, matchId, teamId)
                }
            }
        })
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Tab taps move the pager; the page-change listener added in onCreate moves the tabs in
        // the other direction.
        binding.pagerNews.currentItem = tab!!.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // RESULT_OK is set on every back, including the toolbar home button, which routes here.
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }
}
