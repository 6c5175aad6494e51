/*
 * Callback for the update-app-version request that only logs the outcome. Its first step calls
 * access$2702 with false, so that reset happens whether the request failed or succeeded.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

class NewsFeedActivity$57 extends CallbackAdapter {
    public NewsFeedActivity$57(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
        NewsFeedActivity.access$2702(this.this$0,false);
        if (errorResponse != null) {
            Logger.e("update-app-version err " + errorResponse);
            return;
        }
        // The payload is cast to a Gson JsonObject, and a null payload simply produces no success
        // log.
        JsonObject jsonObject = (JsonObject) baseResponse.getData();
        if (jsonObject != null) {
            Logger.e("update-app-version succ " + jsonObject);
        }
    }

    public final NewsFeedActivity this$0;
}
