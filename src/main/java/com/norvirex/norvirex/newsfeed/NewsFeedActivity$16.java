/*
 * Flashbar action handler that asks the app update manager to complete, that is install, the
 * downloaded update and then dismisses the bar.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.android.flashbar.Flashbar;

class NewsFeedActivity$16 implements Flashbar.OnActionTapListener {
    final /* synthetic */ NewsFeedActivity this$0;

    NewsFeedActivity$16(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void onActionTapped(Flashbar flashbar) {
        this.this$0.appUpdateManager.completeUpdate();
        flashbar.dismiss();
    }
}
