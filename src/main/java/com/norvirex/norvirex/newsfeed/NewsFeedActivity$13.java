/*
 * Receives the result of an app update check. When an update is available (2), it starts the
 * update flow and registers NewsFeedActivity$13$1 to watch the download.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.orhanobut.logger.Logger;

class NewsFeedActivity$13 implements OnSuccessListener<AppUpdateInfo> {
    final /* synthetic */ NewsFeedActivity this$0;

    NewsFeedActivity$13(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void onSuccess(AppUpdateInfo result) {
        if (result.updateAvailability() == 2) {
            Logger.d("update available");
            try {
                // Type 0 is AppUpdateType.FLEXIBLE, and 5 is the request code the activity's
                // result callback receives. The listener is registered only if starting the flow
                // does not throw.
                this.this$0.appUpdateManager.startUpdateFlowForResult(result, 0, this.this$0, 5);
                this.this$0.appUpdateManager.registerListener(new NewsFeedActivity$13$1(this));
                return;
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                return;
            }
        }
        // Availability 3 with install status 11 means an earlier download has finished, so
        // access$900 is called at once with no listener.
        if (result.updateAvailability() == 3 && result.installStatus() == 11) {
            NewsFeedActivity.access$900(this.this$0);
        }
    }
}
