/*
 * Holds a graph configuration, graph points and statement entries that Gson maps from JSON, and
 * copies them into an Android Parcel and back. The secondary constructor must read values in the
 * same order that writeToParcel writes them: the config flag and body, then graph data, then
 * statements. The private writeList and readList helpers share one list layout, so a change to one
 * needs a matching change to the other.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.annotations.SerializedName

data class GroundBoundariesModel(

        @SerializedName("graph_config")
        val graphConfig: GraphConfig? = GraphConfig(),

        @SerializedName("graph_data")
        val graphData: List<TitleValueModel>? = arrayListOf(),

        @SerializedName("statements")
        val statements: List<TitleValueModel>? = arrayListOf()
) : Parcelable {
  /**
   * A wrong read order would shift every later read out of place.
   */
  constructor(parcel: Parcel) : this(
          if (parcel.readInt() == 0) null else GraphConfig.CREATOR.createFromParcel(parcel),
          readList(parcel),
          readList(parcel))

  // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (graphConfig == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      graphConfig.writeToParcel(parcel, flags)
    }
    writeList(parcel, graphData, flags)
    writeList(parcel, statements, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<GroundBoundariesModel> {
    override fun createFromParcel(parcel: Parcel): GroundBoundariesModel {
      return GroundBoundariesModel(parcel)
    }

    override fun newArray(size: Int): Array<GroundBoundariesModel?> {
      return arrayOfNulls(size)
    }

    private fun writeList(parcel: Parcel, list: List<TitleValueModel>?, flags: Int) {
      if (list == null) {
        parcel.writeInt(0)
        return
      }
      parcel.writeInt(1)
      // Example: two items write 1, then 2, then each item, so readList loops twice.
      parcel.writeInt(list.size)
      for (item in list) {
        parcel.writeParcelable(item, flags)
      }
    }

    private fun readList(parcel: Parcel): List<TitleValueModel>? {
      if (parcel.readInt() == 0) {
        return null
      }
      val size = parcel.readInt()
      // The list is typed nullable because readParcelable returns a nullable value.
      val list = ArrayList<TitleValueModel?>(size)
      for (i in 0 until size) {
        list.add(parcel.readParcelable(GroundBoundariesModel::class.java.classLoader))
      }
      @Suppress("UNCHECKED_CAST")
      return list as List<TitleValueModel>
    }
  }
}
