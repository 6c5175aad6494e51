/*
 * Holds the string parts behind a net run rate or quotient value: the batting, bowling and
 * numbered devision and devidor strings, plus netRr and quotient. Instances come from JSON through
 * a shared underscore-naming Gson and travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the ten fields in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class StandingMoreInfo implements Parcelable {
    /**
     * Turns battingDevidor into the key "batting_devidor"; the policy adds no underscore before a
     * digit.
     */
    private static Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private String battingDevidor;
    private String battingDevision;
    private String bowlingDevidor;
    private String bowlingDevision;
    /**
     * Needed because the policy alone would read "devidor1", not "devidor_1"; the same holds for
     * the three annotations below.
     */
    @SerializedName("devidor_1")
    private String devidor1;
    @SerializedName("devidor_2")
    private String devidor2;
    @SerializedName("devision_1")
    private String devision1;
    @SerializedName("devision_2")
    private String devision2;
    private String netRr;
    private String quotient;

    /**
     * Android rebuilds instances from a Parcel through this CREATOR, which delegates to the Parcel
     * constructor.
     */
    public static final Creator<StandingMoreInfo> CREATOR = new Creator<StandingMoreInfo>() {
        @Override
        public StandingMoreInfo createFromParcel(Parcel parcel) {
            return new StandingMoreInfo(parcel);
        }

        @Override
        public StandingMoreInfo[] newArray(int size) {
            return new StandingMoreInfo[size];
        }
    };

    private StandingMoreInfo() {

    }

    /**
     * Parses an already-built Gson JsonObject tree, while the String overload parses raw text;
     * both apply the same naming rules.
     */
    public static StandingMoreInfo fromJson(JsonObject jsonObject) {
        return gson.fromJson(jsonObject, StandingMoreInfo.class);
    }

    public static StandingMoreInfo fromJson(String json) {
        return gson.fromJson(json, StandingMoreInfo.class);
    }


    /**
     * Reads in exactly the order writeToParcel writes. Every field is a String, so a reordered
     * line would not fail; it would silently shift values into the wrong fields.
     */
    public StandingMoreInfo(Parcel parcel) {
        devision1 = parcel.readString();
        devision2 = parcel.readString();
        devidor1 = parcel.readString();
        devidor2 = parcel.readString();
        battingDevision = parcel.readString();
        battingDevidor = parcel.readString();
        bowlingDevision = parcel.readString();
        bowlingDevidor = parcel.readString();
        netRr = parcel.readString();
        quotient = parcel.readString();
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBattingDevidor() {
        return battingDevidor;
    }

    public String getBattingDevision() {
        return battingDevision;
    }

    public String getBowlingDevidor() {
        return bowlingDevidor;
    }

    public String getBowlingDevision() {
        return bowlingDevision;
    }

    public String getDevidor1() {
        return devidor1;
    }

    public String getDevidor2() {
        return devidor2;
    }

    public String getDevision1() {
        return devision1;
    }

    public String getDevision2() {
        return devision2;
    }

    public String getNetRr() {
        return netRr;
    }

    public String getQuotient() {
        return quotient;
    }

    /**
     * Write order is the contract with the Parcel constructor: the two numbered devision values,
     * the two numbered devidor values, the batting pair, the bowling pair, then netRr and
     * quotient.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(devision1);
        parcel.writeString(devision2);
        parcel.writeString(devidor1);
        parcel.writeString(devidor2);
        parcel.writeString(battingDevision);
        parcel.writeString(battingDevidor);
        parcel.writeString(bowlingDevision);
        parcel.writeString(bowlingDevidor);
        parcel.writeString(netRr);
        parcel.writeString(quotient);
    }
}
