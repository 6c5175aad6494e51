package com.norvirex.norvirex.tournament;

/**
 * Which leaderboard a list shows: batting, bowling, fielding or the most valuable players. It
 * travels as a fragment argument ("extra_type"), so it is an enum (Serializable).
 */
public enum StateType {
    BATTING, BOWLING, FIELDING, MVP
}
