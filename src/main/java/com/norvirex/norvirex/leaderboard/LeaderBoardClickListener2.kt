/*
 * A click listener that forwards every click, with the clicked view, to the fragment's
 * handleClick2.
 */
package com.norvirex.norvirex.leaderboard

import android.view.View

class LeaderBoardClickListener2(private val fragment: GlobalLeaderBoardListFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        fragment.handleClick2(v)
    }
}
