package com.norvirex.norvirex.insights

import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import android.view.View
import android.widget.LinearLayout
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
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {


    /**
     * Both teams must be set before either load method runs, because their pk_teamID values are
     * read with !!.
     */
    internal var teamA: Team? = null
    internal var teamB: Team? = null
   

    @JvmField
    val insightsType: Int

    // Loads the highest partnership comparison of both teams and fills the partnership cards.
    fun loadHighestPartnershipComparison() {
        // The request is keyed by this tag in ApiCallManager and sends the device udid and access
        // token along with both team ids.
        ApiCallManager.enqueue("getHighestPartnershipComparison",
            NorviRex.apiClient.getTeamHighestPartnershipComparison(Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached, and view!! or
                    // activity would then be unusable, so late results are dropped.
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("getHighestPartnershipComparison err $err")
                        // Any API error hides the whole partnership card, so no partial or stale
                        // content stays on screen.
                        view!!.findViewById<CardView>(R.id.cardHighestPartnership).visibility = View.GONE
                        return
                    }

                    gson = Gson()

                    Logger.d("getHighestPartnershipComparison ${response!!.data}")
                    var teamStat = response.data as JsonObject

                    // graphConfig must be present in the response: its name is read with !! for
                    // the title and passed to both adapters.
                    highestPartnership =
                        gson!!.fromJson(response.data.toString(), HighestPartnershipModel::class.java)

                    view!!.findViewById<LinearLayout>(R.id.lnrHighestPartnership).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.tvHighestPartnership).text =
                        highestPartnership!!.graphConfig!!.name


                    // Each team's card is shown only when its list is non-null and non-empty, so
                    // one team can appear without the other.
                    if (highestPartnership!!.teamA != null && highestPartnership!!.teamA!!.isNotEmpty()) {

                        highlightPartnershipAdapter = HighlightPartnershipAdapter(
                            R.layout.raw_highlights_best_duo,
                            highestPartnership!!.teamA!!,
                            highestPartnership!!.graphConfig!!
                        )
                        view!!.findViewById<RecyclerView>(R.id.rvTeamAHighestPartnership).layoutManager =
                            LinearLayoutManager(
                                activity, LinearLayoutManager.VERTICAL, false
                            )

                        // Nested scrolling is off so the list scrolls with the outer container
                        // instead of on its own.
                        view!!.findViewById<RecyclerView>(R.id.rvTeamAHighestPartnership).isNestedScrollingEnabled =
                            false
                        view!!.findViewById<RecyclerView>(R.id.rvTeamAHighestPartnership).adapter =
                            highlightPartnershipAdapter
                        view!!.findViewById<TextView>(R.id.tvHighestPartnershipTeamAName).text = teamA!!.name
                        view!!.findViewById<CardView>(R.id.cardTeamAHighestPartnership).visibility = View.VISIBLE

                    }else{
                        view!!.findViewById<CardView>(R.id.cardTeamAHighestPartnership).visibility = View.GONE
                    }

                    if (highestPartnership!!.teamB != null && highestPartnership!!.teamB!!.isNotEmpty()) {

                        highlightPartnershipAdapterB = HighlightPartnershipAdapter(
                            R.layout.raw_highlights_best_duo,
                            highestPartnership!!.teamB!!,
                            highestPartnership!!.graphConfig!!
                        )
                        view!!.findViewById<RecyclerView>(R.id.rvTeamBHighestPartnership).layoutManager =
                            LinearLayoutManager(
                                activity, LinearLayoutManager.VERTICAL, false
                            )

                        view!!.findViewById<RecyclerView>(R.id.rvTeamBHighestPartnership).isNestedScrollingEnabled =
                            false
                        view!!.findViewById<RecyclerView>(R.id.rvTeamBHighestPartnership).adapter =
                            highlightPartnershipAdapterB
                        view!!.findViewById<CardView>(R.id.cardTeamBHighestPartnership).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvHighestPartnershipTeamBName).text = teamB!!.name

                    }else{
                        view!!.findViewById<CardView>(R.id.cardTeamBHighestPartnership).visibility = View.GONE
                    }

                    // Hide the whole card only when neither team has partnership data
                    if ((highestPartnership!!.teamA == null || highestPartnership!!.teamA!!.isEmpty()) && (highestPartnership!!.teamB == null || highestPartnership!!.teamB!!.isEmpty())) {
                        view!!.findViewById<CardView>(R.id.cardHighestPartnership).visibility = View.GONE
                        return
                    }

                    // At least one team has rows here, so the card is shown and the event is
                    // logged; the error and all-empty paths never log.
                    view!!.findViewById<CardView>(R.id.cardHighestPartnership).visibility = View.VISIBLE
                    logTeamCompareEvent(highestPartnership?.graphConfig?.name) // Call the logging function
                }
            })
    }

    /**
     * Adapters are kept as fields and are replaced with new instances each time a comparison
     * loads.
     */
    @JvmField
    var topBowlerAdapterA: TopBowlerAdapter? = null
    @JvmField
    var topBowlerAdapterB: TopBowlerAdapter? = null
    @JvmField
    var highlightPartnershipAdapter: HighlightPartnershipAdapter? = null
    @JvmField
    var highlightPartnershipAdapterB: HighlightPartnershipAdapter? = null

    // Loads the overall statistics comparison of both teams and fills the overall insights card.
    fun loadOverAllComparison() {
        ApiCallManager.enqueue("getTeamOverAllComparison",
            NorviRex.apiClient.getTeamOverAllComparison(Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("getTeamOverAllComparison err $err")
                        view!!.findViewById<CardView>(R.id.cardOverAllInsights).visibility = View.GONE
                        return
                    }

                    gson = Gson()

                    Logger.d("getTeamOverAllComparison ${response!!.data}")
                    var teamStat = response.data as JsonObject

                    overAllInsights =
                        gson!!.fromJson(response.data.toString(), Statistics::class.java)

                    // The container is made visible before the data check; whether anything shows
                    // is then decided by cardOverAllInsights.
                    view!!.findViewById<LinearLayout>(R.id.lnrOverAllInsights).visibility = View.VISIBLE

                    // Unlike the partnership card, the overall card needs data for both teams; if
                    // either is missing, the whole card is hidden.
                    if (overAllInsights!!.teamA != null && overAllInsights!!.teamB != null) {
                        view!!.findViewById<RecyclerView>(R.id.rvOverAllInsights).layoutManager = LinearLayoutManager(
                            activity, RecyclerView.VERTICAL, false
                        )
                        view!!.findViewById<RecyclerView>(R.id.rvOverAllInsights).isNestedScrollingEnabled = false
                        overAllInsightsAdapter = StatisticsAdapter(
                            R.layout.raw_statistics,
                            overAllInsights!!.teamA,
                            overAllInsights!!.teamB,
                            false
                        )
                        view!!.findViewById<RecyclerView>(R.id.rvOverAllInsights).adapter = overAllInsightsAdapter
                        view!!.findViewById<TextView>(R.id.tvOverAllInsights).text = overAllInsights!!.graphConfig!!.name
                        view!!.findViewById<CardView>(R.id.cardOverAllInsights).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvOverAllInsightsTeamA).text = teamA!!.name
                        view!!.findViewById<TextView>(R.id.tvOverAllInsightsTeamB).text = teamB!!.name
                        // The event is logged only when the card is actually shown with both
                        // teams' data.
                        logTeamCompareEvent(overAllInsights?.graphConfig?.name) // Call the logging function
                    } else {
                        view!!.findViewById<CardView>(R.id.cardOverAllInsights).visibility = View.GONE
                    }
                }
            })
    }


}
