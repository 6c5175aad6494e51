/*
 * Turns a tap on a player-of-the-match row into a confirmation dialog and, once it is confirmed,
 * opens the full scoreboard for that row's match. The tapped position is kept and only resolved to
 * a PlayerOfTheMatch inside the dialog's button listener.
 */
package com.norvirex.norvirex.insights.team

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.model.PlayerOfTheMatch
import com.norvirex.norvirex.scorecard.ScoreBoardActivity

class PlayerOfTheMatchItemClickListener(private val fragment: TeamInsightsFragment) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Utils.showAlertNew(
            fragment.requireActivity(),
            fragment.getString(R.string.mnu_title_full_scoreboard),
            fragment.getString(R.string.confirm_view_scoreboard),
            "",
            true,
            3, fragment.getString(R.string.yes_i_am_sure), fragment.getString(R.string.btn_cancel),
            View.OnClickListener {
                // The listener receives the dialog's button clicks, and only btnAction starts the
                // scoreboard; any other button id does nothing here.
                if (it.id == R.id.btnAction) {
                    val activity = fragment.requireActivity()
                    // If the adapter or its data list is null, the nullable cast yields null and
                    // ScoreBoardActivity is started with a null match id.
                    val matchId =
                        fragment.playerOfTheMatchAdapter?.data?.get(position) as PlayerOfTheMatch?
                    fragment.startActivity(
                        ScoreBoardActivity.getStartIntent(
                            activity, matchId?.matchId, null
                        )
                    )
                }
            }, false
        )
    }
}
