package com.norvirex.norvirex.proclub

/**
 * The reactions a Pro Club post or a dugout message takes; type is the key sent to and read from
 * the server.
 */
enum class Reactions(val type: String) {
    LIKE("LIKE"),
    WELL_PLAY("WELL_PLAY"),
    RESPECT("RESPECT"),
    LOVE("LOVE"),
    WOW("WOW"),
    SAD("SAD"),
    FOUR("FOUR"),
    SIX("SIX"),
    OUT("OUT")
}
