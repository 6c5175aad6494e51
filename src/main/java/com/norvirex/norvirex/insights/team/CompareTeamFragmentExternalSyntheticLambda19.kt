/*
 * Click listener that passes its stored fragment and the clicked view to a static
 * CompareTeamFragment handler.
 */
package com.norvirex.norvirex.insights.team

import android.view.View

class CompareTeamFragmentExternalSyntheticLambda19(
    @JvmField val `f$0`: CompareTeamFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        CompareTeamFragment.`$r8$lambda$itLKSrUdcX5PBgHzl5gEkbZGCWg`(`f$0`, view)
    }
}
