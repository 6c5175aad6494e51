/*
 * Handles taps in TournamentInsightsFragmentKt's last-matches list. A tap on the overs label shows
 * a "Test Match" tooltip anchored to that label. A tap on the row opens a confirmation alert, and
 * the scoreboard for that row's match starts only when the alert's action button is pressed.
 */
package com.norvirex.norvirex.insights

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.model.GroundLastMatchesModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity

class TournamentInsightsFragmentKtBindWidgetEventHandler4(
  val fragment: TournamentInsightsFragmentKt
) : OnItemClickListener() {
  override fun onItemChildClick(
    adapter: BaseQuickAdapter<*, *>?,
    view: View?,
    position: Int
  ) {
    super.onItemChildClick(adapter, view, position)
    // Child clicks on any other view id are passed to the base class and otherwise ignored.
    if (view!!.id == R.id.tvOvers) {
      fragment.showToolTip(view, "Test Match", 2000)
    }
  }

  override fun onSimpleItemClick(
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
  ) {
    // The match id is read from the adapter inside the alert callback, so it reflects the
    // adapter's data when the button is pressed. The item at position must be a GraphData or null,
    // or the cast throws. A null adapter or item passes a null id to the scoreboard intent.
    Utils.showAlertNew(fragment.activity, fragment.getString(R.string.mnu_title_full_scoreboard), fragment.getString(R.string.confirm_view_scoreboard), "", true, 3, fragment.getString(R.string.yes_i_am_sure), fragment.getString(R.string.btn_cancel), View.OnClickListener {
      if (it.id == R.id.btnAction) {
        fragment.startActivity(
          ScoreBoardActivity.getStartIntent(fragment.requireActivity(), (fragment.tournamentLastMatchesAdapter?.data?.get(position) as GroundLastMatchesModel.GraphData?)?.matchId, null))
        }
    }, false)
  }

}
