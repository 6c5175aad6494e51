/*
 * Describes one live stream record, filled from JSON through Gson and passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel walk the fields in the same
 * fixed order; strings go through writeString, while each of the three Integer fields is preceded
 * by a one-byte flag so null can be told apart from a number. resolution, healthStatus,
 * streamStatus and smashMatchId start as empty strings, but a parcel read replaces those defaults
 * with whatever was written, including null.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YoutubeLiveStream implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("user")
    @Expose
    private Integer user;

    @SerializedName("match_id")
    @Expose
    private Integer matchId;

    @SerializedName("video_id")
    @Expose
    private String videoId;

    @SerializedName("stream_id")
    @Expose
    private String streamId;

    @SerializedName("rtmp_url")
    @Expose
    private String rtmpUrl;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("stream_name")
    @Expose
    private String streamName;

    /**
     * Filled from the JSON key format, not resolution; starts as an empty string.
     */
    @SerializedName("format")
    @Expose
    private String resolution="";

    /**
     * Integer rather than int, so it can hold null; the parcel code keeps that null with a flag
     * byte.
     */
    @SerializedName("is_any_other_stream_live")
    @Expose
    private Integer isAnyOtherStreamLive;

    @SerializedName("health_status")
    @Expose
    private String healthStatus="";

    @SerializedName("stream_status")
    @Expose
    private String streamStatus="";

    @SerializedName("smash_match_id")
    @Expose
    private String smashMatchId="";


    /**
     * Must read in exactly the order writeToParcel writes; one missed or extra read shifts every
     * later field, so a string would be read from an int slot.
     */
    public YoutubeLiveStream(Parcel in) {
        title = in.readString();
        description = in.readString();
        // A zero flag means writeToParcel saw null and wrote no int after it; only a nonzero flag
        // is followed by the value, so the int is read only in that branch.
        if (in.readByte() == 0) {
            user = null;
        } else {
            user = in.readInt();
        }
        if (in.readByte() == 0) {
            matchId = null;
        } else {
            matchId = in.readInt();
        }
        videoId = in.readString();
        streamId = in.readString();
        rtmpUrl = in.readString();
        status = in.readString();
        streamName = in.readString();
        resolution = in.readString();
        if (in.readByte() == 0) {
            isAnyOtherStreamLive = null;
        } else {
            isAnyOtherStreamLive = in.readInt();
        }
        healthStatus = in.readString();
        streamStatus = in.readString();
        smashMatchId = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a stream through the Parcel constructor and
     * newArray to size arrays of them.
     */
    public static final Creator<YoutubeLiveStream> CREATOR = new Creator<YoutubeLiveStream>() {
        @Override
        public YoutubeLiveStream createFromParcel(Parcel in) {
            return new YoutubeLiveStream(in);
        }

        @Override
        public YoutubeLiveStream[] newArray(int size) {
            return new YoutubeLiveStream[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getUser() {
        return user;
    }

    public void setUser(Integer user) {
        this.user = user;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public Integer getIsAnyOtherStreamLive() {
        return isAnyOtherStreamLive;
    }

    public void setIsAnyOtherStreamLive(Integer isAnyOtherStreamLive) {
        this.isAnyOtherStreamLive = isAnyOtherStreamLive;
    }

    public String getHealthStatus() {
        return healthStatus;
    }

    public void setHealthStatus(String healthStatus) {
        this.healthStatus = healthStatus;
    }

    public String getStreamStatus() {
        return streamStatus;
    }

    public void setStreamStatus(String streamStatus) {
        this.streamStatus = streamStatus;
    }

    public String getSmashMatchId() {
        return smashMatchId;
    }

    public void setSmashMatchId(String smashMatchId) {
        this.smashMatchId = smashMatchId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so the string fields need no
        // flag.
        dest.writeString(title);
        dest.writeString(description);
        // For user = 7 this writes byte 1 then int 7; for null it writes only byte 0, which is why
        // the reader tests the flag before reading an int.
        if (user == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(user);
        }
        if (matchId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(matchId);
        }
        dest.writeString(videoId);
        dest.writeString(streamId);
        dest.writeString(rtmpUrl);
        dest.writeString(status);
        dest.writeString(streamName);
        dest.writeString(resolution);
        // Same flag scheme as user and matchId, placed after resolution to match the read side.
        if (isAnyOtherStreamLive == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isAnyOtherStreamLive);
        }
        // The last three strings close the parcel; any new field must be added at the same
        // position here and in the Parcel constructor.
        dest.writeString(healthStatus);
        dest.writeString(streamStatus);
        dest.writeString(smashMatchId);
    }
}
