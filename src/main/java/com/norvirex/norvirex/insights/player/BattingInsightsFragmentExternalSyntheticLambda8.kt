/*
 * Forwards each click, together with the fragment it holds, to a static handler on
 * BattingInsightsFragment.
 */
package com.norvirex.norvirex.insights.player

import android.view.View

class BattingInsightsFragmentExternalSyntheticLambda8(
    @JvmField val `f$0`: BattingInsightsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        BattingInsightsFragment.`$r8$lambda$yGoMdRwE_gVpDLLpHvfpOrxYy6M`(`f$0`, view)
    }
}
