/*
 * Sends clicks to BattingInsightsFragment.lambda59 with only the stored fragment and the clicked
 * view; no binding is kept.
 */
package com.norvirex.norvirex.insights.player

import android.view.View

class BattingInsightsFragmentLambda59(
    private val fragment: BattingInsightsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        BattingInsightsFragment.lambda59(fragment, view)
    }
}
