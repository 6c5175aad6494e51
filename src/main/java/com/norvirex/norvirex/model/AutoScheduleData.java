package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An automatically made schedule with its matches.
 */
public class AutoScheduleData {
    @SerializedName("matches")
    @Expose
    private ArrayList<AutoScheduleMatchPreview> matches;

    public ArrayList<AutoScheduleMatchPreview> getMatches() {
        return matches;
    }

    public void setMatches(ArrayList<AutoScheduleMatchPreview> matches) {
        this.matches = matches;
    }
}
