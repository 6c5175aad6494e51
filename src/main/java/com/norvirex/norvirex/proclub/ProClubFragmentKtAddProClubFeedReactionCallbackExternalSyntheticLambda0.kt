/*
 * Runnable that keeps a view and the fragment, then passes both to
 * ProClubFragmentKt.AddProClubFeedReactionCallback.runAddProClubFeedReaction when run.
 */
package com.norvirex.norvirex.proclub

import android.view.View

class ProClubFragmentKtAddProClubFeedReactionCallbackExternalSyntheticLambda0(
    val view: View,
    val fragment: ProClubFragmentKt
) : Runnable {
    override fun run() {
        ProClubFragmentKt.AddProClubFeedReactionCallback.runAddProClubFeedReaction(view, fragment)
    }
}
