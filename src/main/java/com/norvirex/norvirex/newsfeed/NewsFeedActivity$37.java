/*
 * Reads total_unread from the chat count response and passes it to access$2002. It copies the
 * value of access$2000 into the app's unreadChatCount and calls updateChatCount with total_unread.
 * Afterwards it calls access$2200 in every case: on success, on error and after a JSON parse
 * failure.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedActivity$37 extends CallbackAdapter {
    public final NewsFeedActivity this$0;

    public NewsFeedActivity$37(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
        if (error != null) {
            Logger.d("getChatNotificationCount " + error.getMessage());
            NewsFeedActivity.access$2200(this.this$0);
            return;
        }
        JsonObject jsonObject = (JsonObject) baseResponse.getData();
        Logger.d("getChatNotificationCount " + jsonObject.toString());
        try {
            JSONObject msgObject = new JSONObject(jsonObject.toString());
            // A missing total_unread reads as 0, so access$2002 and updateChatCount both receive
            // 0.
            NewsFeedActivity.access$2002(this.this$0, msgObject.optInt("total_unread"));
            NorviRex.getApp().unreadChatCount = NewsFeedActivity.access$2000(this.this$0);
            this.this$0.updateChatCount(msgObject.optInt("total_unread"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NewsFeedActivity.access$2200(this.this$0);
    }
}
