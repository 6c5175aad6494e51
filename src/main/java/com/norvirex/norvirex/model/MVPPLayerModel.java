/*
 * Describes one entry in a top-performer or most-valuable-player list. Gson fills the identity,
 * point split and batting and bowling figures from the annotated keys, and getItemType tells a
 * multi-type adapter which layout to inflate. Entries also travel between Android components as
 * Parcelables, and the Parcel constructor must read fields in exactly the order writeToParcel
 * writes them. The two-argument constructor makes a card entry holding a ChallengesData instead of
 * player data. The public filter fields go into the parcel but have no annotated JSON keys.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A most-valuable-player or top-performer row.
 */
public class MVPPLayerModel implements Parcelable, MultiItemEntity {
    @SerializedName("player_id")
    @Expose
    private int playerId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("team_name")
    @Expose
    private String teamName;
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;
    @SerializedName("association_tag")
    @Expose
    private String associationTag;
    @SerializedName("player_role")
    @Expose
    private String playerRole;
    @SerializedName("is_player_pro")
    @Expose
    private int isPlayerPro;
    /**
     * Boxed, so a missing or null rank stays null instead of 0. The parcel code keeps that
     * difference by using writeValue and readValue.
     */
    @SerializedName("rank")
    @Expose
    private Integer rank;
    @SerializedName("ordinal")
    @Expose
    private String ordinal;
    /**
     * The total and its batting, bowling and fielding parts are strings as served, so any sum or
     * comparison needs parsing first.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("batting")
    @Expose
    private String batting;
    @SerializedName("bowling")
    @Expose
    private String bowling;
    @SerializedName("fielding")
    @Expose
    private String fielding;
    @SerializedName("runs")
    @Expose
    private String runs;
    @SerializedName("balls")
    @Expose
    private String balls;
    /**
     * Unlike runs and balls, fours, sixes, maiden and wickets are ints. Gson must be able to read
     * their JSON values as integers, and an absent key gives 0.
     */
    @SerializedName("fours")
    @Expose
    private int fours;
    @SerializedName("sixes")
    @Expose
    private int sixes;
    @SerializedName("strike_rate")
    @Expose
    private String strikeRate;
    @SerializedName("overs")
    @Expose
    private String overs;
    @SerializedName("maiden")
    @Expose
    private int maiden;
    @SerializedName("wickets")
    @Expose
    private int wickets;
    @SerializedName("economy_rate")
    @Expose
    private String economyRate;
    @SerializedName("match_id")
    @Expose
    private int matchId;
    /** A served row is a player's row (type 1 of the MVP adapters); ads and cards set their own. */
    private int itemType = 1;

    /**
     * Gson calls this, so field initializers run. Without it Gson would allocate instances without
     * running them, leaving itemType at 0.
     */
    public MVPPLayerModel() {
    }

    /** The challenges card a leaderboard inserts among its rows (item type 3). */
    public ChallengesData challengesData;

    /**
     * Leaves every player field at null or 0. challengesData is not part of the parcel, so a card
     * entry rebuilt from a Parcel comes back with it null.
     */
    public MVPPLayerModel(int itemType, ChallengesData challengesData) {
        this.itemType = itemType;
        this.challengesData = challengesData;
    }

    /** The filter the top performer was picked by (weekly or monthly), as the mini profile passes it back. */
    public int countryId;
    public int stateId;
    public int cityId;
    public int year;
    public int weekMonth;
    public String ballType;
    public String overSlot;

