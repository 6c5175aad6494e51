/*
 * On click, calls a static BowlingInsightsFragment method with three arguments: the captured
 * fragment, the captured binding and the view that was clicked.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda53`(
    @JvmField public val `f$0`: BowlingInsightsFragment,
    @JvmField public val `f$1`: FragmentBowlingInsightsBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$H6JYX6XQ1bQFz4MW7YU3KViefxM`(this.`f$0`, this.`f$1`, view)
    }
}
