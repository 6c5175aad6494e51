/*
 * Delegates a view click to a static BowlingInsightsFragment method, passing along the captured
 * fragment and binding plus the view the click came from.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda45`(
    @JvmField public val `f$0`: BowlingInsightsFragment,
    @JvmField public val `f$1`: FragmentBowlingInsightsBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$EORHhTkVL9dRONnzKyHc7NuJw4k`(this.`f$0`, this.`f$1`, view)
    }
}
