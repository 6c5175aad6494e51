/*
 * Holds one story record that Gson fills from JSON and that Android can pass between components as
 * a Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes
 * them, so both lists must change together. Setters are private, so values come only from
 * deserialization or a parcel, and CREATOR rebuilds instances.
 */
package com.norvirex.norvirex.story

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoryDetailCommon() : Parcelable {

    @Expose
    @SerializedName("_id")
    var id: String? = null
        private set

    @Expose
    @SerializedName("newsfeed_id")
    private var newsfeedId: String? = null

    @Expose
    @SerializedName("is_viewed")
    private var isViewed: Int? = null

    @Expose
    @SerializedName("title")
    var title: String? = null
        private set

    @Expose
    @SerializedName("description")
    var description: String? = null
        private set

    @Expose
    @SerializedName("media")
    var media: String? = null
        private set

    /**
     * As a Kotlin property this compiles to getHashCode and does not override Any.hashCode.
     */
    @Expose
    @SerializedName("hash_code")
    var hashCode: String? = null
        private set

    @Expose
    @SerializedName("is_story_save")
    private var isStorySave: Int? = null

    @Expose
    @SerializedName("type_id")
    var typeId: Int? = null
        private set

    @Expose
    @SerializedName("published_date")
    private var publishedDate: String? = null

    @Expose
    @SerializedName("time_ago")
    private var timeAgo: String? = null

    @Expose
    @SerializedName("share_text")
    var shareText: String? = null
        private set

    /**
     * Filled from the news_date key, separate from publishedDate.
     */
    @Expose
    @SerializedName("news_date")
    var dateTime: String? = null
        private set

    @Expose
    @SerializedName("city_name")
    var cityName: String? = null
        private set

    @Expose
    @SerializedName("bottom_text")
    var bottomText: String? = null
        private set

    /**
     * Starts as an empty string, not null, and keeps it when the JSON lacks this key, since Gson
     * builds the object through the no-argument constructor.
     */
    @Expose
    @SerializedName("redirection_type")
    var redirectionType: String? = ""
        private set

    @Expose
    @SerializedName("redirection_value")
    var redirectionValue: String? = ""
        private set

    /**
     * Any mismatch with the write order shifts every later field onto the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        newsfeedId = parcel.readString()
        // readValue returns null for a null written by writeValue, and as? Int yields null rather
        // than throwing on any other type.
        isViewed = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        description = parcel.readString()
        media = parcel.readString()
        hashCode = parcel.readString()
        isStorySave = parcel.readValue(Int::class.java.classLoader) as? Int
        typeId = parcel.readValue(Int::class.java.classLoader) as? Int
        publishedDate = parcel.readString()
        timeAgo = parcel.readString()
        shareText = parcel.readString()
        dateTime = parcel.readString()
        cityName = parcel.readString()
        bottomText = parcel.readString()
        // A null written for this field comes back null, not the empty-string default.
        redirectionType = parcel.readString()
        redirectionValue = parcel.readString()
    }

    /**
     * Nullable Ints go through writeValue, which records null, where writeInt could not.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(newsfeedId)
        parcel.writeValue(isViewed)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(media)
        parcel.writeString(hashCode)
        parcel.writeValue(isStorySave)
        parcel.writeValue(typeId)
        parcel.writeString(publishedDate)
        parcel.writeString(timeAgo)
        parcel.writeString(shareText)
        parcel.writeString(dateTime)
        parcel.writeString(cityName)
        parcel.writeString(bottomText)
        parcel.writeString(redirectionType)
        parcel.writeString(redirectionValue)
    }

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<StoryDetailCommon> {
        override fun createFromParcel(parcel: Parcel): StoryDetailCommon {
            return StoryDetailCommon(parcel)
        }

        /**
         * The array starts filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<StoryDetailCommon?> {
            return arrayOfNulls(size)
        }
    }
}
