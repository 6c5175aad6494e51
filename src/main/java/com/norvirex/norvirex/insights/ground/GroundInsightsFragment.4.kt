package com.norvirex.norvirex.insights.ground

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.PaywallPlacements
import com.norvirex.android.util.Utils
import com.norvirex.android.util.goneVisible
import com.norvirex.android.util.readJsonFromAssetsAsync
import com.norvirex.android.util.setLockView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.FragmentGroundInsightsBinding
import com.norvirex.norvirex.insights.adapter.HighlightsMultiPartAdapter
import com.norvirex.norvirex.insights.adapter.StatementAdaperKt
import com.norvirex.norvirex.insights.getMappedList
import com.norvirex.norvirex.insights.model.GroundInsightsModel
import com.norvirex.norvirex.insights.setSpinnerAdapter
import com.norvirex.norvirex.model.Highlights
import com.norvirex.norvirex.model.PaywallConfig
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Renders ground overall stats and highlights from two independent API calls. Each response fills
 * its own included layout.
 */
class GroundInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {

    private var gson: Gson? = null
    private var binding: FragmentGroundInsightsBinding? = null

    private var matchIds: String? = null
    private var groundId: Int? = null

    //graph
    private var groundInsightsData: GroundInsightsModel? = null

    //high lights
    var highlights: Highlights? = null
    var highlightsMultiPartAdapter: HighlightsMultiPartAdapter? = null
    var highlightsData: List<*>? = null
    private var matchOvers: String? = null
    private var ballTypes: String? = null

