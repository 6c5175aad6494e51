/*
 * Maps one fielding record from JSON through Gson, keyed by the SerializedName strings, and passes
 * it between Android components as a Parcelable. Gson fills an instance made by the no-arg primary
 * constructor, so a key missing from the JSON keeps the property's default. For parceling,
 * writeToParcel writes all 29 properties. The secondary constructor rebuilds them by running the
 * same defaults first and then overwriting every one, and CREATOR links the two for the framework.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor sets the defaults: -1 for the three id properties, 0 for isPro and
 * an empty string for each String.
 */
class FieldingInsightsData() : Parcelable {

    /**
     * Every property is nullable. Gson keeps the default when the key is absent but stores null
     * when the JSON value is null, so callers may see -1, 0 or an empty string as well as null.
     */
    @SerializedName("player_id")
    @Expose
    var playerId: Int? = -1

    @SerializedName("player_name")
    @Expose
    var playerName: String? = ""

    @SerializedName("inning_title")
    @Expose
    var inningTitle: String? = ""

    /**
     * This is an Int rather than a Boolean, so it holds whatever number the JSON sends, and it
     * stays 0 when the key is missing.
     */
    @SerializedName("is_pro")
    @Expose
    var isPro: Int? = 0

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = ""

    @SerializedName("dropped_by")
    @Expose
    var droppedBy: String? = ""

    @SerializedName("caught_by")
    @Expose
    var caughtBy: String? = ""

    @SerializedName("lost_by")
    @Expose
    var lostBy: String? = ""

    @SerializedName("runs_saved_by")
    @Expose
    var runsSavedBy: String? = ""

    @SerializedName("region")
    @Expose
    var region: String? = ""

    @SerializedName("bowler_player_id")
    @Expose
    var bowlerPlayerId: Int? = -1

    @SerializedName("bowler_name")
    @Expose
    var bowlerName: String? = ""

    @SerializedName("dropped_at_text")
    @Expose
    var droppedAtText: String? = ""

    @SerializedName("dropped_at_overs")
    @Expose
    var droppedAtOvers: String? = ""

    @SerializedName("dropped_at_score")
    @Expose
    var droppedAtScore: String? = ""

    @SerializedName("dropped_at_team_score")
    @Expose
    var droppedAtTeamScore: String? = ""

    @SerializedName("last_at_text")
    @Expose
    var lastAtText: String? = ""

    @SerializedName("last_at_overs")
    @Expose
    var lastAtOvers: String? = ""

    @SerializedName("last_at_score")
    @Expose
    var lastAtScore: String? = ""

    @SerializedName("last_at_team_score")
    @Expose
    var lastAtTeamScore: String? = ""

    @SerializedName("statement")
    @Expose
    var statement: String? = ""

    @SerializedName("lost_at_text")
    @Expose
    var lostAtText: String? = ""

    @SerializedName("lost_at_overs")
    @Expose
    var lostAtOvers: String? = ""

    @SerializedName("runs_lost")
    @Expose
    var runsLost: String? = ""

    @SerializedName("saved_at_text")
    @Expose
    var savedAtText: String? = ""

    @SerializedName("saved_at_overs")
    @Expose
    var savedAtOvers: String? = ""

    @SerializedName("runs_saved")
    @Expose
    var runsSaved: String? = ""

    @SerializedName("batsman_id")
    @Expose
    var batsmanId: Int? = -1

