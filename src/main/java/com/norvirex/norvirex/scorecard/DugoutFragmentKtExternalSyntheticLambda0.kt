/*
 * Runnable that calls showTooltip$lambda$31 with the held fragment.
 */
package com.norvirex.norvirex.scorecard

class DugoutFragmentKtExternalSyntheticLambda0(val fragment: DugoutFragmentKt) : Runnable {

    override fun run() {
        DugoutFragmentKt.`showTooltip$lambda$31`(fragment)
    }

}
