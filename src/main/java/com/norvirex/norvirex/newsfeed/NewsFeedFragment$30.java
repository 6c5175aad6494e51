/*
 * Callback that does nothing once the fragment is detached and logs any error response. Otherwise
 * it only logs the response's JSON object and changes no fragment state.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.orhanobut.logger.Logger;

import org.json.JSONException;

class NewsFeedFragment$30 extends CallbackAdapter
{
  public final NewsFeedFragment newsFeedFragment;

  public NewsFeedFragment$30(NewsFeedFragment newsFeedFragment)
  {
    this.newsFeedFragment = newsFeedFragment;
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
    try
    {
      // A JSONException thrown by getJsonObject is printed by the catch below rather than
      // propagated out of the callback.
      Logger.json(baseResponse.getJsonObject().toString());
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
}
