/*
 * Holds one player's milestone progress for a match and converts it between four forms: Gson JSON,
 * an Android Parcel, a SQLite Cursor row or ContentValues, and an org.json JSONObject. Column and
 * JSON keys both come from NorviRexContract.PlayerMilestone, so toJSON and contentValue emit the
 * same key names. Every field is nullable and starts null. Gson uses the no-arg constructor, and
 * the secondary constructors call it before filling fields. The parcel constructor and
 * writeToParcel share a field order that differs from declaration order, so both must change
 * together.
 */
package com.norvirex.norvirex.model.scoring

import android.content.ContentValues
import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable

import com.norvirex.norvirex.database.NorviRexContract
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.json.JSONException
import org.json.JSONObject

class PlayerMilestone() : Parcelable {

    @SerializedName("pk_milestoneID")
    @Expose
    var pkMilestoneID: Int? = null

    @SerializedName("fk_gamificationID")
    @Expose
    var fkGamificationID: Int? = null

    @SerializedName("fk_playerID")
    @Expose
    var fkPlayerID: Int? = null

    @SerializedName("fk_matchID")
    @Expose
    var fkMatchID: Int? = null

    @SerializedName("categoryType")
    @Expose
    var categoryType: String? = null

    @SerializedName("totalValueColumnName")
    @Expose
    var totalValueColumnName: String? = null

    @SerializedName("totalValue")
    @Expose
    var totalValue: Int? = null

    @SerializedName("maxValue")
    @Expose
    var maxValue: Int? = null

    /**
     * Kept private and reached through isPublish()/setPublish(), which return and take the raw
     * nullable Int rather than a Boolean.
     */
    @SerializedName("isPublish")
    @Expose
    private var isPublish: Int? = null

    /**
     * Private like isPublish, and reached through isAchieved()/setAchieved(). It is one of the
     * three columns written by getContentValueForAchieved.
     */
    @SerializedName("isAchieved")
    @Expose
    private var isAchieved: Int? = null

    @SerializedName("createdDate")
    @Expose
    var createdDate: String? = null

    @SerializedName("modifiedDate")
    @Expose
    var modifiedDate: String? = null

    fun isAchieved(): Int? {
        return isAchieved
    }

    fun setAchieved(isAchieved: Int?) {
        this.isAchieved = isAchieved
    }

    fun isPublish(): Int? {
        return isPublish
    }

    fun setPublish(isPublish: Int?) {
        this.isPublish = isPublish
    }


    /**
     * Reads in the same sequence writeToParcel writes. Nullable Ints go through readValue so a
     * written null comes back as null, and the as? cast also yields null if the stored value is
     * not an Int.
     */
    constructor(parcel: Parcel) : this() {
        categoryType = parcel.readString()
        createdDate = parcel.readString()
        fkGamificationID = parcel.readValue(Int::class.java.classLoader) as? Int
        fkPlayerID = parcel.readValue(Int::class.java.classLoader) as? Int
        fkMatchID = parcel.readValue(Int::class.java.classLoader) as? Int
        isAchieved = parcel.readValue(Int::class.java.classLoader) as? Int
        isPublish = parcel.readValue(Int::class.java.classLoader) as? Int
        maxValue = parcel.readValue(Int::class.java.classLoader) as? Int
        modifiedDate = parcel.readString()
        pkMilestoneID = parcel.readValue(Int::class.java.classLoader) as? Int
        totalValue = parcel.readValue(Int::class.java.classLoader) as? Int
        totalValueColumnName = parcel.readString()
    }

