package com.norvirex.norvirex.insights.player

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.insights.setSpinnerAdapter
import com.norvirex.norvirex.insights.adapter.ShotAnalysisInsightsAdapterKt
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds each insight section's model so share, info and video icons can be toggled from the loaded
 * data.
 */
class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {

    var binding: FragmentBattingInsightsBinding? = null
    var currentFormData: BattingInsightsModel? = null
    var playingStyleData: BattingInsightsModel? = null
    var outTypeData: BattingInsightsModel? = null
    var battingPositionData: BattingInsightsModel? = null
    var typesOfRunsData: BattingInsightsModel? = null
    var overAllStatsData: BattingInsightsModel? = null
    var wagonWheelData: BattingInsightsModel? = null
    var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null
    var pitchTypeAnalysisGraphConfig: GraphConfig? = null
    var bowlingSideAnalysisGraphConfig: GraphConfig? = null
    var yearByYearStatsModel: YearByYearStatsModel? = null
    val statYearByYearChartDataList = ArrayList<List<BarEntry>>()

    /**
     * Toggles info, share and video icons for every section together.
     */
    private fun setShareViewVisibility(isVisible: Boolean) {
        binding?.apply {
            ivInfoPerformanceAgainst.isVisible = isVisible
            ivSharePerformanceAgainst.isVisible = isVisible
            ivInfoPerformanceAgainstBowlingType.isVisible = isVisible
            ivSharePerformanceAgainstBowlingType.isVisible = isVisible
            ivVideoPerformanceAgainst.isVisible = isVisible
            // A video icon needs both a non-blank helpVideo and visible share icons.
            ivVideoPerformanceAgainstBowlingType.isVisible = !performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo.isNullOrBlank() && isVisible

            ivInfoTopFivePartnerShip.isVisible = isVisible
            ivShareTopFivePartnerShip.isVisible = isVisible

            ivInfoPerformanceByMatchInning.isVisible = isVisible
            ivSharePerformanceByMatchInning.isVisible = isVisible

            ivInfoPitchTypeAnalysis.isVisible = isVisible
            ivSharePitchTypeAnalysis.isVisible = isVisible
            ivInfoBowlingSideAnalysis.isVisible = isVisible
            ivShareBowlingSideAnalysis.isVisible = isVisible
            ivVideoPitchTypeAnalysis.isVisible = !pitchTypeAnalysisGraphConfig?.helpVideo.isNullOrBlank() && isVisible
            ivVideoBowlingSideAnalysis.isVisible = !bowlingSideAnalysisGraphConfig?.helpVideo.isNullOrBlank() && isVisible

            // When hidden, video icons are forced off regardless of helpVideo. When shown, each
            // depends on its own section's helpVideo.
            if (isVisible) {
                ivInfoCurrentForm.isVisible = true
                ivShareCurrentForm.isVisible = true
                ivInfoPlayingStyle.isVisible = true
                ivSharePlayingStyle.isVisible = true
                ivInfoOutType.isVisible = true
                ivShareOutType.isVisible = true
                ivInfoBattingPosition.isVisible = true
                ivShareBattingPosition.isVisible = true
                ivInfoTypesOfRuns.isVisible = true
                ivShareTypesOfRuns.isVisible = true
                ivShareStat.isVisible = true
                ivShareWagonWheel.isVisible = true
                ivVideoCurrentForm.isVisible = !currentFormData?.graphConfig?.helpVideo.isNullOrBlank()
                ivVideoPlayingStyle.isVisible = !playingStyleData?.graphConfig?.helpVideo.isNullOrBlank()
                ivVideoOutType.isVisible = !outTypeData?.graphConfig?.helpVideo.isNullOrBlank()
                ivVideoBattingPosition.isVisible = !battingPositionData?.graphConfig?.helpVideo.isNullOrBlank()
                ivVideoTypesOfRuns.isVisible = !typesOfRunsData?.graphConfig?.helpVideo.isNullOrBlank()
                ivVideoStat.isVisible = !overAllStatsData?.graphConfig?.helpVideo.isNullOrBlank()
                ivVideoWagonWheel.isVisible = !wagonWheelData?.graphConfig?.helpVideo.isNullOrBlank()
            } else {
                ivInfoCurrentForm.isVisible = false
                ivShareCurrentForm.isVisible = false
                ivInfoPlayingStyle.isVisible = false
                ivSharePlayingStyle.isVisible = false
                ivInfoOutType.isVisible = false
                ivShareOutType.isVisible = false
                ivInfoBattingPosition.isVisible = false
                ivShareBattingPosition.isVisible = false
                ivInfoTypesOfRuns.isVisible = false
                ivShareTypesOfRuns.isVisible = false
                ivShareStat.isVisible = false
                ivShareWagonWheel.isVisible = false

                ivVideoCurrentForm.isVisible = false
                ivVideoPlayingStyle.isVisible = false
                ivVideoOutType.isVisible = false
                ivVideoBattingPosition.isVisible = false
                ivVideoTypesOfRuns.isVisible = false
                ivVideoStat.isVisible = false
                ivVideoWagonWheel.isVisible = false
            }
        }
    }

