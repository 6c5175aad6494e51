/*
 * Runnable that carries a fragment and a TextView and, when run, hands both to the static
 * lambda$showToolTip$25.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.android.view.TextView

class FaceOffListFragmentExternalSyntheticLambda2(
    @JvmField val fragment: FaceOffListFragment,
    @JvmField val textView: TextView
) : Runnable {

    override fun run() {
        FaceOffListFragment.`lambda$showToolTip$25`(fragment, textView)
    }
}
