package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the tournament's team list: a team, or the header of a group.
 */
public class TeamsSection extends SectionEntity<Team> {
    public TeamsSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TeamsSection(Team t) {
        super(t);
    }
}
