/*
 * Zero-argument callback that, when invoked, forwards the captured fragment to a static
 * TeamInsightsFragment method.
 */
package com.norvirex.norvirex.insights.team

class TeamInsightsLambda12(val fragment: TeamInsightsFragment) : Function0<Unit> {
	override fun invoke(): Unit = TeamInsightsFragment.`$r8$lambda$JcN5msWEFMaYcjZ29S_O5UzaqLg`(
		fragment
	)
}
