/*
 * Click listener that passes the activity and the clicked view to
 * ClaimTShirtActivityKt.openCameraTakePhotoClick.
 */
package com.norvirex.norvirex.user

import android.view.View

class ClaimTShirtActivityKtExternalSyntheticLambda5(
    val activity: ClaimTShirtActivityKt
) : View.OnClickListener {

    override fun onClick(view: View?) {
        ClaimTShirtActivityKt.openCameraTakePhotoClick(activity, view)
    }
}
