/*
 * Callback that does nothing once the fragment is detached and only logs an error response. A
 * successful response is not read at all.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.orhanobut.logger.Logger;

class NewsFeedFragment$37 extends CallbackAdapter
{
  public final NewsFeedFragment newsFeedFragment;

  public NewsFeedFragment$37(NewsFeedFragment newsFeedFragment)
  {
    this.newsFeedFragment = newsFeedFragment;
  }

  @Override
  public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse)
  {
    if (!this.newsFeedFragment.isAdded()) {
      return;
    }
    if (errorResponse != null) {
      Logger.d("err " + errorResponse);
    }
  }
}
