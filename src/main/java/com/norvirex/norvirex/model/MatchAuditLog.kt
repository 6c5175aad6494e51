/*
 * MatchAuditLog holds one audit row for an event in a match: match, team, innings, over and ball
 * position, event text, an optional method, class and parameters, and a timestamp. The two field
 * constructors build new entries and stamp them with the current time. The Cursor constructor
 * rebuilds a stored row, and contentValues turns an entry back into column values for writing. The
 * id travels only one way: it is read from a cursor but never written by contentValues, so a newly
 * built entry keeps it at 0.
 */
package com.norvirex.norvirex.model

import android.content.ContentValues
import android.database.Cursor
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.database.NorviRexContract
import java.util.Locale

class MatchAuditLog {
    /**
     * Set only by the Cursor constructor; entries built from fields keep 0 here.
     */
    var pkMatchAuditLogID: Int = 0
    var fkMatchId: Int = 0
    var fkTeamId: Int = 0
    var innings: Int = 0
    /*Over no in which ball added*/
    var over: Int = 0
    /*over no/over x ball e.g. 2.4,1.2*/
    var matchOvers: String? = null
    /*ball for a over e.g. over: 0.7 ball :7.0*/
    var ball: String? = null
    var event: String? = null
    var eventDateTime: String? = null
    var methodName: String? = null
    var className: String? = null
    var parameters: String? = null

    //to add entry aggregate to db
    constructor(fkMatchId: Int, fkTeamId: Int, innings: Int, over: Int, matchOver: String, ball: String?, event: String?) {
        this.fkMatchId = fkMatchId
        this.fkTeamId = fkTeamId
        this.innings = innings
        this.over = over
        this.matchOvers = matchOver
        this.ball = ball
        this.event = event
        // The time is taken when the object is built, not when it is written, so an entry built
        // early and saved later keeps its earlier build time.
        this.eventDateTime = Utils.getCurrentDateTimeWithYearDBFormat()
    }

    //to add entry aggregate to db
    constructor(fkMatchId: Int, fkTeamId: Int, innings: Int, over: Int, matchOver: String, ball: String?, event: String?, methodName: String?, className: String?, parameters: String?) {
        this.fkMatchId = fkMatchId
        this.fkTeamId = fkTeamId
        this.innings = innings
        this.over = over
        this.matchOvers = matchOver
        this.ball = ball
        this.event = event
        // Only this constructor fills methodName, className and parameters; the shorter one leaves
        // them null, and contentValues then puts nulls for those columns.
        this.methodName = methodName
        this.className = className
        this.parameters = parameters
        this.eventDateTime = Utils.getCurrentDateTimeWithYearDBFormat()
    }

    //to map cursor aggregate to model aggregate
    constructor(cursor: Cursor) {
        // Reads the cursor's current row without moving it, so the caller must position the cursor
        // first. getColumnIndex returns -1 for a column the cursor lacks, so the query must select
        // every column read below.
        pkMatchAuditLogID = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchAuditLog.C_PK_MATCH_AUDIT_LOGID))
        fkMatchId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchAuditLog.C_FK_MATCHID))
        fkTeamId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchAuditLog.C_FK_TEAMID))
        innings = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchAuditLog.C_INNING))
        over = cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchAuditLog.C_OVER))
        // Text columns that hold SQL NULL come back as null, which is why these fields are
        // nullable.
        ball = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchAuditLog.C_BALL))
        matchOvers = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchAuditLog.C_MATCH_OVER))
        event = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchAuditLog.C_EVENT))
        className = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchAuditLog.C_CLASS_NAME))
        methodName = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchAuditLog.C_METHOD_NAME))
        parameters = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchAuditLog.C_PARAMETERS))
        eventDateTime = cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchAuditLog.C_EVENT_DATE_TIME))

    }

    /**
     * Builds a new ContentValues on each access from the current field values. The id is left out,
     * and null text fields are put as nulls.
     */
    val contentValues: ContentValues
        get() {
            val cValue = ContentValues()
            cValue.put(NorviRexContract.MatchAuditLog.C_FK_MATCHID, this.fkMatchId)
            cValue.put(NorviRexContract.MatchAuditLog.C_FK_TEAMID, this.fkTeamId)
            cValue.put(NorviRexContract.MatchAuditLog.C_INNING, this.innings)
            cValue.put(NorviRexContract.MatchAuditLog.C_OVER, this.over)
            cValue.put(NorviRexContract.MatchAuditLog.C_BALL, this.ball)
            cValue.put(NorviRexContract.MatchAuditLog.C_MATCH_OVER, this.matchOvers)
            cValue.put(NorviRexContract.MatchAuditLog.C_EVENT, this.event)

            cValue.put(NorviRexContract.MatchAuditLog.C_CLASS_NAME, this.className)
            cValue.put(NorviRexContract.MatchAuditLog.C_METHOD_NAME, this.methodName)
            cValue.put(NorviRexContract.MatchAuditLog.C_PARAMETERS, this.parameters)
            cValue.put(NorviRexContract.MatchAuditLog.C_EVENT_DATE_TIME, this.eventDateTime)
            return cValue
        }

    override fun toString(): String {
        // Every value uses %s, so the default locale has no effect on numbers here. The output
        // order differs from the field order: method, then parameters, then class.
        return java.lang.String.format(Locale.getDefault(), "ID: %s | M_ID: %s | Team_ID: %s | Inning: %s | Over %s | Ball %s | Match_Over %s | Event %s | Method_Name %s | Parameters %s | Class_Name %s | Date_Time %s ", pkMatchAuditLogID, fkMatchId, fkTeamId, innings, over, ball, matchOvers, event, methodName, parameters, className, eventDateTime)
    }

}
