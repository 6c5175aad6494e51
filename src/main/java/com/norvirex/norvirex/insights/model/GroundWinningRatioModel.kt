/*
 * Holds a ground's win counts for teams batting first versus bowling first, decoded by Gson from
 * graph_config and graph_data and passed between Android components as a Parcelable. The outer
 * model flags each nested object and hands the rest to that object's writeToParcel. GraphData
 * writes each of its three counts as a flag followed by the value. The CREATOR objects read back
 * in the same order, so the writer and reader must change together.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.annotations.SerializedName

data class GroundWinningRatioModel(
    @SerializedName("graph_config")
    val graphConfig: GraphConfig? = GraphConfig(),
    @SerializedName("graph_data")
    val graphData: GraphData? = GraphData()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GroundWinningRatioModel> {
        /**
         * A 0 flag gives null without consuming any nested bytes; otherwise the nested CREATOR
         * reads the object's encoding in place.
         */
        override fun createFromParcel(parcel: Parcel) = GroundWinningRatioModel(
            parcel.readInt().let { if (it == 0) null else it.let { GraphConfig.CREATOR.createFromParcel(parcel) } },
            parcel.readInt().let { if (it == 0) null else it.let { GraphData.CREATOR.createFromParcel(parcel) } })

        override fun newArray(size: Int) = arrayOfNulls<GroundWinningRatioModel>(size)
    }

    override fun describeContents() = 0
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
     * Stores raw totals only; no ratio is stored or computed in this class.
     */
    data class GraphData(
        @SerializedName("total_match_won_batting_first")
        val totalMatchWonBattingFirst: Int? = 0,
        @SerializedName("total_match_won_bowling_first")
        val totalMatchWonBowlingFirst: Int? = 0,
        @SerializedName("total_matches")
        val totalMatches: Int? = 0
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<GraphData> {
            /**
             * Example: a parcel holding 1, 4, 0, 1, 9 yields GraphData(4, null, 9).
             */
            override fun createFromParcel(parcel: Parcel) = GraphData(
                parcel.readInt().let { if (it == 0) null else it.let { parcel.readInt() } },
                parcel.readInt().let { if (it == 0) null else it.let { parcel.readInt() } },
                parcel.readInt().let { if (it == 0) null else it.let { parcel.readInt() } })

            override fun newArray(size: Int) = arrayOfNulls<GraphData>(size)
        }

        override fun describeContents() = 0
        /**
         * Each null count is written as a lone 0, and each present count as 1 followed by the
         * value, which is the format createFromParcel expects.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            totalMatchWonBattingFirst.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            totalMatchWonBowlingFirst.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            totalMatches.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it)
                }
            }
        }

    }

}
