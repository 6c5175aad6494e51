/*
 * Shows a bowler's insight cards on one scrolling page, and each card is filled by its own API
 * call that uses the player id and the shared query map stored by setData. setData resets every
 * section through invalidateView, which tags the sections with 1. On each scroll,
 * animateVisibleSections asks isViewVisible about every tagged view; a view that is fully on
 * screen is revealed once, and that either fetches its card's data or animates its chart for pro
 * users. Each reply is parsed with Gson into a BowlingInsightsModel or a GraphConfig, drawn as a
 * chart, table or statement grid, and covered by setLockView for non-pro users. Card spinners
 * either filter data already loaded or go through onFilterApplied to request it again, and share
 * buttons hide the card icons, render the card into a composed bitmap, then restore the icons.
 */
package com.norvirex.norvirex.insights.player

import android.animation.AnimatorSet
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
import android.os.SystemClock
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TableLayout
import android.widget.TableRow
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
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
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.google.ads.mediation.constants.CommonStrings
import com.google.android.exoplayer2.metadata.constants.MiscStrings
import com.google.android.libraries.places.widget.internal.autocomplete.ui.constants.GeneralStrings
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.moloco.sdk.acm.eventprocessing.messages.MessageStrings
import androidx.core.text.HtmlCompat
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.isVisible
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.util.share
import com.norvirex.android.util.shareContent
import com.norvirex.android.util.onViewScrollChanged
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.BowlingPositionAxisValueFormatter
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WicketsAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.CurrentFormType
import com.norvirex.norvirex.insights.CurrentFormViewAllActivity
import com.norvirex.norvirex.insights.InsightsViewScoreCardBottomSheetFragmentKt
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.ShotAnalysisInsightsAdapterKt
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.insights.getBallTypes
import com.norvirex.norvirex.insights.getDefaultSelectedIndex
import com.norvirex.norvirex.insights.getMappedList
import com.norvirex.norvirex.insights.model.ExtraGraphModel
import com.norvirex.norvirex.insights.setSpinnerAdapter
import com.norvirex.norvirex.insights.setSpinnerAdapters
import com.norvirex.norvirex.login.PerformanceByMatchInningAdapterTopKt
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PlayerOverRunsGraph
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.QueryParam
import com.norvirex.norvirex.model.ShotType
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TitleValueModelKt
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WicketMatchInfoGraph
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.orhanobut.logger.Logger
import io.ktor.util.logging.constants.AssortedStrings
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Both onApplyFilter overrides are empty. The tooltip callbacks only swap the info icon, and
 * onClick handles the unlock button that every lock overlay shares.
 */
