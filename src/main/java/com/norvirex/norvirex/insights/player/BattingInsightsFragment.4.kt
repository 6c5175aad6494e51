package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.model.BattingInsightsModel

/**
 * Each insight card (current form, playing style, shot analysis, out type, batting position,
 * stats) has its own share, info and video handlers that follow the same pattern and differ only
 * in the views and data field they use.
 */
class BattingInsightsFragment : Fragment(), View.OnClickListener, Tooltip.Callback {

    /**
     * Each card's data stays null until it is assigned, so every read goes through ?. and yields
     * null for a card that has no data.
     */
    private var currentFormData: BattingInsightsModel? = null
    private var playingStyleData: BattingInsightsModel? = null
    private var shotAnalysisData: BattingInsightsModel? = null
    private var battingPositionData: BattingInsightsModel? = null
    private var overAllStatsData: BattingInsightsModel? = null
    private var outTypeData: BattingInsightsModel? = null
    /**
     * These share fields are used by every card. Each share handler overwrites them right before
     * calling shareView().
     */
    private var shareContentType: String? = null
    private var shareText: String? = null
    private var shareView: View? = null
    /**
     * This stays null until the first share. Every share handler shown here sets it to false.
     */
    private var isShareOrSave: Boolean? = null
    /**
     * The view argument is not used. The refresh always reloads the current form data.
     */
    private fun onCurrentFormRefresh(view: View) {
        getBattingCurrentForm()
    }

    /**
     * The lock check comes first, so a locked card never sets the share fields or calls
     * shareView(). The tap goes to onLockedPrivilegeClick() instead.
     */
    private fun onCurrentFormShare(binding: FragmentBattingInsightsBinding, view: View) {
        if (binding.viewCurrentFormLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        // All share state is assigned before shareView() is called. If any step is dropped, the
        // value left by the previous card's share stays in place.
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardCurrentForm)
        // These are null when the card has no data or no graphConfig.
        shareText = currentFormData?.graphConfig?.shareText
        shareContentType = currentFormData?.graphConfig?.name
        shareView()
    }

    private fun onCurrentFormInfo(binding: FragmentBattingInsightsBinding, view: View) {
        binding.apply {
            // The help text is passed as is, so it can be null before data arrives.
            showToolTip(ivInfoCurrentForm, currentFormData?.graphConfig?.helpText, 0)
            insightsCardActionEvent(tvCurrentForm, "info")
        }
    }

    private fun onCurrentFormVideo(binding: FragmentBattingInsightsBinding, view: View) {
        // Nothing happens when helpVideo is null or empty. No activity starts and no "video" event
        // is recorded.
        if (!Utils.isEmptyString(currentFormData?.graphConfig?.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", currentFormData?.graphConfig?.helpVideo)
            // Passes zero as the seek offset under the "video_seek_seconds" key.
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            // The event is recorded only after startActivity() is called, so it counts only taps
            // that actually open the video.
            insightsCardActionEvent(binding.tvCurrentForm, "video")
        }
    }

    /**
     * This follows the same lock, state and share order as onCurrentFormShare.
     */
    private fun onPlayingStyleShare(binding: FragmentBattingInsightsBinding, view: View) {
        if (binding.viewPlayingStyleLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardPlayingStyle)
        shareText = playingStyleData?.graphConfig?.shareText
        shareContentType = playingStyleData?.graphConfig?.name
        shareView()
    }

    private fun onPlayingStyleInfo(binding: FragmentBattingInsightsBinding, view: View) {
        binding.apply {
            showToolTip(ivInfoPlayingStyle, playingStyleData?.graphConfig?.helpText, 0)
            insightsCardActionEvent(tvPlayingStyle, "info")
        }
    }

    private fun onPlayingStyleVideo(binding: FragmentBattingInsightsBinding, view: View) {
        if (!Utils.isEmptyString(playingStyleData?.graphConfig?.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", playingStyleData?.graphConfig?.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            insightsCardActionEvent(binding.tvPlayingStyle, "video")
        }
    }

    private fun onShotAnalysisInfo(binding: FragmentBattingInsightsBinding, view: View) {
        binding.apply {
            showToolTip(ivInfoShotAnalysis, shotAnalysisData?.graphConfig?.helpText, 0)
            insightsCardActionEvent(tvShotAnalysis, "info")
        }
    }

    private fun onShotAnalysisVideo(binding: FragmentBattingInsightsBinding, view: View) {
        if (!Utils.isEmptyString(shotAnalysisData?.graphConfig?.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", shotAnalysisData?.graphConfig?.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            insightsCardActionEvent(binding.tvShotAnalysis, "video")
        }
    }

    /**
     * This follows the same lock, state and share order as onCurrentFormShare.
     */
    private fun onShotAnalysisShare(binding: FragmentBattingInsightsBinding, view: View) {
        if (binding.viewShotAnalysisLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardShotAnalysis)
        shareText = shotAnalysisData?.graphConfig?.shareText
        shareContentType = shotAnalysisData?.graphConfig?.name
        shareView()
    }

    private fun onOutTypeShare(binding: FragmentBattingInsightsBinding, view: View) {
        if (binding.viewOutTypeLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardOutType)
        shareText = outTypeData?.graphConfig?.shareText
        shareContentType = outTypeData?.graphConfig?.name
        shareView()
    }

    private fun onOutTypeInfo(binding: FragmentBattingInsightsBinding, view: View) {
        binding.apply {
            showToolTip(ivInfoOutType, outTypeData?.graphConfig?.helpText, 0)
            insightsCardActionEvent(tvOutType, "info")
        }
    }

    private fun onOutTypeVideo(binding: FragmentBattingInsightsBinding, view: View) {
        if (!Utils.isEmptyString(outTypeData?.graphConfig?.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", outTypeData?.graphConfig?.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            insightsCardActionEvent(binding.tvOutType, "video")
        }
    }

    private fun onBattingPositionShare(binding: FragmentBattingInsightsBinding, view: View) {
        if (binding.viewBattingPositionLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardBattingPosition)
        shareText = battingPositionData?.graphConfig?.shareText
        shareContentType = battingPositionData?.graphConfig?.name
        shareView()
    }

    private fun onBattingPositionInfo(binding: FragmentBattingInsightsBinding, view: View) {
        binding.apply {
            showToolTip(ivInfoBattingPosition, battingPositionData?.graphConfig?.helpText, 0)
            insightsCardActionEvent(tvBattingPosition, "info")
        }
    }

    private fun onBattingPositionVideo(binding: FragmentBattingInsightsBinding, view: View) {
        if (!Utils.isEmptyString(battingPositionData?.graphConfig?.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", battingPositionData?.graphConfig?.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            insightsCardActionEvent(binding.tvBattingPosition, "video")
        }
    }

    /**
     * This follows the same order as the other share handlers. The lock check returns early before
     * any field is touched.
     */
    private fun onStatsShare(binding: FragmentBattingInsightsBinding, view: View) {
        if (binding.viewStatsLock.root.visibility == View.VISIBLE) {
            onLockedPrivilegeClick()
            return
        }
        isShareOrSave = false

        setShareViewVisibility(false)
        setShareView(binding.cardStats)
        shareText = overAllStatsData?.graphConfig?.shareText
        shareContentType = overAllStatsData?.graphConfig?.name
        shareView()
    }

    private fun onStatsVideo(binding: FragmentBattingInsightsBinding, view: View) {
        if (!Utils.isEmptyString(overAllStatsData?.graphConfig?.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", overAllStatsData?.graphConfig?.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            insightsCardActionEvent(binding.tvStats, "video")
        }
    }

}