    /**
     * Expects the cursor to be positioned on a row already. getColumnIndexOrThrow throws
     * IllegalArgumentException if any contract column is missing from the projection. For an SQL
     * NULL, the Int fields get whatever getInt returns (0 on SQLite cursors) rather than null,
     * while getString gives null.
     */
    constructor(cursor: Cursor) : this() {
        pkMilestoneID = cursor.getInt(cursor.getColumnIndexOrThrow(NorviRexContract.PlayerMilestone.C_PK_MILESTONE_ID))
        fkGamificationID = cursor.getInt(cursor.getColumnIndexOrThrow(NorviRexContract.PlayerMilestone.C_FK_GAMIFICATION_ID))
        fkPlayerID = cursor.getInt(cursor.getColumnIndexOrThrow(NorviRexContract.PlayerMilestone.C_FK_PLAYER_ID))
        fkMatchID = cursor.getInt(cursor.getColumnIndexOrThrow(NorviRexContract.PlayerMilestone.C_FK_MATCH_ID))
        categoryType = cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.PlayerMilestone.C_CATEGORY_TYPE))
        totalValueColumnName = cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.PlayerMilestone.C_TOTAL_VALUE_COLUMN_NAME))
        totalValue = cursor.getInt(cursor.getColumnIndexOrThrow(NorviRexContract.PlayerMilestone.C_TOTAL_VALUE))
        maxValue = cursor.getInt(cursor.getColumnIndexOrThrow(NorviRexContract.PlayerMilestone.C_MAX_VALUE))
        isPublish = cursor.getInt(cursor.getColumnIndexOrThrow(NorviRexContract.PlayerMilestone.C_IS_PUBLISH))
        isAchieved = cursor.getInt(cursor.getColumnIndexOrThrow(NorviRexContract.PlayerMilestone.C_IS_ACHIEVED))
        createdDate = cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.PlayerMilestone.C_CREATED_DATE))
        modifiedDate = cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.PlayerMilestone.C_MODIFIED_DATE))
    }

    /**
     * This order fixes the parcel layout: categoryType and createdDate first, then the IDs and
     * flags. writeValue is used so that null Ints survive the round trip, and the order must stay
     * identical to the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryType)
        parcel.writeString(createdDate)
        parcel.writeValue(fkGamificationID)
        parcel.writeValue(fkPlayerID)
        parcel.writeValue(fkMatchID)
        parcel.writeValue(isAchieved)
        parcel.writeValue(isPublish)
        parcel.writeValue(maxValue)
        parcel.writeString(modifiedDate)
        parcel.writeValue(pkMilestoneID)
        parcel.writeValue(totalValue)
        parcel.writeString(totalValueColumnName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds a full row, including the primary key, and creates a fresh object on every access. A
     * null field is put as a null entry, so the column is stored as SQL NULL.
     */
    val contentValue: ContentValues
        get() {
            val values = ContentValues()
            values.put(NorviRexContract.PlayerMilestone.C_PK_MILESTONE_ID, pkMilestoneID)
            values.put(NorviRexContract.PlayerMilestone.C_FK_GAMIFICATION_ID, fkGamificationID)
            values.put(NorviRexContract.PlayerMilestone.C_FK_PLAYER_ID, fkPlayerID)
            values.put(NorviRexContract.PlayerMilestone.C_FK_MATCH_ID, fkMatchID)
            values.put(NorviRexContract.PlayerMilestone.C_CATEGORY_TYPE, categoryType)
            values.put(NorviRexContract.PlayerMilestone.C_TOTAL_VALUE_COLUMN_NAME, totalValueColumnName)
            values.put(NorviRexContract.PlayerMilestone.C_TOTAL_VALUE, totalValue)
            values.put(NorviRexContract.PlayerMilestone.C_MAX_VALUE, maxValue)
            values.put(NorviRexContract.PlayerMilestone.C_IS_PUBLISH, isPublish)
            values.put(NorviRexContract.PlayerMilestone.C_IS_ACHIEVED, isAchieved)
            values.put(NorviRexContract.PlayerMilestone.C_CREATED_DATE, createdDate)
            values.put(NorviRexContract.PlayerMilestone.C_MODIFIED_DATE, modifiedDate)
            return values
        }

    /**
     * Returns only the three columns that change when progress is recorded, for use as an update's
     * values. The result is never null despite the nullable return type.
     */
    fun getContentValueForAchieved(): ContentValues? {
        val values = ContentValues()
        values.put(NorviRexContract.PlayerMilestone.C_TOTAL_VALUE, totalValue)
        values.put(NorviRexContract.PlayerMilestone.C_IS_ACHIEVED, isAchieved)
        values.put(NorviRexContract.PlayerMilestone.C_MODIFIED_DATE, modifiedDate)
        return values
    }

    /**
     * JSONObject.put with a null value removes the key, so null fields are simply absent from the
     * result. A JSONException is only logged, and the partly filled object is still returned.
     */
    fun toJSON(): JSONObject {
        val mJson = JSONObject()
        try {
            mJson.put(NorviRexContract.PlayerMilestone.C_PK_MILESTONE_ID, pkMilestoneID)
            mJson.put(NorviRexContract.PlayerMilestone.C_FK_GAMIFICATION_ID, fkGamificationID)
            mJson.put(NorviRexContract.PlayerMilestone.C_FK_PLAYER_ID, fkPlayerID)
            mJson.put(NorviRexContract.PlayerMilestone.C_FK_MATCH_ID, fkMatchID)
            mJson.put(NorviRexContract.PlayerMilestone.C_CATEGORY_TYPE, categoryType)
            mJson.put(NorviRexContract.PlayerMilestone.C_TOTAL_VALUE_COLUMN_NAME, totalValueColumnName)
            mJson.put(NorviRexContract.PlayerMilestone.C_TOTAL_VALUE, totalValue)
            mJson.put(NorviRexContract.PlayerMilestone.C_MAX_VALUE, maxValue)
            mJson.put(NorviRexContract.PlayerMilestone.C_IS_PUBLISH, isPublish)
            mJson.put(NorviRexContract.PlayerMilestone.C_IS_ACHIEVED, isAchieved)
            mJson.put(NorviRexContract.PlayerMilestone.C_CREATED_DATE, createdDate)
            mJson.put(NorviRexContract.PlayerMilestone.C_MODIFIED_DATE, modifiedDate)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return mJson
    }


    /**
     * Naming the companion object CREATOR exposes the static CREATOR field that Parcelable lookup
     * needs. It delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PlayerMilestone> {
        override fun createFromParcel(parcel: Parcel): PlayerMilestone {
            return PlayerMilestone(parcel)
        }

        override fun newArray(size: Int): Array<PlayerMilestone?> {
            return arrayOfNulls(size)
        }
    }

}
