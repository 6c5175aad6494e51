/*
 * Accepts one untyped argument and forwards it, along with the captured fragment and binding, to a
 * static BowlingComparisonFragment method, then returns that method's result.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import kotlin.jvm.functions.Function1

class BowlingComparisonFragmentExternalSyntheticLambda3(@JvmField val fragment: BowlingComparisonFragment, @JvmField val binding: FragmentBowlingComparisionBinding) : Function1<Any?, Any?> {
    // kotlin.jvm.functions.Function1
    override fun invoke(obj: Any?): Any? {
        return BowlingComparisonFragment.`$r8$lambda$Gy5VgVbeBDgTbYk4W4xeQsJQO7M`(this.fragment, this.binding, obj as Boolean?)
    }
}
