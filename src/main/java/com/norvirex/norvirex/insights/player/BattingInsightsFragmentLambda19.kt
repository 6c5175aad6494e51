/*
 * Click listener that passes only the clicked view to the fragment's onLambda19, because no
 * binding is captured.
 */
package com.norvirex.norvirex.insights.player

import android.view.View

class BattingInsightsFragmentLambda19(val fragment: BattingInsightsFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onLambda19(view)
    }
}
