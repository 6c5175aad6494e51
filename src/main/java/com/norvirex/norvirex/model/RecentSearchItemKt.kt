/*
 * Represents one recently viewed search entry, read from a database cursor row or from a parcel.
 * The cursor constructor looks up each column by its contract name, so the cursor must be
 * positioned on a row that has all four columns.
 */
package com.norvirex.norvirex.model

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable

import com.norvirex.norvirex.database.NorviRexContract

class RecentSearchItemKt :Parcelable {

    var pkId=0
    var name:String?=null
    var type:String?=null
    var typeId=0

    constructor(cursor:Cursor){
        pkId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.SearchRecentViewItem.C_SEARCH_PK_ID))
        name = cursor.getString(cursor.getColumnIndex(NorviRexContract.SearchRecentViewItem.C_SEARCH_NAME))
        type = cursor.getString(cursor.getColumnIndex(NorviRexContract.SearchRecentViewItem.C_SEARCH_TYPE))
        typeId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.SearchRecentViewItem.C_SEARCH_TYPE_ID))
    }

    /**
     * The field order here must mirror writeToParcel. The two ids use plain ints, so they are
     * never null, and they hold 0 until a constructor assigns them.
     */
    constructor(parcel: Parcel) {
        pkId = parcel.readInt()
        name = parcel.readString()
        type = parcel.readString()
        typeId = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pkId)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeInt(typeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentSearchItemKt> {
        override fun createFromParcel(parcel: Parcel): RecentSearchItemKt {
            return RecentSearchItemKt(parcel)
        }

        override fun newArray(size: Int): Array<RecentSearchItemKt?> {
            return arrayOfNulls(size)
        }
    }


}
