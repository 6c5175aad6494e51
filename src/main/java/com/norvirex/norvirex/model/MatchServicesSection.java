package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A match official (umpire, scorer, streamer, ...) of a past match that the captain can rate,
 * under the title of its kind. Gson fills it from the match's "ecosystem" list.
 */
public class MatchServicesSection extends SectionEntity<MatchServices> {
    @SerializedName("title")
    @Expose
    private String title;

    public MatchServicesSection(MatchServices matchServices) {
        super(matchServices);
    }

    public String getTitle() {
        return title;
    }
}
