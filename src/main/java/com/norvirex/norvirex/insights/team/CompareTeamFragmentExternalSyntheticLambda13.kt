/*
 * Click listener that passes its stored fragment and the clicked view to a static
 * CompareTeamFragment handler.
 */
package com.norvirex.norvirex.insights.team

import android.view.View

class CompareTeamFragmentExternalSyntheticLambda13(
    @JvmField val `f$0`: CompareTeamFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        CompareTeamFragment.`$r8$lambda$GRCqAijjPDtH_G7xh5YGbi7_aCQ`(`f$0`, view)
    }
}
