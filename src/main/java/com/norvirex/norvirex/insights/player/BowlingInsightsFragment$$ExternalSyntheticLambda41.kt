/*
 * Converts a click into a call to a static BowlingInsightsFragment method that receives the
 * captured fragment, the captured binding and the view that was clicked.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda41`(
    @JvmField public val `f$0`: BowlingInsightsFragment,
    @JvmField public val `f$1`: FragmentBowlingInsightsBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$thZ1zFUBDrzdlKVWku1HeICDGN4`(this.`f$0`, this.`f$1`, view)
    }
}
