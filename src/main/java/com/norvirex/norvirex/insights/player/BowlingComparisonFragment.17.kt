package com.norvirex.norvirex.insights.player

import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.goneVisible
import com.norvirex.android.view.InsightsCardHeaderView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.WicketsAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareHorizontalLegendsBinding
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.insights.model.TypesOfWicketsCompareData
import com.norvirex.norvirex.insights.model.TypesOfWicketsData
import com.norvirex.norvirex.model.WicketMatchInfoGraphGraphData
import com.github.mikephil.charting.data.BarEntry
import java.util.Collections

/**
 * Tooltips built here pass this fragment as their callback, which is why it implements
 * Tooltip.Callback.
 */
class BowlingComparisonFragment : Fragment(), Tooltip.Callback, InsightsFilter {

    var binding: FragmentBowlingComparisionBinding? = null
    var selectedFilterTypesOfWickets: Int? = null
    var infoView: SquaredImageView? = null
    var typeOfWicketCompareAdapter: OutTypeCompareAdapter? = null
    var outTypeGraphData: TypesOfWicketsData? = null
    var wicketMatchInfoGraphGraphData: WicketMatchInfoGraphGraphData? = null

    var wicketsInInningsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    var tfRegular: Typeface? = null

    fun setTypesOfWicketsData(list: ArrayList<TypesOfWicketsCompareData?>?) {
        binding?.includeOutType?.let {
            // With no rows, the card and its empty view show only when the filter is 0. Under any
            // other filter the whole card is hidden.
            if (list.isNullOrEmpty()) {
                it.cardOutType.goneVisible(
                    selectedFilterTypesOfWickets == 0
                )
                it.layOutTypeData.gone()
                it.emptyView.root.goneVisible(
                    selectedFilterTypesOfWickets == 0
                )
            } else {
                // Graph config and maximum are set before the adapter is attached, so the first
                // bind already sees them.
                typeOfWicketCompareAdapter = OutTypeCompareAdapter(
                    R.layout.raw_out_type_compare,
                    list,
                    false
                )
                typeOfWicketCompareAdapter?.graphConfig = outTypeGraphData?.graphConfig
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
     * Only an underlined player gets bar entries and an underlined legend name. The other player
     * gets an empty series and a plain name. With an empty list, the legend flags are left
     * untouched.
     */
    fun setWicketInMatchesData(textPlayerAUnderline: Boolean, textPlayerBUnderline: Boolean) {
        binding?.includeWicketsInInnings?.let {
            val mv = WormMarkerView(context)
            mv.chartView = it.chartBarChart
            it.chartBarChart.marker = mv

            val list = wicketMatchInfoGraphGraphData?.data

            val yVal1 = ArrayList<BarEntry>()
            val yVal2 = ArrayList<BarEntry>()

            // Sorts by the elements' natural order, so list[0] below is the first entry after
            // sorting.
            Collections.sort(list)

            // The graph data must be set through setWicketMatchInfoGraphGraphData first. A null
            // list throws here.
            val size = list!!.size
            var i = 0
            while (i < size) {
                if (textPlayerAUnderline) {
                    wicketsInInningsLegendsBinding?.tvPlayerAName?.paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG
                    // x is the wicket count and y is the innings count, with fractions dropped.
                    // For example, 3 wickets in 5 innings gives x 3f, y 5f and the label "3
                    // Wickets in\n5 Innings".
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
            // Passes the first sorted wicket count, or 0F when the list is empty.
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
            // Set after the chart data so the x labels are centred between grid lines and
            // formatted as wicket counts.
            it.chartBarChart.xAxis.setCenterAxisLabels(true)
            it.chartBarChart.xAxis.valueFormatter = WicketsAxisValueFormatter()
        }

    }

    fun setWicketMatchInfoGraphGraphData(wicketMatchInfoGraphGraphData: WicketMatchInfoGraphGraphData?) {
        this.wicketMatchInfoGraphGraphData = wicketMatchInfoGraphGraphData
    }

    fun setupInfoClickListener(
        headerView: InsightsCardHeaderView,
        getHelpText: () -> String?
    ) {
        headerView.infoView().setOnClickListener {
            val helpText=getHelpText()
            // The tooltip closes by itself after 90 seconds (90_000 ms).
            showToolTip(it, helpText, 90_000)
        }

    }

    fun setupShareClickListener(headerView: InsightsCardHeaderView,cardView:View,getGraphConfig: () -> String?) {
        headerView.shareView().setOnClickListener {
            val graphConfig=getGraphConfig()
            shareGraphData(graphConfig,cardView,binding?.tvTitle)
        }
    }

    fun setupVideoClickListener(headerView: InsightsCardHeaderView, getVideoId: () -> String?){
        headerView.videoView().setOnClickListener {
            val videoId=getVideoId()
            activity.watchYoutube(videoId)
            onHelpClick("Video",headerView)
        }
    }

    fun showToolTip(view: View, tooltipPoint: String?, autoCloseDelayMillis: Long) {
        // The tapped info icon is recorded even when there is no help text to show.
        if (view is SquaredImageView) {
            infoView = view
        }
        if (tooltipPoint.isNullOrEmpty()) {
            return
        }
        // The tooltip closes on any touch and consumes that touch, or closes after
        // autoCloseDelayMillis.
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
