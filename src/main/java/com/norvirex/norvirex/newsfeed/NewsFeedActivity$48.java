/*
 * Handles the reply to the side menu data call. It first hides the progress dialog. On success it
 * stores the whole reply in sideMenuResponse and copies counts, URLs, flags and ids into activity
 * fields. It then sets the visibility of the verify-email label, player border and pro expiry
 * note, refreshes the story profile and pro banner of whichever news feed fragment is attached,
 * and saves several settings to app preferences. On both error and success it ends by calling
 * access$3000 for a signed-in user when access$2300 returns 0.
 */
package com.norvirex.norvirex.newsfeed;

import android.app.Dialog;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.GoogleProductManager;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.orhanobut.logger.Logger;

import org.json.JSONException;

class NewsFeedActivity$48
        extends CallbackAdapter
{
  public final NewsFeedActivity newsFeedActivity;
  public final Dialog dialog;

  public NewsFeedActivity$48(NewsFeedActivity newsFeedActivity, Dialog dialog)
  {
    this.newsFeedActivity = newsFeedActivity;
    this.dialog = dialog;
  }
  
  @Override
  public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse)
  {
      // Hidden first so the progress dialog goes away on every outcome, including the error
      // return.
      Utils.hideProgress(this.dialog);
      if (errorResponse != null) {
          Logger.d(new StringBuilder().append("getSideMenuData err ").append(errorResponse).toString());
          if ((!NorviRex.getApp().isGuestUser()) && (NewsFeedActivity.access$2300(this.newsFeedActivity) == 0)) {
              NewsFeedActivity.access$3000(this.newsFeedActivity);
          }
          return;
      }
      try {
          this.newsFeedActivity.sideMenuResponse = baseResponse.getJsonObject();
          Logger.d(new StringBuilder().append("getSideMenuData ").append(this.newsFeedActivity.sideMenuResponse.toString()).toString());
          // optInt and optString return 0 and an empty string for missing keys, so absent fields
          // reset the activity fields rather than failing.
          this.newsFeedActivity.matchCount = this.newsFeedActivity.sideMenuResponse.optInt("match_count");
          NewsFeedActivity.access$3102(this.newsFeedActivity, this.newsFeedActivity.sideMenuResponse.optString("emerging_feed_url"));
          NewsFeedActivity.access$3202(this.newsFeedActivity, this.newsFeedActivity.sideMenuResponse.optString("share_app_message"));
          NewsFeedActivity.access$3302(this.newsFeedActivity, this.newsFeedActivity.sideMenuResponse.optInt("is_email_verified"));
          NewsFeedActivity.access$3402(this.newsFeedActivity, this.newsFeedActivity.sideMenuResponse.optInt("scoring_request_id"));
          this.newsFeedActivity.proFeedCardType = this.newsFeedActivity.sideMenuResponse.optString("pro_feed_card_type");
          // 8 is View.GONE and 0 is View.VISIBLE: the verify-email label is hidden only when
          // access$3300 returns 1.
          this.newsFeedActivity.tvVerifyEmail.setVisibility((NewsFeedActivity.access$3300(this.newsFeedActivity) == 1) ? 8 : 0);
          this.newsFeedActivity.userYearStory = this.newsFeedActivity.sideMenuResponse.optInt("user_year_story");
          if (!NorviRex.getApp().isGuestUser()) {
              // Guest users skip access$3500, so it only receives the side menu reply for
              // signed-in users.
              NewsFeedActivity.access$3500(this.newsFeedActivity, this.newsFeedActivity.sideMenuResponse);
          }
          // The player border shows only when user_year_story is 2; a missing key gives 0 and
          // hides it.
          this.newsFeedActivity.imgPlayerBorder.setVisibility((this.newsFeedActivity.userYearStory == 2) ? 0 : 8);
          // Only one fragment is refreshed: the direct news feed fragment when it is attached,
          // otherwise the one nested in homeFragmentKt, and neither when no attached fragment is
          // found.
          if ((this.newsFeedActivity.newsFeedFragment != null) && (this.newsFeedActivity.newsFeedFragment.isAdded())) {
              this.newsFeedActivity.newsFeedFragment.updateStoryProfile();
              this.newsFeedActivity.newsFeedFragment.getProFeedBanner();
          } else if ((this.newsFeedActivity.homeFragmentKt != null) && (this.newsFeedActivity.homeFragmentKt.isAdded()) && (this.newsFeedActivity.homeFragmentKt.getNewsFeedFragment() != null)) {
              this.newsFeedActivity.homeFragmentKt.getNewsFeedFragment().updateStoryProfile();
              this.newsFeedActivity.homeFragmentKt.getNewsFeedFragment().getProFeedBanner();
          }
          // A non-empty pro_expiry_note is shown underlined. 0x8 is Paint.UNDERLINE_TEXT_FLAG,
          // OR-ed in so the label's other paint flags stay set.
          if (!Utils.isEmptyString(this.newsFeedActivity.sideMenuResponse.optString("pro_expiry_note"))) {
              NewsFeedActivity.access$3600(this.newsFeedActivity).setVisibility(0);
              NewsFeedActivity.access$3600(this.newsFeedActivity).setText(this.newsFeedActivity.sideMenuResponse.optString("pro_expiry_note"));
              NewsFeedActivity.access$3600(this.newsFeedActivity).setPaintFlags(NewsFeedActivity.access$3600(this.newsFeedActivity).getPaintFlags() | 0x8);
          } else {
              NewsFeedActivity.access$3600(this.newsFeedActivity).setVisibility(8);
          }
          this.newsFeedActivity.setDefaultAppConfig(this.newsFeedActivity.sideMenuResponse);
          // A static field, so the number is shared app-wide and replaced on each successful
          // reply, with an empty string when the key is missing.
          AppConstants.NPS_WHATSAPP_NUMBER = this.newsFeedActivity.sideMenuResponse.optString("whatsapp_number");

          PreferenceUtil.getInstance(this.newsFeedActivity, AppConstants.APP_PREF)
                  .putString("pref_emerging_cricket_new_url", NewsFeedActivity.
                          access$3100(this.newsFeedActivity));
          PreferenceUtil.getInstance(this.newsFeedActivity, AppConstants.APP_PREF)
                  .putInteger("pref_key_user_whatsapp_permission", this.newsFeedActivity
                          .sideMenuResponse.optInt("is_send_whatsapp_message"));
          // These has checks mean a popup or sub-domain entry missing from this reply leaves the
          // previously saved preference unchanged, whereas the unconditional writes above
          // overwrite theirs.
          if (this.newsFeedActivity.sideMenuResponse.has("whatsapp_message_popup_scorecard")) {
              PreferenceUtil.getInstance(this.newsFeedActivity, AppConstants.APP_PREF)
                      .putString("pref_key_user_whatsapp_popup_scorecard", this.newsFeedActivity
                              .sideMenuResponse
                              .optJSONObject("whatsapp_message_popup_scorecard").toString());
          }
          if (this.newsFeedActivity.sideMenuResponse.has("whatsapp_message_popup_badges")) {
              PreferenceUtil.getInstance(this.newsFeedActivity, AppConstants.APP_PREF)
                      .putString("pref_key_user_whatsapp_popup_badges", this.newsFeedActivity
                              .sideMenuResponse.optJSONObject(
                              "whatsapp_message_popup_badges").toString());
          }
          if (this.newsFeedActivity.sideMenuResponse.has("organizer_popup_data")) {
              PreferenceUtil.getInstance(this.newsFeedActivity, AppConstants.APP_PREF)
                      .putString("pref_key_organizer_popup_data", this.newsFeedActivity
                              .sideMenuResponse.optJSONObject(
                              "organizer_popup_data").toString());
          }
          if (this.newsFeedActivity.sideMenuResponse.has("special_web_view_sub_domains")) {
              Logger.d("special_web_view_sub_domains " + this.newsFeedActivity.sideMenuResponse.optJSONArray("special_web_view_sub_domains"));
              PreferenceUtil.getInstance(this.newsFeedActivity, AppConstants.APP_PREF)
                      .putString("pref_deep_link_sub_domain", this.newsFeedActivity
                              .sideMenuResponse.optJSONArray(
                              "special_web_view_sub_domains").toString());
          }

          GoogleProductManager.INSTANCE.syncInAppProductsFromJson(this.newsFeedActivity, this.newsFeedActivity.sideMenuResponse);

      } catch (JSONException jsonException) {
          jsonException.printStackTrace();
      }
      // Runs after the try even when a JSONException cut the success path short. It uses the same
      // condition as the error path, so access$3000 is reached on every outcome for a signed-in
      // user whose access$2300 value is 0.
      if ((!NorviRex.getApp().isGuestUser()) && (NewsFeedActivity.access$2300(this.newsFeedActivity) == 0)) {
          NewsFeedActivity.access$3000(this.newsFeedActivity);
      }
  }
}
