/*
 * Zero-argument callback that, when invoked, forwards the captured fragment to a static
 * TeamInsightsFragment method.
 */
package com.norvirex.norvirex.insights.team

class TeamInsightsLambda25(val fragment: TeamInsightsFragment) : Function0<Unit> {
	override fun invoke(): Unit = TeamInsightsFragment.`$r8$lambda$YDb4gtNNtnAA_XMdJG87Y7BB_wY`(
		fragment
	)
}
