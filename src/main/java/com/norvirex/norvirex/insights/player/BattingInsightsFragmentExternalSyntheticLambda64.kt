/*
 * A Runnable that keeps a fragment, a view and a long, and hands all three to a static
 * BattingInsightsFragment method when run.
 */
package com.norvirex.norvirex.insights.player

import android.view.View

class BattingInsightsFragmentExternalSyntheticLambda64(
    @JvmField val `f$0`: BattingInsightsFragment,
    @JvmField val `f$1`: View,
    @JvmField val `f$2`: Long
) : Runnable {

    override fun run() {
        BattingInsightsFragment.`$r8$lambda$MykZUu7kME_quRA9j57mDgpuvNs`(`f$0`, `f$1`, `f$2`)
    }
}
