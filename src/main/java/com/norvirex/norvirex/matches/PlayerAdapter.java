package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Context;

import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;

/**
 * The players of one team's tab on the match team screen, as cards. It is the squad card list
 * ({@link PlayerAdapterNew}) with the tab's position and the flags that screen sets; the picked
 * players are the selection.
 */
public class PlayerAdapter extends PlayerAdapterNew {

    public int tabPosition;
    public boolean showOvers = false;
    public boolean isSquadData = false;
    public boolean isShowRemove = false;

    public PlayerAdapter(int layoutResId, ArrayList<Player> data, Context context, int tabPosition) {
        super(layoutResId, data, (Activity) context);
        this.tabPosition = tabPosition;
    }

    /** The player picked in single-pick mode (a match hero), null before a pick. */
    public Player getDataSelectedPlayer() {
        return selectedPlayer;
    }

    public void unSelectPlayer() {
        unSelectAllPlayer();
    }
}
