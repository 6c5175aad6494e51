/*
 * Activity result callback bound to one MatchInfoFragmentKtV1. It hands the fragment and the
 * result to lambda10.
 */
package com.norvirex.norvirex.scorecard

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

public class MatchInfoFragmentKtV1ExternalSyntheticLambda10(val fragment: MatchInfoFragmentKtV1) : ActivityResultCallback<Any?> {

    // androidx.activity.result.ActivityResultCallback
    override fun onActivityResult(result: Any?) {
        // The cast throws ClassCastException if the callback receives a result that is not an
        // ActivityResult, including null.
        MatchInfoFragmentKtV1.lambda10(fragment, result as ActivityResult)
    }
}
