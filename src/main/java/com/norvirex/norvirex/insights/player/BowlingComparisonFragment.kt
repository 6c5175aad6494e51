/*
 * Shows a side-by-side bowling comparison of two players as a column of insight cards. setData
 * stores both players and the shared query map, resets every card through invalidateView, and
 * requests the head-to-head card at once. Each other card starts INVISIBLE with tag 1, and
 * checkVisibleCards requests its data the first time isViewVisible finds it fully on screen. Every
 * API callback parses the JSON with Gson into a model field, then fills the card's header, chart
 * or adapter, legend and lock overlay. Filter dialogs report back through onApplyFilter, which
 * stores the chosen index and refetches or re-filters. Share builds a composite bitmap of the
 * chosen card.
 */
package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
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
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.goneVisible
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.util.shareBitmap
import com.norvirex.android.util.shareContent
import com.norvirex.android.util.toSpannedHTML
import com.norvirex.android.util.visibleGone
import com.norvirex.android.util.onViewScrollChanged
import com.norvirex.android.view.BlurDrawable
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
import com.norvirex.norvirex.chart.ExtrasAxisValueFormatter
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WicketsAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareCurrentFormBowlingHeaderBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareHorizontalLegendsBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareStatsDataHeaderBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareVerticalLegendsBinding
import com.norvirex.norvirex.databinding.RawWagonWheelBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.insights.InsightsViewScoreCardBottomSheetFragmentKt
import com.norvirex.norvirex.insights.adapter.BadgesCompareAdapter
import com.norvirex.norvirex.insights.adapter.BowlingStatisticsAdapter
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.insights.model.BattingCompareTypesOfRunsV1
import com.norvirex.norvirex.insights.model.CompareBowlingPositionData
import com.norvirex.norvirex.insights.model.CompareExtrasData
import com.norvirex.norvirex.insights.model.TypesOfWicketsData
import com.norvirex.norvirex.model.BadgesData
import com.norvirex.norvirex.model.CompareWagonWheelData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.QueryParam
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.TitleValueModelKt
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WicketMatchInfoGraphGraphData
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.orhanobut.logger.Logger
import java.util.Collections
import org.json.JSONObject

