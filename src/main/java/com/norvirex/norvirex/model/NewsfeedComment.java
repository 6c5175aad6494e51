/*
 * Represents a feed comment or reply. It is built by hand from org.json or rebuilt from a Parcel,
 * and Gson is used only for the nested paging object. The JSON constructor recurses: each entry of
 * a comment's replies array becomes a child marked as a reply and linked to the parent's id. These
 * children sit in a list that the class owns and exposes directly. Reaction totals and the
 * viewer's own reaction flags are plain ints with setters, so screens can change them in place.
 * The parcel form writes every field, including the nested replies and the page as a JSON string,
 * in one fixed order that both sides must keep.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A comment on a feed post, or a reply to one; a comment holds its loaded replies and their next page.
 */
public class NewsfeedComment implements Parcelable, com.norvirex.android.util.FeedReactions {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("time_ago")
    @Expose
    private String timeAgo;
    @SerializedName("tagged_users")
    @Expose
    private String taggedUsers;
    @SerializedName("total_reply")
    @Expose
    private int totalReply;
    @SerializedName("total_reaction")
    @Expose
    private int totalReaction;
    @SerializedName("total_likes")
    @Expose
    private int totalLikes;
    @SerializedName("total_love")
    @Expose
    private int totalLove;
    @SerializedName("total_respect")
    @Expose
    private int totalRespect;
    @SerializedName("total_sad")
    @Expose
    private int totalSad;
    @SerializedName("total_wellplay")
    @Expose
    private int totalWellplay;
    @SerializedName("total_wow")
    @Expose
    private int totalWow;
    /**
     * The viewer's own reaction is held as one int per kind, read with optInt, so an absent key
     * counts as 0.
     */
    @SerializedName("is_like")
    @Expose
    private int isLike;
    /**
     * Not read from JSON: it is set by the constructor that builds replies and carried through the
     * parcel.
     */
    private boolean isReplay;
    /**
     * For a reply, this is the id of the parent comment; for a top-level comment, it is whatever
     * the caller passed.
     */
    private String replyId;
    private int replayPosition;
    /**
     * Paging for further replies. It is left null when the JSON has no replies_page object.
     */
    private com.norvirex.norvirex.api.response.Page replayPage;
    /**
     * Starts empty, so the JSON and no-arg constructors always give a list. The parcel constructor
     * replaces it with the list read from the parcel.
     */
    private ArrayList<NewsfeedComment> comments = new ArrayList<>();
    @SerializedName("is_love")
    @Expose
    private int isLove;
    @SerializedName("is_respect")
    @Expose
    private int isRespect;
    @SerializedName("is_sad")
    @Expose
    private int isSad;
    @SerializedName("is_wellplay")
    @Expose
    private int isWellplay;
    @SerializedName("is_wow")
    @Expose
    private int isWow;

    /**
     * Leaves every field at its default, with an empty reply list, for callers that fill the
     * comment through setters.
     */
    public NewsfeedComment() {
    }

    /**
     * Builds the comment from its JSON. A top-level comment also builds the replies it came
     * with ("replies") and keeps their paging ("replies_page"); a reply keeps the id of the
     * comment it answers.
     */
    public NewsfeedComment(JSONObject jsonObject, boolean isReplay, String replyId) {
        // All scalar fields use opt getters, so missing keys give 0 or an empty string instead of
        // throwing.
        id = jsonObject.optString("id");
        userId = jsonObject.optInt("user_id");
        name = jsonObject.optString("name");
        profilePhoto = jsonObject.optString("profile_photo");
        comment = jsonObject.optString("comment");
        timeAgo = jsonObject.optString("time_ago");
        taggedUsers = jsonObject.optString("tagged_users");
        totalReply = jsonObject.optInt("total_reply");
        totalReaction = jsonObject.optInt("total_reaction");
        totalLikes = jsonObject.optInt("total_likes");
        totalLove = jsonObject.optInt("total_love");
        totalRespect = jsonObject.optInt("total_respect");
        totalSad = jsonObject.optInt("total_sad");
        totalWellplay = jsonObject.optInt("total_wellplay");
        totalWow = jsonObject.optInt("total_wow");
        isLike = jsonObject.optInt("is_like");
        isLove = jsonObject.optInt("is_love");
        isRespect = jsonObject.optInt("is_respect");
        isSad = jsonObject.optInt("is_sad");
        isWellplay = jsonObject.optInt("is_wellplay");
        isWow = jsonObject.optInt("is_wow");
        this.isReplay = isReplay;
        this.replyId = replyId;
        // Each reply is built with isReplay true and this comment's id as replyId. For
        // {"id":"c1","replies":[{"id":"r1"}]}, the result is c1 holding one child r1 whose replyId
        // is c1. A reply's own replies array, if present, is parsed the same way one level deeper.
        JSONArray replies = jsonObject.optJSONArray("replies");
        if (replies != null) {
            for (int i = 0; i < replies.length(); i++) {
                JSONObject reply = replies.optJSONObject(i);
                // Entries that are not JSON objects come back null from optJSONObject and are
                // skipped, so they do not fail the whole comment.
                if (reply != null) {
                    comments.add(new NewsfeedComment(reply, true, id));
                }
            }
        }
        JSONObject page = jsonObject.optJSONObject("replies_page");
        if (page != null) {
            // Converts the org.json object to a string so that Gson can map it into the page
            // class.
            replayPage = new Gson().fromJson(page.toString(), com.norvirex.norvirex.api.response.Page.class);
        }
    }

