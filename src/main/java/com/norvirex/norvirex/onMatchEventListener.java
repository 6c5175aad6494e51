package com.norvirex.norvirex;

/** Hears the match event (and its description) reported from the match event sheet. */
public interface onMatchEventListener {
    void onMatchEvent(String event, String description, boolean isLeaveScoring);
}
