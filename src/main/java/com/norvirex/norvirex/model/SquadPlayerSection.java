package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the match squads: a squad player, or a team header.
 */
public class SquadPlayerSection extends SectionEntity<com.norvirex.norvirex.model.scorecard.TeamSquadModel> {
    public SquadPlayerSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SquadPlayerSection(com.norvirex.norvirex.model.scorecard.TeamSquadModel t) {
        super(t);
    }
}
