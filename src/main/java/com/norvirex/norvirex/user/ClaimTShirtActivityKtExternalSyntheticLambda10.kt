/*
 * Radio-group listener that passes the activity, the group and the checked button id i to
 * ClaimTShirtActivityKt.showProofUploadPopupCheckedChange.
 */
package com.norvirex.norvirex.user

import android.widget.RadioGroup

class ClaimTShirtActivityKtExternalSyntheticLambda10(
    val activity: ClaimTShirtActivityKt
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup?, i: Int) {
        ClaimTShirtActivityKt.showProofUploadPopupCheckedChange(activity, radioGroup, i)
    }
}
