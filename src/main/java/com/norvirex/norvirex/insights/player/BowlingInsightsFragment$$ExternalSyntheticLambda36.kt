/*
 * Forwards a view click to a static BowlingInsightsFragment method with arguments in field order:
 * the binding first, then the fragment, then the view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda36`(
    @JvmField public val `f$0`: FragmentBowlingInsightsBinding,
    @JvmField public val `f$1`: BowlingInsightsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$JH1sVl6Ld0TYAk27ops7xixZQoc`(this.`f$0`, this.`f$1`, view)
    }
}
