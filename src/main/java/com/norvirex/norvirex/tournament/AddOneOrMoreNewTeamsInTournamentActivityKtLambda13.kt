/*
 * Item-click listener for a list backed by a SimpleCursorAdapter; it passes the captured adapter
 * along with the parent, clicked view, position and row id to handleItemClick13, so the handler
 * can reach the adapter's rows.
 */
package com.norvirex.norvirex.tournament

import android.view.View
import android.widget.AdapterView
import androidx.cursoradapter.widget.SimpleCursorAdapter

class AddOneOrMoreNewTeamsInTournamentActivityKtLambda13(private val activity: AddOneOrMoreNewTeamsInTournamentActivityKt,
        private val adapter: SimpleCursorAdapter) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        handleItemClick13(activity, adapter, parent, view, position, id)
    }
}