    protected NewsfeedComment(Parcel in) {
        id = in.readString();
        userId = in.readInt();
        name = in.readString();
        profilePhoto = in.readString();
        comment = in.readString();
        timeAgo = in.readString();
        taggedUsers = in.readString();
        totalReply = in.readInt();
        totalReaction = in.readInt();
        totalLikes = in.readInt();
        totalLove = in.readInt();
        totalRespect = in.readInt();
        totalSad = in.readInt();
        totalWellplay = in.readInt();
        totalWow = in.readInt();
        isLike = in.readInt();
        // The reply flag is one byte, and nonzero means true.
        isReplay = in.readByte() != 0;
        replyId = in.readString();
        replayPosition = in.readInt();
        // The page was written as a Gson JSON string or as null. Gson returns null for a null
        // string, so a comment without paging stays without it.
        replayPage = new Gson().fromJson(in.readString(), com.norvirex.norvirex.api.response.Page.class);
        // readValue rebuilds the list, creating each element through this class's CREATOR. The
        // cast is unchecked, so the list must hold only comments.
        comments = (ArrayList<NewsfeedComment>) in.readValue(NewsfeedComment.class.getClassLoader());
        // The reaction flags come after the reply list, unlike their place among the fields. This
        // order must match writeToParcel.
        isLove = in.readInt();
        isRespect = in.readInt();
        isSad = in.readInt();
        isWellplay = in.readInt();
        isWow = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(userId);
        dest.writeString(name);
        dest.writeString(profilePhoto);
        dest.writeString(comment);
        dest.writeString(timeAgo);
        dest.writeString(taggedUsers);
        dest.writeInt(totalReply);
        dest.writeInt(totalReaction);
        dest.writeInt(totalLikes);
        dest.writeInt(totalLove);
        dest.writeInt(totalRespect);
        dest.writeInt(totalSad);
        dest.writeInt(totalWellplay);
        dest.writeInt(totalWow);
        dest.writeInt(isLike);
        dest.writeByte((byte) (isReplay ? 1 : 0));
        dest.writeString(replyId);
        dest.writeInt(replayPosition);
        // Stores the page as Gson JSON so that it needs no Parcelable of its own. A null page is
        // written as a null string.
        dest.writeString(replayPage == null ? null : new Gson().toJson(replayPage));
        // writeValue records the list and writes each reply in turn with its own replies, so every
        // level of a deep reply tree adds to the parcel.
        dest.writeValue(comments);
        dest.writeInt(isLove);
        dest.writeInt(isRespect);
        dest.writeInt(isSad);
        dest.writeInt(isWellplay);
        dest.writeInt(isWow);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this factory to rebuild comments, and arrays of them, from a parcel, including
     * the replies nested inside the list.
     */
    public static final Creator<NewsfeedComment> CREATOR = new Creator<NewsfeedComment>() {
        @Override
        public NewsfeedComment createFromParcel(Parcel in) {
            return new NewsfeedComment(in);
        }

        @Override
        public NewsfeedComment[] newArray(int size) {
            return new NewsfeedComment[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public String getTaggedUsers() {
        return taggedUsers;
    }

    public int getTotalReply() {
        return totalReply;
    }

    /**
     * Counts are plain setters with no bounds check, so callers must keep them consistent with the
     * reaction flags themselves.
     */
    public void setTotalReply(int totalReply) {
        this.totalReply = totalReply;
    }

    public int getTotalReaction() {
        return totalReaction;
    }

    public void setTotalReaction(int totalReaction) {
        this.totalReaction = totalReaction;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    public int getTotalLove() {
        return totalLove;
    }

    public void setTotalLove(int totalLove) {
        this.totalLove = totalLove;
    }

    public int getTotalRespect() {
        return totalRespect;
    }

    public void setTotalRespect(int totalRespect) {
        this.totalRespect = totalRespect;
    }

    public int getTotalSad() {
        return totalSad;
    }

    public void setTotalSad(int totalSad) {
        this.totalSad = totalSad;
    }

    public int getTotalWellplay() {
        return totalWellplay;
    }

    public void setTotalWellplay(int totalWellplay) {
        this.totalWellplay = totalWellplay;
    }

    public int getTotalWow() {
        return totalWow;
    }

    public void setTotalWow(int totalWow) {
        this.totalWow = totalWow;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public boolean isReplay() {
        return isReplay;
    }

    /**
     * Nothing in this class assigns it except the parcel, so it is 0 unless restored from one.
     */
    public int getReplayPosition() {
        return replayPosition;
    }

    public com.norvirex.norvirex.api.response.Page getReplayPage() {
        return replayPage;
    }

    public void setReplayPage(com.norvirex.norvirex.api.response.Page replayPage) {
        this.replayPage = replayPage;
    }

    /**
     * Returns the live list, so appending a further page of replies here changes this comment
     * directly.
     */
    public ArrayList<NewsfeedComment> getComments() {
        return comments;
    }

    public int getIsLove() {
        return isLove;
    }

    public void setIsLove(int isLove) {
        this.isLove = isLove;
    }

    public int getIsRespect() {
        return isRespect;
    }

    public void setIsRespect(int isRespect) {
        this.isRespect = isRespect;
    }

    public int getIsSad() {
        return isSad;
    }

    public void setIsSad(int isSad) {
        this.isSad = isSad;
    }

    public int getIsWellplay() {
        return isWellplay;
    }

    public void setIsWellplay(int isWellplay) {
        this.isWellplay = isWellplay;
    }

    public int getIsWow() {
        return isWow;
    }

    public void setIsWow(int isWow) {
        this.isWow = isWow;
    }
}
