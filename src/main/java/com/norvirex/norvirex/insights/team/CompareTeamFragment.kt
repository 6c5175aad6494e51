package com.norvirex.norvirex.insights.team

import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.insights.adapter.HighlightPartnershipAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.CommonFilterData
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.google.gson.Gson
import java.util.ArrayList

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private val REQ_SEARCH_TEAM = 5

    private var handler: Handler? = null
    private var teamA: Team? = null
    private var teamB: Team? = null
    private var teamId: String? = null
    private var lastMatches: LastMatches?=null
    private var topBatsman: GraphDataBestBatsman?=null
    private var topBowler: GraphDataBestBowler?=null
    private var highestPartnership: HighestPartnershipModel?=null
    private var teamALastMatchesAdapter: TeamLastMatchesAdapter?=null
    private var teamBLastMatchesAdapter: TeamLastMatchesAdapter?=null
    private var topBatsmanAdapterTeamA: TopBatsManAdapter?=null
    private var topBatsmanAdapterTeamB: TopBatsManAdapter?=null
    private var topBowlerAdapterTeamA: TopBowlerAdapter?=null
    private var topBowlerAdapterTeamB: TopBowlerAdapter?=null
    private var teamAHighestPartnershipAdapter: HighlightPartnershipAdapter?=null
    private var teamBHighestPartnershipAdapter: HighlightPartnershipAdapter?=null
    private var gson: Gson?=null
    private var isShareOrSave: Boolean?=false
    private var shareContentType: String? = null
    private var infoView: SquaredImageView? = null
    private var shareView: View? = null
    private var shareText: String? = null
    private var startTime: Long = 0
    private var battingShareOption: Boolean? = false
    private var bowlingShareOption: Boolean? = false
    private var binding: FragmentTeamCompareBinding?=null

    private var typesOfWicketsFilterTypes: ArrayList<CommonFilterData>?=null
    private var averageRunsScored: AverageRunsModel? = null
    private var averageRunsGiven: AverageRunsModel? = null
    private var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    private var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null
    private var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    private var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    private var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null
    private var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null
    /**
     * Starting label for the batter type in the types-of-runs section.
     */
    private var typesOfRunsBatsmanType: String?="All Batter"
    private val FILTER_TYPES_OF_RUNS_SCORED = "filterTypesOfRunsScored"
    private var selectedFilterTypesOfRunsScored: Int? = 0
    private val FILTER_TYPES_OF_RUNS_GIVEN = "filterTypesOfRunsGiven"
    /**
     * Properties initialize in declaration order, so this copies the scored filter's starting
     * value (0). After that the two filters are separate fields and change independently.
     */
    private var selectedFilterTypesOfRunsGiven: Int?=selectedFilterTypesOfRunsScored

    private var overAllInsights: Statistics? = null
    private var faceOff: Statistics? = null
    private var tossComparision: TossCompareModel? = null
    private var statsComparision: Statistics? = null
    private var extrasGraphData: Extras? = null
    private var overAllInsightsAdapter: StatisticsAdapter? = null
    private var faceOffAdapter: StatisticsAdapter? = null
    private var statisticsAdapter: StatisticsAdapter? = null
    private var tossAdapter: StatisticsAdapter? = null

    private var isSample = false
    private var tfRegular: Typeface? = null

    // Appends the team insight deep link to the share text and logs the share action.
    private fun addDeepLink() {
        // Requires teamA to be set; the !! throws otherwise. If shareText is still null, Kotlin's
        // String?.plus makes the result start with the text "null".
        shareText += " " + getString(
            R.string.deep_link_common,
            "https://teamstats.example/team-insight/" + teamA!!.pk_teamID + "/" + teamA!!.name.replace(
                " ",
                "-"
            )
        ) + "#compare"
        // Logged only after the text is built, so a missing teamA throws before any share event is
        // recorded.
        setFireBaseCardActionEvent(shareContentType, "share")
    }
}
