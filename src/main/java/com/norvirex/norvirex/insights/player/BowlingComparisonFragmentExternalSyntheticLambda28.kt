/*
 * Handles a click by calling a static BowlingComparisonFragment method. It passes the stored
 * fragment, then the FragmentBowlingComparisionBinding fixed at construction, then the view that
 * was clicked.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding

class BowlingComparisonFragmentExternalSyntheticLambda28(@JvmField val fragment: BowlingComparisonFragment, @JvmField val binding: FragmentBowlingComparisionBinding) : View.OnClickListener {
    // android.view.View.OnClickListener
    override fun onClick(view: View) {
        BowlingComparisonFragment.`$r8$lambda$nRY8MqOCpUNfmFVDUbt_XynEqqY`(this.fragment, this.binding, view)
    }
}
