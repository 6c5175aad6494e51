package com.norvirex.norvirex.insights.player

import android.graphics.Paint
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.QueryParam
import com.norvirex.norvirex.model.TitleValueModelKt
import com.norvirex.norvirex.model.WagonWheelDataItem

class BattingInsightsFragment : Fragment(), View.OnClickListener, Tooltip.Callback {
    var binding: FragmentBattingInsightsBinding? = null
    private var wagonWheelData: BattingInsightsModel? = null
    private var selectedFilterWagonInning = 0
    var totalInningsFilterList: MutableList<String>? = mutableListOf()
    lateinit var queryMap: Map<String, String?>


    private var selectedFilterWagonWheelBowlingStyle: Int? = null

    /**
     * The clear() leaves the list empty, so the block below always runs and the list is rebuilt
     * from scratch. Position 0 is "All Innings", so a list index can serve as the inning number.
     */
    private fun setTotalInningsFilterList() {
        totalInningsFilterList?.clear()
        if (totalInningsFilterList.isNullOrEmpty()) {
            totalInningsFilterList = ArrayList()
            totalInningsFilterList?.add("All Innings")
            totalInningsFilterList?.add("1st Innings")
            totalInningsFilterList?.add("2nd Innings")
            // 3rd and 4th innings are only offered when no inning filter is set or it includes "2"
            if (Utils.isEmptyString(queryMap[QueryParam.MATCH_INNING.paramName]) || queryMap[QueryParam.MATCH_INNING.paramName]?.contains("2") == true) {
                totalInningsFilterList?.add("3rd Innings")
                totalInningsFilterList?.add("4th Innings")
            }
        }
    }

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
                val model = adapter.data[position]
                (model as? TitleValueModelKt)?.let {
                    // A legend item with no value maps to -1, which takes the unfiltered branch
                    // below and hides the shot count.
                    setWagonWheelData(it.value?.toInt() ?: -1)
                }
            }
        })
    }

    /**
     * runType codes: 7 is wickets, 0 is dots with no extras, 1 is singles or one extra, 4 and 6
     * are boundaries, 2 is other scoring shots. Any negative value draws every point.
     */
    fun setWagonWheelData(runType: Int) {
        // Returns before any data or view is touched once the fragment is detached.
        if (!isAdded) {
            return
        }
        val listWagonPoint = mutableListOf<WagonWheelDataItem>()
        // Inning 0 means all innings and bowling style -1 means all styles. wagonWheelGraphData
        // must be non-null before this is called.
        if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBowlingStyle == -1) {
            listWagonPoint.addAll(wagonWheelData?.wagonWheelGraphData!!)
        } else {
            wagonWheelData?.wagonWheelGraphData!!.withIndex().forEach {
                if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBowlingStyle == -1) {
                    listWagonPoint.add(it.value)
                } else if (selectedFilterWagonInning > 0 && selectedFilterWagonWheelBowlingStyle!! > 0) {
                    if (it.value.inning == selectedFilterWagonInning) {
                        // Ids are compared as text, so 3 matches "3".
                        if ((it.value.bowlingTypeId.toString()).equals(
                                selectedFilterWagonWheelBowlingStyle.toString(),
                                true
                            )
                        ) {
                            listWagonPoint.add(it.value)
                        }
                    }
                } else if (selectedFilterWagonWheelBowlingStyle!! > 0) {
                    if ((it.value.bowlingTypeId.toString()).equals(
                            selectedFilterWagonWheelBowlingStyle.toString(),
                            true
                        )
                    ) {
                        listWagonPoint.add(it.value)
                    }
                } else if (it.value.inning == selectedFilterWagonInning || selectedFilterWagonInning == 0) {
                    listWagonPoint.add(it.value)
                }
            }
        }


        if (runType >= 0) {
            val wagonPoint = mutableListOf<WagonWheelDataItem>()
            listWagonPoint.forEach {
                if (!(it.wagonDegrees!!.equals("0", true) && it.wagonPercentage!!.equals(
                        "0",
                        true
                    ))
                ) { // shots without a wagon position are skipped
                    if (!Utils.isEmptyString(it.wagonDegrees) || !Utils.isEmptyString(it.wagonPercentage)) {
                        if (runType == 7) {
                            if (it.isOut == 1) {
                                wagonPoint.add(it)
                            }
                        } else if (runType == 0) {
                            if (it.run == 0 && it.extraRun == 0) {
                                wagonPoint.add(it)
                            }
                        } else if (runType == 1) {
                            if (it.run == 1) {
                                wagonPoint.add(it)
                            } else if (it.extraRun == 1) {
                                wagonPoint.add(it)
                            }
                        } else if (runType == 4) {
                            // A 4 or 6 is counted only when isBoundary is 1. A 4 that was run
                            // counts under runType 2 instead.
                            if ((it.run == 4 || it.extraRun == 4) && it.isBoundary == 1) {
                                wagonPoint.add(it)
                            }
                        } else if (runType == 6) {
                            if ((it.run == 6 || it.extraRun == 6) && it.isBoundary == 1) {
                                wagonPoint.add(it)
                            }
                        } else if (runType == 2) {
                            // This skips singles and dots, so 2s, 3s and run 4s remain.
                            if (it.run!! < 2 && it.extraRun!! < 2)
                                return@forEach
                            if (it.isBoundary == 0) {
                                wagonPoint.add(it)
                            }
                        }
                    }
                }
            }
            // Only the wickets view switches off percentage-by-runs.
            if (runType == 7) {
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(false)
            } else {
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            }
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(wagonPoint)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.VISIBLE
            // OR keeps the existing paint flags and adds the underline.
            binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags =
                binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags?.or(Paint.UNDERLINE_TEXT_FLAG)!!
            // For example, 12 matching shots shows the run-type label followed by " : 12".
            binding?.rawWagonWheel?.tvShotsCount?.text =
                "${getRunType(runType)} : ${wagonPoint.size}"
        } else {
            binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(listWagonPoint)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            binding?.rawWagonWheel?.tvShotsCount?.text = ""
        }
    }


    companion object {
        fun setGroundLeftBatsman(binding: FragmentBattingInsightsBinding) {
            // invalidate() forces the ground to redraw with the new batsman side.
            binding.rawWagonWheel.ivGround.setLeftBatsman(true)
            binding.rawWagonWheel.ivGround.invalidate()
        }

        fun setGroundRightBatsman(binding: FragmentBattingInsightsBinding) {
            binding.rawWagonWheel.ivGround.setRightBatsman(true)
            binding.rawWagonWheel.ivGround.invalidate()
        }
    }
}
