/*
 * Click listener that passes the activity and the clicked view to
 * ClaimTShirtActivityKt.openCameraGalleryClick.
 */
package com.norvirex.norvirex.user

import android.view.View

class ClaimTShirtActivityKtExternalSyntheticLambda6(
    val activity: ClaimTShirtActivityKt
) : View.OnClickListener {

    override fun onClick(view: View?) {
        ClaimTShirtActivityKt.openCameraGalleryClick(activity, view)
    }
}
