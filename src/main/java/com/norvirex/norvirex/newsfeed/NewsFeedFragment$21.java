/*
 * API callback for toggling a feed card's bookmark. On a successful response with a JSON body it
 * flips the bookmark flag of the adapter item at the captured position and redraws that row;
 * errors are only logged.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedFragment$21 extends CallbackAdapter {
    public final int val$position;
    public final NewsFeedFragment this$0;
    public final MainNewsFeed val$newsFeed;

    public NewsFeedFragment$21(NewsFeedFragment newsFeedFragment, int position, MainNewsFeed mainNewsFeed) {
        this.this$0 = newsFeedFragment;
        this.val$position = position;
        this.val$newsFeed = mainNewsFeed;
    }

    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
        if (this.this$0.isAdded()) {
            // On error the bookmark state is left unchanged.
            if (error != null) {
                Logger.d("err " + error);
                return;
            }
            try {
                JSONObject jsonObject = baseResponse.getJsonObject();
                // A null body also leaves the item untouched.
                if (jsonObject != null) {
                Logger.d("setNewsFeedBookmark " + jsonObject);
                Logger.d("POSITION  " + this.val$position);
                // The new value is the inverse of the captured item's flag: 1 becomes 0, and any
                // other value becomes 1.
                NewsFeedFragment.getNewsFeedAdapter(this.this$0).getData().get(this.val$position).setIsBookMark(this.val$newsFeed.getIsBookMark() == 1 ? 0 : 1);
                NewsFeedFragment.getNewsFeedAdapter(this.this$0).getData().get(this.val$position).setViewSavedCollection(this.val$newsFeed.getIsBookMark() == 1);
                NewsFeedFragment.getNewsFeedAdapter(this.this$0).notifyItemChanged(this.val$position);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
