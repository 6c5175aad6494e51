package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The officials of a match the captain can rate.
 */
public class MatchEcoSystemRateModel {
    @SerializedName("match_umpires")
    @Expose
    private MatchOfficialsData matchUmpires;
    @SerializedName("match_scorers")
    @Expose
    private MatchOfficialsData matchScorers;
    @SerializedName("match_commentators")
    @Expose
    private MatchOfficialsData matchCommentators;
    @SerializedName("match_ground")
    @Expose
    private MatchOfficialsData matchGround;

    public MatchOfficialsData getMatchUmpires() {
        return matchUmpires;
    }

    public void setMatchUmpires(MatchOfficialsData matchUmpires) {
        this.matchUmpires = matchUmpires;
    }

    public MatchOfficialsData getMatchScorers() {
        return matchScorers;
    }

    public void setMatchScorers(MatchOfficialsData matchScorers) {
        this.matchScorers = matchScorers;
    }

    public MatchOfficialsData getMatchCommentators() {
        return matchCommentators;
    }

    public void setMatchCommentators(MatchOfficialsData matchCommentators) {
        this.matchCommentators = matchCommentators;
    }

    public MatchOfficialsData getMatchGround() {
        return matchGround;
    }

    public void setMatchGround(MatchOfficialsData matchGround) {
        this.matchGround = matchGround;
    }
}
