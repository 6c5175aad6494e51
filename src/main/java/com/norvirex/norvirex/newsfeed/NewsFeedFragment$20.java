/*
 * API callback for a reaction on a feed card. On success with a JSON body it plays a scale
 * animation on the like view and updates the reaction count and the six reaction flags of the
 * adapter item at the captured position. It then redraws that row and sends a reaction event.
 * After that, an analytics event with the reaction and card title is logged. Errors are only
 * logged.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedFragment$20 extends CallbackAdapter {
    public final String val$reaction;
    public final int val$position;
    public final NewsFeedFragment this$0;
    public final View val$view;
    public final MainNewsFeed val$newsFeed;

    public NewsFeedFragment$20(NewsFeedFragment newsFeedFragment, int position, View view, String reaction, MainNewsFeed mainNewsFeed) {
        this.this$0 = newsFeedFragment;
        this.val$position = position;
        this.val$view = view;
        this.val$reaction = reaction;
        this.val$newsFeed = mainNewsFeed;
    }

    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
        if (this.this$0.isAdded()) {
            // On error the item stays unchanged and no analytics event is logged.
            if (error != null) {
                Logger.d("err " + error);
                return;
            }
            try {
                JSONObject jsonObject = baseResponse.getJsonObject();
                // A null body skips the item update, but the analytics event below is still
                // logged.
                if (jsonObject != null) {
                Logger.d("pricingPlanPaymentKt " + jsonObject);
                Logger.d("POSITION  " + this.val$position);
                Utils.clickViewScalAnimation(this.this$0.getActivity(), this.val$view.findViewById(R.id.tvLike));
                // Count rule: unlike subtracts one, and any other reaction adds one only if the
                // card was not already reacted. E.g. with a total of 10, unlike gives 9, a first
                // love gives 11, and love after like stays at 10.
                NewsFeedFragment.getNewsFeedAdapter(this.this$0).getData().get(this.val$position).setTotalReaction(this.val$reaction.equalsIgnoreCase("unlike") ? this.val$newsFeed.getTotalReaction() - 1 : Utils.isFeedReacted(this.val$newsFeed) ? this.val$newsFeed.getTotalReaction() : this.val$newsFeed.getTotalReaction() + 1);
                // The flag that matches the reaction, ignoring case, becomes 1 and the rest become
                // 0; unlike sets all six to 0.
                NewsFeedFragment.getNewsFeedAdapter(this.this$0).getData().get(this.val$position).setIsLike(this.val$reaction.equalsIgnoreCase("like") ? 1 : 0);
                NewsFeedFragment.getNewsFeedAdapter(this.this$0).getData().get(this.val$position).setIsLove(this.val$reaction.equalsIgnoreCase("love") ? 1 : 0);
                NewsFeedFragment.getNewsFeedAdapter(this.this$0).getData().get(this.val$position).setIsRespect(this.val$reaction.equalsIgnoreCase("respect") ? 1 : 0);
                NewsFeedFragment.getNewsFeedAdapter(this.this$0).getData().get(this.val$position).setIsWellplay(this.val$reaction.equalsIgnoreCase("wellplay") ? 1 : 0);
                NewsFeedFragment.getNewsFeedAdapter(this.this$0).getData().get(this.val$position).setIsWow(this.val$reaction.equalsIgnoreCase("wow") ? 1 : 0);
                NewsFeedFragment.getNewsFeedAdapter(this.this$0).getData().get(this.val$position).setIsSad(this.val$reaction.equalsIgnoreCase("sad") ? 1 : 0);
                // Only the affected row is redrawn, after all its fields have been set.
                NewsFeedFragment.getNewsFeedAdapter(this.this$0).notifyItemChanged(this.val$position);
                NewsFeedFragment.sendReactionEvent(this.this$0, this.val$reaction, this.val$newsFeed, 0, "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Analytics runs in its own try, so a failure there cannot undo the update above; any
            // exception is only printed.
            try {
                FirebaseHelper.getInstance(this.this$0.getActivity()).logEvent("newsfeed_card_react", "reaction", this.val$reaction, "cardtitle", this.val$newsFeed.getHeaderTitle());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
