/*
 * invoke() takes no input. It forwards the fragment fixed at construction to a static
 * BowlingComparisonFragment method and returns that method's result unchanged.
 */
package com.norvirex.norvirex.insights.player

import kotlin.jvm.functions.Function0

class BowlingComparisonFragmentExternalSyntheticLambda18(@JvmField val fragment: BowlingComparisonFragment) : Function0<Any?> {
    // kotlin.jvm.functions.Function0
    override fun invoke(): Any? {
        return BowlingComparisonFragment.`$r8$lambda$MN7GcmjATNXclqGM9Eu9F2IjcQ0`(this.fragment)
    }
}
