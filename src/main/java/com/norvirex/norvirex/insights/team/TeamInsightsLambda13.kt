/*
 * Zero-argument callback that, when invoked, forwards the captured fragment to a static
 * TeamInsightsFragment method.
 */
package com.norvirex.norvirex.insights.team

class TeamInsightsLambda13(val fragment: TeamInsightsFragment) : Function0<Unit> {
	override fun invoke(): Unit = TeamInsightsFragment.`$r8$lambda$1iHoc2SCT2jOnrHDIPAWHtR7lUs`(
		fragment
	)
}
