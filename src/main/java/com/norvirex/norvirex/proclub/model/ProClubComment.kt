/*
 * Holds one comment as Gson fills it from the JSON keys in each @SerializedName, and flattens it
 * into an Android Parcel so it can be passed between components. The no-argument constructor sets
 * the defaults. The Parcel constructor runs it first, then overwrites the fields in exactly the
 * order writeToParcel writes them. The CREATOR companion is what Android calls to rebuild
 * instances, so any new field must be written and read at the same position in both methods.
 */
package com.norvirex.norvirex.proclub.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.UserMention
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProClubComment() : Parcelable {

    /**
     * Starts as an empty list rather than null because the Parcel constructor appends the parcel's
     * entries into this same list through readList.
     */
    @SerializedName("tag_user")
    @Expose
    var tagUser: ArrayList<UserMention>? = arrayListOf()

    /**
     * Defaults to an empty reply for instances built without a Parcel, but the Parcel constructor
     * overwrites it with whatever was written, which may be null.
     */
    @SerializedName("reply")
    @Expose
    var proClubReply: ProClubReply? = ProClubReply()

    @SerializedName("my_reaction")
    @Expose
    var myReaction: String? = ""

    /**
     * Kept non-null by default for the same reason as tagUser: the Parcel constructor fills it in
     * place with readList as its final step.
     */
    @SerializedName("reactions")
    @Expose
    var reactions: ArrayList<TypeValueModel>? = arrayListOf()

    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("comment")
    @Expose
    var comment: String? = null

    @SerializedName("time_ago")
    @Expose
    var timeAgo: String? = null

    @SerializedName("user_id")
    @Expose
    var userId: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = null

    @SerializedName("is_player_pro")
    @Expose
    var isPlayerPro: Int? = null

    @SerializedName("is_liked")
    @Expose
    var isLiked: Int? = null

    @SerializedName("is_wellplayed")
    @Expose
    var isWellplayed: Int? = null

    @SerializedName("is_loved")
    @Expose
    var isLoved: Int? = null

    @SerializedName("is_wow")
    @Expose
    var isWow: Int? = null

    @SerializedName("is_respected")
    @Expose
    var isRespected: Int? = null

    @SerializedName("is_sad")
    @Expose
    var isSad: Int? = null

    @SerializedName("total_like")
    @Expose
    var totalLike: Int? = null

    @SerializedName("total_wellplay")
    @Expose
    var totalWellplay: Int? = null

    @SerializedName("total_love")
    @Expose
    var totalLove: Int? = null

    @SerializedName("total_wow")
    @Expose
    var totalWow: Int? = null

    @SerializedName("total_respect")
    @Expose
    var totalRespect: Int? = null

    @SerializedName("total_sad")
    @Expose
    var totalSad: Int? = null

    @SerializedName("total_reactions")
    @Expose
    var totalReaction: Int? = null

    @SerializedName("total_reply")
    @Expose
    var totalReply: Int? = null

    @SerializedName("is_norvirex_official")
    @Expose
    var isNorvirexOfficial: Int? = null

    @SerializedName("is_comment_edited")
    @Expose
    var isCommentEdited: Int? = null

    /**
     * Rebuilds a comment from a Parcel; this() runs first, so tagUser and reactions are the empty
     * default lists that readList appends into. readValue returns null for a slot where writeValue
     * stored null, and each cast assumes the slot holds the type written there, which stays true
     * only while this sequence mirrors writeToParcel field for field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(String::class.java.classLoader) as String?
        comment = parcel.readValue(String::class.java.classLoader) as String?
        timeAgo = parcel.readValue(String::class.java.classLoader) as String?
        userId = parcel.readValue(Int::class.java.classLoader) as Int?
        name = parcel.readValue(String::class.java.classLoader) as String?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        isPlayerPro = parcel.readValue(Int::class.java.classLoader) as Int?
        isLiked = parcel.readValue(Int::class.java.classLoader) as Int?
        isWellplayed = parcel.readValue(Int::class.java.classLoader) as Int?
        isLoved = parcel.readValue(Int::class.java.classLoader) as Int?
        isWow = parcel.readValue(Int::class.java.classLoader) as Int?
        isRespected = parcel.readValue(Int::class.java.classLoader) as Int?
        isSad = parcel.readValue(Int::class.java.classLoader) as Int?
        totalLike = parcel.readValue(Int::class.java.classLoader) as Int?
        totalWellplay = parcel.readValue(Int::class.java.classLoader) as Int?
        totalLove = parcel.readValue(Int::class.java.classLoader) as Int?
        totalWow = parcel.readValue(Int::class.java.classLoader) as Int?
        totalRespect = parcel.readValue(Int::class.java.classLoader) as Int?
        totalSad = parcel.readValue(Int::class.java.classLoader) as Int?
        parcel.readList(tagUser!!, UserMention::class.java.classLoader)
        // The tag-user list sits between totalSad and totalReaction in the stream, so moving only
        // this list read, or only the matching writeList, would shift every later field onto the
        // wrong slot.
        totalReaction = parcel.readValue(Int::class.java.classLoader) as Int?
        totalReply = parcel.readValue(Int::class.java.classLoader) as Int?
        isNorvirexOfficial = parcel.readValue(Int::class.java.classLoader) as Int?
        isCommentEdited = parcel.readValue(Int::class.java.classLoader) as Int?
        proClubReply = parcel.readValue(ProClubReply::class.java.classLoader) as ProClubReply?
        myReaction = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(reactions!!, TypeValueModel::class.java.classLoader)
    }

    /**
     * Writes the fields in one fixed sequence with writeValue, which tags each value with its type
     * so that nulls survive; the two lists go through writeList instead. Even when most fields are
     * null, all 27 entries are still written, which keeps the reader's positions lined up.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(comment)
        parcel.writeValue(timeAgo)
        parcel.writeValue(userId)
        parcel.writeValue(name)
        parcel.writeValue(profilePhoto)
        parcel.writeValue(isPlayerPro)
        parcel.writeValue(isLiked)
        parcel.writeValue(isWellplayed)
        parcel.writeValue(isLoved)
        parcel.writeValue(isWow)
        parcel.writeValue(isRespected)
        parcel.writeValue(isSad)
        parcel.writeValue(totalLike)
        parcel.writeValue(totalWellplay)
        parcel.writeValue(totalLove)
        parcel.writeValue(totalWow)
        parcel.writeValue(totalRespect)
        parcel.writeValue(totalSad)
        parcel.writeList(tagUser)
        parcel.writeValue(totalReaction)
        parcel.writeValue(totalReply)
        parcel.writeValue(isNorvirexOfficial)
        parcel.writeValue(isCommentEdited)
        // The constructor reads this slot back using ProClubReply's class loader so that the
        // nested object's class can be resolved.
        parcel.writeValue(proClubReply)
        parcel.writeValue(myReaction)
        // A null list is written with a length of -1, which readList treats as having no elements,
        // so the reader is left with its default empty list rather than null.
        parcel.writeList(reactions)
    }

    /**
     * Zero declares that no file descriptors are among the flattened contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin exposes a companion object named CREATOR as the static CREATOR field that Parcel
     * looks up when it unmarshals this class.
     */
    companion object CREATOR : Parcelable.Creator<ProClubComment> {
        override fun createFromParcel(parcel: Parcel): ProClubComment {
            return ProClubComment(parcel)
        }

        /**
         * Returns a null-filled array of the requested length for the framework to populate.
         */
        override fun newArray(size: Int): Array<ProClubComment?> {
            return arrayOfNulls(size)
        }
    }
}
