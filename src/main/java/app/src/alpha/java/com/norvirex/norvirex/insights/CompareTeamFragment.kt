package com.norvirex.norvirex.insights

import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    private val insightsType = 0
    private var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null

    private var runsScoredFilter: Int? = null
    private var givenPosition: Int? = null

    private var teamATopBatsmanAdapter: TopBatsManAdapter? = null
    private var teamBTopBatsmanAdapter: TopBatsManAdapter? = null
    private var topBowlerAdapterA: TopBowlerAdapter? = null
    private var topBowlerAdapterB: TopBowlerAdapter? = null

    private var highlightPartnershipAdapter: HighlightPartnershipAdapter? = null
    private var highlightPartnershipAdapterB: HighlightPartnershipAdapter? = null

    private var tossAdapter: StatisticsAdapter? = null
    private var overAllInsightsAdapter: StatisticsAdapter? = null
    private var faceOffAdapter: StatisticsAdapter? = null

    internal var teamA: Team? = null
    internal var teamB: Team? = null

    internal var topBatsman: GraphDataBestBatsman? = null

    internal var gson: Gson? = null

    /**
     * Both teamA and teamB must be set before calling this, otherwise the !! on their IDs throws
     * before any request is sent.
     */
    fun loadTopBatsmanComparison() {
        ApiCallManager.enqueue(
            "getTeamTopBatsmanComparison", NorviRex.apiClient.getTeamTopBatsmanComparison(
                Utils.udid(requireActivity()),
                NorviRex.getApp()
                    .accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached, and requireView() or
                    // requireActivity() would then throw, so late callbacks are dropped.
                    if (!isAdded) {
                        return
                    }

                    // On any API error the whole top batsman card is hidden, not only the per-team
                    // cards.
                    if (err != null) {
                        Logger.d("getTeamTopBatsmanComparison err $err")
                        requireView().findViewById<CardView>(R.id.cardTopBatsman).visibility =
                            View.GONE

                        return
                    }

                    gson = Gson()
                    Logger.d("getTeamTopBatsmanComparison ${response!!.data}")

                    // This cast throws if the data is not a JSON object, so a response of another
                    // shape fails here rather than in the Gson parse.
                    val jsonObject = response.data as JsonObject
                    topBatsman = gson!!.fromJson(
                        response.data.toString(),
                        GraphDataBestBatsman::class.java
                    )

                    // bindTeamBData leaves this section INVISIBLE with tag 1. It is shown again
                    // only once a successful response arrives.
                    requireView().findViewById<LinearLayout>(R.id.lnrTopBatsman).visibility =
                        View.VISIBLE

                    requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvTopBatsman).text =
                        topBatsman!!.graphConfig!!.name

                    // A team's card is shown only for a non-null, non-empty list. A null list and
                    // an empty list are handled the same way.
                    if (topBatsman!!.teamA != null && topBatsman!!.teamA!!.isNotEmpty()) {
                        teamATopBatsmanAdapter = TopBatsManAdapter(
                            requireActivity(),
                            R.layout.raw_top_player,
                            topBatsman!!.teamA
                        )
                        // Style settings are applied before the adapter is attached to the
                        // RecyclerView.
                        teamATopBatsmanAdapter!!.cardBgColor = R.color.dark_bold_text
                        teamATopBatsmanAdapter!!.hasDivider = true
                        requireView().findViewById<RecyclerView>(R.id.rvTeamATopBatsman).layoutManager =
                            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        requireView().findViewById<RecyclerView>(R.id.rvTeamATopBatsman).isNestedScrollingEnabled =
                            false

                        requireView().findViewById<RecyclerView>(R.id.rvTeamATopBatsman).adapter =
                            teamATopBatsmanAdapter
                        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvTopBatsmanTeamAName).text =
                            teamA!!.name

                        requireView().findViewById<CardView>(R.id.cardTeamATopBatsman).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<CardView>(R.id.cardTeamATopBatsman).visibility =
                            View.GONE
                    }

                    // This mirrors the team A branch; each side is hidden or shown on its own.
                    if (topBatsman!!.teamB != null && topBatsman!!.teamB!!.isNotEmpty()) {
                        teamBTopBatsmanAdapter = TopBatsManAdapter(
                            requireActivity(),
                            R.layout.raw_top_player,
                            topBatsman!!.teamB
                        )
                        teamBTopBatsmanAdapter!!.cardBgColor = R.color.dark_bold_text
                        teamBTopBatsmanAdapter!!.hasDivider = true
                        requireView().findViewById<RecyclerView>(R.id.rvTeamBTopBatsman).layoutManager =
                            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        requireView().findViewById<RecyclerView>(R.id.rvTeamBTopBatsman).isNestedScrollingEnabled =
                            false

                        requireView().findViewById<RecyclerView>(R.id.rvTeamBTopBatsman).adapter =
                            teamBTopBatsmanAdapter

                        requireView().findViewById<CardView>(R.id.cardTeamBTopBatsman).visibility =
                            View.VISIBLE
                        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvTopBatsmanTeamBName).text =
                            teamB!!.name
                    } else {
                        requireView().findViewById<CardView>(R.id.cardTeamBTopBatsman).visibility =
                            View.GONE
                    }

                    // When neither team has batsmen, the whole card is hidden and the method
                    // returns before logging, so the analytics event is only sent when at least
                    // one side has data.
                    if ((topBatsman!!.teamA == null || topBatsman!!.teamA!!.isEmpty()) &&
                        ((topBatsman!!.teamB == null) || (topBatsman!!.teamB!!.isEmpty()))
                    ) {
                        requireView().findViewById<CardView>(R.id.cardTopBatsman).visibility =
                            View.GONE
                        return
                    }

                    // The outer card is made visible only after at least one team card has been
                    // filled.
                    requireView().findViewById<CardView>(R.id.cardTopBatsman).visibility =
                        View.VISIBLE

                    logTeamCompareEvent(topBatsman?.graphConfig?.name)
                }
            }
        )
    }

    /**
     * The teamB argument must be non-null; the !! below throws otherwise.
     */
    fun bindTeamBData(teamB: Team?) {
        requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.VISIBLE
        // Both filters go back to 0 when team B changes, and the filter icons are refreshed to
        // match.
        runsScoredFilter = 0
        givenPosition = 0

        checkIsFilterApplied(
            requireView().findViewById(R.id.ivFilterTypesOfRunsScored),
            runsScoredFilter
        )
        checkIsFilterApplied(
            requireView().findViewById(R.id.ivFilterTypesOfRunsGiven),
            givenPosition
        )

        // clear adapters
        teamALastMatchesAdapter?.clear()
        teamBLastMatchesAdapter?.clear()
        tossAdapter?.clear()
        teamATopBatsmanAdapter?.clear()
        teamBTopBatsmanAdapter?.clear()
        topBowlerAdapterA?.clear()
        topBowlerAdapterB?.clear()
        highlightPartnershipAdapter?.clear()
        highlightPartnershipAdapterB?.clear()
        overAllInsightsAdapter?.clear()

        // Sections use INVISIBLE rather than GONE, so they keep their space in the layout while
        // the new team's data loads.
        requireView().findViewById<LinearLayout>(R.id.lnrStats).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrStats).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrCurrentForm).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrCurrentForm).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrToss).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrToss).tag = 1
        requireView().findViewById<CardView>(R.id.cardTossInsightsTeamA).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.cardTossInsightsTeamB).visibility = View.GONE

        requireView().findViewById<LinearLayout>(R.id.lnrAvgRunScored).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrAvgRunScored).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrAvgRunsGiven).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrAvgRunsGiven).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsScored).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsScored).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsGiven).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsGiven).tag = 1

        requireView().findViewById<CardView>(R.id.cardExtrasTeamA).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.cardExtrasTeamB).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.lnrExtras).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrExtras).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrTopBatsman).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrTopBatsman).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrTopBowler).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrTopBowler).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrOverAllInsights).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrOverAllInsights).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrHighestPartnership).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrHighestPartnership).tag = 1

        requireView().findViewById<LinearLayout>(R.id.lnrFaceOff).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrFaceOff).tag = 1

        // An empty logo URL falls back to the select_team drawable through the blur helper instead
        // of a network load.
        if (Utils.isEmptyString(teamB!!.teamLogoUrl)) {
            Utils.setImageBlur(
                activity, "", R.drawable.select_team, null, -1, -1,
                (requireView().findViewById(R.id.imgTeamB) as SquaredImageView?)
            )
        } else {
            Utils.setImageFromUrl(
                activity,
                teamB.teamLogoUrl,
                requireView().findViewById<SquaredImageView>(R.id.imgTeamB),
                false,
                false,
                -1,
                false,
                null,
                "m",
                "team_logo/"
            )
        }

        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvTeamBName).text =
            teamB.name

        // The parameter shadows the field, so everything above uses the argument. The field
        // changes only here, and loadTopBatsmanComparison reads teamB from the field, so it sees
        // the new team only after this line.
        this.teamB = teamB

        loadFaceOff()
    }
}
