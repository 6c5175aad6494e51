/*
 * API callback for a profile picture upload. It hides the progress dialog, then either shows the
 * server error or stores the returned photo URL. On success it resets the saved local image path
 * in the camera preferences, sets the new photo on the current user, passes the user's JSON to
 * loginUser and inserts the user's content values into the local user table. Once the fragment is
 * no longer added, nothing runs.
 */
package com.norvirex.norvirex.newsfeed;

import android.app.Dialog;
import android.content.ContentValues;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.User;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedFragment$18 extends CallbackAdapter {
    public final Dialog val$dialog;
    public final NewsFeedFragment this$0;

    public NewsFeedFragment$18(NewsFeedFragment newsFeedFragment, Dialog dialog) {
        this.this$0 = newsFeedFragment;
        this.val$dialog = dialog;
    }

    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
        // A detached fragment has no activity for preferences or error bars, so the whole response
        // is dropped.
        if (this.this$0.isAdded()) {
            // The dialog is hidden before either branch, so it never stays open after a response.
            Utils.hideProgress(this.val$dialog);
            if (error != null) {
                Logger.d("err " + error);
                CommonUtilsKt.showBottomErrorBar(this.this$0.getActivity(), error.getMessage());
                return;
            }
            JsonObject jsonObjectKt = (JsonObject) baseResponse.getData();
            Logger.d("uploadPlayerProfilePic " + jsonObjectKt);
            try {
                // The stored local image path is set to an empty string before the body is parsed,
                // so this happens even if parsing below fails.
                PreferenceUtil.getInstance(this.this$0.getActivity(), AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "");
                ContentValues[] contentValuesArr = new ContentValues[1];
                User user = NorviRex.getApp().getCurrentUser();
                // The Gson object is reparsed through its string form into an org.json object, so
                // optString returns an empty string when url is missing.
                JSONObject jsonKt = new JSONObject(jsonObjectKt.toString());
                user.setProfilePhoto(jsonKt.optString("url"));
                NorviRex.getApp().getCurrentUser().setProfilePhoto(jsonKt.optString("url"));
                NorviRex.getApp().loginUser(user.toJson());
                NorviRex.getApp();
                // A one-element array holds the updated user's content values for the insert into
                // the user master table.
                contentValuesArr[0] = user.getContentValue();
                NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, contentValuesArr);
            } catch (JSONException e) {
                // A malformed body only prints the stack trace, and the user record is left
                // unchanged.
                e.printStackTrace();
            }
        }
    }
}
