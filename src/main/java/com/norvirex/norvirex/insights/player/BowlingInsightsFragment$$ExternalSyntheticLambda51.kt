/*
 * Makes a click invoke a static BowlingInsightsFragment method, handing over the captured
 * fragment, the captured binding and the view that received the click.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda51`(
    @JvmField public val `f$0`: BowlingInsightsFragment,
    @JvmField public val `f$1`: FragmentBowlingInsightsBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$n0yg2zuX2Z7DcJ1DFi6B1aIX0lA`(this.`f$0`, this.`f$1`, view)
    }
}
