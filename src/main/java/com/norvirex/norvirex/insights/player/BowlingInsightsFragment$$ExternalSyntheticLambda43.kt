/*
 * On a click, calls a static BowlingInsightsFragment method with the binding first and the
 * fragment second, matching field order, followed by the clicked view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda43`(
    @JvmField public val `f$0`: FragmentBowlingInsightsBinding,
    @JvmField public val `f$1`: BowlingInsightsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$itxoix2EM4rwHns09Oi88lpM8b8`(this.`f$0`, this.`f$1`, view)
    }
}
