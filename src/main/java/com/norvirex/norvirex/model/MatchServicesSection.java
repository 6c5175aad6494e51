package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.model.scorecard.MatchOfficialsRattingData;

import java.util.List;

/**
 * A row of the list of a past match's officials (umpires, scorers, streamers, ...) that the captain
 * can rate: a header with the kind's title, or one official. Gson fills the kinds from the match's
 * "ecosystem" list (its "title" and the officials under "value").
 */
public class MatchServicesSection extends SectionEntity<MatchOfficialsRattingData> {
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("value")
    @Expose
    private List<MatchOfficialsRattingData> values;

    public MatchServicesSection(boolean isHeader, String header) {
        super(isHeader, header);
        this.title = header;
    }

    public MatchServicesSection(MatchOfficialsRattingData official) {
        super(official);
    }

    public String getTitle() {
        return title;
    }

    public List<MatchOfficialsRattingData> getValues() {
        return values;
    }
}
