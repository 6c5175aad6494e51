/*
 * Handles taps in the team's last-matches list. A tap on the overs view inside a row shows a
 * two-second "Test Match" tooltip. A tap on the row itself first shows a confirmation alert, and
 * only the alert's confirm button opens the scoreboard screen for that row's match. The match id
 * is read from the adapter's data at the tapped position, both to build the start intent and as an
 * extra.
 */
package com.norvirex.norvirex.insights.team

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.model.TeamLastMatches
import com.norvirex.norvirex.scorecard.ScoreBoardActivity

internal class LastMatchesClickListener( private val fragment: TeamInsightsFragment) : OnItemClickListener() {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        super.onItemChildClick(adapter, view, i)
        // Only the overs child reacts here; a tap on any other child view does nothing beyond the
        // super call.
        if (view!!.id == R.id.tvOvers) {
            fragment.showToolTip(
                view,
                "Test Match",
                2000L
            )
        }
    }

    public override fun onSimpleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // Ask for confirmation before opening the full scoreboard of the match
        Utils.showAlertNew(
            fragment.requireActivity(),
            fragment.getString(R.string.mnu_title_full_scoreboard),
            fragment.getString(R.string.confirm_view_scoreboard),
            "",
            true,
            3,
            fragment.getString(R.string.yes_i_am_sure),
            fragment.getString(R.string.btn_cancel),
            View.OnClickListener { v ->
                when (v.id) {
                    // Only the confirm button opens the scoreboard; a click on any other id
                    // matches no branch and does nothing.
                    R.id.btnAction -> {
                        // The item is read from the adapter's data when the button is pressed, not
                        // when the row was tapped. The nullable cast lets a null item give a null
                        // match id.
                        val intent = ScoreBoardActivity.getStartIntent(
                            fragment.requireActivity(),
                            (adapter.data[i] as TeamLastMatches?)?.matchId,
                            null
                        )
                        intent.putExtra("showHeroes", true)
                        intent.putExtra("fromMatch", true)
                        intent.putExtra(
                            "match_id",
                            (adapter.data[i] as TeamLastMatches?)?.matchId
                        )
                        fragment.startActivity(intent)
                        Utils.activityChangeAnimationSlide(
                            fragment.activity,
                            true
                        )
                    }
                }
            },
            false
        )
    }
}
