/*
 * Callback for the get_capture_access_request_details request. On success it takes the description
 * text from the response object and hands it, with the capture device id captured at construction,
 * to access$4100. Errors are logged and otherwise ignored.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.orhanobut.logger.Logger;

class NewsFeedActivity$69 extends CallbackAdapter {
    public NewsFeedActivity$69(NewsFeedActivity this$0, String str) {
        this.this$0 = this$0;
        this.val$captureDeviceId = str;
    }

    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
        if (errorResponse != null) {
            Logger.d("get_capture_access_request_details err " + errorResponse);
            return;
        }
        Logger.d("get_capture_access_request_details Resp " + baseResponse);
        // Any exception thrown while reading the object or inside access$4100 is caught and
        // printed rather than propagated to the caller.
        try {
            NewsFeedActivity.access$4100(this.this$0, baseResponse.getJsonObject().optString("description"), this.val$captureDeviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final NewsFeedActivity this$0;
    public final String val$captureDeviceId;
}
