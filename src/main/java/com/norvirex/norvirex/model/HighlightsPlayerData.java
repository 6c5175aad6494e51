/*
 * Carries one highlight record. It can describe a single player's batting or bowling, a team
 * figure, or a partnership between two players. Fields for all these shapes sit side by side, and
 * any field whose key the JSON omits is null. Gson fills the @Expose fields. itemTypeId and
 * itemTypeName are filled through setters and reach a multi-type list adapter through getItemType
 * from MultiItemEntity. As a Parcelable the record moves between Android components, and
 * writeToParcel and the Parcel constructor must list every field, including the two item-type
 * fields, in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One highlight (player or partnership) of the tournament and ground insights.
 */
public class HighlightsPlayerData implements Parcelable, com.chad.library.adapter.base.entity.MultiItemEntity {
    /**
     * Ids and inning are boxed Integers, so an absent key stays null. writeValue and readValue
     * carry that null through the Parcel, which writeInt and readInt could not.
     */
    @SerializedName("match_id")
    @Expose
    private Integer matchId;
    @SerializedName("player_id")
    @Expose
    private Integer playerId;
    @SerializedName("inning")
    @Expose
    private Integer inning;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * teamName holds one team name, while teamAName and teamBName hold two. The class keeps all
     * three and does not check which set is filled.
     */
    @SerializedName("team_name")
    @Expose
    private String teamName;
    @SerializedName("team_a_name")
    @Expose
    private String teamAName;
    @SerializedName("team_b_name")
    @Expose
    private String teamBName;
    /**
     * profilePhoto and logo are strings stored as received. This class neither checks nor resolves
     * them.
     */
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;
    @SerializedName("logo")
    @Expose
    private String logo;
    /**
     * An Integer flag stored as sent. Because it is boxed it is null when the key is missing, so
     * check for null or compare with equals before unboxing.
     */
    @SerializedName("is_player_pro")
    @Expose
    private Integer isPlayerPro;
    /**
     * Batting figures are strings, not numbers, so they keep the JSON's own formatting, for
     * example "50" for runs or "125.00" for sr. Parsing them for arithmetic is left to the caller,
     * and can fail on null or an empty string.
     */
    @SerializedName("runs")
    @Expose
    private String runs;
    @SerializedName("balls")
    @Expose
    private String balls;
    @SerializedName("fours")
    @Expose
    private String fours;
    @SerializedName("sixes")
    @Expose
    private String sixes;
    @SerializedName("sr")
    @Expose
    private String sr;
    /**
     * Bowling figures are also kept as text, so an overs value such as "3.4" is never turned into
     * a decimal here.
     */
    @SerializedName("overs")
    @Expose
    private String overs;
    @SerializedName("maidens")
    @Expose
    private String maidens;
    @SerializedName("wickets")
    @Expose
    private String wickets;
    @SerializedName("economy")
    @Expose
    private String economy;
    @SerializedName("extras")
    @Expose
    private String extras;
    @SerializedName("extra_note")
    @Expose
    private String extraNote;
    /**
     * batting_hand, bowling_style, scoring_region and wicket_type arrive as text. scoring_region
     * and wicket_type have getters but no setters, so only Gson or the Parcel constructor fills
     * them.
     */
    @SerializedName("batting_hand")
    @Expose
    private String battingHand;
    @SerializedName("bowling_style")
    @Expose
    private String bowlingStyle;
    @SerializedName("scoring_region")
    @Expose
    private String scoringRegion;
    @SerializedName("wicket_type")
    @Expose
    private String wicketType;
    /**
     * matchOver and forWicket are strings as well. Gson turns a JSON number such as 12 into "12"
     * for them.
     */
    @SerializedName("match_over")
    @Expose
    private String matchOver;
    @SerializedName("for_wicket")
    @Expose
    private String forWicket;
    /**
     * The from and to fields give a span as four strings. Nothing here checks that from comes
     * before to, so a caller comparing them must parse them first.
     */
    @SerializedName("from_over")
    @Expose
    private String fromOver;
    @SerializedName("to_over")
    @Expose
    private String toOver;
    @SerializedName("from_run")
    @Expose
    private String fromRun;
    @SerializedName("to_run")
    @Expose
    private String toRun;
    /**
     * The player A and player B fields mirror each other for a two-player record. Their pro flags
     * are Integers with getters but no setters.
     */
    @SerializedName("player_a_name")
    @Expose
    private String playerAName;
    @SerializedName("player_a_profile_photo")
    @Expose
    private String playerAProfilePhoto;
    @SerializedName("player_a_runs")
    @Expose
    private String playerARuns;
    @SerializedName("player_a_balls")
    @Expose
    private String playerABalls;
    @SerializedName("is_player_a_pro")
    @Expose
    private Integer isPlayerAPro;
    @SerializedName("player_b_name")
    @Expose
    private String playerBName;
    @SerializedName("player_b_profile_photo")
    @Expose
    private String playerBProfilePhoto;
    @SerializedName("player_b_runs")
    @Expose
    private String playerBRuns;
    @SerializedName("player_b_balls")
    @Expose
    private String playerBBalls;
    @SerializedName("is_player_b_pro")
    @Expose
    private Integer isPlayerBPro;
    private int itemTypeId;
    private String itemTypeName;

