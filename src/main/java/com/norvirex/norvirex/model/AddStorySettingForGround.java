/*
 * Holds a ground's available story count and caption limit as Gson reads them. The boxed Integer
 * fields stay null when a key is absent.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Limits of a ground's stories.
 */
public class AddStorySettingForGround {
    @SerializedName("available_story_count")
    @Expose
    private Integer availableStoryCount;
    @SerializedName("caption_limit")
    @Expose
    private Integer captionLimit;

    public Integer getAvailableStoryCount() {
        return availableStoryCount;
    }

    public Integer getCaptionLimit() {
        return captionLimit;
    }
}
