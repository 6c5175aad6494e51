/*
 * Sets up three tabs over three SuggestesBattingOrderFragmentKt pages, then fetches the live score
 * and, whatever the outcome, the two batting orders and the bowling order. The score call sets
 * matchDetail before the order calls start, so both batting pages receive it; a failed score call
 * leaves it null, but the orders still load. Each order call fills its page by position through
 * page(), and failures there are only logged. Back and up both return RESULT_OK and slide out.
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
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.SuggestedBowlingOrderData
import com.norvirex.norvirex.model.SuggestedBowlingSection
import com.norvirex.norvirex.model.TeamSuggestedBattingOrder
import com.norvirex.norvirex.model.TitleBattingOrder
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * Match insights of a live match (opened from the scoreboard, a commentary card or a story with
 * "match_id"): the batting order the insights suggest, the order the side actually batted in, and
 * the suggested bowling order, each on a SuggestesBattingOrderFragmentKt page. The title names the
 * two sides once the live score is in.
 */
class LiveMatchInsightsActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {
    lateinit var binding: ActivityNewsListingBinding
    var adapter: CommonPagerAdapter? = null
    var matchId = 0
    /**
     * The source of the screen, sent only with the opening analytics event.
     */
    var tagForEvent: String? = ""
    var matchDetail: UpcomingMatchDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setIsAllowToTakeScreenshot(this)
        binding = ActivityNewsListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        applyInsetsForContentWithToolbar()
        // Shown until the score arrives and the title switches to the two sides.
        title = getString(R.string.title_match_insight, "(Live)")
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        matchId = intent.getIntExtra("match_id", 0)
        tagForEvent = intent.getStringExtra("pro_from_tag")
        // The layout's offline view and sample note are not used on this screen, so both start
        // hidden.
        binding.layoutNoInternet.root.visibility = View.GONE
        binding.lnrSampleNote.visibility = View.GONE

