package com.norvirex.norvirex.insights.ground

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.PaywallConfigManager
import com.norvirex.android.util.PaywallPlacements
import com.norvirex.android.util.Utils
import com.norvirex.android.util.readJsonFromAssetsAsync
import com.norvirex.android.util.setLockView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.FragmentGroundInsightsBinding
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import com.norvirex.norvirex.insights.adapter.TournamentLastMatchesAdapter
import com.norvirex.norvirex.insights.model.GroundBoundariesModel
import com.norvirex.norvirex.insights.model.GroundLastMatchesModel
import com.norvirex.norvirex.insights.model.GroundTypesOfWicketModel
import com.norvirex.norvirex.insights.model.TeamExtraGivenModel
import com.norvirex.norvirex.model.PaywallConfig
import com.google.gson.Gson
import org.json.JSONObject

class GroundInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {
    var binding: FragmentGroundInsightsBinding? = null
    var gson: Gson? = null
    var groundTypesOfWicketModel: GroundTypesOfWicketModel? = null
    var infoView: SquaredImageView? = null
    var teamExtraGivenModel: TeamExtraGivenModel? = null
    var shareView: View? = null
    var selectedFilterTypesOfWickets: Int? = null
    var groundLastMatchesModel: GroundLastMatchesModel? = null
    var groundBoundariesModel: GroundBoundariesModel? = null

    var groundId: Int? = null
    var matchIds: String = ""

