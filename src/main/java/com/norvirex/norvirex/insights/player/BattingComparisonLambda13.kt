/*
 * Scroll-change listener for a view tree: each scroll notification calls syncScroll with the
 * FragmentBattingComparisonBinding captured at construction, so the held object acts on every
 * scroll.
 */
package com.norvirex.norvirex.insights.player

import android.view.ViewTreeObserver
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding

/** Lambda 13 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda13(private val binding: FragmentBattingComparisonBinding, private val battingKt: BattingComparisonFragmentKt) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        battingKt.syncScroll(binding)
    }
}
