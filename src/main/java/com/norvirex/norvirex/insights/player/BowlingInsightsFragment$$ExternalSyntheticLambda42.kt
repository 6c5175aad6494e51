/*
 * Passes a click on to a static BowlingInsightsFragment method, giving it the fragment and binding
 * stored at construction and then the clicked view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda42`(
    @JvmField public val `f$0`: BowlingInsightsFragment,
    @JvmField public val `f$1`: FragmentBowlingInsightsBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$FY94aLdQkw8u0Lku5pB_HlKPcXA`(this.`f$0`, this.`f$1`, view)
    }
}
