package com.norvirex.norvirex.scorecard

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkIsBehindPayWallFeatures
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.login.StatesAdapter
import com.norvirex.norvirex.model.PlayerWagonWheelData
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.StatesModel
import com.norvirex.norvirex.model.WagonWheelArea
import com.norvirex.norvirex.model.WagonWheelData
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {
    private var matchId: Int = 0
    private var binding: FragmentPlayerMatchDetailBinding? = null
    private var tfRegular: Typeface? = null

    private var wagonWheelArea: WagonWheelArea? = null
    private var wagonWheelData: List<WagonWheelData?>? = null

    private var handler: Handler? = null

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

            // Marks the chart as not yet revealed for isViewVisible.
            chart.tag = 1
            setNoChartMassage(chart)
        }
    }

    private fun insightsCardLoadEvent(view: TextView) {
        try {
            if (handler == null)
                handler = Handler(Looper.getMainLooper())

            // Cancels any pending log from an earlier call, so calls less than 5 seconds apart log
            // only the last card.
            handler?.removeCallbacksAndMessages(null)
            // Log the card view only if it is still shown after the delay
            handler?.postDelayed({
                // The fragment may have been detached, or the card scrolled away, during the 5
                // second delay.
                if (!isAdded || !isVisible(view)) return@postDelayed
                try {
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

    private fun isValidData(chartData: ArrayList<BarEntry>?): Boolean {
        // chartData must not be null. An empty list or one with no positive y value counts as
        // invalid.
        for (i in chartData!!.size - 1 downTo 0) {
            if (chartData[i].y > 0) {
                return true
            }
        }
        return false
    }

    private fun isViewVisible(view: View?): Boolean {
        var result = false
        if (view != null) {
            val scrollBounds = Rect()
            if (view.getLocalVisibleRect(scrollBounds)) {
                // Tag 1 is set in initTypeORunsChart. Resetting it to 0 makes the reveal happen
                // once, and only when the whole height of the view is on screen.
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

    private fun onLockedPrivilegeClick() {
        onLockedPrivilegeClick(requireActivity(), ProPrivilegesSources.SCORECARD_INSIGHTS_NUDGE.source)
    }

    private fun setAllData(allData: PlayerWagonWheelData?) {
        // Null data leaves every view unchanged.
        allData ?: return
        setWagonWheelTitle()

        wagonWheelArea = allData.wagonWheelArea
        wagonWheelData = allData.wagonWheelData
        val wagonWheel = getSelectedArea(wagonWheelArea)
        val areaAdapter =
            StatesAdapter(requireActivity(), R.layout.raw_player_insights, wagonWheel?.area)
        areaAdapter.isSetMargin = true
        binding?.recycleBottom?.adapter = areaAdapter

        val list = ArrayList<StatesModel?>()
        // "All" is added before the statistics, so it is always first, even when there are no
        // statistics.
        list.add(StatesModel("All"))

        allData.wagonWheelStatistics?.let { list.addAll(it) }

        val adapter = RunTypeAdapter(requireActivity(), R.layout.raw_wagon_legends, list, true)
        binding?.recycleLegend?.adapter = adapter

        binding?.tvWWRun?.text = getString(R.string.side_run, getSelectedArea(wagonWheelArea)?.runs.toString())
        setWagonWheelPlayerData()
    }


    private fun setBarChartData(barChart: BarChart?, chartData: ArrayList<BarEntry>) {
        barChart?.clear()
        // With an empty list the chart stays cleared and its visibility is left as it was.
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
            // Only pro users get the 1.5 second entry animation.
            if (isProUser()) {
                barChart?.animateXY(1500, 1500)
            }
        }
    }

    internal fun setLockView(view: View, binding: RawLockInsightCardOverlayBinding?) {
        try {
            val isLockedFeature = activity?.let { checkIsBehindPayWallFeatures(it) }
            // With no activity this is null and the !! throws. The catch below then leaves the
            // overlay hidden.
            if (isLockedFeature!! && NorviRex.getApp().premiumFeaturesSetting != null) {
                val isLockFeature = NorviRex.getApp().premiumFeaturesSetting.scorecardInsights
                // The overlay shows only when the setting is exactly 1 and the user is not pro.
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

    private fun setPositionWiseWicketsBarData(it: List<PlayingPositionGraph>) {
        binding?.chartPositionWiseWickets?.setDrawMarkers(true)

        val worMarkerview = WormMarkerView(requireActivity())
        worMarkerview.chartView = binding?.chartPositionWiseWickets
        binding?.chartPositionWiseWickets!!.marker = worMarkerview

        val labels = arrayListOf<String>()
        val values = ArrayList<BarEntry>() // add values to entry

        if (it.isNotEmpty()) {
            for (i in it.indices) {
                // Fractional positions are truncated, so 3.0 becomes the label "3".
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

                // Setting the same minimum and maximum fixes the window at 6.5 bars. Any further
                // positions are reached by dragging the chart.
                binding?.chartPositionWiseWickets?.setVisibleXRangeMaximum(6.5f)
                binding?.chartPositionWiseWickets?.setVisibleXRangeMinimum(6.5f)
                binding?.chartPositionWiseWickets?.xAxis?.valueFormatter =
                    CustomStringValueFormatter(labels)
                // The right axis uses the same position labels as the x axis.
                binding?.chartPositionWiseWickets?.axisRight?.valueFormatter =
                    CustomStringValueFormatter(labels)

                binding?.chartPositionWiseWickets?.visibility = View.VISIBLE
                binding?.chartPositionWiseWickets?.invalidate()

                if (isProUser()) {
                    binding?.chartPositionWiseWickets?.animateXY(1500, 1500)
                }

                // The arrow appears only when there are more than 10 bars.
                binding?.ivArrowPositionWiseWickets?.visibility = if (values.size <= 10) View.GONE else View.VISIBLE
            }

        } else {
            // Clears only when old data is present, so an empty result removes stale bars.
            if (!binding?.chartPositionWiseWickets!!.isEmpty) {
                binding?.chartPositionWiseWickets?.clear()
            }
        }

    }
}
