/*
 * Acts as a Function3 that passes the stored fragment and three arguments cast to String? to a
 * static method; a non-null non-String argument throws ClassCastException.
 */
package com.norvirex.norvirex.insights.player

public class `BowlingInsightsFragment$$ExternalSyntheticLambda59`(
    @JvmField public val `f$0`: BowlingInsightsFragment
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        return BowlingInsightsFragment.`$r8$lambda$9ee8bt2G0W6yHtQIc_P6Y_kW0l8`(this.`f$0`, obj as String?, obj2 as String?, obj3 as String?)
    }
}
