/*
 * A player record that Gson fills from server JSON by its @SerializedName keys and that Android
 * can pass between components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order. That order is the parcel's layout, not the declaration
 * order: bowlingType, howToOut and bowlingTypeCode come last. isSelected is UI state that starts
 * false, can also come from JSON, and is changed through setSelected.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A player of a graph's filter or of a share list.
 */
public class PlayerDataItem implements Parcelable {
    @SerializedName("player_id")
    @Expose
    private Integer playerId;
    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("player_name")
    @Expose
    private String playerName;
    @SerializedName("team_name")
    @Expose
    private String teamName;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;
    @SerializedName("batting_hand")
    @Expose
    private String battingHand;
    @SerializedName("bowling_type_code")
    @Expose
    private String bowlingTypeCode;
    @SerializedName("bowling_type")
    @Expose
    private String bowlingType;
    @SerializedName("how_to_out")
    @Expose
    private String howToOut;
    @SerializedName("player_role")
    @Expose
    private String playerRole;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("color_name")
    @Expose
    private String colorName;
    @SerializedName("is_player_pro")
    @Expose
    private Integer isPlayerPro;
    @SerializedName("is_verified")
    @Expose
    private Integer isVerified;
    /**
     * This is a primitive boolean, so it can never be null. When the JSON has no is_selected key,
     * Gson leaves the false set here in place.
     */
    @SerializedName("is_selected")
    @Expose
    private boolean isSelected = false;

    /**
     * Gson can build objects through this constructor. Every field except isSelected stays null
     * until it is set.
     */
    public PlayerDataItem() {
    }

    /**
     * Builds an item with only the ids and the player name. Every other String and Integer field
     * is null, and isSelected is false.
     */
    public PlayerDataItem(Integer playerId, Integer teamId, String playerName) {
        this.playerId = playerId;
        this.teamId = teamId;
        this.playerName = playerName;
    }

    /**
     * Parcel values carry no names, so this reads fields in exactly the order writeToParcel writes
     * them. Any change to one method's order or field list must be made in the other.
     */
    protected PlayerDataItem(Parcel in) {
        playerId = (Integer) in.readValue(PlayerDataItem.class.getClassLoader());
        teamId = (Integer) in.readValue(PlayerDataItem.class.getClassLoader());
        playerName = in.readString();
        teamName = in.readString();
        name = in.readString();
        profilePhoto = in.readString();
        battingHand = in.readString();
        playerRole = in.readString();
        cityName = in.readString();
        colorName = in.readString();
        isPlayerPro = (Integer) in.readValue(PlayerDataItem.class.getClassLoader());
        isVerified = (Integer) in.readValue(PlayerDataItem.class.getClassLoader());
        // Any non-zero byte reads as true; writeToParcel writes 1 or 0.
        isSelected = in.readByte() != 0;
        // These three come after isSelected in the stream, so they are read here and not beside
        // their declarations.
        bowlingType = in.readString();
        howToOut = in.readString();
        bowlingTypeCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with each value, so a null Integer survives the round trip
        // and readValue returns it as null.
        dest.writeValue(playerId);
        dest.writeValue(teamId);
        dest.writeString(playerName);
        dest.writeString(teamName);
        dest.writeString(name);
        dest.writeString(profilePhoto);
        dest.writeString(battingHand);
        dest.writeString(playerRole);
        dest.writeString(cityName);
        dest.writeString(colorName);
        dest.writeValue(isPlayerPro);
        dest.writeValue(isVerified);
        // Parcel has no plain boolean write, so the flag goes as one byte: 1 for true and 0 for
        // false.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(bowlingType);
        dest.writeString(howToOut);
        dest.writeString(bowlingTypeCode);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild items. createFromParcel calls
     * the Parcel constructor, and newArray sizes arrays of items.
     */
    public static final Creator<PlayerDataItem> CREATOR = new Creator<PlayerDataItem>() {
        @Override
        public PlayerDataItem createFromParcel(Parcel in) {
            return new PlayerDataItem(in);
        }

        @Override
        public PlayerDataItem[] newArray(int size) {
            return new PlayerDataItem[size];
        }
    };

    /** The bowler's bowling type as the server words it, shown under a new bowler's name. */
    public String getBowlingType() {
        return bowlingType;
    }

    /** How an out batter was dismissed, as the server words it. */
    public String getHowToOut() {
        return howToOut;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getBattingHand() {
        return battingHand;
    }

    /** The bowler's style in short (e.g. "RAF"), shown beside the name in the graph filters. */
    public String getBowlingTypeCode() {
        return bowlingTypeCode;
    }

    public void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(String playerRole) {
        this.playerRole = playerRole;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    /**
     * Returns the server's Integer, which may be null, rather than a boolean. There is no setter.
     */
    public Integer isPlayerPro() {
        return isPlayerPro;
    }

    public Integer isVerified() {
        return isVerified;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
