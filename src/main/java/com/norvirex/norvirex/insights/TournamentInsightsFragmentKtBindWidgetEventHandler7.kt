/*
 * Handles taps in the fragment's highlights list. A tap on the wagon-wheel icon or label, or on
 * the types-of-wickets icon or label, passes that position's HighlightsPlayerData and its
 * itemTypeName to the matching fragment callback. A row tap asks for confirmation before opening
 * the scoreboard. Child taps index fragment.highlightsData, but row taps index
 * highlightsMultiPartAdapter.data, so a position has to mean the same item in both.
 */
package com.norvirex.norvirex.insights

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.norvirex.norvirex.scorecard.ScoreBoardActivity

class TournamentInsightsFragmentKtBindWidgetEventHandler7(
  val fragment: TournamentInsightsFragmentKt
) : OnItemClickListener() {
  override fun onItemChildClick(
    adapter: BaseQuickAdapter<*, *>?,
    view: View?,
    position: Int
  ) {
    super.onItemChildClick(adapter, view, position)
    // The icon and its text label trigger the same action, so either can be tapped.
    if (view!!.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {
      fragment.onPlayerWagonWheelClick(fragment.highlightsData!![position] as HighlightsPlayerData, (fragment.highlightsData!![position] as HighlightsPlayerData).itemTypeName)
    } else if (view.id == R.id.ivTopPlayerTypesOfWickets || view.id == R.id.tvTopPlayerTypesOfWickets) {
      fragment.onPlayerTypesOfWicketsClick(fragment.highlightsData!![position] as HighlightsPlayerData, (fragment.highlightsData!![position] as HighlightsPlayerData).itemTypeName)
    }
  }

  override fun onSimpleItemClick(
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
  ) {
    // A null adapter, item or matchId becomes -1, so the alert is skipped below.
    val matchId = (fragment.highlightsMultiPartAdapter?.data?.get(position) as HighlightsPlayerData?)?.matchId ?: -1
    // Only positive ids open the prompt; for example 0 or the -1 fallback does nothing.
    if (matchId > 0) {
      Utils.showAlertNew(fragment.activity, fragment.getString(R.string.mnu_title_full_scoreboard), fragment.getString(R.string.confirm_view_scoreboard), "", true, 3, fragment.getString(R.string.yes_i_am_sure), fragment.getString(R.string.btn_cancel), View.OnClickListener {
        if (it.id == R.id.btnAction) {

          // The id is read again from the adapter when the button is pressed, rather than reusing
          // the checked matchId.
          fragment.startActivity(
            ScoreBoardActivity.getStartIntent(fragment.requireActivity(), (fragment.highlightsMultiPartAdapter?.data?.get(position) as HighlightsPlayerData?)?.matchId, null))
        }
      }, false)
    }

  }

}
