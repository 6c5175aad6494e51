package com.norvirex.norvirex.smash

/**
 * Told by [AddTennisSetScoreSheetFragmentKt] when the scorer ends a set or the whole match: the set
 * number, both sides' set scores, then both tie-break scores (0 when there was no tie-break).
 */
interface OnSmashMatchUpdateListener {
    fun onSetEnd(currentSet: Int, teamAScore: Int, teamBScore: Int, teamATieScore: Int, teamBTieScore: Int)

    fun onMatchEnd(currentSet: Int, teamAScore: Int, teamBScore: Int, teamATieScore: Int, teamBTieScore: Int)
}