    /**
     * Must mirror writeToParcel field by field. Inserting, removing or reordering one read without
     * the matching write shifts the position of every later value, so all of them are misread.
     */
    protected MVPPLayerModel(Parcel in) {
        playerId = in.readInt();
        name = in.readString();
        teamName = in.readString();
        profilePhoto = in.readString();
        associationTag = in.readString();
        playerRole = in.readString();
        isPlayerPro = in.readInt();
        // readValue restores either null or the Integer written by writeValue, so the cast only
        // sees an Integer or null while the two orders match.
        rank = (Integer) in.readValue(MVPPLayerModel.class.getClassLoader());
        ordinal = in.readString();
        total = in.readString();
        batting = in.readString();
        bowling = in.readString();
        fielding = in.readString();
        runs = in.readString();
        balls = in.readString();
        fours = in.readInt();
        sixes = in.readInt();
        strikeRate = in.readString();
        overs = in.readString();
        maiden = in.readInt();
        wickets = in.readInt();
        economyRate = in.readString();
        matchId = in.readInt();
        // Restoring the item type keeps a rebuilt entry on the same layout. The filter fields read
        // next come after all the JSON-backed ones.
        itemType = in.readInt();
        countryId = in.readInt();
        stateId = in.readInt();
        cityId = in.readInt();
        year = in.readInt();
        weekMonth = in.readInt();
        // writeString and readString accept null, so an unset ballType or overSlot survives the
        // round trip as null.
        ballType = in.readString();
        overSlot = in.readString();
    }

    /**
     * Writes in the same order the Parcel constructor reads; challengesData is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(playerId);
        dest.writeString(name);
        dest.writeString(teamName);
        dest.writeString(profilePhoto);
        dest.writeString(associationTag);
        dest.writeString(playerRole);
        dest.writeInt(isPlayerPro);
        // writeValue tags the value with its type, which lets a null rank be written, unlike
        // writeInt.
        dest.writeValue(rank);
        dest.writeString(ordinal);
        dest.writeString(total);
        dest.writeString(batting);
        dest.writeString(bowling);
        dest.writeString(fielding);
        dest.writeString(runs);
        dest.writeString(balls);
        dest.writeInt(fours);
        dest.writeInt(sixes);
        dest.writeString(strikeRate);
        dest.writeString(overs);
        dest.writeInt(maiden);
        dest.writeInt(wickets);
        dest.writeString(economyRate);
        dest.writeInt(matchId);
        dest.writeInt(itemType);
        dest.writeInt(countryId);
        dest.writeInt(stateId);
        dest.writeInt(cityId);
        dest.writeInt(year);
        dest.writeInt(weekMonth);
        dest.writeString(ballType);
        dest.writeString(overSlot);
    }

    /**
     * 0 because nothing written holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild entries from a Parcel; newArray lets
     * it create typed arrays of them.
     */
    public static final Creator<MVPPLayerModel> CREATOR = new Creator<MVPPLayerModel>() {
        @Override
        public MVPPLayerModel createFromParcel(Parcel in) {
            return new MVPPLayerModel(in);
        }

        @Override
        public MVPPLayerModel[] newArray(int size) {
            return new MVPPLayerModel[size];
        }
    };

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getAssociationTag() {
        return associationTag;
    }

    public void setAssociationTag(String associationTag) {
        this.associationTag = associationTag;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(String playerRole) {
        this.playerRole = playerRole;
    }

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public void setIsPlayerPro(int isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    /**
     * May return null, and assigning the result to an int then unboxes it and throws
     * NullPointerException for an entry without a rank.
     */
    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(String ordinal) {
        this.ordinal = ordinal;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getBatting() {
        return batting;
    }

    public void setBatting(String batting) {
        this.batting = batting;
    }

    public String getBowling() {
        return bowling;
    }

    public void setBowling(String bowling) {
        this.bowling = bowling;
    }

    public String getFielding() {
        return fielding;
    }

    public void setFielding(String fielding) {
        this.fielding = fielding;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getBalls() {
        return balls;
    }

    public void setBalls(String balls) {
        this.balls = balls;
    }

    public int getFours() {
        return fours;
    }

    public void setFours(int fours) {
        this.fours = fours;
    }

    public int getSixes() {
        return sixes;
    }

    public void setSixes(int sixes) {
        this.sixes = sixes;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public void setStrikeRate(String strikeRate) {
        this.strikeRate = strikeRate;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public int getMaiden() {
        return maiden;
    }

    public void setMaiden(int maiden) {
        this.maiden = maiden;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public String getEconomyRate() {
        return economyRate;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    /**
     * The value comes from the field default, the constructor, setItemType or the parcel.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
