/*
 * Defers work on the captured TextView: when run, it hands the fragment object and that TextView
 * to a TournamentInsightsFragmentKt helper.
 */
package com.norvirex.norvirex.insights

import com.norvirex.android.view.TextView

class `TournamentInsightsFragmentKt$$ExternalSyntheticLambda1`(
    @JvmField val `f$0`: TournamentInsightsFragmentKt,
    @JvmField val `f$1`: TextView
) : Runnable {

    override fun run() {
        TournamentInsightsFragmentKt.`$r8$lambda$viy1jN_caO55nzem7D27nar5uhY`(`f$0`, `f$1`)
    }
}
