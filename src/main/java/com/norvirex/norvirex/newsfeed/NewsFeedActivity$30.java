/*
 * Completes a profile picture upload. It hides the progress dialog first in every case and shows
 * the server error message in a bottom bar on failure. On success it clears the saved local image
 * path and stores the returned url as the current user's profile photo. The updated user's JSON is
 * then passed to loginUser, and its content values are inserted into the UserMaster table.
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

class NewsFeedActivity$30 extends CallbackAdapter {
    public final NewsFeedActivity this$0;
    public final Dialog val$dialog;

    public NewsFeedActivity$30(NewsFeedActivity this$0, Dialog dialog) {
        this.this$0 = this$0;
        this.val$dialog = dialog;
    }

    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
        Utils.hideProgress(this.val$dialog);
        if (error != null) {
            Logger.d("err " + error);
            CommonUtilsKt.showBottomErrorBar(this.this$0, error.getMessage());
            return;
        }
        JsonObject jsonObject = (JsonObject) baseResponse.getData();
        Logger.d("uploadPlayerProfilePic " + jsonObject);
        try {
            // The saved path is cleared before the user check, so it is reset even when there is
            // no current user.
            PreferenceUtil.getInstance(this.this$0, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "");
            User user = NorviRex.getApp().getCurrentUser();
            // The Gson JsonObject is serialised and reparsed as an org.json object to read url
            // with optString, which yields an empty string when the key is missing.
            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
            String imageUrl = jsonObject1.optString("url");
            if (user != null) {
                user.setProfilePhoto(imageUrl);
                NorviRex.getApp().getCurrentUser().setProfilePhoto(jsonObject1.optString("url"));
                // loginUser receives the user already carrying the new photo, and the insert then
                // writes that same state to the database.
                NorviRex.getApp().loginUser(user.toJson());
                NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, new ContentValues[]{user.getContentValue()});
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
