/*
 * Forwards clicks to a static BowlingInsightsFragment method, passing the fragment and binding set
 * at construction followed by the view that was clicked.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda52`(
    @JvmField public val `f$0`: BowlingInsightsFragment,
    @JvmField public val `f$1`: FragmentBowlingInsightsBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$2pu8Y2JLJFBKxrpgxWQ8McZ3zeY`(this.`f$0`, this.`f$1`, view)
    }
}
