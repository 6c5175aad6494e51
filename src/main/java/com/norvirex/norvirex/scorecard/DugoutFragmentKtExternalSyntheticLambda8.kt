/*
 * Animation update listener that passes each ValueAnimator frame and the held RecyclerView to
 * layExit$lambda$16 on DugoutFragmentKt.
 */
package com.norvirex.norvirex.scorecard

import android.animation.ValueAnimator

import androidx.recyclerview.widget.RecyclerView

class DugoutFragmentKtExternalSyntheticLambda8(val recyclerView: RecyclerView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        DugoutFragmentKt.`layExit$lambda$16`(recyclerView, valueAnimator)
    }

}