class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback,
    View.OnClickListener {

    /** Null before onCreateView and after onDestroyView. */
    var binding: FragmentBowlingInsightsBinding? = null

    /**
     * Reply for the overall stats card. Its overAllGraphData fills the three-column rvStates grid,
     * and its graphConfig supplies the title, help video, share text and lock state.
     */
    var overAllStatsData: BowlingInsightsModel? = null
    /**
     * Extras reply. filterExtras takes its all, lhb or rhb slice from the batting-hand spinner
     * before the wides and no-balls pie is drawn.
     */
    var extrasData: BowlingInsightsModel? = null
    /**
     * Wickets-in-innings reply. filterWicketsInInnings picks one of its five slices (all, one,
     * two, three, four) from the innings spinner position.
     */
    var wicketsInInningsData: BowlingInsightsModel? = null
    /**
     * Types-of-wickets reply. Its typesOfWicketGraphData is read through getAll, getLHB or getRHB,
     * depending on the batting-hand spinner.
     */
    var typesOfWicketData: BowlingInsightsModel? = null
    /**
     * Current form reply. Its currentFormGraphData feeds the last matches list and the match
     * count, and its statements feed the statement grid under the list.
     */
    var currentFormData: BowlingInsightsModel? = null
    //region Models from API
    var battingPositionWiseWickets: BowlingInsightsModel? = null
    /**
     * Bowling position reply. It holds an over-wise series and a slot-wise series, each split into
     * all and innings one to four. filterBowlingPosition picks one of them from the radio group
     * and the innings spinner.
     */
    var bowlingPositionData: BowlingInsightsModel? = null
    /**
     * Shot analysis reply. It has a runs list and an outs list, and the radio group chooses which
     * one setShotsData draws.
     */
    var shotAnalysisData: BowlingInsightsModel? = null
    /**
     * Types-of-runs reply. filterTypeOfRunsInnings picks its all, lhb or rhb percentages for the
     * six-bar chart.
     */
    var typesOfRunsData: BowlingInsightsModel? = null
    /**
     * Wagon wheel reply, with one item per delivery that holds direction, runs, inning and batting
     * hand. setWagonWheelData filters these items locally, so changing the hand or the legend
     * never sends a new request.
     */
    var wagonWheelData: BowlingInsightsModel? = null
    /**
     * Read only for its graphConfig, which gives the video, share and info actions.
     * setStatsYearByYearDataToChart also reads its year list to label the x axis.
     */
    var yearByYearStatsModel: YearByYearStatsModel? = null
    /**
     * Adapter of the current form list. The row click listener takes the tapped match from this
     * adapter's data by position.
     */
    var lastMatchesAdapter: LastMatchesAdapter? = null
    /**
     * setData passes the rankings argument to this adapter when it is set; while it is null, the
     * safe call skips that step.
     */
    var battingYearByYearStatsAdapterKt: BattingYearByYearStatsAdapterKt? = null
    /**
     * graph_config of the bowling side analysis reply. It is stored on its own because that card
     * is parsed from raw JSON, not into a BowlingInsightsModel.
     */
    var bowlingSideAnalysisGraphConfig: GraphConfig? = null
    /**
     * graph_config of the performance by match innings reply. It gives the title, the help video,
     * the info text, the share text and the lock state.
     */
    var performanceByMatchInningsGraphConfig: GraphConfig? = null
    /**
     * graph_config of the pitch type analysis reply. Its note text is shown under the title only
     * when it is not blank.
     */
    var pitchTypeAnalysisGraphConfig: GraphConfig? = null
    /**
     * Innings names built by setTotalInningsFilterList: three fixed entries, plus two more
     * depending on the innings filter in queryMap.
     */
    var totalInningsFilterList: MutableList<String>? = ArrayList()
    /**
     * Batter filter names in the order All, Left, Right. The spinner handlers depend on this order
     * and map position 1 to left-handed and position 2 to right-handed.
     */
    var batterTypeFilterList: MutableList<String>? = ArrayList()
    /**
     * Table rows for the performance card. Row 0 maps each header to itself, and every later row
     * maps column keys to the string values of one stat_data object.
     */
    var performanceByMatchInndingData: ArrayList<MutableMap<String, String>>? = ArrayList()
    /**
     * Column headers of the performance table, in the order the server sends them. They are
     * replaced on every reply.
     */
    var performanceByMatchInndingDataHeaders: ArrayList<String>? = ArrayList()
    /**
     * Pitch type table rows, built the same way: a header row first, then one key-to-string map
     * per stat_data entry.
     */
    var pitchTypeAnalysisData: ArrayList<MutableMap<String, String>>? = ArrayList()
    /**
     * Pitch type column headers. When the list is empty, the card shows its empty view instead of
     * the table.
     */
    var pitchTypeAnalysisDataHeaders: ArrayList<String>? = ArrayList()
    /**
     * Bowling side table rows. They are cleared at the start of each reply so filters never add
     * rows to the old ones.
     */
    var bowlingSideAnalysisData: ArrayList<MutableMap<String, String>>? = ArrayList()
    /**
     * Bowling side column headers, parsed from the headers array inside the graph data object.
     */
    var bowlingSideAnalysisDataHeaders: ArrayList<String>? = ArrayList()
    /**
     * One BarEntry list per stat, in the fixed order of the title list in
     * setStatsYearByYearDataToChart. Spinner position i redraws list i.
     */
    val statYearByYearChartDataList = ArrayList<ArrayList<BarEntry>>()
    /**
     * Page-wide filters set by setData. Some fetches send it unchanged; filtered fetches send a
     * copy with their card's keys overwritten or removed, so this map itself never changes.
     */
    var queryMap: MutableMap<String, String> = LinkedHashMap()

    /**
     * Sent as -1 when it is null, so a request always carries an integer player id.
     */
    var playerId: Int? = 0
    /**
     * Each response handler replaces this with a fresh Gson before it parses.
     */
    var gson = Gson()
    /**
     * 0 means the timer is not running. startTimer sets it only from 0, and resetTimer logs the
     * elapsed seconds and sets it back to 0.
     */
    var startTime: Long = 0L
    /*Bowling Side Analysis*/
    var lasBowlingSideAnalysisApiCallTime: Long = 0L
    /**
     * elapsedRealtime of the last pitch type request. A new request is dropped when less than 1500
     * ms have passed since then.
     */
    var lasPitchTypeAnalysisApiCallTime: Long = 0L
    /**
     * elapsedRealtime of the last bowling position request. It shares the 1500 ms window rule with
     * the side analysis, pitch type and wagon wheel requests.
     */
    var lastBowlingPostionApiCallTime: Long = 0L
    /**
     * elapsedRealtime of the last wagon wheel request. A filter change within 1500 ms of the
     * previous request sends nothing.
     */
    var lastWagonWheelApiCallTime: Long = 0L
    /**
     * 0 keeps deliveries from every inning, and a positive value keeps only deliveries whose
     * inning equals it. invalidateView sets it back to 0.
     */
    var selectedFilterWagonInning: Int = 0
    /**
     * Holds All, LHB or RHB. It is compared, ignoring case, with the text of each delivery's
     * battingHand.
     */
    var selectedFilterWagonWheelBattingHand: String = "All"
    //endregion
    var shareContentType: String? = null
    /**
     * Share message from the card's graphConfig. It is passed to shareContent together with the
     * composed image.
     */
    var shareText: String? = null
    /**
     * Must be set before shareView() runs, because getShareBitmap sizes and draws this view.
     * Reading it before the first assignment throws UninitializedPropertyAccessException.
     */
    lateinit var shareView: View
    var isShareOrSave: Boolean? = false
    /**
     * Starts as true. initControls and setData recompute it, and it decides chart animations, the
     * lazy hiding of charts, card-load events and lock overlays.
     */
    var isUserPro: Boolean = true
    /**
     * Loaded in initControls. The axis, legend and no-data setup reads it, so initControls has to
     * run before the chart init methods.
     */
    var tfRegular: Typeface? = null
    /**
     * Created on the main looper the first time insightsCardLoadEvent runs. Reusing it lets a
     * newer card load cancel the pending one.
     */
    var handler: Handler? = null
    /**
     * Tooltip callbacks set this icon yellow when a tooltip shows, and gray when it hides before
     * clearing it.
     */
    var infoView: SquaredImageView? = null

    // Click listener body that reloads the bowling current form
    private fun onCurrentFormClick(view: View?) {
        // Every reply of getBowlingCurrentForm, success or error, also reruns setFilters, the
        // deep-link redirect and the innings list, so this click refreshes all three.
        getBowlingCurrentForm()
    }

    /**
     * Click handlers that receive the fragment and the binding as arguments;
     * bindWidgetViewController connects most card buttons to them. Being in the companion, they
     * can call the fragment's private members such as setShareViewVisibility and shareView.
     */
    companion object {
        /** Argument that lets the year-by-year table show the player's ranking. */
        const val PLAYER_RANKINGS = "player_rankings"


        /**
         * Opens the types-of-runs help video at second 0 and then logs a video action named after
         * the card title. When the config has no video id, the click does nothing.
         */
        fun bindWidgetViewController_typeOfRunsVideoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            // Utils.isEmptyString decides whether a video exists, and the same check guards both
            // the activity launch and the event log.
            if (!Utils.isEmptyString(insightsFragment.typesOfRunsData?.graphConfig?.helpVideo)) {
                val intent = Intent(insightsFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", insightsFragment.typesOfRunsData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                insightsFragment.startActivity(intent)

                // Logged only after startActivity, so a card without a video never records a video
                // action.
                insightsFragment.insightsCardActionEvent(binding.tvTypeOfRuns, "video")
            }
        }

        /**
         * Same launch-and-log flow as above for the extras card, reading extrasData's help video
         * and logging under tvExtras.
         */
        fun bindWidgetViewController_extrasVideoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            if (!Utils.isEmptyString(insightsFragment.extrasData?.graphConfig?.helpVideo)) {
                val intent = Intent(insightsFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", insightsFragment.extrasData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                insightsFragment.startActivity(intent)

                insightsFragment.insightsCardActionEvent(binding.tvExtras, "video")
            }
        }

        /**
         * Video flow for the year-by-year card. It reads yearByYearStatsModel, which this file
         * never fills, so the video opens only once something else sets it.
         */
        fun bindWidgetViewController_yearByYearVideoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            if (!Utils.isEmptyString(insightsFragment.yearByYearStatsModel?.graphConfig?.helpVideo)) {
                val intent = Intent(insightsFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", insightsFragment.yearByYearStatsModel?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                insightsFragment.startActivity(intent)

                insightsFragment.insightsCardActionEvent(binding.tvStatsYearByYear, "video")
            }
        }

        /**
         * Video flow for the overall stats card, using overAllStatsData's help video and the
         * tvStats title for the event.
         */
        fun bindWidgetViewController_overAllStatsVideoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            if (!Utils.isEmptyString(insightsFragment.overAllStatsData?.graphConfig?.helpVideo)) {
                val intent = Intent(insightsFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", insightsFragment.overAllStatsData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                insightsFragment.startActivity(intent)
                insightsFragment.insightsCardActionEvent(binding.tvStats, "video")
            }
        }

        /**
         * Video flow for the current form card. ivVideoCurrentForm is shown only when the current
         * form reply had a non-blank help video.
         */
        fun bindWidgetViewController_currentFormVideoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            if (!Utils.isEmptyString(insightsFragment.currentFormData?.graphConfig?.helpVideo)) {
                val intent = Intent(insightsFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", insightsFragment.currentFormData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                insightsFragment.startActivity(intent)
                insightsFragment.insightsCardActionEvent(binding.tvCurrentForm, "video")
            }
        }

        /**
         * Video flow for the bowling position card, reading bowlingPositionData's help video,
         * which is loaded through BowlingPositionDataCallback.
         */
        fun bindWidgetViewController_bowlingPositionVideoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            if (!Utils.isEmptyString(insightsFragment.bowlingPositionData?.graphConfig?.helpVideo)) {
                val intent = Intent(insightsFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", insightsFragment.bowlingPositionData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                insightsFragment.startActivity(intent)
                insightsFragment.insightsCardActionEvent(binding.tvBowlingPosition, "video")
            }
        }

        /**
         * Video flow for the position-wise wickets card. Its data lives in
         * battingPositionWiseWickets, which is loaded through BattingPositionWiseWicketsCallback.
         */
        fun bindWidgetViewController_positionWiseWicketsVideoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            if (!Utils.isEmptyString(insightsFragment.battingPositionWiseWickets?.graphConfig?.helpVideo)) {
                val intent = Intent(insightsFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", insightsFragment.battingPositionWiseWickets?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                insightsFragment.startActivity(intent)
                insightsFragment.insightsCardActionEvent(binding.tvPositionWiseWickets, "video")
            }
        }

        /**
         * Video flow for the wickets-in-innings card, logged under tvWicketsInInnings.
         */
        fun bindWidgetViewController_wicketsInInningsVideoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            if (!Utils.isEmptyString(insightsFragment.wicketsInInningsData?.graphConfig?.helpVideo)) {
                val intent = Intent(insightsFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", insightsFragment.wicketsInInningsData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                insightsFragment.startActivity(intent)
                insightsFragment.insightsCardActionEvent(binding.tvWicketsInInnings, "video")
            }
        }

        /**
         * Video flow for the types-of-wickets card, using typesOfWicketData's help video.
         */
        fun bindWidgetViewController_typesOfWicketsVideoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            if (!Utils.isEmptyString(insightsFragment.typesOfWicketData?.graphConfig?.helpVideo)) {
                val intent = Intent(insightsFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", insightsFragment.typesOfWicketData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                insightsFragment.startActivity(intent)
                insightsFragment.insightsCardActionEvent(binding.tvTypesOfWickets, "video")
            }
        }

        /**
         * While the lock overlay is visible, goes to the pro nudge. Otherwise it hides the card
         * icons, sets the whole types-of-runs card as the share target, copies the share text and
         * graph name, then builds and shares the image.
         */
        fun bindWidgetViewController_typeOfRunsShareClick(
            binding: FragmentBowlingInsightsBinding,
            insightsFragment: BowlingInsightsFragment,
            widgetView: View
        ) {
            // The lock overlay's visibility is what tells a locked card apart, so this check
            // follows whatever setLockView last did to the overlay.
            if (binding.viewTypeOfRunsLock.root.visibility == View.VISIBLE) {
                insightsFragment.onLockedPrivilegeClick()
                return
            }

            // The icons are hidden before shareView runs so they are not drawn into the image;
            // shareBitmap or the error path in getShareBitmap shows them again.
            insightsFragment.isShareOrSave = false
            insightsFragment.setShareViewVisibility(false)
            insightsFragment.setShareView(binding.cardTypeOfRuns)
            insightsFragment.shareText = insightsFragment.typesOfRunsData?.graphConfig?.shareText
            insightsFragment.shareContentType = insightsFragment.typesOfRunsData?.graphConfig?.name
            insightsFragment.shareView()
        }

        /**
         * Share flow for the bowling position card. The target is cardBowlingPosition, so all
         * three bar charts are captured in one image.
         */
        fun bindWidgetViewController_bowlingPositionShareClick(
            binding: FragmentBowlingInsightsBinding,
            insightsFragment: BowlingInsightsFragment,
            widgetView: View
        ) {
            if (binding.viewBowlingPositionLock.root.visibility == View.VISIBLE) {
                insightsFragment.onLockedPrivilegeClick()
                return
            }

            insightsFragment.isShareOrSave = false
            insightsFragment.setShareViewVisibility(false)
            insightsFragment.setShareView(binding.cardBowlingPosition)
            insightsFragment.shareText = insightsFragment.bowlingPositionData?.graphConfig?.shareText
            insightsFragment.shareContentType = insightsFragment.bowlingPositionData?.graphConfig?.name
            insightsFragment.shareView()
        }

        /**
         * Shows the bowling position help text under its info icon, with 0 as the dismiss time,
         * and logs an info action.
         */
        fun bindWidgetViewController_bowlingPositionInfoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            insightsFragment.showToolTip(binding.ivInfoBowlingPosition, insightsFragment.bowlingPositionData?.graphConfig?.helpText, 0)

            // The info action is logged even when the help text is empty and showToolTip therefore
            // shows nothing.
            insightsFragment.insightsCardActionEvent(binding.tvBowlingPosition, "info")
        }

        /**
         * Info flow for the types-of-wickets card, anchored on ivInfoTypesOfWickets.
         */
        fun bindWidgetViewController_typesOfWicketsInfoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            insightsFragment.showToolTip(binding.ivInfoTypesOfWickets, insightsFragment.typesOfWicketData?.graphConfig?.helpText, 0)

            insightsFragment.insightsCardActionEvent(binding.tvTypesOfWickets, "info")
        }

        /**
         * Share flow for the types-of-wickets card. The captured card includes the pie and its
         * table legend.
         */
        fun bindWidgetViewController_typesOfWicketsShareClick(
            binding: FragmentBowlingInsightsBinding,
            insightsFragment: BowlingInsightsFragment,
            widgetView: View
        ) {
            if (binding.viewTypesOfWicketsLock.root.visibility == View.VISIBLE) {
                insightsFragment.onLockedPrivilegeClick()
                return
            }

            insightsFragment.isShareOrSave = false
            insightsFragment.setShareViewVisibility(false)
            insightsFragment.setShareView(binding.cardTypesOfWickets)
            insightsFragment.shareText = insightsFragment.typesOfWicketData?.graphConfig?.shareText
            insightsFragment.shareContentType = insightsFragment.typesOfWicketData?.graphConfig?.name
            insightsFragment.shareView()
        }

        /**
         * Info flow for the types-of-runs card, using typesOfRunsData's help text.
         */
        fun bindWidgetViewController_typeOfRunsInfoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            insightsFragment.showToolTip(binding.ivInfoTypeOfRuns, insightsFragment.typesOfRunsData?.graphConfig?.helpText, 0)

            insightsFragment.insightsCardActionEvent(binding.tvTypeOfRuns, "info")
        }

        /**
         * Share flow for the extras card. It checks the lock through androidx isVisible, which is
         * true only for VISIBLE, the same test as comparing with View.VISIBLE.
         */
        fun onExtrasShareClick(
            binding: FragmentBowlingInsightsBinding,
            fragment: BowlingInsightsFragment,
            view: View
        ) {
            if (binding.viewExtrasLock.root.isVisible) {
                fragment.onLockedPrivilegeClick()
                return
            }
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.setShareView(binding.cardExtras)
            fragment.shareText = fragment.extrasData?.graphConfig?.shareText
            fragment.shareContentType = fragment.extrasData?.graphConfig?.name
            fragment.shareView()
        }

        /**
         * Info flow for the extras card. A null help text makes showToolTip return without a
         * tooltip.
         */
        fun onExtrasInfoClick(
            fragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoExtras,
                fragment.extrasData?.graphConfig?.helpText, 0
            )
            fragment.insightsCardActionEvent(
                binding.tvExtras,
                "info"
            )
        }

        /**
         * Share flow for the wickets-in-innings card.
         */
        fun onWicketsInInningsShareClick(
            binding: FragmentBowlingInsightsBinding,
            fragment: BowlingInsightsFragment,
            view: View
        ) {
            if (binding.viewWicketsInInningsLock.root.isVisible) {
                fragment.onLockedPrivilegeClick()
                return
            }
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.setShareView(binding.cardWicketsInInnings)
            fragment.shareText = fragment.wicketsInInningsData?.graphConfig?.shareText
            fragment.shareContentType = fragment.wicketsInInningsData?.graphConfig?.name
            fragment.shareView()
        }

        /**
         * Info flow for the wickets-in-innings card.
         */
        fun onWicketsInInningsInfoClick(
            fragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoWicketsInInnings,
                fragment.wicketsInInningsData?.graphConfig?.helpText, 0
            )
            fragment.insightsCardActionEvent(
                binding.tvWicketsInInnings,
                "info"
            )
        }

        /**
         * Share flow for the position-wise wickets card. Its lock overlay binding is named
         * viewPositionWiseWicketLock, in the singular.
         */
        fun onPositionWiseWicketsShareClick(
            binding: FragmentBowlingInsightsBinding,
            fragment: BowlingInsightsFragment,
            view: View
        ) {
            if (binding.viewPositionWiseWicketLock.root.isVisible) {
                fragment.onLockedPrivilegeClick()
                return
            }
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.setShareView(binding.cardPositionWiseWickets)
            fragment.shareText = fragment.battingPositionWiseWickets?.graphConfig?.shareText
            fragment.shareContentType = fragment.battingPositionWiseWickets?.graphConfig?.name
            fragment.shareView()
        }

        /**
         * Info flow for the position-wise wickets card.
         */
        fun onPositionWiseWicketsInfoClick(
            fragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoPositionWiseWickets,
                fragment.battingPositionWiseWickets?.graphConfig?.helpText, 0
            )
            fragment.insightsCardActionEvent(
                binding.tvPositionWiseWickets,
                "info"
            )
        }

        /**
         * Share flow for the overall stats card, capturing cardStats with its stat grid.
         */
        fun onStatsShareClick(
            binding: FragmentBowlingInsightsBinding,
            fragment: BowlingInsightsFragment,
            view: View
        ) {
            if (binding.viewStatsLock.root.isVisible) {
                fragment.onLockedPrivilegeClick()
                return
            }
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.setShareView(binding.cardStats)
            fragment.shareText = fragment.overAllStatsData?.graphConfig?.shareText
            fragment.shareContentType = fragment.overAllStatsData?.graphConfig?.name
            fragment.shareView()
        }

        /**
         * The group and checked id are ignored. filterBowlingPosition reads
         * radioBowlingPositionAll itself, so either button leads to the same redraw from data
         * already loaded.
         */
        fun onBowlingPositionChanged(
            fragment: BowlingInsightsFragment,
            radioGroup: RadioGroup,
            checkedId: Int
        ) {

            fragment.filterBowlingPosition()
        }

        /**
         * Share flow for the wagon wheel.
         */
        fun onWagonWheelShareClick(
            binding: FragmentBowlingInsightsBinding,
            fragment: BowlingInsightsFragment,
            view: View
        ) {
            if (binding.viewWagonWheelLock.root.isVisible) {
                fragment.onLockedPrivilegeClick()
                return
            }
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            // Only the ground drawing is set as the share target, so the spinners, legend and
            // statements of the card are not in the image.
            fragment.setShareView(binding.rawWagonWheel.ivGround)
            fragment.shareText = fragment.wagonWheelData?.graphConfig?.shareText
            fragment.shareContentType = fragment.wagonWheelData?.graphConfig?.name
            fragment.shareView()
        }

        /**
         * Info flow for the wagon wheel card.
         */
        fun onWagonWheelInfoClick(
            fragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoWagonWheel,
                fragment.wagonWheelData?.graphConfig?.helpText, 0
            )
            fragment.insightsCardActionEvent(
                binding.tvWagonWheel,
                "info"
            )
        }

        /**
         * Video flow for the wagon wheel, reading the help video from wagonWheelData's config.
         */
        fun onWagonWheelVideoClick(
            fragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            view: View
        ) {
            if (!Utils.isEmptyString(fragment.wagonWheelData?.graphConfig?.helpVideo)) {
                //Open Help video
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.wagonWheelData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)

                fragment.insightsCardActionEvent(
                    binding.tvWagonWheel,
                    "video"
                )
            }
        }

        /**
         * Share flow for the year-by-year card. The image shows whichever of the graph or the
         * table the toggle left visible.
         */
        fun onStatsYearByYearShareClick(
            binding: FragmentBowlingInsightsBinding,
            fragment: BowlingInsightsFragment,
            view: View
        ) {
            if (binding.viewStatsYearByYearLock.root.isVisible) {
                fragment.onLockedPrivilegeClick()
                return
            }
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.setShareView(binding.cardStatsYearByYear)
            fragment.shareText = fragment.yearByYearStatsModel?.graphConfig?.shareText
            fragment.shareContentType = fragment.yearByYearStatsModel?.graphConfig?.name
            fragment.shareView()
        }

        /**
         * Info flow for the year-by-year card. A missing help text becomes an empty string, so no
         * tooltip appears.
         */
        fun onStatsYearByYearInfoClick(
            fragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoStatsYearByYear,
                fragment.yearByYearStatsModel?.graphConfig?.helpText
                    ?: "", 0
            )
            fragment.insightsCardActionEvent(
                binding.tvStatsYearByYear,
                "info"
            )
        }

        /**
         * Info flow for the performance card. That card keeps its config in
         * performanceByMatchInningsGraphConfig instead of a model.
         */
        fun onPerformanceInfoClick(
            fragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoPerformanceByMatchInning,
                fragment.performanceByMatchInningsGraphConfig?.helpText ?: "", 0
            )
            fragment.insightsCardActionEvent(
                binding.tvPerformanceByMatchInning,
                "info"
            )
        }

        /**
         * Video flow for the performance card. The same config decides, in setShareViewVisibility,
         * whether the video icon comes back after sharing.
         */
        fun onPerformanceVideoClick(
            fragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            view: View
        ) {
            if (!Utils.isEmptyString(fragment.performanceByMatchInningsGraphConfig?.helpVideo)) {
                //Open Help video
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.performanceByMatchInningsGraphConfig?.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)

                fragment.insightsCardActionEvent(
                    binding.tvPerformanceByMatchInning,
                    "video"
                )
            }
        }

        /**
         * Share flow for the performance by match innings card, taking the share text and name
         * from its separate GraphConfig.
         */
        fun onPerformanceShareClick(
            binding: FragmentBowlingInsightsBinding,
            fragment: BowlingInsightsFragment,
            view: View
        ) {
            if (binding.viewPerformanceByMatchInningLock.root.isVisible) {
                fragment.onLockedPrivilegeClick()
                return
            }
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.setShareView(binding.cardPerformanceByMatchInning)
            fragment.shareText = fragment.performanceByMatchInningsGraphConfig?.shareText
            fragment.shareContentType = fragment.performanceByMatchInningsGraphConfig?.name
            fragment.shareView()
        }

        /**
         * Info flow for the pitch type card. A missing help text falls back to a constant string
         * instead of an empty one, so this tooltip can appear before the card has loaded.
         */
        fun onPitchTypeAnalysisInfoClick(
            fragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoPitchTypeAnalysis,
                fragment.pitchTypeAnalysisGraphConfig?.helpText
                    ?: MiscStrings.noPitchTypeHelpText, 0
            )
            fragment.insightsCardActionEvent(
                binding.tvPitchTypeAnalysis,
                "info"
            )
        }


        /**
         * Runs on every scroll change. Each tagged view passes isViewVisible only once, and only
         * when it is fully on screen; that pass either starts the card's fetch or, for pro users,
         * animates its chart. Returns at once when the fragment is detached.
         */
        fun animateVisibleSections(fragment: BowlingInsightsFragment, binding: FragmentBowlingInsightsBinding) {
            if (!fragment.isAdded) return

            val scrollBounds = android.graphics.Rect()
            binding.nestedScrollView.getHitRect(scrollBounds)

            // The bowling position title carries the lazy tag for its card. Its first full
            // appearance sends the request, which the 1500 ms stamp in getBowlingPositionData also
            // limits.
            if (fragment.isViewVisible(binding.tvBowlingPosition)) {
                fragment.getBowlingPositionData()
            }

            // isViewVisible comes first and always clears the chart's tag, so a non-pro user still
            // uses up the reveal while the animation is skipped.
            if (fragment.isViewVisible(binding.chartOverCount) && fragment.isUserPro) {
                binding.chartOverCount.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.chartTotalRuns) && fragment.isUserPro) {
                binding.chartTotalRuns.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.chartTotalWickets) && fragment.isUserPro) {
                binding.chartTotalWickets.animateXY(2000, 2000)
            }

            // The types-of-wickets title is the fetch trigger, and chartTypesOfWickets is checked
            // on its own below so the pie is only animated once it is fully visible.
            if (fragment.isViewVisible(binding.tvTypesOfWickets)) {
                fragment.getBowlingTypesOfWicketsData()
            }

            if (fragment.isViewVisible(binding.chartTypesOfWickets) && fragment.isUserPro) {
                binding.chartTypesOfWickets.animateXY(2000, 2000)
            }

            // The shot analysis title is tagged in invalidateView without being hidden, so the
            // request goes out as soon as the title is fully on screen.
            if (fragment.isViewVisible(binding.tvShotAnalysis)) {
                fragment.getBowlingShotsInsightsData()
            }

            // The performance fetch has no time stamp, so this tag alone limits it to one request
            // for each invalidateView.
            if (fragment.isViewVisible(binding.lnrPerformanceByMatchInning)) {
                fragment.getPlayerPerformanceByMatchInningBatting()
            }

            // The pitch type section fetches with the page filters. Later spinner changes go
            // through onPitchTypeAnalysisFilterApplied instead.
            if (fragment.isViewVisible(binding.lnrPitchTypeAnalysis)) {
                fragment.getPlayerPitchTypeAnalysisBowling()
            }

            if (fragment.isViewVisible(binding.lnrBowlingSideAnalysis)) {
                fragment.getPlayerBowlingSideAnalysisBowling()
            }

            // The position-wise wickets container triggers the fetch, and its chart below triggers
            // the animation, so they can fire on different scroll events.
            if (fragment.isViewVisible(binding.lnrPositionWiseWickets)) {
                fragment.getBattingPositionWiseWicketsData()
            }

            if (fragment.isViewVisible(binding.chartPositionWiseWickets) && fragment.isUserPro) {
                binding.chartPositionWiseWickets.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.lnrWicketsInInnings)) {
                fragment.getBowlingWicketsInningsData()
            }

            if (fragment.isViewVisible(binding.chartWicketsInInnings) && fragment.isUserPro) {
                binding.chartWicketsInInnings.animateXY(2000, 2000)
            }

            // The types-of-runs container starts the fetch, which sends queryMap unchanged.
            if (fragment.isViewVisible(binding.lnrTypeOfRuns)) {
                fragment.getBowlerTypesOfRunsGivenData()
            }

            if (fragment.isViewVisible(binding.chartTypeOfRuns) && fragment.isUserPro) {
                binding.chartTypeOfRuns.animateXY(2000, 2000)
            }

            // The wagon wheel root is hidden and tagged by invalidateView. Its reveal sends the
            // unfiltered wagon wheel request, which is also subject to the 1500 ms stamp.
            if (fragment.isViewVisible(binding.rawWagonWheel.root)) {
                fragment.getBowlingWagonWheelData()
            }

            if (fragment.isViewVisible(binding.lnrExtras)) {
                fragment.getBowlingExtrasData()
            }

            if (fragment.isViewVisible(binding.chartExtras) && fragment.isUserPro) {
                binding.chartExtras.animateXY(2000, 2000)
            }

            // The year-by-year container starts getPlayerStatsYearByYearBatting, which calls the
            // bowling year-by-year endpoint.
            if (fragment.isViewVisible(binding.lnrStatsYearByYear)) {
                fragment.getPlayerStatsYearByYearBatting()
            }

            // The overall stats section is checked last, matching its place at the bottom of the
            // card list in redirectToSpecificCard timings.
            if (fragment.isViewVisible(binding.lnrStats)) {
                fragment.getBowlingOverAllStats()
            }
        }

        /**
         * Same flow as the inline current-form share listener, but it assigns the shareView field
         * directly instead of calling setShareView.
         */
        fun onShareCurrentForm(
            binding: FragmentBowlingInsightsBinding, fragment: BowlingInsightsFragment, view: View?
        ) {
            if (binding.viewCurrentFormLock.root.visibility == View.VISIBLE) {
                fragment.onLockedPrivilegeClick()
            } else {
                fragment.isShareOrSave = false
                fragment.setShareViewVisibility(false)
                fragment.shareView = binding.cardCurrentForm
                fragment.shareText = fragment.currentFormData?.graphConfig?.shareText
                fragment.shareContentType = fragment.currentFormData?.graphConfig?.name
                fragment.shareView()
            }
        }

        /**
         * Passes 0L as the dismiss time and logs an info action for the current form card.
         */
        fun onInfoCurrentForm(
            fragment: BowlingInsightsFragment, binding: FragmentBowlingInsightsBinding, view: View?
        ) {
            fragment.showToolTip(binding.ivInfoCurrentForm, fragment.currentFormData?.graphConfig?.helpText, 0L)
            fragment.insightsCardActionEvent(binding.tvCurrentForm, "info")
        }
    }


    private var _binding: FragmentBowlingInsightsBinding? = null
    /**
     * Tooltip currently shown. showToolTip dismisses it before building the next one, so this
     * fragment keeps at most one open.
     */
    private var tooltip: Tooltip? = null
    /**
     * Visibility of each card icon, recorded when a share starts and written back when it ends, so
     * an icon that was GONE beforehand (for example a video icon without a video) stays GONE.
     */
    private val shareIconVisibility = HashMap<View, Int>()
    /**
     * Connects every listener of the current binding and does nothing when the view is gone.
     * onViewCreated calls it once, after the charts are configured.
     */
    fun bindWidgetViewController() {
        binding?.run {
            // One touch listener serves both row taps and child taps of the last matches list.
            rvLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                // Opens a scorecard bottom sheet for the tapped match. With a null adapter, the
                // safe calls pass null as the match.
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val scoreCardBottomSheet = InsightsViewScoreCardBottomSheetFragmentKt.newInstance(
                        lastMatchesAdapter?.data?.get(
                            position
                        ))
                    scoreCardBottomSheet.show(childFragmentManager,
                        scoreCardBottomSheet.tag)
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    // Only the economy child shows a tooltip, which closes after 2000 ms; a tap on
                    // strike rate matches a branch that does nothing.
                    when (view!!.id) {
                        R.id.tvEconomy -> showToolTip(view,
                            "Test Match",
                            2000)
                        R.id.tvStrikeRate -> Unit
                    }
                }
            })
            // Opens the current-form view-all screen with the player name, bowling type, filter
            // count and player id. Every queryMap entry is copied into a Bundle as a string.
            tvCurrentFormViewAll.setOnClickListener {
                val intent = Intent(activity, CurrentFormViewAllActivity::class.java)
                intent.putExtra("activity_title", (activity as PlayerInsightsActivity).playerInsights?.name)
                intent.putExtra("extra_type", CurrentFormType.BOWLING_INSIGHTS)
                intent.putExtra("extra_filter_count", (activity as PlayerInsightsActivity).filterCount)
                intent.putExtra("Conntent Id", playerId)
                intent.putExtra("extra_query_params", Bundle().apply {
                    for ((key, value) in queryMap) {
                        putString(key, value)
                    }
                })
                startActivity(intent)
            }

            // When scrolling stops, one load event is queued for the first card title that is on
            // screen, in this top-to-bottom order. A card lower down is logged only when no card
            // above it is on screen.
            nestedScrollView.onScrollStateChanged { isScrolling ->
                if (!isScrolling) {
                    Logger.d("event----  stop scrolling")
                    //Check view is visible
                    if (isVisible(tvCurrentForm)) {
                        insightsCardLoadEvent(tvCurrentForm)
                    } else if (isVisible(tvBowlingPosition)) {
                        insightsCardLoadEvent(tvBowlingPosition)
                    } else if (isVisible(tvTypesOfWickets)) {
                        insightsCardLoadEvent(tvTypesOfWickets)
                    } else if (isVisible(tvShotAnalysis)) {
                        insightsCardLoadEvent(tvShotAnalysis)
                    } else if (isVisible(tvPerformanceByMatchInning)) {
                        insightsCardLoadEvent(tvPerformanceByMatchInning)
                    } else if (isVisible(tvPitchTypeAnalysis)) {
                        insightsCardLoadEvent(tvPitchTypeAnalysis)
                    } else if (isVisible(tvBowlingSideAnalysis)) {
                        insightsCardLoadEvent(tvBowlingSideAnalysis)
                    } else if (isVisible(tvPositionWiseWickets)) {
                        insightsCardLoadEvent(tvPositionWiseWickets)
                    } else if (isVisible(tvWicketsInInnings)) {
                        insightsCardLoadEvent(tvWicketsInInnings)
                    } else if (isVisible(tvTypeOfRuns)) {
                        insightsCardLoadEvent(tvTypeOfRuns)
                    } else if (isVisible(tvWagonWheel)) {
                        insightsCardLoadEvent(tvWagonWheel)
                    } else if (isVisible(tvExtras)) {
                        insightsCardLoadEvent(tvExtras)
                    } else if (isVisible(tvStatsYearByYear)) {
                        insightsCardLoadEvent(tvStatsYearByYear)
                    } else if (isVisible(tvStats)) {
                        insightsCardLoadEvent(tvStats)
                    }
                }
            }

            // Alias passed to the companion helpers, which need the fragment while this block's
            // receiver is the binding.
            val fragment = this@BowlingInsightsFragment
            // Every scroll change loads the cards that have come into view.
            onViewScrollChanged(nestedScrollView) {
                // Revealed views have tag 0, so repeat calls here only do the rectangle checks and
                // cannot start new fetches.
                animateVisibleSections(fragment, this)
            }
            // Inline version of the current-form share flow, with the same lock check, hidden
            // icons and share target.
            ivShareCurrentForm.setOnClickListener {
                if (viewCurrentFormLock.root.visibility == View.VISIBLE) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                isShareOrSave = false
                setShareViewVisibility(false)
                setShareView(cardCurrentForm)
                shareText = currentFormData?.graphConfig?.shareText
                shareContentType = currentFormData?.graphConfig?.name
                fragment.shareView()
            }
            // Dismiss time 0L is passed to the tooltip close policy, and the info action is logged
            // whatever the help text is.
            ivInfoCurrentForm.setOnClickListener {
                showToolTip(ivInfoCurrentForm, currentFormData?.graphConfig?.helpText, 0L)
                insightsCardActionEvent(tvCurrentForm, "info")
            }
            // Argument order differs between helpers: share helpers take the binding first, while
            // video and info helpers take the fragment first. Keep this in mind when adding a
            // card.
            ivVideoCurrentForm.setOnClickListener { bindWidgetViewController_currentFormVideoClick(fragment, this, it) }
            ivVideoBowlingPosition.setOnClickListener { bindWidgetViewController_bowlingPositionVideoClick(fragment, this, it) }
            ivShareBowlingPosition.setOnClickListener { bindWidgetViewController_bowlingPositionShareClick(this, fragment, it) }
            ivInfoBowlingPosition.setOnClickListener { bindWidgetViewController_bowlingPositionInfoClick(fragment, this, it) }
            ivVideoPositionWiseWickets.setOnClickListener { bindWidgetViewController_positionWiseWicketsVideoClick(fragment, this, it) }
            ivSharePositionWiseWickets.setOnClickListener { onPositionWiseWicketsShareClick(this, fragment, it) }
            ivInfoPositionWiseWickets.setOnClickListener { onPositionWiseWicketsInfoClick(fragment, this, it) }
            ivVideoWicketsInInnings.setOnClickListener { bindWidgetViewController_wicketsInInningsVideoClick(fragment, this, it) }
            ivShareWicketsInInnings.setOnClickListener { onWicketsInInningsShareClick(this, fragment, it) }
            ivInfoWicketsInInnings.setOnClickListener { onWicketsInInningsInfoClick(fragment, this, it) }
            ivVideoTypeOfRuns.setOnClickListener { bindWidgetViewController_typeOfRunsVideoClick(fragment, this, it) }
            ivShareTypeOfRuns.setOnClickListener { bindWidgetViewController_typeOfRunsShareClick(this, fragment, it) }
            ivInfoTypeOfRuns.setOnClickListener { bindWidgetViewController_typeOfRunsInfoClick(fragment, this, it) }
            ivVideoExtras.setOnClickListener { bindWidgetViewController_extrasVideoClick(fragment, this, it) }
            ivShareExtras.setOnClickListener { onExtrasShareClick(this, fragment, it) }
            ivInfoExtras.setOnClickListener { onExtrasInfoClick(fragment, this, it) }
            ivVideoStatsYearByYear.setOnClickListener { bindWidgetViewController_yearByYearVideoClick(fragment, this, it) }
            ivShareStatsYearByYear.setOnClickListener { onStatsYearByYearShareClick(this, fragment, it) }
            ivInfoStatsYearByYear.setOnClickListener { onStatsYearByYearInfoClick(fragment, this, it) }
            ivVideoStat.setOnClickListener { bindWidgetViewController_overAllStatsVideoClick(fragment, this, it) }
            ivShareStat.setOnClickListener { onStatsShareClick(this, fragment, it) }
            ivVideoTypesOfWickets.setOnClickListener { bindWidgetViewController_typesOfWicketsVideoClick(fragment, this, it) }
            ivShareTypesOfWickets.setOnClickListener { bindWidgetViewController_typesOfWicketsShareClick(this, fragment, it) }
            ivInfoTypesOfWickets.setOnClickListener { bindWidgetViewController_typesOfWicketsInfoClick(fragment, this, it) }
            ivVideoWagonWheel.setOnClickListener { onWagonWheelVideoClick(fragment, this, it) }
            ivShareWagonWheel.setOnClickListener { onWagonWheelShareClick(this, fragment, it) }
            ivInfoWagonWheel.setOnClickListener { onWagonWheelInfoClick(fragment, this, it) }
            ivVideoPerformanceByMatchInning.setOnClickListener { onPerformanceVideoClick(fragment, this, it) }
            ivSharePerformanceByMatchInning.setOnClickListener { onPerformanceShareClick(this, fragment, it) }
            ivInfoPerformanceByMatchInning.setOnClickListener { onPerformanceInfoClick(fragment, this, it) }
            // The pitch type info is wired to a companion helper, but its video and share buttons
            // below use inline lambdas.
            ivInfoPitchTypeAnalysis.setOnClickListener { onPitchTypeAnalysisInfoClick(fragment, this, it) }
            // Any change in the group runs the same bowling-position filter.
            radioGroupBowlingPosition.setOnCheckedChangeListener { group, checkedId ->
                onBowlingPositionChanged(fragment, group, checkedId)
            }

            // Pitch type video. Its icon is shown only when the pitch type config had a non-blank
            // help video.
            ivVideoPitchTypeAnalysis.setOnClickListener {
                if (!Utils.isEmptyString(pitchTypeAnalysisGraphConfig?.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", pitchTypeAnalysisGraphConfig?.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    insightsCardActionEvent(tvPitchTypeAnalysis, "video")
                }
            }

            // Pitch type share: the lock check, then the whole cardPitchTypeAnalysis as the
            // target, with its config's share text and name.
            ivSharePitchTypeAnalysis.setOnClickListener {
                if (viewPitchTypeAnalysisLock.root.visibility == View.VISIBLE) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                isShareOrSave = false
                setShareViewVisibility(false)
                setShareView(cardPitchTypeAnalysis)
                shareText = pitchTypeAnalysisGraphConfig?.shareText
                shareContentType = pitchTypeAnalysisGraphConfig?.name
                this@BowlingInsightsFragment.shareView()
            }

            // A missing side-analysis help text becomes an empty string, so the tooltip is skipped
            // but the info action is still logged.
            ivInfoBowlingSideAnalysis.setOnClickListener {
                showToolTip(ivInfoBowlingSideAnalysis, bowlingSideAnalysisGraphConfig?.helpText ?: "", 0L)
                insightsCardActionEvent(tvBowlingSideAnalysis, "info")
            }

            // Bowling side video, using the config parsed from the side analysis reply.
            ivVideoBowlingSideAnalysis.setOnClickListener {
                if (!Utils.isEmptyString(bowlingSideAnalysisGraphConfig?.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", bowlingSideAnalysisGraphConfig?.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    insightsCardActionEvent(tvBowlingSideAnalysis, "video")
                }
            }

            // Bowling side share. Its overlay is checked directly against View.VISIBLE, like the
            // other inline share listeners.
            ivShareBowlingSideAnalysis.setOnClickListener {
                if (viewBowlingSideAnalysisLock.root.visibility == View.VISIBLE) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                isShareOrSave = false
                setShareViewVisibility(false)
                setShareView(cardBowlingSideAnalysis)
                shareText = bowlingSideAnalysisGraphConfig?.shareText
                shareContentType = bowlingSideAnalysisGraphConfig?.name
                this@BowlingInsightsFragment.shareView()
            }

            // Every unlock button goes to onClick, which matches on the lnrUnlockPro id they all
            // share.
            viewWagonWheelLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewTypeOfRunsLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewCurrentFormLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewBowlingPositionLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewTypesOfWicketsLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewShotAnalysisLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewPositionWiseWicketLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewWicketsInInningsLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewExtrasLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewStatsYearByYearLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewStatsLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewPerformanceByMatchInningLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewPitchTypeAnalysisLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewBowlingSideAnalysisLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            // The innings spinner of the bowling position card filters data already loaded. Its
            // match type and overs spinners below send a new request instead.
            spinnerBowlingPositionInnings.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    filterBowlingPosition()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            // Match type changes request bowling position data again with the chosen innings and
            // overs, and only while the data area is VISIBLE.
            spinnerBowlingPositionMatchType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    onBowlingPositionFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            // Overs changes go through the same request path as the match type spinner.
            spinnerBowlingPositionOvers.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    onBowlingPositionFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            // Batting hand filtering of types-of-wickets is local: position 1 is left-handed, 2 is
            // right-handed, anything else is all.
            spinnerTypesOfWicketsBattingHand.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    filterTypeOfWickets()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            // All three performance spinners send one request that combines ball type, innings and
            // overs from the three of them.
            spinnerPerformanceByMatchInningBallType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    onPerformanceByInningFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

            // Match type for the performance card. onFilterApplied uses its position as a direct
            // index into the activity's match types.
            spinnerPerformanceByMatchInningMatchType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    onPerformanceByInningFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

            // Overs for the performance card. Position 0 sends the request without an over filter.
            spinnerPerformanceByMatchInningOvers.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    onPerformanceByInningFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

            // Ball type for the pitch type card. Its value is written under the ball type key.
            spinnerPitchTypeAnalysisBallType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    onPitchTypeAnalysisFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

            // The overs value goes in as the second argument of getPlayerPitchTypeAnalysisBowling,
            // which writes it under the match over key.
            spinnerPitchTypeAnalysisOvers.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    onPitchTypeAnalysisFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

            // Ball type for the bowling side card. That request has no innings filter.
            spinnerBowlingSideAnalysisBallType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    onBowlingSideAnalysisFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

            // Overs for the bowling side card, sent together with the current ball type.
            spinnerBowlingSideAnalysisOvers.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    onBowlingSideAnalysisFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

            // Local innings filter for position-wise wickets, with positions 0 to 4 mapping to all
            // and innings one to four.
            spinnerPositionWiseWicketsInnings.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    filterPositionWiseWickets()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            // Local innings filter for wickets in innings.
            spinnerWicketsInInnings.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    filterWicketsInInnings()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            // Positions 1 and 2 of this spinner select the lhb and rhb types-of-runs data, not
            // innings.
            spinnerTypeOfRunsInnings.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    filterTypeOfRunsInnings()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            // Changes the wagon wheel batting hand locally, with no request.
            spinnerWagonBattingHand.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Follows the order of batterTypeFilterList, so position 1, Left Handed
                    // Batter, becomes LHB and position 2 becomes RHB.
                    selectedFilterWagonWheelBattingHand =
                        when (spinnerWagonBattingHand.selectedItemPosition) {
                            1 -> "LHB"
                            2 -> "RHB"
                            else -> "All"
                        }
                    // -1 redraws every run type for the new hand, which also clears any legend
                    // selection and hides the note.
                    setWagonWheelData(-1)
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            // Ball type, match type and overs changes send a new wagon wheel request, which the
            // 1500 ms stamp can drop.
            spinnerWagonBallType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {

                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            spinnerWagonMatchType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            spinnerWagonOvers.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            // Local batting hand filter for the extras pie.
            spinnerExtrasBattingHand.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    filterExtras()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            // Toggles between the year by year graph and the table view
            ivSwitchViewStatsYearByYear.setOnClickListener {
                // Whether the table scroller is visible is the toggle state: a visible table
                // switches to the graph with the list icon, otherwise back to the table, its swipe
                // hint and the insights icon.
                if (hsvStatsYearByYear.visibility == View.VISIBLE) {
                    lnrStatsYearByYearGraph.visibility = View.VISIBLE
                    hsvStatsYearByYear.visibility = View.GONE
                    animationViewStatsYearByYear.visibility = View.GONE
                    ivSwitchViewStatsYearByYear.setImageResource(R.drawable.ic_list_view)
                } else {
                    lnrStatsYearByYearGraph.visibility = View.GONE
                    hsvStatsYearByYear.visibility = View.VISIBLE
                    animationViewStatsYearByYear.visibility = View.VISIBLE
                    ivSwitchViewStatsYearByYear.setImageResource(R.drawable.ic_insights_gray)
                }
            }
            // Redraws the year-by-year bar chart from the list that matches the chosen stat.
            spinnerStatsYearByYearGraph.onItemSelectedListener = YearByYearSpinnerListener(this, fragment)

            // Shot analysis info, using the help text from shotAnalysisData's config.
            ivInfoShotAnalysis.setOnClickListener {
                showToolTip(ivInfoShotAnalysis, shotAnalysisData?.graphConfig?.helpText, 0L)
                insightsCardActionEvent(tvShotAnalysis, "info")
            }

            // Shot analysis video, opened at second 0 when a video id exists.
            ivVideoShotAnalysis.setOnClickListener {
                if (!Utils.isEmptyString(shotAnalysisData?.graphConfig?.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", shotAnalysisData?.graphConfig?.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    insightsCardActionEvent(tvShotAnalysis, "video")
                }
            }

            // Shot analysis share, capturing cardShotAnalysis while its lock overlay is hidden.
            ivShareShotAnalysis.setOnClickListener {
                if (viewShotAnalysisLock.root.visibility == View.VISIBLE) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                isShareOrSave = false
                setShareViewVisibility(false)
                setShareView(cardShotAnalysis)
                shareText = shotAnalysisData?.graphConfig?.shareText
                shareContentType = shotAnalysisData?.graphConfig?.name
                this@BowlingInsightsFragment.shareView()
            }

            // Redraws both shot grids from the outs or runs list, and setShotsData also reads the
            // checked buttons to set the adapters' display flags.
            radioShotAnalysis.setOnCheckedChangeListener { radioGroup, _ ->
                when (radioGroup.checkedRadioButtonId) {
                    R.id.radioShotAnalysisOuts -> setShotsData(shotAnalysisData?.shotOutsGraphData)
                    R.id.radioShotAnalysisRuns -> setShotsData(shotAnalysisData?.shotRunsGraphData)
                }
            }

            // Expands or collapses the extra shot grid beyond the first six shots.
            tvShowMore.setOnClickListener {
                // The state is read from the label text, so show_more and show_less must stay
                // different strings.
                if (tvShowMore.text.equals(getString(R.string.show_more))) {
                    tvShowMore.text = getString(R.string.show_less)
                    Utils.expand(rvShotAnalysisMore)
                } else {
                    tvShowMore.text = getString(R.string.show_more)
                    Utils.collapse(rvShotAnalysisMore)
                    // After collapsing, scrolls the card back into view over 700 ms, following
                    // scrollView's 800 ms wait.
                    scrollView(cardShotAnalysis, 700L)
                }
            }
        }
    }

    /**
     * Calls the util overload with the activity and the player-insights nudge source. This
     * no-argument private version is the one the card handlers call.
     */
    private fun onLockedPrivilegeClick() {
        onLockedPrivilegeClick(
            requireActivity(),
            ProPrivilegesSources.PLAYER_INSIGHTS_NUDGE.source
        )
    }

    /**
     * false records each icon's current visibility and hides them all; true shows them by card
     * rules and then writes the recorded values back. Calls must alternate, because a second false
     * would record icons that are already hidden.
     */
    private fun setShareViewVisibility(isVisible: Boolean) {
        // Does nothing once the view is destroyed, so a late share callback cannot reach a null
        // binding.
        if (binding == null) return
        binding!!.apply {
            val shareIcons = listOf<View>(
                ivInfoStatsYearByYear, ivShareStatsYearByYear, ivInfoPerformanceByMatchInning,
                ivSharePerformanceByMatchInning, ivInfoPitchTypeAnalysis, ivSharePitchTypeAnalysis,
                ivInfoBowlingSideAnalysis, ivShareBowlingSideAnalysis, ivVideoStatsYearByYear,
                ivVideoPerformanceByMatchInning, ivVideoPitchTypeAnalysis, ivVideoBowlingSideAnalysis,
                ivInfoCurrentForm, ivShareCurrentForm, ivInfoBowlingPosition, ivShareBowlingPosition,
                ivInfoTypesOfWickets, ivShareTypesOfWickets, ivInfoTypeOfRuns, ivShareTypeOfRuns,
                ivInfoExtras, ivShareExtras, ivInfoWicketsInInnings, ivShareWicketsInInnings,
                ivShareStat, ivShareWagonWheel, ivInfoPositionWiseWickets, ivSharePositionWiseWickets,
                ivVideoCurrentForm, ivVideoBowlingPosition, ivVideoTypeOfRuns, ivVideoExtras,
                ivVideoWicketsInInnings, ivVideoStat, ivVideoWagonWheel, ivVideoPositionWiseWickets
            )
            // Recording happens before any visibility is changed, otherwise only GONE would be
            // recorded.
            if (!isVisible) shareIcons.forEach { shareIconVisibility[it] = it.visibility }
            ivInfoStatsYearByYear.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareStatsYearByYear.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoPerformanceByMatchInning.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivSharePerformanceByMatchInning.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoPitchTypeAnalysis.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivSharePitchTypeAnalysis.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoBowlingSideAnalysis.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareBowlingSideAnalysis.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivVideoStatsYearByYear.visibility = if (isVisible) View.VISIBLE else View.GONE
            // These three video icons come back only when their own config has a non-blank help
            // video.
            ivVideoPerformanceByMatchInning.visibility =
                if (!performanceByMatchInningsGraphConfig?.helpVideo.isNullOrBlank() && isVisible) View.VISIBLE else View.GONE
            ivVideoPitchTypeAnalysis.visibility =
                if (!pitchTypeAnalysisGraphConfig?.helpVideo.isNullOrBlank() && isVisible) View.VISIBLE else View.GONE
            ivVideoBowlingSideAnalysis.visibility =
                if (!bowlingSideAnalysisGraphConfig?.helpVideo.isNullOrBlank() && isVisible) View.VISIBLE else View.GONE

            // In this block, true sets every listed icon VISIBLE; the write-back of recorded
            // values at the end then hides again those that were not visible.
            if (isVisible) {
                ivInfoCurrentForm.visibility = View.VISIBLE
                ivShareCurrentForm.visibility = View.VISIBLE
                ivInfoBowlingPosition.visibility = View.VISIBLE
                ivShareBowlingPosition.visibility = View.VISIBLE
                ivInfoTypesOfWickets.visibility = View.VISIBLE
                ivShareTypesOfWickets.visibility = View.VISIBLE
                ivInfoTypeOfRuns.visibility = View.VISIBLE
                ivShareTypeOfRuns.visibility = View.VISIBLE
                ivInfoExtras.visibility = View.VISIBLE
                ivShareExtras.visibility = View.VISIBLE
                ivInfoWicketsInInnings.visibility = View.VISIBLE
                ivShareWicketsInInnings.visibility = View.VISIBLE
                ivShareStat.visibility = View.VISIBLE
                ivShareWagonWheel.visibility = View.VISIBLE
                ivInfoPositionWiseWickets.visibility = View.VISIBLE
                ivSharePositionWiseWickets.visibility = View.VISIBLE

                ivVideoCurrentForm.visibility = View.VISIBLE
                ivVideoBowlingPosition.visibility = View.VISIBLE
                ivVideoTypeOfRuns.visibility = View.VISIBLE
                ivVideoTypeOfRuns.visibility = View.VISIBLE
                ivVideoExtras.visibility = View.VISIBLE
                ivVideoWicketsInInnings.visibility = View.VISIBLE
                ivVideoStat.visibility = View.VISIBLE
                ivVideoWagonWheel.visibility = View.VISIBLE
                ivVideoPositionWiseWickets.visibility = View.VISIBLE
            } else {
                ivInfoCurrentForm.visibility = View.GONE
                ivShareCurrentForm.visibility = View.GONE
                ivInfoBowlingPosition.visibility = View.GONE
                ivShareBowlingPosition.visibility = View.GONE
                ivInfoTypesOfWickets.visibility = View.GONE
                ivShareTypesOfWickets.visibility = View.GONE
                ivInfoTypeOfRuns.visibility = View.GONE
                ivShareTypeOfRuns.visibility = View.GONE
                ivInfoExtras.visibility = View.GONE
                ivShareExtras.visibility = View.GONE
                ivInfoWicketsInInnings.visibility = View.GONE
                ivShareWicketsInInnings.visibility = View.GONE
                ivShareStat.visibility = View.GONE
                ivShareWagonWheel.visibility = View.GONE
                ivInfoPositionWiseWickets.visibility = View.GONE
                ivSharePositionWiseWickets.visibility = View.GONE

                ivVideoCurrentForm.visibility = View.GONE
                ivVideoBowlingPosition.visibility = View.GONE
                ivVideoTypeOfRuns.visibility = View.GONE
                ivVideoTypeOfRuns.visibility = View.GONE
                ivVideoExtras.visibility = View.GONE
                ivVideoWicketsInInnings.visibility = View.GONE
                ivVideoStat.visibility = View.GONE
                ivVideoWagonWheel.visibility = View.GONE
                ivVideoPositionWiseWickets.visibility = View.GONE

            }
            // Runs last, so the recorded visibility overrides the VISIBLE set above. Example: an
            // info icon that was GONE for lack of help text stays GONE after a share.
            if (isVisible) shareIcons.forEach { icon -> shareIconVisibility[icon]?.let { icon.visibility = it } }
        }
    }

    /**
     * Collapses the activity's app bar with animation, then scrolls the nested scroll view to the
     * card's top, animated over milliSecond. The cast requires the host to be
     * PlayerInsightsActivity.
     */
    private fun scrollView(view: View, milliSecond: Long) {
        (activity as PlayerInsightsActivity).binding.appBarLayout.setExpanded(false, true)
        // The scroll is posted to the view's queue and then waits another 800 ms before view.top
        // is read.
        view.post {
            Handler().postDelayed({

                // view.top is measured from the view's own parent, and the animator moves
                // nestedScrollView's scrollY to that value.
                val objectAnim = ViewPropertyObjectAnimator.animate(binding?.nestedScrollView)
                    .scrollY(view.top).get()

                // The duration is the card-specific time from redirectToSpecificCard, or 700 ms
                // after the shot list collapses.
                val mSet = AnimatorSet()
                mSet.play(objectAnim)
                mSet.duration = milliSecond
                mSet.start()
            }, 800)
        }
    }

    /**
     * Composes and shares the image for the current share target; the icons are restored inside
     * shareBitmap.
     */
    private fun shareView() {
        shareBitmap()
    }

    /**
     * For pro users only. It logs the card title as a load event after 5 s, and each new call
     * first cancels the pending one.
     */
    fun insightsCardLoadEvent(cardName: TextView?) {
        if(isUserPro) {
            try {

                if (handler == null)
                    handler = Handler(Looper.getMainLooper())

                // Removing every callback means only the last card of quick successive calls gets
                // logged. Example: stops on current form at 0 s and on types of wickets at 3 s log
                // only types of wickets, at 8 s.
                handler?.removeCallbacksAndMessages(null)
                // Logs the card load once the card has stayed on screen for a while
                handler?.postDelayed({
                    try {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "player_insights_bowling_card_load",
                            "cardname",
                            cardName!!.text.toString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 5000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
    /**
     * Logs an action (info, video) with the card title text. Any exception, including one from a
     * null title, is caught and printed.
     */
    fun insightsCardActionEvent(cardName: TextView?, actionType: String?) {
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "player_insights_bowling_card_action", "cardname", cardName!!.text.toString(),
                "actiontype", actionType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // True when the view is shown and at least partly inside the screen bounds
    fun isVisible(view: View?): Boolean {
        // Any overlap with the screen rectangle counts here, unlike isViewVisible, which needs the
        // full height and is one-shot.
        if (view == null) {
            return false
        }
        if (!view.isShown) {
            return false
        }
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        // Uses the screen size from UIUtils as bounds; intersect returns false when the rectangles
        // do not overlap.
        return rect.intersect(Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight()))
    }

    /**
     * Does nothing for null or empty text. Otherwise it replaces any open tooltip with one
     * anchored to view, showing the message rendered as HTML.
     */
    fun showToolTip(view: View, proTipMessage: String?, dismissTime: Long) {
        if (!TextUtils.isEmpty(proTipMessage)) {
            if (tooltip != null) {
                tooltip?.dismiss()
            }
            // No show or hide delays and an arrow. It closes on any touch without consuming it,
            // within dismissTime, and draws bold white text on a dark background over an overlay.
            tooltip = Tooltip.Builder(ContextCompat.getColor(requireActivity(), R.color.gray_68))
                .anchor(
                    view,
                    0,
                    0,
                    false
                )
                .activateDelay(
                    0
                )
                .deactivateDelay(0)
                .arrow(true)
                .closePolicy(
                    Tooltip.ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME,
                    dismissTime
                )
                .text(
                    ResourcesCompat.getFont(
                        requireActivity(),
                        R.font.lato_bold
                    ) as Typeface, HtmlCompat.fromHtml(proTipMessage ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY), ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                ).fadeDuration(0).showDuration(0).overlay(true).create()
            // Shown below the anchor view.
            tooltip?.show(view, Tooltip.Gravity.BOTTOM, true)
        }
    }

    override fun onTooltipClosed(view: View, anchoredToView: Boolean, fromUser: Boolean) {

    }

    /**
     * The id check matches every lock overlay, since all of them reuse the lnrUnlockPro id.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.lnrUnlockPro -> onLockedPrivilegeClick()
        }
    }

    /**
     * Internal setter used by the companion share helpers. The field it sets is what
     * getShareBitmap draws.
     */
    internal fun setShareView(shareView: View) {
        this.shareView = shareView
    }

    /**
     * Chooses the LHB, RHB or all list from the spinner position and redraws the pie. Before the
     * data loads, the list is null.
     */
    private fun filterTypeOfWickets() {
        when (binding?.spinnerTypesOfWicketsBattingHand?.selectedItemPosition) {
            1 -> typesOfWicketData?.typesOfWicketGraphData?.getLHB()
            2 -> typesOfWicketData?.typesOfWicketGraphData?.getRHB()
            else -> typesOfWicketData?.typesOfWicketGraphData?.getAll()
        }.let {
            // A null or empty list takes the else branch of setTypeOfWicketsData, which hides the
            // total note.
            setTypeOfWicketsData(it)
        }
    }


    // Stacks the logo, the player name bar, the shared card and the website link into one image
    private fun getShareBitmap(): Bitmap? {
        // Returns null when image sharing is not allowed, and shareContent then gets no bitmap.
        if (!isAllowToShareInsightsWithImage()) return null

        val bitmap: Bitmap?
        val canvasShare: Canvas?
        try {
            // The card's current size gives the bitmap size; a view not yet laid out has width 0,
            // createBitmap throws, and the catch below handles it.
            val shareBitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            canvasShare = Canvas(shareBitmap)
            val watermark =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // Draws the card with the icons already hidden by the share handler.
            shareView.draw(canvasShare)

            // Strip 80 px high for the website text, drawn at baseline y 30 and x equal to half
            // the width.
            val websiteLink =
                Bitmap.createBitmap(canvasShare.width, 80, Bitmap.Config.ARGB_8888)
            val canvasWebsite = Canvas(websiteLink)
            val textPaint =
                getPaint(requireActivity(), R.color.white, 40f, R.font.secondary_regular_400)
            canvasWebsite.drawText(
                getString(R.string.website_link),
                (canvasWebsite.width / 2).toFloat(),
                30f,
                textPaint
            )

            // Bar 120 px high with the player name at baseline y 70, using the text size of the
            // current form title or 10 when the binding is gone.
            val barBitmap =
                Bitmap.createBitmap(canvasShare.width, 120, Bitmap.Config.ARGB_8888)
            val canvasBar = Canvas(barBitmap)
            canvasBar.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))

            val fontTextPaint = getPaint(
                requireActivity(),
                R.color.white,
                binding?.tvCurrentForm?.textSize
                    ?: 10f,
                R.font.secondary_medium_500
            )
            canvasBar.drawText(
                (activity as PlayerInsightsActivity).playerInsights?.name
                    ?: "",
                (canvasWebsite.width / 2).toFloat(),
                70f,
                fontTextPaint
            )

            // The final height adds the bar, the card, the logo and the link strip. Example: a 100
            // px logo and a 600 px card give 120 + 600 + 100 + 80 = 900 px.
            bitmap = Bitmap.createBitmap(
                shareBitmap.width,
                barBitmap.height + shareBitmap.height + watermark.height + websiteLink.height,
                Bitmap.Config.ARGB_8888
            )
            val finalCanvas = Canvas(bitmap)
            finalCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
            // The logo is centred horizontally and drawn 10 px from the top.
            finalCanvas.drawBitmap(
                watermark,
                ((shareBitmap.width / 2) - (watermark.width / 2)).toFloat(),
                10f,
                null
            )
            // The bar starts 25 px below the logo's height; with a 100 px logo that is y 125.
            finalCanvas.drawBitmap(barBitmap, 0f, (watermark.height + 25).toFloat(), null)
            // The card starts at bar height + logo height + 10; with the numbers above that is y
            // 230.
            finalCanvas.drawBitmap(
                shareBitmap,
                0f,
                (barBitmap.height + watermark.height + 10).toFloat(),
                null
            )
            // The link strip starts at bar + logo + card + 25; with the numbers above that is y
            // 845.
            finalCanvas.drawBitmap(
                websiteLink,
                0f,
                (barBitmap.height + watermark.height + shareBitmap.height + 25).toFloat(),
                null
            )
        } catch (e: Exception) {
            // On any failure the icons are shown again here and null is returned, since
            // shareBitmap then still calls shareContent.
            e.printStackTrace()
            setShareViewVisibility(true)
            return null
        }
        return bitmap
    }

    /**
     * The six legend entries under the wheel. Each value string is read with toInt in the legend
     * click handler and passed as the runType of setWagonWheelData.
     */
    private fun getWagonWheelLegendList(): List<TitleValueModelKt> {
        return ArrayList<TitleValueModelKt>().apply {
            add(TitleValueModelKt("Out", CommonStrings.outLegendValue, "#f37338", "#FFFFFF"))
            add(TitleValueModelKt("Dots", "0", "#FFFFFF", "#333333"))
            add(TitleValueModelKt("1's", "1", "#00719C", "#FFFFFF"))
            add(TitleValueModelKt("2's", "2", "#E5B344", "#FFFFFF"))
            add(TitleValueModelKt("4's", "4", "#AD56A4", "#FFFFFF"))
            add(TitleValueModelKt("6's", "6", "#E04B35", "#FFFFFF"))
        }
    }

    /**
     * Sets isUserPro, the grid and list managers and tfRegular. onViewCreated calls it first,
     * because the chart init methods read isUserPro and tfRegular.
     */
    private fun initControls() {
        binding?.let {
            // Guests are never pro, otherwise the current user's isPro flag must equal 1.
            isUserPro = if (NorviRex.getApp().isGuestUser)
                false
            else NorviRex.getApp().currentUser.isPro == 1

            // Selecting the title view turns on text marquee for a long position-wise wickets
            // name.
            it.tvPositionWiseWickets.isSelected = true
            it.rvStates.layoutManager = GridLayoutManager(activity, 3)
            val itemDecoration =
                resources.getDimensionPixelSize(R.dimen.dp_12)
            // Three-column spacing of dp_12 for the overall stats grid, including the outer edges.
            it.rvStates.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    itemDecoration,
                    true,
                    0
                )
            )
            val matchLayoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            it.rvLastMatches.layoutManager = matchLayoutManager
            it.rvStatsYearByYear.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // The whole insight area stays hidden until the current form reply, success or error,
            // makes it visible.
            it.lnrInsightData.visibility = View.GONE

            val dividerItemDecoration =
                DividerItemDecoration(
                    it.rvLastMatches.context,
                    (matchLayoutManager).orientation
                )
            dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.divider
                )!!
            )
            // Nested scrolling is off so these lists scroll with the outer NestedScrollView.
            it.rvStates.isNestedScrollingEnabled = false
            it.rvLastMatches.isNestedScrollingEnabled = false
            tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)

        }
    }

    /**
     * Configures a pie to show percentages with no built-in legend or entry labels. Slices are
     * identified through the marker and the TableLayout legend built by setCustomLegend.
     */
    private fun initPieChart(mChart: PieChart?) {
        mChart!!.description.isEnabled = false

        mChart.isDrawHoleEnabled = false
        mChart.rotationAngle = 0f
        mChart.isRotationEnabled = true
        mChart.isHighlightPerTapEnabled = true
        // With percentage values on, slices show their share of the total, not raw counts.
        mChart.isUsePercentValues = true
        val l = mChart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.textColor = requireContext().resources.getColor(R.color.white)
        l.typeface = tfRegular
        l.textSize = 14f
        l.setDrawInside(false)
        // The built-in legend stays off, and setCustomLegend reads its colors and labels into a
        // table instead.
        l.isEnabled = false
        mChart.entryLabelColor = requireContext().resources.getColor(R.color.grayscale80)
        mChart.setEntryLabelTypeface(tfRegular)
        mChart.setEntryLabelTextSize(12f)
        mChart.isRotationEnabled = false
        mChart.setDrawEntryLabels(false)
        // Tag 1 marks the pie for a one-time reveal in isViewVisible.
        mChart.setTag(1)

        // Only pro users start with the pie hidden. For non-pro users it stays visible under the
        // lock overlay and never animates.
        if (isUserPro)
            mChart.visibility = View.INVISIBLE
        setNoChartMassage(mChart)
    }
    /**
     * True only the first time a view tagged 1 is fully on screen. It then sets the tag to 0 and
     * makes the view VISIBLE, so each reveal happens once for each invalidateView.
     */
    private fun isViewVisible(view: View?): Boolean {
        if (view != null) {
            val scrollBounds = Rect()
            // getLocalVisibleRect is true when any part is on screen; the height check after it
            // then requires the whole view. Example: a 400 px card with 250 px visible does not
            // pass until all 400 px are visible.
            if (view.getLocalVisibleRect(scrollBounds)) {
                // A tag of 1 marks a view that has not been shown yet
                if (view.tag != null && view.tag as Int == 1 && scrollBounds.height() >= view.height) {
                    // Setting the tag to 0 makes later calls return false, which keeps fetches and
                    // animations one-shot.
                    view.tag = 0
                    view.visibility = View.VISIBLE
                    return true
                }
            }
        }
        return false
    }

    /**
     * Rebuilds the table legend from the pie's legend colors and labels. It has to run after the
     * pie's data is set, because the chart builds its legend from that data.
     */
    private fun setCustomLegend(
        tableLegend: TableLayout?,
        chartDataSet: PieChart
    ) {
        val legend = chartDataSet.legend

        /*
          Manually create the legend
         */
        tableLegend!!.removeAllViews()
        tableLegend.visibility = View.VISIBLE
        val legendEntries = legend.colors
        for (i in 0 until legend.colors.size - 1) {
            // One inflated table_row_legend per entry: the first child is the color square, the
            // second is the label with marquee enabled.
            val inflatedLayout =
                layoutInflater.inflate(R.layout.table_row_legend, tableLegend, false) as TableRow
            tableLegend.addView(inflatedLayout)
            val colorSquare = inflatedLayout.getChildAt(0) as LinearLayout
            val legendTitle = inflatedLayout.getChildAt(1) as TextView

            run {
                colorSquare.setBackgroundColor(legendEntries[i])
                legendTitle.text = legend.labels[i]
                legendTitle.isSelected = true

            }
        }
    }

    /**
     * Sums wickets across all dismissal types, but adds slices only for types with more than zero
     * wickets. Example: Bowled 5, Caught 7, LBW 0 give a total of 12 and two slices.
     */
    private fun setTypeOfWicketsData(outType: List<OutTypeGraph>?) {
        if (binding == null) return
        binding!!.apply {
            // Define a custom MarkerView (extends MarkerView)
            val mv: MarkerView = WormMarkerView(
                context
            )

            // Set the marker to the chart
            mv.chartView = chartTypesOfWickets
            chartTypesOfWickets.marker = mv

            val yValues: ArrayList<PieEntry> = ArrayList()
            var totalWickets = 0
            if (!outType.isNullOrEmpty()) {
                for (i in 0 until outType.size) {
                    // Each count is cut to an Int before adding, so the total shown is a whole
                    // number.
                    totalWickets += outType[i].totalWickets.toInt()
                    if (
                        outType[i].totalWickets > 0f
                    ) {
                        // Each slice carries the dismissal type as its label and "type : count" as
                        // marker data.
                        yValues.add(
                            PieEntry(
                                outType[i].totalWickets.toFloat(),
                                outType[i].dismisstypeType,
                                outType[i].dismisstypeType + " : " + outType[i].totalWickets
                            )
                        )
                    }
                }
                lnrTypesOfWicketsNote.visibility = View.VISIBLE
                // The leading space separates the number from the label text before it.
                tvTypesOfWicketsTotalWickets.text = " $totalWickets"
                setPieChartDataSet(chartTypesOfWickets, yValues, chartTypesOfWicketsLegend)
            } else {
                lnrTypesOfWicketsNote.visibility = View.GONE
                if (yValues.isNotEmpty())
                    yValues.clear()
            }
        }
    }

    /**
     * Shows a horizontal list of the six legend entries under the wheel. Tapping an entry redraws
     * the wheel for that run type.
     */
    private fun setWagonLegends() {
        binding?.rawWagonWheel?.recycleWagonLegend?.visibility = View.VISIBLE
        binding?.rawWagonWheel?.recycleWagonLegend?.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding?.rawWagonWheel?.recycleWagonLegend?.isNestedScrollingEnabled = false
        val adapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegendList())
        binding?.rawWagonWheel?.recycleWagonLegend?.adapter = adapter
        binding?.rawWagonWheel?.recycleWagonLegend?.addOnItemTouchListener(
            object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
                    val wagonItem = (adapter.data[position])
                    if (wagonItem != null && wagonItem is TitleValueModelKt) {
                        // A null value gives -1, which redraws every run type.
                        setWagonWheelData(wagonItem.value?.toInt() ?: -1)
                    }
                }
            }
        )
    }

    /**
     * First filters deliveries by selected inning and batting hand, then, when runType is 0 or
     * more, keeps one run type and shows its count. -1 draws all the filtered deliveries and hides
     * the note.
     */
    private fun setWagonWheelData(runType: Int) {
        if (!isAdded) return
        // With no inning and no hand filter, the unfiltered list is used as it is.
        val data = if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBattingHand.equals("All", true)) {

            wagonWheelData?.wagonWheelGraphData

        } else {
            arrayListOf<WagonWheelDataItem>().apply {
                val graphData = wagonWheelData?.wagonWheelGraphData!!
                // Example: inning 2 with All keeps only inning-2 deliveries; inning 2 with LHB
                // also requires battingHand LHB; inning 0 with RHB keeps RHB deliveries from every
                // inning.
                graphData.forEachIndexed { index, item ->

                    if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBattingHand.equals("All", true)) {
                        add(item)
                    } else if (selectedFilterWagonInning > 0) {
                        if (selectedFilterWagonWheelBattingHand.equals("All", true) && graphData[index].inning == selectedFilterWagonInning) {
                            add(item)
                        } else if (graphData[index].inning == selectedFilterWagonInning && graphData[index].battingHand.toString().equals(selectedFilterWagonWheelBattingHand, true)) {
                            add(item)
                        }
                    } else {
                        if (graphData[index].battingHand.toString().equals(selectedFilterWagonWheelBattingHand, true)) {
                            add(item)
                        }
                    }
                }

            }
        }
        if (runType >= 0) {
            val shotData: ArrayList<WagonWheelDataItem> =
                ArrayList()
            for (item in data!!) {
                // Deliveries whose degrees and percentage are both 0, or both empty, have no
                // direction to plot and are skipped for any run type.
                if (item.wagonDegrees!!.equals("0", true) && item.wagonPercentage!!.equals("0", true)) {
                    continue
                }
                if (Utils.isEmptyString(item.wagonDegrees) && Utils.isEmptyString(item.wagonPercentage)) {
                    continue
                }
                // runType 7 keeps dismissals. 0 needs no runs and no extras, and 1 needs one run
                // or one extra.
                if (runType == 7 && item.isOut == 1) {
                    shotData.add(item)
                } else if (runType == 0 && item.run == 0 && item.extraRun == 0) {
                    shotData.add(item)
                } else if (runType == 1 && (item.run == 1 || item.extraRun == 1)) {
                    shotData.add(item)
                } else if (runType == 4 && (item.run == 4 || item.extraRun == 4) && item.isBoundary == 1) {
                    shotData.add(item)
                } else if (runType == 6 && (item.run == 6 || item.extraRun == 6) && item.isBoundary == 1) {
                    shotData.add(item)
                } else if (runType == 2 && (item.run!! > 1 || item.extraRun!! > 1) && item.isBoundary == 0) {
                    shotData.add(item)
                }
            }

            // Dismissals are plotted without run percentages; every other run type shows them.
            if (runType == 7) {
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(false)
            } else {
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            }
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(shotData)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.VISIBLE
            // Underlines the reset label while a run type is selected. With no reset view the
            // flags fall back to 0, which the safe call then never assigns.
            binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags =
                if (binding != null && binding?.rawWagonWheel != null && binding?.rawWagonWheel?.tvWagonWheelReset != null) {
                    binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG
                } else {
                    0
                }

            // Shows the run-type label with the count. Example: three dot balls give "Dot label :
            // 3", using the string resource of getRunType.
            binding?.rawWagonWheel?.tvShotsCount?.text = "${getRunType(runType)} : ${shotData.size}"

        } else {
            binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            // With no run type, the filtered list goes in as it is, including deliveries without a
            // direction.
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(data!!)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            binding?.rawWagonWheel?.tvShotsCount?.text = ""
        }
    }
    /**
     * Shows the wheel when at least one delivery has a usable direction, and the empty view
     * otherwise. The lock is applied at the end in both cases.
     */
    private fun setWagonWheelPlayerData() {
        binding?.let { binding ->

            if (wagonWheelData?.wagonWheelGraphData != null && wagonWheelData?.wagonWheelGraphData?.isNotEmpty() == true) {
                // Sets the batting hand spinner to index 0, All, on every reply.
                setSpinnerAdapter(binding.spinnerWagonBattingHand, batterTypeFilterList, 0)
                // Draw the wheel once a shot with a usable direction is found, else show the empty view
                run wagonLoop@{
                    // Looks for the first delivery with a direction; one such delivery is enough
                    // to draw the wheel.
                    for (index in 0 until wagonWheelData?.wagonWheelGraphData!!.size) {
                        val item = wagonWheelData?.wagonWheelGraphData!![index]
                        if (!(item.wagonDegrees!!.equals("0", true) && item.wagonPercentage!!.equals("0", true))) {
                            if (!(Utils.isEmptyString(item.wagonDegrees) && Utils.isEmptyString(item.wagonPercentage))) {
                                if (isAdded) {

                                    binding.rawWagonWheel.layEmptyView.visibility = View.GONE
                                    binding.cardWagonWheel.visibility = View.VISIBLE

                                    setWagonLegends()
                                    setWagonWheelData(-1)
                                    // Draws the same unfiltered data a second time 500 ms later.
                                    Handler().postDelayed(
                                        {
                                            setWagonWheelData(-1)
                                        },
                                        500
                                    )
                                    // The reset label redraws every run type for the current
                                    // inning and hand.
                                    binding.rawWagonWheel.tvWagonWheelReset.setOnClickListener {
                                        setWagonWheelData(-1)

                                    }
                                }
                                // Leaves the run block, so the empty-state steps below run only
                                // when no delivery had a direction.
                                return@wagonLoop
                            }
                        }
                    }

                    binding.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                    binding.rawWagonWheel.ivGround.setDrawDataAll(arrayListOf())
                    binding.rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                    binding.rawWagonWheel.ivGround.clearWagonData()
                    binding.rawWagonWheel.rtlWagonNote.visibility = View.GONE
                }
                // The share icon shows whenever the list was not empty, including when the empty
                // view is shown because no direction was found.
                binding.ivShareWagonWheel.visibility = View.VISIBLE

            } else {

                binding.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                binding.rawWagonWheel.ivGround.setDrawDataAll(arrayListOf())
                binding.rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                binding.rawWagonWheel.ivGround.clearWagonData()
                binding.ivShareWagonWheel.visibility = View.INVISIBLE
                binding.rawWagonWheel.rtlWagonNote.visibility = View.GONE
            }
            // For pro users setLockView returns at once; for others it blurs the data area
            // according to the config's lock flag.
            setLockView(binding.layWagonWheelData, binding.viewWagonWheelLock, wagonWheelData?.graphConfig)
        }
    }
    /**
     * Shared x-axis style: labels at whole-number steps along the bottom, an axis line, and no
     * vertical grid lines.
     */
    private fun setXAxisProperty(xAxis: XAxis) {
        xAxis.apply {
            granularity = 1f
            typeface = tfRegular
            textSize = 12F
            position = XAxis.XAxisPosition.BOTTOM
            textColor = requireContext().resources.getColor(R.color.grayscale40)
            axisLineColor = requireContext().resources.getColor(R.color.grayscale80)
            setDrawAxisLine(true)
            setDrawGridLines(false)
        }
    }
    /**
     * Shared left-axis style: starts at 0, at most 8 labels without forcing the count, 15%
     * headroom above the tallest bar, whole-number steps and horizontal grid lines.
     */
    private fun setYAxisProperty(yAxis: YAxis) {
        yAxis.apply {
            typeface = tfRegular
            setLabelCount(8, false)
            textSize = 12f
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            spaceTop = 15f
            granularity = 1f
            gridColor = requireContext().resources.getColor(R.color.grayscale80)
            setDrawGridLines(true)
            textColor = requireContext().resources.getColor(R.color.grayscale40)
            axisMinimum = 0f
            axisLineColor = requireContext().resources.getColor(R.color.grayscale80)
            setDrawAxisLine(true)
        }
    }
    /**
     * Shares the composed image (or null) with the share text and content type, restores the
     * icons, then logs a share action with the graph name.
     */
    private fun shareBitmap() {
        try {
            activity?.shareContent(
                getShareBitmap(),
                ShareSheetSource.PLAYER_INSIGHTS,
                "image/*",
                shareText,
                true,
                "Player Bowling Insights",
                shareContentType
            )
            // Restores the icons right after the share call returns; an exception from
            // shareContent takes the outer catch, which restores them too.
            setShareViewVisibility(true)
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent(
                        "player_insights_bowling_card_action",
                        "cardname",
                        shareContentType,
                        MessageStrings.actionTypeKey,
                        "share"
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }
    /**
     * Scrolls to a card named either by a deep link or by intent extras. The link wins when it
     * contains my-performance/bowling, and the extras are used only when the tab name matches the
     * bowling tab constant.
     */
    fun checkRedirectToSpecificCard() {
        if (isAdded) {
            if (activity?.intent != null) {
                val url = activity?.intent?.data
                if (url.toString().contains("my-performance/bowling")) {
                    // The card name is path segment 2. Example: segments my-performance, bowling,
                    // wagon-wheel give wagon-wheel, and shorter paths are ignored.
                    if ((url?.pathSegments?.size ?: 0) > 2) {
                        val redirectCardName = url?.pathSegments?.get(2)
                        redirectToSpecificCard(redirectCardName)
                    }
                } else if (activity?.intent!!.hasExtra("extra_selected_card_name")) {
                    val selectedTabName = activity?.intent?.extras?.getString("extra_selected_tab_name", "")
                    if (selectedTabName == GeneralStrings.bowlingTabName) {
                        redirectToSpecificCard(
                            activity?.intent?.extras?.getString("extra_selected_card_name", "")
                        )
                    }
                }
            }
        }
    }

    /**
     * Clears the three bowling position charts and hides their axis labels, arrows and share and
     * info icons. The data area is set VISIBLE so the match type and overs filters keep sending
     * requests.
     */
    fun clearBowlingPositionChart() {
        binding?.run {
            layBowlingPositionData.visibility = View.VISIBLE
            chartOverCount?.clear()
            chartTotalRuns?.clear()
            chartTotalWickets?.clear()
            tvBowlingPositionRuns.visibility = View.GONE
            tvBowlingPositionWickets.visibility = View.GONE
            tvBowlingPositionOverCount.visibility = View.GONE
            tvBowlingPositionXAxis.visibility = View.INVISIBLE
            ivShareBowlingPosition.visibility = View.INVISIBLE
            ivInfoBowlingPosition.visibility = View.GONE
            ivArrowOverCount.visibility = View.INVISIBLE
            ivArrowTotalWickets.visibility = View.INVISIBLE
            ivArrowTotalRuns.visibility = View.INVISIBLE
        }
    }

    /**
     * Converts dp to pixels with the display density. Example: 16 dp on a density of 2.0 gives 32
     * px.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dipValue,
            resources.displayMetrics
        )
    }

    /**
     * Draws over-wise data when the All radio is checked, otherwise slot-wise data. Innings
     * spinner positions 0 to 4 map to all and innings one to four, and an empty choice clears the
     * charts.
     */
    fun filterBowlingPosition() {
        binding?.let { binding ->
            val bowlingStyleGraphData = if (binding.radioBowlingPositionAll.isChecked) {
                bowlingPositionData?.bowlingPositionOverWiseGraphData
            } else {
                bowlingPositionData?.bowlingPositionSlotWiseGraphData
            }
            val graphData = when (binding.spinnerBowlingPositionInnings.selectedItemPosition) {
                0 -> {
                    bowlingStyleGraphData?.all
                }
                1 -> {
                    bowlingStyleGraphData?.one
                }
                2 -> {
                    bowlingStyleGraphData?.two
                }
                3 -> {
                    bowlingStyleGraphData?.three
                }
                4 -> {
                    bowlingStyleGraphData?.four
                }
                else -> bowlingStyleGraphData?.all
            }
            // Null or empty data, including data not yet loaded, clears the charts instead of
            // keeping old bars.
            if (graphData.isNullOrEmpty()) {
                clearBowlingPositionChart()
            } else {
                setBowlingStyleData(graphData)
                binding.tvBowlingPositionRuns.visibility = View.VISIBLE
                binding.tvBowlingPositionOverCount.visibility = View.VISIBLE
                binding.tvBowlingPositionWickets.visibility = View.VISIBLE
                binding.tvBowlingPositionXAxis.visibility = View.VISIBLE
                binding.ivShareBowlingPosition.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Redraws the extras pie locally. Positions 1 and 2 select left- and right-handed batters, and
     * any other position selects all.
     */
    fun filterExtras() {
        val extraData = when (binding?.spinnerExtrasBattingHand?.selectedItemPosition) {
            0 -> {
                extrasData?.extrasGraphData?.all
            }
            1 -> {
                extrasData?.extrasGraphData?.lhb
            }
            2 -> {
                extrasData?.extrasGraphData?.rhb
            }
            else -> extrasData?.extrasGraphData?.all
        }
        setExtraData(extraData)
    }

    /**
     * Redraws position-wise wickets from one of five innings slices, with no request.
     */
    fun filterPositionWiseWickets() {
        val wicketsData = when (binding?.spinnerPositionWiseWicketsInnings?.selectedItemPosition) {
            0 -> {
                battingPositionWiseWickets?.positionWiseWicketGraphData?.all
            }
            1 -> {
                battingPositionWiseWickets?.positionWiseWicketGraphData?.one
            }
            2 -> {
                battingPositionWiseWickets?.positionWiseWicketGraphData?.two
            }
            3 -> {
                battingPositionWiseWickets?.positionWiseWicketGraphData?.three
            }
            4 -> {
                battingPositionWiseWickets?.positionWiseWicketGraphData?.four
            }
            else -> battingPositionWiseWickets?.positionWiseWicketGraphData?.all
        }
        setPositionWiseWicketsBarData(wicketsData)
    }

    /**
     * Positions 1 and 2 select the lhb and rhb types-of-runs data, and any other position selects
     * all; the chart is redrawn locally.
     */
    fun filterTypeOfRunsInnings() {
        val typeOfRunsData =
            when (binding?.spinnerTypeOfRunsInnings?.selectedItemPosition) {
                0 -> {
                    typesOfRunsData?.typesOfRunsGraphData?.all
                }
                1 -> {
                    typesOfRunsData?.typesOfRunsGraphData?.lhb
                }
                2 -> {
                    typesOfRunsData?.typesOfRunsGraphData?.rhb
                }
                else -> typesOfRunsData?.typesOfRunsGraphData?.all
            }
        setTypeOfRunsBarData(typeOfRunsData)
    }

    /**
     * Redraws the wickets-in-innings bars from one of five innings slices, with no request.
     */
    fun filterWicketsInInnings() {
        val wicketsData = when (binding?.spinnerWicketsInInnings?.selectedItemPosition) {
            0 -> {
                wicketsInInningsData?.wicketsInInningsGraphData?.all
            }
            1 -> {
                wicketsInInningsData?.wicketsInInningsGraphData?.one
            }
            2 -> {
                wicketsInInningsData?.wicketsInInningsGraphData?.two
            }
            3 -> {
                wicketsInInningsData?.wicketsInInningsGraphData?.three
            }
            4 -> {
                wicketsInInningsData?.wicketsInInningsGraphData?.four
            }
            else -> wicketsInInningsData?.wicketsInInningsGraphData?.all
        }
        setMatchWicketBarData(wicketsData)
    }

    /**
     * Maps the code "1" to RHB and "2" to LHB, ignoring case; anything else, including null, gives
     * All.
     */
    fun getBattingHand(battingHand: String?): String {
        return when {
            battingHand.equals("1", true) -> {
                "RHB"
            }
            battingHand.equals("2", true) -> {
                "LHB"
            }
            else -> {
                "All"
            }
        }
    }

    /**
     * Sends queryMap unchanged; BattingPositionWiseWicketsCallback receives the reply with this
     * fragment.
     */
    fun getBattingPositionWiseWicketsData() {
        ApiCallManager.enqueue("getBattingPositionWiseWicketsData",
            NorviRex.apiClient.getBattingPositionWiseWicketsData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ), BattingPositionWiseWicketsCallback(this))
    }

    /**
     * Sends queryMap unchanged; BowlerTypesOfRunsCallback handles the reply.
     */
    fun getBowlerTypesOfRunsGivenData() {
        ApiCallManager.enqueue("getBowlerTypesOfRunsGivenData",
            NorviRex.apiClient.getBowlerTypesOfRunsGivenData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ), BowlerTypesOfRunsCallback(this))
    }
    /**
     * Loads the current form card. Both the error path and the success path end by building the
     * filter spinners, handling a deep-link redirect and building the innings list, so those steps
     * wait for this reply.
     */
    fun getBowlingCurrentForm() {
        ApiCallManager.enqueue(
            "getBowlingCurrentForm",
            NorviRex.apiClient.getBowlingCurrentForm(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    // Drops the reply once the fragment is detached, since getString and the
                    // activity cast would fail there.
                    if (!isAdded) return

                    // On error the card is hidden but the rest of the insights is still shown, and
                    // the three follow-up steps still run.
                    if (errorResponse != null) {
                        Logger.d("getBowlingCurrentForm err $errorResponse")
                        binding?.cardCurrentForm?.visibility = View.GONE
                        binding?.lnrInsightData?.visibility = View.VISIBLE
                        setFilters()
                        checkRedirectToSpecificCard()
                        setTotalInningsFilterList()
                        return
                    }

                    gson = Gson()
                    val obj = response?.jsonObject
                    Logger.d("getBowlingCurrentForm $obj")
                    // Parses the jsonObject of the reply into the shared model type. A null
                    // jsonObject becomes the string "null", which Gson parses to null.
                    currentFormData = gson.fromJson(
                        obj.toString(),
                        BowlingInsightsModel::class.java
                    )

                    binding?.apply {
                        tvCurrentForm.text = currentFormData?.graphConfig?.name
                        ivVideoCurrentForm.visibility =
                            if (currentFormData?.graphConfig?.helpVideo.isNullOrBlank().not()) View.VISIBLE else View.GONE
                        // The info icon is shown only for a non-blank help text, so showToolTip is
                        // never reached with empty text from here.
                        ivInfoCurrentForm.visibility =
                            if (currentFormData?.graphConfig?.helpText.isNullOrBlank().not()) View.VISIBLE else View.GONE

                        lnrInsightData.visibility = View.VISIBLE
                        // An empty match list hides the card; otherwise the list, its innings
                        // count and its statements are filled in.
                        if (currentFormData?.currentFormGraphData.isNullOrEmpty()) {
                            cardCurrentForm.visibility = View.GONE
                        } else {
                            rvLastMatches.visibility = View.VISIBLE
                            cardCurrentForm.visibility = View.VISIBLE
                            lastMatchesAdapter = LastMatchesAdapter(
                                R.layout.raw_last_matches,
                                currentFormData?.currentFormGraphData,
                                true
                            )
                            rvLastMatches.adapter = lastMatchesAdapter

                            // Queues a load event for this card. Pro users only get it logged if
                            // no other card load follows within 5 s.
                            insightsCardLoadEvent(tvCurrentForm)

                            // The innings label shows the number of matches returned.
                            tvCurrentFormInnings.text =
                                getString(R.string.last_inning_count, currentFormData?.currentFormGraphData?.size.toString() + "")
                            val size = currentFormData?.currentFormGraphData?.size ?: 0
                            // View all appears only from 5 matches upward. Example: 4 matches hide
                            // it, 5 show it.
                            if (size < 5) {
                                tvCurrentFormViewAll.visibility = View.GONE
                            } else {
                                tvCurrentFormViewAll.visibility = View.VISIBLE
                            }
                            // The match count is passed as lastInningCount to the statement
                            // adapter.
                            setStatements(
                                currentFormData?.statements,
                                rvCurrentFormStatement,
                                rawCurrentFormDivider,
                                currentFormData?.currentFormGraphData?.size ?: 0
                            )

                            setLockView(
                                layCurrentFormData,
                                viewCurrentFormLock,
                                currentFormData?.graphConfig
                            )
                        }
                    }

                    // These three steps run after the binding updates, so the redirect scroll
                    // measures a card that is already filled.
                    setFilters()
                    checkRedirectToSpecificCard()
                    setTotalInningsFilterList()
                }

            }
        )
    }

    fun getBowlingExtrasData() {
        ApiCallManager.enqueue(
            "getBowlingExtrasData",
            NorviRex.apiClient.getBowlingExtrasData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ),
            ExtrasCallback(this)
        )
    }

    /**
     * Loads the overall stats into the three-column grid. An error hides the card, and empty data
     * hides it and leaves its share icon invisible.
     */
    fun getBowlingOverAllStats() {
        ApiCallManager.enqueue(
            "getBowlingOverAllStats",
            NorviRex.apiClient.getBowlingOverAllStats(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    if (!isAdded) return

                    if (errorResponse != null) {
                        Logger.d("getBowlingOverAllStats err $errorResponse")
                        binding?.cardStats?.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    // This reply is read from data as a Gson JsonObject, unlike the other
                    // handlers, which read jsonObject.
                    val obj = response?.data as JsonObject
                    Logger.d("getBowlingOverAllStats $obj")
                    overAllStatsData = gson.fromJson(
                        obj.toString(),
                        BowlingInsightsModel::class.java
                    )
                    binding?.apply {
                        tvStats.text = overAllStatsData?.graphConfig?.name
                        // Empty stats hide the card, but the video and lock steps below still run.
                        if (overAllStatsData?.overAllGraphData.isNullOrEmpty()) {
                            cardStats.visibility = View.GONE
                            ivShareStat.visibility = View.INVISIBLE
                        } else {
                            cardStats.visibility = View.VISIBLE
                            val battingInsightsAdapter = InsightsAdapter(
                                activity,
                                R.layout.raw_player_insights,
                                overAllStatsData?.overAllGraphData
                            )
                            rvStates.adapter = battingInsightsAdapter
                        }
                        ivVideoStat.visibility =
                            if (overAllStatsData?.graphConfig?.helpVideo.isNullOrBlank().not()) View.VISIBLE else View.GONE
                        setLockView(
                            layStatsData,
                            viewStatsLock,
                            overAllStatsData?.graphConfig
                        )
                    }
                }
            }
        )
    }

    /**
     * Requests bowling position data with an innings and an over filter set or removed in a copy
     * of queryMap. Calls within 1500 ms of the previous request are dropped.
     */
    fun getBowlingPositionData(innings: String? = null, lastOver: String? = null) {
        // Ignore calls repeated within 1.5 seconds
        if (SystemClock.elapsedRealtime() - lastBowlingPostionApiCallTime < 1500) return
        // The stamp is taken before the request is queued, so a failed request still blocks
        // retries for 1500 ms.
        lastBowlingPostionApiCallTime = SystemClock.elapsedRealtime()

        // A copy, so innings and overs chosen on this card do not reach the page-wide map the
        // other cards send.
        val clonedQueryMap = queryMap.toMutableMap()
        // A null argument removes the key, so the request asks for every innings instead of
        // keeping the page's innings filter.
        if (innings != null) {
            clonedQueryMap[QueryParam.MATCH_INNING.paramName] = innings
        } else {
            clonedQueryMap.remove(QueryParam.MATCH_INNING.paramName)
        }
        if (lastOver != null) {
            clonedQueryMap[QueryParam.MATCH_OVER.paramName] = lastOver
        } else {
            clonedQueryMap.remove(QueryParam.MATCH_OVER.paramName)
        }

        ApiCallManager.enqueue(
            "getBowlingPositionData",
            NorviRex.apiClient.getBowlingPositionData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                clonedQueryMap
            ),
            BowlingPositionDataCallback(this)
        )
    }
  /**
   * Loads shot analysis. A reply with a runs list or an outs list shows the grid for the checked
   * radio, and a reply with neither, or an error, shows the empty view.
   */
  fun getBowlingShotsInsightsData() {
    ApiCallManager.enqueue("getBowlingShotsInsightsData", NorviRex.apiClient.getBowlingShotsInsightsData(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, queryMap),
      object : CallbackAdapter() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
          // If fragment not added, return back without doing anything
          if (isAdded.not()) {
            return
          }

          if (error != null) {
            // If request failed then showing empty view
            Logger.d("getBowlingShotsInsightsData err $error")
            binding?.lnrShotAnalysisData?.visibility = View.GONE
            binding?.ivShareShotAnalysis?.visibility = View.GONE
            binding?.ivInfoShotAnalysis?.visibility = View.GONE
            binding?.emptyViewShotAnalysis?.root?.visibility = View.VISIBLE
          } else {
            // If request succeeds then show data
            gson = Gson()
            val data: JSONObject? = response?.getJsonObject()
            Logger.d("getBowlingShotsInsightsData $data")
            shotAnalysisData = gson.fromJson(data.toString(), BowlingInsightsModel::class.java)
            binding?.let {
              it.tvShotAnalysis.text = shotAnalysisData?.graphConfig?.name
              it.ivVideoShotAnalysis.visibility = if (shotAnalysisData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
              it.ivInfoShotAnalysis.visibility = if (shotAnalysisData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

              // If there is data showing it
              if (shotAnalysisData?.shotRunsGraphData.isNullOrEmpty().not() || shotAnalysisData?.shotOutsGraphData.isNullOrEmpty().not()) {
                it.lnrShotAnalysisData.visibility = View.VISIBLE
                it.ivShareShotAnalysis.visibility = View.VISIBLE
                // Checking selected type
                if (it.radioShotAnalysisRuns.isChecked) {
                  // The checked radio at reply time decides which list is drawn first.
                  setShotsData(shotAnalysisData?.shotRunsGraphData)
                } else {
                  setShotsData(shotAnalysisData?.shotOutsGraphData)
                }
              } else {
                it.lnrShotAnalysisData.visibility = View.GONE
                it.ivShareShotAnalysis.visibility = View.GONE
                it.ivInfoShotAnalysis.visibility = View.GONE
                it.emptyViewShotAnalysis.root.visibility = View.VISIBLE
              }

              // The lock is applied here only for non-pro users; setLockView also returns early
              // for pro users.
              if (isUserPro.not()) {
                setLockView(it.lnrShotAnalysisData, it.viewShotAnalysisLock, shotAnalysisData?.graphConfig)
              }
            }
          }
        }
      })
  }

  /**
   * Sends queryMap unchanged; BowlingTypesOfWicketsDataCallback handles the reply.
   */
  fun getBowlingTypesOfWicketsData() {
    ApiCallManager.enqueue("getBowlingTypesOfWicketsData", NorviRex.apiClient.getBowlingTypesOfWicketsData(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, queryMap),
      BowlingTypesOfWicketsDataCallback(this))
  }

  /**
   * This method is used to get wagon wheel data from server
   */
  fun getBowlingWagonWheelData(ballType: String? = null, matchInning: String? = null, matchOver: String? = null) {
    // If wagon wheel api is called within the last 1500 ms then skip a request
    val timeNow = SystemClock.elapsedRealtime()
    // elapsedRealtime keeps counting through sleep and ignores clock changes. Example: calls at
    // 10000 ms and 11200 ms send one request, while a call at 11600 ms sends a second.
    if (timeNow - lastWagonWheelApiCallTime < 1500) {
      return
    }

    lastWagonWheelApiCallTime = SystemClock.elapsedRealtime()

    // Ball type, innings and overs are each set or removed in this copy, and null removes the
    // page-wide value.
    val params = queryMap.toMutableMap()
    if (ballType != null) {
      params[QueryParam.BALL_TYPE.paramName] = ballType
    } else {
      params.remove(QueryParam.BALL_TYPE.paramName)
    }

    if (matchInning != null) {
      params[QueryParam.MATCH_INNING.paramName] = matchInning
    } else {
      params.remove(QueryParam.MATCH_INNING.paramName)
    }

    if (matchOver != null) {
      params[QueryParam.MATCH_OVER.paramName] = matchOver
    } else {
      params.remove(QueryParam.MATCH_OVER.paramName)
    }

    ApiCallManager.enqueue("getBowlingWagonWheelData", NorviRex.apiClient.getBowlingWagonWheelData(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, params),
      object : CallbackAdapter() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
          // If fragment not added, return back without doing anything
          if (isAdded.not()) {
            return
          }

          // On error the wheel, its legend, note, statements and divider are cleared or hidden,
          // and sharing is hidden.
          if (error != null) {
            // If request failed then showing empty view
            Logger.d("getBowlingWagonWheelData err $error")
            binding?.rawWagonWheel?.let {
              it.layEmptyView.visibility = View.VISIBLE
              it.ivGround.setDrawDataAll(mutableListOf())
              it.recycleWagonLegend.visibility = View.GONE
              it.ivGround.clearWagonData()
            }
            binding?.ivShareWagonWheel?.visibility = View.INVISIBLE
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            binding?.rvWagonWheelStatement?.visibility = View.GONE
            binding?.rawWagonWheelDivider?.root?.visibility = View.GONE
          } else {
            // If request succeeds then show data
            gson = Gson()
            val data: JSONObject? = response?.getJsonObject()
            Logger.d("getBowlingWagonWheelData $data")
            // The whole reply becomes wagonWheelData, which then drives every local filter until
            // the next reply.
            wagonWheelData = gson.fromJson(data.toString(), BowlingInsightsModel::class.java)
            binding?.let {
              it.tvWagonWheel.text = wagonWheelData?.graphConfig?.name
              it.ivVideoWagonWheel.visibility = if (wagonWheelData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
              it.ivInfoWagonWheel.visibility = if (wagonWheelData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

              // Showing the wagon wheel
              it.rawWagonWheel.root.visibility = View.VISIBLE

              // Decides between the wheel and the empty view, and applies the lock.
              setWagonWheelPlayerData()

              // The statement count is passed as lastInningCount.
              setStatements(wagonWheelData?.statements, it.rvWagonWheelStatement, it.rawWagonWheelDivider, wagonWheelData?.statements?.size ?: 0)

              if (isUserPro.not()) {
                setLockView(it.layWagonWheelData, it.viewWagonWheelLock, wagonWheelData?.graphConfig)
              }
            }
          }
        }
      })
  }

  /**
   * This method is used to get wicket innings data from server
   */
  fun getBowlingWicketsInningsData() {
    // Loads wickets in innings and draws the slice chosen by the innings spinner. An error hides
    // the card.
    ApiCallManager.enqueue("getBowlingWicketsInningsData", NorviRex.apiClient.getBowlingWicketsInningsData(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, queryMap),
      object : CallbackAdapter() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
          // If fragment not added, return back without doing anything
          if (isAdded.not()) {
            return
          }

          if (error != null) {
            // If request failed then hide the card
            Logger.d("getBowlingWicketsInningsData err $error")
            binding?.cardWicketsInInnings?.visibility = View.GONE
          } else {
            // If request succeeds then show data
            gson = Gson()
            val data: JSONObject? = response?.jsonObject
            Logger.d("getBowlingWicketsInningsData $data")
            wicketsInInningsData = gson.fromJson(data.toString(), BowlingInsightsModel::class.java)
            binding?.let {
              it.tvWicketsInInnings.text = wicketsInInningsData?.graphConfig?.name
              it.ivVideoWicketsInInnings.visibility = if (wicketsInInningsData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
              it.ivInfoWicketsInInnings.visibility = if (wicketsInInningsData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE
              // Both the card and its container are set VISIBLE here, whatever the reveal state.
              it.cardWicketsInInnings.visibility = View.VISIBLE
              it.lnrWicketsInInnings.visibility = View.VISIBLE
              // The innings spinner picks which series is drawn.
              filterWicketsInInnings()

              if (isUserPro.not()) {
                setLockView(it.lnrWicketsInInnings, it.viewWicketsInInningsLock, wicketsInInningsData?.graphConfig)
              }
            }
          }
        }
      })
  }

    /**
     * Loads the bowling side table with ball type and overs set or removed in a copy of queryMap.
     * Calls within 1500 ms of the previous request are dropped.
     */
    fun getPlayerBowlingSideAnalysisBowling(ballType: String? = null, matchOver: String? = null) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lasBowlingSideAnalysisApiCallTime >= 1500) {
            lasBowlingSideAnalysisApiCallTime = SystemClock.elapsedRealtime()
        } else {
            return
        }

        // This local copy hides the field of the same name for the rest of the method.
        val queryMap = queryMap.toMutableMap()
        if (ballType != null) {
            queryMap[QueryParam.BALL_TYPE.paramName] = ballType
        } else {
            queryMap.remove(QueryParam.BALL_TYPE.paramName)
        }

        if (matchOver != null) {
            queryMap[QueryParam.MATCH_OVER.paramName] = matchOver
        } else {
            queryMap.remove(QueryParam.MATCH_OVER.paramName)
        }

        ApiCallManager.enqueue(
            "getPlayerBowlingSideAnalysisBowling",
            NorviRex.apiClient.getPlayerBowlingSideAnalysisBowling(
                Utils.udid(this.activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1, queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    if (!this@BowlingInsightsFragment.isAdded) {
                        return
                    }
                    if (error != null) {
                        error.apply {
                            Logger.d("err ${this}")
                            binding?.hsvBowlingSideAnalysis?.visibility = View.GONE
                            binding?.animationViewBowlingSideAnalysis?.visibility = View.GONE
                            binding?.emptyViewBowlingSideAnalysis?.root?.visibility = View.VISIBLE
                        }
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getPlayerBowlingSideAnalysisBowling $jsonObject")
                    // A missing graph_config gives null, its toString gives "null", and Gson turns
                    // that into a null config.
                    bowlingSideAnalysisGraphConfig = gson.fromJson(
                        jsonObject?.optJSONObject("graph_config").toString(),
                        GraphConfig::class.java
                    )

                    binding?.apply {
                        tvBowlingSideAnalysis.text = bowlingSideAnalysisGraphConfig?.name
                        tvBowlingSideAnalysisNote.text = bowlingSideAnalysisGraphConfig?.note
                        tvBowlingSideAnalysisNote.visibility =
                            if (bowlingSideAnalysisGraphConfig?.note.isNullOrBlank()) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }

                        val statements =
                            jsonObject?.optJSONArray("statements")
                        // Statements are parsed as TitleValueModel items and laid out by
                        // setStatements.
                        val type = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
                        val bowlingSideAnalysisStatements: ArrayList<TitleValueModel>? =
                            gson.fromJson(statements.toString(), type)
                        rvBowlingSideAnalysisStatement.let {
                            setStatements(
                                bowlingSideAnalysisStatements,
                                it,
                                rawBowlingSideAnalysisDivider,
                                bowlingSideAnalysisStatements?.size ?: 0
                            )
                        }

                        // The table block sits under the key named by the graph data constant.
                        val obParentData = jsonObject?.optJSONObject(AssortedStrings.graphDataKey)
                        val headerTypeBowlingSideAnalysis = object : TypeToken<ArrayList<String>>() {}.type
                        // Old headers and rows are cleared before the new ones are parsed, so a
                        // reply never adds rows to the previous table.
                        bowlingSideAnalysisDataHeaders?.clear()
                        bowlingSideAnalysisData?.clear()
                        bowlingSideAnalysisDataHeaders = gson.fromJson(obParentData?.optJSONArray("headers").toString(),
                            headerTypeBowlingSideAnalysis)
                        if (!bowlingSideAnalysisDataHeaders.isNullOrEmpty()) {
                                lnrBowlingSideAnalysis.visibility = View.VISIBLE
                                hsvBowlingSideAnalysis.visibility = View.VISIBLE
                                animationViewBowlingSideAnalysis.visibility = View.VISIBLE
                                emptyViewBowlingSideAnalysis.root.visibility = View.GONE

                                rvBowlingSideAnalysis.isNestedScrollingEnabled = false
                                // The header row maps each header to itself and becomes row 0 of
                                // the table.
                                val headers: MutableMap<String, String> = HashMap()
                                bowlingSideAnalysisDataHeaders!!.forEach {
                                    headers[it] = it // Key and Value are the same
                                }

                                val dataArray: JSONArray? = obParentData?.optJSONArray("stat_data")
                                if (dataArray != null && dataArray.length() > 0) {

                                        // The header row goes in only when data rows exist, then
                                        // each stat_data object becomes a map of its keys to
                                        // string values.
                                        bowlingSideAnalysisData?.add(headers)
                                        for (i in 0 until dataArray.length()) {
                                            val jsonObject: JSONObject = dataArray.optJSONObject(i)
                                            val keys: Iterator<String> = jsonObject.keys()
                                            val keyValueMap: MutableMap<String, String> = HashMap()

                                            // Traverse through keys and read each value as a string
                                            while (keys.hasNext()) {
                                                val key = keys.next()
                                                // Extract value as a string
                                                val value = jsonObject.optString(key)
                                                keyValueMap[key] = value
                                            }
                                            // Add the map to the list
                                            bowlingSideAnalysisData?.add(keyValueMap)
                                        }

                                        // The adapter takes the header order and the row maps.
                                        val adapter = PerformanceByMatchInningAdapterTopKt(
                                            R.layout.raw_player_stats_data, bowlingSideAnalysisDataHeaders,
                                            bowlingSideAnalysisData as ArrayList<HashMap<String, String>>?
                                        )
                                        rvBowlingSideAnalysis.adapter = adapter

                                } else {
                                    // Headers with no data rows hide the whole card;
                                    // invalidateView shows it again on the next setData.
                                    cardBowlingSideAnalysis.visibility = View.GONE
                                }

                                // The swipe hint animation is loaded inside a try; failures are
                                // ignored and playAnimation still runs.
                                try {
                                    animationViewBowlingSideAnalysis.setLottiAnimation(R.raw.swipe_hand_right_to_left)
                                } catch (_: Exception) {
                                }

                                animationViewBowlingSideAnalysis.playAnimation()
                            } else {
                                // No headers means the empty view replaces the table and its swipe
                                // hint.
                                hsvBowlingSideAnalysis.visibility = View.GONE
                                animationViewBowlingSideAnalysis.visibility = View.GONE
                                emptyViewBowlingSideAnalysis.root.visibility = View.VISIBLE
                            }

                        ivVideoBowlingSideAnalysis.visibility =
                            if (bowlingSideAnalysisGraphConfig?.helpVideo.isNullOrBlank()) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }

                        // Blurs the table area for non-pro users when the config is locked or
                        // missing.
                        setLockView(layStatsBowlingSideAnalysisData, viewBowlingSideAnalysisLock, bowlingSideAnalysisGraphConfig)
                    }
                }
            })
    }

    /**
     * Requests the performance table with ball type, innings and overs set or removed in a copy of
     * queryMap. There is no time stamp here, so every filter change sends a request.
     */
    fun getPlayerPerformanceByMatchInningBatting(
      ballType: String? = null,
      matchInning: String? = null,
      matchOver: String? = null
    ) {
        val pQuery = queryMap.toMutableMap()
        if (ballType != null) {
            pQuery[QueryParam.BALL_TYPE.paramName] = ballType
        } else {
            pQuery.remove(QueryParam.BALL_TYPE.paramName)
        }

        if (matchInning != null) {
            pQuery[QueryParam.MATCH_INNING.paramName] = matchInning
        } else {
            pQuery.remove(QueryParam.MATCH_INNING.paramName)
        }

        if (matchOver != null) {
            pQuery[QueryParam.MATCH_OVER.paramName] = matchOver
        } else {
            pQuery.remove(QueryParam.MATCH_OVER.paramName)
        }
        ApiCallManager.enqueue(
            "getPlayerPerformanceByMatchInningBowling",
            NorviRex.apiClient.getPlayerPerformanceByMatchInningBowling(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                pQuery
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err $error")
                        // The binding check guards the error path after isAdded; a view destroyed
                        // while still attached reaches this return.
                        if (binding == null) {
                            return
                        }
                        binding?.let {
                            it.hsvPerformanceByMatchInning.visibility = View.GONE

                            it.ivSharePerformanceByMatchInning.visibility = View.GONE

                            it.ivInfoPerformanceByMatchInning.visibility = View.GONE

                            it.emptyViewPerformanceByMatchInning.root.visibility = View.VISIBLE
                        }
                        return
                    } else {
                        gson = Gson()
                        val json = response?.jsonObject
                        Logger.d("getPlayerPerformanceByMatchInningBowling $json")
                        // A missing graph_config becomes the string "null", which Gson parses to a
                        // null config.
                        performanceByMatchInningsGraphConfig = gson?.fromJson(
                            json?.optJSONObject("graph_config").toString(),
                            GraphConfig::class.java
                        )

                        if (binding == null) {
                            return
                        }

                        binding?.let { thisBinding->
                            thisBinding.tvPerformanceByMatchInning.text =
                                performanceByMatchInningsGraphConfig?.name
                            val graphData = json?.optJSONObject("graph_data")
                            val headerListType: Type = object :
                                TypeToken<ArrayList<String?>?>() {}.type
                            performanceByMatchInndingDataHeaders?.clear()
                            performanceByMatchInndingData?.clear()

                            performanceByMatchInndingDataHeaders = gson?.fromJson(
                                graphData?.optJSONArray("headers").toString(), headerListType
                            )
                            // Empty headers hide the table and its share and info icons, and show
                            // the empty view.
                            if (performanceByMatchInndingDataHeaders.isNullOrEmpty()) {
                                thisBinding.hsvPerformanceByMatchInning.visibility = View.GONE
                                thisBinding.ivSharePerformanceByMatchInning.visibility = View.GONE
                                thisBinding.ivInfoPerformanceByMatchInning.visibility = View.GONE
                                thisBinding.emptyViewPerformanceByMatchInning.root.visibility =
                                    View.VISIBLE
                            } else {
                                thisBinding.hsvPerformanceByMatchInning.visibility = View.VISIBLE
                                thisBinding.ivSharePerformanceByMatchInning.visibility = View.VISIBLE
                                thisBinding.ivInfoPerformanceByMatchInning.visibility = View.VISIBLE
                                thisBinding.emptyViewPerformanceByMatchInning.root.visibility =
                                    View.GONE

                                thisBinding.rvPerformanceByMatchInning.visibility = View.VISIBLE
                                thisBinding.rvPerformanceByMatchInning.isNestedScrollingEnabled = false
                                val headerMap = HashMap<String, String>()

                                // The header row maps each header to itself and becomes row 0, as
                                // in the other table cards.
                                for (text in performanceByMatchInndingDataHeaders!!) {
                                    headerMap[text] = text
                                }
                                val statData = graphData?.optJSONArray("stat_data")
                                if (statData != null && statData.length() > 0) {
                                    // The header row goes in first, followed by one row per stat entry
                                    performanceByMatchInndingData?.add(headerMap)
                                    for (i in 0 until statData.length()) {
                                        val dataObj = statData.optJSONObject(i)
                                        val dataName = dataObj.keys()
                                        val tempData = HashMap<String, String>()
                                        while (dataName.hasNext()) {
                                            val string = dataName.next()
                                            tempData[string] = dataObj.optString(string)
                                        }

                                        performanceByMatchInndingData?.add(tempData)
                                    }
                                    val adapter = PerformanceByMatchInningAdapterTopKt(
                                        R.layout.raw_player_stats_data,
                                        performanceByMatchInndingDataHeaders,
                                        performanceByMatchInndingData as ArrayList<HashMap<String, String>>?
                                    )

                                    thisBinding.rvPerformanceByMatchInning.adapter = adapter
                                } else {

                                    // Headers without stat rows hide the whole card.
                                    thisBinding.cardPerformanceByMatchInning.visibility = View.GONE
                                }

                                try {
                                    thisBinding.animationViewPerformanceByMatchInning.setLottiAnimation(
                                        R.raw.swipe_hand_right_to_left
                                    )
                                } catch (e: Exception) {
                                    /*no-op*/
                                }
                                thisBinding.animationViewPerformanceByMatchInning.playAnimation()
                            }
                            // The video icon follows the new config whatever happened to the
                            // table.
                            thisBinding.ivVideoPerformanceByMatchInning.visibility =
                                if (performanceByMatchInningsGraphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                            setLockView(
                                thisBinding.lnrPerformanceByMatchInningData,
                                thisBinding.viewPerformanceByMatchInningLock,
                                performanceByMatchInningsGraphConfig
                            )
                        }
                    }
                }
            }
        )
    }
    /**
     * Loads the pitch type table. pitchType is written under the ball type key and inningsType
     * under the match over key, each removed when null. Calls within 1500 ms are dropped.
     */
    fun getPlayerPitchTypeAnalysisBowling(pitchType: String? = null, inningsType: String? = null) {
        if (SystemClock.elapsedRealtime() - lasPitchTypeAnalysisApiCallTime < 1500) {
            return
        }
        lasPitchTypeAnalysisApiCallTime = SystemClock.elapsedRealtime()
        var modifiedMap = queryMap.toMutableMap()

        pitchType?.let {
            modifiedMap[QueryParam.BALL_TYPE.paramName] = it
        } ?: run { modifiedMap.remove(QueryParam.BALL_TYPE.paramName) }

        inningsType?.let {
            modifiedMap[QueryParam.MATCH_OVER.paramName] = it
        } ?: run { modifiedMap.remove(QueryParam.MATCH_OVER.paramName) }

        ApiCallManager.enqueue("getPlayerPitchTypeAnalysisBowling",
            NorviRex.apiClient.getPlayerPitchTypeAnalysisBowling(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                modifiedMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResp: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err " + error)
                        binding?.hsvPitchTypeAnalysis?.visibility = View.GONE
                        binding?.animationViewPitchTypeAnalysis?.visibility = View.GONE
                        binding?.emptyViewPitchTypeAnalysis?.root?.visibility = View.VISIBLE
                        return
                    }

                    gson = Gson()
                    val jsonObject = baseResp?.jsonObject
                    Logger.d("getPlayerPitchTypeAnalysisBowling $jsonObject")

                    // The string template turns a missing config object into "null", so the config
                    // becomes null.
                    pitchTypeAnalysisGraphConfig = gson.fromJson(
                        "${jsonObject?.optJSONObject("graph_config")}",
                        GraphConfig::class.java
                    )
                    binding?.apply {
                        tvPitchTypeAnalysis.text = pitchTypeAnalysisGraphConfig?.name
                        tvPitchTypeAnalysisNote.text = pitchTypeAnalysisGraphConfig?.note
                        tvPitchTypeAnalysisNote.visibility =
                            if (pitchTypeAnalysisGraphConfig?.note.isNullOrBlank()) View.GONE else View.VISIBLE

                        val statements = jsonObject?.optJSONArray("statements")
                        val statementType = object : TypeToken<ArrayList<TitleValueModel?>?>() {}.type
                        // A missing statements array parses to null, and setStatements then hides
                        // the grid and divider.
                        val statementList: ArrayList<TitleValueModel>? =
                            gson.fromJson("$statements", statementType)
                        setStatements(
                            statementList,
                            rvPitchTypeAnalysisStatement,
                            rawPitchTypeAnalysisDivider,
                            statementList?.size ?: 0
                        )

                        // header and data
                        val graphData = jsonObject?.optJSONObject("graph_data")
                        val pitchTypeAnalysisDataHeaderType =
                            object : TypeToken<ArrayList<String>?>() {}.type
                        pitchTypeAnalysisDataHeaders?.clear()
                        pitchTypeAnalysisData?.clear()

                        pitchTypeAnalysisDataHeaders =
                            gson.fromJson(
                                "${graphData?.optJSONArray("headers")}", pitchTypeAnalysisDataHeaderType
                            )
                        if (!pitchTypeAnalysisDataHeaders.isNullOrEmpty()) {
                            lnrPitchTypeAnalysis.visibility = View.VISIBLE
                            hsvPitchTypeAnalysis.visibility = View.VISIBLE
                            animationViewPitchTypeAnalysis.visibility = View.VISIBLE
                            emptyViewPitchTypeAnalysis.root.visibility = View.GONE

                            rvPitchTypeAnalysis.isNestedScrollingEnabled = false

                            // First row of the table repeats the headers
                            val headerMap: MutableMap<String, String> = HashMap()
                            // The first row repeats the headers so the adapter can draw them as a
                            // row.
                            for (header in pitchTypeAnalysisDataHeaders!!) {
                                headerMap[header] = header
                            }
                            val jsonArrayPitchTypeAnalysis = graphData?.optJSONArray("stat_data")
                            if (jsonArrayPitchTypeAnalysis != null && jsonArrayPitchTypeAnalysis.length() > 0) {
                                pitchTypeAnalysisData?.add(headerMap)
                                for (i in 0 until jsonArrayPitchTypeAnalysis.length()) {
                                    val jsonObject = jsonArrayPitchTypeAnalysis.optJSONObject(i)
                                    val iterator = jsonObject.keys()
                                    val map: MutableMap<String, String> = HashMap()
                                    while (iterator.hasNext()) {
                                        val key = iterator.next()
                                        map[key] = jsonObject.optString(key)
                                    }
                                    pitchTypeAnalysisData?.add(map)
                                }

                                val performanceByMatchInningAdapter =
                                    PerformanceByMatchInningAdapterTopKt(
                                        R.layout.raw_player_stats_data,
                                        pitchTypeAnalysisDataHeaders,
                                        pitchTypeAnalysisData as ArrayList<HashMap<String, String>>?
                                    )
                                rvPitchTypeAnalysis.adapter = performanceByMatchInningAdapter
                            } else {
                                // Headers without stat rows hide the card, which invalidateView
                                // makes visible again.
                                cardPitchTypeAnalysis.visibility = View.GONE
                            }
                            try {
                                setLottiAnimation(
                                    animationViewPitchTypeAnalysis,
                                    R.raw.swipe_hand_right_to_left
                                )
                            } catch (_: Exception) {

                            }
                            // The hint plays whenever headers exist, even if the card was hidden
                            // just above.
                            animationViewPitchTypeAnalysis.playAnimation()
                        } else {
                            hsvPitchTypeAnalysis.visibility = View.GONE
                            animationViewPitchTypeAnalysis.visibility = View.GONE
                            emptyViewPitchTypeAnalysis.root.visibility = View.VISIBLE
                        }
                        ivVideoPitchTypeAnalysis.visibility =
                            if (pitchTypeAnalysisGraphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                        // Locks the pitch type table area for non-pro users, following the config.
                        setLockView(
                            layStatsPitchTypeAnalysisData,
                            viewPitchTypeAnalysisLock,
                            pitchTypeAnalysisGraphConfig
                        )
                    }
                }
            }
        )
    }

    /**
     * Sends the year-by-year bowling request with the shared filters under the tag onStop cancels,
     * and logs the reply.
     */
    fun getPlayerStatsYearByYearBatting() {
        val call = NorviRex.apiClient.getPlayerStatsYearByYearBowling(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            playerId ?: -1,
            queryMap
        )
        ApiCallManager.enqueue("getPlayerStatsYearByYearBowling", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResp: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (error != null) {
                    Logger.d("err " + error)
                    return
                }
                Logger.d("getPlayerStatsYearByYearBowling ${baseResp?.jsonObject}")
            }
        })
    }

    /**
     * Label for a wagon wheel run type: 0, 1, 2, 4, 6 and 7 map to string resources, and any other
     * value gives an empty string.
     */
    fun getRunType(runs: Int): String {
        return when (runs) {
            0 -> {
                getString(R.string.zeores)
            }

            1 -> {
                getString(R.string.singles)
            }

            2 -> {
                getString(R.string._2s)
            }

            4 -> {
                getString(R.string.fours_label)
            }

            6 -> {
                getString(R.string.sixes)
            }

            7 -> {
                getString(R.string.outs)
            }

            else -> ""
        }
    }

    /**
     * Lists of fewer than 7 shots are returned whole. Otherwise false returns the first 6 and true
     * the rest; for example, 10 shots give 6 in the main grid and 4 in the more grid.
     */
    fun <T> getShotsList(shotsList: List<T>, isSingle: Boolean): List<T> {
        if (shotsList.size < 7)
            return shotsList

        return if (isSingle) {
            shotsList.takeLast(shotsList.size - 6)

        } else {
            shotsList.take(6)
        }
    }

    /**
     * Six colors in bar order. setBarChartData assigns them to the dots, 1s, 2s, 3s, 4s and 6s
     * bars in that order.
     */
    fun getTypesOfRunsColors(): IntArray {
        return intArrayOf(
            ContextCompat.getColor(requireActivity(), R.color.white),
            ContextCompat.getColor(requireActivity(), R.color.color_13),
            ContextCompat.getColor(requireActivity(), R.color.color_3),
            ContextCompat.getColor(requireActivity(), R.color.insights_3),
            ContextCompat.getColor(requireActivity(), R.color.color_6),
            ContextCompat.getColor(requireActivity(), R.color.color_11),
        )
    }

    /**
     * Shared bar chart setup: no zoom, highlight and markers on tap, only the left axis, no
     * legend, and tag 1 for the one-time reveal.
     */
    fun initBarChart(chart: BarChart?) {
        chart!!.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)

        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)

        chart.isDoubleTapToZoomEnabled = false
        chart.isHighlightFullBarEnabled = true

        chart.setDrawMarkers(true)
        chart.isHighlightPerTapEnabled = true
        chart.setTouchEnabled(true)

        val xAxis = chart.getXAxis()
        setXAxisProperty(xAxis)

        val axisLeft = chart.getAxisLeft()
        setYAxisProperty(axisLeft)

        val axisRight = chart.getAxisRight()
        axisRight.isEnabled = false

        val legend = chart.getLegend()
        legend.isEnabled = false

        // 5 extra units at the bottom keep the x labels from being clipped by the chart edge.
        val xScale = 5f
        chart.setExtraBottomOffset(xScale)

        chart.tag = 1
        // Pro users start with the chart hidden until isViewVisible reveals it, while non-pro
        // charts stay visible under the lock.
        if (isUserPro)
            chart.visibility = View.INVISIBLE

        setNoChartMassage(chart)
    }

    /* Config Default Chart requirement*/
    fun initBowlingStyleChart() {
        // Does nothing when the view is gone.
        val binding = binding ?: return
        // One formatter shared by the three x axes; setBarDataSet later replaces each one with a
        // label formatter.
        val formatter = BowlingPositionAxisValueFormatter()

        // Over-count chart: dragging on, scaling off, so the 6.5-bar window can only be scrolled
        // sideways.
        binding.chartOverCount.apply {
            setDrawGridBackground(false)
            description.isEnabled = false
            setDrawBorders(false)

            setTouchEnabled(true)
            isDragEnabled = true
            setScaleEnabled(false)

            xAxis.apply {
                setXAxisProperty(this)
                valueFormatter = formatter
            }

            setYAxisProperty(axisLeft)
            axisRight.isEnabled = false

            legend.isEnabled = false

            setExtraBottomOffset(5f)

            tag = 1
            if(isUserPro)
                visibility = View.INVISIBLE

            setNoChartMassage(this)
        }

        binding.chartTotalRuns.apply {
            setDrawGridBackground(false)
            description.isEnabled = false
            setDrawBorders(false)

            setTouchEnabled(true)
            isDragEnabled = true
            setScaleEnabled(false)

            xAxis.apply {
                setXAxisProperty(this)
                valueFormatter = formatter
            }
            setYAxisProperty(axisLeft)

            axisRight.isEnabled = false

            legend.isEnabled = false

            setExtraBottomOffset(5f)

            tag = 1
            if(isUserPro)
                visibility = View.INVISIBLE
            setNoChartMassage(this)
        }

        binding.chartTotalWickets.apply {
            setDrawGridBackground(false)
            description.isEnabled = false
            setDrawBorders(false)

            setTouchEnabled(true)
            isDragEnabled = true
            setScaleEnabled(false)

            xAxis.apply {
                setXAxisProperty(this)
                valueFormatter = formatter
            }
            setYAxisProperty(axisLeft)

            axisRight.isEnabled = false

            legend.isEnabled = false

            setExtraBottomOffset(5f)

            tag = 1
            if(isUserPro)
                visibility = View.INVISIBLE
            setNoChartMassage(this)
        }

        // Tapping a zero-height bar shows an info view explaining the empty runs value; tapping
        // any other bar or empty space hides it.
        binding.chartTotalRuns.setOnChartValueSelectedListener(
            object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    // Exact comparison with 0f, since zero values arrive as whole numbers.
                    if(e.y==0f){
                        binding.bowlingPositionAnalysisInfoView.root.visibility = View.VISIBLE
                        binding.bowlingPositionAnalysisInfoView.tvData.text= binding.root.context.getString(R.string.tooltip_bowling_position_wise_runs)
                    }else{
                        binding.bowlingPositionAnalysisInfoView.root.visibility = View.GONE
                    }
                }

                override fun onNothingSelected() {
                    binding.bowlingPositionAnalysisInfoView.root.visibility = View.GONE
                }
            })
        // Same zero-value explanation for the over count chart, with its own tooltip string.
        binding.chartOverCount.setOnChartValueSelectedListener(
            object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    if(e.y==0f){
                        binding.bowlingPositionAnalysisInfoView.root.visibility = View.VISIBLE
                        binding.bowlingPositionAnalysisInfoView.tvData.text= binding.root.context.getString(R.string.tooltip_bowling_position_wise_over_count)
                    }else{
                        binding.bowlingPositionAnalysisInfoView.root.visibility = View.GONE
                    }
                }

                override fun onNothingSelected() {
                    binding.bowlingPositionAnalysisInfoView.root.visibility = View.GONE
                }
            })
        // Same zero-value explanation for the wickets chart.
        binding.chartTotalWickets.setOnChartValueSelectedListener(
            object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    if(e.y==0f){
                        binding.bowlingPositionAnalysisInfoView.root.visibility = View.VISIBLE
                        binding.bowlingPositionAnalysisInfoView.tvData.text= binding.root.context.getString(R.string.tooltip_bowling_position_wise_wickets)
                    }else{
                        binding.bowlingPositionAnalysisInfoView.root.visibility = View.GONE
                    }
                }

                override fun onNothingSelected() {
                    binding.bowlingPositionAnalysisInfoView.root.visibility = View.GONE
                }
            })

    }

    /* Config Wickets In Innings Chart requirement*/
    fun initMatchWicketChart() {
        // Sets up the wickets-in-innings chart with a wickets-axis formatter; it does nothing
        // without a binding.
        val binding = binding ?: return

        binding.chartWicketsInInnings.apply {
            setDrawGridBackground(false)
            description.isEnabled = false
            setDrawBorders(false)

            setTouchEnabled(true)
            isDragEnabled = true
            setScaleEnabled(false)

            xAxis.apply {
                setXAxisProperty(this)
                // The x value of each bar is a wickets count, formatted by this formatter.
                valueFormatter = WicketsAxisValueFormatter()
                typeface = tfRegular
            }
            setYAxisProperty(axisLeft)

            axisRight.isEnabled = false

            legend.isEnabled = false

            setExtraBottomOffset(5f)

            tag = 1
            if(isUserPro)
                visibility = View.INVISIBLE
            setNoChartMassage(this)
        }
    }

    /* Config Type of Runs Chart requirement*/
    fun initTypeORunsChart() {
        // Sets up the types-of-runs chart, whose x positions 1 to 6 are labelled by
        // RunsTypeAxisValueFormatter.
        val binding = binding ?: return

        binding.chartTypeOfRuns.apply {
            setDrawGridBackground(false)
            description.isEnabled = false
            setDrawBorders(false)

            setTouchEnabled(true)
            isDragEnabled = true
            setScaleEnabled(false)

            xAxis.apply {
                setXAxisProperty(this)
                typeface = tfRegular
                valueFormatter = RunsTypeAxisValueFormatter()
            }
            setYAxisProperty(axisLeft)

            axisRight.isEnabled = false

            legend.isEnabled = false

            setExtraBottomOffset(5f)

            tag = 1
            if(isUserPro)
                visibility = View.INVISIBLE
            setNoChartMassage(this)
        }
    }

    /**
     * Sets every lazily loaded section back to tag 1 and hides it so the next scroll reveals and
     * fetches it again, shows cards an empty reply had hidden, and resets the wagon wheel inning
     * filter.
     */
    fun invalidateView() {
        val binding = binding ?: return

        // The title holds the tag while the data area below it is hidden, so a revealed title with
        // an empty data area still loads.
        binding.tvBowlingPosition.tag = 1
        binding.layBowlingPositionData.visibility = View.INVISIBLE

        binding.tvTypesOfWickets.tag = 1
        binding.lnrTypesOfWickets.visibility = View.INVISIBLE
        binding.cardTypesOfWickets.visibility = View.VISIBLE

        binding.tvShotAnalysis.tag = 1

        binding.lnrPerformanceByMatchInning.tag = 1
        binding.lnrPerformanceByMatchInning.visibility = View.INVISIBLE

        binding.lnrPitchTypeAnalysis.tag = 1
        binding.lnrPitchTypeAnalysis.visibility = View.INVISIBLE

        binding.lnrBowlingSideAnalysis.tag = 1
        binding.lnrBowlingSideAnalysis.visibility = View.INVISIBLE

        binding.lnrPositionWiseWickets.tag = 1
        binding.lnrPositionWiseWickets.visibility = View.INVISIBLE

        binding.lnrWicketsInInnings.tag = 1
        binding.lnrWicketsInInnings.visibility = View.INVISIBLE

        // These three table cards can be hidden by a reply with headers but no rows, so they are
        // shown again here.
        binding.cardPerformanceByMatchInning.visibility = View.VISIBLE
        binding.cardPitchTypeAnalysis.visibility = View.VISIBLE
        binding.cardBowlingSideAnalysis.visibility = View.VISIBLE

        binding.lnrTypeOfRuns.tag = 1
        binding.lnrTypeOfRuns.visibility = View.INVISIBLE

        binding.rawWagonWheel.root.tag = 1
        binding.rawWagonWheel.root.visibility = View.INVISIBLE

        binding.lnrExtras.tag = 1
        binding.lnrExtras.visibility = View.INVISIBLE

        binding.lnrStatsYearByYear.tag = 1
        binding.lnrStatsYearByYear.visibility = View.INVISIBLE
        binding.cardStatsYearByYear.visibility = View.VISIBLE

        binding.lnrStats.tag = 1
        binding.lnrStats.visibility = View.INVISIBLE
        binding.cardStats.visibility = View.VISIBLE

        // Charts are tagged only for pro users, because only pro users get them hidden and
        // animated on reveal.
        if(isUserPro) {
            binding.chartOverCount.tag = 1
            binding.chartTotalRuns.tag = 1
            binding.chartTotalWickets.tag = 1
            binding.chartOverCount.visibility = View.INVISIBLE
            binding.chartTotalRuns.visibility = View.INVISIBLE
            binding.chartTotalWickets.visibility = View.INVISIBLE

            binding.chartTypesOfWickets.tag = 1
            binding.chartTypesOfWickets.visibility = View.INVISIBLE

            binding.chartPositionWiseWickets.tag = 1
            binding.chartPositionWiseWickets.visibility = View.INVISIBLE

            binding.chartWicketsInInnings.tag = 1
            binding.chartWicketsInInnings.visibility = View.INVISIBLE

            binding.chartTypeOfRuns.tag = 1
            binding.chartTypeOfRuns.visibility = View.INVISIBLE

            binding.chartExtras.tag = 1
            binding.chartExtras.visibility = View.INVISIBLE

        }

        // The inning filter goes back to all for the new data.
        selectedFilterWagonInning = 0
    }

    /**
     * True when any entry has a value above zero, checked from the last entry backwards. Example:
     * percentages 0, 0, 0, 0, 0, 12 return true at the first check.
     */
    fun isValidData(entries: ArrayList<BarEntry>?): Boolean {
        for (i in entries!!.size - 1 downTo 0) {
            val entry = entries[i]
            if (entry.y > 0) {
                return true
            }
        }
        return false
    }

    override fun onApplyFilter(
        filterType: Int?,
        value: String?
    ) {
    }

    override fun onApplyFilter(
        filterType: Int?,
        value: String?,
        startDate: String?,
        endDate: String?,
        displayText: SpannableString?
    ) {
    }

    /**
     * Requests bowling position data with innings from the match type spinner and overs from the
     * overs spinner, only while the data area is VISIBLE.
     */
    fun onBowlingPositionFilterApplied() {
        val binding = binding ?: return
        onFilterApplied(
            binding.layBowlingPositionData.isVisible,
            spinner1 = binding.spinnerBowlingPositionMatchType, spinner2 = binding.spinnerBowlingPositionOvers,
        ) { _, inning, over ->
            getBowlingPositionData(inning, over)
        }
    }

    /**
     * Requests the side analysis with ball type and overs, only while its container is VISIBLE;
     * the innings slot is not used.
     */
    fun onBowlingSideAnalysisFilterApplied() {
        val binding = binding ?: return
        onFilterApplied(
            binding.lnrBowlingSideAnalysis.isVisible,
            spinner = binding.spinnerBowlingSideAnalysisBallType, spinner2 = binding.spinnerBowlingSideAnalysisOvers
        ) { ballType, _, over ->
            getPlayerBowlingSideAnalysisBowling(ballType, over)
        }
    }

    /* Resolves ball type, match inning and overs from the given spinners; -1 falls back to the current query, 0 means all */
    fun onFilterApplied(
        z: Boolean,
        spinner: SmartMaterialSpinner<*>? = null,
        spinner1: SmartMaterialSpinner<*>? = null,
        spinner2: SmartMaterialSpinner<*>?,
        function: (String?, String?, String?) -> Unit
    ) {
        // Nothing happens while the first flag is false, so a spinner change in a hidden section
        // sends no request.
        if (z) {
            val act = activity as PlayerInsightsActivity
            // Ball type: -1 keeps the page value, 0 means all and becomes null, and any other
            // position p reads ballTypes[p-1], because the spinner list has an extra all entry at
            // the top.
            val ballType = if (spinner != null) {
                when (spinner.selectedItemPosition) {
                    -1 -> queryMap[QueryParam.BALL_TYPE.paramName]
                    0 -> null
                    else -> act.ballTypes[spinner.selectedItemPosition - 1].id
                }
            } else {
                null
            }
            // Match type has no all entry, so position p reads matchTypes[p] directly, and a
            // negative position keeps the page value.
            val matchInning = if (spinner1 != null) {
                if (spinner1.selectedItemPosition < 0)
                    queryMap[QueryParam.MATCH_INNING.paramName]
                else
                    act.matchTypes[spinner1.selectedItemPosition].id
            } else {
                null
            }
            // Overs follow the ball type rule: position 3, for example, reads overs[2]; 0 gives
            // null and -1 keeps the page value.
            val overs = if (spinner2 != null) {
                when (spinner2.selectedItemPosition) {
                    -1 -> queryMap[QueryParam.MATCH_OVER.paramName]
                    0 -> null
                    else -> act.overs[spinner2.selectedItemPosition - 1].id
                }
            } else {
                null
            }
            // Null values make the fetches remove their key from the copied query.
            function(ballType, matchInning, overs)
        }
    }

    /**
     * Passes all three performance spinners by position, so ball type, match type and overs all
     * reach the request.
     */
    fun onPerformanceByInningFilterApplied() {
        val binding = binding ?: return
        onFilterApplied(
            binding.lnrPerformanceByMatchInning.isVisible,
            binding.spinnerPerformanceByMatchInningBallType,
            binding.spinnerPerformanceByMatchInningMatchType,
            binding.spinnerPerformanceByMatchInningOvers
        ) { ballType, inning, over ->
            getPlayerPerformanceByMatchInningBatting(ballType, inning, over)
        }
    }

    /**
     * The binding is kept from here until onDestroyView sets it to null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBowlingInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clearing the binding makes later callbacks skip their view updates through binding? and
     * binding ?: return.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onTooltipFailed(view: Tooltip.TooltipView) {
    }

    /**
     * Highlights the info icon stored in infoView while its tooltip is shown.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView) {
        infoView?.setImageResource(R.drawable.ic_help_yellow_18)
    }

    /**
     * Restores the gray icon and forgets it, so the next tooltip starts with no stored icon.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView) {
        infoView?.apply {
            setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipClose(view: Tooltip.TooltipView, fromUser: Boolean, containsTouch: Boolean) {
    }

    /**
     * Cancels the requests by the same tags used when they were queued, so replies that would
     * update this page are dropped once it stops.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_player_bowling_insights")
        ApiCallManager.cancelCall("getBallWiseBoundaryPercentage")
        ApiCallManager.cancelCall("getBallWiseOutPercentage")
        ApiCallManager.cancelCall("getPlayerStatsYearByYearBowling")
        ApiCallManager.cancelCall("getPerformanceAgainstBatsman")
        ApiCallManager.cancelCall("getPlayerPitchTypeAnalysisBowling")
        ApiCallManager.cancelCall("getPlayerBowlingSideAnalysisBowling")
        ApiCallManager.cancelCall("getPlayerPerformanceByMatchInningBowling")
        ApiCallManager.cancelCall("getBowlingCurrentForm")
        ApiCallManager.cancelCall("getBowlingPositionData")
        ApiCallManager.cancelCall("getBowlingTypesOfWicketsData")
        ApiCallManager.cancelCall("getBattingPositionWiseWicketsData")
        ApiCallManager.cancelCall("getBowlingWicketsInningsData")
        ApiCallManager.cancelCall("getBowlerTypesOfRunsGivenData")
        ApiCallManager.cancelCall("getBowlingWagonWheelData")
        ApiCallManager.cancelCall("getBowlingOverAllStats")
        ApiCallManager.cancelCall("getBowlingShotsInsightsData")
    }

    /**
     * Order matters: initControls sets isUserPro and tfRegular before the charts read them, and
     * listeners are attached last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        initBowlingStyleChart()
        initMatchWicketChart()
        initTypeORunsChart()
        binding?.let {
            initPieChart(it.chartTypesOfWickets)
            initPieChart(it.chartExtras)

            initBarChart(it.chartPositionWiseWickets)
            initBarChart(it.chartStatsYearByYearGraph)
        }
        bindWidgetViewController()
    }

    /**
     * Entry point for new data. It stores the player and filters, recomputes pro status, hides the
     * sections again, then after 400 ms requests most cards. Sections left out here load when
     * first revealed on scroll.
     */
    fun setData(playerId: Int?, queryMap: MutableMap<String, String>) {
        this.playerId = playerId
        this.queryMap = queryMap
        isUserPro = isProUser()
        invalidateView()
        // The requests run 400 ms later inside a try, so a failure in one aborts the rest of the
        // batch and is only printed.
        Handler().postDelayed({
            try {
                // check for player have ranking accss or not
                val canUsePlayerRankings = arguments?.getBoolean(PLAYER_RANKINGS, false)
                // The rankings flag from the arguments reaches the adapter only if it already
                // exists.
                battingYearByYearStatsAdapterKt?.setCanUsePlayerRanking(canUsePlayerRankings)
                getPlayerStatsYearByYearBatting()
                getBowlingCurrentForm()
                // This first request sets the 1500 ms stamp, so a scroll reveal of the card in
                // that window sends nothing more.
                getBowlingPositionData()
                getBowlingTypesOfWicketsData()
                getBattingPositionWiseWicketsData()
                getBowlingWicketsInningsData()
                getBowlerTypesOfRunsGivenData()
                getBowlingWagonWheelData()
                getBowlingOverAllStats()
                getBowlingShotsInsightsData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 400)
    }

    /**
     * Builds three bar series (over count, runs, wickets) on shared x positions. Labels are slot
     * names when slot-wise is checked and over numbers otherwise.
     */
    fun setBowlingStyleData(response: List<PlayerOverRunsGraph>) {
        binding?.run {
            val chartOverCountMarkerView = WormMarkerView(context)
            chartOverCountMarkerView.chartView = chartOverCount
            chartOverCount.marker = chartOverCountMarkerView

            val chartTotalRunsMarkerView = WormMarkerView(context)
            chartTotalRunsMarkerView.chartView = chartTotalRuns
            chartTotalRuns.marker = chartTotalRunsMarkerView

            val chartTotalWicketsMarkerView = WormMarkerView(context)
            chartTotalWicketsMarkerView.chartView = chartTotalWickets
            chartTotalWickets.marker = chartTotalWicketsMarkerView

            val entryDataRuns = ArrayList<BarEntry>()
            val entryDataWickets = ArrayList<BarEntry>()
            val entryDataOver = ArrayList<BarEntry>()

            val valueXAxisdata: ArrayList<String> = ArrayList()

            for (i in response.indices) {
                if (radioBowlingPositionSlotWise.isChecked) {
                    valueXAxisdata.add(response[i].slot)
                } else {
                    valueXAxisdata.add(response[i].over.toString())
                }

                // x is the index of the label just added, so bar i sits under label i. Runs and
                // economy go into the marker text, and a null runs value throws.
                entryDataRuns.add(
                    BarEntry(
                        valueXAxisdata.size.toFloat() - 1,
                        response[i].runs!!.toFloat(),
                        "Runs : ${response[i].runs!!}, Eco. : ${response[i].economy!!}"
                    )
                )
                entryDataWickets.add(
                    BarEntry(
                        valueXAxisdata.size.toFloat() - 1,
                        response[i].totalWickets!!.toFloat(),
                        "Wickets : ${response[i].totalWickets!!}"
                    )
                )
                entryDataOver.add(
                    BarEntry(
                        valueXAxisdata.size.toFloat() - 1,
                        response[i].totover.toFloat(),
                        "Over Count : ${response[i].totover}"
                    )
                )

            }

            // Each series gets its own color and the arrow that hints at more bars to the side.
            setBarDataSet(entryDataOver, valueXAxisdata, ContextCompat.getColor(requireActivity(), R.color.color_1), chartOverCount, ivArrowOverCount)
            setBarDataSet(entryDataRuns, valueXAxisdata, ContextCompat.getColor(requireActivity(), R.color.color_2), chartTotalRuns, ivArrowTotalRuns)
            setBarDataSet(entryDataWickets, valueXAxisdata, ContextCompat.getColor(requireActivity(), R.color.color_3), chartTotalWickets, ivArrowTotalWickets)

            if (isUserPro) {
                chartOverCount.animateXY(2000, 2000)
                chartTotalRuns.animateXY(2000, 2000)
                chartTotalWickets.animateXY(2000, 2000)
            }
        }
    }

    /**
     * Draws one series with a 6.5-bar window and text labels on the x axis. The arrow shows only
     * for more than 8 entries; for example, 12 overs show the arrow and can be dragged.
     */
    fun setBarDataSet(entries: ArrayList<BarEntry>, valueXAxisdata: ArrayList<String>, color: Int, barChart: BarChart, arrowView: SquaredImageView) {
        if (entries.size > 0) {
            val barDataSet = BarDataSet(entries, "")
            barDataSet.setDrawIcons(false)
            barDataSet.setColors(color)
            val dataSets: ArrayList<IBarDataSet> = ArrayList()
            dataSets.add(barDataSet)

            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart.data = data

            // Equal minimum and maximum fix the window at 6.5 bars, so fewer bars still take up
            // that width.
            barChart.setVisibleXRangeMaximum(6.5f)
            barChart.setVisibleXRangeMinimum(6.5f)
            barChart.xAxis.valueFormatter =
                CustomStringValueFormatter(valueXAxisdata)
            barChart.axisRight.valueFormatter =
                CustomStringValueFormatter(valueXAxisdata)
            barChart.invalidate()

            if (isUserPro) {
                barChart.animateXY(2000, 2000)
            }
        }

        // The arrow is set even for an empty series, where it is hidden.
        if (entries.size > 8) {
            arrowView.visibility = View.VISIBLE
        } else {
            arrowView.visibility = View.GONE
        }
    }

    /**
     * Draws one series with at most 10.5 bars visible and the given minimum window, and clears the
     * chart when there are no entries.
     */
    fun setBarDataSet(entries: ArrayList<BarEntry>, color: Int, barChart: BarChart, minXRange: Float) {
        if (entries.size > 0) {
            val barDataSet = BarDataSet(entries, "")
            barDataSet.setDrawIcons(false)
            barDataSet.setColors(color)
            val dataSets: ArrayList<IBarDataSet> = ArrayList()
            dataSets.add(barDataSet)

            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart.data = data

            barChart.setVisibleXRangeMaximum(10.5f)
            barChart.setVisibleXRangeMinimum(minXRange)
            barChart.invalidate()
            return
        }
        // nothing to show, drop any previous data
        barChart.clear()
    }

    /**
     * Clears the chart, then draws one series colored bar by bar with the six types-of-runs
     * colors, animating for pro users.
     */
    fun setBarChartData(chartView: BarChart?, entryData: ArrayList<BarEntry>) {
        chartView!!.run {
            clear()
            if (entryData.size > 0) {
                val barDataSet = BarDataSet(entryData, "")
                barDataSet.setDrawIcons(false)
                barDataSet.setColors(*getTypesOfRunsColors())
                val dataSets: ArrayList<IBarDataSet> = ArrayList()
                dataSets.add(barDataSet)

                val data = BarData(dataSets)
                data.setDrawValues(false)
                data.setValueTextColor(Color.WHITE)
                chartView.data = data
                chartView.invalidate()

                if (isUserPro) {
                    chartView.animateXY(1500, 1500)
                }
            }
        }
    }

    /**
     * Logs whole seconds since startTimer when at least one second passed, then stops the timer.
     * Example: 2500 ms logs 2, and 800 ms logs nothing.
     */
    fun resetTimer() {
        if (startTime > 0) {
            try {
                val timeSpent = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $timeSpent")
                if (timeSpent > 0)
                    FirebaseHelper.getInstance(activity).logEvent("player_insights_bowling_time_spent", "timeSpent", "$timeSpent")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        startTime = 0
    }

    /**
     * Requests the wagon wheel again from its three spinners, only while the wheel root passes the
     * visibility check.
     */
    fun onWagonWheelFilterApplied() {
        binding?.run {
            onFilterApplied(
                rawWagonWheel.root.isVisible(),
                spinnerWagonBallType,
                spinnerWagonMatchType,
                spinnerWagonOvers
            ) { ballType, inning, over ->
                getBowlingWagonWheelData(ballType, inning, over)
            }
        }
    }

    /**
     * Requests pitch type data with ball type and overs; the overs value reaches the request's
     * match over key.
     */
    fun onPitchTypeAnalysisFilterApplied() {
        binding?.run {
            onFilterApplied(
                lnrPitchTypeAnalysis.isVisible(),
                spinnerPitchTypeAnalysisBallType,
                spinner2 = spinnerPitchTypeAnalysisOvers
            ) { ballType, _, over ->
                getPlayerPitchTypeAnalysisBowling(ballType, over)
            }
        }
    }

    /**
     * Draws a pie with a Wide slice and a No Ball slice, each only when its count is above zero.
     * Example: 3 wides and 1 no ball show 75% and 25%. Null data draws nothing.
     */
    fun setExtraData(models: ExtraGraphModel?) {
        binding?.run {
            models?.apply {
                chartExtras.setDrawMarkers(true)
                val graphMarkerView = WormMarkerView(context)
                graphMarkerView.chartView = chartExtras
                chartExtras.marker = graphMarkerView

                val entryData: ArrayList<PieEntry> = ArrayList()
                // Null counts count as 0 and add no slice.
                if (wide ?: 0 > 0) {
                    entryData.add(
                        PieEntry(
                            wide!!.toFloat(),
                            "Wide ",
                            "Wides : $wide"
                        )
                    )
                }
                if (noball ?: 0 > 0) {
                    entryData.add(
                        PieEntry(
                            noball!!.toFloat(),
                            "No Ball ",
                            "No Balls : $noball"
                        )
                    )
                }

                setPieChartDataSet(chartExtras, entryData, chartExtrasLegend)
            }
        }
    }

    /**
     * Scrolls to the card named by the slug. The durations grow for cards further down the page,
     * from 500 ms for current form to 1800 ms for stats, and unknown names do nothing.
     */
    fun redirectToSpecificCard(card: String?) {
        binding?.run {
            if (card != null) {
                when (card) {
                    "current-form" -> {
                        scrollView(cardCurrentForm, 500)
                    }
                    "bowling-side-analysis" -> {
                        scrollView(cardBowlingSideAnalysis, 1700)
                    }
                    "performance-by-match-innings" -> {
                        scrollView(cardPerformanceByMatchInning, 1700)
                    }
                    "stat-year-by-year" -> {
                        scrollView(cardStatsYearByYear, 1700)
                    }
                    "stats" -> {
                        scrollView(cardStats, 1800)
                    }
                    "types-of-wickets" -> {
                        scrollView(cardTypesOfWickets, 800)
                    }
                    "types-of-runs" -> {
                        scrollView(cardTypeOfRuns, 1300)
                    }
                    "extras" -> {
                        scrollView(cardExtras, 1600)
                    }
                    "bowling-position" -> {
                        scrollView(cardBowlingPosition, 600)
                    }
                    "position-wise-wickets" -> {
                        scrollView(cardPositionWiseWickets, 1000)
                    }
                    "pitch-type-analysis" -> {
                        scrollView(cardPitchTypeAnalysis, 1700)
                    }
                    "wagon-wheel" -> {
                        scrollView(cardWagonWheel, 1500)
                    }
                    "wickets-in-innings" -> {
                        scrollView(cardWicketsInInnings, 1200)
                    }
                }
            }
        }
    }
    /**
     * Fills the ball type, match type and over spinners of several cards from the activity's
     * lists, preselecting the entries that match queryMap. It needs PlayerInsightsActivity as the
     * host.
     */
    fun setFilters() {
        val activity = this.activity as PlayerInsightsActivity
        val defaultSelectedIndex =
            getDefaultSelectedIndex(queryMap[QueryParam.BALL_TYPE.paramName], activity.ballTypes, true)
        // Match types are the raw texts with no added all entry, which is why onFilterApplied
        // indexes them without a shift.
        val matchTypesList = activity.matchTypes.mapNotNull { it.text }.toMutableList()
        val defaultMatchTypeSelect =
            getDefaultSelectedIndex(queryMap[QueryParam.MATCH_INNING.paramName], activity.matchTypes)
        // The over list gets an all-overs entry from getMappedList, matching the minus-one shift
        // for overs in onFilterApplied.
        val mappedOver = getMappedList(
            activity.overs,
            getString(R.string.all_over)
        )
        val overFilterIndex =
            getDefaultSelectedIndex(queryMap[QueryParam.MATCH_OVER.paramName], activity.overs, true)
        val ballTypesList = activity.ballTypes
        val ballTypesListMappedList = getBallTypes(ballTypesList, getString(R.string.all_ball_types))
        binding?.run {

            // The four ball type spinners share one list and one default index.
            listOf(
                spinnerWagonBallType,
                spinnerPitchTypeAnalysisBallType,
                spinnerBowlingSideAnalysisBallType,
                spinnerPerformanceByMatchInningBallType
            )
                .setSpinnerAdapters(ballTypesListMappedList, defaultSelectedIndex)

            listOf(
                spinnerWagonMatchType,
                spinnerBowlingPositionMatchType,
                spinnerPerformanceByMatchInningMatchType
            )
                .setSpinnerAdapters(matchTypesList, defaultMatchTypeSelect)

            // Five over spinners share the same mapped list and default index.
            listOf(
                spinnerWagonOvers,
                spinnerBowlingPositionOvers,
                spinnerPerformanceByMatchInningOvers,
                spinnerPitchTypeAnalysisOvers,
                spinnerBowlingSideAnalysisOvers
            ).setSpinnerAdapters(mappedOver, overFilterIndex)
        }
    }

    /* Locked functions */
    fun setLockView(
        containerView: View,
        lockBinding: RawLockInsightCardOverlayBinding,
        graphConfig: GraphConfig?
    ) {
        // Pro users and detached fragments never get an overlay.
        if (!isAdded || isUserPro) return
        // A config marked isLocked 0 stays open, but a null config falls through and is locked.
        if (graphConfig != null && graphConfig.isLocked == 0)
            return

        // Blurs the data area behind the overlay with radius 30, then fades the overlay in.
        lockBinding.root.let { root ->
            root.background = BlurDrawable(containerView, 30)
            Utils.animateVisible(lockBinding.root)
        }
        // Each text view hides when its text is null or empty, and shows its HTML otherwise.
        lockBinding.run {
            // Show / hide text views based on content
            tvLockMessage.isVisible = !graphConfig?.lockText.isNullOrEmpty()
            tvLockAction.isVisible = !graphConfig?.lockButtonText.isNullOrEmpty()

            // Render the texts as HTML
            tvLockMessage.text = Html.fromHtml(graphConfig?.lockText.orEmpty())
            tvLockAction.text = Html.fromHtml(graphConfig?.lockButtonText.orEmpty())
        }
    }

    /**
     * Draws bars at x = wickets taken with height = innings. Example: 3 wickets in 5 innings is a
     * bar at x 3 of height 5. Empty data returns after setting the marker only.
     */
    fun setMatchWicketBarData(wicketMatchWise: List<WicketMatchInfoGraph>?) {
        binding?.run {

            chartWicketsInInnings.setDrawMarkers(true)
            val markerView = WormMarkerView(context)
            markerView.chartView = chartWicketsInInnings
            chartWicketsInInnings.marker = markerView

            if (wicketMatchWise.isNullOrEmpty()) {

                return
            }

            val entries = ArrayList<BarEntry>()
            // Sort by the elements' natural order
            Collections.sort(wicketMatchWise)
            // Sorting uses the model's own ordering before the entries are built.
            wicketMatchWise.indices.forEach {
                val wickets = wicketMatchWise[it].wickets!!.toFloat()
                val inningsPlayed = wicketMatchWise[it].matches!!.toFloat()
                val info =
                    "${wicketMatchWise[it].wickets} Wickets in\n${wicketMatchWise[it].matches} Innings"
                // The marker shows the wickets and innings on two lines.
                entries.add(BarEntry(wickets, inningsPlayed, info))
            }

            if (entries.size > 0) {
                val set1 = BarDataSet(entries, "")

                set1.setDrawIcons(false)
                val colorList = ColorUtils.getChartColor(requireActivity())
                set1.setColors(*colorList)
                val dataSets = ArrayList<IBarDataSet>()
                dataSets.add(set1)
                val barData = BarData(dataSets)
                barData.setDrawValues(false)
                barData.setValueTextColor(Color.WHITE)
                chartWicketsInInnings.data = barData
                chartWicketsInInnings.invalidate()
                if (isUserPro)
                    chartWicketsInInnings.animateXY(1500, 1500)
            }
        }
    }

    /**
     * Styles the chart's no-data text: 16 dp in the gray-40 color with the regular font.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        p.color = requireContext().resources.getColor(R.color.grayscale40)
        p.typeface = tfRegular
    }

    /**
     * Clears any old data, then draws the slices with whole-number percent labels and rebuilds the
     * table legend. With no slices, the legend table is emptied and hidden.
     */
    fun setPieChartDataSet(
        pieChart: PieChart?,
        wicketsByDismissal: ArrayList<PieEntry>?,
        llLegend: TableLayout?
    ) {
        if (!pieChart!!.isEmpty) pieChart.clear()

        if (wicketsByDismissal!!.size > 0) {
            val dataSet = PieDataSet(wicketsByDismissal, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            val colorList = ColorUtils.getChartColor(requireActivity())
            dataSet.setColors(*colorList)

            // instantiate pie data object now
            val data = PieData(dataSet)
            // The pattern has no decimals, so values print as whole percentages, for example 66.7
            // as 67.
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(requireContext().resources.getColor(R.color.grayscale80))
            data.setValueTypeface(tfRegular)

            pieChart.data = data
            // undo all highlights
            pieChart.highlightValues(null)
            // Redraws after highlights are removed, so a slice selected before does not stay
            // selected.
            pieChart.invalidate()
            if (isUserPro)
                pieChart.animateXY(1500, 1500)
            setCustomLegend(llLegend, pieChart)
        } else {
            llLegend!!.removeAllViews()
            llLegend.visibility = View.GONE
        }
    }

    /**
     * Draws bars at each batting position with height = share of dismissals. The total dismissal
     * count goes in the note, and the side arrow shows for more than 10 positions.
     */
    fun setPositionWiseWicketsBarData(wicketsStats: List<PlayingPositionGraph>?) {
        binding?.run {
            val entries = ArrayList<BarEntry>()
            // Empty state: hides the note and clears any bars left from a previous slice.
            fun setDataAndHighlights() {
                lnrPositionWiseWicketsNote.isVisible = false
                if (!chartPositionWiseWickets.isEmpty)
                    chartPositionWiseWickets.clear()

            }
            chartPositionWiseWickets.setDrawMarkers(true)
            val markerView = WormMarkerView(context)
            markerView.chartView = chartPositionWiseWickets
            chartPositionWiseWickets.marker = markerView
            // The total is computed before the empty check and adds up outCount over every
            // position.
            val totalSum = wicketsStats?.sumBy { it.outCount!! }
            if (wicketsStats.isNullOrEmpty()) {
                setDataAndHighlights()
                return
            }
            // Sorting uses the model's ordering before entries are placed by position.
            Collections.sort(wicketsStats)
            wicketsStats.indices.forEach {
                val position = wicketsStats[it].position
                val wickets = wicketsStats[it].outCountPer!!.toFloat()
                val info = "${wicketsStats[it].outCountPer}%"
                // x is the batting position, y the dismissal percentage, and the marker shows that
                // percentage.
                entries.add(BarEntry(position, wickets, info))
            }
            lnrPositionWiseWicketsNote.isVisible = true
            tvPositionWiseWicketsCount.text = " $totalSum"

            if (entries.size > 0) {
                val set1 = BarDataSet(entries, "")

                set1.setDrawIcons(false)
                val colorList = ColorUtils.getChartColor(requireActivity())
                set1.setColors(*colorList)
                val dataSets = ArrayList<IBarDataSet>()
                dataSets.add(set1)
                val barData = BarData(dataSets)
                barData.setDrawValues(false)
                barData.setValueTextColor(Color.WHITE)
                chartPositionWiseWickets.data = barData
                // A fixed 10.5-bar window; positions beyond it are reached by dragging, with the
                // arrow as a hint.
                chartPositionWiseWickets.setVisibleXRangeMaximum(10.5f)
                chartPositionWiseWickets.setVisibleXRangeMinimum(10.5f)
                chartPositionWiseWickets.invalidate()
                if (isUserPro)
                    chartPositionWiseWickets.animateXY(1500, 1500)
                // Show Arrow if items size > 10
                ivArrowPositionWiseWickets.isVisible = entries.size > 10
            }
        }
    }

    /**
     * Draws the first six shots in the main grid and the rest in the hidden more grid. Empty data
     * shows the empty view and hides both grids and the show-more label.
     */
    fun setShotsData(shotAnalysis: List<ShotType>?) {
        binding?.run {
            if (shotAnalysis.isNullOrEmpty()) {
                rvShotAnalysis.isVisible = false
                rvShotAnalysisMore.isVisible = false
                tvShotAnalysisInfo.isVisible = false
                tvShowMore.isVisible = false
                emptyViewShotAnalysis.root.isVisible = true
                return
            }
            rvShotAnalysis.layoutManager = GridLayoutManager(activity, 2)

            val list = getShotsList(shotAnalysis, false)
            // The player counts as right-handed unless their batting hand equals the lhb string,
            // and a null hand counts as right-handed.
            val isRightHanded = !(activity as PlayerInsightsActivity).playerInsights?.battingHand.equals(getString(R.string.lhb))
            val shotInsightsAdapter = ShotAnalysisInsightsAdapterKt(R.layout.raw_shot_type_insights, list.toMutableList(), isRightHanded)
            rvShotAnalysis.adapter = shotInsightsAdapter
            // The adapters read these flags to show runs or wickets, following the radio checked
            // at draw time.
            shotInsightsAdapter.isDisplayRuns = radioShotAnalysisRuns.isChecked
            shotInsightsAdapter.isDisplayWickets = radioShotAnalysisOuts.isChecked

            rvShotAnalysisMore.layoutManager = GridLayoutManager(activity, 2)
            val listMore = getShotsList(shotAnalysis, true)
            val shotInsightsAdapterMore = ShotAnalysisInsightsAdapterKt(R.layout.raw_shot_type_insights, listMore.toMutableList(), isRightHanded)
            rvShotAnalysisMore.adapter = shotInsightsAdapterMore
            shotInsightsAdapterMore.isDisplayRuns = radioShotAnalysisRuns.isChecked
            shotInsightsAdapterMore.isDisplayWickets = radioShotAnalysisOuts.isChecked
            emptyViewShotAnalysis.root.isVisible = false
            rvShotAnalysisMore.isVisible = false
            rvShotAnalysis.isVisible = true
            tvShotAnalysisInfo.isVisible = true
            // Show more appears only above six shots, the same point where getShotsList starts to
            // split.
            tvShowMore.isVisible = shotAnalysis.size > 6
            tvShowMore.text = getString(R.string.show_more)
        }
    }

    /**
     * Lays statements out in a two-column grid. Position 0 and the last position span both
     * columns, position 2 takes one column, and all others take two.
     */
    fun setStatements(
        statements: List<TitleValueModel>?,
        recyclerView: RecyclerView?,
        layoutBinding: RawDividerInsightsBinding,
        lastEmptyCount : Int
    ) {
        recyclerView!!.layoutManager = GridLayoutManager(activity, 2)
        recyclerView.isNestedScrollingEnabled = false

        if (statements.isNullOrEmpty()) {
            layoutBinding.root.isVisible = false
            recyclerView.isVisible = false
        } else {
            val statementSize = statements.size
            val statementAdapter = StatementAdapter(requireActivity(), statements.toMutableList())
            statementAdapter.lastInningCount = lastEmptyCount
            statementAdapter.setSpanSizeLookup { layoutManager, position ->
                when (position) {
                    // Example with 5 statements: positions 0, 1, 3 and 4 span the full width and
                    // position 2 takes half. With 3 statements position 2 is last and spans the
                    // full width.
                    0,(statementSize - 1) -> layoutManager.spanCount
                    2 -> 1
                    else -> 2
                }
            }
            // The divider and the grid are shown only when statements exist.
            recyclerView.adapter = statementAdapter
            layoutBinding.root.isVisible = true
            recyclerView.isVisible = true
        }
    }
    /**
     * Builds one bar series per stat from graph_data after leaving out its last row, then fills
     * the stat spinner with the titles and labels the x axis with the years.
     */
    @Throws(JSONException::class)
    fun setStatsYearByYearDataToChart(jsonObject: JSONObject) {
        binding?.chartStatsYearByYearGraph?.setDrawMarkers(true)
        val mv = WormMarkerView(context)
        mv.chartView = binding?.chartStatsYearByYearGraph
        binding?.chartStatsYearByYearGraph?.marker = mv

        statYearByYearChartDataList.clear()
        val dataArray = jsonObject.optJSONArray("graph_data")

        val titleValueList = ArrayList<TitleValueModel>()
        val recentSearchType = object : TypeToken<ArrayList<TitleValueModel>>() {}.type

        titleValueList.add(TitleValueModel("Wickets", "wickets"))
        titleValueList.add(TitleValueModel("Runs", "runs"))
        titleValueList.add(TitleValueModel("5 Wickets", "5_wickets"))
        titleValueList.add(TitleValueModel("3 Wickets", "3_wickets"))
        titleValueList.add(TitleValueModel("Economy", "economy"))
        titleValueList.add(TitleValueModel("4s", "4s"))
        titleValueList.add(TitleValueModel("6s", "6s"))
        titleValueList.add(TitleValueModel("Average", "average"))

        if (dataArray != null && dataArray.length() > 0) {
            // The last row of the graph data is left out of the chart
            dataArray.remove(dataArray.length() - 1)
            // Series order follows this title list, and the spinner is filled from the same list,
            // so spinner position i always redraws series i.
            titleValueList.forEachIndexed { index, titleValueModel ->
                val statDataList = ArrayList<BarEntry>()
                for (i in 0 until dataArray.length()) {
                    val mObj = dataArray.getJSONObject(i)
                    // Values are cleaned before parsing: "-" becomes "0", "*" and commas are
                    // removed. Example: "1,234" becomes 1234, "45*" becomes 45 and "-" becomes 0.
                    val value = mObj.optString(titleValueModel.value)
                        .replace("-", "0")
                        .replace("*", "")
                        .replace(",", "").toFloat()
                    // x is the row index, and the marker shows the stat title with the raw value
                    // as sent.
                    statDataList.add(BarEntry(statDataList.size.toFloat(), value, "${titleValueModel.title} : ${mObj.optString(titleValueModel.value)}"))
                }
                statYearByYearChartDataList.add(statDataList)
            }

            // The stat spinner starts at index 0, Wickets.
            binding?.spinnerStatsYearByYearGraph?.let {
                setSpinnerAdapter(
                    it,
                    titleValueList.map { titleValueModel -> titleValueModel.title }.toMutableList(), 0
                )
            }

            // Year labels come from the model's graph data, not from the parsed rows.
            binding?.chartStatsYearByYearGraph?.xAxis?.valueFormatter =
                CustomStringValueFormatter(yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData?.size!!)?.map { yearWiseGraphModel -> yearWiseGraphModel.year })
        }

    }

    /**
     * Builds the innings list and, the first time only, the batter type list. The innings list
     * always has three fixed entries and gets 3rd and 4th innings depending on the innings filter.
     */
    fun setTotalInningsFilterList() {
        totalInningsFilterList?.clear()
        if (totalInningsFilterList.isNullOrEmpty()) {
            totalInningsFilterList?.add("All Innings")
            totalInningsFilterList?.add("1st Innings")
            totalInningsFilterList?.add("2nd Innings")

            val inningsValue = queryMap[QueryParam.MATCH_INNING.paramName]
            // 3rd and 4th innings are added when no innings filter is set or when its value
            // contains "2".
            if (Utils.isEmptyString(inningsValue) || inningsValue?.contains("2") == true) {
                totalInningsFilterList?.add("3rd Innings")
                totalInningsFilterList?.add("4th Innings")
            }
        }

        // The batter list is built once and keeps the All, Left, Right order that the spinner
        // handlers index.
        if (batterTypeFilterList.isNullOrEmpty()) {
            batterTypeFilterList = mutableListOf()
            batterTypeFilterList?.add("All Batters")
            batterTypeFilterList?.add("Left Handed Batter")
            batterTypeFilterList?.add("Right Handed Batter")
        }
    }

    /**
     * Draws six bars at x 1 to 6 for dot, 1s, 2s, 3s, 4s and 6s percentages. The bars and axis
     * labels are shown only when some percentage is above zero.
     */
    fun setTypeOfRunsBarData(typeOfRunsGraphModel: TypeOfRunsGraphModel?) {
        binding?.chartTypeOfRuns?.let {
            it.setDrawMarkers(true)
            val mv = WormMarkerView(context)
            mv.chartView = it
            it.marker = mv

            val graphEntryList = ArrayList<BarEntry>()
            typeOfRunsGraphModel?.apply {
                binding?.tvTypeOfRunsTotalRuns?.text = totalRuns?.toString()
                // A null percentage throws here; every bar's marker text carries its percentage
                // and label.
                graphEntryList.add(BarEntry(1f, dotsPer!!.toFloat(), "${typeOfRunsGraphModel.dotsPer}% Dot Balls"))
                graphEntryList.add(BarEntry(2f, get1sPer()!!.toFloat(), "${typeOfRunsGraphModel.get1sPer()}% 1s"))
                graphEntryList.add(BarEntry(3f, get2sPer()!!.toFloat(), "${typeOfRunsGraphModel.get2sPer()}% 2s"))
                graphEntryList.add(BarEntry(4f, get3sPer()!!.toFloat(), "${typeOfRunsGraphModel.get3sPer()}% 3s"))
                graphEntryList.add(BarEntry(5f, get4sPer()!!.toFloat(), "${typeOfRunsGraphModel.get4sPer()}% 4s"))
                graphEntryList.add(BarEntry(6f, get6sPer()!!.toFloat(), "${typeOfRunsGraphModel.get6sPer()}% 6s"))
            }

            // All-zero data clears the chart and hides the axis labels and the total note.
            if (isValidData(graphEntryList)) {
                setBarChartData(it, graphEntryList)
                binding?.tvTypeOfRunsYAxis?.visibility = View.VISIBLE
                binding?.tvTypeOfRunsXAxis?.visibility = View.VISIBLE
                binding?.lnrTypeOfRunsNote?.visibility = View.VISIBLE
            } else {
                it.clear()
                binding?.tvTypeOfRunsYAxis?.visibility = View.GONE
                binding?.tvTypeOfRunsXAxis?.visibility = View.INVISIBLE
                binding?.lnrTypeOfRunsNote?.visibility = View.GONE
            }
        }
    }

    /**
     * Keeps the first start time when called again while running, so the time logged covers the
     * whole visit since the first call.
     */
    fun startTimer() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

}
