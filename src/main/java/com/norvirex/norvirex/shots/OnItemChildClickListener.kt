package com.norvirex.norvirex.shots

import android.view.View

/** Hears a tap on a part of a clip's row (its player, unlock or download), with the row's position. */
interface OnItemChildClickListener {
    fun onItemChildClick(view: View, position: Int)
}
