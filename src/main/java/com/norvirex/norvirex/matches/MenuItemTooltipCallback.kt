/*
 * Tooltip callback that, on its event, calls MatchesOfYourInterestActivity.onTooltip with the
 * stored menu item and activity.
 */
package com.norvirex.norvirex.matches

import android.view.MenuItem

import com.norvirex.android.util.OnTooltipCallback

internal class MenuItemTooltipCallback(
    val item: MenuItem,
    val activity: MatchesOfYourInterestActivity
) : OnTooltipCallback {
    override fun onEvent(): Unit = MatchesOfYourInterestActivity.onTooltip(item, activity)
}
