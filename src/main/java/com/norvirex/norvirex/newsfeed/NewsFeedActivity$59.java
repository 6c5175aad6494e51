/*
 * Runnable that logs whether myCricketFragmentHome exists and, when it does, sets its current
 * position to 0. A null fragment is skipped, so no call is made on it.
 */
package com.norvirex.norvirex.newsfeed;

import com.orhanobut.logger.Logger;

class NewsFeedActivity$59 implements Runnable {
    public NewsFeedActivity$59(NewsFeedActivity a_NewsFeedActivity) {
        this.newsFeedActivity = a_NewsFeedActivity;
    }

    public void run() {
        Logger.d("myCricketFragmentHome is null " + (this.newsFeedActivity.myCricketFragmentHome == null));
        if (this.newsFeedActivity.myCricketFragmentHome != null) {
            this.newsFeedActivity.myCricketFragmentHome.setCurrentPosition(0);
        }
    }

    public final NewsFeedActivity newsFeedActivity;
}
