/*
 * Handles the reply to a player match highlight call. On error it logs and calls access$2500 on
 * the activity. On success it maps the reply JSON with Gson into an AiHighlight and hands it to
 * access$2600.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.AiHighlight;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

class NewsFeedActivity$43
        extends CallbackAdapter {
    public final NewsFeedActivity newsFeedActivity;

    public NewsFeedActivity$43(NewsFeedActivity newsFeedActivity) {
        this.newsFeedActivity = newsFeedActivity;
    }


    @Override
    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
        if (errorResponse != null) {
            Logger.d(new StringBuilder().append("getPlayerMatchHighlightData err ").append(errorResponse).toString());
            NewsFeedActivity.access$2500(this.newsFeedActivity);
        } else {
            JSONObject jsonObject = null;

            try {
                jsonObject = baseResponse.getJsonObject();
                // Gson binds fields from the JSON string. Any exception from reading or parsing is
                // caught and printed, and then access$2600 is not called.
                AiHighlight aiHighlight = new Gson()
                        .fromJson(jsonObject.toString(), AiHighlight.class);
                // The null check means access$2600 is only ever called with a parsed object.
                if (aiHighlight != null) NewsFeedActivity.access$2600(this.newsFeedActivity, aiHighlight);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
