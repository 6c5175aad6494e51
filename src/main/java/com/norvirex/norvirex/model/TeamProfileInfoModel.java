/*
 * Holds the team profile header as Gson maps it from the server's snake_case keys, one field per
 * key named in its @SerializedName. The yes/no flags and the captain id are boxed Integer, so a
 * key that is absent or null leaves them null, while teamId is a primitive and falls back to 0.
 * Only some fields have setters; the rest, such as the share messages and most flags, are written
 * only by Gson through reflection. The class is not Parcelable.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A team's profile header.
 */
public class TeamProfileInfoModel {
    /**
     * A primitive int: if the response lacks team_id, the field keeps Java's default of 0 rather
     * than null, so 0 cannot be told apart from a missing id.
     */
    @SerializedName("team_id")
    @Expose
    private int teamId;
    @SerializedName("team_name")
    @Expose
    private String teamName;
    @SerializedName("team_type")
    @Expose
    private String teamType;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("city_specific_name")
    @Expose
    private String citySpecificName;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("captain_id")
    @Expose
    private Integer captainId;
    @SerializedName("captain_name")
    @Expose
    private String captainName;
    /**
     * The club id arrives and is kept as text, unlike the numeric team and captain ids.
     */
    @SerializedName("club_id")
    @Expose
    private String clubId;
    /**
     * Each is* flag is a boxed Integer holding the number exactly as sent; unboxing a null one,
     * for example in a comparison with an int, throws NullPointerException.
     */
    @SerializedName("is_follow")
    @Expose
    private Integer isFollow;
    @SerializedName("is_award_winner")
    @Expose
    private Integer isAwardWinner;
    @SerializedName("is_club_team_admin")
    @Expose
    private Integer isClubTeamAdmin;
    @SerializedName("is_user_part_of_team")
    @Expose
    private Integer isUserPartOfTeam;
    @SerializedName("can_user_view_qr_code")
    @Expose
    private Integer canUserViewQrCode;
    @SerializedName("awards_link")
    @Expose
    private String awardsLink;
    @SerializedName("member_nudge_info")
    @Expose
    private String memberNudgeInfo;
    /**
     * Each share_message_* key gets its own text, one per shared section; none has a setter, so
     * only Gson fills them.
     */
    @SerializedName("share_message_profile")
    @Expose
    private String shareMessageProfile;
    @SerializedName("share_message_matches")
    @Expose
    private String shareMessageMatches;
    @SerializedName("share_message_members")
    @Expose
    private String shareMessageMembers;
    @SerializedName("share_message_leaderboard")
    @Expose
    private String shareMessageLeaderboard;
    @SerializedName("share_message_stats")
    @Expose
    private String shareMessageStats;
    @SerializedName("share_message_qr")
    @Expose
    private String shareMessageQr;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamType() {
        return teamType;
    }

    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * No setter pairs with this getter; the value comes only from the JSON key city_specific_name.
     */
    public String getCitySpecificName() {
        return citySpecificName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Integer getCaptainId() {
        return captainId;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    /**
     * Returns the boxed Integer, not a boolean, despite the is- prefix; callers compare its value
     * themselves and must allow for null.
     */
    public Integer isFollow() {
        return isFollow;
    }

    public void setFollow(Integer isFollow) {
        this.isFollow = isFollow;
    }

    public Integer isAwardWinner() {
        return isAwardWinner;
    }

    public Integer isClubTeamAdmin() {
        return isClubTeamAdmin;
    }

    public Integer isUserPartOfTeam() {
        return isUserPartOfTeam;
    }

    public Integer getCanUserViewQrCode() {
        return canUserViewQrCode;
    }

    public String getAwardsLink() {
        return awardsLink;
    }

    public String getMemberNudgeInfo() {
        return memberNudgeInfo;
    }

    public String getShareMessageProfile() {
        return shareMessageProfile;
    }

    public String getShareMessageMatches() {
        return shareMessageMatches;
    }

    public String getShareMessageMembers() {
        return shareMessageMembers;
    }

    public String getShareMessageLeaderboard() {
        return shareMessageLeaderboard;
    }

    public String getShareMessageQr() {
        return shareMessageQr;
    }

    public String getShareMessageStats() {
        return shareMessageStats;
    }
}
