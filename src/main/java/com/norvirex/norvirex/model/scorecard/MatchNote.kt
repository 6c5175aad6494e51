/*
 * Holds one match note parsed by Gson and lets it travel between Android components as a
 * Parcelable. The six annotated fields map to JSON keys and are written and read through a Parcel
 * in one fixed order, and writeToParcel and the Parcel constructor must keep that order in step.
 * matchNoteTitle carries no Gson annotation and is never written to the parcel, so a copy rebuilt
 * from a Parcel always starts with an empty title.
 */
package com.norvirex.norvirex.model.scorecard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MatchNote() : Parcelable {

    @SerializedName("match_note_type_id")
    @Expose
    private var matchNoteTypeId: Int? = null
    @SerializedName("team_id")
    @Expose
    private var teamId: Int? = null
    @SerializedName("inning")
    @Expose
    private var inning: Int? = null
    @SerializedName("day")
    @Expose
    private var day: Int? = null
    @SerializedName("is_scorer_note")
    @Expose
    private var isScorerNote: Int? = null
    @SerializedName("note")
    @Expose
    private var note: String? = null
    var matchNoteTitle: String = ""

    /**
     * Rebuilds a note from the fields writeToParcel wrote. readValue reads back the type tag that
     * writeValue stored, so a null Int or String comes back as null rather than as zero or an
     * empty string.
     */
    constructor(`in`: Parcel) : this() {
        // The title is not part of the parcel, so it is set to empty here.
        matchNoteTitle = ""
        this.matchNoteTypeId = `in`.readValue(Int::class.java.classLoader) as Int?
        this.teamId = `in`.readValue(Int::class.java.classLoader) as Int?
        this.inning = `in`.readValue(Int::class.java.classLoader) as Int?
        this.day = `in`.readValue(Int::class.java.classLoader) as Int?
        this.isScorerNote = `in`.readValue(Int::class.java.classLoader) as Int?
        this.note = `in`.readValue(String::class.java.classLoader) as String?
    }

    fun getMatchNoteTypeId(): Int? {
        return matchNoteTypeId
    }

    fun setMatchNoteTypeId(matchNoteTypeId: Int?) {
        this.matchNoteTypeId = matchNoteTypeId
    }

    fun getTeamId(): Int? {
        return teamId
    }

    fun setTeamId(teamId: Int?) {
        this.teamId = teamId
    }

    fun getInning(): Int? {
        return inning
    }

    fun setInning(inning: Int?) {
        this.inning = inning
    }

    fun getDay(): Int? {
        return day
    }

    fun setDay(day: Int?) {
        this.day = day
    }

    /**
     * Returns the raw integer from "is_scorer_note" rather than a Boolean, and it can be null when
     * the key was absent.
     */
    fun isScorerNote(): Int? {
        return isScorerNote
    }

    fun setScorerNote(isScorerNote: Int?) {
        this.isScorerNote = isScorerNote
    }

    fun getNote(): String? {
        return note
    }

    fun setNote(note: String?) {
        this.note = note
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes must stay exactly as the constructor reads them, because a Parcel
     * stores no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(matchNoteTypeId)
        dest.writeValue(teamId)
        dest.writeValue(inning)
        dest.writeValue(day)
        dest.writeValue(isScorerNote)
        dest.writeValue(note)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to unparcel it.
     */
    companion object CREATOR : Parcelable.Creator<MatchNote> {

        override fun newArray(size: Int): Array<MatchNote?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): MatchNote {
            return MatchNote(source)
        }

    }

}
