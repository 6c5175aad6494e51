/*
 * Holds one quiz or poll item of a list: its scalar details, its questions and result rows, and
 * the adapters that show its answers. The JSON constructor reads the scalars, builds one
 * QuizQuestion per questions entry and one QuizResult per result_data entry, then creates an
 * answer adapter only for an unanswered poll. The Parcel form carries the scalars, both lists,
 * itemType and feedId but not the adapters, so a copy rebuilt from a Parcel has null adapters.
 * getItemType, from MultiItemEntity, returns whatever setItemType stored last.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A quiz or poll of the list, with its questions and the adapter of its answers.
 */
public class QuizModel implements com.chad.library.adapter.base.entity.MultiItemEntity, Parcelable {
    @SerializedName("type_id")
    @Expose
    private int typeId;
    @SerializedName("user_engagement_id")
    @Expose
    private int userEngagementId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("published_date")
    @Expose
    private String publishedDate;
    @SerializedName("remaining_time")
    @Expose
    private String remainingTime;
    @SerializedName("total_votes")
    @Expose
    private int totalVotes;
    @SerializedName("total_questions")
    @Expose
    private int totalQuestions;
    @SerializedName("total_correct_questions")
    @Expose
    private int totalCorrectQuestions;
    @SerializedName("is_applied")
    @Expose
    private int isApplied;
    /**
     * Both lists start empty, so a JSON without questions or result_data yields empty lists rather
     * than null.
     */
    private ArrayList<QuizQuestion> listQuestions = new ArrayList<>();
    private ArrayList<QuizResult> listResultData = new ArrayList<>();
    /**
     * Set only for an unanswered poll in the JSON constructor or through the setter. It is null in
     * every other case, including after unparcelling.
     */
    private com.norvirex.norvirex.quiz.PollAnswersAdapter answersAdapter;
    private androidx.recyclerview.widget.RecyclerView.Adapter pollAnswersResultAdapter;
    /**
     * Not read from the JSON; it is 0 until setItemType is called, and it is carried through the
     * Parcel.
     */
    private int itemType;
    /** The feed post of the poll or quiz, for its share link. */
    private String feedId;

    /**
     * Reads the quiz or poll. A poll (isPoll) that the user has not answered yet gets the adapter
     * of its first question's answers to pick from.
     */
    public QuizModel(JSONObject jsonObject, boolean isPoll, Context context) {
        typeId = jsonObject.optInt("type_id");
        // The id is read from user_survey_id here, while Gson parsing uses the annotated
        // user_engagement_id, so the two paths look at different keys.
        userEngagementId = jsonObject.optInt("user_survey_id");
        // optString without a fallback gives a non-null string, so these text fields are not null
        // after this constructor.
        title = jsonObject.optString("title");
        description = jsonObject.optString("description");
        photo = jsonObject.optString("photo");
        publishedDate = jsonObject.optString("published_date");
        remainingTime = jsonObject.optString("remaining_time");
        totalVotes = jsonObject.optInt("total_votes");
        totalQuestions = jsonObject.optInt("total_questions");
        totalCorrectQuestions = jsonObject.optInt("total_correct_questions");
        isApplied = jsonObject.optInt("is_applied");
        feedId = jsonObject.optString("newsfeed_id");
        JSONArray questions = jsonObject.optJSONArray("questions");
        // The null check in the loop condition turns a missing questions array into an empty list
        // instead of an exception.
        for (int i = 0; questions != null && i < questions.length(); i++) {
            listQuestions.add(new QuizQuestion(questions.optJSONObject(i)));
        }
        JSONArray results = jsonObject.optJSONArray("result_data");
        for (int i = 0; results != null && i < results.length(); i++) {
            listResultData.add(new QuizResult(results.optJSONObject(i)));
        }
        // Example: a poll with is_applied 1, a quiz, or a poll with no questions gets no adapter;
        // the emptiness check also keeps get(0) from throwing.
        if (isPoll && isApplied == 0 && !listQuestions.isEmpty()) {
            // The adapter is built over the first question's answer list only; later questions get
            // none here.
            answersAdapter = new com.norvirex.norvirex.quiz.PollAnswersAdapter(context, listQuestions.get(0).getListAnswers());
        }
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getUserEngagementId() {
        return userEngagementId;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public int getTotalVotes() {
        return totalVotes;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public int getTotalCorrectQuestions() {
        return totalCorrectQuestions;
    }

    public int getIsApplied() {
        return isApplied;
    }

    /**
     * Returns the held list, not a copy, so changes by the caller show in this object and in the
     * next writeToParcel.
     */
    public ArrayList<QuizQuestion> getListQuestions() {
        return listQuestions;
    }

    public ArrayList<QuizResult> getListResultData() {
        return listResultData;
    }

    public com.norvirex.norvirex.quiz.PollAnswersAdapter getAnswersAdapter() {
        return answersAdapter;
    }

    public void setAnswersAdapter(com.norvirex.norvirex.quiz.PollAnswersAdapter answersAdapter) {
        this.answersAdapter = answersAdapter;
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getPollAnswersResultAdapter() {
        return pollAnswersResultAdapter;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    /** Carried between the quiz screens in an Intent. */
    protected QuizModel(Parcel in) {
        // The adapters are not read back, so both stay null in the copy; the reads follow
        // writeToParcel's order field for field.
        typeId = in.readInt();
        userEngagementId = in.readInt();
        title = in.readString();
        description = in.readString();
        photo = in.readString();
        publishedDate = in.readString();
        remainingTime = in.readString();
        totalVotes = in.readInt();
        totalQuestions = in.readInt();
        totalCorrectQuestions = in.readInt();
        isApplied = in.readInt();
        // createTypedArrayList replaces the empty list from the field initializer and builds each
        // QuizQuestion through its CREATOR.
        listQuestions = in.createTypedArrayList(QuizQuestion.CREATOR);
        listResultData = in.createTypedArrayList(QuizResult.CREATOR);
        itemType = in.readInt();
        feedId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(typeId);
        dest.writeInt(userEngagementId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(photo);
        dest.writeString(publishedDate);
        dest.writeString(remainingTime);
        dest.writeInt(totalVotes);
        dest.writeInt(totalQuestions);
        dest.writeInt(totalCorrectQuestions);
        dest.writeInt(isApplied);
        // writeTypedList writes each element with its own writeToParcel and no class name, which
        // is why the reader must name QuizQuestion.CREATOR and QuizResult.CREATOR.
        dest.writeTypedList(listQuestions);
        dest.writeTypedList(listResultData);
        dest.writeInt(itemType);
        dest.writeString(feedId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuizModel> CREATOR = new Creator<QuizModel>() {
        @Override
        public QuizModel createFromParcel(Parcel in) {
            return new QuizModel(in);
        }

        @Override
        public QuizModel[] newArray(int size) {
            return new QuizModel[size];
        }
    };

    /**
     * Comes from newsfeed_id in the JSON constructor and survives the Parcel round trip.
     */
    public String getFeedId() {
        return feedId;
    }
}
