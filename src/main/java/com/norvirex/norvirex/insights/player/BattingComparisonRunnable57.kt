package com.norvirex.norvirex.insights.player

import com.norvirex.android.view.TextView

/** Runnable wrapper that runs a BattingComparisonFragmentKt handler. */
class BattingComparisonRunnable57(
    val fragment: BattingComparisonFragmentKt,
    val text: TextView
) : Runnable {
    /**
     * Uses the TextView given at construction each time run is called.
     */
    override fun run() = BattingComparisonFragmentKt.fragmentRun57(fragment, text)
}
