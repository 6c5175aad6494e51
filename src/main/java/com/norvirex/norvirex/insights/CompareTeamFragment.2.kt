package com.norvirex.norvirex.insights

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.github.mikephil.charting.charts.BarChart

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private var averageRunsScored: AverageRunsModel? = null
    private var averageRunsGiven: AverageRunsModel? = null
    private var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    private var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null
    private var typesOfRunsModelA: TypeOfRunsGraphModel? = null
    private var typeOfRunsModelB: TypeOfRunsGraphModel? = null
    private var typeface: Typeface? = null
    private var teamA: Team? = null
    private var teamB: Team? = null
    private var teamId: String? = null
    private var battingFragment: BattingComparisonFragmentKt? = null
    private var bowlingFragment: BowlingComparisonFragment? = null
    private var fieldingFragment: FieldingComparisonFragment? = null
    private var pagerAdapter: CommonPagerAdapter? = null

    private var ballType: String? = null
    private var playerRole: String? = null
    private var denomination: String? = null

    private val insightsType = 70
    private var cardName: String? = null
    private var sample: Boolean = false
    private var disableSharing: Boolean? = null
    private var bowlingShareOption: Boolean? = null

    /**
     * Passed to the filter dialog as its filterType.
     */
    private val filterA = Constants.TYPE_OF_RUN_SCORED
    private var typesOfRunsFilter: Int? = null

    private var filterModels: ArrayList<FilterModel>? = null

    /**
     * Toggles team A in the average runs scored graph
     */
    private fun shareAvgRunsScoredTeamA() {
        // The tapped team's flag is true only when its name label has no paint flags set, and the
        // other team is always passed as true. Throws if averageRunsScored has not been loaded
        // yet.
        setAverageRunsChart(
            requireView().findViewById<BarChart>(R.id.chartAvgRunScored),
            requireView().findViewById<TextView>(R.id.tvAvgRunScoredTeamAName),
            requireView().findViewById<TextView>(R.id.tvAvgRunScoredTeamBName),
            requireView().findViewById<SquaredImageView>(R.id.ivArrowAvgRunScored),
            averageRunsScored!!,
            requireView().findViewById<TextView>(R.id.tvAvgRunScoredTeamAName).paintFlags == 0,
            true,
            R.string.avg_runs_marker
        )
    }

    /**
     * Toggles team B in the average runs scored graph
     */
    private fun shareAvgRunsScoredTeamB() {
        // Mirrors the team A toggle. Team A is always passed as true, and team B's flag comes from
        // its own label's paint flags.
        setAverageRunsChart(
            requireView().findViewById<BarChart>(R.id.chartAvgRunScored),
            requireView().findViewById<TextView>(R.id.tvAvgRunScoredTeamAName),
            requireView().findViewById<TextView>(R.id.tvAvgRunScoredTeamBName),
            requireView().findViewById<SquaredImageView>(R.id.ivArrowAvgRunScored),
            averageRunsScored!!,
            true,
            requireView().findViewById<TextView>(R.id.tvAvgRunScoredTeamBName).paintFlags == 0,
            R.string.avg_runs_marker
        )
    }

    /**
     * Toggles team A in the average runs given graph
     */
    private fun shareAvgRunsGivenTeamA() {
        setAverageRunsChart(
            requireView().findViewById<BarChart>(R.id.chartAvgRunGiven),
            requireView().findViewById<TextView>(R.id.tvAvgRunGivenTeamAName),
            requireView().findViewById<TextView>(R.id.tvAvgRunGivenTeamBName),
            requireView().findViewById<SquaredImageView>(R.id.ivArrowAvgRunGiven),
            averageRunsGiven!!,
            requireView().findViewById<TextView>(R.id.tvAvgRunGivenTeamAName).paintFlags == 0,
            true,
            R.string.avg_runs_marker
        )
    }

    /**
     * Toggles team B in the average runs given graph
     */
    private fun shareAvgRunsGivenTeamB() {
        setAverageRunsChart(
            requireView().findViewById<BarChart>(R.id.chartAvgRunGiven),
            requireView().findViewById<TextView>(R.id.tvAvgRunGivenTeamAName),
            requireView().findViewById<TextView>(R.id.tvAvgRunGivenTeamBName),
            requireView().findViewById<SquaredImageView>(R.id.ivArrowAvgRunGiven),
            averageRunsGiven!!,
            true,
            requireView().findViewById<TextView>(R.id.tvAvgRunGivenTeamBName).paintFlags == 0,
            R.string.avg_runs_marker
        )
    }

    private fun showAvgRunsGivenInfo() {
        // Throws if the given-runs data or its graph config is missing, though the log call below
        // tolerates nulls.
        showToolTip(
            requireView().findViewById(R.id.ivInfoAvgRunGiven) as SquaredImageView,
            averageRunsGiven!!.graphConfig!!.helpText, 0L
        )
        logCardAction(averageRunsGiven?.graphConfig?.name, "info")
    }

    fun shareAvgRunsGivenCard() {
        // Sharing is switched on and icons hidden before the card view is set and the share
        // begins.
        disableSharing = false
        setIconsVisibility(false)
        // Throws if the average-runs-given card is not in the current layout.
        setShareView(requireView().findViewById<CardView>(R.id.cardAvgRunGiven)!!)
        // Throws if the given-runs data or its graph config has not been loaded, before any
        // sharing starts.
        helpText = averageRunsGiven!!.graphConfig!!.helpText
        cardName = averageRunsGiven!!.graphConfig!!.name
        shareTeamInsight()
        onCardShared()
    }

    /**
     * Toggles team A in the types of runs scored graph
     */
    private fun shareTypesOfRunsScoredTeamA() {
        // Throws if the scored-runs graph config is missing. Both type models are passed even when
        // they are null.
        setTypesOfRunsChart(
            requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored),
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamAName),
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamBName),
            typesOfRunsModelA,
            typeOfRunsModelB,
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamAName).paintFlags == 0,
            true,
            teamTypesOfRunsScored!!.graphConfig!!
        )
    }

    /**
     * Toggles team B in the types of runs scored graph
     */
    private fun shareTypesOfRunsScoredTeamB() {
        setTypesOfRunsChart(
            requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored),
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamAName),
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamBName),
            typesOfRunsModelA,
            typeOfRunsModelB,
            true,
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamBName).paintFlags == 0,
            teamTypesOfRunsScored!!.graphConfig!!
        )
    }

    private fun showTypesOfRunsScoredInfo() {
        // Throws if the scored-runs data or its graph config is missing.
        showToolTip(
            requireView().findViewById(R.id.ivInfoTypesOfRunsScored) as SquaredImageView,
            teamTypesOfRunsScored!!.graphConfig!!.helpText, 0L
        )
        logCardAction(teamTypesOfRunsScored?.graphConfig?.name, "info")
    }

    fun shareTypesOfRunsScoredCard() {
        disableSharing = false
        setIconsVisibility(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardTypesOfRunsScored)!!)
        // Throws if the scored-runs data or its graph config has not been loaded.
        helpText = teamTypesOfRunsScored!!.graphConfig!!.helpText
        cardName = teamTypesOfRunsScored!!.graphConfig!!.name
        shareTeamInsight()
        onCardShared()
    }

    fun shareTypesOfRunsGivenCard() {
        disableSharing = false
        setIconsVisibility(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardTypesOfRunsGiven))
        helpText = teamTypesOfRunsGiven!!.graphConfig!!.helpText
        cardName = teamTypesOfRunsGiven!!.graphConfig!!.name
        shareTeamInsight()
        onCardShared()
    }

    private fun showTypesOfRunsGivenInfo() {
        // Throws if the given-runs types data or its graph config is missing.
        showToolTip(
            requireView().findViewById(R.id.ivInfoTypesOfRunsGiven) as SquaredImageView,
            teamTypesOfRunsGiven!!.graphConfig!!.helpText, 0L
        )
        logCardAction(teamTypesOfRunsGiven?.graphConfig?.name, "info")
    }

    fun openSelectTeam() {
        // Only pro users can pick a team to compare with
        if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1) {
            (activity as TeamInsighsActivity).openBottomSheetForBecomePro()
            return
        }

        val intent = Intent(activity, SelectPlayerActivity::class.java)
        // The teamId extra is left out when no team A is set, so the receiver must handle it being
        // absent.
        if (teamA != null)
            intent.putExtra("teamId", teamA!!.pk_teamID)

        intent.putExtra("isSelectTeam", true)
        intent.putExtra("isSample", sample)
        intent.putExtra("isComapre", true)
        // insightsType (70) is the request code, so the result has to be matched against that same
        // value.
        startActivityForResult(intent, insightsType)

    }

    fun openFilterDialog() {
        initFilterData()
        val filterDialog = FilterDialogFragmentKt.newInstance()
        filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)


        val args = Bundle()
        args.putString("dialog_title", getString(R.string.type_of_runs))
        args.putString("filterType", filterA)
        // The cast to a non-null list throws if filterModels is still null, so initFilterData()
        // has to fill it first.
        args.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
        // Throws if typesOfRunsFilter is still null, so a filter value must exist before the
        // dialog opens.
        args.putInt("selectedFilter", typesOfRunsFilter!!)

        filterDialog.arguments = args
        filterDialog.isCancelable = true
        filterDialog.show(childFragmentManager, "fragment_alert")
        // The filter action is logged under the types-of-runs-scored card name.
        logCardAction(teamTypesOfRunsScored?.graphConfig?.name, "filter")
    }

    var helpText: String? = null
    private fun onShareDialogClick(v: View?) {

        // Throws if the view is null.
        when (v!!.id) {

            com.norvirex.norvirex.alpha.R.id.btnCancel -> {
                // Restores the icons that the share methods hide before setting the share view.
                setIconsVisibility(true)
            }
            // Request code 102 identifies this storage permission request when its result comes
            // back.
            com.norvirex.norvirex.alpha.R.id.btnAction -> requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                102
            )
        }

    }

    /**
     * Span size of a grid item, taken from its model
     */
    private fun getTitleValueSpanSize(list: List<TitleValueModel>, manager: GridLayoutManager, position: Int): Int {
        // Throws if position is outside the list.
        return list[position].spanSize
    }

}
