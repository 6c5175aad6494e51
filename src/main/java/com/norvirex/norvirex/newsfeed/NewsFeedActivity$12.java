/*
 * Runnable that only calls NewsFeedActivity.access$800 on the activity it holds when it runs.
 */
package com.norvirex.norvirex.newsfeed;

class NewsFeedActivity$12 implements Runnable {
    final /* synthetic */ NewsFeedActivity this$0;

    NewsFeedActivity$12(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        NewsFeedActivity.access$800(this.this$0);
    }
}
