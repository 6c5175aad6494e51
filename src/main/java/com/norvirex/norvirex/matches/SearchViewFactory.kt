/*
 * ViewSwitcher factory whose makeView builds each search view through
 * MatchesOfYourInterestActivity.makeSearchView for the stored activity.
 */
package com.norvirex.norvirex.matches

import android.view.View
import android.widget.ViewSwitcher

internal class SearchViewFactory(
    val activity: MatchesOfYourInterestActivity
) : ViewSwitcher.ViewFactory {
    override fun makeView(): View = MatchesOfYourInterestActivity.makeSearchView(activity)
}
