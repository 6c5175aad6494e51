/*
 * Click listener that passes the clicked view, with the fragment and binding captured at
 * construction, to a static helper on TournamentInsightsFragmentKt.
 */
package com.norvirex.norvirex.insights

import android.view.View
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding

class TournamentInsightsFragmentKtExternalSyntheticLambda34(
  val fragment: TournamentInsightsFragmentKt,
  val binding: FragmentTournamentInsigtsBinding
) : View.OnClickListener {
  override fun onClick(view: View?) {
    TournamentInsightsFragmentKt.`showToolTip$lambda$16$lambda$15`(fragment, binding, view)
  }
}
