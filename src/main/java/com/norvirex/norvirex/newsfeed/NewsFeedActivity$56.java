/*
 * Callback that handles a profile-progress response. It stores the progress value on the activity
 * and updates the signed-in user's country when the server supplies one. It then either hides a
 * view or calls access$500, and the constructor flag val$isSetProgress decides which path runs
 * when progress reaches 100.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.ContentValues;
import android.view.View;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexDbOperations;
import com.norvirex.norvirex.model.User;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedActivity$56 extends CallbackAdapter {
    public NewsFeedActivity$56(NewsFeedActivity this$0, boolean z) {
        this.this$0 = this$0;
        this.val$isSetProgress = z;
    }

    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
        if (errorResponse != null) {
            Logger.d("err " + errorResponse);
            return;
        }
        try {
            JSONObject jsonObjData = baseResponse.getJsonObject();
            // optInt gives 0 when progress is absent, which the checks below treat as incomplete.
            this.this$0.progress = jsonObjData.optInt("progress");
            int countryId = jsonObjData.optInt("country_id");
            // Guest users are skipped, and a country id of 0 or below is treated as none sent.
            if (countryId > 0 && !NorviRex.getApp().isGuestUser()) {
                ContentValues[] cvUser = new ContentValues[1];
                User currentUser = NorviRex.getApp().getCurrentUser();
                currentUser.setCountryId(countryId);
                // The updated user goes both into the app's login state and into the UserMaster
                // table, keeping the two copies in step.
                NorviRex.getApp().loginUser(currentUser.toJson());
                NorviRexDbOperations database = NorviRex.getApp().getDatabase();
                cvUser[0] = currentUser.getContentValue();
                database.insert(NorviRexContract.UserMaster.TABLE, cvUser);
            }
            // Example: with val$isSetProgress false and progress 100, the view from access$1500 is
            // hidden. Any other combination, such as true with 100 or false with 60, falls through
            // to access$500.
            if (!this.val$isSetProgress && this.this$0.progress == 100) {
                NewsFeedActivity.access$1500(this.this$0).setVisibility(View.GONE);
                return;
            }
            NewsFeedActivity.access$500(this.this$0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final NewsFeedActivity this$0;
    public final boolean val$isSetProgress;
}