    @SerializedName("batsman_name")
    @Expose
    var batsmanName: String? = ""

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving one
     * on either side shifts every later value and breaks the casts. A null, such as a JSON null
     * from Gson, is read back as null.
     */
    constructor(parcel: Parcel) : this() {
        // Values 1, 4, 11 and 28 are the Int ones (playerId, isPro, bowlerPlayerId, batsmanId),
        // and the other 25 are Strings. readValue returns the boxed value for the tag it finds, so
        // a String arriving at one of these Int? casts throws ClassCastException.
        playerId = parcel.readValue(Int::class.java.classLoader) as Int?
        playerName = parcel.readValue(String::class.java.classLoader) as String?
        inningTitle = parcel.readValue(String::class.java.classLoader) as String?
        isPro = parcel.readValue(Int::class.java.classLoader) as Int?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        droppedBy = parcel.readValue(String::class.java.classLoader) as String?
        caughtBy = parcel.readValue(String::class.java.classLoader) as String?
        lostBy = parcel.readValue(String::class.java.classLoader) as String?
        runsSavedBy = parcel.readValue(String::class.java.classLoader) as String?
        region = parcel.readValue(String::class.java.classLoader) as String?
        bowlerPlayerId = parcel.readValue(Int::class.java.classLoader) as Int?
        bowlerName = parcel.readValue(String::class.java.classLoader) as String?
        droppedAtText = parcel.readValue(String::class.java.classLoader) as String?
        droppedAtOvers = parcel.readValue(String::class.java.classLoader) as String?
        droppedAtScore = parcel.readValue(String::class.java.classLoader) as String?
        droppedAtTeamScore = parcel.readValue(String::class.java.classLoader) as String?
        lastAtText = parcel.readValue(String::class.java.classLoader) as String?
        lastAtOvers = parcel.readValue(String::class.java.classLoader) as String?
        lastAtScore = parcel.readValue(String::class.java.classLoader) as String?
        lastAtTeamScore = parcel.readValue(String::class.java.classLoader) as String?
        statement = parcel.readValue(String::class.java.classLoader) as String?
        lostAtText = parcel.readValue(String::class.java.classLoader) as String?
        lostAtOvers = parcel.readValue(String::class.java.classLoader) as String?
        runsLost = parcel.readValue(String::class.java.classLoader) as String?
        savedAtText = parcel.readValue(String::class.java.classLoader) as String?
        savedAtOvers = parcel.readValue(String::class.java.classLoader) as String?
        runsSaved = parcel.readValue(String::class.java.classLoader) as String?
        batsmanId = parcel.readValue(Int::class.java.classLoader) as Int?
        batsmanName = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * writeValue stores a type tag before each value, which lets null, Int and String come back as
     * the same kind. The 29 calls below set the order that the Parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(playerId)
        parcel.writeValue(playerName)
        parcel.writeValue(inningTitle)
        parcel.writeValue(isPro)
        parcel.writeValue(profilePhoto)
        parcel.writeValue(droppedBy)
        parcel.writeValue(caughtBy)
        parcel.writeValue(lostBy)
        parcel.writeValue(runsSavedBy)
        parcel.writeValue(region)
        // This is the eleventh value and the second Int, and it must stay here to match the
        // bowlerPlayerId read.
        parcel.writeValue(bowlerPlayerId)
        parcel.writeValue(bowlerName)
        parcel.writeValue(droppedAtText)
        parcel.writeValue(droppedAtOvers)
        parcel.writeValue(droppedAtScore)
        parcel.writeValue(droppedAtTeamScore)
        parcel.writeValue(lastAtText)
        parcel.writeValue(lastAtOvers)
        parcel.writeValue(lastAtScore)
        parcel.writeValue(lastAtTeamScore)
        parcel.writeValue(statement)
        parcel.writeValue(lostAtText)
        parcel.writeValue(lostAtOvers)
        parcel.writeValue(runsLost)
        parcel.writeValue(savedAtText)
        parcel.writeValue(savedAtOvers)
        parcel.writeValue(runsSaved)
        // This is the twenty-eighth value and the last Int, and batsmanName after it closes the
        // record.
        parcel.writeValue(batsmanId)
        parcel.writeValue(batsmanName)
    }

    /**
     * Returns 0 because no property holds a file descriptor; only Int and String values are
     * written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static field of that name, which is where
     * the Android framework looks for the factory when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<FieldingInsightsData> {
        override fun createFromParcel(parcel: Parcel): FieldingInsightsData {
            return FieldingInsightsData(parcel)
        }

        override fun newArray(size: Int): Array<FieldingInsightsData?> {
            // Returns nulls in every slot, and the caller fills the array.
            return arrayOfNulls(size)
        }
    }
}
