/*
 * Passes each swipe-to-refresh gesture to setupSwipeRefresh$lambda$8 on DugoutFragmentKt, along
 * with the held fragment.
 */
package com.norvirex.norvirex.scorecard

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class DugoutFragmentKtExternalSyntheticLambda1(val fragment: DugoutFragmentKt) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        DugoutFragmentKt.`setupSwipeRefresh$lambda$8`(fragment)
    }

}
