package com.norvirex.norvirex.scorecard

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry

class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {
    private var binding: FragmentPlayerMatchDetailBinding? = null
    private var inning: Int = 0
    private var run: Int = 0
    private var selectedFilterWagonInning: Int = 0
    private var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null
    private var wagonWheelData: List<WagonWheelDataItem>? = null

    /**
     * Info and share icons are toggled together. Wagon wheel and head-to-head have only a share
     * icon here.
     */
    private fun setShareViewVisibility(visible: Boolean) {
        binding?.ivInfoPlayingStyle?.isVisible = visible
        binding?.ivInfoPerformanceAgainstBowlingType?.isVisible = visible
        binding?.ivInfoPerformanceAgainst?.isVisible = visible
        binding?.ivInfoManHattan?.isVisible = visible
        binding?.ivInfoPositionWiseWickets?.isVisible = visible
        binding?.ivInfoTypeOfRuns?.isVisible = visible
        binding?.ivInfoPerformanceAgainstBatsmen?.isVisible = visible

        binding?.ivSharePlayingStyle?.isVisible = visible
        binding?.ivShareWagonWheel?.isVisible = visible
        binding?.ivShareHeadToHead?.isVisible = visible
        binding?.ivSharePerformanceAgainstBowlingType?.isVisible = visible
        binding?.ivSharePerformanceAgainst?.isVisible = visible
        binding?.ivShareManHattan?.isVisible = visible
        binding?.ivSharePositionWiseWickets?.isVisible = visible
        binding?.ivShareTypeOfRuns?.isVisible = visible
        binding?.ivSharePerformanceAgainstBatsmen?.isVisible = visible
    }

    private fun setStatements(
        statementTypeValueModels: List<TitleValueModel>?,
        rvStatements: RecyclerView?,
        divider: RawDividerInsightsBinding?,
        lastInningCount: Int
    ) {
        // Two columns. Each statement's spanSize sets whether it fills one column or both.
        rvStatements?.layoutManager = GridLayoutManager(requireActivity(), 2)
        // Nested scrolling is disabled so the list scrolls with its parent rather than on its own.
        rvStatements?.isNestedScrollingEnabled = false
        // A null or empty list hides the divider along with the list.
        if (statementTypeValueModels != null && statementTypeValueModels.isNotEmpty()) {
            val adapter = StatementAdapter(requireActivity(), statementTypeValueModels)
            adapter.setLastInningCount(lastInningCount)
            adapter.setSpanSizeLookup { _, position -> statementTypeValueModels[position].spanSize }
            rvStatements?.adapter = adapter

            divider?.root?.isVisible = true
            rvStatements?.isVisible = true
        } else {
            divider?.root?.isVisible = false
            rvStatements?.isVisible = false
        }
    }

    private fun setTypeOfRunsBarData(typeOfRunsGraphModel: TypeOfRunsGraphModel?) {
        binding?.chartTypesOfRuns?.setDrawMarkers(true)
        val wormMarkerView: MarkerView = WormMarkerView(requireActivity())
        wormMarkerView.chartView = binding?.chartTypesOfRuns
        binding?.chartTypesOfRuns?.marker = wormMarkerView


        // Bars sit at x = 1 to 6 in the order dots, 1s, 2s, 3s, 4s, 6s. Each label feeds the
        // marker, e.g. "40% Dot Balls". A null model leaves the list empty, and every percentage
        // must be non-null or the !! throws.
        val dataValue = ArrayList<BarEntry>().apply {
            if (typeOfRunsGraphModel != null) {
                binding?.tvTypeOfRunsTotalRuns?.text =
                    typeOfRunsGraphModel.totalRuns?.toString()

                add(
                    BarEntry(
                        1f,
                        typeOfRunsGraphModel.dotsPer!!.toFloat(),
                        "${typeOfRunsGraphModel.dotsPer}% Dot Balls"
                    )
                )

                add(
                    BarEntry(
                        2f,
                        typeOfRunsGraphModel.get1sPer()!!.toFloat(),
                        "${typeOfRunsGraphModel.get1sPer()}% 1s"
                    )
                )
                add(
                    BarEntry(
                        3f,
                        typeOfRunsGraphModel.get2sPer()!!.toFloat(),
                        "${typeOfRunsGraphModel.get2sPer()}% 2s"
                    )
                )

                add(
                    BarEntry(
                        4f,
                        typeOfRunsGraphModel.get3sPer()!!.toFloat(),
                        "${typeOfRunsGraphModel.get3sPer()}% 3s"
                    )
                )
                add(
                    BarEntry(
                        5f,
                        typeOfRunsGraphModel.get4sPer()!!.toFloat(),
                        "${typeOfRunsGraphModel.get4sPer()}% 4s"
                    )
                )
                add(
                    BarEntry(
                        6f,
                        typeOfRunsGraphModel.get6sPer()!!.toFloat(),
                        "${typeOfRunsGraphModel.get6sPer()}% 6s"
                    )
                )


            }
        }
        if (isValidData(dataValue)) {
            setBarChartData(binding?.chartTypesOfRuns, dataValue)

            binding?.tvTypesOfRunsYAxis?.isVisible = true
            binding?.tvTypesOfRunsXAxis?.isVisible = true
            binding?.lnrTypeOfRunsNote?.isVisible = true

        } else {
            binding?.chartTypesOfRuns?.clear()

            binding?.tvTypesOfRunsYAxis?.isVisible = false
            // The x-axis label becomes invisible instead of gone, so it keeps its space in the
            // layout while the other labels collapse.
            binding?.tvTypesOfRunsXAxis?.isInvisible = true
            binding?.lnrTypeOfRunsNote?.isVisible = false
        }
    }

