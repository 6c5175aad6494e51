/*
 * Click listener that calls a static fragment helper with only the captured fragment and the
 * clicked view.
 */
package com.norvirex.norvirex.insights

import android.view.View

class TournamentInsightsFragmentKtExternalSyntheticLambda36(
  val fragment: TournamentInsightsFragmentKt
) : View.OnClickListener {
  override fun onClick(view: View?) {
    TournamentInsightsFragmentKt.`showToolTip$lambda$18$lambda$17`(fragment, view)
  }
}
