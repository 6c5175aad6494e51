/*
 * Runnable that, when run, passes the captured fragment to a static TeamInsightsFragment method.
 */
package com.norvirex.norvirex.insights.team

class TeamInsightsLambda1(val fragment: TeamInsightsFragment) : Runnable {
	override fun run(): Unit = TeamInsightsFragment.`$r8$lambda$KG0dy7al6p_zI3ePy0VJGja9F2c`(
		fragment
	)
}
