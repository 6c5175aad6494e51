package com.norvirex.norvirex.login

import android.app.Activity
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TeamData

/**
 * Teams (a player's teams, a club's teams, teams around you): logo, name and city; the stats
 * strip shows when isShowTeamStats is set (a player's own teams).
 */
class TeamRecycleAdapter(val activity: Activity?, layoutResId: Int, data: List<TeamData>) :
    BaseQuickAdapter<TeamData, BaseViewHolder>(layoutResId, data) {

    var isShowTeamStats = false

    override fun convert(holder: BaseViewHolder, team: TeamData) {
        holder.setText(R.id.tvTeamName, team.teamName)
        holder.setText(R.id.tvCity, team.city)
        holder.setGone(R.id.tvCity, !Utils.isEmptyString(team.city))
        Utils.setImageFromUrl(mContext, team.logo, holder.getView<ImageView>(R.id.imgTeam), true, true,
            R.drawable.default_team_logo, false, null, "s", "team_logo/")
        holder.setGone(R.id.layStats, isShowTeamStats)
        holder.setText(R.id.tvStats, mContext.getString(R.string.tab_title_stats))
    }
}
