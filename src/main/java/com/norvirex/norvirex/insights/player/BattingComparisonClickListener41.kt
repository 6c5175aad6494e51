/*
 * Forwards each click to onBindingClick41 with the fragment and binding captured when the listener
 * was built.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding

/** Click-listener wrapper that runs a BattingComparisonFragmentKt handler. */
class BattingComparisonClickListener41(
    val fragment: BattingComparisonFragmentKt,
    val binding: FragmentBattingComparisonBinding
) : View.OnClickListener {
    /**
     * The expression body compiles only if onBindingClick41 returns Unit, as onClick requires.
     */
    override fun onClick(v: View) = BattingComparisonFragmentKt.onBindingClick41(fragment, binding, v)
}
