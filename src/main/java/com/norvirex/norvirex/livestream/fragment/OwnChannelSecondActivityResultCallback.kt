/*
 * Passes each activity result to handleSecondActivityResult along with the fragment given at
 * construction, so the handling of this result lives in that shared function.
 */
package com.norvirex.norvirex.livestream.fragment

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class OwnChannelSecondActivityResultCallback(
    private val fragment: CreateStreamOwnChannelBottomSheetFragmentKt
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        handleSecondActivityResult(fragment, result)
    }
}
