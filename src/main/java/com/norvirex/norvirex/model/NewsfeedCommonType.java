/*
 * Models a generic feed card. Gson first maps the whole JSON into a scratch instance, and the card
 * then copies that instance's annotated fields. A second constructor adds the head-to-head type
 * and a statement model read from its own key. The card also carries view state, the pager
 * position and the pager adapter. Only the position survives parcelling, so the adapter must be
 * set again after a card is restored.
 */
package com.norvirex.norvirex.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A feed card made of a title, an action button and media or statements (banners, match tips, head to head, friends, rate app, book a ground).
 */
public class NewsfeedCommonType implements Parcelable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("action_text")
    @Expose
    private String actionText;
    @SerializedName("action_button_color")
    @Expose
    private String actionButtonColor;
    @SerializedName("action_button_text_color")
    @Expose
    private String actionButtonTextColor;
    @SerializedName("banner_url")
    @Expose
    private String bannerUrl;
    @SerializedName("media_url")
    @Expose
    private String mediaUrl;
    @SerializedName("statements")
    @Expose
    private ArrayList<String> statements;
    @SerializedName("media")
    @Expose
    private ArrayList<Media> mediaList;
    /**
     * Filled only by the head-to-head constructor or by the parcel.
     */
    private QuickInsightsStatementModel teamHeadToHead;
    private int headToHeadType;
    /**
     * The page the card's pager shows. It is parcelled, so the position survives a restore.
     */
    private int currentPosition;
    /**
     * Held only in memory: writeToParcel skips it, so it is null on a card rebuilt from a parcel.
     */
    private androidx.viewpager.widget.PagerAdapter newsFeedPagerAdapter;

    public NewsfeedCommonType() {
    }

    public NewsfeedCommonType(JSONObject jsonObject) {
        // String.valueOf turns a null object into the text null, which Gson parses to null. A null
        // input therefore leaves every field unset instead of throwing.
        NewsfeedCommonType data = new Gson().fromJson(String.valueOf(jsonObject), NewsfeedCommonType.class);
        // Copies only the eight JSON fields. The scratch instance is then dropped, so any other
        // field Gson filled on it is lost.
        if (data != null) {
            title = data.title;
            actionText = data.actionText;
            actionButtonColor = data.actionButtonColor;
            actionButtonTextColor = data.actionButtonTextColor;
            bannerUrl = data.bannerUrl;
            mediaUrl = data.mediaUrl;
            statements = data.statements;
            mediaList = data.mediaList;
        }
    }

    /**
     * The context is ignored, so this behaves exactly like the one-argument constructor.
     */
    public NewsfeedCommonType(Context context, JSONObject jsonObject) {
        this(jsonObject);
    }

    /**
     * A head-to-head card (past or upcoming match); its statements come as a statement model.
     */
    public NewsfeedCommonType(JSONObject jsonObject, int headToHeadType) {
        this(jsonObject);
        this.headToHeadType = headToHeadType;
        // If team_head_to_head is missing, optJSONObject gives null, String.valueOf gives the text
        // null and Gson yields null, so teamHeadToHead ends up null.
        this.teamHeadToHead = new Gson().fromJson(String.valueOf(jsonObject.optJSONObject("team_head_to_head")), QuickInsightsStatementModel.class);
    }

    protected NewsfeedCommonType(Parcel in) {
        title = in.readString();
        actionText = in.readString();
        actionButtonColor = in.readString();
        actionButtonTextColor = in.readString();
        bannerUrl = in.readString();
        mediaUrl = in.readString();
        // These lists and the statement model pass through readValue and writeValue, which rely on
        // the class loader to find their types. The order must match writeToParcel.
        statements = (ArrayList<String>) in.readValue(NewsfeedCommonType.class.getClassLoader());
        mediaList = (ArrayList<Media>) in.readValue(NewsfeedCommonType.class.getClassLoader());
        teamHeadToHead = (QuickInsightsStatementModel) in.readValue(NewsfeedCommonType.class.getClassLoader());
        headToHeadType = in.readInt();
        currentPosition = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(actionText);
        dest.writeString(actionButtonColor);
        dest.writeString(actionButtonTextColor);
        dest.writeString(bannerUrl);
        dest.writeString(mediaUrl);
        dest.writeValue(statements);
        dest.writeValue(mediaList);
        dest.writeValue(teamHeadToHead);
        dest.writeInt(headToHeadType);
        dest.writeInt(currentPosition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewsfeedCommonType> CREATOR = new Creator<NewsfeedCommonType>() {
        @Override
        public NewsfeedCommonType createFromParcel(Parcel in) {
            return new NewsfeedCommonType(in);
        }

        @Override
        public NewsfeedCommonType[] newArray(int size) {
            return new NewsfeedCommonType[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActionText() {
        return actionText;
    }

    public String getActionButtonColor() {
        return actionButtonColor;
    }

    public String getActionButtonTextColor() {
        return actionButtonTextColor;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public ArrayList<String> getStatements() {
        return statements;
    }

    public void setStatements(ArrayList<String> statements) {
        this.statements = statements;
    }

    public ArrayList<Media> getMediaList() {
        return mediaList;
    }

    public void setMediaList(ArrayList<Media> mediaList) {
        this.mediaList = mediaList;
    }

    public QuickInsightsStatementModel getTeamHeadToHead() {
        return teamHeadToHead;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Returns whatever adapter the caller stored; the card never creates one itself.
     */
    public androidx.viewpager.widget.PagerAdapter getNewsFeedPagerAdapter() {
        return newsFeedPagerAdapter;
    }

    public void setNewsFeedPagerAdapter(androidx.viewpager.widget.PagerAdapter newsFeedPagerAdapter) {
        this.newsFeedPagerAdapter = newsFeedPagerAdapter;
    }
}
