/*
 * Describes one media entry, filled either by Gson through the annotations or by the JSONObject
 * constructor reading the same keys, and passed between Android components as a Parcelable. An
 * entry can hold nested Media items in mediaDetails, which both the JSON constructor and the
 * Parcel code handle by recursion. The fill paths differ on missing text: the JSONObject
 * constructor gives empty strings, while the short constructors leave nulls. The Parcel read and
 * write must list the fields in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One photo or video of a match, tournament or service profile.
 */
public class Media implements Parcelable {
    @SerializedName("media_id")
    @Expose
    private int mediaId;
    @SerializedName("media_type")
    @Expose
    private String mediaType;
    @SerializedName("media_url")
    @Expose
    private String mediaUrl;
    @SerializedName("video_url")
    @Expose
    private String videoUrl;
    @SerializedName("is_photo")
    @Expose
    private int isPhoto;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("uploaded_by_id")
    @Expose
    private int uploadedById;
    @SerializedName("medias_count")
    @Expose
    private int mediasCount;
    @SerializedName("redirect_type")
    @Expose
    private String redirectType;
    @SerializedName("redirect_id")
    @Expose
    private int redirectId;
    @SerializedName("redirect_url")
    @Expose
    private String redirectUrl;
    /**
     * Has no annotations, is not read by the JSON constructor and is not written to the Parcel, so
     * only setGiftDate sets it and a copy rebuilt from a Parcel holds null.
     */
    private JSONObject giftDate;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("team_a")
    @Expose
    private String teamA;
    @SerializedName("team_b")
    @Expose
    private String teamB;
    @SerializedName("uploaded_by")
    @Expose
    private String uploadedBy;
    @SerializedName("uploaded_date")
    @Expose
    private String uploadedDate;
    @SerializedName("orientation")
    @Expose
    private String orientation;
    @SerializedName("is_sponsor")
    @Expose
    private int sponsor;
    @SerializedName("action_button_color")
    @Expose
    private String actionButtonColor;
    @SerializedName("action_button_text_color")
    @Expose
    private String actionButtonTextColor;
    /** The pictures of an album entry (one with medias_count above 0). */
    @SerializedName("media_details")
    @Expose
    private ArrayList<Media> mediaDetails = new ArrayList<>();

    public Media() {
    }

    /**
     * Text keys use optString without a fallback, so a missing key gives an empty string rather
     * than null; a missing numeric key gives 0.
     */
    public Media(JSONObject jsonObject) {
        mediaId = jsonObject.optInt("media_id");
        mediaType = jsonObject.optString("media_type");
        mediaUrl = jsonObject.optString("media_url");
        videoUrl = jsonObject.optString("video_url");
        isPhoto = jsonObject.optInt("is_photo");
        type = jsonObject.optString("type");
        uploadedById = jsonObject.optInt("uploaded_by_id");
        mediasCount = jsonObject.optInt("medias_count");
        // Each object in media_details becomes a Media through this same constructor, so deeper
        // nesting is followed too. Entries that are not objects are skipped, and a missing array
        // leaves the list empty.
        JSONArray details = jsonObject.optJSONArray("media_details");
        if (details != null) {
            for (int i = 0; i < details.length(); i++) {
                JSONObject detail = details.optJSONObject(i);
                if (detail != null) {
                    mediaDetails.add(new Media(detail));
                }
            }
        }
        redirectType = jsonObject.optString("redirect_type");
        redirectId = jsonObject.optInt("redirect_id");
        redirectUrl = jsonObject.optString("redirect_url");
        description = jsonObject.optString("description");
        teamA = jsonObject.optString("team_a");
        teamB = jsonObject.optString("team_b");
        uploadedBy = jsonObject.optString("uploaded_by");
        uploadedDate = jsonObject.optString("uploaded_date");
        orientation = jsonObject.optString("orientation");
        sponsor = jsonObject.optInt("is_sponsor");
        actionButtonColor = jsonObject.optString("action_button_color");
        actionButtonTextColor = jsonObject.optString("action_button_text_color");
    }

