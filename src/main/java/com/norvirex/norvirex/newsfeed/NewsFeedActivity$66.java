/*
 * Runnable that passes the activity's filterView to access$4000, reading the field when the task
 * runs rather than when it is built.
 */
package com.norvirex.norvirex.newsfeed;

class NewsFeedActivity$66 implements Runnable {
    public NewsFeedActivity$66(NewsFeedActivity a_NewsFeedActivity) {
        this.newsFeedActivity = a_NewsFeedActivity;
    }

    public void run() {
        NewsFeedActivity.access$4000(this.newsFeedActivity, this.newsFeedActivity.filterView);
    }

    public final NewsFeedActivity newsFeedActivity;
}
