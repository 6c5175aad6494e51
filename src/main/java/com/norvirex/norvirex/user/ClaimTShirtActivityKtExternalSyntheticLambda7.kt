/*
 * Click listener that passes the activity and the clicked view to
 * ClaimTShirtActivityKt.showProofUploadPopupSubmitClick.
 */
package com.norvirex.norvirex.user

import android.view.View

class ClaimTShirtActivityKtExternalSyntheticLambda7(
    val activity: ClaimTShirtActivityKt
) : View.OnClickListener {

    override fun onClick(view: View?) {
        ClaimTShirtActivityKt.showProofUploadPopupSubmitClick(activity, view)
    }
}
