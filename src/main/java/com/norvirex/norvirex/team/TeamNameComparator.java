package com.norvirex.norvirex.team;

import com.norvirex.norvirex.model.LeaderBoardModel;

import java.util.Comparator;

/**
 * Team names that match ignoring case compare as 0; any other pair is ordered by team name, ignoring case.
 */
class TeamNameComparator implements Comparator<LeaderBoardModel> {
    @Override
    public int compare(LeaderBoardModel leaderBoardModel, LeaderBoardModel leaderBoardModel1) {
        if (leaderBoardModel.getTeamName().equalsIgnoreCase(leaderBoardModel1.getTeamName())){
            return 0;
        }else
        return leaderBoardModel.getTeamName().compareToIgnoreCase(leaderBoardModel1.getTeamName());
    }
}
