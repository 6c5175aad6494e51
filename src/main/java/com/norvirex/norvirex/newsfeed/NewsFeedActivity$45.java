/*
 * Handles the reply to a newly achieved official badges call. When the reply holds a non-empty
 * badge_list, the badges are parsed into a list and shown in a badges details dialog from the home
 * screen. Their official types are then sent on to the activity through access$2900. On every path
 * (error, success or JSON failure) the activity then calls access$2800 when access$2700 returns
 * true, so that follow-up step does not depend on badges being found.
 */
package com.norvirex.norvirex.newsfeed;

import androidx.fragment.app.FragmentManager;

import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.booking.OfficialBadgesDetailsDialogFragment;
import com.norvirex.norvirex.model.PlayerBadgeData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedActivity$45
        extends CallbackAdapter
{
  public final NewsFeedActivity newsFeedActivity;

  public NewsFeedActivity$45(NewsFeedActivity newsFeedActivity)
  {
    this.newsFeedActivity = newsFeedActivity;
  }
  
  @Override
  public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse)
  {
      if (errorResponse != null) {
          Logger.d(new StringBuilder().append("getNewlyAchievedOfficialBadge err ").append(errorResponse).toString());
          // The error path runs the same follow-up as a success, so a failed badge call does not
          // block it.
          if (NewsFeedActivity.access$2700(this.newsFeedActivity)) {
              NewsFeedActivity.access$2800(this.newsFeedActivity);
          }
      } else {
          try {
              JSONObject jsonObject = baseResponse.getJsonObject();
              Logger.d(new StringBuilder().append("getNewlyAchievedOfficialBadge ").append(jsonObject).toString());
              JSONArray jsonArray = jsonObject != null ? jsonObject.optJSONArray("badge_list") : null;
              // Data that is no object, or a missing or empty badge_list, shows no dialog and reports nothing.
              if ((jsonArray != null) && (jsonArray.length() > 0)) {
                  // An anonymous TypeToken subclass keeps the list's element type; with a plain
                  // ArrayList class Gson would build generic maps instead of PlayerBadgeData
                  // objects.
                  Type type = new NewsFeedActivity$45$1(this).getType();
                  ArrayList<PlayerBadgeData> badgeList = new Gson().fromJson(jsonArray.toString(), type);
                  FragmentManager fragmentManager = this.newsFeedActivity.getSupportFragmentManager();
                  OfficialBadgesDetailsDialogFragment.Companion.show(fragmentManager, "home_screen", badgeList, -1, "");
                  // Distinct, non-empty official types of the newly achieved badges
                  Set<String> officialTypes = badgeList.stream().map(PlayerBadgeData::getOfficialType)
                          .filter(text -> text != null && !text.isEmpty())
                          .collect(Collectors.toSet());
                  JsonObject officialTypeJson = new JsonObject();
                  // Example: badge types A, A and an empty one give the set {A}, sent as
                  // official_type A. Types A and B give A,B or B,A, since the set's order is not
                  // fixed.
                  officialTypeJson.addProperty("official_type", String.join(",", officialTypes));
                  NewsFeedActivity.access$2900(this.newsFeedActivity, officialTypeJson);
              }
              Logger.e(new StringBuilder().append("isUpdateAppVersion>> ").append(NewsFeedActivity.access$2700(this.newsFeedActivity)).toString());
              // This runs whether or not badges were found. After a JSONException above, the catch runs it.
              if (NewsFeedActivity.access$2700(this.newsFeedActivity)) {
                  NewsFeedActivity.access$2800(this.newsFeedActivity);
              }
          }
          catch (JSONException jsonException) {
              jsonException.printStackTrace();
              if (NewsFeedActivity.access$2700(this.newsFeedActivity)) {
                  NewsFeedActivity.access$2800(this.newsFeedActivity);
              }
          }
      }
  }
}
