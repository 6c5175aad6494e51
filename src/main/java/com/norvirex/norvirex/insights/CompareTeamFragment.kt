package com.norvirex.norvirex.insights

import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.insights.adapter.HighlightPartnershipAdapter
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
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.norvirex.insights.player.BattingComparisonFragmentKt
import com.norvirex.norvirex.insights.player.BowlingComparisonFragment
import com.norvirex.android.util.Constants
import com.norvirex.norvirex.insights.team.TeamInsightsActivity
import com.google.gson.Gson
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.model.TitleValueModel
import com.github.mikephil.charting.charts.BarChart
import android.graphics.Rect
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import android.graphics.Paint
import com.norvirex.android.view.VerticalTextView
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TableLayout
import android.graphics.Color
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.norvirex.norvirex.insights.model.ExtraGraphModel
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.insights.model.TeamLastMatches
import com.norvirex.norvirex.FirebaseHelper
import android.graphics.PorterDuff
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.view.BlurDrawable
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat
import java.util.ArrayList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.norvirex.norvirex.model.GraphConfig
import android.app.Activity
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import android.os.Build
import android.os.Handler
import android.widget.TableRow
import com.github.mikephil.charting.charts.Chart


/**
 * Implements InsightsFilter so the filter dialog's choice can come back through onApplyFilter, and
 * Tooltip.Callback so tooltip show and hide events can recolour the help icon. The parsed model of
 * each card is kept next to its adapter, because the info and share handlers later read the
 * model's graphConfig with !!; those handlers only work after the card's request has filled its
 * model.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    /**
     * Parsed response models, one per card. Each stays null until its request succeeds and is
     * replaced on every reload; the card's info and share handlers read it with !!.
     */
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
    /**
     * Adapters are kept in fields so bindTeamBData can clear them before a new comparison and the
     * item click listeners can read data[position] for the tapped row at tap time.
     */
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
    /**
     * The types-of-runs slices currently drawn, one per team and chart. The update methods replace
     * them with the all, left or right handed slice, and the team-name toggles redraw from these
     * fields, so a toggle keeps whatever filter is applied.
     */
    private var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    private var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null
    private var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    private var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null
    private var typeface: Typeface? = null
    private var helpText: String? = null
    /**
     * Set by setData; its pk_teamID and name feed every request, the chart set labels, the share
     * title and the share link text.
     */
    var teamA: Team? = null
    /**
     * The help icon whose tooltip is open, recorded by showToolTip so onTooltipShown and
     * onTooltipHidden can swap its drawable; onTooltipHidden resets it to null.
     */
    private var filterImageView: SquaredImageView? = null
    /**
     * Set from the team picker result and again inside bindTeamBData. Every request reads
     * teamB!!.pk_teamID, so no section may load before a team B has been chosen.
     */
    private var teamB: Team? = null
    private var battingFragment: BattingComparisonFragmentKt? = null
    private var bowlingFragment: BowlingComparisonFragment? = null
    private var pagerAdapter: CommonPagerAdapter? = null
    /**
     * Filter entries shared by both types-of-runs dialogs; addFilterModels creates the three
     * entries once, and the update methods read the chosen entry's name into chartCategory.
     */
    var filterModels: ArrayList<FilterModel>? = null
    var teamId: String? = null
    var season: String? = null
    var ballType: String? = null
    var teamBLabel: String? = null
    var matchInning: String? = null
    /**
     * The card to capture. Every share handler assigns it before requestSharePermission; a read
     * before any assignment throws, which getShareBitmap catches, restoring the icons and
     * returning null.
     */
    internal lateinit var shareView: View
    var endDate: String? = null
    var fromDate: String? = null
    var groundId: String? = null
    var filterTypes: String? = null
    var cardName: String? = null
    /**
     * Read from the host intent in initGsonAndTypeface and forwarded to the team picker as
     * isSample.
     */
    var sample: Boolean = false
    var gson: Gson? = null
    /**
     * Request code of the team picker started in openSelectTeam; onActivityResult only accepts
     * results that carry this code.
     */
    private val insightsType: Int = 5
    private var shareOrSave: Boolean? = false
    private var battingShareOption: Boolean? = false
    private var bowlingShareOption: Boolean? = false

    /**
     * Name of the filter slice last drawn on a types-of-runs chart; it starts as the name of
     * filter entry 0 and is reset to it whenever a types-of-runs chart is loaded.
     */
    private var chartCategory = "All Batter"
    /**
     * onApplyFilter compares the dialog's type with this key, ignoring case, to route a choice to
     * the scored chart.
     */
    private val filterScoredKey = "filterTypesOfRunsScored"
    /**
     * Index into filterModels for the scored chart: 0 all batters, 1 left handed, 2 right handed.
     * bindTeamBData resets it to 0 and openFilterDialog sends it as the preselected entry.
     */
    private var runsScoredFilter: Int? = 0
    /**
     * Sent as filterType by onTypesOfRunsFilterClick and matched by onApplyFilter to route the
     * choice to the given chart.
     */
    private val filterGivenKey = "filterTypesOfRunsGiven"
    /**
     * Index into filterModels for the given chart, with the same 0, 1, 2 meaning as
     * runsScoredFilter; reset to 0 by bindTeamBData.
     */
    private var givenPosition: Int? = 0

    fun onTopBowlerInfoClick(view: View) {
        // Show the card's help text next to its info icon
        val icon = requireView().findViewById<SquaredImageView>(R.id.ivInfoTopBowler)
        // Needs topBowler and its graphConfig to be loaded because of the !!; the duration 0 is
        // handed to the tooltip's close policy, unlike the 2000 used for the overs tooltip.
        showToolTip(icon, topBowler!!.graphConfig!!.helpText, 0)
        // Records a team_compare_card_action event with action info; the ?. reads let a card
        // without a loaded model log a null name.
        logCardAction(topBowler?.graphConfig?.name, "info")
    }

    /**
     * Share entry point for the top bowler card, in the order every share handler keeps: icons
     * hidden first so they are not drawn into the image, shareView set to the card, helpText and
     * cardName reset from the card's config, shareTeamInsight appends the link to that fresh
     * helpText, and requestSharePermission leads to shareInsightImage, which shows the icons
     * again.
     */
    fun onTopBowlerCardClick(view: View) {
        shareOrSave = false
        setIconsVisibility(false)
        val cardView = requireView().findViewById<CardView>(R.id.cardTopBowler)!!  // Get the CardView
        shareView = cardView  // Pass the CardView as the shareView
        helpText = topBowler!!.graphConfig!!.helpText
        cardName = topBowler!!.graphConfig!!.name
        shareTeamInsight()
        requestSharePermission()
    }

    /**
     * Tooltip for the overall insights card; overAllInsights is filled only by
     * loadOverAllComparison, so this needs that request to have succeeded.
     */
    fun onOverallInsightsInfoClick(view: View) {
        val icon = requireView().findViewById<SquaredImageView>(R.id.ivInfoOverAllInsights)
        showToolTip(icon, overAllInsights!!.graphConfig!!.helpText, 0)
        logCardAction(overAllInsights?.graphConfig?.name, "info")
    }

    /**
     * Shares the overall insights card, which holds both teams' rows in one list, using the same
     * order of steps as onTopBowlerCardClick.
     */
    fun onOverallInsightsCardClick(view: View) {
        shareOrSave = false
        setIconsVisibility(false)
        val cardView = requireView().findViewById<CardView>(R.id.cardOverAllInsights)  // Get the CardView
        shareView = cardView  // Pass the CardView as the shareView
        helpText = overAllInsights!!.graphConfig!!.helpText
        cardName = overAllInsights!!.graphConfig!!.name
        shareTeamInsight()
        requestSharePermission()
    }

    /**
     * Tooltip for the highest partnership card; highestPartnership comes from
     * loadHighestPartnershipComparison.
     */
    fun onHighestPartnershipInfoClick(view: View) {
        val icon = requireView().findViewById<SquaredImageView>(R.id.ivInfoHighestPartnership)
        showToolTip(icon, highestPartnership!!.graphConfig!!.helpText, 0)
        logCardAction(highestPartnership?.graphConfig?.name, "info")
    }

    /**
     * Captures the highest partnership card, including both teams' partnership sub-cards that are
     * currently shown, for the share sheet.
     */
    fun onHighestPartnershipCardClick(view: View) {
        shareOrSave = false
        setIconsVisibility(false)
        val cardView = requireView().findViewById<CardView>(R.id.cardHighestPartnership)  // Get the CardView
        shareView = cardView  // Pass the CardView as the shareView
        helpText = highestPartnership!!.graphConfig!!.helpText
        cardName = highestPartnership!!.graphConfig!!.name
        shareTeamInsight()
        requestSharePermission()
    }

    /**
     * Tooltip for the face-off card. faceOff is loaded by loadFaceOff, which bindTeamBData calls
     * right after team B is picked, so this card has data before the scroll-loaded ones.
     */
    fun onFaceOffInfoClick(view: View) {
        val icon = requireView().findViewById<SquaredImageView>(R.id.ivInfoFaceOff)
        showToolTip(icon, faceOff!!.graphConfig!!.helpText, 0)
        logCardAction(faceOff?.graphConfig?.name, "info")
    }

    /**
     * Shares the face-off card; the help text and name come from the face-off model's graphConfig.
     */
    fun onFaceOffCardClick(view: View) {
        shareOrSave = false
        setIconsVisibility(false)
        val cardView = requireView().findViewById<CardView>(R.id.cardFaceOff)  // Get the CardView
        shareView = cardView  // Pass the CardView as the shareView
        helpText = faceOff!!.graphConfig!!.helpText
        cardName = faceOff!!.graphConfig!!.name
        shareTeamInsight()
        requestSharePermission()
    }

    /**
     * Tooltip for the stats card, whose model fetchTeamStatsComparison fills.
     */
    fun onStatsInfoClick(view: View) {
        val icon = requireView().findViewById<SquaredImageView>(R.id.ivInfoStats)
        showToolTip(icon, stats!!.graphConfig!!.helpText, 0)
        logCardAction(stats?.graphConfig?.name, "info")
    }

    /**
     * Shares the stats card holding both teams' statistic rows.
     */
    fun onStatsCardClick(view: View) {
        shareOrSave = false
        setIconsVisibility(false)
        val cardView = requireView().findViewById<CardView>(R.id.cardStats)!!  // Get the CardView
        shareView = cardView  // Pass the CardView as the shareView
        helpText = stats!!.graphConfig!!.helpText
        cardName = stats!!.graphConfig!!.name
        shareTeamInsight()
        requestSharePermission()
    }

    /**
     * Tooltip for the current form card; lastMatches is set by loadCurrentFormComparison.
     */
    fun onCurrentFormInfoClick(view: View) {
        val icon = requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm)
        showToolTip(icon, lastMatches!!.graphConfig!!.helpText, 0)
        logCardAction(lastMatches?.graphConfig?.name, "info")
    }

    /**
     * Shares the current form card, with the last matches and statement grids of whichever teams
     * are shown.
     */
    fun onCurrentFormCardClick(view: View) {
        shareOrSave = false
        setIconsVisibility(false)
        val cardView = requireView().findViewById<CardView>(R.id.cardCurrentForm)!!  // Get the CardView
        shareView = cardView  // Pass the CardView as the shareView
        helpText = lastMatches!!.graphConfig!!.helpText
        cardName = lastMatches!!.graphConfig!!.name
        shareTeamInsight()
        requestSharePermission()
    }

    /**
     * Tooltip for the toss card; tossCompare is set by fetchTossComparison.
     */
    fun onTossInfoClick(view: View) {
        val icon = requireView().findViewById<SquaredImageView>(R.id.ivInfoToss)
        showToolTip(icon, tossCompare!!.graphConfig!!.helpText, 0)
        logCardAction(tossCompare?.graphConfig?.name, "info")
    }

    /**
     * Shares the toss card, whose per-team values bindTossData wrote.
     */
    fun onTossCardClick(view: View) {
        shareOrSave = false
        setIconsVisibility(false)
        val cardView = requireView().findViewById<CardView>(R.id.cardToss)!!  // Get the CardView
        shareView = cardView  // Pass the CardView as the shareView
        helpText = tossCompare!!.graphConfig!!.helpText
        cardName = tossCompare!!.graphConfig!!.name
        shareTeamInsight()
        requestSharePermission()
    }

    /**
     * Shows team A's logo and name in the header; does nothing when teamA is null or the fragment
     * has no activity. setData schedules it 400 after storing the team.
     */
    private fun loadTeamLogoAndName(teamA: Team?) {
        if (teamA != null && activity != null) {
            // With no logo URL the placeholder drawable is shown through setImageBlur and an empty
            // URL; otherwise the logo is loaded from teamLogoUrl.
            if (Utils.isEmptyString(teamA.teamLogoUrl))
                Utils.setImageBlur(activity, "", R.drawable.ic_placeholder_player, null, -1, -1, requireView().findViewById<SquaredImageView?>(R.id.imgTeamA))
            else
                Utils.setImageFromUrl(activity, teamA.teamLogoUrl, requireView().findViewById<SquaredImageView?>(R.id.imgTeamA), false, false, -1, false, null, "m", "team_logo/")

            requireView().findViewById<TextView>(R.id.tvTeamAName)!!.text = teamA.name
        }
    }

    /**
     * Tooltip for the average runs scored card; averageRunsScored is set by loadAverageRunsScored.
     */
    fun onAvgRunScoredInfoClick(view: View) {
        val icon = requireView().findViewById<SquaredImageView>(R.id.ivInfoAvgRunScored)
        showToolTip(icon, averageRunsScored!!.graphConfig!!.helpText, 0)
        logCardAction(averageRunsScored?.graphConfig?.name, "info")
    }

    /**
     * Shares the average runs scored card with the chart in its current toggle state, since the
     * capture draws the card as it is.
     */
    fun onAvgRunScoredCardClick(view: View) {
        shareOrSave = false
        setIconsVisibility(false)
        val cardView = requireView().findViewById<CardView>(R.id.cardAvgRunScored)!!
        shareView = cardView
        helpText = averageRunsScored!!.graphConfig!!.helpText
        cardName = averageRunsScored!!.graphConfig!!.name
        shareTeamInsight()
        requestSharePermission()
    }


    private var playerRole: String? = null

    private var denomination: String? = null

    private var disableSharing: Boolean? = null

    /**
     * Sent as filterType by openFilterDialog for the scored chart.
     */
    private val filterA = Constants.TYPE_OF_RUN_SCORED

    private var typesOfRunsFilter: Int? = null

    /**
     * Toggles team A in the average runs scored graph
     */
    private fun shareAvgRunsScoredTeamA() {
        // paintFlags == 0 means team A's label is not underlined, i.e. team A is currently hidden,
        // so a tap shows it; an underlined label yields false and hides it. Team B is always
        // passed true. Example: both shown, tap A gives A off and B on; tap A again gives both on.
        populateWormChart(
            requireView().findViewById<BarChart>(R.id.chartAvgRunScored),
            requireView().findViewById<TextView>(R.id.tvAvgRunScoredTeamAName),
            requireView().findViewById<TextView>(R.id.tvAvgRunScoredTeamBName),
            requireView().findViewById<SquaredImageView>(R.id.ivArrowAvgRunScored),
            averageRunsScored!!,
            requireView().findViewById<TextView>(R.id.tvAvgRunScoredTeamAName).paintFlags == 0,
            true,
            R.string.avg_runs_marker
        )
    }

    /**
     * Toggles team B in the average runs scored graph
     */
    private fun shareAvgRunsScoredTeamB() {
        // Mirror of the team A toggle: team A is forced on and team B flips according to whether
        // its label is underlined now.
        populateWormChart(
            requireView().findViewById<BarChart>(R.id.chartAvgRunScored),
            requireView().findViewById<TextView>(R.id.tvAvgRunScoredTeamAName),
            requireView().findViewById<TextView>(R.id.tvAvgRunScoredTeamBName),
            requireView().findViewById<SquaredImageView>(R.id.ivArrowAvgRunScored),
            averageRunsScored!!,
            true,
            requireView().findViewById<TextView>(R.id.tvAvgRunScoredTeamBName).paintFlags == 0,
            R.string.avg_runs_marker
        )
    }

    /**
     * Toggles team A in the average runs given graph
     */
    private fun shareAvgRunsGivenTeamA() {
        // Same toggle rule on the average runs given chart; populateWormChart rebuilds both bar
        // sets from averageRunsGiven and sets the underline on the labels of the teams it draws.
        populateWormChart(
            requireView().findViewById<BarChart>(R.id.chartAvgRunGiven),
            requireView().findViewById<TextView>(R.id.tvAvgRunGivenTeamAName),
            requireView().findViewById<TextView>(R.id.tvAvgRunGivenTeamBName),
            requireView().findViewById<SquaredImageView>(R.id.ivArrowAvgRunGiven),
            averageRunsGiven!!,
            requireView().findViewById<TextView>(R.id.tvAvgRunGivenTeamAName).paintFlags == 0,
            true,
            R.string.avg_runs_marker
        )
    }

    /**
     * Toggles team B in the average runs given graph
     */
    private fun shareAvgRunsGivenTeamB() {
        // Team B toggle on the average runs given chart, with team A forced on.
        populateWormChart(
            requireView().findViewById<BarChart>(R.id.chartAvgRunGiven),
            requireView().findViewById<TextView>(R.id.tvAvgRunGivenTeamAName),
            requireView().findViewById<TextView>(R.id.tvAvgRunGivenTeamBName),
            requireView().findViewById<SquaredImageView>(R.id.ivArrowAvgRunGiven),
            averageRunsGiven!!,
            true,
            requireView().findViewById<TextView>(R.id.tvAvgRunGivenTeamBName).paintFlags == 0,
            R.string.avg_runs_marker
        )
    }

    /**
     * Tooltip for the average runs given card; the cast throws if the view found by that id is not
     * a SquaredImageView.
     */
    private fun showAvgRunsGivenInfo() {
        showToolTip(
            requireView().findViewById(R.id.ivInfoAvgRunGiven) as SquaredImageView,
            averageRunsGiven!!.graphConfig!!.helpText, 0L
        )
        logCardAction(averageRunsGiven?.graphConfig?.name, "info")
    }

    /**
     * Share flow for the average runs given card, with the same sequence of hiding icons, choosing
     * the card, resetting help text and name, appending the link and checking the permission.
     */
    fun shareAvgRunsGivenCard() {
        disableSharing = false
        setIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardAvgRunGiven)!!
        helpText = averageRunsGiven!!.graphConfig!!.helpText
        cardName = averageRunsGiven!!.graphConfig!!.name
        shareTeamInsight()
        requestSharePermission()
    }

    /**
     * Toggles team A in the types of runs scored graph
     */
    private fun shareTypesOfRunsScoredTeamA() {
        // Toggles team A on the scored chart by its label's underline state while forcing team B
        // on. The current slice fields are passed, so a left or right handed filter already
        // applied stays in effect; teamTypesOfRunsScored must be loaded.
        bindTypesOfRunsChart(
            requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored),
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamAName),
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamBName),
            typesOfRunsScoredAllTeamA,
            typesOfRunsScoredAllTeamB,
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamAName).paintFlags == 0,
            true,
            teamTypesOfRunsScored!!.graphConfig!!
        )
    }

    /**
     * Toggles team B in the types of runs scored graph
     */
    private fun shareTypesOfRunsScoredTeamB() {
        // Team B toggle on the scored chart: team A is forced on and team B flips by its label's
        // underline state.
        bindTypesOfRunsChart(
            requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored),
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamAName),
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamBName),
            typesOfRunsScoredAllTeamA,
            typesOfRunsScoredAllTeamB,
            true,
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamBName).paintFlags == 0,
            teamTypesOfRunsScored!!.graphConfig!!
        )
    }

    /**
     * Tooltip for the types of runs scored card, anchored to its info icon.
     */
    private fun showTypesOfRunsScoredInfo() {
        showToolTip(
            requireView().findViewById(R.id.ivInfoTypesOfRunsScored) as SquaredImageView,
            teamTypesOfRunsScored!!.graphConfig!!.helpText, 0L
        )
        logCardAction(teamTypesOfRunsScored?.graphConfig?.name, "info")
    }

    /**
     * Shares the types of runs scored card, with the slice and toggles currently drawn.
     */
    fun shareTypesOfRunsScoredCard() {
        disableSharing = false
        setIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTypesOfRunsScored)!!
        helpText = teamTypesOfRunsScored!!.graphConfig!!.helpText
        cardName = teamTypesOfRunsScored!!.graphConfig!!.name
        shareTeamInsight()
        requestSharePermission()
    }

    /**
     * Shares the types of runs given card, read from teamTypesOfRunsGiven's config.
     */
    fun shareTypesOfRunsGivenCard() {
        disableSharing = false
        setIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTypesOfRunsGiven)
        helpText = teamTypesOfRunsGiven!!.graphConfig!!.helpText
        cardName = teamTypesOfRunsGiven!!.graphConfig!!.name
        shareTeamInsight()
        requestSharePermission()
    }

    /**
     * Tooltip for the types of runs given card.
     */
    private fun showTypesOfRunsGivenInfo() {
        showToolTip(
            requireView().findViewById(R.id.ivInfoTypesOfRunsGiven) as SquaredImageView,
            teamTypesOfRunsGiven!!.graphConfig!!.helpText, 0L
        )
        logCardAction(teamTypesOfRunsGiven?.graphConfig?.name, "info")
    }

    fun openSelectTeam() {
        // Only pro users can pick a team to compare with
        if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1) {
            (activity as TeamInsightsActivity).openBottomSheetForBecomePro()
            return
        }

        // Opens the picker in team selection mode; teamId carries team A's id when known,
        // isComapre and isSample are passed as flags, and the chosen team returns to
        // onActivityResult under request code insightsType (5).
        val intent = Intent(activity, SelectPlayerActivity::class.java)
        if (teamA != null)
            intent.putExtra("teamId", teamA!!.pk_teamID)

        intent.putExtra("isSelectTeam", true)
        intent.putExtra("isSample", sample)
        intent.putExtra("isComapre", true)
        startActivityForResult(intent, insightsType)

    }

    fun openFilterDialog() {
        // Opens the scored filter dialog. addFilterModels must run first so filterModels is
        // non-null for the cast below; the choice is applied by onApplyFilter, which this fragment
        // implements from InsightsFilter.
        addFilterModels()
        val filterDialog = FilterDialogFragmentKt.newInstance()
        filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)


        val args = Bundle()
        args.putString("dialog_title", getString(R.string.type_of_runs))
        args.putString("filterType", filterA)
        // The cast to a non-null list throws if filterModels is still null, so addFilterModels()
        // has to fill it first.
        args.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
        // The dialog opens with the current scored-runs slice preselected.
        args.putInt("selectedFilter", runsScoredFilter!!)

        filterDialog.arguments = args
        filterDialog.isCancelable = true
        // The tag fragment_alert is also used by the given filter dialog.
        filterDialog.show(childFragmentManager, "fragment_alert")
        logCardAction(teamTypesOfRunsScored?.graphConfig?.name, "filter")
    }

    private fun onShareDialogClick(v: View?) {

        // Handles the permission explanation dialog: Cancel shows the icons hidden at the start of
        // the share again; the action button requests storage permission with code 102, and
        // onRequestPermissionsResult continues or restores the icons. v must be non-null.
        when (v!!.id) {

            com.norvirex.norvirex.alpha.R.id.btnCancel -> {
                setIconsVisibility(true)
            }
            com.norvirex.norvirex.alpha.R.id.btnAction -> requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                102
            )
        }

    }

    /**
     * Span size of a grid item, taken from its model
     */
    private fun getTitleValueSpanSize(list: List<TitleValueModel>, manager: GridLayoutManager, position: Int): Int {
        // spanSize comes from the model. In the two-column grid of setupStatementGrid, a span of 2
        // fills a row and a span of 1 takes half of it.
        return list[position].spanSize
    }



    var teamAId: String? = null

    var teamBId: String? = null

    var teamAName: String? = null

    var teamBName: String? = null

    var tournamentId: String? = null



    var teamAStatisticsAdapter: StatisticsAdapter? = null

    var teamBStatisticsAdapter: StatisticsAdapter? = null

    /**
     * Shares the extras card with both teams' pie charts and legends as they are shown.
     */
    fun onExtrasShareClick(view: View) {
        shareOrSave = false
        setIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardExtras)
        // cardName and helpText are set before shareTeamInsight() and requestSharePermission() run.
        cardName = extras!!.graphConfig!!.name
        helpText = extras!!.graphConfig!!.helpText
        shareTeamInsight()
        requestSharePermission()
    }

    // Loads every section whose layout has come into view.
    fun checkSectionsVisibility() {
        val scrollBounds = Rect()
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)!!.getHitRect(scrollBounds)
        // Runs on every scroll step, so each check has to stay cheap: markVisibleOnce returns true
        // only once per section after bindTeamBData tags it 1, so each request starts at most once
        // per chosen team B. The face-off section is not checked here; bindTeamBData loads it
        // directly.
        if (markVisibleOnce(requireView().findViewById<LinearLayout>(R.id.lnrStats))) {
            fetchTeamStatsComparison()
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
     * Tooltip for the top batters card; topBatsman is set by loadTopBatsmanComparison.
     */
    fun onTopBatsmanInfoClick(view: View) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoTopBatsman), topBatsman!!.graphConfig!!.helpText, 0L)
        logCardAction(topBatsman?.graphConfig?.name, "info")
    }

    /**
     * Shares the top batters card in the same order of steps as the other share handlers.
     */
    fun onTopBatsmanShareClick(view: View) {
        shareOrSave = false
        setIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTopBatsman)!!
        cardName = topBatsman!!.graphConfig!!.name
        helpText = topBatsman!!.graphConfig!!.helpText
        shareTeamInsight()
        requestSharePermission()
    }

    fun updateTypesOfRunsGiven() {
        // Picks the given-runs slice for both teams from givenPosition: 0 all, 1 lhb, 2 rhb, any
        // other value all. Example: position 1 draws teamA.lhb against teamB.lhb.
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
        // filterModels exists here only after a dialog has been opened through addFilterModels;
        // the chosen entry's display name becomes chartCategory.
        chartCategory = filterModels!![givenPosition!!].name
        // Both teams are drawn (true, true), so a filter change also brings back a team hidden
        // through the name toggles.
        bindTypesOfRunsChart(requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven), requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName), requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName), typesOfRunsGivenAllTeamA, typesOfRunsGivenAllTeamB, true, true, teamTypesOfRunsGiven!!.graphConfig)
    }

    fun updateTypesOfRunsScored() {
        // Same selection for the scored chart from runsScoredFilter. Example: 2 draws teamA.rhb
        // against teamB.rhb and sets chartCategory to the third filter name.
        when (runsScoredFilter) {
            0 -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all
            }

            1 -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.lhb
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.lhb
            }

            2 -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.rhb
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.rhb
            }

            else -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all
            }
        }
        chartCategory = filterModels!![runsScoredFilter!!].name
        bindTypesOfRunsChart(requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored), requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamAName), requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamBName), typesOfRunsScoredAllTeamA, typesOfRunsScoredAllTeamB, true, true, teamTypesOfRunsScored!!.graphConfig)
    }

    /**
     * Tooltip for the extras card; extras is filled by loadExtras.
     */
    fun onExtrasInfoClick(view: View) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoExtras), extras!!.graphConfig!!.helpText, 0L)
        logCardAction(extras?.graphConfig?.name, "info")
    }

    fun onTypesOfRunsFilterClick(view: View) {
        // Closes the last tooltip first so it does not stay over the dialog, then opens the same
        // dialog as openFilterDialog but keyed by filterGivenKey and preselecting givenPosition,
        // so onApplyFilter routes the result to the given chart.
        hideToolTip()
        addFilterModels()
        val bottomSheetFragment = FilterDialogFragmentKt.newInstance()
        bottomSheetFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val b = Bundle()
        b.putString("dialog_title", getString(R.string.type_of_runs))
        b.putString("filterType", filterGivenKey)
        b.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
        b.putInt("selectedFilter", givenPosition!!)
        bottomSheetFragment.arguments = b
        bottomSheetFragment.isCancelable = true
        bottomSheetFragment.show(childFragmentManager, "fragment_alert")

        logCardAction(teamTypesOfRunsGiven?.graphConfig?.name, "filter")
    }

    fun onTypesOfRunsGivenTeamAClick(view: View) {
        // Team A toggle on the given chart: team A flips by its underline state and team B is
        // forced on, from the current slice fields.
        bindTypesOfRunsChart(requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven), requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName), requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName), typesOfRunsGivenAllTeamA, typesOfRunsGivenAllTeamB, requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName).paintFlags == 0, true, teamTypesOfRunsGiven!!.graphConfig!!)
    }

    fun onTypesOfRunsGivenTeamBClick(view: View) {
        // Team B toggle on the given chart: team A is forced on and team B flips by its underline
        // state.
        bindTypesOfRunsChart(requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven), requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName), requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName), typesOfRunsGivenAllTeamA, typesOfRunsGivenAllTeamB, true, requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName).paintFlags == 0, teamTypesOfRunsGiven!!.graphConfig!!)
    }

    /**
     * Holds the same 102 that onShareDialogClick and onRequestPermissionsResult use as a literal.
     */
    val requestCode: Int = 102

    // Loads the average runs given comparison of both teams and shows it as a bar chart.
    fun loadAverageRunsGiven() {
        // Requests with device id, access token and both team ids under tag
        // getAvgRunsGivenComparison, the name onStop cancels. teamA and teamB must be set, or the
        // !! throws before the call is queued.
        ApiCallManager.enqueue("getAvgRunsGivenComparison", NorviRex.apiClient!!.getTeamAverageRunsGivenComparison(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            teamA!!.pk_teamID,
            teamB!!.pk_teamID
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // The reply can arrive after the fragment is detached; returning here keeps
                // requireView from throwing.
                if (!isAdded) return
                if (errorResponse != null) {
                    Logger.d("getAvgRunsGivenComparison err $errorResponse")

                    // On error only the card is hidden; the section around it keeps the state
                    // bindTeamBData gave it.
                    requireView().findViewById<CardView>(R.id.cardAvgRunGiven).visibility = View.GONE
                    return
                }
                gson = Gson()

                Logger.d("getAvgRunsGivenComparison ${baseResponse!!.data}")
                // The cast throws when data is not a JSON object; the model itself is parsed from
                // the data's string form.
                val jsonGraphData = baseResponse!!.data as JsonObject
                averageRunsGiven = gson!!.fromJson(baseResponse!!.data.toString(), AverageRunsModel::class.java)

                // The section is made visible before the branch, so its area shows whether or not
                // a chart follows.
                requireView().findViewById<LinearLayout>(R.id.lnrAvgRunsGiven)
                    .visibility = View.VISIBLE
                // Only a null graphData hides the card; an empty list passes, and setupBarChart
                // then leaves the cleared chart without bars.
                if (averageRunsGiven!!.graphData != null) {
                    requireView()!!.findViewById<BarChart>(R.id.chartAvgRunGiven).visibility = View.VISIBLE
                    populateWormChart(
                        requireView()!!.findViewById<BarChart>(R.id.chartAvgRunGiven),
                        requireView().findViewById(R.id.tvAvgRunGivenTeamAName),
                        requireView().findViewById(R.id.tvAvgRunGivenTeamBName),
                        requireView().findViewById<SquaredImageView>(R.id.ivArrowAvgRunGiven),
                        averageRunsGiven!!,
                        true,
                        true,
                        R.string.avg_runs_marker
                    )

                    requireView().findViewById<TextView>(R.id.tvAvgRunGiven).text =
                        averageRunsGiven!!.graphConfig!!.name
                    requireView().findViewById<TextView>(R.id.tvAvgRunGivenXaxis)
                        .text = averageRunsGiven!!.graphConfig!!.xAxisText
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunGivenYAxis)
                        .text = averageRunsGiven!!.graphConfig!!.yAxisText
                    requireView().findViewById<TextView>(R.id.tvAvgRunGivenXaxis).visibility =
                        View.VISIBLE
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunGivenYAxis).visibility =
                        View.VISIBLE
                    requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunGiven).visibility =
                        View.VISIBLE

                    bindTeamNamesAndColors(
                        requireView().findViewById(R.id.tvAvgRunGivenTeamAName),
                        requireView().findViewById(R.id.tvAvgRunGivenTeamBName),
                        requireView().findViewById<SquaredImageView>(R.id.ivAvgRunGivenLegendTeamA),
                        requireView().findViewById<SquaredImageView>(R.id.ivAvgRunGivenLegendTeamB),
                        averageRunsGiven!!.graphConfig!!
                    )
                    // Both labels end up underlined, marking both teams as shown for the toggles,
                    // which read paintFlags == 0 as hidden.
                    requireView()!!.findViewById<TextView>(R.id.tvAvgRunGivenTeamAName).paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG
                    requireView()!!.findViewById<TextView>(R.id.tvAvgRunGivenTeamBName).paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG

                    requireView().findViewById<CardView>(R.id.cardAvgRunGiven).visibility = View.VISIBLE
                    logTeamCompareEvent(averageRunsGiven?.graphConfig?.name)
                } else {
                    // clear() drops the previous team B's bars before the card is hidden.
                    requireView()!!.findViewById<BarChart>(R.id.chartAvgRunGiven).clear()

                    requireView().findViewById<TextView>(R.id.tvAvgRunGivenXaxis).visibility =
                        View.GONE
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunGivenYAxis).visibility =
                        View.GONE
                    requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunGiven).visibility =
                        View.INVISIBLE

                    requireView().findViewById<CardView>(R.id.cardAvgRunGiven).visibility = View.GONE
                }
            }
        })
    }

    // Loads the average runs scored comparison of both teams and shows it as a bar chart.
    fun loadAverageRunsScored() {
        // Same flow as loadAverageRunsGiven, for runs scored, with its own views and tag
        // getAvgRunsScoredComparison.
        ApiCallManager.enqueue("getAvgRunsScoredComparison", NorviRex.apiClient!!.getTeamAverageRunsScoredComparison(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            teamA!!.pk_teamID,
            teamB!!.pk_teamID
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) return
                if (errorResponse != null) {
                    Logger.d("getAvgRunsScoredComparison err $errorResponse")

                    requireView().findViewById<CardView>(R.id.cardAvgRunScored).visibility =
                        View.GONE
                    return
                }
                gson = Gson()

                Logger.d("getAvgRunsScoredComparison ${baseResponse!!.data}")
                val jsonGraphData = baseResponse!!.data as JsonObject
                averageRunsScored = gson!!.fromJson(baseResponse!!.data.toString(), AverageRunsModel::class.java)

                requireView().findViewById<LinearLayout>(R.id.lnrAvgRunScored)
                    .visibility = View.VISIBLE

                if (averageRunsScored!!.graphData != null) {
                    requireView()!!.findViewById<BarChart>(R.id.chartAvgRunScored).visibility = View.VISIBLE
                    populateWormChart(
                        requireView()!!.findViewById<BarChart>(R.id.chartAvgRunScored),
                        requireView().findViewById(R.id.tvAvgRunScoredTeamAName),
                        requireView().findViewById(R.id.tvAvgRunScoredTeamBName),
                        requireView().findViewById<SquaredImageView>(R.id.ivArrowAvgRunScored),
                        averageRunsScored!!,
                        true,
                        true,
                        R.string.avg_runs_marker
                    )

                    requireView().findViewById<TextView>(R.id.tvAvgRunScored).text =
                        averageRunsScored!!.graphConfig!!.name
                    requireView().findViewById<TextView>(R.id.tvAvgRunScoredXaxis)
                        .text = averageRunsScored!!.graphConfig!!.xAxisText
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunScoredYAxis)
                        .text = averageRunsScored!!.graphConfig!!.yAxisText
                    requireView().findViewById<TextView>(R.id.tvAvgRunScoredXaxis).visibility =
                        View.VISIBLE
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunScoredYAxis).visibility =
                        View.VISIBLE
                    requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunScored).visibility =
                        View.VISIBLE

                    bindTeamNamesAndColors(
                        requireView().findViewById(R.id.tvAvgRunScoredTeamAName),
                        requireView().findViewById(R.id.tvAvgRunScoredTeamBName),
                        requireView().findViewById<SquaredImageView>(R.id.ivAvgRunScoredLegendTeamA),
                        requireView().findViewById<SquaredImageView>(R.id.ivAvgRunScoredLegendTeamB),
                        averageRunsScored!!.graphConfig!!
                    )
                    requireView()!!.findViewById<TextView>(R.id.tvAvgRunScoredTeamAName).paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG
                    requireView()!!.findViewById<TextView>(R.id.tvAvgRunScoredTeamBName).paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG

                    requireView().findViewById<CardView>(R.id.cardAvgRunScored).visibility = View.VISIBLE
                    logTeamCompareEvent(averageRunsScored?.graphConfig?.name)
                } else {
                    requireView()!!.findViewById<BarChart>(R.id.chartAvgRunScored).clear()

                    requireView().findViewById<TextView>(R.id.tvAvgRunScoredXaxis)
                        .visibility = View.GONE
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunScoredYAxis)
                        .visibility = View.GONE
                    requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunScored).visibility =
                        View.INVISIBLE

                    requireView().findViewById<CardView>(R.id.cardAvgRunScored).visibility =
                        View.GONE
                }
            }
        })
    }

    // Loads the highest partnership comparison of both teams and fills the partnership cards.
    fun loadHighestPartnershipComparison() {
        // Loads under tag getHighestPartnershipComparison. Each team with a non-empty list gets
        // its own adapter and vertical LinearLayoutManager with nested scrolling off, so the list
        // grows inside the outer NestedScrollView instead of scrolling by itself.
        ApiCallManager.enqueue("getHighestPartnershipComparison",
            NorviRex.apiClient.getTeamHighestPartnershipComparison(Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("getHighestPartnershipComparison err $err")
                        view!!.findViewById<CardView>(R.id.cardHighestPartnership).visibility = View.GONE
                        return
                    }

                    gson = Gson()

                    Logger.d("getHighestPartnershipComparison ${response!!.data}")
                    var teamStat = response.data as JsonObject

                    highestPartnership =
                        gson!!.fromJson(response.data.toString(), HighestPartnershipModel::class.java)

                    view!!.findViewById<LinearLayout>(R.id.lnrHighestPartnership).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.tvHighestPartnership).text =
                        highestPartnership!!.graphConfig!!.name


                    // A team's sub-card, adapter and name are set only when its list is non-empty;
                    // otherwise that sub-card is hidden.
                    if (highestPartnership!!.teamA != null && highestPartnership!!.teamA!!.isNotEmpty()) {

                        highlightPartnershipAdapter = HighlightPartnershipAdapter(
                            R.layout.raw_highlights_best_duo,
                            highestPartnership!!.teamA!!,
                            highestPartnership!!.graphConfig!!
                        )
                        view!!.findViewById<RecyclerView>(R.id.rvTeamAHighestPartnership).layoutManager =
                            LinearLayoutManager(
                                activity, LinearLayoutManager.VERTICAL, false
                            )

                        view!!.findViewById<RecyclerView>(R.id.rvTeamAHighestPartnership).isNestedScrollingEnabled =
                            false
                        view!!.findViewById<RecyclerView>(R.id.rvTeamAHighestPartnership).adapter =
                            highlightPartnershipAdapter
                        view!!.findViewById<TextView>(R.id.tvHighestPartnershipTeamAName).text = teamA!!.name
                        view!!.findViewById<CardView>(R.id.cardTeamAHighestPartnership).visibility = View.VISIBLE

                    }else{
                        view!!.findViewById<CardView>(R.id.cardTeamAHighestPartnership).visibility = View.GONE
                    }

                    if (highestPartnership!!.teamB != null && highestPartnership!!.teamB!!.isNotEmpty()) {

                        highlightPartnershipAdapterB = HighlightPartnershipAdapter(
                            R.layout.raw_highlights_best_duo,
                            highestPartnership!!.teamB!!,
                            highestPartnership!!.graphConfig!!
                        )
                        view!!.findViewById<RecyclerView>(R.id.rvTeamBHighestPartnership).layoutManager =
                            LinearLayoutManager(
                                activity, LinearLayoutManager.VERTICAL, false
                            )

                        view!!.findViewById<RecyclerView>(R.id.rvTeamBHighestPartnership).isNestedScrollingEnabled =
                            false
                        view!!.findViewById<RecyclerView>(R.id.rvTeamBHighestPartnership).adapter =
                            highlightPartnershipAdapterB
                        view!!.findViewById<CardView>(R.id.cardTeamBHighestPartnership).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvHighestPartnershipTeamBName).text = teamB!!.name

                    }else{
                        view!!.findViewById<CardView>(R.id.cardTeamBHighestPartnership).visibility = View.GONE
                    }

                    // Hide the whole card only when neither team has partnership data
                    if ((highestPartnership!!.teamA == null || highestPartnership!!.teamA!!.isEmpty()) && (highestPartnership!!.teamB == null || highestPartnership!!.teamB!!.isEmpty())) {
                        view!!.findViewById<CardView>(R.id.cardHighestPartnership).visibility = View.GONE
                        return
                    }

                    view!!.findViewById<CardView>(R.id.cardHighestPartnership).visibility = View.VISIBLE
                    logTeamCompareEvent(highestPartnership?.graphConfig?.name) // Call the logging function
                }
            })
    }

    // Loads the overall statistics comparison of both teams and fills the overall insights card.
    fun loadOverAllComparison() {
        // Loads the overall comparison under tag getTeamOverAllComparison into a single
        // StatisticsAdapter fed with both teams' lists.
        ApiCallManager.enqueue("getTeamOverAllComparison",
            NorviRex.apiClient.getTeamOverAllComparison(Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("getTeamOverAllComparison err $err")
                        view!!.findViewById<CardView>(R.id.cardOverAllInsights).visibility = View.GONE
                        return
                    }

                    gson = Gson()

                    Logger.d("getTeamOverAllComparison ${response!!.data}")
                    var teamStat = response.data as JsonObject

                    overAllInsights =
                        gson!!.fromJson(response.data.toString(), Statistics::class.java)

                    view!!.findViewById<LinearLayout>(R.id.lnrOverAllInsights).visibility = View.VISIBLE

                    // The card shows only when both lists are present; unlike current form and the
                    // top player cards, one side missing hides the whole card.
                    if (overAllInsights!!.teamA != null && overAllInsights!!.teamB != null) {
                        view!!.findViewById<RecyclerView>(R.id.rvOverAllInsights).layoutManager = LinearLayoutManager(
                            activity, RecyclerView.VERTICAL, false
                        )
                        view!!.findViewById<RecyclerView>(R.id.rvOverAllInsights).isNestedScrollingEnabled = false
                        overAllInsightsAdapter = StatisticsAdapter(
                            R.layout.raw_statistics,
                            overAllInsights!!.teamA,
                            overAllInsights!!.teamB,
                            false
                        )
                        view!!.findViewById<RecyclerView>(R.id.rvOverAllInsights).adapter = overAllInsightsAdapter
                        view!!.findViewById<TextView>(R.id.tvOverAllInsights).text = overAllInsights!!.graphConfig!!.name
                        view!!.findViewById<CardView>(R.id.cardOverAllInsights).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvOverAllInsightsTeamA).text = teamA!!.name
                        view!!.findViewById<TextView>(R.id.tvOverAllInsightsTeamB).text = teamB!!.name
                        logTeamCompareEvent(overAllInsights?.graphConfig?.name) // Call the logging function
                    } else {
                        view!!.findViewById<CardView>(R.id.cardOverAllInsights).visibility = View.GONE
                    }
                }
            })
    }


    // Loads the current form comparison of both teams and fills in their last matches and statements.
    private fun loadCurrentFormComparison() {
        // Tag getTeamCurrentFormComparison. Each non-empty last-matches list gets a
        // TeamLastMatchesAdapter keyed by that team's id as a string, and the outer card shows if
        // either list has rows. Statement grids for both teams are filled afterwards and each
        // hides itself with its divider when its list is null or empty.
        ApiCallManager.enqueue("getTeamCurrentFormComparison", NorviRex.apiClient.getTeamCurrentFormComparison(
            Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (isAdded.not()) {
                    return
                }
                if (err != null) {
                    Logger.d("getTeamCurrentFormComparison err $err")
                    requireView().findViewById<CardView>(R.id.cardCurrentForm).visibility = View.GONE
                } else {
                    gson = Gson()
                    Logger.d("getTeamCurrentFormComparison ${response!!.data}")
                    val jsonObject = response.data as JsonObject
                    lastMatches = gson!!.fromJson<LastMatches>(response.data.toString(), LastMatches::class.java)
                    requireView().findViewById<LinearLayout>(R.id.lnrCurrentForm).visibility = View.VISIBLE

                    requireView().findViewById<TextView>(R.id.tvCurrentForm).setText(lastMatches!!.graphConfig!!.name)

                    if (lastMatches!!.teamA != null && lastMatches!!.teamA!!.isNotEmpty()) {
                        teamALastMatchesAdapter =
                            TeamLastMatchesAdapter(teamA!!.pk_teamID.toString(), R.layout.raw_last_matches, lastMatches!!.teamA)
                        requireView().findViewById<RecyclerView>(R.id.rvTeamALastMatches).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        requireView().findViewById<RecyclerView>(R.id.rvTeamALastMatches).isNestedScrollingEnabled = false
                        requireView().findViewById<RecyclerView>(R.id.rvTeamALastMatches).adapter = teamALastMatchesAdapter
                        requireView().findViewById<TextView>(R.id.tvCurrentFormTeamAName).text = teamA!!.name
                        requireView().findViewById<CardView>(R.id.cardTeamACurrentForm).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<CardView>(R.id.cardTeamACurrentForm).visibility = View.GONE
                    }

                    if (lastMatches!!.teamB != null && lastMatches!!.teamB!!.isNotEmpty()) {
                        teamBLastMatchesAdapter =
                            TeamLastMatchesAdapter(teamB!!.pk_teamID.toString(), R.layout.raw_last_matches, lastMatches!!.teamB)
                        requireView().findViewById<RecyclerView>(R.id.rvTeamBLastMatches).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        requireView().findViewById<RecyclerView>(R.id.rvTeamBLastMatches).isNestedScrollingEnabled = false
                        requireView().findViewById<RecyclerView>(R.id.rvTeamBLastMatches).adapter = teamBLastMatchesAdapter
                        requireView().findViewById<CardView>(R.id.cardTeamBCurrentForm).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvCurrentFormTeamBName).text = teamB!!.name
                    } else {
                        requireView().findViewById<CardView>(R.id.cardTeamBCurrentForm).visibility = View.GONE
                    }

                    if ((lastMatches!!.teamA != null && lastMatches!!.teamA!!.isNotEmpty()) ||
                        (lastMatches!!.teamB != null && lastMatches!!.teamB!!.isNotEmpty())
                    ) {
                        requireView().findViewById<CardView>(R.id.cardCurrentForm).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<CardView>(R.id.cardCurrentForm).visibility = View.GONE
                    }
                    logTeamCompareEvent(lastMatches?.graphConfig?.name)

                    setupStatementGrid(lastMatches!!.statementsTeamA, requireView().findViewById(R.id.rvCurrentFormTeamAStatement),requireView().findViewById(R.id.rawCurrentFormTeamADivider),0)
                    setupStatementGrid(lastMatches!!.statementsTeamB, requireView().findViewById(R.id.rvCurrentFormTeamBStatement),requireView().findViewById(R.id.rawCurrentFormTeamBDivider),0)


                }
            }

        })


    }

   

    /**
     * Loads extras under tag getTeamExtrasComparison and draws one pie chart per team. A team with
     * a non-empty list gets its chart, legend table, total and note; a null or empty list clears
     * its chart, empties its legend and total text and hides its sub-card. The outer card shows if
     * either team has data, and both statement grids are filled afterwards.
     */
    fun loadExtras() {

        val call =
            NorviRex.apiClient.getTeamExtrasComparison(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                teamA!!.pk_teamID, teamB!!.pk_teamID
            )
        ApiCallManager.enqueue("getTeamExtrasComparison", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                if (!isAdded) return
                if (err == null) {

                    gson = Gson()

                    Logger.d("getTeamExtrasComparison " + response!!.data)
                    val jsonObject = response.data as JsonObject
                    extras = gson!!.fromJson(
                        response.data.toString(),
                        Extras::class.java
                    )

                    requireView().findViewById<LinearLayout>(R.id.lnrExtras)!!.visibility = View.VISIBLE

                    //team a
                    if (extras!!.teamA != null && extras!!.teamA!!.isNotEmpty()) {
                        showExtrasPieChart(requireView().findViewById(R.id.chartExtrasTeamA), extras!!.teamA!!,
                            requireView().findViewById(R.id.chartExtrasTeamALegend), requireView().findViewById(R.id.tvExtrasTeamATotalRuns))

                        requireView().findViewById<SquaredImageView>(R.id.ivShareExtras)!!.visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.lnrExtrasTeamANote)!!.visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvExtrasTeamAName)!!.text = teamA!!.name
                        requireView().findViewById<PieChart>(R.id.chartExtrasTeamA)!!.visibility = View.VISIBLE
                        requireView().findViewById<CardView>(R.id.cardExtrasTeamA)!!.visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<PieChart>(R.id.chartExtrasTeamA)!!.clear()
                        requireView().findViewById<TableLayout>(R.id.chartExtrasTeamALegend)!!.removeAllViews()
                        requireView().findViewById<TableLayout>(R.id.chartExtrasTeamALegend)!!.visibility = View.GONE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareExtras)!!.visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.lnrExtrasTeamANote)!!.visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvExtrasTeamATotalRuns)!!.text = ""
                        requireView().findViewById<CardView>(R.id.cardExtrasTeamA)!!.visibility = View.GONE

                    }

                    //team b
                    if (extras!!.teamB != null && extras!!.teamB!!.isNotEmpty()) {
                        showExtrasPieChart(requireView().findViewById(R.id.chartExtrasTeamB), extras!!.teamB!!,
                            requireView().findViewById(R.id.chartExtrasTeamBLegend), requireView().findViewById(R.id.tvExtrasTeamBTotalRuns))

                        requireView().findViewById<SquaredImageView>(R.id.ivShareExtras)!!.visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.lnrExtrasTeamBNote)!!.visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvExtrasTeamBName)!!.text = teamB!!.name
                        requireView().findViewById<PieChart>(R.id.chartExtrasTeamB)!!.visibility = View.VISIBLE
                        requireView().findViewById<CardView>(R.id.cardExtrasTeamB)!!.visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<PieChart>(R.id.chartExtrasTeamB)!!.clear()
                        requireView().findViewById<TableLayout>(R.id.chartExtrasTeamBLegend)!!.removeAllViews()
                        requireView().findViewById<TableLayout>(R.id.chartExtrasTeamBLegend)!!.visibility = View.GONE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareExtras)!!.visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.lnrExtrasTeamBNote)!!.visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvExtrasTeamBTotalRuns)!!.text = ""
                        requireView().findViewById<CardView>(R.id.cardExtrasTeamB)!!.visibility = View.GONE
                    }

                    if ((extras!!.teamA != null && extras!!.teamA!!.isNotEmpty())
                        || (extras!!.teamB != null && extras!!.teamB!!.isNotEmpty())) {
                        requireView().findViewById<CardView>(R.id.cardExtras)!!.visibility = View.VISIBLE
                        logTeamCompareEvent(extras?.graphConfig?.name)
                    } else {
                        requireView().findViewById<CardView>(R.id.cardExtras)!!.visibility = View.GONE
                    }

                    setupStatementGrid(extras!!.statementsTeamA, requireView().findViewById(R.id.rvExtrasTeamAStatement),
                        requireView().findViewById(R.id.rawExtrasTeamADivider), 0)

                    setupStatementGrid(extras!!.statementsTeamB, requireView().findViewById(R.id.rvExtrasTeamBStatement),
                        requireView().findViewById(R.id.rawExtrasTeamBDivider), 0)
                } else {
                    Logger.d("getTeamExtrasComparison err $err")
                    requireView().findViewById<CardView>(R.id.cardExtras)!!.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Loads the face-off statistics under tag getTeamFaceOff; it is called straight from
     * bindTeamBData instead of from the scroll check, and the adapter is built from the model's
     * faceOffData and teamB lists.
     */
    fun loadFaceOff() {
        val call =
            NorviRex.apiClient.getTeamFaceOff(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                teamA!!.pk_teamID, teamB!!.pk_teamID
            )
        ApiCallManager.enqueue("getTeamFaceOff", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                if (!isAdded) return
                if (err == null) {

                    gson = Gson()

                    Logger.d("getTeamFaceOff " + response!!.data)
                    val jsonObject = response.data as JsonObject
                    faceOff = gson!!.fromJson(
                        response.data.toString(),
                        Statistics::class.java
                    )

                    requireView().findViewById<LinearLayout>(R.id.lnrFaceOff)!!.visibility = View.VISIBLE
                    if (faceOff != null) {
                        requireView().findViewById<TextView>(R.id.tvFaceOff)!!.text = faceOff!!.graphConfig!!.name
                        requireView().findViewById<CardView>(R.id.cardFaceOff)!!.visibility = View.VISIBLE

                        requireView().findViewById<RecyclerView>(R.id.rvFaceOff)!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        requireView().findViewById<RecyclerView>(R.id.rvFaceOff)!!.isNestedScrollingEnabled = false
                        faceOffAdapter = StatisticsAdapter(R.layout.raw_statistics, faceOff!!.faceOffData, faceOff!!.teamB, false)
                        requireView().findViewById<RecyclerView>(R.id.rvFaceOff)!!.adapter = faceOffAdapter

                        requireView().findViewById<TextView>(R.id.tvFaceOff)!!.text = faceOff!!.graphConfig!!.name
                        logTeamCompareEvent(faceOff?.graphConfig?.name)
                    } else {
                        requireView().findViewById<CardView>(R.id.cardFaceOff)!!.visibility = View.GONE
                    }

                    setupStatementGrid(faceOff!!.statements, requireView().findViewById(R.id.rvFaceOffStatement), requireView().findViewById(R.id.rawFaceOffDivider), 0)
                } else {
                    Logger.d("getTeamFaceOff err $err")
                    requireView().findViewById<CardView>(R.id.cardFaceOff)!!.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Number of x units kept on screen in the average runs charts; setupBarChart uses it as both
     * the maximum and minimum visible range, so exactly six slot groups show and further slots
     * scroll.
     */
    private val CHART_VIEW_MAX_VAL: Float = 6F

    /**
     * MPAndroidChart computes a group's width as data set count × (bar width + the second value) +
     * the first value, so getGroupWidth(0.14, 0.03) with two sets and bar width 0.4 gives 2 × (0.4
     * + 0.03) + 0.14 = 1.0 x unit.
     */
    private val GROUP_SPACE: Float = 0.03F

    private val BAR_WIDTH: Float = 0.14F

    /**
     * Builds one bar set per shown team from graphData and passes them to setupBarChart with the
     * model's colours, axis start 0 and six visible units. Each entry's y is the team's runs and
     * its data a marker string from the teamColor string resource formatted with slot, runs and
     * wickets. The label underline is set inside the loop, so with empty graphData the labels keep
     * their previous flags.
     */
    fun populateWormChart(chart: BarChart?, tvTeamName: TextView, tvTeamBName: TextView, chartLoader: SquaredImageView, averageRunsModel: AverageRunsModel, showTeamA: Boolean, showTeamB: Boolean, teamColor: Int) {
        val mv: MarkerView = WormMarkerView(context)
        mv.chartView = chart // For bounds control
        chart!!.marker = mv

        val graphData = averageRunsModel.graphData
        val teamA: ArrayList<BarEntry> = ArrayList()
        val teamB: ArrayList<BarEntry> = ArrayList()
        val xvalueList: ArrayList<String> = ArrayList()
        graphData!!.forEach {
            xvalueList.add(it.slot)

            if (showTeamA) {
                tvTeamName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                val data = getString(teamColor, it.slot, it.teamARuns, it.teamAWickets)
                // xvalueList.size is read after the add, so the first slot gets x = 1 and the
                // second x = 2.
                teamA.add(BarEntry(xvalueList.size.toFloat(),it.teamARuns.toFloat(),data))
            } else {
                tvTeamName.paintFlags = 0
            }
            if (showTeamB) {
                tvTeamBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                val data = getString(teamColor, it.slot, it.teamBRuns, it.teamBWickets)
                teamB.add(BarEntry(xvalueList.size.toFloat(),it.teamBRuns.toFloat(),data))
            } else {
                tvTeamBName.paintFlags = 0
            }
        }
        val graphConfig = averageRunsModel.graphConfig
        // Example: 10 slots make the axis run 0 to 10 at one unit per group, 6 groups fit on
        // screen and the arrow view is shown.
        setupBarChart(chart, chartLoader, teamA,teamB,graphConfig!!.color,0f,CHART_VIEW_MAX_VAL,CHART_VIEW_MAX_VAL)

        // This is the chart's x axis; labels are centred under each bar group and turned into slot
        // names through xvalueList.
        val axisLeft = chart.xAxis
        axisLeft.setCenterAxisLabels(true)
        val formatter = CustomStringValueFormatter(xvalueList)
        axisLeft.valueFormatter = formatter

        val axis = chart.axisRight
        axis.valueFormatter = CustomStringValueFormatter(xvalueList)


    }

    /**
     * Shows a blocking progress dialog while the stats card loads and hides it on each way out of
     * the callback: detached fragment, error, and after binding. The card shows only when both
     * teams' lists exist.
     */
    fun fetchTeamStatsComparison() {
        val pDialog = Utils.showProgress(requireActivity(), true)
        ApiCallManager.enqueue("getTeamStatsComparison", NorviRex.apiClient.getTeamStatsComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, bResponse: BaseResponse?) {
                if (!isAdded) {
                    Utils.hideProgress(pDialog)
                    return
                }

                if (err != null) {
                    Utils.hideProgress(pDialog)
                    Logger.d("getTeamStatsComparison err " + err)
                    val cardStats = requireView().findViewById<CardView>(R.id.cardStats)
                    cardStats.visibility = View.GONE
                    return
                }
                gson = Gson()
                val jsonObject = bResponse!!.data
                Logger.d("getTeamStatsComparison " + jsonObject)
                val lnrStats = requireView().findViewById<LinearLayout>(R.id.lnrStats)
                lnrStats.visibility = View.VISIBLE

                var data = (bResponse.data as JsonObject)


                stats = gson!!.fromJson(bResponse.data.toString(), Statistics::class.java)
                if (stats!!.teamA != null && stats!!.teamB != null) {
                    val rvStats = requireView().findViewById<RecyclerView>(R.id.rvStats)
                    rvStats.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    requireView().findViewById<RecyclerView>(R.id.rvStats).isNestedScrollingEnabled = false
                    statisticsAdapter = StatisticsAdapter(R.layout.raw_statistics, stats!!.teamA, stats!!.teamB, false)
                    requireView().findViewById<RecyclerView>(R.id.rvStats).adapter = statisticsAdapter
                    requireView().findViewById<TextView>(R.id.tvStats).setText(stats!!.graphConfig!!.name)
                    val cardStats = requireView().findViewById<CardView>(R.id.cardStats)
                    cardStats.visibility = View.VISIBLE

                    requireView().findViewById<TextView>(R.id.tvStatsTeamA).text = teamA!!.name
                    requireView().findViewById<TextView>(R.id.tvStatsTeamB).text = teamB!!.name
                    logTeamCompareEvent(stats?.graphConfig?.name)
                } else {
                    val cardStats = requireView().findViewById<CardView>(R.id.cardStats)
                    cardStats.visibility = View.GONE
                }


                Utils.hideProgress(pDialog)
            }
        })
    }

    /**
     * Draws two grouped bar sets. The chart is always cleared first, and when both lists are empty
     * nothing else changes, not even the arrow visibility. Set labels are the team names, values
     * are not drawn on the bars, and colours come from the first two hex strings when the list is
     * non-empty.
     */
    fun setupBarChart(mChart: BarChart?, chartLoader: SquaredImageView?, val1: java.util.ArrayList<BarEntry>, val2: java.util.ArrayList<BarEntry>, colors: List<String>?,minValue:Float, maxValue: Float, visibleXMaxRange: Float) {
        mChart!!.clear()
        mChart.xAxis.setCenterAxisLabels(true)
        if (val1.size > 0 || val2.size > 0) {
            val set1: BarDataSet
            val set2: BarDataSet
            set1 = BarDataSet(val1, teamA!!.name)
            set2 = BarDataSet(val2, teamB!!.name)
            set1.setDrawIcons(true)
            set2.setDrawIcons(true)
            set1.setDrawValues(false)
            set2.setDrawValues(false)


            val data = BarData()
            data.barWidth = 0.4f

            if (colors != null && !colors.isEmpty()) {
                set1.color = Color.parseColor(colors[0])
                set2.color = Color.parseColor(colors[1])

            }

            data.addDataSet(set1)
            data.addDataSet(set2)
            mChart.data = data

            mChart.barData.barWidth = 0.4f
            mChart.xAxis.axisMinimum = minValue
            //as we have multiple dataset so we used group bar
            if (data.dataSets.size > 1) {
                // Each group is 1.0 wide, so the maximum is the longer list's size plus minValue.
                // Example: types of runs has 6 entries from minValue 1, so the axis runs from 1 to
                // 7, and groupBars lays the groups out starting at minValue.
                mChart.xAxis.axisMaximum = mChart.barData.getGroupWidth(BAR_WIDTH, GROUP_SPACE) * (if(val1.size>val2.size)  val1.size else val2.size) + minValue
                mChart.groupBars(minValue, BAR_WIDTH, GROUP_SPACE)
            }


            // Every caller here passes 6 for both limits, which pins the visible window to exactly
            // 6 units; 0 would skip a limit.
            if (visibleXMaxRange > 0F) {
                mChart.setVisibleXRangeMaximum(visibleXMaxRange)

            }

            if (maxValue > 0F) {
                mChart.setVisibleXRangeMinimum(maxValue)
            }
            mChart.invalidate() // refresh

            // Scrolls back to the start so a redraw after the user scrolled does not keep the old
            // offset.
            mChart.moveViewToX(0f)
            mChart.animateXY(1500, 1500)
            // The arrow shows only when a list has more than 6 entries, i.e. when some groups lie
            // outside the 6-unit window.
            chartLoader!!.visibility = if(val1.size > 6 || val2.size > 6) View.VISIBLE else View.GONE
        }
    }




    /**
     * Loads top bowlers under tag getTeamTopBowlerComparison. Each team with a non-empty list gets
     * a TopBowlerAdapter with a dark card background and dividers, and the outer card shows when
     * either side has bowlers.
     */
    fun fetchTopBowlerComparison() {
        ApiCallManager.enqueue("getTeamTopBowlerComparison", NorviRex.apiClient.getTeamTopBowlerComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                when {
                    !isAdded -> return
                    err != null -> {
                        Logger.d("getTeamTopBowlerComparison err $err")
                        requireView().findViewById<CardView>(R.id.cardTopBowler).visibility = View.GONE
                    }
                    else -> {
                        gson = Gson()
                        Logger.d("getTeamTopBowlerComparison ${response!!.data}")
                        val jsonObject = response.data as JsonObject
                        topBowler = gson!!.fromJson<GraphDataBestBowler>(response.data.toString(), GraphDataBestBowler::class.java)
                        requireView().findViewById<LinearLayout>(R.id.lnrTopBowler).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvTopBowler).text = topBowler!!.graphConfig!!.name

                        if (topBowler!!.teamA != null && !topBowler!!.teamA!!.isEmpty()) {
                            topBowlerAdapterA = TopBowlerAdapter(requireActivity(), R.layout.raw_top_player, topBowler!!.teamA)
                            topBowlerAdapterA!!.cardBgColor = R.color.dark_bold_text
                            topBowlerAdapterA!!.hasDivider = true
                            requireView().findViewById<RecyclerView>(R.id.rvTeamATopBowler).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            requireView().findViewById<RecyclerView>(R.id.rvTeamATopBowler).isNestedScrollingEnabled = false
                            requireView().findViewById<RecyclerView>(R.id.rvTeamATopBowler).adapter = topBowlerAdapterA
                            requireView().findViewById<TextView>(R.id.tvTopBowlerTeamAName).text = teamA!!.name
                            requireView().findViewById<CardView>(R.id.cardTeamATopBowler).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<CardView>(R.id.cardTeamATopBowler).visibility = View.GONE
                        }

                        if (topBowler!!.teamB != null && !topBowler!!.teamB!!.isEmpty()) {
                            topBowlerAdapterB = TopBowlerAdapter(requireActivity(), R.layout.raw_top_player, topBowler!!.teamB)
                            topBowlerAdapterB!!.cardBgColor = R.color.dark_bold_text
                            topBowlerAdapterB!!.hasDivider = true
                            requireView().findViewById<RecyclerView>(R.id.rvTeamBTopBowler).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            requireView().findViewById<RecyclerView>(R.id.rvTeamBTopBowler).isNestedScrollingEnabled = false
                            requireView().findViewById<RecyclerView>(R.id.rvTeamBTopBowler).adapter = topBowlerAdapterB
                            requireView().findViewById<CardView>(R.id.cardTeamBTopBowler).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvTopBowlerTeamBName).text = teamB!!.name
                        } else {
                            requireView().findViewById<CardView>(R.id.cardTeamBTopBowler).visibility = View.GONE
                        }

                        if ((topBowler!!.teamA != null && !topBowler!!.teamA!!.isEmpty()) || (topBowler!!.teamB != null && !topBowler!!.teamB!!.isEmpty())) {
                            logTeamCompareEvent(topBowler?.graphConfig?.name)
                            requireView().findViewById<CardView>(R.id.cardTopBowler).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<CardView>(R.id.cardTopBowler).visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    /**
     * Appends to helpText a line from the deep_link_common string built from team A's id and its
     * name with spaces turned into hyphens, ending in #compare; a team named Blue Stars appears as
     * Blue-Stars. Because it appends, every caller resets helpText from the card config first so
     * links do not pile up across shares. Then a share action is logged.
     */
    fun shareTeamInsight() {
        helpText = "$helpText ${getString(R.string.deep_link_common, "https://sportsapp.example/team-insight/${teamA!!.pk_teamID}/${teamA!!.name.replace(" ", "-")}")}#compare"
        logCardAction(cardName, "share")
    }

    /**
     * Loads the toss comparison under tag getTeamTossComparison; bindTossData fills ten values per
     * team, and the statement grids for both teams are filled afterwards.
     */
    fun fetchTossComparison() {
        ApiCallManager.enqueue("getTeamTossComparison", NorviRex.apiClient.getTeamTossComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                when {
                    !isAdded -> return
                    err != null -> {
                        Logger.d("getTeamTossComparison err $err")
                        requireView().findViewById<CardView>(R.id.cardToss).visibility = View.GONE
                    }
                    else -> {
                        gson = Gson()
                        Logger.d("getTeamTeamComparison ${response!!.data}")
                        val jsonObject = response.data as JsonObject
                        tossCompare = gson!!.fromJson<TossCompareModel>(response.data.toString(), TossCompareModel::class.java)
                        requireView().findViewById<LinearLayout>(R.id.lnrToss).visibility = View.VISIBLE
                        if (tossCompare != null) {
                            requireView().findViewById<TextView>(R.id.tvToss).text = tossCompare!!.graphConfig!!.name
                            requireView().findViewById<TextView>(R.id.tvTossInsightsTeamAName).text = teamA!!.name
                            requireView().findViewById<TextView>(R.id.tvTossInsightsTeamBName).text = teamB!!.name

                            // The team cards are made visible before bindTossData, which
                            // then fills their contents.
                            requireView().findViewById<CardView>(R.id.cardToss).visibility = View.VISIBLE
                            requireView().findViewById<CardView>(R.id.cardTossInsightsTeamA).visibility = View.VISIBLE
                            requireView().findViewById<CardView>(R.id.cardTossInsightsTeamB).visibility = View.VISIBLE
                            bindTossData(tossCompare!!)
                            logTeamCompareEvent(tossCompare?.graphConfig?.name)
                        } else {
                            requireView().findViewById<CardView>(R.id.cardToss).visibility = View.GONE
                        }

                        //set team A
                        setupStatementGrid(tossCompare!!.statementsTeamA, requireView().findViewById<RecyclerView>(R.id.rvTossInsightsTeamAStatement), requireView().findViewById<View>(R.id.rawTossInsightsTeamADivider), 0)

                        //set team B
                        setupStatementGrid(tossCompare!!.statementsTeamB, requireView().findViewById<RecyclerView>(R.id.rvTossInsightsTeamBStatement), requireView().findViewById<View>(R.id.rawTossInsightsTeamBDivider), 0)
                    }
                }
            }
        })
    }

    /**
     * Sums extraRuns into the total text and makes one pie entry per extra type, labelled with the
     * type and carrying "type : runs" as its data. Example: entries of 6 and 4 runs show total 10
     * and slices of 60 % and 40 % once setupPieChartData applies percent values. Each field is
     * read with !!, so a null type or extraRuns throws.
     */
    fun showExtrasPieChart(chart: PieChart?, graphValue: List<ExtraGraphModel>, table: TableLayout, extrasCount: TextView?) {
        val pieEntryExtras = ArrayList<PieEntry>()
        var totalRuns = 0

        for (i in graphValue.indices) {
            totalRuns += graphValue[i].extraRuns!!
            pieEntryExtras.add(PieEntry(graphValue[i].extraRuns!!.toFloat(), graphValue[i].type!!, "${graphValue[i].type!!} : ${graphValue[i].extraRuns!!}"))
        }
        extrasCount!!.text = totalRuns.toString()
        setupPieChartData(chart, pieEntryExtras, table)

        // Markers are enabled and a new WormMarkerView is attached after the data is set.
        chart!!.setDrawMarkers(true)
        val mv = WormMarkerView(requireActivity())
        // Set the marker to the chart
        mv.setChartView(chart)
        chart.marker = mv
    }







    // topBatsman


    //topBowler


    private var team: Team? = null





    private val selectedTabPosition: Int = 0

    private var teamALabel: String? = null

    private var overs: String? = null

    private var isDataLoaded: Boolean? = null

    private var isFilterApplied: Boolean? = null


    /**
     * Wires every handler once, from onViewCreated. The list listeners are item touch listeners on
     * the RecyclerViews, so they keep working with whatever adapter a later load attaches, and
     * they read the adapter fields at tap time.
     */
    fun setupClickListeners() {

        // click listener for team A last matches
        view!!.findViewById<RecyclerView>(R.id.rvTeamALastMatches).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    // The overs text of a last-matches row shows a fixed Test Match tooltip with
                    // an auto-hide duration of 2000.
                    com.norvirex.norvirex.alpha.R.id.tvOvers -> showToolTip(view, "Test Match", 2000)
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // opens the full scoreboard once the user confirms
                Utils.showAlertNew(requireActivity(), getString(R.string.mnu_title_full_scoreboard), getString(R.string.confirm_view_scoreboard), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), View.OnClickListener {
                    // Only the confirm button opens the scoreboard; position indexes
                    // teamALastMatchesAdapter's data, and the row's matchId string is converted to
                    // Int for the match_id extra.
                    if (it.id == com.norvirex.norvirex.alpha.R.id.btnAction) {
                        val i = Intent(requireActivity(), ScoreBoardActivity::class.java)
                        i.putExtra("showHeroes", true)
                        i.putExtra("fromMatch", true)
                        i.putExtra("match_id", (teamALastMatchesAdapter!!.data[position] as TeamLastMatches).matchId!!.toInt())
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
                        i.putExtra("match_id", (teamBLastMatchesAdapter!!.data[position] as TeamLastMatches).matchId!!.toInt())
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
                    // Wagon wheel for a batter: player id, name and team A's id, with isBatsman
                    // true.
                    R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                        val i = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        i.putExtra("playerId", teamATopBatsmanAdapter!!.data[position].playerId!!.toInt())
                        i.putExtra("playerName", teamATopBatsmanAdapter!!.data[position].playerName)
                        i.putExtra("teamId", teamA!!.pk_teamID)
                        i.putExtra("isBatsman", true)
                        startActivity(i)
                    }
                    // Tapping the photo or name opens the mini profile for that player's id.
                    com.norvirex.norvirex.alpha.R.id.ivPlayer, com.norvirex.norvirex.alpha.R.id.tvPlayerName -> {
                        Utils.openMiniProfile(activity as AppCompatActivity?, teamATopBatsmanAdapter!!.data[position].playerId!!.toInt(), null, null)
                    }
                }
            }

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
                        i.putExtra("playerId", teamBTopBatsmanAdapter!!.data[position].playerId!!.toInt())
                        i.putExtra("playerName", teamBTopBatsmanAdapter!!.data[position].playerName)
                        i.putExtra("teamId", teamB!!.pk_teamID)
                        i.putExtra("isBatsman", true)
                        startActivity(i)
                    }
                    com.norvirex.norvirex.alpha.R.id.ivPlayer, com.norvirex.norvirex.alpha.R.id.tvPlayerName -> {
                        Utils.openMiniProfile(activity as AppCompatActivity?, teamBTopBatsmanAdapter!!.data[position].playerId!!.toInt(), null, null)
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
                    // Bowler rows open the same wagon wheel screen with isBatsman false, and also
                    // offer a types of wickets screen with the same extras.
                    R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                        val i = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        i.putExtra("playerId", topBowlerAdapterA!!.data[position].playerId!!.toInt())
                        i.putExtra("playerName", topBowlerAdapterA!!.data[position].playerName)
                        i.putExtra("teamId", teamA!!.pk_teamID)
                        i.putExtra("isBatsman", false)
                        startActivity(i)
                    }
                    R.id.ivTopPlayerTypesOfWickets, R.id.tvTopPlayerTypesOfWickets -> {
                        val i = Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java)
                        i.putExtra("playerId", topBowlerAdapterA!!.data[position].playerId!!.toInt())
                        i.putExtra("teamId", teamA!!.pk_teamID)
                        i.putExtra("playerName", topBowlerAdapterA!!.data[position].playerName)
                        i.putExtra("isBatsman", false)
                        startActivity(i)
                    }
                    com.norvirex.norvirex.alpha.R.id.ivPlayer, com.norvirex.norvirex.alpha.R.id.tvPlayerName -> {
                        Utils.openMiniProfile(activity as AppCompatActivity?, topBowlerAdapterA!!.data[position].playerId!!.toInt(), null, null)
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
                        i.putExtra("playerId", topBowlerAdapterB!!.data[position].playerId!!.toInt())
                        i.putExtra("playerName", topBowlerAdapterB!!.data[position].playerName)
                        i.putExtra("teamId", teamB!!.pk_teamID)
                        i.putExtra("isBatsman", false)
                        startActivity(i)
                    }
                    R.id.ivTopPlayerTypesOfWickets, R.id.tvTopPlayerTypesOfWickets -> {
                        val i = Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java)
                        i.putExtra("playerId", topBowlerAdapterB!!.data[position].playerId!!.toInt())
                        i.putExtra("teamId", teamB!!.pk_teamID)
                        i.putExtra("playerName", topBowlerAdapterB!!.data[position].playerName)
                        i.putExtra("isBatsman", false)
                        startActivity(i)
                    }
                    com.norvirex.norvirex.alpha.R.id.ivPlayer, com.norvirex.norvirex.alpha.R.id.tvPlayerName -> {
                        Utils.openMiniProfile(activity as AppCompatActivity?, topBowlerAdapterB!!.data[position].playerId!!.toInt(), null, null)
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })

        // Each card's info icon opens its tooltip and its share icon starts the capture flow.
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
            shareAvgRunsScoredTeamA()
        }

        view!!.findViewById<TextView>(R.id.tvAvgRunScoredTeamBName).setOnClickListener {
            shareAvgRunsScoredTeamB()
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoAvgRunGiven).setOnClickListener {
            showAvgRunsGivenInfo()
        }

        view!!.findViewById<SquaredImageView>(R.id.ivShareAvgRunGiven).setOnClickListener {
            shareAvgRunsGivenCard()
        }

        view!!.findViewById<TextView>(R.id.tvAvgRunGivenTeamAName).setOnClickListener {
            shareAvgRunsGivenTeamA()
        }

        view!!.findViewById<TextView>(R.id.tvAvgRunGivenTeamBName).setOnClickListener {
            shareAvgRunsGivenTeamB()
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypesOfRunsScored).setOnClickListener {
            showTypesOfRunsScoredInfo()
        }

        view!!.findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsScored).setOnClickListener {
            shareTypesOfRunsScoredCard()
        }

        view!!.findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsScored).setOnClickListener {
            openFilterDialog()
        }

        view!!.findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamAName).setOnClickListener {
            shareTypesOfRunsScoredTeamA()
        }

        view!!.findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamBName).setOnClickListener {
            shareTypesOfRunsScoredTeamB()
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypesOfRunsGiven).setOnClickListener {
            showTypesOfRunsGivenInfo()
        }

        view!!.findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsGiven).setOnClickListener {
            shareTypesOfRunsGivenCard()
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
            // This listener is the only caller of checkSectionsVisibility in this class, so after
            // bindTeamBData the sections start loading at the next scroll change.
            checkSectionsVisibility()
        }

        // handles event on click of select team button
        view!!.findViewById<LinearLayout>(R.id.lnrSelectTeamB).setOnClickListener {
            // The select team area stays clickable even when setData blurred it; openSelectTeam
            // then shows the upgrade sheet to non-pro users.
            openSelectTeam()
        }

    }


    /**
     * Loads the types of runs given, draws the all-batter slice first and resets chartCategory.
     * teamA and teamB in the model are read with !!, so the response must contain both even when
     * their slices are null. The card is hidden only when both slices are null, with the filter
     * and share icons set INVISIBLE; the statement grids are filled either way.
     */
    private fun loadTeamTypesOfRunsGiven() {

        ApiCallManager.enqueue("getTeamTypesOfRunsGivenComparison",
            NorviRex.apiClient.getTeamTypesOfRunsGivenComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return

                    if (err != null) {
                        Logger.d("getTeamTypesOfRunsGivenComparison err $err")
                        requireView().findViewById<CardView>(R.id.cardTypesOfRunsGiven).visibility =
                            View.GONE
                        return
                    }
                    gson = Gson()
                    Logger.d("getTeamTypesOfRunsGivenComparison ${response!!.data}")
                    val json = response.data as JsonObject

                    teamTypesOfRunsGiven = gson!!.fromJson(
                        response.data.toString(),
                        BowlingCompareTypesOfRuns::class.java
                    )

                    requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsGiven).visibility =
                        View.VISIBLE

                    typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
                    typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all

                    if (typesOfRunsGivenAllTeamA == null && typesOfRunsGivenAllTeamB == null) {
                        requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven).clear()
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsGiven).visibility =
                            View.INVISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsGiven).visibility =
                            View.INVISIBLE
                        requireView().findViewById<CardView>(R.id.cardTypesOfRunsGiven).visibility =
                            View.GONE
                    } else {
                        chartCategory = "All Batter"

                        requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven).visibility =
                            View.VISIBLE
                        bindTypesOfRunsChart(
                            requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven),
                            requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName),
                            requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName),
                            typesOfRunsGivenAllTeamA,
                            typesOfRunsGivenAllTeamB,
                            true,
                            true,
                            teamTypesOfRunsGiven!!.graphConfig
                        )
                        requireView().findViewById<TextView>(R.id.tvTypesOfRunsGiven).setText(
                            teamTypesOfRunsGiven!!.graphConfig!!.name
                        )
                        requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenXaxis)
                            .setText(teamTypesOfRunsGiven!!.graphConfig!!.xAxisText)
                        requireView().findViewById<VerticalTextView>(R.id.tvTypesOfRunsGivenYAxis)
                            .setText(teamTypesOfRunsGiven!!.graphConfig!!.yAxisText)

                        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsGiven).visibility =
                            View.VISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsGiven).visibility =
                            View.VISIBLE
                        bindTeamNamesAndColors(
                            requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName),
                            requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName),
                            requireView().findViewById<SquaredImageView>(R.id.ivTypesOfRunsGivenLegendTeamA),
                            requireView().findViewById<SquaredImageView>(R.id.ivTypesOfRunsGivenLegendTeamB),
                            teamTypesOfRunsGiven!!.graphConfig!!
                        )

                        requireView().findViewById<CardView>(R.id.cardTypesOfRunsGiven).visibility =
                            View.VISIBLE

                        logTeamCompareEvent(teamTypesOfRunsGiven?.graphConfig?.name)
                    }

                    setupStatementGrid(
                        teamTypesOfRunsGiven!!.statementsTeamA,
                        requireView().findViewById(R.id.rvTypesOfRunsGivenTeamAStatement),
                        requireView().findViewById(R.id.rawTypesOfRunsGivenTeamADivider),
                        0
                    )
                    setupStatementGrid(
                        teamTypesOfRunsGiven!!.statementsTeamB,
                        requireView().findViewById(R.id.rvTypesOfRunsGivenTeamBStatement),
                        requireView().findViewById(R.id.rawTypesOfRunsGivenTeamBDivider),
                        0
                    )

                }
            })
    }

    /**
     * Logs team_compare_card_action with card name, team id and action (info, share or filter)
     * under the key names as written; any exception is printed and swallowed so analytics cannot
     * break a tap.
     */
    private fun logCardAction(cardName: String?,actionType:String) {
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "team_compare_card_action",
                "carName", cardName,
                "teamId", teamId,
                "actionType", actionType
            )

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Same flow as loadTeamTypesOfRunsGiven, for runs scored, under tag
     * getTeamTypesOfRunsScoredComparison.
     */
    fun loadTypesOfRunsScored() {
        ApiCallManager.enqueue("getTeamTypesOfRunsScoredComparison",
            NorviRex.apiClient.getTeamTypesOfRunsScoredComparison(
                Utils.udid(
                    requireActivity()
                ), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("getTeamTypesOfRunsScoredComparison err $err")
                        requireView().findViewById<CardView>(R.id.cardTypesOfRunsScored).visibility =
                            View.GONE
                        return
                    }

                    gson = Gson()
                    val data = response!!.data.toString()
                    Logger.d("getTeamTypesOfRunsScoredComparison $data")
                    // The response payload is expected to be a JSON object
                    val jsnobject = response.data as JsonObject
                    teamTypesOfRunsScored = gson!!.fromJson(
                        response.data.toString(),
                        BowlingCompareTypesOfRuns::class.java
                    )
                    requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsScored).visibility =
                        View.VISIBLE

                    typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
                    typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all
                    if (typesOfRunsScoredAllTeamA == null && typesOfRunsScoredAllTeamB == null) {
                        requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored).clear()
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsScored).visibility =
                            View.INVISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsScored).visibility =
                            View.INVISIBLE
                        requireView().findViewById<CardView>(R.id.cardTypesOfRunsScored).visibility =
                            View.GONE
                    } else {
                        chartCategory = "All Batter"
                        requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored).visibility =
                            View.VISIBLE
                        bindTypesOfRunsChart(
                            requireView().findViewById(R.id.chartTypesOfRunsScored),
                            requireView().findViewById(R.id.tvTypesOfRunsScoredTeamAName),
                            requireView().findViewById(R.id.tvTypesOfRunsScoredTeamBName),
                            typesOfRunsScoredAllTeamA, typesOfRunsScoredAllTeamB, true, true,
                            teamTypesOfRunsScored!!.graphConfig
                        )
                        requireView().findViewById<TextView>(R.id.tvTypesOfRunsScored).text =
                            teamTypesOfRunsScored!!.graphConfig!!.name
                        requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredXaxis).text =
                            teamTypesOfRunsScored!!.graphConfig!!.xAxisText
                        requireView().findViewById<VerticalTextView>(R.id.tvTypesOfRunsScoredYAxis).text =
                            teamTypesOfRunsScored!!.graphConfig!!.yAxisText
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsScored).visibility =
                            View.VISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsScored).visibility =
                            View.VISIBLE
                        bindTeamNamesAndColors(
                            requireView().findViewById(R.id.tvTypesOfRunsScoredTeamAName),
                            requireView().findViewById(R.id.tvTypesOfRunsScoredTeamBName),
                            requireView().findViewById(R.id.ivTypesOfRunsScoredLegendTeamA),
                            requireView().findViewById(R.id.ivTypesOfRunsScoredLegendTeamB), teamTypesOfRunsScored!!.graphConfig!!
                        )
                        requireView().findViewById<CardView>(R.id.cardTypesOfRunsScored).visibility =
                            View.VISIBLE
                        logTeamCompareEvent(teamTypesOfRunsScored?.graphConfig?.name)
                    }
                    setupStatementGrid(
                        teamTypesOfRunsScored!!.statementsTeamA,
                        requireView().findViewById(R.id.rvTypesOfRunsScoredTeamAStatement),
                        requireView().findViewById(R.id.rawTypesOfRunsScoredTeamADivider),
                        0
                    )
                    setupStatementGrid(
                        teamTypesOfRunsScored!!.statementsTeamB,
                        requireView().findViewById(R.id.rvTypesOfRunsScoredTeamBStatement),
                        requireView().findViewById(R.id.rawTypesOfRunsScoredTeamBDivider),
                        0
                    )
                }
            })
    }

    /**
     * Tints the filter icon orange for any selection other than 0 and white for 0; a null value is
     * not 0 and gives orange. Example: left handed (1) turns the icon orange, all batters (0)
     * turns it white.
     */
    fun checkIsFilterApplied(ivFilter: SquaredImageView, appliedFilter: Int?) {
        if (appliedFilter!=0){
            ivFilter.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.orange),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            ivFilter.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * One-time styling from onViewCreated: no zoom or scaling, touch and per-tap highlights on for
     * the marker, only the left y axis and no built-in legend, as the team-name views act as the
     * legend. typeface must already be loaded. The chart is left INVISIBLE with tag 1 until a
     * loader makes it VISIBLE.
     */
    fun setupBarChart(mGraphView: BarChart?) {
        mGraphView!!.setDrawGridBackground(false)
        mGraphView.description.isEnabled = false
        mGraphView.setDrawBorders(false)
        mGraphView.setPinchZoom(false)
        mGraphView.setScaleEnabled(false)
        mGraphView.isDoubleTapToZoomEnabled = false
        mGraphView.isHighlightFullBarEnabled = true
        mGraphView.setDrawMarkers(true)
        mGraphView.isHighlightPerTapEnabled = true
        mGraphView.setTouchEnabled(true)

        val xAxis = mGraphView.xAxis
        styleXAxis(xAxis)

        val leftAxis = mGraphView.axisLeft
        styleYAxis(leftAxis)
        mGraphView.axisRight.isEnabled = false
        mGraphView.legend.isEnabled = false

        mGraphView.setExtraBottomOffset(5f)
        mGraphView.tag = 1
        mGraphView.visibility = View.INVISIBLE
        setNoChartMassage(mGraphView)
    }

    // Blurs the target view unless the signed-in user is a pro member
    fun showBlurIfNotPro(blurredViewContainer: View, target: View) {
          // Guests and users whose isPro is not 1 get target covered by a BlurDrawable of the
          // container and faded in; for pro users nothing is changed.
          if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1) { target.background = BlurDrawable(blurredViewContainer, 30)
              Utils.animateVisible(target)
        }
    }

    /**
     * Logs a team_compare event when a card has been bound, with the same swallowing of exceptions
     * as logCardAction.
     */
    fun logTeamCompareEvent(chartName:String?){
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "team_compare",
                "carName",
                chartName,
                "teamId",
                teamId
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Converts dp to pixels with the screen density. Example: 16 dp at density 2.0 gives 32 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.displayMetrics)
    }

    /**
     * Hides the data area until bindTeamBData shows it, reads isSample from the host intent and
     * loads the regular typeface from the asset path held in the font string. onViewCreated calls
     * it first because chart styling and tooltips read typeface.
     */
    fun initGsonAndTypeface() {
        requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE
        if (requireActivity().intent.hasExtra("isSample")) {
            if (requireActivity().intent.extras!!.getBoolean("isSample", false)) {
                sample = requireActivity().intent.extras!!.getBoolean("isSample", false)
            }
        }
        gson = Gson()
        typeface = Typeface.createFromAsset(
            requireActivity().assets,
            getString(R.string.font_sourcesans_pro_regular)
        )
    }

    /**
     * Clears any previous data, then builds a data set from pieValues with colours from
     * ColorUtils, percent labels and the custom typeface, animates it and rebuilds the legend
     * table. With no entries it empties and hides the table instead; pieChart and pieValues must
     * be non-null.
     */
    fun setupPieChartData(
        pieChart: PieChart?,
        pieValues: ArrayList<PieEntry>?,
        tablePie: TableLayout?
    ) {
        if (!pieChart!!.isEmpty) {
            pieChart.clear()
        }
        if (pieValues!!.size > 0) {
            val pieDataSet = PieDataSet(pieValues, "")
            pieDataSet.sliceSpace = 0f
            pieDataSet.setDrawIcons(false)
            pieDataSet.iconsOffset = MPPointF(0f, 40f)
            pieDataSet.selectionShift = 2f

            val colors = ColorUtils.getChartColor(requireActivity())
            pieDataSet.setColors(*colors)
            val pieData = PieData(pieDataSet)

            // With percent values turned on in setupPieChart, this pattern prints whole numbers
            // with grouping, so 66.7 becomes 67 %.
            pieData.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            pieData.setValueTextSize(12f)
            pieData.setValueTextColor(resources.getColor(R.color.dark_gray))
            pieData.setValueTypeface(typeface)

            pieChart.data = pieData

            // highlightValues(null) removes any slice selected under the previous data.
            pieChart.highlightValues(null)
            pieChart.invalidate()
            pieChart.animateXY(1500, 1500)
            setCustomLegend(tablePie, pieChart)
        } else {
            tablePie!!.removeAllViews()
            tablePie.visibility = View.GONE
        }
    }

    /**
     * One-time styling from onViewCreated. The built-in legend and entry labels are off because
     * setCustomLegend builds a table legend; rotation is enabled and then disabled, and the later
     * call wins. Values are shown as percentages, and the chart starts INVISIBLE with tag 1.
     */
    fun setupPieChart(mGraphView: PieChart?) {
        mGraphView!!.description.isEnabled = false
        mGraphView.isDrawHoleEnabled = false
        mGraphView.rotationAngle = 0f

        mGraphView.isRotationEnabled = true
        mGraphView.isHighlightPerTapEnabled = true
        mGraphView.setUsePercentValues(true)

        val legend = mGraphView.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.textColor = resources.getColor(R.color.white)
        legend.typeface = typeface
        legend.textSize = 14f
        legend.setDrawInside(false)
        legend.isEnabled = false
        mGraphView.setEntryLabelColor(resources.getColor(R.color.pie_text))
        mGraphView.setEntryLabelTypeface(typeface)
        mGraphView.setEntryLabelTextSize(12f)

        mGraphView.isRotationEnabled = false

        mGraphView.setDrawEntryLabels(false)

        mGraphView.tag = 1
        mGraphView.visibility = View.INVISIBLE
        setNoChartMassage(mGraphView)
    }











    /**
     * Holds the same value as insightsType.
     */
    val REQ_SEARCH_TEAM: Int = 5

    /**
     * Same strings as filterScoredKey and filterGivenKey.
     */
    val FILTER_TYPES_OF_RUNS_SCORED: String = "filterTypesOfRunsScored"

    val FILTER_TYPES_OF_RUNS_GIVEN: String = "filterTypesOfRunsGiven"

    /**
     * Composes the share image: the card drawn at its own size, a 120 px dark gray strip with "A
     * vs B" in the semibold font at tvCurrentForm's text size, and an 80 px footer with the
     * website text, stacked under the logo on a dark background. Example: a 100 px logo and 600 px
     * card give 100 + 600 + 80 + 120 = 900 px. Any exception shows the icons again and returns
     * null.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            // Bitmap.createBitmap throws for a zero width or height, as for a card that is GONE;
            // the catch below handles that case.
            val bitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            shareView.draw(canvas)

            val lastDrawingY = 80
            val footerBitmap = Bitmap.createBitmap(canvas.width, lastDrawingY, Bitmap.Config.ARGB_8888)
            val footerCanvas = Canvas(footerBitmap)
            val FONT_NAME: String = getString(R.string.font_sourcesans_pro_regular)
            val FONT_SIZE = 40f

            val paint = getPaint(R.color.white, FONT_SIZE, FONT_NAME)
            // x is half the width because getPaint centres text horizontally; 30 is the text
            // baseline inside the footer.
            footerCanvas.drawText(getString(R.string.website_link), (footerCanvas.width / 2).toFloat(), 30f, paint)

            val lastTitleDrawingY = 120
            val titleBitmap = Bitmap.createBitmap(canvas.width, lastTitleDrawingY, Bitmap.Config.ARGB_8888)
            val titleCanvas = Canvas(titleBitmap)
            titleCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            val FONT_NAME_1: String = getString(R.string.font_sourcesans_pro_semibold)
            val FONT_SIZE_1 = requireView().findViewById<TextView>(R.id.tvCurrentForm).getTextSize()
            val paint1 = getPaint(R.color.white, FONT_SIZE_1, FONT_NAME_1)
            titleCanvas.drawText(teamA!!.name.toString() + " vs " + teamB!!.name.toString(), (footerCanvas.width / 2).toFloat(), 70f, paint1)

            val newBitmapHeight = logoBitmap.height + bitmap.height + footerBitmap.height + titleBitmap.height
            val newBitmap = Bitmap.createBitmap(bitmap.width, newBitmapHeight, Bitmap.Config.ARGB_8888)

            val newBitmapCanvas = Canvas(newBitmap)
            newBitmapCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
            val logoTop = 10f
            newBitmapCanvas.drawBitmap(logoBitmap, ((bitmap.width / 2) - (logoBitmap.width / 2)).toFloat(), logoTop, null)
            newBitmapCanvas.drawBitmap(titleBitmap, 0f, (logoBitmap.height + 25).toFloat(), null)
            newBitmapCanvas.drawBitmap(bitmap, 0f, (titleBitmap.height + logoBitmap.height + 10).toFloat(), null)
            newBitmapCanvas.drawBitmap(footerBitmap, 0f, (titleBitmap.height + logoBitmap.height + bitmap.height + 25).toFloat(), null)

            return newBitmap
        } catch (Ex: Exception) {
            Ex.printStackTrace()

            setIconsVisibility(true)
        }
        return null
    }

    /**
     * Creates a centre-aligned paint with the colour resource, a size in pixels and a typeface
     * loaded from the asset path on every call.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    /**
     * Shows or removes every info, share and filter icon on all cards together. Sharing calls it
     * with false before the capture so no icon appears in the image, and each exit of the share
     * flow calls it with true. GONE frees the icons' space, so card headers can reflow while they
     * are hidden.
     */
    fun setIconsVisibility(show: Boolean) {
        requireView().findViewById<SquaredImageView>(R.id.ivInfoStats).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareStats).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareCurrentForm).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoToss).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareToss).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoAvgRunScored).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunScored).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoAvgRunGiven).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunGiven).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypesOfRunsScored).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsScored).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsScored).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypesOfRunsGiven).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsGiven).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsGiven).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoExtras).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareExtras).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoTopBatsman).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareTopBatsman).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoTopBowler).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareTopBowler).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoOverAllInsights).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareOverAllInsights).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoHighestPartnership).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareHighestPartnership).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoFaceOff).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareFaceOff).visibility = if (show) View.VISIBLE else View.GONE

    }


    /**
     * Returns true once per section: only when it is at least partly visible, carries tag 1 and
     * its whole height is visible, after which its tag becomes 0. getLocalVisibleRect leaves in
     * hitRect the visible part of the view in its own coordinates. Example: a 400 px section with
     * 250 px visible gives false, at 400 px true, and later calls give false until bindTeamBData
     * sets tag 1 again. A null tag never passes.
     */
    fun markVisibleOnce(view: View?): Boolean {
        if (view == null) {
            return false
        }
        val hitRect = Rect()
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).getHitRect(hitRect)
        val visible = view.getLocalVisibleRect(hitRect);
        var hasTag = view.tag != null
        if (visible && hasTag) {
            hasTag = view.tag as Int == 1
            if (hasTag && hitRect.height() >= view.height) {
                view.tag = 0
                return true
            }
        }
        return false
    }

    /**
     * Two-column grid of title and value statements whose span per item comes from the model; the
     * divider passed as cardTitle and the grid show only for a non-empty list. lastInningCount is
     * handed to StatementAdapter unchanged, and every caller here passes 0.
     */
    fun setupStatementGrid(
        list: List<TitleValueModel>?,
        rvGrid: RecyclerView?,
        cardTitle: View?,
        lastInningCount: Int
    ) {
        rvGrid!!.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvGrid.isNestedScrollingEnabled = false

        if (list != null && list.isNotEmpty()) {
            val adapter = StatementAdapter(requireActivity(), list)
            adapter.lastInningCount = lastInningCount
            adapter.setSpanSizeLookup { gridLayoutManager, position ->
                getTitleValueSpanSize(list, gridLayoutManager, position)
            }
            rvGrid.adapter = adapter
            cardTitle!!.visibility = View.VISIBLE
            rvGrid.visibility = View.VISIBLE
        } else {
            cardTitle!!.visibility = View.GONE
            rvGrid.visibility = View.GONE
        }
    }

    /**
     * Writes the team names into a chart's label views and colours the two legend swatches from
     * the config's first two hex colours; when the colour list is null both swatches fall back to
     * the same literal colour.
     */
    fun bindTeamNamesAndColors(
        tvTeamA: TextView?,
        tvTeamB: TextView?,
        ivTeamColorA: SquaredImageView?,
        ivTeamColorB: SquaredImageView?,
        headToHead: GraphConfig
    ) {
        tvTeamA?.text = teamA!!.name
        tvTeamB?.text = teamB!!.name

        ivTeamColorA?.setBackgroundColor(
            Color.parseColor(
                headToHead.color?.get(0) ?: "#AD2112"
            )
        )
        ivTeamColorB?.setBackgroundColor(
            Color.parseColor(
                headToHead.color?.get(1) ?: "#AD2112"
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_team_compare, container, false)
    }

    /**
     * Copies ten string fields per team into the toss cards: won and lost each with toss, matches,
     * bat first and field first, plus the win or loss value. teamA and teamB must be present in
     * the model.
     */
    private fun bindTossData(data: TossCompareModel?) {
        val tossInsightsTeamA = data!!.teamA
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonTossTeamA).text =
            tossInsightsTeamA?.wonToss
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonMatchesTeamA).text =
            tossInsightsTeamA?.wonMatches
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonBatFirstTeamA).text =
            tossInsightsTeamA!!.wonBatFirst
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonBallFirstTeamA).text =
            tossInsightsTeamA.wonFieldFirst
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonPercTeamA).text =
            tossInsightsTeamA.win
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostTossTeamA).text =
            tossInsightsTeamA.lostToss
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostMatchesTeamA).text =
            tossInsightsTeamA.lostMatches
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostBatFirstTeamA).text =
            tossInsightsTeamA.lostBatFirst
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostBallFirstTeamA).text =
            tossInsightsTeamA.lostFieldFirst
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostPercTeamA).text =
            tossInsightsTeamA.loss

        val tossInsightsTeamB = data.teamB
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonTossTeamB).text =
            tossInsightsTeamB!!.wonToss
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonMatchesTeamB).text =
            tossInsightsTeamB.wonMatches
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonBatFirstTeamB).text =
            tossInsightsTeamB.wonBatFirst
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonBallFirstTeamB).text =
            tossInsightsTeamB.wonFieldFirst
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonPercTeamB).text =
            tossInsightsTeamB.win
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostTossTeamB).text =
            tossInsightsTeamB.lostToss
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostMatchesTeamB).text =
            tossInsightsTeamB.lostMatches
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostBatFirstTeamB).text =
            tossInsightsTeamB.lostBatFirst
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostBallFirstTeamB).text =
            tossInsightsTeamB.lostFieldFirst
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostPercTeamB).text =
            tossInsightsTeamB.loss
    }

    /**
     * Add filter models.
     *
     */
    private fun addFilterModels() {
        // Creates the list once and fills it only while empty, so repeated openings keep one set
        // of three entries. The order is what the update methods switch on: index 0 all, 1 left
        // handed, 2 right handed.
        if (filterModels == null) {
            filterModels = ArrayList()
        }

        filterModels?.let {
            if (it.size == 0) {
                it.add(FilterModel("All Batter", true))
                it.add(FilterModel("Left Handed Batter", false))
                it.add(FilterModel("Right Handed Batter", false))
            }
        }
    }

    /**
     * Receives the dialog's choice; the type picks the chart. The scored key tints the scored
     * icon, stores the index and redraws; the given key does the same for the given chart; any
     * other type is ignored. Example: filterTypesOfRunsGiven with 2 turns the given icon orange
     * and draws right handed slices.
     */
    override fun onApplyFilter(selectedPosition: Int?, type: String?) {
        if (type.equals(filterScoredKey, ignoreCase = true)) {
            checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsScored),
                selectedPosition
            )
            runsScoredFilter = selectedPosition
            updateTypesOfRunsScored()
        } else if (type.equals(filterGivenKey, ignoreCase = true)) {
            checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsGiven),
                selectedPosition
            )
            givenPosition = selectedPosition
            updateTypesOfRunsGiven()
        }
    }

    /**
     * Bind data of types of runs.
     *
     * @param chart
     * @param txtDotBalls
     * @param txtDotBatter
     * @param battingModelA
     * @param battingModelB
     */
    private fun bindTypesOfRunsChart(
        chart: BarChart?,
        txtDotBalls: com.norvirex.android.view.TextView,
        txtDotBatter: com.norvirex.android.view.TextView,
        battingModelA: TypeOfRunsGraphModel?,
        battingModelB: TypeOfRunsGraphModel?,
        leftMode: Boolean,
        rightMode: Boolean,
        config: GraphConfig?
    ) {
        // Builds up to six bars per team at x 1 to 6, the dot ball, 1s, 2s, 3s, 4s and 6s
        // percentages, each carrying a label such as "35% Dot Balls" as its data. A team is drawn
        // only when its mode flag is true and its model non-null, and its label is then
        // underlined; a false mode sets the label's flags to 0, while a true mode with a null
        // model leaves them as they were.
        chart!!.setDrawMarkers(true)
        val wormMarkerView = WormMarkerView(requireActivity())
        wormMarkerView.chartView = chart
        chart.marker = wormMarkerView
        val valuesA = ArrayList<BarEntry>()
        val valuesB = ArrayList<BarEntry>()

        var ballA: TypeOfRunsGraphModel? = null
        var ballB: TypeOfRunsGraphModel? = null
        if (leftMode) {
            ballA = battingModelA
            if (ballA != null) {
                txtDotBalls.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                valuesA.add(
                    BarEntry(1f, ballA.dotsPer?.toFloat() ?: 0f, "${ballA.dotsPer}% Dot Balls")
                )
                valuesA.add(BarEntry(2f, ballA.get1sPer().toFloat(), "${ballA.get1sPer()}% 1s"))
                valuesA.add(BarEntry(3f, ballA.get2sPer().toFloat(), "${ballA.get2sPer()}% 2s"))
                valuesA.add(BarEntry(4f, ballA.get3sPer().toFloat(), "${ballA.get3sPer()}% 3s"))
                valuesA.add(BarEntry(5f, ballA.get4sPer().toFloat(), "${ballA.get4sPer()}% 4s"))
                valuesA.add(BarEntry(6f, ballA.get6sPer().toFloat(), "${ballA.get6sPer()}% 6s"))
            }
        } else {
            txtDotBalls.paintFlags = 0
        }

        if (rightMode) {
            ballB = battingModelB
            if (ballB != null) {
                txtDotBatter.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                valuesB.add(BarEntry(1f, ballB.dotsPer!!.toFloat(), "${ballB.dotsPer}% Dot Balls"))
                valuesB.add(BarEntry(2f, ballB.get1sPer().toFloat(), "${ballB.get1sPer()}% 1s"))
                valuesB.add(BarEntry(3f, ballB.get2sPer().toFloat(), "${ballB.get2sPer()}% 2s"))
                valuesB.add(BarEntry(4f, ballB.get3sPer().toFloat(), "${ballB.get3sPer()}% 3s"))
                valuesB.add(BarEntry(5f, ballB.get4sPer().toFloat(), "${ballB.get4sPer()}% 4s"))
                valuesB.add(BarEntry(6f, ballB.get6sPer().toFloat(), "${ballB.get6sPer()}% 6s"))
            }
        } else {
            txtDotBatter.paintFlags = 0
        }

        // RunsTypeAxisValueFormatter names the six x positions, with labels centred under each
        // group.
        chart.xAxis.valueFormatter = RunsTypeAxisValueFormatter()
        chart.xAxis.setCenterAxisLabels(true)
        val imageView =
            requireView().findViewById<SquaredImageView>(R.id.ivArrowTypesOfRunsGiven)
        // config must be non-null here. Its colour list goes to setupBarChart.
        setupBarChart(chart, imageView, valuesA, valuesB, config!!.color, 1f, 6f, 6f)
    }

    /**
     * Style x axis.
     *
     * @param xAxis
     */
    private fun styleXAxis(xAxis: XAxis) {
        // Bottom x axis with 12-size labels one unit apart, no vertical grid lines and the
        // fragment's typeface, taken through this@CompareTeamFragment because the axis has its own
        // typeface property.
        with(xAxis)
        {
            typeface = this@CompareTeamFragment.typeface
            textSize = 12f
            granularity = 1f
            position = XAxis.XAxisPosition.BOTTOM
            textColor = requireContext().resources.getColor(R.color.color_72797f)
            axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
            setDrawAxisLine(true)
            setDrawGridLines(false)
        }
    }

    /**
     * Style y axis.
     *
     * @param yAxis
     */
    private fun styleYAxis(yAxis: YAxis) {
        // Left y axis starting at 0 with up to 8 labels at whole-number steps, 15 percent headroom
        // above the tallest bar and horizontal grid lines.
        with(yAxis)
        {
            typeface = this@CompareTeamFragment.typeface
            setLabelCount(8, false)
            textSize = 12f
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            spaceTop = 15f
            gridColor = requireContext().resources.getColor(R.color.dark_gray)
            setDrawGridLines(true)
            textColor = requireContext().resources.getColor(R.color.color_72797f)
            axisMinimum = 0f
            granularity = 1f
            axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
            setDrawAxisLine(true)
        }
    }

    /**
     * Accepts only a successful team picker result (request code 5) with data. The team arrives as
     * parcelable "Selected Team" and becomes team B; while an activity is attached, bindTeamBData
     * restarts the comparison and a pro_team_insights_compare event records the compared team's
     * id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == insightsType && data != null) {
            val team = data.getParcelableExtra<Team>("Selected Team")
            teamB = team
            if (teamB != null) {
                activity?.let {
                    teamB?.let { it1 -> bindTeamBData(it1) }
                    try {
                        val firebaseAnalytics = FirebaseHelper.getInstance(it)
                        firebaseAnalytics.logEvent(
                            "pro_team_insights_compare",
                            arrayOf("compareTeamId", teamB?.pk_teamID.toString())
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    /**
     * Share insight image.
     *
     */
    private fun shareInsightImage() {
        // Opens the share sheet with the composed bitmap, helpText as share text and cardName as
        // content name, shown through the activity's fragment manager, and shows the icons again,
        // also when anything throws.
        try {
            val shareBottomSheetDialog =
                ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", helpText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString(
                "extra_share_content_type",
                "Player Compare Insights"
            )
            bundle.putString("extra_share_content_name", cardName)

            shareBottomSheetDialog.arguments = bundle
            shareBottomSheetDialog.show(
                requireActivity().supportFragmentManager,
                shareBottomSheetDialog.tag
            )

            setIconsVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setIconsVisibility(true)
        }
    }

    /**
     * Puts back the gray help drawable on the icon whose tooltip closed and forgets that icon.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        filterImageView?.setImageResource(R.drawable.help_gray_18)
        filterImageView = null
    }

    /**
     * Turns the anchoring help icon green while its tooltip is shown.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        filterImageView?.setImageResource(R.drawable.ic_help_green_18)
    }

    /**
     * Order: typeface and Gson first, then one-time styling of the four bar charts and two pie
     * charts, then the listeners. No data loads here; loading waits for setData and a chosen team
     * B.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initGsonAndTypeface()
        setupBarChart(requireView().findViewById(R.id.chartAvgRunScored))
        setupBarChart(requireView().findViewById(R.id.chartAvgRunGiven))
        setupBarChart(requireView().findViewById(R.id.chartTypesOfRunsScored))
        setupBarChart(requireView().findViewById(R.id.chartTypesOfRunsGiven))

        setupPieChart(requireView().findViewById(R.id.chartExtrasTeamA))
        setupPieChart(requireView().findViewById(R.id.chartExtrasTeamB))

        setupClickListeners()
    }

    /**
     * Result of the storage request made from the permission dialog. The grant is checked again
     * through checkSelfPermission rather than grantResults: granted continues to
     * shareInsightImage, denied shows the icons again and an error bar.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareInsightImage()
            } else {
                setIconsVisibility(true)
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }

    /**
     * Cancels in-flight loads by name; each name here has to match the tag its loader passes to
     * ApiCallManager.enqueue.
     */
    override fun onStop() {
        super.onStop()

        ApiCallManager.cancelCall("getTeamStatsComparison")
        ApiCallManager.cancelCall("getTeamCurrentFormComparison")
        ApiCallManager.cancelCall("getTeamTossComparison")
        ApiCallManager.cancelCall("getTeamTopBatsmanComparison")
        ApiCallManager.cancelCall("getTeamTopBowlerComparison")
        ApiCallManager.cancelCall("getTeamOverAllComparison")
        ApiCallManager.cancelCall("getHighestPartnershipComparison")
        ApiCallManager.cancelCall("getAvgRunsScoredComparison")
        ApiCallManager.cancelCall("getAvgRunsGivenComparison")
        ApiCallManager.cancelCall("getTeamTypesOfRunsScoredComparison")
        ApiCallManager.cancelCall("getTeamTypesOfRunsGivenComparison")
        ApiCallManager.cancelCall("getTeamExtrasComparison")
    }

    /**
     * Below Android 6.0 (API 23) permissions are granted at install, so the share starts at once.
     * Otherwise it shares if storage write is already granted, or shows an explanation dialog
     * whose buttons go to onShareDialogClick.
     */
    fun requestSharePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareInsightImage()
        } else {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //You already have the permission, just go ahead.
                shareInsightImage()
            } else {
                Utils.showNewPermission(activity, R.drawable.files_graphic,
                    getString(R.string.permission_title),
                    getString(R.string.file_permission_msg),
                    getString(R.string.im_ok),
                    getString(R.string.not_now),
                    View.OnClickListener {
                    onShareDialogClick(it)
                }, false)
            }
        }
    }

    /**
     * Rebuilds the table legend from the pie chart's computed legend, so it must run after the
     * chart's data is set: each inflated row takes the colour swatch in child 0 and the label in
     * child 1.
     */
    fun setCustomLegend(tableLayout: TableLayout?, pieChart: PieChart) {
        val legend = pieChart.legend
        tableLayout!!.removeAllViews()
        tableLayout.visibility = TableLayout.VISIBLE
        var i = 0
        val color_array = legend.colors
        val len = legend.colors.size - 1
        while (i < len) {
            val row = layoutInflater.inflate(R.layout.table_row_legend, tableLayout, false) as TableRow
            tableLayout.addView(row)
            val color = row.getChildAt(0) as LinearLayout
            val label: TextView = row.getChildAt(1) as com.norvirex.android.view.TextView
            color.setBackgroundColor(color_array[i])
            label.text = legend.labels[i]
            label.isSelected = true
            i++
        }
    }

    /**
     * Stores team A and the filter values as given (tournamentId into season, year into
     * teamBLabel, over into endDate, opponentTeamId into filterTypes, otherFilterIds into
     * fromDate), shows team A in the header after 400, binds a team B picked earlier again, and
     * blurs the team picker for non-pro users. The view must exist because of view!!.
     */
    fun setData(
        teamA: Team?,
        teamId: String?,
        tournamentId: String?,
        year: String?,
        over: String?,
        ballType: String?,
        matchInning: String?,
        groundId: String?,
        opponentTeamId: String?,
        otherFilterIds: String?
    ) {
        this.teamA = teamA
        this.teamId = teamId
        season = tournamentId
        teamBLabel = year
        this.ballType = ballType
        this.matchInning = matchInning
        endDate = over
        this.groundId = groundId
        filterTypes = opponentTeamId
        fromDate = otherFilterIds
        // Handler() uses the calling thread's looper, so setData has to be called on a thread that
        // has one, such as the main thread.
        Handler().postDelayed({
            loadTeamLogoAndName(teamA)
        }, 400)

        // A team B kept from an earlier pick is bound again, which resets and restarts every
        // section.
        if (teamB != null && activity != null) {
            bindTeamBData(teamB!!)
        }

        val blurView = view!!.findViewById<LinearLayout>(R.id.lnrSelectTeamB)
        val lockView = view!!.findViewById<View>(R.id.viewSelectTeamLock)
        showBlurIfNotPro(blurView, lockView)
    }
    
    /**
     * Styles the info paint, which MPAndroidChart uses for its no-data text: 16 dp, gray, in the
     * fragment's typeface.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        p.color = requireContext().resources.getColor(R.color.color_72797f)
        p.typeface = typeface
    }

    fun shareBatting(b: Boolean) {
        battingShareOption = b
    }

    fun shareBowling(b: Boolean) {
        bowlingShareOption = b
    }

    //show filter tooltip
    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        // Records the anchor when it is a help icon so the callbacks can recolour it, returns when
        // there is no text, then builds tooltip 101 below the anchor with the
        // TOUCH_ANYWHERE_CONSUME close policy and autoHideDuration, fitted to the screen, with an
        // arrow and no overlay.
        if (view is SquaredImageView) {
            filterImageView = view
        }

        if (msg.isNullOrEmpty()) {
            return
        }
        val builder = Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout).anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration).fitToScreen(true)
            .text(msg).withOverlay(false).withCallback(this).withArrow(true)
            .typeface(typeface)
        val tooltip = builder.build()
        tooltipView = Tooltip.make(requireActivity(), tooltip)
        tooltipView?.show()
    }

    /**
     * Last tooltip made by showToolTip, kept so hideToolTip can close it.
     */
    private var tooltipView: Tooltip.TooltipView? = null

    // Closes the tooltip that showToolTip opened last, if it is still up.
    fun hideToolTip() {
        tooltipView?.hide()
        tooltipView = null
    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }

    /**
     * Loads top batters under tag getTeamTopBatsmanComparison. Each team with a non-empty list
     * gets a TopBatsManAdapter with a dark card background and dividers; when both lists are empty
     * the outer card is hidden and no event is logged.
     */
    fun loadTopBatsmanComparison() {
        ApiCallManager.enqueue(
            "getTeamTopBatsmanComparison", NorviRex.apiClient.getTeamTopBatsmanComparison(
                Utils.udid(requireActivity()),
                NorviRex.getApp()
                    .accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("getTeamTopBatsmanComparison err $err")
                        requireView().findViewById<CardView>(R.id.cardTopBatsman).visibility =
                            View.GONE

                        return
                    }

                    gson = Gson()
                    Logger.d("getTeamTopBatsmanComparison ${response!!.data}")

                    val jsonObject = response.data as JsonObject
                    topBatsman = gson!!.fromJson(
                        response.data.toString(),
                        GraphDataBestBatsman::class.java
                    )

                    requireView().findViewById<LinearLayout>(R.id.lnrTopBatsman).visibility =
                        View.VISIBLE

                    requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvTopBatsman).text =
                        topBatsman!!.graphConfig!!.name

                    if (topBatsman!!.teamA != null && topBatsman!!.teamA!!.isNotEmpty()) {
                        teamATopBatsmanAdapter = TopBatsManAdapter(
                            requireActivity(),
                            R.layout.raw_top_player,
                            topBatsman!!.teamA
                        )
                        teamATopBatsmanAdapter!!.cardBgColor = R.color.dark_bold_text
                        teamATopBatsmanAdapter!!.hasDivider = true
                        requireView().findViewById<RecyclerView>(R.id.rvTeamATopBatsman).layoutManager =
                            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        requireView().findViewById<RecyclerView>(R.id.rvTeamATopBatsman).isNestedScrollingEnabled =
                            false

                        requireView().findViewById<RecyclerView>(R.id.rvTeamATopBatsman).adapter =
                            teamATopBatsmanAdapter
                        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvTopBatsmanTeamAName).text =
                            teamA!!.name

                        requireView().findViewById<CardView>(R.id.cardTeamATopBatsman).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<CardView>(R.id.cardTeamATopBatsman).visibility =
                            View.GONE
                    }

                    if (topBatsman!!.teamB != null && topBatsman!!.teamB!!.isNotEmpty()) {
                        teamBTopBatsmanAdapter = TopBatsManAdapter(
                            requireActivity(),
                            R.layout.raw_top_player,
                            topBatsman!!.teamB
                        )
                        teamBTopBatsmanAdapter!!.cardBgColor = R.color.dark_bold_text
                        teamBTopBatsmanAdapter!!.hasDivider = true
                        requireView().findViewById<RecyclerView>(R.id.rvTeamBTopBatsman).layoutManager =
                            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        requireView().findViewById<RecyclerView>(R.id.rvTeamBTopBatsman).isNestedScrollingEnabled =
                            false

                        requireView().findViewById<RecyclerView>(R.id.rvTeamBTopBatsman).adapter =
                            teamBTopBatsmanAdapter

                        requireView().findViewById<CardView>(R.id.cardTeamBTopBatsman).visibility =
                            View.VISIBLE
                        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvTopBatsmanTeamBName).text =
                            teamB!!.name
                    } else {
                        requireView().findViewById<CardView>(R.id.cardTeamBTopBatsman).visibility =
                            View.GONE
                    }

                    if ((topBatsman!!.teamA == null || topBatsman!!.teamA!!.isEmpty()) &&
                        ((topBatsman!!.teamB == null) || (topBatsman!!.teamB!!.isEmpty()))
                    ) {
                        requireView().findViewById<CardView>(R.id.cardTopBatsman).visibility =
                            View.GONE
                        return
                    }

                    requireView().findViewById<CardView>(R.id.cardTopBatsman).visibility =
                        View.VISIBLE

                    logTeamCompareEvent(topBatsman?.graphConfig?.name)
                }
            }
        )
    }

    /**
     * Restarts the comparison for a new team B: both filters back to 0 with white icons, old
     * adapters cleared, toss and extras sub-cards hidden, and each section set INVISIBLE with tag
     * 1 so markVisibleOnce loads it again once fully on screen. Then the logo, name and teamB
     * field are set and face-off loads at once.
     */
    fun bindTeamBData(teamB: Team?) {
        requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.VISIBLE
        runsScoredFilter = 0
        givenPosition = 0

        checkIsFilterApplied(
            requireView().findViewById(R.id.ivFilterTypesOfRunsScored),
            runsScoredFilter
        )
        checkIsFilterApplied(
            requireView().findViewById(R.id.ivFilterTypesOfRunsGiven),
            givenPosition
        )

        // clear adapters
        teamALastMatchesAdapter?.clear()
        teamBLastMatchesAdapter?.clear()
        tossAdapter?.clear()
        teamATopBatsmanAdapter?.clear()
        teamBTopBatsmanAdapter?.clear()
        topBowlerAdapterA?.clear()
        topBowlerAdapterB?.clear()
        highlightPartnershipAdapter?.clear()
        highlightPartnershipAdapterB?.clear()
        overAllInsightsAdapter?.clear()

        // INVISIBLE keeps the section's height in the layout, so its position and full visibility
        // can still be measured; tag 1 marks it as not yet loaded.
        requireView().findViewById<LinearLayout>(R.id.lnrStats).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrStats).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrCurrentForm).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrCurrentForm).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrToss).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrToss).tag = 1
        requireView().findViewById<CardView>(R.id.cardTossInsightsTeamA).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.cardTossInsightsTeamB).visibility = View.GONE

        requireView().findViewById<LinearLayout>(R.id.lnrAvgRunScored).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrAvgRunScored).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrAvgRunsGiven).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrAvgRunsGiven).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsScored).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsScored).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsGiven).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsGiven).tag = 1

        requireView().findViewById<CardView>(R.id.cardExtrasTeamA).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.cardExtrasTeamB).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.lnrExtras).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrExtras).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrTopBatsman).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrTopBatsman).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrTopBowler).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrTopBowler).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrOverAllInsights).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrOverAllInsights).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrHighestPartnership).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrHighestPartnership).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrFaceOff).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrFaceOff).tag = 1

        // With no logo URL the select_team drawable is shown in place of a logo.
        if (Utils.isEmptyString(teamB!!.teamLogoUrl)) {
            Utils.setImageBlur(
                activity, "", R.drawable.select_team, null, -1, -1,
                (requireView().findViewById(R.id.imgTeamB) as SquaredImageView?)
            )
        } else {
            Utils.setImageFromUrl(
                activity,
                teamB.teamLogoUrl,
                requireView().findViewById<SquaredImageView>(R.id.imgTeamB),
                false,
                false,
                -1,
                false,
                null,
                "m",
                "team_logo/"
            )
        }

        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvTeamBName).text =
            teamB.name

        // teamB is stored before loadFaceOff, which reads teamB!!.pk_teamID.
        this.teamB = teamB

        loadFaceOff()
    }
}
