/*
 * Stateless click listener. Each click passes only the clicked view to the static
 * lambda$showToolTip$24.
 */
package com.norvirex.norvirex.insights.player

import android.view.View

class FaceOffListFragmentExternalSyntheticLambda9 : View.OnClickListener {

    override fun onClick(view: View) {
        FaceOffListFragment.`lambda$showToolTip$24`(view)
    }
}
