/*
 * Runnable that, when run, passes the captured fragment and TextView together to a static
 * TeamInsightsFragment method.
 */
package com.norvirex.norvirex.insights.team

import com.norvirex.android.view.TextView

class TeamInsightsLambda19(
	val fragment: TeamInsightsFragment,
	val view: TextView,
) : Runnable {
	override fun run(): Unit = TeamInsightsFragment.`$r8$lambda$_a2mtXD56_BjkrJD0xmJWPZDiTM`(
		fragment,
		view
	)
}
