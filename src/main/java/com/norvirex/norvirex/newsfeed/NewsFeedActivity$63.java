/*
 * Runnable that sets myCricketFragmentHome to position 4. It reads the field at run time and skips
 * the call when the field is null.
 */
package com.norvirex.norvirex.newsfeed;

class NewsFeedActivity$63 implements Runnable {
    public NewsFeedActivity$63(NewsFeedActivity a_NewsFeedActivity) {
        this.newsFeedActivity = a_NewsFeedActivity;
    }

    public void run() {
        if (this.newsFeedActivity.myCricketFragmentHome != null) {
            this.newsFeedActivity.myCricketFragmentHome.setCurrentPosition(4);
        }
    }

    public final NewsFeedActivity newsFeedActivity;
}
