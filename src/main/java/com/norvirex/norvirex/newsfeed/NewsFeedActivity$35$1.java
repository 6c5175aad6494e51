/*
 * Receives the reply to the push-token update with an empty handler, so both errors and results
 * are ignored.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;

class NewsFeedActivity$35$1 extends CallbackAdapter {
    public final NewsFeedActivity$35 this$1;

    public NewsFeedActivity$35$1(NewsFeedActivity$35 this$1) {
        this.this$1 = this$1;
    }

    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
    }
}
