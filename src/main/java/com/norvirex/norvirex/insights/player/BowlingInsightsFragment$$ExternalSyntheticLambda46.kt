/*
 * Forwards a click to a static BowlingInsightsFragment method; the arguments are the fragment and
 * binding held by this listener, then the clicked view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda46`(
    @JvmField public val `f$0`: BowlingInsightsFragment,
    @JvmField public val `f$1`: FragmentBowlingInsightsBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$D1DHy_RZO66Qbgo_D_Cxv8IxUHk`(this.`f$0`, this.`f$1`, view)
    }
}
