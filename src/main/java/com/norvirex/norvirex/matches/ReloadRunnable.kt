/*
 * Runnable that calls MatchesOfYourInterestActivity.loadMatches on the stored activity when run.
 */
package com.norvirex.norvirex.matches

internal class ReloadRunnable(
    val activity: MatchesOfYourInterestActivity
) : Runnable {
    override fun run(): Unit = MatchesOfYourInterestActivity.loadMatches(activity)
}
