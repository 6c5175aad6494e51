/*
 * Wraps BowlingLeaderboardTouchListener.onLeaderBoardModel as a Function1, passing each
 * LeaderBoardModel through and returning its result.
 */
package com.norvirex.norvirex.leaderboard

import com.norvirex.norvirex.model.LeaderBoardModel

class BowlingLeaderboardLambda : Function1<LeaderBoardModel, Any?> {
    override fun invoke(leaderBoardModel: LeaderBoardModel): Any? {
        return BowlingLeaderboardTouchListener.onLeaderBoardModel(leaderBoardModel)
    }
}
