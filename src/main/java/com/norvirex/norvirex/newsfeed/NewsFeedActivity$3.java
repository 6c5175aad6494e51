/*
 * Builds the side menu from the app's side-menu configuration response.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.SideMenuModel;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedActivity$3 extends CallbackAdapter {
    public final NewsFeedActivity this$0;

    public NewsFeedActivity$3(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
        // On error the previous sideMenuModel and adapter are kept.
        if (error != null) {
            Logger.d("getAppSideMenuConfigData err " + error);
            return;
        }
        try {
            JSONObject jsonObject = baseResponse.getJsonObject();
            Logger.d("getAppSideMenuConfigData " + jsonObject.toString());
            Gson gson = new Gson();
            // Gson maps the whole response JSON to SideMenuModel, and the result is stored on the
            // activity even when it has no menu items.
            this.this$0.sideMenuModel = gson.fromJson(jsonObject.toString(), SideMenuModel.class);
            // A null or empty menu list leaves the RecyclerView's current adapter in place.
            // Otherwise a new SideMenuAdapterKt gets the menu items, the pro configuration and the
            // activity's onSubSideMenuClick handler.
            if (this.this$0.sideMenuModel.getMenuData() != null && !this.this$0.sideMenuModel.getMenuData().isEmpty()) {
                SideMenuAdapterKt sideMenuAdapter = new SideMenuAdapterKt(R.layout.raw_side_menu_item, this.this$0.sideMenuModel.getMenuData(), this.this$0.sideMenuModel.getProConfig(), this.this$0.onSubSideMenuClick);
                this.this$0.recyclerViewSideMenu.setAdapter(sideMenuAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
