/*
 * Carries server-supplied settings for posting: an image count, a character count, guideline and
 * watermark texts, an impression bunch count, a non-pro post limit and a become-pro card. It has
 * fallback values for instances built without them. The Parcel constructor starts from those
 * defaults and replaces every field in the order writeToParcel emits them, so both methods must
 * change together.
 */
package com.norvirex.norvirex.proclub.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.ChallengesData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProClubConfigModel() : Parcelable {

    /**
     * The defaults here and below (1, 500, 10, 0 and empty strings) stay in place when Gson finds
     * no matching key, but a Parcel round trip carries over whatever was written, including null.
     */
    @SerializedName("post_image_count")
    @Expose
    var postImageCount: Int? = 1

    @SerializedName("post_character_count")
    @Expose
    var postCharacterCount: Int? = 500

    @SerializedName("community_guideline_title")
    @Expose
    var communityGuidelineTitle: String? = ""

    @SerializedName("community_guideline_message")
    @Expose
    var communityGuidelineMessage: String? = ""

    @SerializedName("watermark_text")
    @Expose
    var watermarkText: String? = ""

    @SerializedName("impression_bunch_count")
    @Expose
    var impressionBunchCount: Int? = 10

    @SerializedName("non_pro_post_limit")
    @Expose
    var nonProPostLimit: Int? = 0

    /**
     * Starts as an empty ChallengesData, so code that reads a config Gson built without this key
     * gets an object rather than null.
     */
    @SerializedName("become_pro_card")
    @Expose
    var becomeProCard: ChallengesData? = ChallengesData()

    /**
     * All eight fields are read with readValue in the same order as writeToParcel writes them;
     * inserting or reordering a read alone would cast one field's value into another.
     */
    constructor(parcel: Parcel) : this() {
        postImageCount = parcel.readValue(Int::class.java.classLoader) as Int?
        postCharacterCount = parcel.readValue(Int::class.java.classLoader) as Int?
        communityGuidelineTitle = parcel.readValue(String::class.java.classLoader) as String?
        communityGuidelineMessage = parcel.readValue(String::class.java.classLoader) as String?
        watermarkText = parcel.readValue(String::class.java.classLoader) as String?
        impressionBunchCount = parcel.readValue(Int::class.java.classLoader) as Int?
        nonProPostLimit = parcel.readValue(Int::class.java.classLoader) as Int?
        becomeProCard = parcel.readValue(ChallengesData::class.java.classLoader) as ChallengesData?
    }

    /**
     * Each writeValue produces a type-tagged slot, so a null count such as nonProPostLimit comes
     * back as null rather than reverting to its default of 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(postImageCount)
        parcel.writeValue(postCharacterCount)
        parcel.writeValue(communityGuidelineTitle)
        parcel.writeValue(communityGuidelineMessage)
        parcel.writeValue(watermarkText)
        parcel.writeValue(impressionBunchCount)
        parcel.writeValue(nonProPostLimit)
        parcel.writeValue(becomeProCard)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin exposes this companion as the static CREATOR field that Parcel uses to rebuild the
     * config and to allocate arrays of it.
     */
    companion object CREATOR : Parcelable.Creator<ProClubConfigModel> {
        override fun createFromParcel(parcel: Parcel): ProClubConfigModel {
            return ProClubConfigModel(parcel)
        }

        override fun newArray(size: Int): Array<ProClubConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
