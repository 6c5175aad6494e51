package com.norvirex.norvirex.insights

import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private var topBowlerAdapterA: TopBowlerAdapter? = null
    private var topBowlerAdapterB: TopBowlerAdapter? = null
    private var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    private var typeOfRunsModelB: TypeOfRunsGraphModel? = null
    private var helpText: String? = null
    internal var teamA: Team? = null
    internal var teamB: Team? = null
    private var matchInning: String? = null
    private var cardName: String? = null
    private val insightsType: Int = 0

    /**
     * teamA, teamB and the host activity must all be present when this is called, because each is
     * dereferenced with !! or requireActivity(). The result fills the top-bowler card for both
     * teams.
     */
    fun fetchTopBowlerComparison() {
        ApiCallManager.enqueue("getTeamTopBowlerComparison", NorviRex.apiClient.getTeamTopBowlerComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                when {
                    // The response can arrive after the fragment has been detached, and
                    // requireView() would then throw. Returning early leaves the views as they
                    // were.
                    !isAdded -> return
                    err != null -> {
                        Logger.d("getTeamTopBowlerComparison err $err")
                        // On any API error, the whole top-bowler card is hidden instead of showing
                        // partial content.
                        requireView().findViewById<CardView>(R.id.cardTopBowler).visibility = View.GONE
                    }
                    else -> {
                        gson = Gson()
                        Logger.d("getTeamTopBowlerComparison ${response!!.data}")
                        val jsonObject = response.data as JsonObject
                        topBowler = gson!!.fromJson<GraphDataBestBowler>(response.data.toString(), GraphDataBestBowler::class.java)
                        requireView().findViewById<LinearLayout>(R.id.lnrTopBowler).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvTopBowler).text = topBowler!!.graphConfig!!.name

                        // Team A's card is shown only for a non-null, non-empty list. Otherwise
                        // only that card is hidden, so one team can show without the other.
                        if (topBowler!!.teamA != null && !topBowler!!.teamA!!.isEmpty()) {
                            topBowlerAdapterA = TopBowlerAdapter(requireActivity(), R.layout.raw_top_player, topBowler!!.teamA)
                            topBowlerAdapterA!!.cardBgColor = R.color.dark_bold_text
                            topBowlerAdapterA!!.hasDivider = true
                            requireView().findViewById<RecyclerView>(R.id.rvTeamATopBowler).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            // Nested scrolling is disabled so the list scrolls with the enclosing
                            // screen and does not scroll separately inside the card.
                            requireView().findViewById<RecyclerView>(R.id.rvTeamATopBowler).isNestedScrollingEnabled = false
                            requireView().findViewById<RecyclerView>(R.id.rvTeamATopBowler).adapter = topBowlerAdapterA
                            requireView().findViewById<TextView>(R.id.tvTopBowlerTeamAName).text = teamA!!.name
                            requireView().findViewById<CardView>(R.id.cardTeamATopBowler).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<CardView>(R.id.cardTeamATopBowler).visibility = View.GONE
                        }

                        // This is the same rule as for team A, applied separately to team B's
                        // list.
                        if (topBowler!!.teamB != null && !topBowler!!.teamB!!.isEmpty()) {
                            topBowlerAdapterB = TopBowlerAdapter(requireActivity(), R.layout.raw_top_player, topBowler!!.teamB)
                            topBowlerAdapterB!!.cardBgColor = R.color.dark_bold_text
                            topBowlerAdapterB!!.hasDivider = true
                            requireView().findViewById<RecyclerView>(R.id.rvTeamBTopBowler).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            requireView().findViewById<RecyclerView>(R.id.rvTeamBTopBowler).isNestedScrollingEnabled = false
                            requireView().findViewById<RecyclerView>(R.id.rvTeamBTopBowler).adapter = topBowlerAdapterB
                            requireView().findViewById<CardView>(R.id.cardTeamBTopBowler).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvTopBowlerTeamBName).text = teamB!!.name
                        } else {
                            requireView().findViewById<CardView>(R.id.cardTeamBTopBowler).visibility = View.GONE
                        }

                        // The outer card and the analytics event depend on at least one team
                        // having bowlers. When both lists are null or empty, the whole section is
                        // hidden and nothing is logged.
                        if ((topBowler!!.teamA != null && !topBowler!!.teamA!!.isEmpty()) || (topBowler!!.teamB != null && !topBowler!!.teamB!!.isEmpty())) {
                            logTeamCompareEvent(topBowler?.graphConfig?.name)
                            requireView().findViewById<CardView>(R.id.cardTopBowler).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<CardView>(R.id.cardTopBowler).visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    fun shareTeamInsight() {
        // Spaces in the team name become hyphens in the link path, so "Royal Strikers" becomes
        // "Royal-Strikers". The "#compare" fragment is appended after the formatted deep-link
        // text.
        helpText = "$helpText ${getString(R.string.deep_link_common, "https://sportsapp.example/team-insight/${teamA!!.pk_teamID}/${teamA!!.name.replace(" ", "-")}")}#compare"
        logCardAction(cardName, "share")
    }

    /**
     * Like the top-bowler fetch, this requires both teams to be set and the fragment to be
     * attached. The response fills the toss card and each team's statement list.
     */
    fun fetchTossComparison() {
        ApiCallManager.enqueue("getTeamTossComparison", NorviRex.apiClient.getTeamTossComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                when {
                    !isAdded -> return
                    err != null -> {
                        Logger.d("getTeamTossComparison err $err")
                        requireView().findViewById<CardView>(R.id.cardToss).visibility = View.GONE
                    }
                    else -> {
                        gson = Gson()
                        Logger.d("getTeamTeamComparison ${response!!.data}")
                        val jsonObject = response.data as JsonObject
                        tossComparision = gson!!.fromJson<TossCompareModel>(response.data.toString(), TossCompareModel::class.java)
                        requireView().findViewById<LinearLayout>(R.id.lnrToss).visibility = View.VISIBLE
                        if (tossComparision != null) {
                            requireView().findViewById<TextView>(R.id.tvToss).text = tossComparision!!.graphConfig!!.name
                            requireView().findViewById<TextView>(R.id.tvTossInsightsTeamAName).text = teamA!!.name
                            requireView().findViewById<TextView>(R.id.tvTossInsightsTeamBName).text = teamB!!.name

                            // The team cards are made visible before applyTossComparison, which
                            // then fills their contents.
                            requireView().findViewById<CardView>(R.id.cardToss).visibility = View.VISIBLE
                            requireView().findViewById<CardView>(R.id.cardTossInsightsTeamA).visibility = View.VISIBLE
                            requireView().findViewById<CardView>(R.id.cardTossInsightsTeamB).visibility = View.VISIBLE
                            applyTossComparison(tossComparision!!)
                            logTeamCompareEvent(tossComparision?.graphConfig?.name)
                        } else {
                            requireView().findViewById<CardView>(R.id.cardToss).visibility = View.GONE
                        }

                        //set team A
                        setupStatementGrid(tossComparision!!.statementsTeamA, requireView().findViewById<RecyclerView>(R.id.rvTossInsightsTeamAStatement), requireView().findViewById<View>(R.id.rawTossInsightsTeamADivider), 0)

                        //set team B
                        setupStatementGrid(tossComparision!!.statementsTeamB, requireView().findViewById<RecyclerView>(R.id.rvTossInsightsTeamBStatement), requireView().findViewById<View>(R.id.rawTossInsightsTeamBDivider), 0)
                    }
                }
            }
        })
    }

    /**
     * This totals the extra runs and builds one slice per extra type. For example, wides 5 and
     * no-balls 3 give a count of 8 and the slice labels "wides : 5" and "no-balls : 3". An empty
     * list shows 0 with no slices. A null type or extraRuns throws.
     */
    fun showExtrasPieChart(chart: PieChart?, graphValue: MutableList<ExtraGraphModel>, table: TableLayout, extrasCount: TextView?) {
        val pieEntryExtras = ArrayList<PieEntry>()
        var totalRuns = 0

        for (i in graphValue.indices) {
            totalRuns += graphValue[i].extraRuns!!
            pieEntryExtras.add(PieEntry(graphValue[i].extraRuns!!.toFloat(), graphValue[i].type!!, "${graphValue[i].type!!} : ${graphValue[i].extraRuns!!}"))
        }
        extrasCount!!.text = totalRuns.toString()
        setupPieChartData(chart, pieEntryExtras, table)

        // The marker is attached after the chart data is set. The WormMarkerView needs the chart
        // reference to position itself.
        chart!!.setDrawMarkers(true)
        val mv = WormMarkerView(requireActivity())
        // Set the marker to the chart
        mv.setChartView(chart)
        chart.marker = mv
    }

}
