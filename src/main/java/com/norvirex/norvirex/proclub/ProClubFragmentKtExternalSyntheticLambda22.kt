/*
 * Runnable that keeps two views, the fragment and a list position, then passes them in that order
 * to ProClubFragmentKt.runRemoveReactionAndRefresh.
 */
package com.norvirex.norvirex.proclub

import android.view.View

class ProClubFragmentKtExternalSyntheticLambda22(
    val firstView: View,
    val secondView: View,
    val fragment: ProClubFragmentKt,
    val position: Int
) : Runnable {
    override fun run() {
        ProClubFragmentKt.runRemoveReactionAndRefresh(firstView, secondView, fragment, position)
    }
}
