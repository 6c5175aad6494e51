/*
 * Runnable that, each time it runs, calls a static TournamentInsightsFragmentKt helper with the
 * fragment and binding given at construction.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding

class TournamentInsightsFragmentKtExternalSyntheticLambda39(
  val fragment: TournamentInsightsFragmentKt,
  val binding: FragmentTournamentInsigtsBinding
) : Runnable {
  override fun run() {
    TournamentInsightsFragmentKt.`loadInsightsViewAsync$lambda$25`(fragment, binding)
  }
}
