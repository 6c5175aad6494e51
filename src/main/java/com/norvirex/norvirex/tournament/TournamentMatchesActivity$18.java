/*
 * Handles one API response for TournamentMatchesActivity. On error it shows the message in a
 * bottom error bar and hides the progress dialog; on success it sets the result to -1
 * (Activity.RESULT_OK), finishes the activity with a slide, then hides the dialog.
 */
package com.norvirex.norvirex.tournament;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.orhanobut.logger.Logger;

class TournamentMatchesActivity$18 extends CallbackAdapter
{
  public TournamentMatchesActivity activity;
  
  @Override
  public void onApiResponse(ErrorResponse error, BaseResponse response)
  {
    if (error != null)
    {
      Logger.d("err " + error);
      CommonUtilsKt.showBottomErrorBar(this.activity, error.getMessage());
      Utils.hideProgress(this.activity.dialog);
      return;
    }
    this.activity.setResult(-1);
    Utils.finishActivitySlide(this.activity);
    Utils.hideProgress(this.activity.dialog);
  }
}
