/*
 * Click listener that passes the activity and the clicked view to
 * ClaimTShirtActivityKt.showProofUploadPopupCancelClick.
 */
package com.norvirex.norvirex.user

import android.view.View

class ClaimTShirtActivityKtExternalSyntheticLambda8(
    val activity: ClaimTShirtActivityKt
) : View.OnClickListener {

    override fun onClick(view: View?) {
        ClaimTShirtActivityKt.showProofUploadPopupCancelClick(activity, view)
    }
}
