/*
 * Holds one answer of a question with its vote count and percentage. It is built either by Gson
 * from the annotated keys or by the JSONObject constructor, which reads the same keys. It is also
 * copied through a Parcel, whose constructor reads the six fields in writeToParcel's order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * An answer of a quiz or poll question.
 */
public class QuizAnswer implements Parcelable {
    @SerializedName("answer_id")
    @Expose
    private int answerId;
    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("is_correct")
    @Expose
    private int isCorrect;
    @SerializedName("is_answered")
    @Expose
    private int isAnswered;
    @SerializedName("total_votes")
    @Expose
    private int totalVotes;
    /**
     * Kept as the text the server sends; no code here computes it from totalVotes.
     */
    @SerializedName("percentage")
    @Expose
    private String percentage;

    public QuizAnswer() {
    }

    public QuizAnswer(JSONObject jsonObject) {
        // optInt yields 0 for a missing or non-numeric key, so an answer without these flags reads
        // as 0.
        answerId = jsonObject.optInt("answer_id");
        // optString without a fallback returns a non-null string even for a missing key, so answer
        // and percentage are not null after this constructor.
        answer = jsonObject.optString("answer");
        isCorrect = jsonObject.optInt("is_correct");
        isAnswered = jsonObject.optInt("is_answered");
        totalVotes = jsonObject.optInt("total_votes");
        percentage = jsonObject.optString("percentage");
    }

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Read-only here: with no setter, it changes only through JSON, Gson or the Parcel.
     */
    public int getIsCorrect() {
        return isCorrect;
    }

    public int getIsAnswered() {
        return isAnswered;
    }

    public void setIsAnswered(int isAnswered) {
        this.isAnswered = isAnswered;
    }

    public int getTotalVotes() {
        return totalVotes;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }
    /** Carried between the quiz screens in an Intent. */
    protected QuizAnswer(Parcel in) {
        // The reads follow writeToParcel's order exactly; changing one without the other shifts
        // every later field.
        answerId = in.readInt();
        answer = in.readString();
        isCorrect = in.readInt();
        isAnswered = in.readInt();
        totalVotes = in.readInt();
        percentage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(answerId);
        dest.writeString(answer);
        dest.writeInt(isCorrect);
        dest.writeInt(isAnswered);
        dest.writeInt(totalVotes);
        dest.writeString(percentage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuizAnswer> CREATOR = new Creator<QuizAnswer>() {
        @Override
        public QuizAnswer createFromParcel(Parcel in) {
            return new QuizAnswer(in);
        }

        @Override
        public QuizAnswer[] newArray(int size) {
            return new QuizAnswer[size];
        }
    };
}
