package com.norvirex.norvirex.insights

import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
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
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Shows side-by-side insight cards comparing teamA and teamB. Each loader fills one card from its
 * own API response.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    internal var gson: Gson? = null

    // Team A parameters
    internal var teamA: Team? = null
    internal var teamB: Team? = null

    var highlightPartnershipAdapter: HighlightPartnershipAdapter? = null
    internal var faceOffAdapter: StatisticsAdapter? = null
    var tossAdapter: StatisticsAdapter? = null

    /**
     * Fetches the extras comparison and draws one pie chart per team. Both teamA and teamB must be
     * set before calling, or the !! throws before any request is made.
     */
    fun loadExtras() {

        val call =
            NorviRex.apiClient.getTeamExtrasComparison(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                teamA!!.pk_teamID, teamB!!.pk_teamID
            )
        ApiCallManager.enqueue("getTeamExtrasComparison", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                // The response can arrive after the fragment is detached. requireView would throw
                // then, so the result is dropped.
                if (!isAdded) return
                if (err == null) {

                    // A new Gson is assigned on every response, replacing the shared field.
                    gson = Gson()

                    Logger.d("getTeamExtrasComparison " + response!!.data)
                    val jsonObject = response.data as JsonObject
                    extrasGraphData = gson!!.fromJson(
                        response.data.toString(),
                        Extras::class.java
                    )

                    // The section is made visible before the data is checked. Empty data is
                    // handled per card below.
                    requireView().findViewById<LinearLayout>(R.id.lnrExtras)!!.visibility = View.VISIBLE

                    //team a
                    if (extrasGraphData!!.teamA != null && extrasGraphData!!.teamA!!.isNotEmpty()) {
                        // A team's chart, note, name and card are shown only when its list is
                        // non-null and non-empty.
                        showExtrasPieChart(requireView().findViewById(R.id.chartExtrasTeamA), extrasGraphData!!.teamA!!,
                            requireView().findViewById(R.id.chartExtrasTeamALegend), requireView().findViewById(R.id.tvExtrasTeamATotalRuns))

                        requireView().findViewById<SquaredImageView>(R.id.ivShareExtras)!!.visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.lnrExtrasTeamANote)!!.visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvExtrasTeamAName)!!.text = teamA!!.name
                        requireView().findViewById<PieChart>(R.id.chartExtrasTeamA)!!.visibility = View.VISIBLE
                        requireView().findViewById<CardView>(R.id.cardExtrasTeamA)!!.visibility = View.VISIBLE
                    } else {
                        // Clears the chart, legend and total so values from an earlier load don't
                        // linger when this team now has no extras.
                        requireView().findViewById<PieChart>(R.id.chartExtrasTeamA)!!.clear()
                        requireView().findViewById<TableLayout>(R.id.chartExtrasTeamALegend)!!.removeAllViews()
                        requireView().findViewById<TableLayout>(R.id.chartExtrasTeamALegend)!!.visibility = View.GONE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareExtras)!!.visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.lnrExtrasTeamANote)!!.visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvExtrasTeamATotalRuns)!!.text = ""
                        requireView().findViewById<CardView>(R.id.cardExtrasTeamA)!!.visibility = View.GONE

                    }

                    //team b
                    if (extrasGraphData!!.teamB != null && extrasGraphData!!.teamB!!.isNotEmpty()) {
                        // Both teams set the same ivShareExtras icon and team B is handled last,
                        // so team B's result decides whether the icon ends up visible.
                        showExtrasPieChart(requireView().findViewById(R.id.chartExtrasTeamB), extrasGraphData!!.teamB!!,
                            requireView().findViewById(R.id.chartExtrasTeamBLegend), requireView().findViewById(R.id.tvExtrasTeamBTotalRuns))

                        requireView().findViewById<SquaredImageView>(R.id.ivShareExtras)!!.visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.lnrExtrasTeamBNote)!!.visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvExtrasTeamBName)!!.text = teamB!!.name
                        requireView().findViewById<PieChart>(R.id.chartExtrasTeamB)!!.visibility = View.VISIBLE
                        requireView().findViewById<CardView>(R.id.cardExtrasTeamB)!!.visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<PieChart>(R.id.chartExtrasTeamB)!!.clear()
                        requireView().findViewById<TableLayout>(R.id.chartExtrasTeamBLegend)!!.removeAllViews()
                        requireView().findViewById<TableLayout>(R.id.chartExtrasTeamBLegend)!!.visibility = View.GONE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareExtras)!!.visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.lnrExtrasTeamBNote)!!.visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvExtrasTeamBTotalRuns)!!.text = ""
                        requireView().findViewById<CardView>(R.id.cardExtrasTeamB)!!.visibility = View.GONE
                    }

                    // The outer card stays visible if at least one team has extras, and the event
                    // is logged only in that case.
                    if ((extrasGraphData!!.teamA != null && extrasGraphData!!.teamA!!.isNotEmpty())
                        || (extrasGraphData!!.teamB != null && extrasGraphData!!.teamB!!.isNotEmpty())) {
                        requireView().findViewById<CardView>(R.id.cardExtras)!!.visibility = View.VISIBLE
                        logTeamCompareEvent(extrasGraphData?.graphConfig?.name)
                    } else {
                        requireView().findViewById<CardView>(R.id.cardExtras)!!.visibility = View.GONE
                    }

                    // Statement grids are set up whether or not either chart had data.
                    setupStatementGrid(extrasGraphData!!.statementsTeamA, requireView().findViewById(R.id.rvExtrasTeamAStatement),
                        requireView().findViewById(R.id.rawExtrasTeamADivider), 0)

                    setupStatementGrid(extrasGraphData!!.statementsTeamB, requireView().findViewById(R.id.rvExtrasTeamBStatement),
                        requireView().findViewById(R.id.rawExtrasTeamBDivider), 0)
                } else {
                    // On any error the whole extras card is hidden, leaving no partial charts.
                    Logger.d("getTeamExtrasComparison err $err")
                    requireView().findViewById<CardView>(R.id.cardExtras)!!.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Loads head-to-head statistics for the two teams into the face-off card. It has the same
     * teamA/teamB precondition as loadExtras.
     */
    fun loadFaceOff() {
        val call =
            NorviRex.apiClient.getTeamFaceOff(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                teamA!!.pk_teamID, teamB!!.pk_teamID
            )
        ApiCallManager.enqueue("getTeamFaceOff", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                // This is the same detached-fragment guard as in loadExtras.
                if (!isAdded) return
                if (err == null) {

                    gson = Gson()

                    Logger.d("getTeamFaceOff " + response!!.data)
                    val jsonObject = response.data as JsonObject
                    faceOff = gson!!.fromJson(
                        response.data.toString(),
                        Statistics::class.java
                    )

                    requireView().findViewById<LinearLayout>(R.id.lnrFaceOff)!!.visibility = View.VISIBLE
                    if (faceOff != null) {
                        requireView().findViewById<TextView>(R.id.tvFaceOff)!!.text = faceOff!!.graphConfig!!.name
                        requireView().findViewById<CardView>(R.id.cardFaceOff)!!.visibility = View.VISIBLE

                        requireView().findViewById<RecyclerView>(R.id.rvFaceOff)!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        // Scrolling is left to the parent so the list doesn't scroll on its own.
                        requireView().findViewById<RecyclerView>(R.id.rvFaceOff)!!.isNestedScrollingEnabled = false
                        // The adapter is rebuilt on each response, so a repeat call replaces the
                        // earlier list.
                        faceOffAdapter = StatisticsAdapter(R.layout.raw_statistics, faceOff!!.faceOffData, faceOff!!.teamB, false)
                        requireView().findViewById<RecyclerView>(R.id.rvFaceOff)!!.adapter = faceOffAdapter

                        requireView().findViewById<TextView>(R.id.tvFaceOff)!!.text = faceOff!!.graphConfig!!.name
                        logTeamCompareEvent(faceOff?.graphConfig?.name)
                    } else {
                        requireView().findViewById<CardView>(R.id.cardFaceOff)!!.visibility = View.GONE
                    }

                    setupStatementGrid(faceOff!!.statements, requireView().findViewById(R.id.rvFaceOffStatement), requireView().findViewById(R.id.rawFaceOffDivider), 0)
                } else {
                    Logger.d("getTeamFaceOff err $err")
                    // An error hides only the face-off card. Other cards keep their state.
                    requireView().findViewById<CardView>(R.id.cardFaceOff)!!.visibility = View.GONE
                }
            }
        })
    }
}
