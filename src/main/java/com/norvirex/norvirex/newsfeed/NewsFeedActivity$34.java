/*
 * Shows the multi-language popup at most once: it opens only while
 * pref_key_lang_changes_home_displayed_help is false, and every run then sets that flag to true.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;

class NewsFeedActivity$34 implements Runnable {
    public NewsFeedActivity this$0;

    public void run() {
        if (!PreferenceUtil.getInstance(this.this$0, AppConstants.APP_PREF).getBoolean("pref_key_lang_changes_home_displayed_help", false)) {
            Utils.openMultiLanguagePopup(this.this$0);
        }
        PreferenceUtil.getInstance(this.this$0, AppConstants.APP_PREF).putBoolean("pref_key_lang_changes_home_displayed_help", true);
    }
}
