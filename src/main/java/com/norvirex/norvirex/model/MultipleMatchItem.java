/*
 * Describes one match card, filled either by Gson through the annotations or by the JSONObject
 * constructor, which reads the same keys and passes the two innings lists and the stream list to
 * Gson. parseMatchResponse turns a search result array into cards with that constructor and tells
 * a listener what to show when none were found. The card also carries view state set after
 * parsing: sponsor data, ad settings, an icon and the item type. All of it except the item type is
 * transient, so Java serialization skips it.
 */
package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One match card of the match lists and search. Item type 5 is an ad row; type 4 a sponsor row.
 */
public class MultipleMatchItem implements MultiItemEntity, java.io.Serializable {
    @SerializedName("match_id")
    @Expose
    private int matchId;
    /**
     * The type value from the data is separate from itemType; nothing here copies one into the
     * other.
     */
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("match_type")
    @Expose
    private String matchType;
    @SerializedName("match_result")
    @Expose
    private String matchResult;
    @SerializedName("match_summary")
    @Expose
    private String matchSummary;
    @SerializedName("match_event")
    @Expose
    private String matchEvent;
    @SerializedName("match_event_type")
    @Expose
    private String matchEventType;
    @SerializedName("match_inning")
    @Expose
    private int matchInning;
    @SerializedName("match_start_time")
    @Expose
    private String matchStartTime;
    @SerializedName("match_category_name")
    @Expose
    private String matchCategoryName;
    @SerializedName("current_inning")
    @Expose
    private int currentInning;
    @SerializedName("overs")
    @Expose
    private int overs;
    @SerializedName("win_by")
    @Expose
    private String winby;
    @SerializedName("winning_team")
    @Expose
    private String winningTeam;
    @SerializedName("ground_name")
    @Expose
    private String groundName;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("followee_name")
    @Expose
    private String followeeName;
    @SerializedName("tournament_id")
    @Expose
    private int tournamentId;
    @SerializedName("tournament_name")
    @Expose
    private String tournamentName;
    @SerializedName("tournament_round_id")
    @Expose
    private int tournamentRoundId;
    @SerializedName("tournament_round_name")
    @Expose
    private String tournamentRoundName;
    @SerializedName("team_a_id")
    @Expose
    private int teamAId;
    @SerializedName("team_a")
    @Expose
    private String teamA;
    @SerializedName("team_a_logo")
    @Expose
    private String teamALogo;
    @SerializedName("team_a_summary")
    @Expose
    private String teamASummary;
    @SerializedName("team_a_innings")
    @Expose
    private List<MatchInning> teamAInnings;
    @SerializedName("team_b_id")
    @Expose
    private int teamBId;
    @SerializedName("team_b")
    @Expose
    private String teamB;
    @SerializedName("team_b_logo")
    @Expose
    private String teamBLogo;
    @SerializedName("team_b_summary")
    @Expose
    private String teamBSummary;
    @SerializedName("team_b_innings")
    @Expose
    private List<MatchInning> teamBInnings;
    @SerializedName("bat_first_team_id")
    @Expose
    private int batFirstTeamId;
    @SerializedName("is_home_team_a")
    @Expose
    private int isHomeTeamA;
    @SerializedName("is_home_team_b")
    @Expose
    private int isHomeTeamB;
    @SerializedName("is_in_review")
    @Expose
    private int isInReview;
    @SerializedName("is_played_by_user")
    @Expose
    private int isPlayedByUser;
    /**
     * Flags like this one stay the raw ints received; no getter turns them into booleans, so
     * callers compare the numbers themselves.
     */
    @SerializedName("is_resumeble")
    @Expose
    private int isResumeble;
    @SerializedName("is_watch_live")
    @Expose
    private int isWatchLive;
    /**
     * Transient, so Java serialization drops it. Gson skips transient fields by default, so it
     * does not fill this one despite the annotation. Only the JSON constructor or setStreamDetails
     * sets it.
     */
    @SerializedName("stream_details")
    @Expose
    private transient List<StreamDetails> streamDetails;
    /**
     * Sponsor and ad data are attached after parsing through setters; being transient, they come
     * back null in a serialized copy.
     */
    private transient SponsorPromotion sponsor;
    private transient List<SponsorModel> superSponsorList;
    private transient AdPlacementConfig adsConfigModel;
    /**
     * Drawable is not Serializable, so without transient, writing this card through Java
     * serialization would throw NotSerializableException.
     */
    private transient android.graphics.drawable.Drawable icon;
    /**
     * Not transient and with no key, so it survives Java serialization; neither constructor sets
     * it.
     */
    private int itemType;

