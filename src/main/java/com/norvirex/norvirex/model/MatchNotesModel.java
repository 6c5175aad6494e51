/*
 * Holds one note for a team, innings and day, built either from a JSON object or from an Android
 * Parcel so it can be passed between screens or components. The JSON constructor fills four
 * fields, while the title is only set through its setter or restored from a Parcel.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchNotesModel implements Parcelable {

    private int day;
    private int innings;
    private String matchNote;
    private String matchNoteTitle;
    private int teamId;

    /**
     * Missing keys take the org.json opt defaults: 0 for the three ints and an empty string for
     * the note. The title is not read here, so it stays null until setMatchNoteTitle is called.
     */
    public MatchNotesModel(JSONObject jsonObject) {
        teamId = jsonObject.optInt("team_id");
        innings = jsonObject.optInt("inning");
        day = jsonObject.optInt("day");
        matchNote = jsonObject.optString("note");
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Changing either order alone
     * shifts every later value, so two ints swapped would restore innings as teamId.
     */
    public MatchNotesModel(Parcel in) {
        teamId = in.readInt();
        innings = in.readInt();
        day = in.readInt();
        matchNote = in.readString();
        matchNoteTitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(teamId);
        dest.writeInt(innings);
        dest.writeInt(day);
        dest.writeString(matchNote);
        dest.writeString(matchNoteTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the Android framework rebuild instances from a Parcel through the Parcel constructor
     * and allocate typed arrays when a list or array of notes is unparcelled.
     */
    public static final Creator<MatchNotesModel> CREATOR = new Creator<MatchNotesModel>() {
        @Override
        public MatchNotesModel createFromParcel(Parcel in) {
            return new MatchNotesModel(in);
        }

        @Override
        public MatchNotesModel[] newArray(int size) {
            return new MatchNotesModel[size];
        }
    };

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getInnings() {
        return innings;
    }

    public void setInnings(int innings) {
        this.innings = innings;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getMatchNote() {
        return matchNote;
    }

    public void setMatchNote(String matchNote) {
        this.matchNote = matchNote;
    }

    public String getMatchNoteTitle() {
        return matchNoteTitle;
    }

    public void setMatchNoteTitle(String matchNoteTitle) {
        this.matchNoteTitle = matchNoteTitle;
    }
}