/**
 * Implements InsightsFilter so the filter dialogs can deliver the chosen option to onApplyFilter,
 * and Tooltip.Callback so the help icon that anchored a tooltip can swap its image while the
 * tooltip is open.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    /**
     * Set in onCreateView and cleared in onDestroyView. All view access goes through `binding?.`,
     * so a response that arrives after the view is destroyed leaves the views alone.
     */
    private var binding: FragmentBowlingComparisionBinding? = null
    /** Both players stay null until setData. */
    private var playerADetails: PlayerInsights? = null
    /**
     * Its playerId is the second id in every request, with -1 sent when it is null. Its playerName
     * labels player B in legends, chart data sets and the current-form header.
     */
    private var playerBDetails: PlayerDataItem? = null
    private var isShareOrSave: Boolean? = false
    /**
     * Copied from player A in setData and sent as the first id of every request, with -1 when
     * null. It is also compared with the signed-in user's id to choose the wagon wheel help text
     * and the isMyInsights analytics flag.
     */
    private var playerId: Int? = 0
    /**
     * Kept apart from playerBDetails so getShareBitmap can build its "A vs B" title text.
     */
    private var secondPlayerName: String? = null
    /**
     * Index into matchInningsFilterTypes for the bowling position card. 0 is the first entry,
     * which has a null id and no inning restriction. It is nullable because onApplyFilter stores
     * the dialog's Int? as is.
     */
    private var selectedFilterBowlingPosition: Int? = 0
    /**
     * Lazily filled by setBattingHandFilterTypes and shared by the types-of-runs, extras and
     * out-type filter dialogs. Each card keeps its own selected index into this one list.
     */
    private var battingHandFilterTypes: ArrayList<FilterModel>? = arrayListOf()
    /**
     * Lazily filled by setBowlingPositionFilterTypes and shared by the bowling position and wagon
     * wheel dialogs. Only the bowling position index is turned into an id for a request.
     */
    private var matchInningsFilterTypes: ArrayList<FilterModel>? = arrayListOf()
    /**
     * These keys go to the dialog as "filterType", and the dialog hands them back to
     * onApplyFilter, which matches them ignoring case to tell which card the result belongs to.
     */
    private val FILTER_TYPES_OF_RUNS = "filterTypesOfRuns"
    private val FILTER_EXTRAS = "filterExtras"
    private val FILTER_TYPE_OF_WICKETS = "filterTypesOfWickets"
    private val FILTER_BOWLING_POSITION = "filterBowlingPosition"
    private val FILTER_WAGON_WHEEL = "filterWagonWheel"
    /**
     * Selected indices for the types-of-runs, out-type and extras filters. invalidateView resets
     * them to 0. In the empty-result paths a non-zero index decides whether the card stays
     * reachable.
     */
    private var selectedFilterTypesOfRuns: Int? = 0
    private var selectedFilterTypesOfWickets: Int? = 0
    private var selectedFilterExtras: Int? = 0
    /**
     * Global filters handed in by setData and forwarded unchanged with every request. setData
     * assigns the caller's map itself, not a copy. setBowlingPositionFilterTypes reads its
     * MATCH_INNING entry.
     */
    private var queryMap: MutableMap<String, String> = mutableMapOf()
    /**
     * Name of the chosen batting-hand filter, copied from the FilterModel in onApplyFilter and put
     * into the legend notes. The default matches the name of the first batting-hand entry.
     */
    private var typesOfRunsBatsmanType: String? = "All Batter"
    private var extraBatsmanType: String? = "All Batter"
    /**
     * Parsed responses for the stats card (statsData) and the head-to-head card (comparisonData).
     * The companion helpers read their graphConfig for the header's help text, help video and
     * share data.
     */
    private var statsData: Statistics? = null
    private var comparisonData: Statistics? = null
    /**
     * Legend bindings inflated in initControls and inserted above their charts. The paintFlags of
     * their player-name views also record toggle state: UNDERLINE_TEXT_FLAG means that player's
     * bars are drawn, 0 means hidden.
     */
    private var typesOfRunsLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    private var extrasLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    private var wicketsInInningsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    private var bowlingPositionLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    private var badgesLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    /**
     * Latest parsed response of each card. They stay null until that card's request succeeds, so
     * the header getters and share lambdas return null before then.
     */
    private var outTypeGraphData: TypesOfWicketsData? = null
    private var compareBowlingPositionData: CompareBowlingPositionData? = null
    private var statsDataHeaderBinding: RawPlayerCompareStatsDataHeaderBinding? = null
    private var wicketMatchInfoGraphGraphData: WicketMatchInfoGraphGraphData? = null
    /**
     * Raw shot lists per player, kept so onApplyFilter can re-filter the wheels by inning on the
     * device without a new request.
     */
    private var wagonWheelDataPlayerA: List<WagonWheelDataItem>? = null
    private var wagonWheelDataPlayerB: List<WagonWheelDataItem>? = null
    /**
     * Parsed wagon wheel response. Its graphConfig drives the header, the share data and the lock
     * overlay.
     */
    private var compareWagonWheelData: CompareWagonWheelData? = null
    /**
     * Tells shareBitmap to use the two-wheel layout of getWagonWheelShareBitmap.
     * setupShareClickListener clears it on every share tap, and only the wagon wheel's config
     * lambda sets it again.
     */
    private var isWagonWheelShare: Boolean = false

    /**
     * Content type of the shared view
     */
    private var shareContentType: String? = null
    private var badgesData: BadgesData? = null

    /**
     * it's for get share view
     */
    private var shareView: View? = null

    /**
     * Text shared along with the share view
     */
    private var shareText: String? = null
    /**
     * The SquaredImageView that last anchored a tooltip. onTooltipShown and onTooltipHidden swap
     * its icon, and onTooltipHidden clears it.
     */
    private var infoView: SquaredImageView? = null
    /**
     * Parsed types-of-runs and extras responses. The legend toggle handlers redraw from these
     * fields, so a toggle never needs a new request.
     */
    private var typesOfRunsGraphData: BattingCompareTypesOfRunsV1? = null
    private var extrasGraphData: CompareExtrasData? = null
    private var lastMatchesPlayerAAdapter: LastMatchesAdapter? = null
    private var lastMatchesPlayerBAdapter: LastMatchesAdapter? = null
    private var typeOfWicketCompareAdapter: OutTypeCompareAdapter? = null
    /**
     * Current-form response. Its graphConfig serves the card header, and its player lists feed the
     * two last-matches adapters.
     */
    private var currentForm: LastMatches? = null
    /**
     * Loaded in initControls. It must exist before initBarChart styles the axes and no-data text,
     * which is why onViewCreated runs initControls first.
     */
    private var tfRegular: Typeface? = null
    /**
     * Replaced by a new Gson in each response callback before it parses that response.
     */
    private var gson: Gson? = null
    private var comparisionHeaderBinding: RawPlayerCompareStatsDataHeaderBinding? = null
    /**
     * 0 keeps every inning. 1 to 4 keep only shots whose inning equals it. The filtering happens
     * on the device in setWagonWheelData; the wagon wheel request does not carry this value.
     */
    private var selectedFilterWagonInning: Int = 0
    /**
     * Created on first use on the main looper. It holds one pending card-view event at a time, so
     * insightsCardLoadEvent can cancel the previous one.
     */
    private var handler: Handler? = null

    /**
     * Wires the click, scroll and chart listeners of the comparison cards, their header actions
     * and the legend labels.
     */
    private fun bindWidgetEventHandler() {
        // The inner uses of `binding?.` on the let parameter never find null. The whole block is
        // skipped when the view is not created yet.
        binding?.let { binding ->

            binding?.includeCurrentForm?.rvPlayerALastMatches?.addOnItemTouchListener(object :
                OnItemClickListener() {
                // The tooltip shows fixed text and closes itself after 2000 ms. Only taps on
                // tvEconomy are handled; other child views do nothing.
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.tvEconomy -> {
                            showToolTip(view, "Test Match", 2000)
                        }
                    }
                }

                // Opens the scorecard bottom sheet for the tapped match, taking the match from
                // player A's adapter at the same position.
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // lastMatchesPlayerAAdapter is set by the current-form response. Before that
                    // the safe calls pass null to newInstance.
                    val scoreCardFragment =
                        InsightsViewScoreCardBottomSheetFragmentKt.newInstance(lastMatchesPlayerAAdapter?.data?.get(position))
                    scoreCardFragment.show(childFragmentManager, scoreCardFragment.tag)
                }
            })

            // The same handlers for player B's list, reading lastMatchesPlayerBAdapter so each
            // list opens its own player's match.
            binding?.includeCurrentForm?.rvPlayerBLastMatches?.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.tvEconomy -> {
                            showToolTip(view, "Test Match", 2000)
                        }
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    val scoreCardFragment =
                        InsightsViewScoreCardBottomSheetFragmentKt.newInstance(lastMatchesPlayerBAdapter?.data?.get(position))
                    scoreCardFragment.show(childFragmentManager, scoreCardFragment.tag)
                }
            })

            // When scrolling stops, the first card title on screen is reported through a delayed
            // analytics event.
            binding.nestedScrollView.onScrollStateChanged { isScrolling ->
                onScrollingChanged(binding, isScrolling)
            }
            // Runs on every scroll change and is the only shown trigger for the lazy card
            // requests. A card already fully on screen is not requested until the next scroll
            // change.
            onViewScrollChanged(binding.nestedScrollView) {
                checkVisibleCards(binding)
            }

            // Each card header: info shows the card's help text, video opens its help video, share
            // captures the card (a locked card goes to the privilege flow instead).
            val fragment = this
            binding.includeBowlingComparison.headerView.apply {
                setupInfoClickListener { comparisonHelpText(fragment) ?: "" }
                setupVideoClickListener { comparisonHelpVideo(fragment) }
                // The share lambdas read the config when tapped, not when bound, so they pick up
                // whatever the latest response stored.
                setupShareClickListener({ comparisonGraphConfig(fragment) }, binding.includeBowlingComparison.cardRecyclerView)
            }
            binding.includeBowlingStats.headerView.apply {
                setupInfoClickListener { statsHelpText(fragment) ?: "" }
                setupVideoClickListener { statsHelpVideo(fragment) }
                setupShareClickListener({ statsGraphConfig(fragment) }, binding.includeBowlingStats.cardRecyclerView)
            }
            binding.includeOutType.headerView.apply {
                // Falls back to an empty string when the config is not loaded yet; showToolTip
                // then returns without showing anything.
                setupInfoClickListener { outTypeHelpText ?: "" }
                setupVideoClickListener { outTypeHelpVideo }
                setupShareClickListener({ outTypeGraphConfig }, binding.includeOutType.cardOutType)
            }
            binding.includeCurrentForm.headerView.apply {
                setupInfoClickListener { currentFormHelpText ?: "" }
                setupVideoClickListener { currentFormHelpVideo }
                setupShareClickListener({ currentFormGraphConfig }, binding.includeCurrentForm.cardCurrentForm)
            }
            binding.includeBattingPosition.headerView.apply {
                setupInfoClickListener { bowlingPositionHelpText ?: "" }
                setupVideoClickListener { bowlingPositionHelpVideo }
                setupShareClickListener({ bowlingPositionGraphConfig }, binding.includeBattingPosition.cardBattingPosition)
            }
            binding.includeWagonWheel.headerView.apply {
                // Uses its own info handler because the wagon wheel help text depends on who is
                // signed in, not on the graph config.
                infoView().setOnClickListener { onWagonWheelInfoClick(fragment, binding, it) }
                setupVideoClickListener { wagonWheelHelpVideo }
                setupShareClickListener({
                    // This lambda runs inside the share click after setupShareClickListener has
                    // reset the flag to false. Setting it here makes shareBitmap choose
                    // getWagonWheelShareBitmap for this share.
                    isWagonWheelShare = true
                    wagonWheelGraphConfig
                }, binding.includeWagonWheel.cardWagonWheel)
            }
            binding.includeWicketsInInnings.headerView.apply {
                setupInfoClickListener { wicketsInInningsHelpText ?: "" }
                setupVideoClickListener { wicketsInInningsHelpVideo }
                setupShareClickListener({ wicketsInInningsGraphConfig }, binding.includeWicketsInInnings.cardBarChart)
            }
            binding.includeTypesOfRuns.headerView.apply {
                setupInfoClickListener { typesOfRunsHelpText ?: "" }
                setupVideoClickListener { typesOfRunsHelpVideo }
                setupShareClickListener({ typesOfRunsGraphConfig }, binding.includeTypesOfRuns.cardBarChart)
                // Types of runs and extras open their filter dialogs from the companion handlers.
                // The other three filter buttons are wired in setOnClickListener below.
                filterView().setOnClickListener { onTypesOfRunsFilterClick(fragment, binding, it) }
            }
            binding.includeExtras.headerView.apply {
                setupInfoClickListener { extrasHelpText ?: "" }
                setupVideoClickListener { extrasHelpVideo }
                setupShareClickListener({ extrasGraphConfig }, binding.includeExtras.cardBarChart)
                filterView().setOnClickListener { onExtrasFilterClick(fragment, binding, it) }
            }
            binding.includeBadges.headerView.apply {
                setupInfoClickListener { badgesHelpText ?: "" }
                setupVideoClickListener { badgesHelpVideo }
                setupShareClickListener({ badgesGraphConfig }, binding.includeBadges.cardRecyclerView)
            }
            // Bowling position, wagon wheel and out type filters open the filter dialog.
            setOnClickListener(binding)

            // Tapping a player's name in a legend shows or hides that player's bars.
            wicketsInInningsLegendsBinding?.tvPlayerAName?.setOnClickListener { onWicketsPlayerAToggle(fragment, it) }
            // These bindings are inflated in initControls, which onViewCreated runs before this
            // method, so the listeners do get attached.
            wicketsInInningsLegendsBinding?.tvPlayerBName?.setOnClickListener { onWicketsPlayerBToggle(fragment, it) }
            typesOfRunsLegendsBinding?.tvPlayerAName?.setOnClickListener { onTypesOfRunsPlayerAToggle(fragment, it) }
            typesOfRunsLegendsBinding?.tvPlayerBName?.setOnClickListener { onTypesOfRunsPlayerBToggle(fragment, it) }
            extrasLegendsBinding?.tvPlayerAName?.setOnClickListener { onExtrasPlayerAToggle(fragment, it) }
            extrasLegendsBinding?.tvPlayerBName?.setOnClickListener { onExtrasPlayerBToggle(fragment, it) }
            bowlingPositionLegendsBinding?.tvPlayerAName?.setOnClickListener { onBowlingPositionPlayerAToggle(fragment, it) }
            bowlingPositionLegendsBinding?.tvPlayerBName?.setOnClickListener { onBowlingPositionPlayerBToggle(fragment, it) }
        }
    }
    /**
     * These getters read the latest stored response of each card and return null until its request
     * succeeds, giving the header lambdas their null fallback.
     */
    val outTypeHelpText: String?
        get() = outTypeGraphData?.graphConfig?.helpText

    val outTypeHelpVideo: String?
        get() = outTypeGraphData?.graphConfig?.helpVideo

    val outTypeGraphConfig: GraphConfig?
        get() = outTypeGraphData?.graphConfig

    val currentFormHelpText: String?
        get() = currentForm?.graphConfig?.helpText

    val currentFormHelpVideo: String?
        get() = currentForm?.graphConfig?.helpVideo

    val currentFormGraphConfig: GraphConfig?
        get() = currentForm?.graphConfig

    val bowlingPositionHelpText: String?
        get() = compareBowlingPositionData?.graphConfig?.helpText

    val bowlingPositionHelpVideo: String?
        get() = compareBowlingPositionData?.graphConfig?.helpVideo

    val bowlingPositionGraphConfig: GraphConfig?
        get() = compareBowlingPositionData?.graphConfig

    /**
     * The wagon wheel has no help-text getter. Its info button goes through onWagonWheelInfoClick,
     * which builds the text from string resources.
     */
    val wagonWheelHelpVideo: String?
        get() = compareWagonWheelData?.graphConfig?.helpVideo

    val wagonWheelGraphConfig: GraphConfig?
        get() = compareWagonWheelData?.graphConfig

    val wicketsInInningsHelpText: String?
        get() = wicketMatchInfoGraphGraphData?.graphConfig?.helpText

    val wicketsInInningsHelpVideo: String?
        get() = wicketMatchInfoGraphGraphData?.graphConfig?.helpVideo

    val wicketsInInningsGraphConfig: GraphConfig?
        get() = wicketMatchInfoGraphGraphData?.graphConfig

    val typesOfRunsHelpText: String?
        get() = typesOfRunsGraphData?.graphConfig?.helpText

    val typesOfRunsHelpVideo: String?
        get() = typesOfRunsGraphData?.graphConfig?.helpVideo

    val typesOfRunsGraphConfig: GraphConfig?
        get() = typesOfRunsGraphData?.graphConfig

    val extrasHelpText: String?
        get() = extrasGraphData?.graphConfig?.helpText

    val extrasHelpVideo: String?
        get() = extrasGraphData?.graphConfig?.helpVideo

    val extrasGraphConfig: GraphConfig?
        get() = extrasGraphData?.graphConfig

    val badgesHelpText: String?
        get() = badgesData?.graphConfig?.helpText

    val badgesHelpVideo: String?
        get() = badgesData?.graphConfig?.helpVideo

    val badgesGraphConfig: GraphConfig?
        get() = badgesData?.graphConfig

    /**
     * Wires the filter buttons of the bowling position, wagon wheel and out-type cards. Each first
     * sends a locked card to the privilege flow. Otherwise it fills the option list if needed and
     * opens FilterDialogFragmentKt with the title, the key, the options and the current index. The
     * choice comes back through onApplyFilter under that key.
     */
    private fun setOnClickListener(binding: FragmentBowlingComparisionBinding) {

        // Bowling position and wagon wheel share matchInningsFilterTypes but pass different
        // selected indices, so each dialog opens with its own card's choice marked.
        binding.includeBattingPosition.headerView.filterView().setOnClickListener {
            if (compareBowlingPositionData?.graphConfig?.isLocked == 1) {
                onLockedPrivilegeClick()
                return@setOnClickListener
            }

            // Builds the inning options the first time. The `!!` below requires the list field to
            // be non-null, which its initial value is.
            setBowlingPositionFilterTypes()
            val filterDialogFragment = FilterDialogFragmentKt.newInstance()
            filterDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

            val bundle = Bundle()
            bundle.putString("dialog_title", getString(R.string.bowling_position))
            bundle.putString("filterType", FILTER_BOWLING_POSITION)
            // "filter_data" and "selectedFilter" are the option list and the preselected index.
            // The dialog returns the new index together with "filterType".
            bundle.putParcelableArrayList("filter_data", matchInningsFilterTypes!!)
            bundle.putInt("selectedFilter", selectedFilterBowlingPosition!!)
            filterDialogFragment.arguments = bundle
            filterDialogFragment.isCancelable = true

            // All filter dialogs share the tag "fragment_alert". The analytics call records the
            // tap using the card title text.
            filterDialogFragment.show(childFragmentManager, "fragment_alert")
            insightsCardActionEvent(binding.includeBattingPosition.headerView.titleView(), "filter")
        }

        // This filter tap also builds the inning list. The index it passes is the non-null wagon
        // wheel field, so no `!!` is needed.
        binding.includeWagonWheel.headerView.filterView().setOnClickListener {
            if (compareWagonWheelData?.graphConfig?.isLocked == 1) {
                onLockedPrivilegeClick()
                return@setOnClickListener
            }

            setBowlingPositionFilterTypes()
            val filterDialogFragment = FilterDialogFragmentKt.newInstance()
            filterDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

            val bundle = Bundle()
            bundle.putString("dialog_title", getString(R.string.title_wagon_wheel))
            bundle.putString("filterType", FILTER_WAGON_WHEEL)
            bundle.putParcelableArrayList("filter_data", matchInningsFilterTypes!!)
            // The result is applied on the device in onApplyFilter; no request is made for a new
            // inning choice.
            bundle.putInt("selectedFilter", selectedFilterWagonInning)
            filterDialogFragment.arguments = bundle
            filterDialogFragment.isCancelable = true

            filterDialogFragment.show(childFragmentManager, "fragment_alert")
            insightsCardActionEvent(binding.includeWagonWheel.headerView.titleView(), "filter")
        }

        // The out-type filter uses the batting-hand options and takes its dialog title from the
        // response's config name, which is null if that response has not arrived.
        binding.includeOutType.headerView.filterView().setOnClickListener {
            if (outTypeGraphData?.graphConfig?.isLocked == 1) {
                onLockedPrivilegeClick()
                return@setOnClickListener
            }

            setBattingHandFilterTypes()
            val filterDialogFragment = FilterDialogFragmentKt.newInstance()
            filterDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

            val bundle = Bundle()
            // The title comes from the server config, unlike the other two dialogs, which use
            // string resources.
            bundle.putString("dialog_title", outTypeGraphData?.graphConfig?.name)
            bundle.putString("filterType", FILTER_TYPE_OF_WICKETS)
            bundle.putParcelableArrayList("filter_data", battingHandFilterTypes!!)
            bundle.putInt("selectedFilter", selectedFilterTypesOfWickets!!)
            filterDialogFragment.arguments = bundle
            filterDialogFragment.isCancelable = true

            filterDialogFragment.show(childFragmentManager, "fragment_alert")
            insightsCardActionEvent(binding.includeOutType.headerView.titleView(), "filter")
        }
    }

    // Once scrolling stops, reports a load event for the first card whose title is on screen.
    private fun onScrollingChanged(binding: FragmentBowlingComparisionBinding, isScrolling: Boolean) {
        // Calls are ignored while scrolling. Once it stops, the else-if chain reports only the
        // first visible title in layout order; if both stats and out-type titles are on screen,
        // only stats is reported.
        if (!isScrolling) {
            Logger.d("event----  stop scrolling")
            // isVisible counts any on-screen part of the title, unlike the full-height check that
            // drives the data loads.
            if (isVisible(binding.includeBowlingComparison.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeBowlingComparison.headerView.titleView())
            } else if (isVisible(binding.includeBowlingStats.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeBowlingStats.headerView.titleView())
            } else if (isVisible(binding.includeOutType.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeOutType.headerView.titleView())
            } else if (isVisible(binding.includeCurrentForm.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeCurrentForm.headerView.titleView())
            } else if (isVisible(binding.includeBattingPosition.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeBattingPosition.headerView.titleView())
            } else if (isVisible(binding.includeWagonWheel.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeWagonWheel.headerView.titleView())
            } else if (isVisible(binding.includeWicketsInInnings.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeWicketsInInnings.headerView.titleView())
            } else if (isVisible(binding.includeTypesOfRuns.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeTypesOfRuns.headerView.titleView())
            } else if (isVisible(binding.includeExtras.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeExtras.headerView.titleView())
            } else if (isVisible(binding.includeBadges.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeBadges.headerView.titleView())
            }
        }
    }

    // Loads the data of every card that is currently on screen.
    private fun checkVisibleCards(binding: FragmentBowlingComparisionBinding) {
        val scrollBounds = Rect()
        binding.nestedScrollView.getHitRect(scrollBounds)

        // isViewVisible clears the tag on success, so each of these requests fires at most once
        // per setData through this path. Filter changes refetch directly. Several cards can fire
        // in one pass when they are all fully on screen.
        if (isViewVisible(binding.includeBowlingStats.layData)) {
            getPlayerCompareBowlingStats()
        }
        if (isViewVisible(binding.includeOutType.layOutTypeData)) {
            getPlayerCompareBowlingTypesOfWickets()
        }
        if (isViewVisible(binding.includeCurrentForm.lnrCurrentForm)) {
            getPlayerCompareBowlingCurrentForm()
        }
        if (isViewVisible(binding.includeBattingPosition.chartTotalMatches)) {
            getPlayerCompareBowlingPosition()
        }
        if (isViewVisible(binding.includeWagonWheel.cardWagonWheelPlayerA)) {
            getPlayerCompareBowlingWagonWheel()
        }
        if (isViewVisible(binding.includeWicketsInInnings.layBarChartData)) {
            getPlayerCompareWicketsInInnings()
        }
        if (isViewVisible(binding.includeTypesOfRuns.layBarChartData)) {
            getPlayerCompareBowlingTypesOfRuns()
        }
        if (isViewVisible(binding.includeExtras.layBarChartData)) {
            getPlayerCompareExtraGiven()
        }
        if (isViewVisible(binding.includeBadges.layData)) {
            getPlayerCompareBowlingBadges()
        }

        // For pro users the total-runs and strike-rate charts become visible and animate the first
        // time each is fully on screen. For non-pro users the `&&` short-circuits, leaving their
        // tags at 1, and setBowlingPositionData makes them visible instead.
        if (isProUser() && isViewVisible(binding.includeBattingPosition.chartTotalRuns)) {
            binding.includeBattingPosition.chartTotalRuns.animateXY(2000, 2000)
        }

        if (isProUser() && isViewVisible(binding.includeBattingPosition.chartStrikeRate)) {
            binding.includeBattingPosition.chartStrikeRate.animateXY(2000, 2000)
        }
    }

    /**
     * Tints a filter icon by the selected index: white for 0, meaning no filter, orange otherwise.
     * A null index is not 0 and so gets the orange tint.
     */
    private fun checkIsFilterApplied(filterIcon: SquaredImageView?, position: Int?) {
        if (position == 0) {
            filterIcon?.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.white),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
        } else {
            filterIcon?.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.orange),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Helpers that take the fragment as a parameter. Being inside the class, they can still reach
     * its private fields and methods.
     */
    companion object {
        /**
         * Header lambdas for the head-to-head and stats cards go through these helpers. All return
         * null until the matching response is stored.
         */
        private fun comparisonGraphConfig(fragment: BowlingComparisonFragment): GraphConfig? =
            fragment.comparisonData?.graphConfig

        private fun comparisonHelpVideo(fragment: BowlingComparisonFragment): String? =
            comparisonGraphConfig(fragment)?.helpVideo

        private fun comparisonHelpText(fragment: BowlingComparisonFragment): String? =
            comparisonGraphConfig(fragment)?.helpText

        private fun statsGraphConfig(fragment: BowlingComparisonFragment): GraphConfig? =
            fragment.statsData?.graphConfig

        private fun statsHelpVideo(fragment: BowlingComparisonFragment): String? =
            statsGraphConfig(fragment)?.helpVideo

        private fun statsHelpText(fragment: BowlingComparisonFragment): String? =
            statsGraphConfig(fragment)?.helpText

        /**
         * A name with paintFlags 0 is hidden, so a tap passes true to show it again; an underlined
         * name passes false to hide it. Player B is always passed as shown. For example, with A
         * underlined the call is setWicketInMatchesData(false, true), which draws only B and
         * clears A's underline.
         */
        private fun onWicketsPlayerAToggle(fragment: BowlingComparisonFragment, view: View) {
            val isPlayerAActive =
                fragment.wicketsInInningsLegendsBinding?.tvPlayerAName?.paintFlags == 0
            fragment.setWicketInMatchesData(isPlayerAActive, true)
        }

        /**
         * Mirror of the player A toggle: player A is passed as shown, and player B flips according
         * to its current underline.
         */
        private fun onWicketsPlayerBToggle(fragment: BowlingComparisonFragment, view: View) {
            val isPlayerBActive =
                fragment.wicketsInInningsLegendsBinding?.tvPlayerBName?.paintFlags == 0
            fragment.setWicketInMatchesData(true, isPlayerBActive)
        }

        /**
         * Redraws from the stored types-of-runs data with no new request. The extras and bowling
         * position toggles below follow the same flip rule.
         */
        private fun onTypesOfRunsPlayerAToggle(fragment: BowlingComparisonFragment, view: View) {
            val playerA = fragment.typesOfRunsGraphData?.playerA
            val playerB = fragment.typesOfRunsGraphData?.playerB
            val isPlayerAActive =
                fragment.typesOfRunsLegendsBinding?.tvPlayerAName?.paintFlags == 0
            fragment.setTypeOfRunsData(playerA, playerB, isPlayerAActive, true)
        }

        private fun onTypesOfRunsPlayerBToggle(fragment: BowlingComparisonFragment, view: View) {
            val playerA = fragment.typesOfRunsGraphData?.playerA
            val playerB = fragment.typesOfRunsGraphData?.playerB
            val isPlayerBActive =
                fragment.typesOfRunsLegendsBinding?.tvPlayerBName?.paintFlags == 0
            fragment.setTypeOfRunsData(playerA, playerB, true, isPlayerBActive)
        }

        private fun onExtrasPlayerAToggle(fragment: BowlingComparisonFragment, view: View) {
            val playerA = fragment.extrasGraphData?.playerA
            val playerB = fragment.extrasGraphData?.playerB
            val isPlayerAActive =
                fragment.extrasLegendsBinding?.tvPlayerAName?.paintFlags == 0
            fragment.setExtrasData(playerA, playerB, isPlayerAActive, true)
        }

        private fun onExtrasPlayerBToggle(fragment: BowlingComparisonFragment, view: View) {
            val playerA = fragment.extrasGraphData?.playerA
            val playerB = fragment.extrasGraphData?.playerB
            val isPlayerBActive =
                fragment.extrasLegendsBinding?.tvPlayerBName?.paintFlags == 0
            fragment.setExtrasData(playerA, playerB, true, isPlayerBActive)
        }

        private fun onBowlingPositionPlayerAToggle(fragment: BowlingComparisonFragment, view: View) {
            val isPlayerAActive =
                fragment.bowlingPositionLegendsBinding?.tvPlayerAName?.paintFlags == 0
            fragment.setBowlingPositionData(isPlayerAActive, true)
        }

        private fun onBowlingPositionPlayerBToggle(fragment: BowlingComparisonFragment, view: View) {
            val isPlayerBActive =
                fragment.bowlingPositionLegendsBinding?.tvPlayerBName?.paintFlags == 0
            fragment.setBowlingPositionData(true, isPlayerBActive)
        }

        /**
         * Same steps as the filters in setOnClickListener: a locked card goes to the privilege
         * flow, otherwise the batting-hand options are built and the dialog opens keyed as
         * FILTER_TYPES_OF_RUNS.
         */
        private fun onTypesOfRunsFilterClick(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {

            if (fragment.typesOfRunsGraphData?.graphConfig?.isLocked == 1) {
                fragment.onLockedPrivilegeClick()
                return
            }

            fragment.setBattingHandFilterTypes()

            val newFragment = FilterDialogFragmentKt.newInstance()
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.getString(R.string.type_of_runs))
            bundle.putString("filterType", fragment.FILTER_TYPES_OF_RUNS)
            bundle.putParcelableArrayList("filter_data", fragment.battingHandFilterTypes)
            // The `!!` relies on selectedFilterTypesOfRuns being non-null. It starts at 0 and
            // invalidateView resets it to 0.
            bundle.putInt("selectedFilter", fragment.selectedFilterTypesOfRuns!!)

            newFragment.arguments = bundle
            newFragment.isCancelable = true
            newFragment.show(fragment.childFragmentManager, "fragment_alert")

            fragment.insightsCardActionEvent(binding.includeTypesOfRuns.headerView.titleView(), "filter")

        }

        /**
         * Extras filter, built the same way but keyed FILTER_EXTRAS and preselected with
         * selectedFilterExtras.
         */
        private fun onExtrasFilterClick(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            if (fragment.extrasGraphData?.graphConfig?.isLocked == 1) {
                fragment.onLockedPrivilegeClick()
                return
            }

            fragment.setBattingHandFilterTypes()

            val newFragment = FilterDialogFragmentKt.newInstance()
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.getString(R.string.extras))
            bundle.putString("filterType", fragment.FILTER_EXTRAS)
            bundle.putParcelableArrayList("filter_data", fragment.battingHandFilterTypes)
            bundle.putInt("selectedFilter", fragment.selectedFilterExtras!!)

            newFragment.arguments = bundle
            newFragment.isCancelable = true
            newFragment.show(fragment.childFragmentManager, "fragment_alert")
            fragment.insightsCardActionEvent(binding.includeExtras.headerView.titleView(), "filter")
        }

        /**
         * Casts the host activity to PlayerInsightsActivity for the player's name, so this handler
         * requires that host and throws ClassCastException in any other. Guests and users viewing
         * someone else's insights get the "other" text with the name filled in twice; a signed-in
         * user viewing their own id gets the "self" text.
         */
        private fun onWagonWheelInfoClick(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {

            // The tooltips are passed 0L as their auto-close delay, unlike the 2000 ms used for
            // the economy tooltip.
            if (NorviRex.getApp().isGuestUser) {
                //guest user
                fragment.showToolTip(binding.includeWagonWheel.headerView.infoView(), fragment.getString(R.string.help_playing_style_other, (fragment.activity as PlayerInsightsActivity).playerInsights?.name, (fragment.activity as PlayerInsightsActivity).playerInsights?.name), 0L)
            } else {
                //check user
                if (NorviRex.getApp().currentUser.userId == fragment.playerId) {
                    //user is currently logged
                    fragment.showToolTip(binding.includeWagonWheel.headerView.infoView(), fragment.getString(R.string.help_playing_style_self), 0L)
                } else {
                    //user login but this is other account
                    fragment.showToolTip(binding.includeWagonWheel.headerView.infoView(), fragment.getString(R.string.help_playing_style_other, (fragment.activity as PlayerInsightsActivity).playerInsights?.name, (fragment.activity as PlayerInsightsActivity).playerInsights?.name), 0L)
                }
            }

            // The info action is logged whichever text was shown.
            fragment.insightsCardActionEvent(binding.includeWagonWheel.headerView.titleView(), "info")
        }
    }

    /**
     * Returns null without drawing when isAllowToShareInsightsWithImage is false. Otherwise it
     * stacks on a dark canvas the white logo (centred, y 10), a 120 px title strip reading "A vs
     * B", the captured card and an 80 px strip with the website text. The canvas height is card +
     * logo + 80 + 120, so a 100 px logo and a 600 px card give 900 px.
     */
    private fun getShareBitmap(): Bitmap? {
        if (isAllowToShareInsightsWithImage()) {
            try {
                // shareView must have been set by setupShareClickListener. A zero width or height
                // makes createBitmap throw IllegalArgumentException, which the catch below
                // handles.
                val shareViewBitmap: Bitmap = Bitmap.createBitmap(shareView!!.width, shareView!!.height, Bitmap.Config.ARGB_8888)
                val imageCanvas: Canvas = Canvas(shareViewBitmap)
                // logo
                val norvirexLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

                // The card draws itself onto the canvas at its current size, including whatever
                // its header icons show at that moment.
                shareView!!.draw(imageCanvas)

                // text
                val webisteLinkBitmap: Bitmap = Bitmap.createBitmap(imageCanvas.width, 80, Bitmap.Config.ARGB_8888)
                val webisteLinkCanvas: Canvas = Canvas(webisteLinkBitmap)
                val paintWebisteLink: Paint = getPaint(requireActivity(), R.color.white, 40f, R.font.secondary_regular_400)
                // Drawn at x = half the width with its baseline at y 30. Whether it appears
                // centred depends on the alignment set by getPaint.
                webisteLinkCanvas.drawText(getString(R.string.website_link), (webisteLinkCanvas.width / 2).toFloat(), 30f, paintWebisteLink)

                // title bitmap
                val titleBitmap: Bitmap = Bitmap.createBitmap(imageCanvas.width,120 , Bitmap.Config.ARGB_8888)
                val titleCanvas: Canvas = Canvas(titleBitmap)
                titleCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
                // Copies the text size of the head-to-head title so the image title matches the
                // screen, using 10f if the view is missing.
                val paintTitle: Paint = getPaint(requireActivity(), R.color.white, binding?.includeBowlingComparison?.headerView?.titleView()?.textSize?: 10f, R.font.secondary_medium_500)
                // playerADetails!! requires setData to have received a non-null player A. A null
                // one throws here and ends in the catch.
                titleCanvas.drawText("${playerADetails!!.name} vs ${secondPlayerName}", (webisteLinkCanvas.width / 2).toFloat(), 70f, paintTitle)

                //merge all bitmap
                val bitmapMarged: Bitmap = Bitmap.createBitmap(shareViewBitmap.width, shareViewBitmap.height+norvirexLogo.height+ webisteLinkBitmap.height + titleBitmap.height, Bitmap.Config.ARGB_8888)
                val margeCanvas: Canvas = Canvas(bitmapMarged)
                margeCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
                // The logo's x position is half the canvas width minus half the logo width, which
                // centres it horizontally.
                margeCanvas.drawBitmap(norvirexLogo, shareViewBitmap.width/2 - (norvirexLogo.width/2).toFloat(), 10f, null)
                margeCanvas.drawBitmap(titleBitmap, 0f, norvirexLogo.height.toFloat() + 25, null)
                margeCanvas.drawBitmap(shareViewBitmap, 0f, norvirexLogo.height.toFloat() + titleBitmap.height + 10, null)
                margeCanvas.drawBitmap(webisteLinkBitmap, 0f,  norvirexLogo.height.toFloat() + shareViewBitmap.height + titleBitmap.height + 25, null)
                return bitmapMarged
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
            }
        }
        // Reached when image sharing is not allowed or when drawing failed.
        return null

    }

    /**
     * Builds the wagon wheel legend. The value strings are the codes setWagonWheelData filters by:
     * "7" for outs, "0" dots, "1" singles, "2" twos, "4" fours, "6" sixes. List order is legend
     * order. The last two fields are passed to the legend adapter as they are.
     */
    private fun getWagonWheelLegendList(): List<TitleValueModelKt> {
        val list = ArrayList<TitleValueModelKt>()
        list.add(TitleValueModelKt("Out", "7", "#f37338","#FFFFFF"))
        list.add(TitleValueModelKt("Dots", "0", "#FFFFFF","#333333"))
        list.add(TitleValueModelKt("1's", "1", "#00719C", "#FFFFFF"))
        list.add(TitleValueModelKt("2's", "2", "#E5B344","#FFFFFF"))
        list.add(TitleValueModelKt("4's", "4", "#AD56A4","#FFFFFF"))
        list.add(TitleValueModelKt("6's", "6", "#E04B35","#FFFFFF"))
        return list
    }

    /**
     * Wagon wheel version of the share image. From the top it stacks the logo, a strip with player
     * A's caption, the captured card, a strip with player B's caption, player B's ground drawn
     * again on its own, and the website strip. Failures and the not-allowed case return null, like
     * getShareBitmap.
     */
    private fun getWagonWheelShareBitmap(): Bitmap? {
        // Cleared first, so the next share of any card uses the normal layout even if this capture
        // throws.
        isWagonWheelShare = false
        if (isAllowToShareInsightsWithImage()) {
            try {
                val shareViewBitmap: Bitmap = Bitmap.createBitmap(shareView!!.width, shareView!!.height, Bitmap.Config.ARGB_8888)
                val imageCanvas: Canvas = Canvas(shareViewBitmap)
                shareView!!.draw(imageCanvas)

                // wagon wheel bitmap
                val wagonWheelBitmap: Bitmap = Bitmap.createBitmap(binding?.includeWagonWheel?.rawWagonWheelPlayerB?.ivGround?.width?:0, binding?.includeWagonWheel?.rawWagonWheelPlayerB?.ivGround?.height?:0, Bitmap.Config.ARGB_8888)
                val wagonWheelCanvas: Canvas = Canvas(wagonWheelBitmap)
                // Player B's ground is drawn into its own bitmap. If the binding is gone, its size
                // falls back to 0, createBitmap throws, and the catch handles it.
                binding?.includeWagonWheel?.rawWagonWheelPlayerB?.ivGround?.draw(wagonWheelCanvas)

                // logo
                val norvirexLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

                // text
                val webisteLinkBitmap: Bitmap = Bitmap.createBitmap(shareViewBitmap.width, 80, Bitmap.Config.ARGB_8888)
                val webisteLinkCanvas: Canvas = Canvas(webisteLinkBitmap)
                val paintWebisteLink: Paint = getPaint(requireActivity(), R.color.white, 40f, R.font.secondary_regular_400)
                webisteLinkCanvas.drawText(getString(R.string.website_link), (webisteLinkCanvas.width / 2).toFloat(), 30f, paintWebisteLink)

                // title btmp
                val titleBitmapA: Bitmap = Bitmap.createBitmap(shareViewBitmap.width,120 , Bitmap.Config.ARGB_8888)
                val titleCanvasA: Canvas = Canvas(titleBitmapA)
                titleCanvasA.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
                val paintTitle: Paint = getPaint(requireActivity(), R.color.white, binding?.includeBowlingComparison?.headerView?.titleView()?.textSize ?: 10f, R.font.secondary_medium_500)
                titleCanvasA.drawText("${binding?.includeWagonWheel?.tvWagonWheelPlayerA?.text}", (webisteLinkCanvas.width / 2).toFloat(), 70f, paintTitle)

                val titleBitmapB: Bitmap = Bitmap.createBitmap(shareViewBitmap.width,120 , Bitmap.Config.ARGB_8888)
                val titleCanvasB: Canvas = Canvas(titleBitmapB)
                titleCanvasB.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
                titleCanvasB.drawText("${binding?.includeWagonWheel?.tvWagonWheelPlayerB?.text}", (webisteLinkCanvas.width / 2).toFloat(), 70f, paintTitle)

                //merge all bitmap
                val bitmapMarged: Bitmap = Bitmap.createBitmap(
                    shareViewBitmap.width,
                    shareViewBitmap.height + norvirexLogo.height + titleBitmapA.height + titleBitmapB.height + wagonWheelBitmap.height + webisteLinkBitmap.height + 25, Bitmap.Config.ARGB_8888)
                // The merged height adds 25 px to the sum of all parts. The later parts are placed
                // with fixed gaps of 25, 35, 40, 50 and 60 px below the logo.
                val margeCanvas: Canvas = Canvas(bitmapMarged)
                margeCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
                margeCanvas.drawBitmap(norvirexLogo, shareViewBitmap.width/2 - (norvirexLogo.width/2).toFloat(), 10f, null)
                margeCanvas.drawBitmap(titleBitmapA, 0f, norvirexLogo.height.toFloat() + 25, null)
                margeCanvas.drawBitmap(shareViewBitmap, 0f, norvirexLogo.height.toFloat() + titleBitmapA.height + 35, null)
                margeCanvas.drawBitmap(titleBitmapB, 0f, norvirexLogo.height.toFloat() + shareViewBitmap.height + titleBitmapA.height + 40, null)
                margeCanvas.drawBitmap(wagonWheelBitmap, 0f, norvirexLogo.height.toFloat() + shareViewBitmap.height + titleBitmapA.height + titleBitmapB.height + 50, null)
                margeCanvas.drawBitmap(webisteLinkBitmap, 0f,  norvirexLogo.height.toFloat() + shareViewBitmap.height + titleBitmapA.height + titleBitmapB.height + wagonWheelBitmap.height + 60, null)
                return bitmapMarged
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
            }
        }
        return null

    }

    /**
     * Gives every bar chart the same setup: zoom, scaling and double-tap zoom are off, tapping
     * highlights a whole bar group with a marker, the right axis and the built-in legend are
     * hidden, and the no-data text is styled. The player legends are separate bindings. chart!!
     * requires a non-null chart.
     */
    private fun initBarChart(chart: BarChart?) {
        chart!!.setDrawGridBackground(false)
        val description = chart.description
        description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.isDoubleTapToZoomEnabled = false
        // With full-bar highlight on, a tap selects the whole bar, and the marker set by the data
        // methods shows that entry's label.
        chart.isHighlightFullBarEnabled = true
        chart.setDrawMarkers(true)
        chart.setHighlightPerTapEnabled(true)
        chart.setTouchEnabled(true)

        val x = chart.xAxis
        setXAxisProperty(x)

        val left = chart.axisLeft
        setYAxisProperty(left)

        val yleft = chart.axisRight
        // Only the left axis shows values; setYAxisProperty starts it at 0.
        yleft.isEnabled = false

        val l = chart.legend
        // The library legend is turned off and then styled anyway; what is visible are the
        // bindings added in initControls.
        l.isEnabled = false
        chart.extraBottomOffset = 5f
        setLegendProperty(l)
        chart.extraBottomOffset = 5f
        // Styles the text the chart shows when it has no data, such as after clear() or the early
        // return in setBarChartData.
        setNoChartMassage(chart)
    }

    /**
     * Runs once in onViewCreated before bindWidgetEventHandler, because the legend listeners
     * attach to the bindings created here, and before setData writes player names into these
     * headers. Headers and legends go in at child index 0 so they sit above each card's content;
     * the current-form headers go at index 1.
     */
    private fun initControls() {
        binding?.let {
            // The whole insight column stays hidden until the head-to-head response arrives and
            // shows it.
            it.lnrInsightData.gone()
            tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)

            val crossPadding: Int = Utils.convertDp2Pixels(requireActivity(), 10)
            val padding: Int = Utils.convertDp2Pixels(requireActivity(), 12)

            // stats data include
            comparisionHeaderBinding = RawPlayerCompareStatsDataHeaderBinding.inflate(layoutInflater)
            // The head-to-head and stats headers each get their own binding so setData can write
            // both players' names into tvPartTwo and tvPartThree of each.
            it.includeBowlingComparison.layData.addView(comparisionHeaderBinding?.root, 0)

            // stats data include
            statsDataHeaderBinding = RawPlayerCompareStatsDataHeaderBinding.inflate(layoutInflater)
            it.includeBowlingStats.layData.addView(statsDataHeaderBinding?.root, 0)

            // battingposition include
            bowlingPositionLegendsBinding = RawPlayerCompareHorizontalLegendsBinding.inflate(layoutInflater)
            it.includeBattingPosition.layBattingPositionData.addView(bowlingPositionLegendsBinding?.root, 0)

            // out type list include
            it.includeOutType.rvOutTypes.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL,false))
            it.includeOutType.rvOutTypes.setNestedScrollingEnabled(false)

            // current form performance include
            val currentFormDataPlayerA = RawPlayerCompareCurrentFormBowlingHeaderBinding.inflate(layoutInflater)
            val currentFormDataPlayerB = RawPlayerCompareCurrentFormBowlingHeaderBinding.inflate(layoutInflater)
            // These bindings are not kept in fields, so nothing later changes these two header
            // views.
            it.includeCurrentForm.lnrPlayerACurrentFormData.addView(currentFormDataPlayerA.root, 1)
            it.includeCurrentForm.lnrPlayerBCurrentFormData.addView(currentFormDataPlayerB.root, 1)

            // wickets in innings include
            wicketsInInningsLegendsBinding = RawPlayerCompareHorizontalLegendsBinding.inflate(layoutInflater)
            // Only the wickets-in-innings legend gets padding here: 12 dp on three sides and none
            // at the bottom.
            wicketsInInningsLegendsBinding?.root?.setPadding(padding, padding, padding, 0)
            it.includeWicketsInInnings.layBarChartData.addView(wicketsInInningsLegendsBinding?.root, 0)

            // type of runs include
            typesOfRunsLegendsBinding = RawPlayerCompareVerticalLegendsBinding.inflate(layoutInflater)
            it.includeTypesOfRuns.layBarChartData.addView(typesOfRunsLegendsBinding?.root, 0)

            // Extras include
            extrasLegendsBinding = RawPlayerCompareVerticalLegendsBinding.inflate(layoutInflater)
            it.includeExtras.layBarChartData.addView(extrasLegendsBinding?.root, 0)

            // badges include
            badgesLegendsBinding = RawPlayerCompareHorizontalLegendsBinding.inflate(layoutInflater)
            it.includeBadges.layData.addView(badgesLegendsBinding?.root, 0)
            // Badges are laid out three per row. Nested scrolling is off so the list scrolls with
            // the page, and the padding is 10 dp on the sides and 12 dp at the bottom.
            it.includeBadges.recyclerView.setLayoutManager(GridLayoutManager(requireActivity(), 3))
            it.includeBadges.recyclerView.setNestedScrollingEnabled(false)
            it.includeBadges.recyclerView.setPadding(crossPadding, 0, crossPadding, padding)
        }
    }
    /**
     * Logs a card action with the title as card name, such as "filter", "info" or "video".
     * Exceptions are swallowed so a logging failure cannot break the tap.
     */
    private fun insightsCardActionEvent(textView: TextView, actionType: String) {
        try {
            FirebaseHelper.getInstance(activity).logEvent("player_insights_compare_card_action",
                "type", "bowling", "cardname", textView.text.toString(), "actiontype", actionType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Debounced card-view event. A new call cancels any pending one and schedules a new one 5000
     * ms later, which logs only if the fragment is still added and the title still on screen. If
     * scrolling stops on the stats card at 0 s and on the out-type card at 3 s, only out-type is
     * logged, at 8 s.
     */
    private fun insightsCardLoadEvent(textView: TextView) {
        try {
            // One Handler on the main looper is reused, so removeCallbacksAndMessages can cancel
            // the earlier pending event.
            if (handler == null) handler = Handler(Looper.getMainLooper())
            // Passing null removes every pending runnable and message of this handler, which here
            // is at most the previous event.
            handler?.removeCallbacksAndMessages(null)

            handler?.postDelayed({
                if (isAdded && isVisible(textView)) {
                    try {
                        // Checked again when the delay ends, because the user may have scrolled
                        // away or left the screen in the meantime.
                        FirebaseHelper.getInstance(activity).logEvent(
                            "player_insights_compare_card_view",
                            "type",
                            "bowling",
                            "cardname",
                            textView.text.toString(),
                            "playerid",
                            playerId.toString(),
                            "isMyInsights",
                            if (playerId == NorviRex.getApp().currentUser.userId) "1" else "0"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets every card for a new pair of players. Each card becomes visible, its data container
     * becomes INVISIBLE with tag 1 so isViewVisible will trigger its load, charts are cleared, and
     * every filter index returns to 0 with a white icon. The head-to-head card gets no tag because
     * setData requests it directly.
     */
    private fun invalidateView() {
        binding?.let {
            it.includeBowlingComparison.cardRecyclerView.visible()
            it.includeBowlingStats.cardRecyclerView.visible()
            it.includeBowlingStats.layData.visibility = View.INVISIBLE
            // Tag 1 arms the lazy load, and isViewVisible sets it to 0 when it fires. The cast in
            // isViewVisible requires the tag to be an Int.
            it.includeBowlingStats.layData.tag = 1

            it.includeOutType.cardOutType.visible()
            it.includeOutType.layOutTypeData.visibility = View.INVISIBLE
            it.includeOutType.layOutTypeData.tag = 1

            it.includeCurrentForm.cardCurrentForm.visible()
            it.includeCurrentForm.lnrCurrentForm.visibility = View.INVISIBLE
            it.includeCurrentForm.lnrCurrentForm.tag = 1
            // The last-matches lists and player sub-cards stay hidden until the current-form
            // response shows the sides that have data.
            it.includeCurrentForm.rvPlayerALastMatches.gone()
            it.includeCurrentForm.rvPlayerBLastMatches.gone()
            it.includeCurrentForm.cardPlayerACurrentForm.invisible()
            it.includeCurrentForm.cardPlayerBCurrentForm.invisible()

            it.includeBattingPosition.cardBattingPosition.visible()
            it.includeBattingPosition.chartTotalMatches.visibility = View.INVISIBLE
            it.includeBattingPosition.chartTotalMatches.tag = 1
            // chartTotalMatches is the trigger for the bowling position request. The tags on the
            // other two charts only gate the pro animation in checkVisibleCards.
            it.includeBattingPosition.chartTotalMatches.clear()

            it.includeBattingPosition.chartStrikeRate.visibility = View.INVISIBLE
            it.includeBattingPosition.chartStrikeRate.clear()
            it.includeBattingPosition.chartStrikeRate.tag = 1

            it.includeBattingPosition.chartTotalRuns.visibility = View.INVISIBLE
            it.includeBattingPosition.chartTotalRuns.clear()
            it.includeBattingPosition.chartTotalRuns.tag = 1

            it.includeWagonWheel.cardWagonWheel.visible()
            it.includeWagonWheel.cardWagonWheelPlayerA.visibility = View.INVISIBLE
            it.includeWagonWheel.cardWagonWheelPlayerA.tag = 1

            it.includeWicketsInInnings.cardBarChart.visible()
            it.includeWicketsInInnings.layBarChartData.visibility = View.INVISIBLE
            it.includeWicketsInInnings.layBarChartData.tag = 1
            it.includeWicketsInInnings.chartBarChart.clear()

            it.includeTypesOfRuns.cardBarChart.visible()
            it.includeTypesOfRuns.layBarChartData.visibility = View.INVISIBLE
            it.includeTypesOfRuns.layBarChartData.tag = 1
            it.includeTypesOfRuns.chartBarChart.clear()

            it.includeExtras.cardBarChart.visible()
            it.includeExtras.layBarChartData.visibility = View.INVISIBLE
            it.includeExtras.layBarChartData.tag = 1
            it.includeExtras.chartBarChart.clear()

            it.includeBadges.cardRecyclerView.visible()
            it.includeBadges.layData.visibility = View.INVISIBLE
            it.includeBadges.layData.tag = 1

            // The indices reset but the option lists do not, so the lists built for the previous
            // pair are reused and index 0 again means no filter.
            selectedFilterTypesOfWickets = 0
            selectedFilterBowlingPosition = 0
            selectedFilterWagonInning = 0
            selectedFilterTypesOfRuns = 0
            selectedFilterExtras = 0
            checkIsFilterApplied(it.includeOutType.headerView.filterView(), selectedFilterTypesOfWickets)
            checkIsFilterApplied(it.includeBattingPosition.headerView.filterView(), selectedFilterBowlingPosition)
            checkIsFilterApplied(it.includeWagonWheel.headerView.filterView(), selectedFilterWagonInning)
            checkIsFilterApplied(it.includeTypesOfRuns.headerView.filterView(), selectedFilterTypesOfRuns)
            checkIsFilterApplied(it.includeExtras.headerView.filterView(), selectedFilterExtras)
        }
    }

    // Shows a view tagged 1 once it is fully on screen, and marks it as shown.
    private fun isViewVisible(view: View?): Boolean {
        // Fires at most once per arming: it needs a non-null tag equal to 1 and the view's whole
        // height on screen. For a 400 px view, a 350 px visible rect returns false and keeps the
        // tag. Once all 400 px show, the view is set VISIBLE, the tag becomes 0 and it returns
        // true.
        if (view != null) {
            val scrollBounds = Rect()
            // getLocalVisibleRect is false when no part of the view is on screen. The cast throws
            // if a non-null tag is not an Int.
            if (view.getLocalVisibleRect(scrollBounds) && view.tag != null && view.tag as Int == 1) {
                // Requiring full height stops a card from loading while only its edge has scrolled
                // in.
                if (scrollBounds.height() >= view.height) {
                    view.tag = 0
                    view.visibility = View.VISIBLE
                    return true
                }
            }
            return false
        } else {
            return false
        }
    }

    /**
     * Sends a locked-card tap to the privilege flow with the player-insights nudge as source. It
     * does nothing when the host is not PlayerInsightsActivity, because of the safe cast.
     */
    private fun onLockedPrivilegeClick() {
        (activity as? PlayerInsightsActivity)?.let {
            onLockedPrivilegeClick(it, ProPrivilegesSources.PLAYER_INSIGHTS_NUDGE.source)
        }
    }

    /**
     * Configures the library legend for each bar chart. initBarChart disables that legend, so
     * these settings show only if it is turned back on.
     */
    private fun setLegendProperty(legend: Legend) {

        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.form = Legend.LegendForm.SQUARE
        legend.textColor = requireContext().resources.getColor(R.color.grayscale40)
        legend.formSize = 9f
        legend.typeface = tfRegular
        legend.stackSpace = 8f
        legend.textSize = 12f
        legend.yEntrySpace = 0f
        legend.xEntrySpace = 12f
    }

    /**
     * Shows the lock overlay over a card's data. It returns early unless the fragment is added and
     * the config's isLocked is 1, and in that case it leaves the overlay as it already is. The
     * overlay's background is a blur of the data view with radius 30. The message and button text
     * are parsed as HTML and hidden when empty, and tapping the unlock area opens the privilege
     * flow.
     */
    private fun setLockView(view: View, bindingLock: RawLockInsightCardOverlayBinding?, graphConfig: GraphConfig?) {
        // A null config or any isLocked other than 1 counts as unlocked.
        if (!isAdded || graphConfig == null || graphConfig.isLocked != 1)
            return

        // Uses the data view itself as the blur source, so the overlay shows a blurred copy of the
        // card's content.
        val blurDrawable = BlurDrawable(view, 30)
        bindingLock?.root?.background = blurDrawable
        bindingLock?.root?.let { Utils.animateVisible(it) }
        bindingLock?.tvLockMessage?.visibility =
            if (graphConfig.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
        bindingLock?.tvLockAction?.visibility =
            if (graphConfig.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
        bindingLock?.tvLockMessage?.text =
            graphConfig.lockText?.toSpannedHTML()
        bindingLock?.tvLockAction?.text =
            graphConfig.lockButtonText?.toSpannedHTML()
        bindingLock?.lnrUnlockPro?.setOnClickListener {
            onLockedPrivilegeClick()
        }
    }

    /**
     * Styles the chart's info paint, which draws the no-data text: 16 dp, gray, regular typeface.
     * dipToPixels turns the dp value into pixels for the current screen.
     */
    private fun setNoChartMassage(chartView: Chart<*>) {
        chartView.apply {
            // Inside apply, getPaint resolves to the chart's own getPaint(Chart.PAINT_INFO), not
            // the imported util of the same name.
            val p: Paint = getPaint(Chart.PAINT_INFO)

            p.textSize = dipToPixels(16f)
            p.color = requireContext().resources.getColor(R.color.grayscale40)
            p.typeface = tfRegular
        }
    }

    /**
     * Writes both names into a legend and colours its swatches from graphConfig.color. Entry 0
     * colours player A and entry 1 player B, with a fixed colour when the list or config is null.
     * A colour list with fewer than two entries makes get throw, and an unparsable colour string
     * makes Color.parseColor throw.
     */
    private fun setPlayerLegend(
        tvPlayerAName: TextView?,
        tvPlayerBName: TextView?,
        tvColorPlayerA: SquaredImageView?,
        tvColorPlayerB: SquaredImageView?,
        graphConfig: GraphConfig?
    ) {
        // Update player names
        tvPlayerAName?.text = playerADetails?.name
        tvPlayerBName?.text = playerBDetails?.playerName

        // Names come from playerADetails.name and playerBDetails.playerName, so a legend drawn
        // before setData shows no names.
        tvColorPlayerA?.setBackgroundColor(Color.parseColor(graphConfig?.color?.get(0) ?: "#E21C28"))
        tvColorPlayerB?.setBackgroundColor(Color.parseColor(graphConfig?.color?.get(1) ?: "#E21C28"))
    }

    /**
     * Despite its name, isLock means "show": the share paths pass false before capturing and true
     * afterwards, hiding and then restoring the header icons of the cards. The last lines set the
     * wagon wheel filter and the head-to-head icons directly with VISIBLE or GONE.
     */
    private fun setShareViewVisibility(isLock: Boolean) {

        binding?.let { binding ->
            binding.includeOutType.headerView.infoView().visibleGone(isLock)
            binding.includeOutType.headerView.shareView().visibleGone(isLock)
            binding.includeOutType.headerView.filterView().visibleGone(isLock)

            binding.includeCurrentForm.headerView.infoView().visibleGone(isLock)
            binding.includeCurrentForm.headerView.shareView().visibleGone(isLock)

            binding.includeBattingPosition.headerView.infoView().visibleGone(isLock)
            binding.includeBattingPosition.headerView.shareView().visibleGone(isLock)
            binding.includeBattingPosition.headerView.filterView().visibleGone(isLock)

            binding.includeWagonWheel.headerView.filterView().visibleGone(isLock)
            binding.includeWagonWheel.headerView.shareView().visibleGone(isLock)

            binding.includeWicketsInInnings.headerView.infoView().visibleGone(isLock)
            binding.includeWicketsInInnings.headerView.shareView().visibleGone(isLock)

            binding.includeTypesOfRuns.headerView.infoView().visibleGone(isLock)
            binding.includeTypesOfRuns.headerView.shareView().visibleGone(isLock)
            binding.includeTypesOfRuns.headerView.filterView().visibleGone(isLock)

            binding.includeExtras.headerView.infoView().visibleGone(isLock)
            binding.includeExtras.headerView.shareView().visibleGone(isLock)
            binding.includeExtras.headerView.filterView().visibleGone(isLock)

            // The wagon wheel filter icon, set a second time here, ends up with an explicit
            // VISIBLE or GONE.
            binding.includeWagonWheel.headerView.filterView().visibility = if (isLock) View.VISIBLE else View.GONE
            binding.includeBowlingComparison.headerView.infoView().visibility =
                if (isLock) View.VISIBLE else View.GONE
            binding.includeBowlingComparison.headerView.shareView().visibility =
                if (isLock) View.VISIBLE else View.GONE

            binding.includeBadges.headerView.infoView().visibleGone(isLock)
            binding.includeBadges.headerView.shareView().visibleGone(isLock)

        }
    }
    /**
     * Installs a marker on the types-of-runs chart, shows its filter icon and draws both players
     * from typesOfRunsGraphData with both shown. The types-of-runs response calls it once data has
     * arrived.
     */
    private fun setTypeOfRunsData() {

        binding?.includeTypesOfRuns?.chartBarChart?.setDrawMarkers(true)
        val mv = WormMarkerView(context)
        mv.setChartView(binding?.includeTypesOfRuns?.chartBarChart) // For bounds control
        binding?.includeTypesOfRuns?.chartBarChart?.setMarker(mv)

        binding?.includeTypesOfRuns?.headerView?.filterView()?.visible()

        // graph
        setTypeOfRunsData(
            typesOfRunsGraphData?.playerA,
            typesOfRunsGraphData?.playerB,
            true,
            true
        )

        // The overload also sets this formatter; setting it again here leaves the x axis with the
        // run-type labels.
        binding?.includeTypesOfRuns?.chartBarChart?.xAxis?.valueFormatter = RunsTypeAxisValueFormatter()
    }

    /**
     * Fills a player's horizontal run-type legend. A tap on an item parses its value into a code
     * and re-filters only that player's wheel. A null value becomes -1, which shows every shot.
     * addOnItemTouchListener adds a new listener on each call, without removing earlier ones.
     */
    private fun setWagonLegends(rawWagonWheel: RawWagonWheelBinding, wagonWheelData: List<WagonWheelDataItem>?) {
        rawWagonWheel.recycleWagonLegend.visibility = View.VISIBLE
        rawWagonWheel.recycleWagonLegend.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rawWagonWheel.recycleWagonLegend.isNestedScrollingEnabled = false

        val legendAdapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegendList())
        rawWagonWheel.recycleWagonLegend.adapter = legendAdapter

        rawWagonWheel.recycleWagonLegend.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // The cast check skips any item that is not a TitleValueModelKt.
                val item = adapter.data[i]
                if (item is TitleValueModelKt) {

                    // The captured wagonWheelData is this player's full list, so inning filtering
                    // is applied again inside setWagonWheelData.
                    setWagonWheelData(item.value?.toInt() ?: -1, wagonWheelData,rawWagonWheel)
                }
            }
        })

    }

    /**
     * Filters one player's shots in two stages and draws them. First the inning filter: 1 to 4
     * keep only shots whose inning equals it. Then, for i >= 0, the run-type code picks shots. i =
     * -1 draws the inning-filtered list, hides the note and clears the count. With inning filter 2
     * and i = 4, only inning-2 boundaries of 4 are kept.
     */
    private fun setWagonWheelData(i: Int, wagonWheelData: List<WagonWheelDataItem>?, binding: RawWagonWheelBinding?) {
        var wagonWheelData = wagonWheelData
        // wagonWheelData!! requires a non-null list whenever an inning filter is set. The callers
        // pass non-empty lists.
        if (selectedFilterWagonInning != 0) {

            var newList = ArrayList<WagonWheelDataItem>()
            for (w in wagonWheelData!!) {
                val inning = w.inning

                // The chain keeps a shot when its inning equals the selected value, for values 1
                // to 4. Any other non-zero value keeps nothing.
                if(selectedFilterWagonInning == 1 && inning==1) {
                    newList.add(w)
                }
                else if (selectedFilterWagonInning == 2 && inning==2) {
                    newList.add(w)

                } else if (selectedFilterWagonInning == 3 && inning==3) {
                    newList.add(w)

                } else if (selectedFilterWagonInning == 4 && inning==4) {
                    newList.add(w)
                }
            }

            wagonWheelData = newList
        }
        // A code of 0 or more builds a run-type subset. Shots whose degrees and percentage are
        // both "0", or both empty, are left out here but not in the i = -1 path.
        if (i >= 0) {
            var newList = ArrayList<WagonWheelDataItem>()
            for (w in wagonWheelData!!) {
                if (w.wagonDegrees.equals("0", ignoreCase = true) && w.wagonPercentage.equals("0", ignoreCase = true)) {

                } else {
                    if (!Utils.isEmptyString(w.wagonDegrees) || !Utils.isEmptyString(w.wagonPercentage)) {
                        var showRun = w.run
                        // Checked in order: 7 keeps outs whatever their runs; 0 needs run and
                        // extraRun both 0; 1 matches a run or extra of 1; 4 and 6 need the value
                        // plus isBoundary 1; 2 takes any run or extra above 1 that is not a
                        // boundary. So a 3, or a run 4 with isBoundary 0, counts under "2's".
                        // `run!!` and `extraRun!!` throw if null.
                        if (i == 7 && w.isOut == 1) {
                            newList.add(w)
                        } else if (i == 0 && showRun == 0 && w.extraRun == 0) {
                            newList.add(w)
                        } else if (i == 1 && (showRun == 1 || w.extraRun == 1)) {
                            newList.add(w)
                        } else if (i == 4 && ((w.run == 4 || w.extraRun == 4)) && w.isBoundary == 1) {
                            newList.add(w)
                        } else if (i == 6 && ((w.run == 6 || w.extraRun == 6)) && w.isBoundary == 1) {
                            newList.add(w)
                        } else if (i == 2 && (w.run!! > 1 || w.extraRun!! > 1) && w.isBoundary == 0) {
                            // Shots that match no branch, such as a code of 3 or 5, are dropped,
                            // leaving an empty subset.
                            newList.add(w)
                        }
                    }
                }
            }

            // The outs view turns off percentage-by-runs on the ground view; every other code
            // keeps it on.
            if (i == 7) {
                binding?.let { it.ivGround.setShowPercentageByRuns(false) }
                binding?.let { it.ivGround.setDrawDataAll(newList) }
            } else {
                binding?.let { it.ivGround.setShowPercentageByRuns(true) }
                binding?.let { it.ivGround.setDrawDataAll(newList) }
            }
            binding?.rtlWagonNote?.visibility = View.VISIBLE
            // OR-ing in UNDERLINE_TEXT_FLAG leaves the other flags as they are and changes nothing
            // on repeat calls. The `!!` needs the reset view to exist.
            binding?.tvWagonWheelReset?.paintFlags = binding?.tvWagonWheelReset?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG
            // Shows the label from getRunType for the code and the number of kept shots; unknown
            // codes give an empty label.
            binding?.tvShotsCount?.text = "${getRunType(i)} : ${newList.size}"
        } else {
            // Full view: percentage-by-runs is on and the inning-filtered list is drawn.
            // wagonWheelData!! requires a non-null list here as well.
            binding?.let { it.ivGround.setShowPercentageByRuns(true) }
            binding?.let { it.ivGround.setDrawDataAll(wagonWheelData!!) }

            binding?.rtlWagonNote?.visibility = View.GONE
            binding?.tvShotsCount?.text = ""
        }

    }

    /**
     * Sets up one player's wheel. A null or empty list, or a list where every shot has no usable
     * degrees or percentage, shows the empty view and clears the ground. Otherwise it shows the
     * player's card and legend, draws all shots at once and again 500 ms later, and makes the
     * reset link redraw all shots.
     */
    private fun setWagonWheelPlayerData(binding: RawWagonWheelBinding, wagonWheelData: List<WagonWheelDataItem>?, view: CardView) {
        // The empty branch also hides the legend and the note, so codes left from earlier data
        // cannot stay on screen.
        if (wagonWheelData == null || wagonWheelData.isEmpty()) {
            binding.layEmptyView.visibility = View.VISIBLE
            binding.ivGround.setDrawDataAll(ArrayList())
            binding.recycleWagonLegend.visibility = View.GONE
            binding.ivGround.clearWagonData()
            binding.rtlWagonNote.visibility = View.GONE
        } else {
            // Uses the same coordinate test as setWagonWheelData and stops at the first shot that
            // can be drawn.
            var isEmpty = true
            for (w in wagonWheelData) {
                if (w.wagonDegrees.equals("0", ignoreCase = true) && w.wagonPercentage.equals("0", ignoreCase = true)) {
                } else {
                    if (!Utils.isEmptyString(w.wagonDegrees) || !Utils.isEmptyString(w.wagonPercentage)) {
                        isEmpty = false
                        break
                    }
                }
            }

            if (isEmpty) {
                binding.layEmptyView.visibility = View.VISIBLE
                binding.ivGround.setDrawDataAll(ArrayList())
                binding.recycleWagonLegend.visibility = View.GONE
                binding.ivGround.clearWagonData()
                binding.rtlWagonNote.visibility = View.GONE
            } else {
                binding.layEmptyView.gone()
                // The adapter, the redraw and the reset listener are all set up only while the
                // fragment is added.
                if (isAdded) {
                    view.visibility = View.VISIBLE
                    setWagonLegends(binding, wagonWheelData)
                    setWagonWheelData(-1, wagonWheelData, binding)
                    // Handler() with no arguments binds to the calling thread's looper, so the
                    // redraw runs on the same thread as this callback.
                    Handler().postDelayed(
                        { setWagonWheelData(-1, wagonWheelData, binding) },
                        500
                    )
                    // Reset draws all shots with the current inning filter, using the list
                    // captured here.
                    binding.tvWagonWheelReset.setOnClickListener {
                        setWagonWheelData(-1, wagonWheelData, binding)
                    }
                }
            }

        }
    }
    /**
     * Shared x-axis style: labels below the chart, a step of 1 so labels fall on whole positions,
     * and no vertical grid lines.
     */
    private fun setXAxisProperty(xAxis: XAxis) {
        xAxis.typeface = tfRegular
        xAxis.textSize = 12f
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.grayscale40)
        xAxis.axisLineColor = requireContext().resources.getColor(R.color.grayscale80)
        xAxis.setDrawAxisLine(true)

        xAxis.setDrawGridLines(false)
    }

    /**
     * Shared y-axis style: starts at 0, keeps 15% headroom above the tallest bar, asks for up to 8
     * labels without forcing the count, and uses a step of 1, so small counts show no fractional
     * labels.
     */
    private fun setYAxisProperty(yAxis: YAxis) {
        yAxis.typeface = tfRegular;
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxis.spaceTop = 15f
        yAxis.gridColor = requireContext().resources.getColor(R.color.grayscale80)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = requireContext().resources.getColor(R.color.grayscale40)
        // A floor of 0 keeps an all-zero data set starting at the baseline.
        yAxis.setAxisMinimum(0f)
        yAxis.granularity = 1f
        yAxis.axisLineColor = requireContext().resources.getColor(R.color.grayscale80)
        yAxis.setDrawAxisLine(true)

    }

    /**
     * Converts dp to pixels using the screen density; at density 2.0, 16 dp gives 32 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    /**
     * Defined as a member extension so it can reach showToolTip and the analytics helper. The text
     * comes from the lambda at tap time, and the tooltip is anchored to the header's info icon.
     */
    fun InsightsCardHeaderView.setupInfoClickListener(infoClick: () -> String) {
        this.infoView().setOnClickListener {
            val info = infoClick()
            Logger.d("setupInfoClickListener ---  $info ${this.infoView()}")
            showToolTip(this.infoView(), info, 0)
            insightsCardActionEvent(this.titleView(), "info")
        }
    }

    /**
     * The video id comes from the lambda at tap time. An empty or null id makes the tap do
     * nothing, otherwise VideoYouTubePlayerActivity opens from second 0 and the tap is logged.
     */
    fun InsightsCardHeaderView.setupVideoClickListener(videoClick: () -> String?) {
        this.videoView().setOnClickListener {
            val videoId = videoClick()
            // Utils.isEmptyString is applied to the possibly null id returned by the lambda.
            if (!Utils.isEmptyString(videoId)) {
                val youtube = Intent(activity, VideoYouTubePlayerActivity::class.java)
                youtube.putExtra("extra_video_id", videoId)
                youtube.putExtra("video_seek_seconds", 0)
                startActivity(youtube)
                insightsCardActionEvent(this.titleView(), "video")
            }
        }
    }

    private fun shareView() {
        shareBitmap()
    }

    private fun shareBitmap() {
        try {
            // The bitmap builder runs before shareContent; the wagon wheel builder clears
            // isWagonWheelShare as it starts.
            activity?.shareContent(
               if(isWagonWheelShare) getWagonWheelShareBitmap() else getShareBitmap(),
                ShareSheetSource.PLAYER_INSIGHTS,
                "image/*",
                shareText,
                true,
                "Player Compare Insights",
                shareContentType
            )
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent(
                        "player_insights_compare_card_action",
                        "type", "bowling",
                        "cardname", shareContentType,
                        "actiontype","share"
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Turns the header icons back on; setupShareClickListener hid them before this call.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * `infoClick` here returns the card's GraphConfig. The flag is reset before the lambda runs,
     * so only the wagon wheel's lambda can turn it back on. A locked config goes to the privilege
     * flow. Otherwise the header icons are hidden, the view, share text and card name are stored,
     * and sharing starts. With no config loaded the share runs with null text and type.
     */
    fun InsightsCardHeaderView.setupShareClickListener(
        infoClick: () -> GraphConfig?,
        shareView: View
    ) {
        this.shareView().setOnClickListener {
            // Only the wagon wheel card's config lambda turns this back on.
            isWagonWheelShare = false
            // Only a config whose isLocked is 1 blocks the share; a null config does not.
            val graphConfig = infoClick()
            if (graphConfig != null && graphConfig.isLocked == 1) {
                onLockedPrivilegeClick()
            } else {
                isShareOrSave = false
                setShareViewVisibility(false)
                // Written before the share call because getShareBitmap and
                // getWagonWheelShareBitmap read this field.
                this@BowlingComparisonFragment.shareView = shareView
                this@BowlingComparisonFragment.shareText = graphConfig?.shareText
                this@BowlingComparisonFragment.shareContentType = graphConfig?.name
                this@BowlingComparisonFragment.shareView()
            }
        }
    }

    /**
     * Loads the head-to-head card. setData calls it directly instead of waiting for the scroll
     * check. It sends both ids, with -1 when missing, and the query map. An error hides the card,
     * and an empty graphData hides the card after the header is filled.
     */
    fun getPlayerBowlingComparisonPerformanceAgainstBatsman() {
        ApiCallManager.enqueue(
            "getPlayerBowlingComparisonPerformanceAgainstBatsman",
            NorviRex.apiClient.getPlayerBowlingComparisonPerformanceAgainstBatsman(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerBDetails?.playerId ?: -1, queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {
                    // Drops responses that arrive after the fragment is removed.
                    if (isAdded.not()) {
                        return
                    }

                    if (err != null) {
                        Logger.d("getPlayerBowlingComparisonPerformanceAgainstBatsman err $err")
                        binding?.includeBowlingComparison?.cardRecyclerView?.gone()
                        return
                    }
                    gson = Gson()
                    // This request reads res.data and casts it to a Gson JsonObject, while the
                    // others read res.jsonObject. A null or differently typed data makes the cast
                    // throw.
                    val jsonObject = res?.data as JsonObject
                    Logger.d("getPlayerBowlingComparisonPerformanceAgainstBatsman $jsonObject")
                    comparisonData = gson?.fromJson(jsonObject.toString(), Statistics::class.java)

                    // The whole insight column, hidden by initControls, is shown only here, so if
                    // this request fails the column stays hidden.
                    binding?.lnrInsightData?.visible()

                    binding?.includeBowlingComparison?.apply {
                        headerView.titleView().text = comparisonData?.graphConfig?.name

                        headerView.infoView().goneVisible(comparisonData?.graphConfig?.helpText.isNullOrEmpty())
                        headerView.videoView().goneVisible(
                            comparisonData?.graphConfig?.helpVideo.isNullOrEmpty() || false
                        )
                        headerView.shareView().visible()

                        cardRecyclerView.visible()
                        // A null or empty graphData counts as no data and hides the card.
                        if (comparisonData?.graphData.isNullOrEmpty().not()) {

                            val adapter = BowlingStatisticsAdapter(
                                R.layout.raw_statistics,
                                comparisonData?.graphData
                            )
                            recyclerView.adapter = adapter

                            setLockView(layData, viewLock, comparisonData?.graphConfig)

                        } else {
                            binding?.includeBowlingComparison?.cardRecyclerView?.gone()
                        }
                    }
                }
            })
    }

    /**
     * Loads the badges card when it first comes fully on screen. A null jsonObject becomes the
     * string "null", which Gson parses to null, so badgesData is null and the card is hidden. The
     * adapter gets the badges and the response's graphConfig, and the legend takes its names and
     * colours from that config.
     */
    fun getPlayerCompareBowlingBadges() {
        ApiCallManager.enqueue(
            "getPlayerCompareBowlingBadges",
            NorviRex.apiClient.getPlayerCompareBowlingBadges(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken,
                playerId ?: -1, playerBDetails?.playerId ?: -1, queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {
                    if (isAdded.not()) {
                        return
                    }

                    if (err != null) {
                        Logger.d("getPlayerCompareBowlingBadges err $err")
                        binding?.includeBadges?.cardRecyclerView?.gone()
                        return
                    }
                    gson = Gson()
                    val jsonObject = res?.jsonObject
                    Logger.d("getPlayerCompareBowlingBadges $jsonObject")
                    // Replaces anything given earlier through setBadgesData.
                    badgesData = gson?.fromJson(jsonObject.toString(), BadgesData::class.java)

                    binding?.includeBadges?.apply {
                        cardRecyclerView.visible()
                        // The `!!` on data below holds because this branch requires it to be
                        // non-empty.
                        if (badgesData?.data.isNullOrEmpty().not()) {
                            val adapter = BadgesCompareAdapter(
                                R.layout.raw_compare_badge,
                                badgesData?.data!!,
                                requireActivity(),
                                false
                            )
                            adapter.graphConfig = badgesData?.graphConfig
                            recyclerView.adapter = adapter
                            headerView.titleView().text = badgesData?.graphConfig?.name
                            headerView.infoView().goneVisible(badgesData?.graphConfig?.helpText.isNullOrEmpty())
                            headerView.videoView().goneVisible(
                                badgesData?.graphConfig?.helpVideo.isNullOrEmpty() || false
                            )
                            headerView.shareView().visible()

                            badgesLegendsBinding?.apply {
                                setPlayerLegend(
                                    tvPlayerAName, tvPlayerBName, ivLegendPlayerA, ivLegendPlayerB,
                                    badgesData?.graphConfig
                                )
                            }

                            setLockView(layData, viewLock, badgesData?.graphConfig)
                        } else {
                            binding?.includeBadges?.cardRecyclerView?.gone()
                        }
                    }
                }
            })

    }

    /**
     * Returns the highest single out-type count of either player and shows each player's total.
     */
    fun getMaximumCount(outTypeGraphData: List<OutTypeGraph>): Float {
        // Returns the highest single count of either player across all out types and shows each
        // player's total. Rows (A 3, B 5) and (A 7, B 2) give a maximum of 7 and totals A 10 and B
        // 7. An empty list gives 0 and two totals of 0.
        var maximumValue = 0f
        var totalPlayerA = 0
        var totalPlayerB = 0
        for (i in outTypeGraphData.indices) {
            totalPlayerA += outTypeGraphData[i].totalCountPlayerA
            totalPlayerB += outTypeGraphData[i].totalCountPlayerB
            if (outTypeGraphData[i].totalCountPlayerA > maximumValue) {
                maximumValue = outTypeGraphData[i].totalCountPlayerA.toFloat()
            }
            if (outTypeGraphData[i].totalCountPlayerB > maximumValue) {
                maximumValue = outTypeGraphData[i].totalCountPlayerB.toFloat()
            }
        }

        binding?.includeOutType?.tvOutTypePlayerATotal?.text = "Total: $totalPlayerA"
        binding?.includeOutType?.tvOutTypePlayerBTotal?.text = "Total: $totalPlayerB"

        return maximumValue
    }

    // Loads the bowling current-form comparison of both players and fills the current-form card
    fun getPlayerCompareBowlingCurrentForm() {
        // Player A's id goes through toInt() on an Int?, with -1 when null. Like the other lazy
        // cards, it reads queryMap when the request is made.
        ApiCallManager.enqueue("getPlayerCompareBowlingCurrentForm",
            NorviRex.apiClient.getPlayerCompareBowlingCurrentForm(Utils.udid(activity), NorviRex.getApp().accessToken, playerId?.toInt()
                ?: -1, playerBDetails?.playerId ?: -1, queryMap), object : CallbackAdapter() {

                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // On error the whole current-form card is hidden.
                    if (isAdded) {
                        if (errorResponse != null) {
                            Logger.d("getPlayerCompareBowlingCurrentForm err $errorResponse")
                            binding?.includeCurrentForm?.cardCurrentForm?.gone()
                        } else {
                            gson = Gson()
                            val jsonObject = baseResponse?.jsonObject
                            Logger.d("getPlayerCompareBowlingCurrentForm $jsonObject")
                            currentForm = gson?.fromJson(jsonObject.toString(), LastMatches::class.java)
                            binding?.includeCurrentForm?.apply {
                                headerView.titleView().text = currentForm?.graphConfig?.name
                                headerView.infoView().goneVisible(currentForm?.graphConfig?.helpText.isNullOrEmpty())
                                headerView.videoView().goneVisible(currentForm?.graphConfig?.helpVideo.isNullOrEmpty())
                                headerView.shareView().visible()
                                // Each player's side is filled or hidden on its own. The card as a
                                // whole is hidden only when both lists are empty, so one player
                                // with matches still shows the card.
                                if (!currentForm?.playerA.isNullOrEmpty()) {
                                    lastMatchesPlayerAAdapter = LastMatchesAdapter(R.layout.raw_last_matches, currentForm?.playerA, true)
                                    lastMatchesPlayerAAdapter?.isDateRequired = false
                                    rvPlayerALastMatches.adapter = lastMatchesPlayerAAdapter
                                    cardPlayerACurrentForm.visible()
                                    rvPlayerALastMatches.visible()
                                    // The innings-count string from the response is passed as the
                                    // second format argument of the total-wickets text.
                                    setTotalWickets(tvCurrentFormATotalRun, currentForm?.playerA, currentForm?.playerAInningsCount)
                                } else {
                                    cardPlayerACurrentForm.gone()
                                }
                                if (!currentForm?.playerB.isNullOrEmpty()) {
                                    lastMatchesPlayerBAdapter = LastMatchesAdapter(R.layout.raw_last_matches, currentForm?.playerB, true)
                                    lastMatchesPlayerBAdapter?.isDateRequired = false
                                    rvPlayerBLastMatches.adapter = lastMatchesPlayerBAdapter
                                    cardPlayerBCurrentForm.visible()
                                    rvPlayerBLastMatches.visible()

                                    setTotalWickets(tvCurrentFormBTotalRun, currentForm?.playerB, currentForm?.playerBInningsCount)
                                } else {
                                    cardPlayerBCurrentForm.gone()
                                }

                                // The lock overlay is applied only when at least one player has
                                // data to cover.
                                if (currentForm?.playerA.isNullOrEmpty() && currentForm?.playerB.isNullOrEmpty())
                                    cardCurrentForm.gone()
                                else {
                                    cardCurrentForm.visible()
                                    setLockView(layCurrentFormData, viewCurrentFormLock, currentForm?.graphConfig)
                                }
                            }
                        }
                    }
                }
            })
    }

    // Loads the bowling-position comparison for both players and fills the card's header, legend and lock views.
    fun getPlayerCompareBowlingPosition() {
        // Sends the bowling position filter as the id of the selected inning option. getOrNull
        // gives null when the list has not been built yet or the index is out of range, so the
        // request then carries no inning id.
        ApiCallManager.enqueue(
            "getPlayerCompareBowlingPosition",
            NorviRex.apiClient.getPlayerCompareBowlingPosition(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, playerBDetails?.playerId ?: -1, matchInningsFilterTypes?.getOrNull(selectedFilterBowlingPosition ?: 0)?.id, queryMap),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // Returns early once the fragment is removed; the views are touched only while
                    // it is added.
                    if (!isAdded) return
                    if (error != null) {
                        Logger.d("getPlayerCompareBowlingPosition err $error")
                        clearChartDataEmptyView()
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getPlayerCompareBowlingPosition $jsonObject")
                    compareBowlingPositionData = gson?.fromJson(jsonObject.toString(), CompareBowlingPositionData::class.java)

                    binding?.includeBattingPosition?.let { includeBattingPosition ->
                        includeBattingPosition.headerView.infoView().goneVisible((compareBowlingPositionData?.graphConfig?.helpText.isNullOrEmpty()))
                        includeBattingPosition.headerView.videoView().goneVisible((compareBowlingPositionData?.graphConfig?.helpVideo.isNullOrEmpty()))
                        includeBattingPosition.headerView.shareView().visible()
                        // With both players empty the charts are cleared. Card and filter icon
                        // visibility are passed whether index 0 is selected, so an empty result
                        // under an inning filter can leave the filter reachable to change it back.
                        if (compareBowlingPositionData?.playerA.isNullOrEmpty() && compareBowlingPositionData?.playerB.isNullOrEmpty()){
                            clearChartDataEmptyView()
                            return
                        }
                        // Draws all three charts with both players shown before the axis labels
                        // and legend are filled.
                        setBowlingPositionData(true, true)
                        includeBattingPosition.headerView.titleView().text = compareBowlingPositionData?.graphConfig?.name
                        includeBattingPosition.tvBattingPositionRuns.text = compareBowlingPositionData?.graphConfig?.yAxisTextTwo
                        includeBattingPosition.tvBattingPositionMatches.text = compareBowlingPositionData?.graphConfig?.yAxisTextThree
                        includeBattingPosition.tvBattingPositionStrikeRate.text = compareBowlingPositionData?.graphConfig?.yAxisTextOne
                        includeBattingPosition.tvBattingPositionRuns.visible()
                        includeBattingPosition.tvBattingPositionMatches.visible()
                        includeBattingPosition.tvBattingPositionStrikeRate.visible()
                        includeBattingPosition.headerView.titleView().visible()
                        includeBattingPosition.headerView.filterView().visible()
                        includeBattingPosition.headerView.shareView().visible()

                        bowlingPositionLegendsBinding?.run {
                            root.visible()

                            // graphConfig!! requires the response to carry a config whenever
                            // either player has data.
                            setPlayerLegend(
                                tvPlayerAName,
                                tvPlayerBName,
                                ivLegendPlayerA,
                                ivLegendPlayerB,
                                compareBowlingPositionData?.graphConfig!!
                            )
                        }

                        // The lock state comes from the config in this response.
                        setLockView(
                            includeBattingPosition.layBattingPositionData,
                            includeBattingPosition.viewBattingPositionLock,
                            compareBowlingPositionData?.graphConfig
                        )
                    }

                }

                // Clears the three bowling-position charts and hides their axis labels, scroll
                // arrows, legend and share icon. It is used on error and when both players return
                // no data.
                fun clearChartDataEmptyView() {
                    binding?.includeBattingPosition?.let { includeBattingPosition ->

                        includeBattingPosition.cardBattingPosition.goneVisible(selectedFilterBowlingPosition != null && selectedFilterBowlingPosition == 0)

                        includeBattingPosition.chartTotalRuns.clear()
                        includeBattingPosition.chartTotalMatches.clear()
                        includeBattingPosition.chartStrikeRate.clear()

                        includeBattingPosition.tvBattingPositionRuns.gone()
                        includeBattingPosition.tvBattingPositionMatches.gone()
                        includeBattingPosition.tvBattingPositionStrikeRate.gone()

                        includeBattingPosition.run {
                            headerView.filterView().goneVisible(selectedFilterBowlingPosition != null && selectedFilterBowlingPosition == 0)
                            headerView.shareView().invisible()
                        }

                        includeBattingPosition.ivArrowTotalRuns.gone()
                        includeBattingPosition.ivArrowTotalMatches.gone()
                        includeBattingPosition.ivArrowStrikeRate.gone()

                        bowlingPositionLegendsBinding?.root?.gone()

                    }

                }
            })
    }
    /**
     * Loads the stats card when it first comes fully on screen. On error the card is hidden. After
     * the header is filled, both player lists empty also hide the card. Otherwise a
     * StatisticsAdapter shows the two lists side by side and the lock overlay is applied.
     */
    fun getPlayerCompareBowlingStats() {
        ApiCallManager.enqueue(
            "getPlayerCompareBowlingStats", NorviRex.apiClient.getPlayerCompareBowlingStats(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerBDetails?.playerId ?: -1,
                queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("getPlayerCompareBowlingStats err $error")
                        binding?.includeBowlingStats?.cardRecyclerView?.gone()
                    } else {
                        gson = Gson()
                        val jsonObject = baseResponse?.jsonObject
                        Logger.d("getPlayerCompareBowlingStats $jsonObject")
                        statsData = gson?.fromJson(
                            jsonObject.toString(), Statistics::class.java
                        )

                        binding?.includeBowlingStats?.let { rawView ->
                            rawView.cardRecyclerView.visible()
                            rawView.headerView.titleView().text = statsData?.graphConfig?.name
                            rawView.headerView.infoView().goneVisible(
                                statsData?.graphConfig?.helpText.isNullOrEmpty()
                            )
                            rawView.headerView.videoView().goneVisible(
                                statsData?.graphConfig?.helpVideo.isNullOrEmpty()
                            )
                            rawView.headerView.shareView().visible()
                            // The return leaves the let block, which is the last statement, so no
                            // adapter is set for empty data.
                            if (statsData?.playerA.isNullOrEmpty() && statsData?.playerB.isNullOrEmpty()) {
                                rawView.cardRecyclerView.gone()
                                return
                            }

                            // Both lists go to one adapter, which lines up player A and player B
                            // values in the rows.
                            val adapter = StatisticsAdapter(
                                R.layout.raw_statistics, statsData?.playerA, statsData?.playerB,
                                false
                            )
                            rawView.recyclerView.adapter = adapter

                            setLockView(
                                rawView.layData,
                                rawView.viewLock,
                                statsData?.graphConfig ?: null
                            )
                        }
                    }
                }
            })
    }

    /**
     * Sends the batting-hand filter as the id of the selected option. Index 0 has a null id,
     * meaning all batters, and so does a list that is not built yet, through getOrNull.
     */
    fun getPlayerCompareBowlingTypesOfRuns() {
        ApiCallManager.enqueue(
            "getPlayerCompareBowlingTypesOfRuns",
            NorviRex.apiClient.getPlayerCompareBowlingTypesOfRuns(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerBDetails?.playerId ?: -1,
                battingHandFilterTypes?.getOrNull(selectedFilterTypesOfRuns ?: 0)?.id,
                queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("getPlayerCompareBowlingTypesOfRuns err $error")
                        emptyView()
                    } else {
                        gson = Gson()
                        val jsonObject = baseResponse?.jsonObject
                        Logger.d("getPlayerCompareBowlingTypesOfRuns $jsonObject")
                        typesOfRunsGraphData = gson?.fromJson(
                            jsonObject.toString(), BattingCompareTypesOfRunsV1::class.java
                        )

                        binding?.includeTypesOfRuns?.let { rawView ->
                            rawView.cardBarChart.visible()
                            rawView.headerView.infoView().goneVisible(
                                typesOfRunsGraphData?.graphConfig?.helpText.isNullOrEmpty()
                            )
                            rawView.headerView.videoView().goneVisible(
                                typesOfRunsGraphData?.graphConfig?.helpVideo.isNullOrEmpty()
                            )
                            rawView.headerView.shareView().visible()

                            // Only both players null counts as empty. With one side null, that
                            // side gets a "0" note and no bars, and the other is drawn.
                            if (typesOfRunsGraphData?.playerA == null && typesOfRunsGraphData?.playerB == null) {
                                emptyView()
                                return
                            }

                            // Draws the chart before the axis texts and legend are set; this call
                            // also sets the marker and shows the filter icon.
                            setTypeOfRunsData()

                            rawView.headerView.titleView().text =
                                typesOfRunsGraphData?.graphConfig?.name
                            rawView.tvBarChartXAxis.text =
                                typesOfRunsGraphData?.graphConfig?.xAxisText
                            rawView.tvBarChartYAxis.text =
                                typesOfRunsGraphData?.graphConfig?.yAxisText

                            rawView.headerView.shareView().visible()

                            typesOfRunsLegendsBinding?.let { legendView ->
                                legendView.root.visible()
                                setPlayerLegend(
                                    legendView.tvPlayerAName,
                                    legendView.tvPlayerBName,
                                    legendView.ivLegendPlayerA,
                                    legendView.ivLegendPlayerB,
                                    typesOfRunsGraphData?.graphConfig
                                )
                            }

                            setLockView(
                                rawView.layBarChartData, rawView.viewBarChartLock,
                                typesOfRunsGraphData?.graphConfig ?: null
                            )
                        }
                    }
                }

                // Empty state: the card's visibility is passed whether no filter is selected, the
                // legend is hidden, the chart is cleared and the share icon is made invisible.
                fun emptyView() {
                    binding?.includeTypesOfRuns?.let { rawView ->
                        rawView.cardBarChart.goneVisible(selectedFilterTypesOfRuns == 0)
                        typesOfRunsLegendsBinding?.let { legendView ->
                            legendView.root?.gone()
                        }
                        rawView.chartBarChart.clear()
                        rawView.headerView.shareView().invisible()
                    }
                }
            })
    }
    /**
     * Loads the out-type card with the batting-hand filter id of selectedFilterTypesOfWickets. On
     * error the data is hidden and the card and empty view are passed whether no filter is
     * selected, matching setTypesOfWicketsData's empty case.
     */
    fun getPlayerCompareBowlingTypesOfWickets() {
        ApiCallManager.enqueue("getPlayerCompareBowlingTypesOfWickets",
            NorviRex.apiClient.getPlayerCompareBowlingTypesOfWickets(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, playerId ?: -1,
                playerBDetails?.playerId ?: -1,
                battingHandFilterTypes?.getOrNull(selectedFilterTypesOfWickets ?: 0)?.id, queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The whole callback does nothing once the fragment is removed.
                    if (isAdded) {
                        if (errorResponse != null) {
                            Logger.d("getPlayerCompareBowlingTypesOfWickets err $errorResponse")
                            binding?.includeOutType?.let { includeOutType ->
                                goneVisible(includeOutType.cardOutType,(selectedFilterTypesOfWickets==0))
                                includeOutType.layOutTypeData.gone()
                                goneVisible(includeOutType.emptyView.root,(selectedFilterTypesOfWickets==0))
                            }
                        } else {
                            gson = Gson()
                            val jsonResponse: JSONObject? = baseResponse?.jsonObject
                            Logger.d("getPlayerCompareBowlingTypesOfWickets $jsonResponse")
                            // A null jsonObject becomes the string "null", which Gson parses to
                            // null, so setTypesOfWicketsData gets null and shows the empty state.
                            outTypeGraphData = gson?.fromJson(
                                "$jsonResponse",
                                TypesOfWicketsData::class.java
                            )
                            binding?.includeOutType?.let { includeOutType ->
                                includeOutType.layOutTypeData.visible()
                                includeOutType.emptyView.root.gone()
                                includeOutType.headerView.titleView().text = outTypeGraphData?.graphConfig?.name
                                goneVisible(
                                    includeOutType.headerView.infoView(),
                                    outTypeGraphData?.graphConfig?.helpText.isNullOrEmpty()
                                )
                                goneVisible(
                                    includeOutType.headerView.videoView(),
                                    outTypeGraphData?.graphConfig?.helpVideo.isNullOrEmpty()
                                )
                                includeOutType.headerView.filterView().visible()
                                includeOutType.headerView.shareView().visible()
                                setPlayerLegend(
                                    includeOutType.tvOutTypePlayerAName,
                                    includeOutType.tvOutTypePlayerBName,
                                    includeOutType.ivOutTypeLegendPlayerA,
                                    includeOutType.ivOutTypeLegendPlayerB,
                                    outTypeGraphData?.graphConfig
                                )
                                setTypesOfWicketsData(outTypeGraphData?.graphData)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Loads both wagon wheels without any filter id; the inning filter is applied on the device.
     * The card is shown when either list has shots. Each player's wheel is then set up on its own,
     * the captions take the players' names, and the lock overlay covers the data.
     */
    fun getPlayerCompareBowlingWagonWheel() {
        ApiCallManager.enqueue("getPlayerCompareBowlingWagonWheel",
            NorviRex.apiClient.getPlayerCompareBowlingWagonWheel(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, playerId ?: -1,
                playerBDetails?.playerId ?: -1,queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // An error hides the whole wagon wheel card.
                    if (isAdded) {
                        if (errorResponse != null) {
                            Logger.d("getPlayerCompareBowlingWagonWheel err $errorResponse")
                            binding?.includeWagonWheel?.cardWagonWheel?.let { it.gone()
                            }
                        } else {
                            gson = Gson()
                            val jsonResponse: JSONObject? =
                                baseResponse?.jsonObject
                            Logger.d("getPlayerCompareBowlingWagonWheel $jsonResponse")
                            compareWagonWheelData = gson?.fromJson(
                                "$jsonResponse",
                                CompareWagonWheelData::class.java
                            )
                            binding?.includeWagonWheel?.let { includeWagonWheel ->
                                includeWagonWheel.headerView.titleView().text = compareWagonWheelData?.graphConfig?.name
                                goneVisible(
                                    includeWagonWheel.headerView.infoView(),
                                    compareWagonWheelData?.graphConfig?.helpText.isNullOrEmpty()
                                )
                                goneVisible(
                                    includeWagonWheel.headerView.videoView(),
                                    compareWagonWheelData?.graphConfig?.helpVideo.isNullOrEmpty()
                                )
                                includeWagonWheel.headerView.filterView().visible()
                                includeWagonWheel.headerView.shareView().visible()
                                wagonWheelDataPlayerA = compareWagonWheelData?.playerA
                                wagonWheelDataPlayerB = compareWagonWheelData?.playerB

                                // The two checks together show the card when at least one player
                                // has shots and hide it when both lists are null or empty.
                                if (!wagonWheelDataPlayerA.isNullOrEmpty()) {
                                    includeWagonWheel.cardWagonWheel.visibility = View.VISIBLE
                                } else if (!wagonWheelDataPlayerB.isNullOrEmpty()) {
                                    includeWagonWheel.cardWagonWheel.visibility = View.VISIBLE
                                } else {
                                    includeWagonWheel.cardWagonWheel.visibility = View.GONE
                                }

                                // Each player's empty state is handled inside
                                // setWagonWheelPlayerData, so one empty side does not hide the
                                // other.
                                setWagonWheelPlayerData(
                                    includeWagonWheel.rawWagonWheelPlayerA,
                                    wagonWheelDataPlayerA,
                                    includeWagonWheel.cardWagonWheelPlayerA
                                )
                                setWagonWheelPlayerData(
                                    includeWagonWheel.rawWagonWheelPlayerB,
                                    wagonWheelDataPlayerB,
                                    includeWagonWheel.cardWagonWheelPlayerB
                                )

                                includeWagonWheel.tvWagonWheelPlayerA.text = playerADetails?.name
                                includeWagonWheel.tvWagonWheelPlayerB.text = playerBDetails?.playerName

                                // The lock state comes from the wagon wheel response's graph
                                // config.
                                setLockView(
                                    includeWagonWheel.layWagonWheelData,
                                    includeWagonWheel.viewWagonWheelLock,
                                    compareWagonWheelData?.graphConfig
                                )
                            }
                        }
                    }
                }
            })
    }

    /**
     * Loads the extras card with the batting-hand filter id of selectedFilterExtras. On error, or
     * when both players are null, the private emptyView runs. Otherwise both players are drawn,
     * the axis texts and legend are filled and the lock overlay is applied.
     */
    fun getPlayerCompareExtraGiven(){
        val playerBId = playerBDetails?.playerId ?: -1
        ApiCallManager.enqueue(
            "getPlayerCompareExtraGiven",
            NorviRex.apiClient.getPlayerCompareBowlingExtraGiven(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,playerBId,battingHandFilterTypes?.getOrNull(selectedFilterExtras?:0)?.id,queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (isAdded) {
                        if (error != null) {
                            Logger.d("getPlayerCompareExtraGiven err $error")
                            emptyView()
                            return
                        }
                        gson = Gson()
                        val jsonObject = response?.jsonObject
                        Logger.d("getPlayerCompareExtraGiven $jsonObject")
                        extrasGraphData = gson?.fromJson(jsonObject.toString(), CompareExtrasData::class.java)

                        binding?.includeExtras?.run {
                            cardBarChart.visible()
                            headerView.infoView().goneVisible(extrasGraphData?.graphConfig?.helpText.isNullOrEmpty())
                            headerView.videoView().goneVisible(extrasGraphData?.graphConfig?.helpVideo.isNullOrEmpty())
                            headerView.shareView().visible()
                            // Only both players null counts as empty; one null side is drawn with
                            // a "0" note and no bars.
                            if (extrasGraphData?.playerA == null && extrasGraphData?.playerB == null) {
                                emptyView()
                                return
                            }
                            // Starts with both players shown; the legend toggles later redraw from
                            // extrasGraphData.
                            setExtrasData(extrasGraphData?.playerA,extrasGraphData?.playerB,true,true)
                            headerView.titleView().text = extrasGraphData?.graphConfig?.name
                            tvBarChartXAxis.text = extrasGraphData?.graphConfig?.xAxisText
                            tvBarChartYAxis.text = extrasGraphData?.graphConfig?.yAxisText
                            headerView.shareView().visible()
                            headerView.filterView().visible()
                            extrasLegendsBinding?.run {
                                setPlayerLegend(tvPlayerAName,tvPlayerBName,ivLegendPlayerA,ivLegendPlayerB,extrasGraphData?.graphConfig)
                            }
                            setLockView(layBarChartData,viewBarChartLock,extrasGraphData?.graphConfig)
                        }
                    }
                }
                // Empty state of the extras card. The card's visibility is passed whether no
                // filter is selected, the legend is hidden, the chart is cleared and the share
                // icon is made invisible.
                private fun emptyView(){
                    binding?.includeExtras?.run {
                        cardBarChart.goneVisible(selectedFilterExtras == 0)
                        extrasLegendsBinding?.root?.gone()
                        chartBarChart.clear()
                        headerView.shareView().invisible()
                    }
                }
            }
        )
    }
    /**
     * Loads the wickets-in-innings card without any filter. On error the card is hidden. A null
     * data list clears the chart, hides the axis texts and returns. Otherwise both players are
     * drawn, the header and legend are filled and the lock overlay is applied.
     */
    fun getPlayerCompareWicketsInInnings(){
        val playerBId = playerBDetails?.playerId ?: -1
        ApiCallManager.enqueue(
            "getPlayerCompareWicketsInInnings",
            NorviRex.apiClient.getPlayerCompareBowlingWicketsInInnings(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,playerBId,queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (isAdded) {
                        if (error != null) {
                            Logger.d("getPlayerCompareWicketsInInnings err $error")
                            binding?.includeWicketsInInnings?.cardBarChart?.gone()
                            return
                        }
                        gson = Gson()
                        val jsonObject = response?.jsonObject
                        Logger.d("getPlayerCompareWicketsInInnings $jsonObject")
                        wicketMatchInfoGraphGraphData = gson?.fromJson(jsonObject.toString(), WicketMatchInfoGraphGraphData::class.java)

                        binding?.includeWicketsInInnings?.run {
                            cardBarChart.visible()
                            headerView.infoView().goneVisible(wicketMatchInfoGraphGraphData?.graphConfig?.helpText.isNullOrEmpty())
                            headerView.videoView().goneVisible(wicketMatchInfoGraphGraphData?.graphConfig?.helpVideo.isNullOrEmpty())
                            headerView.shareView().visible()
                            // The elvis with run and return leaves onApiResponse itself when data
                            // is null, so nothing after it runs.
                            wicketMatchInfoGraphGraphData?.data ?: kotlin.run {
                                chartBarChart.clear()
                                tvBarChartXAxis.gone()
                                tvBarChartYAxis.gone()
                                headerView.shareView().invisible()
                                return
                            }
                            // Reads the data from the field stored just above, so both players are
                            // drawn from this response.
                            setWicketInMatchesData(true, true)
                            headerView.titleView().text = wicketMatchInfoGraphGraphData?.graphConfig?.name
                            tvBarChartXAxis.text = wicketMatchInfoGraphGraphData?.graphConfig?.xAxisText
                            tvBarChartYAxis.text = wicketMatchInfoGraphGraphData?.graphConfig?.yAxisText
                            headerView.shareView().visible()

                            wicketsInInningsLegendsBinding?.run {
                                setPlayerLegend(tvPlayerAName,tvPlayerBName,ivLegendPlayerA,ivLegendPlayerB,wicketMatchInfoGraphGraphData?.graphConfig)
                                // Both names are set to the underlined state, which the toggle
                                // handlers read as "shown". Assigning the flag also drops any
                                // other paint flags on these views.
                                tvPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                                tvPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                            }
                            setLockView(layBarChartData,viewBarChartLock,wicketMatchInfoGraphGraphData?.graphConfig)
                        }
                    }
                }
            }
        )
    }

    /**
     * Turns a wagon wheel run-type code into its label from string resources: 0, 1, 2, 4, 6 and 7
     * have labels, and any other code gives an empty string.
     */
    fun getRunType(runs: Int): String {
        return when (runs) {
            0 -> "" + getString(R.string.zeores)
            1 -> "" + getString(R.string.singles)
            2 -> "" + getString(R.string._2s)
            4 -> "" + getString(R.string.fours_label)
            6 -> "" + getString(R.string.sixes)
            7 -> "" + getString(R.string.outs)
            else -> ""
        }
    }

    /**
     * Builds the batting-hand options once, when the list is empty. Index 0 has a null id and
     * stands for all batters; "LHB" and "RHB" are the ids sent with the requests. The option names
     * are what onApplyFilter copies into the legend notes.
     */
    fun setBattingHandFilterTypes() {
        if (battingHandFilterTypes == null || battingHandFilterTypes?.isEmpty()!!) {
            battingHandFilterTypes?.add(FilterModel(null, "All Batter", true))
            battingHandFilterTypes?.add(FilterModel("LHB", "Left Handed Batter", false))
            battingHandFilterTypes?.add(FilterModel("RHB", "Right Handed Batter", false))
        }

    }

    /**
     * Called by the filter dialog with the chosen index and the key it was opened with. Each
     * branch first tints the icon, then stores the index. Types of runs and extras refetch only
     * when the index names an option, copying its name for the notes. Out type and bowling
     * position always refetch. The wagon wheel re-filters both wheels on the device.
     */
    override fun onApplyFilter(selectedFilter: Int?, filterFor: String?) {
        if (filterFor.equals(FILTER_TYPES_OF_RUNS, ignoreCase = true)) {
            checkIsFilterApplied(binding?.includeTypesOfRuns?.headerView?.filterView(), selectedFilter)
            selectedFilterTypesOfRuns = selectedFilter
            // Index 2 picks "Right Handed Batter", so the notes show that name and the refetch
            // sends the id "RHB".
            battingHandFilterTypes?.getOrNull(selectedFilter ?: 0)?.let {
                typesOfRunsBatsmanType = it.name
                getPlayerCompareBowlingTypesOfRuns()
            }
        } else if (filterFor.equals(FILTER_EXTRAS, ignoreCase = true)) {
            checkIsFilterApplied(binding?.includeExtras?.headerView?.filterView(), selectedFilter)
            selectedFilterExtras = selectedFilter
            battingHandFilterTypes?.getOrNull(selectedFilter ?: 0)?.let {
                extraBatsmanType = it.name
                getPlayerCompareExtraGiven()
            }
        } else if (filterFor.equals(FILTER_TYPE_OF_WICKETS, ignoreCase = true)) {
            checkIsFilterApplied(binding?.includeOutType?.headerView?.filterView(), selectedFilter)
            selectedFilterTypesOfWickets = selectedFilter
            // Refetches without checking the index; the request itself turns it into an id through
            // getOrNull.
            getPlayerCompareBowlingTypesOfWickets()
        } else if (filterFor.equals(FILTER_BOWLING_POSITION, ignoreCase = true)) {
            checkIsFilterApplied(binding?.includeBattingPosition?.headerView?.filterView(), selectedFilter)
            selectedFilterBowlingPosition = selectedFilter
            getPlayerCompareBowlingPosition()
        } else if (filterFor.equals(FILTER_WAGON_WHEEL, ignoreCase = true)) {
            checkIsFilterApplied(binding?.includeWagonWheel?.headerView?.filterView(), selectedFilter)
            // The `!!` requires the dialog to return a non-null index for the wagon wheel.
            selectedFilterWagonInning = selectedFilter!!
            // Redraws with code -1, so any run-type subset the user had picked is replaced by all
            // shots of the chosen inning.
            if (!wagonWheelDataPlayerA.isNullOrEmpty()) {
                setWagonWheelData(-1, wagonWheelDataPlayerA!!, binding?.includeWagonWheel?.rawWagonWheelPlayerA)
            }
            if (!wagonWheelDataPlayerB.isNullOrEmpty()) {
                setWagonWheelData(-1, wagonWheelDataPlayerB!!, binding?.includeWagonWheel?.rawWagonWheelPlayerB)
            }
        }
    }

    /**
     * Only inflates the binding; all setup waits for onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBowlingComparisionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clearing the binding makes every later `binding?.` call skip, including callbacks that
     * arrive after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The badges response overwrites this value when it arrives.
     */
    fun setBadgesData(badgesData: BadgesData?) {
        this.badgesData = badgesData
    }

    /**
     * True when the view is shown and any part of it falls on the screen. Unlike isViewVisible,
     * partial visibility counts. A title at top 1900 px on a 1920 px high screen intersects and
     * counts. intersect also trims actualPosition to the overlap.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (!view.isShown) {
            return false
        }

        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        // The screen rectangle starts at 0,0 and uses the full screen size from UIUtils, in the
        // same coordinates as getGlobalVisibleRect.
        return actualPosition.intersect(screen)
    }

    /**
     * Shows the yellow icon on the recorded help view while its tooltip is open.
     */
    override fun onTooltipShown(p0: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.ic_help_yellow_18)

    }

    /**
     * Restores the gray icon and forgets the anchor, so a later tooltip on another view starts
     * clean.
     */
    override fun onTooltipHidden(p0: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView?.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipClose(p0: Tooltip.TooltipView?, p1: Boolean, p2: Boolean) {

    }

    override fun onTooltipFailed(p0: Tooltip.TooltipView?) {

    }

    /**
     * Order matters: initControls loads the typeface and inflates the legend bindings,
     * bindWidgetEventHandler then wires listeners onto those bindings, and initBarChart uses the
     * typeface for the axes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before any chart setup, because tfRegular is read by the axis and no-data
        // styling.
        initControls()

        bindWidgetEventHandler()

        binding?.apply {
            initBarChart(includeBattingPosition.chartTotalMatches)
            initBarChart(includeBattingPosition.chartTotalRuns)
            initBarChart(includeBattingPosition.chartStrikeRate)
            initBarChart(includeWicketsInInnings.chartBarChart)
            initBarChart(includeTypesOfRuns.chartBarChart)
            initBarChart(includeExtras.chartBarChart)

        }
    }


    /**
     * Cancels each pending request by the name it was enqueued under. A card whose tag was already
     * cleared is not requested again until setData calls invalidateView.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_player_compare_bowling_insights")
        ApiCallManager.cancelCall("getPlayerBowlingComparisonPerformanceAgainstBatsman")
        ApiCallManager.cancelCall("getPlayerCompareBowlingStats")
        ApiCallManager.cancelCall("getPlayerCompareBowlingTypesOfWickets")
        ApiCallManager.cancelCall("getPlayerCompareBowlingCurrentForm")
        ApiCallManager.cancelCall("getPlayerCompareBowlingPosition")
        ApiCallManager.cancelCall("getPlayerCompareBowlingWagonWheel")
        ApiCallManager.cancelCall("getPlayerCompareWicketsInInnings")
        ApiCallManager.cancelCall("getPlayerCompareBowlingTypesOfRuns")
        ApiCallManager.cancelCall("getPlayerCompareExtraGiven")
        ApiCallManager.cancelCall("getPlayerCompareBowlingBadges")

    }

    /**
     * Shared bar chart draw for two players. It clears the chart, returns with the chart empty
     * when both lists are empty, otherwise builds two data sets named after the players, colours
     * them from entries 0 and 1 of the colour list, groups the bars from startYear, applies
     * positive visible-range limits, animates for pro users, and shows the scroll arrow by entry
     * count.
     */
    fun setBarChartData(
        chart: BarChart?,
        chartLabelImageView: SquaredImageView?,
        set1Values: ArrayList<BarEntry>,
        set2Values: ArrayList<BarEntry>,
        barChartColorCodes: List<String>?,
        startYear: Float,
        minVisibility: Float,
        maxVisibility: Float,

        ) {
        var set1: BarDataSet
        var set2: BarDataSet
        // chart!! requires a non-null chart, and clear() drops the old data before anything new is
        // set.
        chart!!.clear()

        chart.xAxis.isCenterAxisLabels = true

        // The clear above stays in effect on this return, so the chart shows its no-data text.
        if (set1Values.isEmpty() && set2Values.isEmpty()) {
            return

        } else {
            set1 = BarDataSet(set1Values, playerADetails!!.name)
            set2 = BarDataSet(set2Values, playerBDetails?.playerName)
            set1.setDrawIcons(true)
            set2.setDrawIcons(true)
            set1.setDrawValues(false)
            set2.setDrawValues(false)
        }

        val data = BarData()
        // Width 0.4 is set here and again on chart.barData, and feeds into the group width below.
        data.barWidth = 0.4f

        // Without colours the library's default colour is used for both sets. A list with a single
        // entry makes get(1) throw.
        if (!barChartColorCodes.isNullOrEmpty()) {
            set1.color = Color.parseColor(barChartColorCodes[0])
            set2.color = Color.parseColor(barChartColorCodes[1])
        }
        data.addDataSet(set1)
        data.addDataSet(set2)

        chart.data = data
        chart.barData.barWidth = 0.4f
        chart.xAxis.axisMinimum = startYear

        // Both sets are always added, even when one list is empty, so grouping always applies.
        if (data.dataSets.size > 1) {
            val groupSpace = 0.14f
            val barSpace = 0.03f

            // The library's group width is count × (barWidth + barSpace) + groupSpace, which is 2
            // × (0.4 + 0.03) + 0.14 = 1.0. With start 1 and lists of 6 and 4 entries, the axis
            // maximum is 1 + 1.0 × 6 = 7.
            chart.xAxis.axisMaximum =
                startYear + chart.barData.getGroupWidth(groupSpace, barSpace) * (if (set1Values.size > set2Values.size) set1Values.size else set2Values.size)

            chart.groupBars(startYear, groupSpace, barSpace)
        }
        // A limit of 0 leaves that range unset; extras passes 0 for both, so all of its bars fit
        // on screen.
        if (maxVisibility > 0) {
            chart.setVisibleXRangeMaximum(maxVisibility)
        }
        if (minVisibility > 0) {
            chart.setVisibleXRangeMinimum(minVisibility)
        }
        chart.invalidate()
        // Only pro users get the draw animation; for others the data appears without animation.
        if (isProUser()) {
            chart.animateXY(1500, 1500)

        }
        // The scroll arrow's visibility is passed whether either list has more than 6 entries,
        // which is when bars can fall outside the visible range.
        if (chartLabelImageView != null) {
            visibleGone(
                chartLabelImageView,
                set1Values.size > 6 || set2Values.size > 6
            )
        }

    }
    /**
     * Draws the three bowling position charts (runs, wickets and overs bowled) from
     * compareBowlingPositionData with each player shown or hidden. Entries are sorted by over, and
     * any gaps are padded with zero bars. A hidden player gets no entries and an empty legend
     * underline.
     */
    fun setBowlingPositionData(aSelected: Boolean, bSelected: Boolean) {
        binding?.run {
            val mv = WormMarkerView(context)
            // Set the chart for this marker view
            mv.setChartView(includeBattingPosition.chartTotalRuns)
            // Set this marker view to the chart.
            includeBattingPosition.chartTotalRuns.marker = mv

            val mv1 = WormMarkerView(context)
            // Set the chart for this marker view
            mv1.setChartView(includeBattingPosition.chartTotalMatches)
            // Set this marker view to the chart.
            includeBattingPosition.chartTotalMatches.marker = mv1

            val mv2 = WormMarkerView(context)
            // Set the chart for this marker view
            mv2.setChartView(includeBattingPosition.chartStrikeRate)
            // Set this marker view to the chart.
            includeBattingPosition.chartStrikeRate.marker = mv2

            // orEmpty turns a null list into an empty one; sortedBy returns a new list, so the
            // stored response keeps its order.
            val playerAList = compareBowlingPositionData?.playerA?.sortedBy { it.over }.orEmpty()
            val playerBList = compareBowlingPositionData?.playerB?.sortedBy { it.over }.orEmpty()

            val playerARun = ArrayList<BarEntry>()
            val playerAWicket = ArrayList<BarEntry>()
            val playerAOver = ArrayList<BarEntry>()

            val playerBRun1 = ArrayList<BarEntry>()
            val playerBWicket1 = ArrayList<BarEntry>()
            val playerBOver1 = ArrayList<BarEntry>()

            // Sets the underline that the toggle handlers read as "shown".
            if (aSelected) {
                bowlingPositionLegendsBinding?.tvPlayerAName?.paintFlags = Paint.UNDERLINE_TEXT_FLAG

                // Entries are built in over order so each missing over can be padded before the
                // next real one. A null playerA list adds no entries.
                for (index in 0 until playerAList.size) {
                    // Fill the overs without data with empty bars
                    if (playerARun.size < (playerAList[index].over ?: 0).minus(1)) {
                        // Pads up to over − 1 before adding the real entry. Overs 1, 3 and 4 give
                        // entries at x 1, 2 (padded, value 0), 3 and 4. A null over counts as 0,
                        // so no padding is added and the entry goes to x 0.
                        while (playerARun.size != (playerAList[index].over ?: 0).minus(1)) {
                            // x is read after size has grown, so each padded entry lands at the
                            // next over number.
                            playerARun.add(BarEntry((playerARun.size + 1).toFloat(), 0f, "Runs : 0,  Eco. : 0"))
                            playerAWicket.add(BarEntry((playerARun.size + 1).toFloat(), 0f, "Wickets : ${0}"))
                            playerAOver.add(BarEntry((playerARun.size + 1).toFloat(), 0f, "Over Count : ${0}"))
                        }
                    }

                    playerARun.add(BarEntry(playerAList[index].over?.toFloat() ?: 0f, playerAList[index].runs?.toFloat() ?: 0f, "Runs : ${playerAList[index].runs},  Eco. : ${playerAList[index].economy}"))
                    playerAWicket.add(BarEntry(playerAList[index].over?.toFloat() ?: 0f, playerAList[index].totalWickets?.toFloat() ?: 0f, "Wickets : ${playerAList[index].totalWickets}"))
                    playerAOver.add(BarEntry(playerAList[index].over?.toFloat() ?: 0f, playerAList[index].totalOvers?.toFloat() ?: 0f, "Over Count : ${playerAList[index].totalOvers}"))

                }
            } else {
                bowlingPositionLegendsBinding?.tvPlayerAName?.paintFlags = 0
            }
            // Player B is built the same way in its own lists, so the two players' padding does
            // not depend on each other.
            if (bSelected) {
                bowlingPositionLegendsBinding?.tvPlayerBName?.paintFlags = Paint.UNDERLINE_TEXT_FLAG

                // Same padding as for player A. A null playerB list adds no entries.
                for (index in 0 until playerBList.size) {
                    // Fill the overs without data with empty bars
                    if (playerBRun1.size < (playerBList[index].over ?: 0).minus(1)) {
                        while (playerBRun1.size != (playerBList[index].over ?: 0).minus(1)) {
                            playerBRun1.add(BarEntry((playerBRun1.size + 1).toFloat(), 0f, "Runs : 0,  Eco. : 0"))
                            playerBWicket1.add(BarEntry((playerBRun1.size + 1).toFloat(), 0f, "Wickets : ${0}"))
                            playerBOver1.add(BarEntry((playerBRun1.size + 1).toFloat(), 0f, "Over Count : ${0}"))
                        }
                    }

                    playerBRun1.add(BarEntry(playerBList[index].over?.toFloat() ?: 0f, playerBList[index].runs?.toFloat() ?: 0f, "Runs : ${playerBList[index].runs},  Eco. : ${playerBList[index].economy}"))
                    playerBWicket1.add(BarEntry(playerBList[index].over?.toFloat() ?: 0f, playerBList[index].totalWickets?.toFloat() ?: 0f, "Wickets : ${playerBList[index].totalWickets}"))
                    playerBOver1.add(BarEntry(playerBList[index].over?.toFloat() ?: 0f, playerBList[index].totalOvers?.toFloat() ?: 0f, "Over Count : ${playerBList[index].totalOvers}"))

                }
            } else {
                bowlingPositionLegendsBinding?.tvPlayerBName?.paintFlags = 0
            }

            // checkVisibleCards shows these two charts only for pro users, so for others they are
            // made visible here when data is drawn.
            if (!isProUser()) {
                includeBattingPosition.chartTotalRuns.visible()
                includeBattingPosition.chartStrikeRate.visible()
            }
            val colors = compareBowlingPositionData?.graphConfig?.color

            // All three charts start at x 1 and allow a visible range of 6 to 6.5 bar groups,
            // scrolling beyond that.
            setBarChartData(includeBattingPosition.chartTotalRuns, includeBattingPosition.ivArrowTotalRuns, playerARun, playerBRun1, compareBowlingPositionData?.graphConfig?.color, 1f, 6f, 6.5f)
            setBarChartData(includeBattingPosition.chartTotalMatches, includeBattingPosition.ivArrowTotalMatches, playerAWicket, playerBWicket1, colors, 1f, 6f, 6.5f)
            setBarChartData(includeBattingPosition.chartStrikeRate, includeBattingPosition.ivArrowStrikeRate, playerAOver, playerBOver1, colors, 1f, 6f, 6.5f)
        }
    }

    /**
     * Builds the inning options once: "All Innings" with a null id, then "1" and "2", and "3" and
     * "4" unless the global MATCH_INNING value is set without a "2" in it. A value of "1" gives
     * three options; "1,2" gives five. The list is not rebuilt when queryMap changes later.
     */
    fun setBowlingPositionFilterTypes() {
        if (!matchInningsFilterTypes.isNullOrEmpty()) {
            return
        }
        // The id strings are sent as the inning filter of the bowling position request.
        matchInningsFilterTypes?.add(FilterModel(null, "All Innings", true))
        matchInningsFilterTypes?.add(FilterModel("1", "1st Inning", true))
        matchInningsFilterTypes?.add(FilterModel("2", "2nd Innings", true))

        // The 3rd and 4th innings are only offered when no inning is selected or the selection contains "2"
        if (!Utils.isEmptyString(queryMap[QueryParam.MATCH_INNING.paramName])) {
            // The `== null` check cannot be true here once isEmptyString has returned false for
            // the same key.
            val selectedInning = queryMap[QueryParam.MATCH_INNING.paramName]
            if (selectedInning == null || !selectedInning.contains("2")) {
                return
            }
        }
        matchInningsFilterTypes?.add(FilterModel("3", "3rd Innings", true))
        matchInningsFilterTypes?.add(FilterModel("4", "4th Innings", true))
    }

    /**
     * Entry point from the host. It stores the players and the caller's query map, writes the
     * names into the headers created in initControls, resets all cards and requests the
     * head-to-head card. The other cards load through the scroll check.
     */
    fun setData(playerADetails: PlayerInsights?, playerBDetails: PlayerDataItem?, queryMap: MutableMap<String, String>) {
        // The map is kept by reference, so later changes made by the caller show up in the next
        // requests.
        this.queryMap = queryMap
        this.playerADetails = playerADetails
        this.playerBDetails = playerBDetails
        playerId = playerADetails?.playerId
        secondPlayerName = playerBDetails?.playerName
        comparisionHeaderBinding?.tvPartTwo?.text = this.playerADetails?.name
        comparisionHeaderBinding?.tvPartThree?.text = this.playerBDetails?.playerName
        statsDataHeaderBinding?.tvPartTwo?.text = this.playerADetails?.name
        statsDataHeaderBinding?.tvPartThree?.text = this.playerBDetails?.playerName
        binding?.includeCurrentForm?.tvCurrentFormPlayarAName?.text = this.playerADetails?.name
        binding?.includeCurrentForm?.tvCurrentFormPlayarBName?.text = this.playerBDetails?.playerName
        // The reset comes before the request so the cards do not keep the previous pair's data.
        invalidateView()
        // Only the head-to-head card is fetched here; each other card waits for its tag to fire in
        // checkVisibleCards.
        getPlayerBowlingComparisonPerformanceAgainstBatsman()
    }
    /**
     * Draws the extras chart: for each shown player, a bar at x 1 for wides and at x 2 for no
     * balls. The legend note uses the player's total overs and extraBatsmanType. A shown player
     * with null data gets a note with "0" and no bars. A hidden player only loses the underline.
     */
    fun setExtrasData(
        graphDataPlayerA: CompareExtrasData.GraphData?,
        graphDataPlayerB: CompareExtrasData.GraphData?,
        showPlayerA: Boolean,
        showPlayerB: Boolean
    ) {
        binding?.includeExtras?.let {

            it.chartBarChart.setDrawMarkers(true)
            val markerView = WormMarkerView(requireActivity())
            markerView.chartView = it.chartBarChart
            it.chartBarChart.marker = markerView

            val barChartYEntries = ArrayList<BarEntry>()
            val barPlayerBChartYEntries = ArrayList<BarEntry>()

            if (showPlayerA) {
                graphDataPlayerA?.let {
                    extrasLegendsBinding?.tvPlayerA?.text =
                        getString(
                            R.string.extra_given_compare_note,
                            graphDataPlayerA.totalOvers.toString(),
                            extraBatsmanType
                        )
                    extrasLegendsBinding?.tvPlayerAName?.paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG

                    // The marker label pairs the count with the rate, so 4 wides at 5 overs each
                    // read "4 wides; 1 wide in 5 Overs". A null count draws a zero-height bar.
                    barChartYEntries.add(
                        BarEntry(
                            1f,
                            graphDataPlayerA.totalWides?.toFloat() ?: 0F,
                            "${graphDataPlayerA.totalWides} wides;" +
                                    " 1 wide in ${(graphDataPlayerA.perWideOvers)} Overs"
                        )
                    )

                    barChartYEntries.add(
                        BarEntry(
                            2f,
                            graphDataPlayerA.totalNoBalls?.toFloat() ?: 0F,
                            "${graphDataPlayerA.totalNoBalls} no balls; " +
                                    "1 no ball in ${(graphDataPlayerA.perNoBallOvers)} Overs"
                        )
                    )

                } ?: run {
                    // A shown player without data still gets a note so the legend does not keep
                    // older text.
                    extrasLegendsBinding?.tvPlayerA?.text =
                        getString(R.string.extra_given_compare_note, "0", extraBatsmanType)
                }
            } else {
                extrasLegendsBinding?.tvPlayerAName?.paintFlags = 0
            }

            // Player B follows the same pattern; the legend note is set before the bars.
            if (showPlayerB) {
                graphDataPlayerB?.let { playerBData ->

                    extrasLegendsBinding?.tvPlayerB?.text =
                        getString(
                            R.string.extra_given_compare_note,
                            playerBData.totalOvers.toString(),
                            extraBatsmanType
                        )
                    extrasLegendsBinding?.tvPlayerBName?.paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG

                    barPlayerBChartYEntries.add(
                        BarEntry(
                            1f,
                            playerBData.totalWides?.toFloat() ?: 0F,
                            "${playerBData.totalWides} wides;" +
                                    " 1 wide in ${(playerBData.perWideOvers)} Overs"
                        )
                    )

                    barPlayerBChartYEntries.add(
                        BarEntry(
                            2f,
                            playerBData.totalNoBalls?.toFloat() ?: 0F,
                            "${playerBData.totalNoBalls} no balls; " +
                                    "1 no ball in ${(playerBData.perNoBallOvers)} Overs"
                        )
                    )

                } ?: run {
                    extrasLegendsBinding?.tvPlayerB?.text =
                        getString(R.string.extra_given_compare_note, "0", extraBatsmanType)
                }

            } else {
                extrasLegendsBinding?.tvPlayerBName?.paintFlags = 0
            }

            // The formatter turns positions 1 and 2 into axis labels, and the labels are centred
            // under the grouped bars.
            it.chartBarChart.xAxis.valueFormatter = ExtrasAxisValueFormatter()
            it.chartBarChart.xAxis.setCenterAxisLabels(true)
            // Passes 0 for both visible-range limits, so no scroll window is set and the arrow
            // rule in setBarChartData decides visibility.
            setBarChartData(
                it.chartBarChart, it.ivArrowBarChart, barChartYEntries,
                barPlayerBChartYEntries, extrasGraphData?.graphConfig?.color, 1f, 0f, 0f
            )
        }
    }

    /**
     * Sums each match's wickets and writes the total with the innings text into the view. Wickets
     * 2, 0 and 3 give 5. data!! and view!! require both to be non-null, and toInt() throws on a
     * value it cannot convert.
     */
    fun setTotalWickets(view: TextView?, data: List<LastMatch>?, wicketType: String?) {
        var totalWickets = 0
        data!!.forEach {
            // An empty list keeps the total at 0.
            totalWickets += it.wickets.toInt()
        }

        view!!.text = getString(R.string.current_form_total_wickets, totalWickets.toString(), wicketType)
    }

    /**
     * Draws the types-of-runs chart: for each shown player, six bars at x 1 to 6 holding the
     * percentages of dot balls, 1s, 2s, 3s, 4s and 6s. Heights come from toFloatOrNull, so text
     * that is not a number draws 0 while its label still shows the raw text. Null data gives a "0"
     * note and no bars; a hidden player only loses the underline.
     */
    fun setTypeOfRunsData(
        graphDataPlayerA: BattingCompareTypesOfRunsV1.GraphData?,
        graphDataPlayerB: BattingCompareTypesOfRunsV1.GraphData?, showPlayerA: Boolean, showPlayerB: Boolean
    ) {
        binding?.includeTypesOfRuns?.let {
            it.chartBarChart.setDrawMarkers(true)
            val mv = WormMarkerView(requireActivity())
            mv.chartView = it.chartBarChart
            it.chartBarChart.marker = mv

            val barChartYEntries = ArrayList<BarEntry>()
            val barPlayerBChartYEntries = ArrayList<BarEntry>()
            if (showPlayerA) {
                graphDataPlayerA?.let {
                    typesOfRunsLegendsBinding?.tvPlayerAName?.paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG
                    typesOfRunsLegendsBinding?.tvPlayerA?.text =
                        getString(
                            R.string.types_of_runs_bowling_compare_note,
                            graphDataPlayerA.totalRuns.toString(),
                            typesOfRunsBatsmanType
                        )
                    // Player A's dot-ball label uses the raw string, so "42.7" reads "42.7% Dot
                    // Balls".
                    barChartYEntries.add(
                        BarEntry(
                            1f,
                            graphDataPlayerA.perDotBalls?.toFloatOrNull() ?: 0f,
                            graphDataPlayerA.perDotBalls.toString() + "% Dot Balls"
                        )
                    )
                    barChartYEntries.add(
                        BarEntry(
                            2f,
                            graphDataPlayerA.perTotal1s?.toFloatOrNull() ?: 0f,
                            graphDataPlayerA.perTotal1s.toString() + "% 1s"
                        )
                    )
                    barChartYEntries.add(
                        BarEntry(
                            3f,
                            graphDataPlayerA.perTotal2s?.toFloatOrNull() ?: 0f,
                            graphDataPlayerA.perTotal2s.toString() + "% 2s"
                        )
                    )
                    barChartYEntries.add(
                        BarEntry(
                            4f,
                            graphDataPlayerA.perTotal3s?.toFloatOrNull() ?: 0f,
                            graphDataPlayerA.perTotal3s.toString() + "% 3s"
                        )
                    )
                    barChartYEntries.add(
                        BarEntry(
                            5f,
                            graphDataPlayerA.perTotal4s?.toFloatOrNull() ?: 0f,
                            graphDataPlayerA.perTotal4s.toString() + "% 4s"
                        )
                    )
                    barChartYEntries.add(
                        BarEntry(
                            6f,
                            graphDataPlayerA.perTotal6s?.toFloatOrNull() ?: 0f,
                            graphDataPlayerA.perTotal6s.toString() + "% 6s"
                        )
                    )

                } ?: run {
                    typesOfRunsLegendsBinding?.tvPlayerA?.text = getString(
                        R.string.types_of_runs_bowling_compare_note,
                        "0",
                        typesOfRunsBatsmanType
                    )
                }
            } else {
                typesOfRunsLegendsBinding?.tvPlayerAName?.paintFlags = 0
            }

            if (showPlayerB) {
                graphDataPlayerB?.let {
                    typesOfRunsLegendsBinding?.tvPlayerBName?.paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG

                    typesOfRunsLegendsBinding?.tvPlayerB?.text =
                        getString(
                            R.string.types_of_runs_bowling_compare_note,
                            graphDataPlayerB.totalRuns.toString(),
                            typesOfRunsBatsmanType
                        )
                    // Player B's dot-ball label goes through toFloatOrNull then toInt, so "42.7"
                    // reads "42% Dot Balls", and unparsable text reads "null% Dot Balls".
                    barPlayerBChartYEntries.add(
                        BarEntry(
                            1f,
                            graphDataPlayerB.perDotBalls?.toFloatOrNull() ?: 0f,
                            graphDataPlayerB.perDotBalls?.toFloatOrNull()?.toInt()
                                .toString() + "% Dot Balls"
                        )
                    )
                    barPlayerBChartYEntries.add(
                        BarEntry(
                            2f,
                            graphDataPlayerB.perTotal1s?.toFloatOrNull() ?: 0f,
                            graphDataPlayerB.perTotal1s.toString() + "% 1s"
                        )
                    )
                    barPlayerBChartYEntries.add(
                        BarEntry(
                            3f,
                            graphDataPlayerB.perTotal2s?.toFloatOrNull() ?: 0f,
                            graphDataPlayerB.perTotal2s.toString() + "% 2s"
                        )
                    )
                    barPlayerBChartYEntries.add(
                        BarEntry(
                            4f,
                            graphDataPlayerB.perTotal3s?.toFloatOrNull() ?: 0f,
                            graphDataPlayerB.perTotal3s.toString() + "% 3s"
                        )
                    )
                    barPlayerBChartYEntries.add(
                        BarEntry(
                            5f,
                            graphDataPlayerB.perTotal4s?.toFloatOrNull() ?: 0f,
                            graphDataPlayerB.perTotal4s.toString() + "% 4s"
                        )
                    )
                    barPlayerBChartYEntries.add(
                        BarEntry(
                            6f,
                            graphDataPlayerB.perTotal6s?.toFloatOrNull() ?: 0f, graphDataPlayerB.perTotal6s.toString() + "% 6s"
                        )
                    )
                } ?: run {
                    typesOfRunsLegendsBinding?.tvPlayerB?.text = getString(
                        R.string.types_of_runs_bowling_compare_note,
                        "0",
                        typesOfRunsBatsmanType
                    )
                }
            } else {
                typesOfRunsLegendsBinding?.tvPlayerBName?.paintFlags = 0
            }
            // The formatter supplies the run-type labels for positions 1 to 6, centred under the
            // groups.
            it.chartBarChart.xAxis.valueFormatter = RunsTypeAxisValueFormatter()
            it.chartBarChart.xAxis.setCenterAxisLabels(true)
            // A visible range of exactly 6 groups matches the six run types, so all of them fit
            // and the arrow is shown only when a list has more than 6 entries.
            setBarChartData(
                it.chartBarChart,
                it.ivArrowBarChart,
                barChartYEntries,
                barPlayerBChartYEntries,
                typesOfRunsGraphData?.graphConfig?.color,
                1f, 6f, 6f
            )
        }

    }

    /**
     * Fills the out-type list. A null or empty list hides the data and passes whether no filter is
     * selected to the card and the empty view, so an empty filtered result still shows them.
     * Otherwise the adapter gets the rows, the config and the largest count, and the lock overlay
     * is applied.
     */
    fun setTypesOfWicketsData(list: ArrayList<OutTypeGraph>?) {
        binding?.includeOutType?.let {
            // The out-type request passes null here when its response could not be parsed.
            if (list.isNullOrEmpty()) {
                it.cardOutType.goneVisible(
                    selectedFilterTypesOfWickets == 0
                )
                it.layOutTypeData.gone()
                it.emptyView.root.goneVisible(
                    selectedFilterTypesOfWickets == 0
                )
            } else {
                typeOfWicketCompareAdapter = OutTypeCompareAdapter(
                    R.layout.raw_out_type_compare,
                    list,
                    false
                )
                typeOfWicketCompareAdapter?.graphConfig = outTypeGraphData?.graphConfig
                // getMaximumCount also writes both players' totals into the card before the
                // adapter is attached.
                typeOfWicketCompareAdapter?.maximum = getMaximumCount(list)
                it.rvOutTypes.adapter = typeOfWicketCompareAdapter
                it.cardOutType.visible()
                setLockView(
                    it.layOutTypeData,
                    it.viewOutTypeLock,
                    outTypeGraphData?.graphConfig
                )
            }
        }
    }

    /**
     * Draws the wickets-in-innings chart. The stored list is sorted in place. For each row, the
     * wickets value is the x position and each player's innings count the bar height. The first
     * sorted row's wickets becomes the axis start. Legend underlines are set per row, so an empty
     * list leaves them unchanged, and setBarChartData then leaves the chart empty.
     */
    fun setWicketInMatchesData(textPlayerAUnderline: Boolean, textPlayerBUnderline: Boolean) {
        binding?.includeWicketsInInnings?.let {
            val mv = WormMarkerView(context)
            mv.chartView = it.chartBarChart
            it.chartBarChart.marker = mv

            val list = wicketMatchInfoGraphGraphData?.data ?: return@let

            val yVal1 = ArrayList<BarEntry>()
            val yVal2 = ArrayList<BarEntry>()

            // Collections.sort sorts the stored list itself and requires its elements to be
            // Comparable. The start position and label formatter assume this order.
            Collections.sort(list)

            // The graph data must be set through setWicketMatchInfoGraphGraphData first. A null
            // list returns above without drawing.
            val size = list.size
            var i = 0
            while (i < size) {
                if (textPlayerAUnderline) {
                    wicketsInInningsLegendsBinding?.tvPlayerAName?.paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG
                    // Rows for 0 to 5 wickets, for example, give x positions 0 to 5 and an axis
                    // start of 0. A row with 3 wickets in 4 innings labels its bar "3 Wickets
                    // in\n4 Innings".
                    yVal1.add(
                        BarEntry(
                            list[i].wickets.toInt().toFloat(), list[i].matchesPlayerA.toInt()
                                .toFloat(),
                            list[i].wickets.toString() + " Wickets in\n" + list[i].matchesPlayerA
                                .toString() + " Innings"

                        )
                    )
                } else {
                    wicketsInInningsLegendsBinding?.tvPlayerAName?.paintFlags = 0
                }

                if (textPlayerBUnderline) {

                    wicketsInInningsLegendsBinding?.tvPlayerBName?.paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG
                    yVal2.add(
                        BarEntry(
                            list[i].wickets.toInt().toFloat(), list[i].matchesPlayerB.toInt()
                                .toFloat(),
                            list[i].wickets.toString() + " Wickets in\n" + list[i].matchesPlayerB.toString() + " Innings"

                        )
                    )
                } else {
                    wicketsInInningsLegendsBinding?.tvPlayerBName?.paintFlags = 0
                }
                i++
            }
            // Both visible-range limits are 6, so up to six wicket counts fit before the chart
            // scrolls.
            setBarChartData(
                it.chartBarChart,
                it.ivArrowBarChart,
                yVal1,
                yVal2,
                wicketMatchInfoGraphGraphData?.graphConfig?.color,
                if (list.isNotEmpty()) list[0]?.wickets!!.toInt().toFloat() else 0F,
                6F,
                6F
            )
            it.chartBarChart.xAxis.setCenterAxisLabels(true)
            it.chartBarChart.xAxis.valueFormatter = WicketsAxisValueFormatter()
        }

    }

    /**
     * Sets the data that setWicketInMatchesData reads. The wickets-in-innings response replaces it
     * when it arrives.
     */
    fun setWicketMatchInfoGraphGraphData(wicketMatchInfoGraphGraphData: WicketMatchInfoGraphGraphData?) {
        this.wicketMatchInfoGraphGraphData = wicketMatchInfoGraphGraphData
    }

    /**
     * Shows a help tooltip below the view. A SquaredImageView anchor is recorded before the
     * empty-text check, so the icon callbacks can act on it. Null or empty text returns without
     * showing anything. The tooltip closes on any touch and is passed autoCloseDelayMillis, and
     * this fragment receives its callbacks.
     */
    fun showToolTip(view: View, tooltipPoint: String?, autoCloseDelayMillis: Long) {
        if (view is SquaredImageView) {
            // Only image anchors are recorded; text anchors such as tvEconomy do not change any
            // icon.
            infoView = view
        }
        // This check is where the empty-string fallbacks of the header info lambdas end.
        if (tooltipPoint.isNullOrEmpty()) {
            return
        }
        // Builder id 101 is used for every tooltip; fitToScreen keeps the tooltip inside the
        // screen and withOverlay(false) draws no dimming layer.
        val tooltip = Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(
                    Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME,
                    autoCloseDelayMillis
                )
                .fitToScreen(true)
                .text(tooltipPoint)
                .withOverlay(false)
                .withCallback(this).withArrow(true)
                .typeface(tfRegular)
               .build()
        )
        tooltip.show()
    }

}
