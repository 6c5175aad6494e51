package com.norvirex.norvirex.team

/**
 * Asks the screen that holds an editable list of new players (AddNewPlayerAdapterV1) for one more
 * blank row, after the last row was filled or a looked-up player was found.
 */
interface OnAddPlayerListener {
    fun addNewRecord()
}
