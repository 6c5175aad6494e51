/*
 * Click listener that sends each click's view, together with the stored fragment, to the static
 * lambda$showFilterOption$27.
 */
package com.norvirex.norvirex.insights.player

import android.view.View

class FaceOffListFragmentExternalSyntheticLambda1(
    @JvmField val fragment: FaceOffListFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        FaceOffListFragment.`lambda$showFilterOption$27`(fragment, view)
    }
}
