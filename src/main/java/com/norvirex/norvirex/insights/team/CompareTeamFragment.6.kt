package com.norvirex.norvirex.insights.team

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.TableLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.shareContent
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TitleValueModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    var binding: FragmentTeamCompareBinding? = null
    var tfRegular: Typeface? = null
    var shareView: View? = null
    var handler: Handler? = null
    var shareContentType: String? = null
    var shareText: String? = null
    var teamId: String? = null
    var teamA: Team? = null
    var teamB: Team? = null

    private fun initPieChart(chart: PieChart?) {
        chart!!.description.isEnabled = false
        chart.isDrawHoleEnabled = false
        chart.rotationAngle = 0f
        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true
        chart.setUsePercentValues(true)
        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.textColor = resources.getColor(R.color.white)
        l.typeface = tfRegular
        l.textSize = 14f
        l.setDrawInside(false)
        // The built-in legend is off; setPieChartDataSet draws a custom one into a TableLayout.
        l.isEnabled = false
        chart.setEntryLabelColor(resources.getColor(R.color.grayscale80))
        chart.setEntryLabelTypeface(tfRegular)
        chart.setEntryLabelTextSize(12f)
        // This overrides the earlier true, so rotation ends up disabled.
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        // Tag 1 marks the chart as not yet reported, for the one-shot check in isViewVisible.
        chart.tag = 1
        // INVISIBLE keeps the chart's layout space until data is shown.
        chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)
    }

    /**
     * For firebase log cardName, if view is still visible after 5 sec that time log event
     */
    private fun insightsCardLoadEvent(view: TextView) {
        try {
            if (handler == null)
                handler = Handler(Looper.getMainLooper())
            handler?.removeCallbacksAndMessages(null)
            // This cancels any pending callback first, so only the most recently loaded card is
            // logged. A card replaced within 5 seconds is never logged.
            handler?.postDelayed({
                // Skips logging once the fragment is detached, when activity is no longer usable.
                if (isAdded) {
                    if (isVisible(view)) {
                        try {
                            FirebaseHelper.getInstance(activity)
                                .logEvent(
                                    "team_insights_compare_card_view",
                                    "cardName",
                                    view.text.toString(),
                                    "teamId",
                                    teamId
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * To check view visibility
     */
    private fun isViewVisible(view: View?): Boolean {
        val rect = Rect()
        if (view != null) {
            binding?.nestedScrollView?.getHitRect(rect)
            // Passes only once per view: the tag must be the Int 1, which initPieChart sets, and
            // it is reset to 0 here, so a later call for the same view returns false. A non-Int
            // tag throws. The height check requires the whole view height to be on screen, not a
            // partial strip.
            if (view.getLocalVisibleRect(rect) && view.tag != null && view.tag as Int == 1 && rect.height() >= view.height) {
                view.tag = 0
                return true
            }
        }
        return false
    }

    private fun setBarChartData(
        barChart: BarChart?,
        ivMaximize: SquaredImageView?,
        barSet1: ArrayList<BarEntry>,
        barSet2: ArrayList<BarEntry>,
        colorList: List<String>?,
        fromX: Float,
        xAxisMinVisibleRange: Float,
        xAxisMaxVisibleRange: Float
    ) {

        barChart!!.clear()
        val yVals1 = barSet1

        barChart.xAxis.setCenterAxisLabels(true)

        // When both lists are empty, the chart stays cleared, showing its no-data text, and
        // ivMaximize keeps its previous visibility.
        if (yVals1.size > 0 || barSet2.size > 0) {
            // teamA and teamB must be set before any non-empty data arrives, or this throws.
            val set1 = BarDataSet(yVals1, teamA!!.name)
            val set2 = BarDataSet(barSet2, teamB!!.name)
            set1.setDrawIcons(true)
            set2.setDrawIcons(true)
            set1.setDrawValues(false)
            set2.setDrawValues(false)

            val data = BarData()
            data.barWidth = 0.4f

            if (!colorList.isNullOrEmpty()) {
                // Only non-emptiness is checked, so a one-element list throws on index 1. Two
                // colours are always needed.
                set1.color = Color.parseColor(colorList[0])
                set2.color = Color.parseColor(colorList[1])
            }

            data.addDataSet(set1)
            data.addDataSet(set2)
            barChart.data = data

            // Bar width is applied again after assigning data to the chart, before grouping uses
            // it.
            barChart.barData.barWidth = 0.4f
            barChart.xAxis?.axisMinimum = fromX
            if (data.dataSetCount > 1) {
                // With barWidth 0.4, barSpace 0.03, groupSpace 0.14 and two sets, each group is
                // (0.4 + 0.03) * 2 + 0.14 = 1.0 x-units wide. So 5 groups from fromX 0 end at 5.
                // These spacings must match the ones passed to groupBars below.
                barChart.xAxis?.axisMaximum =
                    (barChart.barData.getGroupWidth(
                        0.14f,
                        0.03f
                    ) * (if (yVals1.size > barSet2.size) yVals1.size else barSet2.size) + fromX)
                val groupSpace = 0.14f
                val barSpace = 0.03f
                barChart.groupBars(fromX, groupSpace, barSpace)
            }

            if (xAxisMaxVisibleRange > 0f) {
                barChart.setVisibleXRangeMaximum(xAxisMaxVisibleRange)
            }

            if (xAxisMinVisibleRange > 0f) {
                barChart.setVisibleXRangeMinimum(xAxisMinVisibleRange)
            }

            barChart.invalidate()
            // Scrolls back to the start after the visible range is limited, so long series open at
            // the first group.
            barChart.moveViewToX(0f)
            barChart.animateXY(1500, 1500)

            // The maximize icon appears only when either team has more than 6 bars.
            ivMaximize!!.visibility = if (yVals1.size <= 6 && barSet2.size <= 6) View.GONE else View.VISIBLE
        }
    }


    private fun setFireBaseCardActionEvent(cardName: String? = null, actionType: String? = null) {
        // Logging failures are swallowed so analytics can never crash the screen.
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "team_compare_card_action", "cardName", cardName, "teamId", teamId, "actionType", actionType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This method use to set no chart massage
     */
    private fun setNoChartMassage(chart: Chart<*>) {
        // This paint draws the text shown when a chart has no data.
        val p = chart.getPaint(Chart.PAINT_INFO)
        val size = 16f
        val scaledSizeInPixels = dipToPixels(size)
        p.textSize = scaledSizeInPixels
        p.color = requireContext().resources.getColor(R.color.grayscale40)
        p.typeface = tfRegular
    }

    /*****
     *  @param pieChart :   Pass the value for pie chart
     */
    private fun setPieChartDataSet(pieChart: PieChart?, yVal: ArrayList<PieEntry>?, tableLayoutChartLegend: TableLayout?) {

        // Only clears when data exists, avoiding a redundant clear on a fresh chart.
        if (!pieChart!!.isEmpty)
            pieChart.clear()

        // yVal must not be null. An empty list hides the custom legend and leaves the chart
        // without data.
        if (yVal!!.size > 0) {
            val colors: MutableList<Int> = ArrayList()

            val dataSet = PieDataSet(yVal, "")

            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f

            // Slice colours come in palette order. A pie with more entries than colours reuses
            // them from the start.
            for (c in ColorUtils.getChartColor(requireActivity())) {
                colors.add(c)
            }

            dataSet.setColors(colors)

            val data = PieData(dataSet)

            // With percent values enabled in initPieChart, slices show whole percentages, e.g.
            // 33.3 becomes "33 %".
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(resources.getColor(R.color.grayscale80))
            data.setValueTypeface(tfRegular)


            pieChart.data = data

            // undo all highlights
            pieChart.highlightValues(null)

            pieChart.invalidate()
            pieChart.animateXY(1500, 1500)
            setCustomLegend(tableLayoutChartLegend, pieChart)
        } else {
            tableLayoutChartLegend!!.removeAllViews()
           tableLayoutChartLegend.visibility = View.GONE
        }

    }

    /**
     * use to show and hide share view specially with all parent view
     * Which are share, info, filter image view
     */
    private fun setShareViewVisibility(isVisible: Boolean) {
        binding?.apply {
            ivInfoStats.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareStats.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoCurrentForm.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareCurrentForm.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoToss.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareToss.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoAvgRunScored.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareAvgRunScored.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoAvgRunGiven.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareAvgRunGiven.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoTypesOfRunsScored.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareTypesOfRunsScored.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivFilterTypesOfRunsScored.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoTypesOfRunsGiven.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareTypesOfRunsGiven.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivFilterTypesOfRunsGiven.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoExtras.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareExtras.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoTopBatsman.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareTopBatsman.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoTopBowler.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareTopBowler.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoOverAllInsights.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareOverAllInsights.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoHighestPartnership.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareHighestPartnership.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoFaceOff.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareFaceOff.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

    }


    private fun setStatements(
        faceOffIvm: List<TitleValueModel>?,
        rvFaceOff: RecyclerView?,
        includeFaceOffBinding: RawDividerInsightsBinding,
        lastInningCount: Int
    ) {
        rvFaceOff!!.layoutManager = GridLayoutManager(requireActivity(), 2)
        // The list sits inside the nested scroll view, so it must not scroll on its own.
        rvFaceOff.isNestedScrollingEnabled = false
        if (!faceOffIvm.isNullOrEmpty()) {
            val adapter = StatementAdapter(requireActivity(), faceOffIvm)
            adapter.setLastInningCount(lastInningCount)
            // Span sizes come from each model and are measured against the 2-column grid, so each
            // should be 1 or 2.
            adapter.setSpanSizeLookup { _, position ->
                faceOffIvm[position].getSpanSize()
            }

            rvFaceOff.adapter = adapter
            includeFaceOffBinding.root.visibility = View.VISIBLE
            rvFaceOff.visibility = View.VISIBLE
        } else {
            includeFaceOffBinding.root.visibility = View.GONE
            rvFaceOff.visibility = View.GONE
        }
    }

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


    private fun setYAxisProperty(yAxis: YAxis) {
        yAxis.typeface = tfRegular
        // Asks for up to 8 labels without forcing exactly 8, so granularity can still win.
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxis.spaceTop = 15f
        yAxis.gridColor = requireContext().resources.getColor(R.color.grayscale80)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = requireContext().resources.getColor(R.color.grayscale40)
        // Starting at 0 with granularity 1 keeps count axes from showing negative or fractional
        // steps. spaceTop adds 15% headroom above the tallest bar.
        yAxis.axisMinimum = 0f
        yAxis.granularity = 1f
        yAxis.axisLineColor = requireContext().resources.getColor(R.color.grayscale80)
        yAxis.setDrawAxisLine(true)
    }

    private fun shareBitmap() {
        try {
            activity?.let {
                it.shareContent(
                    getShareBitmap(),
                    shareSource = ShareSheetSource.TEAM_INSIGHTS,
                    fileType = "image/*",
                    text = shareText,
                    title = "Team Compare Insights",
                    appendImage = true,
                    shareContentType = this@CompareTeamFragment.shareContentType
                )
            }
            // The icons are made visible again on both the success and the failure path, so they
            // never stay hidden.
            setShareViewVisibility(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    private fun shareView() {
        shareBitmap()
    }

    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        // Converts using screen density, e.g. 16 dp at density 2.0 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }
}
