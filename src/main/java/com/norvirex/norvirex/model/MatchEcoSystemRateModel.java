package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The ground and officials of a match a player can rate, each a titled section of its entries.
 */
public class MatchEcoSystemRateModel {
    @SerializedName("match_umpires")
    @Expose
    private MatchServices matchUmpires;
    @SerializedName("match_scorers")
    @Expose
    private MatchServices matchScorers;
    @SerializedName("match_commentators")
    @Expose
    private MatchServices matchCommentators;
    @SerializedName("match_ground")
    @Expose
    private MatchServices matchGround;

    public MatchServices getMatchUmpires() {
        return matchUmpires;
    }

    public MatchServices getMatchScorers() {
        return matchScorers;
    }

    public MatchServices getMatchCommentators() {
        return matchCommentators;
    }

    public MatchServices getMatchGround() {
        return matchGround;
    }
}
