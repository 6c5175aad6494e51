/*
 * Relays a click to a static BowlingInsightsFragment method, supplying the binding before the
 * fragment as the fields are ordered, and the clicked view last.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda47`(
    @JvmField public val `f$0`: FragmentBowlingInsightsBinding,
    @JvmField public val `f$1`: BowlingInsightsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$Nd4FNqU9yot9aS_hX40sBoQ7mm0`(this.`f$0`, this.`f$1`, view)
    }
}
