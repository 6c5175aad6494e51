package com.norvirex.norvirex.booking.adapter

import android.view.View
import android.widget.TextView

/**
 * Writes a badge's name over two lines of the badge art: all but the last word on the first, the
 * last word on the second ("Century Maker" gives "Century" and "Maker"). A one-word name takes the
 * first line alone.
 */
fun setSplitBadgeName(views: Pair<TextView, TextView>, name: String) {
    val words = name.trim().split(Regex("\\s+"))
    if (words.size < 2) {
        views.first.text = name.trim()
        views.second.visibility = View.GONE
        return
    }
    views.first.text = words.dropLast(1).joinToString(" ")
    views.second.text = words.last()
    views.second.visibility = View.VISIBLE
}
