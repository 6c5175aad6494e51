/*
 * Runnable that moves myCricketFragmentHome to position 1. It reads the field when the task runs
 * and skips the call if it is null.
 */
package com.norvirex.norvirex.newsfeed;

class NewsFeedActivity$61 implements Runnable {
    public NewsFeedActivity$61(NewsFeedActivity a_NewsFeedActivity) {
        this.newsFeedActivity = a_NewsFeedActivity;
    }

    public void run() {
        if (this.newsFeedActivity.myCricketFragmentHome != null) {
            this.newsFeedActivity.myCricketFragmentHome.setCurrentPosition(1);
        }
    }

    public final NewsFeedActivity newsFeedActivity;
}
