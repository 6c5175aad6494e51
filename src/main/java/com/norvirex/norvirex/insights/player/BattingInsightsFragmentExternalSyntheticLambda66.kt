/*
 * A three-argument function that casts each argument to a nullable String and returns the fragment
 * handler's result; any other non-null type throws ClassCastException.
 */
package com.norvirex.norvirex.insights.player

class BattingInsightsFragmentExternalSyntheticLambda66(
    @JvmField val `f$0`: BattingInsightsFragment
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        return BattingInsightsFragment.`$r8$lambda$Tcdb8_Ku_W_LvbL_tFwEkGTBCrA`(`f$0`, obj as String?, obj2 as String?, obj3 as String?)
    }
}
