/*
 * Represents one row of a live match commentary feed and tells a multi-type list adapter which
 * layout to use through getItemType. The JSON constructor reads a wrapper holding a type string
 * and a data object, picks one of the item-type constants from the type, and fills only the fields
 * that kind needs, leaving the rest at 0, null or the empty list. setVideoHighLight fills the same
 * ball fields from a flat object without touching the type. The Parcel constructor and
 * writeToParcel carry most fields across in one fixed order, and both sides must keep it.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvirex.norvirex.login.StatesAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentaryModel implements MultiItemEntity, Parcelable {

    /**
     * Item kinds returned by getItemType, which the MultiItemEntity adapter uses as view-type
     * keys, so each must stay distinct; both the common_text and start_inning feed types map to
     * COMMON_TEXT.
     */
    public static final int MATCH_COMMENTARY = 11;
    public static final int MATCH_SUMMARY = 22;
    public static final int QUICK_INSIGHTS = 23;
    public static final int BOWLER_WITH_SIDE = 24;
    public static final int POWER_PLAY = 25;
    public static final int NEW_PLAYER = 26;
    public static final int COMMON_TEXT = 27;
    /**
     * Set only through its setter; neither constructor fills it, and it is not part of the Parcel
     * layout.
     */
    StatesAdapter statesAdapter;
    /**
     * Starts as an empty list so the ball branch and setVideoHighLight can append to it directly;
     * the Parcel constructor replaces it with the list read back.
     */
    ArrayList<String> videoUrls = new ArrayList<>();
    private int over;
    private int isOut;
    private int run;
    private int isBoundry;
    private int extraRun;
    private int dismissPlayerId;
    private String ball;
    private String balls;
    private String extraTypeCode;
    private String howOut;
    private String commentry;
    private String overSummary;
    private String dismissTypeCode;
    private String videoUrl;
    private boolean isOverChange;
    /**
     * -1 marks an object whose kind is unknown: the no-argument constructor leaves it there, and
     * so does the JSON constructor for any feed type it does not match.
     */
    private int itemType = -1;
    private String insightStatement;
    private String type;
    private String commonText;
    private int powerPlayNumber;
    private String powerPlayStart;
    private String powerPlayEnd;
    private String bowlingType;
    private int bowlingSide;
    private String bowlingSideStatement;
    /**
     * Filled only for the over feed type or through its setter; it is not written to the Parcel.
     */
    private CommentaryMatchOverSummaryModel commentaryMatchOverSummaryModel;


    private PlayerStatsData playerStatsData;
    private int ballId;
    private String thumbUrl;
    private int inning;
    private int teamId;
    private int playerId;
    private int bowlerId;
    private int isMatchActiveYearlyStreamer;

    public CommentaryModel() {
    }

    /**
     * Reads back in exactly the order writeToParcel writes: the URL list first, then the ints and
     * strings, one byte for isOverChange, and playerStatsData in its slot after
     * bowlingSideStatement. A field added to one side must go to the same position on the other,
     * or every later read gets the wrong value.
     */
    public CommentaryModel(Parcel in) {
        videoUrls = in.createStringArrayList();
        over = in.readInt();
        isOut = in.readInt();
        run = in.readInt();
        isBoundry = in.readInt();
        extraRun = in.readInt();
        dismissPlayerId = in.readInt();
        ball = in.readString();
        balls = in.readString();
        extraTypeCode = in.readString();
        howOut = in.readString();
        commentry = in.readString();
        overSummary = in.readString();
        dismissTypeCode = in.readString();
        videoUrl = in.readString();
        // writeToParcel stores the flag as 1 or 0, so any nonzero byte means true.
        isOverChange = in.readByte() != 0;
        itemType = in.readInt();
        insightStatement = in.readString();
        type = in.readString();
        commonText = in.readString();
        powerPlayNumber = in.readInt();
        powerPlayStart = in.readString();
        powerPlayEnd = in.readString();
        bowlingType = in.readString();
        bowlingSide = in.readInt();
        bowlingSideStatement = in.readString();
        // The class loader lets the Parcel rebuild the nested PlayerStatsData from the class name
        // that writeParcelable stores ahead of it.
        playerStatsData = in.readParcelable(PlayerStatsData.class.getClassLoader());
        ballId = in.readInt();
        thumbUrl = in.readString();
        inning = in.readInt();
        teamId = in.readInt();
        playerId = in.readInt();
        bowlerId = in.readInt();
        isMatchActiveYearlyStreamer = in.readInt();
    }

    /**
     * Expects an object shaped like {type, data}. The type is read first because every branch keys
     * off it, and the comparison ignores case, so "Ball" and "ball" both pick the ball branch.
     * optString gives an empty string when type is missing; that matches no branch and leaves
     * itemType at -1.
     */
    public CommentaryModel(JSONObject jsonObject) {
        setType(jsonObject.optString("type"));
        JSONObject dataObj = jsonObject.optJSONObject("data");
        // A delivery: fills the over, ball counts, runs, extras, dismissal, commentary text, video
        // links and ids, and marks the item MATCH_COMMENTARY. Unlike setVideoHighLight, it does
        // not read player_id, bowler_id or is_match_active_yearly_streamer.
        if (getType().equalsIgnoreCase("ball")) {
            itemType = MATCH_COMMENTARY;
            setOver(dataObj.optInt("current_over"));
            setBall(dataObj.optString("ball"));
            setBalls(dataObj.optString("balls"));
            setRun(dataObj.optInt("run"));
            setIsBoundry(dataObj.optInt("is_boundry"));
            setExtraTypeCode(dataObj.optString("extra_type_code"));
            setDismissTypeCode(dataObj.optString("dismiss_type_code"));
            setExtraRun(dataObj.optInt("extra_run"));
            setIsOut(dataObj.optInt("is_out"));
            setHowOut(dataObj.optString("out_how"));
            setCommentry(dataObj.optString("commentary"));
            setVideoUrl(dataObj.optString("video_url"));
            setDismissPlayerId(dataObj.optInt("dismiss_player_id"));
            setBallId(dataObj.optInt("ball_id"));
            setInning(dataObj.optInt("inning"));
            setTeamId(dataObj.optInt("team_id"));
            setThumbUrl(dataObj.optString("thumbnail_url"));

            JSONArray videoUrlArray = dataObj.optJSONArray("videos_url");

            // Each entry is appended as text through optString, after any URLs already in the
            // list; a missing or empty videos_url leaves the list unchanged.
            if (videoUrlArray != null && videoUrlArray.length() > 0) {
                for (int i = 0; i < videoUrlArray.length(); i++) {

                    videoUrls.add(videoUrlArray.optString(i));
                }
            }


        } else if (getType().equalsIgnoreCase("over")) {
            // Parsing of an over summary is handed to CommentaryMatchOverSummaryModel, which
            // receives the whole data object.
            setCommentaryMatchOverSummaryModel(new CommentaryMatchOverSummaryModel(dataObj));
            itemType = MATCH_SUMMARY;
        } else if (getType().equalsIgnoreCase("common_text")) {
            setCommonText(dataObj.optString("commentary"));
            itemType = COMMON_TEXT;
        } else if (getType().equalsIgnoreCase("new_player")) {
            // Maps the data object onto PlayerStatsData with a default Gson instance, which binds
            // the JSON keys to that class's fields.
            Gson gson = new Gson();
            PlayerStatsData data = gson.fromJson(dataObj.toString(), PlayerStatsData.class);
            // Joins the player's stats as "title: value" pairs separated by " | "
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < data.getPlayerStat().size(); i++) {
                // Only later entries get the separator in front, so two stats titled Runs and
                // Balls with values 10 and 12 join as "Runs: 10  |  Balls: 12", with no leading
                // bar.
                if (i == 0)
                    stringBuilder.append(data.getPlayerStat().get(i).getTitle()).append(": ").append(data.getPlayerStat().get(i).getValue());
                else
                    stringBuilder.append("  |  ").append(data.getPlayerStat().get(i).getTitle()).append(": ").append(data.getPlayerStat().get(i).getValue());
            }
            // The joined stats text goes into commentry, the same field a ball item uses for its
            // text, while the parsed object is kept for the full stat list.
            setPlayerStatsData(data);
            setCommentry(stringBuilder.toString());

            itemType = NEW_PLAYER;

        } else if (getType().equalsIgnoreCase("quick_insights")) {
            // Insight text is kept in insightStatement, not in commentry or commonText, so a
            // reader of this kind gets it from getInsightStatement.
            setInsightStatement(dataObj.optString("commentary"));
            itemType = QUICK_INSIGHTS;
        } else if (getType().equalsIgnoreCase("bowling_side")) {
            // The text, the side as a number and the bowling type as a string are taken together
            // for BOWLER_WITH_SIDE.
            setBowlingSideStatement(dataObj.optString("commentary"));
            setBowlingSide(dataObj.optInt("bowling_side"));
            setBowlingType(dataObj.optString("bowling_type"));
            itemType = BOWLER_WITH_SIDE;
        } else if (getType().equalsIgnoreCase("power_play")) {
            // Start and end overs are kept as the strings the feed sends, without parsing.
            setPowerPlayNumber(dataObj.optInt("power_play_no"));
            setPowerPlayStart(dataObj.optString("start_over"));
            setPowerPlayEnd(dataObj.optString("end_over"));
            itemType = POWER_PLAY;
        } else if (getType().equalsIgnoreCase("start_inning")) {
            // An inning start is stored like plain common text: same field, same item kind.
            setCommonText(dataObj.optString("commentary"));
            itemType = COMMON_TEXT;
        }

    }





    public String getBall() {
        return ball;
    }

    public int getBallId() {
        return ballId;
    }

    public String getBalls() {
        return balls;
    }

    public int getBowlerId() {
        return bowlerId;
    }

    public int getBowlingSide() {
        return bowlingSide;
    }

    public String getBowlingSideStatement() {
        return bowlingSideStatement;
    }

    public String getBowlingType() {
        return bowlingType;
    }

    public CommentaryMatchOverSummaryModel getCommentaryMatchOverSummaryModel() {
        return commentaryMatchOverSummaryModel;
    }

    public String getCommentry() {
        return commentry;
    }

    public String getCommonText() {
        return commonText;
    }

    public int getDismissPlayerId() {
        return dismissPlayerId;
    }

    public String getDismissTypeCode() {
        return dismissTypeCode;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public String getExtraTypeCode() {
        return extraTypeCode;
    }

    public String getHowOut() {
        return howOut;
    }

    public int getInning() {
        return inning;
    }

    public String getInsightStatement() {
        return insightStatement;
    }

    public int getIsBoundry() {
        return isBoundry;
    }

    public int getIsMatchActiveYearlyStreamer() {
        return isMatchActiveYearlyStreamer;
    }

    public int getIsOut() {
        return isOut;
    }

    /**
     * Required by MultiItemEntity; returns one of the constants above, or -1 when the kind was
     * never set.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getOver() {
        return over;
    }

    public String getOverSummary() {
        return overSummary;
    }

    public int getPlayerId() {
        return playerId;
    }

    public PlayerStatsData getPlayerStatsData() {
        return playerStatsData;
    }

    public String getPowerPlayEnd() {
        return powerPlayEnd;
    }

    public int getPowerPlayNumber() {
        return powerPlayNumber;
    }

    public String getPowerPlayStart() {
        return powerPlayStart;
    }

    public int getRun() {
        return run;
    }

    public StatesAdapter getStatesAdapter() {
        return statesAdapter;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Returns the list held by this object itself, so changes the caller makes show up here and in
     * later parcelling.
     */
    public ArrayList<String> getVideoUrls() {
        return videoUrls;
    }

    public boolean isOverChange() {
        return isOverChange;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public void setBallId(int ballId) {
        this.ballId = ballId;
    }

    public void setBalls(String balls) {
        this.balls = balls;
    }

    public void setBowlerId(int bowlerId) {
        this.bowlerId = bowlerId;
    }

    public void setBowlingSide(int bowlingSide) {
        this.bowlingSide = bowlingSide;
    }

    public void setBowlingSideStatement(String bowlingSideStatement) {
        this.bowlingSideStatement = bowlingSideStatement;
    }

    public void setBowlingType(String bowlingType) {
        this.bowlingType = bowlingType;
    }

    public void setCommentaryMatchOverSummaryModel(CommentaryMatchOverSummaryModel commentaryMatchOverSummaryModel) {
        this.commentaryMatchOverSummaryModel = commentaryMatchOverSummaryModel;
    }

    public void setCommentry(String commentry) {
        this.commentry = commentry;
    }

    public void setCommonText(String commonText) {
        this.commonText = commonText;
    }

    public void setDismissPlayerId(int dismissPlayerId) {
        this.dismissPlayerId = dismissPlayerId;
    }

    public void setDismissTypeCode(String dismissTypeCode) {
        this.dismissTypeCode = dismissTypeCode;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public void setExtraTypeCode(String extraTypeCode) {
        this.extraTypeCode = extraTypeCode;
    }

    public void setHowOut(String howOut) {
        this.howOut = howOut;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public void setInsightStatement(String insightStatement) {
        this.insightStatement = insightStatement;
    }

    public void setIsBoundry(int isBoundry) {
        this.isBoundry = isBoundry;
    }

    public void setIsMatchActiveYearlyStreamer(int isMatchActiveYearlyStreamer) {
        this.isMatchActiveYearlyStreamer = isMatchActiveYearlyStreamer;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    /**
     * Overrides the kind the JSON constructor picked, or gives one to an object built with the
     * no-argument constructor.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setOver(int over) {
        this.over = over;
    }

    /**
     * The only way besides a Parcel to set this flag; the JSON constructor never sets it, so it
     * stays false unless a caller marks the over change here.
     */
    public void setOverChange(boolean overChange) {
        isOverChange = overChange;
    }

    public void setOverSummary(String overSummary) {
        this.overSummary = overSummary;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setPlayerStatsData(PlayerStatsData playerStatsData) {
        this.playerStatsData = playerStatsData;
    }

    public void setPowerPlayEnd(String powerPlayEnd) {
        this.powerPlayEnd = powerPlayEnd;
    }

    public void setPowerPlayNumber(int powerPlayNumber) {
        this.powerPlayNumber = powerPlayNumber;
    }

    public void setPowerPlayStart(String powerPlayStart) {
        this.powerPlayStart = powerPlayStart;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public void setStatesAdapter(StatesAdapter statesAdapter) {
        this.statesAdapter = statesAdapter;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Fills the ball fields from a flat object with no type and data wrapper, and also reads
     * player_id, bowler_id and is_match_active_yearly_streamer, which the ball branch skips. It
     * changes neither type nor itemType, so an object built with the no-argument constructor keeps
     * itemType -1 until setItemType is called. Video URLs are appended, so calling this twice on
     * one object repeats them.
     */
    public void setVideoHighLight(JSONObject jsonObject) {

        setOver(jsonObject.optInt("current_over"));
        setBall(jsonObject.optString("ball"));
        setBalls(jsonObject.optString("balls"));
        setRun(jsonObject.optInt("run"));
        setIsBoundry(jsonObject.optInt("is_boundry"));
        setExtraTypeCode(jsonObject.optString("extra_type_code"));
        setDismissTypeCode(jsonObject.optString("dismiss_type_code"));
        setExtraRun(jsonObject.optInt("extra_run"));
        setIsOut(jsonObject.optInt("is_out"));
        setHowOut(jsonObject.optString("out_how"));
        setCommentry(jsonObject.optString("commentary"));
        setVideoUrl(jsonObject.optString("video_url"));
        setDismissPlayerId(jsonObject.optInt("dismiss_player_id"));
        setPlayerId(jsonObject.optInt("player_id"));
        setBowlerId(jsonObject.optInt("bowler_id"));
        setIsMatchActiveYearlyStreamer(jsonObject.optInt("is_match_active_yearly_streamer"));
        setBallId(jsonObject.optInt("ball_id"));
        setThumbUrl(jsonObject.optString("thumbnail_url"));
        setInning(jsonObject.optInt("inning"));
        setTeamId(jsonObject.optInt("team_id"));
        JSONArray videoUrlArray = jsonObject.optJSONArray("videos_url");

        if (videoUrlArray != null && videoUrlArray.length() > 0) {
            for (int i = 0; i < videoUrlArray.length(); i++) {

                videoUrls.add(videoUrlArray.optString(i));
            }
        }
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Stores the given list itself, so later appends from setVideoHighLight land in the caller's
     * list.
     */
    public void setVideoUrls(ArrayList<String> videoUrls) {
        this.videoUrls = videoUrls;
    }

    /**
     * Writes in the exact order the Parcel constructor reads; commentaryMatchOverSummaryModel and
     * statesAdapter are not written, so a rebuilt copy has them null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(videoUrls);
        dest.writeInt(over);
        dest.writeInt(isOut);
        dest.writeInt(run);
        dest.writeInt(isBoundry);
        dest.writeInt(extraRun);
        dest.writeInt(dismissPlayerId);
        dest.writeString(ball);
        dest.writeString(balls);
        dest.writeString(extraTypeCode);
        dest.writeString(howOut);
        dest.writeString(commentry);
        dest.writeString(overSummary);
        dest.writeString(dismissTypeCode);
        dest.writeString(videoUrl);
        // A boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isOverChange ? 1 : 0));
        dest.writeInt(itemType);
        dest.writeString(insightStatement);
        dest.writeString(type);
        dest.writeString(commonText);
        dest.writeInt(powerPlayNumber);
        dest.writeString(powerPlayStart);
        dest.writeString(powerPlayEnd);
        dest.writeString(bowlingType);
        dest.writeInt(bowlingSide);
        dest.writeString(bowlingSideStatement);
        // Written together with its class name so the reading side can find the right Creator;
        // writeParcelable also accepts a null value.
        dest.writeParcelable(playerStatsData, flags);
        dest.writeInt(ballId);
        dest.writeString(thumbUrl);
        dest.writeInt(inning);
        dest.writeInt(teamId);
        dest.writeInt(playerId);
        dest.writeInt(bowlerId);
        dest.writeInt(isMatchActiveYearlyStreamer);
    }

    /**
     * 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild objects from a Parcel through the Parcel constructor and to
     * make typed arrays.
     */
    public static final Creator<CommentaryModel> CREATOR = new Creator<CommentaryModel>() {
        @Override
        public CommentaryModel createFromParcel(Parcel in) {
            return new CommentaryModel(in);
        }

        @Override
        public CommentaryModel[] newArray(int size) {
            return new CommentaryModel[size];
        }
    };

}
