/*
 * Runs after a side-menu group has expanded and scrolls the side-menu NestedScrollView when the
 * tapped row now ends below it.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

import com.orhanobut.logger.Logger;

class NewsFeedActivity$10$1 implements Runnable {
    final /* synthetic */ NewsFeedActivity$10 this$1;
    final /* synthetic */ int val$currentBottom;
    final /* synthetic */ View val$view;

    NewsFeedActivity$10$1(NewsFeedActivity$10 this$1, View view, int i) {
        this.this$1 = this$1;
        this.val$view = view;
        this.val$currentBottom = i;
    }

    public void run() {
        Logger.d("hereer--- " + this.this$1.this$0.nestedScrollViewSideMenu.getTop() + "  " + this.this$1.this$0.nestedScrollViewSideMenu.getBottom());
        Logger.d("hereer--- " + this.val$view.getTop() + "  " + this.val$view.getBottom() + " " + (this.val$view.getBottom() > this.this$1.this$0.nestedScrollViewSideMenu.getBottom()));
        if (this.val$view.getBottom() > this.this$1.this$0.nestedScrollViewSideMenu.getBottom()) {
            // The distance is the row's bottom minus the scroll view's bottom captured before
            // expanding: a row ending at 1400 with a stored bottom of 1200 scrolls down 200
            // pixels.
            this.this$1.this$0.nestedScrollViewSideMenu.smoothScrollBy(0, this.val$view.getBottom() - this.val$currentBottom);
        }
    }
}
