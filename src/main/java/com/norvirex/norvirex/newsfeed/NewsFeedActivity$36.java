/*
 * Updates the notification badge from the server count, then chooses the next call by whether
 * access$2000 returns 0: access$2100 if it does, access$2200 otherwise. The error path makes the
 * same choice without touching the count, so the follow-up runs either way.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedActivity$36 extends CallbackAdapter {
    public final NewsFeedActivity this$0;

    public NewsFeedActivity$36(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
        if (error != null) {
            Logger.d("ERROR " + error.getMessage());
            if (NewsFeedActivity.access$2000(this.this$0) == 0) {
                NewsFeedActivity.access$2100(this.this$0);
                return;
            } else {
                NewsFeedActivity.access$2200(this.this$0);
                return;
            }
        }
        JsonObject jsonObject = (JsonObject) baseResponse.getData();
        Logger.d("getNotificationCount " + jsonObject.toString());
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
            // The parsed count, 0 when missing, goes to access$2302, and updateNotificationCount
            // gets the value returned by access$2300.
            NewsFeedActivity.access$2302(this.this$0, jsonObject1.optInt("count"));
            this.this$0.updateNotificationCount(NewsFeedActivity.access$2300(this.this$0));
            if (NewsFeedActivity.access$2000(this.this$0) == 0) {
                NewsFeedActivity.access$2100(this.this$0);
            } else {
                NewsFeedActivity.access$2200(this.this$0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
