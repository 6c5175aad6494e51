package com.norvirex.norvirex.booking

/**
 * The kind of match official a badge belongs to, as the server names it ("UMPIRE", ...).
 */
enum class OfficialType {
    UMPIRE, SCORER, COMMENTATOR;

    companion object {
        /** The type of a server value, matched without case; null for anything else. */
        fun from(value: String?): OfficialType? = values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
