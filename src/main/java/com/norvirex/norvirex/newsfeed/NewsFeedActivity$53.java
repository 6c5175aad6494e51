/*
 * Callback for the get-year-inning-data request. It reads the response object and passes it to
 * access$3700 on the activity, unless that year is already flagged in preferences. Errors are
 * logged and otherwise ignored.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedActivity$53 extends CallbackAdapter {
    public NewsFeedActivity$53(NewsFeedActivity this$0){
        this.this$0 = this$0;
    }

    @Override
    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
        if (errorResponse!=null){
            Logger.d("get-year-inning-data err "+errorResponse);
        }else {
            try {
                Logger.d("get-year-inning-data " + baseResponse);
                JSONObject jsonObject = baseResponse.getJsonObject();
                // The flag key is PREF_KEY_YEAR_INNING followed by the year_of_story value, so
                // each year is tracked separately. A flag that was never stored reads as false, so
                // a year not seen before goes through.
                if (!PreferenceUtil.getInstance(this.this$0, AppConstants.APP_PREF).getBoolean(AppConstants.PREF_KEY_YEAR_INNING+jsonObject.optString("year_of_story"), false)) {
                    NewsFeedActivity.access$3700(this.this$0, jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    public final NewsFeedActivity this$0;
}
