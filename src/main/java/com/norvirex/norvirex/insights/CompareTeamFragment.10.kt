package com.norvirex.norvirex.insights

import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamLastMatches
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.gson.Gson

/**
 * Compares two teams across sections such as stats, current form, toss, average runs, types of
 * runs, extras, top players, partnerships and face-off. Each section has info and share icons, and
 * some also have team-name toggles and filter icons, all wired in setupClickListeners.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private var stats: Statistics? = null
    private var lastMatches: LastMatches? = null
    private var tossCompare: TossCompareModel? = null
    private var topBatsman: GraphDataBestBatsman? = null
    private var topBowler: GraphDataBestBowler? = null
    private var statisticsAdapter: StatisticsAdapter? = null
    private var overAllInsightsStats: Statistics? = null
    private var highestPartnership: HighestPartnershipModel? = null
    private var avgRunsScored: AverageRunsModel? = null
    private var avgRunsGiven: AverageRunsModel? = null
    private var typesOfRunsScored: BowlingCompareTypesOfRuns? = null
    private var typesOfRunsGiven: BowlingCompareTypesOfRuns? = null
    private var extras: Extras? = null
    private var faceOffStats: Statistics? = null

    // lastMatches
    private var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    /**
     * The adapters are kept per team because the click handlers index into a specific team's
     * adapter by position. Mixing them up would open the wrong team's match or player.
     */
    private var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null

    // topBatsman
    private var topBatsmanAdapterTeamA: TopBatsManAdapter? = null
    private var topBatsmanAdapterTeamB: TopBatsManAdapter? = null

    //topBowler
    private var topBowlerAdapterTeamA: TopBowlerAdapter? = null
    private var topBowlerAdapterTeamB: TopBowlerAdapter? = null

    /**
     * Nullable fields are filled after creation, so every use needs a null check or !!.
     */
    private var typeface: Typeface? = null
    private var team: Team? = null
    private var battingComparisonFragment: BattingComparisonFragmentKt? = null
    private var bowlingComparisonFragment: BowlingComparisonFragment? = null
    private var fieldingComparisonFragment: FieldingComparisonFragment? = null
    private var commonPagerAdapter: CommonPagerAdapter? = null

    /**
     * Declared with val and set to 0, so it always stays 0.
     */
    private val selectedTabPosition: Int = 0

    private var season: String? = null
    private var ballType: String? = null
    private var teamALabel: String? = null
    private var teamBLabel: String? = null
    private var matchInning: String? = null
    private var endDate: String? = null
    private var fromDate: String? = null
    private var groundId: String? = null
    private var tournamentId: String? = null
    private var overs: String? = null
    private var sample: Boolean = false
    private var gson: Gson? = null
    /**
     * isDataLoaded and isFilterApplied start as null, not false. A check that treats null as false
     * must say so explicitly.
     */
    private var isDataLoaded: Boolean? = null
    private var isFilterApplied: Boolean? = null


    /**
     * Wires every tap target in the comparison layout. It needs the fragment's view to exist, so
     * call it only after onCreateView has returned one; otherwise the first view!! throws. Call it
     * once per view: the RecyclerView item listeners are added rather than replaced, so a second
     * call would make each row tap fire twice.
     */
    fun setupClickListeners() {

        // click listener for team A last matches
        view!!.findViewById<RecyclerView>(R.id.rvTeamALastMatches).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    // Only the overs label of a row reacts to a child tap, showing a fixed "Test
                    // Match" tooltip. Any other child tap falls through without action.
                    com.norvirex.norvirex.alpha.R.id.tvOvers -> showToolTip(view, "Test Match", 2000)
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // opens the full scoreboard once the user confirms
                Utils.showAlertNew(requireActivity(), getString(R.string.mnu_title_full_scoreboard), getString(R.string.confirm_view_scoreboard), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), View.OnClickListener {
                    if (it.id == com.norvirex.norvirex.alpha.R.id.btnAction) {
                        val i = Intent(requireActivity(), ScoreBoardActivity::class.java)
                        i.putExtra("showHeroes", true)
                        i.putExtra("fromMatch", true)
                        // Reads team A's adapter; the team B listener reads its own adapter, so
                        // each list opens the match from its own rows. matchId is converted with
                        // toInt() so the extra is stored as an Int.
                        i.putExtra("match_id", (teamALastMatchesAdapter!!.data[position] as TeamLastMatches).matchId.toInt())
                        startActivity(i)
                    }
                }, false)
            }
        })

        //click listener for team B last matches
        view!!.findViewById<RecyclerView>(R.id.rvTeamBLastMatches).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    com.norvirex.norvirex.alpha.R.id.tvOvers -> showToolTip(view, "Test Match", 2000)
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // opens the full scoreboard once the user confirms
                Utils.showAlertNew(requireActivity(), getString(R.string.mnu_title_full_scoreboard), getString(R.string.confirm_view_scoreboard), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), View.OnClickListener {
                    if (it.id == com.norvirex.norvirex.alpha.R.id.btnAction) {
                        val i = Intent(requireActivity(), ScoreBoardActivity::class.java)
                        i.putExtra("showHeroes", true)
                        i.putExtra("fromMatch", true)
                        // Same as the team A list, but indexed into team B's adapter.
                        i.putExtra("match_id", (teamBLastMatchesAdapter!!.data[position] as TeamLastMatches).matchId.toInt())
                        startActivity(i)
                    }
                }, false)
            }
        })

        //click listener for team A top batsman
        view!!.findViewById<RecyclerView>(R.id.rvTeamATopBatsman).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                        val i = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        i.putExtra("playerId", topBatsmanAdapterTeamA!!.data[position].playerId.toInt())
                        i.putExtra("playerName", topBatsmanAdapterTeamA!!.data[position].playerName)
                        // teamA must be set before a row can be tapped, or this throws.
                        i.putExtra("teamId", teamA!!.pk_teamID)
                        // isBatsman is true for batting lists and false for bowling lists. The
                        // wagon wheel screen gets the same keys from both, so this flag is all
                        // that tells them apart.
                        i.putExtra("isBatsman", true)
                        startActivity(i)
                    }
                    com.norvirex.norvirex.alpha.R.id.ivPlayer, com.norvirex.norvirex.alpha.R.id.tvPlayerName -> {
                        Utils.openMiniProfile(activity as AppCompatActivity?, topBatsmanAdapterTeamA!!.data[position].playerId.toInt(), null, null)
                    }
                }
            }

            // Whole-row taps do nothing in the player lists; only the child views handled in
            // onItemChildClick react.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })

        //click listener for team B top batsman
        view!!.findViewById<RecyclerView>(R.id.rvTeamBTopBatsman).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                        val i = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        i.putExtra("playerId", topBatsmanAdapterTeamB!!.data[position].playerId.toInt())
                        i.putExtra("playerName", topBatsmanAdapterTeamB!!.data[position].playerName)
                        // Uses teamB, pairing team B's player list with team B's id.
                        i.putExtra("teamId", teamB!!.pk_teamID)
                        i.putExtra("isBatsman", true)
                        startActivity(i)
                    }
                    com.norvirex.norvirex.alpha.R.id.ivPlayer, com.norvirex.norvirex.alpha.R.id.tvPlayerName -> {
                        Utils.openMiniProfile(activity as AppCompatActivity?, topBatsmanAdapterTeamB!!.data[position].playerId.toInt(), null, null)
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })

        //click listener for team A top bowler
        view!!.findViewById<RecyclerView>(R.id.rvTeamATopBowler).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                        val i = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        i.putExtra("playerId", topBowlerAdapterTeamA!!.data[position].playerId.toInt())
                        i.putExtra("playerName", topBowlerAdapterTeamA!!.data[position].playerName)
                        i.putExtra("teamId", teamA!!.pk_teamID)
                        i.putExtra("isBatsman", false)
                        startActivity(i)
                    }
                    // Only bowler rows offer the types-of-wickets view. Batsman lists have no
                    // branch for these ids, so a tap on them does nothing there.
                    R.id.ivTopPlayerTypesOfWickets, R.id.tvTopPlayerTypesOfWickets -> {
                        val i = Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java)
                        i.putExtra("playerId", topBowlerAdapterTeamA!!.data[position].playerId.toInt())
                        i.putExtra("teamId", teamA!!.pk_teamID)
                        i.putExtra("playerName", topBowlerAdapterTeamA!!.data[position].playerName)
                        i.putExtra("isBatsman", false)
                        startActivity(i)
                    }
                    com.norvirex.norvirex.alpha.R.id.ivPlayer, com.norvirex.norvirex.alpha.R.id.tvPlayerName -> {
                        Utils.openMiniProfile(activity as AppCompatActivity?, topBowlerAdapterTeamA!!.data[position].playerId.toInt(), null, null)
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })

        //click listener for team B top bowler
        view!!.findViewById<RecyclerView>(R.id.rvTeamBTopBowler).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                        val i = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        i.putExtra("playerId", topBowlerAdapterTeamB!!.data[position].playerId.toInt())
                        i.putExtra("playerName", topBowlerAdapterTeamB!!.data[position].playerName)
                        i.putExtra("teamId", teamB!!.pk_teamID)
                        i.putExtra("isBatsman", false)
                        startActivity(i)
                    }
                    R.id.ivTopPlayerTypesOfWickets, R.id.tvTopPlayerTypesOfWickets -> {
                        val i = Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java)
                        i.putExtra("playerId", topBowlerAdapterTeamB!!.data[position].playerId.toInt())
                        i.putExtra("teamId", teamB!!.pk_teamID)
                        i.putExtra("playerName", topBowlerAdapterTeamB!!.data[position].playerName)
                        i.putExtra("isBatsman", false)
                        startActivity(i)
                    }
                    com.norvirex.norvirex.alpha.R.id.ivPlayer, com.norvirex.norvirex.alpha.R.id.tvPlayerName -> {
                        Utils.openMiniProfile(activity as AppCompatActivity?, topBowlerAdapterTeamB!!.data[position].playerId.toInt(), null, null)
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })

        view!!.findViewById<SquaredImageView>(R.id.ivInfoStats).setOnClickListener { onStatsInfoClick(it) }
        view!!.findViewById<SquaredImageView>(R.id.ivShareStats).setOnClickListener { onStatsCardClick(it) }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoCurrentForm).setOnClickListener { onCurrentFormInfoClick(it) }
        view!!.findViewById<SquaredImageView>(R.id.ivShareCurrentForm).setOnClickListener { onCurrentFormCardClick(it) }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoToss).setOnClickListener {
            onTossInfoClick(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivShareToss).setOnClickListener {
            onTossCardClick(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoAvgRunScored).setOnClickListener {
            onAvgRunScoredInfoClick(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivShareAvgRunScored).setOnClickListener {
            onAvgRunScoredCardClick(it)
        }

        view!!.findViewById<TextView>(R.id.tvAvgRunScoredTeamAName).setOnClickListener {
            onAvgRunScoredTeamAClick(it)
        }

        view!!.findViewById<TextView>(R.id.tvAvgRunScoredTeamBName).setOnClickListener {
            onAvgRunScoredTeamBClick(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoAvgRunGiven).setOnClickListener {
            showAvgRunsGivenInfo(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivShareAvgRunGiven).setOnClickListener {
            shareAvgRunsGivenCard(it)
        }

        view!!.findViewById<TextView>(R.id.tvAvgRunGivenTeamAName).setOnClickListener {
            onAvgRunGivenTeamAClick(it)
        }

        view!!.findViewById<TextView>(R.id.tvAvgRunGivenTeamBName).setOnClickListener {
            onAvgRunGivenTeamBClick(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypesOfRunsScored).setOnClickListener {
            showTypesOfRunsScoredInfo(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsScored).setOnClickListener {
            shareTypesOfRunsScoredCard(it)
        }

        // The two types-of-runs sections use different filter handlers: openFilterDialog for runs
        // scored and onTypesOfRunsFilterClick for runs given.
        view!!.findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsScored).setOnClickListener {
            openFilterDialog(it)
        }

        view!!.findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamAName).setOnClickListener {
            onTypesOfRunsScoredTeamAClick(it)
        }

        view!!.findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamBName).setOnClickListener {
            onTypesOfRunsScoredTeamBClick(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypesOfRunsGiven).setOnClickListener {
            showTypesOfRunsGivenInfo(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsGiven).setOnClickListener {
            shareTypesOfRunsGivenCard(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsGiven).setOnClickListener {
            onTypesOfRunsFilterClick(it)
        }

        view!!.findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName).setOnClickListener {
            onTypesOfRunsGivenTeamAClick(it)
        }

        view!!.findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName).setOnClickListener {
            onTypesOfRunsGivenTeamBClick(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoExtras).setOnClickListener {
            onExtrasInfoClick(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivShareExtras).setOnClickListener {
            onExtrasShareClick(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoTopBatsman).setOnClickListener {
            onTopBatsmanInfoClick(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivShareTopBatsman).setOnClickListener {
            onTopBatsmanShareClick(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoTopBowler).setOnClickListener {
            onTopBowlerInfoClick(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivShareTopBowler).setOnClickListener {
            onTopBowlerCardClick(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoOverAllInsights).setOnClickListener {
            onOverallInsightsInfoClick(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivShareOverAllInsights).setOnClickListener {
            onOverallInsightsCardClick(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoHighestPartnership).setOnClickListener {
            onHighestPartnershipInfoClick(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivShareHighestPartnership).setOnClickListener {
            onHighestPartnershipCardClick(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoFaceOff).setOnClickListener {
            onFaceOffInfoClick(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivShareFaceOff).setOnClickListener {
            onFaceOffCardClick(it)
        }

        // handles event, when user scrolls on nested scroll view
        view!!.findViewById<NestedScrollView>(R.id.nestedScrollView).viewTreeObserver.addOnScrollChangedListener {
            checkSectionsVisibility()
        }

        // handles event on click of select team button
        view!!.findViewById<LinearLayout>(R.id.lnrSelectTeamB).setOnClickListener {
            openSelectTeam(it)
        }

    }


}
