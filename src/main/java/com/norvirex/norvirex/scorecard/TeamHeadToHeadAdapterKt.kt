package com.norvirex.norvirex.scorecard

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TeamHeadToHeadStat

/**
 * The head-to-head figures of two teams, one row a statistic: team A's value, the statistic's
 * title, team B's value (match info, batting insights and the home feed's head-to-head card).
 * A null list shows no rows.
 */
class TeamHeadToHeadAdapterKt(data: List<TeamHeadToHeadStat>?) :
    BaseQuickAdapter<TeamHeadToHeadStat, BaseViewHolder>(R.layout.raw_team_head_to_head_stat, data ?: ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: TeamHeadToHeadStat) {
        helper.setText(R.id.tvTeamAStat, item.teamAStats)
        helper.setText(R.id.tvStatTitle, item.title)
        helper.setText(R.id.tvTeamBStat, item.teamBStats)
    }
}
