/*
 * Bundles everything needed to start a live stream (match details, the stream target's URL and
 * ids, privacy and audience, and an optional theme and page) as a Parcelable so it can move
 * between screens. Nullable Int fields travel through writeValue/readValue so a null survives the
 * round trip, strings use writeString, and the two nested objects use their own Parcelable code.
 * The parcel constructor and writeToParcel must keep the same field order; a mismatch shifts every
 * later field.
 */
package com.norvirex.norvirex.livestream.models

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.MobileStreamTheme

class LiveStreamStartRequestData() : Parcelable {
    /**
     * These defaults apply only to new instances; restoring from a parcel can leave any field
     * null.
     */
    var matchId: Int? = 0
    var matchTitle: String? = ""
    var matchDesc: String? = ""
    var matchDescWithoutLink: String? = ""
    var isOfficial: Int? = 0
    var paymentTransactionId: Int? = 0
    var currentInning: Int? = 0
    var resolution: String? = ""
    var rtmpUrl: String? = ""
    var videoId: String? = ""
    var streamId: String? = ""
    var isAnyOtherStreamLive: Int? = 0
    var privacy: String? = ""
    var audience: String? = ""
    var mobileStreamTheme: MobileStreamTheme? = null
    var facebookPage: FacebookPage? = null

    constructor(parcel: Parcel) : this() {
        // readValue returns a boxed Integer or null, and the safe cast keeps null instead of
        // throwing.
        matchId = parcel.readValue(Int::class.java.classLoader) as? Int
        matchTitle = parcel.readString()
        matchDesc = parcel.readString()
        matchDescWithoutLink = parcel.readString()
        isOfficial = parcel.readValue(Int::class.java.classLoader) as? Int
        paymentTransactionId = parcel.readValue(Int::class.java.classLoader) as? Int
        currentInning = parcel.readValue(Int::class.java.classLoader) as? Int
        resolution = parcel.readString()
        // The theme is read ninth, right after resolution, to mirror writeToParcel, not in its
        // declaration order.
        mobileStreamTheme = parcel.readParcelable(MobileStreamTheme::class.java.classLoader)
        rtmpUrl = parcel.readString()
        videoId = parcel.readString()
        streamId = parcel.readString()
        isAnyOtherStreamLive = parcel.readValue(Int::class.java.classLoader) as? Int
        privacy = parcel.readString()
        audience = parcel.readString()
        facebookPage = parcel.readParcelable(FacebookPage::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(matchId)
        parcel.writeString(matchTitle)
        parcel.writeString(matchDesc)
        parcel.writeString(matchDescWithoutLink)
        parcel.writeValue(isOfficial)
        parcel.writeValue(paymentTransactionId)
        parcel.writeValue(currentInning)
        parcel.writeString(resolution)
        parcel.writeParcelable(mobileStreamTheme, flags)
        parcel.writeString(rtmpUrl)
        parcel.writeString(videoId)
        parcel.writeString(streamId)
        parcel.writeValue(isAnyOtherStreamLive)
        parcel.writeString(privacy)
        parcel.writeString(audience)
        // A null page is written as a null marker, which readParcelable turns back into null.
        parcel.writeParcelable(facebookPage, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveStreamStartRequestData> {
        override fun createFromParcel(parcel: Parcel): LiveStreamStartRequestData {
            return LiveStreamStartRequestData(parcel)
        }

        override fun newArray(size: Int): Array<LiveStreamStartRequestData?> {
            return arrayOfNulls(size)
        }
    }

}
