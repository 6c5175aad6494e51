/*
 * Activity-result callback that sends each returned ActivityResult to
 * MatchesOfYourInterestActivity.handleCreateResult. This keeps these results apart from the ones
 * OnFirstActivityResult routes to handleResult.
 */
package com.norvirex.norvirex.matches

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal class OnSecondActivityResult(
    val activity: MatchesOfYourInterestActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult): Unit =
        MatchesOfYourInterestActivity.handleCreateResult(activity, result)
}
