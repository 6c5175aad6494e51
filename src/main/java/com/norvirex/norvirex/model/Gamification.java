/*
 * Describes one badge for a player. It is filled either by Gson from the annotated keys or by the
 * JSONObject constructor, and it is passed between screens as a Parcelable. The two JSON paths use
 * the same key strings but are separate code, so a new field needs its key in the annotation and
 * in the constructor. It also needs its write and read in the parcel methods at the same position.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * A badge (gamification) a player unlocked or can unlock.
 */
public class Gamification implements Parcelable {
    @SerializedName("gamification_id")
    @Expose
    private int gamificationId;
    @SerializedName("match_id")
    @Expose
    private int matchId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("player_name")
    @Expose
    private String playerName;
    @SerializedName("player_photo")
    @Expose
    private String playerPhoto;
    @SerializedName("is_player_pro")
    @Expose
    private int isPlayerPro;
    @SerializedName("is_locked")
    @Expose
    private boolean isLocked;
    @SerializedName("player_gamification_id")
    @Expose
    private int playerGamificationId;
    @SerializedName("player_id")
    @Expose
    private int playerId;
    @SerializedName("share_message")
    @Expose
    private String shareMessage;

    public Gamification() {
    }

    /**
     * The opt reads never throw. A missing number reads as 0, a missing boolean as false, and a
     * missing text key as the empty string. The Gson path instead leaves absent text fields null,
     * so a null check on text gives different results depending on how the object was built.
     */
    public Gamification(JSONObject jsonObject) {
        gamificationId = jsonObject.optInt("gamification_id");
        matchId = jsonObject.optInt("match_id");
        name = jsonObject.optString("name");
        description = jsonObject.optString("description");
        icon = jsonObject.optString("icon");
        playerName = jsonObject.optString("player_name");
        playerPhoto = jsonObject.optString("player_photo");
        isPlayerPro = jsonObject.optInt("is_player_pro");
        isLocked = jsonObject.optBoolean("is_locked");
        playerGamificationId = jsonObject.optInt("player_gamification_id");
        playerId = jsonObject.optInt("player_id");
        shareMessage = jsonObject.optString("share_message");
    }

    /**
     * Reads in exactly the order writeToParcel writes. Ints carry no tag, so two swapped int reads
     * would silently exchange their values.
     */
    protected Gamification(Parcel in) {
        gamificationId = in.readInt();
        matchId = in.readInt();
        name = in.readString();
        description = in.readString();
        icon = in.readString();
        playerName = in.readString();
        playerPhoto = in.readString();
        isPlayerPro = in.readInt();
        // The flag travels as one byte, written as 1 for locked and 0 otherwise; any nonzero byte
        // reads back as true.
        isLocked = in.readByte() != 0;
        playerGamificationId = in.readInt();
        playerId = in.readInt();
        shareMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gamificationId);
        dest.writeInt(matchId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(icon);
        dest.writeString(playerName);
        dest.writeString(playerPhoto);
        dest.writeInt(isPlayerPro);
        // Mirrors the byte read in the parcel constructor; the position between isPlayerPro and
        // playerGamificationId must match there.
        dest.writeByte((byte) (isLocked ? 1 : 0));
        dest.writeInt(playerGamificationId);
        dest.writeInt(playerId);
        dest.writeString(shareMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when unparceling; newArray supplies typed arrays
     * when badges are parcelled as an array.
     */
    public static final Creator<Gamification> CREATOR = new Creator<Gamification>() {
        @Override
        public Gamification createFromParcel(Parcel in) {
            return new Gamification(in);
        }

        @Override
        public Gamification[] newArray(int size) {
            return new Gamification[size];
        }
    };

    public int getGamificationId() {
        return gamificationId;
    }

    public void setGamificationId(int gamificationId) {
        this.gamificationId = gamificationId;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerPhoto() {
        return playerPhoto;
    }

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public void setIsPlayerPro(int isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public int getPlayerGamificationId() {
        return playerGamificationId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }
}
