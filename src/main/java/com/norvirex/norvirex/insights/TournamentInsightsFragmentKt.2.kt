package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.TournamentInsights
import com.orhanobut.logger.Logger

/**
 * Handlers in the companion object take the fragment as a parameter and still read and write its
 * private fields, because a companion object can access private members of its outer class.
 */
class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {
    private var isUserPro: Boolean = false
    private var tournamentInsights: TournamentInsights? = null
    private var shareContentType: String? = null
    private var shareText: String? = null

    internal lateinit var shareView: View

    val FILTER_TYPE_OF_WICKETS = "filterTypeOfWickets"

    private var selectedFilterTypesOfWickets: Int? = null
    private var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null

    private var typeOfRunsFilterTypes: ArrayList<*>? = null

    companion object {
        fun onInfoTypeOfWicketsClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View,
        ) {
            // Throws NullPointerException if tournamentInsights, typesOfWickets or graphConfig is
            // null. When that happens, the event below is never logged.
            fragment.showToolTip(
                binding.ivInfoTypeOfWickets,
                fragment.tournamentInsights!!.typesOfWickets!!.graphConfig!!.helpText,
                0
            )
            // Safe calls here, so a missing config passes a null name to the event rather than
            // throwing.
            fragment.setFireBaseCardActionEvent(
                fragment.tournamentInsights?.typesOfWickets?.graphConfig?.name,
                "info"
            )
        }

        fun onShareTypeOfWicketsClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View,
        ) {
            // Users without pro get onLockedPrivilegeClick() only. No share fields are changed and
            // nothing is shared.
            if (!fragment.isUserPro) {
                fragment.onLockedPrivilegeClick()
            } else {
                fragment.setShareViewVisibility(false)
                // shareView, shareText and shareContentType are overwritten on every share, so
                // they always hold the values of the last card shared.
                fragment.shareView = binding.cardTypeOfWickets
                fragment.shareText = fragment.tournamentInsights!!.typesOfWickets!!.graphConfig!!.shareText
                fragment.shareContentType = fragment.tournamentInsights!!.typesOfWickets!!.graphConfig!!.name
                fragment.addDeepLink()
                fragment.shareView()
            }
        }

        fun onHelpVideoScoreOnGroundClick(fragment: TournamentInsightsFragmentKt, view: View) {
            // When helpVideo is empty, nothing happens: no player opens and no "video" event is
            // logged.
            if (!Utils.isEmptyString(fragment.tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo
                )
                // Playback starts from the beginning of the video.
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(
                    fragment.tournamentInsights?.typesOfWickets?.graphConfig?.name,
                    "video"
                )
            }
        }

        fun onInfoTypeOfWicketsPaceVsSpinClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View,
        ) {
            fragment.showToolTip(
                binding.ivInfoTypeOfWicketsPaceVsSpin,
                fragment.performanceAgainstBowlingTypeModel?.graphConfig?.helpText ?: "",
                0
            )
            fragment.setFireBaseCardActionEvent(
                fragment.performanceAgainstBowlingTypeModel?.graphConfig?.name,
                "info"
            )
        }

        fun onShareTypeOfWicketsPaceVsSpinClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View,
        ) {
            if (!fragment.isUserPro) {
                fragment.onLockedPrivilegeClick()
            } else {
                fragment.setShareViewVisibility(false)
                fragment.shareView = binding.cardTypeOfWicketsPaceVsSpin
                // A null model leaves shareText and shareContentType null rather than throwing.
                fragment.shareText = fragment.performanceAgainstBowlingTypeModel?.graphConfig?.shareText
                fragment.shareContentType = fragment.performanceAgainstBowlingTypeModel?.graphConfig?.name
                fragment.addDeepLink()
                fragment.shareView()
            }
        }

        // Once scrolling stops, logs a view event for the first insights card on screen
        fun onScrollStateChanged(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            isScrolling: Boolean
        ) {
            if (!isScrolling) {
                Logger.d("event----  stop scrolling")
                // The order of this chain sets priority. Each stop logs only one card: the first
                // visible one in this list, even when several are on screen.
                if (fragment.isVisible(binding.tvScoreOnGround)) {
                    fragment.insightsCardViewEvent(binding.tvScoreOnGround)
                } else if (fragment.isVisible(binding.tvWinningCount)) {
                    fragment.insightsCardViewEvent(binding.tvWinningCount)
                } else if (fragment.isVisible(binding.tvTotalBoundaries)) {
                    fragment.insightsCardViewEvent(binding.tvTotalBoundaries)
                } else if (fragment.isVisible(binding.tvTypeOfWickets)) {
                    fragment.insightsCardViewEvent(binding.tvTypeOfWickets)
                } else if (fragment.isVisible(binding.tvTypeOfWicketsPaceVsSpin)) {
                    fragment.insightsCardViewEvent(binding.tvTypeOfWicketsPaceVsSpin)
                } else if (fragment.isVisible(binding.tvHighlights)) {
                    fragment.insightsCardViewEvent(binding.tvHighlights)
                } else if (fragment.isVisible(binding.tvLastMatches)) {
                    fragment.insightsCardViewEvent(binding.tvLastMatches)
                } else if (fragment.isVisible(binding.tvSpinVsPace)) {
                    fragment.insightsCardViewEvent(binding.tvSpinVsPace)
                } else if (fragment.isVisible(binding.tvExtras)) {
                    fragment.insightsCardViewEvent(binding.tvExtras)
                } else if (fragment.isVisible(binding.tvStats)) {
                    fragment.insightsCardViewEvent(binding.tvStats)
                } else if (fragment.isVisible(binding.tvTeamAnalysis)) {
                    fragment.insightsCardViewEvent(binding.tvTeamAnalysis)
                }
            }
        }

        fun onHelpVideoClick(fragment: TournamentInsightsFragmentKt, view: View) {
            if (!Utils.isEmptyString(fragment.tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(
                    fragment.tournamentInsights?.typesOfWickets?.graphConfig?.name,
                    "video"
                )
            }
        }

        fun onFilterTypeOfWicketsClick(fragment: TournamentInsightsFragmentKt, view: View) {
            if (!fragment.isUserPro) {
                fragment.onLockedPrivilegeClick()
            } else {
                // This must run before typeOfRunsFilterTypes is bundled below.
                fragment.setTypeOfRunsFilterTypes()
                val dialogFragment: DialogFragment =
                    com.norvirex.norvirex.insights.FilterDialogFragmentKt.newInstance()
                dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                val bundle = Bundle()
                bundle.putString("dialog_title", fragment.getString(R.string.type_of_wicket))
                // The dialog receives this value under "filterType" to tell which filter it is
                // showing.
                bundle.putString("filterType", fragment.FILTER_TYPE_OF_WICKETS)
                bundle.putParcelableArrayList(
                    "filter_data",
                    fragment.typeOfRunsFilterTypes as ArrayList<out Parcelable>
                )
                // Precondition: a wicket filter must already be selected, otherwise this throws
                // NullPointerException.
                bundle.putInt("selectedFilter", fragment.selectedFilterTypesOfWickets!!)
                bundle.putString("filterExtraNote", fragment.getString(R.string.info_msg_for_lhb_rhb))
                dialogFragment.setArguments(bundle)
                dialogFragment.setCancelable(true)
                // Showing the dialog on childFragmentManager ties it to this fragment's lifecycle,
                // not the activity's.
                dialogFragment.show(fragment.childFragmentManager, "fragment_alert")
                fragment.setFireBaseCardActionEvent(
                    fragment.tournamentInsights?.typesOfWickets?.graphConfig?.name,
                    "filter"
                )
            }
        }

        fun onInfoLastMatchesClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View,
        ) {
            fragment.showToolTip(
                binding.ivInfoLastMatches,
                fragment.tournamentInsights!!.lastMatches!!.graphConfig!!.helpText,
                0
            )
            fragment.setFireBaseCardActionEvent(
                fragment.tournamentInsights?.lastMatches?.graphConfig?.name,
                "info"
            )
        }

        fun onShareLastMatchesClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View,
        ) {
            if (!fragment.isUserPro) {
                fragment.onLockedPrivilegeClick()
            } else {
                fragment.setShareViewVisibility(false)
                fragment.shareView = binding.cardLastMatches
                // Throws if lastMatches or its graphConfig is null, after the share view has been
                // hidden and reassigned.
                fragment.shareText = fragment.tournamentInsights!!.lastMatches!!.graphConfig!!.shareText
                fragment.shareContentType = fragment.tournamentInsights!!.lastMatches!!.graphConfig!!.name
                fragment.addDeepLink()
                fragment.shareView()
            }
        }
    }
}
