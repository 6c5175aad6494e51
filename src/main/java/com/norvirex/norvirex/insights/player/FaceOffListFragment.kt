/*
 * Loads a head-to-head insight between two players, either with the first player batting or with
 * the first player bowling, and shows it as a stats grid, two pie charts and a wagon wheel.
 * Control starts at setData, which picks the batting or bowling request; its callback stores the
 * parsed model fields and then calls setOutTypeData, showOutBetweenChart and
 * setWagonWheelPlayerData in that order. The wagon wheel state (wagonWheelData,
 * selectedFilterWagonInning) is shared by the legend taps, the inning filter dialog and the reset
 * link, which all redraw through setWagonWheelData. Each share button first sets shareView,
 * shareText and shareContentType, then appends a deep link and renders a branded bitmap for the
 * share sheet. Card views and card actions are also logged as analytics events, with view events
 * delayed and cancelled when a newer one is scheduled.
 */
package com.norvirex.norvirex.insights.player

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.util.shareContent
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.onViewScrollChanged
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentFaceOffListBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.BattingPlayerFaceOff
import com.norvirex.norvirex.model.BowlingPlayerFaceOff
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.OutsGraphData
import com.norvirex.norvirex.model.TitleValueModelKt
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream

class FaceOffListFragment : Fragment(), InsightsFilter {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view; the many binding?.x!! calls below throw if they run after the view is destroyed.
     */
    private var binding: FragmentFaceOffListBinding? = null
    private var adapter: FaceOffAdapter? = null
    /**
     * Dismissal breakdown from the last successful response; setOutTypeData reads it with !!, so
     * it must be assigned before that call.
     */
    internal var outsGraphData: List<OutsGraphData>? = null
    internal var gson: Gson? = null
    /**
     * Read from the arguments in onViewCreated with a default of true; it chooses the request, the
     * title suffix, the analytics "type" value and which name is the performer in the wagon wheel
     * share text.
     */
    private var batsman: Boolean = false
    private var tfRegular: Typeface? = null
    internal var battingPlayerFaceOff: BattingPlayerFaceOff? = null
    internal var bowlingPlayerFaceOff: BowlingPlayerFaceOff? = null
    /**
     * setOutBetweenChart reads the last entry as the highest runs value and only ever moves its
     * buckets forward, so it expects these entries in ascending runs order.
     */
    internal var outBetweenGraphs: List<OutBetweenGraph>? = null
    /**
     * Must be assigned before getShareBitmap measures and draws it; every share click handler sets
     * it first, and an unassigned read throws, which getShareBitmap catches and turns into a null
     * bitmap.
     */
    internal lateinit var shareView: View
    /**
     * Text passed to the share sheet; addDeepLink appends to it, so it has to be set before that
     * call.
     */
    private var shareText: String? = null
    /**
     * Unfiltered wagon wheel shots from the last response; setWagonWheelData builds filtered lists
     * from it and does not change it.
     */
    private var wagonWheelData: ArrayList<WagonWheelDataItem>? = null
    /**
     * Filter type tag sent to the filter dialog and matched, ignoring case, in onApplyFilter to
     * route the result to the wagon wheel.
     */
    private val FILTER_WAGON_WHEEL = "filterWagonWheel"
    /**
     * Holds the inning choices shown by the wagon wheel filter dialog; setOutBetweenFilterTypes
     * refills it before each opening.
     */
    private var outBetweenFilterTypes: java.util.ArrayList<FilterModel>? = null
    private var selectedFilterWagonInning: Int = 0// 0 all,1 first,2 second,3 Third,4 Forth
    /**
     * Each click handler sets this to false before sharing, which sends shareBitmap down its
     * share-sheet branch.
     */
    private var isShareOrSave: Boolean? = false
    /**
     * Used as the "playerid" analytics value, to compute "isMyInsights" and in the deep link path.
     */
    private var playerId: Int? = 0
    /**
     * Created lazily on the main looper and reused, so removeCallbacksAndMessages in
     * insightsCardLoadEvent can cancel any view event still waiting.
     */
    private var handler: Handler? = null
    private var secondPlayerName: String? = null
    private var playerAName: String = ""
    private var shareContentType: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is not attached here; the fragment manager adds the returned root to the
        // container.
        binding = FragmentFaceOffListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "batsman" argument falls back to true, so the fragment defaults to batting
        // mode.
        batsman = requireArguments().getBoolean("batsman", true)
        // Stats are laid out as a three-column grid with dp_12 spacing between cells.
        binding?.rvStates?.layoutManager = GridLayoutManager(requireActivity(), 3)
        val mDividerItemDecoration = GridSpacingItemDecoration(
            3,
            resources.getDimensionPixelSize(R.dimen.dp_12), true, 0
        )
        binding?.rvStates?.addItemDecoration(mDividerItemDecoration)
        binding?.chartOut?.isNestedScrollingEnabled = true
        tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)
        binding?.rvStates?.isNestedScrollingEnabled = false
        // Both pie charts start invisible with tag 1, which isViewVisible uses to reveal and
        // animate each chart once.
        initPieChart(binding?.chartOut)
        initPieChart(binding?.chartOutBetween)
        bindWidgetEventHandler()
        // Shows the records container and hides the empty-state view until a request reports an
        // error.
        emptyViewVisibility(false, "No face off record found.")
    }

    /**
     * Restyles the chart's PAINT_INFO paint, which the chart library uses for the message drawn
     * when a chart has no data, giving it 16 dp, grayscale40 and the regular font.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p: Paint = chart.getPaint(Chart.PAINT_INFO)
        p.textSize=dipToPixels(16F)
        p.color = requireContext().resources.getColor(R.color.grayscale40)
        p.typeface = tfRegular
    }

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param dipValue A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @return A float value to represent px equivalent to dp depending on device density
     */
    fun dipToPixels(dipValue: Float): Float {
        // applyDimension multiplies by the display density; for example 16 dp at density 3.0 gives
        // 48 px.
        val metrics: DisplayMetrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    /**
     * Applies the shared look of both pie charts: a full pie without a hole, no rotation, tap
     * highlighting on, and slice labels turned off.
     */
    private fun initPieChart(chart: PieChart?) {
        chart?.apply {
            description.isEnabled = false
            isDrawHoleEnabled = false
            rotationAngle = 0F
            isHighlightPerTapEnabled = true
            legend.apply {
                verticalAlignment = Legend.LegendVerticalAlignment.CENTER
                horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
                orientation = Legend.LegendOrientation.VERTICAL
                textColor = requireContext().resources.getColor(R.color.white)
                typeface = tfRegular
                textSize = 14f
                setDrawInside(false)
                // The built-in legend is switched off because setCustomLegend draws the legend
                // into a separate TableLayout; its colours and labels are still computed and read
                // there.
                isEnabled = false
            }
            setEntryLabelColor(requireContext().resources.getColor(R.color.grayscale80))
            setEntryLabelTypeface(tfRegular)
            setEntryLabelTextSize(12f)
            isRotationEnabled = false
            setDrawEntryLabels(false)
            // Tag 1 means "not yet revealed"; isViewVisible switches it to 0 the first time the
            // chart is fully on screen.
            tag = 1
            visibility = View.INVISIBLE
        }
        // The chart is dereferenced with !!, so a null chart throws here even though the apply
        // block above skips it.
        setNoChartMassage(chart!!)
    }

    /**
     * Builds the dismissal-type pie from outsGraphData, attaches a marker view, and refreshes the
     * custom legend.
     */
    fun setOutTypeData() {
        val mv = WormMarkerView(context)
        // Set the marker to the chart
        mv.setChartView(binding?.chartOut)
        binding?.chartOut!!.marker = mv
        val entries = ArrayList<PieEntry>()
        // Each record becomes one slice; for example a dismisstypeType of "Caught" with totalOuts
        // 3 gives value 3, label "Caught" and the data string "Caught : 3". A null totalOuts
        // throws through !!.
        outsGraphData!!.forEach { graphData ->
            entries.add(
                PieEntry(
                    graphData.totalOuts!!.toFloat(), graphData.dismisstypeType,
                    graphData.dismisstypeType + " : " + graphData.totalOuts
                )
            )
        }
        // With no entries the chart keeps whatever it showed before; both callers only reach this
        // method when the list is non-empty.
        if (entries.size > 0) {
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f

            // use the app chart colors
            val colors = ArrayList<Int>()
            colors.addAll(ColorUtils.getChartColor(requireActivity()).toList())
            dataSet.colors = colors
            val data = PieData(dataSet)
            // Zero decimal places, so a slice value of 3.0 is drawn as "3".
            data.setValueFormatter(DefaultValueFormatter(0))
            data.setValueTextSize(12f)
            data.setValueTextColor(requireContext().resources.getColor(R.color.grayscale80))
            data.setValueTypeface(tfRegular)
            binding?.chartOut!!.data = data
            // undo all highlights
            binding?.chartOut!!.highlightValues(null)
            binding?.chartOut!!.animateXY(2000, 2000)
            binding?.chartOut!!.invalidate()
            // The legend rows are read from the chart's legend, so this must come after the data
            // has been set on the chart.
            setCustomLegend(binding?.chartOutLegend, binding?.chartOut)
        }
    }

    /**
     * Fills a TableLayout with one inflated table_row_legend row per legend colour, using child 0
     * as the colour swatch and child 1 as the label text; both the layout and the chart are
     * dereferenced with !!.
     */
    private fun setCustomLegend(chartLegend: TableLayout?, chart: PieChart?) {

        val tl = chartLegend!!

        // create a new legend
        tl.visibility = View.VISIBLE
        // Removes rows from a previous load so repeated calls do not stack duplicate rows.
        tl.removeAllViews()
        val l: Legend? = chart?.legend

        // create colors and labels list
        val colors: IntArray = l!!.colors
        for (i in 0 until colors.size - 1) {
            // create a new table row
            val tr =
                layoutInflater.inflate(com.norvirex.norvirex.R.layout.table_row_legend, tl, false) as TableRow

            // get reference to the color view and the label of the current row
            val legendColor = tr.getChildAt(0) as LinearLayout
            val name = tr.getChildAt(1) as TextView
            legendColor.setBackgroundColor(colors[i])

            // set the text to the textView
            name.text =
                l.labels[i]

            // add the row to the TableLayout
            tl.addView(
                tr, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    /**
     * Entry point used to show a new pair of players; the view must already exist because the
     * title is set through binding?.tvFaceOffTitle!!.
     */
    fun setData(
        playerAName: String?,
        playerId: Int?,
        bowlerId: Int?,
        secondPlayerName: String?
    ) {
        Logger.e("setData", "call")
        // Resets the wagon wheel inning filter to All and tints the filter icon white, so a new
        // player pair never inherits the last inning choice.
        selectedFilterWagonInning = 0
        binding?.ivFilterWagonWheel?.let { checkIsFilterApplied(it, 0) }
        this.playerId = playerId
        this.secondPlayerName = secondPlayerName
        // playerAName, playerId and bowlerId are all dereferenced with !!, so none of them may be
        // null.
        this.playerAName = playerAName!!
        if (batsman) {
            binding?.tvFaceOffTitle!!.text = playerAName + " as a Batsman"
            setBattingStates(playerId!!, bowlerId!!)
        } else {
            binding?.tvFaceOffTitle!!.text = playerAName + " as a Bowler"
            setBowlingStates(playerId!!, bowlerId!!)
        }
    }

    /**
     * Requests the batting face-off, then fills the grid, charts and wagon wheel from the
     * response; the parent share action stays disabled until the data has loaded.
     */
    fun setBattingStates(userId: Int, oppnentId: Int) {
        val progressDialog = Utils.showProgress(activity, true)
        // The cast throws unless this fragment is a child of FaceOffFragment.
        val fragmentParent = parentFragment as FaceOffFragment

        fragmentParent.shareBatting(false)
        ApiCallManager.enqueue("get_player_faceoff_batting_insights",
            NorviRex.apiClient.getPlayerFaceOffBattingInsight(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, userId, oppnentId
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // A response that arrives after the fragment is detached is dropped before any
                    // view or resource is touched.
                    if (!isAdded) return
                    binding?.progressBar!!.visibility = View.GONE
                    // On error the records are replaced by the empty state showing the server
                    // message, and sharing stays off.
                    if (error != null) {
                        Utils.hideProgress(progressDialog)
                        Logger.d("err $error")
                        emptyViewVisibility(true, error.message)
                        fragmentParent.shareBatting(false)
                        return
                    }

                    gson = Gson()
                    // The payload is expected to be a JsonObject; it is turned back into a string
                    // and parsed by Gson into the batting model.
                    val jsonObject = response?.data as JsonObject
                    Logger.d("get_player_faceoff_batting_insights $jsonObject")
                    battingPlayerFaceOff =
                        gson!!.fromJson<BattingPlayerFaceOff>(
                            jsonObject.toString(),
                            BattingPlayerFaceOff::class.java
                        )

                    // The grid is filled only when battingStat has rows; otherwise a bottom error
                    // bar appears and the grid keeps its old adapter, while the charts and wagon
                    // wheel below are still processed.
                    if (battingPlayerFaceOff!!.battingStat != null && battingPlayerFaceOff!!.battingStat.size > 0) {
                        emptyViewVisibility(false, "")
                        adapter = FaceOffAdapter(
                            activity,
                            R.layout.raw_player_states,
                            battingPlayerFaceOff!!.battingStat
                        )
                        binding?.rvStates!!.adapter = adapter
                    } else {
                        activity?.let {
                            showBottomErrorBar(it, getString(R.string.something_wrong))
                        }
                    }

                    outsGraphData = battingPlayerFaceOff!!.outsGraphData
                    // With outs data the total is shown as for example "5 Outs" and the pie is
                    // drawn; without it the total shows "-" and the chart and its legend are
                    // cleared.
                    if (outsGraphData != null && outsGraphData!!.size > 0) {
                        binding?.tvTotalOuts!!.text =
                            battingPlayerFaceOff!!.totalOuts.toString() + " Outs"
                        setOutTypeData()
                    } else {
                        binding?.tvTotalOuts!!.text = "-"
                        binding?.chartOut!!.clear()
                        binding?.chartOutLegend!!.removeAllViews()
                    }

                    // The out-between chart and wagon wheel are refreshed for every successful
                    // response, even when the stats list was empty.
                    outBetweenGraphs = battingPlayerFaceOff!!.outsBetweenGraphData
                    showOutBetweenChart()
                    wagonWheelData = battingPlayerFaceOff!!.wagonWheelData
                    setWagonWheelPlayerData()
                    // Sharing is turned on only after all sections have been populated.
                    fragmentParent.shareBatting(true)
                    Utils.hideProgress(progressDialog)
                }
            })
    }

    /**
     * Mirrors setBattingStates for the bowling request and model, and also schedules a card-view
     * event for the title once the grid is filled.
     */
    fun setBowlingStates(userId: Int?, oppnentId: Int?) {
        val progressDialog = Utils.showProgress(activity, true)
        val fragmentParent = parentFragment as FaceOffFragment
        // The parent's bowling share action is disabled until this load succeeds.
        fragmentParent.shareBowling(false)
        ApiCallManager.enqueue("get_player_faceoff_bowling_insights",
            NorviRex.apiClient.getPlayerFaceOffBowlingInsight(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, userId!!, oppnentId!!
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    binding?.progressBar!!.visibility = View.GONE
                    if (error != null) {
                        Utils.hideProgress(progressDialog)
                        Logger.d("err $error")
                        emptyViewVisibility(true, error.message)
                        fragmentParent.shareBowling(false)
                        return
                    }

                    gson = Gson()
                    val jsonObject = response?.data as JsonObject
                    Logger.d("get_player_faceoff_bowling_insights $jsonObject")
                    bowlingPlayerFaceOff =
                        gson!!.fromJson<BowlingPlayerFaceOff>(
                            jsonObject.toString(),
                            BowlingPlayerFaceOff::class.java
                        )

                    // The bowling model's stats are read from its battingStat list and shown with
                    // the same adapter and row layout as the batting grid.
                    if (bowlingPlayerFaceOff!!.battingStat != null && bowlingPlayerFaceOff!!.battingStat.size > 0) {
                        emptyViewVisibility(false, "")
                        adapter = FaceOffAdapter(
                            activity,
                            R.layout.raw_player_states,
                            bowlingPlayerFaceOff!!.battingStat
                        )
                        binding?.rvStates!!.adapter = adapter
                        // Starts the delayed card-view event for the face-off title; it is logged
                        // only if the title is still on screen after the delay.
                        binding?.tvFaceOffTitle?.let { insightsCardLoadEvent(it) }

                    } else {
                        activity?.let {
                            showBottomErrorBar(
                                it,
                                getString(R.string.something_wrong)
                            )
                        }
                    }

                    outsGraphData = bowlingPlayerFaceOff!!.outsGraphData
                    if (outsGraphData != null && outsGraphData!!.isNotEmpty()) {
                        binding?.tvTotalOuts!!.text =
                            bowlingPlayerFaceOff!!.totalOuts.toString() + " Outs"
                        setOutTypeData()
                    } else {
                        binding?.tvTotalOuts!!.text = "-"
                        binding?.chartOut!!.clear()
                        binding?.chartOutLegend!!.removeAllViews()
                    }

                    outBetweenGraphs = bowlingPlayerFaceOff!!.outsBetweenGraphData
                    showOutBetweenChart()
                    wagonWheelData = bowlingPlayerFaceOff!!.wagonWheelData
                    setWagonWheelPlayerData()
                    fragmentParent.shareBowling(true)
                    Utils.hideProgress(progressDialog)
                }
            })
    }

    /** Draws the out-between chart, or clears it and its legend when there is no data. */
    private fun showOutBetweenChart() {
        if (outBetweenGraphs != null && outBetweenGraphs!!.size > 0) {
            setOutBetweenChart()
        } else {
            binding?.chartOutBetween!!.clear()
            binding?.chartOutBetweenLegend!!.removeAllViews()
            binding?.chartOutBetweenLegend!!.visibility = View.GONE
        }
    }

    /**
     * Groups raw runs/out counts into fixed-width run ranges and draws one slice per range that
     * has outs. Example with gap 10 and entries (0,2),(3,1),(12,2),(14,1),(60,1) as
     * (runs,outCount): "Ducks" gets 2, "1-10 Runs" gets 1, "11-20 Runs" gets 3, and "51-60 Runs"
     * gets 1, while the empty ranges 21-50 produce no slice.
     */
    fun setOutBetweenChart() {
        val mv = WormMarkerView(context)
        // Set the marker to the chart
        mv.setChartView(binding?.chartOutBetween)
        binding?.chartOutBetween!!.marker = mv
        val entries = ArrayList<PieEntry>()
        var gap: Int
        val outList: List<OutBetweenGraph> = outBetweenGraphs!!

        // The bucket width follows the last entry's runs: 50 or less gives 5, above 50 gives 10,
        // above 100 gives 15, above 150 gives 20; each later check overrides the earlier one, so
        // 120 ends up with 15.
        if (outList[outList.size - 1].runs > 50) {
            gap = 10
        } else {
            gap = 5
        }

        if (outList[outList.size - 1].runs > 100) {
            gap = 15
        }

        if (outList[outList.size - 1].runs > 150) {
            gap = 20
        }

        // Count given to each freshly started bucket.
        val localGap = 0
        var start = 1
        var end = gap
        val newList = ArrayList<OutBetweenGraph>()

        // A first entry with zero runs becomes a separate "Ducks" slice; ranges start at 1, so
        // zero runs are never added to any range below.
        if (outList[0].runs == 0) {
            val outGraph = OutBetweenGraph()
            outGraph.outCount = outList[0].outCount
            outGraph.gap = "Ducks"
            newList.add(outGraph)
        }

        var outGraph = OutBetweenGraph()
        outGraph.outCount = 0
        for (i in outList.indices) {
            // When runs pass the current range, the finished range is stored only if it collected
            // outs, and a new empty bucket is started.
            if (outList[i].runs > end) {

                if (outGraph.outCount > 0) {

                    outGraph.gap = "$start-$end" + " Runs"
                    newList.add(outGraph)
                    outGraph = OutBetweenGraph()
                    outGraph.outCount = localGap
                }
                // move the range forward until it contains the current runs
                start = end + 1
                end += gap
                // Keeps advancing by gap until the range contains the current runs; for example
                // with end 20, gap 10 and runs 60 it stops at start 51, end 60.
                while (outList[i].runs > end) {
                    start = end + 1
                    end += gap
                }
            }

            // After the range has been advanced, any runs value of 1 or more falls inside it, so
            // its out count is added to the open bucket.
            if (start <= outList[i].runs && outList[i].runs <= end) {
                outGraph.outCount += outList[i].outCount
            }

        }

        // The loop only stores a bucket when it moves past it, so the last open range is stored
        // here if it has outs.
        if (outGraph.outCount > 0) {

            outGraph.gap = "$start-$end" + " Runs"
            newList.add(outGraph)
            outGraph = OutBetweenGraph()
            outGraph.outCount = localGap
        }

        // Each bucket becomes a slice whose data text reads like "3 times in 11-20 Runs".
        for (i in newList.indices) {
            entries.add(
                PieEntry(
                    newList[i].outCount.toFloat(), newList[i].gap,
                    newList[i].outCount.toString() + " times in " + newList[i].gap
                )
            )
        }
        if (entries.size > 0) {
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f

            // use the app chart colors
            val colors = ArrayList<Int>()

            colors.addAll(ColorUtils.getChartColor(requireActivity()).toList())
            dataSet.colors = (colors)
            val data = PieData(dataSet)
            data.setValueFormatter(DefaultValueFormatter(0))
            data.setValueTextSize(12f)
            data.setValueTextColor(requireContext().resources.getColor(R.color.grayscale80))
            data.setValueTypeface(tfRegular)
            binding?.chartOutBetween!!.data = data
            // undo all highlights
            binding?.chartOutBetween!!.highlightValues(null)
            binding?.chartOutBetween!!.invalidate()
            setCustomLegend(binding?.chartOutBetweenLegend, binding?.chartOutBetween)
        }
    }

    /**
     * Wires scroll-driven chart reveals and analytics events, the four share buttons, and the
     * wagon wheel filter button to the views in the binding.
     */
    private fun bindWidgetEventHandler() {
        binding?.run {
            // On every scroll change each chart is checked; isViewVisible returns true only the
            // first time a chart is fully shown, so each animation and its card-view event fire
            // once.
            onViewScrollChanged(focusAwareView) {
                val scrollBounds = Rect()
                focusAwareView.getHitRect(scrollBounds)

                if (isViewVisible(chartOut)) {
                    chartOut.animateXY(2000, 2000)
                    insightsCardLoadEvent(tvOuts)

                }

                if (isViewVisible(chartOutBetween)) {
                    chartOutBetween.animateXY(2000, 2000)
                    insightsCardLoadEvent(tvOutBetween)

                }

            }

            // When scrolling stops, a card-view event is scheduled for the first visible title
            // checked in this order: face-off, outs, wagon wheel.
            focusAwareView.onScrollStateChanged { isScrolling ->
                if (!isScrolling) {
                    Logger.d("event----  stop scrolling")
                    if (isVisible(tvFaceOffTitle)) {
                        insightsCardLoadEvent(tvFaceOffTitle)
                    } else if (isVisible(tvOuts)) {
                        insightsCardLoadEvent(tvOuts)
                    } else if (isVisible(tvWagonWheel)) {
                        insightsCardLoadEvent(tvWagonWheel)
                    }
                }

            }

            // Shares the stats grid, with a message built from the displayed title and the second
            // player's name.
            ivShareStat.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                shareView = rvStates
                shareText = getString(
                    R.string.share_face_off,
                    "${tvFaceOffTitle.text} vs $secondPlayerName"
                )

                shareContentType = getString(R.string.face_off)
                // The deep link is appended after shareText is set and before the bitmap is built,
                // because addDeepLink appends to the current text.
                addDeepLink()
                shareView()
            }
            ivShareOutChart.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                shareView = cardOutChart
                shareText = getString(
                    R.string.share_face_off,
                    "${tvFaceOffTitle.text} vs $secondPlayerName"
                )

                shareContentType = getString(R.string.face_off)

                addDeepLink()
                shareView()
            }

            ivShareOutBetWeenChart.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                shareView = cardOutBetweenChart
                shareText = getString(
                    R.string.share_face_off,
                    "${tvFaceOffTitle.text} vs $secondPlayerName"
                )

                shareContentType = getString(R.string.face_off)
                addDeepLink()
                shareView()
            }


            ivShareWagonWheel.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                // The share image is the wagon wheel ground view alone.
                shareView = rawWagonWheel.ivGround
                // In batting mode the first player is the performer and the second the opponent;
                // in bowling mode the two names are swapped in the share text.
                val performancePlayerName = if (batsman) playerAName else secondPlayerName
                val opponentPlayerName = if (batsman) secondPlayerName else playerAName
                shareText = getString(
                    R.string.share_faceoff_wagon_wheel,
                    performancePlayerName, opponentPlayerName
                )
                shareContentType = getString(R.string.title_wagon_wheel)
                addDeepLink()

                shareView()
            }

            ivInfoWagonWheel.setOnClickListener {
            }
            // Rebuilds the inning options and opens the filter dialog with the current inning
            // index as the selection; onApplyFilter handles a result tagged FILTER_WAGON_WHEEL.
            ivFilterWagonWheel.setOnClickListener {
                setOutBetweenFilterTypes()
                val newFragment = FilterDialogFragmentKt.newInstance()
                newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                val args = Bundle()
                args.putString("dialog_title", getString(R.string.title_wagon_wheel))
                args.putString("filterType", FILTER_WAGON_WHEEL)
                args.putParcelableArrayList("filter_data", outBetweenFilterTypes)
                args.putInt("selectedFilter", selectedFilterWagonInning)
                newFragment.arguments = args
                newFragment.isCancelable = true
                newFragment.show(childFragmentManager, "fragment_alert")

                // Logs a "filter" card action for the wagon wheel.
                insightsCardActionEvent(tvWagonWheel, "filter")
            }

        }
    }

    /**
     * Returns true only for a view whose tag is 1 and whose visible part is at least its full
     * height; it then sets the tag to 0 and makes the view visible, so later calls for the same
     * view return false.
     */
    private fun isViewVisible(view: View?): Boolean {
        if (view != null) {
            val scrollBounds = Rect()
            if (view.getLocalVisibleRect(scrollBounds) && view.tag != null) {
                if (view.tag as Int == 1 && scrollBounds.height() >= view.height) {
                    view.tag = 0
                    view.visibility = View.VISIBLE
                    return true
                }
            }

        }

        return false
    }

    /**
     * True when the view is shown and some part of its on-screen rectangle overlaps the screen
     * bounds reported by UIUtils.
     */
    fun isVisible(v: View?): Boolean {
        if (v == null) {
            return false
        }
        if (!v.isShown) {
            return false
        }
        val actualPosition = Rect()
        v.getGlobalVisibleRect(actualPosition)
        val screen = Rect(
            0, 0, UIUtils.getScreenWidth(),
            UIUtils.getScreenHeight()
        )
        return actualPosition.intersect(screen)
    }

    /**
     * Switches between the empty-state view (image, message, no detail line) and the records
     * container; exactly one of them is visible after the call.
     */
    private fun emptyViewVisibility(isVisible: Boolean, msg: String) {
        binding?.run {
            if (!isVisible) {
                viewEmpty.root.visibility = View.GONE
                lnrFaceOffRecords.visibility = View.VISIBLE
            } else {
                viewEmpty.root.visibility = View.VISIBLE
                viewEmpty.ivImage.visibility = View.VISIBLE
                viewEmpty.ivImage.setImageResource(R.drawable.player_stats_blank_state)
                viewEmpty.tvTitle.text = msg
                viewEmpty.tvDetail.visibility = View.GONE
                lnrFaceOffRecords.visibility = View.GONE
            }
        }


    }

    /**
     * Shares the current share view as an image
     */

    private fun shareView() {
        shareBitmap()
    }

    /**
     * Builds the share bitmap and hands it to the share sheet with shareText, then logs a share
     * action; any exception is caught, and the share icon visibility is restored on every path.
     */
    private fun shareBitmap() {
        try {
            val bitmap = getShareBitmap()
            if (isShareOrSave!!) {
                // create the directory if it doesn't exist
                val appDirectoryName = requireActivity().packageName + File.separator + "batting-insight"
                val imageRoot = File(
                    "${requireContext().getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES
                    )}${File.separator}${appDirectoryName}${File.separator}"
                )
                imageRoot.mkdirs()

                val fileName = "face-off" + System.currentTimeMillis() + ".png"

                val image = File(imageRoot, fileName)

                if (image.exists()) {
                    image.delete()
                }
                // compress the image
                FileOutputStream(image).use { fileOutputStream ->
                    val compressFormat = Bitmap.CompressFormat.PNG
                    val imageQuality = 100
                    bitmap!!.compress(
                        compressFormat,
                        imageQuality.toInt(), fileOutputStream
                    )

                    // finish writing
                    fileOutputStream.flush()
                }

                image.setReadable(true, false)

            } else {
                // The bitmap may be null when image sharing is not allowed or rendering failed;
                // the call still passes shareText and shareContentType.
                activity?.shareContent(
                    getShareBitmap(), ShareSheetSource.PLAYER_INSIGHTS,
                    "image/*", shareText, true, "Player Faceoff Insights",
                    shareContentType
                )
                try {
                    // The card name logged here is shareContentType, not the on-screen title text.
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "player_insights_faceoff_card_action",
                            "type",
                            if (batsman) "batting" else "bowling",
                            "cardname",
                            shareContentType,
                            "actiontype",
                            "share"
                        )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }
            // Restores the share icon hidden by the click handler before the capture.
            setShareViewVisibility(true)

        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }

    }

    /**
     * Returns null when image sharing is not allowed or rendering throws. Otherwise it stacks,
     * from top to bottom on a grayscale90 background: the logo, a 120 px title banner, the
     * captured shareView, and an 80 px footer with the website text.
     */
    private fun getShareBitmap(): Bitmap? {
        return if (isAllowToShareInsightsWithImage()) {
            try {
                // The bitmap has the view's current size; a view with zero width or height makes
                // createBitmap throw, which the catch below turns into null.
                val viewBitmap = Bitmap.createBitmap(
                    shareView.width, shareView.height,
                    Bitmap.Config.ARGB_8888
                )
                val topViewCanvas = Canvas(viewBitmap)
                val logo =
                    BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                shareView.draw(topViewCanvas)
                val bottomView = Bitmap.createBitmap(
                    topViewCanvas.width, 80,
                    Bitmap.Config.ARGB_8888
                )
                val bottomViewCanvas = Canvas(bottomView)
                val textTag = requireActivity().getPaint(
                    R.color.white, 40f,
                    R.font.secondary_regular_400
                )
                // Footer text is drawn with its x position at half the canvas width and its
                // baseline at 30 px.
                bottomViewCanvas.drawText(
                    getString(R.string.website_link),
                    (bottomViewCanvas.width / 2).toFloat(), 30f, textTag
                )
                val topView =
                    Bitmap.createBitmap(topViewCanvas.width, 120, Bitmap.Config.ARGB_8888)
                val topViewCanvas1 = Canvas(topView)
                topViewCanvas1.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
                val topTextPaint = requireActivity().getPaint(
                    R.color.white, binding?.tvFaceOffTitle?.textSize
                        ?: 10f, R.font.secondary_medium_500
                )
                // The banner text is the displayed title followed by " vs " and the second
                // player's name, drawn at half the width with its baseline at 70 px.
                topViewCanvas1.drawText(
                    binding?.tvFaceOffTitle?.text.toString() + " vs " + secondPlayerName,
                    (bottomViewCanvas.width / 2).toFloat(), 70f, topTextPaint
                )
                // The output height is the sum of the banner, view, logo and footer heights, all
                // sharing the captured view's width.
                val bitmap0 = Bitmap.createBitmap(
                    viewBitmap.width,
                    topView.height + viewBitmap.height + logo.height + bottomView.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap0)
                canvas.drawColor((ContextCompat.getColor(requireActivity(), R.color.grayscale90)))
                // The logo is placed at half the width minus half its own width, 10 px from the
                // top.
                canvas.drawBitmap(logo, ((viewBitmap.width / 2 - logo.width / 2).toFloat()), 10f, null)
                canvas.drawBitmap(topView, 0f, (logo.height + 25).toFloat(), null)
                canvas.drawBitmap(viewBitmap, 0f, (topView.height + logo.height + 10).toFloat(), null)
                canvas.drawBitmap(
                    bottomView, 0f,
                    (topView.height + logo.height + viewBitmap.height + 25).toFloat(), null
                )
                bitmap0
            } catch (e: Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
                null
            }
        } else {
            null
        }
    }

    /**
     * Only the out-chart share icon is toggled here: true makes it visible and returns early,
     * false hides it.
     */
    private fun setShareViewVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding?.ivShareOutChart?.let {
                it.visibility = View.VISIBLE
                return
            }
        }
        binding?.ivShareOutChart?.visibility = View.GONE
    }

    /**
     * Shows the wagon wheel card when at least one shot has a position; otherwise it clears the
     * ground view and shows its empty state. Filter and share icons are visible whenever the list
     * is non-empty and hidden when it is null or empty.
     */
    private fun setWagonWheelPlayerData() {
        if (wagonWheelData != null && wagonWheelData!!.isNotEmpty()) {
            val itr = wagonWheelData!!.iterator()
            var hasWagonData = false

            while (itr.hasNext()) {
                val playerInputData = itr.next()
                // A shot whose degrees and percentage both equal "0" has no position and is
                // skipped; wagonDegrees must be non-null because of the !!, and wagonPercentage is
                // only read when the degrees equal "0".
                if (playerInputData.wagonDegrees!!.equals(
                        "0",
                        true
                    ) && playerInputData.wagonPercentage!!.equals("0", true)
                ) {
                    // shot without a wagon position, skip it
                } else if (!Utils.isEmptyString(playerInputData.wagonDegrees) || !Utils.isEmptyString(
                        playerInputData.wagonPercentage
                    )
                ) {
                    hasWagonData = true
                    // The scan stops before touching the views if the fragment is no longer
                    // attached.
                    if (!isAdded) {
                        break
                    }
                    binding?.rawWagonWheel?.layEmptyView?.visibility = View.GONE
                    binding?.cardWagonWheel!!.visibility = View.VISIBLE
                    setWagonLegends()
                    // Draws every shot of the current inning filter and then draws them again
                    // after 500 ms; only the first positioned shot is needed, so the loop breaks
                    // afterwards.
                    setWagonWheelData(-1)
                    Handler().postDelayed(Runnable {
                        setWagonWheelData(-1)
                    }, 500)
                    // The reset link returns the ground to all shots, clearing any legend category
                    // selection.
                    binding?.rawWagonWheel?.tvWagonWheelReset?.setOnClickListener {
                        setWagonWheelData(-1)
                    }
                    break

                }
            }

            // Reached when the list is non-empty but no shot has a position; the ground is given
            // an empty list and its data is cleared.
            if (!hasWagonData) {
                binding?.rawWagonWheel?.layEmptyView?.visibility = View.VISIBLE
                binding?.rawWagonWheel?.ivGround?.setDrawDataAll(ArrayList())
                binding?.rawWagonWheel?.recycleWagonLegend?.visibility = View.GONE
                binding?.rawWagonWheel?.ivGround?.clearWagonData()
                binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            }

            binding?.ivFilterWagonWheel!!.visibility = View.VISIBLE
            binding?.ivShareWagonWheel!!.visibility = View.VISIBLE
            binding?.ivFilterWagonWheel!!.visibility = View.VISIBLE


        } else {
            binding?.rawWagonWheel?.layEmptyView?.visibility = View.VISIBLE
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(ArrayList())
            binding?.rawWagonWheel?.recycleWagonLegend?.visibility = View.GONE
            binding?.rawWagonWheel?.ivGround?.clearWagonData()
            binding?.ivFilterWagonWheel!!.visibility = View.INVISIBLE
            binding?.ivShareWagonWheel!!.visibility = View.INVISIBLE
            binding?.ivFilterWagonWheel!!.visibility = View.INVISIBLE
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
        }
    }

    /**
     * Shows the horizontal legend strip; tapping an item redraws the ground for that item's run
     * code.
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
                val obj = adapter.data[position]
                if (obj is TitleValueModelKt) {
                    // The item's value string is parsed as the run code, so "4" selects fours; a
                    // null value falls back to -1, which draws all shots.
                    setWagonWheelData(obj.value?.toInt() ?: -1)
                }
            }
        })
    }

    /**
     * Redraws the ground for the current inning filter. A runCode of -1 or below shows every shot
     * in the filtered list; 0, 1, 2, 4, 6 and 7 show only the matching positioned shots and a
     * count label.
     */
    private fun setWagonWheelData(runCode: Int) {
        // Index 0 uses the full list; 1 to 4 keep only shots whose inning equals that index, for
        // example 2 keeps second-inning shots. A non-zero index requires wagonWheelData to be
        // non-null.
        val wagonWheelData: ArrayList<WagonWheelDataItem>? = if (selectedFilterWagonInning == 0) {
            this.wagonWheelData
        } else {
            val playerFilterInputs = ArrayList<WagonWheelDataItem>()
            for (i in this.wagonWheelData!!) {
                if (selectedFilterWagonInning == 1 && i.inning == 1) {
                    playerFilterInputs.add(i)
                } else if (selectedFilterWagonInning == 2 && i.inning == 2) {
                    playerFilterInputs.add(i)
                } else if (selectedFilterWagonInning == 3 && i.inning == 3) {
                    playerFilterInputs.add(i)
                } else if (selectedFilterWagonInning == 4 && i.inning == 4) {
                    playerFilterInputs.add(i)
                }
            }
            playerFilterInputs
        }

        if (runCode >= 0) {

            val calculatedWagonWheelData = ArrayList<WagonWheelDataItem>()
            for (i in wagonWheelData!!) {
                if (i.wagonDegrees!!.equals(
                        "0",
                        true
                    ) && i.wagonPercentage!!.equals("0", true)
                ) {
                    continue
                }
                if (!Utils.isEmptyString(i.wagonDegrees) || !Utils.isEmptyString(i.wagonPercentage)) {
                    // Category rules: 7 is any shot with isOut 1; 0 needs both run and extraRun at
                    // 0; 1 matches run or extraRun of 1; 4 and 6 need that value and isBoundary 1;
                    // 2 needs run or extraRun above 1 with isBoundary 0. A non-boundary shot with
                    // run 4 therefore counts under 2, not 4.
                    if (runCode == 7 && i.isOut == 1) {
                        calculatedWagonWheelData.add(i)

                    } else if (runCode == 0 && i.run == 0 && i.extraRun == 0) {
                        calculatedWagonWheelData.add(i)

                    } else if (runCode == 1 && i.run == 1) {
                        calculatedWagonWheelData.add(i)

                    } else if (runCode == 1 && i.extraRun == 1) {
                        calculatedWagonWheelData.add(i)

                    } else if (runCode == 4 && (i.run == 4 || i.extraRun == 4) && i.isBoundary == 1) {
                        calculatedWagonWheelData.add(i)

                    } else if (runCode == 6 && (i.run == 6 || i.extraRun == 6) && i.isBoundary == 1) {
                        calculatedWagonWheelData.add(i)
                    } else if (runCode == 2 && (i.run!! > 1 || i.extraRun!! > 1) && i.isBoundary == 0) {
                        calculatedWagonWheelData.add(i)
                    }
                }
            }

            // Outs are drawn without the runs-based percentage display; every other category turns
            // it on.
            if (runCode == 7) {
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(false)
            } else {
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            }
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(calculatedWagonWheelData)


            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.VISIBLE
            binding?.rawWagonWheel?.tvWagonWheelReset?.let {
                it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            // For example three matching outs give the label text for outs followed by " : 3".
            binding?.rawWagonWheel?.tvShotsCount?.text =
                getRunType(runCode) + " : " + calculatedWagonWheelData.size
        } else {

            // With no category selected the note row is hidden and the shot count is cleared; the
            // list drawn here still includes shots without a position.
            binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)

            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(wagonWheelData!!)


            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            binding?.rawWagonWheel?.tvShotsCount?.text = ""
        }

    }

    /**
     * Maps a legend run code to its label; any other code, including -1, gives an empty string.
     */
    fun getRunType(type: Int): String {
        when (type) {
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
     * The second field of each item is the run code read in setWagonLegends, and each code (7, 0,
     * 1, 2, 4, 6) has a matching case in getRunType and setWagonWheelData.
     */
    private fun getWagonWheelLegendList(): List<TitleValueModelKt> {
        val defenseData = ArrayList<TitleValueModelKt>()
        val x = TitleValueModelKt("Out", "7", "#f37338", "#FFFFFF")
        defenseData.add(x)
        val d = TitleValueModelKt("Dots", "0", "#FFFFFF", "#333333")
        defenseData.add(d)
        val y = TitleValueModelKt("1's", "1", "#00719C", "#FFFFFF")
        defenseData.add(y)
        val z = TitleValueModelKt("2's", "2", "#E5B344", "#FFFFFF")
        defenseData.add(z)
        val t = TitleValueModelKt("4's", "4", "#AD56A4", "#FFFFFF")
        defenseData.add(t)
        val s = TitleValueModelKt("6's", "6", "#E04B35", "#FFFFFF")
        defenseData.add(s)
        return defenseData
    }



    /**
     * Handles the wagon wheel inning choice: the filter icon is tinted, the index is stored, and
     * the ground is redrawn with all categories.
     */
    override fun onApplyFilter(selectedFilter: Int?, filterType: String?) {
        if (filterType.equals(FILTER_WAGON_WHEEL, true)) {
            binding?.ivFilterWagonWheel?.let { checkIsFilterApplied(it, selectedFilter) }
            // The index follows the order built in setOutBetweenFilterTypes, All at 0 up to 4th
            // Inning at 4, which is the same numbering setWagonWheelData compares with each shot's
            // inning.
            selectedFilterWagonInning = selectedFilter!!
            setWagonWheelData(-1)
        }
    }

    /**
     * Clears and refills the five inning options every time, always marking "All" as the selected
     * model; the current choice reaches the dialog separately as "selectedFilter".
     */
    fun setOutBetweenFilterTypes() {
        if (outBetweenFilterTypes == null) {
            outBetweenFilterTypes =
                ArrayList()
        }
        outBetweenFilterTypes?.apply {
            clear()
            val all = FilterModel("All", true)
            add(all)

            val first = FilterModel("1st Inning", false)
            add(first)

            val second = FilterModel("2nd Inning", false)
            add(second)

            val third = FilterModel("3rd Inning", false)
            add(third)

            val fourth = FilterModel("4th Inning", false)
            add(fourth)
        }

    }

    /**
     * Tints the filter icon orange for any index other than 0 and white for 0; a null index counts
     * as "not 0" and gives orange.
     */
    fun checkIsFilterApplied(filterView: SquaredImageView, selectedFilterIndex: Int?) {
        if (selectedFilterIndex != 0) {
            filterView.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.orange
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            filterView.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Schedules a card-view event for 5 s later and cancels any pending one first, so when several
     * requests arrive within 5 s only the last is logged, and only if its view is still on screen
     * and the fragment is attached.
     */
    private fun insightsCardLoadEvent(v: TextView) {
        try {
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({
                if (!isAdded) {
                    return@postDelayed
                }
                if (isVisible(v)) {
                    try {
                        FirebaseHelper.getInstance(activity)
                            .logEvent(
                                "player_insights_faceoff_card_view",
                                "type",
                                if (batsman) "batting" else "bowling",
                                "cardname",
                                v.text.toString(),
                                "playerid",
                                playerId.toString(),
                                "isMyInsights",
                                if (playerId != NorviRex.getApp().currentUser.userId) "0" else "1"
                            )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }, 5000)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Logs an action, such as "filter", on the card whose title text is given, without any delay.
     */
    private fun insightsCardActionEvent(v: TextView, type: String) {
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent(
                    "player_insights_faceoff_card_action",
                    "type",
                    if (batsman) "batting" else "bowling",
                    "cardname",
                    v.text.toString(),
                    "actiontype",
                    type
                )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends the deep-link text, built from playerId and the host activity's player name with
     * spaces replaced by hyphens plus a "#face-off" anchor, to shareText. The host must be
     * PlayerInsightsActivity or the cast throws, and a null shareText would become the text "null"
     * before the link.
     */
    private fun addDeepLink() {
        shareText += " " + getString(
            R.string.deep_link_common,
            "https://insights.example/player-insight/${playerId}/${(activity as PlayerInsightsActivity).playerInsights?.name?.replace(
                " ", "-"
            )}"
        ) + "#face-off"
    }
}
