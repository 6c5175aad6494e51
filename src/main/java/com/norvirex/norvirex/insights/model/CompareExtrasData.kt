/*
 * Holds one comparison of extras for two players (player_a, player_b) together with a shared graph
 * config, filled from JSON and passed between components as a Parcelable. writeToParcel first
 * writes a presence int for each nested object. It then hands the Parcel to that object's own
 * writeToParcel. The private constructor reads the same sequence back through each CREATOR.
 * Nothing names the fields in the Parcel, so the nested read order and the nested write order must
 * stay identical.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.annotations.SerializedName

data class CompareExtrasData(
    @SerializedName("graph_config")
    val graphConfig: GraphConfig? = GraphConfig(),
    @SerializedName("player_a")
    val playerA: GraphData? = GraphData(),
    @SerializedName("player_b")
    val playerB: GraphData? = GraphData()
): Parcelable {
    /**
     * Counts for one player; totalOvers is a String while every other count is a nullable Int.
     */
    data class GraphData(
        @SerializedName("per_no_ball_overs")
        val perNoBallOvers: Int? = 0,
        @SerializedName("per_wide_overs")
        val perWideOvers: Int? = 0,
        @SerializedName("total_no_balls")
        val totalNoBalls: Int? = 0,
        @SerializedName("total_overs")
        val totalOvers: String? = "",
        @SerializedName("total_wides")
        val totalWides: Int? = 0
    ): Parcelable {
        /**
         * Naming the companion CREATOR is what lets the outer class call
         * GraphData.CREATOR.createFromParcel.
         */
        companion object CREATOR : Parcelable.Creator<GraphData> {
            override fun createFromParcel(parcel: Parcel): GraphData {
                return GraphData(parcel)
            }

            override fun newArray(size: Int): Array<GraphData?> {
                return arrayOfNulls(size)
            }
        }

        // Each nullable Int is preceded by a presence flag (0 = null, 1 = value follows)
        private constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() }) {
        }

        /**
         * Writes per-no-ball, per-wide and total-no-balls, then totalOvers, then total-wides, the
         * order the private constructor reads. For example, perNoBallOvers = 3 writes 1 then 3,
         * while null writes only 0, so the reader takes a value only after a nonzero flag.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                perNoBallOvers?.let {
                    dest.writeInt(1)
                    dest.writeInt(it)} ?: run { dest.writeInt(0) }
                perWideOvers?.let {
                    dest.writeInt(1)
                    dest.writeInt(it)} ?: run { dest.writeInt(0) }
                totalNoBalls?.let {
                    dest.writeInt(1)
                    dest.writeInt(it)} ?: run { dest.writeInt(0) }
                // Parcel.writeString accepts null and readString returns it, so this field needs
                // no presence flag.
                writeString(totalOvers)
                totalWides?.let {
                    dest.writeInt(1)
                    dest.writeInt(it)} ?: run { dest.writeInt(0) }
            }
        }

        /**
         * 0 means no file descriptors are carried.
         */
        override fun describeContents(): Int {
            return 0
        }
    }

    // Each nullable object is preceded by a presence flag (0 = null, 1 = value follows)
    private constructor(parcel: Parcel) : this(
        graphConfig = parcel.readInt().let { if (it == 0) null else GraphConfig.CREATOR.createFromParcel(parcel) },
        playerA = parcel.readInt().let { if (it == 0) null else GraphData.CREATOR.createFromParcel(parcel) },
        playerB = parcel.readInt().let { if (it == 0) null else GraphData.CREATOR.createFromParcel(parcel) },
    )

    /**
     * Nested objects are written inline rather than through writeParcelable, so no class name is
     * stored and the reader must already know each type. flags is forwarded unchanged.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            graphConfig?.let {
                dest.writeInt(1)
                it.writeToParcel(dest,flags)} ?: run { dest.writeInt(0) }
            playerA?.let {
                dest.writeInt(1)
                it.writeToParcel(dest,flags)} ?: run { dest.writeInt(0) }
            playerB?.let {
                dest.writeInt(1)
                it.writeToParcel(dest,flags)} ?: run { dest.writeInt(0) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompareExtrasData> {
        override fun createFromParcel(parcel: Parcel): CompareExtrasData {
            // The named argument picks the private Parcel constructor over the primary one, whose
            // first parameter is a GraphConfig.
            return CompareExtrasData(parcel = parcel)
        }

        /**
         * Returns an all-null array sized for Parcel array reads.
         */
        override fun newArray(size: Int): Array<CompareExtrasData?> {
            return arrayOfNulls(size)
        }
    }
}
