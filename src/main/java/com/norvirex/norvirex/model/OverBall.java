/*
 * Holds one ball's record for the scorecard editor: score, extras, the players involved, dismissal
 * ids, saved and missed runs and wagon values, all read by Gson from the keys on each field. Most
 * numbers are boxed Integers, so a key absent from the JSON stays null rather than 0. The object
 * can cross Android component boundaries as a Parcel. There the constructor that reads the Parcel
 * and writeToParcel must handle the same thirty-one values in the same order, including the local
 * edit flag.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ball of the scorecard editor, filled by Gson from the over-by-over commentary JSON.
 */
public class OverBall implements Parcelable {
    /**
     * The ball label as text, kept exactly as the JSON gives it; nothing here parses it.
     */
    @SerializedName("ball")
    @Expose
    private String ball;
    /**
     * Boxed Integers throughout let a key missing from the JSON stay null instead of 0; any code
     * that unboxes one of them must handle null.
     */
    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("opposite_team_id")
    @Expose
    private Integer oppositeTeamId;
    @SerializedName("run")
    @Expose
    private Integer run;
    @SerializedName("extra_run")
    @Expose
    private Integer extraRun;
    /**
     * The three extra fields are separate values from the JSON; nothing here keeps them in step,
     * so setting one leaves the other two as they were.
     */
    @SerializedName("extra_type_id")
    @Expose
    private Integer extraTypeId;
    @SerializedName("extra_type_run")
    @Expose
    private Integer extraTypeRun;
    @SerializedName("extra_type_code")
    @Expose
    private String extraTypeCode;
    @SerializedName("ball_type")
    @Expose
    private String ballType;
    /**
     * Read back through isBoundry(), which returns this Integer, not a boolean.
     */
    @SerializedName("is_boundry")
    @Expose
    private Integer isBoundry;
    @SerializedName("is_count_ball")
    @Expose
    private Integer isCountBall;
    @SerializedName("sb_player_id")
    @Expose
    private Integer sbPlayerID;
    @SerializedName("nsb_player_id")
    @Expose
    private Integer nsbPlayerID;
    @SerializedName("bowler_player_id")
    @Expose
    private Integer bowlerPlayerID;
    /**
     * Names are stored beside the player ids and are not looked up from them, so changing an id
     * through a setter leaves the name as it was.
     */
    @SerializedName("batsman_name")
    @Expose
    private String batsmanName;
    @SerializedName("batsman_b_name")
    @Expose
    private String batsmanBName;
    @SerializedName("bowler_name")
    @Expose
    private String bowlerName;
    /**
     * Each of these ids stays null when its key is absent from the JSON.
     */
    @SerializedName("dismiss_type_id")
    @Expose
    private Integer dismissTypeId;
    @SerializedName("dismiss_player_id")
    @Expose
    private Integer dismissPlayerId;
    @SerializedName("dc_player_id")
    @Expose
    private Integer dcPlayerId;
    /**
     * Here the Java name differs from the key; Gson matches the SerializedName value, not the
     * field name.
     */
    @SerializedName("rm_player_id")
    @Expose
    private Integer fkRMPlayerID;
    @SerializedName("rs_player_id")
    @Expose
    private Integer fkRSPlayerID;
    @SerializedName("dap1_player_id")
    @Expose
    private Integer dAP1Player;
    @SerializedName("dap2_player_id")
    @Expose
    private Integer dAP2Player;
    /**
     * Saved and missed runs are separate boxed counts; nothing here relates them to run or
     * extraRun.
     */
    @SerializedName("saved_runs")
    @Expose
    private Integer savedRuns;
    @SerializedName("missed_runs")
    @Expose
    private Integer missedRuns;
    /**
     * The wagon fields are stored as whole numbers; no range is checked here.
     */
    @SerializedName("wagon_part")
    @Expose
    private Integer wagonPart;
    @SerializedName("wagon_degrees")
    @Expose
    private Integer wagonDegrees;
    @SerializedName("wagon_percentage")
    @Expose
    private Integer wagonPercentage;
    /** The ball's row id in tbl_BallByBallStatistics (pk_matchStatID). */
    @SerializedName(value = "match_ball_id", alternate = {"pk_matchStatID", "ball_id"})
    @Expose
    private long matchBallId;
    /**
     * Has no Gson annotations, so whether Gson reads or writes it depends on how the Gson instance
     * is configured; it is carried through the Parcel as one byte.
     */
    private boolean edit;

    /**
     * Leaves every reference field null, matchBallId at 0 and edit false; Gson uses this
     * constructor before filling fields.
     */
    public OverBall() {
    }

    /**
     * Returns the same flag as isEdit.
     */
    public boolean getEdit() {
        return edit;
    }

