/*
 * Logs the outcome of an API call under a setNewlyArchivedOfficialBadgesView label: the error when
 * one is given, otherwise the response. It changes no state or UI, so the call's result has no
 * effect on the screen.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.orhanobut.logger.Logger;

class NewsFeedActivity$47
        extends CallbackAdapter
{
  public final NewsFeedActivity newsFeedActivity;

  public NewsFeedActivity$47(NewsFeedActivity newsFeedActivity)
  {
    this.newsFeedActivity = newsFeedActivity;
  }
  
  @Override
  public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
      if (errorResponse != null) {
          Logger.d(new StringBuilder().append("setNewlyArchivedOfficialBadgesView err ").append(errorResponse).toString());
      } else {
          Logger.d(new StringBuilder().append("setNewlyArchivedOfficialBadgesView response ").append(baseResponse).toString());
      }
  }
}
