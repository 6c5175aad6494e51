/*
 * Runs the team insights screen: onCreate reads the team id, hides the player-only header rows and
 * checks the network, one profile request builds the Team and fills the title and logo, and only
 * on success is the two-page pager built. There is no filter request here, so the compare page
 * gets only whatever over, ball type and innings values queryMap holds. Page data is handed out by
 * a posted pass that repeats every 300 ms until each page's view exists, giving each page its data
 * once.
 */
package com.norvirex.norvirex.insights.team

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPlayerInsightsBinding
import com.norvirex.norvirex.insights.CompareTeamFragment
import com.norvirex.norvirex.model.QueryParam
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.orhanobut.logger.Logger

/**
 * Team insights (Pro): the team's header, then its insights and the comparison with a second
 * team. The pages read the team and the filter count from this screen. A user who is not Pro sees
 * the sample note and the become-Pro button; the cards the server marks as locked show their lock.
 * Its header and pages sit in the same layout as the player insights screen.
 */
class TeamInsightsActivity : BaseActivity(), TabLayout.OnTabSelectedListener {

    /**
     * Reuses the player insights layout, so onCreate hides the rows that only a player has.
     */
    lateinit var binding: ActivityPlayerInsightsBinding

    /**
     * Parsed in onCreate from a String extra, for example "42" gives 42; text that is not a number
     * falls back to an Int extra under the same key, and then to 0.
     */
    var teamId = 0
        private set
    var team: Team? = null
        private set
    var filterCount = 0
        private set

    /**
     * Filter key to value in insertion order; the insights page gets a copy, while the compare
     * page reads only three keys from it.
     */
    private val queryMap: MutableMap<String, String> = LinkedHashMap()
    private var adapter: CommonPagerAdapter? = null
    private var tagForEvent: String? = ""
    /**
     * Pages already given their data; a page is added only once its view exists.
     */
    private val pagesWithData = HashSet<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""

        // Callers pass the team id as a String.
        teamId = intent.getStringExtra(EXTRA_TEAM_ID)?.toIntOrNull() ?: intent.getIntExtra(EXTRA_TEAM_ID, 0)
        tagForEvent = intent.getStringExtra(EXTRA_FROM_TAG) ?: ""

        // The header rows of a player's details stay empty for a team.
        listOf(binding.txtDOB, binding.txtBattingStyle, binding.txtPlayerStyleText, binding.txtBattingOrder,
            binding.txtBattingOrderText, binding.txtError).forEach { it.visibility = View.GONE }

        // Pro state is read once, at creation.
        val isPro = isProUser()
        binding.lnrSampleNote.visibility = if (isPro) View.GONE else View.VISIBLE
        binding.btnBecomePro.visibility = if (isPro) View.GONE else View.VISIBLE
        // Uses the team-insights nudge as the source.
        binding.btnBecomePro.setOnClickListener { onLockedPrivilegeClick() }
        // Retry restarts the chain from the network check.
        binding.layoutNoInternet.btnRetry.setOnClickListener { loadTeam() }

        // Analytics failures are printed and ignored, so the screen still loads.
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "pro_team_insights_visit", "source", tagForEvent, "teamId", teamId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadTeam()
    }

    private fun loadTeam() {
        // Without a network only the no-internet layout shows and no request is sent until Retry.
        if (!Utils.isNetworkAvailable(this)) {
            binding.layoutNoInternet.root.visibility = View.VISIBLE
            return
        }
        binding.layoutNoInternet.root.visibility = View.GONE
        getTeamProfileInsight()
    }

    private fun getTeamProfileInsight() {
        // The callback closes this dialog before anything else, even when the activity is
        // finishing.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getTeamProfileInsight",
            NorviRex.apiClient.getTeamProfileInsight(Utils.udid(this), NorviRex.getApp().accessToken, teamId.toString()),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (isFinishing) return
                    // On error the pager is never built, so no pages appear.
                    if (err != null) {
                        Logger.d("getTeamProfileInsight err $err")
                        binding.txtError.visibility = View.VISIBLE
                        binding.txtError.text = err.message
                        showBottomErrorBar(this@TeamInsightsActivity, err.message)
                        return
                    }
                    val json = response?.jsonObject
                    Logger.d("getTeamProfileInsight $json")
                    // A null body leaves team null; the header is then left unset, but the pager
                    // is still built and the pages receive a null team.
                    team = if (json != null) Team(json) else null
                    // A parsed id of 0 is replaced by the intent's id, for example parsed 0 with
                    // teamId 42 gives pk_teamID 42; any nonzero parsed id is kept.
                    if (team != null && team!!.pk_teamID == 0) team!!.pk_teamID = teamId
                    binding.txtError.visibility = View.GONE
                    setTeamHeader()
                    setupPager()
                }
            })
    }

    private fun setTeamHeader() {
        val team = team ?: return
        binding.tvTitle.text = team.name
        // An empty logo URL shows the player placeholder image.
        if (Utils.isEmptyString(team.teamLogoUrl)) {
            binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(
                this, team.teamLogoUrl, binding.imgPlayer, false, false, -1, false, null, "m", "team_logo/"
            )
        }
    }

    private fun setupPager() {
        // Only the first call builds the pages.
        if (adapter != null) return
        adapter = CommonPagerAdapter(supportFragmentManager, 2).apply {
            addFragment(TeamInsightsFragment(), getString(R.string.insights))
            addFragment(CompareTeamFragment(), getString(R.string.compare))
        }
        // With two pages, a limit of 1 keeps both alive.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(this)
        // The pages are added by the pager's next layout; their data goes once their views exist.
        Handler(Looper.getMainLooper()).postDelayed({ setFragmentsData() }, 800)
    }

    private fun setFragmentsData() {
        // The pass is posted and can run after the screen has closed, so it stops once the screen
        // is finishing.
        if (isFinishing) return
        var waiting = false
        // Each page gets its data once; a page without a view sets waiting, and the pass repeats
        // after 300 ms.
        adapter?.fragments?.forEach { fragment: Fragment ->
            if (fragment in pagesWithData) return@forEach
            if (!fragment.isAdded || fragment.view == null) {
                waiting = true
                return@forEach
            }
            pagesWithData.add(fragment)
            when (fragment) {
                is TeamInsightsFragment -> fragment.setData(teamId, team, LinkedHashMap(queryMap))
                is CompareTeamFragment -> fragment.setData(
                    team, teamId.toString(), null, null, queryMap[QueryParam.MATCH_OVER.paramName],
                    queryMap[QueryParam.BALL_TYPE.paramName], queryMap[QueryParam.MATCH_INNING.paramName], null, null, null
                )
            }
        }
        if (waiting) Handler(Looper.getMainLooper()).postDelayed({ setFragmentsData() }, 300)
    }

    /**
     * Opens the locked-privilege flow with the team-insights nudge as the source.
     */
    fun onLockedPrivilegeClick() {
        onLockedPrivilegeClick(this, ProPrivilegesSources.TEAM_INSIGHTS_NUDGE.source)
    }

    /**
     * Same flow as onLockedPrivilegeClick under a second name.
     */
    fun openBottomSheetForBecomePro() {
        onLockedPrivilegeClick()
    }

    /**
     * Logs each tab change with the tab's title and the team id; failures are only printed.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "pro_team_insights_tab", "tabName", tab.text.toString(), "teamId", teamId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    /**
     * Up closes the screen with the slide transition.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Utils.finishActivitySlide(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Read first as a String, then as an Int.
         */
        const val EXTRA_TEAM_ID = "teamId"
        const val EXTRA_FROM_TAG = "pro_from_tag"
    }
}
