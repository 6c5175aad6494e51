/*
 * Holds one team's row in a standings table, with won, lost, points and run-rate values kept as
 * strings, built from JSON by a shared Gson instance. The JSONObject overload parses the whole
 * object and then may replace moreInfo with a StandingMoreInfo taken from the "more_quotient" or
 * "more_info" entry. The index, the expand flags and the match-info list can all change after
 * parsing, and getStandingMatchInfos returns the live list rather than a copy.
 */
package com.norvirex.norvirex.model;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONObject;

public class Standing {

    /**
     * Maps camelCase fields to lower-case underscored keys, so netRr reads "net_rr" and teamName
     * reads "team_name". It is static, so every parse shares it.
     */
    private static Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    private String against;
    private BaseResponse baseResponse;
    private String drawn;
    private String group;
    private int groupId;
    private String html;
    private int index;
    /**
     * The naming policy splits only at capital letters, so without this annotation the key would
     * be "last5".
     */
    @SerializedName("last_5")
    private String last5;
    private String lost;
    private String matches;
    private StandingMoreInfo moreInfo;
    private String netRr;
    private String noResult;
    private String points;
    private String quotient;
    private int roundId;
    /**
     * for is a Java keyword and cannot be a field name, so the JSON key is bound here instead.
     */
    @SerializedName("for")
    private String standingFor;
    private int teamId;
    private String teamName;
    private String tied;
    private String won;
    private boolean isExpand = false, isExpandLock = false;
    private ArrayList<StandingMatchInfo> standingMatchInfos = new ArrayList<>();

    /**
     * Gson can still call this private no-arg constructor reflectively, so field initializers such
     * as the empty match-info list take effect on parsed objects.
     */
    private Standing() {
    }

    public static Standing fromJson(String json) {
        return gson.fromJson(json, Standing.class);
    }

    public static Standing fromJson(JSONObject jsonObject, boolean isNetRR) {
        // Gson already fills moreInfo here from any "more_info" key, so the steps below only ever
        // replace that value.
        Standing standing = gson.fromJson(jsonObject.toString(), Standing.class);
        // optJSONObject yields null when the value is not an object, so a string or JSON null
        // under the key is skipped. Example: with isNetRR true and both keys present,
        // "more_quotient" is used and the early return keeps "more_info" from overwriting it.
        if (isNetRR && jsonObject.has("more_quotient") && jsonObject.optJSONObject("more_quotient") != null) {
            standing.setMoreInfo(StandingMoreInfo.fromJson(jsonObject.optJSONObject("more_quotient").toString()));
            return standing;
        }

        // Falls back to more_info when no quotient details are present
        if (jsonObject.has("more_info") && jsonObject.optJSONObject("more_info") != null) {
            standing.setMoreInfo(StandingMoreInfo.fromJson(jsonObject.optJSONObject("more_info").toString()));
        }

        return standing;
    }


    public String getAgainst() {
        return against;
    }

    public BaseResponse getBaseResponse() {
        return baseResponse;
    }

    public void setBaseResponse(BaseResponse baseResponse) {
        this.baseResponse = baseResponse;
    }

    public String getDrawn() {
        return drawn;
    }

    public String getGroup() {
        return group;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getHtml() {
        return html;
    }

    public int getIndex() {
        return index;
    }

    public String getLast5() {
        return last5;
    }

    public String getLost() {
        return lost;
    }

    public String getMatches() {
        return matches;
    }

    public StandingMoreInfo getMoreInfo() {
        return moreInfo;
    }

    public String getNetRr() {
        return netRr;
    }

    public String getNoResult() {
        return noResult;
    }

    public String getPoints() {
        return points;
    }

    public String getQuotient() {
        return quotient;
    }

    public int getRoundId() {
        return roundId;
    }

    public String getStandingFor() {
        return standingFor;
    }

    public ArrayList<StandingMatchInfo> getStandingMatchInfos() {
        return standingMatchInfos;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTied() {
        return tied;
    }

    public String getWon() {
        return won;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isExpandLock() {
        return isExpandLock;
    }

    public void setExpandLock(boolean expandLock) {
        isExpandLock = expandLock;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMoreInfo(StandingMoreInfo moreInfo) {
        this.moreInfo = moreInfo;
    }

    public void setStandingMatchInfos(ArrayList<StandingMatchInfo> standingMatchInfos) {
        this.standingMatchInfos = standingMatchInfos;
    }
}
