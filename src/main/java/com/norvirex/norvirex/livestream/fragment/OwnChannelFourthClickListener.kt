/*
 * Forwards each click to handleFourthClick; unlike the other listeners, it holds no fragment.
 */
package com.norvirex.norvirex.livestream.fragment

import android.view.View

class OwnChannelFourthClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        handleFourthClick(view)
    }
}
