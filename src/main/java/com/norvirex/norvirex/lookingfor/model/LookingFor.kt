/*
 * Holds one post from a looking-for feed and builds it in two ways. The first is from a server
 * JSON object, where missing keys fall back to org.json defaults and some values are filtered or
 * reformatted. The second is from an Android Parcel, where fields are read back in the exact order
 * writeToParcel wrote them. The two Parcel methods form a pair, so adding, removing or reordering
 * a field means changing both together. The item type tells a multi-item list adapter which row
 * layout to use: posts built from JSON are DEFAULT, and setItemType can switch an instance to
 * another type such as BANNER_AD.
 */
package com.norvirex.norvirex.lookingfor.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvirex.android.util.Utils
import com.google.gson.Gson
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

/**
 * Parcelable lets instances be written to a Parcel and rebuilt from it; MultiItemEntity exposes
 * getItemType to the adapter.
 */
class LookingFor() : Parcelable, MultiItemEntity {

    /**
     * Defaults to 0, and the JSON constructor also yields 0 when user_id is missing, since optInt
     * falls back to 0.
     */
    var userId: Int? = 0
    var userName: String? = ""
    /**
     * Filled from the server's _id key.
     */
    var feedId: String? = ""
    var profilePhoto: String? = ""
    var countryCode: String? = ""
    var mobileNumber: String? = ""
    /**
     * lookingType and type are both filled from the same type key, so they hold the same text
     * after JSON parsing.
     */
    var lookingType: String? = ""

    var text: String? = ""

    var howToContact: String? = ""
    var timeAgo: String? = ""

    var typeIcon: String? = ""
    /**
     * Keeps its default unless the server's type_color passes Utils.isValidHex.
     */
    var typeColor: String? = ""

    var shareText: String? = ""
    var contactMessageText: String? = ""

    /**
     * These Int flags are set with optInt, so a missing key gives 0 rather than null.
     */
    var isPro: Int? = 0
    var isBallTypeIdStrikeThrough: Int? = 0
    var isWhatValueStrikeThrough: Int? = 0
    var isGroundTypeStrikeThrough: Int? = 0
    var isRedirectBmg: Int? = 0
    /**
     * Starts true, but the JSON constructor sets it true only when is_notify_relevant_post equals
     * 1, so a missing key turns it false.
     */
    var isNotifyForRelevant: Boolean = true

    var type: String? = ""
    var matchedPercentage: String? = ""
    var matchedTextColor: String? = ""

    var comment: String? = ""
    var cityName: String? = ""
    var whatValue: String? = ""
    var whatDetailLabelText: String? = ""
    var what2DetailLabelText: String? = ""
    var groundType: String? = ""
    /**
     * Filled from when_value exactly as sent; unlike whenValueOriginal, it is not reformatted.
     */
    var startDate: String? = ""
    var what2Value: String? = ""
    /**
     * These lists are filled from JSON arrays by casting each element to Int; an element that
     * org.json does not hold as an Integer, such as a string, makes the cast throw
     * ClassCastException.
     */
    var ballType: MutableList<Int> = mutableListOf()
    var cityId: MutableList<Int> = mutableListOf()
    var groundId: MutableList<Int> = mutableListOf()

    /**
     * Starts as 1, the same value as DEFAULT.
     */
    private var itemType: Int = 1

    /**
     * Read by the multi-item adapter to pick the row layout for this post.
     */
    override fun getItemType(): Int = itemType

