/*
 * Handles the response of an API call for the current activity. On error it only logs the message.
 * On success it logs the JSON body, sets the activity's isGoToPaymet flag to TRUE, closes the
 * activity's drawer, then opens the default browser at the body's "link" value; optString yields
 * an empty string when that key is absent.
 */
package com.norvirex.norvirex.tournament;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class AssociationMainActivity$14 extends CallbackAdapter {
    public AssociationMainActivity activity;

    AssociationMainActivity$14(AssociationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApiResponse(ErrorResponse err, BaseResponse response) {
        if (err != null) {
            Logger.d("ERROR " + err.getMessage());
        } else {
            try {
                JSONObject jsonObject = response.getJsonObject();
                Logger.d("get-proPurchase-url-api response" + jsonObject.toString());
                activity.isGoToPaymet = Boolean.TRUE;
                activity.drawer.closeDrawer(8388611);
                Utils.openDefaultAppBrowser(this.activity, jsonObject.optString("link"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
