/*
 * Holds a quiz result's title and description. Gson fills it through the serialized names, or it
 * is built from a JSONObject or a Parcel. The Parcel constructor reads title then description, the
 * order writeToParcel writes them, and the two must change together.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * A result band of a quiz.
 */
public class QuizResult implements Parcelable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;

    public QuizResult() {
    }

    public QuizResult(JSONObject jsonObject) {
        // optString gives "" for a missing key, so neither field is null after this constructor.
        title = jsonObject.optString("title");
        description = jsonObject.optString("description");
    }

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
    /** Carried between the quiz screens in an Intent. */
    protected QuizResult(Parcel in) {
        title = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild a result from a Parcel.
     */
    public static final Creator<QuizResult> CREATOR = new Creator<QuizResult>() {
        @Override
        public QuizResult createFromParcel(Parcel in) {
            return new QuizResult(in);
        }

        @Override
        public QuizResult[] newArray(int size) {
            return new QuizResult[size];
        }
    };
}
