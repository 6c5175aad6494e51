/*
 * Completion listener for the update-info task whose onComplete body is empty, so attaching it has
 * no effect whether the task succeeds or fails.
 */
package com.norvirex.norvirex.newsfeed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;

class NewsFeedActivity$15 implements OnCompleteListener<AppUpdateInfo> {
    final /* synthetic */ NewsFeedActivity this$0;

    NewsFeedActivity$15(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void onComplete(Task<AppUpdateInfo> task) {
    }
}
