/*
 * Watches in-app update install progress and logs each status. When the status is 11,
 * InstallStatus.DOWNLOADED, it calls NewsFeedActivity.access$900 on the activity.
 */
package com.norvirex.norvirex.newsfeed;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.orhanobut.logger.Logger;

class NewsFeedActivity$13$1 implements InstallStateUpdatedListener {
    final /* synthetic */ NewsFeedActivity$13 this$1;

    NewsFeedActivity$13$1(NewsFeedActivity$13 this$1) {
        this.this$1 = this$1;
    }

    public void onStateUpdate(InstallState state) {
        Logger.d("status " + state.installStatus());
        if (state.installStatus() == 11) {
            NewsFeedActivity.access$900(this.this$1.this$0);
        }
    }
}
