/*
 * Match holds one row of the match master table and converts it among a database Cursor row, a
 * Parcel, a JSONObject and several ContentValues maps. Each secondary constructor first runs the
 * empty primary constructor, so any field its source does not set keeps its default of 0 or null.
 * Parcel reading and writing share one fixed field order that differs from declaration order, so
 * those two methods must always change together. The ContentValues getters each expose a different
 * column subset for partial or full writes. toJSON keys its output by the same column constants
 * that the Cursor constructor reads.
 */
package com.norvirex.norvirex.model

import android.content.ContentValues
import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.database.NorviRexContract
import org.chromium.support_lib_boundary.util.constants.SharedStrings
import org.json.JSONException
import org.json.JSONObject

/**
 * All state is public mutable fields with defaults, so an instance made with the no-arg
 * constructor is an empty record that callers fill in before writing it out.
 */
class Match() : Parcelable {

    /**
     * Primary key of the match row, 0 until a source sets it. Every constructor reads it and
     * contentValueAll and toJSON write it, but the narrower ContentValues getters leave it out, so
     * they never choose or change which row they apply to.
     */
    @JvmField
    var pkMatchId: Int = 0
    @JvmField
    var matchType: String? = null
    @JvmField
    var matchTypeID: Int = 0
    @JvmField
    var ballType: String? = null
    @JvmField
    var pitchType: String? = null
    @JvmField
    var matchResult: String? = null
    /**
     * Kept as text, unlike balls and oversPerBowler, which are Int; the cursor, JSON and parcel
     * paths all carry it as a string.
     */
    @JvmField
    var overs: String? = null
    @JvmField
    var fkGroundId: Int = 0
    @JvmField
    var fkCityId: Int = 0
    var fkPOMPlayerId: Int = 0
    var fkBBoPlayerId: Int = 0
    var fkBBaPlayerId: Int = 0
    var fkBFPlayerId: Int = 0
    @JvmField
    var matchDateTime: String? = null
    @JvmField
    var fkCreatedBy: Int = 0
    @JvmField
    var createdDate: String? = null
    var fkTournamentGroupId: Int = 0
    @JvmField
    var fkTournamentId: Int = 0
    var fkPathId: Int = 0
    @JvmField
    var winBy: String? = null
    var modifiedDate: String? = null
    @JvmField
    var inning: Int = 0
    @JvmField
    var currentInning: Int = 0
    @JvmField
    var fkATeamID: Int = 0
    @JvmField
    var fkBTeamID: Int = 0
    @JvmField
    var teamAName: String? = null
    @JvmField
    var teamBName: String? = null
    @JvmField
    var fkTossWonTeamID: Int = 0
    @JvmField
    var fkBatFirstTeamID: Int = 0
    @JvmField
    var fkFieldFirstTeamID: Int = 0
    @JvmField
    var fkWonTeamID: Int = 0
    @JvmField
    var type: Int = 0
    @JvmField
    var fkTournamentRoundID: Int = 0
    @JvmField
    var overReduce: String? = null
    /**
     * Stored and transferred as an Int, not a Boolean; contentValueForDL writes it together with
     * isVJD, overReduce and isSuperOver.
     */
    @JvmField
    var isDL: Int = 0
    @JvmField
    var oversPerBowler: Int = 0
    var matchEndDateTime: String? = null
    @JvmField
    var isVJD: Int = 0
    @JvmField
    var isSuperOver: Int = 0
    @JvmField
    var balls: Int = 0
    @JvmField
    var ballsPerBowler: Int = 0
    @JvmField
    var oversPerPair: Int = 0
    /**
     * This field and fkMatchSubCategoryMasterID are filled by all three constructors and written
     * to the parcel. Neither contentValueAll nor toJSON includes them, so they do not reach the
     * database or JSON output through this class.
     */
    var fkMatchCategoryMasterID: Int = 0
    @JvmField
    var fkMatchSubCategoryMasterID: Int = 0
    @JvmField
    var fkHomeTeamId: Int = 0


