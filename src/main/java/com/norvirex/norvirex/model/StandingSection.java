/*
 * Wraps either a Standing or a header title as one entry of a sectioned list, using the adapter
 * library's SectionEntity.
 */
package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class StandingSection extends SectionEntity<Standing> {
    public StandingSection(Standing standing) {
        super(standing);
    }

    public StandingSection(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
