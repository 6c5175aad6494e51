/*
 * Click listener for the side-menu list. An entry without a sub-menu is passed to
 * NewsFeedActivity.access$100. An entry with one toggles its nested list with Utils.expand or
 * Utils.collapse and rotates its arrow over 500 ms. After expanding, it schedules
 * NewsFeedActivity$10$1 to scroll the menu.
 */
package com.norvirex.norvirex.newsfeed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.SideMenuOptions;
import com.orhanobut.logger.Logger;

class NewsFeedActivity$10 extends OnItemClickListener {
    final /* synthetic */ NewsFeedActivity this$0;

    NewsFeedActivity$10(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        SideMenuOptions sideMenuOptions = (SideMenuOptions) adapter.getData().get(position);
        if (sideMenuOptions != null) {
            // A null or empty sub-menu list counts as a leaf entry.
            if (sideMenuOptions.getSubMenu() == null || sideMenuOptions.getSubMenu().size() <= 0) {
                NewsFeedActivity.access$100(this.this$0, sideMenuOptions);
            } else if (adapter.getViewByPosition(this.this$0.recyclerViewSideMenu, position, R.id.recyclerViewSideMenu) != null) {
                int start = 0;
                if (adapter.getViewByPosition(this.this$0.recyclerViewSideMenu, position, R.id.recyclerViewSideMenu) != null) {
                    // 8 is View.GONE, so a hidden nested list is expanded; any other visibility
                    // collapses it.
                    if (adapter.getViewByPosition(this.this$0.recyclerViewSideMenu, position, R.id.recyclerViewSideMenu).getVisibility() == 8) {
                        // Captured before expanding so the delayed runnable can measure how far
                        // the layout grew.
                        int currentBottom = this.this$0.nestedScrollViewSideMenu.getBottom();
                        Logger.d("hereer--- " + this.this$0.nestedScrollViewSideMenu.getTop() + "  " + this.this$0.nestedScrollViewSideMenu.getBottom());
                        Logger.d("hereer--- " + view.getTop() + "  " + view.getBottom());
                        start = 0;
                        Utils.expand(adapter.getViewByPosition(this.this$0.recyclerViewSideMenu, position, R.id.recyclerViewSideMenu));
                        // The delay lets the expansion change the layout before bottoms are
                        // compared; it equals the arrow animation's duration.
                        this.this$0.nestedScrollViewSideMenu.postDelayed(new NewsFeedActivity$10$1(this, view, currentBottom), 500);
                    } else {
                        // start sets the arrow's rotation: 0 to 180 degrees when opening and 180
                        // to 360 when closing, so each tap adds half a turn.
                        start = 180;
                        Utils.collapse(adapter.getViewByPosition(this.this$0.recyclerViewSideMenu, position, R.id.recyclerViewSideMenu));
                    }
                } else {
                    start = 180;
                    Utils.collapse(adapter.getViewByPosition(this.this$0.recyclerViewSideMenu, position, R.id.recyclerViewSideMenu));
                }
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(adapter.getViewByPosition(this.this$0.recyclerViewSideMenu, position, R.id.imgExpandCollapse), "rotation", new float[]{start, start + 180});
                objectAnimator.setDuration(500);
                objectAnimator.start();
            }
        }
    }
}