    // Tints the filter icon white when filter 0 is selected, orange otherwise
    private fun checkIsFilterApplied(imageView: SquaredImageView?, selectedFilter: Int?) {
        when (selectedFilter) {
            // Filter 0 means no filter, so the icon keeps its neutral white tint.
            0 -> imageView?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white), android.graphics.PorterDuff.Mode.SRC_IN)
            else ->    imageView?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN)
        }
    }

    // Filter 1 shows left-handed batters, 2 right-handed batters, anything else all
    private fun filterTypeOfWickets() {
        // A null selection falls into else and shows all batters.
        when (selectedFilterTypesOfWickets) {
            1 -> {
                // If the chosen split is null, nothing is redrawn and the previous chart stays on
                // screen.
                groundTypesOfWicketModel?.graphData?.lhb?.let { setTypeOfWicketsData(it) }
            }

            2 -> {
                groundTypesOfWicketModel?.graphData?.rhb?.let { setTypeOfWicketsData(it) }
            }

            else -> {
                groundTypesOfWicketModel?.graphData?.all?.let { setTypeOfWicketsData(it) }
            }
        }
    }

    // --- Boundary Analysis Logic ---

    fun callBoundariesApi(activity: FragmentActivity) {
        // An unset groundId is sent as -1 instead of being left out of the request.
        ApiCallManager.enqueue(
            "getGroundBoundaries",
            NorviRex.apiClient.getGroundBoundaries(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                groundId ?: -1,
                matchIds
            ), BoundariesApiCallback(this, activity)
        )
    }

    fun handleBoundariesResponse(
        activity: FragmentActivity,
        response: JSONObject?,
        paywallConfig: PaywallConfig?
    ) {
        // A null response turns into the text "null", which Gson parses to a null model; a null
        // gson also leaves the model null, so both cases fall into the empty-data branch below.
        groundBoundariesModel = gson?.fromJson(response.toString(), GroundBoundariesModel::class.java)
        binding?.includeBoundaries?.apply {
            setGraphHeader(
                headerView,
                groundBoundariesModel?.graphConfig,
                tvNote
            )
            val data = groundBoundariesModel?.graphData
            // isNullOrEmpty covers a missing model, missing graphData and an empty list alike, so
            // one no-data view serves all three.
            if (data.isNullOrEmpty()) {
                emptyView.root.visible()
                emptyView.tvTitle.text = groundBoundariesModel?.graphConfig?.noDataMessage
                emptyView.tvDescription.gone()
                layData.gone()
            } else {
                emptyView.root.gone()
                layData.visible()
                recyclerView.adapter =
                    FaceOffAdapter(
                        activity,
                        R.layout.raw_player_states,
                        groundBoundariesModel?.graphData ?: arrayListOf()
                    )
                // Add Statements for Boundaries if available
                setStatements(groundBoundariesModel?.statements, recyclerViewStatements, rawDivider, 0)
                // The lock is applied after the adapter is filled, so locked users still get real
                // or sample rows laid out underneath it.
                activity.setLockView(layData, viewLock, paywallConfig, PaywallPlacements.GROUND_BOUNDARIES)
            }
        }
    }

    // --- Current Form Logic ---

    fun callGroundLastMatchApi(activity: FragmentActivity) {
        ApiCallManager.enqueue(
            "getGroundLastMatchData",
            NorviRex.apiClient.getGroundLastMatchData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                groundId ?: -1,
                matchIds
            ),
            CurrentFormApiCallback(this, activity)
        )
    }

    fun handleTeamCurrentFormResponse(activity: FragmentActivity, response: JSONObject?, paywallConfig: PaywallConfig?) {
        groundLastMatchesModel = gson?.fromJson(response.toString(),
            GroundLastMatchesModel::class.java)
        // binding is null once the view is gone, so a late response changes no views.
        binding?.includeCurrentForm?.apply {
            setGraphHeader(
                headerView,
                groundLastMatchesModel?.graphConfig,
                tvNote
            )
            val data = groundLastMatchesModel?.graphData
            if (data.isNullOrEmpty()) {
                emptyView.root.visible()
                emptyView.tvTitle.text = groundLastMatchesModel?.graphConfig?.noDataMessage
                emptyView.tvDescription.gone()
                layData.gone()
            } else {
                emptyView.root.gone()
                layData.visible()
                val adapter =
                    TournamentLastMatchesAdapter(
                        data
                    )
                recyclerView.adapter = adapter
                activity.setLockView(layData, viewLock, paywallConfig, PaywallPlacements.GROUND_LAST_5_MATCHES)
            }
        }
    }

    private fun getCurrentFormData() {
        // A detached fragment has no activity, so neither the API call nor the sample fallback
        // runs.
        activity?.let { activity ->
            PaywallConfigManager.handleInsightsPaywallFlow(activity,
                PaywallPlacements.GROUND_LAST_5_MATCHES,
                { callGroundLastMatchApi(activity) },
                { paywallConfig ->
                    // Without access, show the card filled from the bundled sample response
                    activity.readJsonFromAssetsAsync(
                        "ground_insights_sample_response.json",
                        PaywallPlacements.GROUND_LAST_5_MATCHES.type
                    ) { response ->
                        handleTeamCurrentFormResponse(activity, response as? JSONObject, paywallConfig)
                    }
                })
        }
    }

    // --- Extras Logic ---

    fun callExtrasDataApi(activity: FragmentActivity) {
        ApiCallManager.enqueue(
            "getGroundExtras",
            NorviRex.apiClient.getGroundExtras(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                groundId ?: -1,
                matchIds
            ),
            ExtrasApiCallback(this, activity)
        )
    }

    fun handleExtrasDataResponse(
        activity: FragmentActivity,
        response: JSONObject?,
        paywallConfig: PaywallConfig?
    ) {
        teamExtraGivenModel =
            gson?.fromJson(response.toString(), TeamExtraGivenModel::class.java)
        binding?.includeExtras?.apply {
            setGraphHeader(
                headerView,
                teamExtraGivenModel?.graphConfig,
                tvFooterNote
            )
            val data = teamExtraGivenModel?.graphData
            // Unlike the boundaries card, statements are set below whatever this check finds, so
            // they can show even when there is no chart data.
            if (data.isNullOrEmpty()) {
                // Clear the pie chart and hide its legend, totals and header actions
                pieChart.clear()
                chartLegend.removeAllViews()
                lnrTotalCount.gone()
                chartLegend.gone()
                headerView.shareView().gone()
                headerView.infoView().gone()
                headerView.videoView().gone()
            } else {
                // The empty branch clears and hides the chart pieces but never hides cardPieChart,
                // so this only ever turns it on.
                cardPieChart.visible()
                // Fill the pie chart with the extras breakdown
                teamExtraGivenModel?.graphData?.let { setExtraData(it) }
                // The lock covers only the pie chart area; the statements set afterwards stay
                // outside it.
                activity.setLockView(layPieChartData, viewPieChartLock, paywallConfig, PaywallPlacements.GROUND_EXTRAS)
            }
            // Add Statements for Extras
            setStatements(teamExtraGivenModel?.statements, recyclerViewStatements, rawDivider, 0)
        }
    }
}
