/*
 * Runnable that switches myCricketFragmentHome to position 2. It checks the field when the task
 * runs and does nothing if it is null.
 */
package com.norvirex.norvirex.newsfeed;

class NewsFeedActivity$62 implements Runnable {
    public NewsFeedActivity$62(NewsFeedActivity a_NewsFeedActivity) {
        this.newsFeedActivity = a_NewsFeedActivity;
    }

    public void run() {
        if (this.newsFeedActivity.myCricketFragmentHome != null) {
            this.newsFeedActivity.myCricketFragmentHome.setCurrentPosition(2);
        }
    }

    public final NewsFeedActivity newsFeedActivity;
}
