/*
 * Handles taps on leaderboard rows. A row tap opens or closes that row's detail panel. A child tap
 * opens a mini profile, or opens the challenge link in an in-app browser and logs an event, or
 * removes the row. Every lookup goes through the fragment's adapter and its rvDashboard list, with
 * views found by adapter position, so nothing is cached between clicks.
 */
package com.norvirex.norvirex.leaderboard

import android.annotation.SuppressLint
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.openMiniProfile
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.player.MiniProfileSources
import com.norvirex.norvirex.player.getPlayerIds
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.constants.ScreenStrings

class BattingLeaderBoardItemClickListener(private val fragment: GlobalLeaderBoardListFragment) :
        OnItemClickListener() {

    // Expands or collapses the detail section of an unlocked expandable item
    @SuppressLint("CutPasteId")
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // The model is null when the adapter or its data is null, and only rows with itemType 1
        // respond to a row tap.
        val model = fragment.adapter?.data?.get(position)
        if (model != null && model.itemType == 1) {
            // The row counts as unlocked only when the lock overlay is GONE. A visible overlay, or
            // one that is not found, leaves the row unchanged.
            val viewMainLock = fragment.adapter?.getViewByPosition(fragment.binding?.rvDashboard, position, R.id.viewMainLock)
            if (viewMainLock != null && viewMainLock.visibility == View.GONE) {
                val layMoreDetail = fragment.adapter?.getViewByPosition(fragment.binding?.rvDashboard, position, R.id.layMoreDetail)
                // A GONE detail panel expands. Any other state, including a panel that is not
                // found, goes to collapse with a freshly looked-up view.
                if (layMoreDetail != null && layMoreDetail.visibility == View.GONE) {
                    Utils.expand(fragment.adapter?.getViewByPosition(fragment.binding?.rvDashboard, position, R.id.layMoreDetail))
                } else {
                    Utils.collapse(fragment.adapter?.getViewByPosition(fragment.binding?.rvDashboard, position, R.id.layMoreDetail))
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // The profile opens only for unlocked rows, using the same lock-overlay check as a row
        // tap.
        if (view.id == R.id.img_player) {
            val viewMainLock = fragment.adapter?.getViewByPosition(fragment.binding?.rvDashboard, position, R.id.viewMainLock)
            if (viewMainLock != null && viewMainLock.visibility == View.GONE) {
                // Passes the ids gathered from every adapter row together with the tapped row's
                // playerId. Either value is null when the adapter is null.
                openMiniProfile(
                        fragment.requireActivity(),
                        MiniProfileSources.CH_LEADER_BOARD.source,
                        fragment.adapter?.data?.getPlayerIds { it.playerId },
                        fragment.adapter?.data?.get(position)?.playerId
                )
            }
        } else if (view.id == R.id.btnMore) {
            Utils.openInAppBrowserWithOutActionbar(
                    fragment.requireActivity(),
                    fragment.adapter?.data?.get(position)?.challengesData?.redirectionUrl
            )
            // The event is logged after the browser call, and any exception from the analytics
            // helper is printed and swallowed so the handler still returns normally.
            try {
                FirebaseHelper.getInstance(fragment.requireActivity())
                        .logEvent("explore_challenges_click", "source", ScreenStrings.battingLeaderboardSource)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (view.id == R.id.ivClose && fragment.adapter != null) {
            // Close removes the row at this position only when an adapter exists. Taps on other
            // child ids do nothing.
            fragment.adapter?.remove(position)
        }
    }
}
