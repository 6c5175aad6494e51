package com.norvirex.norvirex.scorecard

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TeamHeadToHeadStat

/** Two teams side by side, one stat a row: team A's figure, what it is, team B's figure. */
class TeamHeadToHeadAdapterKt(data: List<TeamHeadToHeadStat>?) :
    BaseQuickAdapter<TeamHeadToHeadStat, BaseViewHolder>(R.layout.raw_team_head_to_head_stat, data) {
    override fun convert(helper: BaseViewHolder, item: TeamHeadToHeadStat) {
        helper.setText(R.id.tvTeamAStat, item.teamAStats)
        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.tvTeamBStat, item.teamBStats)
    }
}
