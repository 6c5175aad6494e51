/*
 * Animator update listener that applies each animated value as the text color of the captured
 * TextView; the animator must produce Integer values or the cast fails.
 */
package com.norvirex.norvirex.scorecard;

import android.animation.ValueAnimator;

import com.norvirex.android.view.TextView;

class TeamFullScoreFragment$9 implements ValueAnimator.AnimatorUpdateListener {
   public TextView val$textView;

    TeamFullScoreFragment$9(TextView textView) {
        this.val$textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
      this.val$textView.setTextColor(((Integer)animator.getAnimatedValue()).intValue());
   }
}