        // Page order: 0 suggested batting order, 1 actual batting order, 2 suggested bowling order.
        for (name in intArrayOf(R.string.suggested_batting_order, R.string.actual_batting_order, R.string.suggested_bowling_order)) {
            binding.tabLayoutTournament.addTab(binding.tabLayoutTournament.newTab().setText(getString(name)))
        }
        binding.tabLayoutTournament.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayoutTournament.tabMode = TabLayout.MODE_SCROLLABLE
        // The pager is sized from the tab count, which is 3 after the loop.
        adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayoutTournament.tabCount)
        // Three fragments in tab order; page() finds them by the same index.
        repeat(3) { adapter?.fragments?.add(SuggestesBattingOrderFragmentKt()) }
        binding.pagerNews.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayoutTournament))
        // Keeps all three pages alive, so page() can reach each one when its data arrives, even if
        // it has never been shown.
        binding.pagerNews.offscreenPageLimit = adapter!!.count
        binding.pagerNews.adapter = adapter
        binding.tabLayoutTournament.addOnTabSelectedListener(this)

        // The order calls are started only from this call's answer.
        getMatchDetail()
        // A failure while logging the event is caught, so it cannot stop the screen from opening.
        try {
            FirebaseHelper.getInstance(this).logEvent("pro_live_match_insights_activity", "matchId", matchId.toString(), "source", tagForEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when there is no adapter or no fragment at that position.
     */
    private fun page(position: Int) = adapter?.getFragment(position) as SuggestesBattingOrderFragmentKt?

    /** The live score: the two sides for the title, and the match's state the order pages pass on. */
    private fun getMatchDetail() {
        ApiCallManager.enqueue("get_live_match_insights_score", NorviRex.apiClient.getLiveMatchDetail(Utils.udid(this), NorviRex.getApp().accessToken, matchId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("get_live_match_insights_score err $err")
                        showBottomErrorBar(this@LiveMatchInsightsActivityKt, err.message)
                    } else {
                        val json = response?.jsonObject
                        if (json != null) {
                            val gson = Gson()
                            val score = gson.fromJson(json.toString(), MatchScoreModel::class.java)
                            // Both models are read from the same JSON: the score for the title,
                            // and the detail passed on to the batting pages.
                            matchDetail = gson.fromJson(json.toString(), UpcomingMatchDetail::class.java)
                            title = score?.teamA?.name + " vs " + score?.teamB?.name
                        }
                    }
                    // Runs after both branches, so an error on the score still loads all three
                    // pages.
                    getBattingOrder(false)
                    getBattingOrder(true)
                    getBowlingOrder()
                }
            })
    }

    /**
     * One batting order: the side's players for each of the eleven positions and the titles of the
     * positions (entry i of "titles" names position i).
     */
    private fun getBattingOrder(isActual: Boolean) {
        val call = if (isActual) NorviRex.apiClient.getLiveActualBattingOrder(Utils.udid(this), NorviRex.getApp().accessToken, matchId)
        else NorviRex.apiClient.getLiveSuggestedBattingOrder(Utils.udid(this), NorviRex.getApp().accessToken, matchId)
        // The tag differs per call and is also used in the log line.
        val tag = if (isActual) "get_live_actual_batting_order" else "get_live_suggested_batting_order"
        ApiCallManager.enqueue(tag, call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("$tag err $err")
                    return
                }
                val json = response?.jsonObject ?: return
                val gson = Gson()
                // A missing batting_order object parses as an empty order rather than null.
                val order = gson.fromJson(json.optJSONObject("batting_order")?.toString() ?: "{}", TeamSuggestedBattingOrder::class.java)
                val titles: List<TitleBattingOrder?> = gson.fromJson(json.optJSONArray("titles")?.toString() ?: "[]",
                    object : TypeToken<List<TitleBattingOrder?>>() {}.type)
                // The page reads one title for each of the eleven positions.
                val orderList = ArrayList<Any?>(titles)
                // For example, 8 titles gain null at positions 8 to 10 to make 11 entries. More
                // than 11 titles are kept as they are.
                while (orderList.size < 11) orderList.add(null)
                // The actual order fills page 1 and the suggested order fills page 0. team_id is 0
                // when it is absent.
                page(if (isActual) 1 else 0)?.setData(order, orderList, json.optInt("team_id"), matchDetail, isActual)
            }
        })
    }

    /** The suggested bowling order: a header for each over slot, then its bowlers. */
    private fun getBowlingOrder() {
        ApiCallManager.enqueue("get_live_suggested_bowling_order", NorviRex.apiClient.getLiveSuggestedBowlingOrder(Utils.udid(this), NorviRex.getApp().accessToken, matchId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("get_live_suggested_bowling_order err $err")
                        return
                    }
                    // With no order array, page 2 is left untouched.
                    val slots = response?.jsonObject?.optJSONArray("bowling_order") ?: return
                    val gson = Gson()
                    val sections = ArrayList<SuggestedBowlingSection>()
                    for (i in 0 until slots.length()) {
                        // A slot that is not an object is skipped, while a slot without players
                        // still adds its header. For example, a slot with 2 players adds 3
                        // entries.
                        val slot: JSONObject = slots.optJSONObject(i) ?: continue
                        sections.add(SuggestedBowlingSection(true, slot.optString("over_slot")))
                        val bowlers = slot.optJSONArray("players") ?: continue
                        for (j in 0 until bowlers.length()) {
                            sections.add(SuggestedBowlingSection(gson.fromJson(bowlers.optJSONObject(j).toString(), SuggestedBowlingOrderData::class.java)))
                        }
                    }
                    // The headers and bowlers go to the page as one flat list, in slot order.
                    page(2)?.setDataBowlingData(sections)
                }
            })
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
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
        // Up also comes through here, so either way the caller gets RESULT_OK.
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }
}
