/*
 * Click listener whose only work is calling a static TournamentInsightsFragmentKt helper with its
 * fragment, binding and the clicked view.
 */
package com.norvirex.norvirex.insights

import android.view.View
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding

class TournamentInsightsFragmentKtExternalSyntheticLambda6(
  val fragment: TournamentInsightsFragmentKt,
  val binding: FragmentTournamentInsigtsBinding
) : View.OnClickListener {
  override fun onClick(view: View?) {
    TournamentInsightsFragmentKt.`showToolTip$lambda$7$lambda$6`(fragment, binding, view)
  }
}
