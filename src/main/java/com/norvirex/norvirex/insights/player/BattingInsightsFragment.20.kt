package com.norvirex.norvirex.insights.player

import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.TopFivePartnershipAdapter
import com.norvirex.norvirex.insights.setSpinnerAdapter
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingInsightsModel
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.orhanobut.logger.Logger

class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {
    //graph
    private var typesOfRunsData: BattingInsightsModel? = null

    companion object {

    }

    internal lateinit var shareView: View
    private var binding: FragmentBattingInsightsBinding? = null
    internal var topFivePartnershipAdapter: TopFivePartnershipAdapter? = null

    private var tfRegular: Typeface? = null
    private var infoView: SquaredImageView? = null
    private var startTime: Long = 0
    private var isUserPro: Boolean = false

    fun setTypesOfRunsData() {
        binding?.chartTypesOfRuns!!.setDrawMarkers(true)
        val mv = WormMarkerView(context)
        mv.chartView = binding?.chartTypesOfRuns
        binding?.chartTypesOfRuns!!.marker = mv

        // Rows with a blank bowling type id are left out of the spinner and duplicate ids collapse
        // to one name. Other spinner positions therefore need not match data indices, while the
        // totals below still sum every row.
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

        // The id "-1" marks this row as the sum over every bowling type.
        val allBowlerGraphData =
            BatsmanTypeOfRunsGraph("-1", "All Bowlers", "All", 0, 0, 0, 0, 0, 0,0, 0)

        val data = typesOfRunsData!!.typesOfRunsGraphData
        // Any null count on a row throws here. The aggregate itself starts from zeros, so its own
        // fields are never null.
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

        // The 1s to 6s are shares of runs, weighted by run value: 10 fours out of 100 runs gives
        // 10 * 4 / 100 * 100 = 40%.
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

        // Each call inserts another aggregate row at index 0, and a later call would sum that row
        // too. The totals are only right on the first call for a given data set. Index 0 lines up
        // with the "all bowling types" entry prepended to the spinner.
        data.add(0, allBowlerGraphData)

        setTypesOfRunsDataToChart(data[0])

        binding?.chartTypesOfRuns?.visibility = View.VISIBLE

        binding?.chartTypesOfRuns?.xAxis?.valueFormatter = RunsTypeAxisValueFormatter()
    }

    fun setTypesOfRunsDataToChart(data: BatsmanTypeOfRunsGraph) {
        Logger.d("setTypesOfRunsDataToChart ${data.dotBalls}")

        binding?.chartTypesOfRuns?.clear()

        val values: MutableList<BarEntry> = ArrayList()
        // A null percentage throws at its "!!" and is caught. The chart then shows only the bars
        // added before it.
        try {
            // Bars sit at x 1 to 6 in the order dots, 1s, 2s, 3s, 4s, 6s. Labels cut the rounded
            // value down, so 33.67 shows as "33%".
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
        // Colours are applied to the bars in entry order.
        set.setColors(*colors)

        val dataSets: MutableList<IBarDataSet> = ArrayList()
        dataSets.add(set)

        val getData = BarData(dataSets)
        // Values are not drawn on the bars. Each label string travels with its entry as entry
        // data.
        getData.setDrawValues(false)
        getData.setValueTextColor(Color.WHITE)
        binding?.chartTypesOfRuns?.data = getData
        binding?.chartTypesOfRuns?.invalidate()

        // Only pro users get the chart animation.
        if (isUserPro)
            binding?.chartTypesOfRuns?.animateXY(1500, 1500)
    }

    fun setWagonFieldPosition() {
        binding?.let {
            // Throws unless the host is a PlayerInsightsActivity with playerInsights set. A blank
            // hand falls into the right-handed layout here, so the blank test in the second branch
            // never matches. A hand that is neither value leaves the labels as they were.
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

                // The wagon wheel image is redrawn half a second after the labels are set.
                Handler().postDelayed({
                    it.rawWagonWheel.ivWagonWheel.invalidate()
                }, 500)
            } else if ((activity as PlayerInsightsActivity).playerInsights!!.battingHand.isNullOrBlank() || (activity as PlayerInsightsActivity).playerInsights!!.battingHand.equals(
                    getString(R.string.lhb), true
                )
            ) {
                // The left-handed layout mirrors the field, swapping each off-side label with its
                // leg-side partner.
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
     * The anchor is remembered even when no text is given and nothing is shown.
     */
    fun showToolTip(view: View, text: String?, delay: Long) {
        if (view is SquaredImageView) {
            infoView = view
        }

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

    fun showVideoToolTip() {
        // The flag is set before the tooltip is shown, so it appears at most once per stored
        // preferences.
        if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getBoolean("key_insights_video_help", false))
            return

        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("key_insights_video_help", true)

        Utils.showToolTip(activity, binding?.ivVideoWagonWheel, getString(R.string.info_text_for_insight_video), null)
    }

    fun startTimer() {
        // Only the first call records a time. Later calls keep it until startTime is set back to
        // 0.
        if (startTime == 0L)
            startTime = System.currentTimeMillis()
    }
}
