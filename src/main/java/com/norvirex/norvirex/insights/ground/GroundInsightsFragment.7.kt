package com.norvirex.norvirex.insights.ground

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.PaywallConfigManager
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.shareContent
import com.norvirex.android.util.visibleGone
import com.norvirex.android.view.InsightsCardHeaderView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentGroundInsightsBinding
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.insights.model.GroundBoundariesModel
import com.norvirex.norvirex.insights.model.GroundInsightsModel
import com.norvirex.norvirex.insights.model.GroundLastMatchesModel
import com.norvirex.norvirex.insights.model.GroundSpinVsPaceModel
import com.norvirex.norvirex.insights.model.GroundTypesOfWicketModel
import com.norvirex.norvirex.insights.model.GroundWinningRatioModel
import com.norvirex.norvirex.insights.model.TeamExtraGivenModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.Highlights
import com.norvirex.norvirex.model.ScoreOnGround
import com.norvirex.norvirex.model.TitleValueModel
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.PieEntry
import com.orhanobut.logger.Logger

class GroundInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {
    var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null
    var shareContentType: String? = null
    internal lateinit var shareView: View
    var scoreOnGround: ScoreOnGround? = null
    private var groundId: Int? = null
    internal var binding: FragmentGroundInsightsBinding? = null
    private var isShareOrSave: Boolean? = null

    var groundSpinVsPaceModel: GroundSpinVsPaceModel? = null
    var groundBoundariesModel: GroundBoundariesModel? = null
    var groundWinningRatioModel: GroundWinningRatioModel? = null
    var groundTypesOfWicketModel: GroundTypesOfWicketModel? = null
    var teamExtraGivenModel: TeamExtraGivenModel? = null
    var highlights: Highlights? = null

    var infoView: SquaredImageView? = null
    /**
     * Keyed by card layout id. A card whose entry is true is not loaded again through
     * checkAndLoadData.
     */
    private val apiCalledFlags = mutableMapOf<Int, Boolean>() // cardId -> already called
    internal var groundInsightsData: GroundInsightsModel? = null
    internal var groundLastMatchesModel: GroundLastMatchesModel? = null

    private var shareText: String? = null


    private fun setShareViewVisibility(isVisible: Boolean) {
        binding?.let { b ->
            val cards = listOf(
                b.includeGroundInsights.headerView to groundLastMatchesModel?.getGraphConfig(),
                b.includeCurrentForm.headerView to groundLastMatchesModel?.getGraphConfig(),
                b.includeWinningRatio.headerView to groundWinningRatioModel?.getGraphConfig(),
                b.includeBoundaries.headerView to groundBoundariesModel?.getGraphConfig(),
                b.includeTypesOfWicket.headerView to groundTypesOfWicketModel?.getGraphConfig(),
                b.includeSpinVsPace.headerView to groundSpinVsPaceModel?.getGraphConfig(),
                b.includeScores.headerView to scoreOnGround?.getGraphConfig(),
                b.includeHighlights.headerView to highlights?.getGraphConfig(),
                b.includeExtras.headerView to teamExtraGivenModel?.getGraphConfig()
            )
            // Share shows whenever icons are visible. Info and video show only if the card's
            // config has help text or a help video, so a card with no loaded config never shows
            // them.
            cards.forEach { (header, config) ->
                header.infoView().visibleGone(isVisible && (!config?.getHelpText().isNullOrEmpty()))
                header.videoView().visibleGone(isVisible && (!config?.getHelpVideo().isNullOrEmpty()))
                header.shareView().visibleGone(isVisible)
            }
        }
    }

    private fun setStatements(
        statement: List<TitleValueModel>?,
        rvStatement: RecyclerView?,
        vDevider: RawDividerInsightsBinding,
        lastInningsCount: Int = -1
    ) {
        val layoutManager = GridLayoutManager(requireActivity(), 2)
        // A null RecyclerView throws here, before the empty check runs.
        rvStatement!!.layoutManager = layoutManager
        rvStatement.isNestedScrollingEnabled = false
        // A null or empty list hides both the divider and the list.
        if (statement.isNullOrEmpty()) {
            vDevider.root.visibility = View.GONE
            rvStatement.visibility = View.GONE
        } else {
            val adapter = StatementAdapter(requireActivity(), statement)
            adapter.setLastInningCount(lastInningsCount)
            // Span sizes come from each statement on a 2-column grid, so getSpanSize() must return
            // 1 or 2. GridLayoutManager rejects a span size larger than its span count.
            adapter.setSpanSizeLookup { manager, position -> spanSizeForStatement(statement, manager, position) }
            rvStatement.adapter = adapter
            // The divider shows only when there are at least two statements.
            vDevider.root.visibleGone(statement.size > 1)
            rvStatement.visibility = View.VISIBLE
        }
    }


