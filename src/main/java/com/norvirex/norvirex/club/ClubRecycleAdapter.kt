package com.norvirex.norvirex.club

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Club

/**
 * The clubs of an association or a player: logo, name and city; with isShowTeamStats, also the
 * matches played, won and lost.
 */
class ClubRecycleAdapter(private val context: Context?, layoutResId: Int, data: MutableList<Club>) :
    BaseQuickAdapter<Club, BaseViewHolder>(layoutResId, data) {

    var isShowTeamStats = false

    override fun convert(helper: BaseViewHolder, item: Club) {
        helper.setText(R.id.tvTeamName, item.clubName)
        helper.setText(R.id.tvCity, item.city)
        helper.setGone(R.id.layStats, isShowTeamStats)
        helper.setText(R.id.tvStats, context?.getString(R.string.club_stats, item.matchesPlayed ?: "0", item.matchesWon ?: "0", item.matchesLoss ?: "0") ?: "")
        if (Utils.isEmptyString(item.logo)) {
            helper.setImageResource(R.id.imgTeam, R.drawable.player_male_default)
        } else {
            Utils.setImageFromUrl(context, item.logo, helper.getView(R.id.imgTeam), true, true, -1, false, null, "", "")
        }
    }
}
