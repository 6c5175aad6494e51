package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.model.TopBattersData
import com.norvirex.norvirex.model.GraphDataBestBatsman

/**
 * The best batters of a past match: the batters of each innings group (team A's, then team B's),
 * one row each with runs (balls), fours, sixes and strike rate, and the wagon wheel link.
 */
class PastMatchTopBattersAdapter(layoutResId: Int, groups: List<GraphDataBestBatsman>) :
    BaseQuickAdapter<TopBattersData, BaseViewHolder>(
        layoutResId,
        groups.flatMap { it.teamA.orEmpty() + it.teamB.orEmpty() }.toMutableList()
    ) {

    override fun convert(helper: BaseViewHolder, item: TopBattersData) {
        helper.setText(R.id.tvPlayerName, item.playerName)
        helper.setText(R.id.tvTeamName, item.teamName)
        helper.setText(R.id.tvRuns, "${item.totalRuns ?: 0}${if (item.isOut == 0) "*" else ""} (${item.balls ?: 0})")
        helper.setText(R.id.tvFours, "${item.fours ?: 0}")
        helper.setText(R.id.tvSixes, "${item.sixes ?: 0}")
        helper.setText(R.id.tvStrikeRate, item.sR)
        helper.addOnClickListener(R.id.ivWagonWheel)
    }
}
