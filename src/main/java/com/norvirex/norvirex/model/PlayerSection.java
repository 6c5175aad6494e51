package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the team's player list: a player, or a section header (squad, impact players, rest of
 * the team) that carries the id of the team it heads.
 */
public class PlayerSection extends SectionEntity<Player> {
    private int id;

    public PlayerSection(boolean isHeader, String header, int id) {
        super(isHeader, header);
        this.id = id;
    }

    public PlayerSection(Player player) {
        super(player);
    }

    public int getId() {
        return id;
    }
}
