/*
 * Forwards every click, together with the captured fragment and binding, to a static
 * TournamentInsightsFragmentKt helper method.
 */
package com.norvirex.norvirex.insights

import android.view.View
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding

class TournamentInsightsFragmentKtExternalSyntheticLambda8(
  val fragment: TournamentInsightsFragmentKt,
  val binding: FragmentTournamentInsigtsBinding
) : View.OnClickListener {
  override fun onClick(view: View?) {
    TournamentInsightsFragmentKt.`showToolTip$lambda$12$lambda$11`(fragment, binding, view)
  }
}
