/*
 * Callback that replaces the locally stored ad placement configuration with the list the server
 * returns. Gson parses the JSON array into AdPlacementConfig objects through the TypeToken
 * subclass. Each object is turned into a ContentValues row, and the AdPlacementConfig table is
 * cleared and then bulk-inserted. Errors are only logged.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.ContentValues;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class NewsFeedActivity$51 extends CallbackAdapter {
    public NewsFeedActivity$51(NewsFeedActivity this$0){
        this.this$0 = this$0;
    }

    @Override
    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
        if (errorResponse!=null){
            Logger.d("err "+errorResponse);
        }else {
            try {
                Logger.d("getAppAdsConfig " + baseResponse);
                JSONArray jsonArray = baseResponse.getJsonArray();
                // A null or empty array leaves the table untouched, so an empty reply never wipes
                // the existing config.
                if (jsonArray!=null&&jsonArray.length()>0) {
                    Type type = new NewsFeedActivity$51$1(this).getType();
                    ArrayList<AdPlacementConfig> adPlacementConfigArrayList = new Gson().fromJson(jsonArray.toString(),type);
                    // One ContentValues row is built per parsed item, in list order; for example,
                    // three configs fill cv[0] to cv[2].
                    ContentValues[] cv = new ContentValues[adPlacementConfigArrayList.size()];
                    for (int i = 0; i < adPlacementConfigArrayList.size(); i++) {
                        cv[i] = adPlacementConfigArrayList.get(i).getContentValue();
                    }

                    // The delete must run before the insert so the table holds the new rows
                    // instead of old rows plus new ones.
                    NorviRex.getApp().getDatabase().deleteTableData(NorviRexContract.AdPlacementConfig.TABLE);
                    NorviRex.getApp().getDatabase().insert(NorviRexContract.AdPlacementConfig.TABLE, cv);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    public final NewsFeedActivity this$0;
}
