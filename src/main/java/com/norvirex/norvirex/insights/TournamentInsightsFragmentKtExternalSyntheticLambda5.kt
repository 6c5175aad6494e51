/*
 * Stores a fragment and its binding, and relays each click, with the clicked view, to a static
 * TournamentInsightsFragmentKt helper.
 */
package com.norvirex.norvirex.insights

import android.view.View
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding

class TournamentInsightsFragmentKtExternalSyntheticLambda5(
  val fragment: TournamentInsightsFragmentKt,
  val binding: FragmentTournamentInsigtsBinding
) : View.OnClickListener {
  override fun onClick(view: View?) {
    TournamentInsightsFragmentKt.`onNorvirexInsightsClick$lambda$5$lambda$4`(fragment, binding, view)
  }
}
