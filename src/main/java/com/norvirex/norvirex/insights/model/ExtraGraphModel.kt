/*
 * Extras statistics for one entry: wide and no-ball counts, their percentages, extra runs, a type
 * label and total overs as a Float. Every field is nullable and defaults to null. In the Parcel,
 * each number is preceded by an int presence flag. The type string is written directly because
 * Parcel strings carry null themselves.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExtraGraphModel(
    @SerializedName("wide")
    val wide: Int? = null,
    @SerializedName("noball")
    val noball: Int? = null,
    @SerializedName("per_wide")
    val widePer: Int? = null,
    @SerializedName("per_noball")
    val noballPer: Int? = null,
    @SerializedName("extra_runs")
    val extraRuns: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("total_overs")
    val totalOvers: Float? = null
): Parcelable {
    // Each nullable number is preceded by a presence flag (0 = null, 1 = value follows)
    private constructor(parcel: Parcel) : this(
        wide = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        noball = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        widePer = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        noballPer = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        extraRuns = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        type = parcel.readString(),
        totalOvers = parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
    )

    /**
     * Field order matches the private constructor. For example, wide = null and noball = 4 begin
     * the Parcel as 0, 1, 4, and each later field follows the same pattern.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            wide?.let {
                dest.writeInt(1)
                dest.writeInt(it)} ?: run { dest.writeInt(0) }
            noball?.let {
                dest.writeInt(1)
                dest.writeInt(it)} ?: run { dest.writeInt(0) }
            widePer?.let {
                dest.writeInt(1)
                dest.writeInt(it)} ?: run { dest.writeInt(0) }

            noballPer?.let {
                dest.writeInt(1)
                dest.writeInt(it)} ?: run { dest.writeInt(0) }

            extraRuns?.let {
                dest.writeInt(1)
                dest.writeInt(it)} ?: run { dest.writeInt(0) }
            dest.writeString(type)
            // The flag is an int but the value is a float, so the reader must call readFloat after
            // a nonzero flag.
            totalOvers?.let {
                dest.writeInt(1)
                dest.writeFloat(it)
            } ?: run { dest.writeInt(0) }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraGraphModel> {
        override fun createFromParcel(parcel: Parcel): ExtraGraphModel {
            // Resolves to the private constructor because a Parcel cannot match the primary
            // constructor's first Int? parameter.
            return ExtraGraphModel(parcel)
        }

        override fun newArray(size: Int): Array<ExtraGraphModel?> {
            return arrayOfNulls(size)
        }
    }
}
