package com.norvirex.norvirex.insights.player

import android.graphics.Typeface
import android.os.Handler
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.shareContent
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.setSpinnerAdapter
import com.norvirex.norvirex.model.BattingInsightsModel
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition

class BattingInsightsFragment : Fragment(), View.OnClickListener, Tooltip.Callback {
    private var binding: FragmentBattingInsightsBinding? = null
    private var tfRegular: Typeface? = null
    private var shareText: String? = null
    private var shareContentType: String? = null
    private var shareView: View? = null
    private var isUserPro = false
    private var wagonWheelData: BattingInsightsModel? = null
    private var battingPositionData: BattingInsightsModel? = null

    /**
     * Converts dp to pixels using the screen density. For example, 10 dp at density 2.0 gives 20
     * px. It throws if the fragment is not attached, because resources needs a context.
     */
    fun dipToPixels(dipValue: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.displayMetrics)

    private fun setWagonWheelPlayerData() {
        if (!wagonWheelData?.wagonWheelGraphData.isNullOrEmpty()) {
            // Items with a blank bowlingTypeId are dropped, and distinctBy keeps the first item
            // for each id in list order.
            val uniqueBowlingTypes = wagonWheelData?.wagonWheelGraphData!!
                .filter { !it.bowlingTypeId.isNullOrBlank() }
                .distinctBy { it.bowlingTypeId }

            val bowlingTypeList = uniqueBowlingTypes
                .map { it.bowlingTypeName.toString() }
                .toMutableList()

            // "All" goes at index 0, so spinner position n (n ≥ 1) matches uniqueBowlingTypes[n -
            // 1], and 0 is selected first.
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
                    // If the fragment is not attached, nothing is shown, not even the empty view.
                    if (isAdded) {
                        rawWagonWheel.layEmptyView.visibility = View.GONE
                        cardWagonWheel.visibility = View.VISIBLE

                        setWagonLegends()

                        setWagonWheelData(-1)
                        setWagonFieldPosition()

                        // Draws the wheel once more after 500 ms; the isAdded check skips it if
                        // the fragment was detached in the meantime.
                        Handler().postDelayed({

                            if (isAdded) {
                                setWagonWheelData(-1)
                            }
                        }, 500)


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
                // The share icon stays visible when rows exist but all are zero or empty; only a
                // missing or empty list hides it.
                ivShareWagonWheel.visibility = View.VISIBLE
            }
        } else {
            binding?.apply {
                rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                rawWagonWheel.ivGround.setDrawDataAll(arrayListOf())
                rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                rawWagonWheel.ivGround.clearWagonData()
                // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for the
                // other views.
                ivShareWagonWheel.visibility = View.INVISIBLE
                rawWagonWheel.rtlWagonNote.visibility = View.GONE
            }
        }


        // Non-pro users get the lock overlay whether or not wagon wheel data exists.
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
     * The share view is restored whether sharing succeeds or throws, so the screen never stays in
     * its share-capture state.
     */
    private fun shareBitmap() = try {
        activity?.let {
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

        // Logging failures are caught here so the outer catch does not run and restore the share
        // view a second time.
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

    private fun shareView() = shareBitmap()

    private fun setYAxisProperty(yAxis: YAxis) {
        yAxis.typeface = tfRegular
        // The label count of 8 is a hint, not forced; with granularity 1 the labels never fall on
        // fractional values.
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.position = YAxisLabelPosition.OUTSIDE_CHART
        yAxis.spaceTop = 15f
        yAxis.gridColor = requireContext().resources.getColor(R.color.grayscale80)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = requireContext().resources.getColor(R.color.grayscale40)
        yAxis.axisMinimum = 0f // always start at zero
        yAxis.granularity = 1f
        yAxis.axisLineColor = requireContext().resources.getColor(R.color.grayscale80)
        yAxis.setDrawAxisLine(true)
    }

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
     * Clears all three charts and hides their labels, share and info icons, and the statement
     * list.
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

    fun filterBattingPositionByInnings() {
        val selectedItemPosition = binding?.spinnerBattingPositionInnings?.selectedItemPosition
        // Spinner positions 1 to 4 pick one to four; position 0, any other index, or no binding
        // falls back to all.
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

        // A null or empty list for the chosen innings clears the charts instead of drawing an
        // empty one.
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
}