    /**
     * Must read in exactly the order writeToParcel writes: twenty-nine JSON fields, then edit,
     * then matchBallId. Moving matchBallId before edit in only one of the two methods would
     * misread both values.
     */
    protected OverBall(Parcel in) {
        ball = in.readString();
        // readValue returns the null or Integer that writeValue stored, so absent values survive
        // the round trip.
        teamId = (Integer) in.readValue(OverBall.class.getClassLoader());
        oppositeTeamId = (Integer) in.readValue(OverBall.class.getClassLoader());
        run = (Integer) in.readValue(OverBall.class.getClassLoader());
        extraRun = (Integer) in.readValue(OverBall.class.getClassLoader());
        extraTypeId = (Integer) in.readValue(OverBall.class.getClassLoader());
        extraTypeRun = (Integer) in.readValue(OverBall.class.getClassLoader());
        extraTypeCode = in.readString();
        ballType = in.readString();
        isBoundry = (Integer) in.readValue(OverBall.class.getClassLoader());
        isCountBall = (Integer) in.readValue(OverBall.class.getClassLoader());
        sbPlayerID = (Integer) in.readValue(OverBall.class.getClassLoader());
        nsbPlayerID = (Integer) in.readValue(OverBall.class.getClassLoader());
        bowlerPlayerID = (Integer) in.readValue(OverBall.class.getClassLoader());
        batsmanName = in.readString();
        batsmanBName = in.readString();
        bowlerName = in.readString();
        dismissTypeId = (Integer) in.readValue(OverBall.class.getClassLoader());
        dismissPlayerId = (Integer) in.readValue(OverBall.class.getClassLoader());
        dcPlayerId = (Integer) in.readValue(OverBall.class.getClassLoader());
        fkRMPlayerID = (Integer) in.readValue(OverBall.class.getClassLoader());
        fkRSPlayerID = (Integer) in.readValue(OverBall.class.getClassLoader());
        dAP1Player = (Integer) in.readValue(OverBall.class.getClassLoader());
        dAP2Player = (Integer) in.readValue(OverBall.class.getClassLoader());
        savedRuns = (Integer) in.readValue(OverBall.class.getClassLoader());
        missedRuns = (Integer) in.readValue(OverBall.class.getClassLoader());
        wagonPart = (Integer) in.readValue(OverBall.class.getClassLoader());
        wagonDegrees = (Integer) in.readValue(OverBall.class.getClassLoader());
        wagonPercentage = (Integer) in.readValue(OverBall.class.getClassLoader());
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        edit = in.readByte() != 0;
        matchBallId = in.readLong();
    }

    /**
     * Writes strings with writeString and boxed numbers with writeValue, which keeps nulls; the
     * flag and the long go last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ball);
        dest.writeValue(teamId);
        dest.writeValue(oppositeTeamId);
        dest.writeValue(run);
        dest.writeValue(extraRun);
        dest.writeValue(extraTypeId);
        dest.writeValue(extraTypeRun);
        dest.writeString(extraTypeCode);
        dest.writeString(ballType);
        dest.writeValue(isBoundry);
        dest.writeValue(isCountBall);
        dest.writeValue(sbPlayerID);
        dest.writeValue(nsbPlayerID);
        dest.writeValue(bowlerPlayerID);
        dest.writeString(batsmanName);
        dest.writeString(batsmanBName);
        dest.writeString(bowlerName);
        dest.writeValue(dismissTypeId);
        dest.writeValue(dismissPlayerId);
        dest.writeValue(dcPlayerId);
        dest.writeValue(fkRMPlayerID);
        dest.writeValue(fkRSPlayerID);
        dest.writeValue(dAP1Player);
        dest.writeValue(dAP2Player);
        dest.writeValue(savedRuns);
        dest.writeValue(missedRuns);
        dest.writeValue(wagonPart);
        dest.writeValue(wagonDegrees);
        dest.writeValue(wagonPercentage);
        dest.writeByte((byte) (edit ? 1 : 0));
        dest.writeLong(matchBallId);
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild instances from a Parcel, so it must stay
     * public and static and be called CREATOR.
     */
    public static final Creator<OverBall> CREATOR = new Creator<OverBall>() {
        @Override
        public OverBall createFromParcel(Parcel in) {
            return new OverBall(in);
        }

        @Override
        public OverBall[] newArray(int size) {
            return new OverBall[size];
        }
    };

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    /**
     * Has no setter here; it changes only through Gson or a Parcel.
     */
    public Integer getOppositeTeamId() {
        return oppositeTeamId;
    }

    public Integer getRun() {
        return run;
    }

    public void setRun(Integer run) {
        this.run = run;
    }

    public Integer getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(Integer extraRun) {
        this.extraRun = extraRun;
    }

    public Integer getExtraTypeId() {
        return extraTypeId;
    }

    public void setExtraTypeId(Integer extraTypeId) {
        this.extraTypeId = extraTypeId;
    }

