/*
 * Animator update listener that applies each animated value as the background color of the
 * captured RelativeLayout; the animator must produce Integer values or the cast fails.
 */
package com.norvirex.norvirex.scorecard;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class TeamFullScoreFragment$8 implements ValueAnimator.AnimatorUpdateListener {
   public RelativeLayout val$relTop;

    TeamFullScoreFragment$8(RelativeLayout relTop) {
        this.val$relTop = relTop;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
      this.val$relTop.setBackgroundColor(((Integer)animator.getAnimatedValue()).intValue());
   }
}
