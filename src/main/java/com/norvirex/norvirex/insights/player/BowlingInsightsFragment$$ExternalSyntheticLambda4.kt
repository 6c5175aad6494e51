/*
 * Wraps a call that takes only the stored fragment in a Runnable, so the call can be scheduled and
 * run later.
 */
package com.norvirex.norvirex.insights.player

public class `BowlingInsightsFragment$$ExternalSyntheticLambda4`(
    @JvmField public val `f$0`: BowlingInsightsFragment
) : Runnable {

    override fun run() {
        BowlingInsightsFragment.`$r8$lambda$QFOYvJcwVhA76ukUDceTka7XLus`(this.`f$0`)
    }
}
