/*
 * Turns a click into a call to a static BowlingComparisonFragment method. It passes the captured
 * fragment and FragmentBowlingComparisionBinding, with the clicked view added as the last
 * argument.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding

class BowlingComparisonFragmentExternalSyntheticLambda30(@JvmField val fragment: BowlingComparisonFragment, @JvmField val binding: FragmentBowlingComparisionBinding) : View.OnClickListener {
    // android.view.View.OnClickListener
    override fun onClick(view: View) {
        BowlingComparisonFragment.`$r8$lambda$gwFBqb11tUyqHHEH6HnoFNH6UJ4`(this.fragment, this.binding, view)
    }
}
