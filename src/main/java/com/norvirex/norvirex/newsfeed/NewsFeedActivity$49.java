/*
 * Handles a reply carrying app configuration. On error it logs and returns. On success it applies
 * the reply through setDefaultAppConfig on the activity and saves feature flags, help numbers,
 * URLs and menu data to app preferences for later reads. No UI is changed directly here.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.orhanobut.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedActivity$49
        extends CallbackAdapter {
    public final NewsFeedActivity newsFeedActivity;

    public NewsFeedActivity$49(NewsFeedActivity newsFeedActivity) {
        this.newsFeedActivity = newsFeedActivity;
    }

    @Override
    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
        if (errorResponse != null) {
            Logger.d(new StringBuilder().append("err ").append(errorResponse).toString());
            return;
        }

        try {
            Logger.d(new StringBuilder().append("getMarketPlaceBrandAdDetails ").append(baseResponse).toString());
            JSONObject jsonObject = baseResponse.getJsonObject();
            this.newsFeedActivity.setDefaultAppConfig(jsonObject);
            // Stored as a boolean that is true only when is_contact_us_in_whatsapp is exactly 1;
            // 0, 2 or a missing key all give false.
            PreferenceUtil.getInstance(this.newsFeedActivity, AppConstants.APP_PREF).putBoolean(AppConstants.PREF_KEY_CONTACT_US_WHATSAPP, jsonObject.optInt("is_contact_us_in_whatsapp") == 1);
            PreferenceUtil.getInstance(this.newsFeedActivity, AppConstants.APP_PREF).putString("key_dls_version_info", jsonObject.optString("dls_version_info"));
            JSONArray moreAppMenu = jsonObject.optJSONArray("more_app_menu");
            // The menu is saved only when more_app_menu is a JSON array, so a missing or non-array
            // value keeps the previously saved menu.
            if (moreAppMenu != null) {
                PreferenceUtil.getInstance(this.newsFeedActivity, AppConstants.APP_PREF).putString("pref_key_more_option_menu", moreAppMenu.toString());
            }
            // optInt and optString give 0 and an empty string for missing keys, so these writes
            // replace older values with defaults when the reply leaves a key out.
            PreferenceUtil.getInstance(this.newsFeedActivity, AppConstants.APP_PREF).putInteger("pref_key_is_shots_enable", jsonObject.optInt("is_enable_shots"));
            PreferenceUtil.getInstance(this.newsFeedActivity, AppConstants.APP_PREF).putInteger("pref_key_is_highlights_enable", jsonObject.optInt("is_enable_highlights"));
            PreferenceUtil.getInstance(this.newsFeedActivity, AppConstants.APP_PREF).putString("key_pref_tournament_help_numner", jsonObject.optString("tournament_team_help_number"));
            PreferenceUtil.getInstance(this.newsFeedActivity, AppConstants.APP_PREF).putInteger("pref_key_change_plan_enable", jsonObject.optInt("is_change_plan_for_pro_enable"));

            PreferenceUtil.getInstance(this.newsFeedActivity, AppConstants.APP_PREF).putString("pref_key_year_award_landing_url", jsonObject.optString("year_award_landing_url"));
            PreferenceUtil.getInstance(this.newsFeedActivity, AppConstants.APP_PREF).putString("key_pref_pro_help_numner", jsonObject.optString("pro_team_help_number"));
            return;
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }
}
