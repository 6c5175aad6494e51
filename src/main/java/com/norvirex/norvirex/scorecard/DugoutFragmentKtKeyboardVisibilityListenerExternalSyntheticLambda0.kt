/*
 * Global layout listener that calls registerKeyboardListener$lambda$0 with the held
 * KeyboardVisibilityListener on each layout pass of the observed view tree.
 */
package com.norvirex.norvirex.scorecard

import android.view.ViewTreeObserver

class DugoutFragmentKtKeyboardVisibilityListenerExternalSyntheticLambda0(
    val keyboardVisibilityListener: DugoutFragmentKt.KeyboardVisibilityListener
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        DugoutFragmentKt.KeyboardVisibilityListener.`registerKeyboardListener$lambda$0`(keyboardVisibilityListener)
    }

}