    /**
     * A null or empty list shows only the empty view. Otherwise two grids are built, and the
     * second stays hidden until expanded.
     */
    private fun setShotsData(shotsList: List<*>?) {
        binding?.apply {
            if (shotsList.isNullOrEmpty()) {
                rvShotAnalysis.isVisible = false
                rvShotAnalysisMore.isVisible = false
                tvShowMore.isVisible = false

                tvShotAnalysisInfo.isVisible = false
                emptyViewShotAnalysis.root.isVisible = true
            } else {
                rvShotAnalysis.layoutManager = GridLayoutManager(activity, 2)
                rvShotAnalysisMore.layoutManager = GridLayoutManager(activity, 2)
                var formattedShotsList = getShotsList(shotsList, false)
                val shotAnalysisAdapter = ShotAnalysisInsightsAdapterKt(
                    R.layout.raw_shot_type_insights, formattedShotsList, ((activity as PlayerInsightsActivity).playerInsights?.battingHand).equals(getString(R.string.lhb)).not()
                )
                rvShotAnalysis.adapter = shotAnalysisAdapter
                // Both adapters start with the current radio selection, so a reload keeps the
                // runs/outs choice.
                shotAnalysisAdapter.setDisplayRuns(radioShotAnalysisRuns.isChecked)
                shotAnalysisAdapter.setDisplayWickets(radioShotAnalysisOuts.isChecked)

                formattedShotsList = getShotsList(shotsList, true)
                val shotAnalysisAdapterMore = ShotAnalysisInsightsAdapterKt(
                    R.layout.raw_shot_type_insights, formattedShotsList, ((activity as PlayerInsightsActivity).playerInsights?.battingHand).equals(getString(R.string.lhb)).not()
                )
                rvShotAnalysisMore.adapter = shotAnalysisAdapterMore
                shotAnalysisAdapterMore.setDisplayRuns(radioShotAnalysisRuns.isChecked)
                shotAnalysisAdapterMore.setDisplayWickets(radioShotAnalysisOuts.isChecked)

                emptyViewShotAnalysis.root.isVisible = false
                rvShotAnalysis.isVisible = true
                // The expanded list starts hidden. tvShowMore appears only when there are more
                // than 6 shots.
                rvShotAnalysisMore.isVisible = false
                tvShotAnalysisInfo.isVisible = true
                tvShowMore.isVisible = shotsList.size > 6
                tvShowMore.text = getString(R.string.show_more)
            }
        }
    }

    fun setStatements(array: List<TitleValueModel>?, rvStatement: RecyclerView?, rawDiv: RawDividerInsightsBinding, lastInningCount: Int) {
        rvStatement?.layoutManager = GridLayoutManager(activity, 2)
        rvStatement?.isNestedScrollingEnabled = false
        if (array.isNullOrEmpty()) {
            rawDiv.root.isVisible = false
            // With an empty list this dereference requires a non-null rvStatement.
            rvStatement!!.isVisible = false
        } else {
            val adapter = StatementAdapter(requireActivity(), array)
            adapter.lastInningCount = lastInningCount
            // Each item's spanSize is read against a 2-column grid, so values must stay within
            // 1..2.
            adapter.setSpanSizeLookup { _, position ->
                array[position].spanSize
            }
            rvStatement?.adapter = adapter

            rawDiv.root.isVisible = true
            rvStatement?.isVisible = true
        }
    }

    @Throws(JSONException::class)
    fun setStatsYearByYearDataToChart(response: JSONObject) {
        binding?.chartStatsYearByYearGraph?.setDrawMarkers(true)
        val markerView: MarkerView = WormMarkerView(context)
        markerView.chartView = binding?.chartStatsYearByYearGraph
        binding?.chartStatsYearByYearGraph?.marker = markerView

        // Cleared first so an empty or failed response never leaves series from an earlier call.
        statYearByYearChartDataList.clear()
        val array = response.optJSONArray("graph_data")
        val statNameList = ArrayList<TitleValueModel>()
        val objectType = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
        statNameList.add(TitleValueModel("Runs", "runs"))
        statNameList.add(TitleValueModel("30s", "30s"))
        statNameList.add(TitleValueModel("50s", "50s"))
        statNameList.add(TitleValueModel("100s", "100s"))
        statNameList.add(TitleValueModel("4s", "4s"))
        statNameList.add(TitleValueModel("6s", "6s"))
        statNameList.add(TitleValueModel("Average", "average"))
        statNameList.add(TitleValueModel("Ducks", "ducks"))
        statNameList.add(TitleValueModel("Highest Runs", "highest_runs"))

        // Elvis binds tighter than `<=`, so this reads as `(length ?: 0) <= 0`. A null or empty
        // "graph_data" returns here with the series list already cleared, so the spinner and
        // x-axis formatter keep their previous state.
        if (array?.length() ?: 0 <= 0) {
            return
        }

        // The last entry of the graph data is not plotted
        array?.remove(array.length() - 1)
        for (data in statNameList) {
            val list = ArrayList<BarEntry>()
            for (i in 0 until (array?.length() ?: 0)) {
                val jObj = array?.getJSONObject(i)
                list.add(
                    BarEntry(
                        list.size.toFloat(),
                        jObj?.optString(data.value)?.replace("-", "0")?.replace("*", "")?.replace(",", "")?.toFloat() ?: 0f,
                        data.title + " : " + jObj?.optString(data.value)
                    )
                )
            }
            // Series are added in statNameList order, so spinner position n selects
            // statYearByYearChartDataList[n].
            statYearByYearChartDataList.add(list)
        }

        // Spinner titles come from the same list, so their positions match the series. Index 0
        // (Runs) is preselected.
        binding?.spinnerStatsYearByYearGraph?.setSpinnerAdapter(statNameList.map { it.title }.toMutableList(), 0)

        binding?.chartStatsYearByYearGraph?.xAxis?.valueFormatter =
            CustomStringValueFormatter(yearByYearStatsModel?.graphData?.take((yearByYearStatsModel?.graphData?.size ?: 0))?.map { it.year })
    }
}
