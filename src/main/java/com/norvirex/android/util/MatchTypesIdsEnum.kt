package com.norvirex.android.util

/**
 * The match type ids the server uses, by match type (AppConstants.MATCH_TYPE_* names them).
 */
enum class MatchTypesIdsEnum(val id: Int) {
    LimitedOvers(1),
    UnlimitedOvers(2),
    TheHundred(3),
    PairCricket(4),
    BoxCricket(5)
}
