/*
 * Sends a freshly fetched messaging token to the server. A failed task is only logged together
 * with its exception. Otherwise it enqueues an update_push_token call carrying the device udid,
 * the app access token, the token and whether notifications are currently enabled for the app.
 * NewsFeedActivity$35$1 receives the reply.
 */
package com.norvirex.norvirex.newsfeed;

import androidx.core.app.NotificationManagerCompat;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.request.UpdatePushToken;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.orhanobut.logger.Logger;

class NewsFeedActivity$35 implements OnCompleteListener<String> {
    public final NewsFeedActivity this$0;

    public NewsFeedActivity$35(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Logger.d("Fetching FCM registration token failed", task.getException());
            return;
        }
        String token1 = task.getResult();
        Logger.d("token >> " + token1);
        ApiCallManager.enqueue("update_push_token", NorviRex.apiClient.updatePushToken(Utils.udid(this.this$0), NorviRex.getApp().getAccessToken(), new UpdatePushToken(token1, NotificationManagerCompat.from(this.this$0).areNotificationsEnabled())), new NewsFeedActivity$35$1(this));
    }
}
