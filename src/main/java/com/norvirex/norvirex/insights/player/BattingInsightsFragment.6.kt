package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.CurrentFormType
import com.norvirex.norvirex.insights.CurrentFormViewAllActivity
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.TopFivePartnershipData
import com.norvirex.norvirex.model.YearByYearStatsModel

/**
 * Fragment showing a player's batting insight cards. Each card has handlers for its help video,
 * info tooltip, share and sorting. Every view access goes through the nullable binding, so a
 * handler that runs without a view does nothing to it.
 */
class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {
    private var playerId:Int? = null
    private var binding: FragmentBattingInsightsBinding? = null
    private var queryMap: Map<*, *>? = null
    private var yearByYearStatsModel: YearByYearStatsModel? = null
    private var topFivePartnershipData: TopFivePartnershipData? = null
    private var battingPerformanceAgainstModelSpinVsPace: BattingPerformanceAgainstModel? = null
    private var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null
    private var performanceAgainstBowlingTypeAdapterKt: PerformanceAgainstBowlingTypeAdapterKt? = null
    internal var shareView: View? = null
    private var pitchTypeAnalysisGraphConfig: GraphConfig? = null
    private var bowlingSideAnalysisGraphConfig: GraphConfig? = null
    private var shareText: String? = null
    private var shareContentType: String? = null
    private var performanceByMatchInningsGraphConfig: GraphConfig? = null
    private var isShareOrSave: Boolean? = false
    private fun onPerformanceAgainstBowlingTypeHelpVideoClick(view: View?) {
        // The player is opened only when the card's config has a non-empty help video id.
        // Otherwise the click does nothing and no event is logged.
        if (!Utils.isEmptyString(performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo)
            // Playback starts at zero seconds, the beginning of the video.
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            // The "video" action event is logged only after the player activity has been started.
            binding?.tvPerformanceAgainstBowlingType?.let { insightsCardActionEvent(it, "video") }
        }
    }

