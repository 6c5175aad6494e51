package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.google.android.exoplayer2.metadata.subtitle.fwZFSQGdk

/**
 * Bowling insights screen. Each card's model is kept so its share, info and video actions can read
 * that card's graph config.
 */
class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer,
    Tooltip.Callback, View.OnClickListener {

    /**
     * Filled when the card data loads; until then the handlers below see null and share or show
     * nothing card-specific.
     */
    private var yearByYearStatsModel: YearByYearStatsModel? = null
    private var overAllStatsData: BowlingInsightsModel? = null
    private var wicketsInInningsData: BowlingInsightsModel? = null
    private var battingPositionWiseWickets: BowlingInsightsModel? = null
    private var wagonWheelData: BowlingInsightsModel? = null
    private var extrasData: BowlingInsightsModel? = null
    private var performanceByMatchInningsGraphConfig: GraphConfig? = null

    private var shareView: View? = null
    private var shareText: String? = null
    private var shareContentType: String? = null
    /**
     * Every share handler here resets this to false before sharing.
     */
    private var isShareOrSave: Boolean? = false

    companion object {
        /**
         * Each handler acts on the given fragment's private state, which a companion object can
         * reach; the clicked view argument is never read.
         */
        fun onExtrasShareClick(
            binding: FragmentBowlingInsightsBinding,
            fragment: BowlingInsightsFragment,
            view: View
        ) {
            // A visible lock overlay means the card is gated, so the tap goes to the privilege
            // prompt and returns before any share state changes.
            if (binding.viewExtrasLock.root.isVisible) {
                fragment.onLockedPrivilegeClick()
                return
            }
            // Share state is set in this order and shareView() is called last, so it reads the
            // view, text and content type chosen here.
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.setShareView(binding.cardExtras)
            // With no graph config loaded, shareText and shareContentType become null; no fallback
            // is applied.
            fragment.shareText = fragment.extrasData?.graphConfig?.shareText
            fragment.shareContentType = fragment.extrasData?.graphConfig?.name
            fragment.shareView()
        }

        fun onExtrasInfoClick(
            fragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            view: View
        ) {
            // The tooltip is anchored to the card's info icon.
            fragment.showToolTip(
                binding.ivInfoExtras,
                fragment.extrasData?.graphConfig?.helpText, 0
            )
            // Logged on every tap, even when no help text is loaded.
            fragment.insightsCardActionEvent(
                binding.tvExtras,
                "info"
            )
        }

        fun onWicketsInInningsShareClick(
            binding: FragmentBowlingInsightsBinding,
            fragment: BowlingInsightsFragment,
            view: View
        ) {
            if (binding.viewWicketsInInningsLock.root.isVisible) {
                fragment.onLockedPrivilegeClick()
                return
            }
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.setShareView(binding.cardWicketsInInnings)
            fragment.shareText = fragment.wicketsInInningsData?.graphConfig?.shareText
            fragment.shareContentType = fragment.wicketsInInningsData?.graphConfig?.name
            fragment.shareView()
        }

        fun onWicketsInInningsInfoClick(
            fragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoWicketsInInnings,
                fragment.wicketsInInningsData?.graphConfig?.helpText, 0
            )
            fragment.insightsCardActionEvent(
                binding.tvWicketsInInnings,
                "info"
            )
        }

        fun onPositionWiseWicketsShareClick(
            binding: FragmentBowlingInsightsBinding,
            fragment: BowlingInsightsFragment,
            view: View
        ) {
            if (binding.viewPositionWiseWicketLock.root.isVisible) {
                fragment.onLockedPrivilegeClick()
                return
            }
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.setShareView(binding.cardPositionWiseWickets)
            fragment.shareText = fragment.battingPositionWiseWickets?.graphConfig?.shareText
            fragment.shareContentType = fragment.battingPositionWiseWickets?.graphConfig?.name
            fragment.shareView()
        }

        fun onPositionWiseWicketsInfoClick(
            fragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoPositionWiseWickets,
                fragment.battingPositionWiseWickets?.graphConfig?.helpText, 0
            )
            fragment.insightsCardActionEvent(
                binding.tvPositionWiseWickets,
                "info"
            )
        }

        fun onStatsShareClick(
            binding: FragmentBowlingInsightsBinding,
            fragment: BowlingInsightsFragment,
            view: View
        ) {
            if (binding.viewStatsLock.root.isVisible) {
                fragment.onLockedPrivilegeClick()
                return
            }
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.setShareView(binding.cardStats)
            fragment.shareText = fragment.overAllStatsData?.graphConfig?.shareText
            fragment.shareView()
        }

        fun onBowlingPositionChanged(
            fragment: BowlingInsightsFragment,
            radioGroup: RadioGroup,
            checkedId: Int
        ) {

            // The checked id is not passed on; any change in the group runs the same filter.
            fragment.filterBowlingPosition()
        }

        fun onWagonWheelShareClick(
            binding: FragmentBowlingInsightsBinding,
            fragment: BowlingInsightsFragment,
            view: View
        ) {
            if (binding.viewWagonWheelLock.root.isVisible) {
                fragment.onLockedPrivilegeClick()
                return
            }
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            // Only the ground image of the wagon wheel is captured, not the whole card.
            fragment.setShareView(binding.rawWagonWheel.ivGround)
            fragment.shareText = fragment.wagonWheelData?.graphConfig?.shareText
            fragment.shareView()
        }

        fun onWagonWheelInfoClick(
            fragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoWagonWheel,
                fragment.wagonWheelData?.graphConfig?.helpText, 0
            )
            fragment.insightsCardActionEvent(
                binding.tvWagonWheel,
                "info"
            )
        }

        fun onWagonWheelVideoClick(
            fragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            view: View
        ) {
            // Nothing happens, and no event is logged, when there is no help video id.
            if (!Utils.isEmptyString(fragment.wagonWheelData?.graphConfig?.helpVideo)) {
                //Open Help video
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.wagonWheelData?.graphConfig?.helpVideo)
                // Playback always starts from the beginning.
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)

                // The "video" event is logged only after the player activity is started.
                fragment.insightsCardActionEvent(
                    binding.tvWagonWheel,
                    "video"
                )
            }
        }

        fun onStatsYearByYearShareClick(
            binding: FragmentBowlingInsightsBinding,
            fragment: BowlingInsightsFragment,
            view: View
        ) {
            if (binding.viewStatsYearByYearLock.root.isVisible) {
                fragment.onLockedPrivilegeClick()
                return
            }
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.setShareView(binding.cardStatsYearByYear)
            fragment.shareText = fragment.yearByYearStatsModel?.graphConfig?.shareText
            fragment.shareContentType = fragment.yearByYearStatsModel?.graphConfig?.name
            fragment.shareView()
        }

        fun onStatsYearByYearInfoClick(
            fragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            view: View
        ) {
            // An empty string is passed when no help text is loaded, while the extras, wickets,
            // position and wagon wheel tooltips pass null through.
            fragment.showToolTip(
                binding.ivInfoStatsYearByYear,
                fragment.yearByYearStatsModel?.graphConfig?.helpText
                    ?: "", 0
            )
            fragment.insightsCardActionEvent(
                binding.tvStatsYearByYear,
                "info"
            )
        }

        fun onPerformanceInfoClick(
            fragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoPerformanceByMatchInning,
                fragment.performanceByMatchInningsGraphConfig?.helpText ?: "", 0
            )
            fragment.insightsCardActionEvent(
                binding.tvPerformanceByMatchInning,
                "info"
            )
        }

        fun onPerformanceVideoClick(
            fragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            view: View
        ) {
            if (!Utils.isEmptyString(fragment.performanceByMatchInningsGraphConfig?.helpVideo)) {
                //Open Help video
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                // Same extras as the wagon wheel video: the help video id and a start offset of 0.
                intent.putExtra(
                    "extra_video_id",
                    fragment.performanceByMatchInningsGraphConfig?.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)

                fragment.insightsCardActionEvent(
                    binding.tvPerformanceByMatchInning,
                    "video"
                )
            }
        }

        fun onPerformanceShareClick(
            binding: FragmentBowlingInsightsBinding,
            fragment: BowlingInsightsFragment,
            view: View
        ) {
            if (binding.viewPerformanceByMatchInningLock.root.isVisible) {
                fragment.onLockedPrivilegeClick()
                return
            }
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.setShareView(binding.cardPerformanceByMatchInning)
            fragment.shareText = fragment.performanceByMatchInningsGraphConfig?.shareText
            fragment.shareContentType = fragment.performanceByMatchInningsGraphConfig?.name
            fragment.shareView()
        }

        fun onPitchTypeAnalysisInfoClick(
            fragment: BowlingInsightsFragment,
            binding: FragmentBowlingInsightsBinding,
            view: View
        ) {
            // Falls back to a fixed constant when no help text is loaded.
            fragment.showToolTip(
                binding.ivInfoPitchTypeAnalysis,
                fragment.performanceByMatchInningsGraphConfig?.helpText
                    ?: fwZFSQGdk.vyPmTAIRSYPTm, 0
            )
            fragment.insightsCardActionEvent(
                binding.tvPitchTypeAnalysis,
                "info"
            )
        }
    }

}
