/*
 * Runnable that calls ProClubFragmentKt.createPostFourthRunnable with the captured fragment each
 * time it runs.
 */
package com.norvirex.norvirex.proclub

class ProClubFragmentKtExternalSyntheticLambda3(
    val fragment: ProClubFragmentKt
) : Runnable {
    override fun run() {
        ProClubFragmentKt.createPostFourthRunnable(fragment)
    }
}
