/*
 * Zero-argument callback that, when invoked, forwards the captured fragment to a static
 * TeamInsightsFragment method.
 */
package com.norvirex.norvirex.insights.team

class TeamInsightsLambda10(val fragment: TeamInsightsFragment) : Function0<Unit> {
	override fun invoke(): Unit = TeamInsightsFragment.`$r8$lambda$a_mj8JJrWIQpbIWBGXdsG0VFioA`(
		fragment
	)
}
