/*
 * Ignores the reply to an API call apart from logging the error when there is one; a successful
 * response is dropped without reading its data.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.orhanobut.logger.Logger;

class NewsFeedActivity$40 extends CallbackAdapter {
    public final NewsFeedActivity this$0;

    public NewsFeedActivity$40(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
        if (error != null) {
            Logger.d("err " + error);
        }
    }
}
