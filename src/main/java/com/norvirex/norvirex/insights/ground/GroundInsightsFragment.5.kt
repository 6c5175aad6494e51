package com.norvirex.norvirex.insights.ground

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.addLogoAndTagLineDarkTheme
import com.norvirex.android.util.addTextAtTop
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.PaywallPlacements
import com.norvirex.android.util.Utils
import com.norvirex.android.util.readJsonFromAssetsAsync
import com.norvirex.android.util.setLockView
import com.norvirex.android.util.toBitmap
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.FragmentGroundInsightsBinding
import com.norvirex.norvirex.insights.adapter.GroundSpinVsPaceAdapter
import com.norvirex.norvirex.insights.adapter.ScoreOnGroundAdapter
import com.norvirex.norvirex.insights.model.GroundSpinVsPaceModel
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.norvirex.norvirex.model.PaywallConfig
import com.norvirex.norvirex.model.ScoreOnGround
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson

import org.json.JSONObject

class GroundInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {
    lateinit var scoreOnGroundAdapter: ScoreOnGroundAdapter
    var scoreOnGround: ScoreOnGround? = null
    var gson: Gson? = null
    var groundSpinVsPaceModel: GroundSpinVsPaceModel? = null
    var team: Team? = null
    var groundId: Int? = null
    var matchIds: String? = null
    var binding: FragmentGroundInsightsBinding? = null

    // Loads the bundled sample response to show behind the paywall lock
    fun onOverAllStatsPaywallSelected(
        activity: FragmentActivity,
        fragment: GroundInsightsFragment,
        paywallConfig: PaywallConfig
    ) {
        // Every placement reads the same asset file and passes its own placement type. A result
        // that is not a JSONObject reaches the handler as null and shows the empty view.
        readJsonFromAssetsAsync(
            activity,
            "ground_insights_sample_response.json",
            PaywallPlacements.GROUND_OVERALL_INSIGHTS.type
        ) { handleTeamCurrentFormResponse(fragment, activity, it as? JSONObject, paywallConfig) }
    }

    private fun onGroundScoresPaywallSelected(
        activity: FragmentActivity,
        fragment: GroundInsightsFragment,
        paywallConfig: PaywallConfig
    ) {
        readJsonFromAssetsAsync(
            activity,
            "ground_insights_sample_response.json",
            PaywallPlacements.GROUND_SCORES.type
        ) { handleGroundScoresResponse(fragment, activity, it as? JSONObject, paywallConfig) }
    }

    private fun callGroundScoresApi(activity: FragmentActivity, fragment: GroundInsightsFragment) {
        ApiCallManager.enqueue(
            "getGroundScore", NorviRex.apiClient.getGroundScore(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, fragment.groundId ?: -1, fragment.matchIds
            ), GroundScoresApiCallback(fragment, activity)
        )
    }

    private fun handleGroundScoresResponse(
        fragment: GroundInsightsFragment,
        activity: FragmentActivity,
        jsonObject: JSONObject?,
        paywallConfig: PaywallConfig?
    ) = fragment.binding?.run {
        // A null response becomes the text "null", which Gson parses to null. That falls through
        // to the empty view below.
        fragment.scoreOnGround =
            fragment.gson?.fromJson<ScoreOnGround>(jsonObject.toString(), ScoreOnGround::class.java)
        // The header and note are set before the empty check, so they show both with data and in
        // the empty state.
        includeScores.headerView.run { setGraphHeader(fragment.scoreOnGround?.graphConfig, includeScores.tvNote) }
        if (fragment.scoreOnGround?.data.isNullOrEmpty()) {
            includeScores.emptyView.root.visible()
            includeScores.emptyView.tvTitle.text =
                fragment.scoreOnGround?.graphConfig?.noDataMessage
            includeScores.emptyView.tvDescription.gone()
            includeScores.layData.gone()
        } else {
            includeScores.emptyView.root.gone()
            includeScores.layData.visible()
            if (fragment.scoreOnGround?.scoreOnGroundGrids.isNullOrEmpty().not()) {
                // The grid rows are appended after the regular rows so that one adapter shows
                // both. This changes the list that was just parsed, so each parse appends them
                // only once.
                fragment.scoreOnGround?.data?.addAll(fragment.scoreOnGround?.scoreOnGroundGrids!!)
            }
            // This is never null here, because the branch is only reached when data is non-empty.
            val data = fragment.scoreOnGround?.data!!
            fragment.scoreOnGroundAdapter = ScoreOnGroundAdapter(data)
            includeScores.recyclerView.adapter = fragment.scoreOnGroundAdapter
            activity.setLockView(
                includeScores.layData,
                includeScores.viewLock,
                paywallConfig,
                PaywallPlacements.GROUND_SCORES
            )
        }
    }

