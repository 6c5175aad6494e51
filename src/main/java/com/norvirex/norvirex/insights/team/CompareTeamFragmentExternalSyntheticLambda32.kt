/*
 * Click listener that forwards its stored fragment, its binding and the clicked view to one static
 * CompareTeamFragment handler.
 */
package com.norvirex.norvirex.insights.team

import android.view.View
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding

class CompareTeamFragmentExternalSyntheticLambda32(
    @JvmField val `f$0`: CompareTeamFragment,
    @JvmField val `f$1`: FragmentTeamCompareBinding
) : View.OnClickListener {

    /**
     * The same binding object from construction is passed on every click.
     */
    override fun onClick(view: View) {
        CompareTeamFragment.`$r8$lambda$_hCDlMEO__X3wtyDIu2DUZ3AbPo`(`f$0`, `f$1`, view)
    }
}
