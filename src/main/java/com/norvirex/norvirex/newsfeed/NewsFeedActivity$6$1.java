/*
 * Task posted to run after the drawer opens. If the is_update_profile flag is set, it clears the
 * flag first, so the refresh happens once per setting, and calls access$400 with true. Otherwise
 * it calls access$500 only while progress is below 100.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;

class NewsFeedActivity$6$1 implements Runnable {
    public NewsFeedActivity$6$1(NewsFeedActivity$6 this$1) {
        this.this$1 = this$1;
    }

    public void run() {
        if (PreferenceUtil.getInstance(this.this$1.newsFeedActivity, AppConstants.APP_PREF).getBoolean("is_update_profile", false)) {
            PreferenceUtil.getInstance(this.this$1.newsFeedActivity, AppConstants.APP_PREF).putBoolean("is_update_profile", false);
            NewsFeedActivity.access$400(this.this$1.newsFeedActivity, true);
            return;
        }
        if (this.this$1.newsFeedActivity.progress < 100) {
            NewsFeedActivity.access$500(this.this$1.newsFeedActivity);
        }
    }

    public final NewsFeedActivity$6 this$1;
}
