/*
 * Callback for a request that sets or clears a tournament favourite. On success it copies
 * request.isFavourite onto the tournament at position inside the feed item at parentPosition. When
 * the value is 1, it also shows a bottom bar with the server's message. If
 * Utils.isNotificationNudge allows, it then asks the fragment to show the notification nudge with
 * the tournament's name. A detached fragment, an error or null data leaves the list unchanged.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.adapter.constants.ImageCategory;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.TournamentModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedFragment$34 extends CallbackAdapter
{
  public final NewsFeedFragment newsFeedFragment;
  public final SetTournametAsFavoriteRequest request;
  public final TournamentModel tournament;
  public final int parentPosition;
  public final int position;

  public NewsFeedFragment$34(NewsFeedFragment newsFeedFragment, SetTournametAsFavoriteRequest request, TournamentModel tournament, int parentPosition, int position)
  {
    this.newsFeedFragment = newsFeedFragment;
    this.request = request;
    this.tournament = tournament;
    this.parentPosition = parentPosition;
    this.position = position;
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
    JsonElement data = (JsonObject)baseResponse.getData();
    if (data != null)
    {
      Logger.d(ImageCategory.RESPONSE_PREFIX + data);
      try
      {
        // optString below returns an empty string when the response has no "message" key.
        JSONObject jsonObject = new JSONObject(data.toString());
        if (this.request.isFavourite == 1)
        {
          CommonUtilsKt.showBottomSuccessBar(this.newsFeedFragment.getActivity(), "", jsonObject.optString("message"));
          if (Utils.isNotificationNudge(this.newsFeedFragment.getActivity())) {
            NewsFeedFragment.showNotificationNudge(this.newsFeedFragment, this.tournament.getName());
          }
        }
        // The flag is stored only after a successful response, so the list follows the server. A
        // JSONException while parsing jumps to the catch and skips this step too.
        NewsFeedFragment.getNewsFeedAdapter(this.newsFeedFragment).getData().get(this.parentPosition).getTournamentsList().get(this.position).setIsFavourite(this.request.isFavourite);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
  }
}
