/*
 * Activity result callback that hands each ActivityResult, together with the captured fragment, to
 * ProClubFragmentKt.onImagePickerResult and adds no handling of its own.
 */
package com.norvirex.norvirex.proclub

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ProClubFragmentKtExternalSyntheticLambda12(
    val fragment: ProClubFragmentKt
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        ProClubFragmentKt.onImagePickerResult(fragment, result)
    }
}
