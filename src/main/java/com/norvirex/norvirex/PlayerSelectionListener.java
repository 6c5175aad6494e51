package com.norvirex.norvirex;

import com.norvirex.norvirex.model.Player;

/** Hears the player (and the runs saved or missed) picked in a player selection dialog. */
public interface PlayerSelectionListener {
    void onPlayerSelect(String title, Player selectedPlayer, Integer saveRuns);
}
