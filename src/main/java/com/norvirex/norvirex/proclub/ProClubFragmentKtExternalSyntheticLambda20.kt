/*
 * Runnable that calls ProClubFragmentKt.runScrollDownList with the captured fragment when run.
 */
package com.norvirex.norvirex.proclub

class ProClubFragmentKtExternalSyntheticLambda20(
    val fragment: ProClubFragmentKt
) : Runnable {
    override fun run() {
        ProClubFragmentKt.runScrollDownList(fragment)
    }
}
