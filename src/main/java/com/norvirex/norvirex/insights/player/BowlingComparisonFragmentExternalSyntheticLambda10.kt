/*
 * Supplies a value on demand. Each invoke() calls a static BowlingComparisonFragment method with
 * the captured fragment and returns its result unchanged.
 */
package com.norvirex.norvirex.insights.player

import kotlin.jvm.functions.Function0

class BowlingComparisonFragmentExternalSyntheticLambda10(@JvmField val fragment: BowlingComparisonFragment) : Function0<Any?> {
    // kotlin.jvm.functions.Function0
    override fun invoke(): Any? {
        return BowlingComparisonFragment.`$r8$lambda$MptxQJzXjLwgOAE7S96CYtKjoKI`(this.fragment)
    }
}
