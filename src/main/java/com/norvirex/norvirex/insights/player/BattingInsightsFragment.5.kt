package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel

/**
 * Batting insights screen. Each insight card has a lock overlay, a share action and an info icon;
 * some also have a help video.
 */
class BattingInsightsFragment : Fragment(), View.OnClickListener, Tooltip.Callback {
    /**
     * View handed to the share step; each card click sets it to its own card or image.
     */
    var shareView: View? = null

    /**
     * Reset to false on every card share.
     */
    var isShareOrSave: Boolean? = false
    var shareText: String? = ""
    var shareContentType: String? = ""
    /**
     * Spin vs pace data; its graph config gives the share text, name and help text of the
     * performance-against card.
     */
    var battingPerformanceAgainstModelSpinVsPace: BattingPerformanceAgainstModel? =
        null
    /**
     * These configs, like the models around them, stay null until data is set; the handlers then
     * share or show null or empty text.
     */
    var bowlingSideAnalysisGraphConfig: GraphConfig? = null
    var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null
    var performanceByMatchInningsGraphConfig: GraphConfig? = null
    var pitchTypeAnalysisGraphConfig: GraphConfig? = null
    /**
     * Source of the share text, name, help text and help video of the types-of-runs card.
     */
    var typesOfRunsData: BattingInsightsModel? = null
    /**
     * Only the share text, help text and help video are read from this; the share content type
     * comes from the title view.
     */
    var wagonWheelData: BattingInsightsModel? = null

    // Click handlers of the insight cards: a card click shares the card (or asks for the
    // locked privilege), the info icon shows the help tooltip and the video link plays the help video.
    private fun onTypesOfRunsCardClick(binding: FragmentBattingInsightsBinding, fragment: BattingInsightsFragment, view: View) {
        // A visible lock overlay marks the card as locked, so the click asks for the privilege and
        // returns before any share field is changed.
        if (binding.viewTypesOfRunLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        // Each card click overwrites all the shared share fields, even with null, so values from a
        // card shared earlier never carry over into this share.
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardTypesOfRuns)
        shareText = typesOfRunsData?.graphConfig?.shareText
        shareContentType = typesOfRunsData?.graphConfig?.name
        shareView()
    }

    private fun onTypesOfRunsInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
        // The help text is passed as is, so it can be null here; the other info handlers fall back
        // to an empty string.
        showToolTip(binding.ivInfoTypesOfRuns, typesOfRunsData?.graphConfig?.helpText, 0L)
        insightsCardActionEvent(binding.tvTypesOfRuns, "info")
    }

    private fun onTypesOfRunsVideoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
        // With no help video (null or empty) nothing opens and no "video" event is logged.
        if (!Utils.isEmptyString(typesOfRunsData?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra(
                "extra_video_id",
                typesOfRunsData?.graphConfig?.helpVideo
            )
            // A seek of 0 starts the video from the beginning.
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            insightsCardActionEvent(binding.tvTypesOfRuns, "video")
        }
    }

    private fun onWagonWheelCardClick(binding: FragmentBattingInsightsBinding, fragment: BattingInsightsFragment, view: View) {
        if (binding.viewWagonWheelLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        // Only the ground image is shared here, not the whole card as with the other insights.
        setShareView(binding.rawWagonWheel.ivGround)
        shareText = wagonWheelData?.graphConfig?.shareText
        // The content type comes from the card title text here, while the other cards use the
        // graph config name.
        shareContentType = binding.tvWagonWheel.text.toString()
        shareView()
    }

    private fun onWagonWheelInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
        showToolTip(binding.ivInfoWagonWheel, wagonWheelData?.graphConfig?.helpText, 0L)
        insightsCardActionEvent(binding.tvWagonWheel, "info")
    }

    private fun onWagonWheelVideoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
        if (!Utils.isEmptyString(wagonWheelData?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra(
                "extra_video_id",
                wagonWheelData?.graphConfig?.helpVideo
            )
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            insightsCardActionEvent(binding.tvWagonWheel, "video")
        }
    }

    private fun onPerformanceAgainstCardClick(binding: FragmentBattingInsightsBinding, fragment: BattingInsightsFragment, view: View) {
        if (binding.viewPerformanceAgainstLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)

        setShareView(binding.cardPerformanceAgainst)
        shareText = battingPerformanceAgainstModelSpinVsPace?.graphConfig?.shareText
        shareContentType = battingPerformanceAgainstModelSpinVsPace?.graphConfig?.name
        shareView()
    }

    private fun onPerformanceAgainstInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
        // An empty string stands in when there is no model or no help text yet.
        showToolTip(binding.ivInfoPerformanceAgainst, battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpText ?: "", 0L)
        insightsCardActionEvent(binding.tvPerformanceAgainst, "info")
    }

    private fun onPerformanceAgainstBowlingTypeCardClick(binding: FragmentBattingInsightsBinding, fragment: BattingInsightsFragment, view: View) {
        if (binding.viewPerformanceAgainstBowlLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardPerformanceAgainstBowlingType)
        shareText = performanceAgainstBowlingTypeModel?.graphConfig?.shareText
        shareContentType = performanceAgainstBowlingTypeModel?.graphConfig?.name
        shareView()
    }

    private fun onPerformanceByMatchInningsCardClick(binding: FragmentBattingInsightsBinding, fragment: BattingInsightsFragment, view: View) {
        if (binding.viewPerformanceByMatchInningLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardPerformanceByMatchInning)
        shareText = performanceByMatchInningsGraphConfig?.shareText
        shareContentType = performanceByMatchInningsGraphConfig?.name
        shareView()
    }

    private fun onPitchTypeAnalysisCardClick(binding: FragmentBattingInsightsBinding, fragment: BattingInsightsFragment, view: View) {
        if (binding.viewPitchTypeAnalysisLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardPitchTypeAnalysis)
        shareText = pitchTypeAnalysisGraphConfig?.shareText
        shareContentType = pitchTypeAnalysisGraphConfig?.name
        shareView()
    }

    private fun onBowlingSideAnalysisCardClick(binding: FragmentBattingInsightsBinding, fragment: BattingInsightsFragment, view: View) {
        if (binding.viewBowlingSideAnalysisLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardBowlingSideAnalysis)
        shareText = bowlingSideAnalysisGraphConfig?.shareText
        shareContentType = bowlingSideAnalysisGraphConfig?.name
        shareView()
    }

    private fun onPerformanceAgainstBowlingTypeInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
        showToolTip(
            binding.ivInfoPerformanceAgainstBowlingType,
            performanceAgainstBowlingTypeModel?.graphConfig?.helpText ?: "",
            0L
        )
        insightsCardActionEvent(binding.tvPerformanceAgainstBowlingType, "info")
    }

    private fun onPerformanceByMatchInningsInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
        showToolTip(
            binding.ivInfoPerformanceByMatchInning,
            performanceByMatchInningsGraphConfig?.helpText ?: "",
            0L
        )
        insightsCardActionEvent(binding.tvPerformanceByMatchInning, "info")
    }

    private fun onPitchTypeAnalysisInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
        showToolTip(binding.ivInfoPitchTypeAnalysis, pitchTypeAnalysisGraphConfig?.helpText ?: "", 0L)
        insightsCardActionEvent(binding.tvPitchTypeAnalysis, "info")
    }

    private fun onBowlingSideAnalysisInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
        showToolTip(binding.ivInfoBowlingSideAnalysis, bowlingSideAnalysisGraphConfig?.helpText ?: "", 0L)
        insightsCardActionEvent(binding.tvBowlingSideAnalysis, "info")
    }
}
