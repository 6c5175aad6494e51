package com.norvirex.norvirex.login

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ArrangeMatchTeamData

/**
 * The teams to challenge for a match (teams around you, a team search): each with its logo, name
 * and city. A tap on the row opens the team's profile (the list's screen handles it).
 */
class ArrangeMatchTeamListAdapter(layoutResId: Int, data: List<ArrangeMatchTeamData>) :
    BaseQuickAdapter<ArrangeMatchTeamData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ArrangeMatchTeamData) {
        holder.setText(R.id.tvTeamName, item.teamName)
        holder.setText(R.id.tvCityName, item.cityName)
        holder.setGone(R.id.tvCityName, !Utils.isEmptyString(item.cityName))
        val logo = holder.getView<ImageView>(R.id.imgTeamLogo)
        if (Utils.isEmptyString(item.logo)) {
            logo.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(mContext, item.logo, logo, true, true, -1, false, null, "s", "team_logo/")
        }
    }
}
