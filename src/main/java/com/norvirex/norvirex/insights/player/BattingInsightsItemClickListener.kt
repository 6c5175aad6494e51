/*
 * Handles taps on the top-five partnership list. A plain tap on a row opens or closes that row's
 * lnrExpandedView panel. A tap on the panel itself asks for confirmation and then opens the
 * scoreboard of that partnership's match. Both paths find rows through the fragment's
 * topFivePartnershipAdapter and the rvTopFivePartnerShip list in the binding.
 */
package com.norvirex.norvirex.insights.player

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.model.TopFivePartnership
import com.norvirex.norvirex.scorecard.ScoreBoardActivity

class BattingInsightsItemClickListener(
    val fragment: BattingInsightsFragment,
    val binding: FragmentBattingInsightsBinding
) : OnItemClickListener() {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // Only the lnrExpandedView panel is handled; other child views get only the base call.
        if (view != null && view.id == R.id.lnrExpandedView) {
            // The dialog's listener receives its button clicks, and only btnAction goes on to open
            // the scoreboard, so any other button does nothing here.
            Utils.showAlertNew(fragment.activity, fragment.getString(R.string.mnu_title_full_scoreboard), fragment.getString(R.string.confirm_view_scoreboard), "", true, 3, fragment.getString(R.string.yes_i_am_sure), fragment.getString(R.string.btn_cancel), View.OnClickListener { v ->
                // Confirmed: open the full scoreboard of the partnership's match
                if (v.id == R.id.btnAction) {
                    val requireActivity = fragment.requireActivity()
                    val topFivePartnershipAdapter = fragment.topFivePartnershipAdapter
                    // The row position is taken when the dialog opens, but the adapter data is
                    // read only on confirm; a null adapter or entry passes a null match id to the
                    // start intent.
                    val matchId = (topFivePartnershipAdapter?.data?.get(position) as TopFivePartnership?)?.matchId
                    fragment.startActivity(ScoreBoardActivity.Companion.getStartIntent(requireActivity, matchId, null))
                }
            }, false)
        }
    }

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // While the fragment has no partnership adapter, row taps are ignored.
        if (fragment.topFivePartnershipAdapter != null) {
            val topFivePartnershipAdapter = fragment.topFivePartnershipAdapter
            // 8 is View.GONE: a hidden panel is expanded, while a visible (0) or invisible (4) one
            // is collapsed, so repeated taps toggle the row.
            if (topFivePartnershipAdapter?.getViewByPosition(binding.rvTopFivePartnerShip, position, R.id.lnrExpandedView)?.visibility == 8) {
                Utils.expand(adapter.getViewByPosition(binding.rvTopFivePartnerShip, position, R.id.lnrExpandedView))
            } else {
                Utils.collapse(adapter.getViewByPosition(binding.rvTopFivePartnerShip, position, R.id.lnrExpandedView))
            }
        }
    }
}
