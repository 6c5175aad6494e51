/*
 * Delegates each click to a static BowlingInsightsFragment method, giving it this listener's
 * stored fragment and binding together with the clicked view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda54`(
    @JvmField public val `f$0`: BowlingInsightsFragment,
    @JvmField public val `f$1`: FragmentBowlingInsightsBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$fizKi8MpW5vfpBtH3bfkMxCpHUQ`(this.`f$0`, this.`f$1`, view)
    }
}
