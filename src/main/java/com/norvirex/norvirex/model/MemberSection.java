package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the team's member list: a member (item type 1 for a player, others for ad rows), or a
 * section header.
 */
public class MemberSection extends SectionEntity<TeamPlayers> implements MultiItemEntity {
    private int itemType;

    public MemberSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MemberSection(TeamPlayers teamPlayers, int itemType) {
        super(teamPlayers);
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
