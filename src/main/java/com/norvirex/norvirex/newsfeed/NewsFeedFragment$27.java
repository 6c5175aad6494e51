/*
 * Callback for the pro feed banner request. It parses the JSON object into a ProInfoFeedCardModel
 * with Gson, wraps it in a MainNewsFeed with id -1 and item type 54, inserts it at index 0 of the
 * fragment's feed list and refreshes the adapter. The activity's isProFeedCardLoad flag is set
 * after an error or after a successful insert, but not when the body is null or the adapter is
 * missing.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.ProInfoFeedCardModel;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedFragment$27 extends CallbackAdapter
{
  public final NewsFeedFragment newsFeedFragment;

  public NewsFeedFragment$27(NewsFeedFragment newsFeedFragment)
  {
    this.newsFeedFragment = newsFeedFragment;
  }

  @Override
  public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse)
  {
    // Stopping here first keeps getActivity and the views out of reach once the fragment is
    // detached, when the activity is null.
    if (!this.newsFeedFragment.isAdded()) {
      return;
    }
    if (errorResponse != null)
    {
      Logger.d("getProFeedBanner err " + errorResponse);
      ((NewsFeedActivity)this.newsFeedFragment.getActivity()).isProFeedCardLoad = true;
      return;
    }
    try
    {
      JSONObject jsonObject = baseResponse.getJsonObject();
      if (jsonObject != null)
      {
        Logger.d("getProFeedBanner Response   " + jsonObject);
        MainNewsFeed feed = new MainNewsFeed();
        ProInfoFeedCardModel cardModel = new Gson().fromJson(jsonObject.toString(), ProInfoFeedCardModel.class);
        feed.setListItem(this.newsFeedFragment);
        feed.setId("-1");
        // Type 54 is the value the personalised-feed callback checks at index 0 so that it places
        // its items after this card.
        feed.setItemType(54);
        feed.setProInfoFeedCardModel(cardModel);
        if (NewsFeedFragment.getNewsFeedAdapter(this.newsFeedFragment) != null)
        {
          // The pro card is always shown at the top of the feed
          this.newsFeedFragment.newsFeedsList.add(0, feed);
          NewsFeedFragment.getNewsFeedAdapter(this.newsFeedFragment).notifyDataSetChanged();
          ((NewsFeedActivity)this.newsFeedFragment.getActivity()).isProFeedCardLoad = true;
        }
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
}
