/*
 * Handles the response of a list request for the scorecard fragment. Responses that arrive after
 * the fragment is detached are dropped. Error responses are only logged. On success it logs the
 * data, reads the response as a JSON array and builds the TypeToken for an ArrayList of
 * FolloweeListModel. A JSONException is printed and otherwise ignored.
 */
package com.norvirex.norvirex.scorecard;

import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.orhanobut.logger.Logger;

import org.json.JSONException;

class TeamFullScoreFragment$10 extends CallbackAdapter {
   public TeamFullScoreFragment this$0;

   TeamFullScoreFragment$10(TeamFullScoreFragment fragment) {
      this.this$0 = fragment;
   }

   @Override
   public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
      // Checked first so that a late response never touches a fragment that is no longer attached.
      if (!this.this$0.isAdded()) {
         return;
      }
      if (errorResponse != null) {
         Logger.d("err " + errorResponse);
         return;
      }
      Logger.i("getMatchesOfYourInterestPlayerFoloweeList " + baseResponse.getData());
      try {
         baseResponse.getJsonArray();
         new TeamFullScoreFragment$10$1(this).getType();
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }
}
