/*
 * Holds one Pro Club post as Gson maps it from JSON, and lets it travel between Android components
 * as a Parcelable. Besides the server fields, it carries values set only in code (myAddedReaction,
 * currentPosition, becomeProCard), and these still go into the parcel. As a MultiItemEntity it
 * reports an item type, PRO_CLUB_POST or BECOME_PRO, so one list adapter can lay out posts and
 * cards differently. writeToParcel and the parcel constructor must handle the same fields in the
 * same order, or every value after a mismatch lands in the wrong field.
 */
package com.norvirex.norvirex.proclub.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvirex.norvirex.model.ChallengesData
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.model.UserMention
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor runs every property initializer. So the lists start non-null, and
 * myReaction starts as "like" until JSON or a parcel overwrites it.
 */
class ProClubPostModel() : Parcelable, MultiItemEntity {

    @SerializedName("_id")
    @Expose
    var id: String? = ""

    @SerializedName("user_id")
    @Expose
    var userId: Int? = 0

    @SerializedName("name")
    @Expose
    var name: String? = ""

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = ""

    @SerializedName("description")
    @Expose
    var description: String? = ""

    @SerializedName("media")
    @Expose
    var media: ArrayList<Media>? = ArrayList()

    @SerializedName("my_reaction")
    @Expose
    var myReaction: String? = "like"

    var myAddedReaction: String? = ""  //add this object on local to show my reaction on post


    @SerializedName("reactions")
    @Expose
    var reactions: ArrayList<TypeValueModel>? = ArrayList()

    @SerializedName("ago")
    @Expose
    var ago: String? = ""

    @SerializedName("share_text")
    @Expose
    var shareText: String? = ""

    @SerializedName("total_comments")
    @Expose
    var totalComment: Int? = 0

    @SerializedName("total_reactions")
    @Expose
    var totalReaction: Int? = 0

    @SerializedName("total_views")
    @Expose
    var totalViews: Long? = 0

    @SerializedName("is_bookmarked")
    @Expose
    var isBookmarked: Int? = 0

    @SerializedName("is_norvirex_official")
    @Expose
    var isNorvirexOfficial: Int? = 0

    @SerializedName("is_pinned")
    @Expose
    var isPinned: Int? = 0

    @SerializedName("is_post_edited")
    @Expose
    var isPostEdited: Int? = 0

    var currentPosition: Int? = 0


    @SerializedName("tag_user")
    @Expose
    var tagUser: ArrayList<UserMention>? = ArrayList()

    /**
     * itemType is neither parceled nor annotated, so an instance rebuilt from a parcel reports 1
     * (PRO_CLUB_POST) until setItemType is called.
     */
    private var itemType: Int = 1

    /**
     * Delegating to this() first runs all property initializers, including those declared below
     * this constructor. So the assignments here are not overwritten afterwards by createdDate =
     * null and the like.
     */
    constructor(parcel: Parcel) : this() {

        // Reads follow writeToParcel exactly. readValue returns the boxed value or null, and
        // readList appends into the lists the initializers already created, which is why the !! on
        // them holds.
        id = parcel.readValue(String::class.java.classLoader) as String?
        userId = parcel.readValue(Int::class.java.classLoader) as Int?
        name = parcel.readValue(String::class.java.classLoader) as String?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(media!!, Media::class.java.classLoader)
        // createdDate and modifiedDate come right after media both here and in writeToParcel,
        // though they are declared further down.
        createdDate = parcel.readValue(String::class.java.classLoader) as String?
        modifiedDate = parcel.readValue(String::class.java.classLoader) as String?
        myReaction = parcel.readValue(String::class.java.classLoader) as String?
        myAddedReaction = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(reactions!!, TypeValueModel::class.java.classLoader)
        ago = parcel.readValue(String::class.java.classLoader) as String?
        shareText = parcel.readValue(String::class.java.classLoader) as String?
        totalComment = parcel.readValue(Int::class.java.classLoader) as Int?
        totalReaction = parcel.readValue(Int::class.java.classLoader) as Int?
        totalViews = parcel.readValue(Long::class.java.classLoader) as Long?
        isBookmarked = parcel.readValue(Int::class.java.classLoader) as Int?
        isNorvirexOfficial = parcel.readValue(Int::class.java.classLoader) as Int?
        isPinned = parcel.readValue(Int::class.java.classLoader) as Int?
        isPostEdited = parcel.readValue(Int::class.java.classLoader) as Int?
        currentPosition = parcel.readValue(Int::class.java.classLoader) as Int?
        parcel.readList(tagUser!!,  UserMention::class.java.classLoader)
        // The two nested objects are read last, matching the last two writes.
        proClubComment = parcel.readValue(ProClubComment::class.java.classLoader) as ProClubComment?
        becomeProCard = parcel.readValue(ChallengesData::class.java.classLoader) as ChallengesData?
    }

    @SerializedName("created_date")
    @Expose
    var createdDate: String? = null

    @SerializedName("modified_date")
    @Expose
    var modifiedDate: String? = null

    @SerializedName("comment")
    @Expose
    var proClubComment: ProClubComment? = null

    /**
     * Has no Gson annotations, so it is set in code; it is parceled last.
     */
    var becomeProCard: ChallengesData? = null

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeValue tags each value with its type, so null fields survive the round trip; writeList
     * likewise marks a null list. flags is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(userId)
        dest.writeValue(name)
        dest.writeValue(profilePhoto)
        dest.writeValue(description)
        dest.writeList(media)
        dest.writeValue(createdDate)
        dest.writeValue(modifiedDate)
        dest.writeValue(myReaction)
        dest.writeValue(myAddedReaction)
        dest.writeList(reactions)
        dest.writeValue(ago)
        dest.writeValue(shareText)
        dest.writeValue(totalComment)
        dest.writeValue(totalReaction)
        dest.writeValue(totalViews)
        dest.writeValue(isBookmarked)
        dest.writeValue(isNorvirexOfficial)
        dest.writeValue(isPinned)
        dest.writeValue(isPostEdited)
        dest.writeValue(currentPosition)
        dest.writeList(tagUser)
        dest.writeValue(proClubComment)
        dest.writeValue(becomeProCard)
    }

    /**
     * Read by the multi-item adapter to pick the layout for this row.
     */
    override fun getItemType(): Int {
        return itemType
    }

    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }

    /**
     * The companion is named CREATOR so Android finds it as the Parcelable factory. It also holds
     * the two item-type constants passed to setItemType.
     */
    companion object CREATOR : Parcelable.Creator<ProClubPostModel> {
        const val PRO_CLUB_POST = 1
        const val BECOME_PRO = 2
        override fun createFromParcel(parcel: Parcel): ProClubPostModel {
            return ProClubPostModel(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<ProClubPostModel?> {
            return arrayOfNulls(size)
        }
    }
}
