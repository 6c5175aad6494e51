/*
 * Fills a scrolling page of cards comparing the batting of player A (PlayerInsights) and player B
 * (PlayerDataItem), and each card is backed by its own named API call. setData stores both players
 * and the query map, resets every card through invalidateView and fetches the stats card; the
 * other cards are requested from loadVisibleCardsData as scrolling brings them fully into view.
 * Each callback parses its response with Gson into a model field, fills the card and applies
 * setLockView. Legend taps, filter dialogs (answered through onApplyFilter) and share buttons
 * reread those fields. onStop cancels the calls and onDestroyView clears binding.
 */
package com.norvirex.norvirex.insights.player

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.tooltip.Tooltip.Builder
import com.norvirex.android.tooltip.Tooltip.ClosePolicy
import com.norvirex.android.tooltip.Tooltip.Gravity
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.goneVisible
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.util.shareContent
import com.norvirex.android.util.toFloatSafe
import com.norvirex.android.util.toSpannedHTML
import com.norvirex.android.util.visibleGone
import com.norvirex.android.util.onViewScrollChanged
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.GroundDashGraphView
import com.norvirex.android.view.InsightsCardHeaderView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareCurrentFormBattingHeaderBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareHorizontalLegendsBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareStatsDataHeaderBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareVerticalLegendsBinding
import com.norvirex.norvirex.databinding.RawWagonWheelBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.insights.InsightsViewScoreCardBottomSheetFragmentKt
import com.norvirex.norvirex.insights.adapter.BadgesCompareAdapter
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.insights.model.BattingCompareTypesOfRunsV1
import com.norvirex.norvirex.insights.model.CompareBattingPositionData
import com.norvirex.norvirex.model.BadgesData
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BattingComparePlayingStyleGraph
import com.norvirex.norvirex.model.CompareWagonWheelData
import com.norvirex.norvirex.model.CompareWagonWheelDataType
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.OutBetweenGraphData
import com.norvirex.norvirex.model.OutTypeGraphData
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.QueryParam
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.TitleValueModelKt
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.orhanobut.logger.Logger
import java.util.ArrayList
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * Compares two players' batting across cards: current form, batting position, types of runs, wagon
 * wheel, out-between charts, badges and awards. It also keeps a sticky title that names the card
 * in view.
 */
// Compares the batting insights of two players.
// Loads the batting comparison badges section and the current form section
// for two players, and fills the views with the results.
/**
 * Compares the batting insights of two players.
 */
/**
 * Compares two batters: player A comes from PlayerInsights and player B from PlayerDataItem, each
 * drawn only when its filter flag is true.
 */
