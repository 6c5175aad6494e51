/*
 * Bottom-sheet callback that reacts only to state 5 (hidden): it unchecks the bottom navigation's
 * "MORE" item and re-checks the menu item saved in the activity's prevMenuItem, so the bar again
 * marks the earlier tab.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class NewsFeedActivity$8 extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Activity whose bottomNavigationView and prevMenuItem this callback reads; set once by the
     * constructor.
     */
    public final NewsFeedActivity this$0;

    @Override
    public void onSlide(View view, float f) {
    }

    public NewsFeedActivity$8(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Sheet hidden: uncheck "MORE" and restore the previously selected tab
        if (newState == 5) {
            // The item index comes from access$700 with the "MORE" key; unchecking runs before the
            // earlier item is checked again.
            this.this$0.bottomNavigationView.getMenu().getItem(NewsFeedActivity.access$700(this.this$0, "MORE")).setChecked(false);
            MenuItem prevMenuItem = this.this$0.prevMenuItem;
            // With no recorded item, "MORE" is only unchecked and no tab is checked again.
            if (prevMenuItem != null) {
                prevMenuItem.setChecked(true);
            }
        }
    }
}
