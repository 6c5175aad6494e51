/*
 * Handles taps in the team B recent-matches list: a tap on the child with id tvOvers shows a
 * tooltip, and a tap on a row opens a confirmation dialog that starts ScoreBoardActivity for that
 * row's match. The match id is read from the fragment's teamBLastMatchesAdapter, so that adapter
 * must be non-null when the dialog's action button is pressed.
 */
package com.norvirex.norvirex.insights.team

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.scorecard.ScoreBoardActivity

internal class TeamBMatchesItemClickListener(private val fragment: CompareTeamFragment) : OnItemClickListener() {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // Only the tvOvers child reacts; other child clicks fall through after the superclass
        // call.
        if (view!!.id == R.id.tvOvers) {
            fragment.showToolTip(view, "Test Match", 2000)
        }
    }

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Utils.showAlertNew(fragment.requireActivity(),
            fragment.getString(R.string.mnu_title_full_scoreboard),
            fragment.getString(R.string.confirm_view_scoreboard),
            "",
            true,
            3,
            fragment.getString(R.string.yes_i_am_sure),
            fragment.getString(R.string.btn_cancel),
            { viewAlert: View ->
                if (viewAlert.id == R.id.btnAction) {
                    // The row's position is captured at tap time but the data list is indexed only
                    // when btnAction is pressed.
                    fragment.startActivity(ScoreBoardActivity.getStartIntent(fragment.requireActivity(), fragment.teamBLastMatchesAdapter!!.data[position].matchId, null))
                }
            }, false)
    }
}
