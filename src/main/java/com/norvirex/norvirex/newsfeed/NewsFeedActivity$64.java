/*
 * Runnable that looks up the bottomNavFive item inside the activity's bottom navigation view and
 * passes that view to access$3900.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.R;

class NewsFeedActivity$64 implements Runnable {
    public NewsFeedActivity$64(NewsFeedActivity a_NewsFeedActivity) {
        this.newsFeedActivity = a_NewsFeedActivity;
    }

    public void run() {
        NewsFeedActivity.access$3900(this.newsFeedActivity, this.newsFeedActivity.bottomNavigationView.findViewById(R.id.bottomNavFive));
    }

    public final NewsFeedActivity newsFeedActivity;
}
