/*
 * Holds one match of a generated schedule as Gson reads it from JSON, and carries it between
 * Android components as a Parcelable. Gson fills the fields by their serialized keys. The Parcel
 * constructor and writeToParcel move the same ten fields in one fixed order, and CREATOR calls
 * that constructor to rebuild the object.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A match of an automatically made tournament schedule.
 */
public class AutoScheduleMatchPreview implements Parcelable {
    /**
     * The ids are boxed Integer, so a key absent from the JSON leaves the field null instead of 0.
     */
    @SerializedName("team_a_id")
    @Expose
    private Integer teamAId;
    @SerializedName("team_a_name")
    @Expose
    private String teamAName;
    @SerializedName("team_b_id")
    @Expose
    private Integer teamBId;
    @SerializedName("team_b_name")
    @Expose
    private String teamBName;
    @SerializedName("ground_id")
    @Expose
    private Integer groundId;
    @SerializedName("ground_name")
    @Expose
    private String groundName;
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("group_name")
    @Expose
    private String groupName;
    @SerializedName("match_start_time")
    @Expose
    private String matchStartTime;

    public AutoScheduleMatchPreview() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: team A, team B, ground,
     * city, then group name and start time. Adding or moving a field means changing both methods
     * the same way, or every later value is read from the wrong slot.
     */
    protected AutoScheduleMatchPreview(Parcel in) {
        // readValue gives back null when writeValue wrote a null id, which readInt could not do;
        // the cast restores the Integer type.
        teamAId = (Integer) in.readValue(AutoScheduleMatchPreview.class.getClassLoader());
        teamAName = in.readString();
        teamBId = (Integer) in.readValue(AutoScheduleMatchPreview.class.getClassLoader());
        teamBName = in.readString();
        groundId = (Integer) in.readValue(AutoScheduleMatchPreview.class.getClassLoader());
        groundName = in.readString();
        cityId = (Integer) in.readValue(AutoScheduleMatchPreview.class.getClassLoader());
        cityName = in.readString();
        groupName = in.readString();
        matchStartTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each id with its type, so a null id survives the trip and the matching
        // read can cast it back.
        dest.writeValue(teamAId);
        dest.writeString(teamAName);
        dest.writeValue(teamBId);
        dest.writeString(teamBName);
        dest.writeValue(groundId);
        dest.writeString(groundName);
        dest.writeValue(cityId);
        dest.writeString(cityName);
        dest.writeString(groupName);
        dest.writeString(matchStartTime);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild objects from a parcel, and
     * newArray lets it build typed arrays.
     */
    public static final Creator<AutoScheduleMatchPreview> CREATOR = new Creator<AutoScheduleMatchPreview>() {
        @Override
        public AutoScheduleMatchPreview createFromParcel(Parcel in) {
            return new AutoScheduleMatchPreview(in);
        }

        @Override
        public AutoScheduleMatchPreview[] newArray(int size) {
            return new AutoScheduleMatchPreview[size];
        }
    };

    public Integer getTeamAId() {
        return teamAId;
    }

    public void setTeamAId(Integer teamAId) {
        this.teamAId = teamAId;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public Integer getTeamBId() {
        return teamBId;
    }

    public void setTeamBId(Integer teamBId) {
        this.teamBId = teamBId;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public Integer getGroundId() {
        return groundId;
    }

    public void setGroundId(Integer groundId) {
        this.groundId = groundId;
    }

    public String getGroundName() {
        return groundName;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    /**
     * cityName and groupName have getters but no setters, so their values come only from Gson or a
     * parcel.
     */
    public String getCityName() {
        return cityName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public void setMatchStartTime(String matchStartTime) {
        this.matchStartTime = matchStartTime;
    }
}
