/*
 * Gives the adapter's filter a cursor for the typed constraint, which may be null, by delegating
 * to runQuery12.
 */
package com.norvirex.norvirex.tournament

import android.database.Cursor
import android.widget.FilterQueryProvider

class AddOneOrMoreNewTeamsInTournamentActivityKtLambda12 : FilterQueryProvider {
    override fun runQuery(sequence: CharSequence?): Cursor? {
        return runQuery12(sequence)
    }
}
