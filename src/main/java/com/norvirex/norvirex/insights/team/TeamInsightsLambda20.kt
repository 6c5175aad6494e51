/*
 * Zero-argument callback that, when invoked, forwards the captured fragment to a static
 * TeamInsightsFragment method.
 */
package com.norvirex.norvirex.insights.team

class TeamInsightsLambda20(val fragment: TeamInsightsFragment) : Function0<Unit> {
	override fun invoke(): Unit = TeamInsightsFragment.`$r8$lambda$ipmhYPTqR1CBLztVB2EpAGiWxbA`(
		fragment
	)
}
