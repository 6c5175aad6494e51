package com.norvirex.norvirex.player

/**
 * The ids of the players of a list, in its order, for the mini profile cards that can be swiped
 * through (openMiniProfile); rows without a player id are left out.
 */
fun <T> List<T>.getPlayerIds(playerId: (T) -> Int?): ArrayList<Int> {
    val ids = ArrayList<Int>()
    for (item in this) {
        playerId(item)?.let { ids.add(it) }
    }
    return ids
}
