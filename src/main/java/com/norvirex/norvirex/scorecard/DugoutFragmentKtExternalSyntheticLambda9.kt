/*
 * Runnable that calls setAllAnimation$lambda$15 with the held fragment.
 */
package com.norvirex.norvirex.scorecard

class DugoutFragmentKtExternalSyntheticLambda9(val fragment: DugoutFragmentKt) : Runnable {

    override fun run() {
        DugoutFragmentKt.`setAllAnimation$lambda$15`(fragment)
    }

}
