/*
 * Turns the adapter's current cursor row into the text used for that row by delegating to
 * convertCursor11.
 */
package com.norvirex.norvirex.tournament

import android.database.Cursor
import androidx.cursoradapter.widget.SimpleCursorAdapter

class AddOneOrMoreNewTeamsInTournamentActivityKtLambda11 :
    SimpleCursorAdapter.CursorToStringConverter {
    override fun convertToString(cursor: Cursor): CharSequence {
        return convertCursor11(cursor)
    }
}
