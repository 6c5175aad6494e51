/*
 * Sends a click to a static BowlingInsightsFragment method with the binding ahead of the fragment,
 * as in the constructor, and the clicked view last.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda50`(
    @JvmField public val `f$0`: FragmentBowlingInsightsBinding,
    @JvmField public val `f$1`: BowlingInsightsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$BgR3ga8kn1uiZHYyorRC67nBUm4`(this.`f$0`, this.`f$1`, view)
    }
}
