package com.norvirex.norvirex.insights.player

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareHorizontalLegendsBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareVerticalLegendsBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.insights.model.BattingCompareTypesOfRunsV1
import com.norvirex.norvirex.insights.model.CompareExtrasData
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.Statistics

class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    /**
     * This is sent to the filter dialog under "filterType" for the types-of-runs card.
     */
    val FILTER_TYPES_OF_RUNS: String
    val FILTER_EXTRAS: String

    /**
     * The list is cast to a Parcelable list before it goes to the filter dialog, so only
     * Parcelable items may be stored here.
     */
    var battingHandFilterTypes: ArrayList<Any>? = null

    /**
     * Position 0 matches the no-filter state in checkIsFilterApplied. This value is dereferenced
     * with !! when the filter dialog opens.
     */
    var selectedFilterTypesOfRuns: Int? = 0
    var selectedFilterExtras: Int? = 0

    var playerId: Int? = null

    var comparisonData: Statistics? = null
    var statsData: Statistics? = null
    var typesOfRunsGraphData: BattingCompareTypesOfRunsV1? = null
    var extrasGraphData: CompareExtrasData? = null

    var infoView: SquaredImageView? = null

    var wicketsInInningsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    var typesOfRunsLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    var extrasLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    var bowlingPositionLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null

    private fun checkIsFilterApplied(filterIcon: SquaredImageView?, position: Int?) {
        // Position 0 means no filter and tints the icon white. Any other value, including null,
        // tints it orange.
        if (position == 0) {
            filterIcon?.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.white),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
        } else {
            filterIcon?.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.orange),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
        }
    }

    companion object {
        /**
         * Each help lookup returns null until the matching data has been set, rather than
         * throwing.
         */
        private fun comparisonGraphConfig(fragment: BowlingComparisonFragment): GraphConfig? =
            fragment.comparisonData?.graphConfig

        private fun comparisonHelpVideo(fragment: BowlingComparisonFragment): String? =
            comparisonGraphConfig(fragment)?.helpVideo

        private fun comparisonHelpText(fragment: BowlingComparisonFragment): String? =
            comparisonGraphConfig(fragment)?.helpText

        private fun statsGraphConfig(fragment: BowlingComparisonFragment): GraphConfig? =
            fragment.statsData?.graphConfig

        private fun statsHelpVideo(fragment: BowlingComparisonFragment): String? =
            statsGraphConfig(fragment)?.helpVideo

        private fun statsHelpText(fragment: BowlingComparisonFragment): String? =
            statsGraphConfig(fragment)?.helpText

        private fun onWicketsPlayerAToggle(fragment: BowlingComparisonFragment, view: View) {
            // A legend label counts as active only while its paintFlags is exactly 0, so any flag
            // on it, not just strike-through, marks that player as inactive. The other player is
            // always passed as true, so toggling one legend turns the other back on.
            val isPlayerAActive =
                fragment.wicketsInInningsLegendsBinding?.tvPlayerAName?.paintFlags == 0
            fragment.setWicketInMatchesData(isPlayerAActive, true)
        }

        private fun onWicketsPlayerBToggle(fragment: BowlingComparisonFragment, view: View) {
            val isPlayerBActive =
                fragment.wicketsInInningsLegendsBinding?.tvPlayerBName?.paintFlags == 0
            fragment.setWicketInMatchesData(true, isPlayerBActive)
        }

        private fun onTypesOfRunsPlayerAToggle(fragment: BowlingComparisonFragment, view: View) {
            val playerA = fragment.typesOfRunsGraphData?.playerA
            val playerB = fragment.typesOfRunsGraphData?.playerB
            // Same paintFlags rule as the wickets legend; player B is forced to true.
            val isPlayerAActive =
                fragment.typesOfRunsLegendsBinding?.tvPlayerAName?.paintFlags == 0
            fragment.setTypeOfRunsData(playerA, playerB, isPlayerAActive, true)
        }

        private fun onTypesOfRunsPlayerBToggle(fragment: BowlingComparisonFragment, view: View) {
            val playerA = fragment.typesOfRunsGraphData?.playerA
            val playerB = fragment.typesOfRunsGraphData?.playerB
            val isPlayerBActive =
                fragment.typesOfRunsLegendsBinding?.tvPlayerBName?.paintFlags == 0
            fragment.setTypeOfRunsData(playerA, playerB, true, isPlayerBActive)
        }

        private fun onExtrasPlayerAToggle(fragment: BowlingComparisonFragment, view: View) {
            val playerA = fragment.extrasGraphData?.playerA
            val playerB = fragment.extrasGraphData?.playerB
            // Same paintFlags rule; player B is forced to true whatever its legend shows.
            val isPlayerAActive =
                fragment.extrasLegendsBinding?.tvPlayerAName?.paintFlags == 0
            fragment.setExtrasData(playerA, playerB, isPlayerAActive, true)
        }

        private fun onExtrasPlayerBToggle(fragment: BowlingComparisonFragment, view: View) {
            val playerA = fragment.extrasGraphData?.playerA
            val playerB = fragment.extrasGraphData?.playerB
            val isPlayerBActive =
                fragment.extrasLegendsBinding?.tvPlayerBName?.paintFlags == 0
            fragment.setExtrasData(playerA, playerB, true, isPlayerBActive)
        }

        private fun onBowlingPositionPlayerAToggle(fragment: BowlingComparisonFragment, view: View) {
            val isPlayerAActive =
                fragment.bowlingPositionLegendsBinding?.tvPlayerAName?.paintFlags == 0
            fragment.setBowlingPositionData(isPlayerAActive, true)
        }

        private fun onBowlingPositionPlayerBToggle(fragment: BowlingComparisonFragment, view: View) {
            val isPlayerBActive =
                fragment.bowlingPositionLegendsBinding?.tvPlayerBName?.paintFlags == 0
            fragment.setBowlingPositionData(true, isPlayerBActive)
        }

        private fun onTypesOfRunsFilterClick(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {

            // A missing config or data counts as unlocked. For a locked card the dialog is never
            // built and no "filter" event is logged.
            if (fragment.typesOfRunsGraphData?.graphConfig?.isLocked == 1) {
                fragment.onLockedPrivilegeClick()
                return
            }

            // This must run before the bundle is built, because the next step reads
            // battingHandFilterTypes right away.
            fragment.setBattingHandFilterTypes()

            val newFragment = FilterDialogFragmentKt.newInstance()
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.getString(R.string.type_of_runs))
            bundle.putString("filterType", fragment.FILTER_TYPES_OF_RUNS)
            // This cast throws if battingHandFilterTypes is still null. Every element must also be
            // Parcelable, even though the list is declared as ArrayList<Any>.
            bundle.putParcelableArrayList("filter_data", fragment.battingHandFilterTypes as ArrayList<out Parcelable>)
            // This throws if selectedFilterTypesOfRuns was set to null. It starts at 0.
            bundle.putInt("selectedFilter", fragment.selectedFilterTypesOfRuns!!)

            newFragment.arguments = bundle
            newFragment.isCancelable = true
            // Both filter dialogs use the same tag on childFragmentManager. Only the title,
            // "filterType" and the selected index differ between them.
            newFragment.show(fragment.childFragmentManager, "fragment_alert")

            fragment.insightsCardActionEvent(binding.includeTypesOfRuns.headerView.titleView(), "filter")

        }

        private fun onExtrasFilterClick(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // As for types of runs, a locked extras card stops here before any dialog or event.
            if (fragment.extrasGraphData?.graphConfig?.isLocked == 1) {
                fragment.onLockedPrivilegeClick()
                return
            }

            fragment.setBattingHandFilterTypes()

            val newFragment = FilterDialogFragmentKt.newInstance()
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.getString(R.string.extras))
            bundle.putString("filterType", fragment.FILTER_EXTRAS)
            bundle.putParcelableArrayList("filter_data", fragment.battingHandFilterTypes as ArrayList<out Parcelable>)
            bundle.putInt("selectedFilter", fragment.selectedFilterExtras!!)

            newFragment.arguments = bundle
            newFragment.isCancelable = true
            newFragment.show(fragment.childFragmentManager, "fragment_alert")
            fragment.insightsCardActionEvent(binding.includeExtras.headerView.titleView(), "filter")
        }

        private fun onWagonWheelInfoClick(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {

            // Guests and other signed-in users get the same text, with the player's name filled in
            // twice. Only a match between userId and playerId shows the self text.
            if (NorviRex.getApp().isGuestUser) {
                //guest user
                fragment.showToolTip(binding.includeWagonWheel.headerView.infoView(), fragment.getString(R.string.help_playing_style_other, (fragment.activity as PlayerInsightsActivity).playerInsights?.name, (fragment.activity as PlayerInsightsActivity).playerInsights?.name), 0L)
            } else {
                //check user
                if (NorviRex.getApp().currentUser.userId == fragment.playerId) {
                    //user is currently logged
                    fragment.showToolTip(binding.includeWagonWheel.headerView.infoView(), fragment.getString(R.string.help_playing_style_self), 0L)
                } else {
                    //user login but this is other account
                    fragment.showToolTip(binding.includeWagonWheel.headerView.infoView(), fragment.getString(R.string.help_playing_style_other, (fragment.activity as PlayerInsightsActivity).playerInsights?.name, (fragment.activity as PlayerInsightsActivity).playerInsights?.name), 0L)
                }
            }

            // The "info" event is logged for every branch above, after the tooltip is shown.
            fragment.insightsCardActionEvent(binding.includeWagonWheel.headerView.titleView(), "info")
        }
    }

}
