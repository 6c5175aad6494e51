/*
 * Casts its argument to Boolean? before calling onViewCreated$lambda$26, so a non-null non-Boolean
 * argument throws ClassCastException.
 */
package com.norvirex.norvirex.scorecard

class DugoutFragmentKtExternalSyntheticLambda6(val fragment: DugoutFragmentKt) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return DugoutFragmentKt.`onViewCreated$lambda$26`(fragment, obj as Boolean?)
    }

}
