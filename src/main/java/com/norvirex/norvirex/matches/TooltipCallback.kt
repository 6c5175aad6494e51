/*
 * Tooltip callback that calls MatchesOfYourInterestActivity.onTooltipDismiss with the stored
 * activity when its event fires.
 */
package com.norvirex.norvirex.matches

import com.norvirex.android.util.OnTooltipCallback

internal class TooltipCallback(
    val activity: MatchesOfYourInterestActivity
) : OnTooltipCallback {
    override fun onEvent(): Unit = MatchesOfYourInterestActivity.onTooltipDismiss(activity)
}
