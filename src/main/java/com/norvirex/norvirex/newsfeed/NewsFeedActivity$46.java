/*
 * Callback that only logs. An error is logged with the err prefix and the method returns;
 * otherwise the whole response object is logged with Resp. It keeps no state and changes no UI.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.orhanobut.logger.Logger;

class NewsFeedActivity$46
        extends CallbackAdapter
{

  @Override
  public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse)
  {
      if (errorResponse != null) {
          Logger.d(new StringBuilder().append("err ").append(errorResponse).toString());
          return;
      }
      Logger.d(new StringBuilder().append("Resp ").append(baseResponse).toString());
  }
}
