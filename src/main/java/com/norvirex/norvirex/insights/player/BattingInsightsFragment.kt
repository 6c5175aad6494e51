/*
 * Shows a player's batting insights as a column of cards inside one nested scroll view, and each
 * card is fed by its own API call. setData stores the player id and the base query filters, marks
 * every card pending through view tags in invalidateView and, 400 ms later, requests the
 * current-form card. That reply reveals the content, fills the shared filter spinners and scrolls
 * to any card named by a deep link. From then on every scroll change runs onScrollVisibilityCheck,
 * and isViewVisible lets a card's request fire only the first time its marker view is fully on
 * screen while it is still tagged 1. Replies are parsed with Gson into a model field, the card is
 * filled and, for non-pro users, covered with a blurred lock. Spinner changes re-request single
 * cards with copies of queryMap, most of them throttled, share and save capture a card into a
 * bitmap with its header icons hidden, and onStop cancels the named calls.
 */
package com.norvirex.norvirex.insights.player

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TableLayout
import android.widget.TableRow
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.addLogoAndTagLineDarkTheme
import com.norvirex.android.util.addTextAtTop
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.isVisible
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.util.saveBitmapToFile
import com.norvirex.android.util.shareContent
import com.norvirex.android.util.toBitmap
import com.norvirex.android.util.onViewScrollChanged
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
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
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.CurrentFormType
import com.norvirex.norvirex.insights.CurrentFormViewAllActivity
import com.norvirex.norvirex.insights.InsightsViewScoreCardBottomSheetFragmentKt
import com.norvirex.norvirex.insights.adapter.BattingPerformanceAgainstAdapterKt
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.insights.adapter.ShotAnalysisInsightsAdapterKt
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.insights.adapter.TopFivePartnershipAdapter
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.insights.getBallTypes
import com.norvirex.norvirex.insights.getDefaultSelectedIndex
import com.norvirex.norvirex.insights.getMappedList
import com.norvirex.norvirex.insights.setSpinnerAdapter
import com.norvirex.norvirex.insights.setSpinnerAdapters
import com.norvirex.norvirex.login.PerformanceByMatchInningAdapterTopKt
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.PlayerStatsYearByYearBattingModel
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.QueryParam
import com.norvirex.norvirex.model.ShotType
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TitleValueModelKt
import com.norvirex.norvirex.model.TopFivePartnershipData
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.YearByYearStatsData
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.orhanobut.logger.Logger
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment itself handles click and tooltip callbacks.
 */
