package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the suggested bowling order: a player, or a section header.
 */
public class SuggestedBowlingSection extends SectionEntity<SuggestedBowlingOrderData> {
    public SuggestedBowlingSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SuggestedBowlingSection(SuggestedBowlingOrderData t) {
        super(t);
    }
}
