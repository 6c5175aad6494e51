/*
 * Runnable that logs whether homeFragmentKt is null and, when the fragment exists, moves it to
 * position 1. Nothing else happens when it is null.
 */
package com.norvirex.norvirex.newsfeed;

import com.orhanobut.logger.Logger;

class NewsFeedActivity$60 implements Runnable {
    public NewsFeedActivity$60(NewsFeedActivity a_NewsFeedActivity) {
        this.newsFeedActivity = a_NewsFeedActivity;
    }

    public void run() {
        Logger.d("proclub is null " + (this.newsFeedActivity.homeFragmentKt == null));

      if (this.newsFeedActivity.homeFragmentKt != null) {
            this.newsFeedActivity.homeFragmentKt.setCurrentPosition(1);
        }
    }

    public final NewsFeedActivity newsFeedActivity;
}
