/*
 * Builds a two-page pager, info then squads, under a tab strip, then requests the match details by
 * matchId and passes them to the info page once it is attached. The squads page is filled lazily:
 * after the load if it is the current page, on the first selection of its tab, or when
 * setMatchSquadPlayerFragment is called directly; squadLoaded keeps the tab path from refilling
 * it. The details request is cancelled in onStop and sent again in onRestart if no details
 * arrived. submitBonusPointData posts a JSON body and, on success, closes the dialog tagged
 * "bonus_point".
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityUpcomingMatchBinding
import com.norvirex.norvirex.model.scorecard.MatchInfoModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * A match not yet started: its details (teams, ground, tournament, toss, officials, head to head,
 * the players' coming milestones) and both squads, each in a tab. Opened with the match id
 * ("matchId" or "match_id"); "extra_squad_tab_selected" opens on the squads.
 */
class UpcomingMatchInfoActivityKtV1 : ScreenCaptureActivity(), TabLayout.OnTabSelectedListener {

    lateinit var binding: ActivityUpcomingMatchBinding
    /**
     * Stays 0 when neither extra is given, and the request below is still sent with it.
     */
    var matchId = 0
    var matchInfo: MatchInfoModel? = null
    private var adapter: CommonPagerAdapter? = null
    private var infoFragment: MatchInfoFragmentKtV1? = null
    private var squadFragment: MatchSquadPlayerFragment? = null
    /**
     * Set only when the squads page was attached and given the match id. An unattached page leaves
     * it false, so a later tab selection tries again.
     */
    private var squadLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpcomingMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // "matchId" wins; "match_id" serves only as its default, and 0 is used when both are
        // absent.
        matchId = intent.getIntExtra("matchId", intent.getIntExtra("match_id", 0))
        val teamA = intent.getStringExtra("team1")
        val teamB = intent.getStringExtra("team2")
        // A provisional title from the extras, replaced once the match details arrive.
        if (teamA != null && teamB != null) title = "$teamA vs $teamB"

        adapter = CommonPagerAdapter(supportFragmentManager, 0)
        infoFragment = MatchInfoFragmentKtV1()
        squadFragment = MatchSquadPlayerFragment()
        adapter?.addFragment(infoFragment!!, getString(R.string.info))
        adapter?.addFragment(squadFragment!!, getString(R.string.squads))
        // The limit equals the page count, two, so neither page is destroyed while swiping and a
        // filled page keeps its content.
        binding.pagerMatchInfo.offscreenPageLimit = adapter!!.count
        binding.pagerMatchInfo.adapter = adapter
        binding.tabLayoutMatch.setupWithViewPager(binding.pagerMatchInfo)
        binding.tabLayoutMatch.addOnTabSelectedListener(this)
        if (intent.getBooleanExtra("extra_squad_tab_selected", false)) {
            // Page 1 is the squads page, the second one added above.
            binding.pagerMatchInfo.currentItem = 1
        }
        getMatchInfo()
    }

    private fun getMatchInfo() {
        ApiCallManager.enqueue(
            "get_upcoming_match_info",
            NorviRex.apiClient.getUpcomingMatchInfo(Utils.udid(this), NorviRex.getApp().accessToken, matchId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // A response that arrives while the activity is finishing is dropped without
                    // touching any view.
                    if (isFinishing) return
                    if (err != null) {
                        Logger.d("get_upcoming_match_info err $err")
                        // On error matchInfo stays null, so onRestart asks for the details again.
                        showBottomErrorBar(err.message)
                        return
                    }
                    // The response object is turned back into text and parsed as MatchInfoModel. A
                    // null jsonObject yields a null matchInfo.
                    matchInfo = Gson().fromJson(response?.jsonObject?.toString(), MatchInfoModel::class.java)
                    matchInfo?.let { title = "${it.teamA ?: ""} vs ${it.teamB ?: ""}" }
                    // The pages are attached on the next frame; they are filled once they exist.
                    Handler(Looper.getMainLooper()).post {
                        if (isFinishing) return@post
                        // A page that is not attached yet is skipped, and this path does not come
                        // back to fill it.
                        if (infoFragment?.isAdded == true) {
                            infoFragment?.setInfoDetails(matchInfo, null, null)
                            infoFragment?.bindViewsForUpcomingMatch()
                        }
                        // This covers a screen opened directly on the squads tab, where no tab
                        // selection may trigger the load.
                        if (binding.pagerMatchInfo.currentItem == 1) setMatchSquadPlayerFragment(null)
                    }
                }
            })
    }

    fun moveToSquadTab() {
        binding.pagerMatchInfo.currentItem = 1
    }

    /** Reloads the squads (after the attendance changed, or when the tab is first shown). */
    fun setMatchSquadPlayerFragment(data: Any?) {
        if (squadFragment?.isAdded == true) {
            squadLoaded = true
            // The page receives only the match id and loads its squads from that.
            squadFragment?.setData(matchId)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The squads load on the first visit only; later visits keep what was already loaded.
        if (tab.position == 1 && !squadLoaded) setMatchSquadPlayerFragment(null)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    fun submitBonusPointData(jsonObject: JSONObject) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "submit_bonus_point",
            NorviRex.apiClient.submitBonusPoint(
                Utils.udid(this), NorviRex.getApp().accessToken, JsonParser.parseString(jsonObject.toString()).asJsonObject
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The progress dialog is hidden on both success and error, before anything
                    // else happens.
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        showBottomErrorBar(err.message)
                        return
                    }
                    (supportFragmentManager.findFragmentByTag("bonus_point") as? DialogFragment)?.dismiss()
                    showBottomSuccessBar(response?.jsonObject?.optString("message"))
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRestart() {
        super.onRestart()
        // Fetches again only when no details were stored, for example after an error or after
        // onStop cancelled the request.
        if (matchInfo == null) getMatchInfo()
    }

    override fun onStop() {
        // Only the details request is cancelled; a pending bonus point submission keeps running.
        ApiCallManager.cancelCall("get_upcoming_match_info")
        super.onStop()
    }
}