    /**
     * Lets a list mark an instance with another type, such as BANNER_AD, after construction.
     */
    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }

    var totalDays: String? = ""
    var matchesPerDay: String? = ""
    var budgetPerDayRange: String? = ""
    var budgetPerMatchRange: String? = ""
    var currency: String? = ""

    var totalTeams: Int? = 0
    var winningPrize: String? = ""
    var entryFee: String? = ""
    var tournamentFormat: String? = ""
    var matchTiming: String? = ""
    /**
     * -1 survives only on instances made with the empty constructor; JSON parsing stores 0 when
     * tournament_id is missing.
     */
    var tournamentId: Int? = -1
    var tournamentName: String? = ""

    var howValue: String? = ""

    /**
     * As with tournamentId, the JSON path gives 0, not -1, when required_teams_count is missing.
     */
    var requireTeams: Int? = -1

    var simpleText: String? = ""

    var distance: String? = ""

    /**
     * Holds only the entries that passed the value check in the JSON constructor.
     */
    var postData: ArrayList<PostData> = arrayListOf()

    //it is view used variable, not parse from json
    var isMyPost: Boolean = false
    /**
     * Unlike isMyPost, this is parsed from JSON: is_closed is read as a boolean and is false when
     * missing.
     */
    var isClose: Boolean = false
    /**
     * True only when is_expired is exactly 1; any other number or a missing key gives false.
     */
    var isExpired: Boolean = false

    /**
     * Null until set; the JSON constructor stores NaN when the key is missing, because optDouble
     * defaults to NaN.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    /**
     * Stays null unless when_value_original is non-blank, in which case it holds the
     * display-formatted date.
     */
    var whenValueOriginal: String? = null

    var postTitle: String? = null
    /**
     * Becomes 0, not null, when type_id is missing from the JSON.
     */
    var typeId: Int? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them; each read takes the next slot,
     * so a single mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        userId = parcel.readInt()
        itemType = parcel.readInt()
        feedId = parcel.readString()
        userName = parcel.readString()
        profilePhoto = parcel.readString()
        countryCode = parcel.readString()
        mobileNumber = parcel.readString()
        lookingType = parcel.readString()
        text = parcel.readString()
        howToContact = parcel.readString()
        timeAgo = parcel.readString()
        typeIcon = parcel.readString()
        typeColor = parcel.readString()
        shareText = parcel.readString()
        contactMessageText = parcel.readString()
        type = parcel.readString()
        comment = parcel.readString()
        cityName = parcel.readString()
        whatValue = parcel.readString()
        whatDetailLabelText = parcel.readString()
        what2DetailLabelText = parcel.readString()
        groundType = parcel.readString()
        startDate = parcel.readString()
        what2Value = parcel.readString()

        matchedPercentage = parcel.readString()
        matchedTextColor = parcel.readString()
        isPro = parcel.readInt()
        isBallTypeIdStrikeThrough = parcel.readInt()
        isWhatValueStrikeThrough = parcel.readInt()
        isGroundTypeStrikeThrough = parcel.readInt()
        isRedirectBmg = parcel.readInt()
        // Booleans travel as single bytes, and any non-zero byte reads back as true.
        isMyPost = parcel.readByte() != 0.toByte()
        isClose = parcel.readByte() != 0.toByte()
        isExpired = parcel.readByte() != 0.toByte()
        isNotifyForRelevant = parcel.readByte() != 0.toByte()

        // readList appends into the lists that the field initializers have already created empty,
        // so they start clean.
        parcel.readList(cityId, Int::class.java.classLoader)
        parcel.readList(groundId, Int::class.java.classLoader)
        parcel.readList(ballType, Int::class.java.classLoader)

        totalDays = parcel.readString()
        matchesPerDay = parcel.readString()
        budgetPerDayRange = parcel.readString()
        budgetPerMatchRange = parcel.readString()
        currency = parcel.readString()
        totalTeams = parcel.readInt()
        requireTeams = parcel.readInt()
        winningPrize = parcel.readString()
        entryFee = parcel.readString()
        matchTiming = parcel.readString()
        tournamentFormat = parcel.readString()
        tournamentName = parcel.readString()
        tournamentId = parcel.readInt()
        howValue = parcel.readString()
        simpleText = parcel.readString()
        distance = parcel.readString()
        // readValue pairs with writeValue, which records a type tag, so a null coordinate comes
        // back as null rather than 0.
        latitude = parcel.readValue(Double::class.java.classLoader) as Double?
        longitude = parcel.readValue(Double::class.java.classLoader) as Double?

        whenValueOriginal = parcel.readString()
        postTitle = parcel.readString()
        // typeId takes the same nullable round trip as the coordinates.
        typeId = parcel.readValue(Int::class.java.classLoader) as Int?

        postData = parcel.createTypedArrayList(PostData.CREATOR)!!
    }

    /**
     * Reads every field through opt* accessors, so missing keys take library defaults (empty
     * string, 0, false, NaN) instead of throwing.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this() {
        // Posts built from JSON are always ordinary feed rows; banner ads must be set through
        // setItemType.
        itemType = DEFAULT
        userId = json?.optInt("user_id")
        feedId = json?.optString("_id")
        userName = json?.optString("user_name")
        profilePhoto = json?.optString("profile_photo")
        countryCode = json?.optString("country_code")
        mobileNumber = json?.optString("mobile")
        lookingType = json?.optString("type")
        text = json?.optString("text")
        howToContact = json?.optString("how_to_contact")
        timeAgo = json?.optString("time_ago")
        typeIcon = json?.optString("type_icon")
        // optString yields an empty string for a missing key, and that is passed to
        // Utils.isValidHex like any other value; typeColor changes only when the check accepts it.
        if (Utils.isValidHex(json?.optString("type_color").toString()))
            typeColor = json?.optString("type_color")
        shareText = json?.optString("share_text")
        contactMessageText = json?.optString("contact_message_text")
        isPro = json?.optInt("is_pro")
        isBallTypeIdStrikeThrough = json?.optInt("is_ball_type_id_strikethrough")
        isWhatValueStrikeThrough = json?.optInt("is_what_value_strikethrough")
        isGroundTypeStrikeThrough = json?.optInt("is_ground_type_strikethrough")
        isRedirectBmg = json?.optInt("is_redirect_bmg")
        isClose = json?.optBoolean("is_closed", false) == true
        isExpired = json?.optInt("is_expired", 0) == 1
        isNotifyForRelevant = json?.optInt("is_notify_relevant_post", 0) == 1
        type = json?.optString("type")
        comment = json?.optString("comment")
        cityName = json?.optString("city_name")
        whatValue = json?.optString("what_value")
        whatDetailLabelText = json?.optString("what_detail_label_text")
        what2DetailLabelText = json?.optString("what_2_detail_label_text")
        groundType = json?.optString("ground_type")
        startDate = json?.optString("when_value")
        what2Value = json?.optString("what2_value")

        matchedPercentage = json?.optString("matched_percentage")
        matchedTextColor = json?.optString("matched_text_color")
        // An array is walked only when it is present and non-empty, so a missing ball_type_id
        // leaves ballType empty.
        val jsonArrayBallTypeId = json?.optJSONArray("ball_type_id")
        if (jsonArrayBallTypeId != null && jsonArrayBallTypeId.length() > 0) {
            for (i in 0 until jsonArrayBallTypeId.length()) {
                ballType.add(jsonArrayBallTypeId[i] as Int)
            }
        }
        val jsonArrayCity = json?.optJSONArray("city_id")
        if (jsonArrayCity != null && jsonArrayCity.length() > 0) {
            for (i in 0 until jsonArrayCity.length()) {
                cityId.add(jsonArrayCity[i] as Int)
            }
        }
        val jsonArrayGround = json?.optJSONArray("ground_id")
        if (jsonArrayGround != null && jsonArrayGround.length() > 0) {
            for (i in 0 until jsonArrayGround.length()) {
                groundId.add(jsonArrayGround[i] as Int)
            }
        }
        totalDays = json?.optString("total_days")
        matchesPerDay = json?.optString("matches_per_days")
        budgetPerDayRange = json?.optString("budget_per_day_range")
        budgetPerMatchRange = json?.optString("budget_per_match_range")
        currency = json?.optString("currency")
        totalTeams = json?.optInt("total_teams")
        requireTeams = json?.optInt("required_teams_count")

        winningPrize = json?.optString("winning_prize")
        entryFee = json?.optString("entry_fees")
        matchTiming = json?.optString("match_timing")

        tournamentFormat = json?.optString("tournament_format")
        tournamentName = json?.optString("tournament_name")

        tournamentId = json?.optInt("tournament_id")
        howValue = json?.optString("how_value")

        simpleText = json?.optString("simple_text")

        distance = json?.optString("distance")
        latitude = json?.optDouble("latitude")
        longitude = json?.optDouble("longitude")

        val whenValueOriginalString = json?.optString("when_value_original")
        // A null or blank when_value_original leaves whenValueOriginal null.
        if (whenValueOriginalString?.isBlank() == false) {
            // type is compared after uppercasing, so "player" and "Player" both take the first
            // branch, while a null type falls to else.
            whenValueOriginal = when (type?.uppercase()) {
                "PLAYER", "MATCH", "GROUND" -> {
                    // PLAYER, MATCH and GROUND posts get the date with a 12-hour time and AM/PM
                    // appended, and every other type gets the date only; both read the input with
                    // the same zone-less pattern.
                    Utils.changeDateformate(
                        whenValueOriginalString,
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "EE, MMM dd yyyy | hh:mm a"
                    )
                }
                else -> {
                    Utils.changeDateformate(
                        whenValueOriginalString,
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "EE, MMM dd yyyy"
                    )
                }
            }
        }

        postTitle = json?.optString("post_title")
        typeId = json?.optInt("type_id")

        // Gson parses each entry to obtain its dataKey list, and then the values are read again
        // from the raw JSON object under those keys.
        val jsonArrayPostData = json?.optJSONArray("post_data")
        if (jsonArrayPostData != null) {
            for (i in 0 until jsonArrayPostData.length()) {
                val jsonObjectPostData = jsonArrayPostData.optJSONObject(i)
                if (jsonObjectPostData != null) {
                    val postDataValue =
                        Gson().fromJson(jsonObjectPostData.toString(), PostData::class.java)

                    // An entry is kept only if at least one of its keys has a value other than empty or "-1"
                    var isTextEmpty = true
                    // A fresh map replaces whatever Gson produced, so dataKeyValues holds only the
                    // keys listed in dataKey.
                    postDataValue.dataKeyValues = HashMap()
                    for (j in 0 until postDataValue.dataKey.size) {
                        if (!Utils.isEmptyString(jsonObjectPostData.optString(postDataValue.dataKey[j]))) {
                            if (jsonObjectPostData.optString(postDataValue.dataKey[j]) != "-1") {
                                isTextEmpty = false
                            }
                        }
                        // Every key's value is stored, even empty or "-1" ones; the check only
                        // decides whether the entry is kept.
                        postDataValue.dataKeyValues[postDataValue.dataKey[j]] =
                            jsonObjectPostData.optString(postDataValue.dataKey[j])
                    }

                    // For example, keys [a, b] with values "" and "-1" drop the entry, while ""
                    // and "5" keep it, with both values stored.
                    if (!isTextEmpty) {
                        postData.add(postDataValue)
                    }
                }
            }
        }
    }

    /**
     * The companion must be named CREATOR for the Parcelable machinery to find it; it also holds
     * the item type constants.
     */
    companion object CREATOR : Parcelable.Creator<LookingFor> {
        val DEFAULT = 1
        val BANNER_AD = 2

        override fun createFromParcel(parcel: Parcel) =
            LookingFor(parcel)

        /**
         * Every slot in the returned array starts as null.
         */
        override fun newArray(size: Int): Array<LookingFor?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means no file descriptors are written into the Parcel.
     */
    override fun describeContents() = 0

    /**
     * Every value written here must be read back at the same position by the Parcel constructor.
     * Most nullable Ints are written only when non-null, so they are expected to be set
     * whenever this is called; latitude, longitude and typeId may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        userId?.let { parcel.writeInt(it) }
        parcel.writeInt(itemType)
        parcel.writeString(feedId)
        parcel.writeString(userName)
        parcel.writeString(profilePhoto)
        parcel.writeString(countryCode)
        parcel.writeString(mobileNumber)
        parcel.writeString(lookingType)
        parcel.writeString(text)
        parcel.writeString(howToContact)
        parcel.writeString(timeAgo)
        parcel.writeString(typeIcon)
        parcel.writeString(typeColor)
        parcel.writeString(shareText)
        parcel.writeString(contactMessageText)
        parcel.writeString(type)
        parcel.writeString(comment)
        parcel.writeString(cityName)
        parcel.writeString(whatValue)
        parcel.writeString(whatDetailLabelText)
        parcel.writeString(what2DetailLabelText)
        parcel.writeString(groundType)
        parcel.writeString(startDate)
        parcel.writeString(what2Value)
        parcel.writeString(matchedPercentage)
        parcel.writeString(matchedTextColor)
        isPro?.let { parcel.writeInt(it) }
        isBallTypeIdStrikeThrough?.let { parcel.writeInt(it) }
        isWhatValueStrikeThrough?.let { parcel.writeInt(it) }
        isGroundTypeStrikeThrough?.let { parcel.writeInt(it) }
        isRedirectBmg?.let { parcel.writeInt(it) }
        // Each Boolean is written as one byte, 1 or 0, which matches the constructor's non-zero
        // check.
        parcel.writeByte(if (isMyPost) 1 else 0)
        parcel.writeByte(if (isClose) 1 else 0)
        parcel.writeByte(if (isExpired) 1 else 0)
        parcel.writeByte(if (isNotifyForRelevant) 1 else 0)

        // The lists are written in city, ground, ball order, which is the order the constructor
        // reads them back.
        parcel.writeList(cityId)
        parcel.writeList(groundId)
        parcel.writeList(ballType)

        parcel.writeString(totalDays)
        parcel.writeString(matchesPerDay)
        parcel.writeString(budgetPerDayRange)
        parcel.writeString(budgetPerMatchRange)
        parcel.writeString(currency)

        totalTeams?.let { parcel.writeInt(it) }
        requireTeams?.let { parcel.writeInt(it) }

        parcel.writeString(winningPrize)
        parcel.writeString(entryFee)
        parcel.writeString(matchTiming)

        parcel.writeString(tournamentFormat)

        parcel.writeString(tournamentName)
        tournamentId?.let { parcel.writeInt(it) }

        parcel.writeString(howValue)
        parcel.writeString(simpleText)
        parcel.writeString(distance)
        // writeValue keeps nulls for the coordinates and typeId, so they can be restored as null.
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeString(whenValueOriginal)
        parcel.writeString(postTitle)
        parcel.writeValue(typeId)

        // Pairs with createTypedArrayList(PostData.CREATOR) at the end of the constructor; each
        // PostData writes itself through its own writeToParcel.
        parcel.writeTypedList(postData)
    }
}
