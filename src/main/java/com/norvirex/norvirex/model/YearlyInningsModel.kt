/*
 * Carries the content of a yearly summary for one player: title texts, a name and photo, share
 * texts and links, and sections such as batting, bowling, badges and insights, each held as a
 * YearlyInningsModelDataOne or YearlyInningsModelDataTwo. Gson fills it from JSON, and every field
 * starts null, so a missing key leaves that field null. writeToParcel flattens it into a Parcel,
 * and CREATOR rebuilds it through the Parcel constructor. Both methods walk the same twenty-two
 * fields in the same order, because a Parcel carries values only by position.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YearlyInningsModel() : Parcelable {

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("sub_title")
    @Expose
    var subTitle: String? = null

    @SerializedName("player_name")
    @Expose
    var playerName: String? = null

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = null

    //Bating
    @SerializedName("batting")
    @Expose
    var batting: YearlyInningsModelDataOne? = null

    //Bowling
    @SerializedName("bowling")
    @Expose
    var bowling: YearlyInningsModelDataOne? = null

    //Fielding
    @SerializedName("fielding")
    @Expose
    var fielding: YearlyInningsModelDataOne? = null

    //Badges
    @SerializedName("badges")
    @Expose
    var badges: YearlyInningsModelDataTwo? = null

    //Awards
    @SerializedName("award")
    @Expose
    var award: YearlyInningsModelDataOne? = null

    //Insights
    @SerializedName("insights")
    @Expose
    var insight: YearlyInningsModelDataTwo? = null

    @SerializedName("ground")
    @Expose
    var ground: YearlyInningsModelDataOne? = null

    //Thank You
    @SerializedName("thank_you_message")
    @Expose
    var thankYouMessage: String? = null

    @SerializedName("share_message")
    @Expose
    var shareMessage: String? = null

    @SerializedName("performance")
    @Expose
    var performance: YearlyInningsModelDataTwo? = null

    @SerializedName("your_cricket")
    @Expose
    var yourCricket: YearlyInningsModelDataTwo? = null

    @SerializedName("challenges")
    @Expose
    var challenges: YearlyInningsModelDataTwo? = null

    //share links
    @SerializedName("share_url")
    @Expose
    var shareLink: String? = null

    @SerializedName("story_year")
    @Expose
    var storyYear: String? = null

    /**
     * This is the only numeric field. Its value reaches the Parcel as a boxed Integer, so a null
     * duration stays null and is not turned into 0.
     */
    @SerializedName("story_duration")
    @Expose
    var storyDuration: Int? = null

    @SerializedName("story_bg")
    @Expose
    var storyBg: String? = null

    @SerializedName("note")
    @Expose
    var note: String? = null

    @SerializedName("intro_footer_image")
    @Expose
    var introFooterImage: String? = null


    /**
     * The fields are read strictly in the order writeToParcel wrote them. Adding or moving a field
     * on only one side would shift every later value onto the wrong property. Each class loader
     * passed here lets readValue rebuild the nested Parcelable sections.
     */
    constructor(parcelData: Parcel) : this() {
        title = parcelData.readValue(String::class.java.classLoader) as String?
        subTitle = parcelData.readValue(String::class.java.classLoader) as String?
        playerName = parcelData.readValue(String::class.java.classLoader) as String?
        profilePhoto = parcelData.readValue(String::class.java.classLoader) as String?
        batting = parcelData.readValue(YearlyInningsModelDataOne::class.java.classLoader) as YearlyInningsModelDataOne?
        bowling = parcelData.readValue(YearlyInningsModelDataOne::class.java.classLoader) as YearlyInningsModelDataOne?
        fielding = parcelData.readValue(YearlyInningsModelDataOne::class.java.classLoader) as YearlyInningsModelDataOne?
        badges = parcelData.readValue(YearlyInningsModelDataTwo::class.java.classLoader) as YearlyInningsModelDataTwo?
        award = parcelData.readValue(YearlyInningsModelDataTwo::class.java.classLoader) as YearlyInningsModelDataOne?
        insight = parcelData.readValue(YearlyInningsModelDataTwo::class.java.classLoader) as YearlyInningsModelDataTwo?
        ground = parcelData.readValue(YearlyInningsModelDataOne::class.java.classLoader) as YearlyInningsModelDataOne?
        thankYouMessage = parcelData.readValue(String::class.java.classLoader) as String?
        shareMessage = parcelData.readValue(String::class.java.classLoader) as String?
        performance = parcelData.readValue(YearlyInningsModelDataTwo::class.java.classLoader) as YearlyInningsModelDataTwo?
        yourCricket = parcelData.readValue(YearlyInningsModelDataTwo::class.java.classLoader) as YearlyInningsModelDataTwo?
        challenges = parcelData.readValue(YearlyInningsModelDataTwo::class.java.classLoader) as YearlyInningsModelDataTwo?
        shareLink = parcelData.readValue(String::class.java.classLoader) as String?
        storyYear = parcelData.readValue(String::class.java.classLoader) as String?
        storyDuration = parcelData.readValue(Int::class.java.classLoader) as Int?
        storyBg = parcelData.readValue(String::class.java.classLoader) as String?
        note = parcelData.readValue(String::class.java.classLoader) as String?
        introFooterImage = parcelData.readValue(String::class.java.classLoader) as String?
    }

    /**
     * This returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flag is ignored. Each writeValue call writes a type tag before its value, so a null
     * field is stored as a null marker and is read back as null rather than being skipped.
     */
    override fun writeToParcel(destination: Parcel, flag: Int) {
        destination.apply {
            writeValue(title)
            writeValue(subTitle)
            writeValue(playerName)
            writeValue(profilePhoto)
            // The nested sections are written through their own writeToParcel, so each section
            // type must stay Parcelable for this to work.
            writeValue(batting)
            writeValue(bowling)
            writeValue(fielding)
            writeValue(badges)
            writeValue(award)
            writeValue(insight)
            writeValue(ground)
            writeValue(thankYouMessage)
            writeValue(shareMessage)
            writeValue(performance)
            writeValue(yourCricket)
            writeValue(challenges)
            writeValue(shareLink)
            writeValue(storyYear)
            // storyDuration keeps its place between storyYear and storyBg, which matches the read
            // order in the Parcel constructor.
            writeValue(storyDuration)
            writeValue(storyBg)
            writeValue(note)
            writeValue(introFooterImage)
        }
    }

    /**
     * Android looks up this companion by the name CREATOR when unparcelling. createFromParcel
     * hands the Parcel to the secondary constructor, and newArray returns an array of the
     * requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<YearlyInningsModel> {
        override fun createFromParcel(parcel: Parcel): YearlyInningsModel {
            return YearlyInningsModel(parcel)
        }

        override fun newArray(size: Int): Array<YearlyInningsModel?> {
            return arrayOfNulls(size)
        }
    }
}
