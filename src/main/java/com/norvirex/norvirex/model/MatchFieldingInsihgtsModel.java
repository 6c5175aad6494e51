/*
 * Holds one insight card as Gson reads it. It carries display texts (title, help text, help video,
 * share text), a lock state with its message and button label, a list of titled chart values and a
 * list of per-innings entries.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A fielding insight card of a past match (runs saved, dropped catches, ...).
 */
public class MatchFieldingInsihgtsModel {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("help_text")
    @Expose
    private String helpText;
    @SerializedName("help_video")
    @Expose
    private String helpVideo;
    @SerializedName("share_text")
    @Expose
    private String shareText;
    /**
     * Boxed, so a response without the key leaves null. Comparing getIsLocked() with an int then
     * unboxes it and throws NullPointerException.
     */
    @SerializedName("is_locked")
    @Expose
    private Integer isLocked;
    @SerializedName("lock_text")
    @Expose
    private String lockText;
    @SerializedName("lock_button_text")
    @Expose
    private String lockButtonText;
    /**
     * Neither list has an initializer, so each is null when its key is absent; check before
     * iterating or taking its size.
     */
    @SerializedName("graph_data")
    @Expose
    private List<TitleValueModel> graphData;
    @SerializedName("inning")
    @Expose
    private List<DCDataInning> inning;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    /**
     * The help video is kept as served text; this class does not check its form.
     */
    public String getHelpVideo() {
        return helpVideo;
    }

    public void setHelpVideo(String helpVideo) {
        this.helpVideo = helpVideo;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    /**
     * Returns the stored Integer unchanged, possibly null.
     */
    public Integer getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(Integer isLocked) {
        this.isLocked = isLocked;
    }

    public String getLockText() {
        return lockText;
    }

    public void setLockText(String lockText) {
        this.lockText = lockText;
    }

    public String getLockButtonText() {
        return lockButtonText;
    }

    public void setLockButtonText(String lockButtonText) {
        this.lockButtonText = lockButtonText;
    }

    public List<TitleValueModel> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<TitleValueModel> graphData) {
        this.graphData = graphData;
    }

    public List<DCDataInning> getInning() {
        return inning;
    }

    public void setInning(List<DCDataInning> inning) {
        this.inning = inning;
    }
}
