/*
 * Holds one team's innings figures plus a nested Summary, filled by Gson from snake_case keys:
 * runs, wickets, extras, overs, revised target and overs, penalty runs, lead and trail, start and
 * end times, and several integer flags. It also travels through Android Parcels. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order onto an instance made by the empty primary constructor. Nullable
 * Ints use writeValue/readValue so that a null survives the trip, while Strings use
 * writeString/readString.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Inning() : Parcelable{

    @Expose
    @SerializedName("team_id")
    var teamId: Int? = null

    @Expose
    @SerializedName("inning")
    var inning: Int? = null

    @Expose
    @SerializedName("inning_start_time")
    var inningStartTime: String? = null

    @Expose
    @SerializedName("inning_end_time")
    var inningEndTime: String? = null

    /**
     * Kept as a nullable Int rather than a Boolean, like isForfeited and isFollowon, so a missing
     * JSON key stays null.
     */
    @Expose
    @SerializedName("is_declare")
    var isDeclare: Int? = null

    @Expose
    @SerializedName("is_forfeited")
    var isForfeited: Int? = null

    @Expose
    @SerializedName("is_followon")
    var isFollowon: Int? = null

    @Expose
    @SerializedName("total_run")
    var totalRun: Int? = null

    @Expose
    @SerializedName("total_wicket")
    var totalWicket: Int? = null

    @Expose
    @SerializedName("total_extra")
    var totalExtra: Int? = null

    /**
     * Stored as text, unlike the other totals, which are Ints.
     */
    @Expose
    @SerializedName("overs_played")
    var oversPlayed: String? = null

    @Expose
    @SerializedName("revised_target")
    var revisedTarget: Int? = null

    @Expose
    @SerializedName("revised_overs")
    var revisedOvers: Int? = null

    @Expose
    @SerializedName("penalty_run")
    var penaltyRun: Int? = null

    @Expose
    @SerializedName("lead_by")
    var leadBy: Int? = null

    @Expose
    @SerializedName("trail_by")
    var trailBy: Int? = null

    @Expose
    @SerializedName("summary")
    var summary: Summary? = null


    /**
     * Starts with every field null from the primary constructor, then overwrites each field from
     * the parcel. Reading one field out of order would shift every later value into the wrong
     * field.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns whatever typed value was written, including null. The safe cast as?
        // Int turns anything that is not an Int into null instead of throwing.
        teamId = parcel.readValue(Int::class.java.classLoader) as? Int
        inning = parcel.readValue(Int::class.java.classLoader) as? Int
        inningStartTime = parcel.readString()
        inningEndTime = parcel.readString()
        isDeclare = parcel.readValue(Int::class.java.classLoader) as? Int
        isForfeited = parcel.readValue(Int::class.java.classLoader) as? Int
        isFollowon = parcel.readValue(Int::class.java.classLoader) as? Int
        totalRun = parcel.readValue(Int::class.java.classLoader) as? Int
        totalWicket = parcel.readValue(Int::class.java.classLoader) as? Int
        totalExtra = parcel.readValue(Int::class.java.classLoader) as? Int
        oversPlayed = parcel.readString()
        revisedTarget = parcel.readValue(Int::class.java.classLoader) as? Int
        revisedOvers = parcel.readValue(Int::class.java.classLoader) as? Int
        penaltyRun = parcel.readValue(Int::class.java.classLoader) as? Int
        leadBy = parcel.readValue(Int::class.java.classLoader) as? Int
        trailBy = parcel.readValue(Int::class.java.classLoader) as? Int
        // Uses Summary's class loader to rebuild the nested object. A null written by
        // writeParcelable reads back as null.
        summary = parcel.readParcelable(Summary::class.java.classLoader)

    }

    /**
     * Must write in exactly the order the Parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(teamId)
        parcel.writeValue(inning)
        parcel.writeString(inningStartTime)
        parcel.writeString(inningEndTime)
        parcel.writeValue(isDeclare)
        parcel.writeValue(isForfeited)
        parcel.writeValue(isFollowon)
        parcel.writeValue(totalRun)
        parcel.writeValue(totalWicket)
        parcel.writeValue(totalExtra)
        parcel.writeString(oversPlayed)
        parcel.writeValue(revisedTarget)
        parcel.writeValue(revisedOvers)
        parcel.writeValue(penaltyRun)
        parcel.writeValue(leadBy)
        parcel.writeValue(trailBy)
        parcel.writeParcelable(summary,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Inning> {
        override fun createFromParcel(parcel: Parcel): Inning {
            return Inning(parcel)
        }

        override fun newArray(size: Int): Array<Inning?> {
            return arrayOfNulls(size)
        }
    }
}
