/*
 * Handles the reply to a scoring-request details call. On error it logs the message and shows it
 * in a bottom error bar. On success it shows a custom confirm dialog built from the reply's title
 * and description, with yes and no labels. The dialog's buttons are wired to a click listener that
 * sends an accept or reject for requestId.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedActivity$41
        extends CallbackAdapter {
    public final NewsFeedActivity newsFeedActivity;
    /**
     * Id of the scoring request, passed on through the click listener when the user answers the
     * dialog.
     */
    public final int requestId;

    public NewsFeedActivity$41(NewsFeedActivity newsFeedActivity, int requestId) {
        this.newsFeedActivity = newsFeedActivity;
        this.requestId = requestId;
    }

    @Override
    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
        if (errorResponse != null) {
            Logger.d(new StringBuilder().append("getMatchScoringInAppRequestDetails ERROR ").append(errorResponse.getMessage()).toString());
            CommonUtilsKt.showBottomErrorBar(this.newsFeedActivity, errorResponse.getMessage());
            return;
        }

        try {
            JSONObject jsonObject = baseResponse.getJsonObject();
            Logger.d(new StringBuilder().append("getMatchScoringInAppRequestDetails ").append(jsonObject.toString()).toString());
            // The listener keeps a reference to this callback and reads the activity and requestId
            // from it at click time.
            View.OnClickListener onClickListener = new NewsFeedActivity$41$1(this);
            // optString yields an empty string for a missing key, so an absent title or
            // description shows blank rather than failing.
            Utils.showConfirmAlertCustom(newsFeedActivity, jsonObject.optString("title"), jsonObject.optString("description"), newsFeedActivity.getString(R.string.btn_yes), newsFeedActivity.getString(R.string.btn_no), false, onClickListener, true);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }
}
