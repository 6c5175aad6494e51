/*
 * Runnable that calls the fragment's onLambda2 with the TextView captured at construction, so that
 * call can run later.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.android.view.TextView

class BattingInsightsFragmentLambda2(
    val fragment: BattingInsightsFragment,
    val view: TextView
) : Runnable {
    override fun run() {
        fragment.onLambda2(view)
    }
}
