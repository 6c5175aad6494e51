package com.norvirex.norvirex.matches;

import com.norvirex.norvirex.model.MultipleMatchItem;

/**
 * The match lists and sheets that resume scoring through {@link ResumeLiveScoreManager} hear back
 * through this: the match is open for scoring again, or it is to be shown on its scoreboard.
 */
public interface ResumeLiveScore {
    void callScoreBoardActivity(int position, MultipleMatchItem item, int matchId);

    void onMatchResumed();
}
