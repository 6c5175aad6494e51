/*
 * Runnable that defers MatchesOfYourInterestActivity.postMenu for the stored activity and menu
 * until it is run.
 */
package com.norvirex.norvirex.matches

import android.view.Menu

internal class MenuRunnable(
    val activity: MatchesOfYourInterestActivity,
    val menu: Menu
) : Runnable {
    override fun run(): Unit {
        MatchesOfYourInterestActivity.postMenu(activity, menu)
    }
}
