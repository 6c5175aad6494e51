/*
 * Holds ground insight data read by Gson from the JSON keys in SerializedName, with filter
 * options, a graph configuration and graph figures, and lets it be passed through Android Parcels.
 * Each class writes its fields in a fixed order in writeToParcel and reads them back in the same
 * order in its Parcel constructor, so the two must change together. Nested objects are written
 * through their own writeToParcel and rebuilt through their CREATOR, so this class's parcel layout
 * includes the layouts of Filters, GraphConfig, GraphData and FilterModelV1.FilterOption.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.FilterModelV1
import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a non-null default; a parcel round trip keeps a null as null rather
 * than restoring the default.
 */
data class GroundInsightsModel(
	@field:SerializedName("filters")
	val filters: Filters? = Filters(),
	@field:SerializedName("graph_config")
	val graphConfig: GraphConfig? = GraphConfig(),
	@field:SerializedName("graph_data")
	val graphData: GraphData? = GraphData()
): Parcelable {
	// Each nullable value is preceded by a presence flag (0 = null, 1 = present).
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else Filters.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else GraphConfig.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else GraphData.CREATOR.createFromParcel(parcel)
	)

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes filters, graphConfig and graphData in that order, each behind a 1 or 0 flag, matching
	 * the reads in the Parcel constructor.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (filters == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			filters.writeToParcel(parcel, flags)
		}
		if (graphConfig == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			graphConfig.writeToParcel(parcel, flags)
		}
		if (graphData == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			graphData.writeToParcel(parcel, flags)
		}
	}

	/**
	 * Named CREATOR so that Android finds it as the static CREATOR field it looks up when
	 * unparceling this class; the nested classes follow the same pattern.
	 */
	companion object CREATOR : Parcelable.Creator<GroundInsightsModel> {
		override fun createFromParcel(parcel: Parcel): GroundInsightsModel {
			return GroundInsightsModel(parcel)
		}

		override fun newArray(size: Int): Array<GroundInsightsModel?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * After a parcel round trip, any non-null list comes back as an ArrayList with the same length
	 * and order.
	 */
	data class Filters (
		@field:SerializedName("balls_types")
		val ballsTypes: List<FilterModelV1.FilterOption>? = emptyList(),

		@field:SerializedName("match_overs")
		val matchOvers: List<FilterModelV1.FilterOption>? = emptyList()
	):Parcelable {
		// Each list is written as a presence flag, its size and then its items.
		constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
				ArrayList<FilterModelV1.FilterOption>(size).apply {
					// Reads exactly size options in a row; if this count differs from what was
					// written, every later value is read from the wrong position.
					repeat(size) { add(FilterModelV1.FilterOption.CREATOR.createFromParcel(parcel)) }
				}
			},
			if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
				ArrayList<FilterModelV1.FilterOption>(size).apply {
					repeat(size) { add(FilterModelV1.FilterOption.CREATOR.createFromParcel(parcel)) }
				}
			}
		) {
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			if (ballsTypes == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				// Example: ballsTypes with two options and a null matchOvers writes 1, 2, the two
				// options, then 0.
				parcel.writeInt(ballsTypes.size)
				for (option in ballsTypes) {
					option.writeToParcel(parcel, flags)
				}
			}
			if (matchOvers == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(matchOvers.size)
				for (option in matchOvers) {
					option.writeToParcel(parcel, flags)
				}
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<Filters> {
			override fun createFromParcel(parcel: Parcel): Filters {
				return Filters(parcel)
			}

			override fun newArray(size: Int): Array<Filters?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * Strings carry no presence flag because Parcel.writeString and readString keep null on their
	 * own.
	 */
	data class GraphData (
		@field:SerializedName("avg_runs_first_inning")
		val avgRunsFirstInning: Int? = 0,

		@field:SerializedName("best_suited_for")
		val bestSuitedFor: String? = "",

		@field:SerializedName("ground_id")
		val groundId: Int? = 0,

		@field:SerializedName("ground_latitude")
		val groundLatitude: Double? = 0.0,

		@field:SerializedName("ground_longitude")
		val groundLongitude: Double? = 0.0,

		@field:SerializedName("ground_name")
		val groundName: String? = "",

		@field:SerializedName("highest_runs_second_inning")
		val highestRunsSecondInning: Int? = 0,

		@field:SerializedName("overall")
		val overall: String? = "",

		@field:SerializedName("pace_wickets_percentage")
		val paceWicketsPercentage: String? = "",

		@field:SerializedName("spin_wickets_percentage")
		val spinWicketsPercentage: Int? = 0,

		@field:SerializedName("statements")
		val statements: List<String>? = emptyList()
	):Parcelable {
		// Nullable numbers are preceded by a presence flag (0 = null, 1 = present).
		constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readDouble(),
			if (parcel.readInt() == 0) null else parcel.readDouble(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.createStringArrayList()
		) {
		}

		/**
		 * Field order here must match the constructor's argument order above, from
		 * avgRunsFirstInning through statements.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			if (avgRunsFirstInning == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(avgRunsFirstInning)
			}
			parcel.writeString(bestSuitedFor)
			if (groundId == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(groundId)
			}
			if (groundLatitude == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(groundLatitude)
			}
			if (groundLongitude == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(groundLongitude)
			}
			parcel.writeString(groundName)
			if (highestRunsSecondInning == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(highestRunsSecondInning)
			}
			parcel.writeString(overall)
			parcel.writeString(paceWicketsPercentage)
			if (spinWicketsPercentage == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(spinWicketsPercentage)
			}
			// writeStringList also records a null list, and createStringArrayList turns that back
			// into null.
			parcel.writeStringList(statements)
		}

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Rebuilds GraphData through the Parcel constructor, which reads the fields in the order
		 * writeToParcel wrote them.
		 */
		companion object CREATOR : Parcelable.Creator<GraphData> {
			override fun createFromParcel(parcel: Parcel): GraphData {
				return GraphData(parcel)
			}

			override fun newArray(size: Int): Array<GraphData?> {
				return arrayOfNulls(size)
			}
		}
	}

}
