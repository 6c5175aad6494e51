/*
 * Routes each click to MatchesOfYourInterestActivity.onBackClick with the held activity and
 * clicked view.
 */
package com.norvirex.norvirex.matches

import android.view.View

internal class BackClickListener(
    val activity: MatchesOfYourInterestActivity
) : View.OnClickListener {
    override fun onClick(view: View): Unit = MatchesOfYourInterestActivity.onBackClick(activity, view)
}
