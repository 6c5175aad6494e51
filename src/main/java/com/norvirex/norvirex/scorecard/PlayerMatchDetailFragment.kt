/*
 * Shows one player's innings insights for a match as a scrolling stack of cards: wagon wheel,
 * head-to-head, badges, highlights and several charts, with one set of cards for a batter and
 * another for a bowler. The host calls setBatterData or setBowlerData after the view exists. Each
 * of those marks its deferred sections as pending and starts a request chain of summary, then
 * wagon wheel, then head-to-head. The scroll listener fetches each remaining chart the first time
 * its section is fully on screen. Every response is parsed with Gson into a field and drawn
 * through the view binding, which is null after onDestroyView. Filter dialogs report back through
 * onApplyFilter, and the paywall state decides whether cards are blurred behind a lock overlay and
 * whether share and filter icons act or open an unlock nudge.
 */
package com.norvirex.norvirex.scorecard

import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.PlayerHighlightVideosActivity
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.PlayerWagonWheelData
import com.norvirex.norvirex.model.PlayingPositionGraphData
import com.norvirex.norvirex.model.PlayingStyleInningInsightsGraphData
import com.norvirex.norvirex.model.WagonWheelArea
import com.google.gson.Gson
import android.content.Intent
import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkIsBehindPayWallFeatures
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.login.BadgeDetailActivityV1Kt
import com.norvirex.norvirex.model.StatesModel
import com.norvirex.norvirex.model.scorecard.PastMatchSummaryCardItem
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.orhanobut.logger.Logger
import java.util.ArrayList
import android.os.Looper
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.login.StatesAdapter
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.WagonWheelData
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.insights.StatementAdapter
import com.norvirex.norvirex.model.CommentaryModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.components.MarkerView
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.player.PlayerInsightsActivity
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.google.gson.JsonObject
import com.norvirex.norvirex.insights.adapter.BallWiseBoundaryPercentageAdapterKt
import com.norvirex.norvirex.insights.adapter.BattingPerformanceAgainstAdapterKt
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.google.android.gms.flags.literals.MatchStateStrings
import com.aminography.primedatepicker.utils.visible
import com.norvirex.norvirex.model.PlayerBattingInningData
import com.norvirex.norvirex.model.PlayerBowlingInningData
import com.norvirex.norvirex.model.PlayerHeadToHead
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import android.graphics.Paint
import com.norvirex.norvirex.model.OnOffSide
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.taltetia.constants.SharedStrings
import com.norvirex.norvirex.model.PlayingStyleGraph
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * Implements View.OnClickListener for the unlock buttons of the lock overlays, InsightsFilter for
 * the results of the filter dialogs it opens, and Tooltip.Callback to recolor the help icon under
 * the current tooltip. The helpers in the companion object take the fragment and its binding as
 * arguments and reach its private state directly, so moving them out of the class would need those
 * members opened up.
 */
class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {
    /**
     * These names are sent as filterType in the dialog arguments. onApplyFilter compares the
     * returned name against them to tell which card a choice belongs to: the wagon wheel test uses
     * exact equality, while the types-of-runs test ignores case.
     */
    private val FILTER_WAGON_WHEEL = "filterWagonWheel"
    private val FILTER_TYPES_OF_RUNS = "filterTypesOfRuns"
    /**
     * Each head-to-head response replaces this with a new list before filling it, and the list is
     * then handed to setHeadToHeadData.
     */
    internal var playerHeadToHeadList: ArrayList<PlayerHeadToHead> = ArrayList()
    /**
     * Read from the host activity's intent in onViewCreated and sent with every API request. The
     * value is 0 when the extra is absent.
     */
    private var matchId: Int = 0
    /**
     * Sent with every request like matchId. setHeadToHeadData can also overwrite it with the value
     * it is given.
     */
    internal var playerId: Int = 0
    private var playerName: String? = null

    /**
     * Set by setBatterData or setBowlerData from different intent extras before their requests
     * start. Every chart call therefore sends the innings of the tab being shown.
     */
    private var inning: Int = 0
    private var run: Int = 0
    private var ball: Int = 0
    private var wickets: Int = 0
    private var overs: String = ""
    private var maiden: Int = 0
    /**
     * True when the cards show this player as a batter. It picks the batter or bowler endpoint in
     * getPlayerBattingStatsData, the wagon wheel filter dialog title (bowlers versus batsmen) and
     * the head-to-head adapter mode.
     */
    private var isBatsman: Boolean = false
    /**
     * Holds the last wagon wheel payload given to setAllData: the side-wise area totals, and the
     * per-ball shots that setWagonWheelData filters and draws.
     */
    private var wagonWheelArea: WagonWheelArea? = null
    private var wagonWheelData: List<WagonWheelDataItem>? = null

    private var matchPlayerBadgesAdapter: MatchPlayerBadgesAdapter? = null
    /**
     * The help icon anchoring the visible tooltip. It is turned yellow in onTooltipShown, then set
     * back to grey and cleared in onTooltipHidden.
     */
    private var infoView: SquaredImageView? = null
    private var shareText: String? = null
    /**
     * Loaded in bindWidgetEventHandler. The chart axis and no-data paints copy it, so chart setup
     * has to run after onViewCreated or it gets a null typeface.
     */
    private var tfRegular: Typeface? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Every view access goes through a safe
     * call, so API callbacks that arrive after the view is destroyed skip their view work.
     */
    private var binding: FragmentPlayerMatchDetailBinding? = null
    /**
     * The card captured by the next share. Each share helper assigns it before calling shareView;
     * because it is lateinit, it must be assigned before either bitmap composer reads it.
     */
    private lateinit var shareView: View
    /**
     * Filled by getTypesOfRunsChart. filterTypesOfRuns forces it non-null, so the filter can only
     * be applied after that response has arrived.
     */
    internal var typesOfRunsGraphData: BowlingCompareTypesOfRuns? = null
    /**
     * Index into typeOfRunsFilterTypes: 0 means all batters, 1 left-handed and 2 right-handed,
     * matching the cases of filterTypesOfRuns. It starts at 0, so the icon starts white.
     */
    private var selectedFilterTypesOfRuns: Int? = 0
    /**
     * Computed once in bindWidgetEventHandler. It is false only for a signed-in non-pro user when
     * scorecard insights sit behind the paywall. Share and filter helpers open the unlock nudge
     * instead of acting while it is false.
     */
    private var isFeatureAllowed: Boolean = false
    var matchHighlight: ArrayList<CommentaryModel>? = null
    /**
     * Reassigned to a new instance at the start of each response handler. setGson can replace it
     * from outside the class.
     */
    private lateinit var gson: Gson

    /**
     * The badges shown in recyclerViewBadges. The badge click handler indexes this list by adapter
     * position, so the adapter must be built from the same list, as the two badge requests do.
     */
    private var badgeUnlockedPlayers: ArrayList<PastMatchSummaryCardItem> = ArrayList()

    /**
     * The opponent filter for the wagon wheel. setWagonWheelData rebuilds it with an "All" entry
     * of id "-1" at index 0, followed by the server's player filters, and the dialog positions
     * index straight into it.
     */
    private var listOfFilter: ArrayList<FilterModel> = ArrayList()
    /**
     * Built on the first types-of-runs filter click and kept for later dialogs, so its three
     * entries are created only once.
     */
    private var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null
    /**
     * Filled by their chart responses. The help and share helpers read them, so each must have
     * been assigned by its response before its info or share icon is used.
     */
    private lateinit var performanceAgainstBatsman: BallWiseBoundaryModel
    private lateinit var battingPerformanceAgainstModelSpinVsPace: BattingPerformanceAgainstModel
    private lateinit var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel
    /**
     * The position-wise and ManHattan responses both parse into PlayingPositionGraphData, but each
     * keeps its own field. The help and share helpers of each card read only its own field.
     */
    internal var playingPositionGraphData: PlayingPositionGraphData? = null
    internal var manHattanData: PlayingPositionGraphData? = null
    internal var playingStyleGraphData: PlayingStyleInningInsightsGraphData? = null
    internal var playerWagonWheelData: PlayerWagonWheelData? = null
    var playerBattingInningData: PlayerBattingInningData? = null
    var playerBowlingInningData: PlayerBowlingInningData? = null
    /**
     * A one-shot flag set by the wagon wheel share so that shareBitmap uses the composer that also
     * adds the ground and the bottom stats. getWagonwheelBitmmap clears it at its start.
     */
    private var isWagonWheelShare: Boolean = false

    /**
     * 0 keeps every ball. Values 1 to 4 keep only the balls of that innings in setWagonWheelData.
     */
    private var selectedFilterWagonInning: Int = 0
    private var matchHighlightAdapterKt: MatchHighlightAdapterKt? = null
    /**
     * The selected index in listOfFilter, where 0 is the "All" entry. getCurrentOppPlayerId and
     * setWagonWheelTitle both read it.
     */
    private var selectedFilterWagonWheel = 0

    /**
     * Chooses the batting or bowling value of the type extra sent to the highlights screen.
     */
    private var isBattingTab: Boolean = false
    private var shareContentType: String? = null
    /**
     * Created on first use by insightsCardLoadEvent on the main looper, and reused so one call can
     * cancel the previous pending event.
     */
    private var handler: Handler? = null
    /**
     * Stays 0 while no time measurement is running. startTimer sets it and resetTimer logs from it
     * and zeroes it.
     */
    private var startTime: Long = 0
    /**
     * Wires every widget of the view once and must run before setBatterData or setBowlerData,
     * because it loads the typeface and computes isFeatureAllowed that those paths use. It needs
     * an attached activity, since the paywall check result is forced non-null.
     */
    private fun bindWidgetEventHandler() {

        val isBehindPayWall = activity?.let { checkIsBehindPayWallFeatures(it) }
        // Guests and pro users get true, as does anyone when the paywall is off or the setting is
        // missing or not 1. For example, a signed-in user with isPro 0, scorecardInsights 1 and
        // the paywall on gets false.
        isFeatureAllowed = !(isBehindPayWall!! &&
                NorviRex.getApp().premiumFeaturesSetting != null &&
                NorviRex.getApp().premiumFeaturesSetting.scorecardInsights == 1 &&
                !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 0)

        tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)

        // The top and bottom stat grids use three columns with 12dp gaps, and the legend below
        // them is a single horizontal row.
        val recycleTopLayoutManager = GridLayoutManager(requireActivity(), 3)
        val spanningInPixels = resources.getDimensionPixelSize(R.dimen.dp_12)

