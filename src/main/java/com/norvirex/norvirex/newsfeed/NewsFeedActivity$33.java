/*
 * Finishes a logout after the server replies. It hides the progress dialog and wipes the app
 * preferences. It then blanks the saved profile image path, the news feed data and the app
 * version, sets the eco system city id to 0 and removes the sync time. Finally it calls
 * logoutCurrentUser on the app object and starts LoginActivity.
 */
package com.norvirex.norvirex.newsfeed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.onboarding.LoginActivity;

class NewsFeedActivity$33 extends CallbackAdapter {
    public Activity this$0;
    public ProgressDialog val$progressDialog;

    /**
     * The error argument is never read, so a failed logout call still clears all local data and
     * leads to the login screen.
     */
    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
        Utils.hideProgress(this.val$progressDialog);
        PreferenceUtil.getInstance(this.this$0, AppConstants.APP_PREF).clearAll();
        PreferenceUtil.getInstance(this.this$0, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "");
        PreferenceUtil.getInstance(this.this$0, AppConstants.APP_PREF).putString("pref_news_feed_data", "");
        PreferenceUtil.getInstance(this.this$0, AppConstants.APP_PREF).putString("key_app_version", "");
        PreferenceUtil.getInstance(this.this$0, AppConstants.APP_PREF).putInteger("key_eco_system_city_id", 0);
        PreferenceUtil.getInstance(this.this$0, AppConstants.APP_PREF).removePreference("sync_date_time");
        NorviRex.getApp().logoutCurrentUser();
        Intent loginActivity = new Intent(this.this$0, LoginActivity.class);
        loginActivity.setFlags(268468224);
        this.this$0.startActivity(loginActivity);
    }
}
