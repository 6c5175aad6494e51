/*
 * Callback taking one value that keeps the binding and the fragment, casts its argument to
 * Boolean, and passes all three to a static GroundInsightsFragment method.
 */
package com.norvirex.norvirex.insights.ground

import com.norvirex.norvirex.databinding.FragmentGroundInsightsBinding

class GroundInsightsFragmentExternalSyntheticLambda9(
    val binding: FragmentGroundInsightsBinding,
    val fragment: GroundInsightsFragment
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // The cast throws if the argument is null or not a Boolean.
        return GroundInsightsFragment.`$r8$lambda$nvgjkaSqlT72EwxCpvC0wt5i1dg`(this.binding, this.fragment, obj as Boolean)
    }
}
