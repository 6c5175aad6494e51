/*
 * Turns a click on a view into a call to a static BowlingInsightsFragment method, passing the
 * captured fragment, the captured binding and the clicked view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda34`(
    @JvmField public val `f$0`: BowlingInsightsFragment,
    @JvmField public val `f$1`: FragmentBowlingInsightsBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$axBu6tNdBWRvFeg2HlLKmIAJIKg`(this.`f$0`, this.`f$1`, view)
    }
}
