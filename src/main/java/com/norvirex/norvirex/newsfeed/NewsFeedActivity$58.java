/*
 * Runnable that calls access$3800 when the rating settings in preferences allow it. The don't-show
 * flag must be false and the enable flag must be true before either timing rule is checked.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;

class NewsFeedActivity$58 implements Runnable {
    public NewsFeedActivity$58(NewsFeedActivity this$0){
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        long lastTime = PreferenceUtil.getInstance(this$0, AppConstants.APP_PREF).getLong(AppConstants.KEY_RATING_DATE_FISRT_LAUNCH,0);
        if (!PreferenceUtil.getInstance(this$0, AppConstants.APP_PREF).getBoolean(AppConstants.KEY_RATING_DONT_SHOW,false)&&PreferenceUtil.getInstance(this$0, AppConstants.APP_PREF).getBoolean(AppConstants.KEY_RATING_ENABLE, false)){
            // When a first-launch time is stored, the call waits three days after it. For example,
            // with a first launch at time t, it fires once the current time is at least t +
            // 259,200,000 ms.
            if (lastTime>0) {
                // Three days after the first launch
                if (System.currentTimeMillis() >= lastTime + 3 * 24 * 60 * 60 * 1000) {
                    NewsFeedActivity.access$3800(this$0);
                }
            }else {
                // When no time is stored, the check falls back to the launch counter and fires
                // only after more than three launches.
                if (PreferenceUtil.getInstance(this$0, AppConstants.APP_PREF).getInteger("key_app_launch") > 3) {
                    NewsFeedActivity.access$3800(this$0);
                }
            }
        }
    }
    public final NewsFeedActivity this$0;
}
