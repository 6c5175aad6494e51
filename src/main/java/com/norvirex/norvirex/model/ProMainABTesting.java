package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A card of the go-pro screen: intro, plans or what you get.
 */
public class ProMainABTesting implements com.chad.library.adapter.base.entity.MultiItemEntity {
    @SerializedName("item_type")
    @Expose
    private int itemType;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("media")
    @Expose
    private String media;
    @SerializedName("footer_note")
    @Expose
    private String footerNote;
    @SerializedName("primary_button_text")
    @Expose
    private String primaryButtonText;
    @SerializedName("secondary_button_text")
    @Expose
    private String secondaryButtonText;
    @SerializedName("pro_plan_data")
    @Expose
    private ProPlanData proPlanData;
    @SerializedName("what_you_get_data")
    @Expose
    private ArrayList<ProWhatYouGetModel> whatYouGetData;

    public static final int TYPE_INTRO = 1;
    public static final int TYPE_PLAN = 2;
    public static final int TYPE_WHAT_YOU_GET = 3;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getFooterNote() {
        return footerNote;
    }

    public void setFooterNote(String footerNote) {
        this.footerNote = footerNote;
    }

    public String getPrimaryButtonText() {
        return primaryButtonText;
    }

    public void setPrimaryButtonText(String primaryButtonText) {
        this.primaryButtonText = primaryButtonText;
    }

    public String getSecondaryButtonText() {
        return secondaryButtonText;
    }

    public void setSecondaryButtonText(String secondaryButtonText) {
        this.secondaryButtonText = secondaryButtonText;
    }

    public ProPlanData getProPlanData() {
        return proPlanData;
    }

    public void setProPlanData(ProPlanData proPlanData) {
        this.proPlanData = proPlanData;
    }

    public ArrayList<ProWhatYouGetModel> getWhatYouGetData() {
        return whatYouGetData;
    }

    public void setWhatYouGetData(ArrayList<ProWhatYouGetModel> whatYouGetData) {
        this.whatYouGetData = whatYouGetData;
    }
}
