/*
 * Wraps a call to a static BowlingInsightsFragment method in a Runnable, passing the stored
 * fragment and TextView when the Runnable runs.
 */
package com.norvirex.norvirex.insights.player

import android.widget.TextView

public class `BowlingInsightsFragment$$ExternalSyntheticLambda56`(
    @JvmField public val `f$0`: BowlingInsightsFragment,
    @JvmField public val `f$1`: TextView
) : Runnable {

    override fun run() {
        BowlingInsightsFragment.`$r8$lambda$eQEP69nkBYJE1J7CckUoWbHaiUQ`(this.`f$0`, this.`f$1`)
    }
}
