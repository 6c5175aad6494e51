/*
 * Sends each click to a static BowlingInsightsFragment method with the binding passed before the
 * fragment, following field order, and the clicked view last.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda39`(
    @JvmField public val `f$0`: FragmentBowlingInsightsBinding,
    @JvmField public val `f$1`: BowlingInsightsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$_USyTAeUDGmdXQLV53exnxL_XEE`(this.`f$0`, this.`f$1`, view)
    }
}
