/*
 * Handles the server reply to one payment update request and advances the pending purchase queue.
 * On success it drops index 0 from both purchaseList and purchaseRequestArray so the two stay
 * aligned. It then passes the new first pair to access$1800, or, once purchaseList is empty,
 * overwrites the stored update requests with an empty string.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import org.json.JSONException;

class NewsFeedActivity$29 extends CallbackAdapter {
    public final NewsFeedActivity this$0;

    public NewsFeedActivity$29(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
        // On error nothing is removed, so the same pair stays at the front and the queue does not
        // advance.
        if (error != null) {
            Logger.d("update_payment_request err " + error);
            return;
        }
        JsonObject jsonObject = (JsonObject) baseResponse.getData();
        Logger.d("update_payment_request Reaponse " + jsonObject);
        try {
            if (this.this$0.purchaseList.size() > 0) {
                this.this$0.purchaseList.remove(0);
            }
            if (this.this$0.purchaseRequestArray.length() > 0) {
                this.this$0.purchaseRequestArray.remove(0);
            }
            if (this.this$0.purchaseList.size() > 0) {
                NewsFeedActivity.access$1800(this.this$0, this.this$0.purchaseList.get(0), this.this$0.purchaseRequestArray.getJSONObject(0));
            } else {
                PreferenceUtil.getInstance(this.this$0, AppConstants.APP_PREF).putString("pref_key_gpb_update_request", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
