/*
 * Bundles three run-type breakdowns from JSON, found under "LHB", "RHB" and "all", each as a
 * TypeOfRunsGraphModel, and carries them through a Parcel. Both writeToParcel and the Parcel
 * constructor use the order all, lHB, rHB, which differs from the declaration order and must stay
 * matched.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public  class TypesOfRunsGraphData implements Parcelable {


    @Expose
    @SerializedName("LHB")
    private TypeOfRunsGraphModel lHB;
    @Expose
    @SerializedName("RHB")
    private TypeOfRunsGraphModel rHB;

    @Expose
    @SerializedName("all")
    private TypeOfRunsGraphModel all;


    public TypesOfRunsGraphData() {
    }

    public TypeOfRunsGraphModel getLHB() {
        return lHB;
    }

    public void setLHB(TypeOfRunsGraphModel lHB) {
        this.lHB = lHB;
    }

    public TypeOfRunsGraphModel getRHB() {
        return rHB;
    }

    public void setRHB(TypeOfRunsGraphModel rHB) {
        this.rHB = rHB;
    }

    public TypeOfRunsGraphModel getAll() {
        return all;
    }

    public void setAll(TypeOfRunsGraphModel all) {
        this.all = all;
    }


    /**
     * readValue rebuilds each nested model through TypeOfRunsGraphModel's CREATOR, and a breakdown
     * written as null comes back as null.
     */
    public TypesOfRunsGraphData(Parcel in) {
        this.all = (TypeOfRunsGraphModel) in.readValue(TypeOfRunsGraphModel.class.getClassLoader());
        this.lHB = (TypeOfRunsGraphModel) in.readValue(TypeOfRunsGraphModel.class.getClassLoader());
        this.rHB = (TypeOfRunsGraphModel) in.readValue(TypeOfRunsGraphModel.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * writeValue writes each nested model through its own writeToParcel, tagging it so that the
     * read side can find its CREATOR.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(all);
        dest.writeValue(lHB);
        dest.writeValue(rHB);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TypesOfRunsGraphData> CREATOR = new Parcelable.Creator<TypesOfRunsGraphData>() {
        @Override
        public TypesOfRunsGraphData createFromParcel(Parcel in) {
            return new TypesOfRunsGraphData(in);
        }

        @Override
        public TypesOfRunsGraphData[] newArray(int size) {
            return new TypesOfRunsGraphData[size];
        }
    };

}
