/*
 * Forwards each click to handleFifthClick together with the fragment given at construction and the
 * clicked view.
 */
package com.norvirex.norvirex.livestream.fragment

import android.view.View

class OwnChannelFifthClickListener(
    private val fragment: CreateStreamOwnChannelBottomSheetFragmentKt
) : View.OnClickListener {
    override fun onClick(view: View) {
        handleFifthClick(fragment, view)
    }
}
