/*
 * Describes a notification category or sub-category, built from an org.json object and passed
 * between components as a Parcelable. The JSON constructor reads every field. The Parcel path
 * carries only categoryId, categoryName, subCategoryName, photo and isActive, so an instance
 * rebuilt from a Parcel keeps subCategoryId at 0 and both descriptions null.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class NotificationCategory : Parcelable {
    var categoryId: Int = 0
    var categoryName: String? = null
    var subCategoryName: String? = null
    var photo: String? = null
    var isActive: Boolean = false
    var subCategoryId: Int = 0
    var categoryDescription: String? = null
    var subCategoryDesc:String?=null

    constructor()

    constructor(parcel: Parcel) : this() {
        categoryId = parcel.readInt()
        categoryName = parcel.readString()
        subCategoryName = parcel.readString()
        photo = parcel.readString()
        // Any nonzero byte reads as true, matching the 1 or 0 written in writeToParcel.
        isActive = parcel.readByte() != 0.toByte()
    }

    constructor(jsonObject: JSONObject) : this() {
        categoryId = jsonObject.optInt("category_id")
        // optString returns "" for a missing key, so JSON-built instances hold empty strings in
        // these fields rather than null.
        categoryName = jsonObject.optString("category_name")
        subCategoryName = jsonObject.optString("subcategory_name")
        photo = jsonObject.optString("category_photo")
        // "sub_category_id", when present, replaces the value read from "subcategory_id"; optInt
        // gives 0 if neither key exists.
        subCategoryId=jsonObject.optInt("subcategory_id")
        if(jsonObject.has("sub_category_id")){
            subCategoryId=jsonObject.optInt("sub_category_id")
        }
        categoryDescription=jsonObject.optString("category_description")
        subCategoryDesc =jsonObject.optString("subcategory_desc")
        // Only the value 1 counts as active, so 0, 2 or a missing key all give false.
        isActive = jsonObject.optInt("is_active") == 1
        // "is_enable", when present, overrides "is_active"
        if(jsonObject.has("is_enable"))
            isActive = jsonObject.optInt("is_enable") == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(subCategoryName)
        parcel.writeString(photo)
        parcel.writeByte(if (isActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationCategory> = object : Parcelable.Creator<NotificationCategory> {
            override fun createFromParcel(parcel: Parcel): NotificationCategory {
                return NotificationCategory(parcel)
            }

            override fun newArray(size: Int): Array<NotificationCategory?> {
                return arrayOfNulls(size)
            }
        }
    }


}
