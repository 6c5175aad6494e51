/*
 * Calls a static BowlingInsightsFragment method with the stored fragment and binding on each
 * view-tree scroll change; the callback itself receives no scroll offsets or view.
 */
package com.norvirex.norvirex.insights.player

import android.view.ViewTreeObserver
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda40`(
    @JvmField public val `f$0`: BowlingInsightsFragment,
    @JvmField public val `f$1`: FragmentBowlingInsightsBinding
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        BowlingInsightsFragment.`$r8$lambda$0ZZ3Y6RWOCn_OdrJv6ekyQ2rPx4`(this.`f$0`, this.`f$1`)
    }
}
