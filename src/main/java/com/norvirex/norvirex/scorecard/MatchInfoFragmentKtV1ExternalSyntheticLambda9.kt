/*
 * Runnable that calls MatchInfoFragmentKtV1.lambda9 with the fragment it captured each time it is
 * run.
 */
package com.norvirex.norvirex.scorecard

public class MatchInfoFragmentKtV1ExternalSyntheticLambda9(val fragment: MatchInfoFragmentKtV1) : Runnable {

    // java.lang.Runnable
    override fun run() {
        MatchInfoFragmentKtV1.lambda9(fragment)
    }
}
