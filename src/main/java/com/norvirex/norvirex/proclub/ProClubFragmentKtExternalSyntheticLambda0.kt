/*
 * Runnable that calls ProClubFragmentKt.createPostThirdRunnable with the captured fragment when
 * run.
 */
package com.norvirex.norvirex.proclub

class ProClubFragmentKtExternalSyntheticLambda0(
    val fragment: ProClubFragmentKt
) : Runnable {
    override fun run() {
        ProClubFragmentKt.createPostThirdRunnable(fragment)
    }
}