    private fun onPerformanceAgainstHelpVideoClick(view: View?) {
        if (!Utils.isEmptyString(battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            binding?.tvPerformanceAgainst?.let { insightsCardActionEvent(it, "video") }
        }
    }

    private fun onYearByYearHelpVideoClick(view: View?) {
        if (!Utils.isEmptyString(yearByYearStatsModel?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", yearByYearStatsModel?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            binding?.tvStatsYearByYear?.let { insightsCardActionEvent(it, "video") }
        }
    }

    private fun onPerformanceByMatchInningsHelpVideoClick(view: View?) {
        if (!Utils.isEmptyString(performanceByMatchInningsGraphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", performanceByMatchInningsGraphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            binding?.tvPerformanceByMatchInning?.let {
                insightsCardActionEvent(it, "video")
            }
        }
    }

    private fun onPitchTypeAnalysisHelpVideoClick(view: View?) {
        if (!Utils.isEmptyString(pitchTypeAnalysisGraphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", pitchTypeAnalysisGraphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            binding?.tvPitchTypeAnalysis?.let {
                insightsCardActionEvent(it, "video")
            }
        }
    }

    private fun onBowlingSideAnalysisHelpVideoClick(view: View?) {
        if (!Utils.isEmptyString(bowlingSideAnalysisGraphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", bowlingSideAnalysisGraphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            binding?.tvBowlingSideAnalysis?.let {
                insightsCardActionEvent(it, "video")
            }
        }
    }

    private fun onYearByYearShareClick(view: View?) {
        // A visible lock overlay means the card is locked, so the click goes to the
        // locked-privilege flow and nothing is shared.
        if (binding?.viewStatsYearByYearLock?.root?.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        // isShareOrSave is reset on every share so an earlier value does not carry into this one.
        isShareOrSave = false
        setShareViewVisibility(false)
        // shareView is replaced only while the binding exists. shareText and shareContentType come
        // from the same card's config, so all three describe one card.
        binding?.cardStatsYearByYear?.let { shareView = it }
        shareText = yearByYearStatsModel?.graphConfig?.shareText
        shareContentType = yearByYearStatsModel?.graphConfig?.name
        shareView()
    }

    private fun onCurrentFormViewAllClick(view: View?) {
        val intent = Intent(activity, CurrentFormViewAllActivity::class.java)
        // The host activity must be a PlayerInsightsActivity; the title and filter count are read
        // from it.
        intent.putExtra("activity_title", (activity as PlayerInsightsActivity).playerInsights?.name)
        intent.putExtra("extra_type", CurrentFormType.BATTING_INSIGHTS)
        intent.putExtra("extra_filter_count", (activity as PlayerInsightsActivity).filterCount)
        intent.putExtra("Conntent Id", playerId)
        val bundle = Bundle()
        // queryMap must be set before this runs, and every key and value must be a String, or the
        // cast throws.
        for ((key, value) in queryMap!!) {
            bundle.putString(key as String, value as String)
        }
        intent.putExtra("extra_query_params", bundle)
        startActivity(intent)
    }

    private fun onYearByYearInfoClick(view: View?) {
        binding?.ivInfoStatsYearByYear?.let { targetView ->
            showToolTip(
                targetView,
                yearByYearStatsModel?.graphConfig?.helpText ?: "",
                0L
            )
        }
        binding?.tvStatsYearByYear?.let { insightsCardActionEvent(it, "info") }
    }

    private fun onTopFivePartnershipShareClick(view: View?) {
        // Same lock check as the year-by-year card, using this card's own overlay.
        if (binding?.viewTopFivePartnerShip?.root?.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        binding?.cardTopFivePartnerShip?.let { shareView = it }
        shareText = topFivePartnershipData?.graphConfig?.shareText
        shareContentType = topFivePartnershipData?.graphConfig?.name
        shareView()
    }

    private fun onTopFivePartnershipInfoClick(view: View?) {
        binding?.ivInfoTopFivePartnerShip?.let { targetView ->
            showToolTip(
                targetView,
                topFivePartnershipData?.graphConfig?.helpText ?: "",
                0L
            )
        }
        binding?.tvTopFivePartnerShip?.let { insightsCardActionEvent(it, "info") }
    }

    // The view tag holds the current order and is toggled between descending (1) and ascending (0) on each click.
    private fun onPerformanceAgainstBowlingTypeAvgSortClick(view: View?) {
        // A missing tag counts as ascending (0), so the first click sorts by average descending.
        if (binding?.tvPerformanceAgainstBowlingTypeAvgSortBy?.tag == null) {
            binding?.tvPerformanceAgainstBowlingTypeAvgSortBy?.tag = 0
        }
        if (binding?.tvPerformanceAgainstBowlingTypeAvgSortBy?.tag == 0) {
            binding?.tvPerformanceAgainstBowlingTypeAvgSortBy?.tag = 1
            performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData?.let {
                // Lists with zero or one entries are left alone. Longer lists are sorted in place
                // on the model's own list, so the new order persists until the next sort.
                if (it.size > 1) {
                    it.sortByDescending { data -> data.average }
                }
            }
        } else {
            binding?.tvPerformanceAgainstBowlingTypeAvgSortBy?.tag = 0
            performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData?.let {
                if (it.size > 1) {
                    it.sortBy { data -> data.average }
                }
            }
        }
        // Called on every click, even when the list was too short to sort.
        performanceAgainstBowlingTypeAdapterKt?.notifyDataSetChanged()
    }

    // The view tag holds the current order and is toggled between descending (1) and ascending (0) on each click.
    private fun onPerformanceAgainstBowlingTypeSrSortClick(view: View?) {
        // This column has its own tag, separate from the average column, so each column keeps its
        // own direction when the user switches between them.
        if (binding?.tvPerformanceAgainstBowlingTypeSrSortBy?.tag == null) {
            binding?.tvPerformanceAgainstBowlingTypeSrSortBy?.tag = 0
        }
        if (binding?.tvPerformanceAgainstBowlingTypeSrSortBy?.tag == 0) {
            binding?.tvPerformanceAgainstBowlingTypeSrSortBy?.tag = 1
            performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData?.let {
                if (it.size > 1) {
                    it.sortByDescending { data -> data.strikeRate }
                }
            }
        } else {
            binding?.tvPerformanceAgainstBowlingTypeSrSortBy?.tag = 0
            performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData?.let {
                if (it.size > 1) {
                    it.sortBy { data -> data.strikeRate }
                }
            }
        }
        performanceAgainstBowlingTypeAdapterKt?.notifyDataSetChanged()
    }

}
