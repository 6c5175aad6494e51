/*
 * Handles the reply to a home-screen menu request for NewsFeedActivity, keeping the activity and
 * its saved-state Bundle from when the request was made. On an error it falls back to the menu
 * JSON last cached in preferences and passes it to NewsFeedActivity.access$000. On success it
 * caches the fresh JSON first. It then either passes that JSON on or, when the server's theme
 * differs from the stored one, saves the new theme and relaunches the activity. Any paywall
 * priming config in the reply is parsed with Gson and handed to PaywallConfigManager.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.os.Bundle;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PaywallConfigManager;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.PaywallPrimingConfig;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedActivity$1 extends CallbackAdapter {
    final /* synthetic */ NewsFeedActivity this$0;
    final /* synthetic */ Bundle val$savedInstanceState;

    NewsFeedActivity$1(NewsFeedActivity this$0, Bundle bundle) {
        this.this$0 = this$0;
        this.val$savedInstanceState = bundle;
    }

    /**
     * Only one argument is used: a non-null errorResponse takes the cache path and baseResponse is
     * not read; otherwise getJsonObject is called on baseResponse directly, so it must not be null
     * then.
     */
    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
        if (errorResponse != null) {
            Logger.d("get Home screen menu err " + errorResponse);
            String homeScreenData = PreferenceUtil.getInstance(this.this$0, AppConstants.APP_PREF).getString("pref_home_screen_menu_data");
            // If nothing was cached, the error path ends here and the activity gets no menu data.
            if (!Utils.isEmptyString(homeScreenData)) {
                try {
                    NewsFeedActivity.access$000(this.this$0, new JSONObject(homeScreenData), this.val$savedInstanceState);
                } catch (JSONException e) {
                    // A cached string that fails to parse is rethrown unchecked, unlike the
                    // success path's JSONException, which is only printed.
                    throw new RuntimeException(e);
                }
            }
        } else {
            try {
                JSONObject jsonObject = baseResponse.getJsonObject();
                Logger.d("getHomeScreenMenu " + jsonObject.toString());
                // The reply is cached before the theme check, so the error path above can replay
                // the latest good reply even when this instance is about to restart.
                PreferenceUtil.getInstance(this.this$0, AppConstants.APP_PREF).putString("pref_home_screen_menu_data", jsonObject.toString());
                JSONObject proThemeConfigJsonObj = jsonObject.optJSONObject("pro_theme_config");
                String themeName = PreferenceUtil.getInstance(this.this$0, AppConstants.APP_PREF).getString("app_base_theme", "CLASSIC_NORVIREX");
                // A missing or empty theme_type keeps the current theme. Names are compared
                // ignoring case, and the stored theme defaults to CLASSIC_NORVIREX.
                if (proThemeConfigJsonObj == null || Utils.isEmptyString(proThemeConfigJsonObj.optString("theme_type")) || themeName.equalsIgnoreCase(proThemeConfigJsonObj.optString("theme_type"))) {
                    NewsFeedActivity.access$000(this.this$0, jsonObject, this.val$savedInstanceState);
                } else {
                    // Theme changed on the server: store it and restart the home screen
                    PreferenceUtil.getInstance(this.this$0, AppConstants.APP_PREF).putString("app_base_theme", proThemeConfigJsonObj.optString("theme_type"));
                    // The new instance reads the theme just stored, and this one finishes without
                    // rendering the menu. The paywall block below still runs, because it follows
                    // the if/else.
                    Intent intent = new Intent(this.this$0, NewsFeedActivity.class);
                    intent.setFlags(335577088);
                    this.this$0.startActivity(intent);
                    this.this$0.finish();
                }
                // has() plus the null check on optJSONObject means a key holding a non-object
                // value is skipped rather than failing.
                if (jsonObject.has("paywall_priming_config")) {
                    JSONObject paywallPrimingConfigJson = jsonObject.optJSONObject("paywall_priming_config");
                    if (paywallPrimingConfigJson != null) {
                        Logger.d("paywallPrimingConfigJson   " + paywallPrimingConfigJson);
                        PaywallPrimingConfig paywallPrimingConfig = new Gson().fromJson(paywallPrimingConfigJson.toString(), PaywallPrimingConfig.class);
                        PaywallConfigManager.INSTANCE.updatePaywallPrimingConfig(paywallPrimingConfig);
                    }
                }
            } catch (JSONException e2) {
                // Success-path JSON errors are only printed; the cached copy is not used as a
                // fallback here.
                e2.printStackTrace();
            }
        }
    }
}
