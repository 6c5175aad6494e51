/*
 * Turns one home-feed card from JSON into a list item. The JSON constructor reads the card's type,
 * title and view-all flag. It then fills only the list that matches that type and sets
 * viewItemType, which getItemType hands to the multi-item adapter. A card whose type matches no
 * branch, or whose data array is missing or empty, keeps viewItemType 0 and has every list empty.
 * The Parcel constructor and writeToParcel must handle the same fields in the same order, so a
 * change to one needs the same change to the other.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class YourAppHomeFeed() : Parcelable, MultiItemEntity {
    var type: String? = ""
    var cardTitle: String? = ""
    var matchesList = arrayListOf<MultipleMatchItem>()
    var tournamentList = arrayListOf<TournamentModel>()
    var newsList = arrayListOf<NewsFeed.News>()
    var childAssociationList = arrayListOf<AssociationModel>()
    var mediaList = arrayListOf<Media>()
    var leaderBoardList = arrayListOf<YourAppFeedLeaderBoardModel>()
    /**
     * Set from the JSON key "view_all"; optBoolean gives false when the key is missing.
     */
    var isViewAll: Boolean = false


    /**
     * Stays 0 until a JSON branch finds a non-empty data array; after that it holds one of the
     * TYPE_ codes in the companion.
     */
    var viewItemType: Int = 0

    // Only the type, title, view-all flag, item type and matches are parcelled
    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        cardTitle = parcel.readString()
        // Read with readValue to match the writeValue in writeToParcel. The non-null cast holds
        // because isViewAll is never null when written.
        isViewAll = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        viewItemType = parcel.readInt()
        // readList appends into the empty list created by the field initialiser, so the list is
        // not replaced.
        parcel.readList(matchesList, MultipleMatchItem::class.java.classLoader)
    }

    /**
     * The companion is both the Parcelable creator and the holder of the item-type codes; no code
     * uses 0, which is left for a card without data.
     */
    companion object CREATOR : Parcelable.Creator<YourAppHomeFeed> {
        val TYPE_MATCHES = 1
        val TYPE_TOURNAMENT = 2
        val TYPE_LEADER_BOARD = 3
        val TYPE_NEWS = 4
        val TYPE_GALLERY = 5
        val TYPE_CHILD_ASSOCIATION = 6

        override fun createFromParcel(parcel: Parcel): YourAppHomeFeed {
            return YourAppHomeFeed(parcel)
        }

        override fun newArray(size: Int): Array<YourAppHomeFeed?> {
            return arrayOfNulls(size)
        }
    }

    override fun getItemType(): Int {
        return viewItemType
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(cardTitle)
        parcel.writeValue(isViewAll)
        // itemType is the getter for viewItemType, so this writes the value that the Parcel
        // constructor reads back into viewItemType.
        parcel.writeInt(itemType)
        parcel.writeList(matchesList)
    }

    override fun describeContents(): Int {
        return 0
    }


    constructor(jsonObject: JSONObject) : this() {
        type = jsonObject.optString("type")
        // optString returns an empty string when "type" or "title" is missing, so neither field
        // ends up null here.
        cardTitle = jsonObject.optString("title")
        isViewAll = jsonObject.optBoolean("view_all")

        // equals with ignoreCase false makes the match case-sensitive, so a type of "News" matches
        // no branch and leaves every list empty.
        when {
            type.equals("matches", false) -> {
                try {
                    val jsonArray = jsonObject.optJSONArray("data")
                    if (jsonArray != null && jsonArray.length() > 0) {

                        for (i in 0 until jsonArray.length()) {
                            // Each element is rebuilt as a JSONObject from its string form. A
                            // non-object element throws JSONException, which keeps the items
                            // already added but skips setting viewItemType.
                            val data = JSONObject(jsonArray[i].toString())
                            val matchItem = MultipleMatchItem(data)
                            matchesList.add(matchItem)

                        }
                        // Set only after the loop. For example, {"type":"matches","data":[]}
                        // leaves matchesList empty and getItemType returning 0.
                        viewItemType = TYPE_MATCHES
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
            type.equals("tournaments", false) -> {
                try {
                    val jsonArray = jsonObject.optJSONArray("data")
                    if (jsonArray != null && jsonArray.length() > 0) {

                        for (i in 0 until jsonArray.length()) {
                            val data = JSONObject(jsonArray[i].toString())
                            val matchItem = TournamentModel(data)
                            tournamentList.add(matchItem)
                        }
                        viewItemType = TYPE_TOURNAMENT
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            type.equals("leaderboard", false) -> {

                // Leaderboard items are built by Gson in one call instead of one constructor per
                // element, and this branch has no try block around the parse.
                val jsonArray = jsonObject.optJSONArray("data")
                if (jsonArray != null && jsonArray.length() > 0) {
                    viewItemType = TYPE_LEADER_BOARD
                    val gson = Gson()
                    // This local type shadows the field only inside the branch; the card's type
                    // field keeps the string read from JSON.
                    val type = object : TypeToken<List<YourAppFeedLeaderBoardModel>>() {}.type
                    // Replaces the initial empty list with the list that Gson builds.
                    leaderBoardList = gson.fromJson(jsonArray.toString(), type)
                }
            }
            type.equals("news", false) -> {
                try {
                    val jsonArray = jsonObject.optJSONArray("data")
                    if (jsonArray != null && jsonArray.length() > 0) {

                        for (i in 0 until jsonArray.length()) {
                            val data = JSONObject(jsonArray[i].toString())
                            val matchItem = NewsFeed.News(data, false)
                            newsList.add(matchItem)
                        }
                        viewItemType = TYPE_NEWS
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            type.equals("gallery", false) -> {

                try {
                    val jsonArray = jsonObject.optJSONArray("data")
                    if (jsonArray != null && jsonArray.length() > 0) {
                        // As with the leaderboard, viewItemType is set before the parse, and the
                        // whole array goes to Gson at once.
                        viewItemType = TYPE_GALLERY
                        val gson = Gson()
                        val type = object : TypeToken<List<Media>>() {}.type
                        mediaList = gson.fromJson(jsonArray.toString(), type)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            type.equals("child_association", false) -> {
                try {
                    val jsonArray = jsonObject.optJSONArray("data")
                    if (jsonArray != null && jsonArray.length() > 0) {

                        for (i in 0 until jsonArray.length()) {
                            val data = JSONObject(jsonArray[i].toString())
                            val childAssociation = AssociationModel(data)
                            childAssociationList.add(childAssociation)
                        }
                        viewItemType = TYPE_CHILD_ASSOCIATION
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }


    }
}
