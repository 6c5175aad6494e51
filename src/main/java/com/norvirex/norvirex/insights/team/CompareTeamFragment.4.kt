package com.norvirex.norvirex.insights.team

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.TypeOfRunsGraphModel

/**
 * Compares two teams through insight cards such as types of runs, extras, top batsman, top bowler
 * and overall stats. Each card can show a help tooltip and be shared.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    /**
     * Holds the graph config for the runs-scored card. The team A and team B data below feed the
     * same chart.
     */
    private var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    private var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    private var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null
    private var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    private var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null

    private var isShareOrSave: Boolean? = false
    private var shareContentType: String? = ""
    private var extrasGraphData: Extras? = null
    private var topBatsman: GraphDataBestBatsman? = null
    private var topBowler: GraphDataBestBowler? = null
    private var shareView: View? = null
    private var shareText: String? = ""
    private var overAllInsights: Statistics? = null

    //region Filters
    private var typesOfWicketsFilterTypes: ArrayList<*>? = null
    private val FILTER_TYPES_OF_RUNS_GIVEN: String
    private var selectedFilterTypesOfRunsGiven: Int? = 0
    private var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null
    //endregion

    //region click events
    // Listeners of the types of runs, extras, top batsman, top bowler and overall insights cards
    private fun bindWidgetEventHandler() {
        // If binding is null, no card listener is attached at all.
        binding?.apply {
            //region Types of runs scored filtered by team
            tvTypesOfRunsScoredTeamAName.setOnClickListener {
                // The tapped team's flag is true only when its label has no paint flags set, while
                // the other team is always passed true. Taps before teamTypesOfRunsScored and its
                // graphConfig are loaded throw a NullPointerException.
                setTypesOfRunsData(
                    chartTypesOfRunsScored,
                    tvTypesOfRunsScoredTeamAName,
                    tvTypesOfRunsScoredTeamBName,
                    typesOfRunsScoredAllTeamA,
                    typesOfRunsScoredAllTeamB,
                    tvTypesOfRunsScoredTeamAName.paintFlags == 0,
                    true,
                    teamTypesOfRunsScored!!.graphConfig!!
                )
            }

            tvTypesOfRunsScoredTeamBName.setOnClickListener {
                setTypesOfRunsData(
                    chartTypesOfRunsScored,
                    tvTypesOfRunsScoredTeamAName,
                    tvTypesOfRunsScoredTeamBName,
                    typesOfRunsScoredAllTeamA,
                    typesOfRunsScoredAllTeamB,
                    true,
                    tvTypesOfRunsScoredTeamBName.paintFlags == 0,
                    teamTypesOfRunsScored!!.graphConfig!!
                )
            }
            //endregion

            //region Types of runs given
            ivInfoTypesOfRunsGiven.setOnClickListener {
                // A null teamTypesOfRunsGiven or graphConfig throws here, before the analytics
                // event is logged.
                showToolTip(ivInfoTypesOfRunsGiven, teamTypesOfRunsGiven!!.graphConfig!!.helpText, 0L)
                setFireBaseCardActionEvent(teamTypesOfRunsGiven?.graphConfig?.name, "info")
            }

            ivShareTypesOfRunsGiven.setOnClickListener {
                // Each share tap overwrites the same fields, so they hold only the last card
                // shared. They are all set before addDeepLink() and shareView() run.
                isShareOrSave = false
                setShareViewVisibility(false)
                setShareView(cardTypesOfRunsGiven)
                shareText = teamTypesOfRunsGiven!!.graphConfig!!.helpText
                shareContentType = teamTypesOfRunsGiven!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            llFilterLayoutTypesOfRunsGiven.setOnClickListener {
                // Runs before the bundle is built, because typesOfWicketsFilterTypes is read
                // further down in this handler.
                setTypeOfWicketFilterTypes()
                val filterDialog = FilterDialogFragmentKt.newInstance()
                filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                val bundle = Bundle()
                bundle.putString("dialog_title", getString(R.string.type_of_runs))
                bundle.putString("filterType", FILTER_TYPES_OF_RUNS_GIVEN)
                // The cast checks only that the object is an ArrayList, not its element types. A
                // null list throws here, so setTypeOfWicketFilterTypes() must leave it non-null.
                bundle.putParcelableArrayList("filter_data", typesOfWicketsFilterTypes as ArrayList<out Parcelable>)
                // Starts at 0 and must never be set to null, or this unwrap throws.
                bundle.putInt("selectedFilter", selectedFilterTypesOfRunsGiven!!)
                filterDialog.arguments = bundle
                filterDialog.isCancelable = true
                // Shown through childFragmentManager, so the dialog belongs to this fragment
                // rather than its activity.
                filterDialog.show(childFragmentManager, "fragment_alert")
                setFireBaseCardActionEvent(teamTypesOfRunsGiven?.graphConfig?.name, "filter")
            }
            //endregion

            //region Types of runs given filtered by team
            tvTypesOfRunsGivenTeamAName.setOnClickListener {
                // Same flag rule as the runs-scored labels, here applied to the runs-given chart.
                setTypesOfRunsData(
                    chartTypesOfRunsGiven,
                    tvTypesOfRunsGivenTeamAName,
                    tvTypesOfRunsGivenTeamBName,
                    typesOfRunsGivenAllTeamA,
                    typesOfRunsGivenAllTeamB,
                    tvTypesOfRunsGivenTeamAName.paintFlags == 0,
                    true,
                    teamTypesOfRunsGiven!!.graphConfig!!
                )
            }

            tvTypesOfRunsGivenTeamBName.setOnClickListener {
                setTypesOfRunsData(
                    chartTypesOfRunsGiven,
                    tvTypesOfRunsGivenTeamAName,
                    tvTypesOfRunsGivenTeamBName,
                    typesOfRunsGivenAllTeamA,
                    typesOfRunsGivenAllTeamB,
                    true,
                    tvTypesOfRunsGivenTeamBName.paintFlags == 0,
                    teamTypesOfRunsGiven!!.graphConfig!!
                )
            }
            //endregion

            //region Extras
            ivInfoExtras.setOnClickListener {
                // Info and share handlers for the remaining cards assume their data and
                // graphConfig are loaded, and throw otherwise.
                showToolTip(ivInfoExtras, extrasGraphData!!.graphConfig!!.helpText, 0L)
                setFireBaseCardActionEvent(extrasGraphData?.graphConfig?.name, "info")
            }

            ivShareExtras.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                setShareView(cardExtras)
                shareText = extrasGraphData!!.graphConfig!!.helpText
                shareContentType = extrasGraphData!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }
            //endregion

            //region Top Batsman
            ivInfoTopBatsman.setOnClickListener {
                showToolTip(ivInfoTopBatsman, topBatsman!!.graphConfig!!.helpText, 0L)
                setFireBaseCardActionEvent(topBatsman?.graphConfig?.name, "info")
            }

            ivShareTopBatsman.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                setShareView(cardTopBatsman)
                shareText = topBatsman!!.graphConfig!!.helpText
                shareContentType = topBatsman!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }
            //endregion

            //region Top Bowler
            ivInfoTopBowler.setOnClickListener {
                showToolTip(ivInfoTopBowler, topBowler!!.graphConfig!!.helpText, 0L)
                setFireBaseCardActionEvent(topBowler?.graphConfig?.name, "info")
            }

            ivShareTopBowler.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                setShareView(cardTopBowler)
                shareText = topBowler!!.graphConfig!!.helpText
                shareContentType = topBowler!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }
            //endregion

            //region Overall Insights
            ivInfoOverAllInsights.setOnClickListener {
                showToolTip(ivInfoOverAllInsights, overAllInsights!!.graphConfig!!.helpText, 0L)
                setFireBaseCardActionEvent(overAllInsights?.graphConfig?.name, "info")
            }

            ivShareOverAllInsights.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                setShareView(cardOverAllInsights)
                shareText = overAllInsights!!.graphConfig!!.helpText
                shareContentType = overAllInsights!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }
            //endregion
        }
    }
    //endregion

}
