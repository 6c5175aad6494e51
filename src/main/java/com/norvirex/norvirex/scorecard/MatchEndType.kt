package com.norvirex.norvirex.scorecard

/**
 * How a match ends without being played out, as MatchResultDialogFragment records it: a walkover
 * (one team is named the winner) or abandoned (a reason is given).
 */
enum class MatchEndType {
    WALKOVER,
    ABANDONED
}
