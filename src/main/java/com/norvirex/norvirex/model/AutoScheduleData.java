/*
 * Holds an auto-made schedule: the proposed matches plus tournament, round, match format and
 * timing settings. Gson fills it from JSON keys, and it moves between screens as a Parcelable. The
 * parcel constructor reads the 23 fields in exactly the order writeToParcel writes them. The two
 * lists go through writeValue and readValue, the rest through typed int and string calls.
 * Primitive int fields default to 0 when a key is missing, while strings and lists stay null.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * An automatically made schedule with its matches.
 */
public class AutoScheduleData implements Parcelable {
    /**
     * Written with writeValue, so each element must be a type a Parcel can write, such as a
     * Parcelable. Otherwise writeToParcel throws.
     */
    @SerializedName("matches")
    @Expose
    private ArrayList<AutoScheduleMatchPreview> matches;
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
    @SerializedName("tournament_from_date")
    @Expose
    private String tournamentFromDate;
    @SerializedName("tournament_to_date")
    @Expose
    private String tournamentToDate;
    /**
     * Plain ints, so a missing match_overs key leaves 0, which looks the same as a real zero.
     */
    @SerializedName("match_overs")
    @Expose
    private int matchOvers;
    @SerializedName("match_balls")
    @Expose
    private int matchBalls;
    @SerializedName("match_inning")
    @Expose
    private int matchInning;
    /**
     * Match, ball and pitch types are free strings as sent. Nothing here limits their values.
     */
    @SerializedName("match_type")
    @Expose
    private String matchType;
    @SerializedName("ball_type")
    @Expose
    private String ballType;
    @SerializedName("pitch_type")
    @Expose
    private String pitchType;
    @SerializedName("overs_per_bowler")
    @Expose
    private int oversPerBowler;
    @SerializedName("balls_per_bowler")
    @Expose
    private int ballsPerBowler;
    @SerializedName("overs_per_pair")
    @Expose
    private int oversPerPair;
    /**
     * Start date and time are separate strings that this class never parses, so their format is
     * whatever the JSON carried.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("match_duration")
    @Expose
    private int matchDuration;
    @SerializedName("break_between_2_match")
    @Expose
    private int breakTime;
    @SerializedName("daily_per_ground_match")
    @Expose
    private int dailyPerGroundMatches;
    /**
     * A list of day strings, parcelled with writeValue like matches. A null list comes back as
     * null.
     */
    @SerializedName("week_day")
    @Expose
    private ArrayList<String> weekDays;
    @SerializedName("no_of_time_team_play_against_each_other")
    @Expose
    private int numberOfTimeTeamPlay;

    public AutoScheduleData() {
    }

    protected AutoScheduleData(Parcel in) {
        // readValue needs a class loader that can find the element classes, and this uses
        // AutoScheduleData's. If the value is not an ArrayList the cast throws ClassCastException
        // here, but element types are not checked.
        matches = (ArrayList<AutoScheduleMatchPreview>) in.readValue(AutoScheduleData.class.getClassLoader());
        // From here the reads mirror writeToParcel line by line. For example, tournamentId is the
        // first int after the list, so adding a field on only one side shifts every later value.
        tournamentId = in.readInt();
        tournamentName = in.readString();
        tournamentRoundId = in.readInt();
        tournamentRoundName = in.readString();
        tournamentFromDate = in.readString();
        tournamentToDate = in.readString();
        matchOvers = in.readInt();
        matchBalls = in.readInt();
        matchInning = in.readInt();
        matchType = in.readString();
        ballType = in.readString();
        pitchType = in.readString();
        oversPerBowler = in.readInt();
        ballsPerBowler = in.readInt();
        oversPerPair = in.readInt();
        startDate = in.readString();
        startTime = in.readString();
        // matchDuration, breakTime and dailyPerGroundMatches are three ints in a row, so swapping
        // two of them would not fail but would silently exchange their values.
        matchDuration = in.readInt();
        breakTime = in.readInt();
        dailyPerGroundMatches = in.readInt();
        // The second list is read just before the last int, matching its write position.
        weekDays = (ArrayList<String>) in.readValue(AutoScheduleData.class.getClassLoader());
        numberOfTimeTeamPlay = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout: the first list, the ints and strings as declared,
        // the second list, then the play count.
        dest.writeValue(matches);
        dest.writeInt(tournamentId);
        dest.writeString(tournamentName);
        dest.writeInt(tournamentRoundId);
        dest.writeString(tournamentRoundName);
        dest.writeString(tournamentFromDate);
        dest.writeString(tournamentToDate);
        dest.writeInt(matchOvers);
        dest.writeInt(matchBalls);
        dest.writeInt(matchInning);
        dest.writeString(matchType);
        dest.writeString(ballType);
        dest.writeString(pitchType);
        dest.writeInt(oversPerBowler);
        dest.writeInt(ballsPerBowler);
        dest.writeInt(oversPerPair);
        dest.writeString(startDate);
        dest.writeString(startTime);
        dest.writeInt(matchDuration);
        dest.writeInt(breakTime);
        dest.writeInt(dailyPerGroundMatches);
        dest.writeValue(weekDays);
        dest.writeInt(numberOfTimeTeamPlay);
    }

