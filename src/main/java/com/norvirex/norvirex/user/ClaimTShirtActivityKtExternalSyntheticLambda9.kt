/*
 * Click listener that passes the activity and the clicked view to
 * ClaimTShirtActivityKt.showProofUploadPopupUploadClick.
 */
package com.norvirex.norvirex.user

import android.view.View

class ClaimTShirtActivityKtExternalSyntheticLambda9(
    val activity: ClaimTShirtActivityKt
) : View.OnClickListener {

    override fun onClick(view: View?) {
        ClaimTShirtActivityKt.showProofUploadPopupUploadClick(activity, view)
    }
}