    public MultipleMatchItem() {
    }

    /**
     * A text key read with optString becomes an empty string when missing, and a numeric key
     * becomes 0. The three list keys are turned back into text and parsed by Gson.
     */
    public MultipleMatchItem(JSONObject jsonObject) {
        matchId = jsonObject.optInt("match_id");
        type = jsonObject.optInt("type");
        matchType = jsonObject.optString("match_type");
        matchResult = jsonObject.optString("match_result");
        matchSummary = jsonObject.optString("match_summary");
        matchEvent = jsonObject.optString("match_event");
        matchEventType = jsonObject.optString("match_event_type");
        matchInning = jsonObject.optInt("match_inning");
        matchStartTime = jsonObject.optString("match_start_time");
        matchCategoryName = jsonObject.optString("match_category_name");
        currentInning = jsonObject.optInt("current_inning");
        overs = jsonObject.optInt("overs");
        winby = jsonObject.optString("win_by");
        winningTeam = jsonObject.optString("winning_team");
        groundName = jsonObject.optString("ground_name");
        cityName = jsonObject.optString("city_name");
        distance = jsonObject.optString("distance");
        followeeName = jsonObject.optString("followee_name");
        tournamentId = jsonObject.optInt("tournament_id");
        tournamentName = jsonObject.optString("tournament_name");
        tournamentRoundId = jsonObject.optInt("tournament_round_id");
        tournamentRoundName = jsonObject.optString("tournament_round_name");
        teamAId = jsonObject.optInt("team_a_id");
        teamA = jsonObject.optString("team_a");
        teamALogo = jsonObject.optString("team_a_logo");
        teamASummary = jsonObject.optString("team_a_summary");
        // A missing key makes opt return null, String.valueOf turns that into the text "null", and
        // Gson parses it to null, so the list is null rather than empty. An array is parsed
        // element by element into MatchInning objects.
        teamAInnings = new Gson().fromJson(String.valueOf(jsonObject.opt("team_a_innings")), new TypeToken<List<MatchInning>>() { }.getType());
        teamBId = jsonObject.optInt("team_b_id");
        teamB = jsonObject.optString("team_b");
        teamBLogo = jsonObject.optString("team_b_logo");
        teamBSummary = jsonObject.optString("team_b_summary");
        teamBInnings = new Gson().fromJson(String.valueOf(jsonObject.opt("team_b_innings")), new TypeToken<List<MatchInning>>() { }.getType());
        batFirstTeamId = jsonObject.optInt("bat_first_team_id");
        isHomeTeamA = jsonObject.optInt("is_home_team_a");
        isHomeTeamB = jsonObject.optInt("is_home_team_b");
        isInReview = jsonObject.optInt("is_in_review");
        isPlayedByUser = jsonObject.optInt("is_played_by_user");
        isResumeble = jsonObject.optInt("is_resumeble");
        isWatchLive = jsonObject.optInt("is_watch_live");
        // Same text round trip as the innings lists. This is the one parsing path that fills
        // streamDetails, because Gson skips the transient field.
        streamDetails = new Gson().fromJson(String.valueOf(jsonObject.opt("stream_details")), new TypeToken<List<StreamDetails>>() { }.getType());
    }

    /**
     * Receives parseMatchResponse's message, called on the caller's thread before the list is
     * returned.
     */
    public interface MessageListener {
        void onMessage(String message);
    }

    /**
     * Match cards of a search result array; the listener gets an empty message when there are
     * cards, else the text to show in their place.
     */
    public static ArrayList<MultipleMatchItem> parseMatchResponse(org.json.JSONArray jsonArray, MessageListener listener, String searchType) throws org.json.JSONException {
        // getJSONObject throws JSONException at the first element that is not an object. That ends
        // the loop and skips the listener, so no list and no message come back.
        ArrayList<MultipleMatchItem> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(new MultipleMatchItem(jsonArray.getJSONObject(i)));
        }
        // Called once per successful parse. An empty array with searchType "team" sends "No
        // matches found for this team", while three cards send an empty string. A null listener
        // throws here after the list is built.
        listener.onMessage(list.isEmpty() ? "No matches found for this " + searchType : "");
        return list;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public String getMatchSummary() {
        return matchSummary;
    }

