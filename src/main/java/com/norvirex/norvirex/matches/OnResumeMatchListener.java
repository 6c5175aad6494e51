package com.norvirex.norvirex.matches;

import com.norvirex.norvirex.model.MultipleMatchItem;

/**
 * The choices of the resume-scoring sheet for a live match: its scorecard, resuming scoring, or
 * starting a live stream of it.
 */
public interface OnResumeMatchListener {
    void onScorecard(int position, MultipleMatchItem item);

    void onResumeMatch(int position, int matchId, MultipleMatchItem item);

    void onStartStreaming(int matchId, MultipleMatchItem item);
}
