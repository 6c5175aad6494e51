/*
 * Holds a ground's dismissal-type statistics as decoded by Gson from the graph_config and
 * graph_data keys, and lets Android pass them between components as a Parcelable. The outer model
 * writes a presence flag before each nested object and hands the rest to that object's own
 * writeToParcel. GraphData in turn writes three lists of Data, and Data writes its scalar fields.
 * Reading goes through the matching CREATOR objects, which consume values in exactly the order
 * they were written. Any field that is added or reordered must therefore be changed in the writer
 * and the reader together.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.annotations.SerializedName

/**
 * Both properties default to fresh empty instances, so an object built in code with no arguments
 * has non-null parts. A null can still arrive from deserialized data or from a 0 flag in a parcel.
 */
data class GroundTypesOfWicketModel(
    @SerializedName("graph_config")
    val graphConfig: GraphConfig? = GraphConfig(),
    @SerializedName("graph_data")
    val graphData: GraphData? = GraphData()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GroundTypesOfWicketModel> {
        /**
         * Reads a flag int first. A 0 yields null and reads nothing more for that field, and any
         * other value hands the following bytes to the nested CREATOR. The fields are read in
         * constructor argument order, which is the same order writeToParcel uses.
         */
        override fun createFromParcel(parcel: Parcel) = GroundTypesOfWicketModel(
            parcel.readInt().let { if (it == 0) null else it.let { GraphConfig.CREATOR.createFromParcel(parcel) } },
            parcel.readInt().let { if (it == 0) null else it.let { GraphData.CREATOR.createFromParcel(parcel) } })

        override fun newArray(size: Int) = arrayOfNulls<GroundTypesOfWicketModel>(size)
    }

    override fun describeContents() = 0
    /**
     * Mirrors createFromParcel: for each field, 0 marks null, while 1 is followed by the nested
     * object's own encoding.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        graphConfig.let {
            if (it == null) writeInt(0)
            else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        graphData.let {
            if (it == null) writeInt(0)
            else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
    }

    /**
     * Holds three separate series keyed all, LHB and RHB, each a nullable list of
     * per-dismissal-type counts; each list defaults to empty.
     */
    data class GraphData(
        @SerializedName("all")
        val all: List<Data>? = ArrayList(),
        @SerializedName("LHB")
        val lHB: List<Data>? = ArrayList(),
        @SerializedName("RHB")
        val rHB: List<Data>? = ArrayList()
    ) : Parcelable {

        /**
         * One row per dismissal type, with its match and wicket totals.
         */
        data class Data(
            @SerializedName("dismisstype_id")
            val dismissTypeId: Int? = 0,
            @SerializedName("dismisstype_type")
            val dismissType: String? = "",
            @SerializedName("total_matches")
            val totalMatches: Int? = 0,
            @SerializedName("total_wickets")
            val totalWickets: Int? = 0
        ) : Parcelable {

            companion object CREATOR : Parcelable.Creator<Data> {
                /**
                 * Numeric fields are read as a flag and then the value. dismissType is read with
                 * readString alone because writeString already encodes null by itself.
                 */
                override fun createFromParcel(parcel: Parcel) = Data(
                    parcel.readInt().let { if (it == 0) null else it.let { parcel.readInt() } },
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else it.let { parcel.readInt() } },
                    parcel.readInt().let { if (it == 0) null else it.let { parcel.readInt() } })

                override fun newArray(size: Int) = arrayOfNulls<Data>(size)
            }

            override fun describeContents() = 0
            /**
             * Example: Data(3, name, null, 5) writes 1, 3, the string, 0, 1, 5. The null
             * totalMatches costs a single 0 and no value.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                dismissTypeId.let {
                    if (it == null) writeInt(0)
                    else {
                        writeInt(1)
                        writeInt(it)
                    }
                }
                writeString(dismissType)
                totalMatches.let {
                    if (it == null) writeInt(0)
                    else {
                        writeInt(1)
                        writeInt(it)
                    }
                }
                totalWickets.let {
                    if (it == null) writeInt(0)
                    else {
                        writeInt(1)
                        writeInt(it)
                    }
                }
            }

        }

        companion object CREATOR : Parcelable.Creator<GraphData> {
            // Each list is written as a presence flag, then its size, then its items.
            override fun createFromParcel(parcel: Parcel) = GraphData(
                parcel.readInt().let {
                    // The size read here sets both the list capacity and how many Data records are
                    // consumed. A mismatch with what was written would shift every later read.
                    if (it == 0) null else parcel.readInt().let { size ->
                        ArrayList<Data>(size)
                            .apply { repeat(size) { add(Data.CREATOR.createFromParcel(parcel)) } }
                    }
                },
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt().let { size ->
                        ArrayList<Data>(size)
                            .apply { repeat(size) { add(Data.CREATOR.createFromParcel(parcel)) } }
                    }
                },
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt().let { size ->
                        ArrayList<Data>(size)
                            .apply { repeat(size) { add(Data.CREATOR.createFromParcel(parcel)) } }
                    }
                })

            override fun newArray(size: Int) = arrayOfNulls<GraphData>(size)
        }

        override fun describeContents() = 0
        /**
         * Example: all holding two rows with lHB null writes 1, 2, row one, row two, then 0 for
         * lHB, then rHB's flag and contents.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            all.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { each -> each.writeToParcel(this, flags) }
                }
            }
            lHB.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { each -> each.writeToParcel(this, flags) }
                }
            }
            rHB.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { each -> each.writeToParcel(this, flags) }
                }
            }
        }

    }

}