    public void setMatchSummary(String matchSummary) {
        this.matchSummary = matchSummary;
    }

    public String getMatchEvent() {
        return matchEvent;
    }

    public String getMatchEventType() {
        return matchEventType;
    }

    public int getMatchInning() {
        return matchInning;
    }

    public void setMatchInning(int matchInning) {
        this.matchInning = matchInning;
    }

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public void setMatchStartTime(String matchStartTime) {
        this.matchStartTime = matchStartTime;
    }

    public String getMatchCategoryName() {
        return matchCategoryName;
    }

    public int getCurrentInning() {
        return currentInning;
    }

    public void setCurrentInning(int currentInning) {
        this.currentInning = currentInning;
    }

    public int getOvers() {
        return overs;
    }

    public void setOvers(int overs) {
        this.overs = overs;
    }

    public String getWinby() {
        return winby;
    }

    public String getWinningTeam() {
        return winningTeam;
    }

    public String getGroundName() {
        return groundName;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getFolloweeName() {
        return followeeName;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public int getTournamentRoundId() {
        return tournamentRoundId;
    }

    public void setTournamentRoundId(int tournamentRoundId) {
        this.tournamentRoundId = tournamentRoundId;
    }

    public String getTournamentRoundName() {
        return tournamentRoundName;
    }

    public void setTournamentRoundName(String tournamentRoundName) {
        this.tournamentRoundName = tournamentRoundName;
    }

    public int getTeamAId() {
        return teamAId;
    }

    public void setTeamAId(int teamAId) {
        this.teamAId = teamAId;
    }

    public String getTeamA() {
        return teamA;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public String getTeamALogo() {
        return teamALogo;
    }

    public void setTeamALogo(String teamALogo) {
        this.teamALogo = teamALogo;
    }

    public String getTeamASummary() {
        return teamASummary;
    }

    /**
     * Null when the source had no team_a_innings key, on either fill path, so callers must check
     * before iterating; the same holds for the team B list.
     */
    public List<MatchInning> getTeamAInnings() {
        return teamAInnings;
    }

    public int getTeamBId() {
        return teamBId;
    }

    public void setTeamBId(int teamBId) {
        this.teamBId = teamBId;
    }

    public String getTeamB() {
        return teamB;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public String getTeamBLogo() {
        return teamBLogo;
    }

    public void setTeamBLogo(String teamBLogo) {
        this.teamBLogo = teamBLogo;
    }

    public String getTeamBSummary() {
        return teamBSummary;
    }

    public List<MatchInning> getTeamBInnings() {
        return teamBInnings;
    }

    public int getBatFirstTeamId() {
        return batFirstTeamId;
    }

    public int getIsHomeTeamA() {
        return isHomeTeamA;
    }

    public int getIsHomeTeamB() {
        return isHomeTeamB;
    }

    public int getIsInReview() {
        return isInReview;
    }

    public int getIsPlayedByUser() {
        return isPlayedByUser;
    }

    public int getIsResumeble() {
        return isResumeble;
    }

    public int getIsWatchLive() {
        return isWatchLive;
    }

    /**
     * Null for a card built by Gson or read back through Java serialization, since the field is
     * transient.
     */
    public List<StreamDetails> getStreamDetails() {
        return streamDetails;
    }

    public void setStreamDetails(List<StreamDetails> streamDetails) {
        this.streamDetails = streamDetails;
    }

    public SponsorPromotion getSponsor() {
        return sponsor;
    }

    public void setSponsor(SponsorPromotion sponsor) {
        this.sponsor = sponsor;
    }

    public List<SponsorModel> getSuperSponsorList() {
        return superSponsorList;
    }

    public void setSuperSponsorList(List<SponsorModel> superSponsorList) {
        this.superSponsorList = superSponsorList;
    }

    public AdPlacementConfig getAdsConfigModel() {
        return adsConfigModel;
    }

    public void setAdsConfigModel(AdPlacementConfig adsConfigModel) {
        this.adsConfigModel = adsConfigModel;
    }

    public android.graphics.drawable.Drawable getIcon() {
        return icon;
    }

    public void setIcon(android.graphics.drawable.Drawable icon) {
        this.icon = icon;
    }

    /**
     * Read by the multi-item list adapter to choose the row layout; it is 0 for every card until
     * setItemType is called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
