/*
 * A Runnable that calls the fragment's handleRun1 each time it runs.
 */
package com.norvirex.norvirex.leaderboard

class LeaderBoardRunnable1(private val fragment: GlobalLeaderBoardListFragment) : Runnable {

    override fun run() {
        fragment.handleRun1()
    }
}
