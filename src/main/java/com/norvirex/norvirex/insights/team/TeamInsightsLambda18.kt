/*
 * Click listener that forwards its captured callback, fragment and view, plus the clicked view, to
 * a static TeamInsightsFragment method.
 */
package com.norvirex.norvirex.insights.team

import android.view.View

class TeamInsightsLambda18(
	val function: Function0<Unit>,
	val fragment: TeamInsightsFragment,
	val view: View,
) : View.OnClickListener {
	/**
	 * this.view is the view captured at construction, while the final argument is whichever view
	 * received the click.
	 */
	override fun onClick(view: View): Unit = TeamInsightsFragment.`$r8$lambda$Fu8ba7oj6UT9VdGOj4xOzqxUIWM`(
		function,
		fragment,
		this.view,
		view
	)
}
