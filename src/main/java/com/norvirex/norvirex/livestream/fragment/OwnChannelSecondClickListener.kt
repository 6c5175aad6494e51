/*
 * Forwards each click to handleSecondClick together with the fragment given at construction and
 * the clicked view.
 */
package com.norvirex.norvirex.livestream.fragment

import android.view.View

class OwnChannelSecondClickListener(
    private val fragment: CreateStreamOwnChannelBottomSheetFragmentKt
) : View.OnClickListener {
    override fun onClick(view: View) {
        handleSecondClick(fragment, view)
    }
}
