/*
 * Forwards each click to handleFirstClick together with the fragment given at construction and the
 * clicked view.
 */
package com.norvirex.norvirex.livestream.fragment

import android.view.View

class OwnChannelFirstClickListener(
    private val fragment: CreateStreamOwnChannelBottomSheetFragmentKt
) : View.OnClickListener {
    override fun onClick(view: View) {
        handleFirstClick(fragment, view)
    }
}
