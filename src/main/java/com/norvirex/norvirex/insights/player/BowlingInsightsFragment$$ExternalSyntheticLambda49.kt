/*
 * Calls a static BowlingInsightsFragment method on each click, passing the stored binding, then
 * the stored fragment, then the clicked view, in field order.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda49`(
    @JvmField public val `f$0`: FragmentBowlingInsightsBinding,
    @JvmField public val `f$1`: BowlingInsightsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$_p89eC7F7UpGUZWumYhGnmE7o4U`(this.`f$0`, this.`f$1`, view)
    }
}
