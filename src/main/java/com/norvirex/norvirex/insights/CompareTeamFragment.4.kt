package com.norvirex.norvirex.insights

import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.android.view.VerticalTextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.Team
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Compares two teams side by side. Each load method fills and shows one chart card, or hides that
 * card when the response is an error or has no graph data.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    var teamA: Team? = null
    var teamB: Team? = null
    var teamATopBatsmanAdapter: TopBatsManAdapter? = null
    val requestCode: Int

    // Loads the average runs given comparison of both teams and shows it as a bar chart.
    fun loadAverageRunsGiven() {
        // Both teamA and teamB must be set before this is called, or the !! on their pk_teamID
        // throws before any request is queued.
        ApiCallManager.enqueue("getAvgRunsGivenComparison", NorviRex.apiClient!!.getTeamAverageRunsGivenComparison(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            teamA!!.pk_teamID,
            teamB!!.pk_teamID
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // The response can arrive after the fragment has been detached, and requireView()
                // would then throw. So the callback stops here before touching any view.
                if (!isAdded) return
                // On any API error, only the card is hidden. The chart and labels keep whatever
                // they showed last.
                if (errorResponse != null) {
                    Logger.d("getAvgRunsGivenComparison err $errorResponse")

                    requireView().findViewById<CardView>(R.id.cardAvgRunGiven).visibility = View.GONE
                    return
                }
                gson = Gson()

                Logger.d("getAvgRunsGivenComparison ${baseResponse!!.data}")
                val jsonGraphData = baseResponse!!.data as JsonObject
                // The data is serialized back to a string and parsed into AverageRunsModel. Each
                // response replaces the previous averageRunsGiven.
                averageRunsGiven = gson!!.fromJson(baseResponse!!.data.toString(), AverageRunsModel::class.java)

                // The container is made visible before graphData is checked, so it stays visible
                // even when the card ends up hidden.
                requireView().findViewById<LinearLayout>(R.id.lnrAvgRunsGiven)
                    .visibility = View.VISIBLE
                // A null graphData means there is nothing to plot, so the card is hidden. When
                // graphData is present, graphConfig is assumed to be present too, and the !! below
                // throws if it isn't.
                if (averageRunsGiven!!.graphData != null) {
                    requireView()!!.findViewById<BarChart>(R.id.chartAvgRunGiven).visibility = View.VISIBLE
                    setupBarChart(
                        requireView()!!.findViewById<BarChart>(R.id.chartAvgRunGiven),
                        requireView().findViewById(R.id.tvAvgRunGivenTeamAName),
                        requireView().findViewById(R.id.tvAvgRunGivenTeamBName),
                        requireView().findViewById<SquaredImageView>(R.id.ivArrowAvgRunGiven),
                        averageRunsGiven!!,
                        true,
                        true,
                        R.string.avg_runs_marker
                    )

                    requireView().findViewById<TextView>(R.id.tvAvgRunGiven).text =
                        averageRunsGiven!!.graphConfig!!.name
                    requireView().findViewById<TextView>(R.id.tvAvgRunGivenXaxis)
                        .text = averageRunsGiven!!.graphConfig!!.xAxisText
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunGivenYAxis)
                        .text = averageRunsGiven!!.graphConfig!!.yAxisText
                    requireView().findViewById<TextView>(R.id.tvAvgRunGivenXaxis).visibility =
                        View.VISIBLE
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunGivenYAxis).visibility =
                        View.VISIBLE
                    requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunGiven).visibility =
                        View.VISIBLE

                    bindTeamNamesAndColors(
                        requireView().findViewById(R.id.tvAvgRunGivenTeamAName),
                        requireView().findViewById(R.id.tvAvgRunGivenTeamBName),
                        requireView().findViewById<SquaredImageView>(R.id.ivAvgRunGivenLegendTeamA),
                        requireView().findViewById<SquaredImageView>(R.id.ivAvgRunGivenLegendTeamB),
                        averageRunsGiven!!.graphConfig!!
                    )
                    // This runs after bindTeamNamesAndColors. The assignment replaces the whole
                    // flag set on these views with the underline alone, not just adding to it.
                    requireView()!!.findViewById<TextView>(R.id.tvAvgRunGivenTeamAName).paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG
                    requireView()!!.findViewById<TextView>(R.id.tvAvgRunGivenTeamBName).paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG

                    // The card is shown only after the chart, labels and legend are filled, so it
                    // never appears half-populated. The event is logged only on this path, never
                    // on an error or an empty graph.
                    requireView().findViewById<CardView>(R.id.cardAvgRunGiven).visibility = View.VISIBLE
                    logTeamCompareEvent(averageRunsGiven?.graphConfig?.name)
                } else {
                    // Clearing drops the bars from a previous response, so an empty result never
                    // shows stale data.
                    requireView()!!.findViewById<BarChart>(R.id.chartAvgRunGiven).clear()

                    requireView().findViewById<TextView>(R.id.tvAvgRunGivenXaxis).visibility =
                        View.GONE
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunGivenYAxis).visibility =
                        View.GONE
                    // INVISIBLE rather than GONE keeps the share icon's space, so the surrounding
                    // layout does not shift.
                    requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunGiven).visibility =
                        View.INVISIBLE

                    requireView().findViewById<CardView>(R.id.cardAvgRunGiven).visibility = View.GONE
                }
            }
        })
    }

    // Loads the average runs scored comparison of both teams and shows it as a bar chart.
    fun loadAverageRunsScored() {
        // This mirrors loadAverageRunsGiven but uses the runs-scored endpoint and its own set of
        // views. Changes to one flow usually need the same change in the other.
        ApiCallManager.enqueue("getAvgRunsScoredComparison", NorviRex.apiClient!!.getTeamAverageRunsScoredComparison(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            teamA!!.pk_teamID,
            teamB!!.pk_teamID
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // Same guard as in loadAverageRunsGiven: no view access once the fragment is
                // detached.
                if (!isAdded) return
                if (errorResponse != null) {
                    Logger.d("getAvgRunsScoredComparison err $errorResponse")

                    requireView().findViewById<CardView>(R.id.cardAvgRunScored).visibility =
                        View.GONE
                    return
                }
                gson = Gson()

                Logger.d("getAvgRunsScoredComparison ${baseResponse!!.data}")
                val jsonGraphData = baseResponse!!.data as JsonObject
                averageRunsScored = gson!!.fromJson(baseResponse!!.data.toString(), AverageRunsModel::class.java)

                requireView().findViewById<LinearLayout>(R.id.lnrAvgRunScored)
                    .visibility = View.VISIBLE

                // Same contract as the runs-given chart. A null graphData hides the card, and a
                // non-null one requires graphConfig.
                if (averageRunsScored!!.graphData != null) {
                    requireView()!!.findViewById<BarChart>(R.id.chartAvgRunScored).visibility = View.VISIBLE
                    setupBarChart(
                        requireView()!!.findViewById<BarChart>(R.id.chartAvgRunScored),
                        requireView().findViewById(R.id.tvAvgRunScoredTeamAName),
                        requireView().findViewById(R.id.tvAvgRunScoredTeamBName),
                        requireView().findViewById<SquaredImageView>(R.id.ivArrowAvgRunScored),
                        averageRunsScored!!,
                        true,
                        true,
                        R.string.avg_runs_marker
                    )

                    requireView().findViewById<TextView>(R.id.tvAvgRunScored).text =
                        averageRunsScored!!.graphConfig!!.name
                    requireView().findViewById<TextView>(R.id.tvAvgRunScoredXaxis)
                        .text = averageRunsScored!!.graphConfig!!.xAxisText
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunScoredYAxis)
                        .text = averageRunsScored!!.graphConfig!!.yAxisText
                    requireView().findViewById<TextView>(R.id.tvAvgRunScoredXaxis).visibility =
                        View.VISIBLE
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunScoredYAxis).visibility =
                        View.VISIBLE
                    requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunScored).visibility =
                        View.VISIBLE

                    bindTeamNamesAndColors(
                        requireView().findViewById(R.id.tvAvgRunScoredTeamAName),
                        requireView().findViewById(R.id.tvAvgRunScoredTeamBName),
                        requireView().findViewById<SquaredImageView>(R.id.ivAvgRunScoredLegendTeamA),
                        requireView().findViewById<SquaredImageView>(R.id.ivAvgRunScoredLegendTeamB),
                        averageRunsScored!!.graphConfig!!
                    )
                    requireView()!!.findViewById<TextView>(R.id.tvAvgRunScoredTeamAName).paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG
                    requireView()!!.findViewById<TextView>(R.id.tvAvgRunScoredTeamBName).paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG

                    requireView().findViewById<CardView>(R.id.cardAvgRunScored).visibility = View.VISIBLE
                    logTeamCompareEvent(averageRunsScored?.graphConfig?.name)
                } else {
                    requireView()!!.findViewById<BarChart>(R.id.chartAvgRunScored).clear()

                    requireView().findViewById<TextView>(R.id.tvAvgRunScoredXaxis)
                        .visibility = View.GONE
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunScoredYAxis)
                        .visibility = View.GONE
                    requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunScored).visibility =
                        View.INVISIBLE

                    requireView().findViewById<CardView>(R.id.cardAvgRunScored).visibility =
                        View.GONE
                }
            }
        })
    }

}
