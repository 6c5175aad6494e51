/*
 * Routes a click to a static BowlingInsightsFragment method, supplying the fragment and binding
 * held since construction together with the view that was clicked.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda37`(
    @JvmField public val `f$0`: BowlingInsightsFragment,
    @JvmField public val `f$1`: FragmentBowlingInsightsBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$rKWCkNO7Alpje1hVmnvqbPq9HHQ`(this.`f$0`, this.`f$1`, view)
    }
}