    /**
     * Delegates to the three-argument constructor and then sets the uploader, date and
     * orientation; every other text field stays null.
     */
    public Media(int mediaId, String mediaType, String mediaUrl, String uploadedBy, String uploadedDate, String orientation) {
        this(mediaId, mediaType, mediaUrl);
        this.uploadedBy = uploadedBy;
        this.uploadedDate = uploadedDate;
        this.orientation = orientation;
    }

    /** A sponsor's banner (is_sponsor 1): shown with its description instead of the teams. */
    public boolean isSponsor() {
        // Only the exact value 1 counts; 0, a missing key or any other number gives false.
        return sponsor == 1;
    }
    public Media(int mediaId, String mediaType, String mediaUrl) {
        this.mediaId = mediaId;
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field must go in at the same place in
     * both, or every later value lands in the wrong field.
     */
    protected Media(Parcel in) {
        mediaId = in.readInt();
        mediaType = in.readString();
        mediaUrl = in.readString();
        videoUrl = in.readString();
        isPhoto = in.readInt();
        type = in.readString();
        uploadedById = in.readInt();
        mediasCount = in.readInt();
        redirectType = in.readString();
        redirectId = in.readInt();
        redirectUrl = in.readString();
        description = in.readString();
        teamA = in.readString();
        teamB = in.readString();
        uploadedBy = in.readString();
        uploadedDate = in.readString();
        orientation = in.readString();
        sponsor = in.readInt();
        actionButtonColor = in.readString();
        actionButtonTextColor = in.readString();
        // The nested list is read last with CREATOR, so each child is rebuilt by this same
        // constructor; the list comes from the field initialiser, which runs before this body.
        in.readTypedList(mediaDetails, CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mediaId);
        dest.writeString(mediaType);
        dest.writeString(mediaUrl);
        dest.writeString(videoUrl);
        dest.writeInt(isPhoto);
        dest.writeString(type);
        dest.writeInt(uploadedById);
        dest.writeInt(mediasCount);
        dest.writeString(redirectType);
        dest.writeInt(redirectId);
        dest.writeString(redirectUrl);
        dest.writeString(description);
        dest.writeString(teamA);
        dest.writeString(teamB);
        dest.writeString(uploadedBy);
        dest.writeString(uploadedDate);
        dest.writeString(orientation);
        dest.writeInt(sponsor);
        dest.writeString(actionButtonColor);
        dest.writeString(actionButtonTextColor);
        // Writes each child through its own writeToParcel, matching the readTypedList call at the
        // end of the Parcel constructor.
        dest.writeTypedList(mediaDetails);
    }

    @Override
    public int describeContents() {
        // 0, since no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcelable needs this static field: Android uses it to rebuild Media objects, and the Parcel
     * constructor passes it for the nested list.
     */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getIsPhoto() {
        return isPhoto;
    }

    public void setIsPhoto(int isPhoto) {
        this.isPhoto = isPhoto;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUploadedById() {
        return uploadedById;
    }

    public void setUploadedById(int uploadedById) {
        this.uploadedById = uploadedById;
    }

    /**
     * There is no setter; the count comes only from Gson, the JSON constructor or a Parcel.
     */
    public int getMediasCount() {
        return mediasCount;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public int getRedirectId() {
        return redirectId;
    }

    public void setRedirectId(int redirectId) {
        this.redirectId = redirectId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setGiftDate(JSONObject giftDate) {
        this.giftDate = giftDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTeamA() {
        return teamA;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public String getUploadedDate() {
        return uploadedDate;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public int getSponsor() {
        return sponsor;
    }

    public void setSponsor(int sponsor) {
        this.sponsor = sponsor;
    }

    public String getActionButtonColor() {
        return actionButtonColor;
    }

    public String getActionButtonTextColor() {
        return actionButtonTextColor;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this entry and what writeToParcel
     * writes.
     */
    public ArrayList<Media> getMediaDetails() {
        return mediaDetails;
    }
}
