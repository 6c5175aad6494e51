/*
 * Each onClick forwards three values to a static BowlingComparisonFragment method: the captured
 * fragment, the captured FragmentBowlingComparisionBinding, and the clicked view, in that order.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding

class BowlingComparisonFragmentExternalSyntheticLambda29(@JvmField val fragment: BowlingComparisonFragment, @JvmField val binding: FragmentBowlingComparisionBinding) : View.OnClickListener {
    // android.view.View.OnClickListener
    override fun onClick(view: View) {
        BowlingComparisonFragment.`$r8$lambda$nJympFGA98biC4eT_n1slbcARpY`(this.fragment, this.binding, view)
    }
}