    /**
     * Called by the callback when a retry is requested. It repeats the request with the current
     * groundId and matchIds.
     */
    fun onGroundScoresRetry(activity: FragmentActivity, fragment: GroundInsightsFragment) {
        callGroundScoresApi(activity, fragment)
    }

    private fun onSpinVsPacePaywallSelected(
        activity: FragmentActivity,
        fragment: GroundInsightsFragment,
        paywallConfig: PaywallConfig
    ) {
        readJsonFromAssetsAsync(
            activity,
            "ground_insights_sample_response.json",
            PaywallPlacements.GROUND_SPIN_VS_PACE.type
        ) { handleGroundSpinVsPaceResponse(fragment, activity, it as? JSONObject, paywallConfig) }
    }

    private fun callGroundSpinVsPaceApi(
        activity: FragmentActivity,
        fragment: GroundInsightsFragment
    ) {
        ApiCallManager.enqueue(
            "getGroundSpinVsPace", NorviRex.apiClient.getGroundSpinVsPace(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, fragment.groundId ?: -1, fragment.matchIds
            ), SpinVsPaceApiCallback(fragment, activity)
        )
    }

    private fun handleGroundSpinVsPaceResponse(
        fragment: GroundInsightsFragment,
        activity: FragmentActivity,
        jsonObject: JSONObject?,
        paywallConfig: PaywallConfig?
    ) = fragment.binding?.run {
        fragment.groundSpinVsPaceModel =
            fragment.gson?.fromJson<GroundSpinVsPaceModel>(
                jsonObject.toString(),
                GroundSpinVsPaceModel::class.java
            )
        includeSpinVsPace.headerView.run {
            setGraphHeader(fragment.groundSpinVsPaceModel?.graphConfig, includeSpinVsPace.tvNote)
        }
        // Header and note are set above, before this check, so they appear in both states.
        if (fragment.groundSpinVsPaceModel?.graphData.isNullOrEmpty()) {
            includeSpinVsPace.emptyView.root.visible()
            includeSpinVsPace.emptyView.tvTitle.text =
                fragment.groundSpinVsPaceModel?.graphConfig?.noDataMessage
            includeSpinVsPace.emptyView.tvDescription.gone()
            includeSpinVsPace.layData.gone()
        } else {
            includeSpinVsPace.emptyView.root.gone()
            includeSpinVsPace.layData.visible()
            // graphData is already known to be non-empty here. The let only narrows the nullable
            // type for the adapter.
            fragment.groundSpinVsPaceModel?.graphData?.let {
                val adapter =
                    GroundSpinVsPaceAdapter(R.layout.raw_tournament_spin_vs_pace, it)
                includeSpinVsPace.recyclerView.adapter = adapter
                activity.setLockView(
                    includeSpinVsPace.layData,
                    includeSpinVsPace.viewLock,
                    paywallConfig,
                    PaywallPlacements.GROUND_SPIN_VS_PACE
                )
            }
        }
    }

    fun onSpinVsPaceRetry(activity: FragmentActivity, fragment: GroundInsightsFragment) {
        callGroundSpinVsPaceApi(activity, fragment)
    }

    private fun callTypesOfWicketsDataApi(
        activity: FragmentActivity,
        fragment: GroundInsightsFragment
    ) {
        ApiCallManager.enqueue(
            "getGroundTypesOfWickets",
            NorviRex.apiClient.getGroundTypesOfWickets(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                fragment.groundId ?: -1,
                fragment.matchIds
            ),
            TypesOfWicketsApiCallback(fragment, activity)
        )
    }

    // Flattens the highlight groups into one list; only the first item of a group keeps the
    // title and only the last one keeps the extra note
    private fun getHighLightData(dataList: List<HighlightsData>?): List<HighlightsPlayerData> {
        val grounds = mutableListOf<HighlightsPlayerData>()
        if (!dataList.isNullOrEmpty()) {
            // Every group must carry a non-null data list and type, or the `!!` throws. The items
            // are changed in place, not copied. For a group of 3 items, item 0 gets the title,
            // item 2 gets the extra note, and item 1 gets neither. A one-item group gets both.
            repeat(dataList.size) {
                repeat(dataList[it].data!!.size) { position ->
                    val playerData = dataList[it].data!![position]
                    playerData.title = if (position == 0) dataList[it].title else ""
                    playerData.itemTypeId = getItemType(dataList[it].type)
                    playerData.itemTypeName = dataList[it].type!!
                    // The last position is size - 1, so a group of 4 puts its note on the item at
                    // index 3.
                    playerData.extraNote =
                        if (position == dataList[it].data!!.size.minus(1)) dataList[it].extraNote else ""
                    grounds.add(playerData)
                }
            }
        }
        return grounds
    }

