/*
 * Callback for a follow request made from a player entry in the feed. On success, for type 10, it
 * writes the follow value into the matching player of the feed item's cricketer list, refreshes
 * that row through the item's player adapter and scrolls it onward. It then logs a
 * global_follow_click event. layoutPosition selects the feed item in the adapter data and position
 * selects the player within it. The list changes only after the server answers.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.FindFriendData;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

class NewsFeedFragment$32 extends CallbackAdapter
{
  public final NewsFeedFragment newsFeedFragment;
  public final int type;
  public final int layoutPosition;
  public final int position;
  /**
   * The follow value is stored on the player and also passed to setShowAnim. The event's is_follow
   * parameter is "1" when it is 0 and "0" otherwise.
   */
  public final int follow;
  public final int playerId;

  public NewsFeedFragment$32(NewsFeedFragment newsFeedFragment, int type, int layoutPosition, int position, int follow, int playerId)
  {
    this.newsFeedFragment = newsFeedFragment;
    this.type = type;
    this.layoutPosition = layoutPosition;
    this.position = position;
    this.follow = follow;
    this.playerId = playerId;
  }

  @Override
  public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse)
  {
    if (!this.newsFeedFragment.isAdded()) {
      return;
    }
    if (errorResponse != null)
    {
      Logger.d("err " + errorResponse);
      return;
    }
    // An error response or null data skips both the list update and the analytics event.
    JsonObject data = (JsonObject)baseResponse.getData();
    if (data != null)
    {
      Logger.d("pricingPlanPaymentKt " + data);
      // Only type 10 touches the cricketer list. Other types skip to the event below.
      if ((this.type == 10) && (NewsFeedFragment.getNewsFeedAdapter(this.newsFeedFragment).getData() != null)
              && (NewsFeedFragment.getNewsFeedAdapter(this.newsFeedFragment).getData().get(this.layoutPosition).getCricketersYouMayKnow() != null))
      {
        NewsFeedFragment.getNewsFeedAdapter(this.newsFeedFragment).getData().get(this.layoutPosition).getCricketersYouMayKnow().get(this.position).setFollow(this.follow);
        NewsFeedFragment.getNewsFeedAdapter(this.newsFeedFragment).getData().get(this.layoutPosition).getCricketersYouMayKnow().get(this.position).setShowAnim(this.follow);
        if (NewsFeedFragment.getNewsFeedAdapter(this.newsFeedFragment).getData().get(this.layoutPosition).getPlayerAdapter() != null)
        {
          NewsFeedFragment.getNewsFeedAdapter(this.newsFeedFragment).getData().get(this.layoutPosition).getPlayerAdapter().notifyItemChanged(this.position);
          NewsFeedFragment.getNewsFeedAdapter(this.newsFeedFragment).getData().get(this.layoutPosition).getPlayerAdapter().scrollToNext(this.position);
        }
      }
      try
      {
        // Exceptions from the analytics call are caught, so a failure there does not escape the
        // callback after the list has been updated.
        FirebaseHelper.getInstance(this.newsFeedFragment.getActivity()).logEvent("global_follow_click", "destination", "player",
                "destinationId", String.valueOf(this.playerId), "is_follow", this.follow == 0 ? "1" : "0", "source",
                "home screen");
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
}
