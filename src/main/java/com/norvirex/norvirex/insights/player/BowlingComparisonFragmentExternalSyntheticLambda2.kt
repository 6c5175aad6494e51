/*
 * Turns a click into a call to a static BowlingComparisonFragment method. The fragment, list and
 * RawWagonWheelBinding are fixed at construction, and the clicked view is appended as the fourth
 * argument.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.RawWagonWheelBinding

class BowlingComparisonFragmentExternalSyntheticLambda2(@JvmField val fragment: BowlingComparisonFragment, @JvmField val list: List<*>, @JvmField val binding: RawWagonWheelBinding) : View.OnClickListener {
    // android.view.View.OnClickListener
    override fun onClick(view: View) {
        BowlingComparisonFragment.`$r8$lambda$fmhp_Fb4GoAvhSUJB8ypnP1aQYE`(this.fragment, this.list, this.binding, view)
    }
}
