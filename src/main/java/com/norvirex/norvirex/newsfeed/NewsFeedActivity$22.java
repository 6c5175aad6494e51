/*
 * Runnable that hides the view from access$1400 (8, View.GONE), shows the check image (0,
 * View.VISIBLE) and starts its drawable's animation.
 */
package com.norvirex.norvirex.newsfeed;

import android.graphics.drawable.Animatable;

class NewsFeedActivity$22 implements Runnable {
    final /* synthetic */ NewsFeedActivity this$0;

    NewsFeedActivity$22(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        NewsFeedActivity.access$1400(this.this$0).setVisibility(8);
        this.this$0.check.setVisibility(0);
        // The cast expects an Animatable drawable: a null drawable is skipped, but a drawable of
        // another type throws ClassCastException.
        Animatable animatable = (Animatable) this.this$0.check.getDrawable();
        if (animatable != null) {
            animatable.start();
        }
    }
}
