/*
 * Click listener that passes its captured callback, fragment and card header view, plus the
 * clicked view, to a static TeamInsightsFragment method.
 */
package com.norvirex.norvirex.insights.team

import android.view.View
import com.norvirex.android.view.InsightsCardHeaderView

class TeamInsightsLambda27(
	val function: Function0<Unit>,
	val fragment: TeamInsightsFragment,
	val view: InsightsCardHeaderView,
) : View.OnClickListener {
	/**
	 * this.view is the captured header, whereas the last argument is the view actually clicked,
	 * which may differ from it.
	 */
	override fun onClick(view: View): Unit = TeamInsightsFragment.`$r8$lambda$jH1k_4A1eZccDHkJhM_GDcNQ46g`(
		function,
		fragment,
		this.view,
		view
	)
}
