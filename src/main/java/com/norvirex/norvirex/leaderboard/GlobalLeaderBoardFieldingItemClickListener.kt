/*
 * Handles taps on rows of the fielding leaderboard list in a GlobalLeaderBoardListFragment,
 * reading the fragment's current adapter and rvDashboard on every click. Child taps are matched by
 * view id: the player image opens a mini profile for unlocked rows, btnMore opens the row's
 * challenge link and logs an event, and ivClose drops the row. Plain taps on itemType 1 rows
 * either choose a tournament hero when the host is TournamentHeroesSelectionActivity or expand and
 * collapse the row's details. Lock state is read from the visibility of each row's viewMainLock
 * view rather than from the model.
 */
package com.norvirex.norvirex.leaderboard

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.openMiniProfile
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.player.MiniProfileSources
import com.norvirex.norvirex.player.getPlayerIds
import com.norvirex.norvirex.tournament.TournamentHeroesSelectionActivity

/**
 * Holds the fragment so the adapter and binding are fetched fresh on each click.
 */
class GlobalLeaderBoardFieldingItemClickListener(private val fragment: GlobalLeaderBoardListFragment) : OnItemClickListener() {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (view.id == R.id.img_player) {
            fragment.adapter?.let {
                // With no lock view for this position, for example when the binding is null,
                // nothing opens.
                val imglock = it.getViewByPosition(fragment.binding?.rvDashboard, position, R.id.viewMainLock)
                if (imglock != null) {
                    // Locked rows don't open the mini profile
                    if (imglock.visibility == View.GONE) {
                        // The selector passed to getPlayerIds reads playerId from each row, and
                        // the tapped row's own playerId goes in as the last argument.
                        fragment.requireActivity().openMiniProfile(MiniProfileSources.CH_LEADER_BOARD.source, fragment.adapter?.data?.getPlayerIds {
                            it.playerId
                        }, fragment.adapter?.data?.get(position)?.playerId)
                    }
                }
            }
            // Returning here stops the remaining id checks once the image tap is handled.
            return
        }
        if (view.id == R.id.btnMore) {
            // A null adapter, row or challengesData makes the link argument null.
            Utils.openInAppBrowserWithOutActionbar(fragment.requireActivity(), fragment.adapter?.data?.get(position)?.challengesData?.redirectionUrl)
            try {
                // The event is sent after the browser is asked to open; its source value marks the
                // fielding board, and any exception is only printed.
                FirebaseHelper.getInstance(fragment.requireActivity()).logEvent("explore_challenges_click", "source", "norvirex_fielding_leaderboard")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        if (view.id == R.id.ivClose) {
            if (fragment.adapter != null) {
                // Every row after this position moves up one place once it is removed.
                fragment.adapter?.remove(position)
            }
            return
        }
    }

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, v: View, position: Int) {
        // Plain taps do anything only for rows whose itemType is 1.
        if (fragment.adapter?.data?.get(position)?.itemType == 1) {
            if (fragment.activity != null && fragment.activity is TournamentHeroesSelectionActivity) {
                // In hero selection the tap selects the row and sends its model to the activity;
                // the lock check and detail toggle below are skipped.
                fragment.adapter?.setPlayerSelect(position)
                (fragment.activity as TournamentHeroesSelectionActivity?)?.setTournamentHero(fragment.adapter?.data?.get(position))
                return
            }

            // The lock view comes from the laid-out row, and a null result leaves the tap
            // unhandled.
            val imglock = fragment.adapter?.getViewByPosition(fragment.binding?.rvDashboard, position, R.id.viewMainLock)
            if (imglock != null) {
                if (imglock.visibility == View.GONE) {
                    // Toggle the detail section of an unlocked row
                    val expandableLayout0 = fragment.adapter?.getViewByPosition(fragment.binding?.rvDashboard, position, R.id.layMoreDetail)
                    // GONE details expand; otherwise, including when the layout lookup is null,
                    // they collapse.
                    if (expandableLayout0 != null && expandableLayout0.visibility == View.GONE) {
                        Utils.expand(fragment.adapter?.getViewByPosition(fragment.binding?.rvDashboard, position, R.id.layMoreDetail))
                    } else {
                        Utils.collapse(fragment.adapter?.getViewByPosition(fragment.binding?.rvDashboard, position, R.id.layMoreDetail))
                    }
                }
            }
        }
    }
}
