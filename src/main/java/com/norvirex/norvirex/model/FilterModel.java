/*
 * Holds one selectable filter entry that Gson can fill from JSON, that Android components can pass
 * as a Parcelable, and that sorts numerically by id. Gson fills id, name and note, and id and name
 * also accept the alternate key listed on each. The check, default, parent and label fields are
 * set through constructors, setters or the parcel. Equality and hashing use only the id, compared
 * without regard to case.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterModel implements Parcelable, Comparable<FilterModel> {

    /**
     * Rebuilds instances through the Parcel constructor, which must read fields in the same order
     * that writeToParcel writes them.
     */
    public static final Creator<FilterModel> CREATOR = new Creator<FilterModel>() {
        @Override
        public FilterModel createFromParcel(Parcel in) {
            return new FilterModel(in);
        }

        @Override
        public FilterModel[] newArray(int size) {
            return new FilterModel[size];
        }
    };
    @Expose
    @SerializedName(value = "player_id", alternate = {"inning"})
    private String id;
    @Expose
    @SerializedName(value = "player_name", alternate = {"team_name"})
    private String name;
    private String labelValue;
    @Expose
    @SerializedName("note")
    private String note;
    private boolean isCheck;
    private int parentId = 0;
    private boolean isDefault;

    public FilterModel() {
    }

    /**
     * Reads id, name, note, labelValue and parentId, then the two flags as bytes, where any
     * nonzero byte means true. A new field must be added at the same position here and in
     * writeToParcel.
     */
    public FilterModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        note = in.readString();
        labelValue = in.readString();
        parentId = in.readInt();
        isCheck = in.readByte() != 0;
        isDefault = in.readByte() != 0;
    }

    public FilterModel(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }

    public FilterModel(String id, String name, boolean isCheck) {
        this.id = id;
        this.name = name;
        this.isCheck = isCheck;
    }

    /**
     * labelValue is the text the chosen filter is named by (see FilterCommonActivity.getFilterName).
     */
    public FilterModel(String id, String name, String labelValue) {
        this.id = id;
        this.name = name;
        this.labelValue = labelValue;
    }

    /**
     * The desc argument is stored as note.
     */
    public FilterModel(String id, String name,String desc, boolean isCheck) {
        this.name = name;
        this.id = id;
        this.note=desc;
        this.isCheck = isCheck;
    }

    @Override
    public int compareTo(FilterModel filterModel) {
        // Sorts by id read as a float, so "10" comes after "9", unlike text order. Both ids must
        // be non-null numeric strings, or parseFloat throws.
        return Float.compare(Float.parseFloat(id), Float.parseFloat(filterModel.id));
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public String getId() {
        return id;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getParentId() {
        return parentId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /** The same flag, read from Kotlin as model.check. */
    public boolean getCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(note);
        dest.writeString(labelValue);
        dest.writeInt(parentId);
        // Each boolean is written as a byte of 1 or 0, and the Parcel constructor reads it back.
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof FilterModel))
            return false;
        // Ids are matched ignoring case, so "a1" equals "A1". This object's id must be non-null
        // here; a null id on the other object gives false.
        return this.id.equalsIgnoreCase(((FilterModel) obj).id);

    }

    @Override
    public int hashCode() {
        if (id == null)
            return 0;
        int h = 0;
        for (int i = 0; i < id.length(); i++) {
            // Folding each character to upper and then lower case makes case variants hash alike,
            // as equals needs: "A" and "a" both hash to 97.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(id.charAt(i)));
        }
        return h;
    }
}
