package com.norvirex.norvirex.insights.ground

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TableLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.readJsonFromAssetsAsync
import com.norvirex.android.util.PaywallPlacements
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setLockView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentGroundInsightsBinding
import com.norvirex.norvirex.insights.model.ExtraGraphModel
import com.norvirex.norvirex.insights.model.GroundTypesOfWicketModel
import com.norvirex.norvirex.insights.model.GroundWinningRatioModel
import com.norvirex.norvirex.model.PaywallConfig
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import org.json.JSONObject
import java.text.DecimalFormat
import java.util.ArrayList

class GroundInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {

    private var gson: Gson? = null
    private lateinit var tfRegular: Typeface

    private lateinit var shareView: View

    private var binding: FragmentGroundInsightsBinding? = null
    private var handler: Handler? = null
    private var matchIds: String = ""
    private var infoView: SquaredImageView? = null
    /**
     * This map is keyed by the id of each card's include layout and records whether that card's
     * API has been called.
     */
    private val apiCalledFlags = mutableMapOf<Int, Boolean>()
    private var groundId: Int? = null

    //insight card response block start
    private var groundTypesOfWicketModel: GroundTypesOfWicketModel? = null

    private var groundWinningRatioModel: GroundWinningRatioModel? = null

    companion object {
        fun handleTypesOfWicketsDataResponse(
            fragment: GroundInsightsFragment,
            activity: FragmentActivity,
            response: JSONObject?,
            privilegeConfig: PaywallConfig
        ) {
            // A null response or a null gson leaves the model null, which then passes a null
            // config to the header and takes the empty branch below.
            fragment.groundTypesOfWicketModel =
                fragment.gson?.fromJson(response.toString(), GroundTypesOfWicketModel::class.java)

            fragment.binding?.includeTypesOfWicket?.apply {
                headerView.setGraphHeader(
                    fragment.groundTypesOfWicketModel?.graphConfig,
                    tvFooterNote
                )

                val data = fragment.groundTypesOfWicketModel?.graphData?.all
                // A null or empty list clears the chart and hides its legend, header actions and
                // total count, but leaves the card's own visibility as it was.
                if (data.isNullOrEmpty()) {
                    pieChart.clear()
                    chartLegend.removeAllViews()
                    chartLegend.gone()
                    headerView.shareView().gone()
                    headerView.infoView().gone()
                    headerView.videoView().gone()
                    lnrTotalCount.gone()
                } else {
                    cardPieChart.visible()
                    fragment.groundTypesOfWicketModel?.graphData?.all?.let {
                        fragment.setTypeOfWicketsData(it)
                    }
                    // The lock view is applied after the chart is filled, so the data layout it
                    // covers already holds the current data.
                    activity.setLockView(layPieChartData, viewPieChartLock, privilegeConfig, PaywallPlacements.GROUND_TYPES_OF_WICKETS)
                }
            }
        }

        private fun onRetryTypesOfWicketsData(activity: FragmentActivity, fragment: GroundInsightsFragment) {
            callTypesOfWicketsDataApi(activity, fragment)
        }

        private fun loadTypesOfWicketsSample(activity: FragmentActivity, fragment: GroundInsightsFragment, privilegeConfig: PaywallConfig) {
            // The sample comes from a bundled asset, selected by this placement's type, and goes
            // through the same handler as a live response.
            activity.readJsonFromAssetsAsync("ground_insights_sample_response.json", PaywallPlacements.GROUND_TYPES_OF_WICKETS.type) { response ->
                handleTypesOfWicketsDataResponse(fragment, activity, response as? JSONObject, privilegeConfig)
            }
        }

        fun callExtrasDataApi(activity: FragmentActivity, fragment: GroundInsightsFragment) {
            // With no ground id set, -1 is sent.
            ApiCallManager.enqueue("getGroundWinningRatio", NorviRex.apiClient.getGroundWinningRatio(Utils.udid(activity), NorviRex.getApp().accessToken, fragment.groundId ?: -1, fragment.matchIds), ExtrasDataCallback(fragment, activity))
        }

        fun handleExtrasDataResponse(
            fragment: GroundInsightsFragment,
            activity: FragmentActivity,
            response: JSONObject?,
            privilegeConfig: PaywallConfig
        ) {
            fragment.groundWinningRatioModel =
                fragment.gson?.fromJson(response.toString(), GroundWinningRatioModel::class.java)

            fragment.binding?.includeWinningRatio?.apply {
                headerView.setGraphHeader(
                    fragment.groundWinningRatioModel?.graphConfig,
                    tvFooterNote
                )
                // Unlike the types-of-wicket card, this card is always shown, even when the graph
                // data is null.
                cardPieChart.visible()
                rawDivider.root.gone()
                recyclerViewStatements.gone()

                fragment.groundWinningRatioModel?.graphData?.let {
                    fragment.setWinningRatioData(it)
                }
                activity.setLockView(layPieChartData, viewPieChartLock, privilegeConfig, PaywallPlacements.GROUND_WINNING_RATIO)
            }
        }

        private fun onWinningRatioRetry(activity: FragmentActivity, fragment: GroundInsightsFragment) {
            callExtrasDataApi(activity, fragment)
        }

        private fun loadWinningRatioSample(activity: FragmentActivity, fragment: GroundInsightsFragment, privilegeConfig: PaywallConfig) {
            activity.readJsonFromAssetsAsync("ground_insights_sample_response.json", PaywallPlacements.GROUND_WINNING_RATIO.type) { response ->
                handleExtrasDataResponse(fragment, activity, response as? JSONObject, privilegeConfig)
            }
        }

        //insight card response block end

        // used for graph card load view event
        fun logInsightsCardView(fragment: GroundInsightsFragment, view: TextView) {
            // The delayed log is skipped if the fragment has been detached or the card is no
            // longer on screen by the time it runs.
            if (fragment.isAdded() && fragment.isViewAnyPortionVisible(view)) {
                try {
                    // The card title is logged as the card name and the ground id under the
                    // "teamId" key; a null ground id is sent as the text "null".
                    FirebaseHelper.getInstance(fragment.getActivity()).logEvent("team_insights_card_view", "cardName",
                        view.getText().toString(), "teamId", fragment.groundId.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun loadGroundPastMatchIds(fragment: GroundInsightsFragment) {
            fragment.getGroundPastMatchIds()
        }
    }

    private fun insightsCardActionEvent(view: TextView, actionType: String?) {
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "team_insights_card_action", "cardName", view.getText().toString(), "teamId",
                groundId.toString(), "actionType", actionType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun insightsCardLoadEvent(view: TextView) {
        // Card view events are scheduled only for pro users.
        if (isProUser()) {
            try {
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                }
                // Dropping any pending log before posting a new one means only the last card
                // passed here within five seconds is logged.
                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed({ logInsightsCardView(this, view) }, 5000L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun invalidateViews() {
        binding?.apply {
            // Clearing every card's flag makes each card call its API again the next time it is
            // loaded.
            apiCalledFlags[R.id.includeGroundInsights] = false
            apiCalledFlags[R.id.includeCurrentForm] = false
            apiCalledFlags[R.id.includeWinningRatio] = false
            apiCalledFlags[R.id.includeBoundaries] = false
            apiCalledFlags[R.id.includeTypesOfWicket] = false
            apiCalledFlags[R.id.includeSpinVsPace] = false
            apiCalledFlags[R.id.includeScores] = false
            apiCalledFlags[R.id.includeHighlights] = false
            apiCalledFlags[R.id.includeExtras] = false
            includeCurrentForm.cardRecyclerView.visible()
            includeBoundaries.cardRecyclerView.visible()
            includeSpinVsPace.cardRecyclerView.visible()
            includeScores.cardRecyclerView.visible()
            includeHighlights.cardRecyclerView.visible()
        }
    }

    private fun onLockedPrivilegeClick() {
        onLockedPrivilegeClick(requireActivity(), ProPrivilegesSources.GROUND_INSIGHTS_NUDGE.source)
    }

    private fun setExtraData(extraData: MutableList<ExtraGraphModel>) {
        val chartData = ArrayList<PieEntry>()
        // Null extra runs count as 0, and only the integer part is summed. For example, 5 wides
        // and 3 no-balls give a total of 8 and entries labelled "Wides : 5" and "No Balls : 3".
        val total = extraData.sumOf { it.extraRuns?.toInt() ?: 0 }

        for (index in 0 until extraData.size) {
            chartData.add(
                PieEntry(extraData[index].extraRuns?.toFloat() ?: 0f, extraData[index].type,
                    (extraData[index].type + " : " + extraData[index].extraRuns))
            )
        }

        binding?.includeExtras?.apply {
            // used for pie chart card total count
            tvTotalCountMessage.text = getString(R.string.total_runs_given)
            tvTotalCountValue.text = "$total"
            lnrTotalCount.visible()
            setPieChartDataSet(pieChart, chartData, chartLegend)
            // to show value on click on chart element
            pieChart.setDrawMarkers(true)
            val mv: MarkerView = WormMarkerView(requireActivity())
            mv.chartView = pieChart
            pieChart.marker = mv
        }
    }

    private fun setPieChartDataSet(pieChart: PieChart?, pieEntries: ArrayList<PieEntry>?, chartLegend: TableLayout?) {
        if (pieChart != null) {
            // The chart is cleared only when it already holds data, so an early return below still
            // leaves a blank chart.
            if (!pieChart.isEmpty)
                pieChart.clear()
        }

        // With no entries, no data set is built and no legend is drawn.
        if (pieEntries.isNullOrEmpty()) {
            chartLegend?.removeAllViews()
            chartLegend?.gone()
            return
        }
        val dataSet = PieDataSet(pieEntries, "")

        dataSet.sliceSpace = 0f
        dataSet.setDrawIcons(false)
        dataSet.iconsOffset = MPPointF(0f, 40f)

        dataSet.selectionShift = 2f

        val c = ColorUtils.getChartColor(requireActivity())
        dataSet.setColors(*c)

        val data = PieData(dataSet)
        // Slice values are shown with a percent sign, grouped, with no decimals; for example,
        // 1234.6 shows as "1,235 %".
        data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
        data.setValueTextSize(12f)
        data.setValueTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
        data.setValueTypeface(tfRegular)
        pieChart?.data = data

        // Any slice selected before this refill is cleared.
        pieChart?.highlightValues(null)
        pieChart?.invalidate()
        // Animate the chart on plot for pro users
        if (isProUser()) {
            // Only pro users see the 1.5-second draw animation.
            pieChart?.animateXY(1500, 1500)
        }
        // The legend is built only after the new data is set on the chart.
        setCustomLegend(chartLegend, pieChart)
    }
}
