/*
 * Acts as a one-argument function: it casts its input to Boolean and returns whatever a
 * TournamentInsightsFragmentKt helper yields for the fragment object, binding and flag.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding

class `TournamentInsightsFragmentKt$$ExternalSyntheticLambda24`(
    @JvmField val `f$0`: TournamentInsightsFragmentKt,
    @JvmField val `f$1`: FragmentTournamentInsigtsBinding
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // A null or non-Boolean argument makes this cast throw before the helper runs.
        return TournamentInsightsFragmentKt.`$r8$lambda$MKv35hYWsD3s1mBMnqYpmlK3gpQ`(`f$0`, `f$1`, obj as Boolean)
    }
}