    private fun setTypeOfRunsFilterTypes() {
        // Returns early once the list exists, so a later call keeps the current selection flags
        // instead of resetting to "All Batter".
        if (!typeOfRunsFilterTypes.isNullOrEmpty()) return

        typeOfRunsFilterTypes = arrayListOf(
            FilterModel("All Batter", true),
            FilterModel("Left Handed Batter", false),
            FilterModel("Right Handed Batter", false)
        )
    }

    private fun setTypeOfWicketsData(dismissalTypes: List<GroundTypesOfWicketModel.GraphData.Data>) {
        // The total counts every dismissal type, with null counts taken as 0, while the pie skips
        // types with no wickets. For example, Bowled 5, Caught 3 and LBW 0 show a total of 8 and
        // two slices.
        var totalCount = 0
        dismissalTypes.forEach {
            totalCount += it.getTotalWickets() ?: 0
        }

        val filteredTypes: List<GroundTypesOfWicketModel.GraphData.Data> =
            dismissalTypes.filter { (it.getTotalWickets() ?: 0) > 0 }

        val entries = ArrayList<PieEntry>(filteredTypes.size)
        // The filter above kept only counts greater than zero, which the !! relies on.
        filteredTypes.forEach { data ->
            entries.add(
                PieEntry(
                    data.getTotalWickets()!!.toFloat(),
                    data.getDismissType(),
                    "${data.getDismissType()} : ${data.getTotalWickets()}"
                )
            )
        }
        binding?.includeTypesOfWicket?.let { b ->
            b.tvTotalCountMessage.text = getString(R.string.total_wickets)
            b.tvTotalCountValue.text = totalCount.toString()
            b.lnrTotalCount.visible()
            // The chart gets its own copy of the entries list.
            setPieChartDataSet(b.pieChart, ArrayList(entries), b.chartLegend)
            b.pieChart.setDrawMarkers(true)
            val marker: MarkerView = WormMarkerView(requireActivity())
            marker.chartView = b.pieChart
            b.pieChart.marker = marker
        }
    }

    private fun shareView() {
        try {
            activity?.let { activity ->
                activity.shareContent(
                    getShareBitmap(),
                    ShareSheetSource.TEAM_INSIGHTS,
                    "image/*",
                    shareText,
                    true,
                    "Team Insights",
                    shareContentType
                )
            }
            // The share event is logged only if shareContent returns without throwing.
            insightsCardActionEvent(shareContentType)
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            // Restoring here too keeps the header icons from staying hidden after a failed share.
            setShareViewVisibility(true)
        }
    }

    /**
     * Every card is checked on each call, but checkAndLoadData only loads a card the first time it
     * is partly visible.
     */
    fun checkAllVisibleCardsManually() {
        binding?.let { b ->
            b.lnrInsightData?.let {
                it.visible()
            }

            checkAndLoadData(b.includeGroundInsights.root, R.id.includeGroundInsights) { this.getGroundOverAllStats() }
            checkAndLoadData(b.includeCurrentForm.root, R.id.includeCurrentForm) { this.getGroundPastMatchIds() }
            checkAndLoadData(b.includeWinningRatio.root, R.id.includeWinningRatio) { this.getWinningRatioData() }
            checkAndLoadData(b.includeBoundaries.root, R.id.includeBoundaries) { this.getBoundariesData() }
            checkAndLoadData(b.includeTypesOfWicket.root, R.id.includeTypesOfWicket) { this.getTypesOfWicketsData() }
            checkAndLoadData(b.includeSpinVsPace.root, R.id.includeSpinVsPace) { this.getSpinVsPaceData() }
            checkAndLoadData(b.includeScores.root, R.id.includeScores) { this.getGroundScoresData() }
            checkAndLoadData(b.includeHighlights.root, R.id.includeHighlights) { this.getGroundHighlightData() }
            checkAndLoadData(b.includeExtras.root, R.id.includeExtras) { this.getExtrasData() }
        }
    }

    // Loads a card's data only once, the first time the card is at least partially visible
    fun checkAndLoadData(view: View, cardId: Int, loadData: () -> Unit) {
        // The flag is set before loading, so a later visibility check made while the request is
        // still running does not start a second one for the same card.
        if (apiCalledFlags[cardId] != true && isViewPartiallyVisible(view)) {
            apiCalledFlags[cardId] = true
            loadData()
        }
    }

