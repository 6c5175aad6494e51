/*
 * Forwards a click, along with the fragment and binding it holds, to a static
 * TournamentInsightsFragmentKt helper that does all the work.
 */
package com.norvirex.norvirex.insights

import android.view.View
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding

class TournamentInsightsFragmentKtExternalSyntheticLambda35(
  val fragment: TournamentInsightsFragmentKt,
  val binding: FragmentTournamentInsigtsBinding
) : View.OnClickListener {
  override fun onClick(view: View?) {
    TournamentInsightsFragmentKt.`setSuggestStrategy$lambda$10$lambda$9`(fragment, binding, view)
  }
}
