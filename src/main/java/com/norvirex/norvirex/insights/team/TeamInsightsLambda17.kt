/*
 * Click listener that hands its captured callback, card header view and fragment, plus the clicked
 * view, to one static TeamInsightsFragment method.
 */
package com.norvirex.norvirex.insights.team

import android.view.View
import com.norvirex.android.view.InsightsCardHeaderView

class TeamInsightsLambda17(
	val function: Function0<Unit>,
	val view: InsightsCardHeaderView,
	val fragment: TeamInsightsFragment,
) : View.OnClickListener {
	/**
	 * The captured header (this.view) comes second and the clicked view comes last, so the order
	 * must match the target's parameters.
	 */
	override fun onClick(view: View): Unit = TeamInsightsFragment.`$r8$lambda$tZyCweOwv3cT4W3pa1eF4kYhPGg`(
		function,
		this.view,
		fragment,
		view
	)
}