// State fields of the batting insights screen and their starting values.
class BattingInsightsFragment : Fragment(),
    View.OnClickListener, Tooltip.Callback {
    /**
     * View binding of the layout, set in onCreateView and cleared in onDestroyView. API replies
     * that arrive while no view exists find null here, which is why most methods reach views
     * through safe calls.
     */
    var binding: FragmentBattingInsightsBinding? = null

    /**
     * Playing-style model. setPlayingStyleData picks one of its per-innings lists (all, or one to
     * four) from the innings spinner position and plots it as a line.
     */
    var playingStyleData: BattingInsightsModel? = null

    /**
     * Types-of-runs model, set by getBattingTypesOfRunsData. setTypesOfRunsData inserts a summed
     * all-bowlers row at index 0 of its graph list, and the bowling-type spinner then treats that
     * row as its first item.
     */
    var typesOfRunsData: BattingInsightsModel? = null

    /**
     * Set by getPerformanceAgainstBowlingType. The average and strike-rate sort handlers reorder
     * its list in place and then notify performanceAgainstBowlingTypeAdapterKt.
     */
    var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null

    /**
     * Top partnerships reply. getMaximumCount scans it for the largest single-batter run value,
     * and the partnership adapter receives that value as its maximum.
     */
    var topFivePartnershipData: TopFivePartnershipData? = null

    /**
     * Table rows of the performance-by-match-innings card. Row 0 maps each header to itself, so
     * the adapter can draw the header like a data row. After it comes one map per stat_data
     * object, keyed by that object's JSON keys.
     */
    var performanceByMatchInndingData: ArrayList<Map<String?, String?>>? = ArrayList()

    /**
     * Column headers of that table, replaced on every successful reply. An empty or missing list
     * switches the card to its empty view.
     */
    var performanceByMatchInndingDataHeaders: ArrayList<String>? = ArrayList()

    /**
     * One list of bar entries per year-by-year stat. The lists are built in the same order as the
     * stat names handed to the year-by-year graph spinner, so a spinner position indexes the list
     * to draw.
     */
    val statYearByYearChartDataList = ArrayList<ArrayList<BarEntry>>()

    /**
     * Rows of the pitch-type table, laid out like performanceByMatchInndingData with the header
     * row first.
     */
    var pitchTypeAnalysisData: ArrayList<Map<String, Any>>? = ArrayList()

    /**
     * Column headers of the pitch-type table, replaced on each successful reply.
     */
    var pitchTypeAnalysisDataHeaders: ArrayList<String>? = ArrayList()

    /**
     * Rows of the bowling-side table: the header row first, then one map per stat_data object.
     */
    var bowlingSideAnalysisData: ArrayList<MutableMap<String, String>>? = ArrayList()

    /**
     * Column headers of the bowling-side table. An empty list switches that card to its empty
     * view.
     */
    var bowlingSideAnalysisDataHeaders: ArrayList<String>? = ArrayList()

    /**
     * Regular font loaded in initControls. It is applied to axes, legends, pie labels, the no-data
     * text and tooltips. It stays null until initControls has run, which is why onViewCreated
     * calls initControls before any chart setup.
     */
    var tfRegular: Typeface? = null

    /**
     * Adapter of the partnership list, rebuilt on every successful partnership reply after the
     * maximum run value is known.
     */
    var topFivePartnershipAdapter: TopFivePartnershipAdapter? = null

    /**
     * Adapter of the last-matches list. The item click reads its data at the tapped position to
     * open the scorecard sheet.
     */
    var lastMatchesAdapter: LastMatchesAdapter? = null

    /**
     * Year-by-year model. The sort handlers keep its last graphData row at the end, and
     * setStatsYearByYearDataToChart labels the x-axis with the year of each of its rows.
     */
    var yearByYearStatsModel: YearByYearStatsModel? = null
    /**
     * Adapter of the year-by-year table. The sort handlers give it a freshly sorted list through
     * setNewData rather than sorting the model's list.
     */
    var battingYearByYearStatsAdapterKt: BattingYearByYearStatsAdapterKt? = null

    /**
     * Adapter of the bowling-type table, created in getPerformanceAgainstBowlingType and notified
     * after each sort click.
     */
    var performanceAgainstBowlingTypeAdapterKt: PerformanceAgainstBowlingTypeAdapterKt? = null

    /**
     * Wagon-wheel model. setWagonWheelData filters its points by selectedFilterWagonInning and
     * selectedFilterWagonWheelBowlingStyle, then by a run type.
     */
    var wagonWheelData: BattingInsightsModel? = null
    /**
     * Batting-position model. filterBattingPositionByInnings picks one of its per-innings lists
     * from the innings spinner.
     */
    var battingPositionData: BattingInsightsModel? = null

    /**
     * Current-form model. It is also the source of the share text, help text and help video of the
     * current-form card.
     */
    var currentFormData: BattingInsightsModel? = null
    /**
     * Shot-analysis model holding separate runs and outs lists. The radio group decides which list
     * setShotsData draws.
     */
    var shotAnalysisData: BattingInsightsModel? = null

    /**
     * Decides what shareBitmap does. True saves the captured card to a file, false opens the share
     * sheet. The value is only compared with true, so null behaves like false.
     */
    var isShareOrSave: Boolean? = false

    /**
     * Graph configs of the three table cards, parsed from the graph_config object of their
     * replies. They hold the title, note, help text, help video, share text and lock settings that
     * the click handlers and setLockView read.
     */
    var bowlingSideAnalysisGraphConfig: GraphConfig? = null
    var pitchTypeAnalysisGraphConfig: GraphConfig? = null
    var performanceByMatchInningsGraphConfig: GraphConfig? = null

    /**
     * Spin-versus-pace model. It supplies the performance-against card's list and that card's
     * share, help and lock settings.
     */
    private  var battingPerformanceAgainstModelSpinVsPace : BattingPerformanceAgainstModel? = null

    /**
     * Wall-clock start of the current viewing session in milliseconds, set by startTimer. 0 means
     * no session is being timed.
     */
    private var startTime = 0L
    /**
     * Shared Gson instance. Each reply handler replaces it with a new one before parsing.
     */
    var gson = Gson()
    /**
     * Main-thread handler, created on first use by insightsCardLoadEvent. That method clears the
     * handler's queue before each post, so only the latest card-view event can still fire.
     */
    private var handler: Handler? = null
    /**
     * Visibility of each icon in setShareViewVisibility's shareIcons list, saved just before a
     * capture hides it. The restore puts back this saved value rather than forcing the icon
     * visible.
     */
    private val shareIconVisibility = HashMap<View, Int>()

    /**
     * Player whose insights are loaded. Requests send -1 when it is null.
     */
    var playerId: Int? = null
    /**
     * Base query filters from setData. Per-card requests copy the map before they set or remove
     * keys, so one card's filter never changes the filters the other cards use. The view-all
     * screen receives all of its entries.
     */
    var queryMap: MutableMap<String, String> = LinkedHashMap()

    /**
     * Info icon whose tooltip is open, set by showToolTip. The tooltip callbacks tint it while the
     * tooltip shows and reset it when the tooltip is hidden.
     */
    var infoView: SquaredImageView? = null
    /**
     * Text and content type for the next share, copied from the card's graph config right before
     * shareView() runs.
     */
    var shareText: String? = null
    var shareContentType: String? = null
    /**
     * Card view that the next capture renders. The card share handlers set it right before they
     * call shareView().
     */
    lateinit var shareView: View

//- Adapter, data and ui related variables
    var outTypeData: BattingInsightsModel? = null
    /**
     * Overall stats model, shown in the three-column stats grid.
     */
    var overAllStatsData: BattingInsightsModel? = null

    //Box Field wagon wheel - controls related variables
    var selectedFilterWagonWheelBowlingStyle: Int? = -1
    /**
     * Inning filter of the wagon wheel, where 0 means every inning. When
     * selectedFilterWagonWheelBowlingStyle is also -1, setWagonWheelData copies every point
     * without checking each one.
     */
    var selectedFilterWagonInning: Int = 0

    //Out Type - auto complete control related variables
    var selectedFilterOutTypeInnings: Int? = 0

    /**
     * Bowling-type filter of the out-type pie: -1 means all, anything else is a bowling type id as
     * an Int. setOutTypeData combines it with selectedFilterOutTypeInnings, where 0 means every
     * inning.
     */
    var selectedFilterOutTypeBowlingStyle: Int? = -1

    /**
     * Innings labels, rebuilt by setTotalInningsFilterList from the current inning filter in
     * queryMap.
     */
    var totalInningsFilterList: MutableList<String>? = mutableListOf()

    //api response time params
    private var lastWagonWheelApiCallTime = 0L
    /**
     * Like lastWagonWheelApiCallTime above, these hold SystemClock.elapsedRealtime() of the last
     * request of each filterable card. A request made within 1500 ms of the previous one returns
     * without calling the API; for example, a call at 10000 ms followed by one at 11000 ms drops
     * the second.
     */
    private var lastBattingPostionApiCallTime = 0L
    private var lastPerfomanceByInningApiCallTime = 0L
    private var lastPitchTypeAnalysisApiCallTime = 0L
    private var lastBowlingSideAnalysisApiCallTime = 0L
    /**
     * Pro status, read again from isProUser() in initControls and in setData. Pro users get no
     * lock overlay, and their charts start invisible so they can be shown and animated when
     * scrolled into view.
     */
    var isUserPro = false

    /**
     * Click helpers that take the binding and the fragment explicitly, plus setters for the ground
     * view's batter side. bindWidgetEventHandler calls the click helpers from its listeners.
     */
    companion object {

        /**
         * Toggles the second shot grid, using the label text itself as the state. While the label
         * reads show_more, the grid expands and the label changes to show_less. Otherwise the grid
         * collapses and the view scrolls back to the shot card over 700 ms, because the user may
         * be below the card after reading the open grid.
         */
        @JvmStatic
        fun bindWidgetEventHandlerShowMoreClick(
            binding: FragmentBattingInsightsBinding,
            fragment: BattingInsightsFragment,
            view: View
        ) {
            if (binding.tvShowMore.text == fragment.getString(R.string.show_more)) {
                binding.tvShowMore.text = fragment.getString(R.string.show_less)
                Utils.expand(binding.rvShotAnalysisMore)
            } else {
                binding.tvShowMore.text = fragment.getString(R.string.show_more)
                Utils.collapse(binding.rvShotAnalysisMore)
                fragment.scrollView(binding.cardShotAnalysis, 700)
            }
        }

        /**
         * Bottom share button: clears isShareOrSave so that shareBitmap opens the share sheet for
         * whatever view shareView currently holds.
         */
        @JvmStatic
        fun bindWidgetEventHandlerShareClick(
            fragment: BattingInsightsFragment,
            view: View
        ) {
            fragment.isShareOrSave = false
            fragment.shareView()
        }

        /**
         * Bottom save button: sets isShareOrSave so that shareBitmap writes the capture of the
         * current shareView to a file.
         */
        @JvmStatic
        fun bindWidgetEventHandlerSaveClick(
            fragment: BattingInsightsFragment,
            view: View
        ) {
            fragment.isShareOrSave = true
            fragment.shareView()
        }

        /**
         * Marks the ground view for a left-handed batter and invalidates it so it draws again.
         * Nothing in these helpers clears the flag afterwards.
         */
        fun setGroundLeftBatsman(binding: FragmentBattingInsightsBinding) {
            binding.rawWagonWheel.ivGround.isLeftBatsman = true
            binding.rawWagonWheel.ivGround.invalidate()
        }

        /**
         * Right-handed counterpart of setGroundLeftBatsman. It sets its own flag and redraws the
         * ground.
         */
        fun setGroundRightBatsman(binding: FragmentBattingInsightsBinding) {
            binding.rawWagonWheel.ivGround.isRightBatsman = true
            binding.rawWagonWheel.ivGround.invalidate()
        }
    }

    /**
     * Attaches every listener of the layout; onViewCreated calls it once, after the charts are set
     * up. Header icons go to the card handlers, and every lock overlay's unlock button goes to
     * onClick. Spinners either redraw a card from data already held or re-request it with their
     * filters. Scroll events drive lazy loading and the card-view analytics.
     */
    private fun bindWidgetEventHandler() {
        binding?.apply {
            // A tap on a recent match opens the scorecard bottom sheet for the adapter item at
            // that position. The sheet is shown through the child fragment manager, so it belongs
            // to this fragment.
            rvLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    val bottomSheetFragmentKt = InsightsViewScoreCardBottomSheetFragmentKt.newInstance(
                        lastMatchesAdapter?.data?.get(position) as LastMatch?
                    )
                    bottomSheetFragmentKt.show(childFragmentManager, bottomSheetFragmentKt.tag)
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    // Taps on the overs or economy child views of a match row show a fixed-text
                    // tooltip, with 2000 ms as the tooltip's close delay.
                    super.onItemChildClick(adapter, view, position)
                    if (view != null) {
                        when (view.id) {
                            R.id.tvOvers -> {
                                showToolTip(view, "Test Match", 2000L)
                            }

                            R.id.tvEconomy -> {
                                showToolTip(view, "Test Match", 2000L)
                            }
                        }
                    }
                }

            })

            // Item taps open the partnership's row and its scoreboard link.
            rvTopFivePartnerShip.addOnItemTouchListener(BattingInsightsItemClickListener(this@BattingInsightsFragment, this))

            // Opens the full current-form list with the same filters and player.
            tvCurrentFormViewAll.setOnClickListener { onCurrentFormViewAllClick(it) }

            // A value picked on one of the three batting-position charts is highlighted on the
            // other two.
            chartTotalRuns.setOnChartValueSelectedListener(BattingInsightsChartListener5(this))
            chartTotalMatches.setOnChartValueSelectedListener(BattingInsightsChartListener6(this))
            chartStrikeRate.setOnChartValueSelectedListener(BattingInsightsChartListener7(this))

            // When scrolling stops, the first card title on screen logs its load event; every
            // scroll change loads the cards that have come into view.
            nestedScrollView.onScrollStateChanged { isScrolling ->
                onCardFocusChanged(!isScrolling)
            }
            onViewScrollChanged(nestedScrollView) {
                onScrollVisibilityCheck()
            }

            // The bottom share and save buttons capture whatever shareView holds. The show-more
            // label toggles the second shot grid.
            btnShare.setOnClickListener { bindWidgetEventHandlerShareClick(this@BattingInsightsFragment, it) }
            btnSave.setOnClickListener { bindWidgetEventHandlerSaveClick(this@BattingInsightsFragment, it) }
            tvShowMore.setOnClickListener { bindWidgetEventHandlerShowMoreClick(this, this@BattingInsightsFragment, it) }

            // Share, info and video icons of each card. The binding is passed in, so the handlers
            // need no null check on it.
            ivShareCurrentForm.setOnClickListener { onCurrentFormShare(this, it) }
            ivInfoCurrentForm.setOnClickListener { onCurrentFormInfo(this, it) }
            ivVideoCurrentForm.setOnClickListener { onCurrentFormVideo(this, it) }
            ivSharePlayingStyle.setOnClickListener { onPlayingStyleShare(this, it) }
            ivInfoPlayingStyle.setOnClickListener { onPlayingStyleInfo(this, it) }
            ivVideoPlayingStyle.setOnClickListener { onPlayingStyleVideo(this, it) }
            ivInfoShotAnalysis.setOnClickListener { onShotAnalysisInfo(this, it) }
            ivVideoShotAnalysis.setOnClickListener { onShotAnalysisVideo(this, it) }
            ivShareShotAnalysis.setOnClickListener { onShotAnalysisShare(this, it) }
            ivShareOutType.setOnClickListener { onOutTypeShare(this, it) }
            ivInfoOutType.setOnClickListener { onOutTypeInfo(this, it) }
            ivVideoOutType.setOnClickListener { onOutTypeVideo(this, it) }
            ivShareBattingPosition.setOnClickListener { onBattingPositionShare(this, it) }
            ivInfoBattingPosition.setOnClickListener { onBattingPositionInfo(this, it) }
            ivVideoBattingPosition.setOnClickListener { onBattingPositionVideo(this, it) }
            ivShareStat.setOnClickListener { onStatsShare(this, it) }
            ivVideoStat.setOnClickListener { onStatsVideo(this, it) }
            ivShareTypesOfRuns.setOnClickListener { onTypesOfRunsCardClick(this, this@BattingInsightsFragment, it) }
            ivInfoTypesOfRuns.setOnClickListener { onTypesOfRunsInfoClick(this@BattingInsightsFragment, this, it) }
            ivVideoTypesOfRuns.setOnClickListener { onTypesOfRunsVideoClick(this@BattingInsightsFragment, this, it) }
            ivShareWagonWheel.setOnClickListener { onWagonWheelCardClick(this, this@BattingInsightsFragment, it) }
            ivInfoWagonWheel.setOnClickListener { onWagonWheelInfoClick(this@BattingInsightsFragment, this, it) }
            ivVideoWagonWheel.setOnClickListener { onWagonWheelVideoClick(this@BattingInsightsFragment, this, it) }
            ivSharePerformanceAgainst.setOnClickListener { onPerformanceAgainstCardClick(this, this@BattingInsightsFragment, it) }
            ivInfoPerformanceAgainst.setOnClickListener { onPerformanceAgainstInfoClick(this@BattingInsightsFragment, this, it) }
            ivVideoPerformanceAgainst.setOnClickListener { onPerformanceAgainstHelpVideoClick(it) }
            ivSharePerformanceAgainstBowlingType.setOnClickListener { onPerformanceAgainstBowlingTypeCardClick(this, this@BattingInsightsFragment, it) }
            ivInfoPerformanceAgainstBowlingType.setOnClickListener { onPerformanceAgainstBowlingTypeInfoClick(this@BattingInsightsFragment, this, it) }
            ivVideoPerformanceAgainstBowlingType.setOnClickListener { onPerformanceAgainstBowlingTypeHelpVideoClick(it) }
            ivSharePerformanceByMatchInning.setOnClickListener { onPerformanceByMatchInningsCardClick(this, this@BattingInsightsFragment, it) }
            ivInfoPerformanceByMatchInning.setOnClickListener { onPerformanceByMatchInningsInfoClick(this@BattingInsightsFragment, this, it) }
            ivVideoPerformanceByMatchInning.setOnClickListener { onPerformanceByMatchInningsHelpVideoClick(it) }
            ivSharePitchTypeAnalysis.setOnClickListener { onPitchTypeAnalysisCardClick(this, this@BattingInsightsFragment, it) }
            ivInfoPitchTypeAnalysis.setOnClickListener { onPitchTypeAnalysisInfoClick(this@BattingInsightsFragment, this, it) }
            ivVideoPitchTypeAnalysis.setOnClickListener { onPitchTypeAnalysisHelpVideoClick(it) }
            ivShareBowlingSideAnalysis.setOnClickListener { onBowlingSideAnalysisCardClick(this, this@BattingInsightsFragment, it) }
            ivInfoBowlingSideAnalysis.setOnClickListener { onBowlingSideAnalysisInfoClick(this@BattingInsightsFragment, this, it) }
            ivVideoBowlingSideAnalysis.setOnClickListener { onBowlingSideAnalysisHelpVideoClick(it) }
            ivShareStatsYearByYear.setOnClickListener { onYearByYearShareClick(it) }
            ivInfoStatsYearByYear.setOnClickListener { onYearByYearInfoClick(it) }
            ivVideoStatsYearByYear.setOnClickListener { onYearByYearHelpVideoClick(it) }
            // The year-by-year view switch and the sort headers of both tables. Each sort header
            // keeps its current order in its view tag.
            ivSwitchViewStatsYearByYear.setOnClickListener { onYearByYearSwitchClick() }
            tvStatsYearByYearAvgSortBy.setOnClickListener { onYearByYearAvgSortClick(it) }
            tvStatsYearByYearSrSortBy.setOnClickListener { onYearByYearSrSortClick(it) }
            tvPerformanceAgainstBowlingTypeAvgSortBy.setOnClickListener { onPerformanceAgainstBowlingTypeAvgSortClick(it) }
            tvPerformanceAgainstBowlingTypeSrSortBy.setOnClickListener { onPerformanceAgainstBowlingTypeSrSortClick(it) }
            ivShareTopFivePartnerShip.setOnClickListener { onTopFivePartnershipShareClick(it) }
            ivInfoTopFivePartnerShip.setOnClickListener { onTopFivePartnershipInfoClick(it) }
            // Redraws both shot grids from the list chosen by the radio group, without a new
            // request.
            radioGroupShotAnalysis.setOnCheckedChangeListener { group, checkedId -> onShotAnalysisRadioChanged(group, checkedId) }

            // Every lock overlay's unlock button uses the fragment's onClick, which matches them
            // all by their shared lnrUnlockPro id.
            viewCurrentFormLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewPlayingStyleLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewShotAnalysisLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewWagonWheelLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewTypesOfRunLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewBattingPositionLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewPerformanceByMatchInningLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewPitchTypeAnalysisLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewBowlingSideAnalysisLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewPerformanceAgainstBowlLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewPerformanceAgainstLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewOutTypeLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewStatsYearByYearLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewStatsLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewTopFivePartnerShip.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)

            // Redraws the playing-style chart from data already held; no request is made.
            spinnerPlayingStyleInnings.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    setPlayingStyleData()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            spinnerWagonBowlingType.onItemSelectedListener =
                BattingInsightsWagonWheelSpinnerListener(this, this@BattingInsightsFragment)
            // The ball type, match type and overs spinners of the wagon wheel all go through
            // onWagonWheelFilterApplied. That method reads all three spinners again, so changing
            // any one of them sends the full current filter set.
            spinnerWagonBallType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            // Ball type changes re-request the pitch-type table with the current ball type and
            // overs.
            spinnerPitchTypeAnalysisBallType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    onPitchTypeAnalysisFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            // Ball type changes re-request the bowling-side table with the current ball type and
            // overs.
            spinnerBowlingSideAnalysisBallType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    onBowlingSideAnalysisFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            spinnerWagonMatchType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            spinnerWagonOvers.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            // Filters the batting-position charts locally from the per-innings lists already held.
            spinnerBattingPositionInnings.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    filterBattingPositionByInnings()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            // Match type and overs changes re-request the batting-position data through
            // onBattingPositionFilterApplied.
            spinnerBattingPositionMatchType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    onBattingPositionFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            spinnerBattingPositionOvers.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    onBattingPositionFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            spinnerOutTypeBowlingType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 means all bowling types; others map to the distinct bowling types
                    selectedFilterOutTypeBowlingStyle = if (position == 0) {
                        -1
                    } else {
                        // Position 0 is the added all item, so position k reads the (k-1)th
                        // distinct non-blank bowling type. This relies on the spinner items being
                        // listed in that same order. Example: ids 3, 3, 5 give the distinct ids 3
                        // and 5, so position 2 selects 5.
                        outTypeData?.outTypeGraphData?.filter {
                            !it.bowlingTypeId.isNullOrBlank()
                        }?.distinctBy {
                            it.bowlingTypeId
                        }?.get(position - 1)?.bowlingTypeId?.toIntOrNull()
                    }

                    // Regroups the pie locally with the new filter; no request is made.
                    setOutTypeData()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

            spinnerTypesOfRunsBowlingType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // No offset is needed here. setTypesOfRunsData put the all-bowlers row, with
                    // id -1, at the front of this same list, so it survives the blank filter and
                    // takes position 0. Example: rows -1, 2, 2, 4 give the distinct ids -1, 2, 4,
                    // so position 2 draws type 4.
                    val typesOfRunsGraphData =
                        typesOfRunsData?.typesOfRunsGraphData?.filter {
                            !it.bowlingTypeId.isNullOrBlank()
                        }?.distinctBy {
                            it.bowlingTypeId
                        }?.get(position)

                    typesOfRunsGraphData?.let {
                        setTypesOfRunsDataToChart(it)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

            // Reloads the partnerships for the chosen team.
            spinnerTopFivePartnerShipTeams.onItemSelectedListener = BattingInsightsTopFiveSpinnerListener(this, this@BattingInsightsFragment)

            // Match type and overs of the innings table re-request it with their current values.
            spinnerPerformanceByMatchInningMatchType.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        onPerformanceByMatchInningFilterApplied()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }

            spinnerPerformanceByMatchInningOvers.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        onPerformanceByMatchInningFilterApplied()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }

            // Overs changes re-request the pitch-type table, which also reads its ball type
            // spinner.
            spinnerPitchTypeAnalysisOvers.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        onPitchTypeAnalysisFilterApplied()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }

            // Overs changes re-request the bowling-side table, which also reads its ball type
            // spinner.
            spinnerBowlingSideAnalysisOvers.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        onBowlingSideAnalysisFilterApplied()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }

            // Redraws the year-by-year bar chart from the list that matches the chosen stat.
            spinnerStatsYearByYearGraph.onItemSelectedListener = StatsYearByYearItemSelectedListener(this, this@BattingInsightsFragment)
        }
    }

    /**
     * Lets the listener classes choose the view to capture before they call shareView().
     */
    internal fun setShareView(shareView: View) {
        this.shareView = shareView
    }

    private fun onCurrentFormRefresh(view: View) {
        getBattingCurrentForm()
    }

    /**
     * Shared flow of the card share handlers. A visible lock overlay means the card is locked, so
     * the tap goes to the pro prompt instead. Otherwise the header icons are hidden first so the
     * capture leaves them out; then the card, share text and content type are set and the capture
     * runs, and shareBitmap brings the icons back.
     */
    private fun onCurrentFormShare(binding: FragmentBattingInsightsBinding, view: View) {
        if (binding.viewCurrentFormLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardCurrentForm)
        shareText = currentFormData?.graphConfig?.shareText
        shareContentType = currentFormData?.graphConfig?.name
        shareView()
    }

    /**
     * Shows the card's help text below its info icon. A delay of 0 keeps the tooltip until a touch
     * closes it. The tap is logged as an info action.
     */
    private fun onCurrentFormInfo(binding: FragmentBattingInsightsBinding, view: View) {
        binding.apply {
            showToolTip(ivInfoCurrentForm, currentFormData?.graphConfig?.helpText, 0)
            insightsCardActionEvent(tvCurrentForm, "info")
        }
    }

    /**
     * Opens the card's help video from the start, but only when the config has a video id. The
     * card title is then logged with a video action.
     */
    private fun onCurrentFormVideo(binding: FragmentBattingInsightsBinding, view: View) {
        if (!Utils.isEmptyString(currentFormData?.graphConfig?.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", currentFormData?.graphConfig?.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            insightsCardActionEvent(binding.tvCurrentForm, "video")
        }
    }

    /**
     * Share flow for the playing-style card, using the playing-style config's share text and name.
     */
    private fun onPlayingStyleShare(binding: FragmentBattingInsightsBinding, view: View) {
        if (binding.viewPlayingStyleLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardPlayingStyle)
        shareText = playingStyleData?.graphConfig?.shareText
        shareContentType = playingStyleData?.graphConfig?.name
        shareView()
    }

    /**
     * Help tooltip of the playing-style card, with the same close behaviour as the other info
     * icons.
     */
    private fun onPlayingStyleInfo(binding: FragmentBattingInsightsBinding, view: View) {
        binding.apply {
            showToolTip(ivInfoPlayingStyle, playingStyleData?.graphConfig?.helpText, 0)
            insightsCardActionEvent(tvPlayingStyle, "info")
        }
    }

    /**
     * Help video of the playing-style card. The tap does nothing when the config has no video id.
     */
    private fun onPlayingStyleVideo(binding: FragmentBattingInsightsBinding, view: View) {
        if (!Utils.isEmptyString(playingStyleData?.graphConfig?.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", playingStyleData?.graphConfig?.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            insightsCardActionEvent(binding.tvPlayingStyle, "video")
        }
    }

    /**
     * Help tooltip of the shot-analysis card, read from shotAnalysisData's config.
     */
    private fun onShotAnalysisInfo(binding: FragmentBattingInsightsBinding, view: View) {
        binding.apply {
            showToolTip(ivInfoShotAnalysis, shotAnalysisData?.graphConfig?.helpText, 0)
            insightsCardActionEvent(tvShotAnalysis, "info")
        }
    }

    /**
     * Help video of the shot-analysis card. The tap does nothing when the config has no video id.
     */
    private fun onShotAnalysisVideo(binding: FragmentBattingInsightsBinding, view: View) {
        if (!Utils.isEmptyString(shotAnalysisData?.graphConfig?.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", shotAnalysisData?.graphConfig?.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            insightsCardActionEvent(binding.tvShotAnalysis, "video")
        }
    }

    /**
     * Share flow for the shot-analysis card. The lock check reads the shot-analysis overlay.
     */
    private fun onShotAnalysisShare(binding: FragmentBattingInsightsBinding, view: View) {
        if (binding.viewShotAnalysisLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardShotAnalysis)
        shareText = shotAnalysisData?.graphConfig?.shareText
        shareContentType = shotAnalysisData?.graphConfig?.name
        shareView()
    }

    /**
     * Share flow for the out-type card, whose share text and name come from outTypeData.
     */
    private fun onOutTypeShare(binding: FragmentBattingInsightsBinding, view: View) {
        if (binding.viewOutTypeLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardOutType)
        shareText = outTypeData?.graphConfig?.shareText
        shareContentType = outTypeData?.graphConfig?.name
        shareView()
    }

    /**
     * Help tooltip of the out-type card.
     */
    private fun onOutTypeInfo(binding: FragmentBattingInsightsBinding, view: View) {
        binding.apply {
            showToolTip(ivInfoOutType, outTypeData?.graphConfig?.helpText, 0)
            insightsCardActionEvent(tvOutType, "info")
        }
    }

    /**
     * Help video of the out-type card. The tap does nothing when the config has no video id.
     */
    private fun onOutTypeVideo(binding: FragmentBattingInsightsBinding, view: View) {
        if (!Utils.isEmptyString(outTypeData?.graphConfig?.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", outTypeData?.graphConfig?.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            insightsCardActionEvent(binding.tvOutType, "video")
        }
    }

    /**
     * Share flow for the batting-position card, covering all three of its charts.
     */
    private fun onBattingPositionShare(binding: FragmentBattingInsightsBinding, view: View) {
        if (binding.viewBattingPositionLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardBattingPosition)
        shareText = battingPositionData?.graphConfig?.shareText
        shareContentType = battingPositionData?.graphConfig?.name
        shareView()
    }

    /**
     * Help tooltip of the batting-position card.
     */
    private fun onBattingPositionInfo(binding: FragmentBattingInsightsBinding, view: View) {
        binding.apply {
            showToolTip(ivInfoBattingPosition, battingPositionData?.graphConfig?.helpText, 0)
            insightsCardActionEvent(tvBattingPosition, "info")
        }
    }

    /**
     * Help video of the batting-position card. The tap does nothing when the config has no video
     * id.
     */
    private fun onBattingPositionVideo(binding: FragmentBattingInsightsBinding, view: View) {
        if (!Utils.isEmptyString(battingPositionData?.graphConfig?.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", battingPositionData?.graphConfig?.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            insightsCardActionEvent(binding.tvBattingPosition, "video")
        }
    }

    /**
     * Share flow for the overall stats card, using overAllStatsData's config.
     */
    private fun onStatsShare(binding: FragmentBattingInsightsBinding, view: View) {
        if (binding.viewStatsLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false

        setShareViewVisibility(false)
        setShareView(binding.cardStats)
        shareText = overAllStatsData?.graphConfig?.shareText
        shareContentType = overAllStatsData?.graphConfig?.name
        shareView()
    }

    /**
     * Help video of the stats card. The tap does nothing when the config has no video id.
     */
    private fun onStatsVideo(binding: FragmentBattingInsightsBinding, view: View) {
        if (!Utils.isEmptyString(overAllStatsData?.graphConfig?.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", overAllStatsData?.graphConfig?.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            insightsCardActionEvent(binding.tvStats, "video")
        }
    }

    // Click handlers of the insight cards: a card click shares the card (or asks for the
    // locked privilege), the info icon shows the help tooltip and the video link plays the help video.
    private fun onTypesOfRunsCardClick(binding: FragmentBattingInsightsBinding, fragment: BattingInsightsFragment, view: View) {
        if (binding.viewTypesOfRunLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardTypesOfRuns)
        shareText = typesOfRunsData?.graphConfig?.shareText
        shareContentType = typesOfRunsData?.graphConfig?.name
        shareView()
    }

    /**
     * Help tooltip of the types-of-runs card.
     */
    private fun onTypesOfRunsInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
        showToolTip(binding.ivInfoTypesOfRuns, typesOfRunsData?.graphConfig?.helpText, 0L)
        insightsCardActionEvent(binding.tvTypesOfRuns, "info")
    }

    /**
     * Help video of the types-of-runs card. The tap does nothing when the config has no video id.
     */
    private fun onTypesOfRunsVideoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
        if (!Utils.isEmptyString(typesOfRunsData?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra(
                "extra_video_id",
                typesOfRunsData?.graphConfig?.helpVideo
            )
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            insightsCardActionEvent(binding.tvTypesOfRuns, "video")
        }
    }

    /**
     * Captures only the ground drawing rather than the whole card. The content type is taken from
     * the card's title text instead of from the graph config.
     */
    private fun onWagonWheelCardClick(binding: FragmentBattingInsightsBinding, fragment: BattingInsightsFragment, view: View) {
        if (binding.viewWagonWheelLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.rawWagonWheel.ivGround)
        shareText = wagonWheelData?.graphConfig?.shareText
        shareContentType = binding.tvWagonWheel.text.toString()
        shareView()
    }

    /**
     * Help tooltip of the wagon-wheel card.
     */
    private fun onWagonWheelInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
        showToolTip(binding.ivInfoWagonWheel, wagonWheelData?.graphConfig?.helpText, 0L)
        insightsCardActionEvent(binding.tvWagonWheel, "info")
    }

    /**
     * Help video of the wagon-wheel card. The tap does nothing when the config has no video id.
     */
    private fun onWagonWheelVideoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
        if (!Utils.isEmptyString(wagonWheelData?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra(
                "extra_video_id",
                wagonWheelData?.graphConfig?.helpVideo
            )
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            insightsCardActionEvent(binding.tvWagonWheel, "video")
        }
    }

    /**
     * Share, text and lock of this card all come from the spin-versus-pace model.
     */
    private fun onPerformanceAgainstCardClick(binding: FragmentBattingInsightsBinding, fragment: BattingInsightsFragment, view: View) {
        if (binding.viewPerformanceAgainstLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)

        setShareView(binding.cardPerformanceAgainst)
        shareText = battingPerformanceAgainstModelSpinVsPace?.graphConfig?.shareText
        shareContentType = battingPerformanceAgainstModelSpinVsPace?.graphConfig?.name
        shareView()
    }

    /**
     * The info handlers of this card and of the three table cards pass an empty string when there
     * is no help text. Because showToolTip only returns early on null, these taps still open a
     * tooltip.
     */
    private fun onPerformanceAgainstInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
        showToolTip(binding.ivInfoPerformanceAgainst, battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpText ?: "", 0L)
        insightsCardActionEvent(binding.tvPerformanceAgainst, "info")
    }

    /**
     * Share flow for the bowling-type card, using performanceAgainstBowlingTypeModel's config.
     */
    private fun onPerformanceAgainstBowlingTypeCardClick(binding: FragmentBattingInsightsBinding, fragment: BattingInsightsFragment, view: View) {
        if (binding.viewPerformanceAgainstBowlLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardPerformanceAgainstBowlingType)
        shareText = performanceAgainstBowlingTypeModel?.graphConfig?.shareText
        shareContentType = performanceAgainstBowlingTypeModel?.graphConfig?.name
        shareView()
    }

    /**
     * Share flow for the innings table card, whose config is kept apart from its rows.
     */
    private fun onPerformanceByMatchInningsCardClick(binding: FragmentBattingInsightsBinding, fragment: BattingInsightsFragment, view: View) {
        if (binding.viewPerformanceByMatchInningLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardPerformanceByMatchInning)
        shareText = performanceByMatchInningsGraphConfig?.shareText
        shareContentType = performanceByMatchInningsGraphConfig?.name
        shareView()
    }

    /**
     * Share flow for the pitch-type table card.
     */
    private fun onPitchTypeAnalysisCardClick(binding: FragmentBattingInsightsBinding, fragment: BattingInsightsFragment, view: View) {
        if (binding.viewPitchTypeAnalysisLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardPitchTypeAnalysis)
        shareText = pitchTypeAnalysisGraphConfig?.shareText
        shareContentType = pitchTypeAnalysisGraphConfig?.name
        shareView()
    }

    /**
     * Share flow for the bowling-side table card.
     */
    private fun onBowlingSideAnalysisCardClick(binding: FragmentBattingInsightsBinding, fragment: BattingInsightsFragment, view: View) {
        if (binding.viewBowlingSideAnalysisLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardBowlingSideAnalysis)
        shareText = bowlingSideAnalysisGraphConfig?.shareText
        shareContentType = bowlingSideAnalysisGraphConfig?.name
        shareView()
    }

    private fun onPerformanceAgainstBowlingTypeInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
        showToolTip(
            binding.ivInfoPerformanceAgainstBowlingType,
            performanceAgainstBowlingTypeModel?.graphConfig?.helpText ?: "",
            0L
        )
        insightsCardActionEvent(binding.tvPerformanceAgainstBowlingType, "info")
    }

    private fun onPerformanceByMatchInningsInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
        showToolTip(
            binding.ivInfoPerformanceByMatchInning,
            performanceByMatchInningsGraphConfig?.helpText ?: "",
            0L
        )
        insightsCardActionEvent(binding.tvPerformanceByMatchInning, "info")
    }

    private fun onPitchTypeAnalysisInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
        showToolTip(binding.ivInfoPitchTypeAnalysis, pitchTypeAnalysisGraphConfig?.helpText ?: "", 0L)
        insightsCardActionEvent(binding.tvPitchTypeAnalysis, "info")
    }

    private fun onBowlingSideAnalysisInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
        showToolTip(binding.ivInfoBowlingSideAnalysis, bowlingSideAnalysisGraphConfig?.helpText ?: "", 0L)
        insightsCardActionEvent(binding.tvBowlingSideAnalysis, "info")
    }
    /**
     * The help video handlers that receive only a view read the binding through safe calls. The
     * analytics event is skipped when no view exists, but the video still opens.
     */
    private fun onPerformanceAgainstBowlingTypeHelpVideoClick(view: View?) {
        if (!Utils.isEmptyString(performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            binding?.tvPerformanceAgainstBowlingType?.let { insightsCardActionEvent(it, "video") }
        }
    }

    /**
     * Help video of the spin-versus-pace card, taken from its model's config.
     */
    private fun onPerformanceAgainstHelpVideoClick(view: View?) {
        if (!Utils.isEmptyString(battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            binding?.tvPerformanceAgainst?.let { insightsCardActionEvent(it, "video") }
        }
    }

    /**
     * Help video of the year-by-year card.
     */
    private fun onYearByYearHelpVideoClick(view: View?) {
        if (!Utils.isEmptyString(yearByYearStatsModel?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", yearByYearStatsModel?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            binding?.tvStatsYearByYear?.let { insightsCardActionEvent(it, "video") }
        }
    }

    /**
     * Help video of the innings table card.
     */
    private fun onPerformanceByMatchInningsHelpVideoClick(view: View?) {
        if (!Utils.isEmptyString(performanceByMatchInningsGraphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", performanceByMatchInningsGraphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            binding?.tvPerformanceByMatchInning?.let {
                insightsCardActionEvent(it, "video")
            }
        }
    }

    /**
     * Help video of the pitch-type table card.
     */
    private fun onPitchTypeAnalysisHelpVideoClick(view: View?) {
        if (!Utils.isEmptyString(pitchTypeAnalysisGraphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", pitchTypeAnalysisGraphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            binding?.tvPitchTypeAnalysis?.let {
                insightsCardActionEvent(it, "video")
            }
        }
    }

    /**
     * Help video of the bowling-side table card.
     */
    private fun onBowlingSideAnalysisHelpVideoClick(view: View?) {
        if (!Utils.isEmptyString(bowlingSideAnalysisGraphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", bowlingSideAnalysisGraphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            binding?.tvBowlingSideAnalysis?.let {
                insightsCardActionEvent(it, "video")
            }
        }
    }

    /**
     * Share flow for the year-by-year card. If the binding is null, shareView keeps the view it
     * held before.
     */
    private fun onYearByYearShareClick(view: View?) {
        if (binding?.viewStatsYearByYearLock?.root?.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        binding?.cardStatsYearByYear?.let { shareView = it }
        shareText = yearByYearStatsModel?.graphConfig?.shareText
        shareContentType = yearByYearStatsModel?.graphConfig?.name
        shareView()
    }

    /**
     * Opens the full current-form list. The host must be PlayerInsightsActivity, whose player name
     * and filter count are passed along. Every queryMap entry is copied into a Bundle under the
     * same key, so that screen can send the same filters.
     */
    private fun onCurrentFormViewAllClick(view: View?) {
        val intent = Intent(activity, CurrentFormViewAllActivity::class.java)
        intent.putExtra("activity_title", (activity as PlayerInsightsActivity).playerInsights?.name)
        intent.putExtra("extra_type", CurrentFormType.BATTING_INSIGHTS)
        intent.putExtra("extra_filter_count", (activity as PlayerInsightsActivity).filterCount)
        intent.putExtra("Conntent Id", playerId)
        val bundle = Bundle()
        for ((key, value) in queryMap!!) {
            bundle.putString(key as String, value as String)
        }
        intent.putExtra("extra_query_params", bundle)
        startActivity(intent)
    }

    /**
     * Help tooltip of the year-by-year card, followed by an info analytics event.
     */
    private fun onYearByYearInfoClick(view: View?) {
        binding?.ivInfoStatsYearByYear?.let { targetView ->
            showToolTip(
                targetView,
                yearByYearStatsModel?.graphConfig?.helpText ?: "",
                0L
            )
        }
        binding?.tvStatsYearByYear?.let { insightsCardActionEvent(it, "info") }
    }

    /**
     * Share flow for the partnership card. The lock check reads the partnership overlay.
     */
    private fun onTopFivePartnershipShareClick(view: View?) {
        if (binding?.viewTopFivePartnerShip?.root?.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        binding?.cardTopFivePartnerShip?.let { shareView = it }
        shareText = topFivePartnershipData?.graphConfig?.shareText
        shareContentType = topFivePartnershipData?.graphConfig?.name
        shareView()
    }

    /**
     * Help tooltip of the partnership card, followed by an info analytics event.
     */
    private fun onTopFivePartnershipInfoClick(view: View?) {
        binding?.ivInfoTopFivePartnerShip?.let { targetView ->
            showToolTip(
                targetView,
                topFivePartnershipData?.graphConfig?.helpText ?: "",
                0L
            )
        }
        binding?.tvTopFivePartnerShip?.let { insightsCardActionEvent(it, "info") }
    }

    // The view tag holds the current order and is toggled between descending (1) and ascending (0) on each click.
    private fun onPerformanceAgainstBowlingTypeAvgSortClick(view: View?) {
        // A missing tag is first set to 0, so the first click always takes the descending branch.
        // Lists with fewer than two rows are left untouched, but the adapter is still notified.
        if (binding?.tvPerformanceAgainstBowlingTypeAvgSortBy?.tag == null) {
            binding?.tvPerformanceAgainstBowlingTypeAvgSortBy?.tag = 0
        }
        if (binding?.tvPerformanceAgainstBowlingTypeAvgSortBy?.tag == 0) {
            binding?.tvPerformanceAgainstBowlingTypeAvgSortBy?.tag = 1
            performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData?.let {
                if (it.size > 1) {
                    it.sortByDescending { data -> data.average }
                }
            }
        } else {
            binding?.tvPerformanceAgainstBowlingTypeAvgSortBy?.tag = 0
            performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData?.let {
                if (it.size > 1) {
                    it.sortBy { data -> data.average }
                }
            }
        }
        performanceAgainstBowlingTypeAdapterKt?.notifyDataSetChanged()
    }

    // The view tag holds the current order and is toggled between descending (1) and ascending (0) on each click.
    private fun onPerformanceAgainstBowlingTypeSrSortClick(view: View?) {
        // Same toggle as the average header, keyed on strike rate and kept in this header's own
        // tag, so the two headers flip independently.
        if (binding?.tvPerformanceAgainstBowlingTypeSrSortBy?.tag == null) {
            binding?.tvPerformanceAgainstBowlingTypeSrSortBy?.tag = 0
        }
        if (binding?.tvPerformanceAgainstBowlingTypeSrSortBy?.tag == 0) {
            binding?.tvPerformanceAgainstBowlingTypeSrSortBy?.tag = 1
            performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData?.let {
                if (it.size > 1) {
                    it.sortByDescending { data -> data.strikeRate }
                }
            }
        } else {
            binding?.tvPerformanceAgainstBowlingTypeSrSortBy?.tag = 0
            performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData?.let {
                if (it.size > 1) {
                    it.sortBy { data -> data.strikeRate }
                }
            }
        }
        performanceAgainstBowlingTypeAdapterKt?.notifyDataSetChanged()
    }

    /**
     * Called on every scroll change. Each check goes through isViewVisible, which returns true
     * only once per pending tag. So every card's request fires the first time its marker view is
     * fully on screen, and not again until setData marks the cards pending.
     */
    private fun FragmentBattingInsightsBinding.onScrollVisibilityCheck() {
        val scrollBounds = Rect()
        nestedScrollView.getHitRect(scrollBounds)

        if (this@BattingInsightsFragment.isViewVisible(tvPlayingStyle)) {
            this@BattingInsightsFragment.getBattingPlayingStyleData()
        }

        // isViewVisible runs before the pro check, so the chart's tag is used up and the chart
        // made visible for every user. Only the animation is limited to pro users.
        if (this@BattingInsightsFragment.isViewVisible(chartPlayingStyle) && this@BattingInsightsFragment.isUserPro) {
            chartPlayingStyle.animateXY(2000, 2000)
        }

        if (this@BattingInsightsFragment.isViewVisible(tvShotAnalysis)) {
            this@BattingInsightsFragment.getBattingShotsData()
        }

        if (this@BattingInsightsFragment.isViewVisible(rawWagonWheel.root)) {
            this@BattingInsightsFragment.getBattingWagonWheelData()
        }

        // The one-time help-video tip appears the first time the wagon-wheel info line comes fully
        // into view.
        if (this@BattingInsightsFragment.isViewVisible(tvWagonInfo)) {
            this@BattingInsightsFragment.showVideoToolTip()
        }

        if (this@BattingInsightsFragment.isViewVisible(tvTypesOfRuns)) {
            this@BattingInsightsFragment.getBattingTypesOfRunsData()
        }

        if (this@BattingInsightsFragment.isViewVisible(chartTypesOfRuns) && this@BattingInsightsFragment.isUserPro) {
            chartTypesOfRuns.animateXY(2000, 2000)
        }

        // The first batting-position load uses the base inning and over filters from queryMap.
        // Later spinner changes pass their own values instead.
        if (this@BattingInsightsFragment.isViewVisible(tvBattingPosition)) {
            this@BattingInsightsFragment.getBattingPositionData(
                this@BattingInsightsFragment.queryMap[QueryParam.MATCH_INNING.paramName],
                this@BattingInsightsFragment.queryMap[QueryParam.MATCH_OVER.paramName]
            )
        }

        if (this@BattingInsightsFragment.isViewVisible(chartTotalRuns) && this@BattingInsightsFragment.isUserPro) {
            chartTotalRuns.animateXY(2000, 2000)
        }

        if (this@BattingInsightsFragment.isViewVisible(chartTotalMatches) && this@BattingInsightsFragment.isUserPro) {
            chartTotalMatches.animateXY(2000, 2000)
        }

        if (this@BattingInsightsFragment.isViewVisible(chartStrikeRate) && this@BattingInsightsFragment.isUserPro) {
            chartStrikeRate.animateXY(2000, 2000)
        }

        if (this@BattingInsightsFragment.isViewVisible(lnrPerformanceByMatchInning)) {
            this@BattingInsightsFragment.getPlayerPerformanceByMatchInningBatting()
        }

        if (this@BattingInsightsFragment.isViewVisible(lnrPitchTypeAnalysis)) {
            this@BattingInsightsFragment.getPlayerPitchTypeAnalysisBatting()
        }

        if (this@BattingInsightsFragment.isViewVisible(lnrBowlingSideAnalysis)) {
            this@BattingInsightsFragment.getPlayerBowlingSideAnalysisBatting()
        }

        if (this@BattingInsightsFragment.isViewVisible(lnrPerformanceAgainstBowlingType)) {
            this@BattingInsightsFragment.getPerformanceAgainstBowlingType()
        }

        if (this@BattingInsightsFragment.isViewVisible(lnrPerformanceAgainst)) {
            this@BattingInsightsFragment.getPerformanceAgainstSpinVsPace()
        }

        if (this@BattingInsightsFragment.isViewVisible(tvOutType)) {
            this@BattingInsightsFragment.getBattingOutTypes()
        }

        if (this@BattingInsightsFragment.isViewVisible(chartOutType) && this@BattingInsightsFragment.isUserPro) {
            chartOutType.animateXY(2000, 2000)
        }

        if (this@BattingInsightsFragment.isViewVisible(lnrTopFivePartnerShip)) {
            this@BattingInsightsFragment.getPlayerTopFivePartnership()
        }

        if (this@BattingInsightsFragment.isViewVisible(lnrStatsYearByYear)) {
            this@BattingInsightsFragment.getPlayerStatsYearByYearBatting()
        }

        if (this@BattingInsightsFragment.isViewVisible(lnrStats)) {
            this@BattingInsightsFragment.getBattingOverAllStats()
        }
    }

    /**
     * When called with true, logs a view event for the first card title that is at least partly on
     * screen, checking the titles from top to bottom. It uses isVisible rather than the pending
     * tags, so the same card can be logged again after each scroll.
     */
    private fun FragmentBattingInsightsBinding.onCardFocusChanged(isFocused: Boolean) {
        if (isFocused) {
            if (this@BattingInsightsFragment.isVisible(tvCurrentForm)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvCurrentForm)
            } else if (this@BattingInsightsFragment.isVisible(tvPlayingStyle)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvPlayingStyle)
            } else if (this@BattingInsightsFragment.isVisible(tvShotAnalysis)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvShotAnalysis)
            } else if (this@BattingInsightsFragment.isVisible(tvWagonWheel)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvWagonWheel)
            } else if (this@BattingInsightsFragment.isVisible(tvTypesOfRuns)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvTypesOfRuns)
            } else if (this@BattingInsightsFragment.isVisible(tvBattingPosition)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvBattingPosition)
            } else if (this@BattingInsightsFragment.isVisible(tvPerformanceByMatchInning)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvPerformanceByMatchInning)
            } else if (this@BattingInsightsFragment.isVisible(tvPitchTypeAnalysis)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvPitchTypeAnalysis)
            } else if (this@BattingInsightsFragment.isVisible(tvBowlingSideAnalysis)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvBowlingSideAnalysis)
            } else if (this@BattingInsightsFragment.isVisible(tvPerformanceAgainstBowlingType)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvPerformanceAgainstBowlingType)
            } else if (this@BattingInsightsFragment.isVisible(tvPerformanceAgainst)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvPerformanceAgainst)
            } else if (this@BattingInsightsFragment.isVisible(tvOutType)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvOutType)
            } else if (this@BattingInsightsFragment.isVisible(tvTopFivePartnerShip)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvTopFivePartnerShip)
            } else if (this@BattingInsightsFragment.isVisible(tvStatsYearByYear)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvStatsYearByYear)
            } else if (this@BattingInsightsFragment.isVisible(tvStats)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvStats)
            }
        }
    }

    /**
     * A locked card goes to the pro prompt. Otherwise the card switches between the table, with
     * its swipe hint animation, and the bar chart, and the switch icon changes to match.
     */
    private fun FragmentBattingInsightsBinding.onYearByYearSwitchClick() {
        if (viewStatsYearByYearLock.root.isVisible) {
            this@BattingInsightsFragment.onLockedPrivilegeClick()
        } else {
            if (hsvStatsYearByYear.isVisible) {
                lnrStatsYearByYearGraph.isVisible = true
                hsvStatsYearByYear.isVisible = false
                animationViewStatsYearByYear.isVisible = false
                ivSwitchViewStatsYearByYear.setImageResource(R.drawable.ic_list_view)
            } else {
                lnrStatsYearByYearGraph.isVisible = false
                hsvStatsYearByYear.isVisible = true
                animationViewStatsYearByYear.isVisible = true
                ivSwitchViewStatsYearByYear.setImageResource(R.drawable.ic_insights_gray)
            }
        }
    }

    /**
     * Reads the group's checked id rather than the parameter. A checked id other than the runs or
     * outs button leaves the grids as they are.
     */
    private fun onShotAnalysisRadioChanged(radioGroup: RadioGroup, checkedId: Int) {
        when (radioGroup.checkedRadioButtonId) {
            R.id.radioShotAnalysisRuns -> {
                setShotsData(shotAnalysisData?.shotRunsGraphData)
            }
            R.id.radioShotAnalysisOuts -> {
                setShotsData(shotAnalysisData?.shotOutsGraphData)
            }
        }
    }

    // The last row stays at the end; only the rows before it are sorted.
    private fun FragmentBattingInsightsBinding.onYearByYearAvgSortClick(view: View) {
        // A missing tag is first set to 0, so the first click sorts by average descending.
        // Example: rows A, B, C, L become the sorted A, B, C followed by L. graphData must hold at
        // least one row, because take with a size of -1 throws.
        if (tvStatsYearByYearAvgSortBy.tag == null) {
            tvStatsYearByYearAvgSortBy.tag = 0
        }
        if (tvStatsYearByYearAvgSortBy.tag == 0) {
            tvStatsYearByYearAvgSortBy.tag = 1
            val drop = yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData!!.size - 1)

            val sortedList = drop?.sortedWith(YearByYearAverageDescComparator<YearByYearStatsData>())?.toMutableList()
            yearByYearStatsModel?.graphData?.get(yearByYearStatsModel?.graphData!!.size - 1)
                ?.let { sortedList?.add(it) }
            battingYearByYearStatsAdapterKt?.setNewData(sortedList)
        } else {
            tvStatsYearByYearAvgSortBy.tag = 0
            val drop = yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData!!.size - 1)

            val sortedList = drop?.sortedWith(YearByYearAverageAscComparator<YearByYearStatsData>())?.toMutableList()
            yearByYearStatsModel?.graphData?.get(yearByYearStatsModel?.graphData!!.size - 1)
                ?.let { sortedList?.add(it) }
            battingYearByYearStatsAdapterKt?.setNewData(sortedList)
        }
    }

    // The last row stays at the end; only the rows before it are sorted.
    private fun FragmentBattingInsightsBinding.onYearByYearSrSortClick(view: View) {
        // Same toggle and row handling as the average header, but with the strike-rate comparators
        // and this header's own tag.
        if (tvStatsYearByYearSrSortBy.tag == null) {
            tvStatsYearByYearSrSortBy.tag = 0
        }
        if (tvStatsYearByYearSrSortBy.tag == 0) {
            tvStatsYearByYearSrSortBy.tag = 1
            val drop = yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData!!.size - 1)
            val sortedList = drop?.sortedWith(YearByYearSrDescComparator<YearByYearStatsData>())?.toMutableList()
            yearByYearStatsModel?.graphData?.get(yearByYearStatsModel?.graphData!!.size - 1)
                ?.let { sortedList?.add(it) }
            battingYearByYearStatsAdapterKt?.setNewData(sortedList)
        } else {
            tvStatsYearByYearSrSortBy.tag = 0
            val drop = yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData!!.size - 1)
            val sortedList = drop?.sortedWith(YearByYearSrAscComparator<YearByYearStatsData>())?.toMutableList()
            yearByYearStatsModel?.graphData?.get(yearByYearStatsModel?.graphData!!.size - 1)
                ?.let { sortedList?.add(it) }
            battingYearByYearStatsAdapterKt?.setNewData(sortedList)
        }
    }
    // Opens the card named by a deep link path or by the selected card/tab intent extras.
    private fun checkRedirectToSpecificCard() {
        // A deep link whose text contains my-performance/batting names the card in path segment
        // index 2; a link with fewer segments opens no card. Without such a link, the extras name
        // the card only when the selected tab extra is batting. A null uri becomes the text null,
        // which falls through to the extras branch.
        if (isAdded) {
            if (activity?.intent == null) return
            val uri = activity?.intent?.data
            Logger.d("deep link --- $uri")

            if (uri.toString().contains("my-performance/batting")) {
                if ((uri?.pathSegments?.size ?: 0) > 2) {
                    redirectToSpecificCard(uri?.pathSegments?.get(2))
                }
            } else {
                if (activity?.intent!!.hasExtra("extra_selected_card_name") && activity?.intent?.extras?.getString(
                        "extra_selected_tab_name", ""
                    ).equals("batting")
                ) {
                    redirectToSpecificCard(activity?.intent?.extras?.getString("extra_selected_card_name", ""))
                }
            }
        }
    }

    /**
     * Line set for the playing-style chart: values are not drawn, the line is 2 wide, and black
     * circles of size 3 mark each point.
     */
    private fun getLineDataSet(
        lineEntries: java.util.ArrayList<Entry>?,
        labelName: String?,
        color: Int
    ): LineDataSet {
        val lineDataSet = LineDataSet(lineEntries, labelName)
        lineDataSet.setDrawValues(false)
        lineDataSet.color = color
        lineDataSet.setCircleColor(Color.BLACK)
        lineDataSet.lineWidth = 2f
        lineDataSet.circleRadius = 3f
        lineDataSet.setDrawCircles(true)
        return lineDataSet
    }

    /**
     * Largest single-batter run value over all partnerships, used to scale the bars; both batters'
     * runs are compared. Example: pairs (40, 25) and (10, 55) give 55. Needs a non-null list and
     * non-null runs on every entry.
     */
    private fun getMaximumCount(): Float {
        var maxCount = 0F
        val totalSize = topFivePartnershipData?.topFivePartnerships!!.size

        for (j in 0 until totalSize) {
            val playerA: Int? = topFivePartnershipData?.topFivePartnerships!![j].playerARuns!!.toInt()
            val playerB: Int? = topFivePartnershipData?.topFivePartnerships!![j].playerBRuns!!.toInt()

            if (topFivePartnershipData?.topFivePartnerships!![j].playerARuns!! > maxCount) {
                maxCount = topFivePartnershipData?.topFivePartnerships!![j].playerARuns!!.toFloat()
            }
            if (topFivePartnershipData?.topFivePartnerships!![j].playerBRuns!! > maxCount) {
                maxCount = topFivePartnershipData?.topFivePartnerships!![j].playerBRuns!!.toFloat()
            }
        }
        return maxCount
    }

    /**
     * Loads the bowling-type table with the base filters. An error hides the card, and so does a
     * reply with an empty list. Otherwise the list goes to a new adapter. The help video icon and
     * the lock overlay follow the graph config either way.
     */
    private fun getPerformanceAgainstBowlingType() {
        val call =
            NorviRex.apiClient.getPerformanceAgainstBowlingType(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            )

        ApiCallManager.enqueue("getPerformanceAgainstBowlingType", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // A reply can arrive after the fragment is detached, and it is ignored then.
                if (!isAdded) return
                if (error != null) {
                    Logger.d("err $error")
                    binding?.cardPerformanceAgainstBowlingType?.visibility = View.GONE
                } else {
                    gson = Gson()
                    val jsonObject = response?.data as JsonObject

                    Logger.d("getPerformanceAgainstBowlingType $jsonObject")
                    performanceAgainstBowlingTypeModel = gson!!.fromJson(jsonObject.toString(), PerformanceAgainstBowlingTypeModel::class.java)

                    binding?.apply {
                        tvPerformanceAgainstBowlingType.text = performanceAgainstBowlingTypeModel?.graphConfig?.name
                        tvPerformanceAgainstBowlingType.isSelected = true

                        if (!performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData.isNullOrEmpty()) {
                            cardPerformanceAgainstBowlingType.visibility = View.VISIBLE
                            rvPerformanceAgainstBowlingType.visibility = View.VISIBLE
                            // Nested scrolling is turned off so the list moves with the outer
                            // scroll view instead of scrolling on its own.
                            rvPerformanceAgainstBowlingType.isNestedScrollingEnabled = false
                            performanceAgainstBowlingTypeAdapterKt =
                                PerformanceAgainstBowlingTypeAdapterKt(
                                    R.layout.raw_performance_against_bowling_type,
                                    performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData,
                                    PerformanceAgainstBowlingTypeAdapterKt.BATTING_INSIGHTS_BOWLING_TYPE
                                )
                            rvPerformanceAgainstBowlingType.adapter = performanceAgainstBowlingTypeAdapterKt
                        } else {
                            cardPerformanceAgainstBowlingType.visibility = View.GONE
                        }
                        ivVideoPerformanceAgainstBowlingType.visibility = (if (!performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE)
                        setLockView(layPerformanceAgainstBowlingTypeData, viewPerformanceAgainstBowlLock, performanceAgainstBowlingTypeModel?.graphConfig)
                    }
                }
            }
        })
    }

    /**
     * Loads the spin-versus-pace list with the base filters. An error or an empty list hides the
     * card. Otherwise the list goes to a new adapter, and the video icon and lock follow the
     * config.
     */
    private fun getPerformanceAgainstSpinVsPace() {
        val call =
            NorviRex.apiClient.getPerformanceAgainstSpinVsPace(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            )
        ApiCallManager.enqueue("getPerformanceAgainstSpinVsPace", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return
                if (error != null) {
                    Logger.d("err $error")
                    binding?.cardPerformanceAgainst?.visibility = View.GONE
                } else {
                    gson = Gson()
                    val jsonObject = response?.data as JsonObject

                    Logger.d("getPerformanceAgainstSpinVsPace $jsonObject")
                    battingPerformanceAgainstModelSpinVsPace = gson!!.fromJson(jsonObject.toString(), BattingPerformanceAgainstModel::class.java)

                    binding?.apply {
                        tvPerformanceAgainst.text = battingPerformanceAgainstModelSpinVsPace?.graphConfig?.name

                        if (!battingPerformanceAgainstModelSpinVsPace?.graphData.isNullOrEmpty()) {
                            rvPerformanceAgainst.visibility = View.VISIBLE
                            cardPerformanceAgainst.visibility = View.VISIBLE
                            rvPerformanceAgainst.isNestedScrollingEnabled = false
                            val battingPerformanceAgainstAdapterKt =
                                BattingPerformanceAgainstAdapterKt(
                                    R.layout.raw_batting_performance_againts,
                                    battingPerformanceAgainstModelSpinVsPace?.graphData
                                )
                            rvPerformanceAgainst.adapter = battingPerformanceAgainstAdapterKt
                        } else {
                            cardPerformanceAgainst.visibility = View.GONE
                        }
                        ivVideoPerformanceAgainst.visibility = (if (!battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE)
                        setLockView(layPerformanceAgainstData, viewPerformanceAgainstLock, battingPerformanceAgainstModelSpinVsPace?.graphConfig)
                    }
                }
            }
        })
    }

    /**
     * Year-by-year load with the base filters. Its reply is handled by
     * PlayerStatsYearByYearBattingCallback.
     */
    private fun getPlayerStatsYearByYearBatting() {
        val call =
            NorviRex.apiClient.getPlayerStatsYearByYearBatting(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            )
        ApiCallManager.enqueue("getPlayerStatsYearByYearBatting", call, PlayerStatsYearByYearBattingCallback(this))
    }

    /**
     * Returns null when sharing insights as images is not allowed. Otherwise it renders shareView
     * to a bitmap, adds the player's name as text at the top, and then adds the logo and tag line.
     * The host must be PlayerInsightsActivity, because the name comes from it.
     */
    private fun getShareBitmap(): Bitmap? {
        if (isAllowToShareInsightsWithImage()) {
            val playerName = (activity as PlayerInsightsActivity).playerInsights?.name.orEmpty()
            activity?.let {
                return shareView.toBitmap()?.addTextAtTop(
                    it,
                    playerName,
                    R.color.grayscale80,
                    R.color.white,
                    R.font.secondary_medium_500
                )?.addLogoAndTagLineDarkTheme(it)
            }
        }
        return null
    }

    /**
     * Common bar chart setup: no zoom or pinch, a tap highlights the whole bar and shows the
     * marker, and the right axis and legend are off. Tag 1 marks the chart pending for
     * isViewVisible. Pro users start with it invisible, so it appears when scrolled into view.
     */
    private fun initBarChart(mBarChart: BarChart?) {
        mBarChart!!.setDrawGridBackground(false)
        mBarChart.description.isEnabled = false
        mBarChart.setPinchZoom(false)
        mBarChart.setDrawBorders(false)
        mBarChart.setScaleEnabled(false)
        mBarChart.setDoubleTapToZoomEnabled(false)
        mBarChart.setHighlightFullBarEnabled(true)
        mBarChart.setDrawMarkers(true)
        mBarChart.setHighlightPerTapEnabled(true)
        mBarChart.setTouchEnabled(true)

        val xAxis = mBarChart.xAxis
        setXAxisProperty(xAxis)

        val leftAxis = mBarChart.axisLeft
        setYAxisProperty(leftAxis)

        val rightAxis = mBarChart.axisRight
        rightAxis.isEnabled = false

        val l = mBarChart.legend
        l.isEnabled = false

        mBarChart.setExtraBottomOffset(5f)
        mBarChart.tag = 1
        if (isUserPro)
            mBarChart.visibility = View.INVISIBLE

        setNoChartMassage(mBarChart)
    }

    /**
     * Reads pro status and lays the stats grid out in three columns with 12 dp spacing, outer
     * edges included. It hides the insight content until the current-form reply shows it, loads
     * tfRegular, and stops nested scrolling of the stats and last-matches lists.
     */
    private fun initControls() {
        isUserPro = isProUser()

        binding?.rvStates?.layoutManager = GridLayoutManager(requireActivity(), 3)
        val spanCount = 3 // 3 columns
        val spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
        val includeEdge = true

        binding?.rvStates?.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                spacing,
                includeEdge,
                0
            )
        )

        binding?.lnrInsightData?.visibility = View.GONE

        val divider = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)

        val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.divider)
        divider.setDrawable(drawable!!)

        tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)
        binding?.rvStates?.isNestedScrollingEnabled = false
        binding?.rvLastMatches?.isNestedScrollingEnabled = false
    }

    /**
     * Splits shots between the two grids. With fewer than 7 items both grids get the whole list,
     * and the show-more label then stays hidden. Otherwise the main grid gets the first six and
     * the second grid the rest; for example, 9 items give items 1 to 6 and items 7 to 9.
     */
    private fun <T> getShotsList(list: List<T>, isWicket: Boolean): List<T> {
        return if (list.size < 7) {
            list
        } else {
            if (isWicket)
                list.takeLast(list.size - 6)
            else
                list.take(6)
        }
    }

    /**
     * Out-type pie setup: values as percentages, no centre hole, no rotation and no entry labels.
     * The chart's own legend is disabled because setCustomLegend draws a table legend from it. Tag
     * 1 and pro invisibility work as they do for the bar charts.
     */
    private fun initPieChart(mPieChart: PieChart?) {
        mPieChart!!.run {
            description.isEnabled = false
            isDrawHoleEnabled = false
            setRotationAngle(0f)
            isHighlightPerTapEnabled = true
            setUsePercentValues(true)
            with(legend) {
                verticalAlignment = Legend.LegendVerticalAlignment.CENTER
                horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
                orientation = Legend.LegendOrientation.VERTICAL
                setTextColor(requireContext().resources.getColor(R.color.white))
                setTypeface(tfRegular)
                textSize = 14f
                setDrawInside(false)
                isEnabled = false
            }
            setEntryLabelColor(requireContext().resources.getColor(R.color.grayscale80))
            setEntryLabelTypeface(tfRegular)
            setEntryLabelTextSize(12f)
            isRotationEnabled = false
            setDrawEntryLabels(false)

            tag = 1
            if (isUserPro) {
                visibility = View.INVISIBLE
            }

            setNoChartMassage(mPieChart)
        }
    }

    /**
     * Playing-style line chart: dragging is allowed but scaling and zoom are not, and the right
     * axis and legend are off. Tag 1 and pro invisibility work as they do for the other charts.
     */
    private fun initPlayingStyleChart() {
        binding?.run {
            chartPlayingStyle.setDrawGridBackground(false)
            chartPlayingStyle.description.isEnabled = false
            chartPlayingStyle.setDrawBorders(false)
            chartPlayingStyle.setTouchEnabled(true)
            // enable dragging
            chartPlayingStyle.setDragEnabled(true)
            chartPlayingStyle.setScaleEnabled(false)
            chartPlayingStyle.setPinchZoom(false)
            chartPlayingStyle.setDoubleTapToZoomEnabled(false)

            setXAxisProperty(chartPlayingStyle.xAxis)
            setYAxisProperty(chartPlayingStyle.axisLeft)
            chartPlayingStyle.axisRight.isEnabled = false
            chartPlayingStyle.legend.isEnabled = false

            chartPlayingStyle.setExtraBottomOffset(5f)
            chartPlayingStyle.tag = 1
            if (isUserPro)
                chartPlayingStyle.visibility = View.INVISIBLE

            setNoChartMassage(chartPlayingStyle)
        }
    }

    /**
     * Logs a card action with the card's title text and the action label. Any failure of the
     * logging is printed and swallowed, so the click itself still completes.
     */
    private fun insightsCardActionEvent(txtHeading: TextView, label: String) {
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "player_insights_batting_card_action",
                "cardname",
                txtHeading.text.toString(),
                "actiontype",
                label
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pro users only; the card-view logging is debounced. Each call removes any pending post and
     * schedules a new one 5 s later. That post logs only if the fragment is still attached and the
     * title is still on screen. isMyInsights is 1 when the player id equals the signed-in user's
     * id.
     */
    private fun insightsCardLoadEvent(txtHeading: TextView) {
        if (isUserPro) {
            try {
                if (handler == null)
                    handler = Handler(Looper.getMainLooper())
                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed({
                    if (isAdded && isVisible(txtHeading)) {
                        try {
                            FirebaseHelper.getInstance(activity).logEvent(
                                "player_insights_batting_card_view",
                                "cardname",
                                txtHeading.text.toString(),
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
    }

    /**
     * Puts every card back to pending. Marker views get tag 1 and content areas go INVISIBLE,
     * while the cards themselves stay VISIBLE. INVISIBLE rather than GONE keeps each marker laid
     * out at its real height, which isViewVisible compares with the part on screen. Chart tags are
     * reset here only for pro users.
     */
    private fun invalidateView() {
        binding?.run {
            tvPlayingStyle.tag = 1
            lnrPlayingStyle.visibility = View.INVISIBLE
            cardPlayingStyle.visibility = View.VISIBLE

            tvShotAnalysis.tag = 1

            tvWagonInfo.tag = 1
            rawWagonWheel.root.tag = 1
            rawWagonWheel.root.visibility = View.INVISIBLE

            tvTypesOfRuns.tag = 1
            cardTypesOfRuns.visibility = View.VISIBLE

            tvBattingPosition.tag = 1

            lnrPerformanceByMatchInning.tag = 1
            lnrPerformanceByMatchInning.visibility = View.INVISIBLE

            lnrPitchTypeAnalysis.tag = 1
            lnrPitchTypeAnalysis.visibility = View.INVISIBLE

            lnrBowlingSideAnalysis.tag = 1
            lnrBowlingSideAnalysis.visibility = View.INVISIBLE

            lnrPerformanceAgainstBowlingType.tag = 1
            lnrPerformanceAgainstBowlingType.visibility = View.INVISIBLE
            cardPerformanceAgainstBowlingType.visibility = View.VISIBLE
            cardBowlingSideAnalysis.visibility = View.VISIBLE
            cardPitchTypeAnalysis.visibility = View.VISIBLE

            lnrPerformanceAgainst.tag = 1
            lnrPerformanceAgainst.visibility = View.INVISIBLE
            cardPerformanceAgainst.visibility = View.VISIBLE
            tvOutType.tag = 1
            lnrBattingPosition.visibility = View.INVISIBLE
            lnrOutType.visibility = View.INVISIBLE
            cardOutType.visibility = View.VISIBLE

            lnrTopFivePartnerShip.tag = 1
            lnrTopFivePartnerShip.visibility = View.INVISIBLE

            lnrStatsYearByYear.tag = 1
            lnrStatsYearByYear.visibility = View.INVISIBLE
            cardStatsYearByYear.visibility = View.VISIBLE

            lnrStats.tag = 1
            lnrStats.visibility = View.INVISIBLE
            cardStats.visibility = View.VISIBLE

            if (isUserPro) {
                chartPlayingStyle.tag = 1
                chartPlayingStyle.visibility = View.INVISIBLE

                chartTypesOfRuns.tag = 1
                chartTypesOfRuns.visibility = View.INVISIBLE

                chartTotalRuns.tag = 1
                chartTotalRuns.visibility = View.INVISIBLE

                chartTotalMatches.tag = 1
                chartTotalMatches.visibility = View.INVISIBLE

                chartStrikeRate.tag = 1
                chartStrikeRate.visibility = View.INVISIBLE

                chartOutType.tag = 1
                chartOutType.visibility = View.INVISIBLE
            }
        }
    }

    // Shows a view tagged 1 once it is fully visible and clears its tag
    private fun isViewVisible(view: View?): Boolean {
        // The whole height must be on screen, since getLocalVisibleRect gives only the visible
        // part; a 400 px view showing 250 px returns false. The tag must be an Int. Setting it to
        // 0 makes later calls return false until invalidateView tags the view again.
        if (view != null) {
            val scrollBounds = Rect()
            if (view.getLocalVisibleRect(scrollBounds) && view.tag != null) {
                val screenStatus = view.tag as Int
                if (screenStatus == 1 && scrollBounds.height() >= view.height) {
                    view.tag = 0
                    view.visibility = View.VISIBLE
                    return true
                }
            }
        }
        return false
    }

    /**
     * Re-requests the wagon wheel with all three spinner values, but only while the wagon-wheel
     * view is shown.
     */
    private fun onWagonWheelFilterApplied() {
        binding?.run {
            onFilterApplied(
                rawWagonWheel.root.isVisible(),
                spinnerWagonBallType, spinnerWagonMatchType, spinnerWagonOvers
            ) { ballId, matchId, overId ->
                getBattingWagonWheelData(ballId, matchId, overId)
            }
        }
    }

    /**
     * The pitch-type table has no match type spinner, so its match id comes back null and is
     * ignored.
     */
    private fun onPitchTypeAnalysisFilterApplied() {
        binding?.run {
            onFilterApplied(
                lnrPitchTypeAnalysis.isVisible(),
                spinnerPitchTypeAnalysisBallType,
                null,
                spinnerPitchTypeAnalysisOvers
            ) { ballId, _, overId ->
                getPlayerPitchTypeAnalysisBatting(ballId, overId)
            }
        }

    }

    /**
     * Like the pitch-type filter, the bowling-side table passes only ball type and overs.
     */
    private fun onBowlingSideAnalysisFilterApplied() {
        binding?.run {
            onFilterApplied(
                lnrBowlingSideAnalysis.isVisible(),
                spinnerBowlingSideAnalysisBallType,
                null,
                spinnerBowlingSideAnalysisOvers
            ) { ballId, _, overId ->
                getPlayerBowlingSideAnalysisBatting(ballId, overId)
            }
        }
    }

    /**
     * Turns spinner positions into API ids and passes them to callback, and does nothing while the
     * card is hidden. A spinner with no selection yet falls back to the queryMap value. For ball
     * type and overs, position k reads list item k-1, so overs position 2 reads activity.overs[1].
     * The match type spinner indexes its list directly, and missing spinners give null. The host
     * must be PlayerInsightsActivity.
     */
    private fun onFilterApplied(
        isVisible: Boolean, spinnerBallType: SmartMaterialSpinner<*>? = null,
        spinnerFormat: SmartMaterialSpinner<*>? = null, spinnerOver: SmartMaterialSpinner<*>? = null,
        callback: (String?, String?, String?) -> Unit
    ) {
        if (isVisible) {
            val activity = activity as PlayerInsightsActivity
            // Ball type and over spinners start with an extra first item that maps to no filter
            val ballId = spinnerBallType?.run {
                when {
                    selectedItemPosition == AdapterView.INVALID_POSITION -> queryMap[QueryParam.BALL_TYPE.paramName] as String?
                    selectedItemPosition == 0 -> null
                    else -> activity.ballTypes[selectedItemPosition - 1].id
                }
            }
            val matchId = spinnerFormat?.run {
                if (selectedItemPosition < 0) queryMap[QueryParam.MATCH_INNING.paramName] as String?
                else activity.matchTypes[selectedItemPosition].id
            }
            val overId = spinnerOver?.run {
                when {
                    this.selectedItemPosition == AdapterView.INVALID_POSITION -> queryMap[QueryParam.MATCH_OVER.paramName] as String?
                    this.selectedItemPosition == 0 -> null
                    else -> activity.overs[this.selectedItemPosition - 1].id
                }
            }
            callback(ballId, matchId, overId)
        }
    }

    /**
     * Opens the pro-privilege prompt with the player-insights nudge as its source.
     */
    private fun onLockedPrivilegeClick() {
        requireActivity().onLockedPrivilegeClick(ProPrivilegesSources.PLAYER_INSIGHTS_NUDGE.source)
    }

    /**
     * Legend items of the wagon wheel. Each item's value is the run type that setWagonWheelData
     * filters by, with 7 standing for outs and matching getRunType.
     */
    private fun getWagonWheelLegendList(): MutableList<TitleValueModelKt> {
        val titleValueModelList = mutableListOf<TitleValueModelKt>()

        titleValueModelList.add(TitleValueModelKt("Out", "7", "#f37338", "#FFFFFF"))
        titleValueModelList.add(TitleValueModelKt("Dots", "0", "#FFFFFF", "#333333"))
        titleValueModelList.add(TitleValueModelKt("1's", "1", "#00719C", "#FFFFFF"))
        titleValueModelList.add(TitleValueModelKt("2's", "2", "#E5B344", "#FFFFFF"))
        titleValueModelList.add(TitleValueModelKt("4's", "4", "#AD56A4", "#FFFFFF"))
        titleValueModelList.add(TitleValueModelKt("6's", "6", "#E04B35", "#FFFFFF"))

        return titleValueModelList
    }

    /**
     * Six bar colours, one for each bar that setTypesOfRunsDataToChart adds, in the same order.
     */
    private fun getTypesOfRunsColors(): IntArray {
        val colors = intArrayOf(
            ContextCompat.getColor(requireActivity(), R.color.white),
            ContextCompat.getColor(requireActivity(), R.color.color_13),
            ContextCompat.getColor(requireActivity(), R.color.color_3),
            ContextCompat.getColor(requireActivity(), R.color.insights_3),
            ContextCompat.getColor(requireActivity(), R.color.color_6),
            ContextCompat.getColor(requireActivity(), R.color.color_11),
        )
        return colors
    }
    /**
     * Redirect to specific card scroll up/down accordingly
     *
     * @param type card type
     */
    private fun redirectToSpecificCard(type: String?) {
        // Scrolls to the named card, each card with its own animation duration. Unknown names and
        // a null binding do nothing.
        if (binding != null && type != null) {
            when (type) {
                "current-form" -> {
                    scrollView(binding!!.cardCurrentForm, 500)
                }
                "performance-by-match-innings" -> {
                    scrollView(binding!!.cardPerformanceByMatchInning, 1900)
                }

                "pace-vs-spin" -> {
                    scrollView(binding!!.cardPerformanceAgainst, 1400)

                }
                "bowling-side-analysis" -> {
                    scrollView(binding!!.cardBowlingSideAnalysis, 1900)
                }

                "performance-against-bowling-type" -> {
                    scrollView(binding!!.cardPerformanceAgainstBowlingType, 1200)
                }
                "types-of-runs" -> {
                    scrollView(binding!!.cardTypesOfRuns, 800)
                }
                "wagon-wheel" -> {
                    scrollView(binding!!.cardWagonWheel, 700)
                }
                "playing-style" -> {
                    scrollView(binding!!.cardPlayingStyle, 600)
                }
                "batting-position" -> {
                    scrollView(binding!!.cardBattingPosition, 1000)
                }
                "out-type" -> {
                    scrollView(binding!!.cardOutType, 1600)
                }
                "pitch-type-analysis" -> {
                    scrollView(binding!!.cardPitchTypeAnalysis, 1900)
                }

                "top-five-partnership" -> {
                    scrollView(binding!!.cardTopFivePartnerShip, 1700)
                }
                "stats" -> {
                    scrollView(binding!!.cardStats, 2000)
                }
                "stat-year-by-year" -> {
                    scrollView(binding!!.cardStatsYearByYear, 1900)
                }

            }
        }
    }

    /**
     * Rounds half-up to a whole number, because the scale is 0: 33.5 gives 34 and 12.49 gives 12.
     * Callers then show the result as an integer percentage.
     */
    private fun round2Decimal(v: Float): Float {
        val bd = BigDecimal(v.toDouble())
        val rounded = bd.setScale(0, BigDecimal.ROUND_HALF_UP)
        return rounded.toFloat()
    }

    /** Collapses the app bar, then animates the scroll view to the given card. */
    private fun scrollView(view: View, duration: Long) {
        (activity as PlayerInsightsActivity).binding.appBarLayout.setExpanded(false, true)
        // Waits 800 ms after the app bar collapse starts, then animates the scroll view's scrollY
        // to the card's top over the given duration. isAdded is checked again because the fragment
        // may be gone by then.
        Handler().postDelayed(
            {
                if (isAdded) {
                    val animator = ViewPropertyObjectAnimator.animate(binding?.nestedScrollView).scrollY(view.top).get()

                    val animatorSet = AnimatorSet()
                    animatorSet.play(animator)
                    animatorSet.duration = duration
                    animatorSet.start()
                }
            },
            800
        )
    }

    /**
     * Fills every filter spinner from the host's lists, so the host must be
     * PlayerInsightsActivity. Ball types, overs and teams are built with an all label, while match
     * types are just the non-null texts. Each selection starts at the index matching the base
     * queryMap value. Spinners in the same list share those items and that index.
     */
    private fun setFilters() {
        val insightsActivity = activity as PlayerInsightsActivity
        val ballTypes = getBallTypes(insightsActivity.ballTypes, getString(R.string.all_ball_types))
        val selectedIndexBallType = getDefaultSelectedIndex(queryMap[QueryParam.BALL_TYPE.paramName], insightsActivity.ballTypes, true)

        val matchTypeList = insightsActivity.matchTypes.mapNotNull { it.text }.toMutableList()
        val selectedIndexMatchType = getDefaultSelectedIndex(queryMap[QueryParam.MATCH_INNING.paramName], insightsActivity.matchTypes)

        val overs = getMappedList(insightsActivity.overs, getString(R.string.all_over))
        val selectedIndexOvers = getDefaultSelectedIndex(queryMap[QueryParam.MATCH_OVER.paramName], insightsActivity.overs, true)

        val teams = getMappedList(insightsActivity.teams, getString(R.string.all_teams))
        val selectedIndexTeams = getDefaultSelectedIndex(queryMap[QueryParam.TEAM_ID.paramName], insightsActivity.teams, true)

        binding?.let {
            listOf(it.spinnerWagonBallType, it.spinnerPitchTypeAnalysisBallType, it.spinnerBowlingSideAnalysisBallType).setSpinnerAdapters(ballTypes, selectedIndexBallType)
            listOf(it.spinnerWagonMatchType, it.spinnerBattingPositionMatchType, it.spinnerPerformanceByMatchInningMatchType).setSpinnerAdapters(matchTypeList, selectedIndexMatchType)
            listOf(it.spinnerWagonOvers, it.spinnerBattingPositionOvers, it.spinnerPerformanceByMatchInningOvers, it.spinnerPitchTypeAnalysisOvers, it.spinnerBowlingSideAnalysisOvers).setSpinnerAdapters(overs, selectedIndexOvers)
            it.spinnerTopFivePartnerShipTeams.setSpinnerAdapter(teams, selectedIndexTeams)
        }
    }

    /**
     * Shows a blurred lock overlay with the lock text and lock button text over a card,
     * unless the user is pro or the card is not locked.
     */
    internal fun setLockView(view: View, rawLockView: RawLockInsightCardOverlayBinding?, graphConfigModel: GraphConfig?) {
        // Does nothing for pro users or when the fragment is detached.
        if (!isAdded || isUserPro) {
            return
        }
        // Only an explicit isLocked of 0 leaves the card open; a null config falls through and the
        // card is locked.
        if ((graphConfigModel != null && graphConfigModel.isLocked == 0)) {
            return
        }

        // The overlay background is a BlurDrawable built from the card's content view, and the
        // overlay is then shown through Utils.animateVisible.
        val drawable = BlurDrawable(view, 30)
        rawLockView?.root?.background = drawable
        rawLockView?.root?.let { Utils.animateVisible(it) }

        rawLockView?.tvLockMessage?.visibility = if (graphConfigModel?.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
        rawLockView?.tvLockAction?.visibility = if (graphConfigModel?.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Lock texts are read as HTML. A missing text becomes empty, and its view has already been
        // hidden above.
        rawLockView?.tvLockMessage?.text = Html.fromHtml(graphConfigModel?.lockText.orEmpty())
        rawLockView?.tvLockAction?.text = Html.fromHtml(graphConfigModel?.lockButtonText.orEmpty())
    }

    /** renders out type data in pie graph */
    @SuppressLint("SetTextI18n")
    internal fun setOutTypeData() {
        // Groups rows by dismissId in one pass, so rows of the same dismissal must be adjacent. A
        // new group starts whenever the id changes, and groups that end with a count of 0 are
        // dropped. At least one row is needed, because row 0 seeds the first group.
        val marker: MarkerView = WormMarkerView(activity)
        marker.chartView = binding?.chartOutType
        binding?.chartOutType?.marker = marker

        val outTypeGraphData = outTypeData?.outTypeGraphData
        val result: MutableList<OutTypeGraph> = ArrayList()
        var temp = OutTypeGraph(
            outTypeGraphData!![0].inning, outTypeGraphData[0].dismissId, outTypeGraphData[0].dismissType,
            0, outTypeGraphData[0].bowlingTypeId,
            outTypeGraphData[0].bowlingTypeName,
        )

        for (i in outTypeGraphData.indices) {
            if (outTypeGraphData[i].dismissId != temp.dismissId) {

                if (temp.totalCount > 0) {
                    result.add(temp)
                }
                temp = OutTypeGraph(
                    outTypeGraphData[i].inning, outTypeGraphData[i].dismissId, outTypeGraphData[i].dismissType,
                    0, outTypeGraphData[i].bowlingTypeId,
                    outTypeGraphData[i].bowlingTypeName,
                )
            }

            if ((outTypeGraphData[i].dismissId == temp.dismissId)) {
                // The filter cases are checked in order. With no filter every row counts. With
                // inning and bowling type both set, both must match. With only bowling type set,
                // it must match; otherwise the inning must match. Example: rows (dismissal 1, type
                // 3, 4 outs), (1, type 5, 2), (2, type 3, 1) filtered by type 3 give groups of 4
                // and 1.
                if (selectedFilterOutTypeInnings == 0 && selectedFilterOutTypeBowlingStyle == -1) {
                    temp.totalCount += outTypeGraphData[i].totalCount

                } else if (selectedFilterOutTypeInnings!! > 0 && selectedFilterOutTypeBowlingStyle!! > 0) {
                    // Bowling type ids are compared as text, ignoring case, against the Int filter
                    // turned into text.
                    if ((outTypeGraphData[i].inning == selectedFilterOutTypeInnings) && outTypeGraphData[i].bowlingTypeId.toString().equals(selectedFilterOutTypeBowlingStyle.toString(), true)) {
                        temp.totalCount += outTypeGraphData[i].totalCount
                    }

                } else if (selectedFilterOutTypeBowlingStyle!! > 0) {
                    if (outTypeGraphData[i].bowlingTypeId.toString().equals(selectedFilterOutTypeBowlingStyle.toString(), true)
                    ) {
                        temp.totalCount += outTypeGraphData[i].totalCount
                    }
                } else if ((outTypeGraphData[i].inning == selectedFilterOutTypeInnings) || (selectedFilterOutTypeInnings == 0)) {
                    temp.totalCount += outTypeGraphData[i].totalCount
                }
            }

        }
        // The last group is added after the loop, because inside the loop a group is added only
        // when the id changes.
        if (temp.totalCount > 0) {
            result.add(temp)
            temp = OutTypeGraph()
            temp.totalCount = 0
        }

        val entries = ArrayList<PieEntry>()
        var totalCount = 0
        // Sums all group counts for the total label. Each slice's label reads as the count, the
        // word times, then the dismissal type.
        for (i in result.indices) {
            totalCount += result[i].totalCount
            entries.add(
                PieEntry(
                    result[i].totalCount.toFloat(), result[i].dismissType, result[i].totalCount.toString() + " " + "times" + " " + result[i].dismissType
                )
            )
        }
        if (binding != null) {
            binding!!.tvOutTypeTotalOuts.text = " $totalCount"
            if (entries.size > 0) {
                val dataSet = PieDataSet(entries, "")
                dataSet.sliceSpace = 0f
                dataSet.setDrawIcons(false)
                dataSet.iconsOffset = MPPointF(0f, 40f)
                dataSet.selectionShift = 2f
                val colors = ColorUtils.getChartColor(requireActivity())
                dataSet.setColors(*colors)
                val data = PieData(dataSet)
                // Slice values are shown as whole-number percentages with English digit symbols.
                data.setValueFormatter(
                    PercentFormatter(
                        DecimalFormat(
                            "###,###,##0", DecimalFormatSymbols.getInstance(Locale.ENGLISH)
                        )
                    )
                )
                data.setValueTextSize(12f)
                data.setValueTextColor(resources.getColor(R.color.grayscale80))
                data.setValueTypeface(tfRegular)
                // highlightValues(null) clears any highlight left over from the previous data.
                binding!!.chartOutType.data = data
                binding!!.chartOutType.highlightValues(null)
                binding!!.chartOutType.invalidate()
                setCustomLegend(binding!!.chartOutTypeLegend, binding!!.chartOutType)
                binding!!.lnrOutTypeNote.visibility = View.VISIBLE
            } else {
                binding!!.lnrOutTypeNote.visibility = View.VISIBLE
                binding!!.chartOutTypeLegend.removeAllViews()
                // With no slices left, the legend rows and the chart are cleared so old data does
                // not stay on screen.
                binding!!.chartOutType.clear()
            }
        }
    }

    /**
     * Hides (false) or restores (true) the card header icons around a capture. Video icons come
     * back only for cards whose config has a video id.
     */
    private fun setShareViewVisibility(isVisible: Boolean) {
        binding?.apply {
            val shareIcons = listOf<View>(
                ivInfoCurrentForm, ivShareCurrentForm, ivInfoPlayingStyle, ivSharePlayingStyle,
                ivInfoOutType, ivShareOutType, ivInfoBattingPosition, ivShareBattingPosition,
                ivInfoTypesOfRuns, ivShareTypesOfRuns, ivShareStat, ivShareWagonWheel
            )
            // Visibility is saved only on hide. A restore without an earlier hide finds no saved
            // value and leaves the icon as set below.
            if (!isVisible) shareIcons.forEach { shareIconVisibility[it] = it.visibility }
            ivInfoPerformanceAgainst.isVisible = isVisible
            ivSharePerformanceAgainst.isVisible = isVisible
            ivInfoPerformanceAgainstBowlingType.isVisible = isVisible
            ivSharePerformanceAgainstBowlingType.isVisible = isVisible
            ivVideoPerformanceAgainst.isVisible = !battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpVideo.isNullOrBlank() && isVisible
            ivVideoPerformanceAgainstBowlingType.isVisible = !performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo.isNullOrBlank() && isVisible

            ivInfoTopFivePartnerShip.isVisible = isVisible
            ivShareTopFivePartnerShip.isVisible = isVisible

            ivInfoPerformanceByMatchInning.isVisible = isVisible
            ivSharePerformanceByMatchInning.isVisible = isVisible

            ivInfoPitchTypeAnalysis.isVisible = isVisible
            ivSharePitchTypeAnalysis.isVisible = isVisible
            ivInfoBowlingSideAnalysis.isVisible = isVisible
            ivShareBowlingSideAnalysis.isVisible = isVisible
            ivVideoPitchTypeAnalysis.isVisible = !pitchTypeAnalysisGraphConfig?.helpVideo.isNullOrBlank() && isVisible
            ivVideoBowlingSideAnalysis.isVisible = !bowlingSideAnalysisGraphConfig?.helpVideo.isNullOrBlank() && isVisible

            if (isVisible) {
                ivInfoCurrentForm.isVisible = true
                ivShareCurrentForm.isVisible = true
                ivInfoPlayingStyle.isVisible = true
                ivSharePlayingStyle.isVisible = true
                ivInfoOutType.isVisible = true
                ivShareOutType.isVisible = true
                ivInfoBattingPosition.isVisible = true
                ivShareBattingPosition.isVisible = true
                ivInfoTypesOfRuns.isVisible = true
                ivShareTypesOfRuns.isVisible = true
                ivShareStat.isVisible = true
                ivShareWagonWheel.isVisible = true
                ivVideoCurrentForm.isVisible = !currentFormData?.graphConfig?.helpVideo.isNullOrBlank()
                ivVideoPlayingStyle.isVisible = !playingStyleData?.graphConfig?.helpVideo.isNullOrBlank()
                ivVideoOutType.isVisible = !outTypeData?.graphConfig?.helpVideo.isNullOrBlank()
                ivVideoBattingPosition.isVisible = !battingPositionData?.graphConfig?.helpVideo.isNullOrBlank()
                ivVideoTypesOfRuns.isVisible = !typesOfRunsData?.graphConfig?.helpVideo.isNullOrBlank()
                ivVideoStat.isVisible = !overAllStatsData?.graphConfig?.helpVideo.isNullOrBlank()
                ivVideoWagonWheel.isVisible = !wagonWheelData?.graphConfig?.helpVideo.isNullOrBlank()
            } else {
                ivInfoCurrentForm.isVisible = false
                ivShareCurrentForm.isVisible = false
                ivInfoPlayingStyle.isVisible = false
                ivSharePlayingStyle.isVisible = false
                ivInfoOutType.isVisible = false
                ivShareOutType.isVisible = false
                ivInfoBattingPosition.isVisible = false
                ivShareBattingPosition.isVisible = false
                ivInfoTypesOfRuns.isVisible = false
                ivShareTypesOfRuns.isVisible = false
                ivShareStat.isVisible = false
                ivShareWagonWheel.isVisible = false

                ivVideoCurrentForm.isVisible = false
                ivVideoPlayingStyle.isVisible = false
                ivVideoOutType.isVisible = false
                ivVideoBattingPosition.isVisible = false
                ivVideoTypesOfRuns.isVisible = false
                ivVideoStat.isVisible = false
                ivVideoWagonWheel.isVisible = false
            }
            // The saved values overwrite what the lines above set, so an icon that was hidden
            // before the capture, such as one for a card without data, stays hidden.
            if (isVisible) shareIcons.forEach { icon -> shareIconVisibility[icon]?.let { icon.visibility = it } }
        }
    }

    /**
     * Fills both shot grids, or shows the empty view when the list is null or empty. The second
     * grid stays hidden until show more is tapped. The label is shown only for more than six shots
     * and is reset to show_more. The last constructor flag is true unless the batting hand equals
     * the lhb string.
     */
    private fun setShotsData(shotsList: List<ShotType>?) {
        binding?.apply {
            if (shotsList.isNullOrEmpty()) {
                rvShotAnalysis.isVisible = false
                rvShotAnalysisMore.isVisible = false
                tvShowMore.isVisible = false

                tvShotAnalysisInfo.isVisible = false
                emptyViewShotAnalysis.root.isVisible = true
            } else {
                rvShotAnalysis.layoutManager = GridLayoutManager(activity, 2)
                rvShotAnalysisMore.layoutManager = GridLayoutManager(activity, 2)
                var formattedShotsList = getShotsList(shotsList, false)
                val shotAnalysisAdapter = ShotAnalysisInsightsAdapterKt(
                    R.layout.raw_shot_type_insights, formattedShotsList.toMutableList(), ((activity as PlayerInsightsActivity).playerInsights?.battingHand).equals(getString(R.string.lhb)).not()
                )
                rvShotAnalysis.adapter = shotAnalysisAdapter
                shotAnalysisAdapter.isDisplayRuns = radioShotAnalysisRuns.isChecked
                shotAnalysisAdapter.isDisplayWickets = radioShotAnalysisOuts.isChecked

                formattedShotsList = getShotsList(shotsList, true)
                val shotAnalysisAdapterMore = ShotAnalysisInsightsAdapterKt(
                    R.layout.raw_shot_type_insights, formattedShotsList.toMutableList(), ((activity as PlayerInsightsActivity).playerInsights?.battingHand).equals(getString(R.string.lhb)).not()
                )
                rvShotAnalysisMore.adapter = shotAnalysisAdapterMore
                shotAnalysisAdapterMore.isDisplayRuns = radioShotAnalysisRuns.isChecked
                shotAnalysisAdapterMore.isDisplayWickets = radioShotAnalysisOuts.isChecked

                emptyViewShotAnalysis.root.isVisible = false
                rvShotAnalysis.isVisible = true
                rvShotAnalysisMore.isVisible = false
                tvShotAnalysisInfo.isVisible = true
                // The label is shown only when the second grid has items of its own, that is, for
                // more than six shots.
                tvShowMore.isVisible = shotsList.size > 6
                tvShowMore.text = getString(R.string.show_more)
            }
        }
    }

    /**
     * Two-column statement grid where each item sets its own span size. A null or empty list hides
     * the list and its divider. lastInningCount is passed to the adapter as given.
     */
    fun setStatements(array: List<TitleValueModel>?, rvStatement: RecyclerView?, rawDiv: RawDividerInsightsBinding, lastInningCount: Int) {
        rvStatement?.layoutManager = GridLayoutManager(activity, 2)
        rvStatement?.isNestedScrollingEnabled = false
        if (array.isNullOrEmpty()) {
            rawDiv.root.isVisible = false
            rvStatement!!.isVisible = false
        } else {
            val adapter = StatementAdapter(requireActivity(), array.toMutableList())
            adapter.lastInningCount = lastInningCount
            adapter.setSpanSizeLookup { _, position ->
                array[position].spanSize
            }
            rvStatement?.adapter = adapter

            rawDiv.root.isVisible = true
            rvStatement?.isVisible = true
        }
    }

    /**
     * Builds the year-by-year bar lists from the raw JSON reply. For each stat name it adds one
     * entry per year at x equal to its index. Values are cleaned before parsing: a dash becomes 0,
     * and stars and commas are dropped, so 1,234 gives 1234 and 56* gives 56. The marker label
     * keeps the original text. Removing the last item changes the passed JSONObject itself.
     */
    @Throws(JSONException::class)
    fun setStatsYearByYearDataToChart(response: JSONObject) {
        binding?.chartStatsYearByYearGraph?.setDrawMarkers(true)
        val markerView: MarkerView = WormMarkerView(context)
        markerView.chartView = binding?.chartStatsYearByYearGraph
        binding?.chartStatsYearByYearGraph?.marker = markerView

        // Cleared first, so a reply with no rows leaves none of the earlier lists behind. The
        // return below then skips the spinner and axis labels.
        statYearByYearChartDataList.clear()
        val array = response.optJSONArray("graph_data")
        val statNameList = ArrayList<TitleValueModel>()
        val objectType = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
        statNameList.add(TitleValueModel("Runs", "runs"))
        statNameList.add(TitleValueModel("30s", "30s"))
        statNameList.add(TitleValueModel("50s", "50s"))
        statNameList.add(TitleValueModel("100s", "100s"))
        statNameList.add(TitleValueModel("4s", "4s"))
        statNameList.add(TitleValueModel("6s", "6s"))
        statNameList.add(TitleValueModel("Average", "average"))
        statNameList.add(TitleValueModel("Ducks", "ducks"))
        statNameList.add(TitleValueModel("Highest Runs", "highest_runs"))

        if (array?.length() ?: 0 <= 0) {
            return
        }

        // The last entry of the graph data is not plotted
        array?.remove(array.length() - 1)
        for (data in statNameList) {
            val list = ArrayList<BarEntry>()
            for (i in 0 until (array?.length() ?: 0)) {
                val jObj = array?.getJSONObject(i)
                list.add(
                    BarEntry(
                        list.size.toFloat(),
                        jObj?.optString(data.value)?.replace("-", "0")?.replace("*", "")?.replace(",", "")?.toFloat() ?: 0f,
                        data.title + " : " + jObj?.optString(data.value)
                    )
                )
            }
            statYearByYearChartDataList.add(list)
        }

        // The spinner starts at position 0, the runs list.
        binding?.spinnerStatsYearByYearGraph?.setSpinnerAdapter(statNameList.map { it.title }.toMutableList(), 0)

        // The axis formatter gets the year of every graphData row, in the order the bars were
        // added.
        binding?.chartStatsYearByYearGraph?.xAxis?.valueFormatter =
            CustomStringValueFormatter(yearByYearStatsModel?.graphData?.take((yearByYearStatsModel?.graphData?.size ?: 0))?.map { it.year })
    }
    /**
     * After the clear the empty check always passes, so the list is rebuilt on each call. Example:
     * an inning filter of 1,2 gives five labels, while a filter of 1 gives three.
     */
    private fun setTotalInningsFilterList() {
        totalInningsFilterList?.clear()
        if (totalInningsFilterList.isNullOrEmpty()) {
            totalInningsFilterList = ArrayList()
            totalInningsFilterList?.add("All Innings")
            totalInningsFilterList?.add("1st Innings")
            totalInningsFilterList?.add("2nd Innings")
            // 3rd and 4th innings are only offered when no inning filter is set or it includes "2"
            if (Utils.isEmptyString(queryMap[QueryParam.MATCH_INNING.paramName]) || queryMap[QueryParam.MATCH_INNING.paramName]?.contains("2") == true) {
                totalInningsFilterList?.add("3rd Innings")
                totalInningsFilterList?.add("4th Innings")
            }
        }
    }

    /**
     * Shows the legend as a horizontal list. Tapping an item redraws the wagon wheel with only
     * that run type, taken from the item's value as an Int, or -1 when the value is null.
     */
    private fun setWagonLegends() {
        binding?.rawWagonWheel?.recycleWagonLegend?.visibility = View.VISIBLE
        binding?.rawWagonWheel?.recycleWagonLegend?.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.rawWagonWheel?.recycleWagonLegend?.isNestedScrollingEnabled = false
        val adapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegendList())
        binding?.rawWagonWheel?.recycleWagonLegend?.adapter = adapter
        binding?.rawWagonWheel?.recycleWagonLegend?.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val model = adapter.data[position]
                (model as? TitleValueModelKt)?.let {
                    setWagonWheelData(it.value?.toInt() ?: -1)
                }
            }
        })
    }

    /**
     * Draws the wagon wheel. Points are first filtered by inning and bowling type, with the same
     * case order as setOutTypeData. For a runType of 0 or more they are then kept only if they
     * have a field position and match the type. A runType of -1 draws every filtered point and
     * hides the note and count. Needs a non-null point list.
     */
    fun setWagonWheelData(runType: Int) {
        if (!isAdded) {
            return
        }
        val listWagonPoint = mutableListOf<WagonWheelDataItem>()
        // Fast path when neither filter is set.
        if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBowlingStyle == -1) {
            listWagonPoint.addAll(wagonWheelData?.wagonWheelGraphData!!)
        } else {
            wagonWheelData?.wagonWheelGraphData!!.withIndex().forEach {
                if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBowlingStyle == -1) {
                    listWagonPoint.add(it.value)
                } else if (selectedFilterWagonInning > 0 && selectedFilterWagonWheelBowlingStyle!! > 0) {
                    if (it.value.inning == selectedFilterWagonInning) {
                        if ((it.value.bowlingTypeId.toString()).equals(
                                selectedFilterWagonWheelBowlingStyle.toString(),
                                true
                            )
                        ) {
                            listWagonPoint.add(it.value)
                        }
                    }
                } else if (selectedFilterWagonWheelBowlingStyle!! > 0) {
                    if ((it.value.bowlingTypeId.toString()).equals(
                            selectedFilterWagonWheelBowlingStyle.toString(),
                            true
                        )
                    ) {
                        listWagonPoint.add(it.value)
                    }
                } else if (it.value.inning == selectedFilterWagonInning || selectedFilterWagonInning == 0) {
                    listWagonPoint.add(it.value)
                }
            }
        }

        if (runType >= 0) {
            val wagonPoint = mutableListOf<WagonWheelDataItem>()
            listWagonPoint.forEach {
                if (!(it.wagonDegrees!!.equals("0", true) && it.wagonPercentage!!.equals(
                        "0",
                        true
                    ))
                ) { // shots without a wagon position are skipped
                    // A point is kept if either its degrees or its percentage is non-empty; the
                    // case where both are 0 was already excluded above.
                    if (!Utils.isEmptyString(it.wagonDegrees) || !Utils.isEmptyString(it.wagonPercentage)) {
                        // Type rules: 7 keeps outs, and 0 keeps balls with no run and no extra. 1
                        // keeps a run or an extra of 1. 4 and 6 need that value plus isBoundary 1.
                        // 2 keeps non-boundaries with a run or extra of at least 2, so run 3 with
                        // isBoundary 0 is drawn under 2.
                        if (runType == 7) {
                            if (it.isOut == 1) {
                                wagonPoint.add(it)
                            }
                        } else if (runType == 0) {
                            if (it.run == 0 && it.extraRun == 0) {
                                wagonPoint.add(it)
                            }
                        } else if (runType == 1) {
                            if (it.run == 1) {
                                wagonPoint.add(it)
                            } else if (it.extraRun == 1) {
                                wagonPoint.add(it)
                            }
                        } else if (runType == 4) {
                            if ((it.run == 4 || it.extraRun == 4) && it.isBoundary == 1) {
                                wagonPoint.add(it)
                            }
                        } else if (runType == 6) {
                            if ((it.run == 6 || it.extraRun == 6) && it.isBoundary == 1) {
                                wagonPoint.add(it)
                            }
                        } else if (runType == 2) {
                            if (it.run!! < 2 && it.extraRun!! < 2)
                                return@forEach
                            if (it.isBoundary == 0) {
                                wagonPoint.add(it)
                            }
                        }
                    }
                }
            }
            // Outs are drawn without the by-runs percentage, and every other type with it.
            if (runType == 7) {
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(false)
            } else {
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            }
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(wagonPoint)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.VISIBLE
            // Underlines the reset link and writes the count as the run type's label and the
            // number of points drawn.
            binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags =
                binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags?.or(Paint.UNDERLINE_TEXT_FLAG)!!
            binding?.rawWagonWheel?.tvShotsCount?.text =
                "${getRunType(runType)} : ${wagonPoint.size}"
        } else {
            binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(listWagonPoint)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            binding?.rawWagonWheel?.tvShotsCount?.text = ""
        }
    }

    /**
     * Converts dp to pixels with the display metrics, so 16 dp at density 2 gives 32 px.
     */
    fun dipToPixels(dipValue: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.displayMetrics)

    /**
     * Fills the wagon-wheel controls from wagonWheelData. The bowling spinner lists the distinct
     * non-blank bowling types after an all item and starts at that item. When any point has a
     * field position, the card shows the legend, draws every point and labels the field by batting
     * hand. Otherwise it shows the empty view and clears the ground.
     */
    private fun setWagonWheelPlayerData() {
        if (!wagonWheelData?.wagonWheelGraphData.isNullOrEmpty()) {
            val uniqueBowlingTypes = wagonWheelData?.wagonWheelGraphData!!
                .filter { !it.bowlingTypeId.isNullOrBlank() }
                .distinctBy { it.bowlingTypeId }

            val bowlingTypeList = uniqueBowlingTypes
                .map { it.bowlingTypeName.toString() }
                .toMutableList()

            bowlingTypeList.add(0, getString(R.string.all_bowling_type))
            binding?.spinnerWagonBowlingType?.let {
                it.setSpinnerAdapter(bowlingTypeList, 0)
            }

            // Data is available once an item has a non-zero, non-empty degree or percentage
            var isDataAvailable = false
            for (t in wagonWheelData?.wagonWheelGraphData!!) {
                if (!(t.wagonDegrees!!.equals("0", true) && t.wagonPercentage!!.equals("0", true))) {
                    if (!Utils.isEmptyString(t.wagonDegrees) || !Utils.isEmptyString(t.wagonPercentage)) {
                        isDataAvailable = true
                        break
                    }
                }
            }

            binding?.apply {
                if (isDataAvailable) {
                    if (isAdded) {
                        rawWagonWheel.layEmptyView.visibility = View.GONE
                        cardWagonWheel.visibility = View.VISIBLE

                        setWagonLegends()

                        // Draws every point at once, then draws again 500 ms later if the fragment
                        // is still attached.
                        setWagonWheelData(-1)
                        setWagonFieldPosition()

                        Handler().postDelayed({

                            if (isAdded) {
                                setWagonWheelData(-1)
                            }
                        }, 500)

                        // The reset link draws all filtered points again, with runType -1.
                        rawWagonWheel.tvWagonWheelReset.setOnClickListener {
                            setWagonWheelData(-1)
                        }
                    }
                } else {
                    rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                    rawWagonWheel.ivGround.setDrawDataAll(arrayListOf())
                    rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                    rawWagonWheel.ivGround.clearWagonData()
                    rawWagonWheel.rtlWagonNote.visibility = View.GONE
                }
                ivShareWagonWheel.visibility = View.VISIBLE
            }
        } else {
            binding?.apply {
                rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                rawWagonWheel.ivGround.setDrawDataAll(arrayListOf())
                rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                rawWagonWheel.ivGround.clearWagonData()
                ivShareWagonWheel.visibility = View.INVISIBLE
                rawWagonWheel.rtlWagonNote.visibility = View.GONE
            }
        }

        // Non-pro users get the lock overlay whether or not data was found.
        if (!isUserPro) {
            binding?.layWagonWheelData?.rootView?.let {
                setLockView(
                    it,
                    binding?.viewWagonWheelLock,
                    wagonWheelData?.graphConfig
                )
            }
        }
    }

    /**
     * A save (isShareOrSave true) keeps the picture in the app's pictures folder; a share opens the
     * share sheet. The share view is restored whether this succeeds or throws, so the screen never
     * stays in its share-capture state.
     */
    private fun shareBitmap() = try {
        // A save writes the bitmap to a file and does nothing when getShareBitmap returns null. A
        // share passes the bitmap, null included, together with shareText, the title and
        // shareContentType. Both are logged as a share action.
        if (isShareOrSave == true) getShareBitmap()?.saveBitmapToFile(requireContext())
        else activity?.let {
            it.shareContent(
                getShareBitmap(),
                ShareSheetSource.PLAYER_INSIGHTS,
                "image/*",
                shareText,
                true,
                "Player Batting Insights",
                shareContentType
            )
        }

        setShareViewVisibility(true)

        try {
            FirebaseHelper.getInstance(activity)
                .logEvent("player_insights_batting_card_action", "cardname", shareContentType, "actiontype", "share")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    } catch (e: Exception) {
        e.printStackTrace()
        setShareViewVisibility(true)
    }

    /**
     * Entry point used by every share and save handler.
     */
    private fun shareView() = shareBitmap()

    /**
     * Shared left-axis style: up to 8 labels, steps of at least 1, 15 percent space above the
     * highest bar, and labels outside the chart.
     */
    private fun setYAxisProperty(yAxis: YAxis) {
        yAxis.typeface = tfRegular
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.setPosition(YAxisLabelPosition.OUTSIDE_CHART)
        yAxis.spaceTop = 15f
        yAxis.gridColor = requireContext().resources.getColor(R.color.grayscale80)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = requireContext().resources.getColor(R.color.grayscale40)
        yAxis.axisMinimum = 0f // always start at zero
        yAxis.granularity = 1f
        yAxis.axisLineColor = requireContext().resources.getColor(R.color.grayscale80)
        yAxis.setDrawAxisLine(true)
    }

    /**
     * Shared x-axis style: labels at the bottom with at least one whole step between them, an axis
     * line and no grid lines.
     */
    private fun setXAxisProperty(xAxis: XAxis) {
        xAxis.typeface = tfRegular
        xAxis.textSize = 12f
        xAxis.granularity = 1f
        xAxis.position = XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.grayscale40)
        xAxis.axisLineColor = requireContext().resources.getColor(R.color.grayscale80)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    /**
     * Empties the three position charts and hides their labels, icons, statements and divider.
     * Used when the chosen innings has no data.
     */
    fun clearBattingPositionChart() {
        binding?.let {
            it.chartTotalRuns.clear()
            it.chartTotalMatches.clear()
            it.chartStrikeRate.clear()
            it.tvBattingPositionRuns.visibility = View.GONE
            it.tvBattingPositionMatches.visibility = View.GONE
            it.tvBattingPositionStrikeRate.visibility = View.GONE
            it.tvBattingPositionXAxis.visibility = View.INVISIBLE
            it.ivShareBattingPosition.visibility = View.INVISIBLE
            it.ivInfoBattingPosition.visibility = View.GONE
            it.rvBattingPositionStatement.visibility = View.GONE
            it.rawBattingPositionDivider.root.visibility = View.GONE
        }
    }

    /**
     * Spinner positions 1 to 4 pick the lists one to four, and 0 or any other position picks all.
     * A non-empty list is drawn and its labels and share icon are shown; otherwise the charts are
     * cleared.
     */
    fun filterBattingPositionByInnings() {
        val selectedItemPosition = binding?.spinnerBattingPositionInnings?.selectedItemPosition
        val graphBattingPosition = if (battingPositionData?.battingPositionGraphData != null) {
            when (selectedItemPosition) {
                1 -> battingPositionData!!.battingPositionGraphData?.one
                2 -> battingPositionData!!.battingPositionGraphData?.two
                3 -> battingPositionData!!.battingPositionGraphData?.three
                4 -> battingPositionData!!.battingPositionGraphData?.four
                else -> battingPositionData!!.battingPositionGraphData?.all
            }
        } else {
            null
        }

        if (!graphBattingPosition.isNullOrEmpty()) {
            setPlayingPositionData(graphBattingPosition)
            binding?.let {
                it.tvBattingPositionRuns.visibility = View.VISIBLE
                it.tvBattingPositionMatches.visibility = View.VISIBLE
                it.tvBattingPositionStrikeRate.visibility = View.VISIBLE
                it.tvBattingPositionXAxis.visibility = View.VISIBLE
                it.ivShareBattingPosition.visibility = View.VISIBLE
            }

        } else {
            clearBattingPositionChart()
        }
    }
    /**
     * get battingCurrentForm
     */
    fun getBattingCurrentForm() {
        // Loads the top card. Both outcomes set the filters, run the deep-link redirect and
        // rebuild the innings list, since the rest of the screen depends on these. An error hides
        // only this card and still shows the content. On success the list is drawn and non-pro
        // users get the lock, while pro users log a card view instead.
        ApiCallManager.enqueue(
            "getBattingCurrentForm",
            NorviRex.apiClient.getBattingCurrentForm(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errResp: ErrorResponse?, res: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (errResp != null) {
                        Logger.d("err $errResp")
                        binding?.cardCurrentForm?.visibility = View.GONE
                        binding?.lnrInsightData?.visibility = View.VISIBLE
                        setFilters()
                        checkRedirectToSpecificCard()
                        setTotalInningsFilterList()
                        return
                    }

                    gson = Gson()
                    val data: JSONObject? = res?.jsonObject
                    Logger.d("getBattingCurrentForm $data")
                    currentFormData =
                        gson.fromJson(data.toString(), BattingInsightsModel::class.java)
                    binding?.apply {
                        tvCurrentForm.text = currentFormData?.graphConfig?.name
                        ivVideoCurrentForm.visibility =
                            if (currentFormData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        ivInfoCurrentForm.visibility =
                            if (currentFormData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

                        lnrInsightData.visibility = View.VISIBLE
                        if (!currentFormData?.currentFormGraphData.isNullOrEmpty()) {
                            rvLastMatches.visibility = View.VISIBLE
                            cardCurrentForm.visibility = View.VISIBLE
                            lastMatchesAdapter = LastMatchesAdapter(
                                R.layout.raw_last_matches,
                                currentFormData?.currentFormGraphData,
                                false
                            )
                            rvLastMatches.adapter = lastMatchesAdapter
                            tvCurrentFormInnings.text = getString(
                                R.string.last_inning_count,
                                "${currentFormData?.currentFormGraphData?.size}"
                            )

                            // The view-all link needs at least 5 matches, so 4 matches hide it.
                            if ((currentFormData?.currentFormGraphData?.size ?: 0) < 5) {
                                tvCurrentFormViewAll.visibility = View.GONE
                            } else {
                                tvCurrentFormViewAll.visibility = View.VISIBLE
                            }
                            setStatements(
                                currentFormData?.statements,
                                rvCurrentFormStatement,
                                rawCurrentFormDivider,
                                0
                            )
                        } else {
                            cardCurrentForm.visibility = View.GONE
                        }

                        setFilters()
                        checkRedirectToSpecificCard()
                        setTotalInningsFilterList()
                        if (isUserPro) {
                            insightsCardLoadEvent(tvCurrentForm)
                        } else {
                            setLockView(
                                layCurrentFormData,
                                viewCurrentFormLock,
                                currentFormData?.graphConfig
                            )
                        }
                    }
                }
            })
    }

    /**
     * get battingOutTypes
     */
    fun getBattingOutTypes() {
        // Out types load with the base filters, and BattingOutTypesCallback handles the reply.
        ApiCallManager.enqueue(
            "getBattingOutTypes",
            NorviRex.apiClient.getBattingOutTypes(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ), BattingOutTypesCallback(this)
        )
    }

    /**
     * get battingOverAllStats
     */
    fun getBattingOverAllStats() {
        // Overall stats load. An error hides the card, and an empty list hides both the card and
        // its share icon. The lock follows the config.
        ApiCallManager.enqueue(
            "getBattingOverAllStats",
            NorviRex.apiClient.getBattingOverAllStats(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errResp: ErrorResponse?, res: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (errResp != null) {
                        Logger.d("getBattingOverAllStats err $errResp")
                        binding?.cardStats?.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    val data = res?.data as JsonObject
                    Logger.d("getBattingOverAllStats $data")
                    overAllStatsData =
                        gson.fromJson(data.toString(), BattingInsightsModel::class.java)
                    binding?.apply {
                        tvStats.text = overAllStatsData?.graphConfig?.name
                        if (!overAllStatsData?.overAllGraphData.isNullOrEmpty()) {
                            cardStats.visibility = View.VISIBLE
                            val adapter = InsightsAdapter(
                                activity,
                                R.layout.raw_player_insights,
                                overAllStatsData?.overAllGraphData
                            )
                            rvStates.adapter = adapter
                        } else {
                            cardStats.visibility = View.GONE
                            ivShareStat.visibility = View.INVISIBLE
                        }
                        ivVideoStat.visibility =
                            if (overAllStatsData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        setLockView(
                            layStatsData,
                            viewStatsLock,
                            overAllStatsData?.graphConfig
                        )
                    }
                }
            })
    }

    /**
     * get battingPlayingStyleData
     */
    fun getBattingPlayingStyleData() {
        // Playing-style load with the base filters; its reply is handled by
        // BattingPlayingStyleCallback.
        ApiCallManager.enqueue(
            "getBattingPlayingStyleData",
            NorviRex.apiClient.getBattingPlayingStyleData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ), BattingPlayingStyleCallback(this)
        )
    }

    /**
     * get battingPositionData
     */
    fun getBattingPositionData(inning: String? = null, over: String? = null) {
        // The request copies queryMap and sets the given inning and over, removing a key when its
        // value is null. So null means no filter, not the base value.
        if (SystemClock.elapsedRealtime() - lastBattingPostionApiCallTime < 1500) {
            return
        }
        lastBattingPostionApiCallTime = SystemClock.elapsedRealtime()
        val map = queryMap.toMutableMap()

        inning?.let {
            map[QueryParam.MATCH_INNING.paramName] = inning
        } ?: map.remove(QueryParam.MATCH_INNING.paramName)

        val overParamName = QueryParam.MATCH_OVER.paramName
        over?.let {
            map[overParamName] = it
        } ?: map.remove(overParamName)

        ApiCallManager.enqueue(
            "getBattingPositionData",
            NorviRex.apiClient.getBattingPositionData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                map
            ), BattingPositionCallback(this)
        )
    }

    /**
     * get battingShotsData
     */
    fun getBattingShotsData() {
        // Shot-analysis load. On error only the empty view remains, and when both lists are empty
        // the data area is hidden. Otherwise the list of the checked radio button is drawn, and
        // non-pro users get the lock.
        ApiCallManager.enqueue(
            "getBattingShotsData",
            NorviRex.apiClient.getBattingShotsData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errResp: ErrorResponse?, res: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (errResp != null) {
                        Logger.d("getBattingShotsData err $errResp")
                        binding?.lnrShotAnalysisData?.visibility = View.GONE
                        binding?.ivShareShotAnalysis?.visibility = View.GONE
                        binding?.ivInfoShotAnalysis?.visibility = View.GONE
                        binding?.emptyViewShotAnalysis?.root?.visibility = View.VISIBLE
                        return
                    }

                    gson = Gson()
                    val data: JSONObject? = res?.jsonObject
                    Logger.d("getBattingShotsData $data")
                    shotAnalysisData =
                        gson.fromJson(data.toString(), BattingInsightsModel::class.java)
                    binding?.apply {
                        tvShotAnalysis.text = shotAnalysisData?.graphConfig?.name
                        ivVideoShotAnalysis.visibility =
                            if (shotAnalysisData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        ivInfoShotAnalysis.visibility =
                            if (shotAnalysisData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

                        if (shotAnalysisData?.shotRunsGraphData.isNullOrEmpty() && shotAnalysisData?.shotOutsGraphData.isNullOrEmpty()) {
                            lnrShotAnalysisData.visibility = View.GONE
                            emptyViewShotAnalysis.root.visibility = View.VISIBLE
                        } else {
                            lnrShotAnalysisData.visibility = View.VISIBLE
                            ivShareShotAnalysis.visibility = View.VISIBLE
                            if (radioShotAnalysisRuns.isChecked) {
                                setShotsData(shotAnalysisData?.shotRunsGraphData)
                            } else {
                                setShotsData(shotAnalysisData?.shotOutsGraphData)
                            }
                        }
                        if (!isUserPro) {
                            setLockView(
                                lnrShotAnalysisData,
                                viewShotAnalysisLock,
                                shotAnalysisData?.graphConfig
                            )
                        }
                    }
                }
            })
    }

    /**
     * Types-of-runs load. The number of statements is passed as lastInningCount. Pro users see the
     * chart animate once it is drawn, and non-pro users get the lock instead.
     */
    fun getBattingTypesOfRunsData() {
        ApiCallManager.enqueue(
            "getBattingTypesOfRunsData",
            NorviRex.apiClient.getBattingTypesOfRunsData(
                Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (isAdded.not()) {
                        return
                    }
                    if (errorResponse != null) {
                        Logger.d("getBattingTypesOfRunsData err $errorResponse")
                        binding?.let { binding ->
                            binding.cardTypesOfRuns.visibility = View.GONE
                        }
                        return
                    }
                    gson = Gson()
                    val jsonObject = baseResponse?.jsonObject
                    Logger.d("getBattingTypesOfRunsData $jsonObject")
                    typesOfRunsData = gson.fromJson(
                        jsonObject.toString(),
                        BattingInsightsModel::class.java
                    )

                    binding?.let { binding ->
                        binding.apply {
                            tvTypesOfRuns.text = typesOfRunsData?.graphConfig?.name
                            ivVideoTypesOfRuns.visibility =
                                if (typesOfRunsData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                            ivInfoTypesOfRuns.visibility =
                                if (typesOfRunsData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

                            if (!typesOfRunsData?.typesOfRunsGraphData.isNullOrEmpty()) {
                                setTypesOfRunsData()
                                tvTypesOfRunsXAxis.visibility = View.VISIBLE
                                tvTypesOfRunsYAxis.visibility = View.VISIBLE
                                ivShareTypesOfRuns.visibility = View.VISIBLE
                                tvTypesOfRunsXAxis.text = typesOfRunsData?.graphConfig?.xAxisText
                                tvTypesOfRunsYAxis.text = typesOfRunsData?.graphConfig?.yAxisText
                                setStatements(
                                    typesOfRunsData?.statements,
                                    rvTypesOfRunsStatement,
                                    rawTypesOfRunsDivider,
                                    if (typesOfRunsData == null || typesOfRunsData?.statements == null) 0 else typesOfRunsData?.statements?.size
                                        ?: 0
                                )
                            } else {
                                chartTypesOfRuns.clear()
                                tvTypesOfRunsXAxis.visibility = View.GONE
                                tvTypesOfRunsYAxis.visibility = View.GONE
                                ivShareTypesOfRuns.visibility = View.INVISIBLE
                                rvTypesOfRunsStatement.visibility = View.GONE
                                rawTypesOfRunsDivider.root.visibility = View.GONE
                            }

                            if (isUserPro.not()) {
                                setLockView(
                                    layTypesOfRunData,
                                    viewTypesOfRunLock,
                                    typesOfRunsData?.graphConfig
                                )
                            } else {
                                binding.chartTypesOfRuns.animateXY(2000, 2000)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Builds the request from a copy of queryMap, with ball type, innings and overs each set or
     * removed. An error clears the ground, hides the legend, note and statements, and clears the
     * bowling spinner selection. A successful reply fills the card through
     * setWagonWheelPlayerData.
     */
    fun getBattingWagonWheelData(
        ballType: String? = null,
        innings: String? = null,
        overs: String? = null
    ) {
        // Ignore requests made within 1.5 seconds of the previous one
        if (SystemClock.elapsedRealtime() - lastWagonWheelApiCallTime < 1500) {
            return
        }
        val tempQueryMap = queryMap.toMutableMap()
        ballType?.let {
            tempQueryMap[QueryParam.BALL_TYPE.paramName] = it
        } ?: run {
            tempQueryMap.remove(QueryParam.BALL_TYPE.paramName)
        }
        innings?.let {
            tempQueryMap[QueryParam.MATCH_INNING.paramName] = it
        } ?: run {
            tempQueryMap.remove(QueryParam.MATCH_INNING.paramName)
        }
        overs?.let {
            tempQueryMap[QueryParam.MATCH_OVER.paramName] = it
        } ?: run {
            tempQueryMap.remove(QueryParam.MATCH_OVER.paramName)
        }
        // The time is stored only once the request actually goes ahead.
        lastWagonWheelApiCallTime = SystemClock.elapsedRealtime()
        ApiCallManager.enqueue(
            "getBattingWagonWheelData",
            NorviRex.apiClient.getBattingWagonWheelData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                tempQueryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (isAdded.not()) {
                        return
                    }
                    if (errorResponse != null) {
                        Logger.d("getBattingWagonWheelData err $errorResponse")
                        binding?.let { binding ->
                            binding.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                            binding.rawWagonWheel.ivGround.setDrawDataAll(arrayListOf())
                            binding.rawWagonWheel.recycleWagonLegend.visibility = View.GONE

                            binding.rawWagonWheel.ivGround.clearWagonData()
                            binding.ivShareWagonWheel.visibility = View.INVISIBLE
                            binding.rawWagonWheel.rtlWagonNote.visibility = View.GONE
                            binding.rvWagonWheelStatement.visibility = View.GONE
                            binding.rawWagonWheelDivider.root.visibility = View.GONE
                            binding.spinnerWagonBowlingType.clearSelection()
                        }
                        return
                    }
                    gson = Gson()
                    val jsonObject = baseResponse?.jsonObject
                    Logger.d("getBattingWagonWheelData $jsonObject")
                    wagonWheelData = gson.fromJson(
                        jsonObject.toString(),
                        BattingInsightsModel::class.java
                    )

                    binding?.let { binding ->
                        binding.apply {
                            tvWagonWheel.text = wagonWheelData?.graphConfig?.name
                            ivVideoWagonWheel.visibility =
                                if (wagonWheelData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                            ivInfoWagonWheel.visibility =
                                if (wagonWheelData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE
                            rawWagonWheel.root.visibility = View.VISIBLE
                            setWagonWheelPlayerData()

                            setStatements(
                                wagonWheelData?.statements,
                                rvWagonWheelStatement,
                                rawWagonWheelDivider,
                                if (wagonWheelData == null || wagonWheelData?.statements == null)
                                    0
                                else wagonWheelData?.statements?.size ?: 0
                            )

                            if (isUserPro.not()) {
                                setLockView(
                                    layWagonWheelData,
                                    viewWagonWheelLock,
                                    wagonWheelData?.graphConfig
                                )
                            }
                        }
                    }
                }
            })
    }

    /**
     * Bowling-side table load, with the same throttle and query copy as the other filtered loads.
     * A missing key turns into the text null, which Gson parses to null rather than throwing.
     */
    fun getPlayerBowlingSideAnalysisBatting(ballType: String? = null, matchOver: String? = null) {
        if (SystemClock.elapsedRealtime() - lastBowlingSideAnalysisApiCallTime < 1500) {
            return
        }
        lastBowlingSideAnalysisApiCallTime = SystemClock.elapsedRealtime()
        val params = queryMap.toMutableMap()
        if (ballType != null)
            params[QueryParam.BALL_TYPE.paramName] = ballType
        else
            params.remove(QueryParam.BALL_TYPE.paramName)
        if (matchOver != null)
            params[QueryParam.MATCH_OVER.paramName] = matchOver
        else
            params.remove(QueryParam.MATCH_OVER.paramName)

        ApiCallManager.enqueue("getPlayerBowlingSideAnalysisBatting",
                NorviRex.apiClient.getPlayerBowlingSideAnalysisBatting(Utils.udid(activity),
                        NorviRex.getApp().accessToken, playerId ?: -1, params), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (isAdded) {
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        binding?.hsvBowlingSideAnalysis?.visibility = View.GONE
                        binding?.animationViewBowlingSideAnalysis?.visibility = View.GONE
                        binding?.emptyViewBowlingSideAnalysis?.root?.visibility = View.VISIBLE
                    } else {
                        gson = Gson()
                        val jsonObject = baseResponse?.jsonObject
                        Logger.d("getPlayerBowlingSideAnalysisBatting $jsonObject")
                        bowlingSideAnalysisGraphConfig = gson.fromJson(jsonObject?.optJSONObject("graph_config").toString(), GraphConfig::class.java)
                        binding?.let { binding ->
                            binding.tvBowlingSideAnalysis.text = bowlingSideAnalysisGraphConfig?.name
                            binding.tvBowlingSideAnalysisNote.text = bowlingSideAnalysisGraphConfig?.note
                            binding.tvBowlingSideAnalysisNote.visibility = if (bowlingSideAnalysisGraphConfig?.note.isNullOrBlank())View.GONE else View.VISIBLE

                            val statementArray = jsonObject?.optJSONArray("statements")
                            val statementType = BowlingSideStatementTypeToken().type
                            val statementList: ArrayList<TitleValueModel>? = gson.fromJson(statementArray.toString(), statementType)
                            setStatements(statementList, binding.rvBowlingSideAnalysisStatement, binding.rawBowlingSideAnalysisDivider, statementList?.size?:0)

                            val graphDataObject = jsonObject?.optJSONObject("graph_data")

                            val headersType = object : TypeToken<ArrayList<String>>() {}.type
                            bowlingSideAnalysisDataHeaders?.clear()
                            bowlingSideAnalysisData?.clear()
                            bowlingSideAnalysisDataHeaders = gson.fromJson<ArrayList<String>>(graphDataObject?.optJSONArray("headers").toString(), headersType)
                            // Empty headers show the empty view. Headers with no stat_data rows
                            // hide the whole card.
                            if (!bowlingSideAnalysisDataHeaders.isNullOrEmpty()) {
                                binding.lnrBowlingSideAnalysis.visibility = View.VISIBLE
                                binding.hsvBowlingSideAnalysis.visibility = View.VISIBLE
                                binding.animationViewBowlingSideAnalysis.visibility = View.VISIBLE
                                binding.emptyViewBowlingSideAnalysis.root.visibility = View.GONE
                                binding.rvBowlingSideAnalysis.isNestedScrollingEnabled = false

                                // First row of the table repeats the headers
                                val headerStatMap: MutableMap<String, String> = HashMap()
                                for (header in bowlingSideAnalysisDataHeaders!!) {
                                    headerStatMap[header] = header
                                }
                                val jsonArray = graphDataObject?.optJSONArray("stat_data")

                                if (jsonArray != null && jsonArray.length() > 0) {
                                    // The header row is added only when data rows follow it.
                                    bowlingSideAnalysisData?.add(headerStatMap)
                                    for (i in 0 until jsonArray.length()) {
                                        val statDataObject = jsonArray.optJSONObject(i)
                                        val it = statDataObject.keys()
                                        val data: MutableMap<String, String> = HashMap()
                                        while (it.hasNext()) {
                                            val key = it.next()
                                            data[key] = statDataObject.optString(key)
                                        }
                                        bowlingSideAnalysisData?.add(data)
                                    }
                                    val adapter = PerformanceByMatchInningAdapterTopKt(R.layout.raw_player_stats_data, bowlingSideAnalysisDataHeaders, bowlingSideAnalysisData as ArrayList<HashMap<String, String>>?)
                                    binding.rvBowlingSideAnalysis.adapter = adapter
                                } else {
                                    binding.cardBowlingSideAnalysis.visibility = View.GONE
                                }
                                try {
                                    // A failure to load the swipe hint animation is caught and
                                    // ignored, and the table still shows.
                                    binding.animationViewBowlingSideAnalysis.setLottiAnimation(R.raw.swipe_hand_right_to_left)
                                } catch (e: Exception) {

                                }
                                binding.animationViewBowlingSideAnalysis.playAnimation()

                            } else {
                                binding.hsvBowlingSideAnalysis.visibility = View.GONE
                                binding.animationViewBowlingSideAnalysis.visibility = View.GONE
                                binding.emptyViewBowlingSideAnalysis.root.visibility = View.VISIBLE
                            }

                            binding.ivVideoBowlingSideAnalysis.isVisible = bowlingSideAnalysisGraphConfig?.helpVideo.isNullOrBlank().not()

                            setLockView(binding.layStatsBowlingSideAnalysisData, binding.viewBowlingSideAnalysisLock, bowlingSideAnalysisGraphConfig)
                        }
                    }
                }
            }
        })
    }
    /**
     * Innings table load, throttled, with match inning and over set or removed in a copy of
     * queryMap. The reply is handled like the other tables, header row first.
     */
    fun getPlayerPerformanceByMatchInningBatting(matchInning: String? = null, matchOver: String? = null) {
        if (SystemClock.elapsedRealtime() - lastPerfomanceByInningApiCallTime < 1500) { // too soon
            return
        }
        lastPerfomanceByInningApiCallTime = SystemClock.elapsedRealtime()
        val queryParams = queryMap.toMutableMap()
        matchInning?.let { queryParams[QueryParam.MATCH_INNING.paramName] = matchInning } ?: queryParams.remove(QueryParam.MATCH_INNING.paramName)
        matchOver?.let { queryParams[QueryParam.MATCH_OVER.paramName] = matchOver } ?: queryParams.remove(QueryParam.MATCH_OVER.paramName)

        ApiCallManager.enqueue("getPlayerPerformanceByMatchInningBatting",
                NorviRex.apiClient.getPlayerPerformanceByMatchInningBatting(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, queryParams),
                object : CallbackAdapter() {
                    override fun onApiResponse(errResponse: ErrorResponse?, responseMsg: BaseResponse?) {

                        if (isAdded) {
                            if (errResponse != null) {
                                Logger.d("err $errResponse")
                                binding?.hsvPerformanceByMatchInning?.visibility = View.GONE
                                binding?.animationViewPerformanceByMatchInning?.visibility = View.GONE
                                binding?.emptyViewPerformanceByMatchInning?.root?.visibility = View.VISIBLE
                            } else {
                                gson = Gson()
                                val data = responseMsg?.jsonObject
                                Logger.d("getPlayerPerformanceByMatchInningBatting $data")

                                performanceByMatchInningsGraphConfig = gson.fromJson(
                                        data?.optJSONObject("graph_config").toString(), GraphConfig::class.java)

                                binding?.apply {
                                    tvPerformanceByMatchInning.text = performanceByMatchInningsGraphConfig?.name
                                    val statementType = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
                                    val statementList = gson.fromJson<ArrayList<TitleValueModel>>(data?.optJSONArray("statements").toString(),
                                            statementType)
                                    setStatements(statementList, rvPerformanceByMatchInningStatement, rawPerformanceByMatchInningDivider, statementList?.size ?: 0)

                                    val graphData = data?.optJSONObject("graph_data")
                                    val type = object : TypeToken<ArrayList<String>>() {}.type

                                    performanceByMatchInndingDataHeaders?.clear()
                                    performanceByMatchInndingData?.clear()
                                    performanceByMatchInndingDataHeaders = gson.fromJson(graphData?.optJSONArray("headers").toString(),
                                            type)
                                    if (!performanceByMatchInndingDataHeaders.isNullOrEmpty()) {
                                        lnrPerformanceByMatchInning.visibility = View.VISIBLE
                                        hsvPerformanceByMatchInning.visibility = View.VISIBLE
                                        animationViewPerformanceByMatchInning.visibility = View.VISIBLE
                                        emptyViewPerformanceByMatchInning.root.visibility = View.GONE
                                        rvPerformanceByMatchInning.isNestedScrollingEnabled = false
                                        //handle add header
                                        val headerMap = HashMap<String?, String?>()
                                        for (key in performanceByMatchInndingDataHeaders!!) {
                                            headerMap[key] = key
                                        }

                                        // handle add data
                                        val statData = graphData?.optJSONArray("stat_data")
                                        if (statData != null && statData.length() > 0) {
                                            // The header row goes in first, so the adapter draws
                                            // it as row 0.
                                            performanceByMatchInndingData?.add(headerMap)
                                            for (i in 0 until statData.length()) {
                                                val rowData = statData.optJSONObject(i)
                                                val rowIter = rowData.keys()
                                                val dataMap = HashMap<String?, String?>()
                                                while (rowIter.hasNext()) {
                                                    val key = rowIter.next()
                                                    dataMap[key] = rowData.optString(key)
                                                }
                                                performanceByMatchInndingData?.add(dataMap)
                                            }

                                            val performanceByMatchInningAdapter = PerformanceByMatchInningAdapterTopKt(R.layout.raw_player_stats_data,
                                                    performanceByMatchInndingDataHeaders, performanceByMatchInndingData as ArrayList<HashMap<String, String>>?)
                                            rvPerformanceByMatchInning.adapter = performanceByMatchInningAdapter
                                        } else {
                                            // Headers without any stat_data rows hide the whole
                                            // card.
                                            cardPerformanceByMatchInning.visibility = View.GONE
                                        }

                                        try {
                                            animationViewPerformanceByMatchInning.setLottiAnimation(R.raw.swipe_hand_right_to_left)
                                        } catch (e: Exception) {
                                        }
                                        animationViewPerformanceByMatchInning.playAnimation()
                                    } else {
                                        hsvPerformanceByMatchInning.visibility = View.GONE
                                        animationViewPerformanceByMatchInning.visibility = View.GONE
                                        emptyViewPerformanceByMatchInning.root.visibility = View.VISIBLE
                                    }

                                    //show help video icon
                                    ivVideoPerformanceByMatchInning.visibility =
                                            if (!performanceByMatchInningsGraphConfig?.helpVideo.isNullOrBlank()) {
                                                View.VISIBLE
                                            } else {
                                                View.GONE
                                            }
                                    //apply lock overlay according to the graph config
                                    setLockView(layStatsPerformanceByMatchInningData, viewPerformanceByMatchInningLock, performanceByMatchInningsGraphConfig)
                                }
                            }
                        }
                    }
                })
    }
    /**
     * Pitch-type table load, with ball type and over set or removed in a copy of queryMap. The
     * reply is parsed like the bowling-side table.
     */
    fun getPlayerPitchTypeAnalysisBatting(ballType: String? = null, maxOver: String? = null) {
        // Ignore repeated requests made within 1.5 seconds of the previous one
        if (SystemClock.elapsedRealtime() - lastPitchTypeAnalysisApiCallTime < 1500) return
        lastPitchTypeAnalysisApiCallTime = SystemClock.elapsedRealtime()
        val queryParam = queryMap.toMutableMap()
        if (ballType != null) {
            queryParam[QueryParam.BALL_TYPE.paramName] = ballType
        } else {
            queryParam.remove(QueryParam.BALL_TYPE.paramName)
        }
        if (maxOver != null) {
            queryParam[QueryParam.MATCH_OVER.paramName] = maxOver
        } else {
            queryParam.remove(QueryParam.MATCH_OVER.paramName)
        }
        ApiCallManager.enqueue("getPlayerPitchTypeAnalysisBatting", NorviRex.apiClient.getPlayerPitchTypeAnalysisBatting(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, queryParam), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    binding?.hsvPitchTypeAnalysis?.visibility = View.GONE
                    binding?.animationViewPitchTypeAnalysis?.visibility = View.GONE
                    binding?.emptyViewPitchTypeAnalysis?.root?.visibility = View.VISIBLE
                } else {
                    gson = Gson()
                    val jsonObject = baseResponse?.jsonObject
                    Logger.d("getPlayerPitchTypeAnalysisBatting $jsonObject")
                    pitchTypeAnalysisGraphConfig = gson.fromJson(jsonObject?.optJSONObject("graph_config").toString(), GraphConfig::class.java)
                    binding?.let { binding ->
                        binding.tvPitchTypeAnalysis.text = pitchTypeAnalysisGraphConfig?.name
                        binding.tvPitchTypeAnalysisNote.text = pitchTypeAnalysisGraphConfig?.note
                        binding.tvPitchTypeAnalysisNote.visibility = if (pitchTypeAnalysisGraphConfig?.note.isNullOrBlank()) View.GONE else View.VISIBLE
                        val statementObject = jsonObject?.optJSONArray("statements")
                        val statementType = PitchTypeStatementTypeToken().type
                        val statementList = gson.fromJson<ArrayList<TitleValueModel>>(statementObject.toString(), statementType)
                        setStatements(statementList, binding.rvPitchTypeAnalysisStatement, binding.rawPitchTypeAnalysisDivider, statementList?.size ?: 0)

                        val graphObject = jsonObject?.optJSONObject("graph_data")

                        val pitchTypeAnalysisDataHeaderType = object : TypeToken<ArrayList<String>>() {}.type
                        pitchTypeAnalysisDataHeaders?.clear()
                        pitchTypeAnalysisData?.clear()
                        pitchTypeAnalysisDataHeaders = gson.fromJson<ArrayList<String>>(graphObject?.optJSONArray("headers").toString(), pitchTypeAnalysisDataHeaderType)

                        if (!pitchTypeAnalysisDataHeaders.isNullOrEmpty()) {
                            binding.lnrPitchTypeAnalysis.visibility = View.VISIBLE
                            binding.hsvPitchTypeAnalysis.visibility = View.VISIBLE
                            binding.animationViewPitchTypeAnalysis.visibility = View.VISIBLE
                            binding.emptyViewPitchTypeAnalysis.root.visibility = View.GONE
                            binding.rvPitchTypeAnalysis.isNestedScrollingEnabled = false

                            // Header row: each header maps to itself
                            val queryData = HashMap<String, String>()
                            for (header in pitchTypeAnalysisDataHeaders!!) {
                                queryData[header] = header
                            }
                            val charJsonArray = graphObject?.optJSONArray("stat_data")
                            if (charJsonArray != null && charJsonArray.length() > 0) {
                                pitchTypeAnalysisData?.add(queryData)
                                for (i in 0 until charJsonArray.length()) {
                                    val object1 = charJsonArray.optJSONObject(i)
                                    val keys = object1.keys()
                                    val rankingData = HashMap<String, String>()
                                    while (keys.hasNext()) {
                                        val key = keys.next()
                                        val value = object1.optString(key)
                                        rankingData[key] = value
                                    }
                                    pitchTypeAnalysisData?.add(rankingData)
                                }
                                val adapter = PerformanceByMatchInningAdapterTopKt(R.layout.raw_player_stats_data, pitchTypeAnalysisDataHeaders, pitchTypeAnalysisData as ArrayList<HashMap<String, String>>?)
                                binding.rvPitchTypeAnalysis.adapter = adapter
                            } else {
                                // Headers without any stat_data rows hide the whole card.
                                binding.cardPitchTypeAnalysis.visibility = View.GONE
                            }
                            try {
                                binding.animationViewPitchTypeAnalysis.setLottiAnimation(R.raw.swipe_hand_right_to_left)
                            } catch (ignore: Exception) {
                            }
                            binding.animationViewPitchTypeAnalysis.playAnimation()
                        } else {
                            binding.hsvPitchTypeAnalysis.visibility = View.GONE
                            binding.animationViewPitchTypeAnalysis.visibility = View.GONE
                            binding.emptyViewPitchTypeAnalysis.root.visibility = View.VISIBLE
                        }

                        binding.ivVideoPitchTypeAnalysis.visibility = if (pitchTypeAnalysisGraphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        setLockView(binding.layStatsPitchTypeAnalysisData, binding.viewPitchTypeAnalysisLock, pitchTypeAnalysisGraphConfig)

                    }
                }
            }
        })

    }

    /**
     * Partnership load for one team, or for all teams when teamId is null; this call is not
     * throttled. An error or an empty list shows the empty view.
     */
    fun getPlayerTopFivePartnership(teamId: String? = null) {
        val queryParam = queryMap.toMutableMap()
        if (teamId != null) {
            queryParam[QueryParam.TEAM_ID.paramName] = teamId
        } else {
            queryParam.remove(QueryParam.TEAM_ID.paramName)
        }

        ApiCallManager.enqueue("getPlayerTopFivePartnership", NorviRex.apiClient.getPlayerTopFivePartnership(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, queryParam), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    binding?.rvTopFivePartnerShip?.visibility = View.GONE
                    binding?.emptyViewTopFivePartnerShip?.root?.visibility = View.VISIBLE
                } else {
                    gson = Gson()
                    val jsonObject = baseResponse?.data as JsonObject
                    Logger.d("getPlayerTopFivePartnership $jsonObject")
                    topFivePartnershipData = gson.fromJson(jsonObject.toString(), TopFivePartnershipData::class.java)
                    binding?.let { binding ->
                        binding.tvTopFivePartnerShip.text = topFivePartnershipData?.graphConfig?.name

                        if (!topFivePartnershipData?.topFivePartnerships.isNullOrEmpty()) {
                            binding.rvTopFivePartnerShip.visibility = View.VISIBLE
                            binding.emptyViewTopFivePartnerShip.root.visibility = View.GONE
                            topFivePartnershipAdapter = TopFivePartnershipAdapter(R.layout.raw_top_five_partnership, topFivePartnershipData?.topFivePartnerships)
                            // The maximum run value is set before the adapter is attached to the
                            // list.
                            topFivePartnershipAdapter?.setMaximum(getMaximumCount())
                            topFivePartnershipAdapter?.setGraphConfig(topFivePartnershipData?.graphConfig)
                            binding.rvTopFivePartnerShip.adapter = topFivePartnershipAdapter
                        } else {
                            binding.rvTopFivePartnerShip.visibility = View.GONE
                            binding.emptyViewTopFivePartnerShip.root.visibility = View.VISIBLE
                        }

                        binding.ivVideoTopFivePartnerShip.visibility = if (topFivePartnershipData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        setLockView(binding.layTopFivePartnerShip, binding.viewTopFivePartnerShip, topFivePartnershipData?.graphConfig)

                    }
                }
            }
        })

    }

    /**
     * Label for a wagon-wheel run type, matching the legend values; any other value gives an empty
     * string.
     */
    fun getRunType(sixType: Int): String {
        when (sixType) {
            0 -> return getString(R.string.zeores)
            1 -> return getString(R.string.singles)
            2 -> return getString(R.string._2s)
            4 -> return getString(R.string.fours_label)
            6 -> return getString(R.string.sixes)
            7 -> return getString(R.string.outs)
        }
        return ""
    }

    /**
     * True when the view is shown and any part of it lies within the screen. Unlike isViewVisible,
     * it does not need the whole view or a pending tag.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) return false

        if (!view.isShown) return false

        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * The batting-position filter has no ball type spinner, and its match type becomes the inning
     * parameter.
     */
    fun onBattingPositionFilterApplied(){
        binding?.apply {
            onFilterApplied(lnrBattingPosition.isVisible(), null, spinnerBattingPositionMatchType, spinnerBattingPositionOvers) { _, inning, over ->
                getBattingPositionData(inning, over)
            }
        }
    }

    /**
     * All lock overlays' unlock buttons share the lnrUnlockPro id, so any of them opens the pro
     * prompt.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lnrUnlockPro -> {
                onLockedPrivilegeClick()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBattingInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clearing the binding makes the safe calls in late replies skip their view work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }

    /**
     * Puts the info icon back to gray and forgets it once its tooltip is hidden.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView?.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    /**
     * Tints the remembered info icon yellow while its tooltip shows.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        if (infoView != null)
            infoView?.setImageResource(R.drawable.ic_help_yellow_18)
    }

    /**
     * Innings table filter, reading its match type and overs spinners by name.
     */
    fun onPerformanceByMatchInningFilterApplied() {
        binding?.run {
                onFilterApplied(
                    lnrPerformanceByMatchInning.isVisible(),
                    spinnerFormat = spinnerPerformanceByMatchInningMatchType,
                    spinnerOver = spinnerPerformanceByMatchInningOvers
                ) { _, inning, over ->
                    getPlayerPerformanceByMatchInningBatting(inning, over)

                }
        }
    }

    /**
     * Cancels the named calls so replies stop arriving once the screen is stopped. The names are
     * the tags passed to ApiCallManager.enqueue.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getBattingCurrentForm")
        ApiCallManager.cancelCall("getPerformanceAgainstSpinVsPace")
        ApiCallManager.cancelCall("getPerformanceAgainstBowlingType")
        ApiCallManager.cancelCall("getBallWiseBoundaryPercentage")
        ApiCallManager.cancelCall("getBallWiseOutPercentage")
        ApiCallManager.cancelCall("getPlayerStatsYearByYearBatting")
        ApiCallManager.cancelCall("getBallWiseDotBall")
        ApiCallManager.cancelCall("getPlayerTopFivePartnership")
        ApiCallManager.cancelCall("getPlayerPartnershipBreakupDetails")
        ApiCallManager.cancelCall("getPlayerPerformanceByMatchInningBatting")
        ApiCallManager.cancelCall("getPlayerPitchTypeAnalysisBatting")
        ApiCallManager.cancelCall("getPlayerBowlingSideAnalysisBatting")
        ApiCallManager.cancelCall("getBattingPlayingStyleData")
        ApiCallManager.cancelCall("getBattingWagonWheelData")
        ApiCallManager.cancelCall("getBattingPositionData")
        ApiCallManager.cancelCall("getBattingTypesOfRunsData")
        ApiCallManager.cancelCall("getBattingOutTypes")
        ApiCallManager.cancelCall("getBattingShotsData")
        ApiCallManager.cancelCall("getBattingOverAllStats")
    }

    /**
     * initControls runs first because it sets isUserPro and tfRegular, which the chart setups
     * read. Listeners are attached last, once the charts exist.
     */
    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        initControls()
        initPlayingStyleChart()
        binding?.run {
            initPieChart(chartOutType)
            initBarChart(chartTotalRuns)
            initBarChart(chartTotalMatches)
            initBarChart(chartStrikeRate)
            initBarChart(chartTypesOfRuns)
            initBarChart(chartStatsYearByYearGraph)
        }
        bindWidgetEventHandler()
    }

    /**
     * Logs the time spent on the screen in seconds and resets the timer.
     */
    fun resetTimer() {
        // Seconds since startTimer, by integer division, so 2500 ms gives 2; 0 seconds is not
        // logged. The timer is cleared either way.
        if (startTime > 0) {
            try {
                val timeSpent = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                if (timeSpent > 0) {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("player_insights_batting_time_spent", "timeSpent", timeSpent.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        startTime = 0
    }

    /**
     * Style of the text a chart draws when it has no data: 16 dp, gray, in the regular font.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p: Paint = chart.getPaint(Chart
                .PAINT_INFO)
        p.textSize = dipToPixels(16F)
        p.color = requireContext().resources.getColor(R.color.grayscale40)
        p.typeface = tfRegular
    }

    /**
     * set data
     *
     */
    fun setData(playerId: Int?, queryMap: MutableMap<String, String>) {
        // Resets the out-type and wagon filters to all before any card loads.
        this.playerId = playerId
        this.queryMap = queryMap
        isUserPro = isProUser()
        invalidateView()

        selectedFilterOutTypeInnings = 0
        selectedFilterOutTypeBowlingStyle = -1
        selectedFilterWagonInning = 0
        // The current form card at the top loads first; its answer sets up the filters and shows
        // the cards, which then load as they scroll into view.
        Handler().postDelayed({
            // isAdded is checked because the fragment may be gone after the 400 ms delay.
            if (isAdded) getBattingCurrentForm()
        }, 400)
    }

    /**
     * Set playing position bar charts
     *
     */
    fun setPlayingPositionData(playingPositionData: MutableList<PlayingPositionGraph>?) {

        // Each chart gets its own marker. Positions are sorted in place with the elements' natural
        // order, and each becomes one bar per chart at x equal to its position. The three charts
        // show runs labelled with runs and average, innings, and strike rate. Needs a non-null
        // list with non-null runs, avg and matches.
        binding?.chartTotalRuns!!.marker = WormMarkerView(context).apply {
            chartView = binding?.chartTotalRuns
        }
        binding?.chartTotalMatches!!.marker = WormMarkerView(context).apply {
            chartView = binding?.chartTotalMatches
        }
        binding?.chartStrikeRate?.marker = WormMarkerView(context).apply {
            chartView = binding?.chartStrikeRate
        }

        playingPositionData?.sort()

        val vals1 = ArrayList<BarEntry>()
        val vals2 = ArrayList<BarEntry>()
        val vals3 = ArrayList<BarEntry>()

        for (i in 0 until (playingPositionData?.size!!)) {
            vals1.add(BarEntry(playingPositionData[i].position, playingPositionData[i].runs!!.toFloat(), "Runs : ${playingPositionData[i].runs!!}" + ",  Avg. : ${playingPositionData[i].avg!!}"))
            vals2.add(BarEntry(playingPositionData[i].position, playingPositionData[i].totalMatch!!.toFloat(), "Innings : ${playingPositionData[i].totalMatch!!.toInt()}"))
            vals3.add(BarEntry(playingPositionData[i].position, playingPositionData[i].getSR().toFloat(), "Strike Rate : ${playingPositionData[i].getSR()}"))
        }

        binding?.run {
            setBarDataSet(vals1, ContextCompat.getColor(requireActivity(), R.color.color_1), chartTotalRuns)
            setBarDataSet(vals2, ContextCompat.getColor(requireActivity(), R.color.color_2), chartTotalMatches)
            setBarDataSet(vals3, ContextCompat.getColor(requireActivity(), R.color.color_3), chartStrikeRate)
            if (isUserPro) {
                chartTotalMatches.animateXY(2000, 2000)
                chartTotalRuns.animateXY(2000, 2000)
                chartStrikeRate.animateXY(2000, 2000)
            }
        }
    }

    /**
     * Set playing style line chart for the selected innings
     *
     */
    fun setPlayingStyleData() {
        // Draws the playing-style line for the chosen innings, with positions past 4 falling back
        // to all. Each point is (ball, cruns) with a rounded label such as 45(30). An existing
        // data set is updated in place rather than replaced. An empty list clears the chart, and
        // pro users see a 3 s animation.
        binding?.run {
            chartPlayingStyle.marker = WormMarkerView(context).apply {
                chartView = chartPlayingStyle
            }
            val playingStyleList = when (spinnerPlayingStyleInnings.selectedItemPosition) {
                0 -> playingStyleData?.playingStyleGraphData?.all
                1 -> playingStyleData?.playingStyleGraphData?.one
                2 -> playingStyleData?.playingStyleGraphData?.two
                3 -> playingStyleData?.playingStyleGraphData?.three
                4 -> playingStyleData?.playingStyleGraphData?.four
                else -> playingStyleData?.playingStyleGraphData?.all
            }
            if (!playingStyleList.isNullOrEmpty()) {
                val values = ArrayList<Entry>()
                for (i in 0 until playingStyleList.size) {
                    Entry(playingStyleList[i].ball, playingStyleList[i].cruns, "${playingStyleList[i].cruns}(${playingStyleList[i].ball})").icon = resources.getDrawable(R.drawable.chart_dots)
                    values.add(Entry(playingStyleList[i].ball, playingStyleList[i].cruns, resources.getDrawable(R.drawable.chart_dots), "${Math.round(playingStyleList[i].cruns)}(${Math.round(playingStyleList[i].ball)})"))
                }
                if (chartPlayingStyle.data != null && chartPlayingStyle.data.dataSetCount > 0) {
                    val set1 = chartPlayingStyle.data.getDataSetByIndex(0) as LineDataSet
                    set1.values = values
                    chartPlayingStyle.data.notifyDataChanged()
                    chartPlayingStyle.notifyDataSetChanged()
                } else {
                    val set1 = getLineDataSet(values, "", Color.parseColor("#d68A0E"))
                    val dataSets = ArrayList<ILineDataSet>()
                    dataSets.add(set1)
                    val data = LineData(dataSets)
                    chartPlayingStyle.data = data
                    chartPlayingStyle.invalidate()
                }
                chartPlayingStyle.data.isHighlightEnabled = true
                if (isUserPro) {
                    chartPlayingStyle.animateXY(3000, 3000)
                }
            } else {
                chartPlayingStyle.clear()
            }
        }
    }

    /**
     * Set Bar chart
     *
     */
    fun setBarDataSet(vals1: ArrayList<BarEntry>, color: Int, barChart: BarChart, minRange: Float = 0f) {
        // One-colour bar set with values hidden. At most 10.5 x units are visible at once, so
        // longer series scroll sideways. An empty list clears the chart.
        if (vals1.size > 0) {
            val set1 = BarDataSet(vals1, "")
            set1.setDrawIcons(false)
            set1.setColors(color)

            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)

            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart.data = data
            barChart.setVisibleXRangeMaximum(10.5f)
            barChart.setVisibleXRangeMinimum(minRange)
            barChart.invalidate()
        } else {
            barChart.clear()
        }
    }

    /**
     * Table legend for the pie, with each row showing a legend colour and its label. It is built
     * from the chart's own legend even though the chart does not draw that legend.
     */
    fun setCustomLegend(table: TableLayout?, byAvgPieChart: PieChart) {
        val legend: Legend = byAvgPieChart.legend
        table!!.removeAllViews()
        table.visibility = View.VISIBLE
        val colors: IntArray = legend.colors
        for (i in 0 until legend.colors.size - 1) {
            val row: ViewGroup =
                layoutInflater.inflate(R.layout.table_row_legend, table, false) as TableRow
            table.addView(row)
            val legendColor: LinearLayout = row.getChildAt(0) as LinearLayout
            val legendText: TextView = row.getChildAt(1) as TextView
            legendColor.setBackgroundColor(colors[i])
            legendText.text = legend.labels[i]
            legendText.isSelected = true
        }
    }

    /**
     * Prepares the types-of-runs chart. The bowling spinner gets an all item followed by the
     * distinct bowling types. An all-bowlers row sums every row: dots as a share of balls, the
     * others as runs from that stroke over total runs. Example: 100 runs with ten 4s gives 40
     * percent, and 30 dots in 80 balls gives 37.5 percent.
     */
    fun setTypesOfRunsData() {
        binding?.chartTypesOfRuns!!.setDrawMarkers(true)
        val mv = WormMarkerView(context)
        mv.chartView = binding?.chartTypesOfRuns
        binding?.chartTypesOfRuns!!.marker = mv

        var bowlerList = typesOfRunsData?.typesOfRunsGraphData?.filter {
            !it.bowlingTypeId.isNullOrBlank()
        }?.distinctBy { it.bowlingTypeId }?.map { it.bowlingTypeName.toString() }

        if (bowlerList != null) {
            bowlerList = bowlerList.toMutableList()
            bowlerList.add(0, getString(R.string.all_bowling_type))
        }

        binding?.let {
            it.spinnerTypesOfRunsBowlingType.setSpinnerAdapter(bowlerList, 0)
        }

        val allBowlerGraphData =
            BatsmanTypeOfRunsGraph("-1", "All Bowlers", "All", 0, 0, 0, 0, 0, 0,0, 0)

        // The cast lets the all-bowlers row be inserted at index 0 of the model's own list, which
        // the bowling-type spinner listener then reads.
        val data = typesOfRunsData!!.typesOfRunsGraphData as MutableList<BatsmanTypeOfRunsGraph>?
        for (i in data!!.indices) {
            allBowlerGraphData.dotBalls = allBowlerGraphData.dotBalls!! + data[i].dotBalls!!
            allBowlerGraphData.total1s = allBowlerGraphData.total1s!! + data[i].total1s!!
            allBowlerGraphData.total2s = allBowlerGraphData.total2s!! + data[i].total2s!!
            allBowlerGraphData.total3s = allBowlerGraphData.total3s!! + data[i].total3s!!
            allBowlerGraphData.total4s = allBowlerGraphData.total4s!! + data[i].total4s!!
            allBowlerGraphData.total6s = allBowlerGraphData.total6s!! + data[i].total6s!!
            allBowlerGraphData.totalRuns = allBowlerGraphData.totalRuns!! + data[i].totalRuns!!
            allBowlerGraphData.totalBalls = allBowlerGraphData.totalBalls!! + data[i].totalBalls!!
        }

        //calculate percentage
        allBowlerGraphData.dotBallsPer = if (allBowlerGraphData.dotBalls == 0)
            0f
        else
            allBowlerGraphData.dotBalls!!.toFloat() / allBowlerGraphData.totalBalls!!.toFloat() * 100f

        allBowlerGraphData.total1sPer = if (allBowlerGraphData.total1s == 0)
            0f
        else
            allBowlerGraphData.total1s!!.toFloat() / allBowlerGraphData.totalRuns!!.toFloat() * 100f

        allBowlerGraphData.total2sPer = if (allBowlerGraphData.total2s == 0)
            0f
        else
            allBowlerGraphData.total2s!!.toFloat() * 2 / allBowlerGraphData.totalRuns!!.toFloat() * 100f

        allBowlerGraphData.total3sPer = if (allBowlerGraphData.total3s == 0)
            0f
        else
            allBowlerGraphData.total3s!!.toFloat() * 3 / allBowlerGraphData.totalRuns!!.toFloat() * 100f

        allBowlerGraphData.total4sPer = if (allBowlerGraphData.total4s == 0)
            0f
        else
            allBowlerGraphData.total4s!!.toFloat() * 4 / allBowlerGraphData.totalRuns!!.toFloat() * 100f

        allBowlerGraphData.total6sPer = if (allBowlerGraphData.total6s == 0)
            0f
        else
            allBowlerGraphData.total6s!!.toFloat() * 6 / allBowlerGraphData.totalRuns!!.toFloat() * 100f

        data.add(0, allBowlerGraphData)

        setTypesOfRunsDataToChart(data[0])

        binding?.chartTypesOfRuns?.visibility = View.VISIBLE

        binding?.chartTypesOfRuns?.xAxis?.valueFormatter = RunsTypeAxisValueFormatter()
    }

    /**
     * Six bars at x from 1 to 6 for dots, 1s, 2s, 3s, 4s and 6s. Each bar is the rounded
     * percentage with a label such as 38% Dot Balls. A null percentage throws inside the try, so
     * the bars after it are not added.
     */
    fun setTypesOfRunsDataToChart(data: BatsmanTypeOfRunsGraph) {
        Logger.d("setTypesOfRunsDataToChart ${data.dotBalls}")

        // Cleared first, so a redraw for another bowling type starts empty.
        binding?.chartTypesOfRuns?.clear()

        val values: MutableList<BarEntry> = ArrayList()
        try {
            values.add(
                BarEntry(
                    1f,
                    round2Decimal(data.dotBallsPer!!),
                    "${round2Decimal(data.dotBallsPer!!).toInt()}% Dot Balls"
                )
            )
            values.add(
                BarEntry(
                    2f,
                    round2Decimal(data.total1sPer!!),
                    "${round2Decimal(data.total1sPer!!).toInt()}% 1s"
                )
            )
            values.add(
                BarEntry(
                    3f,
                    round2Decimal(data.total2sPer!!),
                    "${round2Decimal(data.total2sPer!!).toInt()}% 2s"
                )
            )
            values.add(
                BarEntry(
                    4f,
                    round2Decimal(data.total3sPer!!),
                    "${round2Decimal(data.total3sPer!!).toInt()}% 3s"
                )
            )
            values.add(
                BarEntry(
                    5f,
                    round2Decimal(data.total4sPer!!),
                    "${round2Decimal(data.total4sPer!!).toInt()}% 4s"
                )
            )
            values.add(
                BarEntry(
                    6f,
                    round2Decimal(data.total6sPer!!),
                    "${round2Decimal(data.total6sPer!!).toInt()}% 6s"
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val set = BarDataSet(values, "")
        set.setDrawIcons(false)

        val colors = getTypesOfRunsColors()
        set.setColors(*colors)

        val dataSets: MutableList<IBarDataSet> = ArrayList()
        dataSets.add(set)

        val getData = BarData(dataSets)
        getData.setDrawValues(false)
        getData.setValueTextColor(Color.WHITE)
        binding?.chartTypesOfRuns?.data = getData
        binding?.chartTypesOfRuns?.invalidate()

        if (isUserPro)
            binding?.chartTypesOfRuns?.animateXY(1500, 1500)
    }

    /**
     * Sets the field labels by batting hand. A blank hand or the rhb string keeps the standard
     * positions, while the lhb string swaps each off-side label with its leg-side partner. Any
     * other value leaves the labels as they are. Needs the host's playerInsights, and the wagon
     * view is redrawn after 500 ms.
     */
    fun setWagonFieldPosition() {
        binding?.let {
            if ((activity as PlayerInsightsActivity).playerInsights!!.battingHand.isNullOrBlank() || (activity as PlayerInsightsActivity).playerInsights!!.battingHand.equals(getString(R.string.rhb), true)) {
                binding!!.rawWagonWheel.tvThirdMan.text = getString(R.string.third_man)
                binding!!.rawWagonWheel.tvFineLag.text = getString(R.string.fine_lag)
                binding!!.rawWagonWheel.tvPoint.text = getString(R.string.point)
                binding!!.rawWagonWheel.tvSquareLeg.text = getString(R.string.square_lag)
                binding!!.rawWagonWheel.tvCover.text = getString(R.string.cover)
                binding!!.rawWagonWheel.tvMidWicket.text = getString(R.string.mid_wicket)
                binding!!.rawWagonWheel.tvLongOff.text = getString(R.string.long_off)
                binding!!.rawWagonWheel.tvLongOn.text = getString(R.string.long_on)
                binding!!.rawWagonWheel.tvOff.text = getString(R.string.off)
                binding!!.rawWagonWheel.tvLeg.text = getString(R.string.leg_side)

                Handler().postDelayed({
                    it.rawWagonWheel.ivWagonWheel.invalidate()
                }, 500)
            } else if ((activity as PlayerInsightsActivity).playerInsights!!.battingHand.isNullOrBlank() || (activity as PlayerInsightsActivity).playerInsights!!.battingHand.equals(
                    getString(R.string.lhb), true
                )
            ) {
                binding!!.rawWagonWheel.tvThirdMan.text = getString(R.string.fine_lag)
                binding!!.rawWagonWheel.tvFineLag.text = getString(R.string.third_man)
                binding!!.rawWagonWheel.tvPoint.text = getString(R.string.square_lag)
                binding!!.rawWagonWheel.tvSquareLeg.text = getString(R.string.point)
                binding!!.rawWagonWheel.tvCover.text = getString(R.string.mid_wicket)
                binding!!.rawWagonWheel.tvMidWicket.text = getString(R.string.cover)
                binding!!.rawWagonWheel.tvLongOff.text = getString(R.string.long_on)
                binding!!.rawWagonWheel.tvLongOn.text = getString(R.string.long_off)
                binding!!.rawWagonWheel.tvOff.text = getString(R.string.leg_side)
                binding!!.rawWagonWheel.tvLeg.text = getString(R.string.off)

                Handler().postDelayed({
                    it.rawWagonWheel.ivWagonWheel.invalidate()
                }, 500)
            }

        }
    }

    /**
     * Shows a tooltip below the view that closes on any touch, with delay used as the close-policy
     * delay. The fragment receives the tooltip callbacks.
     */
    fun showToolTip(view: View, text: String?, delay: Long) {
        if (view is SquaredImageView) {
            infoView = view
        }

        // The icon is remembered before this check, so a null text still leaves infoView set but
        // shows no tooltip.
        if (text == null) {
            return
        }

        val tooltip = Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, delay)
                    .fitToScreen(true)
                .text(text)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(tfRegular)
                .build()
        )

        tooltip.show()
    }

    /**
     * Shows the help-video tip at most once. The stored preference flag is checked first and set
     * before the tip is shown.
     */
    fun showVideoToolTip() {
        if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getBoolean("key_insights_video_help", false))
            return

        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("key_insights_video_help", true)

        Utils.showToolTip(activity, binding?.ivVideoWagonWheel, getString(R.string.info_text_for_insight_video), null)
    }

    /**
     * Keeps the first start time until resetTimer clears it, so repeated calls do not restart the
     * session.
     */
    fun startTimer() {
        if (startTime == 0L)
            startTime = System.currentTimeMillis()
    }
}
