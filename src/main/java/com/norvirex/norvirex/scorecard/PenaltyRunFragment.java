package com.norvirex.norvirex.scorecard;

/**
 * Holds the callback through which penalty runs given to a team reach the scoring screen.
 */
public class PenaltyRunFragment {

    public interface OnPenaltyRunAddListener {
        void onPenaltyRunAdded(int teamId, int runs);
    }
}
