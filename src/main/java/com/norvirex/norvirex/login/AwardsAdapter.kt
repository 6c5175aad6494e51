package com.norvirex.norvirex.login

import android.app.Activity
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AwardModel

/**
 * A player's match or tournament awards: icon, award name, the match or tournament title and the
 * team, with a share button (child click on imgShare; layShare is the card that is shared).
 * Rows of itemType 1 are ad slots.
 */
class AwardsAdapter(val activity: Activity?, layoutResId: Int, data: List<AwardModel>, val playerId: Int) :
    BaseMultiItemQuickAdapter<AwardModel, BaseViewHolder>(data) {

    init {
        addItemType(0, layoutResId)
        addItemType(1, R.layout.raw_ad_holder)
    }

    override fun convert(holder: BaseViewHolder, award: AwardModel) {
        if (award.itemType != 0) return
        holder.setText(R.id.tvAwardName, award.awardName)
        holder.setText(R.id.tvTitle, award.title)
        val subTitle = listOf(award.tournamentName, award.teamName).filter { !Utils.isEmptyString(it) }.joinToString(" | ")
        holder.setText(R.id.tvTournamentName, subTitle)
        holder.setGone(R.id.tvTournamentName, subTitle.isNotEmpty())
        Utils.setImageFromUrl(mContext, award.icon, holder.getView<ImageView>(R.id.imgAward), true, true,
            R.drawable.trophy, false, null, "s", "gamification_icon/")
        holder.addOnClickListener(R.id.imgShare)
    }
}
