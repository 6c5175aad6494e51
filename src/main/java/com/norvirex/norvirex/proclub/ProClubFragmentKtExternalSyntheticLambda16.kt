/*
 * Runnable that keeps three views, the fragment and a list position, then passes them in that
 * order to ProClubFragmentKt.runAddReactionAndRefresh.
 */
package com.norvirex.norvirex.proclub

import android.view.View

class ProClubFragmentKtExternalSyntheticLambda16(
    val firstView: View,
    val secondView: View,
    val thirdView: View,
    val fragment: ProClubFragmentKt,
    val position: Int
) : Runnable {
    override fun run() {
        ProClubFragmentKt.runAddReactionAndRefresh(firstView, secondView, thirdView, fragment, position)
    }
}
