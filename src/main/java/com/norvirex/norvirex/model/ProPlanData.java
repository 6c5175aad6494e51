/*
 * Pairs the list of plans with the list of features. Gson fills both from the annotated keys, and
 * the Parcelable methods carry them with writeValue and readValue.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Pro plans and the features they bring.
 */
public class ProPlanData implements Parcelable {
    @SerializedName("plans")
    @Expose
    private List<ProPlanItem> plans;
    @SerializedName("features_list")
    @Expose
    private List<TitleValueModel> featuresList;

    public ProPlanData() {
    }

    protected ProPlanData(Parcel in) {
        // Read in the same order as written; the class loader lets readValue rebuild each element
        // from its recorded class, and the casts to the element types are unchecked.
        plans = (List<ProPlanItem>) in.readValue(ProPlanData.class.getClassLoader());
        featuresList = (List<TitleValueModel>) in.readValue(ProPlanData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list and its elements go through writeValue, so ProPlanItem and TitleValueModel
        // must be types it accepts; a null list is written and read back as null.
        dest.writeValue(plans);
        dest.writeValue(featuresList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProPlanData> CREATOR = new Creator<ProPlanData>() {
        @Override
        public ProPlanData createFromParcel(Parcel in) {
            return new ProPlanData(in);
        }

        @Override
        public ProPlanData[] newArray(int size) {
            return new ProPlanData[size];
        }
    };

    public List<ProPlanItem> getPlans() {
        return plans;
    }

    public void setPlans(List<ProPlanItem> plans) {
        this.plans = plans;
    }

    public List<TitleValueModel> getFeaturesList() {
        return featuresList;
    }

    public void setFeaturesList(List<TitleValueModel> featuresList) {
        this.featuresList = featuresList;
    }
}