    /**
     * Matching ignores case. An unrecognised type falls back to the batting type, and a null type
     * throws.
     */
    private fun getItemType(type: String?) = when {
        type!!.equals(HighlightsData.newInstance().TYPE_BATTING, true) -> {
            HighlightsPlayerData.newInstance().TYPE_BATTING
        }

        type.equals(HighlightsData.newInstance().TYPE_BOWLING, true) -> {
            HighlightsPlayerData.newInstance().TYPE_BOWLING
        }

        type.equals(HighlightsData.newInstance().TYPE_DUO, true) -> {
            HighlightsPlayerData.newInstance().TYPE_DUO
        }

        type.equals(HighlightsData.newInstance().TYPE_FASTEST_FIFTY, true) -> {
            HighlightsPlayerData.newInstance().TYPE_FASTEST_FIFTY
        }

        type.equals(HighlightsData.newInstance().TYPE_FASTEST_CENTURY, true) -> {
            HighlightsPlayerData.newInstance().TYPE_FASTEST_CENTURY
        }

        type.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_GIVEN, true) -> {
            HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_GIVEN
        }

        type.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_SCORED, true) -> {
            HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_SCORED
        }

        type.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, true) -> {
            HighlightsPlayerData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED
        }

        type.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_FIFTY, true) -> {
            HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_FIFTY
        }

        type.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_CENTURY, true) -> {
            HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_CENTURY
        }

        else -> HighlightsPlayerData.newInstance().TYPE_BATTING
    }

    /**
     * Returns null when sharing with an image is not allowed, when no activity is attached, or
     * when building the image fails. The title goes on top first, then the logo and tag line are
     * added.
     */
    private fun getShareBitmap(): Bitmap? {
        if (isAllowToShareInsightsWithImage().not()) return null
        try {
            val title = team?.name.orEmpty()
            // The activity is needed for the text and logo resources. Without it, nothing is
            // drawn.
            return activity?.let {
                getShareView().toBitmap()
                    ?.addTextAtTop(
                        it,
                        title,
                        R.color.grayscale80,
                        R.color.white,
                        R.font.secondary_medium_500
                    )
                    ?.addLogoAndTagLineDarkTheme(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true) // if error on share image then set visibility true in all view
            return null
        }
    }

    companion object {
        /**
         * Holds the fragment and activity for as long as the queued call is pending. The response
         * is applied through the fragment's binding, which is null-checked.
         */
        private class GroundScoresApiCallback(
            private val fragment: GroundInsightsFragment, private val activity: FragmentActivity
        ) : ApiCallback {
            override fun onResponsePaywall(
                code: Int,
                response: JSONObject?,
                paywallConfig: PaywallConfig?
            ) {
                // Any code other than 200 shows the paywall instead of the data. The previous
                // content is left as it was.
                if (code != 200) {
                    showPaywallWithCoachMark(activity, paywallConfig, view = fragment.binding?.root)
                    return
                }
                fragment.handleGroundScoresResponse(
                    fragment,
                    activity,
                    jsonObject = response,
                    paywallConfig
                )
            }

            /**
             * When retry is set, the same request is queued again. Otherwise the loaders are
             * hidden and nothing more happens.
             */
            override fun onRetry(code: Int, message: String?, retry: Boolean, params: Any?) {
                if (retry) {
                    fragment.onGroundScoresRetry(activity, fragment)
                    return
                }
                hideAllLoader(fragment.binding)
            }
        }

        private class SpinVsPaceApiCallback(
            private val fragment: GroundInsightsFragment, private val activity: FragmentActivity
        ) : ApiCallback {
            override fun onResponsePaywall(
                code: Int,
                response: JSONObject?,
                paywallConfig: PaywallConfig?
            ) {
                // Any code other than 200 shows the paywall instead of the data. The previous
                // content is left as it was.
                if (code != 200) {
                    showPaywallWithCoachMark(activity, paywallConfig, view = fragment.binding?.root)
                    return
                }
                fragment.handleGroundSpinVsPaceResponse(
                    fragment,
                    activity,
                    jsonObject = response,
                    paywallConfig
                )
            }

            /**
             * When retry is set, the same request is queued again. Otherwise the loaders are
             * hidden and nothing more happens.
             */
            override fun onRetry(code: Int, message: String?, retry: Boolean, params: Any?) {
                if (retry) {
                    fragment.onSpinVsPaceRetry(activity, fragment)
                    return
                }
                hideAllLoader(fragment.binding)
            }
        }
    }
}
