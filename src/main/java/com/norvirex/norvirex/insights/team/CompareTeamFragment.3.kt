package com.norvirex.norvirex.insights.team

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.TossCompareModel

@Suppress("unused")
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    private var shareText: String? = null
    private var shareContentType: String? = null
    private var shareView: View? = null

    /**
     * These models stay null until loaded. The info, share and toggle handlers dereference them
     * with !!, so they must not be reachable before then.
     */
    private var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null

    private var tossComparision: TossCompareModel? = null
    private var averageRunsScored: AverageRunsModel? = null
    private var averageRunsGiven: AverageRunsModel? = null
    private var lastMatches: LastMatches? = null
    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException,
     * which would happen in the filter dialog arguments.
     */
    private lateinit var FILTER_TYPES_OF_RUNS_SCORED: String
    private var selectedFilterTypesOfRunsScored: Int? = null

    private var typesOfWicketsFilterTypes: ArrayList<Any>? = null

    /**
     * Nullable until the first share, when every share handler sets it to false.
     */
    private var isShareOrSave: Boolean? = null

    /**
     * The tooltip dereferences with !!, so a missing model or graphConfig throws before the
     * analytics event. The null-safe event call never logs a null name.
     */
    fun onInfoCurrentFormClick(binding: FragmentTeamCompareBinding, view: View) {
        showToolTip(
            binding.ivInfoCurrentForm,
            this@CompareTeamFragment.lastMatches!!.graphConfig!!.helpText,
            0L
        )
        setFireBaseCardActionEvent(
            this@CompareTeamFragment.lastMatches?.graphConfig?.name,
            "info"
        )
    }

    /**
     * The share handlers share one sequence: mark share mode, set visibility, pick the card, then
     * set the text and content type before addDeepLink and shareView. Every card follows the same
     * order.
     */
    fun onCurrentFormShareClick(binding: FragmentTeamCompareBinding, view: View) {
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardCurrentForm)
        shareText = this@CompareTeamFragment.lastMatches!!.graphConfig!!.helpText
        shareContentType = this@CompareTeamFragment.lastMatches!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    fun onInfoTossClick(binding: FragmentTeamCompareBinding, view: View) {
        showToolTip(
            binding.ivInfoToss,
            this@CompareTeamFragment.tossComparision!!.graphConfig!!.helpText,
            0L
        )
        setFireBaseCardActionEvent(
            this@CompareTeamFragment.tossComparision?.graphConfig?.name,
            "info"
        )
    }

    fun onTossShareClick(binding: FragmentTeamCompareBinding, view: View) {
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardToss)
        shareText = this@CompareTeamFragment.tossComparision!!.graphConfig!!.helpText
        shareContentType = this@CompareTeamFragment.tossComparision!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    fun onInfoAvgRunScoredClick(binding: FragmentTeamCompareBinding, view: View) {
        showToolTip(
            binding.ivInfoAvgRunScored,
            this@CompareTeamFragment.averageRunsScored!!.graphConfig!!.helpText,
            0L
        )
        setFireBaseCardActionEvent(
            this@CompareTeamFragment.averageRunsScored?.graphConfig?.name,
            "info"
        )
    }

    fun onAvgRunScoredShareClick(binding: FragmentTeamCompareBinding, view: View) {
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardAvgRunScored)
        shareText = averageRunsScored!!.graphConfig!!.helpText
        shareContentType = averageRunsScored!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    /**
     * The clicked team's flag comes from whether its label's paintFlags are exactly 0, so the
     * label's paint state holds the toggle. The other team is always passed true. Any paint flag
     * already set on the label reads as non-zero.
     */
    fun onAvgRunScoredTeamAClick(binding: FragmentTeamCompareBinding, view: View) {
        setAvgRunsData(
            binding.chartAvgRunScored,
            binding.tvAvgRunScoredTeamAName,
            binding.tvAvgRunScoredTeamBName,
            binding.ivArrowAvgRunScored,
            averageRunsScored!!,
            binding.tvAvgRunScoredTeamAName.paintFlags == 0,
            true,
            R.string.avg_runs_marker
        )
    }

    /**
     * Mirrors the team A handler with the roles swapped. Only team B's flag follows its label's
     * paintFlags.
     */
    fun onAvgRunScoredTeamBClick(binding: FragmentTeamCompareBinding, view: View) {
        setAvgRunsData(
            binding.chartAvgRunScored,
            binding.tvAvgRunScoredTeamAName,
            binding.tvAvgRunScoredTeamBName,
            binding.ivArrowAvgRunScored,
            averageRunsScored!!,
            true,
            binding.tvAvgRunScoredTeamBName.paintFlags == 0,
            R.string.avg_runs_marker
        )
    }

    fun onInfoAvgRunGivenClick(binding: FragmentTeamCompareBinding, view: View) {
        showToolTip(
            binding.ivInfoAvgRunGiven,
            this@CompareTeamFragment.averageRunsGiven!!.graphConfig!!.helpText,
            0L
        )
        setFireBaseCardActionEvent(
            this@CompareTeamFragment.averageRunsGiven?.graphConfig?.name,
            "info"
        )
    }

    fun onAvgRunGivenShareClick(binding: FragmentTeamCompareBinding, view: View) {
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardAvgRunGiven)
        shareText = averageRunsGiven!!.graphConfig!!.helpText
        shareContentType = averageRunsGiven!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    fun onAvgRunGivenTeamAClick(binding: FragmentTeamCompareBinding, view: View) {
        setAvgRunsData(
            binding.chartAvgRunGiven,
            binding.tvAvgRunGivenTeamAName,
            binding.tvAvgRunGivenTeamBName,
            binding.ivArrowAvgRunGiven,
            averageRunsGiven!!,
            binding.tvAvgRunGivenTeamAName.paintFlags == 0,
            true,
            R.string.avg_runs_marker
        )
    }

    fun onAvgRunGivenTeamBClick(binding: FragmentTeamCompareBinding, view: View) {
        setAvgRunsData(
            binding.chartAvgRunGiven,
            binding.tvAvgRunGivenTeamAName,
            binding.tvAvgRunGivenTeamBName,
            binding.ivArrowAvgRunGiven,
            averageRunsGiven!!,
            true,
            binding.tvAvgRunGivenTeamBName.paintFlags == 0,
            R.string.avg_runs_marker
        )
    }

    fun onInfoTypesOfRunsScoredClick(binding: FragmentTeamCompareBinding, view: View) {
        showToolTip(
            binding.ivInfoTypesOfRunsScored,
            this@CompareTeamFragment.teamTypesOfRunsScored!!.graphConfig!!.helpText,
            0L
        )
        setFireBaseCardActionEvent(
            this@CompareTeamFragment.teamTypesOfRunsScored?.graphConfig?.name,
            "info"
        )
    }

    fun onTypesOfRunsScoredShareClick(binding: FragmentTeamCompareBinding, view: View) {
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardTypesOfRunsScored)
        shareText = teamTypesOfRunsScored!!.graphConfig!!.helpText
        shareContentType = teamTypesOfRunsScored!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    fun onTypesOfRunsScoredFilterClick(view: View) {
        // This must run first: it fills typesOfWicketsFilterTypes, which is cast and put into the
        // arguments below.
        setTypeOfWicketFilterTypes()
        val df = FilterDialogFragmentKt.newInstance()
        // Style 1 is DialogFragment.STYLE_NO_TITLE, with the default theme
        df.setStyle(1, 0)
        val args1 = Bundle()

        args1.putString("dialog_title", getString(R.string.type_of_runs))
        args1.putString("filterType", FILTER_TYPES_OF_RUNS_SCORED)
        // The cast is unchecked, so every element must be Parcelable. A null list fails the
        // non-null cast before the dialog is built.
        @Suppress("UNCHECKED_CAST")
        args1.putParcelableArrayList("filter_data", typesOfWicketsFilterTypes as ArrayList<out Parcelable>)
        // A filter must already be selected. A null value throws here.
        args1.putInt("selectedFilter", selectedFilterTypesOfRunsScored!!)

        df.arguments = args1
        df.isCancelable = true
        df.show(childFragmentManager, "fragment_alert")
        // Logged after show(), with a null-safe name, so a missing graphConfig still opens the
        // dialog.
        setFireBaseCardActionEvent(
            this@CompareTeamFragment.teamTypesOfRunsScored?.graphConfig?.name,
            "filter"
        )
    }
}
