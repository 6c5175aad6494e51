package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding
import com.norvirex.norvirex.model.GraphDataRunComparision
import com.norvirex.norvirex.model.RunComparisionModel
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.LargeValueFormatter
import com.orhanobut.logger.Logger

class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    NestedScrollView.OnScrollChangeListener, Tooltip.Callback {

    var binding: FragmentMatchBattingInsightsBinding? = null
    internal lateinit var shareView: View
    internal lateinit var runComparisionModel: RunComparisionModel
    var tfRegular: Typeface? = null
    var startTime: Long = 0
    var infoView: SquaredImageView? = null

    var selectedPosRunComparison: Int? = null

    /**
     * This styles the paint the chart uses for its no-data message. It needs an attached context
     * because of requireContext.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)

        p.color = requireContext().resources.getColor(R.color.grayscale40)
        p.typeface = tfRegular
    }

    fun setRunComparisonChartData() {
        binding?.let { binding ->
            try {

                binding.cardRunComparision.visibility = View.VISIBLE
                binding.layRunComparision.visibility = View.VISIBLE

                // The previous data and highlight state are cleared first so that a failed rebuild
                // cannot leave stale bars from the last selection.
                binding.chartRunComparision.clear()
                binding.chartRunComparision.invalidate()
                binding.chartRunComparision.resetTracking()

                val valuessA = ArrayList<BarEntry>()

                val valuessB = ArrayList<BarEntry>()

                // Labels are indexed by the entry x values 0 to 5. The last entry comes from
                // get6s, so there is no 5s bucket and the label order must match the x values.
                val xa = ArrayList<String>()
                xa.add("Dots")
                xa.add("1s")
                xa.add("2s")
                xa.add("3s")
                xa.add("4s")
                xa.add("6s")

                // A null selection is treated like any non-zero one and reads graphData slots 2
                // and 3. Only position 0 reads slots 0 and 1.
                if (selectedPosRunComparison == null || selectedPosRunComparison != 0) {


                    // Slot 2 goes to the team A series when its teamId matches teamAId, otherwise
                    // to team B. Slot 3 is matched against teamBId the other way round. If both
                    // slots land on the same side, that list gets twelve entries.
                    if (runComparisionModel.graphData.size > 2) {
                        if (runComparisionModel.matchInfo.teamAId == (runComparisionModel.graphData[2] as GraphDataRunComparision).teamId) {
                            valuessA.add(
                                BarEntry(0f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get0s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(1f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get1s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(2f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get2s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(3f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get3s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(4f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get4s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(5f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get6s().toFloat())
                            )
                        } else {
                            valuessB.add(
                                BarEntry(0f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get0s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(1f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get1s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(2f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get2s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(3f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get3s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(4f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get4s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(5f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get6s().toFloat())
                            )
                        }
                    }
                    // The size checks let a model with two or three slots still draw whatever data
                    // it has, possibly a single series.
                    if (runComparisionModel.graphData.size > 3) {
                        if (runComparisionModel.matchInfo.teamBId == (runComparisionModel.graphData[3] as GraphDataRunComparision).teamId) {
                            valuessB.add(
                                BarEntry(0f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get0s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(1f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get1s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(2f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get2s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(3f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get3s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(4f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get4s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(5f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get6s().toFloat())
                            )
                        } else {
                            valuessA.add(
                                BarEntry(0f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get0s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(1f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get1s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(2f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get2s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(3f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get3s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(4f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get4s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(5f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get6s().toFloat())
                            )
                        }
                    }

                } else {

                    // Slots 0 and 1 are read without a size check. A shorter graphData throws here
                    // and ends the rebuild through the catch.
                    if (runComparisionModel.matchInfo.teamAId == (runComparisionModel.graphData[0] as GraphDataRunComparision).teamId) {
                        valuessA.add(
                            BarEntry(0f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get0s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(1f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get1s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(2f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get2s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(3f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get3s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(4f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get4s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(5f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get6s().toFloat())
                        )

                        valuessB.add(
                            BarEntry(0f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get0s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(1f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get1s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(2f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get2s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(3f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get3s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(4f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get4s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(5f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get6s().toFloat())
                        )


                    } else {


                        valuessA.add(
                            BarEntry(0f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get0s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(1f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get1s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(2f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get2s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(3f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get3s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(4f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get4s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(5f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get6s().toFloat())
                        )

                        valuessB.add(
                            BarEntry(0f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get0s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(1f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get1s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(2f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get2s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(3f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get3s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(4f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get4s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(5f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get6s().toFloat())
                        )
                    }


                }


                val chart = binding.chartRunComparision
                chart.xAxis.valueFormatter = CustomStringValueFormatter(xa)
                val data = BarData()
                var set1: BarDataSet
                if (valuessA.size > 0) {
                    binding.tvRunComparisonA.text = runComparisionModel.matchInfo.teamAName
                    // Color.parseColor throws on an unrecognised string. The fallback applies only
                    // when the color list itself is null.
                    binding.ivRunComparisonA.setBackgroundColor(
                        Color.parseColor(
                            runComparisionModel.graphConfig.color?.get(
                                0
                            ) ?: "#E21C28"
                        )
                    )
                    set1 = BarDataSet(valuessA, runComparisionModel.matchInfo.teamAName)
                    set1.setDrawValues(false)
                    set1.color = Color.parseColor(
                        runComparisionModel.graphConfig.color?.get(0) ?: "#E21C28"
                    )
                    set1.setDrawIcons(true)
                    data.addDataSet(set1)
                }

                if (valuessB.size > 0) {
                    binding.tvRunComparisonB.text = runComparisionModel.matchInfo.teamBName
                    binding.ivRunComparisonB.setBackgroundColor(
                        Color.parseColor(
                            runComparisionModel.graphConfig.color?.get(1) ?: "#E21C28"
                        )
                    )
                    set1 = BarDataSet(valuessB, runComparisionModel.matchInfo.teamBName)
                    set1.setDrawValues(false)
                    set1.color =
                        Color.parseColor(runComparisionModel.graphConfig.color?.get(1) ?: "#E21C28")
                    set1.setDrawIcons(true)
                    data.addDataSet(set1)
                }

                data.setValueFormatter(LargeValueFormatter())
                data.setValueTypeface(tfRegular)
                data.setValueTextColor(Color.WHITE)
                // The data-level call applies to every set, so it overrides the
                // setDrawValues(false) made on each set above.
                data.setDrawValues(true)
                data.setValueTextSize(12f)
                binding.chartRunComparision.data = data

                binding.chartRunComparision.barData.barWidth =
                    0.4f //set custom bar width

                // These spacings are tuned to the 0.4 bar width so that the two-set group width
                // adds up to 1.0. Change any of the three and the groups drift off the labels.
                val groupSpace = 0.14f //set the space between the bar groups -> groups
                val barSpace = 0.03f // set the space between the bars -> in-groups


                //start half a bar before 0 so the first group is fully visible
                binding.chartRunComparision.xAxis.axisMinimum = (-binding.chartRunComparision.barData.barWidth / 2)

                // Both lists hold either 0, 6 or 12 entries, and the larger size sets how many
                // label slots the axis shows.
                var valuessSize: Int
                valuessSize = if (valuessA.size > valuessB.size)
                    valuessA.size
                else
                    valuessB.size

                // With two sets the group width is 2 × (0.4 + 0.03) + 0.14 = 1.0, so each group
                // fills exactly one x unit. Six groups starting at -0.2 span -0.2 to 5.8, which
                // this maximum matches and which centres every group on its label.
                binding.chartRunComparision.xAxis.axisMaximum = ((valuessSize).toFloat()
                        - binding.chartRunComparision.barData.barWidth / 2)

                // MPAndroidChart's groupBars needs at least two data sets. With only one team's
                // data present it throws, and the catch below absorbs it, leaving the chart
                // ungrouped.
                binding.chartRunComparision.groupBars(
                    (-binding.chartRunComparision.barData.barWidth) / 2,
                    groupSpace,
                    barSpace
                ) // perform the grouping

                binding.chartRunComparision.invalidate()
                // The host activity must be PastMatchInsightActivityKT. Any other host fails the
                // cast and the exception is swallowed after the data is already set. Only pro
                // users get the animation.
                if ((activity as PastMatchInsightActivityKT).isUserPro()) {
                    binding.chartRunComparision.animateXY(1500, 1500)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * infoView is recorded before the message check, so an empty message still updates it even
     * though no tooltip is shown.
     */
    fun showToolTip(view: View, message: String?, anchorBottom: Long) {

        if (view is SquaredImageView) {
            infoView = view
        }

        if (message.isNullOrEmpty()) {
            return
        }
        // Every tooltip built here uses id 101 and reports back to this fragment through
        // Tooltip.Callback.
        val tooltip = Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, anchorBottom)
                .fitToScreen(true)
                .text(message)
                .withCallback(this)
                .withOverlay(false)
                .withArrow(true)
                .typeface(tfRegular)
                .build()
        )
        tooltip.show()
    }

    /**
     * Only the first call records a start time. Later calls keep it unless startTime is reset to 0
     * elsewhere, but each call still logs.
     */
    fun startTimer() {
        if (startTime == 0L)
            startTime = System.currentTimeMillis()

        Logger.d("timer--- Start")

    }

}
