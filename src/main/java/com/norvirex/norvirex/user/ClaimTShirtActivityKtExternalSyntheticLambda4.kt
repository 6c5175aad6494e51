/*
 * Click listener that passes the activity and the clicked view to
 * ClaimTShirtActivityKt.callAddClaimTShirtApiClick.
 */
package com.norvirex.norvirex.user

import android.view.View

class ClaimTShirtActivityKtExternalSyntheticLambda4(
    val activity: ClaimTShirtActivityKt
) : View.OnClickListener {

    override fun onClick(view: View?) {
        ClaimTShirtActivityKt.callAddClaimTShirtApiClick(activity, view)
    }
}
