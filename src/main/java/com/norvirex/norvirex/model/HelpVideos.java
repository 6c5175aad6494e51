/*
 * Holds four video id strings that Gson reads from the keys start_match_video, add_scorer_video,
 * add_tournament_team_video and round_group_video. There are no setters, so the values come from
 * deserialization, and any key the JSON leaves out stays null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Help video ids of the app settings.
 */
public class HelpVideos {
    @SerializedName("start_match_video")
    @Expose
    private String startMatchVideo;
    @SerializedName("add_scorer_video")
    @Expose
    private String addScorerVideo;
    @SerializedName("add_tournament_team_video")
    @Expose
    private String addTournamentTeamVideo;
    @SerializedName("round_group_video")
    @Expose
    private String roundGroupVideo;

    public String getStartMatchVideo() {
        return startMatchVideo;
    }

    public String getAddScorerVideo() {
        return addScorerVideo;
    }

    public String getAddTournamentTeamVideo() {
        return addTournamentTeamVideo;
    }

    public String getRoundGroupVideo() {
        return roundGroupVideo;
    }
}
