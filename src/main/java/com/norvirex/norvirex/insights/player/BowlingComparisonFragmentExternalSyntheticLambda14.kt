/*
 * Reacts to scroll changes in a view tree. Each onScrollChanged() passes the captured binding and
 * fragment to a static BowlingComparisonFragment method.
 */
package com.norvirex.norvirex.insights.player

import android.view.ViewTreeObserver
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding

/**
 * Both values are fixed at construction, because the callback itself gets no arguments. Note that
 * the binding comes first in the forwarded call.
 */
class BowlingComparisonFragmentExternalSyntheticLambda14(@JvmField val binding: FragmentBowlingComparisionBinding, @JvmField val fragment: BowlingComparisonFragment) : ViewTreeObserver.OnScrollChangedListener {
    // android.view.ViewTreeObserver.OnScrollChangedListener
    override fun onScrollChanged() {
        BowlingComparisonFragment.`$r8$lambda$AbT58Tl5LCmofrt2didZD74BxCQ`(this.binding, this.fragment)
    }
}