    @Override
    public int describeContents() {
        // 0 because there are no file descriptors in the contents.
        return 0;
    }

    /**
     * Android needs this field under this exact name to rebuild instances and arrays from parcels.
     */
    public static final Creator<AutoScheduleData> CREATOR = new Creator<AutoScheduleData>() {
        @Override
        public AutoScheduleData createFromParcel(Parcel in) {
            return new AutoScheduleData(in);
        }

        @Override
        public AutoScheduleData[] newArray(int size) {
            return new AutoScheduleData[size];
        }
    };

    public ArrayList<AutoScheduleMatchPreview> getMatches() {
        return matches;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show up here.
     */
    public void setMatches(ArrayList<AutoScheduleMatchPreview> matches) {
        this.matches = matches;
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

    public String getTournamentFromDate() {
        return tournamentFromDate;
    }

    public void setTournamentFromDate(String tournamentFromDate) {
        this.tournamentFromDate = tournamentFromDate;
    }

    public String getTournamentToDate() {
        return tournamentToDate;
    }

    public void setTournamentToDate(String tournamentToDate) {
        this.tournamentToDate = tournamentToDate;
    }

    public int getMatchOvers() {
        return matchOvers;
    }

    public void setMatchOvers(int matchOvers) {
        this.matchOvers = matchOvers;
    }

    /**
     * matchBalls has a getter only, so only Gson or a parcel sets it.
     */
    public int getMatchBalls() {
        return matchBalls;
    }

    public int getMatchInning() {
        return matchInning;
    }

    public void setMatchInning(int matchInning) {
        this.matchInning = matchInning;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public String getPitchType() {
        return pitchType;
    }

    public void setPitchType(String pitchType) {
        this.pitchType = pitchType;
    }

    public int getOversPerBowler() {
        return oversPerBowler;
    }

    public void setOversPerBowler(int oversPerBowler) {
        this.oversPerBowler = oversPerBowler;
    }

    public int getBallsPerBowler() {
        return ballsPerBowler;
    }

    public void setBallsPerBowler(int ballsPerBowler) {
        this.ballsPerBowler = ballsPerBowler;
    }

    public int getOversPerPair() {
        return oversPerPair;
    }

    public void setOversPerPair(int oversPerPair) {
        this.oversPerPair = oversPerPair;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getMatchDuration() {
        return matchDuration;
    }

    public void setMatchDuration(int matchDuration) {
        this.matchDuration = matchDuration;
    }

    /**
     * Returns the value parsed from the break_between_2_match key.
     */
    public int getBreakTime() {
        return breakTime;
    }

    public void setBreakTime(int breakTime) {
        this.breakTime = breakTime;
    }

    public int getDailyPerGroundMatches() {
        return dailyPerGroundMatches;
    }

    public void setDailyPerGroundMatches(int dailyPerGroundMatches) {
        this.dailyPerGroundMatches = dailyPerGroundMatches;
    }

    public ArrayList<String> getWeekDays() {
        return weekDays;
    }

    public void setWeekDays(ArrayList<String> weekDays) {
        this.weekDays = weekDays;
    }

    /**
     * Parsed from no_of_time_team_play_against_each_other, and 0 when that key is absent.
     */
    public int getNumberOfTimeTeamPlay() {
        return numberOfTimeTeamPlay;
    }

    public void setNumberOfTimeTeamPlay(int numberOfTimeTeamPlay) {
        this.numberOfTimeTeamPlay = numberOfTimeTeamPlay;
    }
}
