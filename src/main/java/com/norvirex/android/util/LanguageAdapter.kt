/*
 * Shows a nullable list of help-video languages in a spinner, treating null as empty. ArrayAdapter
 * inflates or reuses each row, then label writes the item's language name into it, for closed and
 * drop-down rows alike.
 */
package com.norvirex.android.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.norvirex.norvirex.model.BlankStateData

/**
 * Spinner of the languages a help video is offered in, each shown by its language name.
 */
class LanguageAdapter(
    context: Context,
    resource: Int,
    private val textViewId: Int,
    items: List<BlankStateData.LanguageVideo>?
) : ArrayAdapter<BlankStateData.LanguageVideo>(context, resource, textViewId, items ?: emptyList()) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getDropDownView(position, convertView, parent), position)

    private fun label(view: View, position: Int): View {
        // The child with textViewId is tried first, then the row itself if it is a TextView;
        // otherwise the row stays as inflated.
        val text = view.findViewById<TextView>(textViewId) ?: view as? TextView
        text?.text = getItem(position)?.languageName ?: ""
        return view
    }
}
