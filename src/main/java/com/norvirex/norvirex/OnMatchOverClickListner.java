package com.norvirex.norvirex;

import com.norvirex.norvirex.model.OverBall;
import com.norvirex.norvirex.model.PlayerDetail;

/** Hears a ball or a batter tapped in a scorecard being edited (its position, its over's and the innings). */
public interface OnMatchOverClickListner {
    void onBallClick(OverBall ball, int pos, int parentPos, int inning);

    void onBatsmanClick(PlayerDetail player, int pos, int parentPos, int inning);
}
