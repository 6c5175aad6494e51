/*
 * Supplies a value on demand. invoke() gives the stored fragment to a static
 * BowlingComparisonFragment method and returns whatever it produces.
 */
package com.norvirex.norvirex.insights.player

import kotlin.jvm.functions.Function0

class BowlingComparisonFragmentExternalSyntheticLambda25(@JvmField val fragment: BowlingComparisonFragment) : Function0<Any?> {
    // kotlin.jvm.functions.Function0
    override fun invoke(): Any? {
        return BowlingComparisonFragment.`$r8$lambda$B09QAEM52WyjA1jyx98eqVZb47c`(this.fragment)
    }
}
