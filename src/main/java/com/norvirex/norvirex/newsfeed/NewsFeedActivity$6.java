/*
 * Drawer listener that reacts only to the drawer opening and ignores slide, close and state-change
 * events. For users who are not guests, it shows the view from access$300 and refreshes the pro or
 * non-pro side view. It also posts NewsFeedActivity$6$1 to run 1500 ms later, and guests get none
 * of these updates.
 */
package com.norvirex.norvirex.newsfeed;

import android.os.Handler;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.norvirex.norvirex.NorviRex;

class NewsFeedActivity$6 implements DrawerLayout.DrawerListener {
    public NewsFeedActivity$6(NewsFeedActivity a_NewsFeedActivity) {
        this.newsFeedActivity = a_NewsFeedActivity;
    }

    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    public void onDrawerOpened(View drawerView) {
        if (!NorviRex.getApp().isGuestUser()) {
            NewsFeedActivity.access$300(this.newsFeedActivity).setVisibility(View.VISIBLE);
            this.newsFeedActivity.setProNonProSideView(NorviRex.getApp().getCurrentUser());
            new Handler().postDelayed(new NewsFeedActivity$6$1(this), 1500);
        }
    }

    public void onDrawerClosed(View drawerView) {
    }

    public void onDrawerStateChanged(int newState) {
    }

    public final NewsFeedActivity newsFeedActivity;

}