    /**
     * Gson uses this no-argument constructor when it builds an object from JSON, so the defaults
     * above stay in place for any key the JSON lacks.
     */
    public HighlightsPlayerData() {
    }

    /**
     * Ten distinct kind codes, numbered 1 to 10. They are final instance fields rather than static
     * ones, so they are read through an object, such as item.TYPE_DUO. None of them equals the
     * starting itemTypeId of 0.
     */
    public final int TYPE_BATTING = 1;
    public final int TYPE_BOWLING = 2;
    public final int TYPE_DUO = 3;
    public final int TYPE_FASTEST_FIFTY = 4;
    public final int TYPE_FASTEST_CENTURY = 5;
    public final int TYPE_MOST_RUNS_GIVEN = 6;
    public final int TYPE_MOST_RUNS_SCORED = 7;
    public final int TYPE_TEAM_MOST_RUNS_SCORED = 8;
    public final int TYPE_TEAM_FASTEST_FIFTY = 9;
    public final int TYPE_TEAM_FASTEST_CENTURY = 10;

    /**
     * Same as calling the public constructor: the new object has itemTypeId 0 and every
     * JSON-mapped field null.
     */
    public static HighlightsPlayerData newInstance() {
        return new HighlightsPlayerData();
    }

    /**
     * Returns itemTypeId unchanged, so the adapter sees 0 until setItemTypeId is called. After
     * setItemTypeId(3) it sees 3, which equals TYPE_DUO.
     */
    @Override
    public int getItemType() {
        return itemTypeId;
    }

    /**
     * Reads each value in the order writeToParcel wrote it. Adding, removing or reordering a line
     * on only one side shifts every later value into the wrong field, and can throw or produce
     * wrong data.
     */
    protected HighlightsPlayerData(Parcel in) {
        // readValue returns the boxed Integer or null, matching writeValue. The cast is needed
        // because readValue returns Object.
        matchId = (Integer) in.readValue(HighlightsPlayerData.class.getClassLoader());
        playerId = (Integer) in.readValue(HighlightsPlayerData.class.getClassLoader());
        inning = (Integer) in.readValue(HighlightsPlayerData.class.getClassLoader());
        // readString returns null wherever writeString was given null, so null strings survive the
        // round trip.
        title = in.readString();
        name = in.readString();
        teamName = in.readString();
        teamAName = in.readString();
        teamBName = in.readString();
        profilePhoto = in.readString();
        logo = in.readString();
        isPlayerPro = (Integer) in.readValue(HighlightsPlayerData.class.getClassLoader());
        runs = in.readString();
        balls = in.readString();
        fours = in.readString();
        sixes = in.readString();
        sr = in.readString();
        overs = in.readString();
        maidens = in.readString();
        wickets = in.readString();
        economy = in.readString();
        extras = in.readString();
        extraNote = in.readString();
        battingHand = in.readString();
        bowlingStyle = in.readString();
        scoringRegion = in.readString();
        wicketType = in.readString();
        matchOver = in.readString();
        forWicket = in.readString();
        fromOver = in.readString();
        toOver = in.readString();
        fromRun = in.readString();
        toRun = in.readString();
        playerAName = in.readString();
        playerAProfilePhoto = in.readString();
        playerARuns = in.readString();
        playerABalls = in.readString();
        isPlayerAPro = (Integer) in.readValue(HighlightsPlayerData.class.getClassLoader());
        playerBName = in.readString();
        playerBProfilePhoto = in.readString();
        playerBRuns = in.readString();
        playerBBalls = in.readString();
        isPlayerBPro = (Integer) in.readValue(HighlightsPlayerData.class.getClassLoader());
        // itemTypeId is a primitive int, so readInt is enough and the value can never come back
        // null.
        itemTypeId = in.readInt();
        itemTypeName = in.readString();
    }