        binding?.apply {
            recycleTop.addItemDecoration(GridSpacingItemDecoration(3, spanningInPixels, true, 0))
            recycleTop.layoutManager = recycleTopLayoutManager
            // Nested scrolling is off on these lists so that the outer scroll view alone scrolls
            // the page, and the per-section scroll checks follow that one view.
            recycleTop.isNestedScrollingEnabled = false

            val recycleBottomLayoutManager = GridLayoutManager(requireActivity(), 3)
            val spacing = SpacingItemDecoration(Spacing(spanningInPixels, spanningInPixels, Rect(0, 0, 0, 0)))
            binding?.recycleBottom?.addItemDecoration(spacing)
            binding?.recycleBottom?.layoutManager = recycleBottomLayoutManager
            binding?.recycleBottom?.isNestedScrollingEnabled = false

            val recycleLegendLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            recycleLegend.layoutManager = recycleLegendLayoutManager
            recycleLegend.isNestedScrollingEnabled = false

            btnViewInsights.visibility = View.VISIBLE

            // Loads each chart once its section scrolls into view
            focusAwareView.viewTreeObserver?.addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
                // Runs on every scroll step, but each section loads at most once. isViewVisible
                // returns true only while a section's tag is 1, and resets it to 0 the first time
                // the section fits fully on screen. Sections never tagged, such as those of the
                // other tab, never trigger a request.
                override fun onScrollChanged() {
                    val hitRect = Rect()
                    focusAwareView?.getHitRect(hitRect)

                    // initPlayingStyleChart tags chartPlayingStyle with 1, so its two-second draw
                    // animation plays once, the first time the chart shows in full.
                    if (isViewVisible(chartPlayingStyle)) {
                        chartPlayingStyle.animateX(2000)
                    }

                    if (isViewVisible(lnrPerformanceAgainstBatsmen)) {
                        getPerformanceAgainstBatsman()
                    }

                    if (isViewVisible(lnrPerformanceAgainstBowlingType)) {
                        getPerformanceAgainstBowlingType()
                    }

                    if (isViewVisible(lnrPerformanceAgainst)) {
                        getPerformanceAgainstSpinVsPace()
                    }

                    if (isViewVisible(lnrTypeOfRuns)) {
                        getTypesOfRunsChart()
                    }

                    if (isViewVisible(lnrPositionWiseWickets)) {
                        getBattingPositionWiseWicketChart()
                    }

                    if (isViewVisible(lnrManHattan)) {
                        getManHattanChart()
                    }
                }
            })

            // When scrolling stops, the companion helper starts the delayed view event for the
            // first card title it finds on screen.
            focusAwareView.onScrollStateChanged { isScrolling ->
                onScrollingChanged(this@PlayerMatchDetailFragment, this, isScrolling)
            }
            // Position 0 is the "All" row that setAllData puts first, and it draws every ball.
            // Other rows are matched by title text and pass the run value to filter on, with 0 for
            // dots. A title that matches none of these, such as a five, leaves the ground
            // unchanged.
            recycleLegend.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                    /**
                     * To show all information
                     */
                    if (position == 0) {
                        setWagonWheelData(-1)
                    } else if ((adapter.data[position] as StatesModel).title.equals("dots", ignoreCase = true)) {
                        setWagonWheelData(0)
                    } else if ((adapter.data[position] as StatesModel).title == "1's") {
                        setWagonWheelData(1)
                    } else if ((adapter.data[position] as StatesModel).title == "2's") {
                        setWagonWheelData(2)
                    } else if ((adapter.data[position] as StatesModel).title == "3's") {
                        setWagonWheelData(3)
                    } else if ((adapter.data[position] as StatesModel).title == "4's") {
                        setWagonWheelData(4)
                    } else if ((adapter.data[position] as StatesModel).title == "6's") {
                        setWagonWheelData(6)
                    }
                }
            })
            ivFilterWagonWheel.setOnClickListener {
                onWagonWheelFilterClick(this@PlayerMatchDetailFragment, it)
            }

            // Each side button reloads the wagon wheel's figures for that side of the ground.
            rbAll.setOnCheckedChangeListener { buttonView, isChecked ->
                onBattingStatsCheckedChangeFirst(this@PlayerMatchDetailFragment, buttonView, isChecked)
            }
            rbOffSide.setOnCheckedChangeListener { buttonView, isChecked ->
                onBattingStatsCheckedChangeSecond(this@PlayerMatchDetailFragment, buttonView, isChecked)
            }
            rbOnSide.setOnCheckedChangeListener { buttonView, isChecked ->
                onBattingStatsCheckedChangeThird(this@PlayerMatchDetailFragment, buttonView, isChecked)
            }

            btnViewProfile.setOnClickListener {
                btnViewProfile()
            }
            // The insights button acts only while isFeatureAllowed is false. btnViewInsights then
            // chooses between a login prompt, the device check, the insights screen and the unlock
            // nudge.
            btnViewInsights.setOnClickListener {
                if (!isFeatureAllowed) {
                    btnViewInsights()
                }
            }
            recycleHeadToHead.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                }
            })
            // Each info icon shows the help text of its own card's loaded model in a tooltip below
            // that icon. The icons are hidden during share captures by setShareViewVisibility.
            ivInfoPlayingStyle.setOnClickListener {
                showPlayingStyleHelp(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivInfoPerformanceAgainstBowlingType.setOnClickListener {
                showPerformanceAgainstBowlingTypeHelp(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivInfoPerformanceAgainst.setOnClickListener {
                showPerformanceAgainstHelp(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivInfoManHattan.setOnClickListener {
                showManHattanHelp(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivInfoPositionWiseWickets.setOnClickListener {
                showPositionWiseWicketsHelp(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivInfoTypeOfRuns.setOnClickListener {
                showTypeOfRunsHelp(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }

            ivInfoPerformanceAgainstBatsmen.setOnClickListener {
                showPerformanceAgainstBatsmenHelp(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }

            // Each share icon shares its own card.
            ivSharePlayingStyle.setOnClickListener {
                onPlayingStyleShareClick(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivShareWagonWheel.setOnClickListener {
                onWagonWheelShareClick(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivShareHeadToHead.setOnClickListener {
                onHeadToHeadShareClick(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivSharePerformanceAgainstBowlingType.setOnClickListener {
                onBowlingTypeShareClick(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivSharePerformanceAgainst.setOnClickListener {
                onPerformanceAgainstShareClick(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivShareManHattan.setOnClickListener {
                onManHattanShareClick(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivSharePositionWiseWickets.setOnClickListener {
                onPositionWiseWicketsShareClick(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivShareTypeOfRuns.setOnClickListener {
                onTypesOfRunsShareClick(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivSharePerformanceAgainstBatsmen.setOnClickListener {
                onBatsmenShareClick(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }

            ivFilterTypeOfRuns.setOnClickListener {
                onTypesOfRunsFilterClick(this@PlayerMatchDetailFragment, it)
            }

            // All ten lock overlays send their unlock button to onClick, which recognises them all
            // by their shared lnrUnlockPro id.
            viewPlayingStyleLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
            viewWagonWheelLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
            viewHeadToHeadLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
            viewPerformanceAgainstBowlLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
            viewPerformanceAgainstLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
            viewManHattanLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
            viewPositionWiseWicketLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
            viewTypeOfRunsLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
            viewPerformanceAgainstBatsmenLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
            viewBallSummaryLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
        }
        // Opens the detail screen of the tapped badge with its gamification and player ids. The
        // analytics call is wrapped, so a logging failure is printed and does not affect the
        // navigation that already happened.
        binding?.recyclerViewBadges?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The position indexes badgeUnlockedPlayers directly, which matches the adapter
                // because the badge requests build the adapter from that same list.
                val p = badgeUnlockedPlayers[position] as PastMatchSummaryCardItem
                val intent = Intent(activity, BadgeDetailActivityV1Kt::class.java)
                intent.putExtra("gamification_id", p.gamificationId)
                intent.putExtra("playerId", p.playerId)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)

                try {
                    FirebaseHelper.getInstance(activity).logEvent("badge_click", "badgeName", p.name)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // A tapped highlight row and the View all link open the same highlights screen; the row
        // position is not used.
        binding?.recyclerHighlight?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                gotoHighlightsDetail()
            }
        })
        binding?.tvViewAll?.setOnClickListener {
            gotoHighlightsDetail()
        }
    }

    /**
     * Holds stateless helpers bound from bindWidgetEventHandler. Each receives the fragment, and
     * usually its binding, and works on them. MAX_CHART_BAR_ENTRY_SIZE is the only constant.
     */
    companion object {

        /**
         * Shows a tooltip only when the model has help text. The final 0 is forwarded as the time
         * argument of the tooltip's close policy. The other help helpers below follow the same
         * pattern, each with its own icon and model.
         */
        fun showPlayingStyleHelp(
            fragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if (fragment.playingStyleGraphData?.graphConfig?.helpText != null) {
                fragment.showToolTip(binding.ivInfoPlayingStyle, fragment.playingStyleGraphData?.graphConfig?.helpText!!, 0)
            }
        }

        fun showPerformanceAgainstBowlingTypeHelp(
            fragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            // performanceAgainstBowlingTypeModel is lateinit, so it must have been filled by
            // getPerformanceAgainstBowlingType before its info icon is tapped.
            if (fragment.performanceAgainstBowlingTypeModel?.graphConfig?.helpText != null) {
                fragment.showToolTip(
                    binding.ivInfoPerformanceAgainstBowlingType,
                    fragment.performanceAgainstBowlingTypeModel?.graphConfig?.helpText!!,
                    0
                )
            }
        }

        fun showPerformanceAgainstHelp(
            fragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if (fragment.battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpText != null) {
                fragment.showToolTip(
                    binding.ivInfoPerformanceAgainst,
                    fragment.battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpText!!,
                    0
                )
            }
        }

        fun showManHattanHelp(
            fragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if (fragment.manHattanData?.graphConfig?.helpText != null) {
                fragment.showToolTip(
                    binding.ivInfoManHattan,
                    fragment.manHattanData?.graphConfig?.helpText!!,
                    0
                )
            }
        }

        fun showPositionWiseWicketsHelp(
            fragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if (fragment.playingPositionGraphData?.graphConfig?.helpText != null) {
                fragment.showToolTip(
                    binding.ivInfoPositionWiseWickets,
                    fragment.playingPositionGraphData?.graphConfig?.helpText!!,
                    0
                )
            }
        }

        fun showTypeOfRunsHelp(
            fragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if (fragment.typesOfRunsGraphData?.graphConfig?.helpText != null) {
                fragment.showToolTip(
                    binding.ivInfoTypeOfRuns,
                    fragment.typesOfRunsGraphData?.graphConfig?.helpText!!,
                    0
                )
            }
        }

        fun showPerformanceAgainstBatsmenHelp(
            fragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if (fragment.performanceAgainstBatsman?.graphConfig?.helpText != null) {
                fragment.showToolTip(
                    binding.ivInfoPerformanceAgainstBatsmen,
                    fragment.performanceAgainstBatsman?.graphConfig?.helpText!!,
                    0
                )
            }
        }
    
        /**
         * Locked users get the unlock nudge and nothing else. Otherwise the icons are hidden first
         * so the image leaves them out, then the card and its share title from the graph config
         * are set and the capture runs, in that order. shareBitmap shows the icons again when it
         * is done.
         */
        fun onPlayingStyleShareClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            playerMatchDetailFragment.setShareViewVisibility(false)
            playerMatchDetailFragment.shareView = binding.cardPlayingStyle
            playerMatchDetailFragment.shareContentType = playerMatchDetailFragment.playingStyleGraphData?.graphConfig?.name
            playerMatchDetailFragment.shareView()
        }

        /**
         * Captures recycleTop as the upper part and sets isWagonWheelShare, so the composer
         * appends the ground and bottom stats below it. The title comes from a string resource
         * rather than a graph config.
         */
        fun onWagonWheelShareClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            playerMatchDetailFragment.isWagonWheelShare = true
            playerMatchDetailFragment.setShareViewVisibility(false)
            playerMatchDetailFragment.shareView = binding.recycleTop
            playerMatchDetailFragment.shareContentType =
                playerMatchDetailFragment.getString(R.string.title_wagon_wheel)
            playerMatchDetailFragment.shareView()
        }

        /**
         * Head-to-head has no graph config here, so its share title is a fixed string resource.
         * The captured view is the whole head-to-head card.
         */
        fun onHeadToHeadShareClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            playerMatchDetailFragment.setShareViewVisibility(false)
            playerMatchDetailFragment.shareView = binding.cardHeadToHead
            playerMatchDetailFragment.shareContentType =
                playerMatchDetailFragment.getString(R.string.title_head_to_head)
            playerMatchDetailFragment.shareView()
        }

        /**
         * Captures the bowling-type card, with the title taken from its model's config name; that
         * model must already be loaded.
         */
        fun onBowlingTypeShareClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            playerMatchDetailFragment.setShareViewVisibility(false)
            playerMatchDetailFragment.shareView = binding.cardPerformanceAgainstBowlingType
            playerMatchDetailFragment.shareContentType =
                playerMatchDetailFragment.performanceAgainstBowlingTypeModel?.graphConfig?.name
            playerMatchDetailFragment.shareView()
        }

        /**
         * Captures the spin-versus-pace card, titled from the config of its lateinit model.
         */
        fun onPerformanceAgainstShareClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            playerMatchDetailFragment.setShareViewVisibility(false)
            playerMatchDetailFragment.shareView = binding.cardPerformanceAgainst
            playerMatchDetailFragment.shareContentType =
                playerMatchDetailFragment.battingPerformanceAgainstModelSpinVsPace?.graphConfig?.name
            playerMatchDetailFragment.shareView()
        }

        /**
         * Captures the ManHattan card. A null manHattanData leaves the content type null, and that
         * is passed on to the share call as it is.
         */
        fun onManHattanShareClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            playerMatchDetailFragment.setShareViewVisibility(false)
            playerMatchDetailFragment.shareView = binding.cardManHattan
            playerMatchDetailFragment.shareContentType =
                playerMatchDetailFragment.manHattanData?.graphConfig?.name
            playerMatchDetailFragment.shareView()
        }

        /**
         * Checks the card titles in a fixed order and passes only the first one found on screen to
         * the delayed event. With two cards visible, the one earlier in this list wins; for
         * example, ManHattan beats Playing Style. Titles inside hidden cards fail isVisible
         * because isShown is false.
         */
        fun onScrollingChanged(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            isScrolling: Boolean
        ) {
            // once scrolling stops, log the first visible insights card
            if (!isScrolling) {
                Logger.d("event----  stop scrolling")
                when {
                    playerMatchDetailFragment.isVisible(binding.tvManHattan) -> {
                        playerMatchDetailFragment.insightsCardLoadEvent(
                            binding.tvManHattan
                        )
                    }
                    playerMatchDetailFragment.isVisible(binding.tvPlayingStyle) -> {
                        playerMatchDetailFragment.insightsCardLoadEvent(
                            binding.tvPlayingStyle
                        )
                    }
                    playerMatchDetailFragment.isVisible(binding.tvPositionWiseWickets) -> {
                        playerMatchDetailFragment.insightsCardLoadEvent(
                            binding.tvPositionWiseWickets
                        )
                    }
                    playerMatchDetailFragment.isVisible(binding.tvWagonWheel) -> {
                        playerMatchDetailFragment.insightsCardLoadEvent(
                            binding.tvWagonWheel
                        )
                    }
                    playerMatchDetailFragment.isVisible(binding.tvPerformanceAgainstBowlingType) -> {
                        playerMatchDetailFragment.insightsCardLoadEvent(
                            binding.tvPerformanceAgainstBowlingType
                        )
                    }
                    playerMatchDetailFragment.isVisible(binding.tvPerformanceAgainst) -> {
                        playerMatchDetailFragment.insightsCardLoadEvent(
                            binding.tvPerformanceAgainst
                        )
                    }
                    playerMatchDetailFragment.isVisible(binding.tvTypesOfRuns) -> {
                        playerMatchDetailFragment.insightsCardLoadEvent(
                            binding.tvTypesOfRuns
                        )
                    }
                    playerMatchDetailFragment.isVisible(binding.tvPerformanceAgainstBatsmen) -> {
                        playerMatchDetailFragment.insightsCardLoadEvent(
                            binding.tvPerformanceAgainstBatsmen
                        )
                    }
                    playerMatchDetailFragment.isVisible(binding.tvHeadToHead) -> {
                        playerMatchDetailFragment.insightsCardLoadEvent(
                            binding.tvHeadToHead
                        )
                    }
                }
            }
        }

        /**
         * Captures the position-wise card, titled from playingPositionGraphData's config.
         */
        fun onPositionWiseWicketsShareClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            playerMatchDetailFragment.setShareViewVisibility(false)
            playerMatchDetailFragment.shareView = binding.cardPositionWiseWickets
            playerMatchDetailFragment.shareContentType =
                playerMatchDetailFragment.playingPositionGraphData?.graphConfig?.name
            playerMatchDetailFragment.shareView()
        }

        /**
         * Captures the types-of-runs card as currently filtered, titled from its config name.
         */
        fun onTypesOfRunsShareClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            playerMatchDetailFragment.setShareViewVisibility(false)
            playerMatchDetailFragment.shareView = binding.cardTypeOfRuns
            playerMatchDetailFragment.shareContentType =
                playerMatchDetailFragment.typesOfRunsGraphData?.graphConfig?.name
            playerMatchDetailFragment.shareView()
        }

        /**
         * Captures the batsmen card, titled from the lateinit performanceAgainstBatsman model.
         */
        fun onBatsmenShareClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            playerMatchDetailFragment.setShareViewVisibility(false)
            playerMatchDetailFragment.shareView = binding.cardPerformanceAgainstBatsmen
            playerMatchDetailFragment.shareContentType =
                playerMatchDetailFragment.performanceAgainstBatsman?.graphConfig?.name
            playerMatchDetailFragment.shareView()
        }

        /**
         * Builds the three batter-hand options on first use, then opens the dialog with them, the
         * current selection and the FILTER_TYPES_OF_RUNS name that onApplyFilter uses to route the
         * choice back. setTypeOfRunsFilterTypes runs first so the list is non-null when it is cast
         * to a Parcelable list.
         */
        fun onTypesOfRunsFilterClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            it: View
        ) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            playerMatchDetailFragment.setTypeOfRunsFilterTypes()
            val filterDialogFragment: FilterDialogFragmentKt = FilterDialogFragmentKt.newInstance()
            filterDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            val bundle = Bundle()
            bundle.putString("dialog_title", playerMatchDetailFragment.getString(R.string.type_of_runs))
            bundle.putString("filterType", playerMatchDetailFragment.FILTER_TYPES_OF_RUNS)
            bundle.putParcelableArrayList("filter_data", playerMatchDetailFragment.typeOfRunsFilterTypes as ArrayList<out Parcelable>)
            bundle.putInt("selectedFilter", playerMatchDetailFragment.selectedFilterTypesOfRuns!!)
            // The extra note string is shown in the dialog as given. It is sent only for this
            // filter and not for the wagon wheel filter.
            bundle.putString("filterExtraNote", playerMatchDetailFragment.getString(R.string.info_msg_for_lhb_rhb))

            filterDialogFragment.arguments = bundle
            filterDialogFragment.isCancelable = true
            filterDialogFragment.show(
                playerMatchDetailFragment.childFragmentManager,
                "fragment_alert"
            )
        }

        fun onHighlightsClick(playerMatchDetailFragment: PlayerMatchDetailFragment, it: View) {
            playerMatchDetailFragment.gotoHighlightsDetail()
        }

        /**
         * The title names the other side: bowlers for a batter and batsmen for a bowler.
         * listOfFilter is passed as setWagonWheelData built it, with "All" at index 0, together
         * with the current index so the dialog can mark it.
         */
        fun onWagonWheelFilterClick(playerMatchDetailFragment: PlayerMatchDetailFragment, it: View) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            val fm: FragmentManager = playerMatchDetailFragment.childFragmentManager
            val filterDialogFragment: FilterDialogFragmentKt = FilterDialogFragmentKt.newInstance()
            filterDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            val bundle = Bundle()
            bundle.putString("dialog_title",
                if (playerMatchDetailFragment.isBatsman) playerMatchDetailFragment.getString(R.string.bowlers) else playerMatchDetailFragment.getString(R.string.batsmen))
            bundle.putString("filterType", playerMatchDetailFragment.FILTER_WAGON_WHEEL)
            bundle.putParcelableArrayList("filter_data", playerMatchDetailFragment.listOfFilter)
            bundle.putInt("selectedFilter", playerMatchDetailFragment.selectedFilterWagonWheel)

            filterDialogFragment.arguments = bundle
            filterDialogFragment.isCancelable = true
            filterDialogFragment.show(fm, "fragment_alert")
        }

        /**
         * All three side buttons re-request the wagon wheel for the current opponent, and
         * getPlayerBattingStatsData reads the side itself through getSelectedSide. The handler
         * ignores isChecked, so it runs both when a button is checked and when it is unchecked.
         */
        fun onBattingStatsCheckedChangeFirst(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            playerMatchDetailFragment.getPlayerBattingStatsData(playerMatchDetailFragment.getCurrentOppPlayerId())
        }

        fun onBattingStatsCheckedChangeSecond(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            playerMatchDetailFragment.getPlayerBattingStatsData(playerMatchDetailFragment.getCurrentOppPlayerId())
        }

        fun onBattingStatsCheckedChangeThird(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            playerMatchDetailFragment.getPlayerBattingStatsData(playerMatchDetailFragment.getCurrentOppPlayerId())
        }

        fun onViewProfileClick(playerMatchDetailFragment: PlayerMatchDetailFragment, it: View) {
            playerMatchDetailFragment.btnViewProfile()
        }

        fun onViewInsightsClick(playerMatchDetailFragment: PlayerMatchDetailFragment, it: View) {
            playerMatchDetailFragment.btnViewInsights()
        }
    
    
        /**
         * The bar count above which the ManHattan scroll arrow is shown. For example, 12 overs
         * give 12 bars and show the arrow, while 10 bars hide it.
         */
        private const val MAX_CHART_BAR_ENTRY_SIZE = 10
    
    }
    /**
     * Builds the single playing-style line with no value labels: the given line color, black
     * points of radius 3 and a line width of 2, in the chart library's units.
     */
    private fun getLineDataSet(
        entries: ArrayList<Entry>,
        label: String,
        color: Int
    ): LineDataSet {
        val lineDataSet = LineDataSet(entries, label)
        lineDataSet.setDrawValues(false)

        // line color and black points
        lineDataSet.color = color
        lineDataSet.setCircleColor(Color.BLACK)

        // line thickness and point size
        lineDataSet.lineWidth = 2f
        lineDataSet.circleRadius = 3f

        // draw points as circles
        lineDataSet.setDrawCircles(true)
        return lineDataSet

    }
    /**
     * Stacks three layers on a grayscale90 background: the logo centred at the top, the captured
     * card below it, and an 80-pixel footer with the website text. It returns null without drawing
     * when image sharing is not allowed. On any failure it shows the icons again and returns null,
     * which shareBitmap still passes on to the share call.
     */
    private fun getShareBitmap(): Bitmap? {
        if(isAllowToShareInsightsWithImage()) {
            try {
                //creating the bitmap according to the provided view and canvas
                val bitmap = Bitmap.createBitmap(
                    shareView!!.width,
                    shareView!!.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)

                //fetching the assets
                val bitmapLogo =
                    BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

                //Drawing the layout on canvas

                shareView!!.draw(canvas);


                //creating footer bitmap
                val footerBitmap = Bitmap.createBitmap(
                    canvas.width, 80, Bitmap.Config.ARGB_8888
                )

                //canvas for footer
                val footerCanvas = Canvas(footerBitmap);

                //paint for footer text
                val p = getPaint(
                    requireActivity(), R.color.white, 40f,
                    R.font.secondary_regular_400
                )
                // The text baseline is 30 pixels down the 80-pixel strip, at its horizontal
                // midpoint.
                footerCanvas.drawText(
                    getString(R.string.website_link), (footerCanvas.width / 2).toFloat(), 30f, p
                );


                //creating combined bitmap for all elements
                val combinedBitmap = Bitmap.createBitmap(
                    bitmap.width, bitmap.height + bitmapLogo.height + footerBitmap.height,
                    Bitmap.Config.ARGB_8888
                )
                val combinedCanvas = Canvas(combinedBitmap)

                //canvas background color
                combinedCanvas.drawColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.grayscale90
                    )
                )
                combinedCanvas.drawBitmap(
                    bitmapLogo,
                    (bitmap.width / 2 - bitmapLogo.width / 2).toFloat(),
                    10f,
                    null
                )
                combinedCanvas.drawBitmap(
                    bitmap,
                    0f,
                    (bitmapLogo.height + 10).toFloat(),
                    null
                )
                combinedCanvas.drawBitmap(
                    footerBitmap, 0f,
                    (bitmapLogo.height + bitmap.height + 25).toFloat(),
                    null
                )
                return combinedBitmap

            } catch (e: Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
                return null;
            }

        }
        return null
    }

    /**
     * Six colors for the six types-of-runs bars. The data set applies colors by entry index, so
     * the bar order dots, 1s, 2s, 3s, 4s, 6s takes these in turn.
     */
    private fun getTypesOfRunsColors(): IntArray {
        val color = intArrayOf(
            ContextCompat.getColor(requireActivity(), R.color.white),
            ContextCompat.getColor(requireActivity(), R.color.color_13),
            ContextCompat.getColor(requireActivity(), R.color.color_3),
            ContextCompat.getColor(requireActivity(), R.color.insights_3),
            ContextCompat.getColor(requireActivity(), R.color.color_6),
            ContextCompat.getColor(requireActivity(), R.color.color_11),
        )
        return color
    }

    /**
     * Shared setup for the ManHattan and position-wise charts: a fixed scale, tap highlighting for
     * the marker, and no right axis or legend. Tag 1 follows the pending convention that
     * isViewVisible reads, and the no-data text is styled last. barChart must be non-null.
     */
    private fun initBarChart(barChart: BarChart?) {

        //hiding the grey background of the chart
        barChart!!.setDrawGridBackground(false)

        //remove the description label text located at the lower right corner
        barChart.getDescription().setEnabled(false)
        barChart.setDrawBorders(false)

        // if disabled, scaling can be done on x- and y-axis separately
        barChart.setPinchZoom(false)

        // disable scaling and double tap zoom
        barChart.setScaleEnabled(false)
        barChart.isDoubleTapToZoomEnabled = false

        // Highlighting the full bar on tap lets the marker show the label text carried in the
        // entry's data.
        barChart.setHighlightFullBarEnabled(true)

        barChart.setDrawMarkers(true)
        barChart.isHighlightPerTapEnabled = true

        barChart.setTouchEnabled(true)

        val xAxis = barChart.xAxis
        setXAxisProperty(xAxis)

        val yAxisLeft = barChart.axisLeft
        setYAxisProperty(yAxisLeft)
        val yAxisRight = barChart.axisRight
        yAxisRight.isEnabled = false

        val l = barChart.legend
        l.isEnabled = false
        barChart.extraBottomOffset = 5f
        barChart.tag = 1
        setNoChartMassage(barChart)
    }

    /**
     * Like initBarChart, but with dragging on and x labels from RunsTypeAxisValueFormatter,
     * applied to the x positions 1 to 6 that setTypeOfRunsBarData uses.
     */
    private fun initTypeORunsChart() {
        binding?.chartTypesOfRuns?.let { chart ->
            chart.setDrawGridBackground(false)
            chart.description.isEnabled = false
            chart.setDrawBorders(false)
            chart.setTouchEnabled(true)
            chart.isDragEnabled = true
            chart.setScaleEnabled(false)

            val x = chart.xAxis
            setXAxisProperty(x)
            x.typeface = tfRegular
            x.valueFormatter = RunsTypeAxisValueFormatter()

            val y = chart.axisLeft
            setYAxisProperty(y)

            val yRight = chart.axisRight
            yRight.isEnabled = false

            val l = chart.legend
            l.isEnabled = false

            chart.extraBottomOffset = 5f

            chart.tag = 1
            setNoChartMassage(chart)
        }
    }

    /**
     * Debounces the card-view event. Each call cancels any pending post and schedules a new one 5
     * seconds later, which logs only if the fragment is still added and the title is still on
     * screen. For example, stopping on ManHattan and then on Types of Runs 3 seconds later logs
     * only Types of Runs.
     */
    private fun insightsCardLoadEvent(view: TextView) {
        try {
            if (handler == null)
                handler = Handler(Looper.getMainLooper())

            // Passing null clears every callback and message on this handler, so at most one card
            // event is pending at a time.
            handler?.removeCallbacksAndMessages(null)
            // Log the card view only if it is still shown after the delay
            handler?.postDelayed({
                if (!isAdded || !isVisible(view)) return@postDelayed
                try {
                    // setBowlerData hides cardPlayingStyle, so bowler sessions log the bowling
                    // event name and others log the batting one. resetTimer uses the same rule.
                    FirebaseHelper.getInstance(activity).logEvent(
                        if (binding?.cardPlayingStyle != null && binding?.cardPlayingStyle?.visibility == View.VISIBLE) {
                            "player_innings_insights_batting_card_view"
                        } else {
                            "player_innings_insights_bowling_card_view"
                        },
                        "cardName", view.text.toString(),
                        "matchId", matchId.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true when any bar has a positive height, scanning from the last entry. An empty list
     * gives false, so all six type-of-runs percentages at 0 count as no data. The list must not be
     * null.
     */
    private fun isValidData(chartData: ArrayList<BarEntry>?): Boolean {
        for (i in chartData!!.size - 1 downTo 0) {
            if (chartData[i].y > 0) {
                return true
            }
        }
        return false
    }

    /**
     * Reports a section as newly visible exactly once. It needs a local visible rect, tag 1, and a
     * visible height of at least the view's full height. On success it sets tag 0 and makes the
     * section VISIBLE, so later scrolls return false. A section with only 300 of its 400 pixels
     * visible stays pending.
     */
    private fun isViewVisible(view: View?): Boolean {
        var result = false
        if (view != null) {
            val scrollBounds = Rect()
            if (view.getLocalVisibleRect(scrollBounds)) {
                if (view.tag != null && view.tag as Int == 1) {
                    if (scrollBounds.height() >= view.height) {
                        view.tag = 0
                        view.visibility = View.VISIBLE
                        result = true
                    }
                }
            }
        }
        return result
    }

    /**
     * Opens the unlock flow tagged with the scorecard-insights nudge source, and is shared by
     * every locked share, filter and insights action.
     */
    private fun onLockedPrivilegeClick() {
        onLockedPrivilegeClick(requireActivity(), ProPrivilegesSources.SCORECARD_INSIGHTS_NUDGE.source)
    }

    /**
     * Draws one wagon wheel payload. It stores the area and ball lists in the fields, fills the
     * bottom grid with the totals of the selected side, rebuilds the legend with "All" first,
     * shows that side's runs, then redraws the ground through setWagonWheelPlayerData. A null
     * payload changes nothing.
     */
    private fun setAllData(allData: PlayerWagonWheelData?) {
        allData ?: return
        setWagonWheelTitle()

        wagonWheelArea = allData.wagonWheelArea
        wagonWheelData = allData.wagonWheelData
        // getSelectedArea reads the on and off radio buttons, so the bottom grid and the runs
        // label follow the current side choice.
        val wagonWheel = getSelectedArea(wagonWheelArea)
        val areaAdapter =
            StatesAdapter(requireActivity(), R.layout.raw_player_insights, wagonWheel?.area)
        areaAdapter.isSetMargin = true
        binding?.recycleBottom?.adapter = areaAdapter

        val list = ArrayList<StatesModel?>()
        // This "All" row at index 0 is the one the legend click treats as "show every ball".
        list.add(StatesModel("All"))

        allData.wagonWheelStatistics?.let { list.addAll(it) }

        val adapter = RunTypeAdapter(requireActivity(), R.layout.raw_wagon_legends, list, true)
        binding?.recycleLegend?.adapter = adapter

        // The side's runs are read from the area again rather than reused from the grid call; a
        // missing area shows the text "null".
        binding?.tvWWRun?.text = getString(R.string.side_run, getSelectedArea(wagonWheelArea)?.runs.toString())
        setWagonWheelPlayerData()
    }


    /**
     * Clears the chart first, so an empty list leaves it empty. Non-pro users still receive the
     * data, without the animation, and their card can then be covered by the blurred lock overlay.
     */
    private fun setBarChartData(barChart: BarChart?, chartData: ArrayList<BarEntry>) {
        barChart?.clear()
        if (chartData.isNotEmpty()) {
            val set = BarDataSet(chartData, "")

            set.setDrawIcons(false)
            set.setColors(*getTypesOfRunsColors())

            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set)

            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart?.data = data
            barChart?.visibility = View.VISIBLE
            barChart?.invalidate()
            if (isProUser()) {
                barChart?.animateXY(1500, 1500)
            }
        }
    }

    /**
     * Blurs the card under the overlay and fades the overlay in when the feature is behind the
     * paywall, the setting is 1 and the user is not pro. It tests isProUser() rather than the
     * guest and isPro checks that isFeatureAllowed uses. Any exception, such as a null activity
     * failing the forced paywall result, is printed and leaves the card unlocked.
     */
    internal fun setLockView(view: View, binding: RawLockInsightCardOverlayBinding?) {
        try {
            val isLockedFeature = activity?.let { checkIsBehindPayWallFeatures(it) }
            if (isLockedFeature!! && NorviRex.getApp().premiumFeaturesSetting != null) {
                val isLockFeature = NorviRex.getApp().premiumFeaturesSetting.scorecardInsights
                if (isLockFeature != null && isLockFeature == 1 && !isProUser()) {
                    var blurDrawable: BlurDrawable = BlurDrawable(view, 30)
                    binding?.root?.background = (blurDrawable)
                    Utils.animateVisible(binding!!.root)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds one bar per batting position. Each bar's x is its list index and its height is the
     * runs scored, and its entry data is the marker text "name : runs(balls)". The x labels come
     * from the positions, so bars stay evenly spaced even when position numbers skip. An empty
     * list clears the chart only if it already has data.
     */
    private fun setPositionWiseWicketsBarData(it: List<PlayingPositionGraph>) {
        binding?.chartPositionWiseWickets?.setDrawMarkers(true)

        val worMarkerview = WormMarkerView(requireActivity())
        worMarkerview.chartView = binding?.chartPositionWiseWickets
        binding?.chartPositionWiseWickets!!.marker = worMarkerview

        val labels = arrayListOf<String>()
        val values = ArrayList<BarEntry>() // add values to entry

        if (it.isNotEmpty()) {
            for (i in it.indices) {
                labels.add(it[i].position.toInt().toString())
                values.add(
                    BarEntry(
                        labels.size - 1.toFloat(),
                        it[i].runScored.toFloat(), it[i].playerName + " : " + it[i].runScored + "(" + it[i].ballFaced + ")"
                    )
                )
            }


            if (values.size > 0) {
                val set = BarDataSet(values, "")

                set.setDrawIcons(false)
                set.setColors(ContextCompat.getColor(requireActivity(), R.color.color_2))

                val dataSets = ArrayList<IBarDataSet>()
                dataSets.add(set)

                val data = BarData(dataSets)
                data.setDrawValues(false)
                data.setValueTextColor(Color.WHITE)
                binding?.chartPositionWiseWickets?.data = data

                // Fixing both limits to 6.5 keeps about six and a half bars visible at a time,
                // however many positions there are; the rest are reached by scrolling the chart
                // sideways.
                binding?.chartPositionWiseWickets?.setVisibleXRangeMaximum(6.5f)
                binding?.chartPositionWiseWickets?.setVisibleXRangeMinimum(6.5f)
                binding?.chartPositionWiseWickets?.xAxis?.valueFormatter =
                    CustomStringValueFormatter(labels)
                binding?.chartPositionWiseWickets?.axisRight?.valueFormatter =
                    CustomStringValueFormatter(labels)

                binding?.chartPositionWiseWickets?.visibility = View.VISIBLE
                binding?.chartPositionWiseWickets?.invalidate()

                if (isProUser()) {
                    binding?.chartPositionWiseWickets?.animateXY(1500, 1500)
                }

                // The arrow hint shows only above 10 bars, the same limit that
                // MAX_CHART_BAR_ENTRY_SIZE gives the ManHattan chart.
                binding?.ivArrowPositionWiseWickets?.visibility = if (values.size <= 10) View.GONE else View.VISIBLE
            }

        } else {
            if (!binding?.chartPositionWiseWickets!!.isEmpty) {
                binding?.chartPositionWiseWickets?.clear()
            }
        }

    }
    /**
     * Hides or shows every info and share icon together. The share paths call it with false before
     * capture, and with true afterwards on both the success and the failure paths.
     */
    private fun setShareViewVisibility(visible: Boolean) {
        binding?.ivInfoPlayingStyle?.isVisible = visible
        binding?.ivInfoPerformanceAgainstBowlingType?.isVisible = visible
        binding?.ivInfoPerformanceAgainst?.isVisible = visible
        binding?.ivInfoManHattan?.isVisible = visible
        binding?.ivInfoPositionWiseWickets?.isVisible = visible
        binding?.ivInfoTypeOfRuns?.isVisible = visible
        binding?.ivInfoPerformanceAgainstBatsmen?.isVisible = visible

        binding?.ivSharePlayingStyle?.isVisible = visible
        binding?.ivShareWagonWheel?.isVisible = visible
        binding?.ivShareHeadToHead?.isVisible = visible
        binding?.ivSharePerformanceAgainstBowlingType?.isVisible = visible
        binding?.ivSharePerformanceAgainst?.isVisible = visible
        binding?.ivShareManHattan?.isVisible = visible
        binding?.ivSharePositionWiseWickets?.isVisible = visible
        binding?.ivShareTypeOfRuns?.isVisible = visible
        binding?.ivSharePerformanceAgainstBatsmen?.isVisible = visible
    }

    /**
     * Fills a two-column statement grid in which each item's spanSize sets its width. The list and
     * its divider are shown only when there is at least one statement; null or empty hides both.
     * lastInningCount goes straight to the adapter, and every caller here passes 0.
     */
    private fun setStatements(
        statementTypeValueModels: List<TitleValueModel>?,
        rvStatements: RecyclerView?,
        divider: RawDividerInsightsBinding?,
        lastInningCount: Int
    ) {
        rvStatements?.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvStatements?.isNestedScrollingEnabled = false
        if (statementTypeValueModels != null && statementTypeValueModels.isNotEmpty()) {
            val adapter = StatementAdapter(requireActivity(), statementTypeValueModels)
            adapter.lastInningCount = lastInningCount
            adapter.setSpanSizeLookup { _, position -> statementTypeValueModels[position].spanSize }
            rvStatements?.adapter = adapter

            divider?.root?.isVisible = true
            rvStatements?.isVisible = true
        } else {
            divider?.root?.isVisible = false
            rvStatements?.isVisible = false
        }
    }

    /**
     * Turns one set of type-of-runs percentages into six bars at x = 1 to 6 (dots, 1s, 2s, 3s, 4s,
     * 6s), each labelled for the marker; for example, dotsPer 40 gives "40% Dot Balls". A null
     * model leaves the list empty, so isValidData reports no data and the chart is cleared. A
     * non-null model must carry all six percentages.
     */
    private fun setTypeOfRunsBarData(typeOfRunsGraphModel: TypeOfRunsGraphModel?) {
        binding?.chartTypesOfRuns?.setDrawMarkers(true)
        val wormMarkerView: MarkerView = WormMarkerView(requireActivity())
        wormMarkerView.chartView = binding?.chartTypesOfRuns
        binding?.chartTypesOfRuns?.marker = wormMarkerView


        val dataValue = ArrayList<BarEntry>().apply {
            if (typeOfRunsGraphModel != null) {
                // The total runs label changes only when a model is given, so a null model leaves
                // the previous total on screen.
                binding?.tvTypeOfRunsTotalRuns?.text =
                    typeOfRunsGraphModel.totalRuns?.toString()

                add(
                    BarEntry(
                        1f,
                        typeOfRunsGraphModel.dotsPer!!.toFloat(),
                        "${typeOfRunsGraphModel.dotsPer}% Dot Balls"
                    )
                )

                add(
                    BarEntry(
                        2f,
                        typeOfRunsGraphModel.get1sPer()!!.toFloat(),
                        "${typeOfRunsGraphModel.get1sPer()}% 1s"
                    )
                )
                add(
                    BarEntry(
                        3f,
                        typeOfRunsGraphModel.get2sPer()!!.toFloat(),
                        "${typeOfRunsGraphModel.get2sPer()}% 2s"
                    )
                )

                add(
                    BarEntry(
                        4f,
                        typeOfRunsGraphModel.get3sPer()!!.toFloat(),
                        "${typeOfRunsGraphModel.get3sPer()}% 3s"
                    )
                )
                add(
                    BarEntry(
                        5f,
                        typeOfRunsGraphModel.get4sPer()!!.toFloat(),
                        "${typeOfRunsGraphModel.get4sPer()}% 4s"
                    )
                )
                add(
                    BarEntry(
                        6f,
                        typeOfRunsGraphModel.get6sPer()!!.toFloat(),
                        "${typeOfRunsGraphModel.get6sPer()}% 6s"
                    )
                )


            }
        }
        // The chart, its axis labels and the note appear only when at least one of the six bars is
        // above zero.
        if (isValidData(dataValue)) {
            setBarChartData(binding?.chartTypesOfRuns, dataValue)

            binding?.tvTypesOfRunsYAxis?.isVisible = true
            binding?.tvTypesOfRunsXAxis?.isVisible = true
            binding?.lnrTypeOfRunsNote?.isVisible = true

        } else {
            binding?.chartTypesOfRuns?.clear()

            binding?.tvTypesOfRunsYAxis?.isVisible = false
            // Here the x label becomes invisible and keeps its space, while the y label is
            // removed.
            binding?.tvTypesOfRunsXAxis?.isInvisible = true
            binding?.lnrTypeOfRunsNote?.isVisible = false
        }
    }

    /**
     * Fills the three fixed options once, and their indices 0, 1 and 2 match the cases of
     * filterTypesOfRuns. Later calls keep the existing list and its entries as they are.
     */
    private fun setTypeOfRunsFilterTypes() {
        if (typeOfRunsFilterTypes == null) {
            typeOfRunsFilterTypes = ArrayList()
        }

        val filterType = typeOfRunsFilterTypes ?: return
        if (filterType.size == 0) {

            filterType.add(FilterModel("All Batter", true))
            filterType.add(FilterModel("Left Handed Batter", false))
            filterType.add(FilterModel("Right Handed Batter", false))

        }
    }

    // Blurs a snapshot of the given card as the lock overlay background and fades the overlay in
    private fun showWagonLockOverlay(layout: RelativeLayout?, lockView: RawLockInsightCardOverlayBinding?) {
        // Does nothing when the fragment is detached or when Utils returns no blur bitmap, in
        // which case the overlay stays hidden.
        if (isAdded) {
            val blurBitmap: Bitmap? =
                Utils.getBlurBitmap(requireActivity(), Utils.getBitmapfromView(layout))
            if (blurBitmap != null) {
                lockView?.root?.background = BitmapDrawable(resources, blurBitmap)
                val root: View? = lockView?.root
                Utils.animateVisible(root!!)
            }
        }
    }

    /**
     * Draws a subset of wagonWheelData on the ground, first by innings filter and then by index.
     * -1 means every ball, 0 means dots, 1 to 4 and 6 mean that run value, and 7 means dismissals.
     * For index 0 and up, balls with no shot position (degrees and percentage both "0", or both
     * empty) are dropped. setAllData must have set wagonWheelData first.
     */
    private fun setWagonWheelData(index: Int) {

        var dataListInningWise: ArrayList<WagonWheelDataItem> = ArrayList()

        if (selectedFilterWagonInning == 0) {
            // With no innings filter the list is used as it is, so its runtime type must be
            // ArrayList for this cast to succeed.
            dataListInningWise = wagonWheelData as ArrayList<WagonWheelDataItem>
        } else {
            val size = wagonWheelData!!.size
            // Keeps only balls whose innings equals the selected value from 1 to 4; balls with a
            // null innings are dropped.
            for (i in 0 until size) {
                val item = wagonWheelData!![i]
                val inning = item.inning

                if (selectedFilterWagonInning == 1 && inning != null && inning == 1) {
                    dataListInningWise.add(item)
                } else if (selectedFilterWagonInning == 2 && inning != null && inning == 2) {
                    dataListInningWise.add(item)
                } else if (selectedFilterWagonInning == 3 && inning != null && inning == 3) {
                    dataListInningWise.add(item)
                } else if (selectedFilterWagonInning == 4 && inning != null && inning == 4) {
                    dataListInningWise.add(item)
                }
            }
        }

        when {
            index >= 0 -> {
                val dataListByIndex =
                    ArrayList<WagonWheelDataItem>()

                val size = dataListInningWise.size
                for (i in 0 until size) {
                    val item: WagonWheelDataItem? = dataListInningWise[i]

                    // A null degree or percentage is left to the empty-string check below.
                    if (item!!.wagonDegrees?.equals("0", ignoreCase = true) == true &&
                        item.wagonPercentage?.equals("0", ignoreCase = true) == true
                    ) {
                        continue
                    } else if (Utils.isEmptyString(item.wagonDegrees) && Utils.isEmptyString(item.wagonPercentage)) {
                        continue
                    }

                    // Index 7 collects dismissals whatever the runs, and continue moves straight
                    // on to the next ball once one is added.
                    if (index == 7) {
                        if (item.isOut == 1) {
                            dataListByIndex.add(item)
                            continue
                        }

                    }

                    // A dot needs no runs and no extras. A wide with extraRun 1 is therefore not a
                    // dot, but it does land in the 1s list.
                    if (index == 0 && item.run == 0 && item.extraRun == 0) {
                        dataListByIndex.add(item)
                    } else if (index == 1 && item.run == 1) {
                        dataListByIndex.add(item)
                    } else if (index == 1 && item.extraRun == 1) {
                        dataListByIndex.add(item)
                    } else if (index == 4 && (item.run == 4 || item.extraRun == 4)
                        && item.isBoundary == 1
                    ) {
                        dataListByIndex.add(item)
                    } else if (index == 6 && (item.run == 6 || item.extraRun == 6)
                        && item.isBoundary == 1
                    ) {
                        dataListByIndex.add(item)
                    } else if (index == 2 && item.run!! == 2) {
                        dataListByIndex.add(item)
                    } else if (index == 2 && item.extraRun!! == 2) {
                        dataListByIndex.add(item)
                    } else if (index == 3 && (item.run!! == 3 || item.extraRun!! == 3)
                    ) {
                        dataListByIndex.add(item)
                    }
                }



                if (binding?.ivGround != null) {
                    binding?.ivGround?.setDrawDataAll(dataListByIndex)
                    // The dismissal view turns percentage-by-runs off, and every run view turns it
                    // on.
                    if (index == 7) {
                        binding?.ivGround?.setShowPercentageByRuns(false)
                    } else {
                        binding?.ivGround?.setShowPercentageByRuns(true)
                    }
                }

            }
            else -> {

                // Every ball in the innings selection is drawn here, with no filtering of
                // zero-position balls. An empty selection leaves the ground's previous drawing in
                // place.
                if (binding?.ivGround != null) {

                    binding?.ivGround?.setShowPercentageByRuns(true)

                    if (dataListInningWise.size > 0) {
                        if (binding?.ivGround != null) {
                            binding?.ivGround?.setDrawDataAll(dataListInningWise)
                        }
                    }
                }

            }
        }

    }

    /**
     * The innings chosen by the last setBatterData or setBowlerData call, as sent with the
     * requests.
     */
    fun getInning(): Int {
        return inning
    }

    /**
     * Sets the wagon wheel player data.
     */
    private fun setWagonWheelPlayerData() {
        // Chooses between the ground and the empty view. The first ball with a real shot position
        // hides the empty view, draws every ball and ends the loop. Only when the loop reaches the
        // last ball without finding one, or the list is null or empty, does the empty view show
        // and the ground clear. For example, ["0","0"], ["0","0"], ["45","12"] stops at the third
        // ball.
        if (wagonWheelData != null && wagonWheelData!!.isNotEmpty()) {

            for (index in wagonWheelData!!.indices) {
                val wagonData = wagonWheelData!![index]

                // An item whose degrees and percentage are both "0" counts as having no shot data,
                // even though neither string is empty.
                if (!(wagonData.wagonDegrees?.equals("0", true) == true && wagonData.wagonPercentage?.equals(
                        "0", true
                    ) == true)
                ) {

                    if (!Utils.isEmptyString(wagonData.wagonDegrees) || !Utils.isEmptyString(
                            wagonData.wagonPercentage
                        )
                    ) {
                        binding?.layEmptyView?.visibility = View.GONE
                        setWagonWheelData(-1)
                        // Repeats the same full draw 500 ms later on the current thread's looper,
                        // and skips it if the fragment has been removed by then.
                        Handler().postDelayed({
                            if (isAdded) setWagonWheelData(-1)
                        }, 500)
                        break
                    }
                }

                // Reached only when the current ball is the last one and the check above did not
                // break out; a last ball with data breaks first.
                if (index == wagonWheelData!!.size - 1) {
                    binding?.layEmptyView?.visibility = View.VISIBLE

                    if (binding?.ivGround != null) {
                        binding?.ivGround?.setDrawDataAll(ArrayList())
                        binding?.ivGround?.clearWagonData()
                    }
                }
            }
        } else {
            binding?.layEmptyView?.visibility = View.VISIBLE
            if (binding?.ivGround != null) {
                binding?.ivGround?.setDrawDataAll(ArrayList())
                binding?.ivGround?.clearWagonData()
            }
        }
    }

    /**
     * Sets the x axis property.
     */
    private fun setXAxisProperty(xAxis: XAxis) {
        // Labels sit below the chart one unit apart, with the axis line drawn and vertical grid
        // lines off.
        xAxis.typeface = tfRegular
        xAxis.textSize = 12f
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = resources.getColor(R.color.grayscale40)
        xAxis.axisLineColor = resources.getColor(R.color.grayscale80)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    /**
     * Sets the y axis property.
     */
    private fun setYAxisProperty(yAxis: YAxis) {
        // The left axis starts at 0 with whole-number steps and shows up to 8 labels without
        // forcing the count. It adds 15 percent headroom above the tallest bar and draws
        // horizontal grid lines.
        yAxis.typeface = tfRegular
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxis.spaceTop = 15f
        yAxis.gridColor = resources.getColor(R.color.grayscale80)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = resources.getColor(R.color.grayscale40)
        yAxis.axisMinimum = 0f
        yAxis.granularity = 1f
        yAxis.axisLineColor = resources.getColor(R.color.grayscale80)
        yAxis.setDrawAxisLine(true)
    }

    /**
     * This method is used to share bitmap
     */
    private fun shareBitmap() {
        // Uses the wagon wheel composer when the flag is set and the single-card one otherwise. It
        // hands the result, the share text and the content type to Utils.startShare, then shows
        // the icons again. The catch restores the icons too, so both paths end with them visible.
        try {
            val myBitmap = if (isWagonWheelShare) {
                getWagonwheelBitmmap()
            } else {
                getShareBitmap()
            }

            Utils.startShare(
                requireActivity(),
                myBitmap,
                "image/*",
                "Share Via",
                shareText,
                true,
                "Live Match Insights",
                shareContentType
            )
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Shares the view.
     */
    private fun shareView() {
        // All share helpers go through this single entry point to shareBitmap.
        shareBitmap()
    }

    /**
     * Opens the player insights, or asks the user to log in, to verify the device
     * or to unlock the feature.
     */
    internal fun btnViewInsights() {
        // Guests get a login warning and the method stops. Pro users on a valid device open player
        // insights for this playerId, pro users on any other device get the devices dialog, and
        // everyone else gets the unlock nudge. currentUser must be non-null once the user is not a
        // guest.
        if (NorviRex.getApp().isGuestUser) {
            CommonUtilsKt.showBottomWarningBar(
                activity, getString(R.string.please_login_msg)
            )
            return
        }

        val currentUser = NorviRex.getApp().currentUser!!
        if (currentUser.isPro == 1) {
            if (currentUser.isValidDevice == 1) {
                val playerInsightsIntent = Intent(
                    requireActivity(), PlayerInsightsActivity::class.java
                )
                playerInsightsIntent.putExtra("pro_from_tag", "ScoreBoardPlayerInsightsWagonWheel")
                playerInsightsIntent.putExtra("playerId", playerId)
                startActivity(playerInsightsIntent)
            } else {
                val deviceFragment: DevicesFragment = DevicesFragment.newInstance()
                deviceFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                deviceFragment.isCancelable = true
                deviceFragment.show(childFragmentManager, "fragment_alert")
            }
        } else {
            onLockedPrivilegeClick()
        }
    }

    /**
     * Opens the player's profile.
     */
    internal fun btnViewProfile() {
        // myProfile is true only for a signed-in user viewing their own id; guests always get
        // false. The slide animation runs after startActivity.
        val intent = Intent(
            requireActivity(),
            PlayerProfileActivity::class.java
        )
        if (!NorviRex.getApp().isGuestUser) {
            if (playerId == NorviRex.getApp().currentUser!!.userId) {
                intent.putExtra("myProfile", true)
            } else {
                intent.putExtra("myProfile", false)
            }
        } else {
            intent.putExtra("myProfile", false)
        }
        intent.putExtra("playerId", playerId)
        startActivity(intent)
        Utils.activityChangeAnimationSlide(requireActivity(), true)
    }

    /**
     * This method is used for check is filter applied or not and set color
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        // Orange marks an active filter: any selection other than 0, and null as well. Selection
        // 0, the "All" entry, shows white.
        if (selectedFilter == null || selectedFilter != 0) {
            imageView.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(), R.color.orange
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(), R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Converts dip to pixels.
     */
    fun dipToPixels(dipValue: Float): Float {
        // For example, 16 dp at a density of 2.0 gives 32 px. It is used for the size of the
        // no-data text.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dipValue,
            resources.displayMetrics
        )
    }

    /**
     * Filters the types of runs.
     */
    fun filterTypesOfRuns() {
        // Any other value, including null, falls back to all batters. typesOfRunsGraphData must
        // already be loaded, because it is forced non-null here.
        when (selectedFilterTypesOfRuns) {
            0 -> {
                setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.all)
            }
            1 -> {
                setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.lhb)
            }
            2 -> {
                setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.rhb)
            }
            else -> {
                setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.all)
            }
        }
    }

    fun getBadgeUnlockedPlayers(): ArrayList<PastMatchSummaryCardItem> {
        return badgeUnlockedPlayers
    }

    /**
     * Gets the batting position wise wicket chart.
     */
    fun getBattingPositionWiseWicketChart() {
        // Fetched the first time the position-wise section is fully on screen. An error hides the
        // whole card. On success the title and statements are always set; the chart, axis labels,
        // share icon and lock overlay appear only with graph data, and otherwise the chart is
        // cleared and the share icon becomes invisible.
        ApiCallManager.enqueue("getBattingPositionWiseWicketChart",
            NorviRex.apiClient.getBattingPositionWiseWicketChart(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                matchId,
                inning,
                playerId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (isAdded) {
                        if (error == null) {
                            gson = Gson()
                            // The payload is cast to a Gson JsonObject and turned back into text
                            // so that Gson can map it onto the model class.
                            val jsonObject = response?.data as JsonObject
                            Logger.d("getBattingPositionWiseWicketChart $jsonObject")
                            playingPositionGraphData = gson.fromJson(
                                jsonObject.toString(),
                                PlayingPositionGraphData::class.java
                            )

                            binding?.run {
                                tvPositionWiseWickets.text =
                                    playingPositionGraphData?.graphConfig?.name

                                setStatements(
                                    playingPositionGraphData?.statements,
                                    rvPositionWiseWicketsStatement,
                                    rawPositionWiseWicketsDivider, 0
                                )

                                if (playingPositionGraphData?.graphData != null && playingPositionGraphData?.graphData!!.isNotEmpty()) {
                                    setPositionWiseWicketsBarData(playingPositionGraphData!!.graphData)
                                    tvPositionWiseWicketsXAxis.text =
                                        playingPositionGraphData?.graphConfig?.xAxisText
                                    tvPositionWiseWicketsYAxis.text =
                                        playingPositionGraphData?.graphConfig?.yAxisText

                                    tvPositionWiseWicketsXAxis.visibility = View.VISIBLE
                                    tvPositionWiseWicketsYAxis.visibility = View.VISIBLE
                                    ivSharePositionWiseWickets.visibility = View.VISIBLE

                                    // set Lock view from common insight card overlay
                                    setLockView(
                                        layPositionWiseWicketData,
                                        viewPositionWiseWicketLock
                                    )

                                } else {
                                    chartPositionWiseWickets.clear()
                                    tvPositionWiseWicketsXAxis.visibility = View.GONE
                                    tvPositionWiseWicketsYAxis.visibility = View.INVISIBLE
                                    ivSharePositionWiseWickets.visibility = View.INVISIBLE
                                }
                            }
                        } else {
                            Logger.d("err $error")
                            binding?.cardPositionWiseWickets?.visibility = View.GONE
                        }
                    }
                }
            })
    }

    /**
     * Gets the bottom stats.
     */
    fun getBottomStats(): View? {
        return binding?.layBottomStats
    }

    /**
     * Gets the current opp player id.
     */
    fun getCurrentOppPlayerId(): String {
        // Returns the id of the selected opponent filter as a string. It is "-1" both for the
        // "All" entry and when the index is beyond the list, for example before setWagonWheelData
        // has filled it.
        return if (listOfFilter.size > selectedFilterWagonWheel) {
            listOfFilter[selectedFilterWagonWheel].id
        } else {
            "-1"
        }
    }

    /**
     * Gets the drawable.
     */
    fun getDrawable(it: PlayingPositionGraph): Drawable? {
        // Picks the wicket icon for a ManHattan bar. Counts 1 to 6 map to their own icon, higher
        // counts reuse the one-wicket icon, and null or 0 gives null, so that bar has no icon.
        if (it.totalWickets != null && it.totalWickets > 0) {
            return when (it.totalWickets) {
                1 -> {
                    resources.getDrawable(R.drawable.ic_wicket_1_manhattan)
                }
                2 -> {
                    resources.getDrawable(R.drawable.ic_wicket_2_manhattan)
                }
                3 -> {
                    resources.getDrawable(R.drawable.ic_wicket_3_manhattan)
                }
                4 -> {
                    resources.getDrawable(R.drawable.ic_wicket_4_manhattan)
                }
                5 -> {
                    resources.getDrawable(R.drawable.ic_wicket_5_manhattan)
                }
                6 -> {
                    resources.getDrawable(R.drawable.ic_wicket_6_manhattan)
                }
                else -> {
                    resources.getDrawable(R.drawable.ic_wicket_1_manhattan)
                }
            }
        }
        return null
    }
    /**
     * Follows the same flow as the position-wise chart and parses into the same
     * PlayingPositionGraphData type, but stores the result in manHattanData and draws it with
     * setManHattanBarData.
     */
    fun getManHattanChart() {
        val call =
            NorviRex.apiClient.getManHattanChart(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                matchId,
                inning,
                playerId
            )

        ApiCallManager.enqueue("getManHattanChart", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (isAdded) {
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        binding?.cardManHattan?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        val jsonObject = baseResponse?.data as JsonObject
                        Logger.d("getManHattanChart $jsonObject")
                        manHattanData = gson.fromJson(jsonObject.toString(), PlayingPositionGraphData::class.java)
                        binding?.apply {
                            tvManHattan.text = manHattanData?.graphConfig?.name
                            setStatements(manHattanData?.statements, rvManHattanStatement, rawManHattanDivider, 0)
                            // With graph data the chart, labels, share icon and lock appear;
                            // without it the chart is cleared and the share icon becomes
                            // invisible, while the card stays shown with its title and statements.
                            if (manHattanData?.graphData.isNullOrEmpty().not()) {
                                setManHattanBarData(manHattanData!!.graphData)
                                tvManHattanXAxis.text = manHattanData?.graphConfig?.xAxisText
                                tvManHattanYAxis.text = manHattanData?.graphConfig?.yAxisText
                                tvManHattanXAxis.visibility = View.VISIBLE
                                tvManHattanYAxis.visibility = View.VISIBLE
                                ivShareManHattan.visibility = View.VISIBLE
                                setLockView(layManHattanData, viewManHattanLock)
                            } else {
                                chartManHattan.clear()
                                tvManHattanXAxis.visibility = View.GONE
                                tvManHattanYAxis.visibility = View.INVISIBLE
                                ivShareManHattan.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Shows this card as a list rather than a chart. The card and adapter appear when graph data
     * exists, and the card is hidden otherwise. The lock is applied only in the first case, after
     * the adapter is set.
     */
    fun getPerformanceAgainstBatsman() {
        val call =
            NorviRex.apiClient.getPerformanceAgainstBatsmanChart(
                    Utils.udid(requireActivity()),
                    NorviRex.getApp().accessToken,
                    matchId,
                    inning,
                    playerId
                )

        ApiCallManager.enqueue("getBallWiseBoundaryPercentage", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (isAdded) {
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        binding?.cardPerformanceAgainstBatsmen?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        val jsonObject = baseResponse?.data as JsonObject
                        Logger.d(MatchStateStrings.logPrefix + jsonObject)
                        performanceAgainstBatsman = gson.fromJson(jsonObject.toString(), BallWiseBoundaryModel::class.java)
                        binding?.apply {
                            tvPerformanceAgainstBatsmen.text = performanceAgainstBatsman?.graphConfig?.name
                            if (performanceAgainstBatsman?.graphData.isNullOrEmpty().not()) {
                                cardPerformanceAgainstBatsmen.visibility = View.VISIBLE
                                rvPerformanceAgainstBatsmen.visibility = View.VISIBLE
                                rvPerformanceAgainstBatsmen.isNestedScrollingEnabled = false
                                val adapter = BallWiseBoundaryPercentageAdapterKt(
                                    R.layout.raw_performance_against_batsman,
                                    performanceAgainstBatsman?.graphData,
                                    BallWiseBoundaryPercentageAdapterKt.PERFORMANCE_AGAINST_BATSMAN
                                )
                                rvPerformanceAgainstBatsmen.adapter = adapter
                                setLockView(layPerformanceAgainstBatsmenData, viewPerformanceAgainstBatsmenLock)
                            } else {
                                cardPerformanceAgainstBatsmen.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Shows the bowling-type list only when it has data. The help-video icon appears only when the
     * config has a non-blank help video. The lock is applied whether or not the card ends up
     * hidden.
     */
    fun getPerformanceAgainstBowlingType() {
        val call =
            NorviRex.apiClient.getPerformanceAgainstBowlingTypeChart(
                    Utils.udid(requireActivity()),
                    NorviRex.getApp().accessToken,
                    matchId,
                    inning,
                    playerId
                )

        ApiCallManager.enqueue("getPerformanceAgainstBowlingType", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (isAdded) {
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        binding?.cardPerformanceAgainstBowlingType?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        val jsonObject = baseResponse?.data as JsonObject
                        Logger.d("getPerformanceAgainstBowlingType $jsonObject")
                        performanceAgainstBowlingTypeModel = gson.fromJson(
                            jsonObject.toString(),
                            PerformanceAgainstBowlingTypeModel::class.java
                        )
                        binding?.apply {
                            tvPerformanceAgainstBowlingType.text = performanceAgainstBowlingTypeModel?.graphConfig?.name
                            this.tvPerformanceAgainstBowlingType.isSelected = true
                            if (performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData.isNullOrEmpty().not()) {
                                cardPerformanceAgainstBowlingType.visibility = View.VISIBLE
                                rvPerformanceAgainstBowlingType.visibility = View.VISIBLE
                                rvPerformanceAgainstBowlingType.isNestedScrollingEnabled = false
                                val adapter = PerformanceAgainstBowlingTypeAdapterKt(
                                    R.layout.raw_performance_against_bowling_type,
                                    performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData,
                                    PerformanceAgainstBowlingTypeAdapterKt.BATTING_INSIGHTS_BOWLING_TYPE
                                )
                                rvPerformanceAgainstBowlingType.adapter = adapter
                            } else {
                                cardPerformanceAgainstBowlingType.visibility = View.GONE
                            }

                            ivVideoPerformanceAgainstBowlingType.visibility =
                                if (performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                            setLockView(layPerformanceAgainstBowlingTypeData, viewPerformanceAgainstBowlLock)
                        }
                    }
                }
            }
        })
    }

    /**
     * Same layout as the bowling-type card: a list that needs non-empty graph data, the help-video
     * icon following the config, and the lock applied whether or not there is data.
     */
    fun getPerformanceAgainstSpinVsPace() {
        val call =
            NorviRex.apiClient.getPerformanceAgainstSpinPaceChart(
                    Utils.udid(requireActivity()),
                    NorviRex.getApp().accessToken,
                    matchId,
                    inning,
                    playerId
                )

        ApiCallManager.enqueue("getPerformanceAgainstSpinVsPace", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (isAdded) {
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        binding?.cardPerformanceAgainst?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        val jsonObject = baseResponse?.data as JsonObject
                        Logger.d("getPerformanceAgainstSpinVsPace $jsonObject")
                        battingPerformanceAgainstModelSpinVsPace = gson.fromJson(
                            jsonObject.toString(),
                            BattingPerformanceAgainstModel::class.java
                        )
                        binding?.apply {
                            tvPerformanceAgainst.text = battingPerformanceAgainstModelSpinVsPace?.graphConfig?.name
                            if (battingPerformanceAgainstModelSpinVsPace?.graphData.isNullOrEmpty().not()) {
                                rvPerformanceAgainst.visibility = View.VISIBLE
                                cardPerformanceAgainst.visibility = View.VISIBLE
                                rvPerformanceAgainst.isNestedScrollingEnabled = false
                                val adapter = BattingPerformanceAgainstAdapterKt(
                                    R.layout.raw_batting_performance_againts,
                                    battingPerformanceAgainstModelSpinVsPace?.graphData
                                )
                                rvPerformanceAgainst.adapter = adapter
                            } else {
                                cardPerformanceAgainst.visibility = View.GONE
                            }

                            ivVideoPerformanceAgainst.visibility =
                                if (battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                            setLockView(layPerformanceAgainstData, viewPerformanceAgainstLock)
                        }
                    }
                }
            }
        })
    }

    /**
     * The first link of the batter chain: summary, then wagon wheel, then head-to-head.
     * player_stats is parsed only when the response has a score key, and a parse failure is
     * printed without stopping the chain. An API error ends the chain here, so neither the wagon
     * wheel nor the head-to-head is requested.
     */
    fun getPlayerBattingSummary() {
        val getPlayerBattingStat = NorviRex.apiClient.getPlayerBatterInningSummary(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            matchId, inning, playerId
        )
        ApiCallManager.enqueue(
            "get_batting_inning_summary",
            getPlayerBattingStat,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (isAdded) {
                        if (error != null) {
                            Logger.d("err $error")
                        } else {
                            try {
                                gson = Gson()
                                val playerStatObj = JSONObject(response!!.data.toString())
                                Logger.d("get_batting_stat_data ${response.jsonObject}")
                                val playerStatsJsonString: String
                                if (playerStatObj.has("score")) {
                                    playerStatsJsonString =
                                        playerStatObj.optJSONObject("player_stats").toString()

                                    playerBattingInningData =
                                        gson.fromJson(
                                            playerStatsJsonString,
                                            PlayerBattingInningData::class.java
                                        )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            getPlayerBattingWagonWheelData()
                        }
                    }
                }
            }
        )
    }


    /**
     * Replaces badgeUnlockedPlayers with the parsed array and shows the badge row and its adapter
     * only when it is non-empty; an empty array leaves layBadges as it was. Parse failures are
     * printed and change nothing on screen.
     */
    fun getPlayerBattingBadges() {
        val getPlayerBattingStat = NorviRex.apiClient.getPlayerBatterBadges(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            matchId, inning, playerId
        )
        ApiCallManager.enqueue(
            "get_batting_inning_summary",
            getPlayerBattingStat,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err $error")
                    } else {
                        try {
                            gson = Gson()

                            Logger.d("get_batting_badges ${response!!.data}")
                            val jsnarr = JSONArray(response.data.toString())
                            // The cleared list is then replaced by the one Gson builds, so the
                            // field points to a new list after every response.
                            badgeUnlockedPlayers.clear()
                            val getType = object : TypeToken<ArrayList<PastMatchSummaryCardItem>>() {
                            }.type
                            badgeUnlockedPlayers =
                                gson.fromJson<ArrayList<PastMatchSummaryCardItem>>(
                                    jsnarr.toString(),
                                    getType
                                )
                            if (badgeUnlockedPlayers.size > 0) {
                                binding?.layBadges?.let { it.visible() }
                                matchPlayerBadgesAdapter =
                                    MatchPlayerBadgesAdapter(
                                        R.layout.raw_badge_match_player,
                                        badgeUnlockedPlayers
                                    )
                                binding?.recyclerViewBadges!!.adapter = matchPlayerBadgesAdapter
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }
                }
            }
        )
    }

    /**
     * The bowler counterpart of getPlayerBattingBadges, differing only in its endpoint. It fills
     * the same badge list and the same badge row.
     */
    fun getPlayerBowlingBadges() {
        val getPlayerBattingStat = NorviRex.apiClient.getPlayerBowlingBadges(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            matchId, inning, playerId
        )
        ApiCallManager.enqueue(
            "get_batting_inning_summary",
            getPlayerBattingStat,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err $error")
                    } else {
                        try {
                            gson = Gson()

                            Logger.d("get_batting_badges ${response!!.data}")
                            val jsnarr = JSONArray(response.data.toString())
                            badgeUnlockedPlayers.clear()
                            val getType = object : TypeToken<ArrayList<PastMatchSummaryCardItem>>() {
                            }.type
                            badgeUnlockedPlayers =
                                gson.fromJson<ArrayList<PastMatchSummaryCardItem>>(
                                    jsnarr.toString(),
                                    getType
                                )
                            if (badgeUnlockedPlayers.size > 0) {
                                binding?.layBadges?.let { it.visible() }
                                matchPlayerBadgesAdapter =
                                    MatchPlayerBadgesAdapter(
                                        R.layout.raw_badge_match_player,
                                        badgeUnlockedPlayers
                                    )
                                binding?.recyclerViewBadges!!.adapter = matchPlayerBadgesAdapter
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }
                }
            }
        )
    }

    /**
     * Parses graph_data into playerWagonWheelData and draws it with setWagonWheelData, then moves
     * on to the head-to-head. The next request is made after an API error and after a parse
     * failure alike.
     */
    fun getPlayerBattingWagonWheelData() {
        val getPlayerBattingStat = NorviRex.apiClient.getPlayerBatterWagonWheelData(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            matchId, inning, playerId
        )
        ApiCallManager.enqueue(
            "get_batting_ww_data",
            getPlayerBattingStat,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err $error")
                        getPlayerBattingHeadToHeadData()
                    } else {
                        try {
                            gson = Gson()

                            Logger.d("get_batting_ww_data ${response?.jsonObject}")

                            playerWagonWheelData =
                                gson.fromJson(
                                    response?.jsonObject?.optJSONObject("graph_data").toString(),
                                    PlayerWagonWheelData::class.java
                                )
                            setWagonWheelData()
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                        getPlayerBattingHeadToHeadData()
                    }
                }
            }
        )
    }

    /**
     * The bowler counterpart of the batter chain: summary, then bowler wagon wheel, then bowler
     * head-to-head. It follows the same score-key rule and also stops on an API error.
     */
    fun getPlayerBowlingSummary() {
        val getPlayerBowlingStat = NorviRex.apiClient.getPlayerBowlingInningSummary(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            matchId, inning, playerId
        )
        ApiCallManager.enqueue(
            "get_bowling_stat_data",
            getPlayerBowlingStat,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (isAdded) {
                        if (error != null) {
                            Logger.d("err $error")
                        } else {
                            try {
                                gson = Gson()
                                val playerStatObj = JSONObject(response!!.data.toString())
                                Logger.d("get_bowling_stat_data ${response.jsonObject}")

                                var playerStatsJsonString: String
                                if (playerStatObj.has("score")) {
                                    playerStatsJsonString =
                                        playerStatObj.optJSONObject("player_stats").toString()

                                    playerBowlingInningData =
                                        gson.fromJson(
                                            playerStatsJsonString,
                                            PlayerBowlingInningData::class.java
                                        )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            getPlayerBowlingWagonWheelData()
                        }
                    }
                }
            }
        )
    }

    /**
     * Parses each graph_data object into the list. A missing or empty array still reaches
     * setHeadToHeadData, which then hides the card. The current isBatsman and playerId are passed
     * back in unchanged.
     */
    fun getPlayerBattingHeadToHeadData() {

        val getPlayerBattingHeadToHeadData = NorviRex.apiClient.getPlayerBatterHeadToHeadData(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            matchId, inning, playerId
        )
        ApiCallManager.enqueue(
            "get_batting_head_to_head_data",
            getPlayerBattingHeadToHeadData,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err $error")
                    } else {
                        try {
                            gson = Gson()
                            val data = response?.data
                            val graphData = JSONObject(data.toString()).optJSONArray("graph_data")

                            Logger.d("get_batting_head_to_head_data ${response!!.data}")
                            playerHeadToHeadList = ArrayList()
                            if (graphData != null && graphData.length() > 0) {
                                for (i in 0 until graphData.length()) {
                                    // Entries are appended to the shared list, which is replaced
                                    // above so it holds only this response's entries.
                                    playerHeadToHeadList.add(
                                        gson.fromJson<PlayerHeadToHead>(
                                            graphData.optJSONObject(i).toString(),
                                            PlayerHeadToHead::class.java
                                        )
                                    )
                                }
                            }
                            setHeadToHeadData(playerHeadToHeadList, isBatsman, playerId)
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }
                }
            }
        )
    }

    /**
     * The bowler counterpart; it fills the same playerHeadToHeadList field and draws through the
     * same setHeadToHeadData.
     */
    fun getPlayerBowlingHeadToHeadData() {

        val getPlayerBattingHeadToHeadData = NorviRex.apiClient.getPlayerBowlerHeadToHeadData(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            matchId, inning, playerId
        )
        ApiCallManager.enqueue("get_batting_head_to_head_data",
            getPlayerBattingHeadToHeadData,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err $error")
                    } else {
                        try {
                            gson = Gson()
                            val data = response?.data
                            val graphData = JSONObject(data.toString()).optJSONArray("graph_data")

                            Logger.d("get_batting_head_to_head_data ${response!!.data}")
                            playerHeadToHeadList = ArrayList()
                            if (graphData != null && graphData.length() > 0) {
                                for (i in 0 until graphData.length()) {
                                    // Appends to the same field the batting head-to-head fills; it
                                    // is replaced with a fresh list first.
                                    playerHeadToHeadList.add(
                                        gson.fromJson<PlayerHeadToHead>(
                                            graphData.optJSONObject(i).toString(),
                                            PlayerHeadToHead::class.java
                                        )
                                    )
                                }
                            }
                            setHeadToHeadData(playerHeadToHeadList, isBatsman, playerId)
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }
                }
            }
        )
    }

    /**
     * Writes to the same playerWagonWheelData field as the batter version and draws through the
     * same setWagonWheelData. It then continues to the bowler head-to-head whether the API failed
     * or not.
     */
    fun getPlayerBowlingWagonWheelData() {
        val getPlayerBowlingStat = NorviRex.apiClient.getPlayerBowlerWagonWheelData(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            matchId, inning, playerId
        )
        ApiCallManager.enqueue(
            "get_batting_ww_data",
            getPlayerBowlingStat,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err $error")
                        getPlayerBowlingHeadToHeadData()
                    } else {
                        try {
                            gson = Gson()

                            Logger.d("get_batting_ww_data ${response?.data}")

                            playerWagonWheelData =
                                gson.fromJson(
                                    response?.jsonObject?.optJSONObject("graph_data").toString(),
                                    PlayerWagonWheelData::class.java
                                )
                            setWagonWheelData()
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                        getPlayerBowlingHeadToHeadData()
                    }
                }
            }
        )
    }

    /**
     * Re-fetches the wagon wheel for one opponent id and the selected side. matchType is that id
     * as a string, for example "-1" for all, converted with toInt, so a null or non-numeric id
     * throws before any request. isBatsman picks the batter or bowler endpoint.
     */
    fun getPlayerBattingStatsData(matchType: String?) {
        val getPlayerStatData: Call<JsonObject>
        getPlayerStatData = if (isBatsman) {
            NorviRex.apiClient.getFilteredPlayerBattingMatchData(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                matchId, inning, playerId, matchType!!.toInt(), getSelectedSide()
            )
        } else {
            NorviRex.apiClient.getFilteredPlayerBowlingMatchData(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                matchId, inning, playerId, matchType!!.toInt(), getSelectedSide()
            )
        }

        ApiCallManager.enqueue("get_batting_stat_data", getPlayerStatData, object :
            CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (error != null) {
                    Logger.d("err $error")
                } else {
                    try {
                        gson = Gson()

                        Logger.d("get_batting_stat_data ${response!!.data}")

                        val playerStatsObject = response.jsonObject
                        // The wagon_wheel object replaces the top grid and, through setAllData,
                        // the area grid, legend and ground. It does not replace
                        // playerWagonWheelData, which keeps the unfiltered payload that choosing
                        // "All" restores.
                        val data = gson.fromJson(
                            playerStatsObject.optJSONObject("wagon_wheel").toString(),
                            PlayerWagonWheelData::class.java
                        )
                        val viewStat2StatesAdapter = StatesAdapter(
                            requireActivity(),
                            R.layout.raw_player_insights,
                            data.statistics
                        )
                        viewStat2StatesAdapter.isSetMargin = true
                        binding?.recycleTop?.adapter = viewStat2StatesAdapter
                        setAllData(data)
                    } catch (e: Exception) {
                        e.printStackTrace()

                    }
                }
            }
        })
    }

    /**
     * Draws the playing-style line chart, then requests the batter wagon wheel whether the chart
     * succeeded, failed at the API or failed while parsing.
     */
    fun getPlayingStyleChartData(){
        val call = NorviRex.apiClient.getPlayingStyleChartData(
            Utils.udid(requireActivity()), NorviRex.getApp().getAccessToken(), matchId, inning, playerId
        )

        ApiCallManager.enqueue("getPlayingStyleChartData", call, object : CallbackAdapter(){
            override fun onApiResponse(jsonObject: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded)
                    return
                if (jsonObject!=null){
                    Logger.d("getPlayingStyleChartData err "+jsonObject)
                    getPlayerBattingWagonWheelData()
                    return
                }
                try {
                    gson = Gson()
                    Logger.d("getPlayingStyleChartData  "+baseResponse!!.data)
                    playingStyleGraphData = gson.fromJson(baseResponse.jsonObject.toString(), PlayingStyleInningInsightsGraphData::class.java)
                    setStatements(playingStyleGraphData?.statements, binding?.rvPlayingStyleStatement, binding?.rawPlayingStyleDivider, 0)
                    // With no points, the chart is cleared and its axis labels, share icon and
                    // filter icon are hidden. With points, the labels and share icon show but the
                    // filter icon is removed.
                    if (playingStyleGraphData?.graphData==null||playingStyleGraphData?.graphData!!.isEmpty()){
                        binding?.chartPlayingStyle?.clear()
                        binding?.tvPlayingStyleXAxis?.visibility = View.GONE
                        binding?.tvPlayingStyleYAxis?.visibility = View.GONE
                        binding?.ivSharePlayingStyle?.visibility = View.INVISIBLE
                        binding?.ivFilterPlayingStyle?.visibility = View.INVISIBLE
                    }else{
                        setPlayingStyleData(playingStyleGraphData?.graphData)
                        binding?.tvPlayingStyleXAxis?.visibility = View.VISIBLE
                        binding?.tvPlayingStyleYAxis?.visibility = View.VISIBLE
                        binding?.tvPlayingStyleXAxis?.text = playingStyleGraphData?.graphConfig?.xAxisText
                        binding?.tvPlayingStyleYAxis?.text = playingStyleGraphData?.graphConfig?.yAxisText
                        binding?.ivSharePlayingStyle?.visibility = View.VISIBLE
                        binding?.ivFilterPlayingStyle?.visibility = View.GONE
                    }
                    // The lock overlay is applied in both branches, once the chart state is
                    // settled.
                    setLockView(binding?.layPlayingStyleData!!,binding?.viewPlayingStyleLock!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                getPlayerBattingWagonWheelData()

            }
        })
    }

    /**
     * The on side wins when it is checked, then the off side; otherwise the whole-ground totals
     * are used. A null area gives null.
     */
    fun getSelectedArea(area: WagonWheelArea?): OnOffSide? = when {
        binding?.rbOnSide!!.isChecked -> area?.onSide
        (binding?.rbOffSide!!.isChecked) -> area?.offSide
        else -> area?.all
    }

    // 1 for on side, 0 for off side, -1 for all
    fun getSelectedSide(): Int = when {
        binding?.rbOnSide!!.isChecked -> 1
        (binding?.rbOffSide!!.isChecked) -> 0
        else -> -1
    }

    /**
     * An error hides the card. With an "all" data set, the chart shows all batters and the filter
     * icon, share icon and lock appear. Otherwise the chart is cleared and the icons, axis labels
     * and note are hidden.
     */
    fun getTypesOfRunsChart() {

        val call = NorviRex.apiClient.getTypesOfRunsChart(
            Utils.udid(requireActivity()), NorviRex.getApp().getAccessToken(), matchId, inning, playerId
        )

        ApiCallManager.enqueue("getTypesOfRunsChart", call, object : CallbackAdapter(){
            override fun onApiResponse(jsonObject: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded)
                    return
                if (jsonObject!=null){
                    Logger.d("err "+jsonObject)
                    binding?.cardTypeOfRuns?.visibility = View.GONE
                    return
                }
                gson = Gson()
                val jsonObject = baseResponse?.data as JsonObject
                Logger.d("getTypesOfRunsChart "+jsonObject)
                typesOfRunsGraphData = gson.fromJson(jsonObject.toString(), BowlingCompareTypesOfRuns::class.java)

                binding?.let {
                    it.tvTypesOfRuns.text = typesOfRunsGraphData?.graphConfig?.name
                    setStatements(typesOfRunsGraphData?.statements, it.rvTypeOfRunsStatement, it.rawTypeOfRunsDivider, 0)
                    if (typesOfRunsGraphData!!.graphData!=null&&typesOfRunsGraphData!!.graphData?.all!=null){
                        setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.all)

                        it.tvTypesOfRunsXAxis.visibility = View.VISIBLE
                        it.tvTypesOfRunsYAxis.visibility = View.VISIBLE
                        it.ivShareTypeOfRuns.visibility = View.VISIBLE
                        it.ivFilterTypeOfRuns.visibility = View.VISIBLE

                        setLockView(it.layTypeOfRunsData, it.viewTypeOfRunsLock)
                    }else{
                        it.chartTypesOfRuns.clear()
                        it.tvTypesOfRunsXAxis.visibility = View.GONE
                        it.tvTypesOfRunsYAxis.visibility = View.INVISIBLE
                        it.ivShareTypeOfRuns.visibility = View.INVISIBLE
                        it.ivFilterTypeOfRuns.visibility = View.INVISIBLE
                        it.lnrTypeOfRunsNote.visibility = View.GONE
                    }
                }

            }
        })

    }

    /**
     * Builds the wagon wheel share image from top to bottom: the logo centred at y=10, the stats
     * grid, the ground centred below it, the bottom stats at full width and the 80-pixel website
     * footer. It clears isWagonWheelShare first, so the next share takes the single-card path even
     * if this one fails.
     */
    fun getWagonwheelBitmmap(): Bitmap? {

        isWagonWheelShare = false
        return if (isAllowToShareInsightsWithImage()) {
            try {
                val ivGround = binding?.ivGround
                val llBottomStats = binding?.layBottomStats
                val mB = Bitmap.createBitmap(shareView!!.width, shareView!!.height, Bitmap.Config.ARGB_8888)
                val c = Canvas(mB)
                shareView!!.draw(Canvas(mB))

                // A missing or unmeasured view gives a zero size, which makes createBitmap throw;
                // the catch then restores the icons and returns null.
                val b2 = Bitmap.createBitmap(ivGround?.width ?: 0, ivGround?.height ?: 0, Bitmap.Config.ARGB_8888)
                val c2 = Canvas(b2)
                ivGround?.draw(c2)

                val b4 = Bitmap.createBitmap(llBottomStats?.width ?: 0, llBottomStats?.height ?: 0, Bitmap.Config.ARGB_8888)
                val c4 = Canvas(b4)
                llBottomStats?.draw(c4)


                var b1 = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                var bitmapIcon = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
                val canvasAttribution = Canvas(bitmapIcon)
                val textTagPaint: Paint = getPaint(requireActivity(), R.color.white, 40f, R.font.secondary_regular_400)
                canvasAttribution.drawText(getString(R.string.website_link), (canvasAttribution.width / 2).toFloat(), 30f, textTagPaint)

                // The height is the sum of all five parts. For example, a 600 grid, 900 ground,
                // 300 stats, 200 logo and 80 footer give 2080 pixels, with the ground at y=810,
                // the stats at y=1710 and the footer at y=2025.
                val combined = Bitmap.createBitmap(
                    mB.width,
                    (mB.height + b2.height + b4.height + b1.height + bitmapIcon.height),
                    Bitmap.Config.ARGB_8888
                )
                val tempCanvas = Canvas(combined)
                tempCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))    //set background color
                tempCanvas.drawBitmap(b1, ((mB.width / 2) - (b1.width / 2)).toFloat(), 10f, null)
                tempCanvas.drawBitmap(mB, 0f, (b1.height + 10).toFloat(), null)
                tempCanvas.drawBitmap(b2, ((mB.width / 2) - (b2.width / 2)).toFloat(), (b1.height + mB.height + 10).toFloat(), null)

                tempCanvas.drawBitmap(b4, 0f, (b1.height + mB.height + b2.height + 10).toFloat(), null)
                tempCanvas.drawBitmap(bitmapIcon, 0f, (b1.height + mB.height + b2.height + b4.height + 25).toFloat(), null)

                combined
            }catch (e:Exception){
                e.printStackTrace()
                setShareViewVisibility(true)
                null
            }
        } else null
    }

    /**
     * Opens the player's highlight videos for this match. The type extra is batting or bowling
     * according to the tab set last.
     */
    fun gotoHighlightsDetail() {
        val intent = Intent(requireActivity(), PlayerHighlightVideosActivity::class.java)
        intent.putExtra("match_id", matchId)
        intent.putExtra("playerId", playerId)
        intent.putExtra("extra_from_watch", false)
        intent.putExtra("extra_from_scource", "highlights_innings_insights")
        intent.putExtra("extra_tyep", if (isBattingTab) "batting" else "bowling")
        startActivity(intent)
    }


    /**
     * Sets up the line chart with dragging but no zoom and the shared axis styling. Tag 1 makes
     * its first full appearance trigger the scroll listener's animation. It returns early when the
     * fragment is detached or has no view.
     */
    private fun initPlayingStyleChart() {
        if (!isAdded || binding == null)
            return
        
        binding?.chartPlayingStyle?.setDrawGridBackground(false)
        binding?.chartPlayingStyle?.description?.isEnabled = false
        binding?.chartPlayingStyle?.setDrawBorders(false)
        binding?.chartPlayingStyle?.setTouchEnabled(true)
        binding?.chartPlayingStyle?.isDragEnabled = true
        binding?.chartPlayingStyle?.setScaleEnabled(false)
        binding?.chartPlayingStyle?.setPinchZoom(false)
        binding?.chartPlayingStyle?.isDoubleTapToZoomEnabled = false
        
        val xAxis = binding?.chartPlayingStyle?.xAxis
        setXAxisProperty(xAxis!!)
        val axisLeft = binding?.chartPlayingStyle?.axisLeft
        setYAxisProperty(axisLeft!!)
        binding?.chartPlayingStyle?.axisRight?.isEnabled = false
        binding?.chartPlayingStyle?.legend?.isEnabled = false
        binding?.chartPlayingStyle?.setExtraBottomOffset(5f)
        binding?.chartPlayingStyle?.tag = 1
        
        setNoChartMassage(binding!!.chartPlayingStyle)
    }

    /**
     * A looser test than isViewVisible: any part of a shown view inside the screen rectangle
     * counts, and no tag is read or changed. The boolean from getGlobalVisibleRect is not used;
     * the intersect test decides.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) return false
        if (!view.isShown) return false
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(
            0, 0, UIUtils.getScreenWidth(),
            UIUtils.getScreenHeight()
        )
        return actualPosition.intersect(screen)
    }

    /**
     * For the wagon wheel, stores the index and either re-requests for that opponent (position
     * above 0) or restores the unfiltered payload and checks the off-side button. The icon color
     * and title are refreshed afterwards. For types of runs, it recolors the icon, stores the
     * index and redraws the bars. position must be non-null on the wagon wheel path.
     */
    override fun onApplyFilter(position: Int?, name: String?) {
        if (name == FILTER_WAGON_WHEEL) {
            selectedFilterWagonWheel = position!!
            if (position > 0) {
                // The dialog position indexes listOfFilter directly, because the dialog received
                // this same list.
                val playerId = listOfFilter!![position]?.id
                getPlayerBattingStatsData(playerId!!)
            } else {
                setAllData(playerWagonWheelData)
                // Checking the off side fires the side listeners whenever the check state changes,
                // and with index 0 those request the all-opponents data ("-1") for the off side.
                binding?.rbOffSide?.isChecked = true
                binding?.rbOnSide?.isChecked = false
            }
            checkIsFilterApplied(binding?.ivFilterWagonWheel!!, selectedFilterWagonWheel)
            setWagonWheelTitle()
        } else if (name.equals(FILTER_TYPES_OF_RUNS, ignoreCase = true)) {
            checkIsFilterApplied(
                binding?.ivFilterTypeOfRuns!!, position
            )
            selectedFilterTypesOfRuns = position
            filterTypesOfRuns()
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id == R.id.lnrUnlockPro)
            onLockedPrivilegeClick()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        binding = FragmentPlayerMatchDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Releasing the binding frees the view hierarchy. Callbacks that arrive later find binding
     * null and skip their view work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onTooltipClose(
        view: Tooltip.TooltipView?,
        fromUser: Boolean,
        containsTouch: Boolean
    ) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    /**
     * Restores the grey help icon and forgets it, so a later onTooltipShown colors only the icon
     * that the next showToolTip records.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView!!.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView!!.setImageResource(R.drawable.ic_help_yellow_18)
        }
    }

    /**
     * The ids come from the host activity's intent, not from fragment arguments.
     * bindWidgetEventHandler then wires the views, which must happen before setBatterData or
     * setBowlerData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        matchId = activity?.intent?.extras?.getInt("match_id") ?: 0
        playerId = activity?.intent?.extras?.getInt(SharedStrings.extraPlayerId) ?: 0

        bindWidgetEventHandler()
    }

    // Logs how many seconds the batting or bowling insights were open
    fun resetTimer() {
        // Logs whole seconds since startTimer and skips anything under one second, then always
        // resets startTime to 0. For example, 2,750 ms logs 2. The event name follows
        // cardPlayingStyle's visibility, as in insightsCardLoadEvent.
        if (startTime > 0) {
            try {
                var event = ""
                val timeSpent =
                    ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $timeSpent")
                if (timeSpent > 0) {
                    if (binding != null && binding?.cardPlayingStyle != null && binding?.cardPlayingStyle?.visibility == View.VISIBLE) {
                        event = "player_innings_insights_batting_time_spent"
                    } else {
                        event = "player_innings_insights_bowling_time_spent"
                    }
                    FirebaseHelper.getInstance(activity)
                        .logEvent(event, "timeSpent", timeSpent.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        startTime = 0
    }

    @Suppress("UNCHECKED_CAST")
    fun setBadgeUnlockedPlayers(badgeUnlockedPlayers: ArrayList<*>) {
        // The cast is unchecked, so the elements are treated as PastMatchSummaryCardItem only when
        // they are read, for example by the badge click handler.
        this.badgeUnlockedPlayers = badgeUnlockedPlayers as ArrayList<PastMatchSummaryCardItem>
    }

    /**
     * Switches the layout to the batter cards. It hides the four bowler cards, marks the
     * bowling-type and spin-versus-pace sections as pending (tag 1, invisible inside a visible
     * card) for the scroll listener, and starts the summary chain and the badge request.
     */
    fun setBatterData(isBatsman: Boolean) {
        if (!isAdded || binding?.chartPlayingStyle == null)
            return
        
        this.isBatsman = isBatsman
        isBattingTab = true
        // The fallback 1 applies only when the intent has no extras at all; with extras but no
        // such key, Bundle.getInt returns 0.
        inning = activity?.intent?.extras?.getInt("extra_match_innings") ?: 1
        initPlayingStyleChart()
        binding?.cardPerformanceAgainstBatsmen?.visibility = View.GONE
        binding?.cardTypeOfRuns?.visibility = View.GONE
        binding?.cardPositionWiseWickets?.visibility = View.GONE
        binding?.cardManHattan?.visibility = View.GONE

        binding?.lnrPerformanceAgainstBowlingType?.tag = 1
        binding?.lnrPerformanceAgainstBowlingType?.visibility = View.INVISIBLE
        binding?.cardPerformanceAgainstBowlingType?.visibility = View.VISIBLE

        binding?.lnrPerformanceAgainst?.tag = 1
        binding?.lnrPerformanceAgainst?.visibility = View.INVISIBLE
        binding?.cardPerformanceAgainst?.visibility = View.VISIBLE
        getPlayerBattingSummary()
        getPlayerBattingBadges()
    }

    /**
     * The bowler counterpart. It sets up the three bar charts, hides the three batter cards, marks
     * the four bowler sections as pending and starts the bowler chain and badges. Unlike
     * setBatterData, it has no attached-or-view check, and its innings fallback works the same
     * way.
     */
    fun setBowlerData(isBatsman: Boolean) {
        this.isBatsman = isBatsman
        isBattingTab = false
        inning = activity?.intent?.extras?.getInt("extra_inning_bowl") ?: 1
        initTypeORunsChart()
        initBarChart(binding?.chartManHattan)
        initBarChart(binding?.chartPositionWiseWickets)
        binding?.cardPerformanceAgainstBowlingType?.visibility = View.GONE
        binding?.cardPerformanceAgainst?.visibility = View.GONE
        binding?.cardPlayingStyle?.visibility = View.GONE

        binding?.lnrPerformanceAgainstBatsmen?.tag = 1
        binding?.lnrPerformanceAgainstBatsmen?.visibility = View.INVISIBLE
        binding?.cardPerformanceAgainstBatsmen?.visibility = View.VISIBLE

        binding?.lnrTypeOfRuns?.tag = 1
        binding?.lnrTypeOfRuns?.visibility = View.INVISIBLE
        binding?.cardTypeOfRuns?.visibility = View.VISIBLE

        binding?.lnrPositionWiseWickets?.tag = 1
        binding?.lnrPositionWiseWickets?.visibility = View.INVISIBLE
        binding?.cardPositionWiseWickets?.visibility = View.VISIBLE


        binding?.lnrManHattan?.tag = 1
        binding?.lnrManHattan?.visibility = View.INVISIBLE
        binding?.cardManHattan?.visibility = View.VISIBLE

        getPlayerBowlingSummary()
        getPlayerBowlingBadges()
    }

    internal fun setGson(gson: Gson) {
        this.gson = gson
    }

    /**
     * Also overwrites isBatsman and playerId with the values passed in. With entries it shows the
     * card and its adapter; then, for a signed-in non-pro user under the paywall setting, it shows
     * the lock after setWagonLockView's delay. With no entries it hides the card.
     */
    fun setHeadToHeadData(playerHeadToHeadList: ArrayList<*>, isBatsman: Boolean, playerId: Int) {
        this.isBatsman = isBatsman
        this.playerId = playerId
        if (playerHeadToHeadList.size > 0) {
            binding?.cardHeadToHead?.visibility = View.VISIBLE
            val adapter = HeadToHeadAdapter(
                requireActivity(),
                R.layout.raw_player_head_to_head,
                playerHeadToHeadList as MutableList<PlayerHeadToHead>,
                isBatsman
            )
            binding?.recycleHeadToHead?.adapter = adapter

            // Non-pro users see the head-to-head card locked
            val bBehindPayWall = activity?.checkIsBehindPayWallFeatures()!!
            // The paywall check result is forced non-null, so the activity must be attached when
            // entries arrive.
            if (bBehindPayWall && NorviRex.getApp().premiumFeaturesSetting != null) {
                val scorecardInsights = NorviRex.getApp().premiumFeaturesSetting.scorecardInsights
                if (scorecardInsights != null && scorecardInsights == 1) {
                    if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 0) {
                        setWagonLockView(
                            binding?.layHeadToHeadData!!,
                            binding?.viewHeadToHeadLock!!
                        )
                        return
                    }
                }
            }

        } else {
            binding?.cardHeadToHead?.visibility = View.GONE
        }
    }
    /**
     * One bar per over. Each bar's x is its list index, labelled with the over number, its height
     * is the runs and its icon is the wickets drawable, and the marker shows runs and wickets on
     * two lines. Icons are drawn, unlike on the position-wise chart. An empty list clears the
     * chart only if it has data.
     */
    fun setManHattanBarData(dataCompareRun: List<PlayingPositionGraph>) {
        binding?.chartManHattan?.setDrawMarkers(true)
        val simpleMarker = WormMarkerView(requireActivity())
        simpleMarker.chartView = binding?.chartManHattan
        binding?.chartManHattan!!.marker = simpleMarker
        val xValues = ArrayList<String>()
        var entries = ArrayList<BarEntry>()
        if (dataCompareRun.isNotEmpty()) {
            for (i in dataCompareRun.indices) {
                xValues.add(dataCompareRun[i].over.toInt().toString())
                // For example, an over with 12 runs and 2 wickets at list index 4 becomes x = 4
                // and y = 12, with the two-wicket icon and marker text giving 12 runs and 2
                // wickets.
                entries.add(
                    BarEntry(
                        xValues.size.toFloat() - 1,
                        dataCompareRun[i].runs.toFloat(),
                        getDrawable(dataCompareRun[i]),
                        "Runs : " + dataCompareRun[i].runs + " \nWickets : " + dataCompareRun[i].totalWickets
                    )
                )
            }
            if (entries.size > 0) {
                val run1 = BarDataSet(entries, "")
                run1.setDrawIcons(true)
                run1.setColors(ContextCompat.getColor(requireActivity(), R.color.color_3))
                val dataSets = java.util.ArrayList<IBarDataSet>()
                dataSets.add(run1)
                val barData = BarData(dataSets)
                barData.setDrawValues(false)
                barData.setValueTextColor(Color.WHITE)
                binding?.chartManHattan?.data = barData
                // The same 6.5-bar window as the position-wise chart; the arrow appears once there
                // are more than MAX_CHART_BAR_ENTRY_SIZE bars.
                binding?.chartManHattan?.setVisibleXRangeMaximum(6.5f)
                binding?.chartManHattan?.setVisibleXRangeMinimum(6.5f)
                //set label for x and y axis
                binding?.chartManHattan?.xAxis?.valueFormatter = CustomStringValueFormatter(xValues)
                binding?.chartManHattan?.axisRight?.valueFormatter = CustomStringValueFormatter(xValues)

                binding?.chartManHattan?.visibility = View.VISIBLE
                binding?.chartManHattan?.invalidate()
                if (isProUser()) {
                    binding?.chartManHattan?.animateXY(1500, 1500)
                }
                binding?.ivArrowManHattan?.visibility = if (entries.size <= MAX_CHART_BAR_ENTRY_SIZE) View.GONE else View.VISIBLE
            }
        } else {
            if (!binding?.chartManHattan!!.isEmpty) {
                binding?.chartManHattan?.clear()
            }
        }
    }

    /**
     * Styles the info paint that the chart library uses for its no-data text: 16 dp, grayscale40
     * and the regular typeface.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16F)
        p.color = resources.getColor(R.color.grayscale40)
        p.typeface = tfRegular
    }

    /**
     * Each point's x is the ball and y is the runs, drawn with chart_dots and labelled
     * "runs(ball)" after rounding; for example, 23.0 runs at ball 15.0 gives "23(15)". A null or
     * empty list clears the chart. Only pro users see the animation.
     */
    fun setPlayingStyleData(dataCompareRun: List<PlayingStyleGraph>?) {
        val simpleMarker = WormMarkerView(requireActivity())
        simpleMarker.chartView = binding?.chartPlayingStyle
        binding?.chartPlayingStyle?.marker = simpleMarker

        if (dataCompareRun != null) {
            if (dataCompareRun.isNotEmpty()) {

                val values: ArrayList<Entry> = ArrayList()
                for (i in dataCompareRun.indices) {
                    Entry(dataCompareRun[i].ball, dataCompareRun[i].cruns, "${dataCompareRun[i].cruns}(${dataCompareRun[i].ball})").icon =
                        resources.getDrawable(R.drawable.chart_dots)
                    values.add(
                        Entry(
                            dataCompareRun[i].ball, dataCompareRun[i].cruns,
                            resources.getDrawable(R.drawable.chart_dots), "${Math.round(dataCompareRun[i].cruns)}(${
                                Math.round(dataCompareRun[i].ball)
                            })"
                        )
                    )
                }

                val chartPlayerType = binding?.chartPlayingStyle
                chartPlayerType?.let {
                    // An existing data set is reused and its values replaced, then both the data
                    // and the chart are told of the change. Otherwise a new line set is built and
                    // assigned.
                    if (it.data != null && it.data!!.dataSetCount > 0) {
                        var set1 = it.data!!.getDataSetByIndex(0) as LineDataSet
                        set1.values = values

                        chartPlayerType.data!!.notifyDataChanged()
                        chartPlayerType.notifyDataSetChanged()
                    } else {
                        val set1 = getLineDataSet(values, "", Color.parseColor("#d68A0E"))
                        val dataSets = java.util.ArrayList<ILineDataSet>()
                        dataSets.add(set1)
                        // create a data object with the data sets
                        val data = LineData(dataSets)
                        chartPlayerType.data = data
                        chartPlayerType.invalidate()
                    }
                    // Enabling highlighting lets a tap show the marker with the point's label.
                    chartPlayerType.data.isHighlightEnabled = true
                    if (isProUser()) {
                        chartPlayerType.animateXY(3000, 3000)
                    }
                }
            } else {
                binding?.chartPlayingStyle?.clear()
            }
        } else {
            binding?.chartPlayingStyle?.clear()
        }
    }

    /**
     * Shows the plain lock overlay 500 ms later for guests and non-pro users, without the blur
     * that setLockView adds. The delayed check skips it if the fragment was removed or either view
     * is null.
     */
    fun setWagonLockView(containerLayout: RelativeLayout?, contentImage: RawLockInsightCardOverlayBinding?) {
        if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1) {
            // Show the lock overlay once the card has been laid out
            Handler().postDelayed({
                if (isAdded && containerLayout != null && contentImage != null) {
                    contentImage.root.visibility = View.VISIBLE
                }
            }, 500)
        }
    }

    /**
     * Rebuilds listOfFilter with "All" (id "-1") at index 0 plus the server filters, fills the top
     * grid and draws through setAllData. It then adds the delayed lock for signed-in non-pro users
     * under the paywall setting. playerWagonWheelData must be non-null, since its statistics are
     * read with a forced access.
     */
    fun setWagonWheelData() {
        listOfFilter = ArrayList()
        listOfFilter.add(FilterModel("-1", "All", true))
        if (playerWagonWheelData?.wagonWheelPlayerFilter != null) {
            listOfFilter.addAll(playerWagonWheelData!!.wagonWheelPlayerFilter!!)
        }
        val adapter = StatesAdapter(requireActivity(), R.layout.raw_player_insights, playerWagonWheelData!!.statistics)
        adapter.isSetMargin = true
        binding?.recycleTop?.adapter = adapter
        setAllData(playerWagonWheelData)

        if (activity?.let { checkIsBehindPayWallFeatures(it) }!! && NorviRex.getApp().premiumFeaturesSetting != null) {
            val scorecardInsights = NorviRex.getApp().premiumFeaturesSetting.scorecardInsights
            if (scorecardInsights != null && scorecardInsights == 1) {
                if (!NorviRex.getApp().isGuestUser) {
                    if (NorviRex.getApp().currentUser.isPro == 0) {
                        setWagonLockView(binding?.layWagonWheelData, binding?.viewWagonWheelLock)
                    }
                }
            }
        }
    }

    fun setWagonWheelTitle() {
        // The name is the one the host screen shows in its header.
        playerName = (activity as? PlayerMatchDetailActivity)?.playerInfo?.playerName
        // Index 0 names all bowlers or all batsmen according to isBatsman; any other index uses
        // the selected filter's name. The list of names goes to Utils.getSpanText along with the
        // formatted title.
        if (selectedFilterWagonWheel == 0) {
            val arr = arrayListOf(playerName, if (isBatsman) "All Bowlers" else "All Batsmen")
            binding?.tvWagonWheelNote?.text =
                Utils.getSpanText(requireActivity(), getString(R.string.player_wagon_title, playerName, arr[1]), arr)
        } else {
            val arr = arrayListOf(playerName, listOfFilter[selectedFilterWagonWheel].name)
            binding?.tvWagonWheelNote?.text = Utils.getSpanText(
                requireActivity(),
                getString(R.string.player_wagon_title, playerName, listOfFilter[selectedFilterWagonWheel].name),
                arr
            )
        }
    }

    /**
     * Records the anchor when it is a SquaredImageView so the callbacks can recolor it. The
     * tooltip sits below the anchor, fits the screen, has an arrow and no overlay, closes on any
     * touch with the given time, and reports back to this fragment.
     */
    fun showToolTip(view: View, msg: String, timeInterval: Long) {
        if (view is SquaredImageView) {
            infoView = view
        }
        val aligner = Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout).anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, timeInterval).fitToScreen(true).text(msg).withOverlay(false)
            .withCallback(this).withArrow(true).typeface(tfRegular).build()
        Tooltip.make(requireActivity(), aligner).show()
    }

    /**
     * Keeps the first start time until resetTimer zeroes it, so repeated calls do not restart the
     * measurement.
     */
    fun startTimer() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

}
