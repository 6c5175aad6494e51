/*
 * Runnable that passes the held image view and ReactionsAdapterKt to
 * setAllAnimation$lambda$15$lambda$14 each time it runs.
 */
package com.norvirex.norvirex.scorecard

import androidx.appcompat.widget.AppCompatImageView

class DugoutFragmentKtReactionsAdapterKtExternalSyntheticLambda0(
    val imageView: AppCompatImageView,
    val reactionsAdapterKt: DugoutFragmentKt.ReactionsAdapterKt
) : Runnable {

    override fun run() {
        DugoutFragmentKt.ReactionsAdapterKt.`setAllAnimation$lambda$15$lambda$14`(imageView, reactionsAdapterKt)
    }

}
