/*
 * Handles the reply to an accept-or-reject call for a scoring request. An error is logged and
 * shown in a bottom error bar. A success shows the reply's message in a bottom success bar. It
 * then logs a scoring_request_action analytics event whose action is reject when isAcceptOrReject
 * is 0 and approve for any other value.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedActivity$42
        extends CallbackAdapter
{
  public final NewsFeedActivity newsFeedActivity;
  public final int isAcceptOrReject;

  public NewsFeedActivity$42(NewsFeedActivity newsFeedActivity, int isAcceptOrReject)
  {
    this.newsFeedActivity = newsFeedActivity;
    this.isAcceptOrReject = isAcceptOrReject;
  }
  
  @Override
  public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
    if (errorResponse != null) {
      Logger.d(new StringBuilder().append("acceptOrRejectScoringInAppRequest ERROR ").append(errorResponse.getMessage()).toString());
      CommonUtilsKt.showBottomErrorBar(this.newsFeedActivity, errorResponse.getMessage());
      return;
    }

    try {
      JSONObject jsonObject = baseResponse.getJsonObject();
      Logger.d(new StringBuilder().append("acceptOrRejectScoringInAppRequest  ").append(jsonObject.toString()).toString());
      CommonUtilsKt.showBottomSuccessBar(this.newsFeedActivity, jsonObject.optString("message"));
    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
      // Returning here skips the analytics event, so the event is only logged after the success
      // bar has been shown.
      return;
    }

    // Any failure while logging the event is caught and printed, so it cannot break the response
    // handling.
    try {
      FirebaseHelper.getInstance(this.newsFeedActivity).logEvent("scoring_request_action", "action", (this.isAcceptOrReject == 0) ? "reject" : "approve");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
