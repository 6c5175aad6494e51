package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the suggested batting order: a player, or a section header.
 */
public class SuggestedBattingSection extends SectionEntity<SuggestedPlayerData> {
    public SuggestedBattingSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SuggestedBattingSection(SuggestedPlayerData t) {
        super(t);
    }
}
