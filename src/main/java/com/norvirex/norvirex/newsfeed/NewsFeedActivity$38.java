/*
 * Turns the recent unread notification response into an in-app banner for a direct message. It
 * maps the dm object to a ChatUserMessage. When the conversation id is positive, it builds a
 * ChatActivity intent for the sender, marked with the app-open notification source. It then posts
 * NewsFeedActivity$38$1 to show the banner 1500 ms later.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.norvirex.android.util.DMOpenSources;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.chat.model.ChatUserMessage;
import com.norvirex.norvirex.model.NotificationModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedActivity$38 extends CallbackAdapter {
    public final NewsFeedActivity this$0;

    public NewsFeedActivity$38(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
        if (error != null) {
            Logger.d("getRecentUnreadUserNotification " + error.getMessage());
            return;
        }
        JsonObject jsonObject = (JsonObject) baseResponse.getData();
        Logger.d("getRecentUnreadUserNotification " + jsonObject.toString());
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
            new NotificationModel(jsonObject1.optJSONObject("notification"));
            Gson gson = new Gson();
            JSONObject dmObject = jsonObject1.optJSONObject("dm");
            // No direct message in the response: nothing to show
            if (dmObject == null) {
                return;
            }
            ChatUserMessage chatUserMessage = gson.fromJson(dmObject.toString(), ChatUserMessage.class);
            // A null mapping or a conversation id of 0 or less shows nothing.
            if (chatUserMessage != null && chatUserMessage.getConversationId() > 0) {
                Intent intent = new Intent(this.this$0, ChatActivity.class);
                intent.putExtra("playerId", chatUserMessage.getFromId());
                intent.putExtra("isFromSource", DMOpenSources.APP_OPEN_NOTIFICATION.getSource());
                // Looper.myLooper() ties the delay to the calling thread's looper, so this
                // callback must run on a thread that has one, such as the main thread.
                new Handler(Looper.myLooper()).postDelayed(new NewsFeedActivity$38$1(this, chatUserMessage, intent), 1500);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
