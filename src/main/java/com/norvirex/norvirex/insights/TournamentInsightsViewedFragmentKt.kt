/*
 * Supplies the tournament pieces to InsightsViewedListFragment under the "tournament" key: JSON
 * rows become TournamentModel, and TournamentAdapter shows them with isInsights on. A tap starts
 * TournamentInsightsActivityKt with the tournament id, its name as title, and "InsightsHistory" as
 * the source tag.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.tournament.TournamentAdapter
import org.json.JSONObject

/** The tournaments whose insights the user opened; a tap opens that tournament's insights. */
class TournamentInsightsViewedFragmentKt : InsightsViewedListFragment<TournamentModel>("tournament") {

    override fun rowOf(json: JSONObject) = TournamentModel(json)

    override fun newAdapter(rows: ArrayList<TournamentModel>): BaseQuickAdapter<TournamentModel, *> =
        TournamentAdapter(activity, R.layout.raw_tournament, rows, null).apply { isInsights = true }

    override fun openInsights(row: TournamentModel) {
        startActivity(
            Intent(activity, TournamentInsightsActivityKt::class.java)
                .putExtra("tournament_id", row.tournamentId)
                .putExtra("title", row.name)
                .putExtra("pro_from_tag", "InsightsHistory")
        )
    }

    /**
     * Takes the same arguments as setTrialData; only the last flag passed to load differs, false
     * here.
     */
    fun getTournamentInsightsHistory(page: Long?, datetime: Long?, refresh: Boolean) = load(page, datetime, refresh, false)

    fun setTrialData(page: Long?, datetime: Long?, refresh: Boolean) = load(page, datetime, refresh, true)
}
