/*
 * On click, hands the captured fragment and the tapped view to a static helper on
 * TournamentInsightsFragmentKt.
 */
package com.norvirex.norvirex.insights

import android.view.View

class TournamentInsightsFragmentKtExternalSyntheticLambda38(
  val fragment: TournamentInsightsFragmentKt
) : View.OnClickListener {
  override fun onClick(view: View?) {
    TournamentInsightsFragmentKt.`lightningEvent$lambda$22$lambda$21`(fragment, view)
  }
}
