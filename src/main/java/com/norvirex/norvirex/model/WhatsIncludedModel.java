/*
 * Carries the text for one screen's content, filled from JSON through Gson's SerializedName keys
 * and passed between Android components as a Parcelable. Three fields are string lists and the
 * rest are single strings. Because a no-arg constructor exists, Gson builds instances through it,
 * so the three lists start empty rather than null when their keys are absent. The Parcel
 * constructor and writeToParcel must agree on field order, and CREATOR is the hook Android uses to
 * rebuild instances through that constructor.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WhatsIncludedModel implements Parcelable {

    /**
     * Key batting; starts as an empty list, and the getter hands out this same list object, so
     * changes a caller makes to it change the model.
     */
    @SerializedName("batting")
    @Expose
    private List<String> batting = new ArrayList<>();

    @SerializedName("bowling")
    @Expose
    private List<String> bowling = new ArrayList<>();

    @SerializedName("text_line_1")
    @Expose
    private String textLine1;

    @SerializedName("text_line_2")
    @Expose
    private String textLine2;

    @SerializedName("header_text")
    @Expose
    private String headerText;

    /**
     * Key header_text_list holds a list of strings, unlike headerText above, which is a single
     * string.
     */
    @SerializedName("header_text_list")
    @Expose
    private List<String> headerTextList = new ArrayList<>();

    @SerializedName("accordian1_title")
    @Expose
    private String accordian1Title;

    @SerializedName("accordian2_title")
    @Expose
    private String accordian2Title;

    @SerializedName("button_1")
    @Expose
    private String button1;

    @SerializedName("button_2")
    @Expose
    private String button2;

    @SerializedName("title_1")
    @Expose
    private String title1;

    @SerializedName("title_2")
    @Expose
    private String title2;

    public WhatsIncludedModel() {
    }

    /**
     * Reads in the exact order writeToParcel writes: batting, bowling, headerTextList, textLine1,
     * textLine2, headerText, accordian1Title, accordian2Title, button1, button2, title1, title2.
     * Reordering either side shifts every later value. readList appends into the lists
     * the field initialisers already created.
     */
    public WhatsIncludedModel(Parcel in) {
        // The three lists are read first because writeToParcel writes them first; each readList
        // uses the String class loader to rebuild its elements.
        in.readList(batting, String.class.getClassLoader());
        in.readList(bowling, String.class.getClassLoader());
        in.readList(headerTextList, String.class.getClassLoader());
        // readValue returns null where writeValue stored a null, so null strings survive the round
        // trip; the cast to String fails if a different type sits at this position, which is what
        // happens when the read and write orders drift apart.
        textLine1 = (String) in.readValue(String.class.getClassLoader());
        textLine2 = (String) in.readValue(String.class.getClassLoader());
        headerText = (String) in.readValue(String.class.getClassLoader());
        accordian1Title = (String) in.readValue(String.class.getClassLoader());
        accordian2Title = (String) in.readValue(String.class.getClassLoader());
        button1 = (String) in.readValue(String.class.getClassLoader());
        button2 = (String) in.readValue(String.class.getClassLoader());
        title1 = (String) in.readValue(String.class.getClassLoader());
        title2 = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild one model through the Parcel constructor, and
     * newArray to size arrays of them.
     */
    public static final Creator<WhatsIncludedModel> CREATOR = new Creator<WhatsIncludedModel>() {
        @Override
        public WhatsIncludedModel createFromParcel(Parcel in) {
            return new WhatsIncludedModel(in);
        }

        @Override
        public WhatsIncludedModel[] newArray(int size) {
            return new WhatsIncludedModel[size];
        }
    };

    public List<String> getBatting() {
        return batting;
    }

    /**
     * Replaces the list outright; passing null makes the field null, undoing the empty-list
     * default.
     */
    public void setBatting(List<String> batting) {
        this.batting = batting;
    }

    public List<String> getBowling() {
        return bowling;
    }

    public void setBowling(List<String> bowling) {
        this.bowling = bowling;
    }

    public String getTextLine1() {
        return textLine1;
    }

    public void setTextLine1(String textLine1) {
        this.textLine1 = textLine1;
    }

    public String getTextLine2() {
        return textLine2;
    }

    public void setTextLine2(String textLine2) {
        this.textLine2 = textLine2;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public List<String> getHeaderTextList() {
        return headerTextList;
    }

    public void setHeaderTextList(List<String> headerTextList) {
        this.headerTextList = headerTextList;
    }

    public String getAccordian1Title() {
        return accordian1Title;
    }

    public void setAccordian1Title(String accordian1Title) {
        this.accordian1Title = accordian1Title;
    }

    public String getAccordian2Title() {
        return accordian2Title;
    }

    public void setAccordian2Title(String accordian2Title) {
        this.accordian2Title = accordian2Title;
    }

    public String getButton1() {
        return button1;
    }

    public void setButton1(String button1) {
        this.button1 = button1;
    }

    public String getButton2() {
        return button2;
    }

    public void setButton2(String button2) {
        this.button2 = button2;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    /**
     * Every field is written. A field added here must also
     * be read in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Lists go first, in the same order the Parcel constructor reads them back.
        dest.writeList(batting);
        dest.writeList(bowling);
        dest.writeList(headerTextList);
        // writeValue records a type tag with each string, which is what lets readValue on the
        // other side return a String or null.
        dest.writeValue(textLine1);
        dest.writeValue(textLine2);
        dest.writeValue(headerText);
        dest.writeValue(accordian1Title);
        dest.writeValue(accordian2Title);
        dest.writeValue(button1);
        dest.writeValue(button2);
        dest.writeValue(title1);
        dest.writeValue(title2);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
