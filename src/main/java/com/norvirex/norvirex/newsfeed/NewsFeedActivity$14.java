/*
 * Failure listener for a Play services task that only prints the stack trace, leaving activity
 * state unchanged and showing the user nothing.
 */
package com.norvirex.norvirex.newsfeed;

import com.google.android.gms.tasks.OnFailureListener;

class NewsFeedActivity$14 implements OnFailureListener {
    final /* synthetic */ NewsFeedActivity this$0;

    NewsFeedActivity$14(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void onFailure(Exception e) {
        e.printStackTrace();
    }
}
