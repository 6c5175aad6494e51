/*
 * No-argument function that calls setLayoutListener$lambda$6 with the held fragment and
 * RecyclerView and returns its result unchanged.
 */
package com.norvirex.norvirex.scorecard

import androidx.recyclerview.widget.RecyclerView

class DugoutFragmentKtExternalSyntheticLambda15(
    val fragment: DugoutFragmentKt,
    val recyclerView: RecyclerView
) : () -> Any? {

    override fun invoke(): Any? {
        return DugoutFragmentKt.`setLayoutListener$lambda$6`(fragment, recyclerView)
    }

}
