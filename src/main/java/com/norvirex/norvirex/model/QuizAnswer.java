package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * An answer of a quiz or poll question.
 */
public class QuizAnswer {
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
    @SerializedName("percentage")
    @Expose
    private String percentage;

    public QuizAnswer() {
    }

    public QuizAnswer(JSONObject jsonObject) {
        answerId = jsonObject.optInt("answer_id");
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

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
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

    public void setTotalVotes(int totalVotes) {
        this.totalVotes = totalVotes;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }
}
