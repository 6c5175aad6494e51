/*
 * Delegates dialog key events to handleKey with the fragment, returning its Boolean, which tells
 * the dialog whether the key was consumed.
 */
package com.norvirex.norvirex.livestream.fragment

import android.content.DialogInterface
import android.view.KeyEvent

class OwnChannelKeyListener(
    private val fragment: CreateStreamOwnChannelBottomSheetFragmentKt
) : DialogInterface.OnKeyListener {
    override fun onKey(di: DialogInterface?, i: Int, event: KeyEvent?): Boolean {
        return handleKey(fragment, di, i, event)
    }
}
