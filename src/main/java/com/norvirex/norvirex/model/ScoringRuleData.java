package com.norvirex.norvirex.model;

/**
 * The state one ball is scored against: the match, both innings' scores, the batsmen at the
 * crease, the bowler, the ball being written and, on a wicket, who went out and who helped.
 */
public class ScoringRuleData {
    public Match match;
    public MatchScore battingTeamMatchDetail;
    public MatchScore bowlingTeamMatchDetail;
    public Player batsmanA;
    public Player batsmanB;
    public Player bowler;
    public Player prevBowler;
    public Player newBatsman;
    public Player dismissedBatsman;
    public Player dismissAssistantPlayer1;
    public Player dismissAssistantPlayer2;
    public boolean isNotOut;
    public BallStatistics currentBall;
    public BallByBallSuperOver currentBallSuperOver;
    public Partnership partnership;
}
