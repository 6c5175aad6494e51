/*
 * A Runnable that, each time it runs, passes the stored fragment to the callback's handleRun.
 */
package com.norvirex.norvirex.leaderboard

class BattingLeaderBoardRunnable(
        private val callback: BattingLeaderBoardCallback,
        private val fragment: GlobalLeaderBoardListFragment
) : Runnable {

    override fun run() {
        callback.handleRun(fragment)
    }
}