    /**
     * Writes every field in the order the Parcel constructor reads them, with the two item-type
     * fields last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each Integer, which is what lets a null id come back
        // as null.
        dest.writeValue(matchId);
        dest.writeValue(playerId);
        dest.writeValue(inning);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(teamName);
        dest.writeString(teamAName);
        dest.writeString(teamBName);
        dest.writeString(profilePhoto);
        dest.writeString(logo);
        dest.writeValue(isPlayerPro);
        dest.writeString(runs);
        dest.writeString(balls);
        dest.writeString(fours);
        dest.writeString(sixes);
        dest.writeString(sr);
        dest.writeString(overs);
        dest.writeString(maidens);
        dest.writeString(wickets);
        dest.writeString(economy);
        dest.writeString(extras);
        dest.writeString(extraNote);
        dest.writeString(battingHand);
        dest.writeString(bowlingStyle);
        dest.writeString(scoringRegion);
        dest.writeString(wicketType);
        dest.writeString(matchOver);
        dest.writeString(forWicket);
        dest.writeString(fromOver);
        dest.writeString(toOver);
        dest.writeString(fromRun);
        dest.writeString(toRun);
        dest.writeString(playerAName);
        dest.writeString(playerAProfilePhoto);
        dest.writeString(playerARuns);
        dest.writeString(playerABalls);
        dest.writeValue(isPlayerAPro);
        dest.writeString(playerBName);
        dest.writeString(playerBProfilePhoto);
        dest.writeString(playerBRuns);
        dest.writeString(playerBBalls);
        dest.writeValue(isPlayerBPro);
        // Written after all the JSON fields, so the Parcel keeps the adapter kind and its name
        // along with the data.
        dest.writeInt(itemTypeId);
        dest.writeString(itemTypeName);
    }

    /**
     * 0 means none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild objects, and arrays
     * of this class, from a Parcel.
     */
    public static final Creator<HighlightsPlayerData> CREATOR = new Creator<HighlightsPlayerData>() {
        @Override
        public HighlightsPlayerData createFromParcel(Parcel in) {
            return new HighlightsPlayerData(in);
        }

        @Override
        public HighlightsPlayerData[] newArray(int size) {
            return new HighlightsPlayerData[size];
        }
    };

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public Integer getInning() {
        return inning;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getTeamAName() {
        return teamAName;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getIsPlayerPro() {
        return isPlayerPro;
    }

    public void setIsPlayerPro(Integer isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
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

    public String getFours() {
        return fours;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public String getSixes() {
        return sixes;
    }

    public void setSixes(String sixes) {
        this.sixes = sixes;
    }

    public String getSr() {
        return sr;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getMaidens() {
        return maidens;
    }

    public void setMaidens(String maidens) {
        this.maidens = maidens;
    }

    public String getWickets() {
        return wickets;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public String getEconomy() {
        return economy;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getExtraNote() {
        return extraNote;
    }

    public void setExtraNote(String extraNote) {
        this.extraNote = extraNote;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    public String getBowlingStyle() {
        return bowlingStyle;
    }

    public void setBowlingStyle(String bowlingStyle) {
        this.bowlingStyle = bowlingStyle;
    }

    public String getScoringRegion() {
        return scoringRegion;
    }

    public String getWicketType() {
        return wicketType;
    }

    public String getMatchOver() {
        return matchOver;
    }

    public void setMatchOver(String matchOver) {
        this.matchOver = matchOver;
    }

    public String getForWicket() {
        return forWicket;
    }

    public void setForWicket(String forWicket) {
        this.forWicket = forWicket;
    }

    public String getFromOver() {
        return fromOver;
    }

    public void setFromOver(String fromOver) {
        this.fromOver = fromOver;
    }

    public String getToOver() {
        return toOver;
    }

    public void setToOver(String toOver) {
        this.toOver = toOver;
    }

    public String getFromRun() {
        return fromRun;
    }

    public void setFromRun(String fromRun) {
        this.fromRun = fromRun;
    }

    public String getToRun() {
        return toRun;
    }

    public void setToRun(String toRun) {
        this.toRun = toRun;
    }

    public String getPlayerAName() {
        return playerAName;
    }

    public void setPlayerAName(String playerAName) {
        this.playerAName = playerAName;
    }

    public String getPlayerAProfilePhoto() {
        return playerAProfilePhoto;
    }

    public void setPlayerAProfilePhoto(String playerAProfilePhoto) {
        this.playerAProfilePhoto = playerAProfilePhoto;
    }

    public String getPlayerARuns() {
        return playerARuns;
    }

    public void setPlayerARuns(String playerARuns) {
        this.playerARuns = playerARuns;
    }

    public String getPlayerABalls() {
        return playerABalls;
    }

    public void setPlayerABalls(String playerABalls) {
        this.playerABalls = playerABalls;
    }

    public Integer getIsPlayerAPro() {
        return isPlayerAPro;
    }

    public String getPlayerBName() {
        return playerBName;
    }

    public void setPlayerBName(String playerBName) {
        this.playerBName = playerBName;
    }

    public String getPlayerBProfilePhoto() {
        return playerBProfilePhoto;
    }

    public void setPlayerBProfilePhoto(String playerBProfilePhoto) {
        this.playerBProfilePhoto = playerBProfilePhoto;
    }

    public String getPlayerBRuns() {
        return playerBRuns;
    }

    public void setPlayerBRuns(String playerBRuns) {
        this.playerBRuns = playerBRuns;
    }

    public String getPlayerBBalls() {
        return playerBBalls;
    }

    public void setPlayerBBalls(String playerBBalls) {
        this.playerBBalls = playerBBalls;
    }

    public Integer getIsPlayerBPro() {
        return isPlayerBPro;
    }

    /**
     * Returns the same value as getItemType, since both read itemTypeId.
     */
    public int getItemTypeId() {
        return itemTypeId;
    }

    public void setItemTypeId(int itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    /**
     * itemTypeName travels with the item, but getItemType does not use it.
     */
    public String getItemTypeName() {
        return itemTypeName;
    }

    public void setItemTypeName(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }
}
