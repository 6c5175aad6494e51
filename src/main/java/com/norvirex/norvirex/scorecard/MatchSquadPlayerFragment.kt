/*
 * Shows a match's squads as a list. setData fetches the squads by match id and parses the JSON
 * reply into MatchSquadModel. setSquad then flattens the model with squadSections into header
 * items and paired-player rows and gives them to the section adapter. The view fields are set in
 * onCreateView, so setData is meant to run once the view exists. A failed request, or a squad with
 * no players, puts a message in tvEmpty instead of the list.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.SquadPlayerSection
import com.norvirex.norvirex.model.scorecard.MatchSquadModel
import com.norvirex.norvirex.model.scorecard.TeamSquadModel

/**
 * The squads tab of a match: each section the server sends (playing squads, bench, available
 * players) as a header, then the two teams' players side by side, one pair a row.
 */
class MatchSquadPlayerFragment : Fragment() {
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var tvEmpty: TextView? = null
    private var tvTeamAName: TextView? = null
    private var tvTeamBName: TextView? = null
    /**
     * The last squad parsed from a server reply. It is null until a reply arrives, and it is null
     * again when parsing yields nothing.
     */
    var matchSquad: MatchSquadModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_match_squad, container, false)
        recyclerView = view.findViewById(R.id.recyclerView)
        progressBar = view.findViewById(R.id.progressBar)
        tvEmpty = view.findViewById(R.id.tvEmpty)
        tvTeamAName = view.findViewById(R.id.tvTeamAName)
        tvTeamBName = view.findViewById(R.id.tvTeamBName)
        recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
        return view
    }

    /**
     * Shows the progress bar, then starts the request tagged "get_match_squad" with Utils.udid of
     * the activity, the app's access token and the match id.
     */
    fun setData(matchId: Int) {
        progressBar?.visibility = View.VISIBLE
        ApiCallManager.enqueue(
            "get_match_squad",
            NorviRex.apiClient.getMatchSquad(Utils.udid(activity), NorviRex.getApp().accessToken, matchId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The reply can arrive after the fragment has left its activity. Returning
                    // here stops getString and requireActivity in the later calls from throwing.
                    if (!isAdded) return
                    progressBar?.visibility = View.GONE
                    if (err != null) {
                        showEmpty(err.message)
                        return
                    }
                    // A null response gives Gson a null string, which it turns into a null model.
                    // setSquad then finds no sections and shows the no-data message.
                    matchSquad = Gson().fromJson(response?.jsonObject?.toString(), MatchSquadModel::class.java)
                    setSquad(matchSquad)
                }
            })
    }

    fun setSquad(squad: MatchSquadModel?) {
        val sections = squadSections(squad)
        // Sections with no players on either side were already dropped, so an empty list means
        // there is nothing to show. Any adapter set earlier stays in place under the message.
        if (sections.isEmpty()) {
            showEmpty(getString(R.string.no_data))
            return
        }
        // Hidden again because an earlier error may have made it visible.
        tvEmpty?.visibility = View.GONE
        tvTeamAName?.text = squad?.teamAName
        tvTeamBName?.text = squad?.teamBName
        // The adapter hands its first layout to the rows and its second to the section headers.
        recyclerView?.adapter = MatchSquadPlayerSectionAdapterKt(sections, requireActivity(), R.layout.raw_squad_player_row, R.layout.raw_squad_section_header)
    }

    private fun showEmpty(message: String?) {
        tvEmpty?.visibility = View.VISIBLE
        tvEmpty?.text = message
    }

    companion object {
        /** A header per section, then rows pairing team A's i-th player with team B's; the shorter side leaves empty slots. */
        fun squadSections(squad: MatchSquadModel?): MutableList<SquadPlayerSection> {
            val list = ArrayList<SquadPlayerSection>()
            for (section in squad?.squadSection ?: arrayListOf()) {
                // Rows follow the longer side. With 11 players for A and 9 for B there are 11
                // rows, and the last two have no team B player because getOrNull returns null past
                // the end.
                val rows = maxOf(section.teamAPlayers.size, section.teamBPlayers.size)
                // A section with no players on either side gets no header either.
                if (rows == 0) continue
                list.add(SquadPlayerSection(true, section.title))
                for (i in 0 until rows) {
                    list.add(SquadPlayerSection(TeamSquadModel(section.teamAPlayers.getOrNull(i), section.teamBPlayers.getOrNull(i))))
                }
            }
            return list
        }
    }
}
