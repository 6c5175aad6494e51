/*
 * Acts as a three-argument function that casts each argument to String? before calling a static
 * fragment method; a non-null non-String argument throws ClassCastException.
 */
package com.norvirex.norvirex.insights.player

public class `BowlingInsightsFragment$$ExternalSyntheticLambda58`(
    @JvmField public val `f$0`: BowlingInsightsFragment
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        return BowlingInsightsFragment.`$r8$lambda$fU_b1lGgV25hChf6yCq7fLYD07c`(this.`f$0`, obj as String?, obj2 as String?, obj3 as String?)
    }
}
