/*
 * Holds one quiz question, its photo and its answer list. Gson fills it through the serialized
 * names, or it is built by hand from a JSONObject, or rebuilt from a Parcel. The JSON constructor
 * reads the plain fields with opt calls and passes the raw "answers" value to Gson as a string, so
 * answers use the same QuizAnswer mapping Gson uses elsewhere. The Parcel constructor and
 * writeToParcel must keep one field order: id, question, photo, answers.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A question of a quiz or poll with its answers.
 */
public class QuizQuestion implements Parcelable {
    @SerializedName("question_id")
    @Expose
    private int questionId;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("answers")
    @Expose
    private ArrayList<QuizAnswer> listAnswers;

    public QuizQuestion() {
    }

    public QuizQuestion(JSONObject jsonObject) {
        // optInt gives 0 when "question_id" is missing or not a number.
        questionId = jsonObject.optInt("question_id");
        // optString gives "" for a missing key, so question and photo are never null after this
        // constructor.
        question = jsonObject.optString("question");
        photo = jsonObject.optString("photo");
        // When "answers" is absent, opt returns null, String.valueOf makes it "null", and Gson
        // returns null for that, so listAnswers can be null and callers must check it.
        listAnswers = new Gson().fromJson(String.valueOf(jsonObject.opt("answers")), new TypeToken<ArrayList<QuizAnswer>>() { }.getType());
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public ArrayList<QuizAnswer> getListAnswers() {
        return listAnswers;
    }

    public void setListAnswers(ArrayList<QuizAnswer> listAnswers) {
        this.listAnswers = listAnswers;
    }
    /** Carried between the quiz screens in an Intent. */
    protected QuizQuestion(Parcel in) {
        questionId = in.readInt();
        question = in.readString();
        photo = in.readString();
        // createTypedArrayList reads back a null list that writeTypedList wrote as null, so a null
        // answer list survives the round trip.
        listAnswers = in.createTypedArrayList(QuizAnswer.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(questionId);
        dest.writeString(question);
        dest.writeString(photo);
        dest.writeTypedList(listAnswers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild a question from a Parcel.
     */
    public static final Creator<QuizQuestion> CREATOR = new Creator<QuizQuestion>() {
        @Override
        public QuizQuestion createFromParcel(Parcel in) {
            return new QuizQuestion(in);
        }

        @Override
        public QuizQuestion[] newArray(int size) {
            return new QuizQuestion[size];
        }
    };
}
