/*
 * Turns a view click into a call to a static BowlingComparisonFragment method. The captured
 * fragment and FragmentBowlingComparisionBinding are passed first, followed by the clicked view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding

class BowlingComparisonFragmentExternalSyntheticLambda27(@JvmField val fragment: BowlingComparisonFragment, @JvmField val binding: FragmentBowlingComparisionBinding) : View.OnClickListener {
    // android.view.View.OnClickListener
    override fun onClick(view: View) {
        BowlingComparisonFragment.`$r8$lambda$GOKNXgRJL8UVdFxpFjS2gpPr3I0`(this.fragment, this.binding, view)
    }
}
