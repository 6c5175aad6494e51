/*
 * Handles a view click by passing the fragment and binding captured at construction, followed by
 * the clicked view, to a static BowlingInsightsFragment method.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

public class `BowlingInsightsFragment$$ExternalSyntheticLambda35`(
    @JvmField public val `f$0`: BowlingInsightsFragment,
    @JvmField public val `f$1`: FragmentBowlingInsightsBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        BowlingInsightsFragment.`$r8$lambda$vfYSt_C3s9X6gsvi47o9a71zIKU`(this.`f$0`, this.`f$1`, view)
    }
}
