/*
 * Checks the count in an API response and calls access$1900 on the activity with true when the
 * count is above zero.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedActivity$31 extends CallbackAdapter {
    public NewsFeedActivity this$0;

    /**
     * An error, a null JSON object, or a missing or zero count (optInt gives 0 when the key is
     * missing) all leave the activity untouched.
     */
    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
        if (error != null) {
            Logger.d("err " + error);
            return;
        }
        try {
            JSONObject jsonObject = baseResponse.getJsonObject();
            if (jsonObject != null) {
                Logger.json(jsonObject.toString());
                if (jsonObject.optInt("count") > 0) {
                    NewsFeedActivity.access$1900(this.this$0, true);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
