/*
 * Holds one partnership of the best-partnership insight. For each of two batsmen it keeps an id,
 * name, photo, Pro flag, runs and balls. It then keeps the team, inning, combined runs and balls,
 * the wicket the stand was for, and the overs and team scores where the stand began and ended.
 * Gson fills it from the annotated keys, and it moves between components as a Parcelable whose
 * write and read lists follow the field order one to one.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One partnership of the best-partnership insight card: the two batsmen (name, photo, Pro), their runs and balls, and the overs and team score it ran from and to.
 */
public class GraphDataBestPartnership implements Parcelable {
    @SerializedName("player_a_id")
    @Expose
    private int playerAId;
    @SerializedName("player_a_name")
    @Expose
    private String playerAName;
    @SerializedName("player_a_profile_photo")
    @Expose
    private String playerAProfilePhoto;
    /**
     * Pro status is kept as the int the server sends, not a boolean, and is parcelled with
     * writeInt.
     */
    @SerializedName("is_player_a_pro")
    @Expose
    private int isPlayerAPro;
    @SerializedName("player_a_runs")
    @Expose
    private int playerARuns;
    @SerializedName("player_a_balls")
    @Expose
    private int playerABalls;
    @SerializedName("player_b_id")
    @Expose
    private int playerBId;
    @SerializedName("player_b_name")
    @Expose
    private String playerBName;
    @SerializedName("player_b_profile_photo")
    @Expose
    private String playerBProfilePhoto;
    @SerializedName("is_player_b_pro")
    @Expose
    private int isPlayerBPro;
    @SerializedName("player_b_runs")
    @Expose
    private int playerBRuns;
    @SerializedName("player_b_balls")
    @Expose
    private int playerBBalls;
    /**
     * The team, inning and combined totals are separate keys from the per-batsman counts. Nothing
     * here sums playerARuns and playerBRuns into runs or checks one against the other.
     */
    @SerializedName("team_id")
    @Expose
    private int teamId;
    @SerializedName("inning")
    @Expose
    private int inning;
    @SerializedName("runs")
    @Expose
    private int runs;
    @SerializedName("balls")
    @Expose
    private int balls;
    /**
     * The wicket, overs and score bounds are kept as text exactly as sent, with no numeric parsing
     * here. A missing key leaves the field null.
     */
    @SerializedName("for_wicket")
    @Expose
    private String forWicket;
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

    public GraphDataBestPartnership() {
    }

    /**
     * Reads all twenty-one fields in the same order writeToParcel writes them. Ints and strings
     * carry no type tag, so one field read out of place shifts every field after it.
     */
    protected GraphDataBestPartnership(Parcel in) {
        playerAId = in.readInt();
        playerAName = in.readString();
        playerAProfilePhoto = in.readString();
        isPlayerAPro = in.readInt();
        playerARuns = in.readInt();
        playerABalls = in.readInt();
        // Player B's block mirrors player A's six values in the same order.
        playerBId = in.readInt();
        playerBName = in.readString();
        playerBProfilePhoto = in.readString();
        isPlayerBPro = in.readInt();
        playerBRuns = in.readInt();
        playerBBalls = in.readInt();
        teamId = in.readInt();
        inning = in.readInt();
        runs = in.readInt();
        balls = in.readInt();
        // writeString and readString carry null through, so an absent text field stays null after
        // unparceling.
        forWicket = in.readString();
        fromOver = in.readString();
        toOver = in.readString();
        fromRun = in.readString();
        toRun = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay the mirror of the protected constructor: adding a field means a write here and
        // a read there at the same position.
        dest.writeInt(playerAId);
        dest.writeString(playerAName);
        dest.writeString(playerAProfilePhoto);
        dest.writeInt(isPlayerAPro);
        dest.writeInt(playerARuns);
        dest.writeInt(playerABalls);
        dest.writeInt(playerBId);
        dest.writeString(playerBName);
        dest.writeString(playerBProfilePhoto);
        dest.writeInt(isPlayerBPro);
        dest.writeInt(playerBRuns);
        dest.writeInt(playerBBalls);
        dest.writeInt(teamId);
        dest.writeInt(inning);
        dest.writeInt(runs);
        dest.writeInt(balls);
        dest.writeString(forWicket);
        dest.writeString(fromOver);
        dest.writeString(toOver);
        dest.writeString(fromRun);
        dest.writeString(toRun);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so the content flags are 0.
        return 0;
    }

    /**
     * Android locates this static field by name to rebuild instances; newArray supplies typed
     * arrays.
     */
    public static final Creator<GraphDataBestPartnership> CREATOR = new Creator<GraphDataBestPartnership>() {
        @Override
        public GraphDataBestPartnership createFromParcel(Parcel in) {
            return new GraphDataBestPartnership(in);
        }

        @Override
        public GraphDataBestPartnership[] newArray(int size) {
            return new GraphDataBestPartnership[size];
        }
    };

    public void setPlayerAId(int playerAId) {
        this.playerAId = playerAId;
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

    public int getIsPlayerAPro() {
        return isPlayerAPro;
    }

    public int getPlayerARuns() {
        return playerARuns;
    }

    public void setPlayerARuns(int playerARuns) {
        this.playerARuns = playerARuns;
    }

    public int getPlayerABalls() {
        return playerABalls;
    }

    public void setPlayerABalls(int playerABalls) {
        this.playerABalls = playerABalls;
    }

    public void setPlayerBId(int playerBId) {
        this.playerBId = playerBId;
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

    public int getIsPlayerBPro() {
        return isPlayerBPro;
    }

    public int getPlayerBRuns() {
        return playerBRuns;
    }

    public void setPlayerBRuns(int playerBRuns) {
        this.playerBRuns = playerBRuns;
    }

    public int getPlayerBBalls() {
        return playerBBalls;
    }

    public void setPlayerBBalls(int playerBBalls) {
        this.playerBBalls = playerBBalls;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    /**
     * Returns the stored text unchanged, or null when the key was absent from the parsed JSON.
     */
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
}
