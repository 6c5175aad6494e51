/*
 * Runnable that hands its stored intent to MatchesOfYourInterestActivity.openIntent, with the
 * activity, when run.
 */
package com.norvirex.norvirex.matches

import android.content.Intent

internal class IntentRunnable(
    val activity: MatchesOfYourInterestActivity,
    val intent: Intent
) : Runnable {
    override fun run(): Unit = MatchesOfYourInterestActivity.openIntent(activity, intent)
}
