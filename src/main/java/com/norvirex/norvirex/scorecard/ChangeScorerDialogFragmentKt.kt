/*
 * Builds a single-choice list of player names from both teams' playing squads for the "match"
 * argument, A team first, then B team. Done checks that a row is chosen, closes the dialog and
 * passes the matching Player to the host activity; Cancel only closes it. The title comes from the
 * "dialog_title" argument and falls back to the change_scorer string.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.matches.StartInningsActivity
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.Player

/**
 * Hands scoring over to another player of either playing squad: the scorer picks the new scorer,
 * and the screen that opened the dialog leaves scoring for them (leaveScoringAfterChangeScorer).
 */
class ChangeScorerDialogFragmentKt : DialogFragment() {

    /**
     * Stays empty when no match is passed. The list is then empty, and Done only shows the error
     * toast.
     */
    private var players: List<Player> = ArrayList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val match: Match? = arguments?.getParcelable("match")
        val view = LayoutInflater.from(activity).inflate(R.layout.raw_dialog_change_scorer, null)
        view.findViewById<TextView>(R.id.tvTitle).text = arguments?.getString("dialog_title") ?: getString(R.string.change_scorer)
        val listPlayers = view.findViewById<ListView>(R.id.listPlayers)
        if (match != null) {
            val squad = ArrayList<Player>()
            squad.addAll(NorviRex.database.getPlayersFromPlayingSquad(match.fkATeamID, match.pkMatchId, ""))
            squad.addAll(NorviRex.database.getPlayersFromPlayingSquad(match.fkBTeamID, match.pkMatchId, ""))
            players = squad
        }
        listPlayers.choiceMode = ListView.CHOICE_MODE_SINGLE
        // Names are mapped in the same order as players, so a checked row's position indexes
        // players directly.
        listPlayers.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice, players.map { it.name })
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<Button>(R.id.btnDone).setOnClickListener {
            val position = listPlayers.checkedItemPosition
            // checkedItemPosition is -1 when no row is checked; the upper bound also guards
            // against a position outside the list.
            if (position < 0 || position >= players.size) {
                Utils.showToast(activity, getString(R.string.error_select_new_scorer), 1, true)
                return@setOnClickListener
            }
            dismissAllowingStateLoss()
            // A host of any other type gets nothing, and the dialog has already closed.
            when (val host = activity) {
                is MatchScoreCardActivity -> host.leaveScoringAfterChangeScorer(players[position], null)
                is StartInningsActivity -> host.leaveScoringAfterChangeScorer(players[position], null)
            }
        }
        return AlertDialog.Builder(requireActivity(), R.style.CustomAlertDialogStyle).setView(view).create()
    }

    companion object {
        fun newInstance(): ChangeScorerDialogFragmentKt = ChangeScorerDialogFragmentKt()
    }
}
