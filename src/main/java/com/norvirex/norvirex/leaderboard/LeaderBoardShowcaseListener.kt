/*
 * A showcase listener that forwards view clicks to the fragment's handleShowcaseClick. It passes
 * the anchor view fixed at construction first, then the clicked position and view.
 */
package com.norvirex.norvirex.leaderboard

import android.view.View

import com.norvirex.android.showcase.ShowcaseListener

class LeaderBoardShowcaseListener(
    private val fragment: GlobalLeaderBoardListFragment,
    private val anchorView: View
) : ShowcaseListener {

    override fun onViewClick(position: Int, view: View) {
        fragment.handleShowcaseClick(anchorView, position, view)
    }
}
