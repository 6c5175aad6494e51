/*
 * Each onClick calls a static BowlingComparisonFragment method with the fragment, then the
 * FragmentBowlingComparisionBinding held since construction, then the view that was clicked.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding

class BowlingComparisonFragmentExternalSyntheticLambda31(@JvmField val fragment: BowlingComparisonFragment, @JvmField val binding: FragmentBowlingComparisionBinding) : View.OnClickListener {
    // android.view.View.OnClickListener
    override fun onClick(view: View) {
        BowlingComparisonFragment.`$r8$lambda$Q1K6av11TKg_MRpcGr2vYz6ao68`(this.fragment, this.binding, view)
    }
}
