/*
 * Click listener that sets bottomSheetBehavior to state 5, BottomSheetBehavior.STATE_HIDDEN, so
 * the tap hides the sheet.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

class NewsFeedActivity$11 implements View.OnClickListener {
    final /* synthetic */ NewsFeedActivity this$0;

    NewsFeedActivity$11(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View view) {
        this.this$0.bottomSheetBehavior.setState(5);
    }
}
