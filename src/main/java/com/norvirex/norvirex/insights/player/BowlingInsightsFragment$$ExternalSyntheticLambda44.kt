/*
 * Handles a click by passing only the stored binding and the clicked view to a static
 * BowlingInsightsFragment method; no fragment is held.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda44`(
    @JvmField public val `f$0`: FragmentBowlingInsightsBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$VbuSWJcb1gEQE52Q2eNNLSFORmE`(this.`f$0`, view)
    }
}
