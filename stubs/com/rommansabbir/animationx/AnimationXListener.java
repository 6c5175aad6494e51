// Stand-in for AnimationX (not served): a small working replacement with only the members this
// app calls, written from the app's own calls.
package com.rommansabbir.animationx;

import android.animation.Animator;

/** Hears an AnimationX animation start, end, cancel and repeat. */
public interface AnimationXListener extends Animator.AnimatorListener {
}
