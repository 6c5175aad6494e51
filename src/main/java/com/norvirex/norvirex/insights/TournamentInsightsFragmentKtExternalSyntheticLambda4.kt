/*
 * Click listener that forwards only the stored fragment and the clicked view to a static fragment
 * helper.
 */
package com.norvirex.norvirex.insights

import android.view.View

class TournamentInsightsFragmentKtExternalSyntheticLambda4(
  val fragment: TournamentInsightsFragmentKt
) : View.OnClickListener {
  override fun onClick(view: View?) {
    TournamentInsightsFragmentKt.`setTournamentSuggestStrategy$lambda$2`(fragment, view)
  }
}