    private fun setTypeOfRunsFilterTypes() {
        if (typeOfRunsFilterTypes == null) {
            typeOfRunsFilterTypes = ArrayList()
        }

        // The default options are seeded only into an empty list, so repeat calls keep any
        // existing selection. "All Batter" starts selected.
        val filterType = typeOfRunsFilterTypes ?: return
        if (filterType.size == 0) {

            filterType.add(FilterModel("All Batter", true))
            filterType.add(FilterModel("Left Handed Batter", false))
            filterType.add(FilterModel("Right Handed Batter", false))

        }
    }

    // Blurs a snapshot of the given card as the lock overlay background and fades the overlay in
    private fun showWagonLockOverlay(layout: RelativeLayout?, lockView: RawLockInsightCardOverlayBinding?) {
        // requireActivity and resources throw once the fragment is detached, so nothing is drawn
        // then.
        if (isAdded) {
            val blurBitmap: Bitmap? =
                Utils.getBlurBitmap(requireActivity(), Utils.getBitmapfromView(layout))
            if (blurBitmap != null) {
                lockView?.root?.background = BitmapDrawable(resources, blurBitmap)
                val root: FrameLayout? = lockView?.root
                // If lockView is null while a blur bitmap exists, this throws.
                Utils.animateVisible(root!!)
            }
        }
    }

    private fun setWagonWheelData(index: Int) {

        var dataListInningWise: ArrayList<WagonWheelDataItem> = ArrayList()

        // 0 means all innings and reuses wagonWheelData itself rather than a filtered copy. 1 to 4
        // keep that inning only, and any other value yields an empty list. A null wagonWheelData
        // throws on either path.
        if (selectedFilterWagonInning == 0) {
            dataListInningWise = wagonWheelData as ArrayList<WagonWheelDataItem>
        } else {
            val size = wagonWheelData!!.size
            for (i in 0 until size) {
                val item = wagonWheelData!![i]
                val inning = item.inning

                if (selectedFilterWagonInning == 1 && inning != null && inning == 1) {
                    dataListInningWise.add(item)
                } else if (selectedFilterWagonInning == 2 && inning != null && inning == 2) {
                    dataListInningWise.add(item)
                } else if (selectedFilterWagonInning == 3 && inning != null && inning == 3) {
                    dataListInningWise.add(item)
                } else if (selectedFilterWagonInning == 4 && inning != null && inning == 4) {
                    dataListInningWise.add(item)
                }
            }
        }

        when {
            // A non-negative index picks one run type: 0 dots, 1 to 3 singles to threes, 4 and 6
            // boundaries, 7 wickets. Any other non-negative value draws an empty ground.
            index >= 0 -> {
                val dataListByIndex =
                    ArrayList<WagonWheelDataItem>()

                val size = dataListInningWise.size
                for (i in 0 until size) {
                    val item: WagonWheelDataItem? = dataListInningWise[i]

                    // Both "0" checks dereference wagonDegrees and wagonPercentage, so a null in
                    // either throws here before the empty-string check below is reached.
                    if (item!!.wagonDegrees!!.equals("0", ignoreCase = true) &&
                        item.wagonPercentage!!.equals("0", ignoreCase = true)
                    ) {
                        continue
                    } else if (Utils.isEmptyString(item.wagonDegrees) && Utils.isEmptyString(item.wagonPercentage)) {
                        continue
                    }

                    // Index 7 keeps only dismissals. A ball that is not out falls through, but no
                    // branch below matches 7, so it is never added.
                    if (index == 7) {
                        if (item.isOut == 1) {
                            dataListByIndex.add(item)
                            continue
                        }

                    }

                    // A dot ball needs neither runs off the bat nor extras. For example, a wide
                    // worth 1 has extraRun 1, so it counts under index 1, not index 0.
                    if (index == 0 && item.run == 0 && item.extraRun == 0) {
                        dataListByIndex.add(item)
                    } else if (index == 1 && item.run == 1) {
                        dataListByIndex.add(item)
                    } else if (index == 1 && item.extraRun == 1) {
                        dataListByIndex.add(item)
                    } else if (index == 4 && (item.run == 4 || item.extraRun == 4)
                        && item.isBoundary == 1
                    ) {
                        dataListByIndex.add(item)
                    } else if (index == 6 && (item.run == 6 || item.extraRun == 6)
                        && item.isBoundary == 1
                    ) {
                        dataListByIndex.add(item)
                    } else if (index == 2 && item.run!! == 2) {
                        dataListByIndex.add(item)
                    } else if (index == 2 && item.extraRun!! == 2) {
                        dataListByIndex.add(item)
                    } else if (index == 3 && (item.run!! == 3 || item.extraRun!! == 3)
                    ) {
                        dataListByIndex.add(item)
                    }
                }



                if (binding?.ivGround != null) {
                    binding?.ivGround?.setDrawDataAll(dataListByIndex)
                    // Wicket balls carry no run share, so the percentage-by-runs display is
                    // switched off for them.
                    if (index == 7) {
                        binding?.ivGround?.setShowPercentageByRuns(false)
                    } else {
                        binding?.ivGround?.setShowPercentageByRuns(true)
                    }
                }

            }
            else -> {

                if (binding?.ivGround != null) {

                    binding?.ivGround?.setShowPercentageByRuns(true)

                    // With no balls for the selected inning, the ground is not redrawn and keeps
                    // whatever it last showed.
                    if (dataListInningWise.size > 0) {
                        if (binding?.ivGround != null) {
                            binding?.ivGround?.setDrawDataAll(dataListInningWise)
                        }
                    }
                }

            }
        }

    }
}
