package com.norvirex.norvirex.filter;

/** The tabs of the match, tournament and ground filter screens; a tab's fragment gets its type in "filterType". */
public enum FilterTabType {
    TOURNAMENT, LOCATION, MATCH_TYPE, BALL_TYPE, OVERS, STATUS, TEAMS, GROUND, GROUP, CATEGORY, DATE_TIME,
    PITCH_TYPE, PRICES, SLOTS, WIN_PER, YEARS, CHILD_ASSOCIATION, OTHERS
}
