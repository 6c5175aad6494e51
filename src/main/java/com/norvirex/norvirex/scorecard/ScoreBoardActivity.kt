/*
 * Shows one match. onCreate reads the match id and starts a chain of calls: getMatchInfo, then
 * getMatchSettings, then setupPager, getMiniScorecard, getFolloweeList and a menu refresh. The
 * tabs are built only once the settings are answered, and each tab's data is requested through
 * loadTab the first time that tab shows. The header state (miniScorecard, currentInning and
 * matchInnings) is rebuilt by setMiniScoreData, both from the API and from MQTT messages. The
 * commentary tab, the score-edit screen and the pinned notification read that state. The MQTT
 * receiver is registered in onResume and removed in onPause, and onDestroy drops the match topics
 * or the whole connection.
 */
package com.norvirex.norvirex.scorecard

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isNorviRex
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.MediaUploadListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.RefreshScroreBoard
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityScoreBoardBinding
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.model.CommentaryModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FolloweeListModel
import com.norvirex.norvirex.model.MatchEcoSystemRateModel
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.model.MatchSettings
import com.norvirex.norvirex.model.scorecard.MatchInfoModel
import com.norvirex.norvirex.model.scorecard.PastMatchSummary
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.norvirex.tournament.ReportMatchReasonBottomSheetFragmentKt
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The scorecard of one match: a header with both teams' scores, the current run rate and the state
 * of play, and a tab per view of the match (summary, scorecard, commentary, analysis, MVP, info,
 * highlights, media, dugout). A live match is kept current by the MQTT mini-scorecard and scorecard
 * topics while the screen is open.
 */
