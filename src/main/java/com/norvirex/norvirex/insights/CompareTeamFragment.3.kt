package com.norvirex.norvirex.insights

import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {


    var gson: Gson? = null
    var shareOrSave: Boolean? = false

    var teamAId: String? = null
    var teamBId: String? = null
    var teamAName: String? = null
    var teamBName: String? = null
    var tournamentId: String? = null

    /**
     * Assigned by updateTypesOfRunsGiven and updateTypesOfRunsScored. Reading it before either
     * runs throws.
     */
    lateinit var chartCategory: String
    var cardName: String? = null
    var helpText: String? = null
    var filterModels: ArrayList<FilterModel>? = null
    var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null

    var extras: Extras? = null
    var topBatsman: GraphDataBestBatsman? = null

    /**
     * Must be assigned before onTypesOfRunsFilterClick reads filterGivenKey, or that access
     * throws.
     */
    lateinit var filterScoredKey: String
    lateinit var filterGivenKey: String

    var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null

    var teamATopBatsmanAdapter: TopBatsManAdapter? = null

    var teamATopBowlerAdapter: TopBowlerAdapter? = null
    var teamBTopBowlerAdapter: TopBowlerAdapter? = null

    var highlightPartnershipAdapter: HighlightPartnershipAdapter? = null
    var highlightPartnershipAdapterB: HighlightPartnershipAdapter? = null

    var teamAStatisticsAdapter: StatisticsAdapter? = null
    var teamBStatisticsAdapter: StatisticsAdapter? = null

    var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    var typeOfRunsModelB: TypeOfRunsGraphModel? = null
    var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null

    /**
     * A default of 0 selects the all slice in updateTypesOfRunsScored.
     */
    var runsScoredFilter: Int? = 0
    /**
     * A default of 0 selects the all slice in updateTypesOfRunsGiven.
     */
    var givenPosition: Int? = 0

    var sample: Boolean = false

    /**
     * Tapping share before extras and its graphConfig are loaded throws at the !!.
     */
    fun onExtrasShareClick(view: View) {
        shareOrSave = false
        setIconsVisibility(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardExtras))
        // cardName and helpText are set before shareTeamInsight() and completeCardShare() run.
        cardName = extras!!.graphConfig!!.name
        helpText = extras!!.graphConfig!!.helpText
        shareTeamInsight()
        completeCardShare()
    }

    // Loads every section whose layout has come into view.
    fun checkSectionsVisibility() {
        val scrollBounds = Rect()
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)!!.getHitRect(scrollBounds)
        if (markVisibleOnce(requireView().findViewById<LinearLayout>(R.id.lnrStats))) {
            loadStatsComparison()
        }
        if (markVisibleOnce(requireView().findViewById<LinearLayout>(R.id.lnrCurrentForm))) {
            loadCurrentFormComparison()
        }
        if (markVisibleOnce(requireView().findViewById<LinearLayout>(R.id.lnrToss))) {
            fetchTossComparison()
        }
        if (markVisibleOnce(requireView().findViewById<LinearLayout>(R.id.lnrAvgRunScored))) {
            loadAverageRunsScored()
        }

        if (markVisibleOnce(requireView().findViewById<LinearLayout>(R.id.lnrAvgRunsGiven))) {
            loadAverageRunsGiven()
        }

        if (markVisibleOnce(requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsScored))) {
            loadTypesOfRunsScored()
        }

        if (markVisibleOnce(requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsGiven))) {
            loadTeamTypesOfRunsGiven()
        }

        if (markVisibleOnce(requireView().findViewById<LinearLayout>(R.id.lnrExtras))) {
            loadExtras()
        }

        if (markVisibleOnce(requireView().findViewById<LinearLayout>(R.id.lnrTopBatsman))) {
            loadTopBatsmanComparison()
        }
        if (markVisibleOnce(requireView().findViewById<LinearLayout>(R.id.lnrTopBowler))) {
            fetchTopBowlerComparison()
        }
        if (markVisibleOnce(requireView().findViewById<LinearLayout>(R.id.lnrOverAllInsights))) {
            loadOverAllComparison()
        }
        if (markVisibleOnce(requireView().findViewById<LinearLayout>(R.id.lnrHighestPartnership))) {
            loadHighestPartnershipComparison()
        }
    }

    /**
     * The tooltip reads topBatsman through !!, so it throws before logging if the data is absent.
     */
    fun onTopBatsmanInfoClick(view: View) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoTopBatsman), topBatsman!!.graphConfig!!.helpText, 0L)
        logCardAction(topBatsman?.graphConfig?.name, "info")
    }

    /**
     * Requires topBatsman and its graphConfig to be loaded, or the !! throws.
     */
    fun onTopBatsmanShareClick(view: View) {
        shareOrSave = false
        setIconsVisibility(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardTopBatsman)!!)
        cardName = topBatsman!!.graphConfig!!.name
        helpText = topBatsman!!.graphConfig!!.helpText
        shareTeamInsight()
        completeCardShare()
    }

    /**
     * givenPosition picks the data slice: 0 is all, 1 is lhb, 2 is rhb. Any other value falls back
     * to all. It must be non-null, teamTypesOfRunsGiven and both its teams must be loaded, or the
     * !! throws.
     */
    fun updateTypesOfRunsGiven() {
        when (givenPosition) {
            0 -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all
            }

            1 -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.lhb
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.lhb
            }

            2 -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.rhb
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.rhb
            }

            else -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all
            }
        }
        // givenPosition also indexes filterModels. So filterModels must hold at least
        // givenPosition + 1 entries, even when the else branch charted the all data.
        chartCategory = filterModels!![givenPosition!!].name
        setTypesOfRunsChart(requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven), requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName), requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName), typesOfRunsGivenAllTeamA, typesOfRunsGivenAllTeamB, true, true, teamTypesOfRunsGiven!!.graphConfig)
    }

    /**
     * Same mapping as updateTypesOfRunsGiven, driven by runsScoredFilter: 0 all, 1 lhb, 2 rhb,
     * anything else all.
     */
    fun updateTypesOfRunsScored() {
        when (runsScoredFilter) {
            0 -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
                typeOfRunsModelB = teamTypesOfRunsScored!!.teamB!!.all
            }

            1 -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.lhb
                typeOfRunsModelB = teamTypesOfRunsScored!!.teamB!!.lhb
            }

            2 -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.rhb
                typeOfRunsModelB = teamTypesOfRunsScored!!.teamB!!.rhb
            }

            else -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
                typeOfRunsModelB = teamTypesOfRunsScored!!.teamB!!.all
            }
        }
        // runsScoredFilter must be a valid index into filterModels, or this throws.
        chartCategory = filterModels!![runsScoredFilter!!].name
        setTypesOfRunsChart(requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored), requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamAName), requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamBName), typesOfRunsScoredAllTeamA, typeOfRunsModelB, true, true, teamTypesOfRunsScored!!.graphConfig)
    }

    /**
     * The tooltip reads extras through !!, so it throws before logging if extras is not loaded.
     */
    fun onExtrasInfoClick(view: View) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoExtras), extras!!.graphConfig!!.helpText, 0L)
        logCardAction(extras?.graphConfig?.name, "info")
    }

    /**
     * filterGivenKey must be assigned and givenPosition non-null before this runs. Casting a null
     * filterModels to the non-null list type throws.
     */
    fun onTypesOfRunsFilterClick(view: View) {
        // Any open tooltip is closed before the sheet opens.
        hideToolTip()
        val bottomSheetFragment = FilterDialogFragmentKt.newInstance()
        bottomSheetFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val b = Bundle()
        b.putString("dialog_title", getString(R.string.type_of_runs))
        b.putString("filterType", filterGivenKey)
        b.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
        // The dialog opens with the current given-runs slice preselected.
        b.putInt("selectedFilter", givenPosition!!)
        bottomSheetFragment.arguments = b
        bottomSheetFragment.isCancelable = true
        bottomSheetFragment.show(childFragmentManager, "fragment_alert")

        // The safe calls let logging run even when the graph config is missing.
        logCardAction(teamTypesOfRunsGiven?.graphConfig?.name, "filter")
    }

    /**
     * The team A flag is true only while the team A label's paintFlags is 0. The team B flag is
     * always true here.
     */
    fun onTypesOfRunsGivenTeamAClick(view: View) {
        setTypesOfRunsChart(requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven), requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName), requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName), typesOfRunsGivenAllTeamA, typesOfRunsGivenAllTeamB, requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName).paintFlags == 0, true, teamTypesOfRunsGiven!!.graphConfig!!)
    }

    /**
     * Mirror of the team A handler: only the team B flag comes from its label's paintFlags, and
     * team A is always passed true.
     */
    fun onTypesOfRunsGivenTeamBClick(view: View) {
        setTypesOfRunsChart(requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven), requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName), requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName), typesOfRunsGivenAllTeamA, typesOfRunsGivenAllTeamB, true, requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName).paintFlags == 0, teamTypesOfRunsGiven!!.graphConfig!!)
    }
}
