package com.norvirex.norvirex.tournament

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LeaderBoardMatchInfo

/** The matches behind a leaderboard row: date, opponent team and the player's score in it. */
class LeaderboardMatchInfoAdapter(layoutResId: Int, data: MutableList<LeaderBoardMatchInfo>?) :
    BaseQuickAdapter<LeaderBoardMatchInfo, BaseViewHolder>(layoutResId, data ?: ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: LeaderBoardMatchInfo) {
        helper.setText(R.id.tvDate, item.date)
        helper.setText(R.id.tvTeamName, item.teamName)
        helper.setText(R.id.tvScore, item.score)
    }
}
