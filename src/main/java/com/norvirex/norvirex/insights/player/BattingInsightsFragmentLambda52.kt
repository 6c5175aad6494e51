/*
 * Sends clicks to BattingInsightsFragment.lambda52 with just the stored fragment and the clicked
 * view; no binding is kept.
 */
package com.norvirex.norvirex.insights.player

import android.view.View

class BattingInsightsFragmentLambda52(
    private val fragment: BattingInsightsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        BattingInsightsFragment.lambda52(fragment, view)
    }
}
