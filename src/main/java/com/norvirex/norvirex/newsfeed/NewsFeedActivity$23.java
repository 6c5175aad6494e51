/*
 * Runnable that, when run, collapses the view returned by NewsFeedActivity.access$1500 through
 * Utils.collapse.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.android.util.Utils;

class NewsFeedActivity$23 implements Runnable {
    final /* synthetic */ NewsFeedActivity this$0;

    NewsFeedActivity$23(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        Utils.collapse(NewsFeedActivity.access$1500(this.this$0));
    }
}
