/*
 * Runnable that, when run, passes the captured activity and view to
 * ClaimTShirtActivityKt.initClickDelayedAction.
 */
package com.norvirex.norvirex.user

import android.view.View

class ClaimTShirtActivityKtExternalSyntheticLambda0(
    val activity: ClaimTShirtActivityKt,
    val view: View
) : Runnable {

    override fun run() {
        ClaimTShirtActivityKt.initClickDelayedAction(activity, view)
    }
}