    /**
     * Reads the row the cursor currently points at, so the caller must already have moved it to a
     * valid row. Each column is found by name through getColumnIndex, so the query's column order
     * does not matter, but every column named here must be in the cursor's projection.
     */
    constructor(cursor: Cursor) : this() {
        pkMatchId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_PK_MACTHID))
        matchType = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_MATCHTYPE))
        matchTypeID = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_MATCHTYPE_ID))
        ballType = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_BALLTYPE))
        pitchType = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_PITCHTYPE))
        matchResult = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_MATCHRESULT))
        overs = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_OVERS))
        fkGroundId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_GROUNDID))
        fkCityId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_CITYID))
        fkPOMPlayerId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_POM_PLAYERID))
        fkBBoPlayerId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_BBO_PLAYERID))
        fkBBaPlayerId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_BBA_PLAYERID))
        fkBFPlayerId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_BF_PLAYERID))
        matchDateTime = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_MATCHDATETIME))
        fkCreatedBy = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_CREATEDBY))
        createdDate = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_CREATEDDATE))
        fkTournamentGroupId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_TOURNAMENTGROUPID))
        fkTournamentId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_TOURNAMENTID))
        fkPathId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_PATHID))
        winBy = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_WINBY))
        modifiedDate = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_MODIFIEDDATE))
        inning = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_INNING))
        currentInning = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_CURRENTINNING))
        fkATeamID = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_A_TEAMID))
        fkBTeamID = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_B_TEAMID))
        teamAName = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_TEAM_A_NAME))
        teamBName = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_TEAM_B_NAME))
        fkTossWonTeamID = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_TOSS_WON_TEAMID))
        fkBatFirstTeamID = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_BAT_FIRST_TEAMID))
        fkFieldFirstTeamID = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_FIELD_FIRST_TEAMID))
        fkWonTeamID = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_WON_TEAMID))
        type = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_TYPE))
        fkTournamentRoundID = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_TOURNAMENT_ROUNDID))
        overReduce = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_OVER_REDUCE))
        isDL = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_ISDL))
        oversPerBowler = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_OVERSPERBOWLER))
        matchEndDateTime = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_MATCHEND_DATETIME))
        isVJD = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_ISVJD))
        isSuperOver = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_ISSUPEROVER))
        balls = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_BALLS))
        ballsPerBowler = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_BALLSPERBOWLER))
        oversPerPair = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_OVERS_PER_PAIR))
        fkMatchCategoryMasterID = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_MATCH_CATEGORY_MASTERID))
        fkMatchSubCategoryMasterID = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_MATCH_SUBCATEGORY_MASTERID))
        fkHomeTeamId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_HOME_TEAM_ID))
    }

    /**
     * Replays writeToParcel value by value. A Parcel stores no field names, so the reads must
     * match the writes in exact order and type. One reordered, added or dropped line on either
     * side misaligns every value after it.
     */
    constructor(parcel: Parcel) : this() {
        pkMatchId = parcel.readInt()
        fkGroundId = parcel.readInt()
        fkCityId = parcel.readInt()
        fkPOMPlayerId = parcel.readInt()
        fkBBoPlayerId = parcel.readInt()
        fkBBaPlayerId = parcel.readInt()
        fkBFPlayerId = parcel.readInt()
        fkCreatedBy = parcel.readInt()
        fkTournamentGroupId = parcel.readInt()
        fkTournamentId = parcel.readInt()
        fkPathId = parcel.readInt()
        // The strings start only after the first eleven ints. readString gives back null wherever
        // writeString wrote null, so nullable fields keep their null across the parcel.
        matchType = parcel.readString()
        ballType = parcel.readString()
        pitchType = parcel.readString()
        matchResult = parcel.readString()
        matchDateTime = parcel.readString()
        createdDate = parcel.readString()
        winBy = parcel.readString()
        modifiedDate = parcel.readString()
        overs = parcel.readString()
        // Positions must line up with the writes: eleven ints plus nine strings come first, so
        // inning is the 21st value here because writeToParcel also writes it 21st.
        inning = parcel.readInt()
        currentInning = parcel.readInt()
        fkATeamID = parcel.readInt()
        fkBTeamID = parcel.readInt()
        teamAName = parcel.readString()
        teamBName = parcel.readString()
        fkTossWonTeamID = parcel.readInt()
        fkBatFirstTeamID = parcel.readInt()
        fkFieldFirstTeamID = parcel.readInt()
        fkWonTeamID = parcel.readInt()
        type = parcel.readInt()
        fkTournamentRoundID = parcel.readInt()
        isDL = parcel.readInt()
        // overReduce sits between isDL and oversPerBowler, an order unlike the cursor and JSON
        // constructors. It must stay matched to writeToParcel, not to them.
        overReduce = parcel.readString()
        oversPerBowler = parcel.readInt()
        matchEndDateTime = parcel.readString()
        isVJD = parcel.readInt()
        isSuperOver = parcel.readInt()
        balls = parcel.readInt()
        ballsPerBowler = parcel.readInt()
        oversPerPair = parcel.readInt()
        fkMatchCategoryMasterID = parcel.readInt()
        fkMatchSubCategoryMasterID = parcel.readInt()
        fkHomeTeamId = parcel.readInt()
        // matchTypeID is the last value writeToParcel writes, so it must also be read last, away
        // from matchType where the other constructors read it.
        matchTypeID = parcel.readInt()
    }

    /**
     * Every field uses an opt accessor, which does not throw. A missing or non-numeric key gives 0
     * for Int fields, and a missing key gives an empty string for String fields. So string fields
     * built this way are not null even when the key is absent.
     */
    constructor(jsonObject: JSONObject) : this() {
        // The keys here are literal strings, while toJSON keys by NorviRexContract column
        // constants. Output from toJSON reads back through this constructor only where the two
        // sets of names agree, so a change on either side must be checked against the other.
        pkMatchId = jsonObject.optInt("pk_matchID")
        matchType = jsonObject.optString("matchType")
        matchTypeID = jsonObject.optInt("matchTypeID")
        ballType = jsonObject.optString("ballType")
        pitchType = jsonObject.optString("pitchType")
        matchResult = jsonObject.optString("matchResult")
        // This key comes from SharedStrings rather than a literal like its neighbours; the lookup
        // uses whatever text that constant holds.
        overs = jsonObject.optString(SharedStrings.oversKey)
        fkGroundId = jsonObject.optInt("fk_groundID")
        fkCityId = jsonObject.optInt("fk_cityID")
        fkPOMPlayerId = jsonObject.optInt("fk_POM_PlayerID")
        fkBBoPlayerId = jsonObject.optInt("fk_BBo_PlayerID")
        fkBBaPlayerId = jsonObject.optInt("fk_BBa_PlayerID")
        fkBFPlayerId = jsonObject.optInt("fk_BF_PlayerID")
        matchDateTime = jsonObject.optString("matchDateTime")
        fkCreatedBy = jsonObject.optInt("fk_createdBy")
        createdDate = jsonObject.optString("createdDate")
        fkTournamentGroupId = jsonObject.optInt("fk_tournamentGroupID")
        fkTournamentId = jsonObject.optInt("fk_tournamentID")
        fkPathId = jsonObject.optInt("fk_pathID")
        winBy = jsonObject.optString("winBy")
        modifiedDate = jsonObject.optString("modifiedDate")
        inning = jsonObject.optInt("inning")
        currentInning = jsonObject.optInt("currentInning")
        fkATeamID = jsonObject.optInt("fk_A_teamID")
        fkBTeamID = jsonObject.optInt("fk_B_teamID")
        teamAName = jsonObject.optString("teamA_Name")
        teamBName = jsonObject.optString("teamB_Name")
        fkTossWonTeamID = jsonObject.optInt("fk_tossWonTeamID")
        fkBatFirstTeamID = jsonObject.optInt("fk_batFirstTeamID")
        fkFieldFirstTeamID = jsonObject.optInt("fk_fieldFirstTeamID")
        fkWonTeamID = jsonObject.optInt("fk_wonTeamID")
        type = jsonObject.optInt("type")
        fkTournamentRoundID = jsonObject.optInt("fk_tournamentRoundID")
        overReduce = jsonObject.optString("overReduce")
        isDL = jsonObject.optInt("isDL")
        oversPerBowler = jsonObject.optInt("oversPerBowler")
        matchEndDateTime = jsonObject.optString("matchEndDateTime")
        isVJD = jsonObject.optInt("isVJD")
        isSuperOver = jsonObject.optInt("isSuperOver")
        balls = jsonObject.optInt("balls")
        ballsPerBowler = jsonObject.optInt("ballsPerBowler")
        oversPerPair = jsonObject.optInt("oversPerPair")
        fkMatchCategoryMasterID = jsonObject.optInt("fk_matchCategoryMasterID")
        fkMatchSubCategoryMasterID = jsonObject.optInt("fk_matchSubCategoryMasterID")
        fkHomeTeamId = jsonObject.optInt("fk_homeTeamID")
    }


    /**
     * Builds a partial update of nine columns: matchResult, winBy, fkWonTeamID, overs,
     * oversPerBowler, isSuperOver, balls, ballsPerBowler and oversPerPair. It carries no primary
     * key, so the caller picks the row with its own where clause. Each read of the property makes
     * a fresh ContentValues from the current field values.
     */
    val contentValue: ContentValues get() {
        val values = ContentValues()
        // A null String is stored as a null entry, not skipped, so an update with it writes NULL
        // to that column.
        values.put(NorviRexContract.MatchMaster.C_MATCHRESULT, matchResult)
        values.put(NorviRexContract.MatchMaster.C_WINBY, winBy)
        // fkWonTeamID is an Int, so an unset winner is written as 0, not NULL.
        values.put(NorviRexContract.MatchMaster.C_FK_WON_TEAMID, fkWonTeamID)
        values.put(NorviRexContract.MatchMaster.C_OVERS, overs)
        values.put(NorviRexContract.MatchMaster.C_OVERSPERBOWLER, oversPerBowler)
        values.put(NorviRexContract.MatchMaster.C_ISSUPEROVER, isSuperOver)
        values.put(NorviRexContract.MatchMaster.C_BALLS, balls)
        values.put(NorviRexContract.MatchMaster.C_BALLSPERBOWLER, ballsPerBowler)
        values.put(NorviRexContract.MatchMaster.C_OVERS_PER_PAIR, oversPerPair)
        return values
    }

    /**
     * Puts 43 columns, every column the Cursor constructor reads except the category and
     * sub-category ids. Because the primary key is included, the map describes a whole row.
     */
    val contentValueAll: ContentValues get() {

        val values = ContentValues()

        // The key is written as a plain value, so a default pkMatchId of 0 goes into the map as 0
        // rather than being left out.
        values.put(NorviRexContract.MatchMaster.C_PK_MACTHID, pkMatchId)
        values.put(NorviRexContract.MatchMaster.C_MATCHTYPE, matchType)
        values.put(NorviRexContract.MatchMaster.C_MATCHTYPE_ID, matchTypeID)
        values.put(NorviRexContract.MatchMaster.C_BALLTYPE, ballType)
        values.put(NorviRexContract.MatchMaster.C_PITCHTYPE, pitchType)
        values.put(NorviRexContract.MatchMaster.C_MATCHRESULT, matchResult)
        values.put(NorviRexContract.MatchMaster.C_OVERS, overs)
        values.put(NorviRexContract.MatchMaster.C_FK_GROUNDID, fkGroundId)
        values.put(NorviRexContract.MatchMaster.C_FK_CITYID, fkCityId)
        values.put(NorviRexContract.MatchMaster.C_FK_POM_PLAYERID, fkPOMPlayerId)
        values.put(NorviRexContract.MatchMaster.C_FK_BBO_PLAYERID, fkBBoPlayerId)
        values.put(NorviRexContract.MatchMaster.C_FK_BBA_PLAYERID, fkBBaPlayerId)
        values.put(NorviRexContract.MatchMaster.C_FK_BF_PLAYERID, fkBFPlayerId)
        values.put(NorviRexContract.MatchMaster.C_MATCHDATETIME, matchDateTime)
        values.put(NorviRexContract.MatchMaster.C_FK_CREATEDBY, fkCreatedBy)
        values.put(NorviRexContract.MatchMaster.C_CREATEDDATE, createdDate)
        values.put(NorviRexContract.MatchMaster.C_FK_TOURNAMENTGROUPID, fkTournamentGroupId)
        values.put(NorviRexContract.MatchMaster.C_FK_TOURNAMENTID, fkTournamentId)
        values.put(NorviRexContract.MatchMaster.C_FK_PATHID, fkPathId)
        values.put(NorviRexContract.MatchMaster.C_WINBY, winBy)
        values.put(NorviRexContract.MatchMaster.C_MODIFIEDDATE, modifiedDate)

        values.put(NorviRexContract.MatchMaster.C_INNING, inning)
        values.put(NorviRexContract.MatchMaster.C_CURRENTINNING, currentInning)
        values.put(NorviRexContract.MatchMaster.C_FK_A_TEAMID, fkATeamID)
        values.put(NorviRexContract.MatchMaster.C_FK_B_TEAMID, fkBTeamID)
        values.put(NorviRexContract.MatchMaster.C_TEAM_A_NAME, teamAName)
        values.put(NorviRexContract.MatchMaster.C_TEAM_B_NAME, teamBName)
        values.put(NorviRexContract.MatchMaster.C_FK_TOSS_WON_TEAMID, fkTossWonTeamID)
        values.put(NorviRexContract.MatchMaster.C_FK_BAT_FIRST_TEAMID, fkBatFirstTeamID)
        values.put(NorviRexContract.MatchMaster.C_FK_FIELD_FIRST_TEAMID, fkFieldFirstTeamID)
        values.put(NorviRexContract.MatchMaster.C_FK_WON_TEAMID, fkWonTeamID)
        values.put(NorviRexContract.MatchMaster.C_TYPE, type)
        values.put(NorviRexContract.MatchMaster.C_FK_TOURNAMENT_ROUNDID, fkTournamentRoundID)
        values.put(NorviRexContract.MatchMaster.C_OVER_REDUCE, overReduce)
        values.put(NorviRexContract.MatchMaster.C_ISDL, isDL)
        values.put(NorviRexContract.MatchMaster.C_OVERSPERBOWLER, oversPerBowler)
        values.put(NorviRexContract.MatchMaster.C_MATCHEND_DATETIME, matchEndDateTime)
        values.put(NorviRexContract.MatchMaster.C_ISVJD, isVJD)
        values.put(NorviRexContract.MatchMaster.C_ISSUPEROVER, isSuperOver)
        values.put(NorviRexContract.MatchMaster.C_BALLS, balls)
        values.put(NorviRexContract.MatchMaster.C_BALLSPERBOWLER, ballsPerBowler)
        values.put(NorviRexContract.MatchMaster.C_OVERS_PER_PAIR, oversPerPair)
        values.put(NorviRexContract.MatchMaster.C_FK_HOME_TEAM_ID, fkHomeTeamId)
        return values
    }

    /**
     * Writes only isDL, isVJD, overReduce and isSuperOver, so a caller can persist these together
     * without touching any other column of the row.
     */
    val contentValueForDL: ContentValues get() {
        val values = ContentValues()
        values.put(NorviRexContract.MatchMaster.C_ISDL, isDL)
        values.put(NorviRexContract.MatchMaster.C_ISVJD, isVJD)
        values.put(NorviRexContract.MatchMaster.C_OVER_REDUCE, overReduce)
        values.put(NorviRexContract.MatchMaster.C_ISSUPEROVER, isSuperOver)
        return values
    }

    /**
     * Writes only currentInning and type, so the caller can update the innings state without
     * rewriting the rest of the row.
     */
    val contentValueInning: ContentValues get() {
        val values = ContentValues()
        values.put(NorviRexContract.MatchMaster.C_CURRENTINNING, currentInning)
        values.put(NorviRexContract.MatchMaster.C_TYPE, type)
        return values
    }

    /**
     * Single-column update of isSuperOver. contentValue, contentValueAll and contentValueForDL
     * also carry this column, so any of them overwrites the same value.
     */
    val contentValueSuperOver: ContentValues get() {
        val values = ContentValues()
        values.put(NorviRexContract.MatchMaster.C_ISSUPEROVER, isSuperOver)
        return values
    }

    /**
     * Writes the same 43 keys as contentValueAll, named by the same column constants the Cursor
     * constructor reads, so the output mirrors a table row rather than the literal keys the JSON
     * constructor expects.
     */
    fun toJSON(): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(NorviRexContract.MatchMaster.C_PK_MACTHID, pkMatchId)
            jsonObject.put(NorviRexContract.MatchMaster.C_MATCHTYPE, matchType)
            jsonObject.put(NorviRexContract.MatchMaster.C_MATCHTYPE_ID, matchTypeID)
            jsonObject.put(NorviRexContract.MatchMaster.C_BALLTYPE, ballType)
            jsonObject.put(NorviRexContract.MatchMaster.C_PITCHTYPE, pitchType)
            // JSONObject.put with a null value removes the key instead of storing null, so a null
            // String field such as matchResult is absent from the output rather than present as
            // null.
            jsonObject.put(NorviRexContract.MatchMaster.C_MATCHRESULT, matchResult)
            jsonObject.put(NorviRexContract.MatchMaster.C_OVERS, overs)
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_GROUNDID, fkGroundId)
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_CITYID, fkCityId)
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_POM_PLAYERID, fkPOMPlayerId)
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_BBO_PLAYERID, fkBBoPlayerId)
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_BBA_PLAYERID, fkBBaPlayerId)
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_BF_PLAYERID, fkBFPlayerId)
            jsonObject.put(NorviRexContract.MatchMaster.C_MATCHDATETIME, matchDateTime)
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_CREATEDBY, fkCreatedBy)
            jsonObject.put(NorviRexContract.MatchMaster.C_CREATEDDATE, createdDate)
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_TOURNAMENTGROUPID, fkTournamentGroupId)
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_TOURNAMENTID, fkTournamentId)
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_PATHID, fkPathId)
            jsonObject.put(NorviRexContract.MatchMaster.C_WINBY, winBy)
            jsonObject.put(NorviRexContract.MatchMaster.C_MODIFIEDDATE, modifiedDate)

            jsonObject.put(NorviRexContract.MatchMaster.C_INNING, inning)
            jsonObject.put(NorviRexContract.MatchMaster.C_CURRENTINNING, currentInning)
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_A_TEAMID, fkATeamID)
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_B_TEAMID, fkBTeamID)
            jsonObject.put(NorviRexContract.MatchMaster.C_TEAM_A_NAME, teamAName)
            jsonObject.put(NorviRexContract.MatchMaster.C_TEAM_B_NAME, teamBName)
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_TOSS_WON_TEAMID, fkTossWonTeamID)
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_BAT_FIRST_TEAMID, fkBatFirstTeamID)
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_FIELD_FIRST_TEAMID, fkFieldFirstTeamID)
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_WON_TEAMID, fkWonTeamID)
            jsonObject.put(NorviRexContract.MatchMaster.C_TYPE, type)
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_TOURNAMENT_ROUNDID, fkTournamentRoundID)
            jsonObject.put(NorviRexContract.MatchMaster.C_OVER_REDUCE, overReduce)
            jsonObject.put(NorviRexContract.MatchMaster.C_ISDL, isDL)
            jsonObject.put(NorviRexContract.MatchMaster.C_OVERSPERBOWLER, oversPerBowler)
            jsonObject.put(NorviRexContract.MatchMaster.C_MATCHEND_DATETIME, matchEndDateTime)

            jsonObject.put(NorviRexContract.MatchMaster.C_ISVJD, isVJD)
            jsonObject.put(NorviRexContract.MatchMaster.C_ISSUPEROVER, isSuperOver)
            jsonObject.put(NorviRexContract.MatchMaster.C_BALLS, balls)
            jsonObject.put(NorviRexContract.MatchMaster.C_BALLSPERBOWLER, ballsPerBowler)
            jsonObject.put(NorviRexContract.MatchMaster.C_OVERS_PER_PAIR, oversPerPair)

            jsonObject.put(NorviRexContract.MatchMaster.C_FK_HOME_TEAM_ID, fkHomeTeamId)


        } catch (e: JSONException) {
            // The exception is only logged, not rethrown, so a failure part way through returns an
            // object holding just the keys put before it.
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Writes 45 values in the fixed order the Parcel constructor replays: eleven id ints, nine
     * strings, then the innings, team and setting fields, ending with matchTypeID. The flags
     * argument is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pkMatchId)
        parcel.writeInt(fkGroundId)
        parcel.writeInt(fkCityId)
        parcel.writeInt(fkPOMPlayerId)
        parcel.writeInt(fkBBoPlayerId)
        parcel.writeInt(fkBBaPlayerId)
        parcel.writeInt(fkBFPlayerId)
        parcel.writeInt(fkCreatedBy)
        parcel.writeInt(fkTournamentGroupId)
        parcel.writeInt(fkTournamentId)
        parcel.writeInt(fkPathId)
        parcel.writeString(matchType)
        parcel.writeString(ballType)
        parcel.writeString(pitchType)
        parcel.writeString(matchResult)
        parcel.writeString(matchDateTime)
        parcel.writeString(createdDate)
        parcel.writeString(winBy)
        parcel.writeString(modifiedDate)
        parcel.writeString(overs)
        parcel.writeInt(inning)
        parcel.writeInt(currentInning)
        parcel.writeInt(fkATeamID)
        parcel.writeInt(fkBTeamID)
        parcel.writeString(teamAName)
        parcel.writeString(teamBName)
        parcel.writeInt(fkTossWonTeamID)
        parcel.writeInt(fkBatFirstTeamID)
        parcel.writeInt(fkFieldFirstTeamID)
        parcel.writeInt(fkWonTeamID)
        parcel.writeInt(type)
        parcel.writeInt(fkTournamentRoundID)
        parcel.writeInt(isDL)
        parcel.writeString(overReduce)
        parcel.writeInt(oversPerBowler)
        parcel.writeString(matchEndDateTime)
        parcel.writeInt(isVJD)
        parcel.writeInt(isSuperOver)
        parcel.writeInt(balls)
        parcel.writeInt(ballsPerBowler)
        parcel.writeInt(oversPerPair)
        parcel.writeInt(fkMatchCategoryMasterID)
        parcel.writeInt(fkMatchSubCategoryMasterID)
        parcel.writeInt(fkHomeTeamId)
        parcel.writeInt(matchTypeID)
    }

    /**
     * Returns 0 because the parcel carries only ints and strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it compile to the static CREATOR field that Android looks
     * up when it rebuilds a Match from a Parcel. createFromParcel simply delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<Match> {
        override fun createFromParcel(parcel: Parcel): Match {
            return Match(parcel)
        }

        /**
         * The array's elements start as null, and the caller fills them.
         */
        override fun newArray(size: Int): Array<Match?> {
            return arrayOfNulls(size)
        }
    }

}
