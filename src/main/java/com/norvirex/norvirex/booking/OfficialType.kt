package com.norvirex.norvirex.booking

/**
 * The kind of match official a badge belongs to, as the server names it ("UMPIRE", ...).
 */
enum class OfficialType {
    UMPIRE, SCORER, COMMENTATOR;

    companion object {
        /** The type of a server value, matched without case; an unknown one counts as an umpire. */
        fun from(value: String?): OfficialType = values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UMPIRE
    }
}
