/*
 * Runnable that passes its stored message to MatchesOfYourInterestActivity.showMessage when run.
 */
package com.norvirex.norvirex.matches

internal class StringRunnable(
    val activity: MatchesOfYourInterestActivity,
    val message: String
) : Runnable {
    override fun run(): Unit = MatchesOfYourInterestActivity.showMessage(activity, message)
}
