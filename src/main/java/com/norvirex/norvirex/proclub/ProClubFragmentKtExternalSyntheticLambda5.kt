/*
 * Swipe-to-refresh listener that calls ProClubFragmentKt.onSwipeRefresh with the captured fragment
 * on every refresh gesture.
 */
package com.norvirex.norvirex.proclub

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ProClubFragmentKtExternalSyntheticLambda5(
    val fragment: ProClubFragmentKt
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        ProClubFragmentKt.onSwipeRefresh(fragment)
    }
}
