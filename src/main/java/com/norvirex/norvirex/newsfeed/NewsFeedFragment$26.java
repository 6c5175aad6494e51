/*
 * Callback for a request that reports how many feed items are new. On success it reads "count"
 * from the JSON object and, when it is positive, shows the new-feed card with that count in its
 * text. Errors are only logged.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedFragment$26 extends CallbackAdapter
{
  public NewsFeedFragment newsFeedFragment;

  @Override
  public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse)
  {
    if (errorResponse != null) {
      Logger.d("err " + errorResponse);
      return;
    }
    try
    {
      JSONObject jsonObject = baseResponse.getJsonObject();
      if (jsonObject != null)
      {
        Logger.json(jsonObject.toString());
        // optInt gives 0 when "count" is missing or not numeric, so such a body leaves the card
        // untouched. The card is never hidden here, only shown.
        int count = jsonObject.optInt("count");
        if (count > 0)
        {
          this.newsFeedFragment.cvNewFeed.setVisibility(View.VISIBLE);
          this.newsFeedFragment.tvNewFeed.setText(this.newsFeedFragment.getString(R.string.new_news_feed, String.valueOf(count)));
        }
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
}
