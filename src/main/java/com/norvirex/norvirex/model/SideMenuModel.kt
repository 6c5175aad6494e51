/*
 * Holds a ProConfig and a list of SideMenuOptions mapped by Gson, with a hand-written Parcelable
 * implementation. writeToParcel writes an int presence flag before each part, and before the list
 * items it also writes a size. createFromParcel reads those flags, the size and the items back in
 * exactly that order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SideMenuModel(
        @SerializedName("pro_config")
        @Expose
        var proConfig: ProConfig? = null,

        @SerializedName("menu_data")
        @Expose
        var menuData: ArrayList<SideMenuOptions>? = null
):  Parcelable  {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SideMenuModel> = object : Parcelable.Creator<SideMenuModel> {
            override fun createFromParcel(parcel: Parcel): SideMenuModel {
                // Each nullable value is preceded by a presence flag (0 = null)
                val config = if (parcel.readInt() == 0) null else parcelableCreator<ProConfig>().createFromParcel(parcel)
                var list: ArrayList<SideMenuOptions>? = null
                // For example, a null menu is written as 0 and nothing more. A two-item menu is
                // written as 1, then 2, then both items.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // The list is pre-sized to the count read from the parcel.
                    list = ArrayList(size)
                    for (i in 0 until size) {
                        list.add(SideMenuOptions.CREATOR.createFromParcel(parcel))
                    }
                }
                return SideMenuModel(config, list)
            }

            override fun newArray(size: Int): Array<SideMenuModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val config = proConfig
        if (config == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            config.writeToParcel(dest, flags)
        }
        val options = menuData
        if (options == null) {
            dest.writeInt(0)
            // Returning early skips the size, which matches the reader skipping the size when the
            // flag is 0.
            return
        }
        dest.writeInt(1)
        dest.writeInt(options.size)
        options.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int  = 0


}
