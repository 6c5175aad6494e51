/*
 * ViewSwitcher factory whose makeView builds each title view through
 * MatchesOfYourInterestActivity.makeTitleView for the stored activity.
 */
package com.norvirex.norvirex.matches

import android.view.View
import android.widget.ViewSwitcher

internal class TitleViewFactory(
    val activity: MatchesOfYourInterestActivity
) : ViewSwitcher.ViewFactory {
    override fun makeView(): View = MatchesOfYourInterestActivity.makeTitleView(activity)
}
