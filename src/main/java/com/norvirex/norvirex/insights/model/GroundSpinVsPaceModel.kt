/*
 * Carries a graph configuration and a list of statistics rows, filled from JSON by Gson through
 * the serialized keys, and lets the whole model pass through an Android Parcel. The outer
 * writeToParcel writes the config and then the list, handing each non-null row to
 * GraphData.writeToParcel. The outer CREATOR reads back in exactly that order, calling
 * GraphData.CREATOR for each flagged row. Parcel stores no field names, so every read must match
 * its write in position and type.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.annotations.SerializedName

data class GroundSpinVsPaceModel(
        @SerializedName("graph_config")
        val graphConfig: GraphConfig? = GraphConfig(),
        @SerializedName("graph_data")
        val graphData: List<GraphData?>? = listOf()
) : Parcelable {

    /**
     * One row of the list; most figures arrive as strings, while innings and wickets are integers.
     */
    data class GraphData(
            @SerializedName("avg")
            val avg: String? = "",
            @SerializedName("economy")
            val economy: String? = "",
            @SerializedName("innings")
            val innings: Int? = 0,
            @SerializedName("overs")
            val overs: String? = "",
            @SerializedName("query_id")
            val queryId: String? = "",
            @SerializedName("SR")
            val sR: String? = "",
            @SerializedName("type")
            val type: String? = "",
            @SerializedName("wickets")
            val wickets: Int? = 0
    ) : Parcelable {

        // Nullable numbers are written as a presence flag (0 or 1) followed by the value.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(avg)
            parcel.writeString(economy)
            // For example, innings = 5 writes 1 then 5, while null writes only 0.
            if (innings == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(innings)
            }
            parcel.writeString(overs)
            parcel.writeString(queryId)
            parcel.writeString(sR)
            parcel.writeString(type)
            if (wickets == null) {
                parcel.writeInt(0)
                // Returning early works only because wickets is the last field written; any field
                // added later must be written before this point.
                return
            }
            parcel.writeInt(1)
            parcel.writeInt(wickets)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GraphData> {
                override fun createFromParcel(parcel: Parcel): GraphData {
                    return GraphData(
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() != 0) parcel.readInt() else null)
                }

                override fun newArray(size: Int): Array<GraphData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // Nullable values and list items are preceded by a presence flag (0 or 1).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (graphConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            graphConfig.writeToParcel(parcel, flags)
        }
        if (graphData == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // Writing the size before the rows lets the reader know how many entries to read.
        parcel.writeInt(graphData.size)
        for (data in graphData) {
            if (data == null) {
                parcel.writeInt(0)
                continue
            }
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroundSpinVsPaceModel> {
            override fun createFromParcel(parcel: Parcel): GroundSpinVsPaceModel {
                val config = if (parcel.readInt() == 0) null else GraphConfig.CREATOR.createFromParcel(parcel)
                var list: ArrayList<GraphData?>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // For example, three rows with a null middle one read back as flag 1, size 3,
                    // then 1 and row, 0, 1 and row.
                    list = ArrayList(size)
                    for (i in 0 until size) {
                        list.add(if (parcel.readInt() == 0) null else GraphData.CREATOR.createFromParcel(parcel))
                    }
                }
                // A zero flag gives a null config or list, not the constructor defaults.
                return GroundSpinVsPaceModel(config, list)
            }

            override fun newArray(size: Int): Array<GroundSpinVsPaceModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
