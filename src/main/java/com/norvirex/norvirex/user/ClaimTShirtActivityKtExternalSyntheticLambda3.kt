/*
 * Click listener that passes the activity and the clicked view to
 * ClaimTShirtActivityKt.initClickSecondaryAction.
 */
package com.norvirex.norvirex.user

import android.view.View

class ClaimTShirtActivityKtExternalSyntheticLambda3(
    val activity: ClaimTShirtActivityKt
) : View.OnClickListener {

    override fun onClick(view: View?) {
        ClaimTShirtActivityKt.initClickSecondaryAction(activity, view)
    }
}
