/*
 * Shows a read-only preview of one innings from the local database: a title with the batting
 * side's name, the score line, then one text row per batter and per bowler. All of it happens
 * once, in onViewCreated, on the freshly inflated layout. Rows are appended as plain TextViews
 * built by row. The bowlers are looked up for the side that is not batting in that innings.
 */
package com.norvirex.norvirex.scorecardedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R

/**
 * One innings of the edited scorecard as the preview shows it, read from the local database:
 * the batting side and its score, each batter's runs and balls, and each bowler's figures.
 * Arguments: "match_id" and "extra_match_innings" (the innings number).
 */
class ScorecardFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_scorecard_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to 0, and that 0 is passed to every database query below
        // as it is.
        val matchId = arguments?.getInt("match_id") ?: 0
        val inning = arguments?.getInt("extra_match_innings") ?: 0
        val database = NorviRex.getApp().database
        // With no score row for this innings the method stops here, leaving the title, the score
        // and both lists as the layout inflated them.
        val score = database.getMatchScoreLastBat(matchId, inning) ?: return
        val match = database.getMatch(matchId)
        val battingTeamId = score.fkTeamId
        // Any batting team id other than team A's is read as team B. With no match found, the
        // title gets an empty name.
        val teamName = if (battingTeamId == match?.fkATeamID) match?.teamAName else match?.teamBName
        view.findViewById<TextView>(R.id.tvInningTitle).text = getString(R.string.innings_preview, inning.toString(), teamName ?: "")
        view.findViewById<TextView>(R.id.tvInningScore).text =
            getString(R.string.innings_score_preview, score.totalRun, score.totalWicket, score.oversPlayed ?: "0")

        val batting = view.findViewById<LinearLayout>(R.id.layBatting)
        for (batter in database.getOldMatchPlayerBatData(matchId, inning)) {
            batting.addView(row(getString(R.string.batter_row_preview, database.getPlayerName(batter.fkPlayerId), batter.runScored, batter.ballFaced)))
        }
        // The bowling side is the opposite of the batting side by the same test. If the match is
        // missing, this becomes 0.
        val bowlingTeamId = if (battingTeamId == match?.fkATeamID) match?.fkBTeamID ?: 0 else match?.fkATeamID ?: 0
        val bowling = view.findViewById<LinearLayout>(R.id.layBowling)
        for (bowler in database.getMatchPlayerBowl(matchId, inning, bowlingTeamId)) {
            bowling.addView(row(getString(R.string.bowler_row_preview, database.getPlayerName(bowler.fkPlayerId), bowler.overs ?: "0", bowler.run, bowler.wickets)))
        }
    }

    /**
     * Each row is a bare TextView with default layout params, so its look comes only from the
     * parent LinearLayout.
     */
    private fun row(text: String): View = TextView(requireContext()).apply { this.text = text }
}
