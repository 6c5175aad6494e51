/*
 * Animation update listener that passes each ValueAnimator frame, together with the held
 * RecyclerView, to generateCommonAnimation$lambda$8 on DugoutFragmentKt.
 */
package com.norvirex.norvirex.scorecard

import android.animation.ValueAnimator

import androidx.recyclerview.widget.RecyclerView

class DugoutFragmentKtExternalSyntheticLambda14(val recyclerView: RecyclerView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        DugoutFragmentKt.`generateCommonAnimation$lambda$8`(recyclerView, valueAnimator)
    }

}
