/*
 * Activity-result callback that passes each returned ActivityResult to
 * MatchesOfYourInterestActivity.handleResult. OnSecondActivityResult goes to handleCreateResult
 * instead, so the launcher it is registered with decides which handler runs.
 */
package com.norvirex.norvirex.matches

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal class OnFirstActivityResult(
    val activity: MatchesOfYourInterestActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult): Unit =
        MatchesOfYourInterestActivity.handleResult(activity, result)
}
