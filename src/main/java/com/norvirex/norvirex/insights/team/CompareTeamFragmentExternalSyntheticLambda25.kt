/*
 * One-argument function that hands its argument, typed as Boolean?, to a static
 * CompareTeamFragment method along with its stored fragment and binding.
 */
package com.norvirex.norvirex.insights.team

import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding

class CompareTeamFragmentExternalSyntheticLambda25(
    @JvmField val `f$0`: CompareTeamFragment,
    @JvmField val `f$1`: FragmentTeamCompareBinding
) : (Any?) -> Any? {

    /**
     * Null passes through as null, but a non-Boolean value throws ClassCastException before the
     * target runs.
     */
    override fun invoke(obj: Any?): Any? {
        return CompareTeamFragment.`$r8$lambda$YKOOaAfVIKGYHKv0Y9E_ny7dYRM`(`f$0`, `f$1`, obj as Boolean?)
    }
}