    companion object {
        /**
         * Sends the fragment's current groundId, matchIds, ballTypes and matchOvers, so filter
         * changes must update those fields before this call. A missing groundId is sent as -1.
         */
        fun callGroundLastMatchApi(requireActivity: FragmentActivity, fragment: GroundInsightsFragment) {
            ApiCallManager.enqueue(
                "getGroundOverAllStats",
                NorviRex.apiClient.getGroundOverAllStats(
                    Utils.udid(requireActivity),
                    NorviRex.getApp().getAccessToken(),
                    fragment.groundId ?: -1,
                    fragment.matchIds,
                    fragment.ballTypes,
                    fragment.matchOvers
                ),
                GroundLastMatchApiCallback(
                    fragment,
                    requireActivity
                )
            )
        }

        internal fun handleTeamCurrentFormResponse(
            fragment: GroundInsightsFragment,
            requireActivity: FragmentActivity,
            jobj: JSONObject?,
            paywallConfig: PaywallConfig? = null
        ) {
            // If gson is null, or jobj is null (its text is "null"), groundInsightsData ends up
            // null and every field below falls back to its null rendering.
            fragment.groundInsightsData =
                fragment.gson?.fromJson("$jobj", GroundInsightsModel::class.java)
            // Responses arrive asynchronously, so the binding may already be released. The whole
            // update is skipped in that case rather than touching dead views.
            if (fragment.binding != null && fragment.binding?.includeGroundInsights != null) {
                val includeData = fragment.binding?.includeGroundInsights!!
                val graphData = fragment.groundInsightsData?.graphData
                includeData.headerView.setGraphHeader(
                    fragment.groundInsightsData?.graphConfig,
                    includeData.tvNote
                )
                // The data layout is shown even when graphData is null. Text fields then read
                // "null" or "null%" instead of switching to the empty view.
                includeData.emptyView.root.gone()
                includeData.layData.visible()
                includeData.layGraphData.visible()
                includeData.tvGroundInsightsGroundName.text = graphData?.groundName
                includeData.tvGroundInsightsOverAll.text = graphData?.overall
                includeData.tvGroundInsightsBestSuitedFor.text = graphData?.bestSuitedFor
                includeData.tvGroundInsightsFirstInningAvgScore.text =
                    "${graphData?.avgRunsFirstInning}"
                includeData.tvGroundInsightsHighestScoreChased.text =
                    "${graphData?.highestRunsSecondInning}"
                includeData.tvGroundInsightsPacePer.text =
                    "${graphData?.paceWicketsPercentage}%"
                includeData.tvGroundInsightsSpinPer.text =
                    "${graphData?.spinWicketsPercentage}%"
                // Only whole-number strings parse. "45" gives 45, while "62.5" or a missing value
                // gives 0.
                includeData.progressBar.progress =
                    (graphData?.paceWicketsPercentage?.toIntOrNull() ?: 0)
                // The location icon is shown only when both coordinates are positive
                if ((graphData?.groundLatitude ?: 0.0) > 0.0 &&
                    (graphData?.groundLongitude ?: 0.0) > 0.0
                ) {
                    includeData.imgGroundInsightsLocation.visibility = View.VISIBLE
                } else {
                    includeData.imgGroundInsightsLocation.visibility = View.GONE
                }
                includeData.recyclerViewStatements.layoutManager =
                    LinearLayoutManager(
                        fragment.requireActivity(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )

                val adapter = StatementAdaperKt(
                    R.layout.raw_insights_statements,
                    graphData?.statements
                )
                includeData.recyclerViewStatements.adapter = adapter
                // Passes true when statements are null or empty, so the list visibility follows
                // whether there is anything to show.
                includeData.recyclerViewStatements.goneVisible(
                    fragment.groundInsightsData?.graphData?.statements.isNullOrEmpty()
                )
                // A null paywallConfig is passed on the normal API path. The sample path supplies
                // a config so the same layout can be rendered under the lock.
                requireActivity.setLockView(
                    includeData.layData,
                    includeData.viewLock,
                    paywallConfig,
                    PaywallPlacements.GROUND_OVERALL_INSIGHTS
                )

                val filterList = fragment.groundInsightsData?.filters?.ballsTypes
                // The spinner is filled only while its tag is null. Once the tag is set, later
                // responses leave its entries and current selection untouched.
                if (includeData.spinnerBallType.tag == null) {
                    val namesList = filterList?.let { getMappedList(it) }

                    // Set the mapped list to the spinner
                    val preSelectedIndex = (filterList?.indexOfFirst { it.isSelected == 1 })
                        .takeIf { it != -1 } ?: 0
                    includeData.spinnerBallType.setSpinnerAdapter(namesList, preSelectedIndex)
                }

                val listMatchOvers = fragment.groundInsightsData?.filters?.matchOvers
                if (includeData.spinnerMatchOvers.tag == null) {
                    val namesList = listMatchOvers?.let { getMappedList(it) }

                    // Set the mapped list to the spinner
                    val preSelectedIndex = (listMatchOvers?.indexOfFirst { it.isSelected == 1 })
                        .takeIf { it != -1 } ?: 0
                    includeData.spinnerMatchOvers.setSpinnerAdapter(namesList, preSelectedIndex)
                }
            }
        }

        /**
         * Retries simply re-enqueue with whatever filter values the fragment holds at that moment.
         */
        fun groundOverAllStatsRetry(requireActivity: FragmentActivity, fragment: GroundInsightsFragment) {
            callGroundLastMatchApi(requireActivity, fragment)
        }

        fun callGroundHighlightApi(requireActivity: FragmentActivity, fragment: GroundInsightsFragment) {
            // Unlike the overall stats call, highlights are requested without ball type or overs
            // filters.
            ApiCallManager.enqueue(
                "getGroundHighlight",
                NorviRex.apiClient.getGroundHighlight(
                    Utils.udid(requireActivity),
                    NorviRex.getApp().getAccessToken(),
                    fragment.groundId ?: -1,
                    fragment.matchIds
                ),
                fragment.GroundHighlightApiCallback(
                    fragment,
                    requireActivity
                )
            )
        }

        internal fun handleGroundHighlightResponse(
            fragment: GroundInsightsFragment,
            requireActivity: FragmentActivity,
            jobj: JSONObject?,
            paywallConfig: PaywallConfig? = null
        ) {
            fragment.highlights =
                fragment.gson?.fromJson("$jobj", Highlights::class.java)

            if (fragment.binding != null && fragment.binding?.includeHighlights != null) {
                val includeData = fragment.binding?.includeHighlights!!
                includeData.headerView.setGraphHeader(
                    fragment.highlights?.graphConfig,
                    includeData.tvNote
                )

                // A null or empty list shows the empty view with the config's noDataMessage. The
                // lock view is applied only in the non-empty branch.
                if (fragment.highlights?.highlightsData.isNullOrEmpty()) {
                    includeData.emptyView.root.visible()

                    includeData.emptyView.tvTitle.text =
                        fragment.highlights?.graphConfig?.noDataMessage
                    includeData.emptyView.tvDescription.gone()
                    includeData.layData.gone()
                } else {
                    includeData.emptyView.root.gone()
                    includeData.layData.visible()
                    fragment.highlightsData = fragment.getHighLightData(fragment.highlights?.highlightsData)
                    // The adapter stays null when highlightsData is null, which leaves the
                    // recycler without an adapter.
                    fragment.highlightsMultiPartAdapter = fragment.highlightsData?.let { data ->
                        HighlightsMultiPartAdapter(
                            data,
                            fragment.highlights?.graphConfig
                        )
                    }
                    includeData.recyclerView.adapter = fragment.highlightsMultiPartAdapter
                    requireActivity.setLockView(
                        includeData.layData,
                        includeData.viewLock,
                        paywallConfig,
                        PaywallPlacements.GROUND_HIGHLIGHTS
                    )
                }
            }
        }

        fun groundHighlightApiRetry(
            requireActivity: FragmentActivity,
            fragment: GroundInsightsFragment
        ) {
            callGroundHighlightApi(requireActivity, fragment)
        }


        fun groundHighlightPaywall(
            requireActivity: FragmentActivity,
            fragment: GroundInsightsFragment,
            paywallConfig: PaywallConfig
        ) {
            // Under a paywall, a bundled sample response is rendered through the normal highlight
            // handler, with the lock applied over it.
            readJsonFromAssetsAsync(
                requireActivity,
                "ground_insights_sample_response.json",
                type = PaywallPlacements.GROUND_HIGHLIGHTS.type
            ) {
                groundHighlightSample(paywallConfig, fragment, requireActivity, it)
            }
        }

        fun extrasDataLambda(
            paywallConfig: PaywallConfig,
            insightsHeaderFragment: GroundInsightsFragment,
            requireActivity: FragmentActivity,
            it: Any?
        ) {
            // Any payload that is not a JSONObject becomes null, and the handler then receives
            // null.
            val jsonObject = it as? JSONObject
            handleExtrasDataResponse(
                insightsHeaderFragment,
                requireActivity,
                jsonObject,
                paywallConfig
            )
        }

        fun groundHighlightSample(
            paywallConfig: PaywallConfig,
            insightsHeaderFragment: GroundInsightsFragment,
            requireActivity: FragmentActivity,
            it: Any?
        ) {
            // A non-JSONObject sample is passed as null, so gson yields null highlights and the
            // empty view is shown.
            handleGroundHighlightResponse(
                insightsHeaderFragment,
                requireActivity,
                it as? JSONObject,
                paywallConfig
            )
        }
    }

}
