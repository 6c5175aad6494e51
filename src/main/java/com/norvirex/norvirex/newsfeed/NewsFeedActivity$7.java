/*
 * Runnable that does nothing once the activity is finishing. Otherwise it reads an update counter
 * from preferences and either calls access$600 or increments the counter.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;

class NewsFeedActivity$7 implements Runnable {
    public NewsFeedActivity$7(NewsFeedActivity a_NewsFeedActivity) {
        this.newsFeedActivity = a_NewsFeedActivity;
    }

    public void run() {
        if (!this.newsFeedActivity.isFinishing()) {
            int updateCount = PreferenceUtil.getInstance(this.newsFeedActivity, AppConstants.APP_PREF).getInteger("pref_key_app_update_count");
            // access$600 runs when the count is 0 or a multiple of 3, and the counter is not
            // bumped in that case. For example, count 1 becomes 2, count 2 becomes 3, and count 3
            // triggers the call.
            if (updateCount == 0 || updateCount % 3 == 0) {
                NewsFeedActivity.access$600(this.newsFeedActivity);
                return;
            }
            PreferenceUtil.getInstance(this.newsFeedActivity, AppConstants.APP_PREF).putInteger("pref_key_app_update_count", updateCount + 1);
        }
    }

    public final NewsFeedActivity newsFeedActivity;
}
