/*
 * A Runnable that calls the fragment's handleRun0 each time it runs.
 */
package com.norvirex.norvirex.leaderboard

class LeaderBoardRunnable0(private val fragment: GlobalLeaderBoardListFragment) : Runnable {

    override fun run() {
        fragment.handleRun0()
    }
}
