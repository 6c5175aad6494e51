/*
 * Runnable that shows the select_status_on_top string as a toast through Utils.showToast, passing
 * the extra arguments 2 and true.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;

class NewsFeedFragment$15 implements Runnable {
    public final NewsFeedFragment this$0;

    public NewsFeedFragment$15(NewsFeedFragment newsFeedFragment) {
        this.this$0 = newsFeedFragment;
    }

    public void run() {
        Utils.showToast(this.this$0.getActivity(), this.this$0.getString(R.string.select_status_on_top), 2, true);
    }
}
