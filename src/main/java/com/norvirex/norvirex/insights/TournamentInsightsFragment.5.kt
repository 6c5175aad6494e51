package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding
import com.norvirex.norvirex.model.MatchInfo
import com.norvirex.norvirex.model.TournamentInsights
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.orhanobut.logger.Logger
import java.util.ArrayList

class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback,
    InsightsFilter {
    private var binding: FragmentTournamentInsigtsBinding? = null
    private var infoView: SquaredImageView? = null
    private var startTime: Long = 0
    private var tfRegular: Typeface? = null
    private var tournamentInsights: TournamentInsights? = null
    fun setWinningCountData(info: MatchInfo?) {
        val mv: MarkerView = WormMarkerView(context)
        mv.setChartView(binding?.chartWinningCount)
        binding?.chartWinningCount!!.setMarker(mv)
        val entries = ArrayList<PieEntry>()
        // NOTE: The order of the entries when being added to the entries array determines their position around the center of
// the chart.
        if (info!!.wonCountBatFirst != null && info.wonCountBatFirst!! > 0) {
            entries.add(
                PieEntry(
                    info.wonCountBatFirst!!.toFloat(),
                    "Matches won batting 1st", "Matches won batting 1st : " + info.wonCountBatFirst!!
                )
            )
        }
        // As with batting first, a null or zero count adds no slice; with neither slice the chart
        // is cleared in the else branch.
        if (info.wonCountBowlFirst != null && info.wonCountBowlFirst!! > 0) {
            entries.add(
                PieEntry(
                    info.wonCountBowlFirst!!.toFloat(),
                    "Matches won bowling 1st",
                    "Matches won bowling 1st : " + info.wonCountBowlFirst!!
                )
            )
        }
        if (binding == null) {
            return
        }
        if (entries.size > 0) {
            val dataSet = PieDataSet(entries, "")
            dataSet.setSliceSpace(0f)
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            val colors = ColorUtils.getChartColor(activity)
            dataSet.setColors(*colors)
            val data: ChartData<IPieDataSet> = PieData(dataSet)

            // Zero decimals, so a slice value of 7.0 is drawn as 7.
            data.setValueFormatter(DefaultValueFormatter(0))
            data.setValueTextSize(12f)
            data.setValueTextColor(requireContext().resources.getColor(R.color.grayscale80))
            data.setValueTypeface(tfRegular)

            binding?.chartWinningCount?.data = data
            // Clears any earlier highlight so the marker does not point at a slice of the old
            // data.
            binding?.chartWinningCount?.highlightValues(null)
            binding?.chartWinningCount?.invalidate()
            setCustomLegend(binding?.chartWinningCountLegend!!, binding?.chartWinningCount!!)

            binding?.lnrWinningCountNote?.visibility = View.VISIBLE
            binding?.tvWinningCountTotalMatches?.text = " " + info.totalMatches
            // The views appear 700 ms later and binding is re-read inside the runnable, so nothing
            // is shown if binding is null by then.
            binding?.lnrWinningCountData?.postDelayed({
                binding?.lnrWinningCountData?.visibility = View.VISIBLE
                binding?.chartWinningCount?.visibility = View.VISIBLE
                binding?.chartWinningCountLegend?.visibility = View.VISIBLE
                binding?.tvWinningCountTotalMatches?.visibility = View.VISIBLE
            }, 700)
        } else {
            // Only a chart that already holds data is cleared, and the note and legend are hidden
            // so no stale totals remain.
            if (!binding?.chartWinningCount!!.isEmpty) {
                binding?.chartWinningCount!!.clear()
            }
            binding?.lnrWinningCountNote?.visibility = View.GONE
            // Resets to a single space, matching the leading space added to the total above.
            binding?.tvWinningCountTotalMatches?.text = " "
            binding?.chartWinningCountLegend?.removeAllViews()
            binding?.chartWinningCountLegend?.visibility = View.GONE
        }
    }

    fun showToolTip(view: View, message: String?, delay: Long) {
        if (view is SquaredImageView) {
            // The anchor is kept only when it is a SquaredImageView, but any view still gets the
            // tooltip.
            infoView = view
        }
        // A null or empty message shows nothing, though infoView may already have been updated.
        if (!message.isNullOrEmpty()) {
            val toolTipLayoutStyle = R.style.ToolTipLayout
            val builder = Tooltip.Builder(101).withStyleId(toolTipLayoutStyle)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, delay)
                .fitToScreen(true)
                .text(message)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(tfRegular)
            val tooltip = builder.build()
            Tooltip.make(requireActivity(), tooltip).show()
        }
    }

    internal fun setTournamentInsights(tournamentInsights: TournamentInsights?) {
        // Only stored; no chart is redrawn here.
        this.tournamentInsights = tournamentInsights
    }

    fun startTimer() {
        // Repeated calls keep the first start time.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }
}