    /**
     * The paywall decides which handler runs. Both handlers receive the activity and this
     * fragment. Nothing runs if the fragment is not attached.
     */
    fun getBoundariesData() {
        activity?.let { activity ->
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = activity,
                placement = com.norvirex.android.util.PaywallPlacements.GROUND_BOUNDARIES,
                onAccepted = { BoundariesPaywallAccepted(activity, this) },
                onDeclined = { BoundariesPaywallDeclined(activity, this) }
            )
        }
    }

    fun getExtrasData() {
        activity?.let { activity ->
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = activity,
                placement = com.norvirex.android.util.PaywallPlacements.GROUND_EXTRAS,
                onAccepted = { ExtrasPaywallAccepted(activity, this) },
                onDeclined = { ExtrasPaywallDeclined(activity, this) }
            )
        }
    }

    fun getGroundHighlightData() {
        activity?.let { activity ->
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = activity,
                placement = com.norvirex.android.util.PaywallPlacements.GROUND_HIGHLIGHTS,
                onAccepted = { HighlightsPaywallAccepted(activity, this) },
                onDeclined = { HighlightsPaywallDeclined(activity, this) }
            )
        }
    }

    fun getGroundOverAllStats() {
        activity?.let { activity ->
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = activity,
                placement = com.norvirex.android.util.PaywallPlacements.GROUND_OVERALL_INSIGHTS,
                onAccepted = { OverAllPaywallAccepted(activity, this) },
                onDeclined = { OverAllPaywallDeclined(activity, this) }
            )
        }
    }

    /**
     * Unlike the other card loaders, this one calls the API directly without the paywall flow. A
     * null groundId is sent as -1.
     */
    fun getGroundPastMatchIds() {
        ApiCallManager.enqueue(
            "getGroundPastMatchIds", NorviRex.apiClient.getGroundPastMatchIds(
                Utils.udid(activity), NorviRex.getApp().accessToken, groundId ?: -1
            ), GroundPastMatchIdsCallback(this)
        )
    }

    fun getGroundScoresData() {
        activity?.let { activity ->
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = activity,
                placement = com.norvirex.android.util.PaywallPlacements.GROUND_SCORES,
                onAccepted = { ScoresPaywallAccepted(activity, this) },
                onDeclined = { ScoresPaywallDeclined(activity, this) }
            )
        }
    }

    fun getSpinVsPaceData() {
        activity?.let { activity ->
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = activity,
                placement = com.norvirex.android.util.PaywallPlacements.GROUND_SPIN_VS_PACE,
                onAccepted = { SpinVsPacePaywallAccepted(activity, this) },
                onDeclined = { SpinVsPacePaywallDeclined(activity, this) }
            )
        }
    }

    fun getTypesOfWicketsData() {
        activity?.let { activity ->
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = activity,
                placement = com.norvirex.android.util.PaywallPlacements.GROUND_TYPES_OF_WICKETS,
                onAccepted = { TypesOfWicketsPaywallAccepted(activity, this) },
                onDeclined = { TypesOfWicketsPaywallDeclined(activity, this) }
            )
        }
    }

    fun getWinningRatioData() {
        activity?.let { activity ->
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = activity,
                placement = com.norvirex.android.util.PaywallPlacements.GROUND_WINNING_RATIO,
                onAccepted = { WinningRatioPaywallAccepted(activity, this) },
                onDeclined = { WinningRatioPaywallDeclined(activity, this) }
            )
        }
    }

    companion object {
        @JvmStatic
        fun spanSizeForStatement(statements: List<TitleValueModel>, layoutManager: GridLayoutManager, position: Int): Int {
            // The position indexes the same list given to the adapter, so both must stay
            // identical.
            return statements[position].getSpanSize()
        }

        @JvmStatic
        fun infoClickHandler(type: () -> String?, cardHeaderView: InsightsCardHeaderView, fragment: GroundInsightsFragment, it: View) {
            val helpMessage = type()
            Logger.d("setupInfoClickListener ---  $helpMessage ${cardHeaderView.infoView()}")
            // The tooltip is anchored to the card's info icon.
            fragment.showToolTip(cardHeaderView.infoView(), helpMessage, 0L)
            // The info event is logged even when the help message is null.
            fragment.insightsCardActionEvent(cardHeaderView.titleView(), "info")
        }

        @JvmStatic
        fun shareClickHandler(getConfig: () -> GraphConfig?, fragment: GroundInsightsFragment, videoView: View, it: View) {
            val currentModel = getConfig()
            // A locked card opens the upgrade nudge and returns before any icons are hidden, so
            // nothing needs restoring. A null config counts as unlocked.
            if (currentModel?.isLocked() == 1) {
                fragment.requireActivity().onLockedPrivilegeClick(
                    com.norvirex.android.util.ProPrivilegesSources.GROUND_INSIGHTS_NUDGE.source
                )
                return
            }

            // Header icons are hidden before the share bitmap is captured so they don't show in
            // the image; shareView() shows them again whether sharing succeeds or throws.
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = videoView
            fragment.shareText = currentModel?.getShareText()
            fragment.shareContentType = currentModel?.getName()
            fragment.shareView()
        }

        @JvmStatic
        fun videoClickHandler(type: () -> String?, fragment: GroundInsightsFragment, cardHeaderView: InsightsCardHeaderView, it: View) {
            val videoId = type()
            // A null or empty video id does nothing and logs no video event.
            if (!Utils.isEmptyString(videoId)) {
                val videoIntent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java).apply {
                    putExtra("extra_video_id", videoId)
                    // Playback starts at the beginning of the video.
                    putExtra("video_seek_seconds", 0)
                }
                fragment.startActivity(videoIntent)
                fragment.insightsCardActionEvent(cardHeaderView.titleView(), "video")
            }
        }
    }
}
