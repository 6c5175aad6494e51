package com.norvirex.norvirex.insights

import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import android.graphics.Typeface
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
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
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.gson.Gson

/**
 * Compares two teams card by card. Each card has an info handler, which shows its help text as a
 * tooltip and logs an "info" action, and a card handler, which makes the card the share target and
 * starts sharing. Every handler calls requireView(), so it throws IllegalStateException if run
 * before the view exists or after it is destroyed.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private var stats: Statistics? = null
    private var lastMatches: LastMatches? = null
    private var tossCompare: TossCompareModel? = null
    private var topBatsman: GraphDataBestBatsman? = null
    private var topBowler: GraphDataBestBowler? = null
    private var statisticsAdapter: StatisticsAdapter? = null
    private var overAllInsights: Statistics? = null
    private var highestPartnership: HighestPartnershipModel? = null
    private var averageRunsScored: AverageRunsModel? = null
    private var averageRunsGiven: AverageRunsModel? = null
    private var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    private var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null
    private var extras: Extras? = null
    private var faceOff: Statistics? = null
    private var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamATopBatsmanAdapter: TopBatsManAdapter? = null
    private var teamBTopBatsmanAdapter: TopBatsManAdapter? = null
    private var topBowlerAdapterA: TopBowlerAdapter? = null
    private var topBowlerAdapterB: TopBowlerAdapter? = null
    private var highlightPartnershipAdapter: HighlightPartnershipAdapter? = null
    private var highlightPartnershipAdapterB: HighlightPartnershipAdapter? = null
    private var tossAdapter: StatisticsAdapter? = null
    private var overAllInsightsAdapter: StatisticsAdapter? = null
    private var faceOffAdapter: StatisticsAdapter? = null
    private var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    private var typeOfRunsModelB: TypeOfRunsGraphModel? = null
    private var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    private var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null
    private var typeface: Typeface? = null
    private var helpText: String? = null
    var teamA: Team? = null
    private var filterImageView: SquaredImageView? = null
    private var teamB: Team? = null
    private var battingFragment: BattingComparisonFragmentKt? = null
    private var bowlingFragment: BowlingComparisonFragment? = null
    private var fieldingFragment: FieldingComparisonFragment? = null
    private var pagerAdapter: CommonPagerAdapter? = null
    var filterModels: ArrayList<FilterModel>? = null
    var teamId: String? = null
    var season: String? = null
    var ballType: String? = null
    var teamBLabel: String? = null
    var matchInning: String? = null
    /**
     * lateinit: reading it before a card handler assigns it throws
     * UninitializedPropertyAccessException, so each card handler sets it before calling the share
     * methods.
     */
    internal lateinit var shareView: View
    var endDate: String? = null
    var fromDate: String? = null
    var groundId: String? = null
    var filterTypes: String? = null
    var cardName: String? = null
    var sample: Boolean = false
    var gson: Gson? = null
    private val insightsType: Int = 5
    /**
     * Every card click sets this back to false before sharing starts.
     */
    private var shareOrSave: Boolean? = false
    private var battingShareOption: Boolean? = false
    private var bowlingShareOption: Boolean? = false

    private var chartCategory = "All Batter"
    private val filterScoredKey = "filterTypesOfRunsScored"
    /**
     * Selected filter positions for the two types-of-runs cards, starting at 0.
     */
    private var runsScoredFilter: Int? = 0
    private val filterGivenKey = "filterTypesOfRunsGiven"
    private var givenPosition: Int? = 0

    fun onTopBowlerInfoClick(view: View) {
        // Show the card's help text next to its info icon
        val icon = requireView().findViewById<SquaredImageView>(R.id.ivInfoTopBowler)
        // Throws NullPointerException if the card data or its graphConfig is still null. The log
        // call below is then never reached, so its null-tolerant access only runs with loaded
        // data.
        showToolTip(icon, topBowler!!.graphConfig!!.helpText, 0)
        logCardAction(topBowler?.graphConfig?.name, "info")
    }

    fun onTopBowlerCardClick(view: View) {
        // Every card handler keeps this order: clear the flag, hide the icons, pick the card as
        // shareView, then copy its help text and name. This way the fields hold this card's values
        // when the two share calls run.
        shareOrSave = false
        setIconsVisibility(false)
        // Throws if the layout has no cardTopBowler view.
        val cardView = requireView().findViewById<CardView>(R.id.cardTopBowler)!!  // Get the CardView
        shareView = cardView  // Pass the CardView as the shareView
        // Throws NullPointerException if topBowler or its graphConfig is null. By then shareView
        // already points at this card and the icons are hidden, and neither is restored.
        helpText = topBowler!!.graphConfig!!.helpText
        cardName = topBowler!!.graphConfig!!.name
        shareTeamInsight()
        shareSelectedCard()
    }

    fun onOverallInsightsInfoClick(view: View) {
        val icon = requireView().findViewById<SquaredImageView>(R.id.ivInfoOverAllInsights)
        showToolTip(icon, overAllInsights!!.graphConfig!!.helpText, 0)
        logCardAction(overAllInsights?.graphConfig?.name, "info")
    }

    fun onOverallInsightsCardClick(view: View) {
        shareOrSave = false
        setIconsVisibility(false)
        val cardView = requireView().findViewById<CardView>(R.id.cardOverAllInsights)  // Get the CardView
        shareView = cardView  // Pass the CardView as the shareView
        helpText = overAllInsights!!.graphConfig!!.helpText
        cardName = overAllInsights!!.graphConfig!!.name
        shareTeamInsight()
        shareSelectedCard()
    }

    fun onHighestPartnershipInfoClick(view: View) {
        val icon = requireView().findViewById<SquaredImageView>(R.id.ivInfoHighestPartnership)
        showToolTip(icon, highestPartnership!!.graphConfig!!.helpText, 0)
        logCardAction(highestPartnership?.graphConfig?.name, "info")
    }

    fun onHighestPartnershipCardClick(view: View) {
        shareOrSave = false
        setIconsVisibility(false)
        val cardView = requireView().findViewById<CardView>(R.id.cardHighestPartnership)  // Get the CardView
        shareView = cardView  // Pass the CardView as the shareView
        helpText = highestPartnership!!.graphConfig!!.helpText
        cardName = highestPartnership!!.graphConfig!!.name
        shareTeamInsight()
        shareSelectedCard()
    }

    fun onFaceOffInfoClick(view: View) {
        val icon = requireView().findViewById<SquaredImageView>(R.id.ivInfoFaceOff)
        showToolTip(icon, faceOff!!.graphConfig!!.helpText, 0)
        logCardAction(faceOff?.graphConfig?.name, "info")
    }

    fun onFaceOffCardClick(view: View) {
        shareOrSave = false
        setIconsVisibility(false)
        val cardView = requireView().findViewById<CardView>(R.id.cardFaceOff)  // Get the CardView
        shareView = cardView  // Pass the CardView as the shareView
        helpText = faceOff!!.graphConfig!!.helpText
        cardName = faceOff!!.graphConfig!!.name
        shareTeamInsight()
        shareSelectedCard()
    }

    fun onStatsInfoClick(view: View) {
        val icon = requireView().findViewById<SquaredImageView>(R.id.ivInfoStats)
        showToolTip(icon, stats!!.graphConfig!!.helpText, 0)
        logCardAction(stats?.graphConfig?.name, "info")
    }

    fun onStatsCardClick(view: View) {
        shareOrSave = false
        setIconsVisibility(false)
        val cardView = requireView().findViewById<CardView>(R.id.cardStats)!!  // Get the CardView
        shareView = cardView  // Pass the CardView as the shareView
        helpText = stats!!.graphConfig!!.helpText
        cardName = stats!!.graphConfig!!.name
        shareTeamInsight()
        shareSelectedCard()
    }

    fun onCurrentFormInfoClick(view: View) {
        val icon = requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm)
        showToolTip(icon, lastMatches!!.graphConfig!!.helpText, 0)
        logCardAction(lastMatches?.graphConfig?.name, "info")
    }

    fun onCurrentFormCardClick(view: View) {
        shareOrSave = false
        setIconsVisibility(false)
        val cardView = requireView().findViewById<CardView>(R.id.cardCurrentForm)!!  // Get the CardView
        shareView = cardView  // Pass the CardView as the shareView
        helpText = lastMatches!!.graphConfig!!.helpText
        cardName = lastMatches!!.graphConfig!!.name
        shareTeamInsight()
        shareSelectedCard()
    }

    fun onTossInfoClick(view: View) {
        val icon = requireView().findViewById<SquaredImageView>(R.id.ivInfoToss)
        showToolTip(icon, tossCompare!!.graphConfig!!.helpText, 0)
        logCardAction(tossCompare?.graphConfig?.name, "info")
    }

    fun onTossCardClick(view: View) {
        shareOrSave = false
        setIconsVisibility(false)
        val cardView = requireView().findViewById<CardView>(R.id.cardToss)!!  // Get the CardView
        shareView = cardView  // Pass the CardView as the shareView
        helpText = tossCompare!!.graphConfig!!.helpText
        cardName = tossCompare!!.graphConfig!!.name
        shareTeamInsight()
        shareSelectedCard()
    }

    /**
     * The parameter hides the teamA property. Whichever team is passed, the logo always goes into
     * imgTeamA and the name into tvTeamAName. Nothing happens when the team is null or the
     * fragment has no activity.
     */
    private fun loadTeamLogoAndName(teamA: Team?) {
        if (teamA != null && activity != null) {
            // With no logo URL, the player placeholder drawable is shown instead of loading an
            // image.
            if (Utils.isEmptyString(teamA.teamLogoUrl))
                Utils.setImageBlur(activity, "", R.drawable.ic_placeholder_player, null, -1, -1, requireView().findViewById<SquaredImageView?>(R.id.imgTeamA))
            else
                Utils.setImageFromUrl(activity, teamA.teamLogoUrl, requireView().findViewById<SquaredImageView?>(R.id.imgTeamA), false, false, -1, false, null, "m", "team_logo/")

            // Throws if the layout has no tvTeamAName view.
            requireView().findViewById<TextView>(R.id.tvTeamAName)!!.text = teamA.name
        }
    }

    fun onAvgRunScoredInfoClick(view: View) {
        val icon = requireView().findViewById<SquaredImageView>(R.id.ivInfoAvgRunScored)
        showToolTip(icon, averageRunsScored!!.graphConfig!!.helpText, 0)
        logCardAction(averageRunsScored?.graphConfig?.name, "info")
    }

    fun onAvgRunScoredCardClick(view: View) {
        shareOrSave = false
        setIconsVisibility(false)
        // Throws if the layout has no cardAvgRunScored view. The help text and name below throw
        // NullPointerException if averageRunsScored or its graphConfig is null, after shareView
        // has already been replaced.
        val cardView = requireView().findViewById<CardView>(R.id.cardAvgRunScored)!!
        shareView = cardView
        helpText = averageRunsScored!!.graphConfig!!.helpText
        cardName = averageRunsScored!!.graphConfig!!.name
        shareTeamInsight()
        shareSelectedCard()
    }

}
