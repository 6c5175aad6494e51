package com.norvirex.norvirex.model;

/**
 * What the undo snapshot of one ball is taken from: the rows the ball can change and the ball
 * labels ("over.ball") of this ball and the one before it.
 */
public class UndoRuleData {
    public Match match;
    public MatchScore battingTeamMatchDetail;
    public MatchScore bowlingTeamMatchDetail;
    public Player playerA;
    public Player playerB;
    public Player bowler;
    public Player previousBowler;
    public BallStatistics ballStatistics;
    public BallByBallSuperOver ballStatisticsSuperOver;
    public String currentBall;
    public String previousBall;
    public String currentBallSuperOver;
    public String previousBallSuperOver;

    public UndoRuleData(Match match, MatchScore battingTeamMatchDetail, MatchScore bowlingTeamMatchDetail,
                        Player playerA, Player playerB, Player bowler) {
        this.match = match;
        this.battingTeamMatchDetail = battingTeamMatchDetail;
        this.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
        this.playerA = playerA;
        this.playerB = playerB;
        this.bowler = bowler;
    }
}
