/*
 * Scroll-changed listener that hands the captured fragment to a static TeamInsightsFragment method
 * on each scroll change of the observed view tree.
 */
package com.norvirex.norvirex.insights.team

import android.view.ViewTreeObserver

class TeamInsightsLambda2(val fragment: TeamInsightsFragment) :
	ViewTreeObserver.OnScrollChangedListener {
	override fun onScrollChanged(): Unit = TeamInsightsFragment.`$r8$lambda$GJHBG1VOWvdz0O2HUq5XAcT9DCw`(
		fragment
	)
}
