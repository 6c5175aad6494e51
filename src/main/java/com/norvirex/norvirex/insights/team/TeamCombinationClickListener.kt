/*
 * Opens a mini profile from a tap in the team-combination list. It passes the source tag, the
 * player ids built from the adapter's data and the tapped row's player id.
 */
package com.norvirex.norvirex.insights.team

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.openMiniProfile
import com.norvirex.norvirex.player.MiniProfileSources
import com.norvirex.norvirex.player.getPlayerIds

internal class TeamCombinationClickListener( private val fragment: TeamInsightsFragment) : OnItemClickListener() {

    public override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The safe call skips opening the profile when the fragment has no activity, as when it is
        // detached.
        fragment.activity?.openMiniProfile(
            MiniProfileSources.TEAM_INSIGHTS.source,
            fragment.teamCombinationAdapter?.data?.getPlayerIds {
                // A null player id becomes 0 rather than null.
                it.playerId ?: 0
            },
            fragment.teamCombinationAdapter?.data?.get(i)?.playerId
        )
    }
}
