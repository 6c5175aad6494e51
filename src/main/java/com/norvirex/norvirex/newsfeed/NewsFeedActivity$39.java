/*
 * Handles a tap on the in-app notification banner. With an intent, it starts that activity and
 * then passes the notification id to access$2400. With a null intent it does neither. The
 * open_in_app_notification event is logged in both cases, and any exception from logging is caught
 * and printed.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.view.View;

import com.norvirex.norvirex.FirebaseHelper;

class NewsFeedActivity$39 implements View.OnClickListener {
    public final NewsFeedActivity this$0;
    public final Intent val$intent;
    public final int val$notificationId;

    public NewsFeedActivity$39(NewsFeedActivity this$0, Intent intent, int notificationId) {
        this.this$0 = this$0;
        this.val$intent = intent;
        this.val$notificationId = notificationId;
    }

    public void onClick(View v) {
        if (this.val$intent != null) {
            this.this$0.startActivity(this.val$intent);
            NewsFeedActivity.access$2400(this.this$0, this.val$notificationId);
        }
        try {
            FirebaseHelper.getInstance(this.this$0).logEvent("open_in_app_notification");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
