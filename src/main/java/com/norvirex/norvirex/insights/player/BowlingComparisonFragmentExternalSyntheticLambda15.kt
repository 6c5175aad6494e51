/*
 * Supplies a value on demand. invoke() forwards the stored fragment to a static
 * BowlingComparisonFragment method and returns the result untouched.
 */
package com.norvirex.norvirex.insights.player

import kotlin.jvm.functions.Function0

class BowlingComparisonFragmentExternalSyntheticLambda15(@JvmField val fragment: BowlingComparisonFragment) : Function0<Any?> {
    // kotlin.jvm.functions.Function0
    override fun invoke(): Any? {
        return BowlingComparisonFragment.`$r8$lambda$NWoJKCz19g8o1xVaIhYy_UGJ2eY`(this.fragment)
    }
}
