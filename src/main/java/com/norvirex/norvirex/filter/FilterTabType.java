package com.norvirex.norvirex.filter;

/**
 * What a tab of a filter screen filters by. It travels as a fragment argument ("filterType"), so
 * it is an enum (Serializable).
 */
public enum FilterTabType {
    BALL_TYPE, CATEGORY, DATE_TIME, GROUND, GROUP, LOCATION, MATCH_TYPE, OTHERS, OVERS, PITCH_TYPE,
    PRICES, SLOTS, STATUS, TEAMS, TOURNAMENT, WIN_PER, YEARS
}
