/*
 * One-argument callback that takes a PaywallConfig and forwards it, after the captured
 * FragmentActivity and fragment, to a static TeamInsightsFragment method, returning nothing.
 */
package com.norvirex.norvirex.insights.team

import androidx.fragment.app.FragmentActivity
import com.norvirex.norvirex.model.PaywallConfig

class TeamInsightsLambda35(
	val activity: FragmentActivity,
	val fragment: TeamInsightsFragment,
) : Function1<PaywallConfig, Unit> {
	override fun invoke(p1: PaywallConfig): Unit = TeamInsightsFragment.`$r8$lambda$TdGKINPFAIGQUQCnPQGdbEdSoys`(
		activity,
		fragment,
		p1
	)
}
