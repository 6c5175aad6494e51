/*
 * Reacts to a scorecard API result on the owning activity. On an error it logs the error and shows
 * its message as a toast. On success it reads the "message" field from the response data and shows
 * that as a toast instead.
 */
package com.norvirex.norvirex.scorecard;

import androidx.compose.runtime.external.kotlinx.collections.immutable.adapters.constants.DisplayStrings;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class MatchScoreCardActivityCallback extends CallbackAdapter {
    /**
     * Must be assigned before a response arrives, because both branches of onApiResponse use it as
     * the toast context.
     */
    public MatchScoreCardActivity activity;

    @Override
    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
        if (errorResponse != null) {
            Logger.d(DisplayStrings.errorLogPrefix + errorResponse);
            Utils.showToast(activity, errorResponse.getMessage(), 1,false);
            return;
        }
        // Assumes the data is a Gson JsonObject. It is re-serialized so org.json can read it, and
        // a parse failure is only printed, with no toast.
        JsonObject jsonObject = (JsonObject) baseResponse.getData();
        Logger.d("jsonObject " + jsonObject.toString());
        JSONObject apiResponse = null;
        try {
            apiResponse = new JSONObject(jsonObject.toString());
            String message = apiResponse.optString("message");
            Utils.showToast(activity, message, 2, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