// Wagon wheel handling of BattingComparisonFragmentKt: it filters the delivery data by inning
// and by run type, fills the ground view and the legend list, and wires the card header
// buttons and the tooltip.
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    /**
     * Each nullable model from here down to typesOfRunsGraphData holds the last parsed response of
     * one card. It stays null until that card's call succeeds, and the header lambdas, legend
     * handlers and share code read it when tapped.
     */
    private var awardsData: BadgesData? = null
    private var badgesData: BadgesData? = null
    private var outBetweenBallsGraphData: OutBetweenGraphData? = null
    private var outBetweenRunsGraphData: OutBetweenGraphData? = null
    private var outTypeGraphData: OutTypeGraphData? = null
    private var currentForm: LastMatches? = null
    private var playingStyleGraphData: BattingComparePlayingStyleGraph? = null
    private var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    private var compareBattingPositionData: CompareBattingPositionData? = null
    private var compareWagonWheelData: CompareWagonWheelData? = null
    private var typesOfRunsGraphData: BattingCompareTypesOfRunsV1? = null
    /**
     * Inning choices shared by the batting position and wagon wheel filter dialogs, filled once by
     * setBattingPositionFilterTypes. Index 0 is all innings with a null id and index n (1 to 4) is
     * the nth inning, so the selected index doubles as the inning number in setWagonWheelData.
     */
    private var matchInningsFilterTypes: ArrayList<FilterModel>? = arrayListOf()
    /**
     * Tag sent to the filter dialog as filterType; onApplyFilter compares it ignoring case to
     * decide which card the chosen index belongs to.
     */
    private val FILTER_BATTING_POSITION = "filterBattingPosition"
    /**
     * Legend row that initControls inflates and puts first in the batting position card. Its name
     * underlines record which player is shown, and setPlayingPositionData writes the total-runs
     * notes into it.
     */
    private var battingPositionLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    /**
     * Index into matchInningsFilterTypes for the batting position request. invalidateView sets it
     * to 0, and the filter click unwraps it with !!, so setData must have run before the filter
     * icon is used.
     */
    private var selectedFilterBattingPosition: Int? = null

    // Sends the load event for the first card whose header is visible
    private val logVisibleCardLoadEvent: (FragmentBattingComparisonBinding, Boolean) -> Unit = { binding, isActive ->
        if (!isActive) {
            // isActive is the scrolling flag from onScrollStateChanged, so logging happens only
            // once scrolling stops. The fixed order of this chain decides which card counts as
            // first, and insightsCardLoadEvent then delays and rechecks before anything is logged.
            if (isVisible(binding.includeBattingStats.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeBattingStats.headerView.titleView())
            } else if (isVisible(binding.includeOutType.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeOutType.headerView.titleView())
            } else if (isVisible(binding.includePlayingStyle.headerView.titleView())) {
                insightsCardLoadEvent(binding.includePlayingStyle.headerView.titleView())
            } else if (isVisible(binding.includeBattingVsBowling.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeBattingVsBowling.headerView.titleView())
            } else if (isVisible(binding.includeCurrentForm.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeCurrentForm.headerView.titleView())
            } else if (isVisible(binding.includeBattingPosition.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeBattingPosition.headerView.titleView())
            } else if (isVisible(binding.includeWagonWheel.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeWagonWheel.headerView.titleView())
            } else if (isVisible(binding.includeOutBetweenRuns.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeOutBetweenRuns.headerView.titleView())
            } else if (isVisible(binding.includeOutBetweenBalls.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeOutBetweenBalls.headerView.titleView())
            } else if (isVisible(binding.includeBadges.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeBadges.headerView.titleView())
            } else if (isVisible(binding.includeAwards.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeAwards.headerView.titleView())
            } else if (isVisible(binding.includeTypesOfRuns.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeTypesOfRuns.headerView.titleView())
            }
        }
    }

    // Loads the data of each card once it is visible on screen
    private val loadVisibleCardsData: (FragmentBattingComparisonBinding) -> Unit = { binding ->
        val scrollBounds = Rect()
        binding.focusAwareView.getHitRect(scrollBounds)
        if (isViewVisible(binding.includeOutType.layOutTypeData)) {
            // Every fetch here is gated by isViewVisible, which consumes the view's tag (1 to 0)
            // the first time the view is fully in view. So each card is requested at most once
            // after each invalidateView, even though this runs on every scroll change.
            getPlayerCompareBattingOutTypeStats()
        }
        if (isViewVisible(binding.includePlayingStyle.chartPlayingStyle)) {
            getPlayerCompareBattingPlayingStyle()
        }

        if (isViewVisible(binding.includeBattingVsBowling.lnrBatsmenVsBowling)) {
            getPlayerBattingComparisonPerformanceAgainstBowlingType()
        }
        if (isViewVisible(binding.includeCurrentForm.lnrCurrentForm)) {
            getPlayerCompareBattingCurrentForm()
        }
        if (isViewVisible(binding.includeBattingPosition.chartTotalMatches)) {
            // The batting position card is triggered by its matches chart; the runs and strike
            // rate charts have their own tags, consumed in the pro block below.
            getPlayerCompareBattingPosition()
        }
        if (isViewVisible(binding.includeWagonWheel.cardWagonWheelPlayerA)) {
            // Wagon wheel loading is keyed to player A's card, the view that invalidateView tags
            // for this card.
            getPlayerCompareBattingWagonWheel()
        }
        if (isViewVisible(binding.includeOutBetweenRuns.layBarChartData)) {
            getPlayerCompareBattingOutBetweenRuns()
        }
        if (isViewVisible(binding.includeOutBetweenBalls.layBarChartData)) {
            getPlayerCompareBattingOutBetweenBalls()
        }
        if (isViewVisible(binding.includeBadges.layData)) {
            getPlayerCompareBattingBadges()
        }
        if (isViewVisible(binding.includeAwards.layData)) {
            getPlayerCompareBattingAwards()
        }
        if (isProUser()) {
            // For pro users the two other batting position charts replay a 2000 ms animation on
            // their first full appearance; for other users setPlayingPositionData makes them
            // visible instead.
            if (isViewVisible(binding.includeBattingPosition.chartTotalRuns)) {
                binding.includeBattingPosition.chartTotalRuns.animateXY(2000, 2000)
            }
            if (isViewVisible(binding.includeBattingPosition.chartStrikeRate)) {
                binding.includeBattingPosition.chartStrikeRate.animateXY(2000, 2000)
            }
        }
        if (isViewVisible(binding.includeTypesOfRuns.layBarChartData)) {
            // The types-of-runs request reads selectedFilterTypeOfRuns and typeOfRunsFilterTypes,
            // which stay at index 0 and empty until the filter is first opened.
            getPlayerCompareBattingTypesOfRuns()
        }
    }

    /**
     * This lambda and the ones after it read the card model at call time instead of capturing a
     * value. Header buttons wired in onViewCreated, before any response, therefore still see data
     * that arrives later; each lambda returns null until its card's call succeeds.
     */
    private val outTypeGraphConfig: () -> GraphConfig? = { outTypeGraphData?.graphConfig }

    private val playingStyleHelpText: () -> String? = { playingStyleGraphData?.graphConfig?.helpText }

    private val playingStyleHelpVideo: () -> String? = { playingStyleGraphData?.graphConfig?.helpVideo }

    private val playingStyleGraphConfig: () -> GraphConfig? = { playingStyleGraphData?.graphConfig }

    private val ballWiseBoundaryHelpText: () -> String? = { ballWiseBoundaryMatchData?.graphConfig?.helpText }

    private val ballWiseBoundaryHelpVideo: () -> String? = { ballWiseBoundaryMatchData?.graphConfig?.helpVideo }

    private val ballWiseBoundaryGraphConfig: () -> GraphConfig? = { ballWiseBoundaryMatchData?.graphConfig }

    private val currentFormHelpText: () -> String? = { currentForm?.graphConfig?.helpText }

    private val currentFormHelpVideo: () -> String? = { currentForm?.graphConfig?.helpVideo }

    private val currentFormGraphConfig: () -> GraphConfig? = { currentForm?.graphConfig }

    private val battingPositionHelpText: () -> String? = { compareBattingPositionData?.graphConfig?.helpText }

    private val battingPositionHelpVideo: () -> String? = { compareBattingPositionData?.graphConfig?.helpVideo }

    private val battingPositionGraphConfig: () -> GraphConfig? = { compareBattingPositionData?.graphConfig }

    /**
     * The wagon wheel has no help-text lambda: its info button goes to onWagonWheelInfoClick,
     * which builds the text from string resources.
     */
    private val wagonWheelHelpVideo: () -> String? = { compareWagonWheelData?.graphConfig?.helpVideo }

    private val wagonWheelGraphConfig: () -> GraphConfig? = { compareWagonWheelData?.graphConfig }

    private val outBetweenRunsHelpText: () -> String? = { outBetweenRunsGraphData?.graphConfig?.helpText }

    private val outBetweenRunsHelpVideo: () -> String? = { outBetweenRunsGraphData?.graphConfig?.helpVideo }

    private val outBetweenRunsGraphConfig: () -> GraphConfig? = { outBetweenRunsGraphData?.graphConfig }

    private val outBetweenBallsHelpText: () -> String? = { outBetweenBallsGraphData?.graphConfig?.helpText }

    private val outBetweenBallsHelpVideo: () -> String? = { outBetweenBallsGraphData?.graphConfig?.helpVideo }

    private val outBetweenBallsGraphConfig: () -> GraphConfig? = { outBetweenBallsGraphData?.graphConfig }

    private val badgesHelpText: () -> String? = { badgesData?.graphConfig?.helpText }

    private val badgesHelpVideo: () -> String? = { badgesData?.graphConfig?.helpVideo }

    private val badgesGraphConfig: () -> GraphConfig? = { badgesData?.graphConfig }

    private val awardsHelpText: () -> String? = { awardsData?.graphConfig?.helpText }

    private val awardsHelpVideo: () -> String? = { awardsData?.graphConfig?.helpVideo }

    private val awardsGraphConfig: () -> GraphConfig? = { awardsData?.graphConfig }

    private val typesOfRunsHelpText: () -> String? = { typesOfRunsGraphData?.graphConfig?.helpText }

    private val typesOfRunsHelpVideo: () -> String? = { typesOfRunsGraphData?.graphConfig?.helpVideo }

    private val typesOfRunsGraphConfig: () -> GraphConfig? = { typesOfRunsGraphData?.graphConfig }

    /**
     * Player A's name is underlined while A is plotted, so paintFlags 0 means A is hidden and the
     * tap shows A again, while an underlined name hides A. Every A tap passes B as shown, so the
     * two toggles cannot hide both players at once.
     */
    private val onPlayingStylePlayerAClick: (FragmentBattingComparisonBinding, View) -> Unit = { binding, _ ->
        setPlayingStyleData(binding.includePlayingStyle.tvPlayingStylePlayerAName.paintFlags == 0, true)
    }

    /**
     * Mirror of the player A toggle: B's underline is read, and A is kept shown.
     */
    private val onPlayingStylePlayerBClick: (FragmentBattingComparisonBinding, View) -> Unit = { binding, _ ->
        setPlayingStyleData(true, binding.includePlayingStyle.tvPlayingStylePlayerBName.paintFlags == 0)
    }

    /**
     * Same toggle rule as the playing style legend, applied to the batting position legend row.
     * The setPaintFlags calls inside setPlayingPositionData keep the underline state in step.
     */
    private val onBattingPositionPlayerAClick: (View) -> Unit = {
        setPlayingPositionData(battingPositionLegendsBinding?.tvPlayerAName?.paintFlags == 0, true)
    }

    private val onBattingPositionPlayerBClick: (View) -> Unit = {
        setPlayingPositionData(true, battingPositionLegendsBinding?.tvPlayerBName?.paintFlags == 0)
    }

    /**
     * Opens the inning filter for the batting position card. When the card config is locked
     * (isLocked 1), the privilege flow opens instead.
     */
    private val onBattingPositionFilterClick: (FragmentBattingComparisonBinding, View) -> Unit = { binding, _ ->
        if (compareBattingPositionData?.graphConfig?.isLocked == 1) {
            onLockedPrivilegeClick()
        } else {
            // The inning list is built on first use, so the bundle below carries at least the
            // three base choices.
            setBattingPositionFilterTypes()
            val newFilter = FilterDialogFragmentKt.newInstance()
            newFilter.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", getString(R.string.playing_position))
            bundle.putString("filterType", FILTER_BATTING_POSITION)
            bundle.putParcelableArrayList("filter_data", matchInningsFilterTypes)
            // The dialog pre-selects this index. Its choice returns through onApplyFilter with
            // FILTER_BATTING_POSITION, which stores it and refetches the card.
            bundle.putInt("selectedFilter", selectedFilterBattingPosition!!)
            newFilter.arguments = bundle
            newFilter.isCancelable = true
            newFilter.show(childFragmentManager, "fragment_alert")
            // The action event is named after the header title text, which the position callback
            // sets from the server config.
            insightsCardActionEvent(binding.includeBattingPosition.headerView.titleView(), "filter")
        }
    }
    /**
     * Set in onCreateView and set to null in onDestroyView. Code reached from API callbacks and
     * posted work uses binding?., so late calls do nothing instead of touching views that are
     * gone.
     */
    var binding: FragmentBattingComparisonBinding? = null

    /**
     * Filter tags for the types-of-runs and wagon wheel dialogs, matched in onApplyFilter the same
     * way as FILTER_BATTING_POSITION.
     */
    val FILTER_TYPES_OF_RUNS = "filterTypesOfRuns"
    val FILTER_WAGON_WHEEL = "filterWagonWheel"

    /**
     * Created in initControls during onViewCreated. These are lateinit, so any code that reaches
     * them, setData included, requires the view to exist first.
     */
    lateinit var statsDataHeaderBinding: RawPlayerCompareStatsDataHeaderBinding
    lateinit var typesOfRunsLegendsBinding: RawPlayerCompareVerticalLegendsBinding
    lateinit var outBetweenRunsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding
    lateinit var outBetweenBallsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding
    /**
     * The out-type adapter gets its bar scale from getMaximumCount. The two last-matches adapters
     * are kept so the row click listeners can look up the tapped match.
     */
    var outTypeCompareAdapter: OutTypeCompareAdapter? = null
    var lastMatchesPlayerAAdapter: LastMatchesAdapter? = null
    var lastMatchesPlayerBAdapter: LastMatchesAdapter? = null

    /**
     * Index into typeOfRunsFilterTypes for the types-of-runs request; 0 is the all-bowlers entry.
     */
    var selectedFilterTypeOfRuns: Int? = 0
    /**
     * Inning kept by the wagon wheel: 0 keeps every delivery, and 1 to 4 keep deliveries whose
     * inning equals it. The filter dialog and the long-press dialog both write it, and it applies
     * to both players' grounds.
     */
    var selectedFilterWagonInning = 0
    /**
     * Bowling-type choices, empty until setTypeOfRunsFilterTypes runs on the first filter tap.
     */
    var typeOfRunsFilterTypes: ArrayList<FilterModel>? = ArrayList()
    /**
     * Text placed in the types-of-runs notes; onApplyFilter replaces it with the chosen filter's
     * name before refetching.
     */
    var typesOfRunsBowlingType: String? = "All Bowlers"
    var isShareOrSave: Boolean? = false
    /**
     * Card to capture on the next share. setupShareClickListener56 assigns it right before
     * rendering, so the lateinit is set whenever the bitmap builders read it.
     */
    lateinit var shareView: View
    var playerId: Int? = 0
    /**
     * Chooses getWagonWheelShareBitmap over getShareBitmap in shareBitmap. Each share tap clears
     * it in setupShareClickListener, only the wagon wheel config lambda then sets it, and the
     * wagon builder clears it again.
     */
    var isWagonWheelShare = false
    /**
     * Share text and content type copied from the tapped card's GraphConfig; shareContentType also
     * names the card in the share analytics event.
     */
    var shareText: String? = null
    var shareContentType: String? = null
    /**
     * Regular font loaded in initControls. Axis, legend, no-data text and tooltip setup read it
     * afterwards, which is why onViewCreated calls initControls before styling the charts.
     */
    var tfRegular: Typeface? = null
    /**
     * Both players are set only by setData. Several builders unwrap playerADetails with !!, so
     * they rely on setData having run.
     */
    var playerADetails: PlayerInsights? = null
    var playerBDetails: PlayerDataItem? = null
    /**
     * Stats response; its graphConfig serves the stats card's info, video and share buttons
     * through the companion getters.
     */
    var statistics: Statistics? = null
    /**
     * Player B's name as given to setData, drawn in the names strip of the share image.
     */
    var secondPlayerName: String? = null
    /**
     * Help icon that currently anchors a tooltip. showToolTip records it, onTooltipShown turns it
     * yellow, and onTooltipHidden restores the gray icon and clears it.
     */
    var infoView: SquaredImageView? = null
    /**
     * Created on the main looper the first time insightsCardLoadEvent runs. One handler is reused
     * so each new load event can cancel the one still pending.
     */
    lateinit var handler: Handler
    /**
     * Full wagon wheel lists from the last response, kept so onApplyFilter can redraw both grounds
     * under a new inning without another call.
     */
    var wagonWheelDataPlayerA: List<WagonWheelDataItem>? = null
    var wagonWheelDataPlayerB: List<WagonWheelDataItem>? = null
    var awardsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    var badgesLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    /**
     * Extra query parameters from setData, sent with every call. setBattingPositionFilterTypes
     * also reads its match-inning entry to decide how many innings to offer.
     */
    var queryMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Replaced by a new Gson on every successful response before parsing.
     */
    var gson: Gson? = null

    /**
     * Attaches every listener. It is called last in onViewCreated, after initControls has inflated
     * the legend rows these handlers attach to, so the ?. calls on those bindings reach real
     * views.
     */
    private fun bindWidgetEventHandler() {
        binding?.run {
            // current form
            includeCurrentForm.rvPlayerALastMatches.addOnItemTouchListener(object :
                OnItemClickListener() {
                // Opens the scorecard sheet for player A's tapped match, looked up in the adapter
                // set by the current form callback. Before that adapter exists, newInstance
                // receives null.
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    InsightsViewScoreCardBottomSheetFragmentKt.newInstance(
                        lastMatchesPlayerAAdapter?.data?.get(
                            position
                        )
                    ).run {
                        this.show(this@BattingComparisonFragmentKt.childFragmentManager, tag)
                    }
                }

                // Only a child view with id tvEconomy reacts. It shows a fixed text in a tooltip
                // whose close policy gets 2000 ms.
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    view?.run {
                        if (id == R.id.tvEconomy) {
                            showToolTip(this, "Test Match", 2000)
                        }
                    }
                }
            })
            // Same wiring as above for player B's list and adapter.
            includeCurrentForm.rvPlayerBLastMatches.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    InsightsViewScoreCardBottomSheetFragmentKt.newInstance(
                        lastMatchesPlayerBAdapter?.data?.get(
                            position
                        )
                    ).run {
                        this.show(this@BattingComparisonFragmentKt.childFragmentManager, tag)
                    }
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    view?.run {
                        if (id == R.id.tvEconomy) {
                            showToolTip(this, "Test Match", 2000)
                        }
                    }
                }
            })

            // total runs group duration chart
            with(includeBattingPosition) {
                // All three charts place bars by batting position, so a Highlight from one maps to
                // the same group in the others. The one-argument highlightValue does not call the
                // target chart's listener, so mirroring does not bounce between charts.
                chartTotalRuns.setOnChartValueSelectedListener(object :
                    OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        // keep the other batting position charts on the same entry
                        chartTotalMatches.highlightValue(h)
                        chartStrikeRate.highlightValue(h)
                    }

                    // Clearing a selection in one chart clears the mirrored highlight in the other
                    // two.
                    override fun onNothingSelected() {
                        chartTotalMatches.highlightValue(null)
                        chartStrikeRate.highlightValue(null)
                    }

                })

                // total matches chart
                chartTotalMatches.setOnChartValueSelectedListener(object :
                    OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        chartTotalRuns.highlightValue(h)
                        chartStrikeRate.highlightValue(h)
                    }

                    override fun onNothingSelected() {
                        chartTotalRuns.highlightValue(null)
                        chartStrikeRate.highlightValue(null)
                    }

                })

                // strike rate chart
                chartStrikeRate.setOnChartValueSelectedListener(object :
                    OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        chartTotalRuns.highlightValue(h)
                        chartTotalMatches.highlightValue(h)
                    }

                    override fun onNothingSelected() {
                        chartTotalRuns.highlightValue(null)
                        chartTotalMatches.highlightValue(null)
                    }

                })
            }

            // Once scrolling stops the first visible card is logged; every scroll loads the cards
            // that came into view.
            val fragment = this@BattingComparisonFragmentKt
            // Local val so the scroll lambdas hold a non-null binding instead of rereading the
            // nullable field.
            val binding = this
            focusAwareView.onScrollStateChanged { isScrolling ->
                logVisibleCardLoadEvent(binding, isScrolling)
            }
            // This runs on every scroll change, so loadVisibleCardsData must stay cheap when no
            // new card is visible. The tag check in isViewVisible limits it to one request per
            // card.
            onViewScrollChanged(focusAwareView) {
                loadVisibleCardsData(binding)
            }

            // Each card header: info shows the card's help text, video opens its help video, share
            // captures the card (a locked card goes to the privilege flow instead).
            with(includeBattingStats) {
                // The stats card goes through the companion getters. A missing help text becomes
                // an empty string, which showToolTip ignores, but the info action is still logged.
                setupInfoClickListener(headerView) { getStatisticsHelpText(fragment) ?: "" }
                setupVideoClickListener(headerView) { getStatisticsHelpVideo(fragment) }
                setupShareClickListener(headerView, cardRecyclerView) { getStatisticsGraphConfig(fragment) }
            }
            with(includeOutType) {
                setupInfoClickListener(headerView) { getOutTypeHelpText(fragment) ?: "" }
                // The out-type video id comes from the companion helpVideoOf and its text from
                // getOutTypeHelpText; both read outTypeGraphData at tap time.
                setupVideoClickListener(headerView) { helpVideoOf(fragment) }
                setupShareClickListener(headerView, cardOutType) { outTypeGraphConfig() }
            }
            with(includePlayingStyle) {
                setupInfoClickListener(headerView) { playingStyleHelpText() ?: "" }
                setupVideoClickListener(headerView) { playingStyleHelpVideo() }
                setupShareClickListener(headerView, cardPlayingStyle) { playingStyleGraphConfig() }
            }
            with(includeBattingVsBowling) {
                setupInfoClickListener(headerView) { ballWiseBoundaryHelpText() ?: "" }
                setupVideoClickListener(headerView) { ballWiseBoundaryHelpVideo() }
                setupShareClickListener(headerView, cardBatsmenVsBowling) { ballWiseBoundaryGraphConfig() }
            }
            with(includeCurrentForm) {
                setupInfoClickListener(headerView) { currentFormHelpText() ?: "" }
                setupVideoClickListener(headerView) { currentFormHelpVideo() }
                setupShareClickListener(headerView, cardCurrentForm) { currentFormGraphConfig() }
            }
            with(includeBattingPosition) {
                setupInfoClickListener(headerView) { battingPositionHelpText() ?: "" }
                setupVideoClickListener(headerView) { battingPositionHelpVideo() }
                setupShareClickListener(headerView, cardBattingPosition) { battingPositionGraphConfig() }
                // Only the batting position, wagon wheel and types-of-runs headers get a filter
                // listener.
                headerView.filterView().setOnClickListener { onBattingPositionFilterClick(binding, it) }
            }
            with(includeWagonWheel) {
                // Wagon wheel info and filter use companion handlers that take the fragment and
                // binding explicitly.
                headerView.infoView().setOnClickListener { onWagonWheelInfoClick(fragment, binding, it) }
                headerView.filterView().setOnClickListener { onWagonWheelFilterClick(fragment, binding, it) }
                setupVideoClickListener(headerView) { wagonWheelHelpVideo() }
                // setupShareClickListener clears isWagonWheelShare before it calls
                // setupShareClickListener56, which calls this lambda. Setting the flag here, after
                // that reset, is what makes shareBitmap choose the wagon wheel layout.
                setupShareClickListener(headerView, cardWagonWheel) {
                    isWagonWheelShare = true
                    wagonWheelGraphConfig()
                }
            }
            with(includeOutBetweenRuns) {
                setupInfoClickListener(headerView) { outBetweenRunsHelpText() ?: "" }
                setupVideoClickListener(headerView) { outBetweenRunsHelpVideo() }
                setupShareClickListener(headerView, cardBarChart) { outBetweenRunsGraphConfig() }
            }
            with(includeOutBetweenBalls) {
                setupInfoClickListener(headerView) { outBetweenBallsHelpText() ?: "" }
                setupVideoClickListener(headerView) { outBetweenBallsHelpVideo() }
                setupShareClickListener(headerView, cardBarChart) { outBetweenBallsGraphConfig() }
            }
            with(includeBadges) {
                setupInfoClickListener(headerView) { badgesHelpText() ?: "" }
                setupVideoClickListener(headerView) { badgesHelpVideo() }
                setupShareClickListener(headerView, cardRecyclerView) { badgesGraphConfig() }
            }
            with(includeAwards) {
                setupInfoClickListener(headerView) { awardsHelpText() ?: "" }
                setupVideoClickListener(headerView) { awardsHelpVideo() }
                setupShareClickListener(headerView, cardRecyclerView) { awardsGraphConfig() }
            }
            with(includeTypesOfRuns) {
                setupInfoClickListener(headerView) { typesOfRunsHelpText() ?: "" }
                setupVideoClickListener(headerView) { typesOfRunsHelpVideo() }
                setupShareClickListener(headerView, cardBarChart) { typesOfRunsGraphConfig() }
                headerView.filterView().setOnClickListener { onTypesOfRunsFilterClick(fragment, binding, it) }
            }

            // Tapping a player's name in a legend shows or hides that player's data.
            includePlayingStyle.tvPlayingStylePlayerAName.setOnClickListener { onPlayingStylePlayerAClick(binding, it) }
            // The playing style names need the binding, so they go through lambdas; the batting
            // position handlers read their own legend binding field.
            includePlayingStyle.tvPlayingStylePlayerBName.setOnClickListener { onPlayingStylePlayerBClick(binding, it) }
            // The (View) -> Unit lambda is passed directly as the click listener through SAM
            // conversion.
            battingPositionLegendsBinding?.tvPlayerAName?.setOnClickListener(onBattingPositionPlayerAClick)
            battingPositionLegendsBinding?.tvPlayerBName?.setOnClickListener(onBattingPositionPlayerBClick)
            // Types-of-runs and out-between legends use the companion handlers, which read the
            // fragment's legend bindings and models.
            typesOfRunsLegendsBinding?.tvPlayerAName?.setOnClickListener { onTypesOfRunsPlayerAClick(fragment, it) }
            typesOfRunsLegendsBinding?.tvPlayerBName?.setOnClickListener { onTypesOfRunsPlayerBClick(fragment, it) }
            outBetweenRunsLegendsBinding?.tvPlayerAName?.setOnClickListener { onOutBetweenRunsPlayerAClick(fragment, binding, it) }
            outBetweenRunsLegendsBinding?.tvPlayerBName?.setOnClickListener { onOutBetweenRunsPlayerBClick(fragment, binding, it) }
            outBetweenBallsLegendsBinding?.tvPlayerAName?.setOnClickListener { onOutBetweenBallsPlayerAClick(fragment, binding, it) }
            outBetweenBallsLegendsBinding?.tvPlayerBName?.setOnClickListener { onOutBetweenBallsPlayerBClick(fragment, binding, it) }
        }
    }

    // Click handlers and help lookups wired up by the card widgets
    companion object {
        /**
         * Reads the out-type help text from the fragment at tap time; it is null until the
         * out-type response arrives.
         */
        @JvmStatic
        fun getOutTypeHelpText(fragment: BattingComparisonFragmentKt): String? {
            return fragment.outTypeGraphData?.graphConfig?.helpText
        }

        /**
         * Guests and users viewing another player get help_playing_style_other, filled twice with
         * the host activity's player name. Only a signed-in user whose id equals playerId gets
         * help_playing_style_self. The cast requires the host to be PlayerInsightsActivity, and
         * the info action is logged in every case.
         */
        @JvmStatic
        fun onWagonWheelInfoClick(
            fragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            v: View
        ) {
            if (NorviRex.getApp().isGuestUser)
                fragment.showToolTip(
                    binding.includeWagonWheel.headerView.infoView(),
                    fragment.getString(
                        R.string.help_playing_style_other,
                        (fragment.activity as PlayerInsightsActivity).playerInsights?.name,
                        (fragment.activity as PlayerInsightsActivity).playerInsights?.name
                    ),
                    0
                )
            else {
                if (NorviRex.getApp().currentUser.userId == fragment.playerId) {
                    fragment.showToolTip(
                        binding.includeWagonWheel.headerView.infoView(),
                        fragment.getString(R.string.help_playing_style_self), 0
                    )
                } else {
                    fragment.showToolTip(
                        binding.includeWagonWheel.headerView.infoView(),
                        fragment.getString(
                            R.string.help_playing_style_other,
                            (fragment.activity as PlayerInsightsActivity).playerInsights?.name,
                            (fragment.activity as PlayerInsightsActivity).playerInsights?.name
                        ), 0
                    )
                }
            }
            fragment.insightsCardActionEvent(binding.includeWagonWheel.headerView.titleView(), "info")

        }

        @JvmStatic
        fun getStatisticsHelpText(fragment: BattingComparisonFragmentKt): String? {
            return fragment.statistics?.graphConfig?.helpText
        }

        @JvmStatic
        fun getStatisticsHelpVideo(fragment: BattingComparisonFragmentKt): String? {
            return fragment.statistics?.graphConfig?.helpVideo
        }

        @JvmStatic
        fun getStatisticsGraphConfig(fragment: BattingComparisonFragmentKt): GraphConfig? {
            return fragment.statistics?.graphConfig
        }

        /**
         * Opens the inning filter for the wagon wheel with the same list as the batting position
         * filter, and the chosen index returns through onApplyFilter as selectedFilterWagonInning.
         * For example, picking the third innings entry (index 3) keeps only deliveries with inning
         * 3.
         */
        @JvmStatic
        fun onWagonWheelFilterClick(
            fragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            v: View
        ) {

            // A locked wagon wheel config goes to the privilege flow, and the dialog is not shown.
            if (fragment.compareWagonWheelData?.graphConfig?.isLocked == 1) {
                fragment.onLockedPrivilegeClick()
                return
            }

            fragment.setBattingPositionFilterTypes()
            val wagonwheelFilter = FilterDialogFragmentKt.newInstance()
            wagonwheelFilter.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val args = Bundle()
            args.putString("dialog_title", fragment.getString(R.string.title_wagon_wheel))
            args.putString("filterType", fragment.FILTER_WAGON_WHEEL)
            args.putParcelableArrayList(
                "filter_data",
                fragment.matchInningsFilterTypes
            )
            // Pre-selects the current wagon wheel inning index, which invalidateView resets to 0.
            args.putInt("selectedFilter", fragment.selectedFilterWagonInning)
            wagonwheelFilter.arguments = args

            wagonwheelFilter.isCancelable = true
            val fm = fragment.childFragmentManager
            wagonwheelFilter.show(fm, "fragment_alert")

            fragment.insightsCardActionEvent(
                binding.includeWagonWheel.headerView.titleView(),
                "filter"
            )
        }

        /**
         * Opens the bowling-type filter for the types-of-runs card. The list is built from the
         * local bowling styles on first use, and the choice returns through onApplyFilter under
         * FILTER_TYPES_OF_RUNS.
         */
        @JvmStatic
        fun onTypesOfRunsFilterClick(
            fragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            v: View
        ) {
            if (fragment.typesOfRunsGraphData?.graphConfig?.isLocked == 1) {
                fragment.onLockedPrivilegeClick()
                return
            }
            fragment.setTypeOfRunsFilterTypes()
            val typesofrunsFilter = FilterDialogFragmentKt.newInstance()
            typesofrunsFilter.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val args = Bundle()
            args.putString("dialog_title", fragment.getString(R.string.type_of_runs))
            args.putString("filterType", fragment.FILTER_TYPES_OF_RUNS)
            args.putParcelableArrayList(
                "filter_data",
                fragment.typeOfRunsFilterTypes
            )
            // selectedFilterTypeOfRuns starts at 0 and onApplyFilter assigns only non-null values,
            // so this unwrap has a value.
            args.putInt("selectedFilter", fragment.selectedFilterTypeOfRuns!!)
            typesofrunsFilter.arguments = args
            typesofrunsFilter.isCancelable = true
            val fm = fragment.childFragmentManager
            typesofrunsFilter.show(fm, "fragment_alert")

            fragment.insightsCardActionEvent(
                binding.includeTypesOfRuns.headerView.titleView(),
                "filter"
            )
        }

        /**
         * Legend names act as toggles tracked by paintFlags. If A is not underlined (hidden), both
         * players are redrawn and A is underlined again; otherwise A is hidden while B is drawn
         * and underlined. For example, with both shown, tapping A leaves only B, and tapping A
         * again shows both.
         */
        @JvmStatic
        fun onOutBetweenRunsPlayerAClick(
            fragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            v: View
        ) {
            fragment.outBetweenRunsLegendsBinding?.let { legends ->
                legends.tvPlayerAName.let {
                    // paintFlags 0 is the hidden marker written by the hide branch of either
                    // handler.
                    if (it.paintFlags == 0) {
                        binding.includeOutBetweenRuns.apply {

                            fragment.setOutBetweenData(
                                chartBarChart,
                                ivArrowBarChart,
                                fragment.outBetweenRunsGraphData,
                                true,
                                true,
                                R.string.out_between_runs_marker
                            )
                        }

                        fragment.outBetweenRunsLegendsBinding?.tvPlayerAName?.paintFlags =
                            Paint.UNDERLINE_TEXT_FLAG
                        // Returning here skips the hide branch below.
                        return
                    }
                }
            }

            binding.includeOutBetweenRuns.apply {
                fragment.setOutBetweenData(
                    chartBarChart,
                    ivArrowBarChart,
                    fragment.outBetweenRunsGraphData,
                    false,
                    true,
                    R.string.out_between_runs_marker
                )
            }

            // A is set to 0 to mark it hidden for the next tap. B is underlined because it was
            // just drawn, which keeps at least one player on the chart.
            fragment.outBetweenRunsLegendsBinding?.tvPlayerAName?.paintFlags = 0
            fragment.outBetweenRunsLegendsBinding?.tvPlayerBName?.paintFlags =
                Paint.UNDERLINE_TEXT_FLAG

        }

        /**
         * Mirror of onOutBetweenRunsPlayerAClick with the roles of A and B swapped.
         */
        @JvmStatic
        fun onOutBetweenRunsPlayerBClick(
            fragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            v: View
        ) {
            fragment.outBetweenRunsLegendsBinding?.let { legends ->
                legends.tvPlayerBName.let {
                    if (it.paintFlags == 0) {
                        binding.includeOutBetweenRuns.apply {
                            fragment.setOutBetweenData(
                                chartBarChart,
                                ivArrowBarChart,
                                fragment.outBetweenRunsGraphData,
                                true,
                                true,
                                R.string.out_between_runs_marker
                            )
                        }

                        fragment.outBetweenRunsLegendsBinding?.tvPlayerBName?.paintFlags =
                            Paint.UNDERLINE_TEXT_FLAG
                        return
                    }
                }
            }

            binding.includeOutBetweenRuns.apply {
                fragment.setOutBetweenData(
                    chartBarChart,
                    ivArrowBarChart,
                    fragment.outBetweenRunsGraphData,
                    true,
                    false,
                    R.string.out_between_runs_marker
                )
            }

            fragment.outBetweenRunsLegendsBinding?.tvPlayerBName?.paintFlags = 0
            fragment.outBetweenRunsLegendsBinding?.tvPlayerAName?.paintFlags =
                Paint.UNDERLINE_TEXT_FLAG

        }

        /**
         * Same toggle as onOutBetweenRunsPlayerAClick, applied to the out-between-balls chart,
         * model, legend and marker string.
         */
        @JvmStatic
        fun onOutBetweenBallsPlayerAClick(
            fragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            v: View
        ) {
            fragment.outBetweenBallsLegendsBinding?.let { legends ->
                legends.tvPlayerAName.let {
                    if (it.paintFlags == 0) {
                        binding.includeOutBetweenBalls.apply {
                            fragment.setOutBetweenData(
                                chartBarChart,
                                ivArrowBarChart,
                                fragment.outBetweenBallsGraphData,
                                true,
                                true,
                                R.string.out_between_balls_marker
                            )
                        }

                        fragment.outBetweenBallsLegendsBinding?.tvPlayerAName?.paintFlags =
                            Paint.UNDERLINE_TEXT_FLAG
                        return
                    }
                }
            }

            binding.includeOutBetweenBalls.apply {
                fragment.setOutBetweenData(
                    chartBarChart,
                    ivArrowBarChart,
                    fragment.outBetweenBallsGraphData,
                    false,
                    true,
                    R.string.out_between_balls_marker
                )
            }

            fragment.outBetweenBallsLegendsBinding?.tvPlayerAName?.paintFlags = 0
            fragment.outBetweenBallsLegendsBinding?.tvPlayerBName?.paintFlags =
                Paint.UNDERLINE_TEXT_FLAG

        }

        /**
         * Player B toggle for the out-between-balls chart, mirroring onOutBetweenRunsPlayerBClick.
         */
        @JvmStatic
        fun onOutBetweenBallsPlayerBClick(
            fragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            v: View
        ) {
            fragment.outBetweenBallsLegendsBinding?.let { legends ->
                legends.tvPlayerBName.let {
                    if (it.paintFlags == 0) {
                        binding.includeOutBetweenBalls.apply {
                            fragment.setOutBetweenData(
                                chartBarChart,
                                ivArrowBarChart,
                                fragment.outBetweenBallsGraphData,
                                true,
                                true,
                                R.string.out_between_balls_marker
                            )
                        }

                        fragment.outBetweenBallsLegendsBinding?.tvPlayerBName?.paintFlags =
                            Paint.UNDERLINE_TEXT_FLAG
                        return
                    }
                }
            }

            binding.includeOutBetweenBalls.apply {
                fragment.setOutBetweenData(
                    chartBarChart,
                    ivArrowBarChart,
                    fragment.outBetweenBallsGraphData,
                    true,
                    false,
                    R.string.out_between_balls_marker
                )
            }

            fragment.outBetweenBallsLegendsBinding?.tvPlayerBName?.paintFlags = 0
            fragment.outBetweenBallsLegendsBinding?.tvPlayerAName?.paintFlags =
                Paint.UNDERLINE_TEXT_FLAG

        }

        /**
         * Toggles A in the types-of-runs chart: A is drawn again when its name is not underlined
         * and hidden otherwise, while B is passed as shown. setTypeOfRunsDataToChart rewrites the
         * underlines.
         */
        @JvmStatic
        fun onTypesOfRunsPlayerAClick(
            fragment: BattingComparisonFragmentKt,
            v: View
        ) {
            fragment.setTypeOfRunsDataToChart(
                fragment.typesOfRunsGraphData?.playerA,
                fragment.typesOfRunsGraphData?.playerB,
                fragment.typesOfRunsLegendsBinding?.tvPlayerAName?.paintFlags == 0,
                true,
            )
        }

        /**
         * Player B counterpart: A is passed as shown, and B flips based on its underline.
         */
        @JvmStatic
        fun onTypesOfRunsPlayerBClick(
            fragment: BattingComparisonFragmentKt,
            v: View
        ) {
            fragment.setTypeOfRunsDataToChart(
                fragment.typesOfRunsGraphData?.playerA,
                fragment.typesOfRunsGraphData?.playerB,
                true,
                fragment.typesOfRunsLegendsBinding?.tvPlayerBName?.paintFlags == 0
            )
        }


        /**
         * Redraws the ground with pos -1, which applies only the inning filter and clears the
         * run-type note.
         */
        @JvmStatic
        fun setWagonWheelPlayerData68(
            fragment: BattingComparisonFragmentKt,
            list: List<WagonWheelDataItem>?,
            binding: RawWagonWheelBinding
        ) {
            fragment.setWagonWheelData(-1, list, binding)
        }

        /**
         * Reads the help text when tapped and shows it under the info icon with duration 0. It
         * logs the info action with the card title even when the text is empty and no tooltip
         * appears.
         */
        @JvmStatic
        fun setupInfoClickListener55(
            tooltipProvider: () -> String,
            it: InsightsCardHeaderView,
            fragment: BattingComparisonFragmentKt,
            view: View
        ) {
            val tooltipText = tooltipProvider()
            Logger.d("setupInfoClickListener ---  $tooltipText ${it.infoView()}")
            fragment.showToolTip(it.infoView(), tooltipText, 0L)
            fragment.insightsCardActionEvent(it.titleView(), "info")
        }

        /**
         * A locked config goes to the privilege flow. Otherwise header icons are hidden while the
         * card is captured, the card, share text and card name are stored, and shareView() renders
         * and shares it; shareBitmap restores the icons. A null config counts as unlocked and
         * shares with null text and name.
         */
        @JvmStatic
        fun setupShareClickListener56(
            configProvider: () -> GraphConfig?,
            fragment: BattingComparisonFragmentKt,
            cardView: View,
            view: View
        ) {
            val config = configProvider()
            if (config != null && config.isLocked == 1) {
                fragment.onLockedPrivilegeClick()
                return
            }
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = cardView
            fragment.shareText = config?.shareText
            fragment.shareContentType = config?.name
            fragment.shareView()
        }

        /**
         * A null or empty video id does nothing. Otherwise the video activity starts with the id
         * and a seek of 0 seconds, and the video action is logged.
         */
        @JvmStatic
        fun setupVideoClickListener58(
            videoIdProvider: () -> String?,
            fragment: BattingComparisonFragmentKt,
            it: InsightsCardHeaderView,
            view: View
        ) {
            val videoId = videoIdProvider()
            if (!Utils.isEmptyString(videoId)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", videoId)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(it.titleView(), "video")
            }
        }

        @JvmStatic
        fun setWagonWheelPlayerData69(
            fragment: BattingComparisonFragmentKt,
            list: List<WagonWheelDataItem>?,
            binding: RawWagonWheelBinding,
            view: View
        ) {
            fragment.setWagonWheelData(-1, list, binding)
        }

        /**
         * Out-type help video, read at tap time from outTypeGraphData.
         */
        fun helpVideoOf(kt: BattingComparisonFragmentKt) =
            kt.outTypeGraphData?.graphConfig?.helpVideo
    }

    /**
     * Builds the bowling-type list only when it is empty. It starts with an all-bowlers entry that
     * has a null id and is marked selected, then adds one entry per bowling style from the local
     * database, id as a string. For example, styles with ids 3 and 5 give [all, '3', '5'], so
     * index 2 requests id '5'.
     */
    private fun setTypeOfRunsFilterTypes() {
        if (typeOfRunsFilterTypes.isNullOrEmpty()) {
            val bowlingStyle = NorviRex.getApp().database.getBowlingStyle(true)
            typeOfRunsFilterTypes?.add(FilterModel(null, getString(R.string.all_bowlers), true))
            for (i in bowlingStyle.indices) {
                typeOfRunsFilterTypes?.add(
                    FilterModel(
                        bowlingStyle[i].pkBowlingTypeId.toString(),
                        bowlingStyle[i].type,
                        false
                    )
                )
            }
        }
    }

    /**
     * Renders the stored card with the builder that isWagonWheelShare picks and passes it to
     * shareContent with the card's text and name. It then logs a share event and shows the header
     * icons again. Both builders return null when image sharing is not allowed or drawing fails,
     * and that null is passed on as the image.
     */
    private fun shareBitmap() {
        try {
            activity?.let {
                it.shareContent(
                    if (isWagonWheelShare) getWagonWheelShareBitmap() else getShareBitmap(),
                    ShareSheetSource.PLAYER_INSIGHTS,
                    "image/*",
                    shareText,
                    true,
                    "Player Compare Insights",
                    shareContentType
                )
            }
            // Logging has its own try so an analytics failure still reaches the icon restore
            // below.
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent(
                        "player_insights_compare_card_action",
                        "type",
                        "batting",
                        "cardname",
                        shareContentType,
                        "actiontype",
                    "share"
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setShareViewVisibility(true)

        } catch (e: Exception) {
            e.printStackTrace()
            // The outer catch also restores the icons, so an error while sharing does not leave
            // them hidden.
            setShareViewVisibility(true)
        }
    }

    private fun shareView() {
        shareBitmap()
    }

    /**
     * Tints a filter icon white when the index is 0 and orange for any other value, null included.
     * For example, invalidateView passes 0 and gets white, while picking index 2 gives orange.
     * requireActivity throws when the fragment is detached.
     */
    fun checkIsFilterApplied(view: SquaredImageView?, isSeriesFilterApplied: Int?) {
        if (isSeriesFilterApplied == 0) {
            view?.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            view?.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.orange),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Shared x axis styling: granularity 1 keeps labels at whole x values, the positions every bar
     * builder here uses, and grid lines are off. Colors are set only while an activity is
     * attached.
     */
    private fun setXAxisProperty(xAxis: XAxis) {
        xAxis.typeface = tfRegular
        xAxis.textSize = 12f
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        activity?.let { xAxis.textColor = ContextCompat.getColor(it, R.color.grayscale40) }
        activity?.let { xAxis.axisLineColor = ContextCompat.getColor(it, R.color.grayscale80) }
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    /**
     * Left y axis styling: the axis starts at 0 with steps of at least 1 and about 8 labels
     * without forcing the count. spaceTop adds 15 percent headroom above the highest value.
     */
    private fun setYAxisProperty(yAxis: YAxis) {
        yAxis.typeface = tfRegular
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxis.spaceTop = 15f
        activity?.let { yAxis.gridColor = ContextCompat.getColor(it, R.color.grayscale80) }
        yAxis.setDrawGridLines(true)
        activity?.let { yAxis.textColor = ContextCompat.getColor(it, R.color.grayscale40) }
        yAxis.axisMinimum = 0f
        yAxis.granularity = 1f
        activity?.let { yAxis.axisLineColor = ContextCompat.getColor(it, R.color.grayscale80) }
        yAxis.setDrawAxisLine(true)
    }

    /**
     * Converts dp to pixels with the current display metrics; it is used for the no-data text
     * size.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            resources.displayMetrics
        )
    }

    /**
     * One pass over outTypeGraphData.data sums each player's counts and tracks the largest single
     * count of either player. The totals go to the out-type card, and the maximum is returned as
     * the adapter's bar scale. For example, rows (A 3, B 5) and (A 7, B 2) give totals 10 and 7
     * and a maximum of 7.
     */
    fun getMaximumCount(): Float {
        var totalCountA = 0
        var totalCountB = 0
        var maxCount = 0F
        // data and every count must be non-null; the out-type callback calls this only after
        // checking that data is not empty.
        for (i in outTypeGraphData?.data!!.indices) {

            totalCountA += outTypeGraphData?.data?.get(i)?.totalCountPlayerA!!
            totalCountB += outTypeGraphData?.data?.get(i)?.totalCountPlayerB!!

            if (outTypeGraphData?.data?.get(i)?.totalCountPlayerA!!.toFloat() > maxCount) {
                maxCount = outTypeGraphData?.data?.get(i)?.totalCountPlayerA!!.toFloat()
            }

            if (outTypeGraphData?.data?.get(i)?.totalCountPlayerB!!.toFloat() > maxCount) {
                maxCount = outTypeGraphData?.data?.get(i)?.totalCountPlayerB!!.toFloat()
            }

        }
        // The totals are written here as part of computing the scale, so the out-type card needs
        // no separate pass.
        binding?.includeOutType?.tvOutTypePlayerATotal?.text = "Total: $totalCountA"
        binding?.includeOutType?.tvOutTypePlayerBTotal?.text = "Total: $totalCountB"
        return maxCount
    }

    /**
     * Fetches the batting-against-bowling-type card, with player ids falling back to -1. Unlike
     * the other calls, this one reads the payload from apiResponse.data as a JsonObject. Each
     * player's sub-card is shown only when its list has rows.
     */
    fun getPlayerBattingComparisonPerformanceAgainstBowlingType() {
        val call = NorviRex.apiClient.getPlayerBattingComparisonPerformanceAgainstBowlingType(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            playerId ?: -1,
            playerBDetails?.playerId ?: -1,
            queryMap
        )

        ApiCallManager.enqueue(
            "getPlayerBattingComparisonPerformanceAgainstBowlingType",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, apiResponse: BaseResponse?) {
                    // The response can arrive after the fragment has left its activity; returning
                    // before touching resources or views keeps late callbacks from acting.
                    if (!isAdded) {
                        return
                    }

                    if (err == null) {
                        gson = Gson()

                        val resObj = apiResponse?.data as JsonObject

                        Logger.d("getPlayerBattingComparisonPerformanceAgainstBowlingType $resObj")

                        ballWiseBoundaryMatchData =
                            gson?.fromJson(resObj.toString(), BallWiseBoundaryMatchModel::class.java)

                        binding?.includeBattingVsBowling?.let {

                            it.headerView.titleView()
                                .text = ballWiseBoundaryMatchData?.graphConfig?.name

                            goneVisible(
                                it.headerView.infoView(),
                                ballWiseBoundaryMatchData?.graphConfig?.helpText.isNullOrEmpty()
                            )
                            goneVisible(
                                it.headerView.videoView(),
                                ballWiseBoundaryMatchData?.graphConfig?.helpVideo.isNullOrEmpty()
                            )
                            it.headerView.shareView().visible()

                            // Reveals the container that invalidateView made invisible.
                            it.lnrBatsmenVsBowling.visible()

                            /**
                             * Player A Data
                             * */
                            if (!ballWiseBoundaryMatchData?.playerAData.isNullOrEmpty()) {
                                it.tvBatsmenVsBowlingPlayerAName.text = playerADetails?.name

                                it.cardPlayerABatsmenVsBowling.visible()
                                it.recyclePlayerABatsmenVsBowling.visible()
                                // Nested scrolling is off so the list moves with the outer scroll
                                // view rather than on its own.
                                it.recyclePlayerABatsmenVsBowling.isNestedScrollingEnabled = false

                                val playerATYpeAdapter = PerformanceAgainstBowlingTypeAdapterKt(
                                    R.layout.raw_performance_against_bowling_type,
                                    ballWiseBoundaryMatchData?.playerAData,
                                    PerformanceAgainstBowlingTypeAdapterKt.BATTING_COMPARE_BATSMEN_VS_BOWLER
                                )
                                it.recyclePlayerABatsmenVsBowling.adapter = playerATYpeAdapter
                            } else {
                                it.cardPlayerABatsmenVsBowling.gone()
                            }

                            /**
                             * Player b Data
                             * */
                            if (!ballWiseBoundaryMatchData?.playerBData.isNullOrEmpty()) {
                                it.tvBatsmenVsBowlingPlayerBName.text = playerBDetails?.playerName

                                it.cardPlayerBBatsmenVsBowling.visible()
                                it.recyclePlayerBBatsmenVsBowling.visible()
                                it.recyclePlayerBBatsmenVsBowling.isNestedScrollingEnabled = false

                                val playerBTypeAdapter = PerformanceAgainstBowlingTypeAdapterKt(
                                    R.layout.raw_performance_against_bowling_type,
                                    ballWiseBoundaryMatchData?.playerBData,
                                    PerformanceAgainstBowlingTypeAdapterKt.BATTING_COMPARE_BATSMEN_VS_BOWLER
                                )
                                it.recyclePlayerBBatsmenVsBowling.adapter = playerBTypeAdapter
                            } else {
                                it.cardPlayerBBatsmenVsBowling.gone()
                            }

                            // The whole card hides only when both players have no rows. One
                            // non-empty list keeps the card, with the other player's sub-card
                            // gone.
                            goneVisible(
                                it.cardBatsmenVsBowling,
                                ballWiseBoundaryMatchData?.playerAData.isNullOrEmpty() && ballWiseBoundaryMatchData?.playerBData.isNullOrEmpty()
                            )

                            // Runs after the lists are filled; setLockView returns at once unless
                            // the config's isLocked is 1.
                            setLockView(
                                it.layData,
                                it.viewLock,
                                ballWiseBoundaryMatchData?.graphConfig
                            )
                        }

                    } else {
                        // On error the card is hidden, and the model field keeps its previous
                        // value.
                        Logger.d("getPlayerBattingComparisonPerformanceAgainstBowlingType err $err")
                        binding?.includeBattingVsBowling?.cardBatsmenVsBowling?.let {
                            it.gone()
                        }
                    }
                }
            })
    }

    /**
     * Fetches awards. The card is made visible first and hidden again when the data list is null
     * or empty. Title, help icons, lock and legend are set only in the non-empty branch, so an
     * empty result leaves the header as it was.
     */
    fun getPlayerCompareBattingAwards() {
        val call = NorviRex.apiClient.getPlayerCompareBattingAwards(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            playerId ?: -1,
            playerBDetails?.playerId ?: -1,
            queryMap
        )

        ApiCallManager.enqueue(
            "getPlayerCompareBattingAwards",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, apiResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (err == null) {
                        gson = Gson()

                        // If jsonObject is null, toString() gives the text "null", which Gson
                        // parses to a null model. awardsData then becomes null, and the empty
                        // branch hides the card.
                        val resObj = apiResponse?.jsonObject

                        Logger.d("getPlayerCompareBattingAwards $resObj")

                        awardsData =
                            gson?.fromJson(resObj.toString(), BadgesData::class.java)

                        binding?.includeAwards?.let {

                            it.cardRecyclerView.visible()

                            if (awardsData?.data.isNullOrEmpty()) {
                                it.cardRecyclerView.gone()
                            } else {
                                val bowlerBadgeAdapter = BadgesCompareAdapter(
                                    R.layout.raw_compare_badge,
                                    awardsData?.data,
                                    requireActivity(),
                                    false
                                )

                                bowlerBadgeAdapter.graphConfig = awardsData?.graphConfig
                                it.recyclerView.adapter = bowlerBadgeAdapter

                                it.headerView.titleView().text = awardsData?.graphConfig?.name

                                goneVisible(
                                    it.headerView.infoView(),
                                    awardsData?.graphConfig?.helpText.isNullOrEmpty()
                                )
                                goneVisible(
                                    it.headerView.videoView(),
                                    awardsData?.graphConfig?.helpVideo.isNullOrEmpty()
                                )
                                it.headerView.shareView().visible()

                                setLockView(
                                    it.layData,
                                    it.viewLock,
                                    awardsData?.graphConfig
                                )

                                // The lambda parameter named binding here is the legend binding
                                // and shadows the fragment field inside this block.
                                awardsLegendsBinding?.let { binding ->
                                    setPlayerLegend(
                                        binding.tvPlayerAName,
                                        binding.tvPlayerBName,
                                        binding.ivLegendPlayerA,
                                        binding.ivLegendPlayerB,
                                        awardsData?.graphConfig
                                    )
                                }

                            }
                        }

                    } else {
                        Logger.d("getPlayerCompareBattingAwards err $err")
                        binding?.includeAwards?.cardRecyclerView?.let {
                            it.gone()
                        }
                    }
                }
            })
    }
    /**
     * Fetches badges with the same flow as awards, written with early returns. An error hides the
     * card, an empty list hides it after parsing, and only a non-empty list builds the adapter,
     * header, lock and legend.
     */
    fun getPlayerCompareBattingBadges() {
        ApiCallManager.enqueue("getPlayerCompareBattingBadges",
            NorviRex.apiClient.getPlayerCompareBattingBadges(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerBDetails?.playerId ?: -1,
                queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return

                    if (errorResponse != null) {
                        Logger.d("getPlayerCompareBattingBadges err $errorResponse")
                        binding?.includeBadges?.cardRecyclerView?.gone()
                        return
                    }

                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getPlayerCompareBattingBadges $jsonObject")
                    badgesData = gson?.fromJson(jsonObject.toString(), BadgesData::class.java)

                    binding?.includeBadges?.apply {
                        cardRecyclerView.visible()
                        if (badgesData?.data.isNullOrEmpty()) {
                            cardRecyclerView.gone()
                            // This return leaves onApiResponse, because apply is inline.
                            return
                        }
                        // badgesData!! holds because the empty check above returned for null data.
                        val bestSixAdapter = BadgesCompareAdapter(
                            R.layout.raw_compare_badge,
                            badgesData?.data!!,
                            requireActivity(),
                            false
                        )

                        bestSixAdapter.graphConfig = badgesData?.graphConfig
                        recyclerView.adapter = bestSixAdapter

                        headerView.titleView().text = badgesData?.graphConfig?.name
                        headerView.infoView().goneVisible(badgesData?.graphConfig?.helpText.isNullOrEmpty())
                        headerView.videoView().goneVisible(badgesData?.graphConfig?.helpVideo.isNullOrEmpty())

                        headerView.shareView().visible()

                        setLockView(layData, viewLock, badgesData?.graphConfig)

                        badgesLegendsBinding?.apply {
                            setPlayerLegend(tvPlayerAName, tvPlayerBName, ivLegendPlayerA, ivLegendPlayerB, badgesData?.graphConfig)
                        }
                    }

                }
            })
    }

    /**
     * Fetches the last matches of both players. The adapters are kept in fields for the row click
     * listeners, and each column's note shows the summed runs with the innings count from the
     * response.
     */
    fun getPlayerCompareBattingCurrentForm() {
        ApiCallManager.enqueue("getPlayerCompareBattingCurrentForm",
            NorviRex.apiClient.getPlayerCompareBattingCurrentForm(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerBDetails?.playerId ?: -1,
                queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return

                    if (errorResponse != null) {
                        Logger.d("getPlayerCompareBattingCurrentForm err $errorResponse")
                        binding?.includeCurrentForm?.cardCurrentForm?.gone()
                        return
                    }

                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getPlayerCompareBattingCurrentForm $jsonObject")
                    currentForm = gson?.fromJson(jsonObject.toString(), LastMatches::class.java)
                    binding?.includeCurrentForm?.apply {
                        headerView.titleView().text = currentForm?.graphConfig?.name
                        headerView.infoView().goneVisible(currentForm?.graphConfig?.helpText.isNullOrEmpty())
                        headerView.videoView().goneVisible(currentForm?.graphConfig?.helpVideo.isNullOrEmpty())

                        headerView.shareView().visible()

                        // A player column is filled only when its list has matches; otherwise that
                        // column is hidden. The whole card hides only when both lists are empty.
                        if (!currentForm?.playerA.isNullOrEmpty()) {
                            lastMatchesPlayerAAdapter = LastMatchesAdapter(R.layout.raw_last_matches, currentForm?.playerA, false)
                            lastMatchesPlayerAAdapter?.isDateRequired = false
                            rvPlayerALastMatches.adapter = lastMatchesPlayerAAdapter
                            cardPlayerACurrentForm.visible()
                            rvPlayerALastMatches.visible()
                            // For example, matches with runs 12, 40 and 3 give a note with 55 and
                            // playerAInningsCount.
                            setTotalRuns(tvCurrentFormATotalRun, currentForm?.playerA,currentForm?.playerAInningsCount)
                        }else{
                            cardPlayerACurrentForm.gone()
                        }
                        if (!currentForm?.playerB.isNullOrEmpty()) {
                            lastMatchesPlayerBAdapter = LastMatchesAdapter(R.layout.raw_last_matches, currentForm?.playerB, false)
                            lastMatchesPlayerBAdapter?.isDateRequired = false
                            rvPlayerBLastMatches.adapter = lastMatchesPlayerBAdapter
                            cardPlayerBCurrentForm.visible()
                            rvPlayerBLastMatches.visible()

                            setTotalRuns(tvCurrentFormBTotalRun, currentForm?.playerB,currentForm?.playerBInningsCount)
                        }else{
                            cardPlayerBCurrentForm.gone()
                        }
                        if (currentForm?.playerA.isNullOrEmpty() && currentForm?.playerB.isNullOrEmpty()){
                            cardCurrentForm.gone()
                        }else{
                            cardCurrentForm.visible()
                        }
                        setLockView(layCurrentFormData, viewCurrentFormLock, currentForm?.graphConfig)

                    }
                }
            })
    }

    /**
     * Fetches out types. With data, the adapter's maximum comes from getMaximumCount, which also
     * writes both totals, so every row scales against the largest count of either player. With no
     * data the card is hidden, and the legend and lock are not touched.
     */
    fun getPlayerCompareBattingOutTypeStats() {
        ApiCallManager.enqueue("getPlayerCompareBattingOutTypeStats",
            NorviRex.apiClient.getPlayerCompareBattingOutTypeStats(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1, playerBDetails?.playerId ?: -1, queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (isAdded) {
                        if (errorResponse == null) {
                            gson = Gson()
                            val jsonObject = baseResponse?.jsonObject
                            Logger.d("getPlayerCompareBattingOutTypeStats $jsonObject")

                            // "$jsonObject" turns a null object into the text "null", which parses
                            // to a null model and takes the empty branch.
                            outTypeGraphData =
                                gson?.fromJson("$jsonObject", OutTypeGraphData::class.java)

                            binding?.includeOutType?.let { includePlayerCompareBattingOutType ->
                                includePlayerCompareBattingOutType.headerView.titleView().text =
                                    outTypeGraphData?.graphConfig?.name
                                goneVisible(
                                    includePlayerCompareBattingOutType.headerView.infoView(),
                                    (outTypeGraphData?.graphConfig?.helpText.isNullOrEmpty())
                                )
                                goneVisible(
                                    includePlayerCompareBattingOutType.headerView.videoView(),
                                    (outTypeGraphData?.graphConfig?.helpVideo.isNullOrEmpty())
                                )
                                includePlayerCompareBattingOutType.headerView.shareView().visible()

                                if (outTypeGraphData?.data.isNullOrEmpty()) {
                                    includePlayerCompareBattingOutType.cardOutType.gone()
                                } else {
                                    includePlayerCompareBattingOutType.cardOutType.visible()

                                    outTypeCompareAdapter = OutTypeCompareAdapter(
                                        R.layout.raw_out_type_compare,
                                        outTypeGraphData?.data,
                                        false
                                    )
                                    outTypeCompareAdapter?.graphConfig = outTypeGraphData?.graphConfig
                                    outTypeCompareAdapter?.maximum = getMaximumCount()
                                    includePlayerCompareBattingOutType.rvOutTypes.adapter =
                                        outTypeCompareAdapter

                                    setPlayerLegend(
                                        includePlayerCompareBattingOutType.tvOutTypePlayerAName,
                                        includePlayerCompareBattingOutType.tvOutTypePlayerBName,
                                        includePlayerCompareBattingOutType.ivOutTypeLegendPlayerA,
                                        includePlayerCompareBattingOutType.ivOutTypeLegendPlayerB,
                                        outTypeGraphData?.graphConfig
                                    )

                                    setLockView(
                                        includePlayerCompareBattingOutType.layOutTypeData,
                                        includePlayerCompareBattingOutType.viewOutTypeLock,
                                        outTypeGraphData?.graphConfig
                                    )
                                }
                            }
                        } else {
                            Logger.d("getPlayerCompareBattingOutTypeStats err $errorResponse")
                            binding?.includeOutType?.cardOutType?.gone()
                        }
                    }

                }
            })
    }

    /**
     * Fetches the cumulative playing style lines. With no points for either player, the chart is
     * cleared, the axis titles are hidden and share is made invisible. Otherwise both lines are
     * drawn, and the title, axis texts, legend and lock are set.
     */
    fun getPlayerCompareBattingPlayingStyle() {
        ApiCallManager.enqueue("getPlayerCompareBattingPlayingStyle",
            NorviRex.apiClient.getPlayerCompareBattingPlayingStyle(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1, playerBDetails?.playerId ?: -1, queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (isAdded) {
                        if (errorResponse == null) {
                            gson = Gson()
                            val jsonObject = baseResponse?.jsonObject
                            Logger.d("getPlayerCompareBattingPlayingStyle $jsonObject")

                            playingStyleGraphData =
                                gson?.fromJson(
                                    "$jsonObject",
                                    BattingComparePlayingStyleGraph::class.java
                                )

                            binding?.includePlayingStyle?.let { includePlayingStyle ->
                                includePlayingStyle.cardPlayingStyle.visible()
                                goneVisible(
                                    includePlayingStyle.headerView.infoView(),
                                    (playingStyleGraphData?.graphConfig?.helpText.isNullOrEmpty())
                                )
                                goneVisible(
                                    includePlayingStyle.headerView.videoView(),
                                    (playingStyleGraphData?.graphConfig?.helpVideo.isNullOrEmpty())
                                )
                                includePlayingStyle.headerView.shareView().visible()

                                if (playingStyleGraphData?.playerA.isNullOrEmpty() && playingStyleGraphData?.playerB.isNullOrEmpty()) {
                                    includePlayingStyle.chartPlayingStyle.clear()
                                    includePlayingStyle.tvPlayingStyleXAxis.gone()
                                    includePlayingStyle.tvPlayingStyleYAxis.gone()
                                    includePlayingStyle.headerView.shareView().invisible()
                                } else {
                                    // Starts with both players shown, which also underlines both
                                    // legend names for the toggle handlers.
                                    setPlayingStyleData(true, true)
                                    includePlayingStyle.tvPlayingStyleXAxis.visible()
                                    includePlayingStyle.tvPlayingStyleYAxis.visible()
                                    includePlayingStyle.headerView.shareView().visible()

                                    includePlayingStyle.headerView.titleView().text =
                                        playingStyleGraphData?.graphConfig?.name
                                    includePlayingStyle.tvPlayingStyleXAxis.text =
                                        playingStyleGraphData?.graphConfig?.xAxisText
                                    includePlayingStyle.tvPlayingStyleYAxis.text =
                                        playingStyleGraphData?.graphConfig?.yAxisText

                                    setPlayerLegend(
                                        includePlayingStyle.tvPlayingStylePlayerAName,
                                        includePlayingStyle.tvPlayingStylePlayerBName,
                                        includePlayingStyle.ivPlayingStyleLegendPlayerA,
                                        includePlayingStyle.ivPlayingStyleLegendPlayerB,
                                        playingStyleGraphData?.graphConfig
                                    )

                                    setLockView(
                                        includePlayingStyle.layPlayingStyleData,
                                        includePlayingStyle.viewPlayingStyleLock,
                                        playingStyleGraphData?.graphConfig
                                    )
                                }
                            }
                        } else {
                            Logger.d("getPlayerCompareBattingPlayingStyle err $errorResponse")
                            binding?.includePlayingStyle?.cardPlayingStyle?.gone()
                        }
                    }
                }
            })
    }
    /**
     * Fetches batting position stats for the selected inning. getOrNull sends null when the index
     * is past the list or the list is still empty, and index 0 (all innings) also has a null id.
     * For example, index 2 sends '2'.
     */
    fun getPlayerCompareBattingPosition() {
        ApiCallManager.enqueue(
            "getPlayerCompareBattingPosition",
            NorviRex.apiClient.getPlayerCompareBattingPosition(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, playerBDetails?.playerId ?: -1, matchInningsFilterTypes?.getOrNull(selectedFilterBattingPosition ?: 0)?.id, queryMap),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (isAdded) {
                        if (errorResponse != null) {
                            Logger.d("getPlayerCompareBattingPosition err $errorResponse")
                            showChartEmptyView()
                        } else {
                            gson = Gson()
                            val jsonObject: JSONObject? = baseResponse?.jsonObject
                            Logger.d("getPlayerCompareBattingPosition $jsonObject")
                            // Parsed into the model that setPlayingPositionData and the legend
                            // toggles read.
                            compareBattingPositionData = gson?.fromJson(jsonObject.toString(), CompareBattingPositionData::class.java)
                            binding?.includeBattingPosition?.apply {

                                headerView.infoView().goneVisible(compareBattingPositionData?.graphConfig?.helpText.isNullOrEmpty())
                                headerView.videoView().goneVisible(compareBattingPositionData?.graphConfig?.helpVideo.isNullOrEmpty())
                                headerView.shareView().visible()

                                // Nothing to plot for either player
                                if (compareBattingPositionData?.playerA.isNullOrEmpty() &&
                                        compareBattingPositionData?.playerB.isNullOrEmpty()
                                ) {
                                    // A response where both lists are null or empty is handled the
                                    // same way as an error.
                                    showChartEmptyView()
                                    return
                                }
                                // Draws both players first, which also underlines both names and
                                // fills the total-runs notes.
                                setPlayingPositionData(true, true)
                                headerView.titleView().text = compareBattingPositionData?.graphConfig?.name
                                // Axis captions are mapped as follows: runs use yAxisTextTwo,
                                // matches use yAxisTextThree and strike rate uses yAxisTextOne.
                                tvBattingPositionRuns.text = compareBattingPositionData?.graphConfig?.yAxisTextTwo
                                tvBattingPositionMatches.text = compareBattingPositionData?.graphConfig?.yAxisTextThree
                                tvBattingPositionStrikeRate.text = compareBattingPositionData?.graphConfig?.yAxisTextOne
                                tvBattingPositionRuns.visible()
                                tvBattingPositionMatches.visible()
                                tvBattingPositionStrikeRate.visible()

                                headerView.titleView().visible()
                                headerView.filterView().visible()
                                headerView.shareView().visible()

                                battingPositionLegendsBinding?.root?.visible()
                                battingPositionLegendsBinding?.apply {
                                    // graphConfig!! here depends on the server sending a config
                                    // along with the data.
                                    setPlayerLegend(tvPlayerAName, tvPlayerBName, ivLegendPlayerA, ivLegendPlayerB, compareBattingPositionData?.graphConfig!!)
                                }

                                setLockView(layBattingPositionData, viewBattingPositionLock, compareBattingPositionData?.graphConfig)
                            }
                        }
                    }
                }

                // Shared by the error and empty cases. It clears all three charts, hides the axis
                // titles, arrows and legend, and makes share invisible. The card and filter icon
                // are set from whether the filter index is 0, so an empty result under a chosen
                // inning is shown differently from one with no filter.
                fun showChartEmptyView() {
                    binding?.includeBattingPosition?.apply {
                        cardBattingPosition.goneVisible(this@BattingComparisonFragmentKt.selectedFilterBattingPosition == 0)
                        chartTotalRuns.clear()
                        chartTotalMatches.clear()
                        chartStrikeRate.clear()
                        tvBattingPositionRuns.gone()
                        tvBattingPositionMatches.gone()
                        tvBattingPositionStrikeRate.gone()

                        headerView.filterView().goneVisible(this@BattingComparisonFragmentKt.selectedFilterBattingPosition == 0)
                        headerView.shareView().invisible()

                        ivArrowTotalRuns.gone()
                        ivArrowTotalMatches.gone()
                        ivArrowStrikeRate.gone()

                        battingPositionLegendsBinding?.root?.gone()
                    }

                }
            }
        )
    }

    /**
     * Fetches the stats card; setData calls it directly rather than waiting for a scroll. On
     * success it reveals lnrInsightData, which initControls set to GONE and which becomes visible
     * only here. An empty result hides just this card.
     */
    fun getPlayerCompareBattingStats() {
        ApiCallManager.enqueue(
            "getPlayerCompareBattingStats",
            NorviRex.apiClient.getPlayerCompareBattingStats(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, playerBDetails?.playerId ?: -1, queryMap),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (isAdded) {
                        if (errorResponse != null) {
                            Logger.d("getPlayerCompareBattingStats err $errorResponse")
                            binding?.includeBattingStats?.apply {
                                cardRecyclerView?.gone()
                            }
                        } else {
                            gson = Gson()
                            val jsonObject: JSONObject? = baseResponse?.jsonObject
                            Logger.d("getPlayerCompareBattingStats $jsonObject")
                            statistics = gson?.fromJson(jsonObject.toString(), Statistics::class.java)
                            binding?.lnrInsightData?.visible()
                            binding?.includeBattingStats?.apply {
                                cardRecyclerView.visible()
                                headerView.titleView().text = statistics?.graphConfig?.name
                                headerView.infoView().goneVisible(statistics?.graphConfig?.helpText.isNullOrEmpty())
                                headerView.videoView().goneVisible(statistics?.graphConfig?.helpVideo.isNullOrEmpty())
                                headerView.shareView().visible()

                                // Nothing to list for either player
                                if (statistics?.playerA.isNullOrEmpty() &&
                                        statistics?.playerB.isNullOrEmpty()
                                ) {
                                    cardRecyclerView.gone()
                                    return
                                }
                                // The statistics adapter takes both players' rows together.
                                val adapter = StatisticsAdapter(R.layout.raw_statistics, statistics?.playerA, statistics?.playerB, false)
                                recyclerView.adapter = adapter
                                setLockView(layData, viewLock, statistics?.graphConfig)
                            }
                        }
                    }
                }
            }
        )
    }
    /**
     * Fetches the types-of-runs card for the chosen bowling type. getOrNull yields null before the
     * filter list is built, and the all-bowlers entry also has a null id. For example, after
     * choosing index 2 of [all, '3', '5'], id '5' is sent.
     */
    fun getPlayerCompareBattingTypesOfRuns() {
        ApiCallManager.enqueue("getPlayerCompareBattingTypesOfRuns",
            NorviRex.apiClient.getPlayerCompareBattingTypesOfRuns(Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerBDetails?.playerId ?: -1,
                typeOfRunsFilterTypes?.getOrNull(selectedFilterTypeOfRuns ?: 0)?.id,
                queryMap),
            object : CallbackAdapter() {
                override fun onApiResponse(errResponse: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (errResponse != null) {
                        Logger.d("getPlayerCompareBattingTypesOfRuns err $errResponse")
                        showEmptyView()
                        return
                    }
                    gson = Gson()

                    val json = response?.jsonObject
                    Logger.d("getPlayerCompareBattingTypesOfRuns $json")

                    typesOfRunsGraphData =
                        gson?.fromJson(json.toString(),
                            BattingCompareTypesOfRunsV1::class.java)

                    binding?.includeTypesOfRuns?.apply {
                        cardBarChart.visible()
                        headerView.shareView().visible()
                        headerView.filterView().visible()
                        headerView.infoView()
                            .goneVisible(typesOfRunsGraphData?.graphConfig?.helpText.isNullOrEmpty())
                        headerView.videoView()
                            .goneVisible(typesOfRunsGraphData?.graphConfig?.helpVideo.isNullOrEmpty())

                        // The result counts as empty only when both player objects are null. A
                        // present object whose percentages are null or not numbers still plots six
                        // zero-height bars.
                        if (typesOfRunsGraphData?.playerA == null && typesOfRunsGraphData?.playerB == null) {
                            showEmptyView()
                            return
                        }

                        // Draws both players with the marker and x formatter set by
                        // setTypeOfRunsData.
                        setTypeOfRunsData()
                        headerView.titleView().text = typesOfRunsGraphData?.graphConfig?.name
                        tvBarChartXAxis.text = typesOfRunsGraphData?.graphConfig?.xAxisText
                        tvBarChartYAxis.text = typesOfRunsGraphData?.graphConfig?.yAxisText
                        headerView.shareView().visibility = View.VISIBLE

                        typesOfRunsLegendsBinding?.root?.let {
                            it.visible()
                            typesOfRunsLegendsBinding?.apply {
                                setPlayerLegend(tvPlayerAName, tvPlayerBName, ivLegendPlayerA, ivLegendPlayerB, typesOfRunsGraphData?.graphConfig)
                            }
                        }

                        setLockView(layBarChartData, viewBarChartLock, typesOfRunsGraphData?.graphConfig)
                    }
                }

                // Used for errors and for results where both players are null. It clears the
                // chart, hides the legend and makes share invisible, and the card's visibility
                // follows whether the filter index is 0.
                fun showEmptyView() {
                    binding?.includeTypesOfRuns?.apply {
                        cardBarChart.goneVisible(selectedFilterTypeOfRuns == 0)

                        typesOfRunsLegendsBinding?.root?.gone()

                        chartBarChart.clear()
                        headerView.shareView().visibility = View.INVISIBLE
                    }
                }
            })
    }

    /**
     * Fetches both players' deliveries. The card stays visible when either list has items, and
     * each player's ground is then filled separately, so one empty list shows only that player's
     * empty view. The labels add the batting hand in parentheses when it is set; for example, name
     * P with hand H shows 'P (H)'.
     */
    fun getPlayerCompareBattingWagonWheel() {
        ApiCallManager.enqueue(
            "getPlayerCompareBattingWagonWheel",
            NorviRex.apiClient.getPlayerCompareBattingWagonWheel(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerBDetails?.playerId ?: -1,
                queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("getPlayerCompareBattingWagonWheel err $err")
                        binding?.includeWagonWheel?.cardWagonWheel?.gone()
                        return
                    }
                    gson = Gson()
                    val jsonElement: JSONObject? = baseResponse?.jsonObject
                    Logger.d("getPlayerCompareBattingWagonWheel $jsonElement")

                    compareWagonWheelData = gson?.fromJson(
                        "$jsonElement",
                        CompareWagonWheelData::class.java
                    )

                    binding?.includeWagonWheel?.let {

                        it.headerView.titleView().text = compareWagonWheelData?.graphConfig?.name
                        goneVisible(
                            it.headerView.infoView(),
                            compareWagonWheelData?.graphConfig?.helpText.isNullOrEmpty()
                        )
                        goneVisible(
                            it.headerView.videoView(),
                            compareWagonWheelData?.graphConfig?.helpVideo.isNullOrEmpty()
                        )
                        it.headerView.filterView().visible()
                        it.headerView.shareView().visible()

                        // Stored so onApplyFilter can redraw under another inning without a new
                        // call.
                        wagonWheelDataPlayerA = compareWagonWheelData?.playerA
                        wagonWheelDataPlayerB = compareWagonWheelData?.playerB

                        val playerAData = wagonWheelDataPlayerA
                        val playerBData = wagonWheelDataPlayerB

                        if (playerAData != null && playerAData.isNotEmpty()) {
                            it.cardWagonWheel.visibility = View.VISIBLE
                        } else if (playerBData != null && playerBData.isNotEmpty()) {
                            it.cardWagonWheel.visibility = View.VISIBLE
                        } else {
                            it.cardWagonWheel.visibility = View.GONE
                        }

                        // setWagonWheelPlayerData can still show the empty view for a non-empty
                        // list when no item has wagon values.
                        setWagonWheelPlayerData(
                            it.rawWagonWheelPlayerA,
                            playerAData,
                            it.cardWagonWheelPlayerA
                        )
                        setWagonWheelPlayerData(
                            it.rawWagonWheelPlayerB,
                            playerBData,
                            it.cardWagonWheelPlayerB
                        )

                        it.tvWagonWheelPlayerA.text =
                            "${playerADetails?.name}${if (Utils.isEmptyString(playerADetails?.battingHand)) "" else " (${playerADetails?.battingHand})"}"
                        it.tvWagonWheelPlayerB.text =
                            "${playerBDetails?.playerName}${if (Utils.isEmptyString(playerBDetails?.battingHand)) "" else " (${playerBDetails?.battingHand})"}"

                        setLockView(
                            it.layWagonWheelData,
                            it.viewWagonWheelLock,
                            compareWagonWheelData?.graphConfig
                        )

                    }
                }
            })

    }

    /**
     * Labels for the wagon wheel legend values: 1, 2, 4 and 6, 0 for dots and 7 for outs. Any
     * other value, such as 3, gives an empty string.
     */
    fun getRunType(type: Int): String {

        return when (type) {
            1 -> getString(R.string.singles)
            2 -> getString(R.string._2s)
            4 -> getString(R.string.fours_label)
            6 -> getString(R.string.sixes)
            0 -> getString(R.string.zeores)
            7 -> getString(R.string.outs)
            else -> ""
        }
    }

    // Stacks the logo, player A label, the wagon wheel card, player B label,
    // the ground image and the website link into one shareable image.
    fun getWagonWheelShareBitmap(): Bitmap? {

        // Cleared first so the next share of another card uses the normal layout even if drawing
        // fails.
        isWagonWheelShare = false
        // Returns null without drawing when image sharing is not allowed.
        if (isAllowToShareInsightsWithImage()) {
            try {

                // Bitmap.createBitmap throws for a zero width or height, as with a card not yet
                // laid out. The catch then restores the icons and the method returns null.
                val imgWidthWagonShare = shareView.width
                val imgHeightWagonShare = shareView.height
                val bitmapShare =
                    Bitmap.createBitmap(
                        imgWidthWagonShare,
                        imgHeightWagonShare,
                        Bitmap.Config.ARGB_8888
                    )
                val canvasShare = Canvas(bitmapShare)
                shareView.draw(canvasShare)

                // Player B's ground is drawn a second time below the card. With no binding, its
                // size falls back to 0, createBitmap throws and the catch returns null.
                val imgWidthWagonGround = binding?.includeWagonWheel?.rawWagonWheelPlayerB?.ivGround?.width ?: 0
                val imgHeightWagonGround = binding?.includeWagonWheel?.rawWagonWheelPlayerB?.ivGround?.height ?: 0
                val bitmapGround =
                    Bitmap.createBitmap(
                        imgWidthWagonGround,
                        imgHeightWagonGround,
                        Bitmap.Config.ARGB_8888
                    )
                val canvasGround = Canvas(bitmapGround)
                binding?.includeWagonWheel?.rawWagonWheelPlayerB?.ivGround?.draw(canvasGround)

                // cheroesLogo is the white logo drawable placed at the top of the image, and its
                // height drives every offset below.
                val cheroesLogo: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                val norviRexLink = getString(R.string.website_link)
                val bitmapCreateLogo = Bitmap.createBitmap(bitmapShare.width, 80, Bitmap.Config.ARGB_8888)
                val canvasLogo = Canvas(bitmapCreateLogo)
                val paint = getPaint(requireActivity(), R.color.white, 40F, R.font.secondary_regular_400)
                // The link is drawn at half the strip width with baseline 30 in an 80 px strip;
                // the text alignment comes from getPaint.
                canvasLogo.drawText(norviRexLink, (canvasLogo.width / 2).toFloat(), 30f, paint)

                val bitmapCreatePlayerA = Bitmap.createBitmap(bitmapShare.width, 120, Bitmap.Config.ARGB_8888)
                val canvasPlayerA = Canvas(bitmapCreatePlayerA)
                canvasPlayerA.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
                // The player label text size is taken from the batting position header title, or
                // 10 when that view is absent.
                val playerPaint = getPaint(requireActivity(), R.color.white, binding?.includeBattingPosition?.headerView?.titleView()?.textSize
                    ?: 10F, R.font.secondary_medium_500)

                canvasPlayerA.drawText("${binding?.includeWagonWheel?.tvWagonWheelPlayerA?.text}", (canvasLogo.width / 2).toFloat(), 70f, playerPaint)

                val bitmapCreatePlayerB = Bitmap.createBitmap(bitmapShare.width, 120, Bitmap.Config.ARGB_8888)
                val canvasPlayerB = Canvas(bitmapCreatePlayerB)
                canvasPlayerB.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
                canvasPlayerB.drawText("${binding?.includeWagonWheel?.tvWagonWheelPlayerB?.text}", (canvasLogo.width / 2).toFloat(), 70f, playerPaint)

                // Height is card + 80 (link) + 120 + 120 (player strips) + ground + logo + 25. For
                // example, with card 600, ground 500 and logo 100, this gives 600 + 80 + 240 + 500
                // + 100 + 25 = 1545.
                val bitmapCreate = Bitmap.createBitmap(
                    bitmapShare.width,
                    bitmapShare.height + bitmapCreateLogo.height + bitmapCreatePlayerA.height + bitmapCreatePlayerB.height + bitmapGround.height + cheroesLogo.height + 25,
                    Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(bitmapCreate)
                canvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))

                // Offsets from the top: logo at 10, player A strip at logo + 25, card 10 px after
                // that strip, player B strip 5 px after the card, ground 10 px after B's strip,
                // and link strip 10 px after the ground.
                canvas.drawBitmap(cheroesLogo, (bitmapCreate.width / 2 - cheroesLogo.width / 2).toFloat(), 10f, null)
                canvas.drawBitmap(bitmapCreatePlayerA, 0f, (cheroesLogo.height + 25).toFloat(), null)
                canvas.drawBitmap(bitmapShare, 0f, (cheroesLogo.height + bitmapCreatePlayerA.height + 35).toFloat(), null)
                canvas.drawBitmap(bitmapCreatePlayerB, 0f, (cheroesLogo.height + bitmapCreatePlayerA.height + bitmapShare.height + 40).toFloat(), null)
                canvas.drawBitmap(bitmapGround, 0f, (cheroesLogo.height + bitmapCreatePlayerA.height + bitmapShare.height + bitmapCreatePlayerB.height + 50).toFloat(), null)
                canvas.drawBitmap(bitmapCreateLogo, 0f, (cheroesLogo.height + bitmapCreatePlayerA.height + bitmapShare.height + bitmapCreatePlayerB.height + bitmapGround.height + 60).toFloat(), null)
                return bitmapCreate
            } catch (e: Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
            }
        }
        return null
    }

    /**
     * True when the view is shown and its on-screen rectangle meets the screen bounds, so being
     * partly visible counts. isViewVisible, by contrast, needs the full height. The delayed load
     * event rechecks with this.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) return false
        if (!view.isShown) return false
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }

    /**
     * Receives the filter dialog's choice together with the tag it was opened with, and each
     * branch recolors its filter icon first. Batting position stores the index and refetches.
     * Types of runs updates the bowling-type text and refetches only when the index exists in its
     * list. Wagon wheel redraws both stored lists locally.
     */
    override fun onApplyFilter(selectedPos: Int?, filterType: String?) {
        if (filterType.equals(FILTER_BATTING_POSITION, true)) {
            checkIsFilterApplied(binding?.includeBattingPosition?.headerView?.filterView(), selectedPos)
            selectedFilterBattingPosition = selectedPos
            getPlayerCompareBattingPosition()
        } else if (filterType.equals(FILTER_TYPES_OF_RUNS, true)) {
            checkIsFilterApplied(binding?.includeTypesOfRuns?.headerView?.filterView(), selectedPos)
            selectedFilterTypeOfRuns = selectedPos!!
            // An out-of-range index leaves the chart and its note text unchanged, although the
            // index itself is stored.
            val filter = typeOfRunsFilterTypes?.getOrNull(selectedPos ?: 0)
            if (filter != null) {
                typesOfRunsBowlingType = filter.name
                getPlayerCompareBattingTypesOfRuns()
            }
        } else if (filterType.equals(FILTER_WAGON_WHEEL, true)) {
            checkIsFilterApplied(binding?.includeWagonWheel?.headerView?.filterView(), selectedPos)
            selectedFilterWagonInning = selectedPos!!

            // Each ground is redrawn only if its player has deliveries; pos -1 drops any run-type
            // selection shown before.
            if (!wagonWheelDataPlayerA.isNullOrEmpty()) {
                setWagonWheelData(-1, wagonWheelDataPlayerA, binding?.includeWagonWheel?.rawWagonWheelPlayerA)
            }
            if (!wagonWheelDataPlayerB.isNullOrEmpty()) {
                setWagonWheelData(-1, wagonWheelDataPlayerB, binding?.includeWagonWheel?.rawWagonWheelPlayerB)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBattingComparisonBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Drops the binding after the views are destroyed; callbacks arriving later see null through
     * binding?.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Cancels all twelve enqueued calls by the names used when they were enqueued.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getPlayerCompareBattingStats")
        ApiCallManager.cancelCall("getPlayerCompareBattingOutTypeStats")
        ApiCallManager.cancelCall("getPlayerCompareBattingPlayingStyle")
        ApiCallManager.cancelCall("getPlayerBattingComparisonPerformanceAgainstBowlingType")
        ApiCallManager.cancelCall("getPlayerCompareBattingCurrentForm")
        ApiCallManager.cancelCall("getPlayerCompareBattingPosition")
        ApiCallManager.cancelCall("getPlayerCompareBattingWagonWheel")
        ApiCallManager.cancelCall("getPlayerCompareBattingOutBetweenRuns")
        ApiCallManager.cancelCall("getPlayerCompareBattingOutBetweenBalls")
        ApiCallManager.cancelCall("getPlayerCompareBattingBadges")
        ApiCallManager.cancelCall("getPlayerCompareBattingAwards")
        ApiCallManager.cancelCall("getPlayerCompareBattingTypesOfRuns")
    }

    override fun onTooltipClose(p0: Tooltip.TooltipView?, p1: Boolean, p2: Boolean) {
    }

    override fun onTooltipFailed(p0: Tooltip.TooltipView?) {
    }

    /**
     * Restores the gray help icon on whichever info view opened the tooltip and forgets that view.
     */
    override fun onTooltipHidden(p0: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView?.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    /**
     * Turns the anchoring info icon yellow while the tooltip is up.
     */
    override fun onTooltipShown(p0: Tooltip.TooltipView?) {
        if (infoView != null) infoView?.setImageResource(R.drawable.ic_help_yellow_18)
    }
    /**
     * Order matters here. initControls inflates the legend rows and loads tfRegular, the charts
     * are then styled with that font, and bindWidgetEventHandler attaches listeners to the views
     * that now exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()

        binding?.includePlayingStyle?.let {
            initLineChart(it.chartPlayingStyle)
        }

        binding?.includeBattingPosition?.let {

            initBarChart(it.chartTotalMatches)
            initBarChart(it.chartStrikeRate)
            initBarChart(it.chartTotalRuns)
        }

        binding?.includeTypesOfRuns?.let {
            initBarChart(it.chartBarChart)
        }

        binding?.includeOutBetweenRuns?.let {
            initBarChart(it.chartBarChart)
        }

        binding?.includeOutBetweenBalls?.let {
            initBarChart(it.chartBarChart)
        }

        bindWidgetEventHandler()
    }

    /**
     * Clears the chart, then builds one set per player with values hidden, colored by colors[0]
     * for A and colors[1] for B when colors exist. Both sets are added even if one is empty, so
     * bars are grouped on every call that gets past the empty check. Each group is 2 × (0.4 +
     * 0.03) + 0.14 = 1.0 x units wide, so axisMaximum = fromX + the longer list's size.
     */
    fun setBarChartData(
        chart: BarChart?,
        viewAllBinding: SquaredImageView?,
        playerAData: ArrayList<BarEntry>,
        playerBData: ArrayList<BarEntry>,
        colors: List<String>?,
        fromX: Float,
    ) {
        chart!!.clear()

        val xAxis: AxisBase = chart.xAxis
        xAxis.setCenterAxisLabels(true)

        // When both lists are empty, the chart stays cleared and shows its no-data text.
        if (playerAData.isNullOrEmpty() && playerBData.isNullOrEmpty())
            return

        // playerADetails!! needs setData to have run.
        val playerASet: BarDataSet = BarDataSet(playerAData, playerADetails!!.name)
        val playerBSet: BarDataSet = BarDataSet(playerBData, playerBDetails?.playerName)

        playerASet.setDrawIcons(true)
        playerBSet.setDrawIcons(true)

        playerASet.setDrawValues(false)
        playerBSet.setDrawValues(false)

        val data = BarData()
        val barWidth = 0.4f

        data.barWidth = barWidth

        if (!colors.isNullOrEmpty()) {
            playerASet.setColor(Color.parseColor(colors[0]))
            playerBSet.setColor(Color.parseColor(colors[1]))
        }

        data.addDataSet(playerASet)
        data.addDataSet(playerBSet)

        chart.setData(data)

        chart.barData.barWidth = barWidth
        chart.xAxis.axisMinimum = fromX

        if (data.dataSets.size > 1) {
            val barSpace = 0.03f
            val groupSpace = 0.14f

            // For example, lists of 6 and 4 bars with fromX 1 give axisMaximum 1.0 × 6 + 1 = 7.
            chart.xAxis.axisMaximum = chart.barData.getGroupWidth(groupSpace, barSpace) *
                    (if (playerAData.size > playerBData.size) playerAData.size else playerBData.size) + fromX

            // groupBars lays the two sets side by side inside each 1.0-wide group, starting at
            // fromX.
            chart.groupBars(fromX, groupSpace, barSpace)
        }

        // The visible window is kept between 6 and 6.5 x units, so about six groups show and the
        // rest scroll.
        chart.setVisibleXRangeMaximum(6.5f)
        chart.setVisibleXRangeMinimum(6f)

        chart.invalidate()

       // Pro users get a 1500 ms animation on each redraw.
       if(isProUser())
        chart.animateXY(1500, 1500)

        // The arrow appears when either player has more than 6 entries, the number that fits in
        // the window.
        if (viewAllBinding != null) {
            viewAllBinding.visibleGone(playerAData!!.size > 6 || playerBData!!.size > 6)
        }
    }

    /**
     * Built once and not rebuilt when setData later changes queryMap. For example, an inning
     * parameter '1' gives three choices, while '1,2' or no parameter gives five.
     */
    fun setBattingPositionFilterTypes() {
        if (!matchInningsFilterTypes.isNullOrEmpty())
            return

        matchInningsFilterTypes?.add(FilterModel(null, "All Innings", true))
        matchInningsFilterTypes?.add(FilterModel("1", "1st Inning", true))
        matchInningsFilterTypes?.add(FilterModel("2", "2nd Innings", true))

        // 3rd and 4th innings are offered unless an inning filter is set that does not include "2"
        if (Utils.isEmptyString(queryMap!![QueryParam.MATCH_INNING.paramName]) ||
            queryMap!![QueryParam.MATCH_INNING.paramName].toString().contains("2")) {
            matchInningsFilterTypes?.add(FilterModel("3", "3rd Innings", true))
            matchInningsFilterTypes?.add(FilterModel("4", "4th Innings", true))
        }
    }

    /**
     * Sums the runs of the given rows, counting null runs as 0, into the total-runs note with the
     * inning label. list must be non-null. For example, rows with 30 and 45 runs give 75.
     */
    fun setBattingPositionTotalRuns(
        tvTotalRuns: TextView?,
        list: List<CompareBattingPositionData.GraphData>?,
        inning: String?
    ) {
        var runs = 0
        for (i in 0 until list!!.size) {
            runs += list[i].runs?.toInt() ?: 0
        }

        tvTotalRuns?.text = getString(R.string.batting_position_compare_note, runs.toString(), inning)
    }

    /**
     * Entry point from the host. It stores both players and the query map, resets all cards and
     * filters through invalidateView, then fetches the stats card, while the other cards load as
     * they scroll into view. playerId, the first id in every request, comes from player A.
     */
    fun setData(match: PlayerInsights?,playerB: PlayerDataItem?,
                map:MutableMap<String, String>) {
        queryMap=map
        playerADetails = match
        playerBDetails = playerB

        playerId = playerADetails?.playerId
        secondPlayerName = playerB?.playerName

        invalidateView()

        getPlayerCompareBattingStats()

        // statsDataHeaderBinding is lateinit, so setData must come after onViewCreated.
        statsDataHeaderBinding?.run {
            tvPartTwo?.text = playerADetails?.name
        }

        statsDataHeaderBinding?.run {
            tvPartThree?.text = playerBDetails?.playerName
        }

        binding?.includeCurrentForm?.run {
            tvCurrentFormPlayarAName?.text = playerADetails?.name
        }

        binding?.includeCurrentForm?.run {
            tvCurrentFormPlayarBName?.text = playerBDetails?.playerName ?: null
        }
    }
    /**
     * Builds one entry per slot for each enabled player at x 1, 2, and so on (labels.size right
     * after the slot's label is added), valued by that player's percentage. The marker fills
     * descriptionResID with the percentage, '%' and the slot; for slot 'ducks' the word 'runs' is
     * removed, and for slot '0' the text '0 balls' is replaced. data must be non-null, and the
     * callers check this.
     */
    fun setOutBetweenData(
        chart: BarChart?,
        arrowView: SquaredImageView?,
        outBetweenGraphData: OutBetweenGraphData?,
        showPlayer1: Boolean,
        showPlayer2: Boolean,
        descriptionResID: Int
    ) {
        val marker: MarkerView = WormMarkerView(context)
        marker.chartView = chart
        chart?.marker = marker
        val graphData = outBetweenGraphData?.data
        val entriesPlayer1 = ArrayList<BarEntry>()
        val entriesPlayer2 = ArrayList<BarEntry>()
        val labels = ArrayList<String?>()
        for (i in graphData!!.indices) {
            labels.add(graphData[i].slot)
            if (showPlayer1) {
                val insight = if (graphData[i].slot.equals("ducks", ignoreCase = true)) {
                    getString(descriptionResID, graphData[i].percentagePlayerA, "%", graphData[i].slot).replace(
                        "runs",
                        "",
                        ignoreCase = true
                    )
                } else {
                    getString(descriptionResID, graphData[i].percentagePlayerA, "%", graphData[i].slot)
                }
                entriesPlayer1.add(
                    BarEntry(
                        (labels.size).toFloat(), graphData[i].percentagePlayerA.toFloat(), if (graphData[i].slot.equals("0", ignoreCase = true)) insight.replace(
                            "0 balls",
                            "Diamond Ducks!"
                        ) else insight
                    )
                )
            }
            if (showPlayer2) {
                val insight = if (graphData[i].slot.equals("ducks", ignoreCase = true)) {
                    getString(descriptionResID, graphData[i].percentagePlayerB, "%", graphData[i].slot).replace(
                        "runs",
                        "",
                        ignoreCase = true
                    )
                } else {
                    getString(descriptionResID, graphData[i].percentagePlayerB, "%", graphData[i].slot)
                }
                entriesPlayer2.add(
                        BarEntry(
                            (labels.size).toFloat(),
                            graphData[i].percentagePlayerB.toFloat(),
                            if (graphData[i].slot.equals("0", ignoreCase = true)) {
                                insight.replace(
                                    "0 balls",
                                    "Diamond Ducks!"
                                )
                            } else {
                                insight
                            }
                    )
                )
            }
        }

        // fromX is 0 here, while the batting position and types-of-runs charts start at 1.
        setBarChartData(
            chart,
            arrowView,
            entriesPlayer1,
            entriesPlayer2,
            outBetweenGraphData?.graphConfig?.color,
            0f
        )
        // Re-applied after setBarChartData, with formatters that turn x positions back into slot
        // names from labels.
        chart?.xAxis?.setCenterAxisLabels(true)
        chart?.xAxis?.valueFormatter = CustomStringValueFormatter(labels)
        chart?.axisRight?.valueFormatter = CustomStringValueFormatter(labels)
    }
    /**
     * Writes both names and colors the legend swatches from config colors 0 and 1, falling back to
     * the same color string for either when absent.
     */
    fun setPlayerLegend(
        tvPlayerA: TextView?,
        tvPlayerB: TextView?,
        legendA: SquaredImageView?,
        legendB: SquaredImageView?,
        graphConfig: GraphConfig?
    ) {
        tvPlayerA?.text = playerADetails?.name
        tvPlayerB?.text = playerBDetails?.playerName
        legendA?.setBackgroundColor(
            Color.parseColor(
                graphConfig?.color?.getOrNull(0) ?: "#E21C28"
            )
        )
        legendB?.setBackgroundColor(
            Color.parseColor(
                graphConfig?.color?.getOrNull(1) ?: "#E21C28"
            )
        )
    }

    /**
     * Rebuilds the three batting position charts from compareBattingPositionData for the enabled
     * players. A disabled player, or one with no rows, gets an empty set and a name without
     * underline.
     */
    fun setPlayingPositionData(showPlayer: Boolean, showPlayer1: Boolean) {
        binding?.let { binding ->
            val marker: MarkerView = WormMarkerView(context)
            marker.chartView = binding.includeBattingPosition.chartTotalRuns
            binding.includeBattingPosition.chartTotalRuns.marker = marker
            val marker2: MarkerView = WormMarkerView(context)
            marker2.chartView = binding.includeBattingPosition.chartTotalMatches
            binding.includeBattingPosition.chartTotalMatches.marker = marker2
            val marker3: MarkerView = WormMarkerView(context)
            marker3.chartView = binding.includeBattingPosition.chartStrikeRate
            binding.includeBattingPosition.chartStrikeRate.marker = marker3
            // Sorting by position lets the gap filling below walk positions in increasing order.
            val playerALst = compareBattingPositionData?.playerA?.sortedBy { it.position }
            val playerBList = compareBattingPositionData?.playerB?.sortedBy { it.position }
            val playerATotalRuns = ArrayList<BarEntry>()
            val playerATotalMatches = ArrayList<BarEntry>()
            val playerAStrikeRate = ArrayList<BarEntry>()
            val playerBTotalRuns = ArrayList<BarEntry>()
            val playerBTotalMatches = ArrayList<BarEntry>()
            val playerBStrikeRate = ArrayList<BarEntry>()

            if (showPlayer && playerALst?.isNotEmpty() == true) {
                battingPositionLegendsBinding?.tvPlayerAName?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                // Positions without data get empty bars until the next recorded position is reached
                var i = 0
                // For example, positions [1, 3, 4] give data at 1, a zero bar at 2, then data at 3
                // and 4. i advances only when a real row is placed, so the loop ends only when
                // positions are distinct values of at least 1.
                while (i < playerALst.size) {
                    // A null position is read as 0.
                    val position = if (playerALst[i].position != null) playerALst[i].position!! else 0
                    if (playerATotalRuns.size == position - 1) {
                        playerATotalRuns.add(
                            BarEntry(
                                (playerALst[i].position?.toFloat() ?: 0f),
                                (playerALst[i].runs?.toFloat() ?: 0f),
                                "Runs : " + playerALst[i].runs!! + " (" + playerALst[i].runsPer + "%),  Avg. : " + playerALst[i].average
                            )
                        )
                        playerATotalMatches.add(
                            BarEntry(
                                (playerALst[i].position?.toFloat() ?: 0f),
                                (playerALst[i].totalInnings?.toFloat() ?: 0f),
                                "Innings : " + playerALst[i].totalInnings
                            )
                        )
                        playerAStrikeRate.add(
                            BarEntry(
                                (playerALst[i].position?.toFloat() ?: 0f),
                                (playerALst[i].strikeRate?.toFloatSafe() ?: 0f),
                                "Strike Rate : " + playerALst[i].strikeRate
                            )
                        )
                        i++
                    } else {
                        // The gap bar sits at the next position after those already built.
                        val emptyPosition = (playerATotalRuns.size + 1).toFloat()
                        playerATotalRuns.add(
                            BarEntry(
                                emptyPosition,
                                0f,
                                "Runs : 0" + " (" + "0" + "%),  Avg. : " + "0"
                            )
                        )
                        playerATotalMatches.add(
                            BarEntry(
                                emptyPosition,
                                0f,
                                "Innings : " + "0"
                            )
                        )
                        playerAStrikeRate.add(
                            BarEntry(
                                emptyPosition,
                                0f,
                                "Strike Rate : 0"
                            )
                        )
                    }
                }
            } else {
                // A name without underline marks A as hidden for the legend toggle.
                battingPositionLegendsBinding?.tvPlayerAName?.setPaintFlags(0)
            }

            // Player B is built the same way; its gap bar text omits the percentage part.
            if (showPlayer1 && playerBList?.isNotEmpty() == true) {
                battingPositionLegendsBinding?.tvPlayerBName?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                var i = 0
                while (i < playerBList.size) {
                    val position = if (playerBList[i].position != null) playerBList[i].position!! else 0
                    if (playerBTotalRuns.size == position - 1) {
                        playerBTotalRuns.add(
                            BarEntry(
                                (playerBList[i].position?.toFloat() ?: 0f),
                                (playerBList[i].runs?.toFloat() ?: 0f),
                                "Runs : " + playerBList[i].runs!! + " (" + playerBList[i].runsPer!! + "%),  Avg. : " + playerBList[i].average
                            )
                        )
                        playerBTotalMatches.add(
                            BarEntry(
                                (playerBList[i].position?.toFloat() ?: 0f),
                                (playerBList[i].totalInnings?.toFloat() ?: 0f),
                                "Innings : " + playerBList[i].totalInnings
                            )
                        )
                        playerBStrikeRate.add(
                            BarEntry(
                                (playerBList[i].position?.toFloat() ?: 0f),
                                (playerBList[i].strikeRate?.toFloatSafe() ?: 0f),
                                "Strike Rate : " + playerBList[i].strikeRate
                            )
                        )
                        i++
                    } else {
                        val emptyPosition = (playerBTotalRuns.size + 1).toFloat()
                        playerBTotalRuns.add(
                            BarEntry(
                                emptyPosition,
                                0f,
                                "Runs : 0,  Avg. : 0"
                            )
                        )
                        playerBTotalMatches.add(
                            BarEntry(
                                emptyPosition,
                                0f,
                                "Innings : 0"
                            )
                        )
                        playerBStrikeRate.add(
                            BarEntry(
                                emptyPosition,
                                0f,
                                "Strike Rate : 0"
                            )
                        )
                    }
                }
            } else {
                battingPositionLegendsBinding?.tvPlayerBName?.setPaintFlags(0)
            }
            // Non-pro users see the runs and strike rate charts here. For pro users, isViewVisible
            // reveals them on scroll with an animation.
            if (!isProUser()) {
                binding.includeBattingPosition.chartTotalRuns.visible()
                binding.includeBattingPosition.chartStrikeRate.visible()
            }

            // All three charts start their groups at x 1, the first batting position.
            setBarChartData(
                binding.includeBattingPosition.chartTotalRuns,
                binding.includeBattingPosition.ivArrowTotalRuns,
                playerATotalRuns,
                playerBTotalRuns,
                compareBattingPositionData?.graphConfig?.color,
                1f
            )
            setBarChartData(
                binding.includeBattingPosition.chartTotalMatches,
                binding.includeBattingPosition.ivArrowTotalMatches,
                playerATotalMatches,
                playerBTotalMatches,
                compareBattingPositionData?.graphConfig?.color,
                1f
            )
            setBarChartData(
                binding.includeBattingPosition.chartStrikeRate,
                binding.includeBattingPosition.ivArrowStrikeRate,
                playerAStrikeRate,
                playerBStrikeRate,
                compareBattingPositionData?.graphConfig?.color,
                1f
            )
            // The notes name the inning: 'All Innings' for index 0, otherwise the chosen entry's
            // name from matchInningsFilterTypes, which must contain that index.
            if (selectedFilterBattingPosition == 0) {
                setBattingPositionTotalRuns(
                    battingPositionLegendsBinding?.tvPlayerA,
                    playerALst,
                    "All Innings"
                )
                setBattingPositionTotalRuns(
                    battingPositionLegendsBinding?.tvPlayerB,
                    playerBList,
                    "All Innings"
                )
            } else {
                setBattingPositionTotalRuns(
                    battingPositionLegendsBinding?.tvPlayerA,
                    playerALst,
                    selectedFilterBattingPosition?.let { matchInningsFilterTypes?.get(it)?.name }
                )
                setBattingPositionTotalRuns(
                    battingPositionLegendsBinding?.tvPlayerB,
                    playerBList,
                    selectedFilterBattingPosition?.let { matchInningsFilterTypes?.get(it)?.name }
                )
            }
        }
    }
    /**
     * Shared bar chart setup: no zoom or scaling, tap highlighting and markers on, and the right
     * axis and built-in legend off because the cards have their own legend rows. The no-data text
     * is styled as well.
     */
    private fun initBarChart(mChart: BarChart) {

        mChart.setDrawGridBackground(false)
        mChart.description.isEnabled = false
        mChart.setDrawBorders(false)
        mChart.setPinchZoom(false)
        mChart.isScaleEnabled = false
        mChart.isDoubleTapToZoomEnabled = false
        mChart.setHighlightFullBarEnabled(true)
        mChart.setDrawMarkers(true)
        mChart.isHighlightPerTapEnabled = true
        mChart.setTouchEnabled(true)

        val xAxis = mChart.xAxis
        setXAxisProperty(xAxis)

        val yAxis = mChart.axisLeft
        setYAxisProperty(yAxis)
        mChart.axisRight.isEnabled = false

        val legend = mChart.legend
        legend.isEnabled = false

        mChart.extraBottomOffset = 5f

        setNoChartMassage(mChart)
    }

    /**
     * Legend entries for the wagon wheel. Each value string is the pos code that setWagonWheelData
     * filters by and getRunType labels: 7 outs, 0 dots, then 1, 2, 4 and 6.
     */
    private fun getWagonWheelLegendList(): MutableList<TitleValueModelKt> {

        val list = arrayListOf<TitleValueModelKt>()
        list.add(TitleValueModelKt("Out", "7", "#f37338", "#FFFFFF"))
        list.add(TitleValueModelKt("Dots", "0", "#FFFFFF", "#333333"))
        list.add(TitleValueModelKt("1's", "1", "#00719C", "#FFFFFF"))
        list.add(TitleValueModelKt("2's", "2", "#E5B344", "#FFFFFF"))
        list.add(TitleValueModelKt("4's", "4", "#AD56A4", "#FFFFFF"))
        list.add(TitleValueModelKt("6's", "6", "#E04B35", "#FFFFFF"))

        return list
    }

    /**
     * Line chart setup like initBarChart, but with dragging enabled. Tag 1 and INVISIBLE mark the
     * chart as not loaded, so isViewVisible triggers the playing style request the first time it
     * is fully in view.
     */
    private fun initLineChart(mChart: LineChart) {
        mChart.setDrawGridBackground(false)
        mChart.description.isEnabled = false

        // enable touch gestures
        mChart.setDrawBorders(false)
        mChart.setTouchEnabled(true)

        // enable dragging, disable scaling and zoom
        mChart.isDragEnabled = true
        mChart.isScaleEnabled = false
        mChart.setPinchZoom(false)
        mChart.isDoubleTapToZoomEnabled = false

        val xAxis = mChart.xAxis
        setXAxisProperty(xAxis)

        val yAxis = mChart.axisLeft
        setYAxisProperty(yAxis)
        mChart.axisRight.isEnabled = false

        val l = mChart.legend
        l.isEnabled = false

        mChart.extraBottomOffset = 5f
        setLegendProperty(l)
        mChart.tag = 1
        mChart.visibility = View.INVISIBLE
        setNoChartMassage(mChart)
    }

    /**
     * Runs once per view from onViewCreated. It hides lnrInsightData until stats arrive, loads
     * tfRegular, inflates the header and legend rows, inserts them at fixed indexes of each card,
     * and sets list layout managers.
     */
    private fun initControls() {
        binding?.let {
            it.lnrInsightData.visibility = View.GONE
            tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)
            val sidePadding = Utils.convertDp2Pixels(requireActivity(), 10)
            val itemPadding = Utils.convertDp2Pixels(requireActivity(), 12)
            //Stats Data header
            statsDataHeaderBinding = RawPlayerCompareStatsDataHeaderBinding.inflate(layoutInflater);
            // The stats header goes in at index 0 so it sits above the stats list; setData writes
            // the player names into it.
            it.includeBattingStats.layData.addView(
                statsDataHeaderBinding?.root, 0
            );

            //Current Form data view
            val currentFormPlayerA =
                RawPlayerCompareCurrentFormBattingHeaderBinding.inflate(layoutInflater);
            val currentFormPlayerB =
                RawPlayerCompareCurrentFormBattingHeaderBinding.inflate(layoutInflater);
            it.includeCurrentForm.lnrPlayerACurrentFormData.addView(
                currentFormPlayerA.root, 1
            );
            it.includeCurrentForm.lnrPlayerBCurrentFormData.addView(
                currentFormPlayerB.root, 1
            );

            //Batting position
            battingPositionLegendsBinding =
                RawPlayerCompareVerticalLegendsBinding.inflate(layoutInflater);
            it.includeBattingPosition.layBattingPositionData.addView(
                battingPositionLegendsBinding?.root, 0
            )

            //Out Type
            it.includeOutType.rvOutTypes.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.includeOutType.rvOutTypes.isNestedScrollingEnabled = false

            //Out between runs
            outBetweenRunsLegendsBinding =
                RawPlayerCompareHorizontalLegendsBinding.inflate(layoutInflater)
            // Horizontal legends get item padding on the top and sides but none at the bottom.
            outBetweenRunsLegendsBinding?.root?.setPadding(
                itemPadding, itemPadding, itemPadding, 0
            )
            it.includeOutBetweenRuns.layBarChartData.addView(
                outBetweenRunsLegendsBinding?.root, 0
            )

            //Out between balls
            outBetweenBallsLegendsBinding =
                RawPlayerCompareHorizontalLegendsBinding.inflate(layoutInflater)
            outBetweenBallsLegendsBinding?.root?.setPadding(
                itemPadding, itemPadding, itemPadding, 0
            )
            it.includeOutBetweenBalls.layBarChartData.addView(
                outBetweenBallsLegendsBinding?.root,
                0
            )

            //Badges
            badgesLegendsBinding = RawPlayerCompareHorizontalLegendsBinding.inflate(layoutInflater)

            it.includeBadges.layData.addView(
                badgesLegendsBinding?.root, 0
            )

            //Awards
            awardsLegendsBinding = RawPlayerCompareHorizontalLegendsBinding.inflate(layoutInflater)

            it.includeAwards.layData.addView(
                awardsLegendsBinding?.root, 0
            )

            //Types of runs
            typesOfRunsLegendsBinding =
                RawPlayerCompareVerticalLegendsBinding.inflate(layoutInflater)
            it.includeTypesOfRuns.layBarChartData.addView(
                typesOfRunsLegendsBinding?.root, 0
            )

            // Awards and badges use three-column grids with nested scrolling off.
            it.includeAwards.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
            it.includeAwards.recyclerView.isNestedScrollingEnabled = false
            it.includeAwards.recyclerView.setPadding(sidePadding, 0, sidePadding, itemPadding)

            it.includeBadges.recyclerView.layoutManager =
                GridLayoutManager(requireActivity(), 3)
            it.includeBadges.recyclerView.isNestedScrollingEnabled = false
            it.includeBadges.recyclerView.setPadding(
                sidePadding,
                0,
                sidePadding,
                itemPadding
            )

            it.includeBattingVsBowling.recyclePlayerABatsmenVsBowling.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.includeBattingVsBowling.recyclePlayerBBatsmenVsBowling.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        }
    }

    /**
     * Stacks the logo, a strip with 'A vs B', the captured card and a link strip, with height =
     * 120 + card + 80 + logo height. Offsets: logo at 10, names strip at logo + 25, card at logo +
     * 130, and link strip at logo + card + 145. On failure the icons are restored and null is
     * returned.
     */
    private fun getShareBitmap(): Bitmap? {
        if (isAllowToShareInsightsWithImage()) {
            var bitmap: Bitmap? = null
            try {
                bitmap = Bitmap.createBitmap(
                    shareView.width, shareView.height,
                    Bitmap.Config.ARGB_8888
                )
                val c = Canvas(bitmap)
                val logo = BitmapFactory.decodeResource(
                    resources, R.drawable.norvirex_logo_white
                )
                shareView.draw(c)
                val bitmapHeader = Bitmap.createBitmap(
                    c.width, 80,
                    Bitmap.Config.ARGB_8888
                )
                val cHeight = Canvas(bitmapHeader)
                val photop =
                    getPaint(requireActivity(), R.color.white, 40f, R.font.secondary_regular_400)
                cHeight.drawText(
                    getString(R.string.website_link),
                    (cHeight.width / 2).toFloat(),
                    30f,
                    photop
                )

                val bitmapNames = Bitmap.createBitmap(
                    c.width, 120,
                    Bitmap.Config.ARGB_8888
                )
                val cNames = Canvas(bitmapNames)
                cNames.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
                val playerNames = getPaint(
                    requireActivity(),
                    R.color.white,
                    binding?.includeBattingPosition?.headerView?.titleView()?.textSize ?: 10f,
                    R.font.secondary_medium_500
                )

                // playerADetails!! requires setData; secondPlayerName is player B's name from
                // setData.
                cNames.drawText(
                    playerADetails!!.name + " vs " + secondPlayerName,
                    (cHeight.width / 2).toFloat(),
                    70f,
                    playerNames
                )
                val bitmapFinal = Bitmap.createBitmap(
                    bitmap.width,
                    bitmapNames.height + bitmap.height + bitmapHeader.height + logo.height,
                    Bitmap.Config.ARGB_8888
                )
                val cFinal = Canvas(bitmapFinal)
                cFinal.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))

                cFinal.drawBitmap(logo, (bitmap.width / 2 - logo.width / 2).toFloat(), 10f, null)
                cFinal.drawBitmap(bitmapNames, 0f, (logo.height + 25).toFloat(), null)
                cFinal.drawBitmap(
                    bitmap,
                    0f,
                    (bitmapNames.height + logo.height + 10).toFloat(),
                    null
                )
                cFinal.drawBitmap(
                    bitmapHeader,
                    0f,
                    (bitmapNames.height + logo.height + bitmap.height + 25).toFloat(),
                    null
                )
                return bitmapFinal
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
            }
        }

        return null
    }

    /**
     * Line style shared by both playing style lines: width 2, black circles of radius 3, values
     * hidden.
     */
    private fun getLineDataSet(
        lineDataSet: ArrayList<Entry>,
        name: String,
        color: Int
    ): LineDataSet {
        // create a dataset and give it a type
        val set2 = LineDataSet(lineDataSet, name)
        set2.setDrawValues(false)
        set2.color = color
        set2.setCircleColor(Color.BLACK)
        set2.lineWidth = 2f
        set2.circleRadius = 3f
        set2.setDrawCircles(true)
        return set2
    }

    /**
     * Logs a card action named by the header title text. Any exception is printed and dropped, so
     * a click does not fail on analytics.
     */
    private fun insightsCardActionEvent(view: TextView, action: String) {
        try {
            FirebaseHelper.getInstance((activity)).logEvent(
                "player_insights_compare_card_action",
                "type",
                "batting",
                "cardname",
                view.text.toString(),
                "actiontype",
                action
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pro users only. Each call cancels the pending check and posts a new one 5000 ms later, which
     * logs a view event only if the fragment is still added and the same header is still on
     * screen. isMyInsights is '1' when playerId equals the current user's id. For example,
     * stopping on card X and scrolling on within 5 seconds cancels X's event.
     */
    private fun insightsCardLoadEvent(view: TextView) {
        try {
            if (isProUser()) {
                // handler is lateinit, so this check creates it on first use.
                if (!::handler.isInitialized) {
                    handler = Handler(Looper.getMainLooper())
                }

                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed({
                    if (isAdded && isVisible(view)) {
                        try {
                            FirebaseHelper.getInstance((activity))
                                .logEvent(
                                    "player_insights_compare_card_view",
                                    "type",
                                    "batting",
                                    "cardname",
                                    view.text.toString(),
                                    "playerid",
                                    playerId.toString(),
                                    "isMyInsights",
                                    if (playerId != NorviRex.getApp()
                                            .currentUser.userId
                                    ) "0" else "1"
                                )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }, 5000)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns every card to its not-loaded state: card visible, content invisible, tag 1 so
     * isViewVisible requests it again, and charts and lists cleared or hidden. It also resets all
     * three filter indexes to 0 and their icons to white. The stats card gets no tag because
     * setData fetches it directly.
     */
    private fun invalidateView() {
        binding?.let {

            it.includeBattingStats.cardRecyclerView.visible()
            it.includeOutType.cardOutType.visible()
            it.includeOutType.layOutTypeData.tag = 1
            it.includeOutType.layOutTypeData.invisible()

            it.includePlayingStyle.chartPlayingStyle.clear()
            it.includePlayingStyle.chartPlayingStyle.invisible()
            it.includePlayingStyle.chartPlayingStyle.tag = 1

            it.includeBattingVsBowling.lnrBatsmenVsBowling.invisible()
            it.includeBattingVsBowling.cardBatsmenVsBowling.visible()

            it.includeBattingVsBowling.lnrBatsmenVsBowling.tag = 1
            it.includeBattingVsBowling.recyclePlayerABatsmenVsBowling.gone()
            it.includeBattingVsBowling.recyclePlayerBBatsmenVsBowling.gone()

            it.includeCurrentForm.cardCurrentForm.visible()
            it.includeCurrentForm.lnrCurrentForm.tag = 1
            it.includeCurrentForm.lnrCurrentForm.invisible()
            it.includeCurrentForm.rvPlayerALastMatches.gone()
            it.includeCurrentForm.rvPlayerBLastMatches.gone()
            it.includeCurrentForm.cardPlayerACurrentForm.invisible()
            it.includeCurrentForm.cardPlayerBCurrentForm.invisible()

            it.includeBattingPosition.cardBattingPosition.visible()
            it.includeBattingPosition.chartTotalMatches.tag = 1
            it.includeBattingPosition.chartTotalMatches.invisible()
            it.includeBattingPosition.chartTotalMatches.clear()

            it.includeBattingPosition.chartStrikeRate.invisible()
            it.includeBattingPosition.chartStrikeRate.clear()

            it.includeBattingPosition.chartStrikeRate.tag = 1
            it.includeBattingPosition.chartTotalRuns.invisible()
            it.includeBattingPosition.chartTotalRuns.clear()
            it.includeBattingPosition.chartTotalRuns.tag = 1

            it.includeWagonWheel.cardWagonWheel.visible()
            it.includeWagonWheel.cardWagonWheelPlayerA.tag = 1
            it.includeWagonWheel.cardWagonWheelPlayerA.invisible()

            it.includeOutBetweenRuns.cardBarChart.visible()
            it.includeOutBetweenRuns.layBarChartData.tag = 1
            it.includeOutBetweenRuns.layBarChartData.invisible()
            it.includeOutBetweenRuns.chartBarChart.clear()

            it.includeOutBetweenBalls.cardBarChart.visible()
            it.includeOutBetweenBalls.layBarChartData.tag = 1
            it.includeOutBetweenBalls.layBarChartData.invisible()
            it.includeOutBetweenBalls.chartBarChart.clear()

            it.includeBadges.cardRecyclerView.visible()
            it.includeBadges.layData.tag = 1
            it.includeBadges.layData.invisible()

            it.includeAwards.cardRecyclerView.visible()
            it.includeAwards.layData.tag = 1
            it.includeAwards.layData.invisible()

            it.includeTypesOfRuns.cardBarChart.visible()
            it.includeTypesOfRuns.layBarChartData.tag = 1
            it.includeTypesOfRuns.layBarChartData.invisible()
            it.includeTypesOfRuns.chartBarChart.clear()

            selectedFilterBattingPosition = 0
            selectedFilterTypeOfRuns = 0
            selectedFilterWagonInning = 0
            checkIsFilterApplied(it.includeBattingPosition.headerView.filterView(), selectedFilterBattingPosition)
            checkIsFilterApplied(it.includeTypesOfRuns.headerView.filterView(), selectedFilterTypeOfRuns)
            checkIsFilterApplied(it.includeWagonWheel.headerView.filterView(), selectedFilterWagonInning)

        }

    }

    /**
     * Returns true once per reset: the view must carry tag 1 and be fully visible locally, meaning
     * its visible rect height is at least the view height; it then sets tag 0 and VISIBLE. For
     * example, a 400 px chart with 300 px on screen returns false. Once all 400 px are in view it
     * returns true, and it returns false on every later scroll.
     */
    private fun isViewVisible(view: View?): Boolean {
        if (view != null) {
            val rect = Rect()
            if (view.getLocalVisibleRect(rect) && view.tag != null && (view.tag as Int) == 1 && rect.height() >= view.height) {
                view.tag = 0
                view.visibility = View.VISIBLE

                return true
            }
        }
        return false
    }

    /**
     * Opens the privilege flow through the host only when the host is PlayerInsightsActivity;
     * otherwise nothing happens.
     */
    private fun onLockedPrivilegeClick() {
        if (activity !is PlayerInsightsActivity)
            return

        (activity as PlayerInsightsActivity).onLockedPrivilegeClick(ProPrivilegesSources.PLAYER_INSIGHTS_NUDGE.source)
    }

    /**
     * Legend styling for the line chart. initLineChart disables that legend, so this styling takes
     * effect only if the legend is turned on.
     */
    private fun setLegendProperty(l: Legend) {
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        l.form = Legend.LegendForm.SQUARE
        activity?.let {
            l.textColor = ContextCompat.getColor(it, R.color.grayscale40)
        }
        l.formSize = 9f
        l.typeface = tfRegular
        l.stackSpace = 8f
        l.textSize = 12f
        l.yEntrySpace = 0f
        l.xEntrySpace = 12f
    }

    /**
     * Does nothing unless the fragment is attached and isLocked is 1. Otherwise the overlay gets a
     * BlurDrawable built from lockedView and 30 and fades in through Utils.animateVisible. The
     * message and button show only when their HTML-converted texts are non-empty, and the unlock
     * area opens the privilege flow.
     */
    private fun setLockView(lockedView: View, view: RawLockInsightCardOverlayBinding?, config: GraphConfig?) {
        if (!isAdded || config == null || config.isLocked != 1)
            return

        val drawable = BlurDrawable(lockedView, 30)
        view?.root?.background = drawable
        view?.root?.let { Utils.animateVisible(it) }

        view?.tvLockMessage?.let {
            it.visibility = if (config.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        view?.tvLockAction?.let {
            it.visibility = if (config.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        view?.tvLockMessage?.text = config.lockText?.toSpannedHTML()
        view?.tvLockAction?.text = config.lockButtonText?.toSpannedHTML()

        view?.lnrUnlockPro?.setOnClickListener {
            onLockedPrivilegeClick()
        }

    }

    /**
     * Styles the chart's no-data text: 16 dp, gray, regular font.
     */
    private fun setNoChartMassage(chart: Chart<*>) {
        // style the text shown when the chart has no data
        val p = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        activity?.let {
            p.color = ContextCompat.getColor(it, R.color.grayscale40)
        }
        p.typeface = tfRegular
    }

    /**
     * Shows or hides the header icons on every card around a capture, and true restores them after
     * sharing. The wagon wheel toggles its filter and share icons, and batting position also
     * toggles its filter.
     */
    @Suppress("unused")
    private fun setShareViewVisibility(isVisible: Boolean) {
        binding?.let {
            it.includeBattingStats.headerView.infoView().visibleGone(isVisible)
            it.includeBattingStats.headerView.shareView().visibleGone(isVisible)

            it.includeOutType.headerView.infoView().visibleGone(isVisible)
            it.includeOutType.headerView.shareView().visibleGone(isVisible)

            it.includePlayingStyle.headerView.infoView().visibleGone(isVisible)
            it.includePlayingStyle.headerView.shareView().visibleGone(isVisible)

            it.includeCurrentForm.headerView.infoView().visibleGone(isVisible)
            it.includeCurrentForm.headerView.shareView().visibleGone(isVisible)

            it.includeBattingPosition.headerView.infoView().visibleGone(isVisible)
            it.includeBattingPosition.headerView.shareView().visibleGone(isVisible)
            it.includeBattingPosition.headerView.filterView().visibleGone(isVisible)

            it.includeOutBetweenRuns.headerView.infoView().visibleGone(isVisible)
            it.includeOutBetweenRuns.headerView.shareView().visibleGone(isVisible)

            it.includeOutBetweenBalls.headerView.infoView().visibleGone(isVisible)
            it.includeOutBetweenBalls.headerView.shareView().visibleGone(isVisible)

            it.includeBadges.headerView.infoView().visibleGone(isVisible)
            it.includeBadges.headerView.shareView().visibleGone(isVisible)

            it.includeAwards.headerView.infoView().visibleGone(isVisible)
            it.includeAwards.headerView.shareView().visibleGone(isVisible)

            it.includeTypesOfRuns.headerView.infoView().visibleGone(isVisible)
            it.includeTypesOfRuns.headerView.shareView().visibleGone(isVisible)

            it.includeWagonWheel.headerView.filterView().visibleGone(isVisible)
            it.includeWagonWheel.headerView.shareView().visibleGone(isVisible)

            it.includeBattingVsBowling.headerView.infoView().visibleGone(isVisible)
            it.includeBattingVsBowling.headerView.shareView().visibleGone(isVisible)

        }

    }

    /**
     * Prepares the types-of-runs chart: marker, filter icon, both players drawn, then the run-type
     * x formatter.
     */
    private fun setTypeOfRunsData() {
        binding?.includeTypesOfRuns?.chartBarChart?.setDrawMarkers(true)
        val markerView: WormMarkerView = WormMarkerView(context)
        markerView.setChartView(binding?.includeTypesOfRuns?.chartBarChart)
        binding?.includeTypesOfRuns?.chartBarChart?.marker = markerView
        binding?.includeTypesOfRuns?.headerView?.filterView()?.visible()

        setTypeOfRunsDataToChart(typesOfRunsGraphData?.playerA, typesOfRunsGraphData?.playerB, true, true)

        binding?.includeTypesOfRuns?.chartBarChart?.xAxis?.valueFormatter = RunsTypeAxisValueFormatter()
    }

    /**
     * Fetches out-between-balls. A non-null data list is plotted for both players, and both legend
     * names are underlined to match the toggle rule. Null data clears the chart, hides the axis
     * titles and makes share invisible.
     */
    fun getPlayerCompareBattingOutBetweenBalls() {
        ApiCallManager.enqueue("getPlayerCompareBattingOutBetweenBalls",
            NorviRex.apiClient.getPlayerCompareBattingOutBetweenBalls(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerBDetails?.playerId ?: -1,
                queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) return
                    if (errorResponse != null) {
                        Logger.d("getPlayerCompareBattingOutBetweenBalls err $errorResponse")
                        binding?.includeOutBetweenBalls?.cardBarChart?.gone()
                    } else {
                        gson = Gson()
                        val json = baseResponse?.jsonObject
                        Logger.d("getPlayerCompareBattingOutBetweenBalls $json")
                        outBetweenBallsGraphData = gson?.fromJson(json.toString(), OutBetweenGraphData::class.java)
                        binding?.includeOutBetweenBalls?.run {
                            cardBarChart.visible()
                            headerView.run {
                                infoView().goneVisible(outBetweenBallsGraphData?.graphConfig?.helpText.isNullOrEmpty())
                                videoView().goneVisible(outBetweenBallsGraphData?.graphConfig?.helpVideo.isNullOrEmpty())
                                shareView().visible()
                            }
                            if (outBetweenBallsGraphData?.data != null) {
                                setOutBetweenData(chartBarChart,
                                    ivArrowBarChart,
                                    outBetweenBallsGraphData,
                                    true,
                                    true,
                                    R.string.out_between_balls_marker
                                )
                                headerView.titleView().text = outBetweenBallsGraphData?.graphConfig?.name
                                tvBarChartXAxis.text = outBetweenBallsGraphData?.graphConfig?.xAxisText
                                tvBarChartYAxis.text = outBetweenBallsGraphData?.graphConfig?.yAxisText
                                tvBarChartXAxis.visible()
                                tvBarChartYAxis.visible()
                                headerView.shareView().visible()
                                outBetweenBallsLegendsBinding?.run {
                                    setPlayerLegend(
                                        tvPlayerAName, tvPlayerBName, ivLegendPlayerA, ivLegendPlayerB,
                                        outBetweenBallsGraphData?.graphConfig
                                    )
                                    tvPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                                    tvPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                                }
                                setLockView(
                                    layBarChartData,
                                    viewBarChartLock,
                                    outBetweenBallsGraphData?.graphConfig
                                )
                            } else {
                                chartBarChart.clear()
                                tvBarChartXAxis.gone()
                                tvBarChartYAxis.gone()
                                headerView.shareView().invisible()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Same flow as getPlayerCompareBattingOutBetweenBalls, for the runs card and its marker
     * string.
     */
    fun getPlayerCompareBattingOutBetweenRuns() {
        ApiCallManager.enqueue("getPlayerCompareBattingOutBetweenRuns",
            NorviRex.apiClient.getPlayerCompareBattingOutBetweenRuns(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerBDetails?.playerId ?: -1,
                queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) return
                    if (errorResponse != null) {
                        Logger.d("getPlayerCompareBattingOutBetweenRuns err $errorResponse")
                        binding?.includeOutBetweenRuns?.cardBarChart?.gone()
                    } else {
                        gson = Gson()
                        val json = baseResponse?.jsonObject
                        Logger.d("getPlayerCompareBattingOutBetweenRuns $json")
                        outBetweenRunsGraphData = gson?.fromJson(json.toString(), OutBetweenGraphData::class.java)
                        binding?.includeOutBetweenRuns?.run {
                            cardBarChart.visible()
                            headerView.run {
                                infoView().goneVisible(outBetweenRunsGraphData?.graphConfig?.helpText.isNullOrEmpty())
                                videoView().goneVisible(outBetweenRunsGraphData?.graphConfig?.helpVideo.isNullOrEmpty())
                                shareView().visible()
                            }
                            if (outBetweenRunsGraphData?.data != null) {
                                setOutBetweenData(chartBarChart,
                                    ivArrowBarChart,
                                    outBetweenRunsGraphData,
                                    true,
                                    true,
                                    R.string.out_between_runs_marker
                                )
                                headerView.titleView().text = outBetweenRunsGraphData?.graphConfig?.name
                                tvBarChartXAxis.text = outBetweenRunsGraphData?.graphConfig?.xAxisText
                                tvBarChartYAxis.text = outBetweenRunsGraphData?.graphConfig?.yAxisText
                                tvBarChartXAxis.visible()
                                tvBarChartYAxis.visible()
                                headerView.shareView().visible()
                                outBetweenRunsLegendsBinding?.run {
                                    setPlayerLegend(
                                        tvPlayerAName, tvPlayerBName, ivLegendPlayerA, ivLegendPlayerB,
                                        outBetweenRunsGraphData?.graphConfig
                                    )
                                    tvPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                                    tvPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                                }
                                setLockView(
                                    layBarChartData,
                                    viewBarChartLock,
                                    outBetweenRunsGraphData?.graphConfig
                                )
                            } else {
                                chartBarChart.clear()
                                tvBarChartXAxis.gone()
                                tvBarChartYAxis.gone()
                                headerView.shareView().invisible()
                            }
                        }
                    }
                }
            })
    }
    /**
     * Sums runs over the matches and writes the total into the note together with matchApi, the
     * innings count text. list and tvRuns must be non-null; the caller passes them only for a
     * non-empty list.
     */
    fun setTotalRuns(tvRuns: TextView?, list: List<LastMatch>?, matchApi: String?) {
        var totalRuns = 0
        list!!.forEach {
            totalRuns += it.runs
        }

        tvRuns!!.text = getString(R.string.current_form_total_runs, totalRuns.toString(), matchApi)
    }

    /**
     * Set playing style data
     */
    fun setPlayingStyleData(isPlayerAEnabled: Boolean, isPlayerBEnabled: Boolean) {
        // Rebuilds the playing style chart with one line per enabled player, using x = ball and y
        // = cruns, and each point carries a marker text for both players at the same index. A
        // disabled player gets a name without underline and no line.
        binding?.includePlayingStyle?.let { view ->
            val listPlayerA = playingStyleGraphData?.playerA.orEmpty()
            val listPlayerB = playingStyleGraphData?.playerB.orEmpty()

            view.chartPlayingStyle.clear()

            val mv = WormMarkerView(context)
            mv.chartView = view.chartPlayingStyle
            view.chartPlayingStyle.marker = mv

            val dataSets = ArrayList<ILineDataSet>()

            val lineEntries = ArrayList<Entry>()
            val lineEntries2 = ArrayList<Entry>()

            if (isPlayerAEnabled) {
                view.tvPlayingStylePlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG

                // A missing list for either player counts as empty. Player B's size is read for
                // the shared tooltip.
                listPlayerA.indices.forEach { position ->
                    var tooltipText = playerADetails!!.name + " : " + listPlayerA[position].cruns.roundToInt() + "(" + listPlayerA[
                        position
                    ].ball.roundToInt() + ")"
                    // Tooltips pair points by index, not by ball. For example, cruns 23.6 at ball
                    // 18.2 shows 'A : 24(18)', and if A has 3 points and B has 2, A's third point
                    // shows only A.
                    if (position < listPlayerB.size) {
                        tooltipText = tooltipText + "\n" + playerBDetails?.playerName + " : " + listPlayerB[
                            position
                        ].cruns.roundToInt() + "(" + listPlayerB[position].ball.roundToInt() + ")"
                    }

                    lineEntries.add(
                        Entry(
                            listPlayerA[position].ball,
                            listPlayerA[position].cruns, resources?.getDrawable(R.drawable.chart_dots),
                            tooltipText
                        )
                    )
                }
                // A line is added only when it has points, so a hidden or empty player leaves a
                // single data set.
                if (lineEntries.isNotEmpty()) {
                    dataSets.add(
                        getLineDataSet(
                            lineEntries,
                            playerADetails?.name.toString(),
                            Color.parseColor(playingStyleGraphData?.graphConfig?.color?.getOrNull(0) ?: "#E21C28")
                        )
                    )
                }
            } else {
                view.tvPlayingStylePlayerAName.paintFlags = 0
            }
            if (isPlayerBEnabled) {
                view.tvPlayingStylePlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                // A missing list for player A likewise counts as empty here.
                listPlayerB.indices.forEach { position ->
                    var tooltipText = ""
                    // B's marker starts with A's values at the same index when A has that many
                    // points; the newline is added only when A's part exists.
                    if (position < listPlayerA.size) {
                        tooltipText = playerADetails!!.name + " : " + listPlayerA[position].cruns.roundToInt() + "(" + listPlayerA[
                            position
                        ].ball.roundToInt() + ")"
                    }

                    tooltipText =
                        tooltipText + (if (Utils.isEmptyString(tooltipText)) "" else "\n") + playerBDetails?.playerName + " : " + listPlayerB[
                            position
                        ].cruns.roundToInt() + "(" + listPlayerB[position].ball.roundToInt() + ")"

                    lineEntries2.add(
                        Entry(
                            listPlayerB[position].ball,
                            listPlayerB[position].cruns, resources?.getDrawable(R.drawable.chart_dots),
                            tooltipText
                        )
                    )

                }
                if (lineEntries2.isNotEmpty()) {
                    dataSets.add(
                        getLineDataSet(
                            lineEntries2,
                            playerBDetails?.playerName.toString(),
                            Color.parseColor(playingStyleGraphData?.graphConfig?.color?.getOrNull(1) ?: "#AD2112")
                        )
                    )
                }
            } else {
                view.tvPlayingStylePlayerBName.paintFlags = 0
            }
            // With no data sets, the chart is cleared so it shows its no-data text.
            if (dataSets.isNotEmpty()) {
                val lineData = LineData(dataSets)
                view.chartPlayingStyle.data = lineData
                view.chartPlayingStyle.invalidate()
                (view.chartPlayingStyle.data as LineData).isHighlightEnabled = true
                // Pro users get a 2000 ms animation on each redraw, including redraws from legend
                // toggles.
                if (isProUser()) {
                    view.chartPlayingStyle.animateXY(2000, 2000)
                }
            } else {
                view.chartPlayingStyle.clear()
            }
        }
    }

    /**
     * Set Types of runs data to bar chart
     *
     * @param playerAGraphData   The graph data object of player A to set to the chart.
     * @param playerBGraphData   The graph data object of player B to set to the chart.
     * @param isPlayerAEnabled   Pass true if player A filter is selected else false
     * @param isPlayerBEnabled   Pass true if player B filter is selected else false
     */
    fun setTypeOfRunsDataToChart(
        playerAGraphData: BattingCompareTypesOfRunsV1.GraphData?,
        playerBGraphData: BattingCompareTypesOfRunsV1.GraphData?, isPlayerAEnabled: Boolean, isPlayerBEnabled: Boolean
    ) {
        // Builds six bars per enabled player at x 1 to 6: dots, 1s, 2s, 3s, 4s and 6s. Each value
        // parses the percentage string, using 0 for null or non-numbers, and the marker shows the
        // raw string, such as '12.5% 1s'. A null player object only updates its note with 0 total
        // runs. typesOfRunsGraphData.graphConfig must be non-null.
        binding?.includeTypesOfRuns?.chartBarChart?.setDrawMarkers(true)

        val mv = WormMarkerView(requireActivity())
        mv.chartView = binding?.includeTypesOfRuns?.chartBarChart
        binding?.includeTypesOfRuns?.chartBarChart?.marker = mv
        val xAxisPlayerAData = ArrayList<BarEntry>()
        val xAxisPlayerBData = ArrayList<BarEntry>()

        // Player A Data
        if (isPlayerAEnabled) {
            // The underline marks A as shown for the legend toggle, and the note uses totalRuns
            // and the bowling-type text.
            if (playerAGraphData != null) {
                // PlayerA Data Available
                typesOfRunsLegendsBinding?.tvPlayerAName?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                typesOfRunsLegendsBinding?.tvPlayerA?.text = getString(
                    R.string.types_of_runs_compare_note, playerAGraphData.totalRuns.toString(),
                    typesOfRunsBowlingType
                )
                var label: String?
                var value: Float?
                // Dot balls
                value = playerAGraphData.perDotBalls?.toFloatOrNull() ?: 0F
                label = playerAGraphData.perDotBalls + "% Dot Balls"
                xAxisPlayerAData.add(BarEntry(1F, value, label))
                // 1s
                value = playerAGraphData.perTotal1s?.toFloatOrNull() ?: 0F
                label = playerAGraphData.perTotal1s + "% 1s"
                xAxisPlayerAData.add(BarEntry(2F, value, label))
                // 2s
                value = playerAGraphData.perTotal2s?.toFloatOrNull() ?: 0F
                label = playerAGraphData.perTotal2s + "% 2s"
                xAxisPlayerAData.add(BarEntry(3F, value, label))
                // 3s
                value = playerAGraphData.perTotal3s?.toFloatOrNull() ?: 0F
                label = playerAGraphData.perTotal3s + "% 3s"
                xAxisPlayerAData.add(BarEntry(4F, value, label))
                // 4s
                value = playerAGraphData.perTotal4s?.toFloatOrNull() ?: 0F
                label = playerAGraphData.perTotal4s + "% 4s"
                xAxisPlayerAData.add(BarEntry(5F, value, label))
                // 6s
                value = playerAGraphData.perTotal6s?.toFloatOrNull() ?: 0F
                label = playerAGraphData.perTotal6s + "% 6s"
                xAxisPlayerAData.add(BarEntry(6F, value, label))
            } else {
                // No Data Available for PlayerA
                typesOfRunsLegendsBinding?.tvPlayerA?.text = getString(
                    R.string.types_of_runs_compare_note, "0",
                    typesOfRunsBowlingType
                )
            }
        } else {
            // A disabled player keeps its note text from the last draw.
            typesOfRunsLegendsBinding?.tvPlayerAName?.paintFlags = 0
        }

        // Player B Data
        if (isPlayerBEnabled) {
            if (playerBGraphData != null) {
                // PlayerB Data Available
                typesOfRunsLegendsBinding?.tvPlayerBName?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                typesOfRunsLegendsBinding?.tvPlayerB?.text = getString(
                    R.string.types_of_runs_compare_note,
                    playerBGraphData.totalRuns.toString(), typesOfRunsBowlingType
                )
                var label: String?
                var value: Float?
                // Dot balls
                value = playerBGraphData.perDotBalls?.toFloatOrNull() ?: 0F
                label = playerBGraphData.perDotBalls + "% Dot Balls"
                xAxisPlayerBData.add(BarEntry(1F, value, label))
                // 1s
                value = playerBGraphData.perTotal1s?.toFloatOrNull() ?: 0F
                label = playerBGraphData.perTotal1s + "% 1s"
                xAxisPlayerBData.add(BarEntry(2F, value, label))
                // 2s
                value = playerBGraphData.perTotal2s?.toFloatOrNull() ?: 0F
                label = playerBGraphData.perTotal2s + "% 2s"
                xAxisPlayerBData.add(BarEntry(3F, value, label))
                // 3s
                value = playerBGraphData.perTotal3s?.toFloatOrNull() ?: 0F
                label = playerBGraphData.perTotal3s + "% 3s"
                xAxisPlayerBData.add(BarEntry(4F, value, label))
                // 4s
                value = playerBGraphData.perTotal4s?.toFloatOrNull() ?: 0F
                label = playerBGraphData.perTotal4s + "% 4s"
                xAxisPlayerBData.add(BarEntry(5F, value, label))
                // 6s
                value = playerBGraphData.perTotal6s?.toFloatOrNull() ?: 0F
                label = playerBGraphData.perTotal6s + "% 6s"
                xAxisPlayerBData.add(BarEntry(6F, value, label))
            } else {
                // No Data Available for PlayerB
                typesOfRunsLegendsBinding?.tvPlayerB?.text = getString(
                    R.string.types_of_runs_compare_note, "0",
                    typesOfRunsBowlingType
                )
            }
        } else {
            typesOfRunsLegendsBinding?.tvPlayerBName?.paintFlags = 0
        }

        binding?.includeTypesOfRuns?.chartBarChart?.xAxis?.valueFormatter = RunsTypeAxisValueFormatter()
        binding?.includeTypesOfRuns?.chartBarChart?.xAxis?.setCenterAxisLabels(true)

        // fromX 1 matches the 1-based run-type positions, and the color list is unwrapped from the
        // config.
        setBarChartData(
            binding?.includeTypesOfRuns?.chartBarChart, binding?.includeTypesOfRuns?.ivArrowBarChart,
            xAxisPlayerAData, xAxisPlayerBData, typesOfRunsGraphData?.graphConfig!!.color, 1F
        )
    }
    /**
     * Shows the fixed legend list for one ground. Tapping an entry redraws this ground with only
     * the deliveries matching that entry's value, taken from the list passed here after the
     * current inning filter.
     */
    private fun setWagonLegends(
        rawWagonWheel: RawWagonWheelBinding,
        wagonWheelData: List<WagonWheelDataItem>?,
    ) {
        rawWagonWheel.recycleWagonLegend.visibility = View.VISIBLE
        rawWagonWheel.recycleWagonLegend.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        rawWagonWheel.recycleWagonLegend.isNestedScrollingEnabled = false
        val adapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegendList())
        rawWagonWheel.recycleWagonLegend.adapter = adapter
        rawWagonWheel.recycleWagonLegend.addOnItemTouchListener(
            object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                ) {
                    when (val obj = adapter.data[position]) {
                        is TitleValueModelKt -> {
                            // A null value maps to -1, the unfiltered view.
                            setWagonWheelData(obj.value?.toInt() ?: -1, wagonWheelData, rawWagonWheel)
                        }
                    }
                }
            },
        )
    }

    /**
     * Draws one ground in two stages. First comes the inning filter from selectedFilterWagonInning
     * (0 keeps all, 1 to 4 keep matching innings); then, when pos is 0 or more, a run-type filter
     * with a note and shot count. pos -1 draws everything left after the inning filter and hides
     * the note.
     */
    private fun setWagonWheelData(
        pos: Int,
        list: List<WagonWheelDataItem>?,
        binding: RawWagonWheelBinding?,
    ) {
        // Filter by inning
        val inWagonData = ArrayList<WagonWheelDataItem>()
        val newList =
            if (selectedFilterWagonInning != 0) {
                // Items with a null inning are dropped whenever an inning is chosen.
                for (i in list!!.indices) {
                    if (selectedFilterWagonInning == 1 && list[i].inning != null && list[i].inning == 1) {
                        inWagonData.add(list[i])
                        continue
                    }
                    if (selectedFilterWagonInning == 2 && (list[i].inning != null && list[i].inning == 2)) {
                        inWagonData.add(list[i])
                        continue
                    }
                    if (selectedFilterWagonInning == 3 && (list[i].inning != null && list[i].inning == 3)) {
                        inWagonData.add(list[i])
                        continue
                    }
                    if (selectedFilterWagonInning == 4 && (list[i].inning != null && list[i].inning == 4)) {
                        inWagonData.add(list[i])
                        continue
                    }
                }
                inWagonData
            } else {
                list
            }
        // Items whose degrees and percentage are both '0', or both empty, are skipped, and
        // wagonDegrees and wagonPercentage must be non-null. Then pos 7 keeps isOut 1, pos 0 keeps
        // run and extraRun both 0, and pos 1 keeps either equal to 1. Pos 4 and 6 keep either
        // equal to pos with isBoundary 1, and pos 2 keeps either above 1 with isBoundary 0.
        if (pos >= 0) {
            val currentList = ArrayList<WagonWheelDataItem>()
            newList!!.let {
                for (i in it.indices) {
                    if (!(
                            it[i].wagonDegrees!!.equals("0", true) &&
                                it[i].wagonPercentage!!.equals("0", true)
                        )
                    ) {
                        if (!Utils.isEmptyString(it[i].wagonDegrees) || !Utils.isEmptyString(it[i].wagonPercentage)) {
                            if (pos == 7 && (it[i].isOut != null && it[i].isOut == 1)) {
                                currentList.add(it[i])
                                continue
                            }
                            if (pos == 0 && (it[i].run != null && it[i].run == 0) && (it[i].extraRun != null && it[i].extraRun == 0)) {
                                currentList.add(it[i])
                                continue
                            }
                            if (pos == 1 && ((it[i].run != null && it[i].run == 1) || (it[i].extraRun != null && it[i].extraRun == 1))) {
                                currentList.add(it[i])
                                continue
                            }
                            if (pos == 4 && (it[i].run != null && it[i].run == 4 || (it[i].extraRun != null && it[i].extraRun == 4)) && (it[i].isBoundary != null && it[i].isBoundary == 1)) {
                                currentList.add(it[i])
                                continue
                            }
                            if (pos == 6 && (it[i].run != null && it[i].run == 6 || (it[i].extraRun != null && it[i].extraRun == 6)) && (it[i].isBoundary != null && it[i].isBoundary == 1)) {
                                currentList.add(it[i])
                                continue
                            }
                            // For example, run 3, or run 4 with isBoundary 0, lands in the 2's
                            // group, not in the 4's. run and extraRun must be non-null here.
                            if (pos == 2) {
                                if (it[i].run!! > 1 || it[i].extraRun!! > 1) {
                                    if (it[i].isBoundary != null && it[i].isBoundary == 0) {
                                        currentList.add(it[i])
                                        continue
                                    }
                                }
                            }
                        }
                    }
                }
                // Outs are drawn with setShowPercentageByRuns(false), and every other type with
                // true.
                if (pos == 7) {
                    binding?.ivGround?.setShowPercentageByRuns(false)
                } else {
                    binding?.ivGround?.setShowPercentageByRuns(true)
                }
                binding?.ivGround?.setDrawDataAll(currentList)
                binding?.rtlWagonNote?.visibility = View.VISIBLE
                // ORs the underline into the reset link's flags, keeping its other paint flags.
                binding?.tvWagonWheelReset?.paintFlags =
                    binding?.tvWagonWheelReset?.paintFlags?.or(Paint.UNDERLINE_TEXT_FLAG)!!
                // For example, pos 6 with 5 matching items shows the sixes label, ' : ' and 5.
                binding?.tvShotsCount?.text = getRunType(pos) + " : " + currentList.size
            }
        } else {
            // The unfiltered view hides the note and clears the count.
            binding?.ivGround?.setShowPercentageByRuns(true)
            binding?.ivGround?.setDrawDataAll(newList!!)
            binding?.rtlWagonNote?.visibility = View.GONE
            binding?.tvShotsCount?.text = ""
        }
    }

    /**
     * Fills one player's ground. An empty list, or one where no item has usable wagon values,
     * shows the empty view and clears the ground. Otherwise, while attached, the card is shown,
     * the legends are built and all deliveries are drawn; 500 ms later a long-press dialog for the
     * inning is attached, and the reset link redraws everything.
     */
    @SuppressLint("CheckResult", "SetTextI18n")
    fun setWagonWheelPlayerData(
        binding: RawWagonWheelBinding,
        list: List<WagonWheelDataItem>?,
        cardWagon: CardView,
    ) {
        if (list.isNullOrEmpty()) {
            binding.layEmptyView.visibility = View.VISIBLE
            binding.ivGround.setDrawDataAll(ArrayList<WagonWheelDataItem>())
            binding.recycleWagonLegend.visibility = View.GONE
            binding.ivGround.clearWagonData()
            binding.rtlWagonNote.visibility = View.GONE
        } else {
            binding.layEmptyView.gone()

            var isVisible = false

            // check if any value of wagon available
            for (i in list.indices) {
                // Stops at the first item whose degrees and percentage are not both '0' and not
                // both empty, the same test setWagonWheelData uses.
                if (!(
                        list[i].wagonDegrees!!.equals("0", true) &&
                            list[i].wagonPercentage!!.equals("0", true)
                    )
                ) {
                    if (!Utils.isEmptyString(list[i].wagonDegrees) || !Utils.isEmptyString(list[i].wagonPercentage)) {
                        isVisible = true
                        break
                    }
                }
            }

            if (isVisible) {
                // When detached, nothing is drawn and the card keeps its current visibility.
                if (isAdded) {
                    cardWagon.visibility = View.VISIBLE
                    setWagonLegends(binding, list)
                    setWagonWheelData(-1, list, binding)

                    // Handler() uses the looper of the calling thread; the long-press listener is
                    // attached 500 ms after the ground is drawn.
                    Handler().postDelayed(
                        {
                            binding.rlWagonContainer.setOnLongClickListener {
                                val dialog =
                                    Dialog(
                                        requireContext(),
                                        android.R.style.Theme_Black_NoTitleBar_Fullscreen,
                                    )
                                dialog.setCancelable(true)
                                dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
                                dialog.setContentView(R.layout.dialog_wagon_inning_filter)
                                dialog.show()

                                // The checked state is restored before the listeners below exist,
                                // so pre-selecting the current inning does not redraw or dismiss.
                                dialog.findViewById<RadioButton>(R.id.rbTeam3)
                                    .setOnCheckedChangeListener(null)
                                dialog.findViewById<RadioButton>(R.id.rbTeam4)
                                    .setOnCheckedChangeListener(null)
                                when (selectedFilterWagonInning) {
                                    0 -> {
                                        dialog.findViewById<RadioButton>(R.id.rbTeamAllInnings).isChecked =
                                            true
                                    }

                                    1 -> {
                                        dialog.findViewById<RadioButton>(R.id.rbTeam1).isChecked = true
                                    }

                                    2 -> {
                                        dialog.findViewById<RadioButton>(R.id.rbTeam2).isChecked = true
                                    }

                                    3 -> {
                                        dialog.findViewById<RadioButton>(R.id.rbTeam3).isChecked = true
                                    }

                                    4 -> {
                                        dialog.findViewById<RadioButton>(R.id.rbTeam4).isChecked = true
                                    }
                                }
                                // make transparent status bar
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    // Transparent status bar and no dim, applied on API 21 and up.
                                    dialog.window?.statusBarColor = Color.TRANSPARENT
                                    dialog.window?.setDimAmount(0.0f)
                                }

                                dialog.findViewById<RadioButton>(R.id.rbTeamAllInnings)
                                    .setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                                        if (isChecked) {
                                            // Re-picking the current inning does nothing.
                                            // Otherwise selectedFilterWagonInning changes for both
                                            // players, but only this ground is redrawn now; the
                                            // other ground picks it up on its next redraw.
                                            if (selectedFilterWagonInning == 0) return@setOnCheckedChangeListener
                                            selectedFilterWagonInning = 0
                                            setWagonWheelData(-1, list, binding)
                                            dialog.dismiss()
                                        }
                                    }
                                dialog.findViewById<RadioButton>(R.id.rbTeam1)
                                    .setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                                        if (isChecked) {
                                            if (selectedFilterWagonInning == 1) return@setOnCheckedChangeListener
                                            selectedFilterWagonInning = 1
                                            setWagonWheelData(-1, list, binding)
                                            dialog.dismiss()
                                        }
                                    }
                                dialog.findViewById<RadioButton>(R.id.rbTeam2)
                                    .setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                                        if (isChecked) {
                                            if (selectedFilterWagonInning == 2) return@setOnCheckedChangeListener
                                            selectedFilterWagonInning = 2
                                            setWagonWheelData(-1, list, binding)
                                            dialog.dismiss()
                                        }
                                    }
                                dialog.findViewById<RadioButton>(R.id.rbTeam3)
                                    .setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                                        if (isChecked) {
                                            if (selectedFilterWagonInning == 3) return@setOnCheckedChangeListener
                                            selectedFilterWagonInning = 3
                                            setWagonWheelData(-1, list, binding)
                                            dialog.dismiss()
                                        }
                                    }
                                dialog.findViewById<RadioButton>(R.id.rbTeam4)
                                    .setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                                        if (isChecked) {
                                            if (selectedFilterWagonInning == 4) return@setOnCheckedChangeListener
                                            selectedFilterWagonInning = 4
                                            setWagonWheelData(-1, list, binding)
                                            dialog.dismiss()
                                        }
                                    }
                                true
                            }
                        },
                        500,
                    )
                    // Reset scrolls the legend to its start and redraws with pos -1, keeping the
                    // current inning filter.
                    binding.tvWagonWheelReset.setOnClickListener {
                        binding.recycleWagonLegend.layoutManager?.scrollToPosition(0)
                        setWagonWheelData(-1, list, binding)
                    }
                }
            } else {
                binding.layEmptyView.visibility = View.VISIBLE
                binding.ivGround.setDrawDataAll(ArrayList<WagonWheelDataItem>())
                binding.recycleWagonLegend.visibility = View.GONE
                binding.ivGround.clearWagonData()
                binding.rtlWagonNote.visibility = View.GONE
            }
        }
    }

    /**
     * Wraps the info icon's click so the help text is read on each tap, not at wiring time.
     */
    fun setupInfoClickListener(headerView: InsightsCardHeaderView, getHelpText: () -> String) {
        headerView.infoView().setOnClickListener { setupInfoClickListener55(getHelpText, headerView, this, it) }
    }

    /**
     * The flag is cleared before setupShareClickListener56 calls getGraphConfig, so the flag
     * reflects only the card just tapped.
     */
    fun setupShareClickListener(headerView: InsightsCardHeaderView, cardView: View, getGraphConfig: () -> GraphConfig?) {
        headerView.shareView().setOnClickListener {
            // Only the wagon wheel card's config lambda turns this back on.
            isWagonWheelShare = false
            setupShareClickListener56(getGraphConfig, this, cardView, it)
        }
    }

    /**
     * The video id is read on each tap, so a response that arrives after wiring is still used.
     */
    fun setupVideoClickListener(headerView: InsightsCardHeaderView, getVideoId: () -> String?) {
        headerView.videoView().setOnClickListener { setupVideoClickListener58(getVideoId, this, headerView, it) }
    }

    /**
     * Shows a tooltip under the anchor unless the text is null or empty. The duration goes to the
     * touch-anywhere close policy, and the info buttons pass 0.
     */
    fun showToolTip(
        view: View,
        toolTip: String?,
        duration: Long,
    ) {
        // Only image anchors are stored, so a tooltip on a row child view does not replace
        // infoView, and the icon swap in the callbacks targets the help icon.
        if (view is SquaredImageView) {
            infoView = view
        }
        if (toolTip.isNullOrEmpty().not()) {
            Tooltip.make(
                requireActivity(),
                Builder(101)
                    .withStyleId(R.style.ToolTipLayout)
                    .anchor(view, Gravity.BOTTOM)
                    .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME, duration)
                    .fitToScreen(true)
                    .text(toolTip ?: "")
                    .withOverlay(false)
                    .withCallback(this)
                    .withArrow(true)
                    .typeface(tfRegular)
                    .build(),
            ).show()
        }
    }
}