    public Integer getExtraTypeRun() {
        return extraTypeRun;
    }

    public void setExtraTypeRun(Integer extraTypeRun) {
        this.extraTypeRun = extraTypeRun;
    }

    public String getExtraTypeCode() {
        return extraTypeCode;
    }

    public void setExtraTypeCode(String extraTypeCode) {
        this.extraTypeCode = extraTypeCode;
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    /**
     * Returns the boxed value, which is null when the JSON lacked the key; using it directly in a
     * condition would then throw on unboxing.
     */
    public Integer isBoundry() {
        return isBoundry;
    }

    /**
     * Accepts null, which writeToParcel keeps through writeValue.
     */
    public void setBoundry(Integer isBoundry) {
        this.isBoundry = isBoundry;
    }

    /**
     * Like isBoundry, this returns an Integer that may be null, not a boolean.
     */
    public Integer isCountBall() {
        return isCountBall;
    }

    public void setCountBall(Integer isCountBall) {
        this.isCountBall = isCountBall;
    }

    public Integer getSbPlayerID() {
        return sbPlayerID;
    }

    public void setSbPlayerID(Integer sbPlayerID) {
        this.sbPlayerID = sbPlayerID;
    }

    public Integer getNsbPlayerID() {
        return nsbPlayerID;
    }

    public void setNsbPlayerID(Integer nsbPlayerID) {
        this.nsbPlayerID = nsbPlayerID;
    }

    public Integer getBowlerPlayerID() {
        return bowlerPlayerID;
    }

    public void setBowlerPlayerID(Integer bowlerPlayerID) {
        this.bowlerPlayerID = bowlerPlayerID;
    }

    public String getBatsmanName() {
        return batsmanName;
    }

    public void setBatsmanName(String batsmanName) {
        this.batsmanName = batsmanName;
    }

    public String getBatsmanBName() {
        return batsmanBName;
    }

    public void setBatsmanBName(String batsmanBName) {
        this.batsmanBName = batsmanBName;
    }

    public String getBowlerName() {
        return bowlerName;
    }

    public void setBowlerName(String bowlerName) {
        this.bowlerName = bowlerName;
    }

    public Integer getDismissTypeId() {
        return dismissTypeId;
    }

    public void setDismissTypeId(Integer dismissTypeId) {
        this.dismissTypeId = dismissTypeId;
    }

    public Integer getDismissPlayerId() {
        return dismissPlayerId;
    }

    public void setDismissPlayerId(Integer dismissPlayerId) {
        this.dismissPlayerId = dismissPlayerId;
    }

    public Integer getDcPlayerId() {
        return dcPlayerId;
    }

    public void setDcPlayerId(Integer dcPlayerId) {
        this.dcPlayerId = dcPlayerId;
    }

    public Integer getFkRMPlayerID() {
        return fkRMPlayerID;
    }

    public void setFkRMPlayerID(Integer fkRMPlayerID) {
        this.fkRMPlayerID = fkRMPlayerID;
    }

    public Integer getFkRSPlayerID() {
        return fkRSPlayerID;
    }

    public void setFkRSPlayerID(Integer fkRSPlayerID) {
        this.fkRSPlayerID = fkRSPlayerID;
    }

    public Integer getDAP1Player() {
        return dAP1Player;
    }

    public void setDAP1Player(Integer dAP1Player) {
        this.dAP1Player = dAP1Player;
    }

    public Integer getDAP2Player() {
        return dAP2Player;
    }

    public void setDAP2Player(Integer dAP2Player) {
        this.dAP2Player = dAP2Player;
    }

    public Integer getSavedRuns() {
        return savedRuns;
    }

    public void setSavedRuns(Integer savedRuns) {
        this.savedRuns = savedRuns;
    }

    public Integer getMissedRuns() {
        return missedRuns;
    }

    public void setMissedRuns(Integer missedRuns) {
        this.missedRuns = missedRuns;
    }

    public Integer getWagonPart() {
        return wagonPart;
    }

    public void setWagonPart(Integer wagonPart) {
        this.wagonPart = wagonPart;
    }

    public Integer getWagonDegrees() {
        return wagonDegrees;
    }

    public void setWagonDegrees(Integer wagonDegrees) {
        this.wagonDegrees = wagonDegrees;
    }

    public Integer getWagonPercentage() {
        return wagonPercentage;
    }

    public void setWagonPercentage(Integer wagonPercentage) {
        this.wagonPercentage = wagonPercentage;
    }

    public boolean isEdit() {
        return edit;
    }

    /**
     * edit starts false and changes only through this setter, a Parcel or Gson.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * matchBallId is a primitive long, so an unset id reads as 0 rather than null.
     */
    public long getMatchBallId() {
        return matchBallId;
    }

    public void setMatchBallId(long matchBallId) {
        this.matchBallId = matchBallId;
    }
}
