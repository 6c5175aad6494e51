/*
 * Click listener that passes the activity and the clicked view to
 * ClaimTShirtActivityKt.initClickPrimaryAction.
 */
package com.norvirex.norvirex.user

import android.view.View

class ClaimTShirtActivityKtExternalSyntheticLambda2(
    val activity: ClaimTShirtActivityKt
) : View.OnClickListener {

    override fun onClick(view: View?) {
        ClaimTShirtActivityKt.initClickPrimaryAction(activity, view)
    }
}
