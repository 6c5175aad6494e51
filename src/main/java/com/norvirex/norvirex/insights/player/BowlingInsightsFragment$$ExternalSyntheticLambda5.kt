/*
 * Holds a fragment, a view and a long captured at creation, and passes all three to a static
 * method when the Runnable runs.
 */
package com.norvirex.norvirex.insights.player

import android.view.View

public class `BowlingInsightsFragment$$ExternalSyntheticLambda5`(
    @JvmField public val `f$0`: BowlingInsightsFragment,
    @JvmField public val `f$1`: View,
    @JvmField public val `f$2`: Long
) : Runnable {

    override fun run() {
        BowlingInsightsFragment.`$r8$lambda$BWp48rEdlTyRncBITVrgYsb5D98`(this.`f$0`, this.`f$1`, this.`f$2`)
    }
}
