/*
 * Turns a click into a call to a static BowlingInsightsFragment method, passing the fragment and
 * binding captured here and then the clicked view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda55`(
    @JvmField public val `f$0`: BowlingInsightsFragment,
    @JvmField public val `f$1`: FragmentBowlingInsightsBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$1U9BH0sbeBlNm7C38OkQ3MlJkbc`(this.`f$0`, this.`f$1`, view)
    }
}
