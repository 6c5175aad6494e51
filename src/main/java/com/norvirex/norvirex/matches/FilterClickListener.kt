/*
 * Routes each click to MatchesOfYourInterestActivity.onFilterClick with the held activity and
 * clicked view.
 */
package com.norvirex.norvirex.matches

import android.view.View

internal class FilterClickListener(
    val activity: MatchesOfYourInterestActivity
) : View.OnClickListener {
    override fun onClick(view: View): Unit = MatchesOfYourInterestActivity.onFilterClick(activity, view)
}
