package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.YearByYearStatsModel

/**
 * Bowling insights screen. It handles filter, analysis-filter, tooltip and click callbacks, and
 * the companion functions below drive each card's video, share and info actions.
 */
class BowlingInsightsFragment : Fragment(), InsightsFilter,
    AnalysisFilterPlayer,
    Tooltip.Callback, View.OnClickListener {

    //region Models from API
    private var battingPositionWiseWickets: BowlingInsightsModel? = null
    /**
     * Each card's model stays null until its data has been set. While it is null, that card's
     * video handler does nothing, and its share handler sets null share text and content type.
     */
    private var overAllStatsData: BowlingInsightsModel? = null
    private var typesOfRunsData: BowlingInsightsModel? = null
    private var bowlingPositionData: BowlingInsightsModel? = null
    private var typesOfWicketData: BowlingInsightsModel? = null
    private var currentFormData: BowlingInsightsModel? = null
    private var extrasData: BowlingInsightsModel? = null
    private var yearByYearStatsModel: YearByYearStatsModel? = null
    //endregion

    /**
     * Share Content Type
     * */
    private var shareContentType: String? = null

    /**
     * Set right before shareView() runs, by whichever card's share handler was clicked, so they
     * always describe the most recently shared card.
     */
    private var shareView: View? = null
    private var shareText: String? = null

    /**
     * These handlers take the fragment as a parameter instead of being instance methods. Being in
     * the companion lets them read and write the fragment's private fields directly.
     */
    companion object {

        fun bindWidgetViewController_typeOfRunsVideoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            // A null or empty help video makes the click a no-op, so no activity is started and no
            // "video" event is logged.
            if (!Utils.isEmptyString(insightsFragment.typesOfRunsData?.graphConfig?.helpVideo)) {
                val intent = Intent(insightsFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", insightsFragment.typesOfRunsData?.graphConfig?.helpVideo)
                // A seek of 0 starts the help video from the beginning.
                intent.putExtra("video_seek_seconds", 0)
                insightsFragment.startActivity(intent)

                // The "video" event is logged after startActivity, so it is recorded only when a
                // video was actually launched.
                insightsFragment.insightsCardActionEvent(binding.tvTypeOfRuns, "video")
            }
        }

        fun bindWidgetViewController_extrasVideoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            if (!Utils.isEmptyString(insightsFragment.extrasData?.graphConfig?.helpVideo)) {
                val intent = Intent(insightsFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", insightsFragment.extrasData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                insightsFragment.startActivity(intent)

                insightsFragment.insightsCardActionEvent(binding.tvExtras, "video")
            }
        }

        fun bindWidgetViewController_yearByYearVideoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            // The year-by-year card reads its video from a YearByYearStatsModel rather than a
            // BowlingInsightsModel. The guard behaves the same way.
            if (!Utils.isEmptyString(insightsFragment.yearByYearStatsModel?.graphConfig?.helpVideo)) {
                val intent = Intent(insightsFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", insightsFragment.yearByYearStatsModel?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                insightsFragment.startActivity(intent)

                insightsFragment.insightsCardActionEvent(binding.tvStatsYearByYear, "video")
            }
        }

        fun bindWidgetViewController_overAllStatsVideoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            if (!Utils.isEmptyString(insightsFragment.overAllStatsData?.graphConfig?.helpVideo)) {
                val intent = Intent(insightsFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", insightsFragment.overAllStatsData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                insightsFragment.startActivity(intent)
                insightsFragment.insightsCardActionEvent(binding.tvStats, "video")
            }
        }

        fun bindWidgetViewController_currentFormVideoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            if (!Utils.isEmptyString(insightsFragment.currentFormData?.graphConfig?.helpVideo)) {
                val intent = Intent(insightsFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", insightsFragment.currentFormData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                insightsFragment.startActivity(intent)
                insightsFragment.insightsCardActionEvent(binding.tvCurrentForm, "video")
            }
        }

        fun bindWidgetViewController_bowlingPositionVideoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            if (!Utils.isEmptyString(insightsFragment.bowlingPositionData?.graphConfig?.helpVideo)) {
                val intent = Intent(insightsFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", insightsFragment.bowlingPositionData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                insightsFragment.startActivity(intent)
                insightsFragment.insightsCardActionEvent(binding.tvBowlingPosition, "video")
            }
        }

        fun bindWidgetViewController_positionWiseWicketsVideoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            if (!Utils.isEmptyString(insightsFragment.battingPositionWiseWickets?.graphConfig?.helpVideo)) {
                val intent = Intent(insightsFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", insightsFragment.battingPositionWiseWickets?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                insightsFragment.startActivity(intent)
                insightsFragment.insightsCardActionEvent(binding.tvPositionWiseWickets, "video")
            }
        }

        fun bindWidgetViewController_wicketsInInningsVideoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            if (!Utils.isEmptyString(insightsFragment.battingPositionWiseWickets?.graphConfig?.helpVideo)) {
                val intent = Intent(insightsFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", insightsFragment.battingPositionWiseWickets?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                insightsFragment.startActivity(intent)
                insightsFragment.insightsCardActionEvent(binding.tvWicketsInInnings, "video")
            }
        }

        fun bindWidgetViewController_typesOfWicketsVideoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            if (!Utils.isEmptyString(insightsFragment.typesOfWicketData?.graphConfig?.helpVideo)) {
                val intent = Intent(insightsFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", insightsFragment.typesOfWicketData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                insightsFragment.startActivity(intent)
                insightsFragment.insightsCardActionEvent(binding.tvTypesOfWickets, "video")
            }
        }

        fun bindWidgetViewController_typeOfRunsShareClick(
            binding: FragmentBowlingInsightsBinding,
            insightsFragment: BowlingInsightsFragment,
            widgetView: View
        ) {
            // While the card's lock overlay is visible, the click goes to the locked-privilege
            // flow and returns early, so nothing is shared and none of the share fields change.
            if (binding.viewTypeOfRunsLock.root.visibility == View.VISIBLE) {
                insightsFragment.onLockedPrivilegeClick()
                return
            }

            // Reset to false before each share so that a value left over from an earlier share or
            // save action does not carry into this one.
            insightsFragment.isShareOrSave = false
            insightsFragment.setShareViewVisibility(false)
            // The card view itself is handed over as the content to share.
            insightsFragment.setShareView(binding.cardTypeOfRuns)
            // Share text and content type must be assigned before shareView() is called, because
            // they are read from the fragment's fields and not passed as arguments.
            insightsFragment.shareText = insightsFragment.typesOfRunsData?.graphConfig?.shareText
            insightsFragment.shareContentType = insightsFragment.typesOfRunsData?.graphConfig?.name
            insightsFragment.shareView()
        }

        fun bindWidgetViewController_bowlingPositionShareClick(
            binding: FragmentBowlingInsightsBinding,
            insightsFragment: BowlingInsightsFragment,
            widgetView: View
        ) {
            // Same lock rule as the other share handlers: while the overlay is visible, nothing is
            // shared.
            if (binding.viewBowlingPositionLock.root.visibility == View.VISIBLE) {
                insightsFragment.onLockedPrivilegeClick()
                return
            }

            insightsFragment.isShareOrSave = false
            insightsFragment.setShareViewVisibility(false)
            insightsFragment.setShareView(binding.cardBowlingPosition)
            insightsFragment.shareText = insightsFragment.bowlingPositionData?.graphConfig?.shareText
            insightsFragment.shareContentType = insightsFragment.bowlingPositionData?.graphConfig?.name
            insightsFragment.shareView()
        }

        fun bindWidgetViewController_bowlingPositionInfoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            // The help text is passed through even when the model is null. The trailing 0 is
            // forwarded unchanged to showToolTip.
            insightsFragment.showToolTip(binding.ivInfoBowlingPosition, insightsFragment.bowlingPositionData?.graphConfig?.helpText, 0)

            // Unlike the video handlers, the "info" event is logged on every click, whether or not
            // any help text exists.
            insightsFragment.insightsCardActionEvent(binding.tvBowlingPosition, "info")
        }

        fun bindWidgetViewController_typesOfWicketsInfoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            insightsFragment.showToolTip(binding.ivInfoTypesOfWickets, insightsFragment.typesOfWicketData?.graphConfig?.helpText, 0)

            insightsFragment.insightsCardActionEvent(binding.tvTypesOfWickets, "info")
        }

        fun bindWidgetViewController_typesOfWicketsShareClick(
            binding: FragmentBowlingInsightsBinding,
            insightsFragment: BowlingInsightsFragment,
            widgetView: View
        ) {
            // Same lock rule: when the overlay is visible, the share fields stay as they were.
            if (binding.viewTypesOfWicketsLock.root.visibility == View.VISIBLE) {
                insightsFragment.onLockedPrivilegeClick()
                return
            }

            insightsFragment.isShareOrSave = false
            insightsFragment.setShareViewVisibility(false)
            insightsFragment.setShareView(binding.cardTypesOfWickets)
            insightsFragment.shareText = insightsFragment.typesOfWicketData?.graphConfig?.shareText
            insightsFragment.shareContentType = insightsFragment.typesOfWicketData?.graphConfig?.name
            insightsFragment.shareView()
        }

        fun bindWidgetViewController_typeOfRunsInfoClick(
            insightsFragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            widgetView: View
        ) {
            insightsFragment.showToolTip(binding.ivInfoTypeOfRuns, insightsFragment.typesOfRunsData?.graphConfig?.helpText, 0)

            insightsFragment.insightsCardActionEvent(binding.tvTypeOfRuns, "info")
        }
    }

    /**
     * Nullable, but every handler shown here assigns false before calling shareView().
     */
    private var isShareOrSave: Boolean? = false
}
