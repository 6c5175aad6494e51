/*
 * Runnable that calls MatchesOfYourInterestActivity.refresh on the stored activity when run.
 */
package com.norvirex.norvirex.matches

internal class RefreshRunnable(
    val activity: MatchesOfYourInterestActivity
) : Runnable {
    override fun run(): Unit = MatchesOfYourInterestActivity.refresh(activity)
}
