/*
 * Callback that caches a server response in the app preferences under
 * key_pref_dressing_room_config_data. An error response is only logged, and any previously stored
 * value is left in place.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedActivity$50 extends CallbackAdapter {
    public NewsFeedActivity$50(NewsFeedActivity this$0){
        this.this$0 = this$0;
    }

    @Override
    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
        if (errorResponse!=null){
            Logger.d("err "+errorResponse);
        }else {
            try {
                Logger.d("getDressingRoomConfigData " + baseResponse);
                JSONObject jsonObject = baseResponse.getJsonObject();
                // The whole JSON object is stored as one string, so readers must parse it back. A
                // JSONException raised while reading the object skips this write, and the old
                // cached value survives.
                PreferenceUtil.getInstance(this$0, AppConstants.APP_PREF).putString("key_pref_dressing_room_config_data", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    public final NewsFeedActivity this$0;
}
