package com.norvirex.norvirex.insights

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
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * This fragment compares teamA with teamB, filling each section from the server's comparison data.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    private val insightsType: Int = 0

    private var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var highlightPartnershipAdapter: HighlightPartnershipAdapter? = null

    internal var teamA: Team? = null
    internal var teamB: Team? = null

    // Loads the current form comparison of both teams and fills in their last matches and statements.
    private fun loadCurrentFormComparison() {
        // teamA and teamB must both be set before this call; the !! on their ids throws otherwise.
        ApiCallManager.enqueue("getTeamCurrentFormComparison", NorviRex.apiClient.getTeamCurrentFormComparison(
            Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The callback can arrive after the fragment is detached, and requireView() would
                // then throw, so late responses are dropped.
                if (isAdded.not()) {
                    return
                }
                if (err != null) {
                    Logger.d("getTeamCurrentFormComparison err $err")
                    // Any error hides the whole current-form card rather than showing partial
                    // data.
                    requireView().findViewById<CardView>(R.id.cardCurrentForm).visibility = View.GONE
                } else {
                    gson = Gson()
                    Logger.d("getTeamCurrentFormComparison ${response!!.data}")
                    val jsonObject = response.data as JsonObject
                    // The payload is parsed from its JSON text. graphConfig must be present,
                    // because the title below is read through !!.
                    lastMatches = gson!!.fromJson<LastMatches>(response.data.toString(), LastMatches::class.java)
                    requireView().findViewById<LinearLayout>(R.id.lnrCurrentForm).visibility = View.VISIBLE

                    requireView().findViewById<TextView>(R.id.tvCurrentForm).setText(lastMatches!!.graphConfig!!.name)

                    // A team's card is shown only when its match list is non-empty. Null and empty
                    // lists both hide it.
                    if (lastMatches!!.teamA != null && lastMatches!!.teamA!!.isNotEmpty()) {
                        teamALastMatchesAdapter =
                            TeamLastMatchesAdapter(teamA!!.pk_teamID.toString(), R.layout.raw_last_matches, lastMatches!!.teamA)
                        // Nested scrolling is turned off so this list does not handle nested
                        // scroll on its own.
                        requireView().findViewById<RecyclerView>(R.id.rvTeamALastMatches).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        requireView().findViewById<RecyclerView>(R.id.rvTeamALastMatches).isNestedScrollingEnabled = false
                        requireView().findViewById<RecyclerView>(R.id.rvTeamALastMatches).adapter = teamALastMatchesAdapter
                        requireView().findViewById<TextView>(R.id.tvCurrentFormTeamAName).text = teamA!!.name
                        requireView().findViewById<CardView>(R.id.cardTeamACurrentForm).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<CardView>(R.id.cardTeamACurrentForm).visibility = View.GONE
                    }

                    if (lastMatches!!.teamB != null && lastMatches!!.teamB!!.isNotEmpty()) {
                        teamBLastMatchesAdapter =
                            TeamLastMatchesAdapter(teamB!!.pk_teamID.toString(), R.layout.raw_last_matches, lastMatches!!.teamB)
                        requireView().findViewById<RecyclerView>(R.id.rvTeamBLastMatches).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        requireView().findViewById<RecyclerView>(R.id.rvTeamBLastMatches).isNestedScrollingEnabled = false
                        requireView().findViewById<RecyclerView>(R.id.rvTeamBLastMatches).adapter = teamBLastMatchesAdapter
                        requireView().findViewById<CardView>(R.id.cardTeamBCurrentForm).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvCurrentFormTeamBName).text = teamB!!.name
                    } else {
                        requireView().findViewById<CardView>(R.id.cardTeamBCurrentForm).visibility = View.GONE
                    }

                    // The outer card stays visible if either team has matches. It is hidden only
                    // when both lists are null or empty.
                    if ((lastMatches!!.teamA != null && lastMatches!!.teamA!!.isNotEmpty()) ||
                        (lastMatches!!.teamB != null && lastMatches!!.teamB!!.isNotEmpty())
                    ) {
                        requireView().findViewById<CardView>(R.id.cardCurrentForm).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<CardView>(R.id.cardCurrentForm).visibility = View.GONE
                    }
                    // The name may be null here and is passed on unchecked.
                    logTeamCompareEvent(lastMatches?.graphConfig?.name)

                    // Statement grids are filled even when the matching team card was hidden
                    // above.
                    setupStatementGrid(lastMatches!!.statementsTeamA, requireView().findViewById(R.id.rvCurrentFormTeamAStatement),requireView().findViewById(R.id.rawCurrentFormTeamADivider),0)
                    setupStatementGrid(lastMatches!!.statementsTeamB, requireView().findViewById(R.id.rvCurrentFormTeamBStatement),requireView().findViewById(R.id.rawCurrentFormTeamBDivider),0)


                }
            }

        })


    }

   

}
