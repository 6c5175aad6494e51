/*
 * Click listener that passes the stored fragment and the clicked view to a static
 * GroundInsightsFragment method on each click.
 */
package com.norvirex.norvirex.insights.ground

import android.view.View

class GroundInsightsFragmentExternalSyntheticLambda8(val fragment: GroundInsightsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        GroundInsightsFragment.`$r8$lambda$bcBWktsRN0_jFdgfsxz2AriHdRA`(this.fragment, view)
    }
}
