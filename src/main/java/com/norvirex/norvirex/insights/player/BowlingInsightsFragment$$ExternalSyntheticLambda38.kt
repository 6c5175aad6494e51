/*
 * Lets a view click reach a static BowlingInsightsFragment method by handing it the stored
 * fragment, the stored binding and the clicked view, in that order.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda38`(
    @JvmField public val `f$0`: BowlingInsightsFragment,
    @JvmField public val `f$1`: FragmentBowlingInsightsBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$4l4UA5Ypr3MbFu7XgMdSvWYUWjI`(this.`f$0`, this.`f$1`, view)
    }
}
