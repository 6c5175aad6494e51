package com.norvirex.norvirex.insights.player

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.shareContent
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.insights.setSpinnerAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.moloco.sdk.acm.eventprocessing.messages.esajX

class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback, View.OnClickListener {

    private var binding: FragmentBowlingInsightsBinding? = null
    private var tfRegular: Typeface? = null

    private var wagonWheelData: BowlingInsightsModel? = null
    private var selectedFilterWagonInning: Int = 0
    var batterTypeFilterList = mutableListOf<Any?>()
    var selectedFilterWagonWheelBattingHand: String = "All"
    private fun setWagonWheelData(runType: Int) {
        if (!isAdded) return
        // Skip while the fragment is detached, since the bindings and resources may not be there.
        val data = if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBattingHand.equals("All", true)) {

            wagonWheelData?.wagonWheelGraphData

        } else {
            arrayListOf<WagonWheelDataItem>().apply {
                val graphData = wagonWheelData?.wagonWheelGraphData!!
                // With an inning above 0, a shot must be from that inning and, unless the hand is
                // "All", from that batting hand. With inning 0, only the hand is matched,
                // case-insensitively. For example, inning 2 with "All" keeps every inning-2 shot.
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
        // A negative runType draws every filtered shot and hides the note. From 0 up, only shots
        // in that bucket are drawn and counted.
        if (runType >= 0) {
            val shotData: ArrayList<WagonWheelDataItem?> =
                ArrayList<WagonWheelDataItem?>()
            for (item in data!!) {
                // Shots with no usable direction are skipped: degrees and percentage both "0", or
                // both empty. The same test in setWagonWheelPlayerData decides if the wheel is
                // shown at all.
                if (item.wagonDegrees!!.equals("0", true) && item.wagonPercentage!!.equals("0", true)) {
                    continue
                }
                if (Utils.isEmptyString(item.wagonDegrees) && Utils.isEmptyString(item.wagonPercentage)) {
                    continue
                }
                // Buckets: 7 is wickets, 0 is dots with no extras, and 4 or 6 need the boundary
                // flag. Bucket 2 takes any non-boundary shot worth more than 1. So a run of 4 with
                // isBoundary 0 is counted under 2, not 4.
                if (runType == 7 && item.isOut() == 1) {
                    shotData.add(item)
                } else if (runType == 0 && item.run == 0 && item.extraRun == 0) {
                    shotData.add(item)
                } else if (runType == 1 && (item.run == 1 || item.extraRun == 1)) {
                    shotData.add(item)
                } else if (runType == 4 && (item.run == 4 || item.extraRun == 4) && item.isBoundary() == 1) {
                    shotData.add(item)
                } else if (runType == 6 && (item.run == 6 || item.extraRun == 6) && item.isBoundary() == 1) {
                    shotData.add(item)
                } else if (runType == 2 && (item.run!! > 1 || item.extraRun!! > 1) && item.isBoundary() == 0) {
                    shotData.add(item)
                }
            }

            // The wicket view does not show percentages by runs. Every other bucket does.
            if (runType == 7) {
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(false)
            } else {
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            }
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(shotData)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.VISIBLE
            // Underlines the reset label. If any view in the chain is missing, the flags fall back
            // to 0.
            binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags =
                if (binding != null && binding?.rawWagonWheel != null && binding?.rawWagonWheel?.tvWagonWheelReset != null) {
                    binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG
                } else {
                    0
                }

            // Shows the bucket name and how many shots were drawn, e.g. "<name> : 3".
            binding?.rawWagonWheel?.tvShotsCount?.text = "${getRunType(runType)} : ${shotData.size}"

        } else {
            binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(data!!)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            binding?.rawWagonWheel?.tvShotsCount?.text = ""
        }
    }
    private fun setWagonWheelPlayerData() {
        binding?.let { binding ->

            if (wagonWheelData?.wagonWheelGraphData != null && wagonWheelData?.wagonWheelGraphData?.isNotEmpty() == true) {
                setSpinnerAdapter(binding.spinnerWagonBattingHand, batterTypeFilterList, 0)
                // Draw the wheel once a shot with a usable direction is found, else show the empty view
                run wagonLoop@{
                    // Stops at the first shot with a usable direction. Reaching the end of the
                    // loop means none was drawable, so the empty view is shown.
                    for (index in 0 until wagonWheelData?.wagonWheelGraphData!!.size) {
                        val item = wagonWheelData?.wagonWheelGraphData!![index]
                        if (!(item.wagonDegrees!!.equals("0", true) && item.wagonPercentage!!.equals("0", true))) {
                            if (!(Utils.isEmptyString(item.wagonDegrees) && Utils.isEmptyString(item.wagonPercentage))) {
                                if (isAdded) {

                                    binding.rawWagonWheel.layEmptyView.visibility = View.GONE
                                    binding.cardWagonWheel.visibility = View.VISIBLE

                                    setWagonLegends()
                                    setWagonWheelData(-1)
                                    // The full wheel is drawn again 500 ms after the first draw.
                                    Handler().postDelayed(
                                        {
                                            setWagonWheelData(-1)
                                        },
                                        500
                                    )
                                    // Reset always goes back to all shots, whatever bucket was
                                    // showing.
                                    binding.rawWagonWheel.tvWagonWheelReset.setOnClickListener {
                                        setWagonWheelData(-1)

                                    }
                                }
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
                // The share icon shows whenever the list is non-empty, even if no shot was
                // drawable.
                binding.ivShareWagonWheel.visibility = View.VISIBLE

            } else {

                binding.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                binding.rawWagonWheel.ivGround.setDrawDataAll(arrayListOf())
                binding.rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                binding.rawWagonWheel.ivGround.clearWagonData()
                binding.ivShareWagonWheel.visibility = View.INVISIBLE
                binding.rawWagonWheel.rtlWagonNote.visibility = View.GONE
            }
            // Locking is applied in both branches, with or without data.
            setLockView(binding.layWagonWheelData, binding.viewWagonWheelLock, wagonWheelData?.graphConfig)
        }
    }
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
    private fun setYAxisProperty(yAxis: YAxis) {
        yAxis.apply {
            typeface = tfRegular
            // Asks for about 8 labels, but the count is not forced, so the chart may pick fewer.
            setLabelCount(8, false)
            textSize = 12f
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            spaceTop = 15f
            granularity = 1f
            gridColor = requireContext().resources.getColor(R.color.grayscale80)
            setDrawGridLines(true)
            textColor = requireContext().resources.getColor(R.color.grayscale40)
            // The axis starts at 0 even when all values are higher.
            axisMinimum = 0f
            axisLineColor = requireContext().resources.getColor(R.color.grayscale80)
            setDrawAxisLine(true)
        }
    }
    private fun shareBitmap() {
        try {
            activity?.shareContent(
                shareBitmap = getShareBitmap(),
                source = ShareSheetSource.PLAYER_INSIGHTS,
                fileType = "image/*",
                shareText = shareText,
                isShareAsImage = true,
                titleForLand = "Player Bowling Insights",
                shareContentType = shareContentType
            )
            // Share views are restored after sharing, and also in the catch below when sharing
            // fails.
            setShareViewVisibility(true)
            // Analytics errors are caught on their own, so a logging failure does not reach the
            // outer catch.
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent(
                        "player_insights_bowling_card_action",
                        "cardname",
                        shareContentType,
                        esajX.ZjmPSzo,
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
    var shareContentType: String? = null
    var shareText: String? = null
    var shareView: View? = null
    private fun shareView() {
        shareBitmap()
    }
}
