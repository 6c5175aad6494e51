/*
 * One-argument function that forwards its stored fragment and binding, plus its argument, to
 * lambda$listeners$14 and returns that method's result.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentFaceOffListBinding

class FaceOffListFragmentExternalSyntheticLambda4(
    @JvmField val fragment: FaceOffListFragment,
    @JvmField val binding: FragmentFaceOffListBinding
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // The `as Boolean?` cast lets null through but throws ClassCastException for any non-null
        // argument that is not a Boolean.
        return FaceOffListFragment.`lambda$listeners$14`(fragment, binding, obj as Boolean?)
    }
}
