/*
 * Activity-result callback that forwards each ActivityResult it receives, along with the bound
 * activity, to GlobalSearchActivityV2.onResultLauncherResult.
 */
package com.norvirex.norvirex

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class GlobalSearchActivityV2ExternalSyntheticLambda8(val activity: GlobalSearchActivityV2) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        GlobalSearchActivityV2.onResultLauncherResult(activity, result)
    }
}
