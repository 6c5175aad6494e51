/*
 * Holds one data point of wicket and match counts, filled from JSON by Gson and passed between
 * Android components as a Parcelable. compareTo orders points by wickets alone, so sorting a list
 * of them ranks it from fewest to most wickets. The Parcel constructor reads the four Integer
 * fields in the same order writeToParcel writes them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WicketMatchInfoGraph implements Parcelable, Comparable<WicketMatchInfoGraph> {
    @SerializedName("wickets")
    @Expose
    private Integer wickets;

    @SerializedName("matches")
    @Expose
    private Integer matches;

    @SerializedName("player_a_matches")
    @Expose
    private Integer matchesPlayerA;

    @SerializedName("player_b_matches")
    @Expose
    private Integer matchesPlayerB;

    public WicketMatchInfoGraph() {
    }

    /**
     * Each readValue returns null where a null was written, so a missing count stays null across
     * the parcel.
     */
    public WicketMatchInfoGraph(Parcel in) {
        wickets = (Integer) in.readValue(Integer.class.getClassLoader());
        matches = (Integer) in.readValue(Integer.class.getClassLoader());
        matchesPlayerA = (Integer) in.readValue(Integer.class.getClassLoader());
        matchesPlayerB = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<WicketMatchInfoGraph> CREATOR = new Creator<WicketMatchInfoGraph>() {
        @Override
        public WicketMatchInfoGraph createFromParcel(Parcel in) {
            return new WicketMatchInfoGraph(in);
        }

        @Override
        public WicketMatchInfoGraph[] newArray(int size) {
            return new WicketMatchInfoGraph[size];
        }
    };

    public Integer getWickets() {
        return wickets;
    }

    public void setWickets(Integer wickets) {
        this.wickets = wickets;
    }

    public Integer getMatches() {
        return matches;
    }

    public void setMatches(Integer matches) {
        this.matches = matches;
    }

    /**
     * Unboxes both wickets to float and compares them: 3 against 5 gives a negative result, so the
     * 3-wicket point sorts first; matches and the per-player counts are ignored, and both wickets
     * must be non-null or unboxing throws.
     */
    @Override
    public int compareTo(WicketMatchInfoGraph another) {
        return Float.compare(this.wickets,another.wickets);
    }

    public Integer getMatchesPlayerA() {
        return matchesPlayerA;
    }

    public void setMatchesPlayerA(Integer matchesPlayerA) {
        this.matchesPlayerA = matchesPlayerA;
    }

    public Integer getMatchesPlayerB() {
        return matchesPlayerB;
    }

    public void setMatchesPlayerB(Integer matchesPlayerB) {
        this.matchesPlayerB = matchesPlayerB;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(wickets);
        dest.writeValue(matches);
        dest.writeValue(matchesPlayerA);
        dest.writeValue(matchesPlayerB);
    }
}
