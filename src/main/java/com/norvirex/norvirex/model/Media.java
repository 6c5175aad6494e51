package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
    private JSONObject giftDate;

    public Media() {
    }

    public Media(JSONObject jsonObject) {
        mediaId = jsonObject.optInt("media_id");
        mediaType = jsonObject.optString("media_type");
        mediaUrl = jsonObject.optString("media_url");
        videoUrl = jsonObject.optString("video_url");
        isPhoto = jsonObject.optInt("is_photo");
        type = jsonObject.optString("type");
        uploadedById = jsonObject.optInt("uploaded_by_id");
        mediasCount = jsonObject.optInt("medias_count");
        redirectType = jsonObject.optString("redirect_type");
        redirectId = jsonObject.optInt("redirect_id");
        redirectUrl = jsonObject.optString("redirect_url");
    }

    public Media(int mediaId, String mediaType, String mediaUrl) {
        this.mediaId = mediaId;
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
    }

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
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    public int getMediasCount() {
        return mediasCount;
    }

    public void setMediasCount(int mediasCount) {
        this.mediasCount = mediasCount;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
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

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public JSONObject getGiftDate() {
        return giftDate;
    }

    public void setGiftDate(JSONObject giftDate) {
        this.giftDate = giftDate;
    }
}
