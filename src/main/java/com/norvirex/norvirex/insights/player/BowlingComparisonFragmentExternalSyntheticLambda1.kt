/*
 * Runs deferred work on a fixed fragment, list and RawWagonWheelBinding. run() takes no arguments,
 * so all three values are fixed when the object is constructed and are passed in that order.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.RawWagonWheelBinding

class BowlingComparisonFragmentExternalSyntheticLambda1(@JvmField val fragment: BowlingComparisonFragment, @JvmField val list: List<*>, @JvmField val binding: RawWagonWheelBinding) : Runnable {
    // java.lang.Runnable
    override fun run() {
        BowlingComparisonFragment.`$r8$lambda$fSVyhvFnLeI4hMjgMxvo6ajpPN8`(this.fragment, this.list, this.binding)
    }
}
