/*
 * Each call to invoke() passes the held fragment to a static BowlingComparisonFragment method and
 * returns its result unchanged, typed as Any?.
 */
package com.norvirex.norvirex.insights.player

import kotlin.jvm.functions.Function0

class BowlingComparisonFragmentExternalSyntheticLambda13(@JvmField val fragment: BowlingComparisonFragment) : Function0<Any?> {
    // kotlin.jvm.functions.Function0
    override fun invoke(): Any? {
        return BowlingComparisonFragment.`$r8$lambda$xEu7qNzoNqAkLWM5QgZBKwcrbAM`(this.fragment)
    }
}
