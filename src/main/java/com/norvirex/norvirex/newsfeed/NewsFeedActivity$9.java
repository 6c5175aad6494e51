/*
 * Click listener for the "more options" list: it passes the tapped entry of the activity's
 * moreOptionMenuList to moreOptionItemSelect, then hides the bottom sheet.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.model.MoreOptionModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

class NewsFeedActivity$9 extends OnItemClickListener {
    public final NewsFeedActivity this$0;

    public NewsFeedActivity$9(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes moreOptionMenuList directly, so that list must hold the
        // adapter's items in the same order.
        this.this$0.moreOptionItemSelect(this.this$0.moreOptionMenuList.get(position));
        // The sheet is hidden after every pick, whatever the chosen option did.
        this.this$0.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