class ScoreBoardActivity : ScreenCaptureActivity(), RefreshScroreBoard, TabLayout.OnTabSelectedListener, MediaUploadListener,
    ReviewListener {

    companion object {
        /**
         * The value under this key is the name of a Utils.SelectedTabs constant, which setupPager
         * matches to choose the opening tab.
         */
        const val EXTRA_SELECTED_TAB = "extra_selected_tab"

        /**
         * A null matchId is stored as 0, and subscribeLiveTopics then never subscribes. A null tab
         * leaves the extra out, so the pager opens on its first tab.
         */
        @JvmStatic
        fun getStartIntent(context: Context?, matchId: Int?, selectedTab: Utils.SelectedTabs?): Intent {
            val intent = Intent(context, ScoreBoardActivity::class.java)
            intent.putExtra("match_id", matchId ?: 0)
            if (selectedTab != null) {
                intent.putExtra(EXTRA_SELECTED_TAB, selectedTab.name)
            }
            return intent
        }
    }

    lateinit var binding: ActivityScoreBoardBinding
    var matchId = 0

    /**
     * Starts from the intent's "isLiveMatch" extra, but getMatchInfo replaces it whenever the
     * match info carries a type. That replacement decides the tabs, the menu and the live topics.
     */
    @JvmField
    var isLiveMatch = false

    @JvmField
    var matchType: String? = null

    @JvmField
    var matchTitle: String = ""
    var matchInfo: MatchInfoModel? = null
    var matchSettings: MatchSettings? = null
    var pastMatchSummary: PastMatchSummary? = null
    var isPlayerCanRateMatch = false
    var followeeList: ArrayList<FolloweeListModel> = ArrayList()
    var quickInsightsStatements: ArrayList<String> = ArrayList()
    var matchInnings: ArrayList<MatchInning> = ArrayList()
    /**
     * The current_inning value of the latest mini scorecard, or 0 when the payload lacks it. It
     * selects the batting inning for the run rate and is passed to the commentary tab and to every
     * MatchInning built.
     */
    var currentInning = 0
    /**
     * The latest header payload. It stays null until the first one arrives, and until then
     * pinScoreToNotification does nothing.
     */
    var miniScorecard: JSONObject? = null
    var selectedTab: String? = null
    var commonPagerAdapter: CommonPagerAdapter? = null
    private var menu: Menu? = null
    /**
     * Positions whose data has been requested. loadTab adds a position before loading and removes
     * it again when the fragment is not ready, so that tab is retried the next time it is
     * selected.
     */
    private var loadedTabs = HashSet<Int>()
    /**
     * Runs the deferred first-tab load and the emoji animations on the main thread. onDestroy
     * clears everything still queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var summaryFragment: PastMatchSummaryFragment? = null
    private var scoreCardFragment: TeamScoreCardFragment? = null
    private var commentaryFragment: CommentaryFragment? = null
    private var graphFragment: GraphFragment? = null
    private var mvpFragment: MatchMVPFragment? = null
    private var infoFragment: MatchInfoFragmentKtV1? = null
    private var squadFragment: MatchSquadPlayerFragment? = null
    private var highlightFragment: HighlightFragment? = null
    private var mediaFragment: MediaFragment? = null
    private var dugoutFragment: DugoutFragmentKt? = null
    private var uploadManager: PhotoOrVideoUploadManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScoreBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        matchId = intent.getIntExtra("match_id", 0)
        isLiveMatch = intent.getBooleanExtra("isLiveMatch", false)
        selectedTab = intent.getStringExtra(EXTRA_SELECTED_TAB)
        // Created before any network call, so picker and permission results that arrive later can
        // be forwarded to it.
        uploadManager = PhotoOrVideoUploadManager(this, matchId, false)

        getMatchInfo()
    }

    /** The match's details decide its title, its type and whether it is live; then the tabs are built. */
    private fun getMatchInfo() {
        binding.progressBar.visibility = View.VISIBLE
        ApiCallManager.enqueue(
            "get_match_info",
            NorviRex.apiClient.getMatchInfoApi(Utils.udid(this), NorviRex.getApp().accessToken, matchId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // A response that arrives after the screen started finishing is ignored, so no
                    // views or fragments of a closing activity are touched.
                    if (isFinishing) return
                    binding.progressBar.visibility = View.GONE
                    if (err != null) {
                        Logger.d("get_match_info err $err")
                        binding.txtError.visibility = View.VISIBLE
                        binding.txtError.text = err.message
                        // On an error the chain stops here: no settings are fetched, and no tabs
                        // or header are built.
                        return
                    }
                    val jsonObject = response?.jsonObject
                    if (jsonObject != null) {
                        matchInfo = Gson().fromJson(jsonObject.toString(), MatchInfoModel::class.java)
                    }
                    matchInfo?.let { info ->
                        matchType = info.matchType
                        // Type 1 is a match in play, 3 a finished one.
                        if (info.type != null) {
                            // onResume has already subscribed using the intent's flag. Subscribing
                            // here covers only a match that turns out live after that. For
                            // example, opened with the flag false, info type 1, and already
                            // resumed: this call subscribes now. If the flag was already true,
                            // onResume did it.
                            val wasLive = isLiveMatch
                            isLiveMatch = info.type == 1
                            if (!wasLive && isLiveMatch && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                subscribeLiveTopics()
                            }
                        }
                        matchTitle = "${info.teamA ?: ""} vs ${info.teamB ?: ""}"
                        title = matchTitle
                        binding.tvTeamAName.text = info.teamA
                        binding.tvTeamBName.text = info.teamB
                    }
                    // Runs even when the body could not be parsed into matchInfo. The settings
                    // call then uses tournament 0.
                    getMatchSettings()
                }
            })
    }

    private fun getMatchSettings() {
        ApiCallManager.enqueue(
            "get_match_settings",
            NorviRex.apiClient.getMatchSettings(
                Utils.udid(this), NorviRex.getApp().accessToken, matchInfo?.tournamentId ?: 0, matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (isFinishing) return
                    // On an error the settings stay null: the tabs are still built, but without
                    // the dugout and with media_show false, and the bonus-point and report menu
                    // items stay hidden.
                    if (err == null && response?.jsonObject != null) {
                        matchSettings = Gson().fromJson(response.jsonObject.toString(), MatchSettings::class.java)
                        isPlayerCanRateMatch = matchSettings?.isPlayerCanRateMatch == 1
                    }
                    // The pager must exist before the mini scorecard is requested, because
                    // setMiniScoreData looks up the commentary tab's index. The menu is rebuilt
                    // last so it can read the settings and the live flag just set.
                    setupPager()
                    getMiniScorecard()
                    getFolloweeList()
                    invalidateOptionsMenu()
                }
            })
    }

    /** One tab per view of the match; the summary is for finished matches, the dugout for matches that allow it. */
    private fun setupPager() {
        val adapter = CommonPagerAdapter(supportFragmentManager, 0)
        // Only a match that is not live gets the summary tab. That moves every later tab one
        // position to the right, which is why tab positions are always looked up with indexOf
        // rather than fixed.
        if (!isLiveMatch) {
            summaryFragment = PastMatchSummaryFragment()
            adapter.addFragment(summaryFragment!!, getString(R.string.summary))
        }
        scoreCardFragment = TeamScoreCardFragment().also {
            it.arguments = Bundle().apply {
                putBoolean("first", true)
                putInt("position", 0)
            }
        }
        adapter.addFragment(scoreCardFragment!!, getString(R.string.scorecard))
        commentaryFragment = CommentaryFragment()
        adapter.addFragment(commentaryFragment!!, getString(R.string.commentary))
        graphFragment = GraphFragment()
        adapter.addFragment(graphFragment!!, getString(R.string.analysis))
        mvpFragment = MatchMVPFragment()
        adapter.addFragment(mvpFragment!!, getString(R.string.mvp))
        infoFragment = MatchInfoFragmentKtV1()
        adapter.addFragment(infoFragment!!, getString(R.string.info))
        squadFragment = MatchSquadPlayerFragment()
        adapter.addFragment(squadFragment!!, getString(R.string.squads))
        if (isNorviRex()) {
            highlightFragment = HighlightFragment()
            adapter.addFragment(highlightFragment!!, getString(R.string.highlights))
        }
        mediaFragment = MediaFragment().also {
            it.arguments = Bundle().apply { putBoolean("media_show", matchSettings?.isUploadMatchMedia == 1) }
        }
        adapter.addFragment(mediaFragment!!, getString(R.string.tab_title_photos))
        if (matchSettings?.isMatchChat == 1) {
            dugoutFragment = DugoutFragmentKt()
            adapter.addFragment(dugoutFragment!!, getString(R.string.dugout))
        }
        commonPagerAdapter = adapter
        // Keeping as many off-screen pages as there are tabs holds every page in memory, so a
        // loaded tab is not destroyed when the user swipes away. This is what lets loadedTabs
        // treat each tab as loaded once.
        binding.viewPager.offscreenPageLimit = adapter.count
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(this)

        // A tab that was not built gives -1, which becomes 0. For example, HIGHLIGHTS outside
        // isNorviRex opens the first tab. STATS on a live match gives 2 (scorecard, commentary,
        // analysis), and on a finished match it gives 3.
        val start = when (selectedTab) {
            Utils.SelectedTabs.HIGHLIGHTS.name -> indexOf(highlightFragment)
            Utils.SelectedTabs.SQUAD.name -> indexOf(squadFragment)
            Utils.SelectedTabs.STATS.name -> indexOf(graphFragment)
            Utils.SelectedTabs.AWARDS.name -> indexOf(mvpFragment)
            else -> 0
        }.coerceAtLeast(0)
        binding.viewPager.currentItem = start
        // The pager attaches its pages on the next frame; the first page loads once they exist.
        handler.post { loadTab(binding.viewPager.currentItem) }
    }

    /**
     * Returns -1 for a fragment that was never created or that is not in the adapter, so callers
     * can skip tabs this match does not have.
     */
    private fun indexOf(fragment: Fragment?): Int =
        if (fragment == null) -1 else commonPagerAdapter?.fragments?.indexOf(fragment) ?: -1

    /** Each tab loads its data the first time it is shown. */
    private fun loadTab(position: Int) {
        // add returns false when the position is already recorded, so a tab selected a second time
        // does nothing. A finishing activity loads nothing.
        if (isFinishing || !loadedTabs.add(position)) return
        // The summary and media fragments have no branch here, so selecting them only records
        // their position.
        when (val fragment = commonPagerAdapter?.getFragment(position)) {
            is TeamScoreCardFragment -> if (fragment.isAdded) fragment.setData(false, 0, false) else loadedTabs.remove(position)
            is CommentaryFragment -> if (matchInnings.isNotEmpty() && fragment.isAdded)
                // The commentary gets a copy of the innings, so a later clear in setMiniScoreData
                // does not empty the list the fragment holds. The innings count falls back to 1.
                fragment.setData(ArrayList(matchInnings), matchInfo?.matchInning ?: 1, currentInning, false, 0)
            else loadedTabs.remove(position)
            is GraphFragment -> if (fragment.isAdded) fragment.setData() else loadedTabs.remove(position)
            is MatchMVPFragment -> if (fragment.isAdded) fragment.getMVPData(null, null, true) else loadedTabs.remove(position)
            is MatchInfoFragmentKtV1 -> if (fragment.isAdded) fragment.setInfoDetails(matchInfo, null, matchSettings) else loadedTabs.remove(position)
            is HighlightFragment -> if (fragment.isAdded) fragment.setMatchHighlightsData(matchId) else loadedTabs.remove(position)
            is MatchSquadPlayerFragment -> if (fragment.isAdded) fragment.setData(matchId) else loadedTabs.remove(position)
            is DugoutFragmentKt -> if (fragment.isAdded) fragment.setData() else loadedTabs.remove(position)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The tab layout calls this for each newly selected tab. loadTab itself ignores tabs that
        // were already loaded.
        loadTab(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /** The header: both teams' scores, the batting side's overs and run rate, and the state of play. */
    private fun getMiniScorecard() {
        ApiCallManager.enqueue(
            "get_mini_score_board",
            NorviRex.apiClient.getMiniScorecard(Utils.udid(this), NorviRex.getApp().accessToken, matchId.toString()),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (isFinishing) return
                    if (err != null) {
                        Logger.d("get_mini_score_board err $err")
                        return
                    }
                    // A response whose data is missing or not a JSON object leaves the header
                    // unchanged.
                    val data = response?.data as? JsonObject ?: return
                    try {
                        // The Gson object is converted to org.json through its text, because
                        // setMiniScoreData and the MQTT path both take org.json.
                        setMiniScoreData(JSONObject(data.toString()))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Called by the API callback and by the MQTT receiver. Each call rebuilds the innings list
     * from scratch rather than merging it into the old one.
     */
    fun setMiniScoreData(data: JSONObject) {
        miniScorecard = data
        // currentInning must be set before addInnings runs, because each MatchInning built there
        // copies it.
        currentInning = data.optInt("current_inning")
        if (!Utils.isEmptyString(data.optString("match_type"))) {
            matchType = data.optString("match_type")
        }
        // A missing team becomes an empty object, which gives blank names and scores and adds no
        // innings instead of failing.
        val teamA = data.optJSONObject("team_a") ?: JSONObject()
        val teamB = data.optJSONObject("team_b") ?: JSONObject()
        matchInnings.clear()
        addInnings(teamA)
        addInnings(teamB)

        binding.tvTeamAName.text = teamA.optString("name")
        binding.tvTeamBName.text = teamB.optString("name")
        binding.tvTeamAScore.text = teamA.optString("summary").trim()
        binding.tvTeamBScore.text = teamB.optString("summary").trim()

        // The inning whose number equals current_inning is the batting one. If none matches, or
        // its overs are empty, the run-rate line is hidden.
        val batting = matchInnings.firstOrNull { it.inning == currentInning }
        if (batting != null && !Utils.isEmptyString(batting.overPlayed)) {
            binding.tvRunRate.visibility = View.VISIBLE
            // For a 100-ball match the line shows balls played instead of overs, with the same
            // run-rate summary.
            binding.tvRunRate.text = if (Utils.is100BallsMatch(matchType))
                getString(R.string.balls_and_run_rate, batting.ballsPlayed.toString(), batting.runRateSummary)
            else
                getString(R.string.overs_and_run_rate, batting.overPlayed, batting.runRateSummary)
        } else {
            binding.tvRunRate.visibility = View.GONE
        }

        // An event is appended in parentheses. For example, summary "Team A won by 5 runs" with
        // event "DLS" shows "Team A won by 5 runs (DLS)".
        val summary = data.optJSONObject("match_summary")?.optString("summary")?.trim()
        val event = data.optString("match_event")
        if (Utils.isEmptyString(summary)) {
            binding.tvMatchSummary.visibility = View.GONE
        } else {
            binding.tvMatchSummary.visibility = View.VISIBLE
            binding.tvMatchSummary.text = summary + if (Utils.isEmptyString(event)) "" else " ($event)"
        }
        // The commentary tab waits for the innings list.
        val commentaryIndex = indexOf(commentaryFragment)
        // The commentary tab is reloaded here only while it is on screen. If it was selected
        // earlier with no innings, loadTab removed its position, so this call fills it now.
        // Otherwise it loads when it is next selected.
        if (commentaryIndex >= 0 && binding.viewPager.currentItem == commentaryIndex) {
            loadTab(commentaryIndex)
        }
    }

    private fun addInnings(team: JSONObject) {
        // A team without an innings array adds nothing, and entries that are not objects are
        // skipped.
        val innings = team.optJSONArray("innings") ?: return
        for (i in 0 until innings.length()) {
            val inning = innings.optJSONObject(i) ?: continue
            val matchInning = MatchInning(inning, team.optString("name"))
            matchInning.currentInning = currentInning
            matchInnings.add(matchInning)
        }
    }

    private fun getFolloweeList() {
        // Guest users never fetch followees, so followeeList stays empty for them.
        if (NorviRex.getApp().isGuestUser) return
        ApiCallManager.enqueue(
            "get_followee_players",
            NorviRex.apiClient.getMatchesOfYourInterestPlayerFoloweeList(Utils.udid(this), NorviRex.getApp().accessToken, matchId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (isFinishing || err != null) return
                    try {
                        val array = response?.jsonArray ?: return
                        val list: ArrayList<FolloweeListModel>? = Gson().fromJson(
                            array.toString(), object : TypeToken<ArrayList<FolloweeListModel>>() {}.type
                        )
                        // The whole list is replaced, and a null parse result leaves an empty list
                        // rather than null.
                        followeeList = list ?: ArrayList()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * The scorecard tab hands the full scorecard here: each team's innings, in inning order, become
     * one collapsible inning card of the tab. The batting side is team A of its card and the other
     * side bowls.
     */
    override fun refreshScore(
        data: JSONObject?, errorMessage: String?, isError: Boolean, position: Int, isRefresh: Boolean,
        isMatchPointTable: Boolean, isPush: Boolean
    ) {
        // Nothing happens until the scorecard tab exists and is attached, and nothing happens for
        // a null payload.
        val fragment = scoreCardFragment ?: return
        if (data == null || !fragment.isAdded) return
        // Uses the payload's own current_inning and falls back to the header's value when the
        // payload lacks it.
        val current = data.optInt("current_inning", currentInning)
        val teamA = data.optJSONObject("team_a") ?: return
        val teamB = data.optJSONObject("team_b") ?: return
        val cards = ArrayList<Pair<JSONObject, Pair<String, String>>>()
        // Each side is paired with its opponent, so every inning is stored with the batting team's
        // name first and the bowling team's name second.
        for ((batting, bowling) in listOf(teamA to teamB, teamB to teamA)) {
            val innings = batting.optJSONArray("innings") ?: JSONArray()
            for (i in 0 until innings.length()) {
                val inning = innings.optJSONObject(i) ?: continue
                cards.add(inning to (batting.optString("name") to bowling.optString("name")))
            }
        }
        // Sorting by inning number interleaves the two teams. Team A's innings 1 and 3 and team
        // B's innings 2 and 4 become cards 1 to 4 in that order.
        cards.sortBy { it.first.optInt("inning") }
        // The innings count comes from the payload, then from the match info, then defaults to 1.
        val matchInningCount = data.optInt("match_inning", matchInfo?.matchInning ?: 1)
        val superOver = data.optInt("is_super_over")
        cards.forEachIndexed { index, (inning, names) ->
            val matchInning = MatchInning(inning, names.first)
            matchInning.currentInning = current
            fragment.setScoreCardData(index + 1, matchInning, inning, names.first, names.second, matchInningCount, superOver, isPush)
        }
        // A pushed update keeps the user's scroll position, while other refreshes bring the last
        // inning into view.
        if (!isPush) {
            fragment.lastInningVisible()
        }
    }

    fun onRefreshClick() {
        getMiniScorecard()
    }

    /**
     * Guests get only a login prompt. Otherwise a live match opens the live insights screen and
     * any other match opens the past-match one, each with the source tag.
     */
    fun gotMatchInsights(source: String) {
        if (NorviRex.getApp().isGuestUser) {
            showBottomErrorBar(getString(R.string.please_login_msg))
            return
        }
        val screen = if (isLiveMatch) LiveMatchInsightsActivityKt::class.java else PastMatchInsightActivityKT::class.java
        val intent = Intent(this, screen)
        intent.putExtra("match_id", matchId)
        intent.putExtra("pro_from_tag", source)
        startActivity(intent)
        Utils.activityChangeAnimationSlide(this, true)
    }

    fun setPastMatchSummaryData(summary: PastMatchSummary?) {
        pastMatchSummary = summary
        // The header summary is filled only while it is empty, so a summary already set by the
        // mini scorecard takes precedence.
        if (summary != null && Utils.isEmptyString(binding.tvMatchSummary.text?.toString())) {
            binding.tvMatchSummary.visibility = View.VISIBLE
            binding.tvMatchSummary.text = summary.matchSummary
        }
    }

    fun setSquadTab() {
        // Does nothing when the tab does not exist for this match.
        val index = indexOf(squadFragment)
        if (index >= 0) binding.viewPager.currentItem = index
    }

    fun setMVPTab() {
        val index = indexOf(mvpFragment)
        if (index >= 0) binding.viewPager.currentItem = index
    }

    /** Opens the highlights tab; a ball from the commentary plays that ball's clip. */
    fun setHighlightTab(commentaryModel: CommentaryModel?) {
        // When the highlights tab does not exist, the commentary ball is not played either.
        val index = indexOf(highlightFragment)
        if (index >= 0) {
            binding.viewPager.currentItem = index
            if (commentaryModel != null) highlightFragment?.playBallHighlight(commentaryModel)
        }
    }

    fun shareScore(message: String?, contentType: String?) {
        // Only the MVP tab provides an image. Every other tab shares text, and the share type
        // follows whether a bitmap was produced.
        val bitmap = when (commonPagerAdapter?.getFragment(binding.viewPager.currentItem)) {
            is MatchMVPFragment -> mvpFragment?.shareBitmap()
            else -> null
        }
        val share = ShareBottomSheetFragment.newInstance(bitmap)
        val bundle = Bundle()
        bundle.putString("extra_share_type", if (bitmap == null) "text/plain" else "image/*")
        bundle.putString("dialog_title", "Share via")
        // The text falls back from the given message to the match's share text, and then to the "A
        // vs B" title.
        bundle.putString("extra_share_text", message ?: matchInfo?.shareText ?: matchTitle)
        bundle.putString("extra_share_content_type", contentType)
        share.arguments = bundle
        share.show(supportFragmentManager, share.tag)
    }

    fun selectImage(isVideo: Boolean) {
        // The picker's result comes back through onActivityResult and onRequestPermissionsResult
        // below, which forward it to this same manager.
        uploadManager?.selectImage()
    }

    /** A newly uploaded photo joins the media tab. */
    override fun onMediaUploaded(media: com.norvirex.norvirex.model.Media) {
        mediaFragment?.setMediaData(media)
    }

    fun updateRatingOption() {
        // Does nothing before the menu exists. Rating is offered only when the settings allow it
        // and the match is not live.
        menu?.findItem(R.id.action_rate_officials)?.isVisible = isPlayerCanRateMatch && !isLiveMatch
    }

    /** A rating sent from the officials sheet: the info tab shows the officials again, rated. */
    override fun onSuccessfulReview() {
        val info = infoFragment
        // If the info tab is not attached, only the menu item is updated.
        if (info != null && info.isAdded) info.onSuccessfulReview() else updateRatingOption()
    }

    override fun onSuccessfulReply() {}

    fun reportMatchToEditScore() {
        val intent = Intent(this, com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt::class.java)
        intent.putExtra("match_id", matchId)
        intent.putExtra("match_inning", matchInfo?.matchInning ?: 1)
        // The result line comes from the stored mini scorecard and is null until one has arrived.
        intent.putExtra("extra_match_result", miniScorecard?.optJSONObject("match_summary")?.optString("summary"))
        intent.putExtra("team_A", matchInfo?.teamA)
        intent.putExtra("team_B", matchInfo?.teamB)
        intent.putExtra("teamId_A", matchInfo?.teamAId ?: 0)
        intent.putExtra("teamId_B", matchInfo?.teamBId ?: 0)
        intent.putParcelableArrayListExtra("extra_match_innings", matchInnings)
        startActivity(intent)
    }

    fun submitBonusPointData(jsonObject: JSONObject) {
        // The request needs a Gson object, so the org.json body is re-parsed from its text.
        val request = JsonParser.parseString(jsonObject.toString()).asJsonObject
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "submit_bonus_point",
            NorviRex.apiClient.submitBonusPoint(Utils.udid(this), NorviRex.getApp().accessToken, request),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The progress dialog is hidden first, so it closes on both success and
                    // failure.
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

    private fun openBonusPoints() {
        ApiCallManager.enqueue(
            "get_bonus_point",
            NorviRex.apiClient.getMatchTeamsPointsDetail(Utils.udid(this), NorviRex.getApp().accessToken, matchId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (isFinishing) return
                    if (err != null) {
                        showBottomErrorBar(err.message)
                        return
                    }
                    val fragment = BonusPointDialogFragment.newInstance()
                    fragment.arguments = Bundle().apply { putString("json_data", response?.jsonObject?.toString()) }
                    fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    // The dialog receives the server's reply as raw JSON text under "json_data".
                    fragment.show(supportFragmentManager, "bonus_point")
                }
            })
    }

    private fun openRateOfficials() {
        ApiCallManager.enqueue(
            "get_match_rating",
            NorviRex.apiClient.getMatchCommunitymRatingData(Utils.udid(this), NorviRex.getApp().accessToken, matchId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (isFinishing) return
                    if (err != null) {
                        showBottomErrorBar(err.message)
                        return
                    }
                    // The officials sheet is built from the server's rating data, parsed into
                    // MatchEcoSystemRateModel.
                    val model = Gson().fromJson(response?.jsonObject?.toString(), MatchEcoSystemRateModel::class.java)
                    RateMatchOfficialBottomSheetFragmentKt.newInstance(matchId, model)
                        .show(supportFragmentManager, "rate_officials")
                }
            })
    }

    /** The full-screen card of a live score is a Pro feature; others see the paywall. */
    private fun openLeanBack() {
        // Non-Pro users get the locked-privilege flow, tagged with the lean-back source.
        if (!isProUser()) {
            onLockedPrivilegeClick(this, ProPrivilegesSources.LEAN_BACK.source)
            return
        }
        val intent = Intent(this, LeanBackActivity::class.java)
        intent.putExtra("match_id", matchId)
        intent.putExtra("extraTitle", matchTitle)
        startActivity(intent)
    }

    /** The match's video streams, official and others, as the match info lists them. */
    private fun openMatchVideos() {
        val intent = Intent(this, MatchYoutubeVideosActivity::class.java)
        // The stream list comes straight from the match info. The menu item is shown only when
        // that list is non-empty.
        intent.putParcelableArrayListExtra("extra_video_ids", matchInfo?.streamDetails)
        intent.putExtra("match_id", matchId)
        intent.putExtra("tournament_id", matchInfo?.tournamentId ?: 0)
        intent.putExtra("extra_is_live", isLiveMatch)
        startActivity(intent)
    }

    /** Pins the live score to an ongoing notification, fed by the match's notification topic. */
    private fun pinScoreToNotification() {
        // With no header data yet, nothing is pinned and no message is shown.
        val data = miniScorecard ?: return
        // Works on a copy, so adding match_id and type does not change the stored payload. The
        // type follows the 1-or-3 scheme that getMatchInfo reads.
        val json = JSONObject(data.toString())
        json.put("match_id", matchId)
        if (!json.has("type")) json.put("type", if (isLiveMatch) 1 else 3)
        val intent = Intent(this, MatchScoreNotificationService::class.java)
        intent.putExtra("bundle", Bundle().apply { putString("json_data", json.toString()) })
        startService(intent)
        showBottomSuccessBar(getString(R.string.score_pinned_to_notification))
    }

    /**
     * The server's report reasons for the match, and who may act on a scoring mistake: a user
     * among them may edit the scorecard from the sheet.
     */
    private fun openReport() {
        ApiCallManager.enqueue(
            "get_match_report_reasons",
            NorviRex.apiClient.getMatchReportReasons(Utils.udid(this), NorviRex.getApp().accessToken, matchId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (isFinishing) return
                    if (err != null) {
                        showBottomErrorBar(err.message)
                        return
                    }
                    val data = response?.jsonObject ?: return
                    val fragment = ReportMatchReasonBottomSheetFragmentKt.newInstance()
                    fragment.matchId = matchId
                    fragment.tournamentId = matchInfo?.tournamentId ?: 0
                    fragment.title = data.optString("title")
                    fragment.description = data.optString("description")
                    fragment.footerText = data.optString("footer_text")
                    fragment.contactNumber = data.optString("contact_number")
                    fragment.errorMsg = data.optString("error_msg")
                    // 1 marks the sheet as a match report; any other value leaves it false.
                    fragment.isReportMatch = data.optInt("is_report_match") == 1
                    val reasons = data.optJSONArray("reasons") ?: JSONArray()
                    for (i in 0 until reasons.length()) {
                        val reason = FilterModel()
                        reason.id = reasons.getJSONObject(i).optString("id")
                        reason.name = reasons.getJSONObject(i).optString("name")
                        fragment.listData.add(reason)
                    }
                    // The report_to array is passed as it arrived; it may be null when the field
                    // is absent.
                    fragment.setReportTo(data.optJSONArray("report_to"))
                    fragment.show(supportFragmentManager, "report_match")
                }
            })
    }

    /** Floats a reaction icon up the screen a number of times, for a wicket or a boundary. */
    fun animateEmojiMultipleTimes(resId: Int, times: Int) {
        // The icons are staggered by 200 ms, so times 3 posts them at 0, 200 and 400 ms. A count
        // of 0 posts nothing.
        for (i in 0 until times) {
            handler.postDelayed({
                // A delayed post can run after the screen started finishing, so it adds no view
                // then.
                if (isFinishing) return@postDelayed
                val container = binding.layEmojiAnimation
                val emojiView = AppCompatImageView(this)
                emojiView.setImageResource(resId)
                emojiView.layoutParams = RelativeLayout.LayoutParams(100, 100)
                container.addView(emojiView)
                // Each 100-pixel icon starts at the bottom centre, rises by the container's full
                // height, drifts sideways by a random amount between -200 and 200, and fades out
                // over 3 seconds. It is then removed, so icons do not pile up in the container.
                emojiView.x = container.width / 2f
                emojiView.y = container.height.toFloat() - 100
                emojiView.animate()
                    .translationYBy(-container.height.toFloat())
                    .translationXBy((-200..200).random().toFloat())
                    .alpha(0f)
                    .setDuration(3000)
                    .withEndAction { container.removeView(emojiView) }
                    .start()
            }, i * 200L)
        }
    }

    /** The banner at the foot of the screen gives way to the keyboard while the dugout chat is typed in. */
    fun updateBannerWithKeyboard(visible: Boolean) {
        // While the keyboard is shown the banner is removed from layout, and it returns when the
        // keyboard hides.
        binding.layBanner.visibility = if (visible) View.GONE else View.VISIBLE
    }

    // The player dialogs of a live match report back here; the scorecard is reloaded with them.
    fun setOutBatsmanData(data: Any?) {}

    fun setNewBatsmanData(data: Any?) {}

    fun setNewBowlerData(data: Any?) {}

    fun checkNewPlayerData() {
        // Does nothing before the scorecard tab is built.
        scoreCardFragment?.refreshData()
    }

    private val mqttReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without a topic or a message is ignored.
            val topic = intent.getStringExtra("extra_topic") ?: return
            val message = intent.getStringExtra("extra_mqtt_msg") ?: return
            try {
                val app = NorviRex.getApp()
                // Topics are the app's prefix plus the match id; for match 42 this is
                // topicMiniScoreCard followed by "42". The mini payload's "data" object feeds the
                // header, and a scorecard message goes whole to the scorecard tab when it is
                // attached.
                if (topic == app.topicMiniScoreCard + matchId) {
                    JSONObject(message).optJSONObject("data")?.let { setMiniScoreData(it) }
                } else if (topic == app.topicScoreBoard + matchId) {
                    scoreCardFragment?.takeIf { it.isAdded }?.bindNewData(JSONObject(message), 0)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Registering here and unregistering in onPause means MQTT data reaches this screen only while
     * it is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(mqttReceiver, IntentFilter("intent_filter_mqtt_data"))
        // Runs on every resume. Before the match info arrives it relies on the intent's live flag,
        // and getMatchInfo covers the case where that flag was wrong.
        subscribeLiveTopics()
    }

    private fun subscribeLiveTopics() {
        if (isLiveMatch && matchId > 0) {
            val app = NorviRex.getApp()
            // With a live connection the two topics are subscribed directly. Otherwise the
            // connection is started for this match.
            if (app.isMqttConnected) {
                app.subscribeToTopic(app.topicMiniScoreCard + matchId)
                app.subscribeToTopic(app.topicScoreBoard + matchId)
            } else {
                app.initialiseMqtt(NorviRex.MqttType.MATCH, matchId, false, -1)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mqttReceiver)
    }

    override fun onDestroy() {
        // Removing queued posts stops a pending first-tab load or emoji from touching the views of
        // a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        if (isLiveMatch && matchId > 0) {
            val app = NorviRex.getApp()
            // The pinned notification keeps its own topics, so the connection stays while it runs.
            if (isNotificationServiceRunning()) {
                app.unSubscribeToTopic(app.topicMiniScoreCard + matchId)
                app.unSubscribeToTopic(app.topicScoreBoard + matchId)
            } else {
                app.disconnectMqtt(false)
            }
        }
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    private fun isNotificationServiceRunning(): Boolean {
        // getRunningServices is deprecated, so the check looks for the notification service by
        // class name among the services the call still returns.
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Int.MAX_VALUE)
            .any { it.service.className == MatchScoreNotificationService::class.java.name }
    }

    override fun onStop() {
        // Cancels the mini-scorecard call by its tag, so a reply cannot arrive while the screen is
        // stopped.
        ApiCallManager.cancelCall("get_mini_score_board")
        super.onStop()
    }

    /**
     * Runs again after invalidateOptionsMenu in getMatchSettings, so visibility reflects the
     * loaded info and settings. Before that, items that depend on settings stay hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_score_board, menu)
        this.menu = menu
        menu.findItem(R.id.action_pin_score)?.isVisible = isLiveMatch
        menu.findItem(R.id.action_lean_back)?.isVisible = isLiveMatch
        menu.findItem(R.id.action_match_videos)?.isVisible = !matchInfo?.streamDetails.isNullOrEmpty()
        menu.findItem(R.id.action_bonus_point)?.isVisible = matchSettings?.isBonusPoint == 1
        // Reporting a scoring mistake is offered only after the match and only when post-match
        // editing is enabled.
        menu.findItem(R.id.action_report)?.isVisible = !isLiveMatch && matchSettings?.isPostMatchEdit == 1
        updateRatingOption()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_share -> shareScore(matchInfo?.shareText, "match_scorecard")
            R.id.action_lean_back -> openLeanBack()
            R.id.action_match_videos -> openMatchVideos()
            R.id.action_pin_score -> pinScoreToNotification()
            R.id.action_rate_officials -> openRateOfficials()
            R.id.action_bonus_point -> openBonusPoints()
            R.id.action_report -> openReport()
            else -> return super.onOptionsItemSelected(item)
        }
        // Every id listed above counts as handled; any other id goes to the superclass.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards picker results to the upload manager so selectImage can finish.
        uploadManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards permission results to the upload manager as well.
        uploadManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
