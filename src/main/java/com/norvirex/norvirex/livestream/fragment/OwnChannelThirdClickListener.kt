/*
 * Forwards each click to handleThirdClick together with the fragment given at construction and the
 * clicked view.
 */
package com.norvirex.norvirex.livestream.fragment

import android.view.View

class OwnChannelThirdClickListener(
    private val fragment: CreateStreamOwnChannelBottomSheetFragmentKt
) : View.OnClickListener {
    override fun onClick(view: View) {
        handleThirdClick(fragment, view)
    }
}
