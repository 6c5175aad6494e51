/*
 * Zero-argument callback that, when invoked, passes the captured FragmentActivity and fragment, in
 * that order, to a static TeamInsightsFragment method.
 */
package com.norvirex.norvirex.insights.team

import androidx.fragment.app.FragmentActivity

class TeamInsightsLambda30(
	val activity: FragmentActivity,
	val fragment: TeamInsightsFragment,
) : Function0<Unit> {
	override fun invoke(): Unit = TeamInsightsFragment.`$r8$lambda$ZsklnimOYZROupM4D7wvL_kMemA`(
		activity,
		fragment
	)
}
